/*
 * JMXConnectorServerFactory locates this class by the same package-and-protocol convention for
 * jmxmp. Each call creates a new JMXMPConnectorServer that exposes the given MBeanServer at the
 * service URL, with the supplied environment.
 */
package jeus.management.remote.protocol.jmxmp;

import java.io.IOException;
import java.util.Map;

import javax.management.MBeanServer;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerProvider;
import javax.management.remote.JMXServiceURL;

import jeus.management.remote.jmxmp.JMXMPConnectorServer;

public class ServerProvider implements JMXConnectorServerProvider {

	@Override
	public JMXConnectorServer newJMXConnectorServer(JMXServiceURL serviceURL, Map environment, MBeanServer mbeanServer)
			throws IOException {
		return new JMXMPConnectorServer(serviceURL, environment, mbeanServer);
	}
}
