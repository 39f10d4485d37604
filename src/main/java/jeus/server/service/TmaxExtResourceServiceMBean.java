/*
 * Management interface exposing a single Tmax descriptor; the getter declares a plain Exception,
 * so callers must catch or pass it on.
 */
package jeus.server.service;

import jeus.descriptor.extresource.TmaxDescriptor;
import jeus.management.j2ee.J2EEManagedObjectMBean;

public interface TmaxExtResourceServiceMBean extends J2EEManagedObjectMBean {

  String J2EE_TYPE = "JeusService";
  String JEUS_TYPE = "TmaxExtResourceService";
  String[] parentKeyMap = {"JeusManager", "ExternalResourceService"};

  TmaxDescriptor getTmaxDescriptor() throws Exception;

}
