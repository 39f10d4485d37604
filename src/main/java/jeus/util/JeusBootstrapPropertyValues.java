/*
 * Reads JVM system properties with fallbacks: each getter returns a default when the value is
 * missing or a SecurityException blocks the read, and the typed getters convert the text. At class
 * load, the names of set properties that start with jeus. are gathered into jeusProperties, and
 * every get...SystemProperty method removes the name it reads. getMissingProperties therefore
 * lists the jeus. properties that were set but never asked for. The static parts run in textual
 * order, so the set exists before it is filled.
 */
package jeus.util;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

public class JeusBootstrapPropertyValues {
	//  for the preventing Security Exception about reading system property
	public static final String fs = File.separator;
	public static final String lineSeparator;
	public static final float JAVA_VERSION;
	public static final String FILE_ENCODING;
	public static final String CURRENT_DIRECTORY = System.getProperty("user.dir");

	static {
		// These reads leave jeusProperties alone; a default applies only when the property is
		// absent or unreadable.
		lineSeparator = setStaticProperties("line.separator", "\r\n");
		// A value such as 1.8 parses to 1.8f; isUpperJDK4 and isUpperJDK5 compare against it.
		JAVA_VERSION = Float.parseFloat(setStaticProperties("java.specification.version", "1.5"));
		FILE_ENCODING = setStaticProperties("file.encoding", "EUC-KR");
	}

	private static String setStaticProperties(String propertyName, String defaultVale) {
		String temp = null;
		try {
			temp = System.getProperty(propertyName);
		} catch (SecurityException ex) {
			// can not access
		}

		if (temp == null) {
			return defaultVale;
		}

		return temp;
	}

	/**
	 * This is for preventing the missing to get properties.
	 */
	protected static Set jeusProperties = Collections.synchronizedSet(new HashSet());

	static {
		try {
			Properties p = System.getProperties();
			Enumeration e = p.propertyNames();
			while (e.hasMoreElements()) {
				String propertyName = (String) e.nextElement();
				// Names ending in log.level are left out, so they never appear among the missing
				// properties.
				if (propertyName.startsWith("jeus.") && !propertyName.endsWith("log.level")) {
					jeusProperties.add(propertyName);
				}
			}
		} catch (SecurityException ex) {
		}
	}

	public static String getSystemProperty(String propertyName, String defaultValue) {
		try {
			// Removing first marks the name as read even when the read then fails or falls back to
			// the default.
			jeusProperties.remove(propertyName);
			String property = System.getProperty(propertyName);

			if (property == null) {
				return defaultValue;
			}
			return property;
		} catch (SecurityException ex) {
		}

		return defaultValue;
	}

	public static String getSystemProperty(String propertyName) {
		try {
			jeusProperties.remove(propertyName);
			return System.getProperty(propertyName);
		} catch (SecurityException ex) {
		}

		return null;
	}

	/**
	 * The fallback has three steps: the property when it is set, else defaultValueIfJeusHomeSet
	 * when JEUS_HOME is non-null, else defaultValue.
	 */
	public static String getSystemProperty(String propertyName, String defaultValueIfJeusHomeSet, String defaultValue) {
		try {
			jeusProperties.remove(propertyName);
			String property = System.getProperty(propertyName);

			if (property != null) {
				return property;
			} else if (JeusBootstrapProperties.JEUS_HOME == null) {
				return defaultValue;
			} else {
				return defaultValueIfJeusHomeSet;
			}
		} catch (SecurityException ex) {
		}

		return defaultValue;
	}

	/**
	 * A non-numeric value is not caught, so NumberFormatException reaches the caller; only a
	 * SecurityException falls back to the default.
	 */
	public static int getIntSystemProperty(String propertyName, int defaultValue) {
		try {
			jeusProperties.remove(propertyName);
			String timeout = System.getProperty(propertyName);

			if (timeout == null) {
				return defaultValue;
			}
			return Integer.parseInt(timeout);
		} catch (SecurityException ex) {
		}

		return defaultValue;
	}

	/**
	 * The bounds are inclusive: with min 1 and max 10, a value of 10 is returned and 11 throws
	 * RuntimeException; a non-numeric value throws NumberFormatException.
	 */
	public static int getIntSystemPropertyWithRange(String propertyName, int defaultValue, int minValue, int maxValue) {
		try {
			jeusProperties.remove(propertyName);
			String timeout = System.getProperty(propertyName);

			if (timeout == null) {
				return defaultValue;
			} else {
				int value = Integer.parseInt(timeout);
				if (value < minValue || value > maxValue) {
					throw new RuntimeException("The value of system property " + propertyName + " is not in the range " +
							"between " + minValue + " and " + maxValue + " : " + value);
				}

				return value;
			}
		} catch (SecurityException ex) {
		}

		return defaultValue;
	}

	/**
	 * Unlike getIntSystemProperty, a malformed number yields the default here, while a
	 * SecurityException is not caught and reaches the caller.
	 */
	public static int getIntSystemPropertyWithoutCatchException(String propertyName, int defaultValue) {
		jeusProperties.remove(propertyName);
		String timeout = System.getProperty(propertyName);

		if (timeout != null) {
			try {
				return Integer.parseInt(timeout);
			} catch (NumberFormatException ex) {
				//  just go default value
			}
		}

		return defaultValue;
	}

	/**
	 * Every Exception is caught, so a malformed value and a blocked read both yield the default;
	 * getDoubleSystemProperty behaves the same way.
	 */
	public static long getLongSystemProperty(String propertyName, long defaultValue) {
		jeusProperties.remove(propertyName);
		try {
			String timeout = System.getProperty(propertyName);

			if (timeout == null) {
				return defaultValue;
			}
			return Long.parseLong(timeout);
		} catch (Exception ex) {
		}

		return defaultValue;
	}

	public static double getDoubleSystemProperty(String propertyName, double defaultValue) {
		jeusProperties.remove(propertyName);
		try {
			String value = System.getProperty(propertyName);

			if (value == null) {
				return defaultValue;
			}
			return Double.parseDouble(value);
		} catch (Exception ex) {
		}

		return defaultValue;
	}

	/**
	 * A malformed value throws NumberFormatException from the one-argument overload; only an
	 * absent value maps to defaultValue.
	 */
	public static Long getWrapperLongSystemProperty(String propertyName, Long defaultValue) {
		Long property = getWrapperLongSystemProperty(propertyName);

		return property == null ? defaultValue : property;
	}

	public static Long getWrapperLongSystemProperty(String propertyName) {
		jeusProperties.remove(propertyName);
		String property = System.getProperty(propertyName);
		if (property != null) {
			return Long.parseLong(property);
		}

		return null;
	}

	/**
	 * The default decides which word counts: with default true only false, in any case, gives
	 * false, so yes gives true; with default false only true gives true, so yes gives false.
	 */
	public static boolean getBooleanSystemProperty(String propertyName, boolean defaultValue) {
		jeusProperties.remove(propertyName);
		try {
			String booleanProperty = System.getProperty(propertyName);
			if (booleanProperty == null) {
				return defaultValue;
			}
			if (defaultValue) {
				if (booleanProperty.equalsIgnoreCase("false")) {
					return false;
				}

				return true;
			} else {
				if (!booleanProperty.equalsIgnoreCase("true")) {
					return false;
				}

				return true;
			}
		} catch (SecurityException ex) {
		}

		return defaultValue;
	}

	/**
	 * When the property is unset, the default is also stored as the system property so later reads
	 * see it; if storing is refused, the default is still returned.
	 */
	public static String getAndSetSystemProperty(String propertyName, String defaultValue) {
		jeusProperties.remove(propertyName);
		try {
			String property = System.getProperty(propertyName);
			if (property != null) {
				return property;
			}

			System.setProperty(propertyName, defaultValue);
		} catch (SecurityException ex) {
		}

		return defaultValue;
	}

	/**
	 * Returns chechValue in its own casing only on a case-insensitive match; any other value, e.g.
	 * OFF when chechValue is on, yields defaultValue.
	 */
	public static String getChoiceSystemProperty(String propertyName, String chechValue, String defaultValue) {
		jeusProperties.remove(propertyName);
		try {
			String property = System.getProperty(propertyName);
			if (property == null) {
				return defaultValue;
			}

			return property.equalsIgnoreCase(chechValue) ? chechValue : defaultValue;
		} catch (SecurityException ex) {
		}

		return defaultValue;
	}

	/**
	 * Unset or empty gives the default; only one trailing separator is cut, so with / as the
	 * separator /opt/jeus/ becomes /opt/jeus and /opt/jeus// becomes /opt/jeus/.
	 */
	public static String getDirectorySystemProperty(String propertyName, String defaultValue) {
		jeusProperties.remove(propertyName);
		try {
			String jeusHome = System.getProperty(propertyName);
			if (jeusHome == null || jeusHome.equals("")) {
				return defaultValue;
			}

			int index = jeusHome.lastIndexOf(fs) + 1;
			if (jeusHome.length() == index) {
				jeusHome = jeusHome.substring(0, index - 1);
			}

			return jeusHome;
		} catch (SecurityException ex) {
		}

		return defaultValue;
	}


	/*
	 *  these delegate to the get***SystemProperty functions
	 */
	public static boolean getBooleanParamValue(String _targetValue, boolean defaultValue) {
		return getBooleanSystemProperty(_targetValue, defaultValue);
	}

	public static int getIntParamValue(String _targetValue, int defaultValue) {
		return getIntSystemProperty(_targetValue, defaultValue);
	}

	public static long getLongParamValue(String _targetValue, long defaultValue) {
		return getLongSystemProperty(_targetValue, defaultValue);
	}

	public static URL makeUrlFromPath(String filePath) throws MalformedURLException {
		File f = new File(filePath);
		return f.toURI().toURL();
	}

	/**
	 * Returns the live synchronized set itself, so later getter calls keep removing names from
	 * what the caller holds.
	 */
	public static Set getMissingProperties() {
		return jeusProperties;
	}

	/**
	 * E.g. 1.4 passes and 1.3 fails; isUpperJDK5 likewise passes from 1.5 upward.
	 */
	public static boolean isUpperJDK4() {
		return JAVA_VERSION > 1.35;
	}

	public static boolean isUpperJDK5() {
		return JAVA_VERSION > 1.45;
	}
}
