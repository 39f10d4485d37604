/*
 * Base service management interface adding startService with an untyped config and stopService;
 * sub-interfaces inherit its one-entry parentKeyMap.
 */
package jeus.server.service;

import jeus.management.j2ee.J2EEManagedObjectMBean;
import jeus.util.JeusException;

/**
 * JEUS Service Interface
 *
 */
public interface JEUSServiceMBean extends J2EEManagedObjectMBean {

	String[] parentKeyMap = { "JeusManager" };

	void startService(Object config) throws JeusException;

	void stopService() throws JeusException;

}
