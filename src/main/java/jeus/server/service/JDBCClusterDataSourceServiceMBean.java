/*
 * Managed-object interface, not a JEUSServiceMBean, for one cluster data source: it exposes an id
 * and a ClusterDSBindInfo descriptor, and declares its own two-entry parentKeyMap.
 */
package jeus.server.service;

import jeus.jdbc.datasource.ClusterDSBindInfo;
import jeus.jdbc.datasource.DBDataSourceException;
import jeus.management.j2ee.J2EEManagedObjectMBean;

public interface JDBCClusterDataSourceServiceMBean extends J2EEManagedObjectMBean {
	String J2EE_TYPE = "JeusService";
	String JEUS_TYPE = "JDBCClusterDataSourceService";

	String[] parentKeyMap = { "JeusManager", "JDBCResourceService" };

	String getId();

	ClusterDSBindInfo getDescriptor() throws DBDataSourceException;
}
