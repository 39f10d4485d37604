/*
 * Holds one JMX connector setting, which is null until set.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;

public class JmxManagerType implements Serializable {
	protected JmxConnectorType jmxConnector;

	public JmxConnectorType getJmxConnector() {
		return jmxConnector;
	}
}
