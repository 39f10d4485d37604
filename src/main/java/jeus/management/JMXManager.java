package jeus.management;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;
import javax.management.StandardMBean;
import javax.management.loading.MLet;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXServiceURL;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.StringRefAddr;

import jeus.descriptor.jeusserver.JMXManagerDescriptor;
import jeus.management.remote.JeusMPUtility;
import jeus.management.remote.jeusmp.JeusmpConnectorFactory;
import jeus.util.message.JeusMessage_JMX;
import jeus.util.properties.JeusJMXPropertyValues;
import jeus.util.properties.JeusNetPropertyValues;

/**
 * The management service of this server: the MBean server that the services register their
 * managed objects with (kept in {@link JeusJMXPropertyValues#mBeanServer}), named by the JMXManager
 * key of their ObjectNames.
 */
public class JMXManager {
	private static final Logger logger = Logger.getLogger("jeus.management");

	/**
	 * One manager per process: start refuses a second one until stop clears this.
	 */
	private static JMXManager instance;

	private final String name;
	private final MBeanServer mBeanServer;
	/**
	 * Kept in registration order so that stop can unregister in reverse.
	 */
	private final List<ObjectName> registered = new ArrayList<ObjectName>();
	private JMXConnectorServer connectorServer;
	private Context bindContext;

	private JMXManager(String name, MBeanServer mBeanServer) {
		this.name = name;
		this.mBeanServer = mBeanServer;
	}

	/**
	 * Creates the MBean server, loads the MLets the descriptor names, and makes it the server's
	 * MBean server. name is the value of the JMXManager key (the node or container name).
	 */
	public static synchronized JMXManager start(String name, JMXManagerDescriptor descriptor) throws JMXManagerException {
		if (instance != null)
			throw new JMXManagerException("JMXManager " + instance.name + " is already started");
		MBeanServer server = MBeanServerFactory.createMBeanServer(JMXConstants.DOMAIN_NAME);
		JMXManager manager = new JMXManager(name, server);
		try {
			// A null descriptor loads no MLets.
			if (descriptor != null)
				manager.loadMLets(descriptor.getMletFileURLs());
		} catch (JMException e) {
			// On failure the MBean server is released from MBeanServerFactory's list. instance
			// stays null, so start can be tried again.
			MBeanServerFactory.releaseMBeanServer(server);
			logger.log(JeusMessage_JMX.JMX_47_LEVEL, JeusMessage_JMX.JMX_47_MSG, e);
			throw new JMXManagerException(JeusMessage_JMX.JMX_47_MSG, e);
		}
		// Published only after the MLets are loaded.
		JeusJMXPropertyValues.mBeanServer = server;
		instance = manager;
		logger.log(JeusMessage_JMX.JMX_46_LEVEL, JeusMessage_JMX.JMX_46_MSG);
		return manager;
	}

	public static synchronized JMXManager getInstance() {
		return instance;
	}

	public String getName() {
		return name;
	}

	public MBeanServer getMBeanServer() {
		return mBeanServer;
	}

	/**
	 * Registers mbean as a standard MBean of mbeanInterface. keys give the name's key properties
	 * (j2eeType, jeusType, name, parents); the JMXManager key, and a JeusManager parent key not given,
	 * are this manager's name, and the keys are ordered as {@link JMXUtility#makeObjectNameFromMap}
	 * does with the interface's parentKeyMap.
	 */
	public <T> ObjectName registerMBean(T mbean, Class<T> mbeanInterface, Map<String, String> keys, String[] parentKeyMap)
			throws JMXManagerException {
		// A copy: the caller's map is not changed. The JMXManager key always overrides any value
		// given for it.
		Hashtable<String, String> props = new Hashtable<String, String>(keys);
		props.put(JMXConstants.JMX_MANAGER_KEY, name);
		// this manager is the JeusManager of the objects registered under one
		if (parentKeyMap != null && Arrays.asList(parentKeyMap).contains(JMXConstants.JEUS_MANAGER_KEY)
				&& !props.containsKey(JMXConstants.JEUS_MANAGER_KEY))
			props.put(JMXConstants.JEUS_MANAGER_KEY, name);
		try {
			ObjectName objectName = new ObjectName(JMXUtility.makeObjectNameFromMap(props, parentKeyMap));
			// StandardMBean rejects an mbean that does not implement mbeanInterface. That is a
			// JMException and ends up as JMXManagerException.
			mBeanServer.registerMBean(new StandardMBean(mbean, mbeanInterface), objectName);
			// Recorded only after registration succeeded. The list has its own lock because this
			// method does not hold the class lock.
			synchronized (registered) {
				registered.add(objectName);
			}
			if (logger.isLoggable(JeusMessage_JMX.JMX_11_LEVEL))
				logger.log(JeusMessage_JMX.JMX_11_LEVEL, JeusMessage_JMX.JMX_11_MSG, objectName);
			return objectName;
		} catch (JMException e) {
			logger.log(JeusMessage_JMX.JMX_30_LEVEL, JeusMessage_JMX.JMX_30_MSG, e);
			throw new JMXManagerException(JeusMessage_JMX.JMX_30_MSG + ": " + keys, e);
		}
	}

	public void unregisterMBean(ObjectName objectName) {
		synchronized (registered) {
			// Removed even if unregistering fails below, so stop does not try it again.
			registered.remove(objectName);
		}
		try {
			mBeanServer.unregisterMBean(objectName);
			if (logger.isLoggable(JeusMessage_JMX.JMX_19_LEVEL))
				logger.log(JeusMessage_JMX.JMX_19_LEVEL, JeusMessage_JMX.JMX_19_MSG, objectName);
		} catch (JMException e) {
			// Logged, not thrown, so stop goes on with the remaining names.
			logger.log(JeusMessage_JMX.JMX_20_LEVEL, JeusMessage_JMX.JMX_20_MSG.replace("{0}", objectName.toString()), e);
		}
	}

	private void loadMLets(List<?> urls) throws JMException {
		if (urls == null || urls.isEmpty())
			return;
		MLet mlet = new MLet();
		// The MLet must be registered in the MBean server before getMBeansFromURL can create
		// MBeans. It is not added to registered; releasing the server discards it.
		mBeanServer.registerMBean(mlet, new ObjectName(JMXConstants.DOMAIN_NAME + ":type=MLet"));
		for (Object url : urls) {
			try {
				for (Object loaded : mlet.getMBeansFromURL(url.toString())) {
					// The set holds an ObjectInstance for each MBean loaded and a Throwable for
					// each that failed. Failures are logged one by one, and the others stay
					// loaded.
					if (loaded instanceof Throwable)
						logger.log(JeusMessage_JMX.JMX_49_LEVEL, JeusMessage_JMX.JMX_49_MSG.replace("{0}", url.toString()), (Throwable) loaded);
				}
			} catch (javax.management.ServiceNotFoundException e) {
				// A URL that yields no usable MLET text is logged, and the next URL is still
				// loaded.
				logger.log(JeusMessage_JMX.JMX_49_LEVEL, JeusMessage_JMX.JMX_49_MSG.replace("{0}", url.toString()), e);
			}
		}
	}

	/**
	 * Exports the JeusMP connector of the MBean server: on connectorPort, or with connectorPort 0 on
	 * the one-port server of basePort under the URL path "/JMXConnector". A Reference to it is bound
	 * in ctx under "mgmt/rmbs/" and the manager's name, where {@link
	 * jeus.management.enterprise.agent.JNDIMBeanServerChecker} looks connectors up; its addresses are
	 * what {@link JeusmpConnectorFactory} reads.
	 */
	public synchronized JMXServiceURL exportConnector(int connectorPort, int basePort, Context ctx) throws IOException {
		JeusJMXPropertyValues.jmxConnectorState = "STARTING";
		connectorServer = JeusMPUtility.exportJeusMPConnector(connectorPort, basePort, "/JMXConnector", new Hashtable());
		JMXServiceURL url = connectorServer.getAddress();
		Reference ref = new Reference(JMXConnector.class.getName(), JeusmpConnectorFactory.class.getName(), null);
		ref.add(new StringRefAddr("protocol", url.getProtocol()));
		// Clients are given the local host name, with the connector's own address host as a
		// fallback.
		ref.add(new StringRefAddr("host", JeusNetPropertyValues.LOCAL_HOSTNAME));
		ref.add(new StringRefAddr("port", String.valueOf(url.getPort())));
		ref.add(new StringRefAddr("urlPath", url.getURLPath()));
		ref.add(new StringRefAddr("checktmout", "0"));
		ref.add(new StringRefAddr("fallbackHost", url.getHost()));
		// Example: the prefix "mgmt/rmbs/" with the name "server1" gives "mgmt/rmbs/server1".
		String jndiName = JMXConstants.JNDI_BINDING_PREFIX + name;
		// The connector counts as STARTED even if the binding below fails.
		JeusJMXPropertyValues.jmxConnectorState = "STARTED";
		if (ctx != null) {
			try {
				ctx.rebind(jndiName, ref);
				// Remembered only after a successful bind, so stopConnector unbinds only where the
				// bind succeeded.
				bindContext = ctx;
				logger.log(JeusMessage_JMX.JMX_51_LEVEL, JeusMessage_JMX.JMX_51_MSG, jndiName);
			} catch (NamingException e) {
				// without naming the connector is still reached through its address
				logger.log(JeusMessage_JMX.JMX_52_LEVEL, JeusMessage_JMX.JMX_52_MSG.replace("{0}", String.valueOf(e)), e);
			}
		}
		return url;
	}

	private void stopConnector() {
		if (connectorServer == null)
			return;
		JeusJMXPropertyValues.jmxConnectorState = "STOPPING";
		try {
			// Unbound before the connector stops, so a lookup does not find a stopped connector.
			if (bindContext != null)
				bindContext.unbind(JMXConstants.JNDI_BINDING_PREFIX + name);
		} catch (NamingException e) {
			logger.log(JeusMessage_JMX.JMX_48_LEVEL, JeusMessage_JMX.JMX_48_MSG, e);
		}
		try {
			connectorServer.stop();
		} catch (IOException e) {
			logger.log(JeusMessage_JMX.JMX_48_LEVEL, JeusMessage_JMX.JMX_48_MSG, e);
		}
		connectorServer = null;
		JeusJMXPropertyValues.jmxConnectorState = null;
	}

	/** Unregisters what was registered through this manager and releases the MBean server. */
	public static synchronized void stop() {
		JMXManager manager = instance;
		if (manager == null)
			return;
		// Cleared first, so even an unchecked failure below leaves no stale manager behind.
		instance = null;
		manager.stopConnector();
		List<ObjectName> names;
		synchronized (manager.registered) {
			// A copy, because unregisterMBean removes from the list and takes its lock.
			names = new ArrayList<ObjectName>(manager.registered);
		}
		// Unregistered in reverse: names registered as A, B, C go as C, B, A.
		for (int i = names.size() - 1; i >= 0; i--)
			manager.unregisterMBean(names.get(i));
		try {
			// releaseMBeanServer throws IllegalArgumentException for a server no longer in the
			// factory's list.
			MBeanServerFactory.releaseMBeanServer(manager.mBeanServer);
		} catch (IllegalArgumentException e) {
			logger.log(JeusMessage_JMX.JMX_48_LEVEL, JeusMessage_JMX.JMX_48_MSG, e);
		}
		// Cleared only if the global still holds this manager's server.
		if (JeusJMXPropertyValues.mBeanServer == manager.mBeanServer)
			JeusJMXPropertyValues.mBeanServer = null;
	}
}
