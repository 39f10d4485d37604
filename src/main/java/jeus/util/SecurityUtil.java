/*
 * Reads stored passwords from the security repository and installs or retargets client-side
 * security. Both getPassword variants log in as the code subject only for the repository lookup
 * and log out in finally whether or not it succeeds. They then take a Password from the subject
 * found, and getPlainPassword unwraps it to a String. installClientSecurity and changeServer build
 * their Environment from a node name through getClientEnvironment, and they share the class lock,
 * so installing and retargeting never interleave.
 */
package jeus.util;

import java.util.Iterator;

import jeus.security.base.CredentialFactory;
import jeus.security.base.CredentialFactoryException;
import jeus.security.base.Domain;
import jeus.security.base.Environment;
import jeus.security.base.Service;
import jeus.security.base.ServiceException;
import jeus.security.base.Subject;
import jeus.security.resource.Password;
import jeus.security.spi.AuthenticationRepositoryService;
import jeus.security.spi.LoginService;
import jeus.security.spi.NetworkService;
import jeus.security.spi.SecurityInstaller;
import jeus.security.util.LoggerUtil;
import jeus.util.message.JeusMessage_Security;

public class SecurityUtil {
	public static Password getPassword(String subjName) throws ServiceException, jeus.security.base.SecurityException {
		Subject subj = null;
		try {
			LoginService.loginCodeSubject();
			subj = AuthenticationRepositoryService.getSubject(subjName);
		} finally {
			LoginService.logout();
		}
		// A missing subject, or one with no credential factory, falls through to the unchecked
		// JeusRuntimeException below. Only the first factory is consulted.
		if (subj != null) {
			Iterator credFactories = subj.getCredentialFactories().iterator();
			if (credFactories.hasNext()) {
				CredentialFactory factory = (CredentialFactory) credFactories.next();
				try {
					return (Password) factory.getCredential();
				} catch (CredentialFactoryException e) {
					// The factory's checked failure is rewrapped so callers see only the declared
					// exception types.
					throw new jeus.security.base.SecurityException("Exception", e);
				}
			}
		}
		throw new JeusRuntimeException("The password corresponding to the name " + subjName + " cannot be found");
	}

	public static Password getPassword(Subject subj) throws ServiceException, jeus.security.base.SecurityException {
		try {
			LoginService.loginCodeSubject();
			// The parameter is overwritten with the repository copy, so when the lookup finds
			// nothing the error message shows null instead of the subject passed in.
			subj = AuthenticationRepositoryService.getSubject(subj);
		} finally {
			LoginService.logout();
		}
		if (subj != null) {
			Iterator credFactories = subj.getPrivateCredentials(Password.class).iterator();
			if (credFactories.hasNext()) {
				return (Password) credFactories.next();
			}
		}
		throw new JeusRuntimeException("The password corresponding to the subject " + subj + " cannot be found");
	}

	public synchronized static void installClientSecurity(String nodeName) {
		try {
			if (!SecurityInstaller.isSecurityInstalled())
				SecurityInstaller.installSecurity(getClientEnvironment(nodeName));
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new JeusRuntimeException(ex);
		}
	}

	public synchronized static void changeServer(String nodeName) {
		try {
			// Only an already installed client environment is retargeted. On a server, or before
			// installClientSecurity has run, this does nothing.
			if (SecurityInstaller.isSecurityInstalled() && SecurityInstaller.getEnvironment().client) {
				SecurityInstaller.setEnvironment(getClientEnvironment(nodeName));
				Service s = Domain.getCurrentDomain().getOneService(NetworkService.class);
				// Destroying and recreating the network service makes it pick up the environment
				// just set.
				s.destroy();
				s.create();
				if (LoggerUtil.logger.isLoggable(JeusMessage_Security._79_LEVEL)) {
					LoggerUtil.logger.log(JeusMessage_Security._79_LEVEL, JeusMessage_Security._79, new Object[] { nodeName });
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new JeusRuntimeException(ex);
		}
	}

	private static Environment getClientEnvironment(String nodeName) {
		String node;
		int port;

		String realnode = nodeName;
		// A name without a colon is taken as a virtual name and resolved through VirtualDNS, whose
		// result may itself carry a port.
		if (realnode.lastIndexOf(":") < 0) {
			realnode = VirtualDNS.getRealNodeName(nodeName);
		}

		// The name is split at the last colon. "hostA:9736" gives node "hostA" and port 9736,
		// while a bare "hostA" falls back to JeusPort.JeusBase. A non-numeric port makes parseInt
		// throw, and both callers wrap that in JeusRuntimeException.
		int idx = realnode.lastIndexOf(":");
		if (idx == -1) {
			node = realnode;
			port = JeusPort.JeusBase;
		} else {
			node = realnode.substring(0, idx);
			port = Integer.parseInt(realnode.substring(idx + 1));
		}

		Environment env = Environment.getBasicLocalAuthClientConfiguration();
		env.hostNames[0] = node;

		// A port of zero or less leaves the remote port list of the basic client configuration
		// unchanged.
		if (port > 0) {
			env.remoteBaseSecurityPorts = new int[] { port };
		}

		return env;
	}

	public static void uninstallSecurity() {
		SecurityInstaller.uninstallSecurity();
	}

	public static String getPlainPassword(String subjName) throws ServiceException, jeus.security.base.SecurityException {
		return getPassword(subjName).getPlainPassword();
	}

	public static String getPlainPassword(Subject subj) throws ServiceException, jeus.security.base.SecurityException {
		return getPassword(subj).getPlainPassword();
	}
}
