/*
 * Handles deprecated system properties. Every overload removes the key from the inherited
 * jeusProperties collection, reads the raw system property, logs a notice only when the property
 * is set and the level is enabled, and returns true. The overloads differ only in which message
 * they log and with which parameters.
 */
package jeus.util.properties;

import java.util.logging.Level;

import jeus.util.JeusBootstrapPropertyValues;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_DeprecatedProperties;

public class JeusDeprecatedPropertyValues extends
		JeusBootstrapPropertyValues {
	private static JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus");

	/**
	 * Deprecated property by same property schema. 
	 */
	public static boolean getBooleanSystemProperty(final String deprecatedProperty) {
		jeusProperties.remove(deprecatedProperty);
		
		String propertyValue = System.getProperty(deprecatedProperty);
		if(propertyValue != null && logger.isLoggable(JeusMessage_DeprecatedProperties._2_LEVEL)) {
			logger.log(JeusMessage_DeprecatedProperties._2_LEVEL, JeusMessage_DeprecatedProperties._2, deprecatedProperty);
		}
		// The value read is never parsed, so a setting of "false" still yields true.
		return true;
	}

	
	/**
	 * Deprecated property by another property schema. 
	 */
	public static boolean getBooleanSystemProperty(final String deprecatedProperty, final String replacedSchema) {
		jeusProperties.remove(deprecatedProperty);
		
		String propertyValue = System.getProperty(deprecatedProperty);
		if(propertyValue != null && logger.isLoggable(JeusMessage_DeprecatedProperties._1_LEVEL)) {
			// Both the old key and the replacing schema are passed as message parameters.
			logger.log(JeusMessage_DeprecatedProperties._1_LEVEL, JeusMessage_DeprecatedProperties._1, new String[] {deprecatedProperty, replacedSchema});
		}
		return true;
	}
	
	/**
	 * Deprecated property
	 */
	public static boolean getBooleanSystemProperty(
			final String deprecatedProperty, int msgNum) {
		jeusProperties.remove(deprecatedProperty);
		
		String propertyValue = System.getProperty(deprecatedProperty);
		// The message number comes from the caller and is always logged at SEVERE.
		if(propertyValue != null && logger.isLoggable(Level.SEVERE)) {
			logger.log(Level.SEVERE, msgNum, deprecatedProperty);
		}
		return true;
	}	
}
