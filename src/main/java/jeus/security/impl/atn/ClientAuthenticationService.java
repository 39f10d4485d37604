/*
 * Authenticates subjects for a client process by asking the server, and caches each server reply
 * under a node key built from the local host name and the base security port. Untrusted lookups
 * run under a temporary anonymous login that is undone afterward. removeCache lets other services
 * drop all entries for a node at once.
 */
package jeus.security.impl.atn;

import java.io.Serializable;
import java.util.Hashtable;

import javax.management.MBeanInfo;
import javax.management.ObjectName;

import jeus.security.base.ClientService;
import jeus.security.base.NetworkMessage;
import jeus.security.base.ServiceException;
import jeus.security.base.Subject;
import jeus.security.spi.AuthenticationService;
import jeus.security.spi.LoginService;
import jeus.security.spi.NetworkService;
import jeus.security.spi.SecurityInstaller;

/**
 * Implementation class of authentication process for JEUS client process.
 */
@SuppressWarnings("rawtypes")
public class ClientAuthenticationService extends AuthenticationService implements ClientService {
	/**
	 * Maps a node key to a Hashtable from the submitted subject to the subject the server returned
	 * for it.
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

	@Override
	public void removeCache(String node) {
		cache.remove(node);
	}

	@Override
	protected Subject doAuthenticate(Subject subject, boolean trusted) throws ServiceException,
			jeus.security.base.SecurityException {
		if (subject == null)
			throw new ServiceException("Authentication failed: subject is null");

		// Trusted subjects are returned as given, with no cache lookup and no server call.
		if (trusted)
			return subject;

		// A cache hit returns the server's copy stored for the subject.
		Subject cached = (Subject) getCache().get(subject);
		if (cached != null)
			return cached;

		boolean loggedIn = false;
		try {
			// Change subject to anonymous subject
			LoginService.loginAnonymousSubject();
			loggedIn = true;

			// Authenticate the subject in the server side
			Subject sub = (Subject) NetworkService
					.sendMessage(new NetworkMessage((byte) 1, LoginService.getCurrentSubject(),
							new Serializable[] { subject }), false);
			getCache().put(subject, sub);
			return sub;
		} finally {
			// Logout runs only if the anonymous login succeeded, so a failed login is not followed
			// by a logout, while an exception from the send still ends the anonymous session.
			if (loggedIn)
				LoginService.logout();
		}
	}

	private Hashtable getCache() {
		String node = SecurityInstaller.getEnvironment().localHostName + ":"
				+ SecurityInstaller.getEnvironment().baseSecurityPort;
		return getCache(node);
	}

	/**
	 * Creates and stores an empty table on the first use of a node, so callers never get null.
	 */
	private Hashtable getCache(String node) {
		Object hash = cache.get(node);

		if (hash == null) {
			hash = new Hashtable();
			cache.put(node, hash);
			return (Hashtable) hash;
		} else
			return (Hashtable) hash;
	}
}
