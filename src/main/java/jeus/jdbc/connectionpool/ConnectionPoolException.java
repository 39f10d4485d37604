/*
 * Carries connection pool failures as a JeusException, either with ready message text or with a
 * numeric message id plus optional arguments, each form with or without a cause.
 */
package jeus.jdbc.connectionpool;

import jeus.util.JeusException;

/**
 * This class is a class that represents exceptions about the connection pool operation. It extends JeusException.
 */
public class ConnectionPoolException extends JeusException {

	public ConnectionPoolException(String s, Throwable t) {
		super(s, t);
	}


	/**
	 * Each constructor passes its arguments unchanged to the JeusException constructor with the
	 * same parameters.
	 */
	public ConnectionPoolException(int msgID, Throwable t) {
		super(msgID, t);
	}


	public ConnectionPoolException(int msgID, String arg, Throwable t) {
		super(msgID, arg, t);
	}


	public ConnectionPoolException(int msgID, String[] args, Throwable t) {
		super(msgID, args, t);
	}


	public ConnectionPoolException(String s) {
		super(s);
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
