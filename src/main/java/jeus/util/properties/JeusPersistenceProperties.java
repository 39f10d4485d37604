/*
 * Reads the default persistence provider name from jeus.persistence.defaultProvider once, at class
 * load.
 */
package jeus.util.properties;

import jeus.util.JeusProperties;

public class JeusPersistenceProperties extends JeusProperties {

	public static final String DEFAULT_PROVIDER;

	static {
		DEFAULT_PROVIDER	= getSystemProperty("jeus.persistence.defaultProvider");
	}
}
