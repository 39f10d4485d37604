package jeus.transaction.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import jeus.util.properties.JeusTMProperties;

/**
 * Maps the addresses that other transaction managers announce to the addresses this server
 * reaches them by (e.g. across a NAT). The map is a properties file of "announced=reachable"
 * lines named by the system property jeus.tm.net.address-mapping-properties.
 */
public final class NetworkAddressTranslation {
	/**
	 * The file is loaded once, at class initialization. If it cannot be read, initialization fails
	 * and later uses of the class throw NoClassDefFoundError.
	 */
	private static final Properties translations = load(JeusTMProperties.NAT_PROPERTIES_PATH);

	private NetworkAddressTranslation() {
	}

	private static Properties load(String path) {
		Properties properties = new Properties();
		// With no path set, the map is empty, so every address is used as it is.
		if (path != null) {
			try (InputStream in = new FileInputStream(path)) {
				properties.load(in);
			} catch (IOException e) {
				throw new IllegalStateException("cannot read the address mapping properties " + path, e);
			}
		}
		return properties;
	}

	/**
	 * Returns the address to use for the given one, or null if it is used as it is.
	 */
	public static String getTranslation(String address) {
		String translation = translations.getProperty(address);
		// Properties.load keeps trailing blanks of a value, hence the trim. The key must still
		// match the address exactly.
		return translation == null ? null : translation.trim();
	}
}
