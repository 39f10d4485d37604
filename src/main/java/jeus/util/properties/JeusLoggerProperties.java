/*
 * Resolves logging configuration paths and flags, deriving the file defaults from a config home
 * built on the inherited JEUS_HOME.
 */
package jeus.util.properties;

import jeus.util.JeusBootstrapProperties;
import jeus.util.JeusBootstrapPropertyValues;

public class JeusLoggerProperties extends JeusBootstrapProperties {

	public static final String JEUS_CONFIG_HOME = JeusBootstrapPropertyValues.getDirectorySystemProperty("jeus.config.home", JEUS_HOME + JeusBootstrapPropertyValues.fs + "config");
	/**
	 * JEUS_CONFIG_HOME must stay declared above this line and the preset line below, because a
	 * simple-name reference to a static field before its declaration does not compile.
	 */
	public static final String LOGGING_PROPERTIES = getSystemProperty("jeus.logging.propertyfile", JEUS_CONFIG_HOME + JeusBootstrapPropertyValues.fs + "jeuslogging.properties");
	public static final boolean DEBUG_HANDLER_CLOSE = getBooleanSystemProperty("jeus.logging.printStackForHandlerClose", false);
	public static final String LOGGING_PRESETS = getSystemProperty("jeus.logging.preset", JEUS_CONFIG_HOME + JeusBootstrapPropertyValues.fs + "jeuslogging.presets");

	// if true, utilize running locale's LogMessage Resource
	public final static boolean USE_LOCALE_ERR_MSG = getBooleanSystemProperty("jeus.logging.useLocalMessage", false);

	// if true, JeusException uses the old SerialVersionUID
	public static final boolean JEUSEXCEPTION_USEOLDSERIALVERSIONUID = getBooleanSystemProperty("jeus.util.JeusException.useOldSerialVersionUID", false);
}
