package jeus.util.properties;

import javax.management.MBeanServer;

/**
 * JMX values of this process set at run time.
 */
public class JeusJMXPropertyValues {
	/** The MBean server the management service registers its beans with. */
	public static MBeanServer mBeanServer;

	/** State of the JMX connector server, e.g. "STOPPING" while it goes down. */
	public static String jmxConnectorState;
}
