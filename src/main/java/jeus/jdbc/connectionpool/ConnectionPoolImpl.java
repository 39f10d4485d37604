/*
 * Runs one JDBC connection pool: it hands out logical connections taken from pooled physical ones,
 * validates and retries them, and takes them back when closed or broken. initialize builds the
 * collaborators in order from a ConnectionPoolInfo: data source, statistics, vendor hook, handle
 * preparer, pooled connection provider, optional periodic checker, and a statistics MBean.
 * Requests go through getConnection, innerGetConnection and prepareConnection. For XA and local XA
 * pools, a connection requested inside a JTA transaction can be shared for that transaction and is
 * released by a Synchronization after completion. Close and error events come back through
 * connectionClosed and connectionErrorOccurred, which clean the connection and return or discard
 * it.
 */
package jeus.jdbc.connectionpool;

import com.sybase.jdbc2.jdbc.SybDriver;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

import javax.management.ObjectName;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;
import javax.sql.ConnectionPoolDataSource;
import javax.sql.DataSource;
import javax.sql.XAConnection;
import javax.sql.XADataSource;
import javax.transaction.Synchronization;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;

import jeus.jdbc.common.AbstractJeusPooledConnection;
import jeus.jdbc.common.JeusConnection;
import jeus.jdbc.common.JeusConnectionImpl;
import jeus.jdbc.common.JeusPooledConnection;
import jeus.jdbc.helper.ConnectionPoolDBAHelper;
import jeus.jdbc.helper.LogicalConnectionPreparerImpl;
import jeus.jdbc.helper.PeriodicConnectionChecker;
import jeus.jdbc.info.CPInfo;
import jeus.jdbc.info.ConnectionPoolInfo;
import jeus.jdbc.info.DynamicPoolStatsAndInfo;
import jeus.jdbc.info.JDBCPooledConnectionInfo;
import jeus.jdbc.queue.ConnectionMatchingInfo;
import jeus.jdbc.vendorhook.VendorHookFactory;
import jeus.jdbc.vendorhook.VendorSpecificHook;
import jeus.jdbc.xa.JDBCLocalXAResourceWrapper;
import jeus.jndi.jns.common.PropertyReference;
import jeus.jndi.objectfactory.SerializableRefAddr;
import jeus.management.JMXConstants;
import jeus.management.JMXManager;
import jeus.management.j2ee.JDBCDataSourceMBean;
import jeus.management.j2ee.StatisticsProvider;
import jeus.management.j2ee.statistics.BoundedRangeStatisticImpl;
import jeus.management.j2ee.statistics.JDBCConnectionPoolStatsImpl;
import jeus.management.j2ee.statistics.StatisticImpl;
import jeus.server.enginecontainer.InvocationManagerCenter;
import jeus.transaction.TMCommonService;
import jeus.transaction.ThreadContexts;
import jeus.transaction.TransactionImpl;
import jeus.transaction.TransactionLocal;
import jeus.transaction.TxHelper;
import jeus.transaction.resources.LocalXAResourceWrapper;
import jeus.util.ErrorMsgManager;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessageBundles;
import jeus.util.message.JeusMessage_JDBC;
import jeus.util.properties.JeusJDBCProperties;
import jeus.util.properties.JeusManagerProperties;

public class ConnectionPoolImpl implements Referenceable {
	static {
		// When the debug property is set, the driver class is loaded by reflection and its debug
		// output is turned on for all categories; any failure is only printed, so class loading
		// still succeeds.
		if (JeusJDBCProperties.SYBASE_DEBUG) {
			try {
				SybDriver driver = (SybDriver) Class.forName("com.sybase.jdbc2.jdbc.SybDriver").newInstance();
				driver.getDebug().debug(true, "ALL");
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jdbc.pool");

	/**
	 * Owns the physical connections; nearly every acquire, return, close and resize call is
	 * delegated to it, so it must exist before the pool is used.
	 */
	private PooledConnectionProviderImpl pooledConnectionProvider;

	/**
	 * Set only when the configuration asks for a DBA data source; prepareConnection skips the
	 * session id step while it is null.
	 */
	private ConnectionPoolDBAHelper dbaHelper;

	/**
	 * The configured vendor data source object; the log writer and login timeout methods dispatch
	 * on which of the three data source interfaces it implements.
	 */
	private Object datasrc;

	private ConnectionPoolInfo info;

	/**
	 * Built lazily by getReference and then cached.
	 */
	private Reference ref;

	/**
	 * Used instead of the pool when an XA or local XA pool is asked for a connection while the
	 * thread is associated with a null transaction; volatile because it can be set apart from
	 * initialize.
	 */
	private volatile DataSource nonTxDelegatedDataSource;

	private VendorSpecificHook vendorHook;

	private LogicalConnectionPreparerImpl logicalConnectionPreparer;

	private PeriodicConnectionChecker periodicChecker;

	/**
	 * Shared with the provider, which updates it; the statistic getters and the MBean snapshot
	 * read from it.
	 */
	private DynamicPoolStatsAndInfo stats;

	/** the name of the StatisticsProvider MBean of this pool in the server's MBean server */
	private ObjectName statsName;

	/**
	 * Becomes true only after initialize finishes without error; reported through getCPInfo.
	 */
	private final AtomicBoolean initialized = new AtomicBoolean(false);

	/**
	 * Gate checked by checkWorkingNow; cleared by disable and destroy so new requests fail while
	 * the pool object still exists.
	 */
	private final AtomicBoolean working = new AtomicBoolean(false);

	/**
	 * Guards update so that only one update runs at a time; a second concurrent call logs and
	 * returns.
	 */
	private final AtomicBoolean onUpdate = new AtomicBoolean(false);

	/**
	 * Changed only by compare-and-set in changeFailedState; prepareConnection sets it when no new
	 * connection can be made and a periodic checker exists.
	 */
	private final AtomicBoolean failed = new AtomicBoolean(false);

	private boolean isLocalXAPool = false;

	private boolean isXAPool = false;

	/**
	 * True exactly when the pool is XA or local XA; enables transaction sharing of connections and
	 * holding shared ones until transaction end.
	 */
	private boolean jtaSupported;

	/**
	 * Static, so every pool in the JVM asks the same manager for the current thread's transaction.
	 */
	private static TransactionManager txManager = TxHelper.getTransactionManager();

	/**
	 * Per-transaction map from data source, user and password to the physical connection shared in
	 * that transaction; created only for XA and local XA pools and read only on the XA path.
	 */
	private TransactionLocal<Map<ConnectionMatchingInfo, JeusPooledConnection>> sharedPhysicalConnectionMap = null;


	public ConnectionPoolImpl(ConnectionPoolInfo info) {
		this(info, null);
	}

	public ConnectionPoolImpl(ConnectionPoolInfo info, Reference ref) {
		this.info = info;
	}

	public void initialize(Hashtable env) throws ConnectionPoolException {
		try {
			int type = info.getPoolType();

			// pool type 2 is XA, 3 is local XA
			if (info.isNonTxDelegatedDataSourceRequired() && (type == 2 || type == 3)) {
				// Looked up through JNDI with the caller's environment before anything else, so a
				// missing name fails initialization early.
				setNonTxDelegatedDataSource((DataSource) new InitialContext(env).lookup(info.getNonTxDelegatedDataSourceName()));
			}

			if (info.isDbaDataSourceUsed())
			{
				dbaHelper = new ConnectionPoolDBAHelper(info, env);
			}

			isLocalXAPool = (info.getPoolType() == 3);
			isXAPool = (info.getPoolType() == 2);

			if (isLocalXAPool || isXAPool) {
				sharedPhysicalConnectionMap = new ConnectionPoolTransactionLocal<Map<ConnectionMatchingInfo, JeusPooledConnection>>();
				jtaSupported = true;
			}

			// The data source must be set up before it is read here and handed to the vendor hook.
			info.setUpDataSource();
			datasrc = info.getDataSource();

			// Created before the provider, which is given this same stats object.
			stats = new DynamicPoolStatsAndInfo(info);

			vendorHook = VendorHookFactory.createHook(info.getDBMSType());
			vendorHook.initializeHook(datasrc, info);

			logicalConnectionPreparer = new LogicalConnectionPreparerImpl(this);
			// The provider receives this pool and stats, so the preparer and hook must already
			// exist for any connection it creates during initProvider.
			pooledConnectionProvider = new PooledConnectionProviderImpl(this, stats);
			pooledConnectionProvider.initProvider();

			long checkQueryPeriod = info.getCheckQueryPeriod();
			// The checker runs only if validation is configured and the period is positive; a
			// period of 0 disables it.
			if (info.needConnectionValidation() && checkQueryPeriod > 0) {
				startPeriodicChecker(checkQueryPeriod);
			}

			JMXManager jmx = JMXManager.getInstance();
			if (jmx != null) {
				Map<String, String> keys = new HashMap<String, String>();
				keys.put(JMXConstants.J2EE_TYPE_KEY, JDBCDataSourceMBean.J2EE_TYPE);
				keys.put(JMXConstants.NAME_KEY, info.getDataSourceId());
				// Registers a method reference, so each statistics query builds a fresh snapshot
				// from the live stats.
				statsName = jmx.registerMBean(this::getPoolStats, StatisticsProvider.class, keys, JDBCDataSourceMBean.parentKeyMap);
			}

			// Both flags are set last, so a failure anywhere above leaves the pool neither
			// initialized nor working.
			initialized.set(true);
			working.set(true);
		}
		catch (Throwable th) {
			// The provider may already hold physical connections, so it is destroyed before
			// rethrowing; a ConnectionPoolException passes through unchanged and anything else is
			// wrapped with the data source id.
			if (pooledConnectionProvider != null) {
				pooledConnectionProvider.destroy();
			}

			if (th instanceof ConnectionPoolException) {
				throw (ConnectionPoolException) th;
			} else {
				throw new ConnectionPoolException(JeusMessageBundles.getMessage(JeusMessage_JDBC._4, info.getDataSourceId()), th);
			}
		}
	}

	public Object getOriginalDataSource() {
		return datasrc;
	}

	public void setNonTxDelegatedDataSource(DataSource dataSourceInstance) {
		nonTxDelegatedDataSource = dataSourceInstance;
	}

	/**
	 * Takes a connection straight from the provider, without handle preparation or validation, for
	 * a caller that checks it.
	 */
	public JeusPooledConnection getConnectionToCheck() throws SQLException {
		checkWorkingNow();
		return pooledConnectionProvider.getPooledConnectionDirectly();
	}

	/**
	 * Disposable connections are physically closed; others go back to the pool.
	 */
	public void handleConnectionForFailOver(JeusPooledConnection pcon) {
		if (pcon.isDisposable()) {
			pooledConnectionProvider.closeConnection(pcon);
		} else {
			pooledConnectionProvider.returnConnection(pcon);
		}
	}

	public JeusPooledConnection createNewPooledConnectionForFailOver() throws SQLException {
		return pooledConnectionProvider.createNewConnectionForFailOver();
	}

	public ConnectionPoolDBAHelper getDbaHelper() {
		return dbaHelper;
	}

	/**
	 * True only when delegation is configured and the delegate data source has actually been set.
	 */
	public boolean isHandleNullTransaction() {
		return (info.isNonTxDelegatedDataSourceRequired() && (nonTxDelegatedDataSource != null));
	}

	public String getDriverVendorName() {
		return info.getDriverVendorName();
	}

	/**
	 * Normal close event from the listener attached in prepareConnection.
	 */
	public void connectionClosed(JeusPooledConnection con) {
		closeConnection(con, false, false);
	}

	/**
	 * Error event: the connection is treated as an abnormal close and goes through the provider's
	 * abnormal close path.
	 */
	public void connectionErrorOccurred(JeusPooledConnection con) {
		closeConnection(con, true, false);
	}

	/**
	 * With rawXAConnection true, handle cleanup is skipped and a shared connection is not held for
	 * its transaction, because a raw XA connection never had a handle prepared.
	 */
	private void closeConnection(JeusPooledConnection pcon, boolean abnormalClose, boolean rawXAConnection) {
		logger.log(JeusMessage_JDBC._353_LEVEL, JeusMessage_JDBC._353, pcon);

		// A false result means the connection was not active, i.e. a second close of the same
		// handle. It is ignored unless the transaction has timed out or the thread is interrupted;
		// only in that case does cleanup and return still run.
		if (!pcon.changeToIdle()) {
			boolean skipRemainingTask = true;

			try {
				checkTransactionTimeout();
				checkThreadInterrupted();
			} catch (SQLException ex) {
				skipRemainingTask = false;
			}

			if (skipRemainingTask) {
				logger.log(JeusMessage_JDBC._375_LEVEL, JeusMessage_JDBC._375, pcon);
				return; // this ConnectionHandle has been already closed.
			}
		}

		if (!rawXAConnection) {
			cleanupConnection(pcon, abnormalClose);
		}
		returnOrKillConnection(pcon, abnormalClose, rawXAConnection);
	}

	/**
	 * Undoes what innerGetConnection and prepareConnection attached: session id, thread name,
	 * handle resources, transaction association, event listener and, when tracing is on, the
	 * stored traces.
	 */
	private void cleanupConnection(JeusPooledConnection pcon, boolean abnormalClose) {
		pcon.setDatabaseSessionId(null);
		pcon.setThreadNameInUse(null);

		logicalConnectionPreparer.stripConnectionHandleResource(pcon, abnormalClose);

		pcon.setAssociatedTransaction(false, null);

		pcon.removeConnectionEventListener();
		
		if (info.isConnectionTraceEnabled()) {
			pcon.clearAllConnectionTraces();
		}
	}

	private void returnOrKillConnection(JeusPooledConnection pcon, boolean abnormalClose, boolean rawXAConnection) {
		// Already physically closed connections are left alone, so a repeat call does nothing.
		if (pcon.isClosed()) {
			return;
		}

		if (pcon.isDisposable()) {
			pooledConnectionProvider.closeConnection(pcon);
		}

		else if (abnormalClose || pcon.shouldForciblyClosed()) {
			if (logger.isLoggable(JeusMessage_JDBC._341_LEVEL)) {
				logger.log(JeusMessage_JDBC._341_LEVEL, JeusMessage_JDBC._341, pcon);
			}

			try {
				pooledConnectionProvider.connectionAbnormallyClosed(pcon);
			} catch (Throwable ex) {
				if (logger.isLoggable(JeusMessage_JDBC._354_LEVEL)) {
					logger.log(JeusMessage_JDBC._354_LEVEL, JeusMessage_JDBC._354, pcon, ex);
				}
			}
		} else {
			// A shared connection in an XA pool stays out of the pool while a transaction is
			// active; SharedConnectionSynchronization releases it after completion.
			if (!rawXAConnection && jtaSupported && pcon.isShared() && TxHelper.isTransactionActive()) {
				// do not return
				// the connection
				// handle after
				// transaction
				// completion
			} else {
				pooledConnectionProvider.returnConnection(pcon);
			}
		}
	}

	/**
	 * Checks run before any pool work: pool working, no transaction timeout, thread not
	 * interrupted.
	 */
	public Connection getConnection(String username, String password, boolean shareable) throws SQLException {
		checkWorkingNow();
		checkTransactionTimeout();
		checkThreadInterrupted();

		// Connections from the delegate are not pooled or tracked here.
		if ((isXAPool || isLocalXAPool) && info.isNonTxDelegatedDataSourceRequired() && nonTxDelegatedDataSource != null && TMCommonService.isAssociatedWithNullTransaction()) {
			return nonTxDelegatedDataSource.getConnection(username, password);
		}

		return innerGetConnection(username, password, false, shareable);
	}

	/**
	 * Inside a transaction it first looks for a connection already bound to it: the enlisted one
	 * for local XA, or the shared map entry for a shareable XA request. Only if none exists does
	 * it prepare a new one and, when shareable and in a transaction, bind it. The result is null
	 * only if the provider returns none.
	 */
	private JeusConnectionImpl innerGetConnection(String username, String password, boolean returnNullOnEmptyQueue, boolean shareable) throws SQLException {
		JeusPooledConnection pcon = null;
		JeusConnectionImpl connection = null;
		try {
			Transaction tx = txManager.getTransaction();
			if (tx != null) {
				// A local XA pool supports only shareable use inside a transaction.
				if (isLocalXAPool && !shareable) {
					throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._342));
				} else if (isLocalXAPool) {
					pcon = checkAndGetEnlistedLocalXAConnection((TransactionImpl) tx);
				} else if (isXAPool && shareable) {
					// The key combines data source id, user and password, so a different user in
					// the same transaction gets its own physical connection.
					pcon = sharedPhysicalConnectionMap.get().get(new ConnectionMatchingInfo(info.getDataSourceId(), username, password));
				}
			}

			if (pcon == null) {
				pcon = prepareConnection(username, password, returnNullOnEmptyQueue, false);

				if (pcon != null) {
					// Read again because preparing the connection may have taken time during which
					// the thread's transaction could change.
					tx = txManager.getTransaction();

					if (tx != null && jtaSupported && shareable) {
						tx.registerSynchronization(new SharedConnectionSynchronization(pcon));

						if (isLocalXAPool) {
							enlistLocalXAConnection((TransactionImpl) tx, pcon);
						} else {
							sharedPhysicalConnectionMap.get().put(new ConnectionMatchingInfo(info.getDataSourceId(), username, password), pcon);
						}

						// Marked not closable so the handle survives the application's close until
						// the transaction completes.
						pcon.setShared(true);
						pcon.setClosable(false);
					} else {
						// New local XA connection or non-local XA
						// connection
						pcon.setShared(false);
					}
				}
			}

			if (pcon != null) {
				connection = pcon.getJeusConnection();
				assert connection != null;

				registerConnectionResource(pcon, connection);
				pcon.setThreadNameInUse(Thread.currentThread().getName());

				
				// Records a Throwable at acquire time so the stack of the code that took the
				// connection can be reported later.
				if (info.isConnectionTraceEnabled()) {
					connection.setConnectionTrace(new Throwable());
					pcon.setConnectionTrace(connection);
				}

				vendorHook.beforeReturnConnection(connection);

				// Checked again just before handing the connection out, so a timeout or interrupt
				// during preparation still fails the request and runs the rollback below.
				checkTransactionTimeout();
				checkThreadInterrupted();

				pcon.changeToActive();
				pcon.setStateChangedTime(System.currentTimeMillis());
			}

			return connection;
		} catch (Throwable th) {
			// Any failure undoes the acquire: the logical handle is closed if one was obtained,
			// else the physical connection is closed; close errors are dropped so the original
			// error is rethrown.
			try {
				if (connection != null) {
					connection.close();
				} else if (pcon != null) {
					pcon.close(); // physical close
				}
			} catch (SQLException e) {
				// ignored exception
			}

			logger.log(JeusMessage_JDBC._218_LEVEL, JeusMessage_JDBC._218, getDataSourceId(), th);

			if (th instanceof SQLException) {
				throw (SQLException) th;
			} else if (th instanceof RuntimeException) {
				throw (RuntimeException) th;
			} else {
				throw new JeusSQLException(th);
			}
		}
	}

	/**
	 * The number of attempts comes from the validation settings. Example: validation on, destroy
	 * policy 1 and retrial count 2 give tryCount 4. Failures bring it to 3, 2 and 1, each time
	 * retrying with another pooled connection. The failure that leaves 0 purges the pool's
	 * generation and creates a new connection, which is then tried without validation. A failure
	 * that leaves -1 is thrown. Without validation tryCount is 1: one failure leads to a fresh
	 * connection, and a second failure is thrown.
	 */
	private JeusPooledConnection prepareConnection(String username, String password, boolean returnNullOnEmptyQueue, boolean rawXASupport) throws SQLException {
		JeusPooledConnection pcon = pooledConnectionProvider.getPooledConnection(username, password, returnNullOnEmptyQueue);

		if (pcon == null) {
			return null;
		}

		boolean needConnectionValidation = info.needConnectionValidation() && !pcon.isDisposable();
		// The generation of the first connection taken, so a purge removes only connections of
		// that generation.
		int currentGeneration = pcon.getGeneration();
		int tryCount;
		if (needConnectionValidation) {
			if (info.getDestoryPolicyOnCheckQuery() == 1) {
				tryCount = 2 + info.getCheckQueryRetrialCount();
			} else {
				tryCount = 1 + info.getCheckQueryRetrialCount();
			}
		} else {
			tryCount = 1;
		}

		while (true) {
			try {
				// For raw XA use only the validation runs; no handle is prepared and no event
				// listener is added.
				if (rawXASupport) {
					if (needConnectionValidation) {
						Connection actualHandle = pcon.getActualHandle();
						logicalConnectionPreparer.checkConnection(actualHandle, pcon);
					}
				} else {
					logicalConnectionPreparer.prepareConnectionHandle(pcon, this);
					if (needConnectionValidation) {
						Connection actualHandle = pcon.getActualHandle();
						logicalConnectionPreparer.checkConnection(actualHandle, pcon);
					}

					if (dbaHelper != null) {
						try {
							// A failure to read the database session id is logged and does not
							// fail the request.
							dbaHelper.prepareDatabaseSessionId(pcon);
						} catch (SQLException e) {
							logger.log(JeusMessage_JDBC._326_LEVEL, JeusMessage_JDBC._326, pcon.getConnectionId(), e);
						}
					}

					pcon.addConnectionEventListener(new ConnectionEventListenerImpl(this, pcon));
				}

				return pcon;
			} catch (SQLException e) {
				// Each failed attempt is counted before deciding whether to retry, and the failing
				// connection is cleaned and closed first.
				tryCount--;
				if (pcon != null) {
					if (logger.isLoggable(JeusMessage_JDBC._220_LEVEL)) {
						logger.log(JeusMessage_JDBC._220_LEVEL, JeusMessage_JDBC._220, pcon, e);
					}

					cleanupConnection(pcon, true);
					pooledConnectionProvider.closeConnection(pcon);
				}

				// A disposable connection is never retried; its failure ends the request at once.
				if (pcon != null && pcon.isDisposable()) {
					throw new JeusSQLException(JeusMessage_JDBC._8, getDataSourceId(), e);
				}

				if (tryCount < 0) {
					throw e;
				} else {
					if (needConnectionValidation) {
						if (tryCount >= 1) {
							// With attempts still left, another pooled connection is tried with
							// validation; if the provider has none, it falls through to purge and
							// creation.
							pcon = pooledConnectionProvider.getPooledConnectionDirectly();
							if (pcon != null) {
								continue;
							}
						}

						if (info.getDestoryPolicyOnCheckQuery() == 1) {
							pooledConnectionProvider.purgeAllConnections(currentGeneration);
						}
					}
				}

				if (logger.isLoggable(JeusMessage_JDBC._337_LEVEL)) {
					logger.log(JeusMessage_JDBC._337_LEVEL, JeusMessage_JDBC._337, getDataSourceId());
				}

				try {
					pcon = createNewPooledConnectionForFailOver();
					// A freshly created connection is not validated, but a failure in handle
					// preparation still decrements tryCount and can end the loop.
					needConnectionValidation = false;
				} catch (Throwable th) {
					// The pool is marked failed only when a periodic checker exists.
					if (periodicChecker != null) {
						changeFailedState(false, true);
					}
					if (th instanceof SQLException) {
						throw (SQLException) th;
					} else if (th instanceof RuntimeException) {
						throw (RuntimeException) th;
					} else {
						throw new JeusSQLException(th);
					}
				}
			}
		}
	}

	/**
	 * Returns null when the transaction has no local XA resource yet. Throws when the resource
	 * belongs to another pool, since a transaction holds only one local XA resource.
	 */
	private JeusPooledConnection checkAndGetEnlistedLocalXAConnection(TransactionImpl tx) throws SQLException {
		LocalXAResourceWrapper lrsc = tx.getLocalXAResource();
		if (lrsc == null) {
			return null;
		}

		if (lrsc instanceof JDBCLocalXAResourceWrapper) {
			JDBCLocalXAResourceWrapper jdbcLocalXA = (JDBCLocalXAResourceWrapper) lrsc;
			if (jdbcLocalXA.getConnectionPool() == this) {
				JeusPooledConnection jeusConn = jdbcLocalXA.getJeusPooledConnection();
				if (logger.isLoggable(JeusMessage_JDBC._311_LEVEL)) {
					logger.log(JeusMessage_JDBC._311_LEVEL, JeusMessage_JDBC._311, jeusConn);
				}
				return jeusConn;
			}
		}

		// the local XA resource of this transaction belongs to another pool
		throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._344));
	}

	private void enlistLocalXAConnection(TransactionImpl tx, JeusPooledConnection pcon) throws SQLException {
		try {
			// Wraps the physical connection as the transaction's local XA resource and ties the
			// connection to the transaction's global id; any failure is logged and wrapped with
			// the data source id.
			LocalXAResourceWrapper lrsc = new JDBCLocalXAResourceWrapper(pcon, this);
			tx.setLocalXAResource(lrsc);
			pcon.setAssociatedTransaction(true, tx.getGTID());
			if (logger.isLoggable(JeusMessage_JDBC._9_LEVEL)) {
				logger.log(JeusMessage_JDBC._9_LEVEL, JeusMessage_JDBC._9, new String[] { info.getDataSourceId(), tx.getGTID().toString() });
			}
		} catch (Throwable ex) {
			logger.logp(JeusMessage_JDBC._11_LEVEL, "ConnectionPool", "enlistLocalXAResource", JeusMessage_JDBC._11, info.getDataSourceId());
			throw new JeusSQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._11, info.getDataSourceId()), ex);
		}
	}

	/**
	 * Applies only to XA and local XA pools; other pools never fail on transaction timeout.
	 */
	private void checkTransactionTimeout() throws SQLException {
		if (!isXAPool && !isLocalXAPool) {
			return;
		}

		if (TMCommonService.isTxTimeout()) {
			SQLException ex = new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._355, ThreadContexts.getAssociatedTransactionID()));

			if (logger.isLoggable(JeusMessage_JDBC._355_LEVEL)) {
				logger.log(JeusMessage_JDBC._355_LEVEL, "", ex);
			}

			throw ex;
		}
	}

	private void checkThreadInterrupted() throws SQLException {
		// Thread.isInterrupted does not clear the flag, so the interrupt remains visible to the
		// caller.
		if (JeusManagerProperties.CHECK_INTERRUPTED_STATUS && Thread.currentThread().isInterrupted()) {
			throw new SQLException("the current thread is interrupted");
		}
	}

	private void checkWorkingNow() throws SQLException {
		// check if the ConnectionPoolImpl is still working
		if (!working.get()) {
			String err = JeusMessageBundles.getMessage(JeusMessage_JDBC._14, info.getDataSourceId());
			logger.log(JeusMessage_JDBC._14_LEVEL, err);
			throw new SQLException(err);
		}
	}

	/**
	 * Schedules the session kill trigger with the configured timeout and tracks the handle's
	 * managed resource in the invocation manager; removeConnectionResource undoes both.
	 */
	void registerConnectionResource(JeusPooledConnection pcon, JeusConnection vcon) {
		pcon.scheduleSessionKillTrigger(info.getSessionKillTimeout());
		InvocationManagerCenter.addResource(vcon.getManagedResource());
	}

	public void removeConnectionResource(JeusPooledConnection pcon, JeusConnection connection) {
		pcon.cancelSessionKillTrigger();
		InvocationManagerCenter.removeResource(connection.getManagedResource());
	}

	/**
	 * The connection is marked active here; closeControlConnection returns it without handle
	 * cleanup, as it never went through prepareConnection.
	 */
	public JeusPooledConnection getXAControlConnection(boolean useDisposableOnly) throws SQLException {
		JeusPooledConnection jeusPooledConnection = pooledConnectionProvider.getXAControlConnection(useDisposableOnly);
		if (jeusPooledConnection != null) {
			jeusPooledConnection.changeToActive();
			jeusPooledConnection.setStateChangedTime(System.currentTimeMillis());
		}

		return jeusPooledConnection;
	}

	public void closeControlConnection(JeusPooledConnection pcon) {
		returnOrKillConnection(pcon, false, false);
	}

	/**
	 * Raw XA connections are allowed only for pool type 2. They are validated if configured,
	 * marked raw and active, and returned as the XAConnection itself.
	 */
	public XAConnection getRawXAConnection() throws SQLException {

		if (info.getPoolType() != 2) {
			throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._343));
		}

		checkWorkingNow();

		JeusPooledConnection pcon = prepareConnection(null, null, false, true);
		if (pcon == null) {
			throw new SQLException("There is no available connection");
		}
		pcon.setRawConnection(true);

		pcon.changeToActive();
		pcon.setStateChangedTime(System.currentTimeMillis());

		return pcon;
	}

	/**
	 * Clears the raw flag before closing so the connection re-enters the pool as an ordinary one.
	 */
	public void closeRawXAConnection(XAConnection con, boolean abnormalClose) throws SQLException {
		if (info.getPoolType() != 2) {
			throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._343));
		}

		if (!(con instanceof JeusPooledConnection)) {
			throw new SQLException("Not a JeusPooledConnection - " + con);
		}

		JeusPooledConnection pcon = (JeusPooledConnection) con;
		pcon.setRawConnection(false);
		closeConnection(pcon, abnormalClose, true);
	}

	/**
	 * The log writer and login timeout methods dispatch on which of DataSource,
	 * ConnectionPoolDataSource and XADataSource the configured object implements.
	 */
	public PrintWriter getLogWriter() throws SQLException {
		if (datasrc instanceof DataSource) {
			return ((DataSource) datasrc).getLogWriter();
		} else if (datasrc instanceof ConnectionPoolDataSource) {
			return ((ConnectionPoolDataSource) datasrc).getLogWriter();
		} else if (datasrc instanceof XADataSource) {
			return ((XADataSource) datasrc).getLogWriter();
		} else {
			throw new RuntimeException("Never happen");
		}
	}

	public void setLogWriter(PrintWriter out) throws SQLException {
		if (datasrc instanceof DataSource) {
			((DataSource) datasrc).setLogWriter(out);
		} else if (datasrc instanceof ConnectionPoolDataSource) {
			((ConnectionPoolDataSource) datasrc).setLogWriter(out);
		} else if (datasrc instanceof XADataSource) {
			((XADataSource) datasrc).setLogWriter(out);
		} else {
			throw new RuntimeException("Never happen");
		}
	}

	public void setLoginTimeout(int seconds) throws SQLException {
		if (datasrc instanceof DataSource) {
			((DataSource) datasrc).setLoginTimeout(seconds);
		} else if (datasrc instanceof ConnectionPoolDataSource) {
			((ConnectionPoolDataSource) datasrc).setLoginTimeout(seconds);
		} else if (datasrc instanceof XADataSource) {
			((XADataSource) datasrc).setLoginTimeout(seconds);
		} else {
			throw new RuntimeException("Never happen");
		}
	}

	public int getLoginTimeout() throws SQLException {
		if (datasrc instanceof DataSource) {
			return ((DataSource) datasrc).getLoginTimeout();
		} else if (datasrc instanceof ConnectionPoolDataSource) {
			return ((ConnectionPoolDataSource) datasrc).getLoginTimeout();
		} else if (datasrc instanceof XADataSource) {
			return ((XADataSource) datasrc).getLoginTimeout();
		} else {
			throw new RuntimeException("Never happen");
		}
	}

	public void refresh() throws SQLException {
		pooledConnectionProvider.refresh();
	}

	/**
	 * The cached reference carries only the data source id, for lookup through CPObjectFactory.
	 */
	public Reference getReference() throws NamingException {
		if (ref == null) {
			ref = new PropertyReference(this.getClass().getName(), CPObjectFactory.class.getName(), null);
			ref.add(0, new StringRefAddr("data-source-id", info.getDataSourceId()));
		}

		return ref;
	}

	/**
	 * Built anew on each call and carries the whole serialized pool info, so recovery does not
	 * depend on the data source id being bound.
	 */
	public Reference getXARecoveryReference() throws NamingException {
		Reference ref = new PropertyReference(this.getClass().getName(), CPObjectFactory.class.getName(), null);
		ref.add(0, new SerializableRefAddr("connection-pool-info", info));
		return ref;
	}

	/**
	 * Asks the provider for a forced resize; failures are only logged.
	 */
	public void forcedShrink() {
		try {
			pooledConnectionProvider.resizePool(true);
		} catch (Exception e) {
			if (logger.isLoggable(JeusMessage_JDBC._334_LEVEL)) {
				logger.log(JeusMessage_JDBC._334_LEVEL, JeusMessage_JDBC._334, info.getDataSourceId(), e);
			}
		}
	}

	public void enable() {
		working.set(true);
	}

	public void disable() {
		working.set(false);
	}

	/**
	 * If another update is in progress it logs and returns without applying the properties; the
	 * flag is reset in finally even when the update throws.
	 */
	public void update(Map<String, Object> properties) throws ConnectionPoolException {
		if (!onUpdate.compareAndSet(false, true)) {
			logger.log(JeusMessage_JDBC._205_LEVEL, JeusMessage_JDBC._205, info.getDataSourceId());
			return;
		}

		try {
			pooledConnectionProvider.update(properties);
		} catch (Throwable th) {
			String errMsg = JeusMessageBundles.getMessage(JeusMessage_JDBC._207, getDataSourceId());
			logger.log(JeusMessage_JDBC._207_LEVEL, errMsg, th);

			if (th instanceof ConnectionPoolException) {
				throw (ConnectionPoolException) th;
			} else {
				throw new ConnectionPoolException(errMsg, th);
			}
		} finally {
			onUpdate.set(false);
		}
	}

	/**
	 * working is cleared first so checkWorkingNow rejects new requests while the provider,
	 * checker, stats and MBean are torn down.
	 */
	public void destroy() {
		working.set(false);
		pooledConnectionProvider.destroy();

		if (periodicChecker != null) {
			periodicChecker.cancel();
		}

		stats.destroy();
		if (statsName != null && JMXManager.getInstance() != null) {
			JMXManager.getInstance().unregisterMBean(statsName);
		}
	}

	/** The JDBC statistics of this pool, holding its live statistics. */
	private JDBCConnectionPoolStatsImpl getPoolStats() {
		JDBCConnectionPoolStatsImpl poolStats = new JDBCConnectionPoolStatsImpl(info.getDataSourceId());
		poolStats.setStatistic(getCreateCountStatistic());
		poolStats.setStatistic(getCloseCountStatistic());
		poolStats.setStatistic(getPoolSizeStatistic());
		poolStats.setStatistic(getFreePoolSizeStatistic());
		poolStats.setStatistic(getWaitingThreadCountStatistic());
		poolStats.setStatistic(getConnectionPoolMinSizeStat());
		poolStats.setStatistic(getConnectionPoolMaxSizeStat());
		poolStats.setStatistic(getWaitTimeStatistic());
		poolStats.setStatistic(getUseTimeStatistic());
		return poolStats;
	}

	public int getType() {
		return info.getPoolType();
	}

	public CPInfo getCPInfo() {
		// Overlays the provider's info with this pool's working and initialized flags at call
		// time.
		CPInfo cpInfo = pooledConnectionProvider.getCPInfo();
		cpInfo.setWorking(working.get());
		cpInfo.setInitialized(initialized.get());

		return cpInfo;
	}

	public ConnectionPoolInfo getConnectionPoolInfo() {
		return info;
	}

	public boolean isWorking() {
		return working.get();
	}

	public String getInfo() {
		return ref.toString();
	}


	public long getWaitingThreadCount() {
		return stats.getWaitingThreadCountStat().getCurrent();
	}

	public String getName() {
		// Returns a placeholder instead of failing when no info was given.
		if (info != null) {
			return info.getDataSourceId();
		} else {
			return "<NOT INITIALIZED>";
		}
	}

	public String getDataSourceId() {
		return info.getDataSourceId();
	}

	public JDBCPooledConnectionInfo[] getPooledConnectionInfoArray() {
		return stats.getPooledConnectionInfoArray();
	}

	public String getUserName() {
		return info.getUser();
	}

	public StatisticImpl getCreateCountStatistic() {
		return stats.getCreatCountStat();
	}

	public StatisticImpl getWaitingThreadCountStatistic() {
		return stats.getWaitingThreadCountStat();
	}

	public StatisticImpl getReConnectCountStatistic() {
		return null;
	}

	public StatisticImpl getPoolSizeStatistic() {
		return stats.getPoolSizeStatistic();
	}

	public StatisticImpl getConnectionPoolMinSizeStat() {
		return stats.getMinSizeStat();
	}

	public StatisticImpl getConnectionPoolMaxSizeStat() {
		return stats.getMaxSizeStat();
	}

	public BoundedRangeStatisticImpl getFreePoolSizeStatistic() {
		return stats.getStatisticOfIdlePoolSize();
	}

	public StatisticImpl getCloseCountStatistic() {
		return stats.getCloseCountStat();
	}

	public int getCurrentPoolSize() {
		return stats.getCurrentPoolSize();
	}

	public int getIdlePoolSize() {
		return stats.getIdlePoolSize();
	}

	public StatisticImpl getWaitTimeStatistic() {
		return stats.getWaitTimeStatistic();
	}

	public StatisticImpl getUseTimeStatistic() {
		return stats.getUseTimeStatistic();
	}

	public StatisticImpl getDisposableConnectionSizeStatistic() {
		return stats.getDisposableConnectionSizeStatistic();
	}

	public DataSource getNonTxDelegatedDataSource() {
		return nonTxDelegatedDataSource;
	}

	/**
	 * Changes the flag only if its current value equals expect, so changeFailedState(false, true)
	 * sets it once and has no effect when it is already set.
	 */
	public void changeFailedState(boolean expect, boolean update) {
		failed.compareAndSet(expect, update);
	}

	public boolean isFailed() {
		return failed.get();
	}

	public void cancelPeriodicConnectionChecker() {
		if (periodicChecker != null) {
			periodicChecker.cancel();
		}
	}

	/**
	 * Forces the handle of the matching connection closed and stops at the first match; an unknown
	 * id does nothing. A close failure is logged and thrown as ConnectionPoolException.
	 */
	public void putPooledConnectionBackForcibly(String connectionId) throws ConnectionPoolException {
		JDBCPooledConnectionInfo[] pooledConnections = stats.getPooledConnectionInfoArray();
		for (JDBCPooledConnectionInfo pooledConnInfo : pooledConnections) {
			if (!pooledConnInfo.getConnectionId().equals(connectionId)) {
				continue;
			}

			AbstractJeusPooledConnection pcon = pooledConnInfo.getPhysicalConnection();

			try {
				pcon.closeConnectionHandleForcibly();
			} catch (SQLException e) {
				String error = ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._365, connectionId);
				logger.log(JeusMessage_JDBC._365_LEVEL, error, e);
				throw new ConnectionPoolException(error, e);
			}
			return;
		}
	}

	/**
	 * Returns the ids whose forced close threw; ids that match no pooled connection are not
	 * reported.
	 */
	public List<String> putConnectionsBackForcibly(List<String> toBeReturnedConnectionIdList) {
		JDBCPooledConnectionInfo[] pooledConnections = stats.getPooledConnectionInfoArray();
		List<String> failedList = new ArrayList<String>(pooledConnections.length);
		for (JDBCPooledConnectionInfo pooledConnInfo : pooledConnections) {
			String connectionId = pooledConnInfo.getConnectionId();

			if (toBeReturnedConnectionIdList.contains(connectionId)) {
				AbstractJeusPooledConnection pcon = pooledConnInfo.getPhysicalConnection();
				try {
					pcon.closeConnectionHandleForcibly();
				} catch (SQLException e) {
					failedList.add(connectionId);
					logger.log(JeusMessage_JDBC._365_LEVEL, JeusMessage_JDBC._365, connectionId, e);
				}
			}
		}

		if (!failedList.isEmpty()) {
			logger.log(Level.FINE, "failed to put back connections : " + failedList.toString());
		}
		return failedList;
	}

	/**
	 * Physically closes the connection through the provider without cleanup or state checks.
	 */
	public void destroyConnectionDirectly(JeusPooledConnection pcon) {
		pooledConnectionProvider.closeConnection(pcon);
	}

	/**
	 * Only a connection that is active and matches the id is destroyed, and at most one.
	 */
	public void destroyConnectionForcibly(String connectionId) throws ConnectionPoolException {
		JDBCPooledConnectionInfo[] pooledConnections = stats.getPooledConnectionInfoArray();
		for (JDBCPooledConnectionInfo pooledConnInfo : pooledConnections) {
			if (!pooledConnInfo.getConnectionId().equals(connectionId) || !pooledConnInfo.isActive()) {
				continue;
			}

			AbstractJeusPooledConnection pcon = pooledConnInfo.getPhysicalConnection();
			pcon.destroyPhysicalConnectionForcibly();
			break;
		}
	}

	/**
	 * Destroys every active connection whose id is in the list; idle ones are skipped.
	 */
	public List<String> destroyConnectionsForcibly(List<String> toBeDestroyedConnectionIdList) {
		JDBCPooledConnectionInfo[] pooledConnections = stats.getPooledConnectionInfoArray();
		List<String> failedList = new ArrayList<String>(pooledConnections.length);
		for (JDBCPooledConnectionInfo pooledConnInfo : pooledConnections) {
			String connectionId = pooledConnInfo.getConnectionId();

			if (toBeDestroyedConnectionIdList.contains(connectionId) && pooledConnInfo.isActive()) {
				AbstractJeusPooledConnection pcon = pooledConnInfo.getPhysicalConnection();
				pcon.destroyPhysicalConnectionForcibly();
			}
		}

		return failedList;
	}

	/**
	 * Drops the first three stack frames and puts each remaining frame on its own indented line; a
	 * trace of three frames or fewer gives an empty string.
	 */
	public static String getConnectionTraceAsString(Throwable trace) {
		StringBuffer strBuffer = new StringBuffer(256);
		StackTraceElement[] traces = trace.getStackTrace();
		for (int i = 3; i < traces.length; i++) {
			strBuffer.append("\n    ").append(traces[i]);
		}

		return strBuffer.toString();
	}

	/**
	 * Reuses the existing checker and starts it again with the new period.
	 */
	public void startPeriodicChecker(long period) {
		if (periodicChecker == null) {
			periodicChecker = new PeriodicConnectionChecker(this);
		}

		periodicChecker.start(period);
	}

	/**
	 * A connection that fails validation goes to the provider's abnormal close path and the method
	 * returns without throwing. A passing connection is marked validation-only, cleaned and
	 * returned to the pool.
	 */
	public void checkConnection(JeusPooledConnection jeusPooledConnection) throws SQLException {
		try {
			Connection actualHandle = jeusPooledConnection.getActualHandle();
			logicalConnectionPreparer.checkConnection(actualHandle, jeusPooledConnection);
		} catch (SQLException sqlException) {
			pooledConnectionProvider.connectionAbnormallyClosed(jeusPooledConnection);
			return;
		}

		jeusPooledConnection.setUseForValidationOnly(true);
		cleanupConnection(jeusPooledConnection, true);
		pooledConnectionProvider.returnConnection(jeusPooledConnection);
	}

	/**
	 * Registered for each shared connection created in a transaction; it releases the handle after
	 * commit or rollback, which returnOrKillConnection held back.
	 */
	private class SharedConnectionSynchronization implements Synchronization {
		private JeusPooledConnection pcon;

		public SharedConnectionSynchronization(JeusPooledConnection pcon) {
			this.pcon = pcon;
		}

		public void beforeCompletion() {
		}

		public void afterCompletion(int status) {
			try {
				// Errors are dropped because afterCompletion has no caller to report them to.
				pcon.closeConnectionHandleAfterTxCompletion();
			} catch (SQLException e) {
				// ignore
			}
		}
	}
}
