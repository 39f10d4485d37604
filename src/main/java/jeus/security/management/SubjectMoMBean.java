/*
 * Declares the management interface for security subjects and groups. It covers subject lookup,
 * addition, removal and saving, and repository import and export through an untyped Object. It
 * also covers group and membership operations over java.security.acl.Group and Principal.
 * Per-subject edits by name handle the password, lock state, expiration, principals, description
 * and credentials. It shares the JeusService J2EE type and the JeusManager parent key with the
 * other security MBeans.
 */
package jeus.security.management;

import java.security.Principal;
import java.security.acl.Group;
import java.util.ArrayList;
import java.util.Set;

import jeus.management.j2ee.J2EEManagedObjectMBean;
import jeus.management.j2ee.StatisticsProvider;
import jeus.security.base.ServiceException;
import jeus.security.base.Subject;
import jeus.security.spi.GroupNotExistsException;

public interface SubjectMoMBean extends J2EEManagedObjectMBean,
		StatisticsProvider {
	public static final String J2EE_TYPE = "JeusService";
	public static final String JEUS_TYPE = "SecuritySubject";

	public static final String[] parentKeyMap = { "JeusManager" };

	Subject getSubject(String subjectName) throws Exception;

	/**
	 * Returns a raw Set with no declared element type, so callers must cast its elements.
	 */
	Set getSubjectNames() throws Exception;

	void addSubject(Subject subject) throws Exception;

	void removeSubject(Subject subject) throws Exception;

	void removeSubject(String subjectName) throws Exception;

	void save() throws Exception;

	/**
	 * Read and write are paired through the same untyped Object. The JEUS SecurityException is
	 * written fully qualified because the unqualified name would mean java.lang.SecurityException.
	 */
	Object readSubjectsInRepository() throws ServiceException,
			jeus.security.base.SecurityException;

	void writeSubjectsToRepository(Object object) throws ServiceException,
			jeus.security.base.SecurityException;

	boolean userExist(String username) throws ServiceException,
			jeus.security.base.SecurityException;

	boolean groupExist(String groupName) throws ServiceException,
			jeus.security.base.SecurityException;

	void addGroup(Group group) throws ServiceException,
			jeus.security.base.SecurityException;

	/**
	 * Operations that name an existing group declare GroupNotExistsException in addition to the
	 * service and security exceptions; groupExist and addGroup do not.
	 */
	void addUserToGroup(String groupName, Principal principal)
			throws GroupNotExistsException, ServiceException,
			jeus.security.base.SecurityException;

	Group getGroup(String groupName) throws GroupNotExistsException,
			ServiceException, jeus.security.base.SecurityException;

	Set getGroupNames() throws ServiceException,
			jeus.security.base.SecurityException;

	Group[] getGroupList() throws ServiceException,
			jeus.security.base.SecurityException;

	void removeGroup(String groupName) throws GroupNotExistsException,
			ServiceException, jeus.security.base.SecurityException;

	void removeUserFromGroup(String groupName, Principal principal)
			throws GroupNotExistsException, ServiceException,
			jeus.security.base.SecurityException;

	boolean isMember(String groupName, Principal principal)
			throws GroupNotExistsException, ServiceException,
			jeus.security.base.SecurityException;

	/**
	 * Returns a raw ArrayList of members with no declared element type.
	 */
	ArrayList getMembersFromGroup(String groupName)
			throws GroupNotExistsException, ServiceException,
			jeus.security.base.SecurityException;

	/**
	 * Each per-subject edit from here on takes the subject by name with plain String arguments,
	 * expiration included, returns a String and declares only Exception.
	 */
	String setPassword(String subjectName, String password) throws Exception;

	String lockSubject(String subjectName) throws Exception;

	String unlockSubject(String subjectName) throws Exception;

	String setSubjectExpiration(String subjectName, String expiration)
			throws Exception;

	String clearSubjectExpiration(String subjectName) throws Exception;

	String addPrincipal(String subjectName, String principalName)
			throws Exception;

	String removePrincipal(String subjectName, String principalName)
			throws Exception;

	String setSubjectDescription(String subjectName, String description)
			throws Exception;

	String addCredential(String subjectName, String credentialType,
			String paramList) throws Exception;

	String removeCredential(String subjectName, String credentialType,
			String matchPattern) throws Exception;
}
