/*
 * Contract for building an MBeanServerChecker from a server name, its local MBeanServer and a JNDI
 * environment table.
 */
package jeus.management.enterprise.agent;

import java.util.Hashtable;

import javax.management.MBeanServer;

import jeus.management.JMXManagerException;

public interface MBeanServerCheckerFactory {
	public MBeanServerChecker createMBeanServerChecker(String serverName, MBeanServer server, Hashtable jndiEnv)
			throws JMXManagerException;
}
