/*
 * Reads the SSL, key-protection, key path, master password and network read timeout settings once,
 * at class load.
 */
package jeus.util.properties;

import jeus.util.JeusBootstrapPropertyValues;
import jeus.util.JeusProperties;

public class JeusSecurityProperties extends JeusProperties {

	public static final boolean USE_SSL;

	//key protecting mode
	public static final boolean PROTECTKEY_MODE;
	public static final String SECRET_KEY_PATH;
	public static final String MASTER_PASSWORD;

	public static final long SECURITY_WAIT_TIME_OUT;

	static {
		USE_SSL = getBooleanSystemProperty("jeus.net.ssl.security", false);
		PROTECTKEY_MODE		= getBooleanSystemProperty("jeus.server.protectmode", false);
		SECRET_KEY_PATH     			= getSystemProperty("jeus.security.keypath");
		MASTER_PASSWORD		= getSystemProperty("jeus.security.master");
		
		// Passed 20*1000, which is 20,000, through JeusBootstrapPropertyValues rather than the
		// inherited helpers used above.
		SECURITY_WAIT_TIME_OUT		= JeusBootstrapPropertyValues.getLongSystemProperty("jeus.security.net.read-timeout", 20*1000);
	}

}
