package jeus.management.enterprise.agent;

import java.util.Hashtable;

import javax.management.MBeanServer;

import jeus.management.JMXManagerException;

/**
 * MBeanServerChecker used when server is not in JEUS cluster
 */
public class DefaultMBeanServerCheckerFactory implements MBeanServerCheckerFactory {

	/**
	 * Picks the checker by environment keys: the URL map is required, and the JeusMP flag on top
	 * of it selects the JeusMP variant. Every failure, including the missing key, is rethrown
	 * wrapped in one JMXManagerException.
	 */
	public MBeanServerChecker createMBeanServerChecker(String serverName,
		MBeanServer server, Hashtable jndiEnv) throws JMXManagerException {
		try {
			if (jndiEnv.containsKey(JmxMPMBeanServerChecker.JMXServiceURL_KEY)) { // if JMXMP Connector for cross node
				if (jndiEnv.containsKey(JeusMPMBeanServerChecker.USE_JEUSMP_KEY)) { // if JeusMP Connector for cross node
					return new JeusMPMBeanServerChecker(serverName, server, jndiEnv);
				} else {
					return new JmxMPMBeanServerChecker(serverName, server, jndiEnv);
				}
			} else {
				throw new JMXManagerException("No JMXServiceURL key : " + jndiEnv);
			}
		} catch (Exception ex) {
			throw new JMXManagerException("Exception occurred during initializing MBeanServerConnection", ex);
		}
	}
}
