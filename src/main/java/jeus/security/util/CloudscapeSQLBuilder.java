package jeus.security.util;

/**
 * SQLBuilder for Cloudscape; it overrides only the substring function name.
 */
public class CloudscapeSQLBuilder extends SQLBuilder {

	public void beginSubstringFunc() {
		// Cloudscape names its substring function SUBSTR; LOCATE is the base builder's.
		beginFunc("SUBSTR");
	}
}
