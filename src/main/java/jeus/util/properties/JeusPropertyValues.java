package jeus.util.properties;

import jeus.util.JeusProperties;

/**
 * Values of this process set at run time.
 */
public class JeusPropertyValues extends JeusProperties {
	/**
	 * What this process is: 0 a client, 1 the node server (JNS.SERVER), 2 an engine container
	 * (JNS.LOCAL). JeusServer sets it when it starts.
	 */
	public static int JEUS_CATEGORY = 0;
}
