package jeus.security.spi;

import jeus.security.base.ServiceException;

/**
 * This ServiceException is thrown when a requested group does not exist.
 */
public class GroupNotExistsException extends ServiceException {

	/**
	 * A subclass of ServiceException, so any catch of ServiceException also takes it.
	 */
	public GroupNotExistsException(final String message) {
		super(message);
	}
}
