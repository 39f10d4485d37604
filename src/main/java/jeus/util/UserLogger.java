package jeus.util;

import java.util.logging.Level;

import jeus.util.logging.JeusLogger;

/**
 * The UserLogger is useful to print messages(included in System.out/err) for earlier users.
 * Severe level started from 'jeus.systemuser' logger is sent to console or system out/err(if System.out/err redirection is enabled)
 */
public class UserLogger {
	/**
	 * The name of the UserLogger.
	 */
	public static final String USER_LOGGER_NAME = "jeus.systemuser";

	/**
	 * All methods share this one logger, so flush and close affect every later call through this
	 * class.
	 */
	private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger(USER_LOGGER_NAME);

	/**
	 * Flush stream.
	 */
	public static void flush() {
		logger.flush();
	}

	/**
	 * Close stream.
	 */
	public static void close() {
		logger.close();
	}

	/**
	 * Print out to message(included in System.out/err) for earlier users.
	 *
	 * @param message target string
	 */
	public static void log(String message) {
		// Always SEVERE, so these messages pass any logger level set at or below SEVERE.
		logger.log(Level.SEVERE, message);
	}

	/**
	 * Print out to message(included in System.out/err) and stacktrace for earlier users.
	 *
	 * @param message target string
	 * @param e       target throwable
	 */
	public static void log(String message, Throwable e) {
		logger.log(Level.SEVERE, message, e);
	}

	/**
	 * Notify event message(included in System.out/err) for earlier users.
	 * print out message and send an email notification if the logger enabled email notification.
	 *
	 * @param message target string
	 */
	public static void notifyEvent(String message) {
		logger.log(Level.SEVERE, message);
		// The message is logged first; mail goes out only when SEVERE passes this logger's level,
		// so a logger silenced above SEVERE sends neither.
		if (logger.isLoggable(Level.SEVERE)) {
			logger.sendEmailNotification(Level.SEVERE, message);
		}
	}

	/**
	 * Notify event message(included in System.out/err) and stacktrace for earlier users.
	 * print out message and stacktrace, and send an email notification if the logger enabled email notification.
	 *
	 * @param message target string
	 * @param e       target throwable
	 */
	public static void notifyEvent(String message, Throwable e) {
		logger.log(Level.SEVERE, message, e);
		// Same gate as the single-argument form: no mail is sent when SEVERE is not loggable on
		// this logger.
		if (logger.isLoggable(Level.SEVERE)) {
			logger.sendEmailNotification(Level.SEVERE, message, e);
		}
	}
}
