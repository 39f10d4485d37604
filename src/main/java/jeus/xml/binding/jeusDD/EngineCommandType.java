/*
 * One engine command of a container: its engine kind, its name and a system logging setting, null
 * until set.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;

public class EngineCommandType implements Serializable {
	protected EngineTypeType type;
	protected String name;
	protected SystemLoggingType systemLogging;

	public EngineTypeType getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public SystemLoggingType getSystemLogging() {
		return systemLogging;
	}
}
