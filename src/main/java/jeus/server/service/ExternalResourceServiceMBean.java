/*
 * Service management interface whose one extra operation binds a JmsSourceType and returns an
 * ObjectName.
 */
package jeus.server.service;

import javax.management.ObjectName;

import jeus.xml.binding.jeusDD.JmsSourceType;

public interface ExternalResourceServiceMBean extends JEUSServiceMBean {
	String J2EE_TYPE = "JeusService";
	String JEUS_TYPE = "ExternalResourceService";

    ObjectName bindMQ(JmsSourceType msgSrc);
}
