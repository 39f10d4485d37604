/*
 * Reads version properties once, in a static initializer, from a class-path resource and exposes
 * them through static getters; the private constructor prevents instances. Each field starts with
 * a default, and a missing resource, read error or missing key is only printed to standard error,
 * so loading this class never fails because of the resource.
 */
package jeus.server.manager;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

public class JeusVersion {

	private static String VERSION_FILENAME = "jeusversion.properties";
	private static String productName = "JEUS";
	private static String productVersion = "unknown";
	private static String majorVersion = "unknown";
	private static String fullVersion = "unknown";
	private static String buildVersion = "unknown";

	static {
		try {
			URL url = JeusVersion.class.getClassLoader().getResource(VERSION_FILENAME);
			if (url == null) {
				throw new FileNotFoundException("Could not find " + VERSION_FILENAME + " resource");
			}
			InputStream is = url.openStream();
			try {

				Properties p = new Properties();
				p.load(is);

				// Assigned before its null check, so a missing product.name leaves this field null
				// rather than its default; majorVersion behaves the same way.
				productName = p.getProperty("product.name");
				if (productName == null)
					throw new Exception("there is not product.name property");

				majorVersion = p.getProperty("product.major.version");
				if (majorVersion == null)
					throw new Exception("there is not product.major.version property");

				String fixVersion = p.getProperty("product.fix.version");
				if (fixVersion == null)
					throw new Exception("there is not product.fix.version property");

				String buildNumber = p.getProperty("build.number");
				if (buildNumber == null)
					throw new Exception("there is not build.number property");

				// The derived values are set only after all four keys are found; for example name
				// N, major 7, fix 3 and build 42 give "N 7 (Fix#3)", "b42" and "7.0.3-b42", while
				// any missing key leaves all three "unknown".
				productVersion = productName + " " + majorVersion + " (Fix#" + fixVersion
						+ ")";

				buildVersion = "b" + buildNumber;

				fullVersion = majorVersion + ".0." + fixVersion + "-" + buildVersion;

			} finally {
				if (is != null)
					is.close();
			}
		} catch (Throwable t) {
			System.err.println("[ERROR] Could not read " + VERSION_FILENAME + " - " + t);
		}
	}

	public static String getProductName() {
		return productName;
	}

	public static String getVersion() {
		return productVersion;
	}

	public static String getMajorVersion() {
		return majorVersion;
	}

	public static String getFullVersion() {
		return fullVersion;
	}

	public static String getBuildVersion() {
		return buildVersion;
	}

	private JeusVersion() {
	}
}
