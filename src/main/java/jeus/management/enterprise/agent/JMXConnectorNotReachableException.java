/*
 * Raised by connectServer and getEntity when a node or container cannot be looked up or connected;
 * carries a message, a cause or both.
 */
package jeus.management.enterprise.agent;

import jeus.util.JeusRuntimeException;

public class JMXConnectorNotReachableException extends JeusRuntimeException {
	public JMXConnectorNotReachableException(String s) {
		super(s);
	}

	public JMXConnectorNotReachableException(Throwable ex) {
		super(ex);
	}

	public JMXConnectorNotReachableException(String s, Throwable ex) {
		super(s, ex);
	}
}
