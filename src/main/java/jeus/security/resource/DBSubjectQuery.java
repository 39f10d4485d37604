package jeus.security.resource;

import java.security.Principal;
import java.security.acl.Group;
import java.util.Enumeration;
import java.util.Set;

import jeus.security.base.ServiceException;
import jeus.security.base.Subject;

/**
 * Storage queries behind subject and group management; names are the lookup keys.
 */
public interface DBSubjectQuery extends DBQuery {

    /**
     * Return the subject corresponding to the subjectName.
     * @param subjectName subject name
     * @return the subject corresponding to the subjectName.
     */
    Subject queryGetSubject(String subjectName) throws ServiceException;

    /**
     * Return the names of all subjects.
     * @return the names of all subjects
     */
    Set<String> queryGetSubjectNames() throws ServiceException;

    /**
     * Add the specified subject.
     * @param subject subject
     */
    void queryAddSubject(Subject subject) throws ServiceException;

    /**
     * Remove the subject.
     * @param subject the subject to remove
     */
    void queryRemoveSubject(Subject subject) throws ServiceException;

    /**
     * Add the subject.
     *
     * @param subject the subject to store
     * @param replace determine whether replace or not
     */
    void queryAddSubject(Subject subject, boolean replace) throws ServiceException;

    /**
     * Remove the subject.
     *
     * @param subject the subject to remove.
     * @param useDifferentSearchOrder determine whether to use differentSearchOrder or not
     */
    void queryRemoveSubject(Subject subject, boolean useDifferentSearchOrder) throws ServiceException;

    /**
     * Removes by name, without needing the Subject object.
     */
    void queryRemoveSubject(String name) throws ServiceException;

    /**
     *
     * @param subjects all subjects to be saved
     * @throws ServiceException if an error occurred
     */
    void querySubjectSave(Subject[] subjects) throws ServiceException;

    boolean queryUserExists(String name) throws ServiceException;

    boolean queryGroupExist(String groupName) throws ServiceException;

    /**
     * Stores a new group; the members are in the Group object itself.
     */
    void queryAddGroup(Group group) throws ServiceException;

    void queryAddUserToGroup(String groupName, Principal user) throws ServiceException;

    Group queryGetGroup(String groupName) throws ServiceException;

    Set queryGetGroupNames() throws ServiceException;

    Group[] queryGetGroupList() throws ServiceException;

    void queryRemoveGroup(String groupName) throws ServiceException;

    void queryRemoveUserFromGroup(String groupName, Principal user) throws ServiceException;

    boolean queryIsMember(String groupName, Principal user) throws ServiceException;

    /**
     * Members are returned as an Enumeration; the management layer exposes them as an ArrayList.
     */
    Enumeration queryGetMembersFromGroup(String groupName) throws ServiceException;
}
