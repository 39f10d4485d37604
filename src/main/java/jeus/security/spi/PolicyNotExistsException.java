package jeus.security.spi;

import jeus.security.base.ServiceException;

/**
 * This ServiceException is thrown when a requested policy does not exist.
 */
public class PolicyNotExistsException extends ServiceException {

	/**
	 * @param message message
	 */
	public PolicyNotExistsException(final String message) {
		// Thrown as a checked ServiceException, so callers can catch it apart from other service
		// failures.
		super(message);
	}
	
	/**
	 * @param message message
	 * @param cause cause
	 */
	public PolicyNotExistsException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
