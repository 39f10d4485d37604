/*
 * Service management interface whose one extra operation binds a JaxrEntryType and returns an
 * ObjectName.
 */
package jeus.server.service;

import javax.management.ObjectName;

import jeus.xml.binding.jeusDD.JaxrEntryType;

public interface JAXRResourceServiceMBean extends JEUSServiceMBean {
	String J2EE_TYPE = "JeusService";
	String JEUS_TYPE = "JAXRResourceService";

	ObjectName bindJaxrResource(JaxrEntryType jaxrEntry);
}
