package jeus.schedule;

import jeus.util.logging.JeusLogger;

/**
 * Logger of the scheduler package.
 */
class Logger {
	/**
	 * One logger named jeus.schedule, shared by the classes of this package.
	 */
	static JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.schedule");
}
