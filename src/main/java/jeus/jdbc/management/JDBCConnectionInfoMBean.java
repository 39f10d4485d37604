package jeus.jdbc.management;

import java.util.List;

import jeus.jdbc.connectionpool.ConnectionPoolException;
import jeus.jdbc.info.JDBCPooledConnectionInfo;
import jeus.management.j2ee.J2EEManagedObjectMBean;

/**
 * This interface is used to provide the core real time data of the connection
 * in a pool.
 * <p/>
 * Following collection can be obtained from JDBCPooledConnectionInfo object.
 * <p/>
 * 1. Connection related items
 * <p/>
 * * Connection last use time - <li/> Connection total number of use - <li/>
 * connection total life time - <li/>
 * <p/>
 * 2. Connection related SQL Script items
 * <p/>
 * * SQL operation total count - <li/> SQL operation collection - <li/> current
 * SQL operation
 */

public interface JDBCConnectionInfoMBean extends J2EEManagedObjectMBean {
    /**
     * Type name under which this MBean is registered in the management hierarchy.
     */
    public static final String J2EE_TYPE = "JDBCConnectionInfo";
    /**
     * Key names of the parent managed objects, ordered from the outermost manager down to the
     * owning data source.
     */
    public static final String[] parentKeyMap = {
            "JeusManager",
            "J2EEServer",
            "JDBCResource",
            "JDBCDataSource"};

    /**
     * Returns current all pooled connections on the connection pool.
     */
    JDBCPooledConnectionInfo[] getPooledConnectionInfo();

    /**
     * Places the forcibly in-use connections back that are allocated by
     * application.
     *
     * @param connectionID the pooled connection ID.
     */
    public void putConnectionBackForcibly(String connectionID) throws ConnectionPoolException;

    /**
     * Places the forcibly in-use connections back that are allocated by
     * application.
     *
     * @param connectionIDList List contains the pooled connection ID.
     */
    public List<String> putConnectionsBackForcibly(List<String> connectionIDList);

    /**
     * Destroy the connection forcibly
     *
     * @param connectionID pooled connection ID to destroy
     */
    public void destroyConnectionForcibly(String connectionID) throws ConnectionPoolException;

    /**
     * Destroy the connection forcibly
     *
     * @param connectionIDList List contains the pooled connection ID.
     */
    public List<String> destroyConnectionForcibly(List<String> connectionIDList) throws ConnectionPoolException;
}
