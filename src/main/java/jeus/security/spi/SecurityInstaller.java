package jeus.security.spi;

import jeus.security.base.Environment;
import jeus.security.base.SecurityException;
import jeus.security.base.Service;
import jeus.security.base.ServiceException;
import jeus.util.properties.JeusSecurityProperties;

/**
 * Installs and uninstalls the security system of this VM. {@link #installSecurity(Environment)}
 * picks the installer for the role the environment names (client, or master/slave server), which
 * puts the services into the domains. Until security is installed, and while it is off, the
 * static service APIs let everything pass.
 */
public abstract class SecurityInstaller extends Service {

	/** The installer of client VMs. */
	public static final String CLIENT_INSTALLER_CLASSNAME = "jeus.security.impl.installer.JeusClientSecurityInstaller";

	/** The installer of server (master or slave) VMs. */
	public static final String SERVER_INSTALLER_CLASSNAME = "jeus.security.impl.installer.JeusServerSecurityInstaller";

	/**
	 * The system password used when the property jeus.security.master is not set. Every VM that
	 * talks to another (client and server) must use the same value.
	 */
	private static final String DEFAULT_GLOBAL_PASSWORD = "jeus.security.system";

	private static SecurityInstaller installer;

	private static Environment environment;

	/**
	 * This is volatile because the static service APIs read it without taking the install lock.
	 */
	private static volatile boolean installed = false;

	private static volatile boolean securityOff = false;

	/**
	 * @return true between a successful {@link #installSecurity(Environment)} and
	 *         {@link #uninstallSecurity()}
	 */
	public static boolean isSecurityInstalled() {
		return installed;
	}

	/**
	 * @return true when security is switched off: every check passes.
	 */
	public static boolean isSecurityOff() {
		return securityOff;
	}

	/** Switches security off until it is uninstalled. */
	public static void disableSecurity() {
		securityOff = true;
	}

	/**
	 * @return the environment security is (or is being) installed with; null before that
	 */
	public static Environment getEnvironment() {
		return environment;
	}

	public static void setEnvironment(Environment env) {
		environment = env;
	}

	/**
	 * @return the system password shared by the VMs: the property jeus.security.master, else the
	 *         project default. Never null.
	 */
	public static String getGlobalPassword() {
		// A set but empty property counts as unset, so the result is never null or empty.
		String password = JeusSecurityProperties.MASTER_PASSWORD;
		return (password == null || password.length() == 0) ? DEFAULT_GLOBAL_PASSWORD : password;
	}

	/**
	 * @return the installer in use, or null when security is not installed
	 */
	public static SecurityInstaller getInstaller() {
		return installer;
	}

	/**
	 * Installs security with the given environment. Does nothing when security is installed already.
	 * On a failure what was installed is removed again and the exception is thrown.
	 */
	public static synchronized void installSecurity(Environment env) throws ServiceException, SecurityException {
		if (installed)
			return;
		if (env == null)
			throw new ServiceException("Failed to install security system: no environment");

		// The environment is set first so that code running during installation can already read
		// it.
		environment = env;
		env.startTime = System.currentTimeMillis();
		// Security is off when the environment's switch is false.
		securityOff = !env.securitySwitch;

		String classname = env.client ? CLIENT_INSTALLER_CLASSNAME : SERVER_INSTALLER_CLASSNAME;
		SecurityInstaller inst;
		try {
			inst = (SecurityInstaller) Class.forName(classname).getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			// Nothing was created yet, so the state is reset directly instead of calling
			// uninstallSecurity.
			environment = null;
			securityOff = false;
			throw new ServiceException("Failed to install security system: cannot make the installer " + classname, e);
		}

		try {
			// The installer is published before create(), so getInstaller returns it during
			// creation.
			installer = inst;
			inst.create();
			// the services created below already see security as installed
			installed = true;
			inst.doInstallSecurity(env);
		} catch (ServiceException e) {
			// uninstallSecurity is reentrant under this lock. It undoes the partial installation,
			// and the original exception is then rethrown.
			uninstallSecurity();
			throw e;
		} catch (SecurityException e) {
			uninstallSecurity();
			throw e;
		} catch (RuntimeException e) {
			uninstallSecurity();
			throw e;
		}
	}

	/**
	 * Removes the installed services and clears the state; does nothing when nothing is installed.
	 */
	public static synchronized void uninstallSecurity() {
		// If doUninstallSecurity throws, the finally block still destroys the installer and clears
		// every field, and the exception propagates.
		SecurityInstaller inst = installer;
		if (inst != null) {
			try {
				inst.doUninstallSecurity();
			} finally {
				inst.destroy();
				installer = null;
				installed = false;
				securityOff = false;
				environment = null;
			}
		}
	}

	public Class getType() {
		return SecurityInstaller.class;
	}

	/** Puts the services of the environment's role into the domains and creates them. */
	protected abstract void doInstallSecurity(Environment env) throws ServiceException, SecurityException;

	/** Destroys and removes the services put in by {@link #doInstallSecurity(Environment)}. */
	public abstract void doUninstallSecurity();

	/**
	 * Adds a domain at runtime.
	 *
	 * @return the name of the domain added, or null when the installer does not add domains
	 */
	public abstract String addDomain(String domainName);

	/** Removes a domain at runtime. */
	public abstract void removeDomain(String domainName);
}
