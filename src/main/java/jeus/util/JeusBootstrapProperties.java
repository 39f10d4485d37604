/*
 * Reads bootstrap settings once, in the static initializer, into public static fields, using
 * inherited getters that also drop each name read from the unread-property set. Because the
 * superclass initializes first, that set is already filled when these reads run. JEUS_URL_PREFIX
 * is the only field here left non-final.
 */
package jeus.util;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class JeusBootstrapProperties extends JeusBootstrapPropertyValues {

	public static final String JEUS_SERVER_CLASSPATH_PROPERTY =
			"jeus.server.classpath";

	public static final String JEUS_HOME;
	public static final String SERVER_CLASSPATH;
	public static final String SERVER_LIB_PATH; //  jeus.server.lib
	public static final String ENV_PREPEND_CLASSPATH;
	public static final String PREPEND_CLASSPATH;
	public static String JEUS_URL_PREFIX;
	public static final boolean PRINT_CLASSPATH;
	public static final String JDK_HOME;
	public static final String JEUS_LOG_HOME;

	static {
		// A trailing separator is cut, so jeus.home=/opt/jeus/ gives /opt/jeus; unset or empty
		// gives null.
		JEUS_HOME = getDirectorySystemProperty("jeus.home", null);

		SERVER_CLASSPATH = getSystemProperty("jeus.server.classpath");
		SERVER_LIB_PATH = getSystemProperty("jeus.server.lib");

		ENV_PREPEND_CLASSPATH = System.getenv("JEUS_PREPEND_CLASSPATH");

		PREPEND_CLASSPATH = getSystemProperty(
				"jeus.prepend.classpath", null);

		String urlPrefix = getSystemProperty("jeus.file.urlprefix", null);
		if (urlPrefix == null) {
			//  derive the prefix from the URL of the jeus.home directory
			URL url = null;
			try {
				String jeusHome = getSystemProperty("jeus.home");
				if (jeusHome == null) {
					jeusHome = ".";
				}

				File file = new File(jeusHome);
				if (file != null) {
					url = file.toURI().toURL();
				}
			} catch (SecurityException ex) {
			} catch (MalformedURLException ex) {
			}

			if (url == null) {
				String os = System.getProperty("os.name");
				if (os != null && (os.startsWith("Windows") || os.equalsIgnoreCase("windows"))) {
					JEUS_URL_PREFIX = "file:///";
				} else {
					JEUS_URL_PREFIX = "file://localhost/";
				}
			} else {
				JEUS_URL_PREFIX = url.getProtocol() + "://" + (url.getAuthority() == null ? "" : url.getAuthority()) + "/";
			}
		} else {
			//  use the value from the system property
			JEUS_URL_PREFIX = urlPrefix;
		}

		// Only the value true, in any case, turns this on, because the default is false.
		PRINT_CLASSPATH = getBooleanSystemProperty("jeus.boot.printclasspath", false);

		String jdkHome = getSystemProperty("jeus.jdk.home", null);
		if (jdkHome == null) {
			String jrehome = getSystemProperty("java.home");
			if (jrehome != null) {
				// Takes the parent of java.home, e.g. /usr/java/jre becomes /usr/java.
				jdkHome = jrehome.substring(0, jrehome.lastIndexOf(File.separatorChar));
			}
		}
		JDK_HOME = jdkHome;

		JEUS_LOG_HOME = getDirectorySystemProperty("jeus.log.home", JEUS_HOME + fs + "logs");
	}
	
}
