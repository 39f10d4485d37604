package jeus.util.logging;

import java.util.Map;
import java.util.logging.ErrorManager;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

/**
 * A handler that is set up from a property map (logging presets and the server configuration)
 * and carries a name.
 */
public abstract class JeusHandler extends Handler {

	public abstract void setProperty(Map properties) throws Exception;

	public abstract String getName();

	public abstract void setName(String name);

	/**
	 * The record in this handler's format; null (reported to the error manager) when the
	 * formatter fails.
	 */
	protected String format(LogRecord record) {
		try {
			// A missing formatter or any exception it throws ends in a null result. Callers must
			// check for null.
			return getFormatter().format(record);
		} catch (Exception e) {
			reportError(null, e, ErrorManager.FORMAT_FAILURE);
			return null;
		}
	}
}
