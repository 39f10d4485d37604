/*
 * Gives JAXB a factory for four binding types and declares four elements that may appear inside an
 * ApplicationType. Each element method wraps its value in a JAXBElement whose QName has no
 * namespace and whose declared type matches the value. Its scope is ApplicationType, so these
 * declarations apply only to children of an application entry.
 */
package jeus.xml.binding.jeusDD;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/** Creates the binding types, and declares the elements of an application entry. */
@XmlRegistry
public class ObjectFactory {
	public AppTargetType createAppTargetType() {
		return new AppTargetType();
	}

	public ConsoleHandlerType createConsoleHandlerType() {
		return new ConsoleHandlerType();
	}

	public DeploymentTargetType createDeploymentTargetType() {
		return new DeploymentTargetType();
	}

	public HandlerType createHandlerType() {
		return new HandlerType();
	}

	/**
	 * Because scope is set, a "name" element found elsewhere in a document is not bound through
	 * this declaration.
	 */
	@XmlElementDecl(name = "name", scope = ApplicationType.class)
	public JAXBElement<String> createApplicationTypeName(String value) {
		return new JAXBElement<String>(new QName("name"), String.class, ApplicationType.class, value);
	}

	@XmlElementDecl(name = "path", scope = ApplicationType.class)
	public JAXBElement<String> createApplicationTypePath(String value) {
		return new JAXBElement<String>(new QName("path"), String.class, ApplicationType.class, value);
	}

	@XmlElementDecl(name = "webComponent", scope = ApplicationType.class)
	public JAXBElement<WebComponentType> createApplicationTypeWebComponent(WebComponentType value) {
		return new JAXBElement<WebComponentType>(new QName("webComponent"), WebComponentType.class, ApplicationType.class, value);
	}

	@XmlElementDecl(name = "ejbComponent", scope = ApplicationType.class)
	public JAXBElement<EjbComponentType> createApplicationTypeEjbComponent(EjbComponentType value) {
		return new JAXBElement<EjbComponentType>(new QName("ejbComponent"), EjbComponentType.class, ApplicationType.class, value);
	}
}
