/*
 * Service management interface that only adds type-name constants to JEUSServiceMBean.
 */
package jeus.server.service;

public interface JNDIResourceServiceMBean extends JEUSServiceMBean {
	String J2EE_TYPE = "JeusService";
	String JEUS_TYPE = "JNDIResourceService";
}
