package jeus.jdbc.management;

import java.util.Hashtable;

import jeus.jdbc.connectionpool.ConnectionPoolException;
import jeus.jdbc.info.ConnectionPoolInfo;
import jeus.jdbc.info.PooledConnectionInfo;
import jeus.management.j2ee.JDBCDataSourceMBean;

/**
 * Interface representing the internal JMX interface of JDBCDataSource.  <gr/>
 * <p/>
 * This MBean is for incapsulate low level(internal) operations.
 */
public interface JDBCDataSourceInternalMBean extends
        JDBCDataSourceMBean {

    /**
     * Attribute name for configuration
     */
    public static final String CONNECTION_WAITING_WARNING_RATIO = "connection-waiting-warning-ratio";
    /**
     * Configuration attribute name; the waiting-warning ratio above is the companion setting read
     * from the same property set.
     */
    public static final String CONNECTION_WAITING_FATAL_RATIO = "connection-waiting-fatal-ratio";

    /**
     * Get the export name of the connection pool.
     *
     * @return export name
     */
    public String getExportName();

    /**
     * Get the engine container name.
     *
     * @return name, container name
     */
    public String getEngineContainerName();

    /**
     * Enable the connection pool.
     */
    public void enableCP();

    /**
     * Disable the connection pool.
     */
    public void disableCP();

    /**
     * Shrink to stable connection pool.
     * Connection number will update maximum number of periodic idle connection
     * detector.
     */
    public void shrink();

    /**
     * Update Connection Pool.
     * After update is completed, existing connection pool will be different.
     *
     * @param props updating properties
     */
    public void updateCP(Hashtable<String, Object> props) throws ConnectionPoolException;

    /**
     * Check if connection pool is working
     *
     * @return connection pool is working or not
     */
    public boolean isWorking();

	/*------------------------------------------------------------
    / Information of the connection pool
    /------------------------------------------------------------*/

    /**
     * Return information for the pooled connections of existing connection
     * pool.
     *
     * @return pooled connection information
     */
    public PooledConnectionInfo[] getPooledConnectionInfo();

    /**
     * Return information for the connection pool.
     *
     * @return connection pool information
     */
    public ConnectionPoolInfo getConnectionPoolInfo();

}
