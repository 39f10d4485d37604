/*
 * Names an engine container and a web context group; the class has setters but no getters for
 * them.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;

public class AppTargetType implements Serializable {
	protected String engineContainerName;
	protected WebContextGroupType webContextGroup;

	public void setEngineContainerName(String value) {
		this.engineContainerName = value;
	}

	public void setWebContextGroup(WebContextGroupType value) {
		this.webContextGroup = value;
	}
}
