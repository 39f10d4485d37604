/*
 * Finds and connects remote MBean servers through JNDI bindings under mgmt/rmbs/.
 * checkNewMBeanServer lists those bindings and returns the names not yet cached, and the base
 * class then calls connectServer for each. connectServer checks cluster membership, looks the
 * connector up through ic, connects it and fills the three inherited caches. isConnecting and the
 * object monitor make a caller that finds a connect in progress wait rather than scan again.
 */
package jeus.management.enterprise.agent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.logging.Level;

import javax.management.MBeanServer;
import javax.management.MBeanServerConnection;
import javax.management.remote.JMXConnector;
import javax.naming.InitialContext;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import jeus.util.message.JeusMessage_JMX;
import jeus.util.properties.JeusPropertyValues;

public class JNDIMBeanServerChecker extends MBeanServerChecker {

  /**
   * Built from jndiEnv in the constructor, reused for every connector lookup, and closed only in
   * closeConnection.
   */
  private InitialContext ic;

  public JNDIMBeanServerChecker(String serverName, MBeanServer server,
			Hashtable jndiEnv) throws NamingException {
    super(serverName, server, jndiEnv);
    ic = new InitialContext(jndiEnv);
  }

  /**
   * Holds the monitor for the whole scan. If another thread is connecting, it waits until
   * isConnecting clears and returns an empty list, so the caller uses the cached set. A non-empty
   * result leaves isConnecting true; getRemoteMBeanServers clears it and notifies after
   * connecting.
   */
  public synchronized List<String> checkNewMBeanServer() {
    if (isConnecting) {
      // if connecting then block
      try {
        while (isConnecting) {
          wait();
        }
      } catch (InterruptedException e) {
        logger.log(Level.FINEST, "This thread is interrupted", e);
      }
      return Collections.emptyList();
    }

    ArrayList<String> list = new ArrayList<String>();
    InitialContext checkIC = null;
    NamingEnumeration ne;
    NameClassPair b;
    String jndiName;
    try {
      // A separate context per scan, closed in the finally block, so listing never uses ic.
      checkIC = new InitialContext((Hashtable) jndiEnv);

      ne = checkIC.list("mgmt/rmbs/");
      while (ne.hasMore()) {
        b = (NameClassPair) ne.next();
        jndiName = b.getName();
        // collect bindings that are neither cached nor this server itself
        if (!cachedConnector.containsKey(jndiName)) {
					// Matching is by suffix: with serverName node1, bindings node1 and xnode1 are
					// both skipped.
					if (serverName == null ||
							!jndiName.endsWith(serverName)) {
						isConnecting = true;
						list.add(jndiName);
					}
        }
      }
      return list;
    } catch (NamingException e) {
      if (logger.isLoggable(JeusMessage_JMX.JMX_04_LEVEL)) {
        logger.log(JeusMessage_JMX.JMX_04_LEVEL, JeusMessage_JMX.JMX_04, e);
      }
      return Collections.emptyList();
    } finally {
      if (checkIC != null) {
        try {
          checkIC.close();
        } catch (NamingException e) {
					// ignore this
        }
      }
    }
  }

  /**
   * Returns true at once when JeusPropertyValues.JEUS_CATEGORY is 0. Otherwise a name such as
   * node1_c1 passes if node1 (the text before the last underscore) or the full node1_c1 is known
   * to MEJBUtility.isInCluster; a name with no underscore is checked as it is.
   */
  private boolean isInClusterForNodeOrContainerName(String nodeName) {
		if (JeusPropertyValues.JEUS_CATEGORY == 0) {
			return true;
		}

		// if nodeName is to container name like "nodeName_containerName"
		int index = nodeName.lastIndexOf('_');
		if (index >= 0) {
			return MEJBUtility.isInCluster(nodeName.substring(0, index)) ||
					MEJBUtility.isInCluster(nodeName);
		} else {
			return MEJBUtility.isInCluster(nodeName);
		}
	}

  /**
   * Caches are written only after connect and getMBeanServerConnection both succeed, so a failed
   * attempt leaves no entry behind.
   */
  protected synchronized void connectServer(String dedicatedJMXManagerName)
			throws JMXConnectorNotReachableException {

		if (!isInClusterForNodeOrContainerName(dedicatedJMXManagerName)) { // if dedicated node is not in this cluster
			throw new JMXConnectorNotReachableException(
					"The node or container " + dedicatedJMXManagerName +
							" is not reachable from this node, maybe " +
							"ClusterService has not detected the node yet");
		}

		String jndiName = "mgmt/rmbs/" + dedicatedJMXManagerName;
		JMXConnector connector;
		// A missing binding becomes a plain not-reachable message; other naming errors keep their
		// message and cause.
		try {
			connector = (JMXConnector) ic.lookup(jndiName);
		} catch (NameNotFoundException e) { // exception during remoteService lookup
			throw new JMXConnectorNotReachableException(
					"The node or container " + dedicatedJMXManagerName +
							" is not reachable from this node");
		} catch (NamingException e) {
			throw new JMXConnectorNotReachableException(e.getMessage(), e);
		}

		if (logger.isLoggable(JeusMessage_JMX.JMX_05_LEVEL)) {
			logger.log(JeusMessage_JMX.JMX_05_LEVEL, JeusMessage_JMX.JMX_05, dedicatedJMXManagerName);
		}

		MBeanServerConnection sc;
		try {
			connector.connect();
			sc = connector.getMBeanServerConnection();
		} catch (IOException ex) {
			try {
				connector.close();
			} catch (Exception e) {
				if (logger.isLoggable(JeusMessage_JMX.JMX_09_LEVEL)) {
					logger.log(JeusMessage_JMX.JMX_09_LEVEL, JeusMessage_JMX.JMX_09, e);
				}
			}
			throw new JMXConnectorNotReachableException(ex.getMessage(), ex);
		}

		cachedConnector.put(dedicatedJMXManagerName, connector);
		cachedMBeanServer.put(dedicatedJMXManagerName, sc);
		cachedMBeanServerSet.add(sc);
	}

	/**
	 * Base cleanup runs first, then the lookup context is closed; errors while closing it are
	 * ignored.
	 */
	public void closeConnection() {
		super.closeConnection();

		if (ic != null) {
			try {
				ic.close();
			} catch (NamingException e) {
				// ignore
			}
		}
	}

}
