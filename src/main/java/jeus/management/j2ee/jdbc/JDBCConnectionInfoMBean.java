package jeus.management.j2ee.jdbc;

import jeus.jdbc.info.PooledConnectionInfo;
import jeus.management.j2ee.J2EEManagedObjectMBean;

/**
 * Exposes a snapshot of pooled JDBC connections as a managed object nested under a JDBC data
 * source.
 */
public interface JDBCConnectionInfoMBean extends J2EEManagedObjectMBean {
	public static final String J2EE_TYPE = "JDBCConnectionInfo";
	/**
	 * Ordered parent key names from the top manager down to the data source.
	 */
	public static final String[] parentKeyMap = {
		"JeusManager",
		"J2EEServer",
		"JDBCResource",
		"JDBCDataSource"
	};
	
	/**
	 * Gets the snapshot information of current connection in connection pool.
	 */
	PooledConnectionInfo [] getPooledConnectionInfo() ;	
}
