/*
 * Holds an authorization constraint: an optional description and a list of role names. Plain
 * accessors set and read them, and print dumps them to standard output for debugging.
 */
package jeus.descriptor.tool;

import java.io.Serializable;

public class AuthConstraint implements Serializable {

	private java.lang.String description = null;

	private java.lang.String[] roleNames = null;
	
	public AuthConstraint() {}

	public void print() {
		System.out.println("AuthConstraint");
		System.out.println("description=" + description);
		// A null role list prints only the header and the description. The array is stored as
		// passed, without a copy.
		if (roleNames != null) {
			for (int i = 0; i < roleNames.length; i++) {
				System.out.println("roleName[" + i + "]=" + roleNames[i]);
			}
		}
	}

	public void setDescription(java.lang.String description) {
		this.description = description;
	}

	public void setRoleNames(java.lang.String[] roleNames) {
		this.roleNames = roleNames;
	}

	public java.lang.String getDescription() {
		return this.description;
	}

	public java.lang.String[] getRoleNames() {
		return this.roleNames;
	}
}
