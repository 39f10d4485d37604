/*
 * A JeusException subtype with no state of its own, so callers can catch it apart from other
 * JeusExceptions; each constructor passes its message text, message id, parameters and cause
 * straight to the matching JeusException constructor.
 */
package jeus.util;

public class JarExtractorException extends JeusException {
	public JarExtractorException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public JarExtractorException(int msgid, Throwable cause) {
		super(msgid, cause);
	}

	public JarExtractorException(int msgid, String param, Throwable cause) {
		super(msgid, param, cause);
	}

	public JarExtractorException(int msgid, String[] param, Throwable cause) {
		super(msgid, param, cause);
	}

	public JarExtractorException(String msg) {
		super(msg);
	}

	public JarExtractorException(int msgid) {
		super(msgid);
	}

	public JarExtractorException(int msgid, String param) {
		super(msgid, param);
	}

	public JarExtractorException(int msgid, String[] param) {
		super(msgid, param);
	}
}
