/*
 * Reads, sets and lists string-keyed properties; Service fulfils it by extending Properties.
 */
package jeus.security.base;

import java.util.Enumeration;

public interface PropertyHolder {
	public String getProperty( String key );
	public Object setProperty(String key, String value);
	public Enumeration propertyNames();
}
