/*
 * Reads the web admin tool's settings from system properties once, at class load: session timeout,
 * locale parts, context path, start-time style and two on/off switches.
 */
package jeus.util.properties;

import java.util.Locale;

import jeus.util.JeusProperties;

public class JeusWebManagerProperties extends JeusProperties {
	/**
	 * The timeout stays a String defaulting to "30", so callers must parse it themselves.
	 */
	public static final String WEBMANAGER_SESSION_TIMEOUT =  getSystemProperty("jeus.webadmin.session_timeout", "30");
	/**
	 * The fallback language comes from the JVM default locale at class initialization, so a later
	 * Locale.setDefault does not change it.
	 */
	public static final String WEBMANAGER_LOCALE_LANGUAGE = getSystemProperty("jeus.tool.webadmin.locale.language", Locale.getDefault().getLanguage());
	/**
	 * Country and variant fall back to null, not an empty string.
	 */
	public static final String WEBMANAGER_LOCALE_COUNTRY = getSystemProperty("jeus.tool.webadmin.locale.country", null);
	public static final String WEBMANAGER_LOCALE_VARIANT = getSystemProperty("jeus.tool.webadmin.locale.variant", null);
	public static final String WEBMANAGER_CONTEXT_PATH = getSystemProperty("jeus.tool.webadmin.context-path", "/webadmin");
	public static final String START_TIME_STYLE = getSystemProperty("jeus.tool.webadmin.startTimeStyle", "medium_medium");
	public static final boolean WEBTOB_WSADMIN_ENABLE = getBooleanSystemProperty("jeus.webtob.admin.enable", false);
	public static final boolean WEBMANAGER_LOCK = getBooleanSystemProperty("jeus.tool.webadmin.lock", false);
}
