package jeus.transaction;

import javax.transaction.xa.XAException;

import jeus.util.message.JeusMessageBundles;

/**
 * An {@link XAException} whose text is a message code's text or a given text. Its error code
 * is XAER_RMERR.
 */
public class JeusXAException extends XAException {
	public JeusXAException(int msgCode) {
		this(JeusMessageBundles.getMessage(msgCode));
	}

	public JeusXAException(String msg) {
		super(msg);
		// XAException(String) leaves errorCode at 0, so every instance is marked as a resource
		// manager error.
		errorCode = XAER_RMERR;
	}

	public JeusXAException(String msg, Throwable cause) {
		this(msg);
		initCause(cause);
	}
}
