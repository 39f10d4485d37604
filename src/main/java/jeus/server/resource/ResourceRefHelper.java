/*
 * Stores a resource reference's sharing scope and authentication type as two string properties
 * inside a PropertyLinkRef, and reads them back with defaults. Writing and reading use the same
 * keys, so a reference created with false and CONTAINER later yields false and CONTAINER from the
 * fetch methods.
 */
package jeus.server.resource;

import java.util.Properties;

import jeus.jndi.jns.common.PropertyLinkRef;

public class ResourceRefHelper {
	
	public static final boolean DEFAULT_SHAREABLE = true;
	public static final ResourceAuthenticationType DEFAULT_AUTH_TYPE = ResourceAuthenticationType.APPLICATION;
	
	private static final String SHARING_SCOPE_PROPERTY_NAME = "res-sharing-scope";
	private static final String AUTH_PROPERTY_NAME = "res-auth";
	private static final String UNSHARABLE_PROPERTY_VALUE = "Unshareable";
	
	public static PropertyLinkRef createPropertyLinkRef(String jndiName, boolean shareable, ResourceAuthenticationType authType) {
		Properties p = new Properties();
		p.setProperty(SHARING_SCOPE_PROPERTY_NAME, shareable ? "Shareable" : UNSHARABLE_PROPERTY_VALUE);
		p.setProperty(AUTH_PROPERTY_NAME, authType.name());
		return new PropertyLinkRef(jndiName, p);
	}
	
	public static boolean fetchShareable(Properties props) {
		if (props == null) return DEFAULT_SHAREABLE;
		String value = props.getProperty(SHARING_SCOPE_PROPERTY_NAME);
		if (value == null) return DEFAULT_SHAREABLE;
		// The match is case-sensitive: only exactly "Unshareable" gives false, so "unshareable" or
		// any other text counts as shareable.
		return !UNSHARABLE_PROPERTY_VALUE.equals(value);
	}
	
	public static ResourceAuthenticationType fetchAppAuth(Properties props) {
		if (props == null) return DEFAULT_AUTH_TYPE;
		String auth = props.getProperty(AUTH_PROPERTY_NAME);
		if (auth == null) return DEFAULT_AUTH_TYPE;
		// An unrecognised value gets null from valueOf rather than the default; that lookup
		// ignores case.
		return ResourceAuthenticationType.valueOf(auth);
	}

}
