/*
 * A key and value pair of strings, read-only, each null when absent.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;

public class PropertyType implements Serializable {
	protected String key;
	protected String value;

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
