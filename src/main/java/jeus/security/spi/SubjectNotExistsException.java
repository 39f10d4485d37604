package jeus.security.spi;

import jeus.security.base.ServiceException;

/**
 * This ServiceException is thrown when a requested subject does not exist.
 */
public class SubjectNotExistsException extends ServiceException {

	public SubjectNotExistsException(final String message) {
		super(message);
	}
}
