/*
 * Management interface exposing a cluster descriptor through a getter that may throw any
 * exception; its type strings and parent keys match the other Tmax service interfaces.
 */
package jeus.server.service;

import jeus.descriptor.extresource.TmaxClusterDescriptor;
import jeus.management.j2ee.J2EEManagedObjectMBean;

public interface TmaxClusterExtResourceServiceMBean extends J2EEManagedObjectMBean {

  String J2EE_TYPE = "JeusService";
  String JEUS_TYPE = "TmaxClusterExtResourceService";
  String[] parentKeyMap = {"JeusManager", "ExternalResourceService"};

  TmaxClusterDescriptor getTmaxDescriptor() throws Exception;

}
