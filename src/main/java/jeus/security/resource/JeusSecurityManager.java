/*
 * Acts as a JVM security manager that forwards each check to an optional inner SecurityManager
 * fixed at construction and adds two behaviours of its own. checkExit, when there is no inner
 * manager, also requires LoginService.checkCodeSubject to succeed. The connect, listen and accept
 * checks print the host and port to standard output, plus a stack trace, when the matching
 * JeusNetProperties flags are on. getSecurityContext and getThreadGroup fall back to the base
 * class instead of returning nothing.
 */
package jeus.security.resource;

import java.io.FileDescriptor;
import java.net.InetAddress;
import java.security.Permission;

import jeus.security.spi.LoginService;
import jeus.security.spi.SecurityRuntimeException;
import jeus.util.properties.JeusNetProperties;

/**
 * Delegates the checks of java.lang.SecurityManager to a wrapped security
 * manager. Without a wrapped security manager most checks pass.
 */
public class JeusSecurityManager extends SecurityManager {
	/**
	 * There is no setter, so the delegation mode chosen by the constructor stays in force for the
	 * life of the object.
	 */
	private SecurityManager securityManager;

	public JeusSecurityManager(SecurityManager security) {
		securityManager = security;
	}

	public SecurityManager getSecurityManager() {
		return securityManager;
	}
	public JeusSecurityManager() {
	}

	/**
	 * Unlike the check methods, this falls back to the base class when no inner manager is set, so
	 * callers still receive a context object.
	 */
	public Object getSecurityContext() {
		if (securityManager == null)
			return super.getSecurityContext();
		else
			return securityManager.getSecurityContext();
	}

	/**
	 * With no inner manager this denies nothing, because the base implementation, which consults
	 * the access controller, is never called.
	 */
	public void checkPermission(Permission perm) {
		if (securityManager != null)
			securityManager.checkPermission(perm);
	}

	public void checkPermission(Permission perm, Object context) {
		if (securityManager != null)
			securityManager.checkPermission(perm, context);
	}

	public void checkCreateClassLoader() {
		if (securityManager != null)
			securityManager.checkCreateClassLoader();
	}

	public void checkAccess(Thread t) {
		if (securityManager != null)
			securityManager.checkAccess(t);
	}

	public void checkAccess(ThreadGroup g) {
		if (securityManager != null)
			securityManager.checkAccess(g);
	}

	/**
	 * Without a wrapped security manager, System.exit() is also checked
	 * against the code subject of LoginService.
	 */
	public void checkExit(int status) {
		// The base checkExit routes its exitVM permission through checkPermission, which this
		// class overrides to do nothing without an inner manager, so in practice only the
		// code-subject check below can refuse the exit.
		if (securityManager == null) {
			super.checkExit(status);
			try {
				// Only SecurityRuntimeException is converted, and the original exception is not
				// attached as the cause.
				LoginService.checkCodeSubject();
			} catch (SecurityRuntimeException ex) {
				throw new SecurityException(
						"System.exit() call is prohibited by JEUS security manager. Please check the stack trace");
			}
		} else {
			// With an inner manager, the code-subject rule does not apply to exit.
			securityManager.checkExit(status);
		}
	}

	public void checkExec(String cmd) {
		if (securityManager != null)
			securityManager.checkExec(cmd);
	}

	public void checkLink(String lib) {
		if (securityManager != null)
			securityManager.checkLink(lib);
	}

	public void checkRead(java.io.FileDescriptor fd) {
		if (securityManager != null)
			securityManager.checkRead(fd);
	}

	public void checkRead(String file) {
		if (securityManager != null)
			securityManager.checkRead(file);
	}

	public void checkRead(String file, Object context) {
		if (securityManager != null)
			securityManager.checkRead(file, context);
	}

	public void checkWrite(java.io.FileDescriptor fd) {
		if (securityManager != null)
			securityManager.checkWrite(fd);
	}

	public void checkWrite(String file) {
		if (securityManager != null)
			securityManager.checkWrite(file);
	}

	public void checkDelete(String file) {
		if (securityManager != null)
			securityManager.checkDelete(file);
	}

	/**
	 * Logging runs after delegation, so a connection refused by the inner manager throws before
	 * anything is printed. The Exception is created only to capture the current call stack and is
	 * never thrown, and it is printed only when both flags are on.
	 */
	public void checkConnect(String host, int port) {
		if (securityManager != null)
			securityManager.checkConnect(host, port);
		if (JeusNetProperties.LOG_SOCKET_PORT) {
			System.out.println("[Socket] connect host : " + host + ", port : " + port);
			if (JeusNetProperties.LOG_BIND_STACK) {
				Exception ex = new Exception("Socket Connect Stack");
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Same as the two-argument form, with the context added to the printed line.
	 */
	public void checkConnect(String host, int port, Object context) {
		if (securityManager != null)
			securityManager.checkConnect(host, port, context);
		if (JeusNetProperties.LOG_SOCKET_PORT) {
			System.out.println("[Socket] connect host : " + host + ", port : " + port + ", context : " + context);
			if (JeusNetProperties.LOG_BIND_STACK) {
				Exception ex = new Exception("Socket Connect Stack");
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Listen and accept use the server-socket flags rather than the client ones, so each side's
	 * logging is switched on independently.
	 */
	public void checkListen(int port) {
		if (securityManager != null)
			securityManager.checkListen(port);
		if (JeusNetProperties.LOG_SERVER_SOCKET_PORT) {
			System.out.println("[ServerSocket] listen port : " + port);
			if (JeusNetProperties.LOG_SERVER_BIND_STACK) {
				Exception ex = new Exception("Server Socket Bind Stack");
				ex.printStackTrace();
			}
		}
	}

	public void checkAccept(String host, int port) {
		if (securityManager != null)
			securityManager.checkAccept(host, port);
		if (JeusNetProperties.LOG_SERVER_SOCKET_PORT) {
			System.out.println("[ServerSocket] accept host : " + host + ", port : " + port);
			if (JeusNetProperties.LOG_SERVER_BIND_STACK) {
				Exception ex = new Exception("Server Socket accept Stack");
				ex.printStackTrace();
			}
		}
	}

	public void checkMulticast(InetAddress maddr) {
		if (securityManager != null)
			securityManager.checkMulticast(maddr);
	}

	public void checkMulticast(InetAddress maddr, byte ttl) {
		if (securityManager != null)
			securityManager.checkMulticast(maddr, ttl);
	}

	public void checkPropertiesAccess() {
		if (securityManager != null)
			securityManager.checkPropertiesAccess();
	}

	public void checkPropertyAccess(String key) {
		if (securityManager != null)
			securityManager.checkPropertyAccess(key);
	}

	public void checkPrintJobAccess() {
		if (securityManager != null)
			securityManager.checkPrintJobAccess();
	}

	public void checkPackageAccess(String pkg) {
		if (securityManager != null)
			securityManager.checkPackageAccess(pkg);
	}

	public void checkPackageDefinition(String pkg) {
		if (securityManager != null)
			securityManager.checkPackageDefinition(pkg);
	}

	public void checkSetFactory() {
		if (securityManager != null)
			securityManager.checkSetFactory();
	}

	public void checkSecurityAccess(String target) {
		if (securityManager != null)
			securityManager.checkSecurityAccess(target);
	}

	public ThreadGroup getThreadGroup() {
		if (securityManager != null)
			return securityManager.getThreadGroup();
		return super.getThreadGroup();
	}
}
