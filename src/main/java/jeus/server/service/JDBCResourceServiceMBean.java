/*
 * Service management interface for binding, updating, testing and querying data sources and
 * cluster data sources by name. Binding takes bound configuration types, updates take a map from
 * property names to values, and the bind, update, test and lookup methods may throw
 * DBDataSourceException.
 */
package jeus.server.service;

import java.util.Map;

import jeus.jdbc.connectionpool.ConnectionPoolException;
import jeus.jdbc.datasource.DBDSBindInfo;
import jeus.jdbc.datasource.DBDataSourceException;
import jeus.xml.binding.jeusDD.ClusterDsType;
import jeus.xml.binding.jeusDD.DatabaseType;

public interface JDBCResourceServiceMBean extends JEUSServiceMBean {
	String J2EE_TYPE = "JeusService";
	String JEUS_TYPE = "JDBCResourceService";

	void bindDBDS(DatabaseType database) throws DBDataSourceException;

	void bindClusterDBDS(ClusterDsType cluster) throws DBDataSourceException;

	void updateDataSource(String dsName, Map<String, Object> newProperties) throws DBDataSourceException;

	void updateClusterDataSource(String name, Map<String, Object> newProperties) throws DBDataSourceException;

	boolean testDBConfiguration(String dbName) throws DBDataSourceException;

	boolean isBound(String id);

	boolean isDataSourceRegistered(String dsName);

	boolean isClusterDataSource(String name);

	boolean isClusterDataSourceRegistered(String name);

	DBDSBindInfo getDataSourceInformation(String dsName) throws DBDataSourceException;

	/**
	 * Failback is the only operation here declared to throw ConnectionPoolException instead of
	 * DBDataSourceException.
	 */
	void failbackClusterDataSource(String dsName) throws ConnectionPoolException;
}
