/*
 * Serves the client side of the user and group repository by sending requests to the server
 * through NetworkService and keeping per-node caches of subjects and groups. Reads consult the
 * cache first when the static enableClientCache flag, set in doCreate, is on; otherwise they fall
 * back to the server and store any non-null reply. Writes send to the server first and then update
 * the cache. Removing a subject also clears the per-node caches of the shared domain's
 * authentication and login services when those are client services. Both caches are keyed first by
 * local host name and base security port, then by user or group name.
 */
package jeus.security.impl.atnrep;

import java.io.Serializable;
import java.security.Principal;
import java.security.acl.Group;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Set;

import javax.management.MBeanInfo;
import javax.management.ObjectName;

import jeus.security.base.ClientService;
import jeus.security.base.Domain;
import jeus.security.base.NetworkMessage;
import jeus.security.base.Service;
import jeus.security.base.ServiceException;
import jeus.security.base.Subject;
import jeus.security.resource.GroupPrincipalImpl;
import jeus.security.resource.PrincipalImpl;
import jeus.security.spi.AuthenticationRepositoryService;
import jeus.security.spi.AuthenticationService;
import jeus.security.spi.GroupNotExistsException;
import jeus.security.spi.LoginService;
import jeus.security.spi.NetworkService;
import jeus.security.spi.SecurityInstaller;
import jeus.security.spi.SubjectNotExistsException;
import jeus.security.util.LoggerUtil;
import jeus.util.message.JeusMessage_Security;

/**
 * Implementation class of authentication repository process for JEUS client process.
 */
public class ClientAuthenticationRepositoryService extends AuthenticationRepositoryService implements ClientService {
	/**
	 * Selects subjectCache in getCache; any other value, such as OP_GROUP_TYPE, selects
	 * groupCache.
	 */
	private final static int OP_SUBJECT_TYPE = 1;
	private final static int OP_GROUP_TYPE = 2;
	/**
	 * Static, so one doCreate call sets it for every instance; it stays true until then.
	 */
	private static boolean enableClientCache = true;

	/**
	 * Each maps a node key to a Hashtable from name to Subject or group.
	 */
	Hashtable subjectCache = new Hashtable();
	Hashtable groupCache = new Hashtable();

	@Override
	public Object getMBean() {
		return null;
	}

	@Override
	protected MBeanInfo getMBeanInfo() {
		return null;
	}

	@Override
	protected void doCreate() {
		enableClientCache = SecurityInstaller.getEnvironment().isEnableClientAtnCache();
	}

	@Override
	protected void doDestroy() {
	}

	@Override
	public void doRegisterMBean(ObjectName parent) {
	}

	@Override
	public void removeCache(String node) {
		// Drops all cached subjects and groups for the node in one step.
		subjectCache.remove(node);
		groupCache.remove(node);
	}

	@Override
	protected Subject doGetSubject(String name) throws ServiceException, jeus.security.base.SecurityException {
		if (enableClientCache) {
			Subject sub = (Subject) getCache(OP_SUBJECT_TYPE).get(name);
			if (sub != null)
				return sub;
		}

		// Runs on a cache miss or when caching is off; the reply is still stored when caching is
		// off, although reads then skip the cache.
		Subject sub = (Subject) NetworkService.sendMessage(new NetworkMessage((byte) 2,
				LoginService.getCurrentSubject(), new Serializable[] { name }), false);

		// The server's reply is cached under the requested name when not null.
		if (sub != null)
			getCache(OP_SUBJECT_TYPE).put(name, sub);
		return sub;
	}

	@Override
	protected Subject doGetSubject(Subject subj) throws ServiceException, jeus.security.base.SecurityException {
		// Keyed by the subject's principal name; unlike the name overload, the request carries
		// subj itself rather than the current login subject.
		String name = subj.getPrincipal().getName();

		if (enableClientCache) {
			Subject sub = (Subject) getCache(OP_SUBJECT_TYPE).get(name);
			if (sub != null) {
				return sub;
			}
		}

		Subject sub = (Subject) NetworkService.sendMessage(
				new NetworkMessage((byte) 2, subj, new Serializable[] { name }), false);

		if (sub != null)
			getCache(OP_SUBJECT_TYPE).put(name, sub);

		return sub;
	}

	@Override
	protected Set doGetSubjectNames() throws ServiceException, jeus.security.base.SecurityException {
		if (enableClientCache)
			return getCache(OP_SUBJECT_TYPE).keySet();

		return (Set) NetworkService.sendMessage(
				new NetworkMessage((byte) 3, LoginService.getCurrentSubject(), null), false);
	}

	@Override
	protected Subject[] doGetSubjectsAsArray() throws ServiceException, jeus.security.base.SecurityException {
		// Reads only the cache whatever the flag, so subjects never fetched are missing and an
		// empty cache gives an empty array.
		return (Subject[]) getCache(OP_SUBJECT_TYPE).values().toArray(new Subject[0]);
	}

	@Override
	protected void doAddSubject(Subject subject) throws ServiceException, jeus.security.base.SecurityException {
		NetworkService.sendMessage(new NetworkMessage((byte) 4, LoginService.getCurrentSubject(),
				new Serializable[] { subject }), false);
		// The cache is updated only after the send returns; if the send throws, the cache is left
		// as it was.
		getCache(OP_SUBJECT_TYPE).put(subject.getPrincipal().getName(), subject);
	}

	@Override
	protected void doRemoveSubject(Subject subject) throws ServiceException, jeus.security.base.SecurityException {
		NetworkService.sendMessage(new NetworkMessage((byte) 5, LoginService.getCurrentSubject(),
				new Serializable[] { subject }), false);
		// The subject's principal name is the key, matching how doGetSubject stores entries.
		getCache(OP_SUBJECT_TYPE).remove(subject.getPrincipal().getName());

		// Clearing other services' caches is best effort: any exception here is logged at the _14
		// level and not rethrown, so the removal still completes normally.
		try {
			Service service = Domain.SHARED_DOMAIN.getOneService(AuthenticationService.class);
			if (service instanceof ClientService) {
				// Builds the same node key as getCache, so the authentication service drops
				// exactly this node's entries.
				String node = SecurityInstaller.getEnvironment().localHostName + ":"
						+ SecurityInstaller.getEnvironment().baseSecurityPort;
				ClientService clientService = (ClientService) service;
				clientService.removeCache(node);
			}

			service = Domain.SHARED_DOMAIN.getOneService(LoginService.class);
			if (service instanceof ClientService) {
				String node = SecurityInstaller.getEnvironment().localHostName + ":"
						+ SecurityInstaller.getEnvironment().baseSecurityPort;
				ClientService clientService = (ClientService) service;
				clientService.removeCache(node);
			}
		} catch (Exception e) {
			if (LoggerUtil.logger.isLoggable(JeusMessage_Security._14_LEVEL))
				LoggerUtil.logger.log(JeusMessage_Security._14_LEVEL, JeusMessage_Security._14, e);
		}
	}

	@Override
	public void doAddSubject(Subject subject, boolean localAdd) throws ServiceException,
			jeus.security.base.SecurityException {
		// Same steps as the single-argument form; localAdd is not consulted.
		NetworkService.sendMessage(new NetworkMessage((byte) 4, LoginService.getCurrentSubject(),
				new Serializable[] { subject }), false);
		getCache(OP_SUBJECT_TYPE).put(subject.getPrincipal().getName(), subject);
	}

	@Override
	public void doRemoveSubject(Subject subject, boolean localRemove) throws ServiceException,
			jeus.security.base.SecurityException {
		// localRemove is not consulted; behaves like doRemoveSubject(Subject).
		NetworkService.sendMessage(new NetworkMessage((byte) 5, LoginService.getCurrentSubject(),
				new Serializable[] { subject }), false);
		getCache(OP_SUBJECT_TYPE).remove(subject.getPrincipal().getName());

		try {
			Service service = Domain.SHARED_DOMAIN.getOneService(AuthenticationService.class);
			if (service instanceof ClientService) {
				String node = SecurityInstaller.getEnvironment().localHostName + ":"
						+ SecurityInstaller.getEnvironment().baseSecurityPort;
				ClientService clientService = (ClientService) service;
				clientService.removeCache(node);
			}

			service = Domain.SHARED_DOMAIN.getOneService(LoginService.class);
			if (service instanceof ClientService) {
				String node = SecurityInstaller.getEnvironment().localHostName + ":"
						+ SecurityInstaller.getEnvironment().baseSecurityPort;
				ClientService clientService = (ClientService) service;
				clientService.removeCache(node);
			}
		} catch (Exception e) {
			if (LoggerUtil.logger.isLoggable(JeusMessage_Security._14_LEVEL))
				LoggerUtil.logger.log(JeusMessage_Security._14_LEVEL, JeusMessage_Security._14, e);
		}
	}

	@Override
	protected void doRemoveSubject(String name) throws ServiceException, jeus.security.base.SecurityException {
		// Sends the name instead of the subject, then clears the same caches as the Subject
		// overloads.
		NetworkService.sendMessage(new NetworkMessage((byte) 6,
				LoginService.getCurrentSubject(), new Serializable[] { name }), false);
		getCache(OP_SUBJECT_TYPE).remove(name);

		try {
			Service service = Domain.SHARED_DOMAIN.getOneService(AuthenticationService.class);
			if (service instanceof ClientService) {
				String node = SecurityInstaller.getEnvironment().localHostName + ":"
						+ SecurityInstaller.getEnvironment().baseSecurityPort;
				ClientService clientService = (ClientService) service;
				clientService.removeCache(node);
			}

			service = Domain.SHARED_DOMAIN.getOneService(LoginService.class);
			if (service instanceof ClientService) {
				String node = SecurityInstaller.getEnvironment().localHostName + ":"
						+ SecurityInstaller.getEnvironment().baseSecurityPort;
				ClientService clientService = (ClientService) service;
				clientService.removeCache(node);
			}
		} catch (Exception e) {
			if (LoggerUtil.logger.isLoggable(JeusMessage_Security._14_LEVEL))
				LoggerUtil.logger.log(JeusMessage_Security._14_LEVEL, JeusMessage_Security._14, e);
		}
	}

	@Override
	public void doSave() throws ServiceException, jeus.security.base.SecurityException {
		// Sends a request with no arguments and leaves both caches unchanged.
		NetworkService.sendMessage(
				new NetworkMessage((byte) 16, LoginService.getCurrentSubject(), null), false);
	}

	@Override
	public boolean doUserExists(String userName) throws ServiceException, jeus.security.base.SecurityException {
		// A cache hit returns true without contacting the server.
		if (enableClientCache) {
			Subject sub = (Subject) getCache(OP_SUBJECT_TYPE).get(userName);
			if (sub != null)
				return true;
		}

		Subject sub;
		try {
			sub = (Subject) NetworkService.sendMessage(new NetworkMessage((byte) 2,
					LoginService.getCurrentSubject(), new Serializable[] { userName }), false);
		} catch (SubjectNotExistsException e) {
			return false;
		}
		// The fetched subject is cached under the requested name when not null.
		if (sub != null)
			getCache(OP_SUBJECT_TYPE).put(userName, sub);

		return sub != null;
	}

	@Override
	public boolean doGroupExist(String groupName) throws ServiceException, jeus.security.base.SecurityException {
		if (enableClientCache) {
			// Mirrors doUserExists, using the group cache and GroupNotExistsException.
			GroupPrincipalImpl group = (GroupPrincipalImpl) getCache(OP_GROUP_TYPE).get(groupName);
			if (group != null)
				return true;
		}

		GroupPrincipalImpl group;
		try {
			group = (GroupPrincipalImpl) NetworkService.sendMessage(new NetworkMessage(
					(byte) 18, LoginService.getCurrentSubject(),
					new Serializable[] { groupName }), false);
		} catch (GroupNotExistsException e) {
			return false;
		}

		if (group != null)
			getCache(OP_GROUP_TYPE).put(groupName, group);

		return group != null;
	}

	@Override
	public void doAddGroup(Group group) throws jeus.security.base.SecurityException, ServiceException {
		NetworkService.sendMessage(new NetworkMessage((byte) 21,
				LoginService.getCurrentSubject(), NetworkService.getCurrentBroadcastType(),
				new Serializable[] { (GroupPrincipalImpl) group }), false);
		// Cached under group.getName() only after the send succeeds.
		getCache(OP_GROUP_TYPE).put(group.getName(), group);
	}

	@Override
	public void doAddUserToGroup(String groupName, Principal principal) throws jeus.security.base.SecurityException,
			ServiceException {
		// Reads the cache whatever the flag; on a miss the group is fetched from the server before
		// the membership request is sent.
		GroupPrincipalImpl group = (GroupPrincipalImpl) getCache(OP_GROUP_TYPE).get(groupName);
		if (group == null) {
			group = (GroupPrincipalImpl) NetworkService.sendMessage(new NetworkMessage(
					(byte) 18, LoginService.getCurrentSubject(),
					NetworkService.getCurrentBroadcastType(), new Serializable[] { groupName }), false);
		}

		NetworkService.sendMessage(new NetworkMessage((byte) 22,
				LoginService.getCurrentSubject(), NetworkService.getCurrentBroadcastType(), new Serializable[] {
						groupName, (PrincipalImpl) principal }), false);

		// The member is added to the local copy after the server call, and the copy is then stored
		// back under its own name.
		group.addMember(principal);
		getCache(OP_GROUP_TYPE).put(group.getName(), group);
	}

	@Override
	public Group doGetGroup(String groupName) throws ServiceException, jeus.security.base.SecurityException {
		if (enableClientCache) {
			GroupPrincipalImpl group = (GroupPrincipalImpl) getCache(OP_GROUP_TYPE).get(groupName);
			if (group != null)
				return group;
		}

		GroupPrincipalImpl group = (GroupPrincipalImpl) NetworkService.sendMessage(new NetworkMessage(
				(byte) 18, LoginService.getCurrentSubject(),
				NetworkService.getCurrentBroadcastType(), new Serializable[] { groupName }), false);

		// A null reply is not cached, and null is returned to the caller.
		if (group == null)
			return null;

		// Cached under the returned group's own name rather than the requested groupName.
		getCache(OP_GROUP_TYPE).put(group.getName(), group);

		return group;
	}

	@Override
	public Set doGetGroupNames() throws ServiceException, jeus.security.base.SecurityException {
		// Like doGetSubjectNames, this live key set lists only groups seen on this client.
		if (enableClientCache)
			return getCache(OP_GROUP_TYPE).keySet();

		return (Set) NetworkService.sendMessage(
				new NetworkMessage((byte) 20, LoginService.getCurrentSubject(), null), false);
	}

	@Override
	public Group[] doGetGroupList() throws jeus.security.base.SecurityException, ServiceException {
		if (enableClientCache) {
			Hashtable groups = getCache(OP_GROUP_TYPE);
			// The array is sized to the cache, so toArray fills it directly.
			return (GroupPrincipalImpl[]) groups.values().toArray(new GroupPrincipalImpl[groups.size()]);
		}

		return (GroupPrincipalImpl[]) NetworkService.sendMessage(
				new NetworkMessage((byte) 19, LoginService.getCurrentSubject(), null), false);
	}

	@Override
	public boolean doIsMember(String groupName, Principal principal) throws ServiceException,
			jeus.security.base.SecurityException {
		if (enableClientCache) {
			GroupPrincipalImpl group = (GroupPrincipalImpl) getCache(OP_GROUP_TYPE).get(groupName);
			// Membership is decided from the cached copy, which reflects local add and remove
			// calls.
			if (group != null)
				return group.isMember(principal);
		}

		GroupPrincipalImpl group = (GroupPrincipalImpl) NetworkService.sendMessage(new NetworkMessage(
				(byte) 18, LoginService.getCurrentSubject(),
				NetworkService.getCurrentBroadcastType(), new Serializable[] { groupName }), false);

		if (group == null)
			return false;
		getCache(OP_GROUP_TYPE).put(group.getName(), group);
		return group.isMember(principal);
	}

	@Override
	public Enumeration doGetMembersFromGroup(String groupName) throws ServiceException,
			jeus.security.base.SecurityException {
		if (enableClientCache) {
			GroupPrincipalImpl group = (GroupPrincipalImpl) getCache(OP_GROUP_TYPE).get(groupName);
			if (group != null)
				return group.members();
		}

		GroupPrincipalImpl group = (GroupPrincipalImpl) NetworkService.sendMessage(new NetworkMessage(
				(byte) 18, LoginService.getCurrentSubject(),
				NetworkService.getCurrentBroadcastType(), new Serializable[] { groupName }), false);

		if (group == null)
			return new Hashtable().elements();
		getCache(OP_GROUP_TYPE).put(group.getName(), group);
		return group.members();
	}

	@Override
	public void refreshRepositryService() throws ServiceException {

	}

	@Override
	public Object readSubjectsInRepository() throws ServiceException {
		// Always returns null; nothing is read here.
		return null;
	}

	@Override
	public void writeSubjectsToRepository(Object subjects) throws ServiceException {

	}

	@Override
	public void doRemoveGroup(String groupName) throws jeus.security.base.SecurityException, ServiceException {
		// The cache entry is dropped before the server request, so even a failed send leaves the
		// group uncached and the next read goes to the server.
		GroupPrincipalImpl group = (GroupPrincipalImpl) getCache(OP_GROUP_TYPE).get(groupName);
		if (group != null)
			getCache(OP_GROUP_TYPE).remove(groupName);

		NetworkService.sendMessage(new NetworkMessage((byte) 23, LoginService.getCurrentSubject(),
				new Serializable[] { groupName }), false);
	}

	@Override
	public void doRemoveUserFromGroup(String groupName, Principal principal)
			throws jeus.security.base.SecurityException, ServiceException {
		GroupPrincipalImpl group = (GroupPrincipalImpl) getCache(OP_GROUP_TYPE).get(groupName);
		if (group == null) {
			group = (GroupPrincipalImpl) NetworkService.sendMessage(new NetworkMessage(
					(byte) 18, LoginService.getCurrentSubject(),
					new Serializable[] { groupName }), false);
		}

		NetworkService.sendMessage(new NetworkMessage((byte) 24,
				LoginService.getCurrentSubject(), new Serializable[] { groupName, (PrincipalImpl) principal }), false);

		// Removes the member from the local copy after the server call and stores the copy back
		// under groupName.
		group.removeMember(principal);
		getCache(OP_GROUP_TYPE).put(groupName, group);
	}

	/**
	 * The node key is "localHostName:baseSecurityPort"; for example, host "hostA" and port 9736
	 * give "hostA:9736".
	 */
	private Hashtable getCache(int type) {
		String node = SecurityInstaller.getEnvironment().localHostName + ":"
				+ SecurityInstaller.getEnvironment().baseSecurityPort;
		return getCache(node, type);
	}

	private Hashtable getCache(String node, int type) {
		Object hash;

		Hashtable objTable;

		if (type == OP_SUBJECT_TYPE)
			objTable = subjectCache;
		else
			objTable = groupCache;

		hash = objTable.get(node);

		// A node's table is created on first access, so callers never see null and a lookup on a
		// new node starts from an empty table.
		if (hash == null) {
			hash = new Hashtable();
			objTable.put(node, hash);
			return (Hashtable) hash;
		} else
			return (Hashtable) hash;
	}
}
