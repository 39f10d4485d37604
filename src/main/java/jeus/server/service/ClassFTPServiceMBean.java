/*
 * Management interface adding a startService overload that takes a JeusNodeType and may throw
 * JeusServerException.
 */
package jeus.server.service;

import jeus.server.JeusServerException;
import jeus.xml.binding.jeusDD.JeusNodeType;

public interface ClassFTPServiceMBean extends JEUSServiceMBean {
	String J2EE_TYPE = "JeusService";
	String JEUS_TYPE = "ClassFTPService";

	void startService(JeusNodeType node) throws JeusServerException;
}
