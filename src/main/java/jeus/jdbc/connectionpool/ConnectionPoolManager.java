/*
 * Keeps a process-wide registry of connection pools keyed by data source id, building each pool
 * lazily through a pluggable ConnectionPoolInitializer and sending admin operations (enable,
 * disable, shrink, refresh, update, resync) to the pool found under an id. Creation and
 * destruction take the shared lock sync after an unlocked map lookup, so the common case of an
 * already existing pool needs no lock; plain lookups and per-pool operations go straight to the
 * concurrent map. The first creation installs a client-side initializer unless setPoolInitializer
 * supplied one earlier. Pools whose type is 2 are also registered with the transaction service for
 * XA recovery.
 */
package jeus.jdbc.connectionpool;

import java.net.URL;
import java.net.URLClassLoader;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;
import javax.sql.XAConnection;
import javax.sql.XADataSource;

import jeus.jdbc.info.CPInfo;
import jeus.jdbc.info.ConnectionPoolInfo;
import jeus.transaction.RecoveryThread;
import jeus.transaction.TMCommonService;
import jeus.transaction.logging.JEUSXAResourceFactory;
import jeus.transaction.logging.XAResourceFactoryCreationException;
import jeus.util.ErrorMsgManager;
import jeus.util.JeusRootClassLoader;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessageBundles;
import jeus.util.message.JeusMessage_JDBC;

public class ConnectionPoolManager {
	private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jdbc");

	/**
	 * Lock shared by createConnectionPool, destroyConnectionPool and destroy; it is public, so
	 * code outside this class can synchronize on the same object.
	 */
	public static final Object sync = new Object();

	/**
	 * Live pools by data source id. It is a ConcurrentHashMap so lookups need no lock, while every
	 * put, remove and clear in this class happens under sync.
	 */
	private static final ConcurrentHashMap<String, ConnectionPoolImpl> connectionPoolList = new ConcurrentHashMap<String, ConnectionPoolImpl>();

    /**
     * Null until the first createConnectionPool call or a setPoolInitializer call.
     */
    private static ConnectionPoolInitializer poolInitializer;
    
    /**
     * Returns the pool already registered for dataSourceId; otherwise it builds one, registers
     * type 2 pools for recovery, and only then publishes it in the map. A failed build therefore
     * leaves no entry, and a later call tries again. Every failure is logged, and anything other
     * than a ConnectionPoolException is wrapped in one.
     */
    public static ConnectionPoolImpl createConnectionPool(String dataSourceId, Hashtable env) throws ConnectionPoolException {
    	//First : non-synchronization
    	ConnectionPoolImpl pool = connectionPoolList.get(dataSourceId);
    	if(pool != null) {
    		return pool;
    	}
    	
    	// Double-checked creation: two threads that both miss the first lookup queue here, and the
    	// second finds the first one's pool instead of building a duplicate.
    	synchronized(sync) {
    		//Second check inside the lock, in case another thread created it meanwhile
    		pool = connectionPoolList.get(dataSourceId);
    		if(pool != null) {
        		return pool;
        	}
    		
    		if(poolInitializer == null) {
    			poolInitializer = new ClientSideConnectionPoolInitializer();
    		}
    	
    		try {
    			pool = (ConnectionPoolImpl)poolInitializer.makeConnectionPool(dataSourceId, env);

    			// A JEUSXAResourceFactory built from the pool's recovery Reference is registered
    			// under the same id before the pool becomes visible in the map.
    			if (pool.getType() == 2) {
    				TMCommonService.registerDataSource(new JEUSXAResourceFactory(pool.getXARecoveryReference()), dataSourceId);
    			}
    		} catch (Throwable th) {
    			logger.log(JeusMessage_JDBC._314_LEVEL, JeusMessage_JDBC._314, dataSourceId, th);
    			if(th instanceof ConnectionPoolException) {
    				throw (ConnectionPoolException)th;
    			}
    			throw new ConnectionPoolException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._314, dataSourceId), th);
    		}
    	
    		connectionPoolList.put(dataSourceId, pool);
    		
    		return pool;
    	}
    }

	/**
	 * destroy ConnectionPool.
	 */
	public static void destroyConnectionPool(String dataSourceId) {
		ConnectionPoolImpl pool = connectionPoolList.get(dataSourceId);
		if(pool == null) return;
		
		// An unknown id returns silently, both before and after taking the lock. The recheck under
		// sync means concurrent calls for one id destroy the pool only once. The entry is removed
		// after destroy() returns, so lookups during destruction still find the pool.
		synchronized(sync) {
			pool = connectionPoolList.get(dataSourceId);
			if(pool == null) return;
	    	
	    	poolInitializer.destroyMBean();
			pool.destroy();
	
			connectionPoolList.remove(dataSourceId);
		}
	}

	/**
	 * return ConnectionPool.
	 */
	public static ConnectionPoolImpl getConnectionPool(String dataSourceId) {
		return connectionPoolList.get(dataSourceId);
	}

	/**
	 * Opens a connection that does not come from the pool. It reads the ConnectionPoolInfo stored
	 * as the Reference's first RefAddr, rebuilds the XADataSource from that info's data source
	 * Reference, and opens a fresh XAConnection on it. A failure to rebuild the data source is
	 * logged and reported as XAResourceFactoryCreationException.
	 */
	public static XAConnection getControlSession(Reference ref) throws XAResourceFactoryCreationException, SQLException {

		ConnectionPoolInfo obj = (ConnectionPoolInfo) ref.get(0).getContent();
		XADataSource src;
		try {
			src = (XADataSource) getDataSourceFromReference(obj.getDataSourceReference());
		} catch (ConnectionPoolException e) {
			logger.log(JeusMessage_JDBC._5_LEVEL, JeusMessage_JDBC._5, obj.getDataSourceId(), e);
			throw new XAResourceFactoryCreationException(JeusMessageBundles.getMessage(JeusMessage_JDBC._5, obj.getDataSourceId()));
		}

		return src.getXAConnection();
	}

	/**
	 * refreshes the ConnectionPool with the given name.
	 * 
	 * @param poolName
	 *            : name of the ConnectionPool
	 * @throws ConnectionPoolException
	 */
	public static void refresh(String poolName) throws ConnectionPoolException {
		// Unlike updateCP, an unknown name is an error here: it is logged and thrown. Any
		// exception from the pool's own refresh is wrapped with the pool name.
		ConnectionPoolImpl pool = connectionPoolList.get(poolName);
		if (pool == null) {
			String error = ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._19, poolName);
			logger.log(JeusMessage_JDBC._19_LEVEL, error);
			throw new ConnectionPoolException(error);
		}
		try {
			pool.refresh();
		} catch (Exception e) {
			String error = ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._21, poolName);
			logger.log(JeusMessage_JDBC._21_LEVEL, error, e);
			throw new ConnectionPoolException(error, e);
		}
	}

	/**
	 * destroy. destroys all ConnectionPools that are currently being operated.
	 */
	public static void destroy() {
		// Destroying every pool and clearing the map both happen under sync, so no creation can
		// slip in between. destroyMBean is called once for each pool destroyed, and never if no
		// initializer was ever set.
		synchronized(sync) {
			for (ConnectionPoolImpl pool : connectionPoolList.values()) {
				pool.destroy();
				if(poolInitializer != null) poolInitializer.destroyMBean();
			}
			connectionPoolList.clear();
		}
	}

	/**
	 * get original DataSource.
	 * 
	 * @throws ConnectionPoolException
	 */
	public static Object getDataSourceFromReference(Reference ref) throws ConnectionPoolException {
		// Instantiates the Reference's JNDI ObjectFactory and asks it for the object. With no
		// factory location, the class comes from JeusRootClassLoader; otherwise a new
		// URLClassLoader is created over that single URL. The factory class needs a public no-arg
		// constructor. A null factory class name is rejected up front, and every other failure,
		// such as a malformed URL or a class that is not an ObjectFactory, becomes a
		// ConnectionPoolException.
		String classurl = ref.getFactoryClassLocation();
		String classname = ref.getFactoryClassName();

		if (classname == null)
			throw new ConnectionPoolException("wrong reference;factory class name is null : " + ref.toString());
		try {
			Class factorycl;
			if (classurl == null) {
				factorycl = JeusRootClassLoader.loader.loadClass(classname);
			} else {
				URL[] srcURL = new URL[1];
				srcURL[0] = new URL(ref.getFactoryClassLocation());
				factorycl = new URLClassLoader(srcURL).loadClass(classname);
			}

			ObjectFactory factory = (ObjectFactory) factorycl.newInstance();
			return factory.getObjectInstance(ref, null, null, null);
		} catch (Throwable th) {
			if (th instanceof ConnectionPoolException)
				throw (ConnectionPoolException) th;

			throw new ConnectionPoolException(JeusMessage_JDBC._6, th);
		}
	}

	/**
	 * Returns statistics for each registered pool, stamped with the map key as the data source id.
	 * Iteration over the concurrent map is weakly consistent, so a pool added or removed during
	 * the call may or may not appear. An empty registry yields an empty array.
	 */
	public static CPInfo[] getCPInfo() {
		List<CPInfo> cpInfoList = new ArrayList<CPInfo>();
		String dataSourceId;
		ConnectionPoolImpl connectionPool;
		CPInfo cpInfo;

		for (Map.Entry<String, ConnectionPoolImpl> entry : connectionPoolList.entrySet()) {
			dataSourceId = entry.getKey();
			connectionPool = (ConnectionPoolImpl) entry.getValue();
			cpInfo = connectionPool.getCPInfo();
			cpInfo.setDataSourceId(dataSourceId);
			cpInfoList.add(cpInfo);
		}

		return cpInfoList.toArray(new CPInfo[cpInfoList.size()]);
	}

	/**
	 * enables Pool.
	 *
	 * @param cpname
	 *            DATASOURCE_NAME.
	 */
	public static void enableCP(String cpname) throws ConnectionPoolException {

		// An unknown name is logged and thrown as ConnectionPoolException; disableCP and shrinkCP
		// follow the same lookup-then-act pattern.
		if (logger.isLoggable(JeusMessage_JDBC._316_LEVEL)) {
			logger.log(JeusMessage_JDBC._316_LEVEL, JeusMessage_JDBC._316);
		}
		ConnectionPoolImpl pool = connectionPoolList.get(cpname);
		if (pool == null) {
			if (logger.isLoggable(JeusMessage_JDBC._19_LEVEL)) {
				logger.logp(JeusMessage_JDBC._19_LEVEL, "ConnectionPoolManager", "enableCP", JeusMessage_JDBC._19, cpname);
			}
			throw new ConnectionPoolException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._19, cpname));
		}

		pool.enable();
	}

	/**
	 * disables Pool.
	 *
	 * @param cpname
	 *            DATASOURCE_NAME.
	 */
	public static void disableCP(String cpname) throws ConnectionPoolException {
		if (logger.isLoggable(JeusMessage_JDBC._317_LEVEL)) {
			logger.log(JeusMessage_JDBC._317_LEVEL, JeusMessage_JDBC._317);
		}
		ConnectionPoolImpl pool = connectionPoolList.get(cpname);
		if (pool == null) {
			if (logger.isLoggable(JeusMessage_JDBC._19_LEVEL)) {
				logger.logp(JeusMessage_JDBC._19_LEVEL, "ConnectionPoolManager", "disableCP", JeusMessage_JDBC._19, cpname);
			}
			throw new ConnectionPoolException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._19, cpname));
		}

		pool.disable();
	}

	/**
	 * shrink with force.
	 * 
	 * @param cpname
	 *            DATASOURCE_NAME.
	 */
	public static void shrinkCP(String cpname) throws ConnectionPoolException {
		if (logger.isLoggable(JeusMessage_JDBC._318_LEVEL)) {
			logger.log(JeusMessage_JDBC._318_LEVEL, JeusMessage_JDBC._318);
		}
		ConnectionPoolImpl pool = connectionPoolList.get(cpname);
		if (pool == null) {
			if (logger.isLoggable(JeusMessage_JDBC._19_LEVEL)) {
				logger.logp(JeusMessage_JDBC._19_LEVEL, "ConnectionPoolManager", "shrinkCP", JeusMessage_JDBC._19, cpname);
			}
			throw new ConnectionPoolException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._19, cpname));
		}

		pool.forcedShrink();
	}

	/**
	 * XA resource resync.
	 */
	public static void resyncCP(String dataSourceId) throws ConnectionPoolException {
		// Starts recovery for one pool on a new daemon RecoveryThread and returns without waiting
		// for it. An unknown id is an error, a pool of any type other than 2 is skipped silently,
		// and a failure to build or start the thread is logged and wrapped.
		ConnectionPoolImpl pool = connectionPoolList.get(dataSourceId);
		if (pool == null) {
			throw new ConnectionPoolException("not created connection pool : " + dataSourceId);
		}

		if (pool.getType() != 2) {
			return;
		}

		try {
			Reference ref = pool.getXARecoveryReference();
			RecoveryThread t = new RecoveryThread(new JEUSXAResourceFactory(ref));
			t.setDaemon(true);
			t.start();

			logger.log(JeusMessage_JDBC._94_LEVEL, JeusMessage_JDBC._94, dataSourceId);
		} catch (Throwable t) {
			logger.log(JeusMessage_JDBC._95_LEVEL, JeusMessage_JDBC._95, dataSourceId, t);
			throw new ConnectionPoolException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._95, dataSourceId), t);
		}
	}

	/**
	 * updates CP with the given properties
	 * @param dataSourceId
	 * @throws ConnectionPoolException
	 */
	public static void updateCP(String dataSourceId, Map<String, Object> properties) throws ConnectionPoolException {		
		// Unlike the other per-pool operations, an unknown id is only logged, and the call returns
		// normally without applying any properties.
		ConnectionPoolImpl pool = connectionPoolList.get(dataSourceId);
		if (pool == null) {
			logger.log(JeusMessage_JDBC._19_LEVEL, JeusMessage_JDBC._19, dataSourceId);
			return;
		}
		
		pool.update(properties);
	}
     
     public static void enableAll() {
         logger.log(JeusMessage_JDBC._316_LEVEL, JeusMessage_JDBC._316);
         
         // The loop works on a snapshot array of the pools registered at this moment. An exception
         // from one pool stops the loop for the pools after it; disableAll and shrinkAll behave
         // the same way.
         ConnectionPoolImpl[] poolList = connectionPoolList.values().toArray(new ConnectionPoolImpl[connectionPoolList.size()]);
         for (int i = 0; i < poolList.length; i++)
             poolList[i].enable();
 	}
     
     public static void disableAll() {
         logger.log(JeusMessage_JDBC._316_LEVEL, JeusMessage_JDBC._317);
         
         ConnectionPoolImpl[] poolList = connectionPoolList.values().toArray(new ConnectionPoolImpl[connectionPoolList.size()]);
         for (int i = 0; i < poolList.length; i++)
             poolList[i].disable();
 	}
     
     public static void shrinkAll() {
         logger.log(JeusMessage_JDBC._316_LEVEL, JeusMessage_JDBC._318);
         
         ConnectionPoolImpl[] poolList = connectionPoolList.values().toArray(new ConnectionPoolImpl[connectionPoolList.size()]);
         for (int i = 0; i < poolList.length; i++)
             poolList[i].forcedShrink();
 	}
     
     /**
      * Replaces the initializer for pools created from now on. Later destroy and
      * destroyConnectionPool calls also use this initializer's destroyMBean.
      */
     public static void setPoolInitializer(ConnectionPoolInitializer serverSideInitializer) {
    	 poolInitializer = serverSideInitializer;
     }
}
