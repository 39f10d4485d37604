/*
 * Keeps an application's name, path and component elements as one list of JAXBElement wrappers, in
 * their order.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;

public class ApplicationType implements Serializable {
	/**
	 * Each entry's element name tells which of the four references it is.
	 */
	@XmlElementRefs({@XmlElementRef(name = "name", type = JAXBElement.class),
		@XmlElementRef(name = "path", type = JAXBElement.class),
		@XmlElementRef(name = "webComponent", type = JAXBElement.class),
		@XmlElementRef(name = "ejbComponent", type = JAXBElement.class)})
	protected List<JAXBElement<?>> nameAndPathAndDeploymentType;

	/**
	 * Creates the list on first use and returns it live, so callers add to it directly.
	 */
	public List<JAXBElement<?>> getNameAndPathAndDeploymentType() {
		if (nameAndPathAndDeploymentType == null)
			nameAndPathAndDeploymentType = new ArrayList<JAXBElement<?>>();
		return nameAndPathAndDeploymentType;
	}
}
