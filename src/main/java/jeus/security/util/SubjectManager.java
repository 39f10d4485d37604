package jeus.security.util;

import java.security.Principal;
import java.security.acl.Group;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import jeus.security.base.Domain;
import jeus.security.base.ServiceException;
import jeus.security.base.Subject;
import jeus.security.resource.DefaultCache;
import jeus.security.resource.GroupPrincipalImpl;
import jeus.security.resource.LRUCache;
import jeus.security.resource.SecurityCache;
import jeus.security.spi.GroupNotExistsException;
import jeus.security.spi.SubjectNotExistsException;

/**
 * class to manage and repository in cache the subjects and groups entries
 */
public class SubjectManager {
    /**
     * subject cache block
     */
    private SecurityCache userCache;
    private SecurityCache groupCache;

    /**
     * subject cache constructor
     */
    public SubjectManager(int min, int max, long timeout) {
        //If timeout is -1, use LRUCache
        if (timeout == -1) {
            userCache = new LRUCache(min, max, true);
            groupCache = new LRUCache(min, max, true);
        } else {
            // Each DefaultCache is created and started here, so stop() only has work to do when a
            // timeout other than -1 was given.
            userCache = new DefaultCache(min, max, timeout);
            userCache.create();
            userCache.start();

            groupCache = new DefaultCache(min, max, timeout);
            groupCache.create();
            groupCache.start();
        }
    }

    public void stop() {
        userCache.stop();
        groupCache.stop();
    }

    /**
     * Destroys both caches; whether they can be used again afterwards depends on the cache class.
     */
    public void clear() {
        userCache.destroy();
        groupCache.destroy();
    }

    public boolean isSubjectEmpty() {
        return userCache.size() > 0 ? false : true;
    }

    public boolean isGroupsEmpty() {
        return groupCache.size() > 0 ? false : true;
    }

    /**
     * add subject to the subject cache
     *
     * @param p_subject , subject associated with user
     * @throws ServiceException ,service exception
     */
    public synchronized void addSubject(Subject p_subject)
            throws ServiceException {
        if (p_subject == null) {
            throw new ServiceException(
                    "Failed to add Subject data: Subject is null");
        }

        if (p_subject.getPrincipal() == null) {
            throw new ServiceException("Failed to add Subject data: " +
                    "Subject Principal is null");
        }

        String name = p_subject.getPrincipal().getName();
        Object o = userCache.get(name);

        Subject userSubject;

        // The first entry for a name is stored as a clone, so later merges into the cached subject
        // do not change the caller's object.
        if (o == null) {
            userSubject = (Subject) p_subject.clone();
        } else {
            // An existing entry is merged in place: the caller's subject is added to the cached
            // one, then the cached one is stored again under the same name.
            userSubject = (Subject) o;
            userSubject.add(p_subject);
        }

        userCache.put(name, userSubject);
    }

    /**
     * remove subject from subject cache
     *
     * @param p_subject subject user associated with user
     * @throws SubjectNotExistsException ,subject not exists exception
     * @throws ServiceException          ,service exception
     */
    public synchronized void removeSubject(Subject p_subject)
            throws SubjectNotExistsException, ServiceException {
        if (p_subject == null) {
            throw new ServiceException(
                    "Failed to remove Subject data: Subject is null");
        }

        if (p_subject.getPrincipal() == null) {
            throw new ServiceException("Failed to remove Subject data: " +
                    "Subject Principal is null");
        }

        // Entries are keyed by principal name, so removal takes parts out of whatever subject is
        // cached under that name.
        String name = p_subject.getPrincipal().getName();
        Object o = userCache.get(name);

        Subject userSubject;

        if (o == null) {
            throw new SubjectNotExistsException(
                    "Could not remove Subject data: the Subject does not exist");
        } else {
            userSubject = (Subject) o;
            userSubject.remove(p_subject);
        }

        // drop the cache entry once nothing is left in the subject
        if (userSubject.isEmpty())
            userCache.remove(name);
    }

    /**
     * remove subject from subject cache, given user name
     *
     * @param p_name ,user name
     * @throws SubjectNotExistsException ,subject not exists exception
     * @throws ServiceException          ,service exception
     */
    public synchronized void removeSubject(String p_name)
            throws SubjectNotExistsException, ServiceException {
        if (p_name == null) {
            throw new ServiceException("Failed to remove Subject: " +
                    "Subject name is null");
        }

        // Unlike removeSubject(Subject), this drops the whole entry by name without removing its
        // parts one by one.
        Object o = userCache.get(p_name);
        if (o == null) {
            throw new SubjectNotExistsException("Could not remove Subject: " +
                    "the Subject named " + p_name + " does not exist");
        }

        userCache.remove(p_name);
    }

    /**
     * Find the user with that name, and return a copy of the subject from subject cache
     *
     * @param p_name , <code>name</code> name of subject
     * @return the value of the user subject
     * @throws SubjectNotExistsException ,subject not exists exception
     * @throws ServiceException          ,service exception
     */
    public Subject getSubject(String p_name)
            throws SubjectNotExistsException, ServiceException {
        if (p_name == null) {
            throw new ServiceException(
                    "Failed to get Subject data: name is null");
        }

        // Here null from the cache means the name is absent; the message also names the current
        // domain.
        Object o = userCache.get(p_name);
        if (o == null) {
            throw new SubjectNotExistsException(
                    "Could not get Subject data: the Subject " + p_name +
                            " does not exist, domain is " + Domain
                            .getCurrentDomain().getName());
        }

        Subject userSubject = (Subject) o;

        // making a safe copy
        return (Subject) userSubject.clone();
    }

    /**
     * get Subjects as an array
     *
     * @return Subject objects
     */
    public Subject[] getSubjectsAsArray() {
        return (Subject[]) userCache.values().toArray(new Subject[0]);
    }

    /**
     * add Subject objects
     *
     * @param p_subjects, Subject objects
     * @throws ServiceException ,service exception
     */
    public void addSubjectsFromArray(Subject p_subjects[])
            throws ServiceException {
        // Each element goes through addSubject, so subjects sharing a principal name are merged
        // and a null element stops the loop with a ServiceException. Elements before it stay
        // added.
        for (int i = 0; i < p_subjects.length; i++) {
            addSubject(p_subjects[i]);
        }
    }

    /**
     * Returns a new set, so callers can change it without touching the cache key set.
     */
    public Set getSubjectNames() {
        Set result = new HashSet();
        result.addAll(userCache.getValidKeys());
        return result;
    }

    /**
     * true if userName exists in subject cache
     *
     * @param userName user name to search
     */
    public boolean userExists(String userName) {
        return userCache.containsKey(userName);
    }

    /**
     * true if groupName exists in group cache
     *
     * @param groupName group name to search
     */
    public boolean groupExist(String groupName) {
        return groupCache.containsKey(groupName);
    }


    /**
     * Add a new group to the group manager.
     *
     * @param p_group , Group to add to the cache
     */
    public synchronized void addGroup(java.security.acl.Group p_group)
            throws ServiceException {
        // Group names must be unique; a second group with the same name is rejected and the cached
        // one is kept.
        Object o = groupCache.get(p_group.getName());

        if (o != null) {
            throw new ServiceException("Failed to add Group: " +
                    "Group name is duplicated");
        } else {
            groupCache.put(p_group.getName(), p_group);
        }
    }


    /**
     * Add new user to a group
     *
     * @param p_name ,name of the group the user is added to
     */
    public synchronized void addUserToGroup(
            String p_name,
            java.security.Principal p_principal)
            throws GroupNotExistsException, ServiceException {
        if (p_name == null) {
            throw new ServiceException(
                    "Failed to get Group data: name is null");
        }

        Object obj = groupCache.get(p_name);
        if (obj == null) {
            throw new GroupNotExistsException(
                    "Could not get Group data: the Group " + p_name +
                            " does not exist, domain is " + Domain
                            .getCurrentDomain().getName());
        }

        // The user must already be cached; SubjectNotExistsException is thrown although it is not
        // declared in the throws clause.
        Object sobj = userCache.get(p_principal.getName());
        if (sobj == null) {
            throw new SubjectNotExistsException(
                    "Could not get Subject data: the Subject " +
                            p_principal.getName() +
                            " does not exist, domain is " + Domain
                            .getCurrentDomain().getName());
        }

        GroupPrincipalImpl group = (GroupPrincipalImpl) obj;
        // addMember returns false when the principal is already a member, and that is reported as
        // a duplicate.
        if (group.addMember(p_principal)) {

            // The group principal is added to the cached subject's principal set, so the subject
            // carries its group memberships.
            Subject sub = (Subject) sobj;
            sub.getPrincipals().add(group);

            // Re-adding the cached subject under its own name merges it with itself before storing
            // it again, so the cache entry is refreshed.
            this.addSubject(sub);
            // The group is put back so the cache holds the entry that now has the new member.
            groupCache.put(p_name, group);
        } else {
            throw new ServiceException("Failed to add Group: " +
                    "Principal name is duplicated");
        }


    }

    /**
     * Get group object of passed group name
     */
    public Group getGroup(String p_name)
            throws GroupNotExistsException, ServiceException {
        if (p_name == null) {
            throw new ServiceException("Failed to get Group data: name is null");
        }

        Object obj = groupCache.get(p_name);
        if (obj == null) {
            throw new GroupNotExistsException(
                    "Could not get Group data: the Group " + p_name +
                            " does not exist, domain is " + Domain
                            .getCurrentDomain().getName());
        }

        return (GroupPrincipalImpl) obj;
    }


    public Set getGroupNames() {
        Set result = new HashSet();
        result.addAll(groupCache.getValidKeys());
        return result;
    }

    public GroupPrincipalImpl[] getGroupList() {
        return (GroupPrincipalImpl[]) groupCache.values().toArray(new GroupPrincipalImpl[0]);
    }

    /**
     * remove group from groups cache
     *
     * @param p_name group name to delete
     */
    public synchronized void removeGroup(String p_name)
            throws GroupNotExistsException, ServiceException {

        if (p_name == null) {
            throw new ServiceException(
                    "Failed to get Group data: name is null");
        }

        Object obj = groupCache.get(p_name);
        if (obj == null) {
            throw new GroupNotExistsException(
                    "Could not get Group data: the Group " + p_name +
                            " does not exist, domain is " + Domain
                            .getCurrentDomain().getName());
        }

        // remove group object from subject cache
        Subject subject;
        // The group principal is taken out of every cached subject before the group itself is
        // dropped, so no subject keeps a membership in a removed group.
        for (Iterator subjects = userCache.values().iterator();
             subjects.hasNext(); ) {

            subject = (Subject) subjects.next();
            subject.removePrincipal((GroupPrincipalImpl) obj);
        }

        // remove group object from group cache
        groupCache.remove(p_name);
    }

    /**
     * remove user name from a group member
     */
    public synchronized void removeUserToGroup(
            String p_name,
            java.security.Principal p_principal)
            throws GroupNotExistsException, ServiceException {
        if (p_name == null) {
            throw new ServiceException(
                    "Failed to get Group data: name is null");
        }

        Object obj = groupCache.get(p_name);
        if (obj == null) {
            throw new GroupNotExistsException(
                    "Could not get Group data: the Group " + p_name +
                            " does not exist, domain is " + Domain
                            .getCurrentDomain().getName());
        }

        // As in addUserToGroup, the user must be cached, and the undeclared
        // SubjectNotExistsException may be thrown.
        Object sobj = userCache.get(p_principal.getName());
        if (sobj == null) {
            throw new SubjectNotExistsException(
                    "Could not get Subject data: the Subject " +
                            p_principal.getName() +
                            " does not exist, domain is " + Domain
                            .getCurrentDomain().getName());
        }

        GroupPrincipalImpl group = (GroupPrincipalImpl) obj;

        // remove the principal from the group members
        if (group.removeMember(p_principal)) {

            // remove group object from the user's subject
            Subject sub = (Subject) sobj;
            sub.removePrincipal(group);

            // store the updated group in the group cache
            groupCache.put(p_name, group);
        }
    }


    /**
     * get specified group description
     */
    public String getGroupDescriptor(String p_name)
            throws GroupNotExistsException, ServiceException {
        if (p_name == null) {
            throw new ServiceException(
                    "Failed to get Group data: name is null");
        }

        Object obj = groupCache.get(p_name);
        if (obj == null) {
            throw new GroupNotExistsException(
                    "Could not get Group data: the Group " + p_name +
                            " does not exist, domain is " + Domain
                            .getCurrentDomain().getName());
        }

        GroupPrincipalImpl group = (GroupPrincipalImpl) obj;
        return group.getDescription();
    }


    /**
     * check specified user name exists in group members
     */
    public boolean isMember(String p_name, java.security.Principal p_principal)
            throws GroupNotExistsException, ServiceException {
        if (p_name == null) {
            throw new ServiceException(
                    "Failed to get Group data: name is null");
        }

        Object obj = groupCache.get(p_name);
        if (obj == null) {
            throw new GroupNotExistsException(
                    "Could not get Group data: the Group " + p_name +
                            " does not exist, domain is " + Domain
                            .getCurrentDomain().getName());
        }

        GroupPrincipalImpl group = (GroupPrincipalImpl) obj;
        return group.isMember(p_principal);
    }


    /**
     * Get group members as enumeration
     */
    public synchronized Enumeration getMembersFromGroup(String p_name)
            throws GroupNotExistsException, ServiceException {
        if (p_name == null) {
            throw new ServiceException(
                    "Failed to get Group data: name is null");
        }

        Object obj = groupCache.get(p_name);
        if (obj == null) {
            throw new GroupNotExistsException(
                    "Could not get Group data: the Group " + p_name +
                            " does not exist, domain is " + Domain
                            .getCurrentDomain().getName());
        }

        GroupPrincipalImpl group = (GroupPrincipalImpl) obj;
        return group.members();
    }


    /**
     * set group hash map table adding to new group cache
     *
     * @param p_table, group table
     */
    public void setGroupTable(Map p_table) {
        // Entries are copied into the group cache one by one; names already present are
        // overwritten and existing groups not in the map are kept.
        Iterator keys = p_table.keySet().iterator();
        String groupname;

        while (keys.hasNext()) {
            groupname = (String) keys.next();
            groupCache.put(groupname, p_table.get(groupname));
        }
    }

}
