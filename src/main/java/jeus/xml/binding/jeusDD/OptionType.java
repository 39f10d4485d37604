/*
 * Read-only name and value pair; both are null when absent from the file.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;

public class OptionType implements Serializable {
	protected String name;
	protected String value;

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
