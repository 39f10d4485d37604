/*
 * Service management interface that declares only its two type-name constants.
 */
package jeus.server.service;

/**
 * JEUS Service Interface
 *
 */
public interface MessageBridgeServiceMBean extends JEUSServiceMBean {

	String J2EE_TYPE = "JeusService";
	String JEUS_TYPE = "MessageBridgeService";
}
