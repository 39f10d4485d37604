/*
 * Managed-object interface for one data source, parallel to the cluster variant, exposing an id
 * and a DBDSBindInfo descriptor whose lookup may throw DBDataSourceException.
 */
package jeus.server.service;

import jeus.jdbc.datasource.DBDSBindInfo;
import jeus.jdbc.datasource.DBDataSourceException;
import jeus.management.j2ee.J2EEManagedObjectMBean;

public interface JDBCDataSourceServiceMBean extends J2EEManagedObjectMBean {
	String J2EE_TYPE = "JeusService";
	String JEUS_TYPE = "JDBCDataSourceService";

	String[] parentKeyMap = {"JeusManager", "JDBCResourceService"};

	String getId();
	DBDSBindInfo getDescriptor() throws DBDataSourceException;
}
