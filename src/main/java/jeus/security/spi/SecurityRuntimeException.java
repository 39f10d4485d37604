package jeus.security.spi;

import jeus.util.JeusRuntimeException;

/**
 * Unchecked wrapper for a security failure where the caller cannot declare a checked exception.
 */
public class SecurityRuntimeException extends JeusRuntimeException {

	/**
	 * The message is passed as given.
	 */
	public SecurityRuntimeException(String s) {
		super(s);
	}

	/**
	 * The cause is kept, so the original failure stays in the stack trace.
	 */
	public SecurityRuntimeException(Throwable t) {
		super(t);
	}

	public SecurityRuntimeException(int msgID, Throwable t) {
		super(msgID, t);
	}
}
