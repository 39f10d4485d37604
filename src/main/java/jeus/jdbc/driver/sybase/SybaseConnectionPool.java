/*
 * A Sybase pool type that adds nothing to ConnectionPool: each constructor only calls the matching
 * superclass constructor.
 */
package jeus.jdbc.driver.sybase;

import jeus.jdbc.connectionpool.ConnectionPool;
import jeus.jdbc.connectionpool.ConnectionPoolException;
import jeus.jdbc.datasource.DBDSBindInfo;

public class SybaseConnectionPool extends ConnectionPool {
	
	public SybaseConnectionPool(DBDSBindInfo dbInfo)
			throws ConnectionPoolException {

		super(dbInfo);
	}

	public SybaseConnectionPool() {
	}
}
