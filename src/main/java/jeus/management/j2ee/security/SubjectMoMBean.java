/*
 * Declares management operations over security subjects and groups. Subjects are fetched, listed,
 * added and removed either as objects or by name, and can be saved. Groups, typed as
 * java.security.acl.Group, are created, looked up, listed and edited one member at a time. A
 * further set of methods edits a single subject by name using strings, covering its password, lock
 * state, expiration, principals, description and credentials.
 */
package jeus.management.j2ee.security;

import java.security.Principal;
import java.security.acl.Group;
import java.util.ArrayList;
import java.util.Set;

import jeus.management.j2ee.J2EEManagedObjectMBean;
import jeus.management.j2ee.StatisticsProvider;
import jeus.security.base.ServiceException;
import jeus.security.base.Subject;
import jeus.security.spi.GroupNotExistsException;

public interface SubjectMoMBean extends J2EEManagedObjectMBean, StatisticsProvider {
    public static final String J2EE_TYPE = "JeusService";
    public static final String JEUS_TYPE = "SecuritySubject";
    public static final String[] parentKeyMap = { "JeusManager" };
    
    Subject getSubject(String name) throws Exception;
    Set getSubjectNames() throws Exception;
    void addSubject(Subject value) throws Exception;
    void removeSubject(Subject value) throws Exception;
    void removeSubject(String name) throws Exception;
    void save() throws Exception;
    
    /**
     * The repository pair exchanges a plain Object, so its actual type is set by the
     * implementation rather than by this interface.
     */
    Object readSubjectsInRepository() throws ServiceException, jeus.security.base.SecurityException;
    void writeSubjectsToRepository(Object context) throws ServiceException, jeus.security.base.SecurityException;
    boolean userExist(String user) throws ServiceException, jeus.security.base.SecurityException;
    boolean groupExist(String group) throws ServiceException, jeus.security.base.SecurityException;
    void addGroup(Group group) throws ServiceException, jeus.security.base.SecurityException;
    /**
     * Methods that look up a group by name also declare GroupNotExistsException alongside the
     * service and security exceptions.
     */
    void addUserToGroup(String groupName, Principal user) throws GroupNotExistsException, ServiceException,
            jeus.security.base.SecurityException;
    Group getGroup(String groupName) throws GroupNotExistsException, ServiceException, jeus.security.base.SecurityException;
    Set getGroupNames() throws ServiceException, jeus.security.base.SecurityException;
    Group[] getGroupList() throws ServiceException, jeus.security.base.SecurityException;
    void removeGroup(String groupName) throws GroupNotExistsException, ServiceException, jeus.security.base.SecurityException;
    void removeUserFromGroup(String groupName, Principal user) throws GroupNotExistsException, ServiceException,
            jeus.security.base.SecurityException;
    boolean isMember(String groupName, Principal member) throws GroupNotExistsException, ServiceException,
            jeus.security.base.SecurityException;
    /**
     * Members come back as a raw ArrayList, so callers must cast each element.
     */
    public ArrayList getMembersFromGroup(String groupName) throws GroupNotExistsException, ServiceException,
    jeus.security.base.SecurityException;
    
    /**
     * Each of these editors takes the subject's name, returns a String and declares only
     * Exception.
     */
    String setPassword(String subject, String password) throws Exception;
    String lockSubject(String subject) throws Exception;
    String unlockSubject(String subject) throws Exception;
    /**
     * The expiration date is passed as a String, and this interface does not fix its format.
     */
    String setSubjectExpiration(String subject, String date) throws Exception;
    String clearSubjectExpiration(String subject) throws Exception;
    String addPrincipal(String subject, String principal) throws Exception;
    String removePrincipal(String subject, String principal) throws Exception;
    String setSubjectDescription(String subject, String description) throws Exception;
    String addCredential(String subject, String type, String value) throws Exception;
    String removeCredential(String subject, String type, String value) throws Exception;
}
