/*
 * Exception for validation failures with no state or behaviour of its own. Every constructor
 * forwards its arguments unchanged to the JeusException constructor of the same shape.
 */
package jeus.tool;

import jeus.util.JeusException;

@SuppressWarnings("serial")
public class ValidationException extends JeusException
{
	public ValidationException(String message) { super(message); }
	public ValidationException(Throwable cause) { super(cause); }
	/**
	 * The messageID forms pass the number, optional Object parameters and an optional cause to
	 * JeusException. The message text is built there, not here.
	 */
	public ValidationException(int messageID) { super(messageID); }
	public ValidationException(int messageID, Throwable cause) { super(messageID, cause); }
	public ValidationException(int messageID, Object param) { super(messageID, param); }
	public ValidationException(int messageID, Object[] params) { super(messageID, params);	}
	public ValidationException(int messageID, Object param, Throwable cause) { super(messageID, param, cause); }
	public ValidationException(int messageID, Object[] params, Throwable cause) { super(messageID, params, cause);	}
	public ValidationException(String message, Throwable cause) { super(message, cause); }
}
