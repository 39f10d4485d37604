/*
 * Creates a client-side ConnectionPoolImpl for a data source id. The env hashtable locates a
 * remote MBean server, and the first JDBCDataSourceService matching the id is proxied. Its
 * DBDSBindInfo becomes a ConnectionPoolInfo, and the pool is then initialized with the same env.
 * All failures are converted into ConnectionPoolException.
 */
package jeus.jdbc.connectionpool;

import java.util.Hashtable;

import javax.management.MBeanServerConnection;
import javax.management.MBeanServerInvocationHandler;
import javax.management.ObjectName;

import jeus.jdbc.datasource.DBDSBindInfo;
import jeus.jdbc.info.ConnectionPoolInfo;
import jeus.management.JMXUtility;
import jeus.management.RemoteMBeanServerFactory;
import jeus.server.service.JDBCDataSourceServiceMBean;

/**
 * Client-side connection pool initializer. Create a connection pool by getting
 * binding info from MBeanServer.
 * 
 */
public class ClientSideConnectionPoolInitializer
		implements ConnectionPoolInitializer {

	public Object makeConnectionPool(String dataSourceId, Hashtable env)
			throws ConnectionPoolException {
		try {
			MBeanServerConnection serverConn = RemoteMBeanServerFactory
					.getMBeanServer(env);
			ObjectName[] jdbcDataSourceServices = JMXUtility
					.queryJDBCDataSourceServices(serverConn, dataSourceId);
			// No matching service means the id is not bound, reported before any proxy is created.
			if (jdbcDataSourceServices.length == 0) {
				throw new ConnectionPoolException(
						"DataSource is not bound to JNDI : " + dataSourceId);
			}

			JDBCDataSourceServiceMBean serviceInstance = (JDBCDataSourceServiceMBean) MBeanServerInvocationHandler
					.newProxyInstance(serverConn, jdbcDataSourceServices[0],
							JDBCDataSourceServiceMBean.class, false);

			DBDSBindInfo bindInfo = serviceInstance.getDescriptor();
			// The bind descriptor is wrapped in ConnectionPoolInfo because that is the type the
			// pool constructor accepts.
			ConnectionPoolInfo poolInfo = new ConnectionPoolInfo(bindInfo);
			ConnectionPoolImpl pool = new ConnectionPoolImpl(poolInfo);
			// initialize receives the same env used for the MBean lookup, so pool setup sees the
			// caller's environment.
			pool.initialize(env);

			return pool;
		} catch (Throwable th) {
			// The not-bound exception keeps its own message, while other throwables become the
			// cause of a new exception naming the id.
			if (th instanceof ConnectionPoolException) {
				throw (ConnectionPoolException) th;
			}

			throw new ConnectionPoolException(
					"failed to make the ConnectionPool(" + dataSourceId + ")",
					th);
		}
	}

	public void destroyMBean() {
		// no action
	}
}
