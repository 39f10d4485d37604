package jeus.security.resource;

import jeus.security.spi.LoginService;
import jeus.security.spi.SecurityRuntimeException;

/**
 * Intercepts System.exit() calls and throws SecurityException when the
 * calling code subject is not allowed to terminate the container.
 */
public class ExitCatchingSecurityManager extends SecurityManager {

	/**
	 * Runs the normal exit check first, then lets the exit go ahead only when the calling code
	 * subject passes the check.
	 */
	public void checkExit(int status) {
		super.checkExit(status);

		try {
			LoginService.checkCodeSubject();
		} catch (SecurityRuntimeException ex) {
			throw new SecurityException("Abnormal System.exit() detected");
		}
	}
}
