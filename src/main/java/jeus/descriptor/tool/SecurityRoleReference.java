/*
 * Extends SecurityRole with a role link. print writes the inherited description and role name
 * first, then the link.
 */
package jeus.descriptor.tool;

import java.io.Serializable;

public class SecurityRoleReference extends SecurityRole implements Serializable{
	
	private java.lang.String roleLink = null;

	public void print() {
		super.print();
		System.out.println("  roleLink = " + roleLink);		
	}
	
	public void setRoleLink( String roleLink ) {
		this.roleLink = roleLink;	
	}
	
	public String getRoleLink() {
		return this.roleLink;	
	}
}
