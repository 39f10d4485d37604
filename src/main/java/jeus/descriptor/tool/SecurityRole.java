/*
 * Holds a security role name with an optional description, and print writes both indented.
 * SecurityRoleReference extends it and adds a role link.
 */
package jeus.descriptor.tool;

import java.io.Serializable;

public class SecurityRole implements Serializable {
	
	private java.lang.String description = null;
	private java.lang.String roleName = null;

	public void print() {
		System.out.println("  description = " + description);
		System.out.println("  roleName = " + roleName);
	}

	public SecurityRole() {}

	/**
	 * The description comes before the role name, and both pass unchecked through the setters.
	 */
	public SecurityRole(String description, String roleName) {
		setDescription( description );
		setRoleName( roleName );
	}

	public String getDescription() {
		return this.description;
	}

	public String getRoleName() {
		return this.roleName;
	}

	public void setDescription( String description ) {
		this.description = description;	
	}
	
	public void setRoleName( String roleName ) {
		this.roleName = roleName;	
	}
}
