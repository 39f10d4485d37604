/*
 * Settings shared by the handler types, extended by the console and file handlers; name and level
 * have setters, while filter class and encoding have only getters.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;

public class CommonHandlerType implements Serializable {
	protected String name;
	protected LoggingLevelType level;
	protected String filterClass;
	protected String encoding;

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public LoggingLevelType getLevel() {
		return level;
	}

	public void setLevel(LoggingLevelType value) {
		this.level = value;
	}

	public String getFilterClass() {
		return filterClass;
	}

	public String getEncoding() {
		return encoding;
	}
}
