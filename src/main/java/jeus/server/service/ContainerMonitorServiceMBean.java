/*
 * Service management interface whose only additions to JEUSServiceMBean are its type-name
 * constants.
 */
package jeus.server.service;

public interface ContainerMonitorServiceMBean extends JEUSServiceMBean {

	String J2EE_TYPE = "JeusService";
	String JEUS_TYPE = "ContainerMonitorService";
}
