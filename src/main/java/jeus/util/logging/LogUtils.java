/*
 * Static helpers that forward each call unchanged to the given JeusLogger. The overloads match the
 * logger's own: a message ID alone, or with one content object, a content array, a Throwable, or
 * content plus Throwable.
 */
package jeus.util.logging;

import java.util.logging.Level;

public class LogUtils {

	/**
	 * A null jeusLogger makes this and every overload below throw NullPointerException, because
	 * the logger is dereferenced without a check.
	 */
	public static boolean isLoggable(JeusLogger jeusLogger, Level level) {
		return jeusLogger.isLoggable(level);
	}
	
	public static void log(JeusLogger jeusLogger, Level level, int messageID) {
		jeusLogger.log(level, messageID);
	}
	
	public static void log(JeusLogger jeusLogger, Level level, int messageID, Throwable throwable) {
		jeusLogger.log(level, messageID, throwable);
	}
	
	public static void log(JeusLogger jeusLogger, Level level, int messageID, Object content) {
		jeusLogger.log(level, messageID, content);
	}
	
	public static void log(JeusLogger jeusLogger, Level level, int messageID, Object content, Throwable throwable) {
		jeusLogger.log(level, messageID, content, throwable);
	}
	
	public static void log(JeusLogger jeusLogger, Level level, int messageID, Object[] contents) {
		jeusLogger.log(level, messageID, contents);
	}
	
	public static void log(JeusLogger jeusLogger, Level level, int messageID, Object[] contents, Throwable throwable) {
		jeusLogger.log(level, messageID, contents, throwable);
	}
}
