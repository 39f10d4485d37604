/*
 * JMXConnectorFactory locates this class by the package-and-protocol naming convention for the
 * jmxmp protocol. Each call builds a new JMXMPConnector from the URL and environment.
 */
package jeus.management.remote.protocol.jmxmp;

import java.io.IOException;
import java.util.Map;

import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorProvider;
import javax.management.remote.JMXServiceURL;

import jeus.management.remote.jmxmp.JMXMPConnector;

public class ClientProvider implements JMXConnectorProvider {

	@Override
	public JMXConnector newJMXConnector(JMXServiceURL serviceURL, Map environment) throws IOException {
		return new JMXMPConnector(serviceURL, environment);
	}
}
