package jeus.jndi.jns.common;

import java.util.Properties;

import javax.naming.Reference;

/**
 * A Reference that also carries properties; a PropertyLinkRef pointing at it hands its
 * properties over on lookup.
 */
public class PropertyReference extends Reference {
	private static final long serialVersionUID = 1L;

	/**
	 * Starts empty, so getProperties returns non-null until setProperties is given null.
	 */
	private Properties properties = new Properties();

	public PropertyReference(String className, String factory, String factoryLocation) {
		super(className, factory, factoryLocation);
	}

	public Properties getProperties() {
		return properties;
	}

	public void setProperties(Properties properties) {
		this.properties = properties;
	}
}
