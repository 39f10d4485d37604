/*
 * Exception for compilation failures that adds no state or behaviour of its own. Each constructor
 * passes its arguments straight to the matching JeusException constructor.
 */
package jeus.tool;

import jeus.util.JeusException;

@SuppressWarnings("serial")
public class CompilationException extends JeusException
{
	public CompilationException(String message) { super(message); }
	public CompilationException(Throwable cause) { super(cause); }
	/**
	 * Constructors starting with an int messageID pass it to JeusException, together with an
	 * optional single param or params array and an optional cause. JeusException decides how these
	 * become the message.
	 */
	public CompilationException(int messageID) { super(messageID); }
	public CompilationException(int messageID, Throwable cause) { super(messageID, cause); }
	public CompilationException(int messageID, Object param) { super(messageID, param); }
	public CompilationException(int messageID, Object[] params) { super(messageID, params);	}
	public CompilationException(int messageID, Object param, Throwable cause) { super(messageID, param, cause); }
	public CompilationException(int messageID, Object[] params, Throwable cause) { super(messageID, params, cause);	}
	public CompilationException(String message, Throwable cause) { super(message, cause); }
}
