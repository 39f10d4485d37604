package jeus.util.trace;

import jeus.util.properties.JeusManagerPropertyValues;
import jeus.util.properties.JeusNetPropertyValues;
import jeus.util.properties.JeusPropertyValues;

/**
 * GID properties
 */
public class GIDProperties {
	// Unique name depends on the JEUS category: local host name (1) or container name (2).
	public static String UNIQUE_NAME =
		JeusPropertyValues.JEUS_CATEGORY == 1 ?
			JeusNetPropertyValues.LOCAL_HOSTNAME :
			JeusPropertyValues.JEUS_CATEGORY == 2 ?
			JeusManagerPropertyValues.containerName : "";

	// Product identifier added to the unique ID
	public static int PRODUCT_ID = 3;
}
