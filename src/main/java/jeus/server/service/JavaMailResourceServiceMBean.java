/*
 * Service management interface whose single extra operation binds a MailEntryType and returns an
 * ObjectName.
 */
package jeus.server.service;

import javax.management.ObjectName;

import jeus.xml.binding.jeusDD.MailEntryType;

public interface JavaMailResourceServiceMBean extends JEUSServiceMBean {
	String J2EE_TYPE = "JeusService";
	String JEUS_TYPE = "JavaMailResourceService";

	ObjectName bindMailResource(MailEntryType mailSource);
}
