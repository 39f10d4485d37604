package jeus.jdbc.connectionpool;

import java.sql.SQLException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

import jeus.jdbc.common.JeusPooledConnection;
import jeus.jdbc.info.CPInfo;
import jeus.jdbc.info.ConnectionPoolInfo;
import jeus.jdbc.info.DynamicPoolStatsAndInfo;
import jeus.jdbc.queue.ConnectionMatchingInfo;
import jeus.jdbc.queue.JDBCConnectionRepository;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JDBC;

/**
 * Hands out pooled connections from one repository and takes them back, keeping wait statistics
 * and use counts for the pool described by the given ConnectionPoolInfo.
 */
final class PooledConnectionProviderImpl {
	// main repository for connections
	private final JDBCConnectionRepository connectionRepository;

	private final ConnectionPoolImpl connectionPool;
	private final ConnectionPoolInfo info;
	private final DynamicPoolStatsAndInfo stats;
	/**
	 * Set only after the repository is destroyed; connections returned after that are closed
	 * instead of pooled.
	 */
	private volatile boolean destroyed;
	/**
	 * Guards resizePool so only one resize runs at a time; a concurrent call returns without
	 * resizing.
	 */
	private final AtomicBoolean onResizing = new AtomicBoolean(false);
	private final static JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jdbc");

	/* --------- Constructor --------- */
	public PooledConnectionProviderImpl(ConnectionPoolImpl cp, DynamicPoolStatsAndInfo statHolder) {
		this.connectionPool = cp;
		this.info = cp.getConnectionPoolInfo();
		this.stats = statHolder;

		this.connectionRepository = new JDBCConnectionRepository(cp, this.stats);
	}

	public void initProvider() throws SQLException {
		connectionRepository.initConnectionRepository();
	} // end init

	/**
	 * With useDisposableOnly a fresh connection is created outside the pool; otherwise one is
	 * taken from the pool without waiting, always with the configured user and password.
	 */
	public JeusPooledConnection getXAControlConnection(boolean useDisposableOnly) throws SQLException {
		if (useDisposableOnly) {
			return connectionRepository.createSingleConnection(new ConnectionMatchingInfo(info.getDataSourceId(),
					info.getUser(), info.getPassword()), true);
		} else {
			return connectionRepository.getConnectionMatched(new ConnectionMatchingInfo(info.getDataSourceId(),
					info.getUser(), info.getPassword()), false, 0L, false);
		}
	}

	public JeusPooledConnection getPooledConnection(String username, String password, boolean returnNullOnEmpty)
			throws SQLException {
		// fall back to the configured user and password when none is given

		if (username == null)
			username = info.getUser();
		if (password == null)
			password = info.getPassword();

		// Taken before the wait counter is raised so the wait-time statistic covers the whole
		// lookup, including failures.
		long startTime = System.currentTimeMillis();
		boolean waiting = info.isWaiting();
		long waitTimeout = info.getWaitTime();
		try {
			// The wait counter is raised only when waiting is configured, and the finally block
			// lowers it under the same condition, so the two always stay paired.
			if (waiting)
				stats.incWaitThreadCount();

			JeusPooledConnection pcon = connectionRepository.getConnectionMatched(new ConnectionMatchingInfo(info.getDataSourceId(),
					username, password), waiting, waitTimeout, returnNullOnEmpty);

			if (logger.isLoggable(Level.FINEST) && (pcon != null)) {
				logger.log(Level.FINEST, "get the physical connection  " + pcon + "- [" + pcon.getConnectionId()
						+ "] from connection pool");
			}

			// May be null when returnNullOnEmpty is true and no connection is available.
			return pcon;
		} catch (Exception e) {
			// WaitTimeoutException is rethrown as is so callers can tell a timeout apart; every
			// other failure is wrapped with the data source id appended to the message.
			if (e instanceof WaitTimeoutException) {
				throw (WaitTimeoutException) e;
			} else {
				throw new JeusSQLException(e.getMessage() + ", datasource = " + info.getDataSourceId(), e);
			}
		} finally {
			if (waiting) {
				stats.decWaitThreadCount();
				stats.addToWaitTimeStat(System.currentTimeMillis() - startTime);
			}
		}
	}

	/**
	 * Creates a new pooled connection used for fail-over.
	 * 
	 * @throws SQLException
	 *             causes when a new pooled connection is creating and it
	 *             fails.(ex. DBMS is down)
	 */
	public JeusPooledConnection createNewConnectionForFailOver() throws SQLException {
		// The failure is logged with the data source id and then rethrown unchanged.
		try {
			return connectionRepository.createNewConnectionForFailOver();
		} catch (SQLException sqle) {
			logger.log(JeusMessage_JDBC._338_LEVEL, JeusMessage_JDBC._338, info.getDataSourceId(), sqle);
			throw sqle;
		}
	}

	/**
	 * This method invoked when this pooled connection is abnormally closed by
	 * DBMS or other causes such as ClosedHandler. As a result, it removes the
	 * closed connection from pool and create new one and add it to the pool.
	 *
	 * @throws SQLException
	 *             causes when a new pooled connection is creating and it
	 *             fails.(ex. DBMS is down)
	 */
	public void connectionAbnormallyClosed(JeusPooledConnection oldConnection) throws SQLException {
		try {
			connectionRepository.replaceUsedConnection(oldConnection);
		} catch (Exception e) {
			throw new JeusSQLException(e.getMessage(), e);
		}
	}

	public void closeConnection(JeusPooledConnection con) {
		connectionRepository.destroyConnection(con);
	} // end closeConnection

	public void returnConnection(JeusPooledConnection pcon) {
		// Once destroyed, a returned connection is closed rather than put back, so nothing
		// re-enters a torn-down repository.
		if (destroyed) {
			closeConnection(pcon);
			return;
		}

		// A connection borrowed only for validation clears its flag and does not count as a use.
		if (pcon.getUseForValidationOnly()) {
			pcon.setUseForValidationOnly(false);
		} else {
			// update statistics
			pcon.incUseCount();
		}

		// A max use count of zero or less disables recycling. With a limit of 100, the hundredth
		// counted return replaces the connection instead of pooling it.
		if (info.getMaxUseCount() > 0 && pcon.getUseCount() >= info.getMaxUseCount()) {
			// replace pooled connection
			if (logger.isLoggable(JeusMessage_JDBC._356_LEVEL)) {
				logger.log(JeusMessage_JDBC._356_LEVEL, JeusMessage_JDBC._356, pcon.getConnectionId());
			}
			replacePooledConnection(pcon);
		} else {
			// return connection into pool
			if (!connectionRepository.putConnectionToRepository(pcon)) {
				// trying return connection into pool failed.
				if (logger.isLoggable(JeusMessage_JDBC._357_LEVEL)) {
					logger.log(JeusMessage_JDBC._357_LEVEL, JeusMessage_JDBC._357, pcon.getConnectionId());
				}
			}
		}
	}

	/**
	 * Failures while replacing are logged and swallowed, so returnConnection never throws.
	 */
	private void replacePooledConnection(JeusPooledConnection pooledConn) {
		try {
			this.connectionRepository.replaceUsedConnection(pooledConn);
		} catch (Exception e) {
			if (logger.isLoggable(JeusMessage_JDBC._358_LEVEL)) {
				logger.log(JeusMessage_JDBC._358_LEVEL, JeusMessage_JDBC._358);
			}
		}
	}

	/* --------- the following are called from pool manager --------- */

	public void update(Map<String, Object> properties) throws ConnectionPoolException {
		connectionRepository.update(properties);
	}

	// pool resizer thread가 호출할 때는 비동기적으로 동작한다.
	// 정보를 수신해서 처리하는 객체는 하나지만, 만일 Resizer쓰레드가
	// 여러개가 동시에 수행되면 문제가 될 수 있다.
	void resizePool(boolean forcedShrink) throws Exception {
		// If another thread is already resizing, this call returns without doing anything.
		if (!onResizing.compareAndSet(false, true)) {
			return;
		}

		try {
			if (forcedShrink) {
				this.connectionRepository.shrinkPoolToMinimumSize();
			} else {
				this.connectionRepository.resizePool(false);
			}
		} finally {
			// Cleared in finally so a failed resize does not block every later one.
			onResizing.set(false);
		}
	}

	public void refresh() throws SQLException {
		connectionRepository.refreshRepository();
	} // end refresh

	/**
	 * Returns a CPInfo filled with the configured pool settings and the
	 * repository's information.
	 */
	public CPInfo getCPInfo() {
		CPInfo cpInfo = new CPInfo();
		cpInfo.setMin(info.getMinPoolSize());
		cpInfo.setMax(this.info.getMaxPoolSize());
		cpInfo.setStep(this.info.getIncreaseStep());
		// Runs after min, max and step are set and before the remaining fields, so the
		// repository's values may overwrite the first three.
		this.connectionRepository.setCPInfo(cpInfo);
		cpInfo.setResizingPeriod(this.info.getPoolPeriod());
		cpInfo.setDataSourceId(this.info.getDataSourceId());
		cpInfo.setJndiExportName(this.info.getJndiExportName());
		cpInfo.setWaiting(this.info.isWaiting());
		// The waiting time is filled in only when waiting is enabled.
		if (this.info.isWaiting())
			cpInfo.setWaitingTime(this.info.getWaitTime());
		return cpInfo;
	}

	public int size() {
		return connectionRepository.size();
	}

	public void destroy() {
		// Any Throwable from the repository is ignored so the destroyed flag is always set.
		try {
			connectionRepository.destroy();
		} catch (Throwable th) {
		}
		destroyed = true;
	}

	public JeusPooledConnection getPooledConnectionDirectly() {
		return this.connectionRepository.getPooledConnectionDirectly();
	}

	public void purgeAllConnections(int currentGeneration) {
		connectionRepository.purgeAllConnections(currentGeneration);
	}
} // end class PooledConnectionProviderImpl
