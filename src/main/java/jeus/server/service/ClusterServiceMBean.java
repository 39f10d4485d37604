/*
 * Service management interface that adds only its type-name constants to JEUSServiceMBean.
 */
package jeus.server.service;

public interface ClusterServiceMBean extends JEUSServiceMBean {

	String J2EE_TYPE = "JeusService";
	String JEUS_TYPE = "ClusterService";
}
