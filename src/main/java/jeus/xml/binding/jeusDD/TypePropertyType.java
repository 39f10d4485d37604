/*
 * A property with a name, type and value, all strings, read-only and null when absent.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;

public class TypePropertyType implements Serializable {
	protected String name;
	protected String type;
	protected String value;

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getValue() {
		return value;
	}
}
