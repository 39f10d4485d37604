package jeus.security.resource;

import java.security.Permission;

import jeus.security.base.Role;

/**                                                
 * Permission class for roles. This will "imply" all other 
 * RolePermissions with the same name only *
 * 
 **/
@SuppressWarnings("serial")
public class RolePermission extends Permission {

	/**
	 * RolePermission constructor.
	 * 
	 * @param role
	 *            the role whose name is used
	 */
	public RolePermission(Role role) {
		this(role.getName());
	}

	/**
	 * RolePermission constructor.
	 * 
	 * @param name
	 *            of the role
	 */
	public RolePermission(String name) {
		super(name);
	}

	/**
	 * Overrides Permission.equals.
	 * 
	 * @param other
	 *            the object to check for equality
	 * @returns returns true if "other" is a RolePermission and Strings
	 *          getName() and other.getName() are equal
	 */
	public boolean equals(Object other) {
		if (other == null)
			return false;
		if (other == this)
			return true;

		if (other instanceof RolePermission) {
			RolePermission roleperm = (RolePermission) other;
			// Names are compared exactly, so a "*" here is treated as an ordinary name; only
			// implies gives "*" a wildcard meaning.
			return (this.getName().equals(roleperm.getName()) ? true : false);
		}
		return false;
	}

	/**
	 * returns NULL because no actions are relevant to RolePermissions.
	 * 
	 */
	public String getActions() {
		return null;
	}

	/**
	 * Overrides Permission.hashCode()
	 * 
	 */
	public int hashCode() {
		// Kept consistent with equals, which looks only at the name.
		return this.getName().hashCode();
	}

	/**
	 * If the name of this RolePermission is "*", then only other instanceof
	 * RolePermission are implied. Otherwise, the getName()s are checked for
	 * equality.
	 * 
	 * @param perm
	 *            the permission to check
	 * @returns true or false
	 */
	public boolean implies(Permission perm) {
		if (perm == null)
			return false;
		if (perm == this)
			return true;

		// A "*" role implies every RolePermission, including subclasses such as
		// TimeConstrainedRolePermission, whatever their constraint.
		if (this.getName().equals("*")) {
			if (perm instanceof RolePermission)
				return true;
		} else {
			if (perm instanceof RolePermission) {
				RolePermission rp = (RolePermission) perm;
				return (this.getName().equals(rp.getName()) ? true : false);
			}
		}
		return false;
	}

}
