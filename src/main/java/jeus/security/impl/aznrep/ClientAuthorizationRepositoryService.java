/*
 * Manages authorization policies on a client by forwarding each add, remove, fetch and save
 * request to a server through NetworkService, while keeping a local copy of the policies it
 * handles. That copy is a per-node Hashtable inside the outer cache, keyed by the local host name
 * and base security port from the installer environment, and a policy is stored once under each
 * resource policy id it covers. Whether reads consult the copy depends on enableClientCache, which
 * doCreate reads from the environment, so doCreate must run before lookups can use it. Removing a
 * policy also drops the authorization service's node cache when that service is a ClientService.
 */
package jeus.security.impl.aznrep;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import javax.management.MBeanInfo;
import javax.management.ObjectName;

import jeus.security.base.ClientService;
import jeus.security.base.Domain;
import jeus.security.base.NetworkMessage;
import jeus.security.base.Policy;
import jeus.security.base.Service;
import jeus.security.base.ServiceException;
import jeus.security.spi.AuthorizationRepositoryService;
import jeus.security.spi.AuthorizationService;
import jeus.security.spi.LoginService;
import jeus.security.spi.NetworkService;
import jeus.security.spi.SecurityInstaller;
import jeus.security.util.LoggerUtil;
import jeus.util.message.JeusMessage_Security;

/**
 * The <code>ClientAuthorizationRepositoryService</code> class provides interface for managing policies
 * by sending network messages to the remote server.
 *
 * @see jeus.security.spi.AuthorizationRepositoryService
 */
public class ClientAuthorizationRepositoryService extends AuthorizationRepositoryService implements ClientService {

	/**
	 * Outer map from a "host:port" node key to that node's Hashtable of policy id to Policy;
	 * removeCache drops a whole node entry, and getCache(String) recreates it empty on the next
	 * access.
	 */
	Hashtable cache = new Hashtable();
	/**
	 * Static, so the value set by the most recent doCreate of any instance applies to every
	 * instance; until doCreate runs it is false and reads go to the server.
	 */
	private static boolean enableClientCache;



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
		enableClientCache = SecurityInstaller.getEnvironment().isEnableClientAznCache();
	}

	@Override
	protected void doDestroy() {
	}

	@Override
	public void doRegisterMBean(ObjectName parent) {
	}

	@Override
	public void removeCache(String node) {
		cache.remove(node);
	}

	/**
	 * The cache is read only when client caching is enabled, but a fetched policy is always
	 * stored when it is not null.
	 */
	@Override
	protected Policy doGetPolicy(String objid) throws ServiceException, jeus.security.base.SecurityException {
		if(enableClientCache) {
			Policy policy = (Policy) getCache().get(objid);
			if(policy != null) {
				return policy;
			}
		}
		NetworkMessage msg = new NetworkMessage((byte) 8,
				LoginService.getCurrentSubject(), new Serializable[] { objid });
		// Reached on a cache miss or with caching off; a null reply is returned to the caller as
		// is and is not cached.
		Policy policy = (Policy) NetworkService.sendMessage(msg, false);
		if(policy != null) {
			getCache().put(objid, policy);
		}
		return policy;
	}

	@Override
	protected Set doGetPolicyIds() throws ServiceException, jeus.security.base.SecurityException {
		if(enableClientCache) {
			// With caching on, the ids come only from the local node cache, so ids this client
			// never fetched or added are absent; the result is the Hashtable's key view, which
			// stays backed by the cache.
			return getCache().keySet();
		}
		else {
			NetworkMessage msg = new NetworkMessage((byte) 9,
					LoginService.getCurrentSubject(), null);
			return (Set) NetworkService.sendMessage(msg, false);
		}
	}

	@Override
	protected Policy[] doGetPoliciesAsArray() throws ServiceException, jeus.security.base.SecurityException {
		// Built from the local node cache whatever enableClientCache says; a policy stored under
		// several ids appears once per id, so the array can hold the same Policy more than once.
		return (Policy[]) getCache().values().toArray(new Policy[] {});
	}

	@Override
	protected void doAddPolicy(Policy policy, boolean isloaded) throws ServiceException, jeus.security.base.SecurityException {
		NetworkMessage msg = new NetworkMessage((byte) 10,
				LoginService.getCurrentSubject(), new Serializable[] { policy });

		// The server call comes first, so if it throws, the local cache is left unchanged.
		NetworkService.sendMessage(msg, false);

		// A policy with ids "a" and "b" becomes two entries that point to the same Policy object.
		Set ids = policy.getResourcePolicyIds();
		Iterator it = ids.iterator();
		while( it.hasNext() ) {
			String objid = (String) it.next();
			getCache().put(objid, policy);
		}
	}

	@Override
	protected void doRemovePolicy(Policy policy, boolean isloaded) throws ServiceException, jeus.security.base.SecurityException {
		NetworkMessage msg = new NetworkMessage((byte) 11,
				LoginService.getCurrentSubject(), new Serializable[] { policy });

		NetworkService.sendMessage(msg, false);

		Set ids = policy.getResourcePolicyIds();
		Iterator it = ids.iterator();
		while( it.hasNext() ) {
			String objid = (String) it.next();
			getCache().remove(objid);
		}


		// Authorization results cached by the client authorization service may depend on the
		// removed policy, so that service's node cache is dropped as well; any failure here is
		// only logged and does not undo the server-side removal.
		try {
			// clear AP cache also
			Service ap = Domain.SHARED_DOMAIN.getOneService(AuthorizationService.class);
			if(ap instanceof ClientService) {
			    // Must match the key format built in getCache(), or removeCache would not find the
			    // entry.
			    String node = SecurityInstaller.getEnvironment().localHostName + ":" + SecurityInstaller.getEnvironment().baseSecurityPort;
				ClientService clientService = (ClientService) ap;
				clientService.removeCache(node);
			}
		} catch (Exception e) {
		    if (LoggerUtil.logger.isLoggable(JeusMessage_Security._14_LEVEL)) {
                LoggerUtil.logger.log(JeusMessage_Security._14_LEVEL, JeusMessage_Security._14, e);
            }
		}
	}

	@Override
	protected void doRemovePolicy(String id, boolean isloaded) throws ServiceException, jeus.security.base.SecurityException {
		NetworkMessage msg = new NetworkMessage((byte) 12,
				LoginService.getCurrentSubject(), new Serializable[] { id });

		NetworkService.sendMessage(msg, false);

		// Only the entry for this id is removed; other ids of the same policy keep their cached
		// entries.
		getCache().remove(id);

		try {
			// clear AP cache also
			Service ap = Domain.SHARED_DOMAIN.getOneService(AuthorizationService.class);
			if(ap instanceof ClientService) {

			    String node = SecurityInstaller.getEnvironment().localHostName + ":" + SecurityInstaller.getEnvironment().baseSecurityPort;
                ClientService clientService = (ClientService) ap;
				clientService.removeCache(node);
			}
		} catch (Exception e) {
		    if (LoggerUtil.logger.isLoggable(JeusMessage_Security._14_LEVEL)) {
                LoggerUtil.logger.log(JeusMessage_Security._14_LEVEL, JeusMessage_Security._14, e);
            }
		}
	}

	@Override
	protected void doSave() throws ServiceException, jeus.security.base.SecurityException {
		// The message carries no arguments, and the local cache is not touched.
		NetworkMessage msg = new NetworkMessage((byte) 17,
				LoginService.getCurrentSubject(), null);

		NetworkService.sendMessage(msg, false);
	}

	private Hashtable getCache() {
	    // Rebuilt from the current environment on each call; for example, host "h1" and port 9736
	    // give the key "h1:9736".
	    String node = SecurityInstaller.getEnvironment().localHostName + ":" + SecurityInstaller.getEnvironment().baseSecurityPort;
		return getCache(node);
	}

	private Hashtable getCache(String node) {
		Object hash = cache.get(node);
		// Creates and registers an empty Hashtable the first time a node is used, so callers never
		// receive null.
		if (hash == null) {
			hash = new Hashtable();
			cache.put(node, hash);
			return (Hashtable) hash;
		} else {
			return (Hashtable) hash;
		}
	}
	/**
	 * <br><br><FONT color="red"><B>DO NOT CALL THIS METHOD</B></FONT>
	 */
	@Override
	public void writePoliciesToRepository(Object repository) throws ServiceException {
	}

	/**
	 * <br><br><FONT color="red"><B>DO NOT CALL THIS METHOD</B></FONT>
	 */
	@Override
	public Object readPoliciesInRepository() throws ServiceException {
	  return null;
	}

	/**
	 * <br><br><FONT color="red"><B>DO NOT CALL THIS METHOD</B></FONT>
	 */
	@Override
	protected void refreshRepositryService() throws ServiceException {
	}
}
