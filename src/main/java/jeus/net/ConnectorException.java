package jeus.net;

import java.io.IOException;

import jeus.util.JeusBootstrapPropertyValues;

/**
 * <p>
 * A ConnectorException is thrown when a Connector encounters an Exception while trying
 * either making a physical connection and constructing a SocketStream with it, or 
 * doing any other operations on a Socket. 
 *
 */
public class ConnectorException extends IOException {

	public ConnectorException(String reason) {
		super(reason);
	}

	public ConnectorException(String reason, Exception e) {
		super(reason);
		// The cause is attached only when this check passes. Otherwise e is dropped and only
		// reason is kept.
		if (JeusBootstrapPropertyValues.isUpperJDK4()) this.initCause(e);
	}
}
