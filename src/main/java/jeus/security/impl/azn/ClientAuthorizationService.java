package jeus.security.impl.azn;

import java.io.Serializable;
import java.security.Permission;
import java.util.Arrays;
import java.util.Hashtable;

import javax.management.MBeanInfo;
import javax.management.ObjectName;

import jeus.security.base.ClientService;
import jeus.security.base.NetworkMessage;
import jeus.security.base.ServiceException;
import jeus.security.base.Subject;
import jeus.security.spi.AuthorizationService;
import jeus.security.spi.LoginService;
import jeus.security.spi.NetworkService;
import jeus.security.spi.SecurityInstaller;

/**
 * <code>ClientAuthorizationService</code> provides <code>Principal</code> based authorization
 * check capability.
 *
 * @see jeus.security.spi.AuthorizationService
 */
public class ClientAuthorizationService extends AuthorizationService implements ClientService {

	/**
	 * Per-node caches of authorization results, keyed by "localHostName:baseSecurityPort"; each
	 * value is a Hashtable from a list-based check key to the object id.
	 */
	Hashtable cache = new Hashtable();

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
	}

	@Override
	protected void doDestroy() {
	}

	@Override
	public void doRegisterMBean(ObjectName parent) {
	}

	/**
	 * Drops every cached result for the given node, so the next check for that node goes to the
	 * server again.
	 */
	@Override
	public void removeCache(String node) {
		cache.remove(node);
	}

	/**
	 * A key is found in the cache only after a server round trip for it returned without throwing,
	 * so a failed check is never cached and is retried on each call.
	 */
	@Override
	protected void doAuthorize(String objid, Permission permission, Subject subject) throws ServiceException, jeus.security.base.SecurityException {

		// 1. first try to find from cache.
		Object key = Arrays.asList(objid, permission.getClass().getName(), permission.getName(),
				permission.getActions(), subject.getPrincipal().getName());
		if(getCache().get(key) != null) {
			// just return. do not need to check by server
			return;
		}

		// 2. if not in cache, make connection.
		NetworkMessage msg = new NetworkMessage((byte) 7,
				LoginService.getCurrentSubject(), new Serializable[] { objid, permission, subject });
		// Any exception thrown here leaves the cache untouched and propagates to the caller.
		NetworkService.sendMessage(msg, false);
		// 3. put to cache
		getCache().put(key, objid);
	}

	private Hashtable getCache() {
	    String node = SecurityInstaller.getEnvironment().localHostName + ":" + SecurityInstaller.getEnvironment().baseSecurityPort;
		return getCache(node);
	}

	/**
	 * Creates the node's table on first use, so callers never receive null.
	 */
	private Hashtable getCache(String node) {
		Object hash = cache.get(node);
		if (hash == null) {
			hash = new Hashtable();
			cache.put(node, hash);
			return (Hashtable) hash;
		} else {
			return (Hashtable) hash;
		}
	}
}
