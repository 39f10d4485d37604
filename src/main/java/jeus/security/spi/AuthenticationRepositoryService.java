/*
 * Provides a static facade over a domain's authentication repository provider for subjects and
 * groups. Each public static method first checks SecurityInstaller and, when security is not
 * installed, returns null, false or nothing. Otherwise it takes the service that getOneService
 * returns for this class, from the current domain unless a domain is given, and delegates to a
 * protected abstract do-method that a subclass implements. Methods that change data post an
 * INFORMATION Event to EventHandlingService only after the provider call returns, so a provider
 * exception means no event. The constants name those event types and the ResourcePermission
 * objects for several operations.
 */
package jeus.security.spi;

import java.security.Principal;
import java.security.acl.Group;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Set;

import jeus.security.base.Domain;
import jeus.security.base.Event;
import jeus.security.base.SecurityException;
import jeus.security.base.Service;
import jeus.security.base.ServiceException;
import jeus.security.base.Subject;
import jeus.security.resource.ResourcePermission;
import jeus.security.util.EnumerationUtil;

/**
 * This class represents the interface for the provider adapter that works on security module's authentication phase.
 *
 */
public abstract class AuthenticationRepositoryService extends Service {
    /**
     * Identifies the event type that is posted when subject is added.
     */
    public static final String SUBJECT_ADDED_EVENT_TYPE = "security.authentication.repository.subject.added";

    /**
     * Identifies the event type that is posted when subject is removed.
     */
    public static final String SUBJECT_REMOVED_EVENT_TYPE = "security.authentication.repository.subject.removed";

    /**
     * Identifies the event type that is posted when subject is removed by name.
     */
    public static final String SUBJECT_REMOVED_COMPLETE_EVENT_TYPE = "security.authentication.repository.subject.removed.complete";


    /**
     * Identifies the event type that is posted when subjects are saved to a repository.
     */
    public static final String SUBJECT_SAVED_EVENT_TYPE = "security.authentication.repository.subject.saved";

    /**
     * Identifies the event type that is posted when group is added.
     */
    public static final String GROUP_ADDED_EVENT_TYPE = "security.authentication.repository.group.added";

    /**
     * Identifies the event type that is posted when user is added to or removed from the group.
     */
    public static final String GROUP_ADDED_USER_EVENT_TYPE = "security.authentication.repository.group.added.user";

    /**
     * Identifies the event type that is posted when the group is removed.
     */
    public static final String GROUP_REMOVED_EVENT_TYPE = "security.authentication.repository.group.removed";
    /**
     * Identifies the event type for saving groups to a repository.
     */
    public static final String GROUP_SAVED_EVENT_TYPE = "security.authentication.repository.group.saved";

    /**
     * Permission for getting a subject.
     */
    public static final ResourcePermission GET_SUBJECT_PERMISSION = new ResourcePermission(AuthenticationRepositoryService.class.getName(), "getSubject");

    /**
     * Permission for adding a subject.
     */
    public static final ResourcePermission ADD_SUBJECT_PERMISSION = new ResourcePermission(AuthenticationRepositoryService.class.getName(), "addSubject");
    /**
     * Permission for removing a subject.
     */
    public static final ResourcePermission REMOVE_SUBJECT_PERMISSION = new ResourcePermission(AuthenticationRepositoryService.class.getName(), "removeSubject");

    /**
     * Permission for getting a group.
     */
    public static final ResourcePermission GET_GROUP_PERMISSION = new ResourcePermission(AuthenticationRepositoryService.class.getName(), "getGroup");


    /**
     * Permission for listing groups; like the others it uses this class's fully qualified name as
     * the resource and the operation name, here "getGroupList", as the action.
     */
    public static final ResourcePermission GET_GROUP_LIST_PERMISSION = new ResourcePermission(AuthenticationRepositoryService.class.getName(), "getGroupList");


    /**
     * Permission for adding a group.
     */
    public static final ResourcePermission ADD_GROUP_PERMISSION = new ResourcePermission(AuthenticationRepositoryService.class.getName(), "addGroup");

    /**
     * Permission for adding a user to a group, with action "addUserToGroup".
     */
    public static final ResourcePermission ADD_USER_TO_GROUP_PERMISSION = new ResourcePermission(AuthenticationRepositoryService.class.getName(), "addUserToGroup");


    /**
     * Permission for removing a group, with action "removeGroup".
     */
    public static final ResourcePermission REMOVE_GROUP_PERMISSION = new ResourcePermission(AuthenticationRepositoryService.class.getName(), "removeGroup");


    /**
     * Returns the subject with the given name from the current domain's repository.
     *
     * @param name name of the subject
     * @return subject from repository, or null if security is not installed
     */
    public static Subject getSubject(String name)
            throws SubjectNotExistsException, ServiceException, SecurityException {
        // Delegates to the domain overload with Domain.getCurrentDomain(), so the lookup happens
        // in whatever domain is current for the caller.
        return getSubject(Domain.getCurrentDomain(), name);
    }

    /*
     * Looks the subject up in the repository of the subject's own domain.
     */
    public static Subject getSubject(Subject subj)
            throws SubjectNotExistsException, ServiceException, jeus.security.base.SecurityException {
        // Returns null rather than throwing when security is not installed, so callers must handle
        // both null and SubjectNotExistsException.
        if (!SecurityInstaller.isSecurityInstalled()) return null;

        // The domain comes from the subject's own domain name rather than the current domain, so a
        // subject of another domain is looked up in that domain's repository.
        Domain domain = Domain.getDomain(subj.getDomainName());

        // getOneService yields a plain Service; the cast below requires the domain to hold an
        // instance of this class for this type.
        Service s = domain.getOneService(AuthenticationRepositoryService.class);
        AuthenticationRepositoryService ars = (AuthenticationRepositoryService) s;
        // Hands the whole subject to the provider rather than just a name, letting the
        // implementation decide how to match it.
        return ars.doGetSubject(subj);
    }

    /**
     * Core name lookup behind the current-domain overload; domain is dereferenced right after the
     * install check, so it must be non-null once security is installed.
     */
    public static Subject getSubject(Domain domain, String name)
            throws SubjectNotExistsException, ServiceException, SecurityException {

        if (!SecurityInstaller.isSecurityInstalled()) return null;

        Service s = domain.getOneService(AuthenticationRepositoryService.class);
        AuthenticationRepositoryService ars = (AuthenticationRepositoryService) s;

        // SubjectNotExistsException declared by the provider hook passes through unchanged; this
        // wrapper adds no event or translation.
        return ars.doGetSubject(name);
    }


    /**
     * Provider hook for lookup by name; it is reached only after the install check has passed.
     */
    protected abstract Subject doGetSubject(String name)
            throws SubjectNotExistsException, ServiceException, SecurityException;

    /**
     * Provider hook for lookup by subject, called only from getSubject(Subject).
     */
    protected abstract Subject doGetSubject(Subject subj)
            throws SubjectNotExistsException, ServiceException, SecurityException;

    public static Set getSubjectNames()
            throws ServiceException, jeus.security.base.SecurityException {
        // Current-domain shortcut for getSubjectNames(Domain).
        return getSubjectNames(Domain.getCurrentDomain());
    }

    public static Set getSubjectNames(Domain domain)
            throws ServiceException, jeus.security.base.SecurityException {
        // Gives null, not an empty set, when security is not installed.
        if (!SecurityInstaller.isSecurityInstalled()) return null;

        Service s = domain.getOneService(AuthenticationRepositoryService.class);
        AuthenticationRepositoryService ars = (AuthenticationRepositoryService) s;

        // The raw Set is returned exactly as the provider builds it; its element type is up to the
        // implementation.
        return ars.doGetSubjectNames();
    }


    /**
     * return all subjects in the domain's repository
     */
    public static Subject[] getSubjects(Domain domain) throws ServiceException, SecurityException {
        // Null when security is not installed; otherwise whatever array the provider returns.
        if (!SecurityInstaller.isSecurityInstalled()) return null;

        Service s = domain.getOneService(AuthenticationRepositoryService.class);
        AuthenticationRepositoryService ars = (AuthenticationRepositoryService) s;

        return ars.doGetSubjectsAsArray();
    }

    /**
     * Hook behind getSubjectNames(Domain).
     */
    protected abstract Set doGetSubjectNames()
            throws ServiceException, SecurityException;

    /**
     * Hook behind getSubjects(Domain).
     */
    protected abstract Subject[] doGetSubjectsAsArray() throws ServiceException, SecurityException;

    public static void addSubject(Subject subject)
            throws ServiceException, jeus.security.base.SecurityException {

        // Current-domain shortcut; the event is posted by the domain overload.
        addSubject(Domain.getCurrentDomain(), subject);

    }

    /**
     * Stores the subject first and announces it second, so listeners see SUBJECT_ADDED_EVENT_TYPE
     * only after the provider accepted it; an exception from doAddSubject skips the event.
     */
    public static void addSubject(Domain domain, Subject subject)
            throws ServiceException, jeus.security.base.SecurityException {

        if (!SecurityInstaller.isSecurityInstalled()) return;

        Service s = domain.getOneService(AuthenticationRepositoryService.class);
        AuthenticationRepositoryService ars = (AuthenticationRepositoryService) s;
        // Uses the one-argument hook, unlike addSubjects, which calls the variant taking localAdd.
        ars.doAddSubject(subject);

        // The fourth constructor argument is null here, while AuthenticationService passes the
        // caught exception in that slot; the source is this class's name.
        Event ev = new Event("Added Subject data",
                SUBJECT_ADDED_EVENT_TYPE,
                Event.INFORMATION, null, AuthenticationRepositoryService.class.getName());
        // Listeners read the added subject under the key "subject".
        ev.put("subject", subject);
        EventHandlingService.handleEvent(ev);
    }

    /**
     * Add Subject to the Repository.
     *
     * @param subject     the subject to add
     * @param localAdd whether the subject is added locally
     */
    protected abstract void doAddSubject(Subject subject, boolean localAdd)
            throws ServiceException, SecurityException;

    /**
     * Removal counterpart of the localAdd hook, called once per element by removeSubjects.
     */
    protected abstract void doRemoveSubject(Subject subject, boolean localRemove)
            throws SubjectNotExistsException, ServiceException, SecurityException;

    /**
     * One-argument add hook used by addSubject(Domain, Subject).
     */
    protected abstract void doAddSubject(Subject subject)
            throws ServiceException, SecurityException;

    /**
     * Remove the Subject from the current domain's repository.
     *
     * @param subject the subject to remove.
     */
    public static void removeSubject(Subject subject)
            throws SubjectNotExistsException, ServiceException, jeus.security.base.SecurityException {
        // Current-domain shortcut for removal by subject.
        removeSubject(Domain.getCurrentDomain(), subject);
    }


    /**
     * Mirrors addSubject: remove first, then post SUBJECT_REMOVED_EVENT_TYPE with the subject
     * under "subject"; a SubjectNotExistsException from the provider ends the call before any
     * event.
     */
    public static void removeSubject(Domain domain, Subject subject)
            throws SubjectNotExistsException, ServiceException, jeus.security.base.SecurityException {
        if (!SecurityInstaller.isSecurityInstalled()) return;

        Service s = domain.getOneService(AuthenticationRepositoryService.class);
        AuthenticationRepositoryService ars = (AuthenticationRepositoryService) s;
        ars.doRemoveSubject(subject);

        Event ev = new Event("Removed Subject data",
                SUBJECT_REMOVED_EVENT_TYPE,
                Event.INFORMATION, null, AuthenticationRepositoryService.class.getName());
        ev.put("subject", subject);
        EventHandlingService.handleEvent(ev);
    }

    /**
     * Hook behind removeSubject(Domain, Subject).
     */
    protected abstract void doRemoveSubject(Subject subject)
            throws SubjectNotExistsException, ServiceException, SecurityException;

    public static void removeSubject(String name)
            throws SubjectNotExistsException, ServiceException, jeus.security.base.SecurityException {
        // Current-domain shortcut for removal by name.
        removeSubject(Domain.getCurrentDomain(), name);
    }

    /**
     * Removes the subject with the given name from the domain's repository.
     */
    public static void removeSubject(Domain domain, String name)
            throws SubjectNotExistsException, ServiceException, jeus.security.base.SecurityException {
        if (!SecurityInstaller.isSecurityInstalled()) return;

        Service s = domain.getOneService(AuthenticationRepositoryService.class);
        AuthenticationRepositoryService ars = (AuthenticationRepositoryService) s;

        // Removal by name goes through its own hook and posts a different event type,
        // SUBJECT_REMOVED_COMPLETE_EVENT_TYPE.
        ars.doRemoveSubject(name);

        Event ev = new Event("Completely removed Subject",
                SUBJECT_REMOVED_COMPLETE_EVENT_TYPE,
                Event.INFORMATION, null, AuthenticationRepositoryService.class.getName());
        // The payload is the name string under "name", not a Subject under "subject", so listeners
        // for this type must read "name".
        ev.put("name", name);
        EventHandlingService.handleEvent(ev);
    }

    /**
     * Hook behind removeSubject(Domain, String).
     */
    protected abstract void doRemoveSubject(String name)
            throws SubjectNotExistsException, ServiceException, jeus.security.base.SecurityException;

    @Override
    public Class getType() {
        // Every subclass reports this abstract class as its type, not its own concrete class.
        return AuthenticationRepositoryService.class;
    }

    /**
     * Hook behind refresh(Domain); no event is posted around it.
     */
    protected abstract void refreshRepositryService() throws ServiceException;

    /**
     * Hook behind save(Domain), called before SUBJECT_SAVED_EVENT_TYPE is posted.
     */
    protected abstract void doSave() throws ServiceException, SecurityException;

    /**
     * Backs userExist, which only consults the current domain.
     */
    protected abstract boolean doUserExists(String userName) throws ServiceException, SecurityException;

    /**
     * Backs groupExist, which only consults the current domain.
     */
    protected abstract boolean doGroupExist(String groupName) throws ServiceException, SecurityException;

    /**
     * The group hooks work on java.security.acl.Group and Principal objects; every static wrapper
     * for them uses the current domain.
     */
    protected abstract void doAddGroup(Group group) throws ServiceException, SecurityException;

    /**
     * Hook behind addUserToGroup; may throw GroupNotExistsException, which then prevents the
     * event.
     */
    protected abstract void doAddUserToGroup(String groupName, Principal userName)
            throws GroupNotExistsException, ServiceException, SecurityException;

    protected abstract Group doGetGroup(String groupName) throws
            GroupNotExistsException, ServiceException, SecurityException;

    protected abstract Set doGetGroupNames() throws ServiceException, SecurityException;

    /**
     * Hook behind getGroupList.
     */
    protected abstract Group[] doGetGroupList() throws ServiceException, SecurityException;

    protected abstract void doRemoveGroup(String groupName)
            throws GroupNotExistsException, ServiceException, SecurityException;

    protected abstract void doRemoveUserFromGroup(String groupName, Principal userName)
            throws GroupNotExistsException, ServiceException, SecurityException;

    protected abstract boolean doIsMember(String groupName, Principal principal)
            throws GroupNotExistsException, ServiceException, SecurityException;

    /**
     * Returns a raw Enumeration that getMembersFromGroup and getMemberListFromGroup each read
     * once.
     */
    protected abstract Enumeration doGetMembersFromGroup(String groupName)
            throws GroupNotExistsException, ServiceException, SecurityException;

    /***
     * Add a group of subjects, posting an event for each one.
     * @param domainName which domain this subjects added to ?
     * @param subjects the array of subjects to be added to the domain
     * @param localAdd whether the add is from local
     * @throws ServiceException fails if error occurs while adding subjects to the repository
     */
    public static void addSubjects(String domainName, Subject[] subjects, boolean localAdd) throws ServiceException, SecurityException {
        // The install check comes before the null check, and both exit silently without events.
        if (!SecurityInstaller.isSecurityInstalled()) return;
        // A null array is ignored; an empty array reaches the loop, does nothing and posts no
        // events.
        if (subjects == null) return;

        // The domain is resolved by name, unlike the methods that take a Domain object.
        Domain domain = Domain.getDomain(domainName);
        Service s = domain.getOneService(AuthenticationRepositoryService.class);
        AuthenticationRepositoryService ars = (AuthenticationRepositoryService) s;

        // Each subject is stored and announced before the next; if the provider throws at index 2
        // of 5, subjects 0 and 1 stay added with events posted and 3 and 4 are never attempted.
        for (int i = 0; i < subjects.length; i++) {
            Subject subject = subjects[i];

            // localAdd is passed through unchanged for every element.
            ars.doAddSubject(subject, localAdd);

            Event ev = new Event("Added Subject data",
                    SUBJECT_ADDED_EVENT_TYPE,
                    Event.INFORMATION, null, AuthenticationRepositoryService.class.getName());
            // Same payload key and event type as addSubject, so listeners cannot tell a batch add
            // from a single one.
            ev.put("subject", subject);
            EventHandlingService.handleEvent(ev);
        }
    }


    /**
     * Remove a group of subjects, posting an event for each one.
     *
     * @param domainName which domain this subjects removed from ?
     * @param subjects   the array of subjects to be removed from the domain
     * @param localRemove   whether the removal is from local
     * @throws ServiceException if error occurs while removing subjects from the repository
     */

    public static void removeSubjects(String domainName, Subject[] subjects, boolean localRemove) throws SubjectNotExistsException, ServiceException, SecurityException {
        // Both guards return silently, as in addSubjects.
        if (!SecurityInstaller.isSecurityInstalled()) return;
        if (subjects == null) return;
        Domain domain = Domain.getDomain(domainName);
        Service s = domain.getOneService(AuthenticationRepositoryService.class);
        AuthenticationRepositoryService ars = (AuthenticationRepositoryService) s;

        // Partial progress as in addSubjects: a SubjectNotExistsException at one element leaves
        // earlier removals done and announced and later ones untried.
        for (int i = 0; i < subjects.length; i++) {
            Subject subject = subjects[i];

            // localRemove is passed through unchanged for every element.
            ars.doRemoveSubject(subject, localRemove);

            Event ev = new Event("Removed Subject data",
                    SUBJECT_REMOVED_EVENT_TYPE,
                    Event.INFORMATION, null, AuthenticationRepositoryService.class.getName());
            // Same event type and key as removeSubject(Domain, Subject).
            ev.put("subject", subject);
            EventHandlingService.handleEvent(ev);
        }
    }

    public static void save() throws ServiceException, SecurityException {
        // Current-domain shortcut for save.
        save(Domain.getCurrentDomain());
    }

    public static void refresh() throws ServiceException, SecurityException {
        // Current-domain shortcut for refresh.
        refresh(Domain.getCurrentDomain());
    }

    /**
     * Save the security data on memory to the repository.
     */
    public static void save(Domain domain) throws ServiceException, SecurityException {
        if (!SecurityInstaller.isSecurityInstalled()) return;

        Service s = domain.getOneService(AuthenticationRepositoryService.class);
        AuthenticationRepositoryService ars = (AuthenticationRepositoryService) s;

        // Persists first; the SUBJECT_SAVED event that follows carries no payload entries.
        ars.doSave();

        Event ev = new Event("Save Subject",
                SUBJECT_SAVED_EVENT_TYPE,
                Event.INFORMATION, null, AuthenticationRepositoryService.class.getName());
        EventHandlingService.handleEvent(ev);
    }

    /**
     * Refreshes the domain's repository service.
     */
    public static void refresh(Domain domain)
            throws SubjectNotExistsException, ServiceException, SecurityException {
        if (!SecurityInstaller.isSecurityInstalled()) return;

        Service s = domain.getOneService(AuthenticationRepositoryService.class);
        AuthenticationRepositoryService ars = (AuthenticationRepositoryService) s;
        // Unlike save, refresh posts no event.
        ars.refreshRepositryService();
    }

    /**
     * check if user exists in the repository.
     *
     * @param userName user name in the repository
     * @return true if user exists in repository
     */
    public static boolean userExist(String userName)
            throws ServiceException, SecurityException {

        // false covers both "security not installed" and "user absent", so callers cannot tell
        // them apart.
        if (!SecurityInstaller.isSecurityInstalled()) return false;

        // Always the current domain; no overload takes a domain for this check.
        Service s = Domain.getCurrentDomain().getOneService(AuthenticationRepositoryService.class);
        AuthenticationRepositoryService ars = (AuthenticationRepositoryService) s;

        return ars.doUserExists(userName);
    }


    /**
     * check if group exists in the repository.
     *
     * @param groupName group name in the repository
     * @return true if group exists in repository
     */
    public static boolean groupExist(String groupName)
            throws ServiceException, SecurityException {
        // As in userExist, false also means security is not installed.
        if (!SecurityInstaller.isSecurityInstalled()) return false;

        Service s = Domain.getCurrentDomain().getOneService(AuthenticationRepositoryService.class);
        AuthenticationRepositoryService ars = (AuthenticationRepositoryService) s;

        return ars.doGroupExist(groupName);
    }

    /**
     * add a group object to the repository.
     */
    public static void addGroup(Group group) throws ServiceException, SecurityException {
        if (!SecurityInstaller.isSecurityInstalled()) return;

        Service s = Domain.getCurrentDomain().getOneService(AuthenticationRepositoryService.class);
        AuthenticationRepositoryService ars = (AuthenticationRepositoryService) s;

        // The group is stored before the event is built.
        ars.doAddGroup(group);

        Event ev = new Event("Added Group data",
                GROUP_ADDED_EVENT_TYPE,
                Event.INFORMATION, null, AuthenticationRepositoryService.class.getName());
        // Here "group" holds the Group object itself.
        ev.put("group", group);
        EventHandlingService.handleEvent(ev);
    }

    /**
     * add the user to the group in the current domain's repository.
     */
    public static void addUserToGroup(String groupName, Principal userName)
            throws GroupNotExistsException, ServiceException, SecurityException {

        if (!SecurityInstaller.isSecurityInstalled()) return;

        Service s = Domain.getCurrentDomain().getOneService(AuthenticationRepositoryService.class);
        AuthenticationRepositoryService ars = (AuthenticationRepositoryService) s;
        // Membership change first; GroupNotExistsException from the provider prevents the event.
        ars.doAddUserToGroup(groupName, userName);

        Event ev = new Event("Added User to group",
                GROUP_ADDED_USER_EVENT_TYPE,
                Event.INFORMATION, null, AuthenticationRepositoryService.class.getName());
        // The payload is one string built as groupName + ":" + principal name, e.g. group "staff"
        // and a principal named "user1" give "staff:user1"; userName must be non-null since
        // getName is called on it.
        ev.put("group", groupName + ":" + userName.getName());
        EventHandlingService.handleEvent(ev);
    }


    /**
     * Get all Group objects in the repository.
     */
    public static Group[] getGroupList()
            throws ServiceException, SecurityException {
        // Null when security is not installed; otherwise the provider's array.
        if (!SecurityInstaller.isSecurityInstalled()) return null;

        Service s = Domain.getCurrentDomain().getOneService(AuthenticationRepositoryService.class);
        AuthenticationRepositoryService ars = (AuthenticationRepositoryService) s;

        return ars.doGetGroupList();
    }

    public static Set getGroupNames()
            throws ServiceException, SecurityException {
        if (!SecurityInstaller.isSecurityInstalled()) return null;

        Service s = Domain.getCurrentDomain().getOneService(AuthenticationRepositoryService.class);
        AuthenticationRepositoryService ars = (AuthenticationRepositoryService) s;

        // Raw Set of names as the provider returns it.
        return ars.doGetGroupNames();
    }


    /**
     * Remove the group from the repository.
     */
    public static void removeGroup(String groupName) throws
            GroupNotExistsException, ServiceException, SecurityException {

        if (!SecurityInstaller.isSecurityInstalled()) return;

        Service s = Domain.getCurrentDomain().getOneService(AuthenticationRepositoryService.class);
        AuthenticationRepositoryService ars = (AuthenticationRepositoryService) s;

        // Removal first; GroupNotExistsException ends the call before the event.
        ars.doRemoveGroup(groupName);

        Event ev = new Event("Removed Group data",
                GROUP_REMOVED_EVENT_TYPE,
                Event.INFORMATION, null, AuthenticationRepositoryService.class.getName());
        // Here "group" holds the group name string, whereas addGroup puts the Group object under
        // the same key.
        ev.put("group", groupName);
        EventHandlingService.handleEvent(ev);
    }


    public static void removeUserFromGroup(String groupName, Principal userName)
            throws GroupNotExistsException, ServiceException, SecurityException {
        if (!SecurityInstaller.isSecurityInstalled()) return;

        Service s = Domain.getCurrentDomain().getOneService(AuthenticationRepositoryService.class);
        AuthenticationRepositoryService ars = (AuthenticationRepositoryService) s;

        // Membership removal first, event second.
        ars.doRemoveUserFromGroup(groupName, userName);

        // Uses the same event type as addUserToGroup, which that constant documents as covering
        // both additions and removals; only the message text differs.
        Event ev = new Event("Removed Group data",
                GROUP_ADDED_USER_EVENT_TYPE,
                Event.INFORMATION, null, AuthenticationRepositoryService.class.getName());
        // Same "group:name" payload format as addUserToGroup.
        ev.put("group", groupName + ":" + userName.getName());
        EventHandlingService.handleEvent(ev);
    }


    public static Group getGroup(String groupName) throws GroupNotExistsException,
            ServiceException, SecurityException {
        if (!SecurityInstaller.isSecurityInstalled()) return null;

        Service s = Domain.getCurrentDomain().getOneService(AuthenticationRepositoryService.class);
        AuthenticationRepositoryService ars = (AuthenticationRepositoryService) s;

        // A missing group surfaces as GroupNotExistsException from the provider, not as null.
        return ars.doGetGroup(groupName);
    }

    public static boolean isMember(String groupName, Principal principal)
            throws GroupNotExistsException, ServiceException, SecurityException {

        if (!SecurityInstaller.isSecurityInstalled()) return false;

        Service s = Domain.getCurrentDomain().getOneService(AuthenticationRepositoryService.class);
        AuthenticationRepositoryService ars = (AuthenticationRepositoryService) s;

        // false is also returned when security is not installed, before any group lookup.
        return ars.doIsMember(groupName, principal);
    }


    public static String getMembersFromGroup(String groupName)
            throws GroupNotExistsException, ServiceException, SecurityException {
        if (!SecurityInstaller.isSecurityInstalled()) return null;

        Service s = Domain.getCurrentDomain().getOneService(AuthenticationRepositoryService.class);
        AuthenticationRepositoryService ars = (AuthenticationRepositoryService) s;

        // The enumeration is consumed by the conversion below and not reused.
        Enumeration enums = ars.doGetMembersFromGroup(groupName);

        // EnumerationUtil.toString turns all members into one string; null comes only from the
        // install check.
        return EnumerationUtil.toString(enums);
    }


    public static ArrayList getMemberListFromGroup(String groupName)
            throws GroupNotExistsException, ServiceException, SecurityException {
        if (!SecurityInstaller.isSecurityInstalled()) return null;

        Service s = Domain.getCurrentDomain().getOneService(AuthenticationRepositoryService.class);
        AuthenticationRepositoryService ars = (AuthenticationRepositoryService) s;

        // Raw enumeration from the provider, read once by the loop below.
        Enumeration enums = ars.doGetMembersFromGroup(groupName);

        // Copies elements in enumeration order into a new raw ArrayList; an enumeration yielding
        // p1 then p2 gives [p1, p2], and an empty one gives an empty list rather than null.
        ArrayList list = new ArrayList();
        while (enums.hasMoreElements()) {
            list.add(enums.nextElement());
        }

        return list;
    }

    public static Object readSubject(Domain domain)
            throws ServiceException, SecurityException {
        if (!SecurityInstaller.isSecurityInstalled()) return null;

        Service s = domain.getOneService(AuthenticationRepositoryService.class);
        AuthenticationRepositoryService ars = (AuthenticationRepositoryService) s;

        // The returned Object is opaque here; its form is decided by the provider.
        return ars.readSubjectsInRepository();
    }

    /**
     * Hook behind readSubject; declares only ServiceException.
     */
    protected abstract Object readSubjectsInRepository()
            throws ServiceException;

    public static void writeSubject(Domain domain, Object subjects)
            throws ServiceException, SecurityException {

        // Returns silently without writing when security is not installed.
        if (!SecurityInstaller.isSecurityInstalled()) return;

        Service s = domain.getOneService(AuthenticationRepositoryService.class);
        AuthenticationRepositoryService ars = (AuthenticationRepositoryService) s;

        // Passes the object straight to the provider; unlike addSubject, no event is posted.
        ars.writeSubjectsToRepository(subjects);
    }

    /**
     * Hook behind writeSubject; receives the caller's object unchanged.
     */
    protected abstract void writeSubjectsToRepository(Object subjects)
            throws ServiceException;


}
