package jeus.management.enterprise.agent;

import java.util.Hashtable;

import javax.management.MBeanServer;

import jeus.management.JMXManagerException;

/**
 * MBeanServerChecker used when server is in JEUS cluster
 */
public class JeusMBeanServerCheckerFactory extends DefaultMBeanServerCheckerFactory {

  /**
   * A URL map delegates to the parent's JMXMP/JeusMP choice; without it JNDI lookup is used.
   */
  public MBeanServerChecker createMBeanServerChecker(String serverName,
		MBeanServer server, Hashtable jndiEnv) throws JMXManagerException {
    try {
      if (jndiEnv.containsKey(JmxMPMBeanServerChecker.JMXServiceURL_KEY)) { // if JMXMP Connector for cross node
        return super.createMBeanServerChecker(serverName, server, jndiEnv);
      } else { // otherwise look up connectors through JNDI
        return new JNDIMBeanServerChecker(serverName, server, jndiEnv);
      }
    } catch (Exception ex) {
      throw new JMXManagerException("Exception occurred during initializing MBeanServerConnection", ex);
    }
  }
}
