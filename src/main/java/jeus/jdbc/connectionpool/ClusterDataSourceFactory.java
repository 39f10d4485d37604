/*
 * Serves JNDI lookups of cluster data sources. The id from the reference's first address keys a
 * static table, so repeated lookups of one id reuse a single ClusteredConnectionPool, built on
 * first use by the current initializer under a code-subject login. Each lookup still returns a new
 * ClusterDataSourceWrapper with that reference's shareable and authentication settings.
 * setPoolInitializer can install another initializer; otherwise the client-side clustered one is
 * created lazily.
 */
package jeus.jdbc.connectionpool;

import java.util.Hashtable;
import java.util.Properties;

import javax.annotation.Resource;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.spi.ObjectFactory;

import jeus.container.resource.ResourceRefHelper;
import jeus.jndi.jns.common.PropertyReference;
import jeus.security.util.LoginUtil;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JDBC;

/**
 * Object factory to get a cluster datasource object.
 * 
 */
public class ClusterDataSourceFactory implements ObjectFactory {
    private final static JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jdbc");
	/**
	 * Pools keyed by data source id, read without the lock on the fast path and also by
	 * getClusteredConnectionPool.
	 */
	private static Hashtable<String, ClusteredConnectionPool> pools = new Hashtable<>();
	private static Object sync = new Object();
	/**
	 * Shared by all lookups; null until setPoolInitializer is called or the first pool creation
	 * fills in the default.
	 */
	private static ConnectionPoolInitializer poolInitializer;

	public Object getObjectInstance(Object obj, Name name, Context nameCtx,
			Hashtable env) throws Exception {
		try {
			if (!(obj instanceof PropertyReference))
				throw new Exception("Invalid reference object - " + obj);

			// find the connection pool
			ClusteredConnectionPool pool;
			String dataSourceId = (String) ((PropertyReference) obj)
					.get(0).getContent();
			pool = (ClusteredConnectionPool) pools.get(dataSourceId);
			if (pool == null) {
				// The pool is looked up again inside the lock, so two threads racing on the same
				// id build only one pool.
				synchronized (sync) {
					pool = (ClusteredConnectionPool) pools
							.get(dataSourceId);
					if (poolInitializer == null) {
						poolInitializer = new ClientSideClusteredConnectionPoolInitializer();
					}
					if (pool == null) {
						// The login comes first and the logout sits in finally, so the subject is
						// cleared even if creation throws; a failed creation stores nothing, and
						// the next lookup retries.
						LoginUtil
								.loginCodeSubjectWithRuntimeException();
						try {
							pool = (ClusteredConnectionPool) poolInitializer
									.makeConnectionPool(dataSourceId, env);
						} finally {
							LoginUtil
									.logoutWithRuntimeException();
						}
						pools.put(dataSourceId, pool);
					}
				}
			}
			
			Properties properties =  ((PropertyReference) obj)
					.getProperties();
			boolean shareable = 
					ResourceRefHelper.fetchShareable(properties);
			Resource.AuthenticationType resAuthType = ResourceRefHelper.fetchAppAuth(properties);
			
			return new ClusterDataSourceWrapper(pool, shareable, resAuthType);
		} catch (ConnectionPoolException t) {
			logger.log(JeusMessage_JDBC._323_LEVEL,
				JeusMessage_JDBC._323, name);
			throw t;
		}
	}

	/**
	 * Returns null when no lookup has yet created a pool under that id.
	 */
	public static ClusteredConnectionPool getClusteredConnectionPool(
			String exportName) {
		return (ClusteredConnectionPool) pools.get(exportName);
	}

	/**
	 * Replaces the initializer used for pools created afterwards; pools already in the table are
	 * kept.
	 */
	public static void setPoolInitializer(
			ConnectionPoolInitializer serverSideInitializer) {
		poolInitializer = serverSideInitializer;
	}
}
