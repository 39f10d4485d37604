package jeus.jndi.jns.common;

import java.util.Properties;

import javax.naming.LinkRef;

/**
 * A LinkRef with properties that are merged into the PropertyReference it leads to.
 */
public class PropertyLinkRef extends LinkRef {
	private static final long serialVersionUID = 1L;

	private Properties properties;

	public PropertyLinkRef(String linkName, Properties properties) {
		super(linkName);
		// Stored as given, not copied, so later changes by the caller show through.
		this.properties = properties;
	}

	public Properties getProperties() {
		return properties;
	}
}
