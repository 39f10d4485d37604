package jeus.jdbc.management;

import java.util.Map;

import jeus.jdbc.connectionpool.ConnectionPoolException;
import jeus.jdbc.datasource.ClusterDSBindInfo;
import jeus.jdbc.datasource.DBDSBindInfo;
import jeus.jdbc.datasource.DBDataSourceException;
import jeus.jdbc.info.CPInfo;
import jeus.management.j2ee.JDBCResourceMBean;

/**
 * Interface representing the internal JMX interface of JDBCResource.  <gr/>
 * <p/>
 * This MBean is for incapsulate low level(internal) operations.
 */
public interface JDBCResourceInternalMBean extends JDBCResourceMBean {
    /**
     * Returns the information of all Connection Pool.
     */
    public CPInfo[] getAllConnectionPoolInformation() throws ConnectionPoolException;

    /**
     * Enable connection pool for existing data source.
     *
     * @param dataSourceName dataSourceName, name of physical data source
     */
    public void enableCP(String dataSourceName) throws ConnectionPoolException;

    /**
     * Disable connection pool for existing data source.
     *
     * @param dataSourceName name of physical data source
     */
    public void disableCP(String dataSourceName) throws ConnectionPoolException;

    /**
     * Shrink connection pool for existing data source.
     *
     * @param dataSourceName name of physical data source
     */
    public void shrinkCP(String dataSourceName) throws ConnectionPoolException;

    /**
     * Update connection pool for existing data source.
     */
    public void updateCP(String dataSourceName, Map<String, Object> prop) throws ConnectionPoolException;

    /**
     * Update connection pool for existing cluster data source.
     */
    public void updateClusterCP(String clusterDataSourceName, Map<String, Object> prop) throws ConnectionPoolException;

    /**
     * True if the JDBC Resource is target of the Server
     */
    public boolean isJDBCResource(String dataSourceName);

    /**
     * True if there is connection pool.
     */
    public boolean isConnectionPoolCreated(String dataSourceName);

    /**
     * True if there is connection pool.
     */
    public boolean isClusterConnectionPoolCreated(String clusterDataSourceName);

    /**
     * Enable all connection pools for physical datasource.
     */
    public void enableAll();

    /**
     * Disable all connection pools for physical datasource.
     */
    public void disableAll();

    /**
     * Shrink all connection pools for existing physical data source.
     */
    public void shrinkAll();

    /**
     * Create connection pool
     *
     * @param dataSourceName name of physical data source
     * @return true if new connection pool is created, or false if there is
     * already pool
     */
    public boolean createConnectionPool(String dataSourceName) throws ConnectionPoolException;

    /**
     * Refresh connection pool information.
     */
    public void refreshConnectionPool(String dataSourceName) throws ConnectionPoolException;

    /**
     * Get data source list of cluster data source
     *
     * @param clusterDataSourceName name of cluster data source
     */
    public String[] getDataSourceListOfClusterDataSource(String clusterDataSourceName) throws ConnectionPoolException;

    /**
     * Failback Cluster Data Source
     */
    public void failbackClusterDataSource(String clusterDataSourceName) throws ConnectionPoolException;

    /**
     * Binds every data source that targets this server.
     */
    public void bindTargetedDataSources() throws DBDataSourceException;

    /**
     * Binds a single data source described by the given bind information.
     */
    public void bindDataSource(DBDSBindInfo binfInfo) throws DBDataSourceException;

    /**
     * Binds every cluster data source that targets this server.
     */
    public void bindTargetedClusterDataSources() throws DBDataSourceException;

    /**
     * Binds a single cluster data source described by the given bind information.
     */
    public void bindClusterDataSource(ClusterDSBindInfo bindInfo) throws DBDataSourceException;

    /**
     * Name of the engine container that owns this resource.
     */
    public String getEngineContainerName();

}
