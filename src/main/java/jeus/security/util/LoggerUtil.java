package jeus.security.util;

import jeus.util.logging.JeusLogger;

/**
 * Holds the logger of the security system, shared by all its classes.
 */
public class LoggerUtil {
	/**
	 * Every security class logs through this one logger, named jeus.security.
	 */
	public static JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.security");
}
