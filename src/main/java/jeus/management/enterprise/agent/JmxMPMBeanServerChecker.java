/*
 * Connects remote MBean servers listed in a map of names to JMXServiceURL, stored in jndiEnv under
 * JMXServiceURL_KEY. checkNewMBeanServer returns the names in that map that are neither cached nor
 * this server. connectServer opens a connector to each URL with the environment from
 * getConnectorEnv and fills the three inherited caches. Subclasses override getConnectorEnv to
 * build a different connector environment.
 */
package jeus.management.enterprise.agent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import javax.management.MBeanServer;
import javax.management.MBeanServerConnection;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;
import javax.naming.NamingException;

import jeus.util.message.JeusMessage_JMXRemote;

public class JmxMPMBeanServerChecker extends MBeanServerChecker {

	/**
	 * Key of the map of server names to JMXServiceURLs in the environment.
	 */
	public static Object JMXServiceURL_KEY = "JMXServiceURLs";

	private Map jmxServiceUrls;

	public JmxMPMBeanServerChecker(String serverName, MBeanServer server, Hashtable jndiEnv)
			throws NamingException {
		super(serverName, server, jndiEnv);
		jmxServiceUrls = (Map) jndiEnv.get(JMXServiceURL_KEY);
	}

	/**
	 * If another thread is connecting, it waits once under the monitor and returns an empty list.
	 * This server is excluded by exact name match, and a non-empty result leaves isConnecting true
	 * for getRemoteMBeanServers to clear.
	 */
	public List<String> checkNewMBeanServer() {
		if (isConnecting) {
			// if connecting then block
			synchronized (this) {
				try {
					if (isConnecting) {
						wait();
					}
				} catch (InterruptedException e) {
					logger.log(Level.FINEST, "This thread is interrupted", e);
				}
			}

			return Collections.emptyList();
		}

		ArrayList<String> list = new ArrayList<String>();

		for (Object o : jmxServiceUrls.keySet()) {
			String name = (String) o;
			if (!cachedConnector.containsKey(name)) {
				if (serverName==null || !name.equals(serverName)) {
					isConnecting = true;
					list.add(name);
				}
			}
		}

		return list;
	}

	/**
	 * Caches are written only after the connection is obtained; on IOException the connector, if
	 * one was created, is closed and the failure is wrapped.
	 */
	protected synchronized void connectServer(String dedicatedJMXManagerName)
			throws JMXConnectorNotReachableException {

		JMXServiceURL url = (JMXServiceURL) jmxServiceUrls.get(dedicatedJMXManagerName);

		JMXConnector connector = null;
		MBeanServerConnection sc;

		try {
			connector = JMXConnectorFactory.connect(url, getConnectorEnv(url));
			if (logger.isLoggable(JeusMessage_JMXRemote.JMX_05_LEVEL)) {
				logger.log(JeusMessage_JMXRemote.JMX_05_LEVEL, JeusMessage_JMXRemote.JMX_05, dedicatedJMXManagerName);
			}

			connector.connect();

			sc = connector.getMBeanServerConnection();
		} catch (IOException ex) { // exception during connecting MBeanServerConnection
			try {
				if (connector != null) {
					connector.close();
				}
			} catch (Exception e) {
				if (logger.isLoggable(JeusMessage_JMXRemote.JMX_09_LEVEL)) {
					logger.log(JeusMessage_JMXRemote.JMX_09_LEVEL, JeusMessage_JMXRemote.JMX_09, e);
				}
			}

			throw new JMXConnectorNotReachableException(ex);
		}

		cachedConnector.put(dedicatedJMXManagerName, connector);
		cachedMBeanServer.put(dedicatedJMXManagerName, sc);
		cachedMBeanServerSet.add(sc);
	}

	/**
	 * Passes jndiEnv unchanged as the connector environment.
	 */
	protected Hashtable getConnectorEnv(JMXServiceURL url) {
		return jndiEnv;
	}

}
