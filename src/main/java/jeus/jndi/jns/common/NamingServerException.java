package jeus.jndi.jns.common;

import javax.naming.NamingException;

/**
 * The naming server cannot be reached or used.
 */
public class NamingServerException extends NamingException {
	public NamingServerException(String msg) {
		super(msg);
	}

	public NamingServerException(String msg, Throwable cause) {
		super(msg);
		// NamingException keeps its own root cause, which getRootCause reports.
		setRootCause(cause);
	}
}
