/*
 * Reads two boolean system properties once, when the class initializes, into constants, passing
 * false as each one's default.
 */
package jeus.security.util;

import jeus.util.JeusBootstrapPropertyValues;

public class JeusSecurityProperties extends JeusBootstrapPropertyValues {
	public static final boolean USE_SSL = getBooleanSystemProperty("jeus.net.ssl.security", false);
	
	public static final boolean PROTECTKEY_MODE = getBooleanSystemProperty("jeus.server.protectmode", false);
}
