/*
 * Signals connection pool failures by passing each constructor's arguments unchanged to the base
 * exception. The message is either a literal string or a numeric message ID with no argument, one
 * argument or several. Each form exists with and without a cause.
 */
package jeus.connector.pool;

import jeus.util.JeusException;

/**
 * Exception thrown by the connection pool.
 */
public class ConnectionPoolException extends JeusException {

	public ConnectionPoolException(String message, Throwable cause) {
		super(message, cause);
	}

	public ConnectionPoolException(int msgID, Throwable cause) {
		super(msgID, cause);
	}

	public ConnectionPoolException(int msgID, String arg, Throwable cause) {
		super(msgID, arg, cause);
	}

	public ConnectionPoolException(int msgID, String[] args, Throwable cause) {
		super(msgID, args, cause);
	}

	public ConnectionPoolException(String message) {
		super(message);
	}

	public ConnectionPoolException(int msgID) {
		super(msgID);
	}

	public ConnectionPoolException(int msgID, String arg) {
		super(msgID, arg);
	}

	public ConnectionPoolException(int msgID, String[] args) {
		super(msgID, args);
	}
}
