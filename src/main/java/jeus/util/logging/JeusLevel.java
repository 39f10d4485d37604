package jeus.util.logging;

import java.util.logging.Level;

/**
 * This class is used to set logger levels. This derives its properties from
 * java.util.logging.Level.
 * 
 * @see java.util.logging.Level
 * 
 * 
 */
public class JeusLevel {
	/**
	 * Level OFF
	 */
	public static final Level OFF = Level.OFF;

	/**
	 * Level FATAL, same as SEVERE
	 */
	public static final Level FATAL = Level.SEVERE;

	/**
	 * Level NOTICE, same as WARNING
	 */
	public static final Level NOTICE = Level.WARNING;

	/**
	 * Level DEBUG, same as FINE
	 */
	public static final Level DEBUG = Level.FINE;

	/**
	 * Level INFORMATION, same as INFO
	 */
	public static final Level INFORMATION = Level.INFO;

	/**
	 * Level DEV, below all other levels
	 */
	public static final Level DEV = new DevLevel("DEV", Integer.MIN_VALUE + 1);

	/**
	 * This method compares input level with JeusLevels. This returns a proper
	 * level.
	 */
	public static Level parse(String level) {
		if (null == level) {
			throw new IllegalArgumentException();
		}
		// Input is upper-cased first, so matching is case-insensitive throughout.
		level = level.toUpperCase();
		if (level.equals("OFF")) {
			return JeusLevel.OFF;
		} else if (level.equalsIgnoreCase("FATAL")) {
			return JeusLevel.FATAL;
		} else if (level.equalsIgnoreCase("NOTICE")) {
			return JeusLevel.NOTICE;
		} else if (level.equalsIgnoreCase("DEBUG")) {
			return JeusLevel.DEBUG;
		} else if (level.equalsIgnoreCase("INFORMATION")) {
			return JeusLevel.INFORMATION;
		} else if (level.equalsIgnoreCase("DEV")) {
			return JeusLevel.DEV;
		} else {
			// Any other name or number is left to the standard Level parser, which throws
			// IllegalArgumentException if unknown.
			return Level.parse(level.toUpperCase());
		}
	}

	/**
	 * This method returns a new level named "temp" with the given value
	 */
	public static Level getTempLevel(int level) {
		// Each call returns a new level object; two calls with the same value are distinct
		// instances.
		return new DevLevel("temp", level);
	}

	private static class DevLevel extends Level {

		/**
		 * Creates a new DevLevel object.
		 *
		 * @param name name
		 * @param value value
		 */
		public DevLevel(String name, int value) {
			super(name, value);
		}

	}
}
