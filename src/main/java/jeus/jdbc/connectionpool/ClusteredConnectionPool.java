package jeus.jdbc.connectionpool;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;

import jeus.jdbc.common.JeusPooledConnection;
import jeus.jdbc.datasource.ClusterDSBindInfo;
import jeus.jdbc.helper.ClusterDataSourceLoadBalancer;
import jeus.jdbc.helper.DataSourceSelector;
import jeus.jdbc.helper.DefaultRoundRobinDataSourceSelector;
import jeus.jdbc.info.ClusterDataSourceInfo;
import jeus.jndi.jns.common.PropertyReference;
import jeus.util.ErrorMsgManager;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessageBundles;
import jeus.util.message.JeusMessage_JDBC;

/**
 * This class is a wrapper of the ConnectionPool class to support failover.
 */
public class ClusteredConnectionPool implements Referenceable {
	private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jdbc");

	private Hashtable env = new Hashtable();

	private Reference ref = null;

	// optimistic concurrency control
	private volatile ClusterDataSourceInfo poolInfo;

	/**
	 * Pool that connections are drawn from in the failover-only path. Written under the clustering
	 * write lock there, but the selector path and getters touch it without any lock.
	 */
	private ConnectionPoolImpl currentConnectionPool = null;

	// shared by connection acquire and failover handling
	// read lock : connection acquisition in progress
	// write lock : failback or failover in progress
	private ReentrantReadWriteLock clusteringLock = new ReentrantReadWriteLock();

	private AtomicBoolean onUpdate = new AtomicBoolean();

	private ClusterDataSourceLoadBalancer loadBalancer;

	/*
	 * User Defined DataSource Selector
	 */
	private DataSourceSelector dataSourceSelector = null;

	/**
	 * technical sketch: <br>
	 * only acquiring connection and failing over are mutually exclusive. <br>
	 * failing back is an unusual intervention, so block everything <br>
	 * <br>
	 * - when asking : readlock (failback || connection_usage, failover || connection_usage) <br>
	 * - when failing over : writelock (failback , failover) <br>
	 * - when failing back : writelock (failback , failover) <br>
	 */


	/**
	 * create connection pool manager for clustering
	 *
	 * @param info connection pool info to access ConnectionPool
	 * @throws ConnectionPoolException : Connection pool error
	 */
	public ClusteredConnectionPool(ClusterDSBindInfo info) throws ConnectionPoolException {
		this(info, null);
	}

	public ClusteredConnectionPool(ClusterDSBindInfo info, Hashtable env) throws ConnectionPoolException {
		poolInfo = new ClusterDataSourceInfo(info);
		this.env = env;

		// setup Data Source Selector
		setupDataSourceSelector();
	}

	public void initializePool() throws ConnectionPoolException {
		if(dataSourceSelector == null) {
			for (int i = 0; i < poolInfo.getDataSourceIdList().size(); i++) {
				ConnectionPoolImpl pool = getTargetConnectionPool(i);
				if (pool != null) {
					currentConnectionPool = pool;
					break;
				}
			}

			if (currentConnectionPool == null) {
				String err = JeusMessageBundles.getMessage(JeusMessage_JDBC._321, poolInfo.getDataSourceId());
				logger.log(JeusMessage_JDBC._321_LEVEL, err);
				throw new ConnectionPoolException(err);
			}
		}

		if (poolInfo.isUseFastFailOver()) {
			prepareFastFailOver();
		}
	}

	private void prepareFastFailOver() {
		for (String dataSourceId : poolInfo.getDataSourceIdList()) {
			try {
				// prepare connection pool for fastfailover
				ConnectionPoolManager.createConnectionPool(dataSourceId, env);
			} catch (Throwable t) {
				if (logger.isLoggable(JeusMessage_JDBC._301_LEVEL))
					logger.logp(JeusMessage_JDBC._301_LEVEL, "ClusteredConnectionPool", "preMakeConnectionFromPool",
							JeusMessage_JDBC._301, dataSourceId, t);
			}
		}
	}

	/**
	 * @return : Connection Pool to use for connection request.
	 */
	public ConnectionPoolImpl getTargetConnectionPool(String dataSourceID) {
		try {
			return ConnectionPoolManager.createConnectionPool(dataSourceID, env);
		} catch (Throwable th) {
			if (logger.isLoggable(JeusMessage_JDBC._301_LEVEL))
				logger.logp(JeusMessage_JDBC._301_LEVEL, "ClusteredConnectionPool", "getDataSource",
						JeusMessage_JDBC._301, dataSourceID, th);

			return null;
		}
	}

	public ConnectionPoolImpl getTargetConnectionPool(int target) {
		String dataSourceID = poolInfo.getDataSourceIdList().get(target);
		return getTargetConnectionPool(dataSourceID);
	}

	/**
	 * It loops targets, if targets are not in failed state and used for a specific load balancing.<br>
	 *
	 * @return : Connection get from current Connection Pool
	 * @throws java.sql.SQLException : If an error occur while connection acquisition
	 */
	public Connection getConnection(String username, String password, boolean shareable) throws SQLException {
		if (dataSourceSelector != null) {
			return getConnectionUsingDataSourceSelector(username, password, shareable);
		} else {
			if (poolInfo.useFailback()) {
				return getConnectionForFailoverAndFailback(username, password, shareable);
			} else {
				return getConnectionForFailoverOnly(username, password, shareable);
			}
		}
	}

	private Connection getConnectionForFailoverOnly(String username, String password, boolean shareable) throws SQLException {
		ConnectionPoolImpl pool;
		Connection con;
		// The read lock is taken before reading currentConnectionPool so a failover on another
		// thread cannot swap the pool between reading it and using it.
		clusteringLock.readLock().lock();
		pool = currentConnectionPool;
		// Index of the current pool in the id list, or -1 if there is none. With -1 the failover
		// loop starts at index 0 and visits every target.
		int target = currentConnectionPool == null ? -1
				: poolInfo.getDataSourceIdList().indexOf(currentConnectionPool.getDataSourceId());
		try {
			// try connection with current connection pool
			try {
				return pool.getConnection(username, password, shareable);
			} catch (Throwable th) {
				// A wait timeout means the pool is busy, not failed, so it is surfaced as an
				// SQLException without failing over.
				if (th instanceof WaitTimeoutException) {
					throw new SQLException(th.getMessage());
				}
				// A read lock cannot be upgraded in ReentrantReadWriteLock; it must be released
				// before the write lock is taken or this thread deadlocks.
				clusteringLock.readLock().unlock();
				clusteringLock.writeLock().lock();
				try {
					int index = target;

					// Walks the list cyclically from the slot after target and stops on returning
					// to target. Example: 3 sources, target 1 gives 2, 0, then stop. The current
					// pool itself is not retried.
					while (true) {
						// index : if current index is the end of list, select 0, otherwise
						// increase index
						// with no current pool (target -1), wrap back to -1 so the loop ends after the last slot
						index = (index == poolInfo.getDataSourceIdList().size() - 1) ? (target == -1 ? -1 : 0) : index + 1;

						// if all targets are tested, quit loop.
						if (target == index) break;

						pool = getTargetConnectionPool(index);

						// if connection pool is in fail state, ignore.
						if (pool == null || pool.isFailed()) continue;

						try {
							con = pool.getConnection(username, password, shareable);
							logger.log(JeusMessage_JDBC._324_LEVEL, JeusMessage_JDBC._324, pool.getDataSourceId());
							// Only a successful acquisition moves the current pool, so later
							// callers start from the pool that worked.
							currentConnectionPool = pool;
							return con;
						} catch (Throwable th2) {
							if (th2 instanceof WaitTimeoutException) {
								throw new SQLException(th2.getMessage());
							}
							// if connection failed, ignore and try another dataSource
							logger.logp(JeusMessage_JDBC._303_LEVEL, "ClusteredConnectionPool",
									"getAlternativeConnection", JeusMessage_JDBC._303, pool.getDataSourceId(), th2);
						}
					}
				} finally {
					// downgrade to the read lock, which the outer finally releases
					clusteringLock.readLock().lock();
					// The read lock is taken again before the write lock is released, so the outer
					// finally always has a read lock to release, even on return or throw.
					clusteringLock.writeLock().unlock();
				}
			}

		} finally {
			clusteringLock.readLock().unlock();
		}

		// all connections are in fail state, throw exception
		throw new DataSourceFailedException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._304));
	}

	private Connection getConnectionForFailoverAndFailback(String username, String password, boolean shareable) throws SQLException {
		// Always tries sources in list order, so the first healthy source wins and an earlier one
		// is used again once it recovers.
		for (int i = 0; i < poolInfo.getDataSourceIdList().size(); i++) {
			String dataSourceName = poolInfo.getDataSourceIdList().get(i);

			try {
				ConnectionPoolImpl pool = ConnectionPoolManager.createConnectionPool(dataSourceName, env);
				if (pool != null && !pool.isFailed()) {
					Connection connection = pool.getConnection(username, password, shareable);

					// if fastfailover is not set
					// it should close unnecessary DataSources
					if (!poolInfo.isUseFastFailOver() && connection != null) {
						// Only sources after the one that served are destroyed; earlier ones were
						// failed or missing and stay as they are.
						for (int j = i + 1; j < poolInfo.getDataSourceIdList().size(); j++) {
							String backupDataSourceID = poolInfo.getDataSourceIdList().get(j);
							ConnectionPoolManager.destroyConnectionPool(backupDataSourceID);
						}
					}

					return connection;
				}
			} catch (Throwable th) {
				if (th instanceof WaitTimeoutException) {
					throw new SQLException(th.getMessage());
				}
				// If there is an error, just log and do not change connectionPool
				logger.logp(JeusMessage_JDBC._305_LEVEL, "ClusteredConnectionPool", "getConnection",
						JeusMessage_JDBC._305, dataSourceName);
				
				logger.logp(JeusMessage_JDBC._322_LEVEL, "ClusteredConnectionPool", "getConnection",
						JeusMessage_JDBC._322, dataSourceName, th);
			}
		}

		throw new DataSourceFailedException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._304));
	}

	private Connection getConnectionUsingDataSourceSelector(String username, String password, boolean shareable) throws SQLException {
		Set<String> failedComponentDataSourceSet = new HashSet<>();
		String componentDataSourceID;

		// The selector may return the same id more than once; the set counts distinct failures,
		// and the loop ends once it holds as many ids as the list. An id outside the list can keep
		// it from ending.
		do {
			componentDataSourceID = dataSourceSelector.selectDataSource();
			logger.log(JeusMessage_JDBC._307_LEVEL, JeusMessage_JDBC._397, componentDataSourceID);

			try {

				ConnectionPoolImpl connectionPool = getTargetConnectionPool(componentDataSourceID);

				if (connectionPool != null && !connectionPool.isFailed()) {
					// Set without the clustering lock; this path does not use it.
					currentConnectionPool = connectionPool;
					return connectionPool.getConnection(username, password, shareable);
				}
			} catch (Throwable th) {
				if (th instanceof WaitTimeoutException) {
					throw new SQLException(th.getMessage());
				}
				// If there is an error, just log and do not change connectionPool
				logger.log(JeusMessage_JDBC._305_LEVEL, JeusMessage_JDBC._305, componentDataSourceID);
				logger.log(JeusMessage_JDBC._322_LEVEL, JeusMessage_JDBC._322, componentDataSourceID, th);
			}

			failedComponentDataSourceSet.add(componentDataSourceID);

		} while (!(failedComponentDataSourceSet.size() == poolInfo.getDataSourceIdList().size()));

		// all connections are in fail state, throw exception
		throw new DataSourceFailedException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._304));
	}

	/**
	 * get java.io.PrintWriter of current ConnectionPool
	 *
	 * @return : java.io.PrintWriter of current ConnectionPool
	 */
	public PrintWriter getLogWriter() throws SQLException {
		return currentConnectionPool.getLogWriter();
	}


	/**
	 * set java.io.PrintWriter of current ConnectionPool
	 */
	public void setLogWriter(PrintWriter out) throws SQLException {
		currentConnectionPool.setLogWriter(out);
	}


	/**
	 * sets timeout value of current ConnectionPool
	 */
	public void setLoginTimeout(int seconds) throws SQLException {
		currentConnectionPool.setLoginTimeout(seconds);
	}


	/**
	 * gets timeout value of current ConnectionPool
	 *
	 * @return : timeout value of current ConnectionPool
	 */
	public int getLoginTimeout() throws SQLException {
		return currentConnectionPool.getLoginTimeout();
	}

	/**
	 * get DataSourceId of JDBC DataSource
	 *
	 * @return : DataSourceId of JDBC DataSource
	 */
	String getDataSourceId() {
		return poolInfo.getDataSourceId();
	}


	/**
	 * get Data Source type of current Connection Pool
	 *
	 * @return : data source type
	 */
	int getType() {
		return currentConnectionPool.getType();
	}


	/**
	 * gets vendor name of datasource
	 *
	 * @return : vendor name of datasource
	 */
	String getDriverVendorName() {
		return currentConnectionPool.getDriverVendorName();
	}


	/**
	 * gets reference object of ClusterDataSourceFactory
	 */
	public Reference getReference() throws NamingException {
		// Built lazily once and cached; later changes to poolInfo do not update it.
		if (ref == null) {
			ref = new PropertyReference(this.getClass().getName(), ClusterDataSourceFactory.class.getName(),
					null);
			ref.add(0, new StringRefAddr("data-source-id", poolInfo.getDataSourceId()));
		}

		return ref;
	}

	/**
	 * gets data source id list.
	 */
	String getDataSourceList() {
		return poolInfo.getDataSourceIdListAsString();
	}


	/**
	 * failback data source manually by an administrator <br>
	 * It checks a real connection acquisition using result of failback.<br>
	 *
	 * @throws ConnectionPoolException : Connection pool error
	 */
	public void failbackManually() throws ConnectionPoolException {
		// Manual failback is refused whenever load balancing is on.
		if (poolInfo.useLoadBalancing()) {
			throw new ConnectionPoolException(JeusMessage_JDBC._63);
		}

		JeusPooledConnection testCon = null;

		// In case of UseFailBack, failback is done without the clustering lock
		if (poolInfo.useFailback()) {
			// check Connection acquisition using first data source
			ConnectionPoolImpl primaryCP = getTargetConnectionPool(0);
			// Failback is only attempted when the primary is marked failed; otherwise a
			// ConnectionPoolException is thrown.
			if (primaryCP.isFailed()) {
				try {
					testCon = primaryCP.createNewPooledConnectionForFailOver();

					assert testCon != null;

					// when success, reset failed variable
					primaryCP.handleConnectionForFailOver(testCon);

					// shrink pool
					primaryCP.forcedShrink();

					// if not FastFailOver, destroy other connection Pool
					if (!poolInfo.isUseFastFailOver()) {
						// destroy other ConnectionPool created
						// start from 1, we don't destroy current connectionPool
						for (int j = 1; j < poolInfo.getDataSourceIdList().size(); j++) {
							String backupDataSourceID = poolInfo.getDataSourceIdList().get(j);
							ConnectionPoolManager.destroyConnectionPool(backupDataSourceID);
						}
					}

					// reset failed option of connection pool
					primaryCP.changeFailedState(true, false);
				} catch (SQLException e) {
					// throws Exception when failed
					throw new ConnectionPoolException(
							ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._305, poolInfo.getDataSourceIdList().get(0)), e);
				}
			} else {
				throw new ConnectionPoolException(
						ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._39, poolInfo.getDataSourceId()));
			}

			// operation success -- even in case of failback option
			return;
		}


		// The write lock blocks all connection acquisition and failover while the current pool is
		// switched back.
		clusteringLock.writeLock().lock();
		try {
			// if already being used as current Connection Pool, there is nothing to fail back
			if (currentConnectionPool.getDataSourceId().equals(poolInfo.getDataSourceIdList().get(0))) {
				throw new ConnectionPoolException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._39,
						poolInfo.getDataSourceId()));
			}

			ConnectionPoolImpl prevConnectionPool = currentConnectionPool;

			// Assigned before testing, so on failure the catch block must restore the previous
			// pool.
			currentConnectionPool = getTargetConnectionPool(0);

			if (currentConnectionPool == null) {
				// primary connection pool could not be created
				throw new ConnectionPoolException(
						ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._301, poolInfo.getDataSourceIdList().get(0)));
			}

			try {
				testCon = currentConnectionPool.createNewPooledConnectionForFailOver();

				assert testCon != null;

				// when success, reset failed variable
				currentConnectionPool.handleConnectionForFailOver(testCon);

				// shrink pool
				currentConnectionPool.forcedShrink();

				// if not FastFailOver, destroy other connection Pool
				if (!poolInfo.isUseFastFailOver()) {
					// destroy other ConnectionPool created
					// start from 1, we don't destroy current connectionPool
					for (int j = 1; j < poolInfo.getDataSourceIdList().size(); j++) {
						String backupDataSourceID = poolInfo.getDataSourceIdList().get(j);
						ConnectionPoolManager.destroyConnectionPool(backupDataSourceID);
					}
				}
			} catch (SQLException e) {
				/*
				 * if failback is failed, set current Connection Pool is previous CP
				 */
				if (currentConnectionPool != null) {
					currentConnectionPool = prevConnectionPool;
				}
				throw new ConnectionPoolException(
						ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._305, poolInfo.getDataSourceIdList().get(0)), e);
			}

		} finally {
			clusteringLock.writeLock().unlock();
		}
	}

	/**
	 * gets check query period of currently using connection pool
	 */
	long getCheckQueryPeriod() {
		return currentConnectionPool.getConnectionPoolInfo().getCheckQueryPeriod();
	}


	public void updateProperties(Map<String, Object> properties) throws ConnectionPoolException {
		// Only one update at a time; a concurrent call fails at once instead of waiting.
		if (!this.onUpdate.compareAndSet(false, true)) {
			throw new ConnectionPoolException("update process is already progressing");
		}

		// keep previous info to restore it on failure
		ClusterDataSourceInfo previousInfo = this.poolInfo;
		try {
			String dataSourceSelectorFQCN = previousInfo.getDataSourceSelectorFQCN();
			String dataSourceIdList = previousInfo.getDataSourceIdListAsString();
			boolean isDataSourceIdListChanged = false;
			boolean useFailback = previousInfo.useFailback();
			boolean useFastFailOver = previousInfo.isUseFastFailOver();
			boolean useLoadbalancing = previousInfo.useLoadBalancing();

			String value = (String) properties.get(ConnectionPoolKeySet.DataSourceSelector);
			if (value != null) {
				dataSourceSelectorFQCN = value;
			}

			value = (String) properties.get(ConnectionPoolKeySet.DataSourceList);
			if (value != null) {
				// An explicit empty list is rejected; a missing key keeps the previous list.
				if (value.equals("")) {
					throw new ConnectionPoolException("data source list can't be empty : " + previousInfo.getDataSourceId());
				}
				if (!dataSourceIdList.equals(value)) {
					isDataSourceIdListChanged = true;
					dataSourceIdList = value;
				}
			}

			value = (String) properties.get(ConnectionPoolKeySet.UseFastFailOver);
			if (value != null) {
				useFastFailOver = Boolean.parseBoolean(value);
			}

			value = (String) properties.get(ConnectionPoolKeySet.UseFailback);
			if (value != null) {
				useFailback = Boolean.parseBoolean(value);
			}

			value = (String) properties.get(ConnectionPoolKeySet.UseLoadbalancing);
			if (value != null) {
				useLoadbalancing = Boolean.parseBoolean(value);
			}

			ClusterDataSourceInfo newInfo = new ClusterDataSourceInfo(previousInfo.getDataSourceId());
			newInfo.setDataSourceSelectorFQCN(dataSourceSelectorFQCN);
			newInfo.setDataSourceIdListAsString(dataSourceIdList);
			newInfo.setUseFastFailOver(useFastFailOver);
			newInfo.setUseFailback(useFailback);
			newInfo.setUseLoadBalancing(useLoadbalancing);

			// construct dataSources
			if (isDataSourceIdListChanged && !useFailback) {
				this.clusteringLock.writeLock().lock();
				try {
					this.poolInfo = newInfo;
					setupDataSourceSelector();
					this.initializePool();
				} finally {
					this.clusteringLock.writeLock().unlock();
				}
			}

			// apply new info
			this.poolInfo = newInfo;
			this.setupDataSourceSelector();
			if (useFastFailOver) {
				this.prepareFastFailOver();
			}
		} catch (Throwable th) {
			// restore poolInfo in case of failure
			this.poolInfo = previousInfo;
			if (th instanceof ConnectionPoolException) {
				throw (ConnectionPoolException) th;
			}
			throw new ConnectionPoolException(JeusMessageBundles.getMessage(JeusMessage_JDBC._206, poolInfo.getDataSourceId()), th);
		} finally {
			// Always cleared so a failed update does not block later ones.
			this.onUpdate.set(false);
		}
	}

	private void setupDataSourceSelector() throws ConnectionPoolException {
		// if there are user defined datasource selector
		if (poolInfo.getDataSourceSelectorFQCN() != null && !poolInfo.getDataSourceIdList().equals("")) {
			try {
				Class dataSourceSelectorClass = Class.forName(poolInfo.getDataSourceSelectorFQCN());
				// The selector class needs a public no-arg constructor; a failure to load or build
				// it becomes a ConnectionPoolException.
				dataSourceSelector = (DataSourceSelector) dataSourceSelectorClass.newInstance();
				dataSourceSelector.setComponentDataSourceList(poolInfo.getDataSourceIdList());
			} catch (Exception e) {
				logger.log(JeusMessage_JDBC._388_LEVEL, JeusMessage_JDBC._388, poolInfo.getDataSourceId());
				throw new ConnectionPoolException("failed to set up data source selector of cluster data source : [{0}]", e);
			}
		} else {
			// specified system DataSourceSelector
			if (poolInfo.useLoadBalancing()) {
				dataSourceSelector = new DefaultRoundRobinDataSourceSelector();
				dataSourceSelector.setComponentDataSourceList(poolInfo.getDataSourceIdList());
			} else {
				dataSourceSelector = null;
			}
		}
	}

	public Hashtable getEnv() {
		return env;
	}
}
