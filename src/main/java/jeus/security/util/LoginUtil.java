/*
 * Wraps LoginService login, logout and permission calls so that callers get unchecked exceptions
 * instead of checked ones. Each method except loginTest first asks SecurityInstaller.isSecurityOff
 * and, if so, returns at once without touching LoginService. Where a code subject is needed, the
 * one for the environment's defaultDomainName is used when an environment exists, otherwise the
 * no-argument Domain.getCodeSubject().
 */
package jeus.security.util;

import java.security.Permission;

import jeus.security.base.Domain;
import jeus.security.base.ServiceException;
import jeus.security.base.Subject;
import jeus.security.spi.AuthenticationRepositoryService;
import jeus.security.spi.LoginService;
import jeus.security.spi.SecurityInstaller;
import jeus.security.spi.SecurityRuntimeException;
import jeus.util.JeusRuntimeException;
import jeus.util.message.JeusMessage_Security;

/**
 * This class provides utility methods related to login
 * 
 */
public class LoginUtil {
	public static void loginTest() {
	}

	/**
	 * Checks the permission.
	 * 
	 * @param permission
	 *            permission to be checked
	 */
	public static void checkPermissionWithCodeSubject(Permission permission) {
		if (SecurityInstaller.isSecurityOff())
			return;
		try {
			// The permission is checked before the code subject is logged in, so a failed check
			// leaves no code subject logged in; a throwable from either step is wrapped with
			// message _49.
			LoginService.checkPermission("default", permission);
			if (SecurityInstaller.getEnvironment() == null)
				LoginService.loginCodeSubject(Domain.getCodeSubject());
			else
				LoginService.loginCodeSubject(Domain.getCodeSubject(SecurityInstaller.getEnvironment().defaultDomainName));
		} catch (Throwable e) {
			throw new SecurityRuntimeException(JeusMessage_Security._49, e);
		}
	}

	/**
	 * Checks the permission.
	 * 
	 * @param permission
	 *            permission to be checked
	 */
	public static void checkPermissionWithRuntimeException(Permission permission) {
		if (SecurityInstaller.isSecurityOff())
			return;
		try {
			LoginService.checkPermission("default", permission);
		} catch (Throwable t) {
			// Any throwable, checked or not, comes out as SecurityRuntimeException with no message
			// key.
			throw new SecurityRuntimeException(t);
		}
	}

	/**
	 * login code subject
	 */
	public static void loginCodeSubjectWithRuntimeException() {
		if (SecurityInstaller.isSecurityOff())
			return;
		try {
			if (SecurityInstaller.getEnvironment() == null)
				LoginService.loginCodeSubject(Domain.getCodeSubject());
			else
				LoginService.loginCodeSubject(Domain.getCodeSubject(SecurityInstaller.getEnvironment().defaultDomainName));
		} catch (Throwable e) {
			// This wrapper alone prints the stack trace before wrapping the error in
			// JeusRuntimeException.
			e.printStackTrace();
			throw new JeusRuntimeException(e);
		}
	}

	public static void loginAnonymousWithRuntimeException() {
		if (SecurityInstaller.isSecurityOff())
			return;
		try {
			if (SecurityInstaller.getEnvironment() == null)
				LoginService.loginCodeSubject(Domain.getCodeSubject());
			else
				LoginService.loginAnonymousSubject(Domain.getAnonymousSubject(SecurityInstaller.getEnvironment().defaultDomainName));
		} catch (jeus.security.base.SecurityException e) {
			// Security failures keep their own unchecked type, SecurityRuntimeException; every
			// other throwable becomes JeusRuntimeException.
			throw new SecurityRuntimeException(e);
		} catch (Throwable e) {
			throw new JeusRuntimeException(e);
		}
	}

	public static void logoutWithRuntimeException() {
		if (SecurityInstaller.isSecurityOff())
			return;
		try {
			LoginService.logout();
		} catch (Throwable e) {
			throw new JeusRuntimeException(e);
		}
	}

	/**
	 * logins the user subject
	 * 
	 * @param userSubject
	 *            userSubject to be logined
	 */
	public static void loginWithRuntimeException(Subject userSubject) {
		if (SecurityInstaller.isSecurityOff())
			return;
		try {
			LoginService.login(userSubject);
		} catch (jeus.security.base.SecurityException e) {
			// As in the anonymous login, only jeus.security.base.SecurityException maps to
			// SecurityRuntimeException.
			throw new SecurityRuntimeException(e);
		} catch (Throwable e) {
			throw new JeusRuntimeException(e);
		}
	}

	public static boolean verify(PasswordVerifier passwordVerifier) throws ServiceException,
			jeus.security.base.SecurityException {
		// With security off, any password is accepted without reading the repository.
		if (SecurityInstaller.isSecurityOff())
			return true;
		String username = passwordVerifier.getUsername();
		// The code subject of the default domain is logged in, with false as the second argument,
		// so that the repository lookup below runs under it.
		LoginService.login(Domain.getCodeSubject(SecurityInstaller.getEnvironment().defaultDomainName), false);
		Subject subject;
		try {
			subject = AuthenticationRepositoryService.getSubject(username);
		} finally {
			// The code subject is logged out even if getSubject throws.
			LoginService.logout();
		}

		// The stored plain password is handed to the verifier, which alone decides the result.
		String password = subject.getPasswordObject().getPlainPassword();
		return passwordVerifier.verify(password);
	}

	/**
	 * Logout all login subjects
	 */
	public static void logoutAll() throws ServiceException, jeus.security.base.SecurityException {
		if (SecurityInstaller.isSecurityOff())
			return;
		while (true) {
			// Logout is called again and again until it returns null, so every login on this
			// context is undone, not just the latest.
			if (LoginService.logout() == null)
				break;
		}
	}

	public static Subject getLatestUserSubjectWithRuntimeException() {
		// With security off there is no subject to report, so null is returned.
		if (SecurityInstaller.isSecurityOff())
			return null;
		try {
			return LoginService.getLatestUserSubject();
		} catch (Exception e) {
			// Checked exceptions are wrapped in a plain RuntimeException, not in the
			// security-specific types used above.
			throw new RuntimeException(e);
		}
	}
}
