/*
 * Routes every MBeanServerConnection call either to this process's own MBean server or to a remote
 * one found by an MBeanServerChecker, and merges the answers of calls that span several servers.
 * getMEJBUtility builds the checker from the local JMXManager name, the static local MBean server
 * and the caller's environment. Calls on one ObjectName pass through route, which reads the name's
 * JMXManager key and asks the checker for that server's connection. Queries, counts and domain
 * lists pass through servers, which copies the checker's cached connection set. A connection that
 * fails with an IOException is dropped from that cache by dropFailed, and the call goes on with
 * the other servers.
 */
package jeus.management.enterprise.agent;

import java.io.IOException;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.IntrospectionException;
import javax.management.InvalidAttributeValueException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MBeanServerConnection;
import javax.management.MBeanServerInvocationHandler;
import javax.management.NotCompliantMBeanException;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.QueryExp;
import javax.management.ReflectionException;

import jeus.management.JMXConstants;
import jeus.management.JMXManager;
import jeus.management.JMXManagerException;
import jeus.server.service.NodeListServiceMBean;
import jeus.util.message.JeusMessage_JMX;
import jeus.util.properties.JeusJMXPropertyValues;

/**
 * An MBeanServerConnection over every MBean server this process can reach: its own (when it runs
 * one) and the remote ones an {@link MBeanServerChecker} finds, bound under "mgmt/rmbs/" in naming
 * or given as JMXServiceURLs in the environment. A call on an ObjectName goes to the server named
 * by the name's JMXManager key; queries go to all servers (or to the one the key names).
 */
public class MEJBUtility implements MBeanServerConnection {
	private static final Logger logger = Logger.getLogger("jeus.management");

	/**
	 * The only state of an instance; every call reads from or removes from the connection cache
	 * this checker holds.
	 */
	private final MBeanServerChecker checker;

	private MEJBUtility(MBeanServerChecker checker) {
		this.checker = checker;
	}

	/**
	 * env is the JNDI environment of the naming server that holds the connectors (provider URL and,
	 * with "USE_SECURITY_FOR_MEJB_UTILITY", principal and credentials), or it holds the
	 * JMXServiceURL map under {@link JmxMPMBeanServerChecker#JMXServiceURL_KEY}.
	 */
	public static MEJBUtility getMEJBUtility(Hashtable env) throws JMXManagerException {
		// Logs the principal from env, which is absent unless the caller supplied security
		// settings.
		if (logger.isLoggable(JeusMessage_JMX.JMX_1_LEVEL))
			logger.log(JeusMessage_JMX.JMX_1_LEVEL, JeusMessage_JMX.JMX_1_MSG, env.get(javax.naming.Context.SECURITY_PRINCIPAL));
		// A process without its own JMXManager yields a null manager, so the checker gets a null
		// server name.
		JMXManager local = JMXManager.getInstance();
		String serverName = local == null ? null : local.getName();
		// Null when this process runs no MBean server; the checker then has only remote servers to
		// offer.
		MBeanServer server = JeusJMXPropertyValues.mBeanServer;
		// Every call builds a new checker and a new MEJBUtility, so instances share no cache.
		return new MEJBUtility(new JeusMBeanServerCheckerFactory().createMBeanServerChecker(serverName, server, env));
	}

	/** The connection to the one server whose JMXManager key is jmxManagerName. */
	public MBeanServerConnection getRemoteMBeanServer(String jmxManagerName) throws IOException {
		try {
			// The checker signals an unreachable server with its own exception; it is turned into
			// an IOException because MBeanServerConnection reports communication failures that
			// way.
			return checker.getRemoteMBeanServerNames(jmxManagerName);
		} catch (JMXConnectorNotReachableException e) {
			logger.log(JeusMessage_JMX.JMX_06_LEVEL, JeusMessage_JMX.JMX_06_MSG, jmxManagerName);
			// The message's {0} placeholder is filled in by hand, since the IOException text is
			// not formatted the way the logger formats its parameter.
			IOException ioe = new IOException(JeusMessage_JMX.JMX_06_MSG.replace("{0}", jmxManagerName));
			// Keeps the connector exception as the cause, so the underlying reason survives in the
			// stack trace.
			ioe.initCause(e);
			throw ioe;
		}
	}

	/**
	 * Whether the named node or container is in the cluster this server works in, as its node list
	 * service says. Without a node list service every server is reachable.
	 */
	public static boolean isInCluster(String nodeOrContainerName) {
		// Without a local MBean server there is no node list service to ask, so the answer is
		// true.
		MBeanServer server = JeusJMXPropertyValues.mBeanServer;
		if (server == null)
			return true;
		try {
			// The trailing ",*" makes this a pattern, so the service matches whatever other key
			// properties its name carries.
			Set<ObjectName> names = server.queryNames(new ObjectName(JMXConstants.DOMAIN_NAME + ":"
					+ JMXConstants.J2EE_TYPE_KEY + "=" + NodeListServiceMBean.J2EE_TYPE + ","
					+ JMXConstants.JEUS_TYPE_KEY + "=" + NodeListServiceMBean.JEUS_TYPE + ",*"), null);
			// Even with a local server, no registered node list service means every node or
			// container counts as in the cluster.
			if (names.isEmpty())
				return true;
			// If several names match, only the first the set's iterator yields is asked.
			NodeListServiceMBean nodeList = MBeanServerInvocationHandler.newProxyInstance(server,
					names.iterator().next(), NodeListServiceMBean.class, false);
			return nodeList.isInWorkingCluster(nodeOrContainerName);
		} catch (javax.management.MalformedObjectNameException e) {
			// queryNames declares no MalformedObjectNameException here, so a bad name is rethrown
			// unchecked rather than returned as false.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Chooses the one connection for a single-name call. A null name, or one without the
	 * JMXManager key, goes to the local server. For example, a name without the key goes to the
	 * local server if there is one, and otherwise fails with an IllegalArgumentException.
	 */
	private MBeanServerConnection route(ObjectName name) throws IOException {
		String jmxManager = name == null ? null : name.getKeyProperty(JMXConstants.JMX_MANAGER_KEY);
		if (jmxManager == null) {
			// names outside the server model (e.g. the MBean server delegate) are the local server's
			if (JeusJMXPropertyValues.mBeanServer != null)
				return JeusJMXPropertyValues.mBeanServer;
			logger.log(JeusMessage_JMX.JMX_07_LEVEL, JeusMessage_JMX.JMX_07_MSG);
			// This is unchecked, so a caller that handles only the declared IOException does not
			// catch it; a null name appears as "null" in the text.
			throw new IllegalArgumentException(JeusMessage_JMX.JMX_07_MSG + ": " + name);
		}
		// Any name carrying the key, pattern or not, is looked up by its value; this can throw the
		// IOException built in getRemoteMBeanServer.
		return getRemoteMBeanServer(jmxManager);
	}

	/** The servers a query on name reaches: the one its JMXManager key names, else all. */
	private Set<MBeanServerConnection> servers(ObjectName name) throws IOException {
		// A fresh set, so callers iterate their own copy and not the checker's cache.
		Set<MBeanServerConnection> servers = new HashSet<MBeanServerConnection>();
		// Example: a key value "s1" reaches only s1's connection. A pattern value such as "s*"
		// falls to the else branch and reaches every cached server, and each server then applies
		// the pattern itself.
		if (name != null && name.getKeyProperty(JMXConstants.JMX_MANAGER_KEY) != null
				&& !name.isPropertyValuePattern(JMXConstants.JMX_MANAGER_KEY)) {
			servers.add(route(name));
		} else {
			Set<MBeanServerConnection> cached = checker.getRemoteMBeanServers();
			// The copy is made under the cached set's own lock. The callers then loop over the
			// copy, so dropFailed can change the cache during their loop without disturbing it.
			synchronized (cached) {
				servers.addAll(cached);
			}
		}
		return servers;
	}

	/**
	 * Logs the failure and evicts the connection so later calls stop trying it; a connection the
	 * checker reports as already closed needs no eviction, so that exception is ignored.
	 */
	private void dropFailed(MBeanServerConnection server, IOException e) {
		if (logger.isLoggable(JeusMessage_JMX.JMX_08_LEVEL))
			logger.log(JeusMessage_JMX.JMX_08_LEVEL, JeusMessage_JMX.JMX_08_MSG, e);
		try {
			checker.removeMBeanServerCached(server);
		} catch (MBSCAlreadyClosedException ignore) {
		}
	}

	/**
	 * A server failing mid-query does not fail the query: its part is just missing, and the result
	 * is the union of the answers that arrived. Equal ObjectInstances from different servers
	 * collapse into one element.
	 */
	public Set<ObjectInstance> queryMBeans(ObjectName name, QueryExp query) throws IOException {
		Set<ObjectInstance> result = new HashSet<ObjectInstance>();
		for (MBeanServerConnection server : servers(name)) {
			try {
				result.addAll(server.queryMBeans(name, query));
			} catch (IOException e) {
				dropFailed(server, e);
			}
		}
		return result;
	}

	/**
	 * The same merge as queryMBeans; a failing server adds no names and is evicted.
	 */
	public Set<ObjectName> queryNames(ObjectName name, QueryExp query) throws IOException {
		Set<ObjectName> result = new HashSet<ObjectName>();
		for (MBeanServerConnection server : servers(name)) {
			try {
				result.addAll(server.queryNames(name, query));
			} catch (IOException e) {
				dropFailed(server, e);
			}
		}
		return result;
	}

	/**
	 * Sums the count of every cached server; a server that fails adds nothing to the total.
	 */
	public Integer getMBeanCount() throws IOException {
		int count = 0;
		for (MBeanServerConnection server : servers(null)) {
			try {
				count += server.getMBeanCount().intValue();
			} catch (IOException e) {
				dropFailed(server, e);
			}
		}
		return Integer.valueOf(count);
	}

	/**
	 * A domain present on several servers appears once; the array's order follows the HashSet and
	 * is not defined.
	 */
	public String[] getDomains() throws IOException {
		Set<String> domains = new HashSet<String>();
		for (MBeanServerConnection server : servers(null)) {
			try {
				for (String domain : server.getDomains())
					domains.add(domain);
			} catch (IOException e) {
				dropFailed(server, e);
			}
		}
		return domains.toArray(new String[domains.size()]);
	}

	/**
	 * A fixed constant, whatever the routed servers report as their own defaults.
	 */
	public String getDefaultDomain() {
		return JMXConstants.DOMAIN_NAME;
	}

	public ObjectInstance createMBean(String className, ObjectName name) throws ReflectionException,
			InstanceAlreadyExistsException, MBeanRegistrationException, MBeanException, NotCompliantMBeanException,
			IOException {
		// The new MBean is created on the server the name's JMXManager key picks, and on the local
		// server when the key is absent.
		return route(name).createMBean(className, name);
	}

	public ObjectInstance createMBean(String className, ObjectName name, ObjectName loaderName)
			throws ReflectionException, InstanceAlreadyExistsException, MBeanRegistrationException, MBeanException,
			NotCompliantMBeanException, InstanceNotFoundException, IOException {
		return route(name).createMBean(className, name, loaderName);
	}

	public ObjectInstance createMBean(String className, ObjectName name, Object[] params, String[] signature)
			throws ReflectionException, InstanceAlreadyExistsException, MBeanRegistrationException, MBeanException,
			NotCompliantMBeanException, IOException {
		return route(name).createMBean(className, name, params, signature);
	}

	public ObjectInstance createMBean(String className, ObjectName name, ObjectName loaderName, Object[] params,
			String[] signature) throws ReflectionException, InstanceAlreadyExistsException, MBeanRegistrationException,
			MBeanException, NotCompliantMBeanException, InstanceNotFoundException, IOException {
		return route(name).createMBean(className, name, loaderName, params, signature);
	}

	public void unregisterMBean(ObjectName name) throws InstanceNotFoundException, MBeanRegistrationException,
			IOException {
		// This and each single-name method below delegate unchanged to the connection route picks,
		// so they share its null and missing-key behaviour.
		route(name).unregisterMBean(name);
	}

	public ObjectInstance getObjectInstance(ObjectName name) throws InstanceNotFoundException, IOException {
		return route(name).getObjectInstance(name);
	}

	public boolean isRegistered(ObjectName name) throws IOException {
		return route(name).isRegistered(name);
	}

	public Object getAttribute(ObjectName name, String attribute) throws MBeanException, AttributeNotFoundException,
			InstanceNotFoundException, ReflectionException, IOException {
		return route(name).getAttribute(name, attribute);
	}

	public AttributeList getAttributes(ObjectName name, String[] attributes) throws InstanceNotFoundException,
			ReflectionException, IOException {
		return route(name).getAttributes(name, attributes);
	}

	public void setAttribute(ObjectName name, Attribute attribute) throws InstanceNotFoundException,
			AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException,
			IOException {
		route(name).setAttribute(name, attribute);
	}

	public AttributeList setAttributes(ObjectName name, AttributeList attributes) throws InstanceNotFoundException,
			ReflectionException, IOException {
		return route(name).setAttributes(name, attributes);
	}

	public Object invoke(ObjectName name, String operationName, Object[] params, String[] signature)
			throws InstanceNotFoundException, MBeanException, ReflectionException, IOException {
		return route(name).invoke(name, operationName, params, signature);
	}

	public void addNotificationListener(ObjectName name, NotificationListener listener, NotificationFilter filter,
			Object handback) throws InstanceNotFoundException, IOException {
		// The listener is registered on the routed connection, so its later removal must use a
		// name that routes the same way.
		route(name).addNotificationListener(name, listener, filter, handback);
	}

	public void addNotificationListener(ObjectName name, ObjectName listener, NotificationFilter filter,
			Object handback) throws InstanceNotFoundException, IOException {
		route(name).addNotificationListener(name, listener, filter, handback);
	}

	public void removeNotificationListener(ObjectName name, ObjectName listener) throws InstanceNotFoundException,
			ListenerNotFoundException, IOException {
		route(name).removeNotificationListener(name, listener);
	}

	public void removeNotificationListener(ObjectName name, ObjectName listener, NotificationFilter filter,
			Object handback) throws InstanceNotFoundException, ListenerNotFoundException, IOException {
		route(name).removeNotificationListener(name, listener, filter, handback);
	}

	public void removeNotificationListener(ObjectName name, NotificationListener listener)
			throws InstanceNotFoundException, ListenerNotFoundException, IOException {
		route(name).removeNotificationListener(name, listener);
	}

	public void removeNotificationListener(ObjectName name, NotificationListener listener, NotificationFilter filter,
			Object handback) throws InstanceNotFoundException, ListenerNotFoundException, IOException {
		route(name).removeNotificationListener(name, listener, filter, handback);
	}

	public MBeanInfo getMBeanInfo(ObjectName name) throws InstanceNotFoundException, IntrospectionException,
			ReflectionException, IOException {
		return route(name).getMBeanInfo(name);
	}

	public boolean isInstanceOf(ObjectName name, String className) throws InstanceNotFoundException, IOException {
		return route(name).isInstanceOf(name, className);
	}
}
