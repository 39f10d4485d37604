/*
 * Builds SystemExceptions whose message is the text of a message code, optionally filled with
 * arguments and carrying a cause.
 */
package jeus.transaction;

import javax.transaction.SystemException;

import jeus.util.message.JeusMessageBundles;

/**
 * A {@link SystemException} whose text comes from a message code.
 */
public class JeusSystemException extends SystemException {
	public JeusSystemException(int msgCode) {
		super(JeusMessageBundles.getMessage(msgCode));
	}

	public JeusSystemException(int msgCode, String arg) {
		super(JeusMessageBundles.getMessage(msgCode, arg));
	}

	public JeusSystemException(int msgCode, String[] args, Throwable cause) {
		// SystemException has no constructor that takes a cause, so the cause is attached
		// afterwards with initCause.
		super(JeusMessageBundles.getMessage(msgCode, (Object[]) args));
		initCause(cause);
	}
}
