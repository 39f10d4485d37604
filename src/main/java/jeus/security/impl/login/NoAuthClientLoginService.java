/*
 * Client login service whose logins only push the subject onto the thread's subject stack, sending
 * no login message and leaving the per-node cache untouched.
 */
package jeus.security.impl.login;

import jeus.security.base.ServiceException;
import jeus.security.base.Subject;

public class NoAuthClientLoginService extends ClientLoginService {

	protected void doCreate() throws ServiceException {
		super.doCreate();
	}

	protected void doDestroy() {
		super.doDestroy();
	}

	protected void doLogin(Subject subject, boolean trusted)throws ServiceException, jeus.security.base.SecurityException {
		super.doForceLogin(subject);
	}

	protected void doLogin(Subject subject, boolean trusted, String node) throws ServiceException, jeus.security.base.SecurityException {
		// The node is ignored, so every node gets the same local push.
		doLogin(subject, trusted);
	}
	
}
