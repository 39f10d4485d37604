/*
 * Decides a permission check for a set of principals using the principal-role map and the
 * per-context resource maps inherited from Policy. Principals unknown to the shared role map
 * become temporary grants on a private copy of it. A RolePermission is checked against each
 * principal directly. Any other permission goes through the context's resource map to each role
 * that implies it. Excluded or unchecked results return at once, the first grant returns GRANTED,
 * and anything else is DENIED.
 */
package jeus.security.base;

import java.security.Permission;
import java.security.Principal;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import jeus.security.resource.GroupPrincipalImpl;
import jeus.security.resource.RolePermission;
import jeus.security.util.Constants;
import jeus.security.util.InstanceMaker;
import jeus.security.util.PermissionMaker;

public class CustomJeusPolicy extends Policy {
    @Override
    public PermissionMap.CheckResult checkPermission(String contextId, Principal[] principals, Permission resourcePermission) {
        // temporary principal set for RolePermission
        // Permission Container ( PrincipalRolePolicyPolicy ) doesn't register temporary principal.
        Set currentPrincipal = principalRolePolicy.getCheckedPermissions().keys();
        // Only principals missing from the shared map's keys are collected: user principals are
        // rebuilt as the default principal class with the same name, and role principals become
        // permissions built from their names.
        Vector principalSet = new Vector();
        Vector rolePerms = new Vector();
        for (int k = 0; k < principals.length; k++) {
            if (!currentPrincipal.contains(principals[k])) {
                // Matching is by exact class name, so subclasses and principals of any other class
                // add nothing here.
                if (principals[k].getClass().getName().equals(rolePrincipalClassName)) {
                    try {
                        Permission perm = PermissionMaker
                                .makePermission(
                                        Constants.DEFAULT_PR_PERMISSION_CLASSNAME,
                                        principals[k].getName(), null);
                        rolePerms.add(perm);
                    } catch (Exception e) {
                        // A role principal whose permission cannot be built denies the whole
                        // check, whereas a failing user principal below is only printed and
                        // skipped.
                        return PermissionMap.DENIED;
                    }
                } else if (principals[k].getClass().getName().equals(userPrincipalClassName)) {
                    try {
                        principalSet.add(InstanceMaker.makeInstance(Constants.DEFAULT_PRINCIPAL_IMPL_CLASSNAME,
                                new Object[]{ principals[k].getName() }));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        PermissionMap rolePolicy = principalRolePolicy;
        if (principalSet.size() > 0) {
            // From here principals holds only the rebuilt user principals, so the checks below
            // test those alone. Example: with an unregistered user alice and an unregistered role
            // principal manager, principals becomes the new alice, and the copy gains the
            // permission built from manager for her.
            principals = (Principal[]) principalSet.toArray(new Principal[0]);
            // The temporary role grants go into a copy for this check only, so the shared
            // principal-role policy keeps no grant for them.
            rolePolicy = (PermissionMap) principalRolePolicy.clone();
            Iterator iter = rolePerms.iterator();
            while (iter.hasNext()) {
                rolePolicy.addPermission((Permission) iter.next(),
                        principals, false, false);
            }
        }

        PermissionMap.CheckResult result;
        if (resourcePermission instanceof RolePermission) {
            result = principalRolePolicy
                    .checkPermission(resourcePermission);
            // Excluded or unchecked results are returned before any principal is tested, so no
            // principal can grant an excluded permission and an unchecked one needs none.
            if (result.equals(PermissionMap.EXCLUDED) || result.equals(PermissionMap.UNCHECKED)) {
                return result;
            }
            for (int i = 0, il = principals.length; i < il; i++) {
                Principal p = (Principal) principals[i];
                result = rolePolicy.checkPermission(p, resourcePermission);
                if (result.isGranted()) {
                    return PermissionMap.GRANTED;
                }
                // check granted or not by recursive call ( in case of inherit )
                if (p instanceof GroupPrincipalImpl) {
                    GroupPrincipalImpl gp = (GroupPrincipalImpl) p;
                    // A group principal that is not granted directly is also passed to
                    // recursiveGroupImpl with the context id.
                    result = recursiveGroupImpl(contextId, resourcePermission, gp);
                    if (result.isGranted()) {
                        return PermissionMap.GRANTED;
                    }
                }
            }
        } else {
            PermissionMap map = getResourcePolicy(contextId);
            if (map == null) {
                // With no resource map for the context there is no role to map to, so the check is
                // denied.
                return PermissionMap.DENIED;
            }
            result = map
                    .checkPermission(resourcePermission);
            if (result.equals(PermissionMap.EXCLUDED) || result.equals(PermissionMap.UNCHECKED)) {
                return result;
            }
            // Each role whose permissions imply the resource permission is wrapped as a
            // RolePermission and checked like the branch above; the first principal granted any
            // such role ends the check.
            for (Iterator roles = map
                    .getCheckedReversePermissionImplies(resourcePermission)
                    .iterator(); roles.hasNext();) {
                Role role = (Role) roles.next();
                RolePermission rolePermission = new RolePermission(role);
                result = principalRolePolicy
                        .checkPermission(rolePermission);
                if (result.equals(PermissionMap.EXCLUDED) || result.equals(PermissionMap.UNCHECKED)) {
                    return result;
                }
                for (int i = 0, il = principals.length; i < il; i++) {
                    Principal p = (Principal) principals[i];
                    result = rolePolicy.checkPermission(p,
                            rolePermission);
                    if (result.isGranted()) {
                        return PermissionMap.GRANTED;
                    }
                    // GroupPrincipal check ( in case of inherit )
                    if (p instanceof GroupPrincipalImpl) {
                        GroupPrincipalImpl gp = (GroupPrincipalImpl) p;
                        result = recursiveGroupImpl(contextId,
                                resourcePermission, gp);
                        if (result.isGranted()) {
                            return PermissionMap.GRANTED;
                        }
                    }
                }
            }
        }
        // Reached when no principal was granted the permission or any role leading to it.
        return PermissionMap.DENIED;
    }
}
