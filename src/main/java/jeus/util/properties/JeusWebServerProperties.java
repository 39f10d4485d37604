/*
 * Holds how WebTob is executed, read from jeus.webtob.exec with JAVA and JNI as the choices passed
 * in.
 */
package jeus.util.properties;

import jeus.util.JeusBootstrapPropertyValues;
import jeus.util.JeusProperties;

public class JeusWebServerProperties extends JeusProperties {
	public static final String WEBTOB_EXEC =
			JeusBootstrapPropertyValues.getChoiceSystemProperty("jeus.webtob.exec", "JAVA", "JNI");
}
