/*
 * Managed-object interface declaring only type-name constants and a two-entry parentKeyMap.
 */
package jeus.server.service;

import jeus.management.j2ee.J2EEManagedObjectMBean;

public interface MQExtResourceServiceMBean extends J2EEManagedObjectMBean {
	
	String J2EE_TYPE = "JeusService";
	String JEUS_TYPE = "MQExtResourceService";
	
	String[] parentKeyMap = { "JeusManager", "ExternalResourceService" };
}
