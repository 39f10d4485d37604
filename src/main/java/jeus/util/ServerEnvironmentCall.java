/*
 * Supplies the server-side bodies of the environment hooks: permission and code-subject checks,
 * login and logout, subject creation, and lookups of ports, host names, configuration paths, I/O
 * creators and the SSL context, each handed to JEUS security, property and naming classes. A
 * static initializer registers a shutdown hook that destroys all active endpoints and then, when
 * the category is nonzero, resets the JEUS log manager. createSubject and authorize work as a
 * pair: the subject made by one is cast back and logged in by the other, then logged out whatever
 * the outcome.
 */
package jeus.util;

import java.security.Permission;
import java.security.Provider;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.LogManager;

import javax.jms.JMSException;
import javax.net.ssl.SSLContext;

import jeus.deploy.archivist.FileArchive;
import jeus.io.helper.IOComponentCreator;
import jeus.io.helper.JeusIOComponentCreator;
import jeus.net.Endpoint;
import jeus.net.JeusSSLConfiguration;
import jeus.security.base.ServiceException;
import jeus.security.base.Subject;
import jeus.security.resource.Password;
import jeus.security.spi.LoginService;
import jeus.security.util.EncryptionUtil;
import jeus.security.util.LoginUtil;
import jeus.util.logging.JeusLogManager;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_Manager1;
import jeus.util.properties.JeusManagerProperties;
import jeus.util.properties.JeusManagerPropertyValues;
import jeus.util.properties.JeusNetPropertyValues;
import jeus.util.properties.JeusPropertyValues;
import jeus.util.properties.JeusSecurityProperties;

public class ServerEnvironmentCall extends EnvironmentCall {
	/**
	 * Set by the first run of the shutdown hook; a later run skips the endpoint teardown.
	 */
	private static boolean isRunCalled = false;
	protected static JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus");

	static {
		// The shutdown work runs on its own thread registered with the runtime, so it executes
		// when the JVM begins shutting down.
		Thread t = new Thread() {
			public void run() {
				if (JeusPropertyValues.JEUS_CATEGORY != 0) {
		            if (logger.isLoggable(JeusMessage_Manager1._565_LEVEL)) {
		                logger.log(JeusMessage_Manager1._565_LEVEL, JeusMessage_Manager1._565);
		            }
		        }
		        try {
		           if (isRunCalled == false) {
		              isRunCalled = true;
		              // The switch has only a default branch, so every category destroys all
		              // active endpoints.
		              switch(JeusPropertyValues.JEUS_CATEGORY) {
		              default:
		            	  Endpoint.destroyAllActiveEndpoints();
		            	  if (JeusPropertyValues.JEUS_CATEGORY != 0) {
		            		  if (logger.isLoggable(JeusMessage_Manager1._566_LEVEL)) {
		            			  logger.log(JeusMessage_Manager1._566_LEVEL, JeusMessage_Manager1._566);
		            	         }
		            	  }
		           }
		           }
		        } catch (Throwable ex) {
		            // A failure during teardown is printed and swallowed so the finally block
		            // still resets logging.
		            ex.printStackTrace();
		        } finally {
		            if (JeusPropertyValues.JEUS_CATEGORY != 0) {
		                // Reset is enabled first, and jeusReset is called only when the active
		                // manager is a JeusLogManager.
		                JeusLogManager.enableReset();
		                LogManager logManager = JeusLogManager.getLogManager();
		                if (logManager instanceof JeusLogManager) {
		                    ((JeusLogManager) logManager).jeusReset();
		                }
		            }
		        }

			}
		};

		t.setName("JEUS_SHUTDOWN_THREAD");
		Runtime.getRuntime().addShutdownHook(t);
	}

	protected void checkPermissionInternal(Permission p) throws Exception {
		LoginService.checkPermission(p);
	}

	public Object createSubject(String username, String password) throws JMSException {
		try {
			// A null username yields an anonymous subject; any failure is rethrown as a
			// JMSException whose message carries the cause's text.
			return username == null ? Subject.makeAnonymousSubject() : Subject.makeSubject(username, password);
		} catch (Throwable e) {
			throw new JMSException("failed to create subject " + e);
		}
	}

	public void authorize(Object s, Permission p) throws JMSException {
		try {
			// s must be a Subject, such as one from createSubject, or the cast fails and is
			// reported as a JMSException; it is logged in before the permission check so the check
			// runs while it is logged in.
			LoginService.login((Subject) s);
			LoginService.checkPermission(p);
		} catch (Throwable e) {
			throw new JMSException("failed to acquire permission by " + e);
		} finally {
			// Logout always runs, and its own failure is ignored so it cannot hide the original
			// error.
			try {
				LoginService.logout();
			} catch (Exception e) {
			}
		}
	}

	protected void checkCodeSubjectInternal() {
		LoginService.checkCodeSubject();
	}

	protected void logoutWithRuntimeExceptionInternal() {
		LoginUtil.logoutWithRuntimeException();
	}

	protected FileArchive getConfigArchiveInternal() {
		return JeusManagerPropertyValues.getConfigArchive();
	}

	protected Object[] getUserPasswordsInternal() {
		Subject us = LoginUtil.getLatestUserSubjectWithRuntimeException();
		String username = null;
		String passwords[] = null;

		// With no current user subject or no principal, both array slots stay null.
		if (us != null && us.getPrincipal() != null) {
			username = us.getPrincipal().getName();
			Set<Password> set = us.getCredentials(Password.class);
			// Passwords are copied in the set's iteration order; an empty credential set gives an
			// empty array.
			passwords = new String[set.size()];

			Iterator<Password> itr = set.iterator();
			int i = 0;
			while (itr.hasNext()) {
				Password p = itr.next();
				passwords[i++] = p.getPassword();
			}
		}

		// Slot 0 is the user name, slot 1 the String[] of passwords.
		return new Object[] { username, passwords };
	}

	protected String getEnvNameInternal() {
		return ExecutionContext.getExecutionContext().getAppName();
	}

	protected void loginCodeSubjectInternal() throws ServiceException, jeus.security.base.SecurityException {
		LoginUtil.loginCodeSubjectWithRuntimeException();
	}

	protected Object createJMSConsoleInternal(Object defaultReturn) {
		try {
			// The console class is loaded by name through this class's loader and built with its
			// no-arg constructor; any failure is printed and defaultReturn is returned instead.
			Class consoleclass = getClass().getClassLoader().loadClass("jeus.util.console.JMSConsole");
			return (Object) consoleclass.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defaultReturn;
	}

	protected int getJeusBasePortInternal() {
		return JeusPort.JeusBase;
	}

	protected int getSecuritySSLPortInternal() {
		return JeusPort.Security_SSL;
	}

	protected String getSecurityIDInternal() {
		return JeusPort.Security_ID;
	}

	protected String getLocalFullHostNameInternal() {
		return JeusNetPropertyValues.LOCAL_FULL_HOSTNAME;
	}

	protected String getLocalHostNameInternal() {
		return JeusNetPropertyValues.LOCAL_HOSTNAME;
	}

	protected String getLocalVirtualNameInternal() {
		return VirtualDNS.LOCAL_VIRTUALNAME;
	}

	protected String getRealNodeNameInternal(String targetNodeName) {
		return VirtualDNS.getRealNodeName(targetNodeName);
	}

	protected IOComponentCreator getSecurityIOComponentInternal(String siloName, int expectedConnectionNumber, boolean nioEnabled) {
		// With NIO the shared default creator is returned; otherwise a blocking creator named
		// after the silo, e.g. silo "sec" gives "IO-sec", is created with
		// expectedConnectionNumber.
		if (nioEnabled) {
			return JeusIOComponentCreator.DEFAULT_CREATOR;
		} else {
			return JeusIOComponentCreator.createBlockingCreator("IO-" + siloName, expectedConnectionNumber);
		}
	}

	protected SSLContext getSecuritySSLContextInternal(boolean domainSSLEnabled) {
		// Without domain SSL the result is null.
		if (domainSSLEnabled)
			return JeusSSLConfiguration.sslContext;

		return null;
	}

	protected String getJeusConfigHomeInternal() {
		return JeusManagerProperties.JEUS_CONFIG_HOME;
	}

	protected void initEncryptionUtilInternal(Class providerClass) throws IllegalAccessException, InstantiationException {
		// The key directory is SECRET_KEY_PATH when set, otherwise the config home, the local
		// virtual name and "security" joined with the platform separator; a given provider class
		// is instantiated with its no-arg constructor and must be a Provider.
		if (providerClass != null) {
			if (JeusSecurityProperties.SECRET_KEY_PATH == null)
				EncryptionUtil.init(JeusPropertyValues.JEUS_CONFIG_HOME + JeusPropertyValues.fs + VirtualDNS.LOCAL_VIRTUALNAME + JeusPropertyValues.fs + "security", (Provider) providerClass.newInstance());
			else
				EncryptionUtil.init(JeusSecurityProperties.SECRET_KEY_PATH, (Provider) providerClass.newInstance());
		} else {
			if (JeusSecurityProperties.SECRET_KEY_PATH == null)
				EncryptionUtil.init(JeusPropertyValues.JEUS_CONFIG_HOME + JeusPropertyValues.fs + VirtualDNS.LOCAL_VIRTUALNAME + JeusPropertyValues.fs + "security");
			else
				EncryptionUtil.init(JeusSecurityProperties.SECRET_KEY_PATH);
		}
	}

	protected Object[] getSecurityNodeAndPortInternal(String nodeOrAddr) {
		String nodeOrAddress = nodeOrAddr;
		// Only a name without a colon is resolved through VirtualDNS, since a colon marks an
		// explicit host and port.
		if (nodeOrAddress.lastIndexOf(":") < 0)
			nodeOrAddress = VirtualDNS.getRealNodeName(nodeOrAddr);

		String node;
		int port;
		// Splitting at the last colon, "hostA:9736" gives node "hostA" and port 9736; a resolved
		// name still lacking a colon gets the base JEUS port, and a non-numeric port makes
		// parseInt throw NumberFormatException.
		int idx = nodeOrAddress.lastIndexOf(":");
		if (idx == -1) {
			node = nodeOrAddress;
			port = JeusPort.JeusBase;
		} else {
			node = nodeOrAddress.substring(0, idx);
			port = Integer.parseInt(nodeOrAddress.substring(idx + 1));
		}

		return new Object[] { node, new Integer(port) };
	}
}
