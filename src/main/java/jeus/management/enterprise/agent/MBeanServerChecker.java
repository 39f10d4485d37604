/*
 * Keeps three caches of MBean server access: names to MBeanServerConnection, names to
 * JMXConnector, and a set of all connections. The local MBeanServer goes only into the name map
 * and the set, so cachedConnector holds remote entries alone. Subclasses supply
 * checkNewMBeanServer, which names servers not yet cached, and connectServer, which connects one
 * of them and fills all three caches; getRemoteMBeanServers and getEntity drive both.
 * isConnecting, with wait and notifyAll on this object, lets one thread connect while the others
 * wait.
 */
package jeus.management.enterprise.agent;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import javax.management.MBeanServer;
import javax.management.MBeanServerConnection;
import javax.management.remote.JMXConnector;

import jeus.security.util.LoginUtil;
import jeus.util.JeusRuntimeException;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JMXRemote;

/**
 * Caches connections to the local and remote MBean servers.
 */
public abstract class MBeanServerChecker {

  protected static final JeusLogger logger = (JeusLogger) JeusLogger
			.getLogger("jeus.management");

	/**
	 * The three caches are kept in step: connectServer adds to all of them and the remove methods
	 * take a server out of each.
	 */
	protected Map<String, MBeanServerConnection> cachedMBeanServer =
			Collections.synchronizedMap(new HashMap<String, MBeanServerConnection>());
	protected Map<String, JMXConnector> cachedConnector =
			Collections.synchronizedMap(new HashMap<String, JMXConnector>());
	protected Set<MBeanServerConnection> cachedMBeanServerSet =
			Collections.synchronizedSet(new HashSet<MBeanServerConnection>());

	/**
	 * Set before connecting by checkNewMBeanServer or getEntity, and cleared with notifyAll when
	 * the attempts end.
	 */
	protected boolean isConnecting;
	protected Hashtable jndiEnv;

	private MBeanServer server;
	protected String serverName;

	/**
	 * The local server is cached only when both the name and the server are non-null; the set is
	 * seeded from the name map, so it holds the local server or nothing.
	 */
	public MBeanServerChecker(String serverName, MBeanServer server, Hashtable jndiEnv) {
		this.server = server;
		this.serverName = serverName;
		if (serverName != null && server != null) {
			cachedMBeanServer.put(serverName, server);
		}
		cachedMBeanServerSet.addAll(cachedMBeanServer.values());

		this.jndiEnv = jndiEnv;
	}

  /**
   * this implement by connecting, JNDI or JMXMP connector
   */
  public abstract List<String> checkNewMBeanServer();

  /**
	 * Returns the names of the remote servers.
	 */
	public String[] getRemoteMBeanServerNames(boolean checkConnection)
			throws MBSCAlreadyClosedException {

		getRemoteMBeanServers();
		if (checkConnection) {
			// The entries are copied to an array because failed servers are removed from the maps
			// during the loop.
			Map.Entry[] entries = cachedConnector.entrySet().toArray(
					new Map.Entry[cachedConnector.entrySet().size()]);

			String serverName;
			for (Map.Entry entry : entries) {
				serverName = (String) entry.getKey();
				try {
					// A cheap remote call serves as a liveness probe; an IOException drops the
					// server and closes its connector.
					cachedMBeanServer.get(serverName).getMBeanCount();
				} catch (IOException e) {
					removeMBeanServerCached(serverName);
				}
			}
		}

		// Names come from cachedConnector, so the local server never appears.
		return cachedConnector.keySet().toArray(
				new String[cachedConnector.keySet().size()]);
	}

	/**
	 * Returns the set of remote mbean server connection set.
	 */
	public Set<MBeanServerConnection> getRemoteMBeanServers() {
		// An empty list means nothing new, or that another thread was connecting; either way the
		// cached set is returned as it is.
		List<String> newServerBindings = checkNewMBeanServer();
		if (newServerBindings.isEmpty()) {
			return cachedMBeanServerSet;
		}

		// Connecting runs under the code subject login, and the logout in finally pairs with it
		// even when connects fail.
		LoginUtil.loginCodeSubjectWithRuntimeException();

		try {
			for (String jndiName : newServerBindings) {
				// A failing server is logged and skipped, so one unreachable node does not stop
				// the rest.
				try {
					// if bind is registered, get remoteService
					connectServer(jndiName);
				} catch (JMXConnectorNotReachableException e) { // log when searching all remote server
					if (logger.isLoggable(Level.FINEST)) {
						logger.log(Level.FINEST, "The node or container " + jndiName + " is not reachable", e);
					}
				} catch (Exception e) {
					if (logger.isLoggable(JeusMessage_JMXRemote.JMX_03_LEVEL)) {
						logger.log(JeusMessage_JMXRemote.JMX_03_LEVEL, JeusMessage_JMXRemote.JMX_03, jndiName, e);
					}
				}
			}
		} finally {
			// Clears the flag that checkNewMBeanServer left set and wakes the threads waiting in
			// checkNewMBeanServer or getEntity.
			isConnecting = false;
			synchronized (this) {
				notifyAll();
			}
			LoginUtil.logoutWithRuntimeException();
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.log(Level.FINER, "before return mbean server set");
			for (MBeanServerConnection mBeanServerConnection : cachedMBeanServerSet) {
				logger.log(Level.FINER, "cached mbean server : " + mBeanServerConnection);
			}
		}

		return cachedMBeanServerSet;
	}

	/**
	 * Returns the connection for the given server name; null means the local MBeanServer.
	 */
	public MBeanServerConnection getRemoteMBeanServerNames(String dedicatedJMXManagerName)
			throws JMXConnectorNotReachableException {

		// Null selects the local server and throws if there is none; the checker's own name also
		// maps to the local server.
		if (dedicatedJMXManagerName == null) {
			if (server != null) {
				return server;
			} else {
				throw new JeusRuntimeException(
						"This JVM does not have local MBeanServer");
			}
		} else if (serverName != null && serverName.equals(dedicatedJMXManagerName)) {
			return server;
		}

		return (MBeanServerConnection) getEntity(dedicatedJMXManagerName, cachedMBeanServer);
	}

	public JMXConnector getRemoteJMXConnector(String dedicatedJMXManagerName)
			throws JMXConnectorNotReachableException {
		// The local server has no connector, so its own name yields null.
		if (serverName != null && serverName.equals(dedicatedJMXManagerName)) {
			return null;
		} else {
			return (JMXConnector) getEntity(dedicatedJMXManagerName, cachedConnector);
		}
	}

	/**
	 * The first lookup runs without the monitor. Under the monitor, a thread either waits while
	 * another connects and then rechecks the map, looping if the entry is still absent, or claims
	 * isConnecting and calls connectServer itself; finally clears the flag and notifies waiters.
	 */
	private Object getEntity(String dedicatedJMXManagerName, Map map) throws JMXConnectorNotReachableException {

		Object sc;
		sc = map.get(dedicatedJMXManagerName);
		if (sc != null) {
			return sc;
		}

		synchronized (this) {
			try {
				while (true) {
					if (isConnecting) { // if during connecting, block
						try {
							this.wait();
						} catch (InterruptedException e) {
							logger.log(Level.FINEST,
									"This thread is interrupted", e);
						}
						sc = map.get(dedicatedJMXManagerName);
						if (sc != null) {
							return sc;
						}
					} else {
						isConnecting = true;
						connectServer(dedicatedJMXManagerName);
						return map.get(dedicatedJMXManagerName);
					}
				}
			} catch (JMXConnectorNotReachableException e) {
				throw e;
			} finally {
				isConnecting = false;
				this.notifyAll();
			}
		}
	}

	protected abstract void connectServer(String dedicatedJMXManagerName)
			throws JMXConnectorNotReachableException;

	/**
	 * Removes the given connection from the cache and closes its connector.
	 */
	public synchronized void removeMBeanServerCached(MBeanServerConnection svr)
			throws MBSCAlreadyClosedException {
		// Only the first name mapped to an equal connection is removed; an IOException while
		// closing its connector is logged.
		cachedMBeanServerSet.remove(svr);

		for (String serverName : cachedMBeanServer.keySet()) {
			Object server = cachedMBeanServer.get(serverName);

			if (server.equals(svr)) {
				cachedMBeanServer.remove(serverName);
				JMXConnector con = (JMXConnector) cachedConnector.remove(serverName);
				try {
					if (con != null) {
						con.close();
					}
				} catch (IOException ex) {
					if (logger.isLoggable(JeusMessage_JMXRemote.JMX_09_LEVEL)) {
						logger.log(JeusMessage_JMXRemote.JMX_09_LEVEL,
								JeusMessage_JMXRemote.JMX_09, ex);
					}
					return;
				}

				break;
			}
		}
	}

	/**
	 * Remove mbean server connection which has the same serverName
	 */
	private synchronized void removeMBeanServerCached(String serverName)
			throws MBSCAlreadyClosedException {
		// For a name that is not cached, each step does nothing except removing null from the set.
		MBeanServerConnection removedMbsc =
				(MBeanServerConnection) cachedMBeanServer.remove(serverName);
		cachedMBeanServerSet.remove(removedMbsc);
		JMXConnector con =
				(JMXConnector) cachedConnector.remove(serverName);
		try {
			if (con != null) {
				con.close();
			}
		} catch (IOException ex) {
			if (logger.isLoggable(JeusMessage_JMXRemote.JMX_09_LEVEL)) {
				logger.log(JeusMessage_JMXRemote.JMX_09_LEVEL,
						JeusMessage_JMXRemote.JMX_09, ex);
			}
		}
	}

	/**
	 * Clears the caches and closes all cached connectors.
	 */
	public void closeConnection() {
		// The local server entry is cleared too; a close error is logged and the loop goes on to
		// the next connector.
		cachedMBeanServerSet.clear();
		cachedMBeanServer.clear();

		for (JMXConnector jmxConnector : cachedConnector.values()) {
			try {
				jmxConnector.close();
			} catch (IOException e) {
				if (logger.isLoggable(JeusMessage_JMXRemote.JMX_09_LEVEL)) {
					logger.log(JeusMessage_JMXRemote.JMX_09_LEVEL,
							JeusMessage_JMXRemote.JMX_09, e);
				}
			}
		}

		cachedConnector.clear();
	}
}
