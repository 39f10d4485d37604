/*
 * Service management interface contributing only type-name constants beyond JEUSServiceMBean.
 */
package jeus.server.service;

public interface NodeControllerServiceMBean extends JEUSServiceMBean {
	String J2EE_TYPE = "JeusService";
	String JEUS_TYPE = "NodeControllerService";
}
