package jeus.server.service;

import jeus.management.j2ee.J2EEManagedObjectMBean;

/**
 * MBean interface for SonicExtResource
 */
public interface SonicExtResourceServiceMBean extends J2EEManagedObjectMBean {
	
}
