package jeus.util.config;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * Base type of the settings objects handed to the factories that build with them (e.g.
 * jeus.transport.TransportConfig). Settings are string properties; on creation the system
 * properties whose names {@link #accept(String)} takes are copied in. Objects built from the
 * settings (factories) are kept in a separate cache ({@link #get}/{@link #put}).
 */
public abstract class Config implements Serializable {
	/**
	 * Serialized with the object. The cache is transient, so after deserialization it is null
	 * until the next put, and cached objects are not carried over.
	 */
	private final Properties properties = new Properties();
	private transient Map cache;

	/**
	 * accept is called from this constructor, before a subclass's field initializers run, so an
	 * override must not depend on its own instance fields. System properties are copied once;
	 * later changes to them are not seen.
	 */
	protected Config() {
		Properties system = System.getProperties();
		for (Iterator i = system.stringPropertyNames().iterator(); i.hasNext();) {
			String name = (String) i.next();
			if (accept(name))
				properties.setProperty(name, system.getProperty(name));
		}
	}

	/** Whether the system property of this name belongs to this configuration. */
	protected boolean accept(String name) {
		// The base type takes no system properties.
		return false;
	}

	/** Whether a property or a cached object of this name is set. */
	public synchronized boolean containsKey(String name) {
		// True for a name set as a property or as a cached object. A cached null value still
		// counts.
		return properties.containsKey(name) || (cache != null && cache.containsKey(name));
	}

	/**
	 * Not synchronized: Properties is a Hashtable and locks itself. A null name or value throws
	 * NullPointerException.
	 */
	public void setProperty(String name, String value) {
		properties.setProperty(name, value);
	}

	public String getProperty(String name) {
		return properties.getProperty(name);
	}

	public String getProperty(String name, String defaultValue) {
		return properties.getProperty(name, defaultValue);
	}

	public void setIntProperty(String name, int value) {
		setProperty(name, Integer.toString(value));
	}

	/** Returns 0 when the property is not set. */
	public int getIntProperty(String name) {
		// An unset name gives 0, which cannot be told apart from a stored "0".
		return getIntProperty(name, 0);
	}

	public int getIntProperty(String name, int defaultValue) {
		String value = getProperty(name);
		// Surrounding blanks are ignored. A non-numeric or blank value throws
		// NumberFormatException, for example " 12 " gives 12 but "" throws.
		return value == null ? defaultValue : Integer.parseInt(value.trim());
	}

	public void setLongProperty(String name, long value) {
		setProperty(name, Long.toString(value));
	}

	public long getLongProperty(String name, long defaultValue) {
		String value = getProperty(name);
		return value == null ? defaultValue : Long.parseLong(value.trim());
	}

	public void setBooleanProperty(String name, boolean value) {
		setProperty(name, String.valueOf(value));
	}

	public boolean getBooleanProperty(String name) {
		return getBooleanProperty(name, false);
	}

	public boolean getBooleanProperty(String name, boolean defaultValue) {
		String value = getProperty(name);
		// Only "true", in any case, gives true. Any other set value, such as "yes" or "1", gives
		// false, not the default.
		return value == null ? defaultValue : Boolean.valueOf(value.trim()).booleanValue();
	}

	public synchronized Object get(String name) {
		return cache == null ? null : cache.get(name);
	}

	/**
	 * The cache is made on the first put. A null value is stored and reads back the same as an
	 * absent name.
	 */
	public synchronized void put(String name, Object value) {
		if (cache == null)
			cache = new HashMap();
		cache.put(name, value);
	}
}
