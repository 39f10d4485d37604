package jeus.util.logging;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

/**
 * Extends the LogManager class for JEUS. It blocks resets and applies levels
 * predefined in system properties to non-JEUS loggers.
 * 
 * 
 */
public class JeusLogManager extends LogManager {
	/**
	 * Static, so the flag is shared by every instance in the JVM.
	 */
	private static boolean disableReset = false;

	// Current additional properties
	private Properties additionalProps = new Properties();

	// Collects "*log.level" system properties of non-JEUS loggers.
	public JeusLogManager() {
		try {
			Properties p = System.getProperties();
			Enumeration e = p.propertyNames();
			while (e.hasMoreElements()) {
				String propertyName = (String) e.nextElement();
				// Only non-JEUS properties ending in "log.level" are kept, e.g.
				// "com.foo.log.level".
				if (!propertyName.startsWith("jeus")) {
					if (propertyName.endsWith("log.level")) {
						additionalProps.setProperty(propertyName, System.getProperty(propertyName));
					}
				}
			}

		} catch (SecurityException ex) {
			// Ignore it.
		}
	}

	/**
	 * readConfiguration
	 *
	 * @throws IOException exception
	 * @throws SecurityException  security exception
	 */
	@Override
	public void readConfiguration() throws IOException, SecurityException {
		if (disableReset) {
			throw new SecurityException();
		}
		super.readConfiguration();
	}

	/**
	 * readConfiguration
	 *
	 * @param ins inputstream
	 *
	 * @throws IOException exception
	 * @throws SecurityException  security exception
	 */
	@Override
	public void readConfiguration(InputStream ins) throws IOException, SecurityException {
		if (disableReset) {
			throw new SecurityException();
		}
		super.readConfiguration(ins);
	}

	/**
	 * This method is disabled and does nothing. Use jeusReset().
	 * 
	 * @see #jeusReset()
	 */
	@Override
	public void reset() throws SecurityException {
		// do nothing;
	}

	/**
	 * reset by jeus internally. Caution: THIS can be called only by JEUS
	 * internally.
	 *
	 */
	public void jeusReset() {
		// The only path to the real LogManager reset, since reset() is a no-op.
		super.reset();
	}

	/**
	 * Caution: Only JEUS package can call this method! Makes readConfiguration
	 * throw a SecurityException.
	 *
	 */
	public static void disableReset() {
		// The flag changes only when the global LogManager is a JeusLogManager.
		if (!checkLogManager()) {
			return;
		}
		disableReset = true;
	}

	/**
	 * Caution: Only JEUS package can call this method! Allows readConfiguration
	 * again.
	 *
	 */
	public static void enableReset() {
		if (!checkLogManager()) {
			return;
		}
		disableReset = false;
	}

	/*
	 * check whether default Java LogManager is set with JeusLogManager
	 */
	private static boolean checkLogManager() {
		LogManager logManager = LogManager.getLogManager();
		if (logManager instanceof JeusLogManager) {
			return true;
		}
		return false;
	}

	private class Cleaner extends Thread {

		/**
		 * run
		 *
		 */
		@Override
		public void run() {
			// do nothing;
		}
	}

	/**
	 * Add additional logging properties
	 *
	 * @param addProperties add properties
	 */
	public void addJeusLoggingFileProperties(Properties addProperties) {
		additionalProps.putAll(addProperties);
	}

	/**
	 * Add a logger and apply its predefined level
	 *
	 * @param logger logger
	 *
	 * @return boolean
	 */
	@Override
	public synchronized boolean addLogger(Logger logger) {
		boolean add = super.addLogger(logger);
		// JEUS loggers are skipped; their levels are not taken from these properties.
		if (add && (!logger.getName().startsWith("jeus"))) {
			setPredefinedLoggerLevel(logger);
		}
		return add;
	}

	/**
	 * Set Predefined Logger Level
	 * 
	 * @param logger
	 */
	private void setPredefinedLoggerLevel(Logger logger) {
		String loggerName = logger.getName();
		Level loggerLevel = getPredefinedLoggerLevel(loggerName);
		if (loggerLevel != null) {
			logger.setLevel(loggerLevel);
			return;
		}
		// Walks up the dotted name to the nearest ancestor with a predefined level; "a.b.c" tries
		// "a.b", then "a", then stops.
		do {
			int ix = loggerName.lastIndexOf(".");
			if (ix < 0) {
				return;
			}
			loggerName = loggerName.substring(0, ix);
			loggerLevel = getPredefinedLoggerLevel(loggerName);
		} while (loggerLevel == null);
		// creating the parent logger applies its predefined level
		Logger.getLogger(loggerName);
	}

	/**
	 * Get Predefined Logger Level
	 *
	 * @param loggerName name
	 *
	 * @return Level
	 */
	private Level getPredefinedLoggerLevel(String loggerName) {
		if (additionalProps.isEmpty() || loggerName == null || loggerName.equals("")) {
			return null;
		}
		// "<name>.log.level" takes precedence over "<name>.level".
		String logLevel = additionalProps.getProperty(loggerName + ".log.level");
		if (logLevel != null) {
			return JeusLevel.parse(logLevel);
		}
		logLevel = additionalProps.getProperty(loggerName + ".level");
		if (logLevel != null) {
			return JeusLevel.parse(logLevel);
		}
		return null;
	}
}
