package jeus.jdbc.connectionpool;

import java.util.Hashtable;

/**
 * Factory contract for making a connection pool by data source id and tearing down its management
 * bean.
 */
public interface ConnectionPoolInitializer {
	/**
	 * Creates a ConnectionPool
	 *
	 * @param poolName data source id
	 * @param env system properties table
	 * @return generated ConnectionPool
	 * @exception jeus.jdbc.connectionpool.ConnectionPoolException failed to make ConnectionPool
	 */
	public Object makeConnectionPool(String poolName, Hashtable env) throws ConnectionPoolException;

	public void destroyMBean();
}
