/*
 * Maps users, groups and security policies to and from database rows by running SQL statements
 * kept in a Properties object under keys such as "sql-get-user", usually with domainName as the
 * first parameter. Subject and group methods run each statement as soon as it is built, mostly
 * through executeQuery and executeUpdateQuery. Policy saving and removal instead collect statement
 * strings in a Vector and send them together through executeUpdate. Policy saves use two counters
 * kept in a sequence table: role permissions and resource permissions each get new ids from their
 * own counter, and the counters are written back at the end of the queued statements. The
 * Properties must be set before any query method runs, since every method reads its SQL from them.
 */
package jeus.security.util;

import java.security.Permission;
import java.security.Principal;
import java.security.acl.Group;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import jeus.security.base.PermissionMap;
import jeus.security.base.Policy;
import jeus.security.base.Role;
import jeus.security.base.ServiceException;
import jeus.security.base.Subject;
import jeus.security.resource.DBPolicyQuery;
import jeus.security.resource.DBSubjectQuery;
import jeus.security.resource.GroupPrincipalImpl;
import jeus.security.resource.Password;
import jeus.security.resource.PrincipalImpl;
import jeus.security.resource.RoleImpl;

/**
 * executeQuery, executeUpdateQuery, executeUpdate and the getInsertQuery, getUpDateQuery and
 * getDeleteQuery builders are not declared in this class, nor are the prop and domainName fields.
 */
public abstract class DBRealmSQLQueryConverter extends DBRealmConverter implements DBSubjectQuery, DBPolicyQuery {

    public DBRealmSQLQueryConverter() {
        super();
    }

    /**
     * Returns the same Properties object every query method reads, so changes made to it affect
     * all later calls.
     */
    public Properties getinitProp() {
        return prop;
    }

    /**
     * Set the user Properties for this converter.
     *
     * @param userProp new Properties to set
     */
    public void setProp(Properties userProp) {
        // Replaces the whole set of SQL strings; any key missing from the new set makes its lookup
        // return null.
        this.prop = userProp;
    }

    /**
     * Builds a Subject from the user row, then adds one group principal for each group row found
     * through the user's memberships; returns null when no user row matches.
     */
    public Subject queryGetSubject(final String name) throws ServiceException, jeus.security.base.SecurityException {
        String queryString = prop.getProperty("sql-get-user");
        String queryGroupMemString = prop.getProperty("sql-get-groups-memnberships");
        String queryGroupString = prop.getProperty("sql-get-group");
        // The parameters are the domain first, then the user name.
        ResultSet userResultSet = executeQuery(queryString, new String[]{domainName, name});
        try {
            // This ServiceException is thrown inside the try, so the catch below wraps it again
            // with the same message.
            if (userResultSet == null) {
                throw new ServiceException("user does not exist");
            }
            // cur is only assigned when a user row exists; otherwise the method returns null and
            // does not throw.
            Subject cur = null;
            if (userResultSet.next()) {
                String password = userResultSet.getString("password");
                // The principal is created by reflection from a class-name constant, with the user
                // name as its only constructor argument.
                Principal thePrince = (Principal) InstanceMaker.makeInstance(
                        Constants.DEFAULT_PRINCIPAL_IMPL_CLASSNAME,
                        new Object[]{name});
                cur = new Subject(domainName, thePrince);
                // Each membership row supplies a group name, and a separate group query is run for
                // that name.
                ResultSet groupMemResultSet = executeQuery(queryGroupMemString, new String[]{domainName, name});
                while (groupMemResultSet.next()) {
                    ResultSet groupResultSet = executeQuery(queryGroupString, new String[]{domainName,
                            groupMemResultSet.getString("groupname")});
                    if (groupResultSet == null) {
                        // A plain Exception is used here; the catch at the end turns it into a
                        // ServiceException.
                        throw new Exception(groupMemResultSet.getString("groupname") + " group is not defined in database");
                    }
                    while (groupResultSet.next()) {
                        String groupName = groupResultSet.getString("groupname");
                        String grClazz = Constants.DEFAULT_GROUP_PRINCIPAL_IMPL_CLASSNAME;
                        GroupPrincipalImpl groupImpl = (GroupPrincipalImpl)
                                InstanceMaker.makeInstance(grClazz, new Object[]{groupName});
                        // The subgroups column is comma-separated, and each trimmed token becomes
                        // a bare group principal with only a name. For example "admins, ops" adds
                        // members "admins" and "ops", and their own subgroups are not loaded,
                        // unlike queryGetGroup.
                        String subgroups = groupResultSet.getString("subgroups");
                        if (subgroups != null) {
                            StringTokenizer token = new StringTokenizer(subgroups, ",");
                            while (token.hasMoreElements()) {
                                groupImpl.addMember(new GroupPrincipalImpl(((String) token.nextElement()).trim()));
                            }
                        }
                        groupImpl.setDescription(groupResultSet.getString("description"));
                        cur.getPrincipals().add(groupImpl);
                    }
                }
                // The password is attached after the groups are added; a null password column
                // leaves the Subject without password info.
                if (password != null)
                    cur.addPasswordInfo(password);
                groupMemResultSet.close();
            }
            userResultSet.close();
            return cur;
        } catch (Exception e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * Collects the user names of the domain into a set, so repeated names collapse; an empty set
     * means no users.
     */
    public Set queryGetSubjectNames() throws ServiceException {
        String queryString = prop.getProperty("sql-get-users");
        ResultSet userResultSet = executeQuery(queryString, new String[]{domainName});
        Set result = new HashSet();
        try {
            while (userResultSet.next()) {
                result.add(userResultSet.getString("username"));
            }
        } catch (SQLException e) {
            throw new ServiceException(e.getMessage(), e);
        }
        return result;
    }

    /**
     * Inserts the user row first, then one membership row for each Group principal of the subject;
     * each statement runs immediately.
     */
    public void queryAddSubject(Subject subject) {
        String queryString = prop.getProperty("sql-add-user");
        String queryGroupString = prop.getProperty("sql-add-membership");
        String username = subject.getPrincipal().getName();
        Password password = subject.getPasswordObject();
        // Without an algorithm the password is stored as is; with one it gets a brace prefix, so
        // algorithm "SHA" and password "abc" are stored as "{SHA}abc".
        if (password.getAlgorithm() == null) {
            executeUpdateQuery(queryString, new String[]{domainName, username, password.getPassword()});
        } else {
            executeUpdateQuery(queryString,
                    new String[]{domainName, username, "{" + password.getAlgorithm() + "}" + password.getPassword()});
        }
        Iterator principals = subject.getPrincipals().iterator();
        while (principals.hasNext()) {
            Object obj = principals.next();
            // Only Group principals produce membership rows, and the cast expects them to be
            // GroupPrincipalImpl.
            if (obj instanceof Group) {
                executeUpdateQuery(queryGroupString,
                        new String[]{domainName, ((GroupPrincipalImpl) obj).getName(), username});
            }
        }
    }

    public void queryRemoveSubject(Subject subject) {
        queryRemoveSubject(subject.getPrincipal().getName());
    }

    /**
     * The localAdd flag is ignored; this behaves exactly like the one-argument form.
     */
    public void queryAddSubject(Subject subject, boolean localAdd) {
        queryAddSubject(subject);
    }

    /**
     * The localRemove flag is ignored; removal is by principal name as in the one-argument form.
     */
    public void queryRemoveSubject(Subject subject, boolean localRemove) {
        queryRemoveSubject(subject.getPrincipal().getName());
    }

    /**
     * The user's membership rows are deleted before the user row, so no membership is left
     * pointing at a deleted user.
     */
    public void queryRemoveSubject(String name) {
        String queryString = prop.getProperty("sql-remove-memberships");
        executeUpdateQuery(queryString, new String[]{domainName, name});
        queryString = prop.getProperty("sql-remove-user");
        executeUpdateQuery(queryString, new String[]{domainName, name});
    }

    /**
     * Save the specified Subjects. Only the Subject and Group information is saved, permissions are
     * handled by the Policy.
     *
     * @param subjects the Subjects to save
     */
    public void querySubjectSave(Subject[] subjects) {
        // Subjects are added in array order, and each one's statements run as soon as they are
        // built rather than as one batch.
        for (int i = 0; i < subjects.length; i++) {
            queryAddSubject(subjects[i]);
        }
    }

    /**
     * Returns true when the user query yields at least one row; an SQLException is printed and the
     * method returns false.
     */
    public boolean queryUserExists(String userName) {
        String queryString = prop.getProperty("sql-get-user");
        ResultSet userResultSet;
        userResultSet = executeQuery(queryString, new String[]{domainName, userName});
        try {
            if (userResultSet.next()) {
                return true;
            } else {
                return false;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same rule as queryUserExists, applied to the group query; an SQL failure also yields false.
     */
    public boolean queryGroupExist(String groupName) {
        String queryString = prop.getProperty("sql-get-group");
        ResultSet groupResultSet;
        groupResultSet = executeQuery(queryString, new String[]{domainName, groupName});
        try {
            if (groupResultSet.next()) {
                return true;
            } else {
                return false;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The cast requires a GroupPrincipalImpl, and its subgroup names are stored as one
     * comma-separated column.
     */
    public void queryAddGroup(Group group) {
        GroupPrincipalImpl groupImpl = (GroupPrincipalImpl) group;

        Principal[] subgImpl = groupImpl.getSubGroups();
        String subgroups = null;
        // Example: subgroups "a" and "b" give "a, b, ". Deleting the last comma leaves "a, b "
        // with a trailing space, which the readers remove by trimming each token.
        if (subgImpl.length > 0) {
            StringBuffer buf = new StringBuffer();
            for (int j = 0; j < subgImpl.length; j++) {
                buf.append(subgImpl[j].getName()).append(", ");
            }
            buf.deleteCharAt(buf.toString().lastIndexOf(","));
            subgroups = buf.toString();
        }
        // With no subgroups, the subgroups parameter is null rather than an empty string.
        String queryString = prop.getProperty("sql-add-group");
        executeUpdateQuery(queryString, new String[]{
                domainName,
                groupImpl.getName(),
                subgroups,
                groupImpl.getDescription()});
    }

    /**
     * A membership row is inserted only if none exists yet, so adding the same member twice does
     * nothing; a null result set is treated as "not a member".
     */
    public void queryAddUserToGroup(String groupName, Principal principal) throws ServiceException {
        String queryString = prop.getProperty("sql-get-member-from-membership");
        ResultSet groupMemResultSet = executeQuery(queryString, new String[]{domainName, groupName, principal.getName()});
        try {
            if (groupMemResultSet == null || !groupMemResultSet.next()) {
                queryString = prop.getProperty("sql-add-membership");
                executeUpdateQuery(queryString, new String[]{domainName, groupName, principal.getName()});
            }
        } catch (SQLException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * Returns null when no group row matches. If several rows match, each builds a fresh group and
     * the last one is returned.
     */
    public Group queryGetGroup(String groupName) throws ServiceException {
        String queryString = prop.getProperty("sql-get-group");
        ResultSet groupResultSet = executeQuery(queryString, new String[]{domainName, groupName});
        GroupPrincipalImpl groupImpl = null;
        try {
            while (groupResultSet.next()) {
                groupImpl = new GroupPrincipalImpl(groupName);
                String subgroups = groupResultSet.getString("subgroups");
                if (subgroups != null) {
                    StringTokenizer tokens = new StringTokenizer(subgroups, ",");
                    while (tokens.hasMoreTokens()) {
                        // Subgroups are loaded recursively by name; spaces left by the ", "
                        // separator written in queryAddGroup are trimmed.
                        groupImpl.addMember(queryGetGroup(tokens.nextToken().trim()));
                    }
                }
                groupImpl.setDescription(groupResultSet.getString("description"));
            }
        } catch (SQLException e) {
            throw new ServiceException(e.getMessage(), e);
        }
        return groupImpl;
    }

    /**
     * Collects the group names of the domain into a set; an empty set means no groups.
     */
    public Set queryGetGroupNames() throws ServiceException {
        String queryString = prop.getProperty("sql-get-groups");
        ResultSet groupResultSet = executeQuery(queryString, new String[]{domainName});
        Set result = new HashSet();
        try {
            while (groupResultSet.next()) {
                result.add(groupResultSet.getString("groupname"));
            }
        } catch (SQLException e) {
            throw new ServiceException(e.getMessage(), e);
        }
        return result;

    }

    /**
     * The array follows HashSet iteration order, so it has no fixed order. Each element is loaded
     * in full by queryGetGroup, including nested subgroups.
     */
    public Group[] queryGetGroupList() throws ServiceException {
        Set groupNames = queryGetGroupNames();
        Group[] groups = new Group[groupNames.size()];
        Iterator iterator = groupNames.iterator();
        for (int i = 0; iterator.hasNext(); i++) {
            groups[i] = queryGetGroup((String) iterator.next());
        }
        return groups;
    }

    /**
     * Membership rows that refer to the group are deleted before the group row itself.
     */
    public void queryRemoveGroup(String groupName) {
        String queryString = prop.getProperty("sql-remove-group-from-membership");
        executeUpdateQuery(queryString, new String[]{domainName, groupName});
        queryString = prop.getProperty("sql-remove-group");
        executeUpdateQuery(queryString, new String[]{domainName, groupName});
    }

    /**
     * Deletes the membership row matched by domain, group name and member name.
     */
    public void queryRemoveUserFromGroup(String groupName, Principal principal) {
        String queryString = prop.getProperty("sql-remove-membership");
        executeUpdateQuery(queryString, new String[]{domainName, groupName, principal.getName()});
    }

    /**
     * True exactly when a membership row exists for this group and principal name.
     */
    public boolean queryIsMember(String groupName, Principal principal) throws ServiceException {
        String queryString = prop.getProperty("sql-get-member-from-membership");
        ResultSet groupMemResultSet = executeQuery(queryString, new String[]{domainName,
                groupName, principal.getName()});
        try {
            if (groupMemResultSet.next()) {
                return true;
            } else {
                return false;
            }
        } catch (SQLException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * The Enumeration holds plain user-name Strings, not Principal objects.
     */
    public Enumeration queryGetMembersFromGroup(String groupName) throws ServiceException {
        String queryString = prop.getProperty("sql-get-members-from-membership");
        ResultSet groupResultSet = executeQuery(queryString, new String[]{domainName, groupName});
        Vector members = new Vector();
        try {
            while (groupResultSet.next()) {
                String username = groupResultSet.getString("username");
                members.add(username);
            }
        } catch (SQLException e) {
            throw new ServiceException(e.getMessage(), e);
        }
        return members.elements();
    }

    /**
     * Role permissions are loaded for the whole domain whatever contextId is given; only the
     * resource part is limited to contextId.
     */
    public Policy queryGetPolicy(String contextId) throws ServiceException, SecurityException {
        String queryString = prop.getProperty("sql-get-rolepermissionid");
        String queryRoleString = prop.getProperty("sql-get-rolepermission");
        Policy dpc = new Policy();
        ResultSet rolePermissionsResultSet = executeQuery(queryString, new String[]{domainName});
        try {
            while (rolePermissionsResultSet.next()) {
                // All rows of one role permission id go into a single PermissionMap, which is
                // added to the role policy.
                ResultSet rolePermissionResultSet = executeQuery(
                        queryRoleString, new String[]{rolePermissionsResultSet.getString("rolepermissionid")});
                dpc.getRolePolicy().add(loadRolePermissions(rolePermissionResultSet));
                rolePermissionResultSet.close();
            }
            rolePermissionsResultSet.close();
        } catch (Exception e) {
            throw new ServiceException(e.getMessage(), e);
        }
        queryString = prop.getProperty("sql-get-resourcepermissionid");
        String queryResourceString = prop.getProperty("sql-get-resourcepermission");
        // Resource permission ids are selected by both domain and context id.
        ResultSet resourcePermissionsResultSet = executeQuery(queryString, new String[]{domainName, contextId});
        try {
            while (resourcePermissionsResultSet.next()) {
                ResultSet resourcePermissionResultSet = executeQuery(queryResourceString, new String[]{
                        resourcePermissionsResultSet.getString("resourcepermissionid")});
                // Each row becomes its own PermissionMap; loadResourcePermissions reads the
                // current row without moving the cursor.
                while (resourcePermissionResultSet.next()) {
                    dpc.getResourcePolicy(contextId, true).add(loadResourcePermissions(resourcePermissionResultSet));
                }
                resourcePermissionResultSet.close();
            }
            resourcePermissionsResultSet.close();
        } catch (Exception e) {
            throw new ServiceException(e.getMessage(), e);
        }
        return dpc;
    }

    /**
     * Returns the distinct context ids that have resource permissions in the domain.
     */
    public Set queryGetPolicyIds() throws ServiceException, SecurityException {
        String queryString = prop.getProperty("sql-get-resourcepermissions");
        ResultSet resourcePermissionsResultSet = executeQuery(queryString, new String[]{domainName});
        Set result = new HashSet();
        try {
            while (resourcePermissionsResultSet.next()) {
                result.add(resourcePermissionsResultSet.getString("contextid"));
            }
        } catch (SQLException e) {
            throw new ServiceException(e.getMessage(), e);
        }
        return result;
    }

    /**
     * Statements are only built inside the try. If building fails, nothing is sent; otherwise all
     * statements go out in one executeUpdate call.
     */
    public void queryAddPolicy(Policy policy) throws ServiceException {
        Vector querys = new Vector();
        try {
            savePolicy(policy, querys);
        } catch (Exception e) {
            throw new ServiceException(e.getMessage(), e);
        }
        String[] queryList = new String[querys.size()];
        querys.toArray(queryList);
        executeUpdate(queryList);
    }


    /**
     * Removes the stored resource permissions of each context id named in the policy.
     */
    public void queryRemovePolicy(Policy policy) throws ServiceException, SecurityException {
        Iterator ids = policy.getResourcePolicyIds().iterator();
        while (ids.hasNext()) {
            String id = (String) ids.next();
            queryRemovePolicy(id);
        }
    }

    /**
     * Collects delete statements for every resource permission of the context and sends them in
     * one call.
     */
    public void queryRemovePolicy(String contextId) throws ServiceException, SecurityException {
        String queryString = prop.getProperty("sql-get-resourcepermissionid");
        ResultSet resourcePermissionsResultSet = executeQuery(queryString, new String[]{domainName, contextId});
        Vector querys = new Vector();
        try {
            // For each resource permission id of the context the three deletes remove its role
            // links, the permission row and its context link, in that order.
            while (resourcePermissionsResultSet.next()) {
                String permissionid = resourcePermissionsResultSet.getString("resourcepermissionid");
                querys.add(getDeleteQuery("jeus_resource_role", new String[]{"resourcepermissionid"}, new String[]{permissionid}));
                querys.add(getDeleteQuery("jeus_resource_permission", new String[]{"resourcepermissionid"}, new String[]{permissionid}));
                querys.add(getDeleteQuery("jeus_resource_permissions", new String[]{"resourcepermissionid"}, new String[]{permissionid}));
            }
        } catch (SQLException e) {
            throw new ServiceException(e.getMessage(), e);
        }
        String[] queryList = new String[querys.size()];
        querys.toArray(queryList);
        // All deletes are sent together as one batch.
        executeUpdate(queryList);
    }

    /**
     * Save the specified Policys.
     *
     * @param policies the Policys to save
     */
    public void queryPolicySave(Policy[] policies) throws ServiceException {
        // Statements for all policies go into one list and are sent once, so a failure while
        // building any policy stops the whole save before anything is executed.
        Vector querys = new Vector();
        for (int i = 0; i < policies.length; i++) {
            try {
                savePolicy(policies[i], querys);
            } catch (Exception e) {
                throw new ServiceException(e.getMessage(), e);
            }
        }
        String[] queryList = new String[querys.size()];
        querys.toArray(queryList);
        executeUpdate(queryList);
    }


    /**
     * Moves the cursor itself through every row. Each row becomes one permission together with the
     * principals linked to its rolepermissionid.
     */
    private PermissionMap loadRolePermissions(ResultSet rolePermissionResultSet) throws Exception {
        String queryString = prop.getProperty("sql-get-role-to-principal");
        PermissionMap pc = new PermissionMap();
        while (rolePermissionResultSet.next()) {
            Permission p = PermissionMaker.makePermission(rolePermissionResultSet.getString("classname"),
                    rolePermissionResultSet.getString("role"),
                    rolePermissionResultSet.getString("actions"));
            // Boolean.parseBoolean gives true only for "true" in any letter case; null or any
            // other text gives false.
            boolean excluded = Boolean.parseBoolean(rolePermissionResultSet.getString("excluded"));
            boolean unchecked = Boolean.parseBoolean(rolePermissionResultSet.getString("unchecked"));
            Vector principals = new Vector();
            // The linked principals are looked up by domain and this row's rolepermissionid.
            ResultSet rolePrincipalResultSet = executeQuery(queryString,
                    new String[]{domainName, rolePermissionResultSet.getString("rolepermissionid")});
            while (rolePrincipalResultSet.next()) {
                principals.add(new PrincipalImpl(rolePrincipalResultSet.getString("username")));
            }
            rolePrincipalResultSet.close();
            Object[] princes = principals.toArray();
            // Every principal linked to the role permission is registered as an owner of the one
            // permission built from this row.
            pc.addPermission(p, princes, excluded, unchecked);
        }
        return pc;
    }

    /*
     * 초기화 및 resourcecontext 생성시 ResourcePolicy 생성
     */
    private PermissionMap loadResourcePermissions(ResultSet resourcePermissionResultSet) throws Exception {
        // Reads only the row the cursor is on; the caller advances it.
        String queryString = prop.getProperty("sql-get-resource-to-role");
        String queryRoleString = prop.getProperty("sql-get-rolepermission");
        PermissionMap pc = new PermissionMap(true);
        Permission p = PermissionMaker.makePermission(
                resourcePermissionResultSet.getString("classname"),
                resourcePermissionResultSet.getString("res"),
                resourcePermissionResultSet.getString("actions"));
        boolean excluded = Boolean.parseBoolean(resourcePermissionResultSet.getString("excluded"));
        boolean unchecked = Boolean.parseBoolean(resourcePermissionResultSet.getString("unchecked"));
        Vector roles = new Vector();
        ResultSet resourceRoleResultSet = executeQuery(queryString,
                new String[]{domainName, resourcePermissionResultSet.getString("resourcepermissionid")});
        // Each resource-to-role link gives a rolepermissionid, and the rows for that id supply
        // role names, which are wrapped as RoleImpl.
        while (resourceRoleResultSet.next()) {
            ResultSet roleResultSet = executeQuery(queryRoleString,
                    new String[]{resourceRoleResultSet.getString("rolepermissionid")});
            while (roleResultSet.next()) {
                roles.add(new RoleImpl(roleResultSet.getString("role")));
            }
            roleResultSet.close();
        }
        resourceRoleResultSet.close();
        Object[] rls = roles.toArray();
        // All roles found become owners of the single permission built from this row.
        pc.addPermission(p, rls, excluded, unchecked);
        return pc;
    }

    /*
     * RolePermission 저장
     *
     * 	<jeus-role-permission>
     *   <rolepermissionid>1</rolepermissionid>
     *   <role>A_Role</role>
     *   <actions>A_Action</actions>
     *   <classname>A_classname</classname>
     *   <excluded>false</excluded>
     *   <unchecked>false</unchecked>
     *  </jeus-role-permission>
     *
     * ResourcePermission 저장
     *
     *  <jeus-resource-permission>
     *  <resourcepermissionid>1</resourcepermissionid>
     *  <res>host1</res>
     *  <actions>connect</actions>
     *  <classname>jeus.security.authorization.SocketPermission<classname>
     *  <excluded>false</excluded>
     *  <unchecked>false</unchecked>
     *  </jeus-resource-permission>
     */
    private void savePolicy(Policy ap, Vector querys) throws Exception {
        // Only queues statements. The counter is read by table name and its update is added to the
        // end of the queue, not executed here.
        String queryString = prop.getProperty("sql-get-seqno");
        ResultSet seqNoResultSet = executeQuery(queryString, new String[]{"jeus_role_permission"});
        // The current sequence number is read from the first row of the result set, and the first new
        // role permission id is one above it; with a stored value of 41, new rows start at id 42.
        seqNoResultSet.next();
        int currentSeqno = Integer.parseInt(seqNoResultSet.getString("currentseqno"));
        currentSeqno++;
        PermissionMap prPC = ap.getRolePolicy();
        // saveRolePermission returns the next unused id, which is one past the last id it
        // assigned.
        currentSeqno = saveRolePermission(currentSeqno, prPC, querys);
        // Stores the last id used. With a stored value of 41 and two new role permissions, ids 42
        // and 43 are used, the counter ends at 44, and 43 is written; with no new rows, 41 is
        // written back.
        querys.add(getUpDateQuery("JEUS_SEQNO", new String[]{"currentseqno"},
                new String[]{String.valueOf(currentSeqno - 1)}, new String[]{"tablename"},
                new String[]{"jeus_role_permission"}));
        // The resource permission counter follows the same read-and-add-one rule as the role
        // counter.
        seqNoResultSet = executeQuery(queryString, new String[]{"jeus_resource_permission"});
        seqNoResultSet.next();
        currentSeqno = Integer.parseInt(seqNoResultSet.getString("currentseqno"));
        currentSeqno++;
        seqNoResultSet.close();
        Iterator iter = ap.getResourcePolicyIds().iterator();
        while (iter.hasNext()) {
            String contextId = (String) iter.next();
            PermissionMap pm = ap.getResourcePolicy(contextId);
            // Context ids whose resource policy is null are skipped.
            if (pm != null) {
                // Each context continues from the id left by the previous context.
                currentSeqno = saveResourcePermission(currentSeqno, pm, contextId, querys);
            }
        }
        // The same minus-one rule records the last resource permission id assigned.
        querys.add(getUpDateQuery("JEUS_SEQNO", new String[]{"currentseqno"},
                new String[]{String.valueOf(currentSeqno - 1)}, new String[]{"tablename"},
                new String[]{"jeus_resource_permission"}));
    }

    //Build insert queries for the role permissions and their principals
    private int saveRolePermission(int currentIdx, PermissionMap pc, Vector querys) throws Exception {
        // This query looks up role permission rows by id; it is used to test whether the candidate
        // id is already taken.
        String queryString = prop.getProperty("sql-get-rolepermission");
        Iterator all = pc.getAllPermissions().iterator();
        while (all.hasNext()) {
            Permission p = (Permission) all.next();
            boolean isExcluded = false;
            boolean isUnchecked = false;
            // The excluded and unchecked flags come from whether the permission is in the map's
            // excluded or unchecked collection.
            if (pc.getExcludedPermissions().contains(p)) {
                isExcluded = true;
            }
            if (pc.getUncheckedPermissions().contains(p)) {
                isUnchecked = true;
            }
            // currentIdx is the candidate id for this permission.
            ResultSet roleIdResultSet = executeQuery(queryString, new String[]{String.valueOf(currentIdx)});
            String rolePermissionId = null;
            // When no row is found the id is taken to be not yet stored, so both the
            // permission row and its domain link row are queued and the local counter advances by
            // one.
            if (!roleIdResultSet.next()) {
                querys.add(getInsertQuery("jeus_role_permission",
                        new String[]{"rolepermissionid", "role", "actions", "classname", "excluded", "unchecked"},
                        new String[]{String.valueOf(currentIdx), p.getName(), p.getActions(), p.getClass().getName(),
                                String.valueOf(isExcluded), String.valueOf(isUnchecked)}));
                querys.add(getInsertQuery("jeus_role_permissions",
                        new String[]{"domain", "rolepermissionid", "description"},
                        new String[]{domainName, String.valueOf(currentIdx), "JEUS Role Permissions Table"}));
                rolePermissionId = Integer.toString(currentIdx);
                setRolePrincipalMapping(rolePermissionId, pc, p, querys);
                currentIdx++;
            } else {
                // If rows already exist at the candidate id, an insert with that same id is queued
                // for each row along with its principal links. The counter does not advance, so
                // the next permission is checked against the same id.
                do {
                    rolePermissionId = roleIdResultSet.getString("rolepermissionid");
                    querys.add(getInsertQuery("jeus_role_permission",
                            new String[]{"rolepermissionid", "role", "actions", "classname", "excluded", "unchecked"},
                            new String[]{rolePermissionId, p.getName(), p.getActions(), p.getClass().getName(),
                                    String.valueOf(isExcluded), String.valueOf(isUnchecked)}));
                    setRolePrincipalMapping(rolePermissionId, pc, p, querys);
                } while (roleIdResultSet.next());
            }
            roleIdResultSet.close();
        }
        // The returned value is the next unused id; savePolicy subtracts one before storing it.
        return currentIdx;
    }

    //Set role principal Mapping
    private void setRolePrincipalMapping(String rolePermissionId, PermissionMap pc, Permission p, Vector querys) throws SQLException {

        // Each owner of the permission is checked against the database for an existing
        // role-to-principal link.
        String queryString = prop.getProperty("sql-get-isexist-role-to-principal");
        // The owners are cast to Principal; only the checked owners of the permission are used.
        Iterator owners = pc.getCheckedPermissionOwners(p).iterator();
        while (owners.hasNext()) {
            Principal prince = (Principal) owners.next();
            ResultSet rolePrincipalResultSet = executeQuery(queryString,
                    new String[]{domainName, rolePermissionId, prince.getName()});
            // A link insert is queued only when the database has no such row. Inserts still
            // waiting in the queue are not seen by this check.
            if (!rolePrincipalResultSet.next()) {
                querys.add(getInsertQuery("jeus_role_principal",
                        new String[]{"domain", "rolepermissionid", "username"},
                        new String[]{domainName, rolePermissionId, prince.getName()}));
            }
        }
    }

    //Set resource role Mapping
    private void setResourceRoleMapping(String resourcePermissionId, PermissionMap pc, Permission p, Vector querys) throws SQLException {
        // Links a resource permission to every role permission id whose role name matches one of
        // the permission's owners.
        String queryString = prop.getProperty("sql-get-isexist-role-from-rolepermission");
        String queryResourceRoleString = prop.getProperty("sql-get-isexist-resource-to-role");

        Iterator owners = pc.getCheckedPermissionOwners(p).iterator();
        while (owners.hasNext()) {
            // The owner is cast to Role. The lookup gets only the role name, so every role
            // permission id with that name is linked.
            Role role = (Role) owners.next();
            ResultSet roleIdResultSet = executeQuery(queryString, new String[]{role.getName()});
            while (roleIdResultSet.next()) {
                ResultSet resourceRoleResultSet = executeQuery(queryResourceRoleString,
                        new String[]{domainName, roleIdResultSet.getString("rolepermissionid"), resourcePermissionId});
                // As with principal links, a link is queued only when the database does not
                // already have it.
                if (!resourceRoleResultSet.next()) {
                    querys.add(getInsertQuery("jeus_resource_role",
                            new String[]{"domain", "rolepermissionid", "resourcepermissionid"},
                            new String[]{domainName, roleIdResultSet.getString("rolepermissionid"), resourcePermissionId}));
                }
            }
            roleIdResultSet.close();
        }
    }

    //Build insert queries for the resource permissions and their roles
    private int saveResourcePermission(int currentIdx, PermissionMap pc, String contextId, Vector querys) throws Exception {
        // Follows the saveRolePermission pattern, and also records the context id in the link row
        // for each new permission.
        String queryString = prop.getProperty("sql-get-resourcepermission");
        Iterator all = pc.getAllPermissions().iterator();
        while (all.hasNext()) {

            Permission p = (Permission) all.next();
            boolean isExcluded = false;
            boolean isUnchecked = false;
            if (pc.getExcludedPermissions().contains(p)) {
                isExcluded = true;
            }
            if (pc.getUncheckedPermissions().contains(p)) {
                isUnchecked = true;
            }

            // currentIdx is the candidate resource permission id for this permission.
            ResultSet resourceIdResultSet = executeQuery(queryString, new String[]{String.valueOf(currentIdx)});
            // Same rule as for role permissions: no row found queues a new permission plus its
            // link to the domain and context, and the local counter moves on by one.
            if (!resourceIdResultSet.next()) {
                querys.add(getInsertQuery("jeus_resource_permission",
                        new String[]{"resourcepermissionid", "res", "actions", "classname", "excluded", "unchecked"},
                        new String[]{String.valueOf(currentIdx), p.getName(), p.getActions(), p.getClass().getName(),
                                String.valueOf(isExcluded), String.valueOf(isUnchecked)}));
                querys.add(getInsertQuery("jeus_resource_permissions",
                        new String[]{"domain", "contextid", "resourcepermissionid", "description"},
                        new String[]{domainName, contextId, String.valueOf(currentIdx), "JEUS Resource Permissions Table"}));
                String resourcePermissionId = Integer.toString(currentIdx);
                setResourceRoleMapping(resourcePermissionId, pc, p, querys);
                currentIdx++;
            } else {
                // If rows already exist at the candidate id, an insert with that id is queued for
                // each row along with its role links, and the counter stays the same.
                do {
                    String resourcePermissionId = resourceIdResultSet.getString("resourcepermissionid");
                    querys.add(getInsertQuery("jeus_resource_permission",
                            new String[]{"resourcepermissionid", "res", "actions", "classname", "excluded", "unchecked"},
                            new String[]{resourcePermissionId, p.getName(), p.getActions(), p.getClass().getName(),
                                    String.valueOf(isExcluded), String.valueOf(isUnchecked)}));
                    setResourceRoleMapping(resourcePermissionId, pc, p, querys);
                } while (resourceIdResultSet.next());
            }
            resourceIdResultSet.close();
        }
        // Returns the next unused resource permission id, which savePolicy passes on to the next
        // context.
        return currentIdx;
    }
}
