/*
 * Builds a client-side clustered pool from a data source id. It asks the remote MBean server found
 * through env for the matching cluster data source service, then reads its bind descriptor through
 * a JMX proxy. From that descriptor it constructs and initializes a ClusteredConnectionPool with
 * the same env. Every failure reaches the caller as ConnectionPoolException, and destroyMBean has
 * nothing to release.
 */
package jeus.jdbc.connectionpool;

import java.util.Hashtable;

import javax.management.MBeanServerConnection;
import javax.management.MBeanServerInvocationHandler;
import javax.management.ObjectName;

import jeus.jdbc.datasource.ClusterDSBindInfo;
import jeus.management.JMXUtility;
import jeus.management.RemoteMBeanServerFactory;
import jeus.server.service.JDBCClusterDataSourceServiceMBean;

/**
 *  JNDI lookup에 의해 ClusteredConnectionPool이 생성될때 생성된다.
 */
public class ClientSideClusteredConnectionPoolInitializer
		implements ConnectionPoolInitializer {
	/**
	 * JDBCClusterDataSourceService MBean으로부터 getDescriptor() 에 의하여 Bind정보를 가져와
	 * ClientSide를 위한 ClusteredConnectionPool을 생성한다.
	 */
	public Object makeConnectionPool(String dataSourceId, Hashtable env)
			throws ConnectionPoolException {
		try {
			MBeanServerConnection serverConn = RemoteMBeanServerFactory
					.getMBeanServer(env);
			ObjectName[] jdbcDataSourceServices = JMXUtility
					.queryJDBCClusterDataSourceServices(serverConn,
							dataSourceId);
			// An empty query result is reported as not bound to JNDI; when several services match,
			// only the first is used.
			if (jdbcDataSourceServices.length == 0) {
				throw new ConnectionPoolException(
						"ClusterDataSource is not bound to JNDI : "
								+ dataSourceId);
			}

			// The false argument makes a plain interface proxy, so each call on it is forwarded to
			// the remote MBean.
			JDBCClusterDataSourceServiceMBean serviceInstance = (JDBCClusterDataSourceServiceMBean) MBeanServerInvocationHandler
					.newProxyInstance(serverConn, jdbcDataSourceServices[0],
							JDBCClusterDataSourceServiceMBean.class, false);

			ClusterDSBindInfo bindInfo = serviceInstance.getDescriptor();

			ClusteredConnectionPool pool = new ClusteredConnectionPool(
					bindInfo, env);
			// The pool is initialized before it is returned, so callers never receive an
			// unprepared pool.
			pool.initializePool();

			return pool;
		} catch (Throwable th) {
			// The not-bound exception is rethrown unchanged, while anything else, including
			// Errors, is wrapped with the id in the message and as the cause.
			if (th instanceof ConnectionPoolException) {
				throw (ConnectionPoolException) th;
			}

			throw new ConnectionPoolException(
					"failed to make the ClusterConnectionPool(" + dataSourceId
							+ ")", th);
		}
	}

	public void destroyMBean() {
		// no action
	}
}
