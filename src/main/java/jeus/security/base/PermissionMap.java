package jeus.security.base;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.security.Permission;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.security.jacc.WebResourcePermission;
import javax.security.jacc.WebUserDataPermission;

import jeus.security.container.web.HTTPMethod;
import jeus.security.resource.RoleImpl;
import jeus.security.util.ConcurrentHashSetReadOnlyIterator;
import jeus.security.util.CopyOnWriteHashSet;
import jeus.security.util.OneToManyMap;

/**
 * Holds one security policy map: excluded and unchecked permission sets, checked permissions keyed
 * by owner, and for a resource policy a reverse index from permission to owners. Unspecified
 * method info is transient, so it is not serialized.
 */
public class PermissionMap implements Cloneable, Serializable {

	/**
	 * CheckResult of the permission constants.
	 */
	public static final CheckResult EXCLUDED =
			new CheckResult("Permission denied since it is excluded", false);

	/**
	 * CheckResult of the permission constants.
	 */
	public static final CheckResult UNCHECKED =
			new CheckResult("Permission granted since it is unchecked", true);

	/**
	 * CheckResult of the permission constants.
	 */
	public static final CheckResult GRANTED =
			new CheckResult("Permission granted to principal", true);

	/**
	 * CheckResult of the permission constants.
	 */
	public static final CheckResult DENIED =
			new CheckResult("Permission denied to principal", false);

	private Set excludedPermissions;

	private OneToManyMap checkedPermissions;

	private OneToManyMap checkedReversePermissions;
	/**
	 * Transient, so after deserialization this field is rebuilt empty by readObject.
	 */
	private transient OneToManyMap unspecifiedMethods;

	private Set uncheckedPermissions;

	private boolean isResourcePolicy;

	/**
	 * Constructor.
	 */
	public PermissionMap() {
		excludedPermissions = new CopyOnWriteHashSet();
		checkedPermissions = new OneToManyMap(CopyOnWriteHashSet.class);
		uncheckedPermissions = new CopyOnWriteHashSet();
		unspecifiedMethods = new OneToManyMap(CopyOnWriteHashSet.class);
	}

	/**
	 * Pass true for a resource policy; only then is the reverse permission-to-owner index created
	 * and kept in step.
	 */
	public PermissionMap(boolean resource) {
		this.isResourcePolicy = resource;
		excludedPermissions = new CopyOnWriteHashSet();
		checkedPermissions = new OneToManyMap(CopyOnWriteHashSet.class);
		checkedReversePermissions = new OneToManyMap(CopyOnWriteHashSet.class);
		uncheckedPermissions = new CopyOnWriteHashSet();
		unspecifiedMethods = new OneToManyMap(CopyOnWriteHashSet.class);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		unspecifiedMethods = new OneToManyMap(CopyOnWriteHashSet.class);
	}


	/**
	 * Checks if this map contains any permissions.
	 * Returns true if no excluded, unchecked or checked permission is registered.
	 * Unspecified method information is not taken into account.
	 *
	 * @return True if there are no permissions defined.
	 */
	public boolean isEmpty() {
		return ( (excludedPermissions.isEmpty()) &&
				(uncheckedPermissions.isEmpty()) &&
				(checkedPermissions.isEmpty()));
	}

	/**
	 * True when only unchecked permissions (or none) exist, so every check can be answered without
	 * looking at owners.
	 */
	public boolean isUnchecked() {
		return   ((excludedPermissions.isEmpty()) &&
				(checkedPermissions.isEmpty()));
	}
	/**
	 * Adds a permission with its possible owners
	 * to this <code>PermissionMap</code>.
	 *
	 * Each owner is registered as holding the permission as a checked
	 * permission. For a resource policy the reverse mapping from the
	 * permission to its owners is recorded as well.
	 *
	 * @param p the permission to add.
	 * @param owner the owners of the permission (can be null)
	 * @param excluded if true, it indicates the permission is excluded
	 * @param unchecked if true, it indicates the permission is unchecked
	 */
	@SuppressWarnings("unchecked")
	public void addPermission(Permission p, Object[] owner,
							  boolean excluded, boolean unchecked) {
		if (p == null) {
			return;
		}

		if (owner != null) {
			for (int i = 0; i < owner.length; i++) {
				checkedPermissions.put(owner[i], p);

				// Keeps the reverse index in step so resource checks can find roles from a
				// permission without scanning every owner.
				if (isResourcePolicy) {
					checkedReversePermissions.put(p, owner[i]);
				}

			}
		}

		if (excluded) {
			this.excludedPermissions.add(p);
		}

		if (unchecked) {
			this.uncheckedPermissions.add(p);
		}
	}


	/**
	 * Completely removes the given permission from this map:
	 * from the unchecked and excluded permissions and from every owner
	 * holding it as a checked permission.
	 *
	 * @param permission the permission to delete
	 */
	public void removePermission(Permission permission) {

		uncheckedPermissions.remove(permission);
		excludedPermissions.remove(permission);

		 // Every owner is visited because the forward map is keyed by owner, not by permission.
		 Iterator allOwners = checkedPermissions.keys().iterator();
		 while (allOwners.hasNext()) {
			Object o = allOwners.next();
			checkedPermissions.removeValue(o, permission);

		 }

		if (isResourcePolicy) {
			checkedReversePermissions.remove(permission);
		}

	}

	/**
	 * Records newPermission as a checked permission of owner in both directions. A null owner does
	 * nothing. This writes checkedReversePermissions unguarded, so it needs a map built as a
	 * resource policy.
	 */
	public void updateCheckedPermission(Permission newPermission,
										RoleImpl owner) {

		if(owner!=null){
			Set perms = (Set) checkedPermissions.get(owner);
			// The removal runs only when the owner already holds something that implies
			// newPermission; each implying permission is removed in both directions.
			if (checkImplies(perms, newPermission)) {
				Iterator iter = new HashSet(perms).iterator();
				while (iter.hasNext()) {
					Object o = iter.next();
					if (o instanceof Permission && ((Permission) o).implies(newPermission)) {
						checkedPermissions.removeValue(owner, o);
						checkedReversePermissions.removeValue(o, owner);
					}
				}
			}
			checkedPermissions.put(owner, newPermission);
			checkedReversePermissions.put(newPermission, owner);
		}
	}

	/**
	 * Checks a permission against the excluded and unchecked permissions
	 * of this map.
	 *
	 * @param permission Permission to check.
	 * @return EXCLUDED, UNCHECKED or DENIED.
	 */
	public CheckResult checkPermission(Permission permission) {
		return checkUncheckedExcludedPermission(permission);
	}


	/**
	 * Only the checked permissions of this owner are consulted; excluded and unchecked sets are
	 * not. A null owner or one with no entry gets DENIED.
	 */
	public CheckResult checkPermission(Object username, Permission permission) {

		if (username != null) {
			Set perms = (Set) checkedPermissions.get(username);
			if (checkImplies(perms, permission)) {
				return GRANTED;
			} else {
				return DENIED;
			}

		} else {
			return DENIED;
		}
	}

	/**
	 * Order matters: excluded is tested before unchecked, so a permission in both sets is
	 * EXCLUDED. DENIED here only means neither set applies.
	 */
	private CheckResult checkUncheckedExcludedPermission(Permission permission) {

		if (checkImplies(excludedPermissions, permission)) {
			return EXCLUDED;
		}

		if (checkImplies(uncheckedPermissions, permission)) {
			return UNCHECKED;
		}

		return DENIED;
	}

	/**
	 * True if any member implies the permission, via Permission.implies rather than equality. A
	 * null set gives false, so an unknown owner is denied.
	 */
	private boolean checkImplies(Set set, Permission permission) {
		if (set==null) {
			return false;
		}

		Iterator iter = set.iterator();
		while (iter.hasNext()) {
			Object o = iter.next();
			if(!(o instanceof Permission)) {
				// entries that are not permissions are skipped
				continue;
			}

			Permission temp = (Permission)o;
			if (temp.implies(permission)) {
				return true;
			}
		}

		return false;
	}


	/**
	 * Adds a <code>PermissionMap</code> to this <code>PermissionMap</code>.
	 *
	 * @param mapToAdd the <code>PermissionMap</code> to add.
	 * @return the new PermissionMap
	 */
	public PermissionMap add(PermissionMap mapToAdd) {

		if ((mapToAdd==null) || (mapToAdd==this)) {
			return this;
		}
		excludedPermissions.addAll(mapToAdd.excludedPermissions);
		checkedPermissions.merge(mapToAdd.checkedPermissions);
		if (isResourcePolicy){
			// The reverse index is merged only when this map is a resource policy, even if
			// mapToAdd has one.
			checkedReversePermissions.merge(mapToAdd.checkedReversePermissions);
		}
		uncheckedPermissions.addAll(mapToAdd.uncheckedPermissions);
		unspecifiedMethods.merge(mapToAdd.unspecifiedMethods);

		return this;
	}

	/**
	 * Removes the other map's entries in place; passing this clears everything. Unspecified method
	 * info is left as it is.
	 */
	public PermissionMap remove(PermissionMap mapToRemove) {

		if (mapToRemove == this) {
			clear();
		} else if (mapToRemove != null) {
			excludedPermissions.removeAll(mapToRemove.excludedPermissions);

			checkedPermissions.remove(mapToRemove.checkedPermissions);
			if (isResourcePolicy){
				checkedReversePermissions.remove(mapToRemove.checkedReversePermissions);
			}
			uncheckedPermissions.removeAll(mapToRemove.uncheckedPermissions);
		}
		return this;
	}

	/**
	 * Removes all permissions from this <code>PermissionMap</code>.
	 */
	public void clear() {
		excludedPermissions.clear();
		uncheckedPermissions.clear();
		checkedPermissions.clear();
		if (isResourcePolicy){
			checkedReversePermissions.clear();
		}
	}

	public void removeUnspecifiedMethods(String beanName) {
		unspecifiedMethods.remove(beanName);
	}

	/**
	 * Returns a string representation of this
	 * <code>PermissionMap</code>.
	 *
	 * @return a string representation of this <code>PermissionMap</code>.
	 */
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("  PERMISSION MAP\n  --------------\n\n");

		// Process excluded permissions
		strBuf.append("  Excluded permissions:\n");

		Iterator iter = excludedPermissions.iterator();

		if (!iter.hasNext()){
			strBuf.append("    (none)\n");
		} else {
			while (iter.hasNext()) {
				strBuf.append("    ");
				strBuf.append(iter.next());
				strBuf.append("\n");
			}
		}
		strBuf.append("\n");

		// Process unchecked permissions
		strBuf.append("  Unchecked permissions:\n");

		iter = uncheckedPermissions.iterator();
		if (!iter.hasNext())
			strBuf.append("    (none)\n");
		else {
			while (iter.hasNext()) {
				strBuf.append("    ");
				strBuf.append(iter.next());
				strBuf.append("\n");
			}
		}
		strBuf.append("\n");


		strBuf.append("  Checked permissions:\n");
		iter = checkedPermissions.keys().iterator();

		while (iter.hasNext()) {
			Object owner = iter.next();
			strBuf.append("    Permission owner:\n");
			strBuf.append("    ");
			strBuf.append(owner);
			strBuf.append("\n");
			strBuf.append("    Permissions of owner:\n");

			Iterator iter2 = ((Collection)checkedPermissions.get(owner)).iterator();
			while (iter2.hasNext()) {
				Object p = iter2.next();
				strBuf.append("    ");
				strBuf.append(p);
				strBuf.append("\n");
			}
			strBuf.append("\n");
		}

		strBuf.append("\n");

		return strBuf.toString();
	}

	/**
	 * Builds a new map of the same kind and merges this one into it, so the copy gets its own
	 * top-level sets; the Permission objects themselves are shared.
	 */
	public Object clone() {
		PermissionMap newPC;
		// if resourcePolicy, set checkedReversePermissions
		if (isResourcePolicy) {
			newPC = new PermissionMap(true);
		} else {
			newPC = new PermissionMap();
		}
		newPC.add(this);
		return newPC;
	}


	/**
	 * Compares only the checked, excluded and unchecked permissions; the resource flag, reverse
	 * index and unspecified methods do not count. hashCode uses the same three fields.
	 */
	public boolean equals(Object anotherObject) {
		if (this == anotherObject)
			return true;
		if (anotherObject == null)
			return false;
		if (anotherObject instanceof PermissionMap) {
			PermissionMap pc = (PermissionMap)anotherObject;
			return (( checkedPermissions.equals(pc.checkedPermissions) ) &&
					( excludedPermissions.equals(pc.excludedPermissions) ) &&
					( uncheckedPermissions.equals(pc.uncheckedPermissions) ));

		} else {
			return false;
		}
	}

	public int hashCode() {
		return  checkedPermissions.hashCode() +
				excludedPermissions.hashCode() +
				uncheckedPermissions.hashCode();
	}

	/**
	 * Returns all permissions in this map to the caller.
	 * This includes excluded, unchecked and checked permissions.
	 *
	 * @return all permissions in this map.
	 */
	public Collection getAllPermissions() {
		HashSet result = new HashSet();
		result.addAll(excludedPermissions);
		result.addAll(uncheckedPermissions);
		result.addAll(checkedPermissions.values());
		return new ConcurrentHashSetReadOnlyIterator(Permission.class, result);
	}

	/**
	 * Returns the live internal set, so caller changes alter this map.
	 */
	public Collection getExcludedPermissions() {
		return excludedPermissions;
	}

	public Collection getUncheckedPermissions() {
		return uncheckedPermissions;
	}


	/**
	 * This method is used for update webUserData and webResource permission information.
	 *
	 * @param qualification the name of the web permissions to update
	 * @param inverse the HTTP methods merged with those of existing permissions
	 * @param httpMethods the actions of newly added permissions
	 */
	public void updateWebUncheckedPermission(String qualification,
											 HTTPMethod inverse, String httpMethods) {

		Set permissions = uncheckedPermissions;

		checkWebImplies(permissions, qualification, inverse, httpMethods);
	}
	private void checkWebImplies(Set permissions,
								 String qualification,
								 HTTPMethod inverse,
								 String httpMethods) {

		if (permissions == null) {
			return;
		}

		// Changes to uncheckedPermissions while iterating depend on CopyOnWriteHashSet letting the
		// iterator keep going.
		Iterator iter = permissions.iterator();
		boolean isUpdateWebUserDataPermission = false;
		boolean isUpdateWebResourcePermission = false;

		while (iter.hasNext()) {
			Object obj = iter.next();

			if (obj instanceof WebUserDataPermission) {

				WebUserDataPermission webUserPerm = (WebUserDataPermission)obj;
				if (webUserPerm.getName().equals(qualification)) {
					String action = webUserPerm.getActions();

					// Actions whose colon comes after the first character are skipped and never
					// merged.
					if(action != null && action.indexOf(":") > 0) {
						continue;
					}

					// When the merged methods reach seven, the entry is replaced by one with null
					// actions, which covers every HTTP method.
					HTTPMethod methods = inverse.merge(
							new HTTPMethod(webUserPerm));

					// a merged set of seven methods is replaced by a permission with null actions
					if (methods.size() == 7) {
						WebUserDataPermission perm2 =
								new WebUserDataPermission(qualification, null);

						uncheckedPermissions.remove(webUserPerm);
						uncheckedPermissions.add(perm2);
						isUpdateWebUserDataPermission = true;
					}
				}
			} else if (obj instanceof WebResourcePermission) {
				WebResourcePermission webResourcePerm =
						(WebResourcePermission)obj;

				if (webResourcePerm.getName().equals(qualification)) {

					String action = webResourcePerm.getActions();

					if(action != null && action.indexOf(":") > 0) {
						continue;
					}

					HTTPMethod methods = inverse.merge(
							new HTTPMethod(webResourcePerm));

					if (methods.size() == 7) {
						WebResourcePermission perm1 =
								new WebResourcePermission(qualification, (String)null);

						uncheckedPermissions.remove(webResourcePerm);
						uncheckedPermissions.add(perm1);
						isUpdateWebResourcePermission = true;
					}
				}
			}
		}

		// If no existing entry was widened, a new one is added with the given httpMethods, even
		// beside an existing narrower entry.
		if (isUpdateWebResourcePermission == false) {
			WebResourcePermission perm1 = new WebResourcePermission(qualification, httpMethods);
			uncheckedPermissions.add(perm1);
		}

		if (isUpdateWebUserDataPermission == false) {
			WebUserDataPermission perm2 =
					new WebUserDataPermission(qualification, httpMethods);
			uncheckedPermissions.add(perm2);
		}
	}

	public Collection getCheckedPermissions(Object owner) {

		return  checkedPermissions.get(owner);

	}

	/**
	 * Takes a permission as the key, not an owner; only valid on a resource policy.
	 */
	public Collection getCheckedReversePermissions(Object owner) {

		return  checkedReversePermissions.get(owner);

	}

	public OneToManyMap getCheckedPermissions() {
		return checkedPermissions;
	}

	public OneToManyMap getCheckedReversePermissions() {

		return checkedReversePermissions;
	}

	public Collection getCheckedPermissionOwners() {
		return  checkedPermissions.keys();
	}

	public Collection getCheckedReversePermissionOwners() {


		return  checkedReversePermissions.keys();
	}
	/**
	 * Get the owners having a permission.
	 *
	 * @param p Permission.
	 * @return Collection.
	 */
	public Collection getCheckedPermissionOwners(Permission p) {

		return checkedPermissions.keys(p);
	}
	/**
	 *	Get the roles holding a permission that implies the given one.
	 *
	 *	@param 	p permission
	 * 	@return	collection
	 */
	public Collection getCheckedReversePermissionImplies(Permission p) {
		Iterator allOwners = getCheckedReversePermissionOwners().iterator();
		HashSet result = new HashSet();
		while (allOwners.hasNext()) {

			Permission op = (Permission) allOwners.next();
			if (op.implies(p))
				result.addAll(getCheckedReversePermissions(op));
		}
		return new ConcurrentHashSetReadOnlyIterator(Role.class, result);
	}


	/**
	 * Class CheckResult.
	 * This class is used as a return value, when a permission is checked
	 * with the checkPermission method. It contains an explanation why
	 * the checked permission is granted or denied and a boolean indicating
	 * if the permission is granted.
	 */
	public static class CheckResult {
		private String message;
		private boolean granted;

		/**
		 * The constructor takes a message and a boolean.
		 *
		 * @param message The explanation, why the permission is granted or denied.
		 * @param granted Indicates if the permission is granted or denied.
		 */
		public CheckResult(String message, boolean granted) {
			this.message = message;
			this.granted = granted;
		}

		/**
		 * Returns a string with the explanation message.
		 *
		 * @return A string with the explanation message.
		 */
		public String toString() {
			return getMessage();
		}

		/**
		 * Returns the message of this CheckResult.
		 *
		 * @return the message of this CheckResult.
		 */
		public String getMessage() {
			return message;
		}

		/**
		 * Returns the value of the boolean, indicating if the permission
		 * is granted or denied.
		 *
		 * @return True, if permission is granted, false otherwise.
		 */
		public boolean isGranted() {
			return granted;
		}

		public boolean equals(Object another) {
			if (another == null) {
				return false;
			}
			if (another == this) {
				return true;
			}

			if (another instanceof CheckResult) {
				CheckResult cr = (CheckResult)another;
				return (message.equals(cr.message) && (granted == cr.granted) );
			}
			return false;
		}

		public int hashCode() {
			return message.hashCode();
		}
	}




	public Collection getUnspecifiedMethodInfo(String beanName){
		return (Collection)unspecifiedMethods.get(beanName);
	}

	//Add Unspecified Method to unspecifiedMethod Map
	public void addUnspecifiedMethodInfo(String beanName, Method unspecifiedMethod){
		unspecifiedMethods.put(beanName,unspecifiedMethod);
	}
}
