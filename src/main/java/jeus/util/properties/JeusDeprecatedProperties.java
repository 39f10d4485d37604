/*
 * Each flag goes through a deprecated-property helper that may log a message, and every overload
 * shown returns true whatever the property holds.
 */
package jeus.util.properties;

import jeus.util.message.JeusMessage_DeprecatedProperties;

public class JeusDeprecatedProperties {
	public static final boolean CONTAINER_RESTART = JeusDeprecatedPropertyValues
			.getBooleanSystemProperty("jeus.container.autorestart", JeusMessage_DeprecatedProperties._3);
	public static final boolean EJB_CLIENT_VERSION = JeusDeprecatedPropertyValues
			.getBooleanSystemProperty("jeus.ejb.client.latest.version", JeusMessage_DeprecatedProperties._4);
}
