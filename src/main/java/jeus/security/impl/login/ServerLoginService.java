package jeus.security.impl.login;

import java.security.Permission;

import jeus.security.base.Domain;
import jeus.security.base.ServiceException;
import jeus.security.base.Subject;
import jeus.security.spi.AuthenticationService;
import jeus.security.spi.AuthorizationService;

/**
 * LoginService implementation class for server VM. It keeps the thread's subject stack as the
 * client service does, but authenticates and authorizes locally: a login pushes the subject the
 * AuthenticationService returns, a permission check asks the AuthorizationService.
 */
public class ServerLoginService extends ClientLoginService {

	/** Authenticates the subject unless trusted, then pushes it on the thread's stack. */
	protected void doLogin(Subject subject, boolean trusted) throws ServiceException, jeus.security.base.SecurityException {
		// A null result means no new subject was made, and the given subject is pushed as it is.
		Subject authenticated = AuthenticationService.authenticate(subject, trusted);
		doForceLogin(authenticated != null ? authenticated : subject);
	}

	/** A server authenticates locally whatever node is named. */
	protected void doLogin(Subject subject, boolean trusted, String node) throws ServiceException, jeus.security.base.SecurityException {
		// The node is ignored.
		doLogin(subject, trusted);
	}

	/** Checks the permission for the current subject, the anonymous one when nobody is logged in. */
	protected void doCheckPermission(String contextId, Permission permission) throws ServiceException, jeus.security.base.SecurityException {
		// With nobody logged in on this thread, the check is made for the anonymous subject of the
		// domain, never skipped.
		Subject subject = doGetCurrentSubject();
		if (subject == null)
			subject = Domain.getAnonymousSubject();
		AuthorizationService.authorize(contextId, permission, subject);
	}

	/**
	 * Does nothing on a server.
	 */
	public void removeCache(String node) {
	}
}
