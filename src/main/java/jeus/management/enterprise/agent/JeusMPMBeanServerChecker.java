/*
 * JMXMP checker variant, chosen when jndiEnv also holds USE_JEUSMP_KEY, whose connector
 * environment for each URL is built by JeusMPUtility.createJeusMPEnv from jndiEnv.
 */
package jeus.management.enterprise.agent;

import java.util.Hashtable;

import javax.management.MBeanServer;
import javax.management.remote.JMXServiceURL;
import javax.naming.NamingException;

import jeus.management.remote.JeusMPUtility;

public class JeusMPMBeanServerChecker extends JmxMPMBeanServerChecker {

  public static final String USE_JEUSMP_KEY = "UseJeusMP";

	public JeusMPMBeanServerChecker(String serverName,
		MBeanServer server, Hashtable jndiEnv) throws NamingException {
    super(serverName, server, jndiEnv);
   }

  protected Hashtable getConnectorEnv(JMXServiceURL url) {
    return JeusMPUtility.createJeusMPEnv(jndiEnv, url, 0);
  }

}
