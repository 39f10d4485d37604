package jeus.jdbc.connectionpool;

import java.util.Hashtable;
import java.util.Map;

import jeus.jdbc.datasource.DBDSBindInfo;
import jeus.jdbc.info.ConnectionPoolInfo;

/**
 * Server-side connection pool initializer: the pool is made from the data source configuration the
 * server itself holds, where the client-side initializer asks the server's
 * JDBCDataSourceService MBean for it.
 */
public class ServerSideConnectionPoolInitializer implements ConnectionPoolInitializer {
	/**
	 * The live map JDBCResourceService fills as it binds, so sources bound after construction are
	 * still found.
	 */
	private final Map<String, DBDSBindInfo> dataSources;

	public ServerSideConnectionPoolInitializer(Map<String, DBDSBindInfo> dataSources) {
		this.dataSources = dataSources;
	}

	public Object makeConnectionPool(String dataSourceId, Hashtable env) throws ConnectionPoolException {
		DBDSBindInfo bindInfo = dataSources.get(dataSourceId);
		if (bindInfo == null) {
			// Only data sources that passed validation and binding have an entry.
			throw new ConnectionPoolException("DataSource is not bound to JNDI : " + dataSourceId);
		}
		ConnectionPoolImpl pool = new ConnectionPoolImpl(new ConnectionPoolInfo(bindInfo));
		pool.initialize(env);
		return pool;
	}

	public void destroyMBean() {
		// no action
	}
}
