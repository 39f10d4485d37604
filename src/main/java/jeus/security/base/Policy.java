package jeus.security.base;

import java.io.Serializable;
import java.security.Permission;
import java.security.Principal;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import jeus.security.resource.GroupPrincipalImpl;
import jeus.security.resource.RolePermission;
import jeus.security.util.CopyOnWriteHashSet;

/**
 * A role policy mapping principals to role permissions, plus one resource policy per context id
 * mapping roles to resource permissions.
 */
public class Policy implements Cloneable, Serializable {

	public static final String DEFAULT_CONTEXT_ID = "default";

	protected PermissionMap  principalRolePolicy = new PermissionMap();
	protected Map<String, PermissionMap> roleResourcePolicy = new ConcurrentHashMap<String, PermissionMap>();

	protected String userPrincipalClassName;
	protected String rolePrincipalClassName;

	public PermissionMap getRolePolicy() {
		return principalRolePolicy;
	}

	/**
	 * With create true, a missing context gets a new resource-style map. The get-then-put is not
	 * atomic, so two callers racing can each create one and the later put wins.
	 */
	public PermissionMap getResourcePolicy(String contextId, boolean create) {
		PermissionMap pm = roleResourcePolicy.get(contextId);
		if (pm == null && create) {
			pm = new PermissionMap(true);
			roleResourcePolicy.put(contextId,pm);
		}
		return pm;
	}

	public PermissionMap getResourcePolicy(String contextId) {
		return getResourcePolicy(contextId, false);
	}

	public void removeResourcePolicy(String contextId) {
		roleResourcePolicy.remove(contextId);
	}

	/**
	 * A live key view of the concurrent map; removals through it remove policies.
	 */
	public Set<String> getResourcePolicyIds() {
		return roleResourcePolicy.keySet();
	}

	/**
	 * Adds a <code>Policy</code> to this <code>Policy</code>.
	 *
	 * @param otherPolicy the <code>Policy</code> to add.
	 * @return the new Policy
	 */
	public Policy add(Policy otherPolicy) {
		if ((otherPolicy==null) || (otherPolicy==this)) {
			return this;
		}

		getRolePolicy().add(otherPolicy.getRolePolicy());
		Iterator ids = otherPolicy.getResourcePolicyIds().iterator();
		while (ids.hasNext()) {
			String id = (String) ids.next();
			getResourcePolicy(id, true).add(otherPolicy.getResourcePolicy(id));
		}

		return this;
	}

	/**
	 * Removes a <code>Policy</code> from this <code>Policy</code>.
	 *
	 * @param otherPolicy the <code>Policy</code> to remove.
	 * @return the new Policy
	 */
	public Policy remove(Policy otherPolicy) {
		if (otherPolicy == null) {
			return this;
		}
		if (otherPolicy == this) {
			getRolePolicy().clear();
			roleResourcePolicy.clear();
		} else {
			getRolePolicy().remove(otherPolicy.getRolePolicy());
			Iterator ids = otherPolicy.getResourcePolicyIds().iterator();
			while (ids.hasNext()) {
				String id = (String) ids.next();
				// Contexts this policy lacks are skipped rather than created.
				PermissionMap pm = getResourcePolicy(id);
				if (pm != null) {
					pm.remove(otherPolicy.getResourcePolicy(id));
				}
			}
		}

		return this;
	}
	/**
	 * Checks an unauthenticated access.
	 * Calls {@link #checkPermission(String, Principal, Permission)}
	 * with the given context id and no principal.
	 *
	 * @param contextId Context id of the resource policy.
	 * @param permission Permission to check.
	 * @return CheckResult Contains information, if permission is denied to
	 * unauthenticated access.
	 */
	public PermissionMap.CheckResult checkPermission(String contextId, Permission permission) {
		return checkPermission(contextId, (Principal)null, permission);
	}

	/**
	 * Checks an unauthenticated role permission access.
	 * Resource Policy uses {@link #DEFAULT_CONTEXT_ID}.
	 *
	 * @param permission Permission to check.
	 * @return CheckResult Contains information, if permission is denied to
	 * unauthenticated role access.
	 */
	public PermissionMap.CheckResult checkPermission(Permission permission) {
		return checkPermission(DEFAULT_CONTEXT_ID, (Principal)null, permission);
	}

	/**
	 * Checks an authenticated access.
	 * Calls {@link #checkPermission(String, Principal, Permission)}
	 * with the default context id {@link #DEFAULT_CONTEXT_ID}.
	 *
	 * @param principal Principal to check.
	 * @param permission Permission to check.
	 * @return CheckResult Contains informations, if permission is denied to
	 * authenticated access.
	 */
	public PermissionMap.CheckResult checkPermission(Principal principal,
									   Permission permission) {
		return checkPermission(DEFAULT_CONTEXT_ID,
				principal, permission);
	}

	/**
	 * Checks an authenticated access.
	 *
	 * @param contextId Context id of the resource policy.
	 * @param principal Principal to check (can be null).
	 * @param permission Permission to check.
	 */
	public PermissionMap.CheckResult checkPermission(String contextId, Principal principal,
									   Permission permission) {
		if (permission instanceof RolePermission) {

			// excluded or unchecked results are returned directly;
			// otherwise the principal must hold the role permission
			PermissionMap.CheckResult result = principalRolePolicy.checkPermission(permission);
			if (result.equals(PermissionMap.EXCLUDED) ||
					result.equals(PermissionMap.UNCHECKED)) {
				return result;
			}
			result = principalRolePolicy.checkPermission(principal, permission);
			if (result.isGranted()) {
				return PermissionMap.GRANTED;
			}
		} else {

			PermissionMap map = getResourcePolicy(contextId);
			if (map == null) {
				return PermissionMap.DENIED;
			}
			PermissionMap.CheckResult result = map.checkPermission(permission);
			if (result.equals(PermissionMap.EXCLUDED) ||
					result.equals(PermissionMap.UNCHECKED)) {
				return result;
			}

			// check every role holding a permission that implies the resource permission
			Iterator roles = map.getCheckedReversePermissionImplies(permission).iterator();

			while (roles.hasNext()) {
				Role role = (Role) roles.next();
				RolePermission rolePermission = new RolePermission(role);

				// Each role's own excluded or unchecked status in the role policy decides at once,
				// before the principal is asked.
				result = principalRolePolicy.checkPermission(rolePermission);
				if (result.equals(PermissionMap.EXCLUDED) ||
						result.equals(PermissionMap.UNCHECKED)) {
					return result;
				}
				result = principalRolePolicy.checkPermission(principal,
						rolePermission);
				if (result.isGranted()) {
					return PermissionMap.GRANTED;
				}
			}
		}
		return PermissionMap.DENIED;

	}

	/**
	 * Like the single-principal form, but granted if any principal or any of its sub groups
	 * qualifies. principals must not be null. Recursion through sub groups has no cycle guard, so
	 * a group that contains itself never ends.
	 */
	public PermissionMap.CheckResult checkPermission(String contextId, Principal[] principals,
									   Permission permission) {
		if (permission instanceof RolePermission) {
			PermissionMap.CheckResult result = principalRolePolicy.checkPermission(permission);

			if (result.equals(PermissionMap.EXCLUDED) ||
					result.equals(PermissionMap.UNCHECKED)) {
				return result;
			}

			for (int i = 0; i < principals.length; i++) {
				Principal p = principals[i];

				result = principalRolePolicy.checkPermission(p, permission);
				if (result.isGranted()) {
					return PermissionMap.GRANTED;
				}
				if (p instanceof GroupPrincipalImpl) {
					// check the sub groups of the group
					GroupPrincipalImpl gp = (GroupPrincipalImpl)p;
					result = recursiveGroupImpl(contextId, permission, gp);

					if (result.isGranted()) {
						return PermissionMap.GRANTED;
					}
				}
			}
		} else { // resource permission
			PermissionMap map = getResourcePolicy(contextId);
			if (map == null) {
				return PermissionMap.DENIED;
			}
			PermissionMap.CheckResult result = map.checkPermission(permission);
			if (result.equals(PermissionMap.EXCLUDED) ||
					result.equals(PermissionMap.UNCHECKED)) {
				return result;
			}

			Iterator roles = map.getCheckedReversePermissionImplies(permission).iterator();

			while (roles.hasNext()) {
				Role role = (Role)roles.next();
				RolePermission rolePermission = new RolePermission(role);
				result = principalRolePolicy.checkPermission(rolePermission);
				if (result.equals(PermissionMap.EXCLUDED) ||
						result.equals(PermissionMap.UNCHECKED)) {
					return result;
				}
				for (int i = 0; i < principals.length; i++) {
					Principal p = principals[i];
					result = principalRolePolicy.checkPermission(p,
							rolePermission);
					if (result.isGranted()) {
						return PermissionMap.GRANTED;
					}
					if (p instanceof GroupPrincipalImpl) {
						GroupPrincipalImpl gp = (GroupPrincipalImpl)p;
						// The original resource permission is passed, so the sub group check runs
						// the whole resource check again rather than checking the role.
						result = recursiveGroupImpl(contextId, permission, gp);
						if (result.isGranted()) {
							return PermissionMap.GRANTED;
						}
					}
				}
			}
		}
		return PermissionMap.DENIED;
	}
	/**
	 * True only when every resource policy holds unchecked permissions alone; with no contexts it
	 * is true. The role policy is not looked at.
	 */
	protected boolean isUnchecked() {

		boolean isUnchecked  = true;

		Iterator keys = roleResourcePolicy.keySet().iterator();
		while(keys.hasNext()) {
			String contextId = (String)keys.next();
			if (roleResourcePolicy.get(contextId).isUnchecked() == false) {
				isUnchecked = false;
			}
		}

		return  isUnchecked;
	}

	/**
	 * Runs the multi-principal check on the group's sub groups; a null group or a null list gives
	 * DENIED.
	 */
	protected PermissionMap.CheckResult recursiveGroupImpl(String contextId, Permission permission,
											 GroupPrincipalImpl grpImpl) {
		PermissionMap.CheckResult result = PermissionMap.DENIED;
		if (grpImpl != null) {
			Principal[] grpPrincipals = grpImpl.getSubGroups();
			if (grpPrincipals != null) {
				result = checkPermission(contextId, grpPrincipals, permission);

			}
		}
		return result;
	}



	/**
	 * Returns a string representation of this <code>Policy</code>.
	 *
	 * @return a string representation of this <code>Policy</code>.
	 */
	public String toString() {
		StringBuffer strBuf = new StringBuffer();

		strBuf.append("\n______________POLICY_______________\n\n");

		strBuf.append("ROLE PERMISSIONS:\n"+principalRolePolicy+"\n");

		strBuf.append("RESOURCE PERMISSIONS:\n");
		Iterator ids = getResourcePolicyIds().iterator();
		while(ids.hasNext()) {
			String id = (String)ids.next();
			PermissionMap pm = getResourcePolicy(id);
			strBuf.append("Context id: " + id + "\n" + pm + "\n\n");
		}
		return strBuf.toString();
	}
	/**
	 * Compares the role policy and the per-context maps; the principal class names are ignored.
	 */
	public boolean equals(Object anotherObject) {
		if (this == anotherObject)
			return true;

		if (anotherObject == null)
			return false;

		if (anotherObject instanceof Policy) {

			Policy dpc = (Policy)anotherObject;
			return  ((getRolePolicy().equals(dpc.getRolePolicy()))  &&
					  (roleResourcePolicy.equals(dpc.roleResourcePolicy)));

		} else {
			return false;
		}
	}

	public int hashCode() {
		return  getRolePolicy().hashCode() +  roleResourcePolicy.hashCode() ;
	}

	/**
	 * The new policy gets its own maps through add, with the principal class names copied over.
	 */
	public Object clone() {
		Policy newDPC = new Policy();
		newDPC.setUserPrincipalClassName(getUserPrincipalClassName());
		newDPC.setRolePrincipalClassName(getRolePrincipalClassName());
		newDPC.add(this);
		return newDPC;
	}

	/**
	 * Returns all permissions of the role policy and of every
	 * resource policy.
	 * This includes excluded, unchecked and checked permissions.
	 *
	 * @return Returns a collection with all permissions in this policy.
	 */
	public Collection getAllPermissions() {
		HashSet result = new HashSet();
		result.addAll(getRolePolicy().getAllPermissions());

		Iterator ids = getResourcePolicyIds().iterator();
		while(ids.hasNext()) {
			String id = (String)ids.next();
			PermissionMap pm = getResourcePolicy(id);
			result.addAll(pm.getAllPermissions());
		}

		return new CopyOnWriteHashSet(result);
	}

	public String getUserPrincipalClassName() {
		return userPrincipalClassName;
	}

	public void setUserPrincipalClassName(String userPrincipalClassName) {
		this.userPrincipalClassName = userPrincipalClassName;
	}

	public String getRolePrincipalClassName() {
		return rolePrincipalClassName;
	}

	public void setRolePrincipalClassName(String rolePrincipalClassName) {
		this.rolePrincipalClassName = rolePrincipalClassName;
	}

}
