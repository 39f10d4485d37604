/*
 * Management interface that adds state control and exposes a context name and a total request
 * count, with fixed type strings and a two-entry parent key list.
 */
package jeus.server.service;

import jeus.management.j2ee.J2EEManagedObjectMBean;
import jeus.management.j2ee.StateManageable;

public interface JtmaxExtResourceServiceMBean extends J2EEManagedObjectMBean, StateManageable {

  String J2EE_TYPE = "JeusService";
  String JEUS_TYPE = "JtmaxExtResourceService";
  String[] parentKeyMap = {"JeusManager", "ExternalResourceService"};

  String getContextName();

  int getTotalRequests();

}
