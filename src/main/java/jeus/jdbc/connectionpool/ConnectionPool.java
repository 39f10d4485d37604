/*
 * Manages a pool of physical database connections for one exported data source, configured either
 * from bind info or by initialize from a JNDI Reference whose numbered slots getReference writes.
 * getConnection checks that the pool is working and that the thread's transaction has not timed
 * out. It then either hands off to a null-transaction DataSource or calls innerGetConnection,
 * which reuses the transaction's shared connection or calls prepareConnection to take one from the
 * ConnectionStore, set autocommit, enlist it and run the check query. Close and error events come
 * back through connectionClosed and connectionErrorOccurred to closePooledConnection. That method
 * delists the XA resource and returns, discards or replaces the physical connection. The store,
 * statistics, check task and DBA helper exist only after initialize has run.
 */
package jeus.jdbc.connectionpool;

import com.sybase.jdbc2.jdbc.SybDriver;
import com.sybase.jdbc2.jdbc.SybSQLException;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.logging.Level;

import javax.management.InstanceAlreadyExistsException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;
import javax.sql.ConnectionPoolDataSource;
import javax.sql.DataSource;
import javax.sql.PooledConnection;
import javax.sql.XAConnection;
import javax.sql.XADataSource;
import javax.transaction.Synchronization;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;
import javax.transaction.xa.XAResource;

import jeus.jdbc.common.DBMSType;
import jeus.jdbc.common.JeusConnection;
import jeus.jdbc.common.JeusPooledConnection;
import jeus.jdbc.datasource.DBDSBindInfo;
import jeus.jdbc.datasource.DBDSBinder;
import jeus.jdbc.datasource.DataSourceGenerator;
import jeus.jdbc.info.CPInfo;
import jeus.jdbc.info.PooledConnectionInfo;
import jeus.jdbc.xa.JDBCLocalXAResourceWrapper;
import jeus.jdbc.xa.JDBCXAResourceWrapper;
import jeus.jndi.jns.common.PropertyReference;
import jeus.jndi.objectfactory.ReferenceRefAddr;
import jeus.jndi.objectfactory.SerializableRefAddr;
import jeus.management.j2ee.statistics.CountStatisticImpl;
import jeus.management.j2ee.statistics.RangeStatisticImpl;
import jeus.management.j2ee.statistics.StatisticImpl;
import jeus.management.j2ee.statistics.TimeStatisticImpl;
import jeus.security.util.LoginUtil;
import jeus.server.enginecontainer.InvocationManagerCenter;
import jeus.transaction.TMCommonService;
import jeus.transaction.ThreadContexts;
import jeus.transaction.TransactionImpl;
import jeus.transaction.TxHelper;
import jeus.transaction.logging.JEUSXAResourceFactory;
import jeus.transaction.resources.LocalXAResourceWrapper;
import jeus.transaction.resources.XAResourceWrapper;
import jeus.transaction.util.TransactionLocal;
import jeus.util.ErrorMsgManager;
import jeus.util.JDBCDriverChecker;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JDBC;
import jeus.util.properties.JeusJDBCProperties;
import jeus.util.scheduler.ScheduleTask;
import jeus.util.scheduler.ScheduledExecutor;

/**
 * Implements Referenceable so that getReference can describe the whole configuration as a
 * Reference naming CPObjectFactory; initialize reads the same slot indices back to rebuild an
 * equivalent pool.
 */
public class ConnectionPool implements Referenceable {
	/**
	 * DataSource Information
	 */
	private DBDSBindInfo bindInfo;

	/**
	 * DataSource class
	 */
	protected Object datasrc;

	/**
	 * connection store which provides pool implementation
	 */
	private ConnectionStore store;

	/**
	 * exported name
	 */
	protected String exportName;

	/**
	 * Database vendor type
	 */
	private DBMSType dbmsType;

	/**
	 * type of datasource
	 */
	private int poolType;

	/**
	 * pool type flags (local XA / XA)
	 */
	private boolean isLocalXAPool = false;

	/**
	 * Pool type 2 marks an XA pool and 3 a local XA pool. Both get a per-transaction
	 * sharedPhysicalConnection. Types 1 and 3 obtain physical connections through
	 * ConnectionPoolDataSource, and the rest through XADataSource.
	 */
	private boolean isXAPool = false;

	/**
	 * whether the pool hands out connections
	 */
	private boolean working;

	/**
	 * is delegation required for null transaction
	 */
	private boolean delegationRequired;

	/**
	 * string representation of the delegator
	 */
	private String nullTxDelegate;

	/**
	 * delegator for the transaction
	 */
	private DataSource nullTxDelegator;

	/**
	 * whether waiting is enabled or not
	 */
	private boolean waiting;

	/**
	 * waiting time needed for waiting for connection
	 */
	private long initWaitingTime;

	/**
	 * Transaction Manager
	 */
	protected static TransactionManager txManager;

	/**
	 * reference for this datasource
	 */
	private Reference ref;

	/**
	 * is dbaRequired (true/false)
	 */
	private boolean dbaRequired;

	/**
	 * Dba delegate timeout
	 */
	private int initDbaTO;

	/**
	 * name of the dba class
	 */
	private String initDbaDelegate;

	/**
	 * dba delegator implementation
	 */
	private ConnectionPoolDBAHelper poolDBAHelper;

	private ClusterConnectionPool cluster;

	/**
	 * Value passed to setAutoCommit in prepareConnection for connections used outside a
	 * transaction. It is applied only when useAutoCommit is true, which initPoolConfig reads from
	 * a system property.
	 */
	private boolean autoCommit;
	
	// whether autocommit is set on connections used outside a transaction
	private boolean useAutoCommit;

	/**
	 * keeps shared resource for this pool
	 */
	private TransactionLocal sharedPhysicalConnection;

	/**
	 * Shared by every pool and assigned once in the static block, together with txManager.
	 */
	protected static final JeusLogger logger;

	/**
	 * The four statistics below are created by initMonitoring. Until then they are null, which is
	 * why getPooledConnection tests createCount before counting.
	 */
	TimeStatisticImpl useTime;

	CountStatisticImpl createCount;

	RangeStatisticImpl waitingThreadCount;

	private CountStatisticImpl reconnectCount;

	/**
	 * Only stored in reference slot 26 and exposed through isKeepConnectionHandleOpen; this class
	 * does not act on it.
	 */
	private boolean keepConnectionHandleOpen;

	/**
	 * fetch size for JDBC
	 */
	protected boolean enableFetchSize;
	/**
	 * beforeReturnConnection applies fetchSize only when enableFetchSize is set. setFetchSize sets
	 * that flag, so 50 enables prefetch while 0 or a negative value disables it.
	 */
	protected int fetchSize;

	/**
	 * statement caching size
	 */
	protected int stmtCachingSize;

	/**
	 * Used by the constructor when a check query text is given but no checker class name is.
	 */
	private static final String DEFAULT_CHECK_QUERY_CLASS_NAME = "jeus.jdbc.connectionpool.DefaultConnectionChecker";
	/**
	 * check query option
	 */
	private boolean isCheckQuery;
	/**
	 * Query text given to connectionChecker in checkConnection and to periodicChecker when the
	 * periodic task is scheduled.
	 */
	private String checkQuery;
	/**
	 * Class instantiated by reflection in initialize and cast to JEUSConnectionChecker, so it
	 * needs a public no-argument constructor.
	 */
	private String checkQueryClassName;
	/**
	 * A value above zero schedules checkQueryTask with this value as both the initial delay and
	 * the fixed delay; zero or less leaves checking to handout time only.
	 */
	private long checkQueryPeriod;

	/**
	 * A single task instance, so destroy can cancel exactly what initialize scheduled.
	 */
	private final PeriodicCheckQueryTask checkQueryTask = new PeriodicCheckQueryTask();

	/**
	 * periodicChecker sweeps every pooled connection from the scheduled task. connectionChecker
	 * validates a single connection each time prepareConnection hands one out.
	 */
	private DefaultConnectionChecker periodicChecker;
	private JEUSConnectionChecker connectionChecker;

	/**
	 * Recorded in reference slot 24 and exposed by getUserName. Physical connections get their
	 * credentials from the data source or from the arguments of getPooledConnection.
	 */
	private String userName;

	/**
	 * handback for initializer
	 */
	private Object initializerHandback;


	/**
	 * Used as a set, with each info mapped to itself. Every access synchronizes on the map.
	 */
	private final Map conInfoArray = new HashMap();
	private long queryTimeout;

	static {
		// When the Sybase debug property is on, turns on full driver debugging for each Sybase
		// driver generation that is loaded. A failure is only printed, so class loading still
		// succeeds.
		if (JeusJDBCProperties.SYBASE_DEBUG) {
			if (JDBCDriverChecker.checkDriverLoaded("com.sybase.jdbc2.jdbc.SybDriver")) {
				try {
					SybDriver driver = (SybDriver) Class.forName(
							"com.sybase.jdbc2.jdbc.SybDriver")
							.newInstance();
					driver.getDebug().debug(true, "ALL");
				}catch(Exception e) {
					e.printStackTrace();
				}
			}

			if (JDBCDriverChecker.checkDriverLoaded("com.sybase.jdbc3.jdbc.SybDriver")) {
				try {
					com.sybase.jdbc3.jdbc.SybDriver driver = (com.sybase.jdbc3.jdbc.SybDriver) Class.forName(
							"com.sybase.jdbc3.jdbc.SybDriver")
							.newInstance();
					driver.getDebug().debug(true, "ALL");
				}catch(Exception e) {
					e.printStackTrace();
				}
			}
		}

		// Looked up once for all pools; enlist, delist and innerGetConnection ask it for the
		// thread's current transaction.
		txManager = TxHelper.getTransactionManager();

		logger = (JeusLogger) JeusLogger.getLogger("jeus.jdbc");
	}

	/**
	 * default values
	 */
	private int initMinPoolSize = 0;
	/**
	 * These defaults are overwritten by the constructor or by initPoolConfig before initPool
	 * builds the store from them.
	 */
	private int initMaxPoolSize = 10;
	private long initResizingPeriod = 60000;
	private int initIncreaseStep = 1;
	private int initMaxUseCount = Integer.MAX_VALUE;

	/**
	 * Copies configuration from bind info without creating the store or setting working. A pool
	 * built this way cannot hand out connections until the store exists and working is true, which
	 * initialize arranges.
	 */
	public ConnectionPool(DBDSBindInfo info) throws ConnectionPoolException {
		exportName = info.getExportName();

		// An unknown vendor maps to OTHERS, so dbmsType is never null for getDriverVendorName,
		// getReference or the DB2 and Sybase checks.
		dbmsType = DBMSType.getType(info.getVendor());
		if (dbmsType == null) {
			dbmsType = DBMSType.OTHERS;
		}

		poolType = info.getDataSourceType();

		// The shared TransactionLocal is created only for XA and local XA pools;
		// innerGetConnection reads it only for XA pools.
		isLocalXAPool = (poolType == 3);
		isXAPool = (poolType == 2);
		if ( (isLocalXAPool)
				|| (isXAPool)
			 ) {
			sharedPhysicalConnection = new TransactionLocal();
		}

		waiting = info.getWaiting();
		// Without waiting, initWaitingTime stays 0 and that is what the store and getReference
		// receive.
		if (waiting) {
			initWaitingTime = info.getWaitingTime();
		}

		delegationRequired = info.isDelegationRequired();
		nullTxDelegate = info.getNullTxDelegate();

		initMinPoolSize = info.getMin();
		initMaxPoolSize = info.getMax();
		initIncreaseStep = info.getStep();
		initMaxUseCount = info.getMaxUseCount();
		initResizingPeriod = info.getResizingPeriod();
		autoCommit = info.getAutoCommitValue();

		checkQuery = info.getCheckQuery();
		checkQueryClassName = info.getCheckQueryClassName();
		checkQueryPeriod = info.getCheckQueryPeriod();

		userName = info.getUserName();
		queryTimeout = info.getQueryTimeout();

		periodicChecker = new DefaultConnectionChecker();
		// Because && binds tighter than ||, either a non-empty query or a non-empty class name
		// enables checking. For example, query "select 1" with a null class name sets isCheckQuery
		// and falls back to the default checker class.
		if ( (checkQuery != null) && (! checkQuery.equals("")) ||
			 (checkQueryClassName != null) && (! checkQueryClassName.equals("")) ) {
			isCheckQuery = true;

			if( (checkQueryClassName == null) || (checkQueryClassName.equals("")) ) {
				checkQueryClassName = DEFAULT_CHECK_QUERY_CLASS_NAME;
			}
		}

		stmtCachingSize = info.getStmtCachingSize();

		fetchSize = info.getFetchSize();

		keepConnectionHandleOpen = info.isKeepConnectionHandleOpen();		

		bindInfo = info;
		// Only copies the DBA settings; the ConnectionPoolDBAHelper is created on the Reference
		// path in initialize.
		setDBADelegate(info);

		// Hook for subclasses; the base implementation does nothing.
		setExternalFunction(info);
	}

	/**
	 * Leaves every field at its default so that initialize can fill them from a Reference.
	 */
	public ConnectionPool() {

	}

	/**
	 * Runs under a code-subject login that the finally block always logs out. The order matters.
	 * ref is stored first because initPoolConfig reads it. The pool-type flags are set before
	 * setTxDelegate tests them. dbmsType and exportName exist before the DBA helper uses them.
	 * initMonitoring runs before initPool so that connections made through getPooledConnection
	 * while the store initializes are counted. working is set only after everything succeeds.
	 */
	protected void initialize(Reference ref, Hashtable env)
			throws ConnectionPoolException {
		LoginUtil.loginCodeSubjectWithRuntimeException();

		try {
			this.ref = ref;

			// Slot indices here and in the helper methods must match those written by
			// getReference, e.g. 1 is EXPORTNAME, 10 DRIVERVENDORNAME, 24 USERNAME and 25 QUERYTO.
			exportName = (String) ref.get(1).getContent();

			dbmsType = DBMSType.getType((String) ref.get(10).getContent());
			if (dbmsType == null) {
				dbmsType = DBMSType.OTHERS;
			}

			userName = (String) ref.get(24).getContent();
			bindInfo = (DBDSBindInfo) ref.get(0).getContent();
			// Numeric slots are stored as strings. A malformed value throws NumberFormatException,
			// which the Throwable handler below wraps in ConnectionPoolException.
			poolType = Integer.parseInt((String) ref.get(7).getContent());
			queryTimeout = Long.parseLong((String) ref.get(25).getContent());
			periodicChecker = new DefaultConnectionChecker();

			isLocalXAPool = (poolType == 3);
			isXAPool = (poolType == 2);
			if ( (isLocalXAPool)
							|| (isXAPool)
						 ) {
				sharedPhysicalConnection = new TransactionLocal();
			}

			// May perform a JNDI lookup of the null-transaction delegate. A NamingException aborts
			// initialization through the handler below.
			setTxDelegate(ref, env);
			setStmtCaching(ref);
			setFetchSize(ref);
			setCheckQuery(ref);
			keepConnectionHandleOpen = Boolean.valueOf((String) ref.get(26).getContent());			

			// Slot 20 holds the result of postGetReference, which is null in this class, so the
			// external-function hook runs only for subclasses that supply a reference.
			Reference extRef = (Reference) ref.get(20)
					.getContent();
			if (extRef != null) {
				setExternalFunction(extRef, env);
			}

			initPoolConfig();

			setDBADelegate(ref, env);

			initMonitoring();

			initPool();

			// The checker is created per pool by reflection; any failure to load or cast it aborts
			// initialize.
			if (isCheckQuery) {
				try {
					Class checkQueryClass = Class.forName(checkQueryClassName);
					connectionChecker = (JEUSConnectionChecker)checkQueryClass.newInstance();
				} catch (Exception e) {
					throw new ConnectionPoolException("", e);
				}

				// Milliseconds are converted by integer division, so 2500 becomes 2 seconds and
				// anything from 1 to 999 becomes 0.
				if (queryTimeout > 0) {
					connectionChecker.setQueryTimeout((int)(queryTimeout/1000));
				}

				if (logger.isLoggable(Level.SEVERE)) {
					logger.log(Level.SEVERE, "JDBC check query period for the export name " + exportName + " is " + checkQueryPeriod);
				}

				// With a period of zero or less, no task is scheduled and connections are checked
				// only when prepareConnection hands them out.
				if (checkQueryPeriod > 0){
					periodicChecker.setQueryString(checkQuery);

					ScheduledExecutor checkTimer =  ScheduledExecutor.getInstance();
					if (logger.isLoggable(Level.SEVERE)) {
						logger.log(Level.SEVERE, "schedule checkQueryTask for the export name " + exportName);
					}
					checkTimer.scheduleWithFixedDelay(checkQueryTask, checkQueryPeriod, checkQueryPeriod);
				}
			}

			// ready to use
			working = true;
		} catch (Throwable th) {
			// if failed destroy store.
			if (store != null) store.destroy();

			// Any failure, including unchecked errors, lands here after a partially built store is
			// destroyed. working stays false, and the cause is wrapped in ConnectionPoolException.
			logger.logp
			(JeusMessage_JDBC._4_LEVEL,
					"ConnectionPool",
					"initialize",
					JeusMessage_JDBC._4,
					exportName);
			throw new ConnectionPoolException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._4, exportName),
					th);
		} finally {
			// Pairs with the login at the start of initialize, on success and failure alike.
			LoginUtil.logoutWithRuntimeException();
		}
	}


	/**
	 * Builds the vendor data source from bindInfo on first use and caches it. On failure datasrc
	 * stays null, so the next call tries again.
	 */
	public Object getDataSource() throws JeusSQLException {
		if (datasrc == null) {
			try {
				datasrc = DataSourceGenerator.getDataSource(bindInfo);
			} catch (Throwable th) {
				logger.logp
				(JeusMessage_JDBC._3_LEVEL,
						"ConnectionPool",
						"<init>",
								JeusMessage_JDBC._3,
								exportName);
				throw new JeusSQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._3, exportName),
						th);
			}
		}

		return datasrc;
	}

	/**
	 * Reads reference slot 16 (STMTCACHINGSIZE); each JeusPooledConnection receives this size.
	 */
	private void setStmtCaching(final Reference ref) {
		stmtCachingSize = Integer.parseInt((String) ref
				.get(16).getContent());
	}

	/**
	 * Reads slot 15 (FETCHSIZE) and derives enableFetchSize from it.
	 */
	private void setFetchSize(final Reference ref) {
		fetchSize = Integer.parseInt((String) ref
				.get(15).getContent());
		enableFetchSize = (fetchSize > 0);
	}

	/**
	 * Hook for subclasses on the bind-info path; does nothing here.
	 */
	protected void setExternalFunction(final DBDSBindInfo info) throws ConnectionPoolException {
	}

	/**
	 * Hook for subclasses on the Reference path, called only when slot 20 is non-null.
	 */
	protected void setExternalFunction(final Reference ref, final Hashtable env)
			throws ConnectionPoolException {
	}

	/**
	 * Slot 8 holds DELEGATIONREQUIRED and slot 9 the delegate's JNDI name. The lookup happens only
	 * for XA or local XA pools with a non-empty name. Otherwise nullTxDelegator stays null and
	 * isHandleNullTransaction returns false. The pool-type flags must be set before this runs.
	 */
	private void setTxDelegate(final Reference ref, final Hashtable env)
			throws NamingException {
		delegationRequired = Boolean.valueOf((String) ref.get(
				8).getContent())
				.booleanValue();

		if (delegationRequired) {
			nullTxDelegate = (String) ref.get(9)
					.getContent();

			if ( ((isLocalXAPool) || (isXAPool))
					&& (!nullTxDelegate.equals("")) ) {


				nullTxDelegator = (DataSource) (new InitialContext(env))
						.lookup(nullTxDelegate);

			}
		}
	}


	/**
	 * Slot 13 enables checking, and slot 14 is read only when it is true. The checker class and
	 * period come later from slots 22 and 23 in initPoolConfig.
	 */
	private void setCheckQuery(final Reference ref) {
		isCheckQuery = Boolean.valueOf((String) ref.get(
				13).getContent())
				.booleanValue();

		if (isCheckQuery) {
			checkQuery = (String) ref.get(14)
					.getContent();
		}
	}


	/**
	 * Copies the DBA settings from bind info without creating the helper.
	 */
	private void setDBADelegate(final DBDSBindInfo info) {
			dbaRequired = info.isDBARequired();
			initDbaTO = info.getDbaTO();
			initDbaDelegate = info.getDBADelegate();
	}


	/**
	 * The helper is created only when slot 17 is true, using the timeout from slot 18 and the
	 * delegate name from slot 19. Its presence is what makes closePooledConnection honour forced
	 * closes and prepareConnection register session ids.
	 */
	private void setDBADelegate(final Reference ref, final Hashtable env)
			throws NamingException {
		dbaRequired = Boolean.valueOf((String) ref.get(17)
				.getContent()).booleanValue();

		if (dbaRequired) {
			initDbaTO = Integer.parseInt((String) ref.get(18)
					.getContent());
			initDbaDelegate = (String) ref.get(19)
					.getContent();

			poolDBAHelper = new ConnectionPoolDBAHelper(dbmsType, initDbaTO);
			poolDBAHelper.setDBADelegate(ref, env, exportName, initDbaDelegate);
		}
	}

	/**
	 * Each call replaces the four statistics objects, so earlier counts are dropped.
	 */
	private void initMonitoring() throws InstanceAlreadyExistsException {
			useTime = new TimeStatisticImpl(
					"UseTime", "millisecond", "the time spent using a connection");
			createCount = new CountStatisticImpl(
					"CreateCount", "connection", "the number of connections created");
			waitingThreadCount = new RangeStatisticImpl(
					"WaitingThreadCount", "thread", "the number of threads waiting for a connection");
			reconnectCount = new CountStatisticImpl(
					"ReConnectCount", "connection", "the number of re-connections");
		}


	/**
	 * The store is configured with resizing period, step and waiting time before initStore, so
	 * those settings are in force when it first fills.
	 */
	private void initPool() throws SQLException {
		store = new ConnectionStore(this, initMinPoolSize, initMaxPoolSize,
				initMaxUseCount);
		store.setResizingPeriod(initResizingPeriod);
		store.setStep(initIncreaseStep);

		store.setWaitingTime(initWaitingTime);

		store.initStore();
	}

	/**
	 * Reads the pool settings from the stored ref, so this.ref must already be set. useAutoCommit
	 * comes from the system property jeus.jdbc.<exportName>.useAutoCommit, which defaults to
	 * "true". Any value other than "true" (ignoring case) turns it off.
	 */
	private void initPoolConfig() {
			initMinPoolSize = Integer.parseInt((String) ref.get(
					2).getContent());
			initMaxPoolSize = Integer.parseInt((String) ref.get(
					3).getContent());
			initIncreaseStep = Integer.parseInt((String) ref
					.get(4).getContent());
			initMaxUseCount = Integer.parseInt((String) ref.get(
					12).getContent());
			initResizingPeriod = Long.parseLong((String) ref.get(
					5).getContent());
			autoCommit = Boolean.valueOf(
					(String) ref.get(21)
							.getContent()).booleanValue();
			
			waiting = Boolean
			.valueOf((String) ref.get(6).getContent())
			.booleanValue();
			
			checkQueryClassName = (String) ref.get(22).getContent();
			checkQueryPeriod = Long.parseLong((String) ref.get(23).getContent());
			
			useAutoCommit = Boolean.valueOf(System.getProperty("jeus.jdbc." + exportName + ".useAutoCommit", "true"));
			
			if (waiting) {
				initWaitingTime = Long.parseLong((String) ref.get(
						11).getContent());
			}
	}

	/**
	 * True only when delegation is required and the JNDI lookup actually produced a DataSource.
	 */
	public boolean isHandleNullTransaction() {
		return ((delegationRequired) && (nullTxDelegator != null)) ? true
				: false;
	}

	/**
	 * dbmsType is never null, since unknown vendors map to OTHERS.
	 */
	public String getDriverVendorName() {
		return dbmsType.getName();
	}

	/**
	 * Use by ConnectionStore to create pooledConnection
	 */
	JeusPooledConnection getPooledConnection(String username, String password)
			throws SQLException {
		// Type 1 and local XA pools request a PooledConnection, and other types request an
		// XAConnection. A null username uses the no-argument call, so the data source's own
		// credentials apply. Any failure is logged and wrapped, including a ClassCastException
		// when the data source lacks the expected interface.
		try {
			PooledConnection pcon = null;

			if ((poolType == 1) || (isLocalXAPool)) {
				if (username == null)
					pcon = ((ConnectionPoolDataSource) getDataSource())
							.getPooledConnection();
				else
					pcon = ((ConnectionPoolDataSource) getDataSource())
							.getPooledConnection(username, password);
			} else { /* XA datasource */
				if (username == null)
					pcon = ((XADataSource) getDataSource()).getXAConnection();
				else
					pcon = ((XADataSource) getDataSource()).getXAConnection(
							username, password);
			}

			//do the count statistics
			if (createCount != null) createCount.increase();

			if (logger.isLoggable(JeusMessage_JDBC._310_LEVEL)) {
				logger.log
				(JeusMessage_JDBC._310_LEVEL,
						JeusMessage_JDBC._310,
						pcon);
			}

			// The wrapper receives the statement cache size and a back reference to this pool.
			return new JeusPooledConnection(pcon, stmtCachingSize, this);
		} catch (Throwable th) {
			logger.logp
			(JeusMessage_JDBC._7_LEVEL,
					"ConnectionPool",
					"getPooledConnection",
						JeusMessage_JDBC._7,
						exportName,
						th);
			throw new JeusSQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._7, exportName),
					th);
		}
	}

	/**
	 * Does nothing when the thread has no transaction. Otherwise it wraps the driver's XAResource
	 * with a recovery factory built from this pool's Reference and enlists it. The wrapper and
	 * GTID are recorded on the connection so that closePooledConnection can later delist it.
	 */
	private void enlistXAResource(JeusPooledConnection con) throws SQLException {
		try {
			TransactionImpl tx = (TransactionImpl) txManager.getTransaction();

			if (tx == null) {
				return;
			}

			JDBCXAResourceWrapper rsc = new JDBCXAResourceWrapper(this, con
					.getXAResource());
			rsc.setXAResourceFactory(new JEUSXAResourceFactory(getReference()));

			tx.enlistResource(rsc);
			con.setXaResourceWrapper(rsc);
			con.setAssociatedTransaction(true, tx.getGTID());

			if (logger.isLoggable(JeusMessage_JDBC._9_LEVEL)) {
				logger.log
				(JeusMessage_JDBC._9_LEVEL,
						JeusMessage_JDBC._9,
						new String[] {
							exportName,
							tx.getGTID().toString()
						});
			}
		} catch (Throwable th) {
			if (logger.isLoggable(JeusMessage_JDBC._10_LEVEL)) {
				logger.logp
				(JeusMessage_JDBC._10_LEVEL,
						"ConnectionPool",
						"enlistXAResource",
						JeusMessage_JDBC._10,
						exportName);
			}
			throw new JeusSQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._10, exportName),
					th);
		}
	}

	/**
	 * Installs the connection as the transaction's single local XA resource and marks it
	 * associated with that transaction's GTID; any failure is wrapped in JeusSQLException.
	 */
	private void enlistLocalXAConnection(TransactionImpl tx, JeusPooledConnection pcon) throws SQLException {
		try {
			LocalXAResourceWrapper lrsc = new JDBCLocalXAResourceWrapper(pcon, this);

			tx.setLocalXAResource(lrsc);

			pcon.setAssociatedTransaction(true, tx.getGTID());

			if (logger.isLoggable(JeusMessage_JDBC._9_LEVEL)) {
				logger.log
				(JeusMessage_JDBC._9_LEVEL,
						JeusMessage_JDBC._9,
						new String[] { exportName, tx.getGTID().toString() });
			}

		} catch (Throwable th) {
			if (logger.isLoggable(JeusMessage_JDBC._11_LEVEL)) {
				logger.logp
				(JeusMessage_JDBC._11_LEVEL,
						"ConnectionPool",
						"enlistLocalXAResource",
						JeusMessage_JDBC._11,
						exportName);
			}

			throw new JeusSQLException(
					ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._11, exportName), th);
		}

	}

	/**
	 * Returns null when the transaction has no local resource yet, so the caller prepares a new
	 * connection. Returns the enlisted connection when this pool owns it. If another pool or
	 * resource type already holds the slot, it throws, e.g. when a second local XA pool is used in
	 * the same transaction.
	 */
	private JeusPooledConnection checkAndGetEnlistedLocalXAConnection(TransactionImpl tx) throws SQLException {
		LocalXAResourceWrapper lrsc = tx.getLocalXAResource();
		if (lrsc == null) {
			return null;
		}

		if (lrsc instanceof JDBCLocalXAResourceWrapper) {
			JDBCLocalXAResourceWrapper jdbcLocalXA = (JDBCLocalXAResourceWrapper)lrsc;
			if (jdbcLocalXA.getConnectionPool() == this) {
				final JeusPooledConnection jeusConn = jdbcLocalXA.getJeusPooledConnection();

				if (logger.isLoggable(JeusMessage_JDBC._311_LEVEL)) {
					logger.log
					(JeusMessage_JDBC._311_LEVEL,
							JeusMessage_JDBC._311,
							jeusConn);
				}
				return jeusConn;
			}
		}

		throw new java.sql.SQLException("Already another local transaction resource are being used for current transaction");
	}

	/**
	 * Failures are only logged, so a close can always continue and return or discard the
	 * connection.
	 */
	private void delistXAResource(XAResource rsc, int flag) {
		try {
			Transaction tx = txManager.getTransaction();

			if (tx == null) {
				return;
			}

			tx.delistResource(rsc, flag);

			if (logger.isLoggable(JeusMessage_JDBC._12_LEVEL)) {
				logger.log
				(JeusMessage_JDBC._12_LEVEL,
						JeusMessage_JDBC._12,
						new String[] { exportName,
						((TransactionImpl) tx).getGTID().toString() });
			}
		} catch (Throwable th) {
			if (logger.isLoggable(JeusMessage_JDBC._13_LEVEL)) {
				logger.logp
				(JeusMessage_JDBC._13_LEVEL,
						"ConnectionPool",
						"delistXAResource",
						JeusMessage_JDBC._13,
						exportName,
						th);
			}
		}
	}


	/**
	 * Normal close event from the connection's listener.
	 */
	public void connectionClosed(JeusPooledConnection con) {
		closePooledConnection(con, false);
	}

	/**
	 * Error event: the physical connection is discarded and replaced instead of being reused.
	 */
	public void connectionErrorOccurred(JeusPooledConnection con) {
		closePooledConnection(con, true);
	}


	/**
	 * With a DBA helper, a connection that was force-closed is treated as abnormal even when
	 * reported as a normal close. Abnormal closes delist with TMFAIL and normal closes with
	 * TMSUCCESS. The listener is removed before the connection reaches the store, so stale handles
	 * cannot trigger a second close.
	 */
	private void closePooledConnection(JeusPooledConnection pcon,
								   boolean abnormalClose) {
		if ( (!abnormalClose) && (poolDBAHelper != null) ) {
			abnormalClose = pcon.isForcedClosed();
		}

		int txCode = abnormalClose ? XAResource.TMFAIL : XAResource.TMSUCCESS;
		XAResourceWrapper rsc = pcon.getXaResourceWrapper();

		// Delisting happens only while the wrapper is still in a transaction; raw and
		// non-transactional connections have no wrapper.
		if ( (rsc != null) && rsc.inTx()) {
			delistXAResource(rsc, txCode);
		}

		pcon.setAssociatedTransaction(false, null);
		pcon.removeConnectionEventListener();

		if (pcon.isDisposable()) {
			store.closeDisposableConnection(pcon);
		} else {
			// A replacement is requested after discarding so the pool keeps its size. A failure to
			// create it is only logged, because the close itself has already succeeded.
			if (abnormalClose) {
				if (logger.isLoggable(Level.FINER)) {
					logger.log(Level.FINER,
							"close the physical connection " + pcon, new Exception ("errored or forced closing"));
				}
				store.discardPooledConnection(pcon);
				try {
					store.createPooledConnection(true, true);
				} catch (Throwable th) {
					logger.log(Level.WARNING, "Cannot make connection", th);
					// possibly invalid transaction connection
				}
			} else {
				//return to pool if not shared transaction resource
				if (!((isLocalXAPool || isXAPool) && pcon.isShared() && TxHelper.isTransactionActive())) {
					// A shared connection of an XA or local XA pool stays with the still-active
					// transaction instead of returning to the store;
					// SharedConnectionSynchronization handles it when the transaction completes.
					store.putToStore(pcon);
				}
			}
		}

		return;
	}


	/**
	 * Rejects calls while the pool is disabled or the transaction has timed out, before any
	 * connection is taken.
	 */
	public Connection getConnection(String username,
									String password,
									boolean shareable) throws SQLException {
		checkWorking();
		checkTransactionTimeout();

		// Delegation needs all three: an XA-type pool, a looked-up delegator and a thread bound to
		// a null transaction. The caller's credentials are passed through unchanged.
		if (((isLocalXAPool) || (isXAPool)) && (nullTxDelegator != null) && (TMCommonService.isAssociatedWithNullTransaction())) {
			return nullTxDelegator.getConnection(username, password);
		} else {
			return innerGetConnection(username, password, true, shareable);
		}
	}

	/**
	 * Guards every public path that takes a connection for application or control use;
	 * getCheckableConnection skips it.
	 */
	private void checkWorking() throws JeusSQLException {
		if (!working) {
			if (logger.isLoggable(JeusMessage_JDBC._14_LEVEL)) {
				logger.logp
				(JeusMessage_JDBC._14_LEVEL,
						"ConnectionPool",
						"innerGetConnection",
							JeusMessage_JDBC._14,
							exportName);
			}

			throw new JeusSQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._14, exportName));
		}
	}

    /**
     * Applies only to XA and local XA pools. innerGetConnection calls it again after handing out a
     * connection and in its finally block, so a timeout that occurs meanwhile still surfaces.
     */
    private void checkTransactionTimeout() throws SQLException {
        if ((isLocalXAPool || isXAPool) && TMCommonService.isTxTimeout()) {
            SQLException ex = new SQLException("The transaction associated with this thread is already timeout, tx : " + ThreadContexts.getAssociatedTransactionID());

            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE, "The transaction associated with this thread is already timeout", ex);
            }

            throw ex;
        }
    }

	/**
	 * Use internally by ConnectionPool to check connection alive
	 */
	public Connection getCheckableConnection() throws SQLException {
		// Passes wait false and needSizeup false to prepareConnection. If the store has nothing
		// free, the caller gets a disposable connection instead of blocking or growing the pool.
		return innerGetConnection(null, null, false, false);
	}

	/**
	 * Inside a transaction, a local XA pool must be shareable and reuses its enlisted connection,
	 * and a shareable XA pool reuses the connection stored in sharedPhysicalConnection. Otherwise
	 * prepareConnection supplies one and waits only if both needWait and waiting are true. When it
	 * returns none, null is returned.
	 */
	private Connection innerGetConnection(String username,
										  String password,
										  boolean needWait,
										  boolean shareable) throws SQLException {
		JeusPooledConnection pcon = null;
		JeusConnection connection = null;

		try {
			Transaction tx = txManager.getTransaction();
			if (tx != null) {
				if (isLocalXAPool && !shareable) {
					throw new java.sql.SQLException("LocalXADataSource should not be unshareable resource");
				}

				if (isLocalXAPool) {
					pcon = checkAndGetEnlistedLocalXAConnection((TransactionImpl) tx);
				} else if (isXAPool && shareable){
					pcon = (JeusPooledConnection) sharedPhysicalConnection.get();
				}
			}

			if (pcon == null) {
				pcon = prepareConnection(
						username, password, needWait && waiting, needWait, false);

				if (pcon != null) {
					tx = txManager.getTransaction();

					// A new shared connection is first tied to the transaction through a
					// synchronization, then enlisted (local XA) or remembered (XA). If either step
					// fails, it is marked unshared and closed normally so it goes back to the
					// store.
					if (tx != null && (isLocalXAPool || isXAPool) && shareable) {
						try {
							tx.registerSynchronization(new SharedConnectionSynchronization(pcon));

							if (isLocalXAPool) {
								enlistLocalXAConnection((TransactionImpl) tx, pcon);
							} else {
								sharedPhysicalConnection.set(pcon);
							}
						} catch (Throwable t) {
							pcon.setShared(false);
							closePooledConnection(pcon, false);
							throw t;
						}
						// Shared connections are marked not closable so that an application close
						// does not release them while the transaction still needs them.
						pcon.setShared(true);
						pcon.setClosable(false);
					} else {
						pcon.setShared(false);
					}
				}
			}

			if ( pcon != null ) {
				connection = pcon.getJeusConnection();
				assert connection != null;

				// The handle gets fetch-size settings and is registered with the DBA timer and
				// invocation manager before it reaches the caller.
				beforeReturnConnection(connection);

				registerConnectionResource(pcon, connection);
				checkTransactionTimeout();
			}

			return connection;
		} catch (Throwable th) {
			// On any failure the handle is closed so the physical connection goes back through the
			// close path; errors from that close are dropped.
			try {
				if ( connection != null )
					connection.close();
			} catch(Throwable t) {
				/* ignore */
			}
			
			if (logger.isLoggable(JeusMessage_JDBC._218_LEVEL)) {
				logger.logp
				(JeusMessage_JDBC._218_LEVEL,
						"ConnectionPool",
						"innerGetConnection",
							JeusMessage_JDBC._218,
							th);
			}

			// SQLExceptions and runtime exceptions are rethrown as they are, and other throwables
			// are wrapped in JeusSQLException.
			if (th instanceof SQLException) {
				throw (SQLException) th;
			} else if (th instanceof RuntimeException) {
				throw (RuntimeException) th;
			} else {
				throw new JeusSQLException(th);
			}
		} finally {
			checkTransactionTimeout();
		}
	}

	/**
	 * Only XA pools may hand out raw connections. These are not enlisted, get no event listener
	 * and no DBA session registration, so they must be returned with closeRawXAConnection. Without
	 * waiting, an empty store yields a disposable connection.
	 */
	public XAConnection getRawXAConnection() throws SQLException  {
		if (!isXAPool) {
			throw new java.sql.SQLException("This operation can be used only on XA type datasource");
		}

		checkWorking();

		JeusPooledConnection pcon = prepareConnection(null, null, waiting, true, true);
		if (pcon == null) {
			throw new java.sql.SQLException("There is no available connection");
		}

		pcon.setRawConnection(true);

		return pcon;
	}

	/**
	 * Abnormal closes discard the connection and request a replacement. Otherwise disposable
	 * connections are closed and pooled ones returned to the store.
	 */
	public void closeRawXAConnection(XAConnection con, boolean abnormalClose) throws SQLException  {
		if (!isXAPool) {
			throw new java.sql.SQLException("This operation can be used only on XA type datasource");
		}

		if (!(con instanceof JeusPooledConnection)) {
			throw new java.sql.SQLException("Not a JeusPooledConnection - "  + con);
		}
		JeusPooledConnection pcon = (JeusPooledConnection) con;

		pcon.setRawConnection(false);

		if (abnormalClose) {
			if (logger.isLoggable(Level.FINER)) {
				logger.log(Level.FINER,
						"close the physical connection " + con, new Exception ("errored or forced closing"));
			}
			store.discardPooledConnection(pcon);
			try {
				store.createPooledConnection(true, true);
			} catch (Throwable th) {
				// possibly invalid transaction connection
				if (logger.isLoggable(Level.WARNING)) {
					logger.log(Level.WARNING, "Cannot make connection", th);
				}
			}
		} else if (pcon.isDisposable()) {
			store.closeDisposableConnection(pcon);
		} else {
			store.putToStore(pcon);
		}

	}



	/**
	 * Create the connection and enlist it to the transaction
	 * if necessary
	 */
	private JeusPooledConnection prepareConnection(String username,
												   String password,
												   boolean wait, boolean needSizeup,
												   boolean isRawConnection)
	throws SQLException {
		// A username always produces a disposable connection outside the pool. Without one, the
		// store is asked first, and if it returns nothing and waiting is off, a disposable
		// connection is made. With waiting on, an empty result returns null.
		JeusPooledConnection pcon = null;
		if (username != null) {
			pcon = store.createDisposableConnection(username, password);
		} else {
			pcon = store.getConnection(wait, needSizeup);
			if ((pcon == null) && !wait) {
				pcon = store.createDisposableConnection(null, null);
			}
		}

		if (pcon == null) {
			return null;
		}

		// Allows a single retry. The first SQLException on a pooled connection discards it and
		// loops with a fresh one from createPooledConnection. A second failure is rethrown.
		boolean errOnce = false;
		while (true) {
			try {
				Connection connection = pcon.getActualHandle();

				// Autocommit rules. An XA pool in a transaction turns autocommit off, except on
				// DB2. An XA pool outside a transaction applies autoCommit when useAutoCommit is
				// set, and otherwise turns it off except on DB2. A local XA pool in a transaction
				// always turns it off. Everything else applies autoCommit only when useAutoCommit
				// is set.
				if (isXAPool) {
					if (TMCommonService.isAssociatedWithTransaction()) {
						// autocommit is left untouched for DB2, which can reject
						// changing client settings while cursors or handles are open
						if (!dbmsType.equals(DBMSType.DB2)) {
							setAutoCommit(connection, false);
						}

                        if (! isRawConnection) {
                            enlistXAResource(pcon);
                        }
					}
					else {
						// When XA is used as Local Tx, AutoCommit is controlled by
						// the system property jeus.jdbc.&lt;exportName&gt;.useAutoCommit
						if (useAutoCommit) 
							setAutoCommit(connection, autoCommit);
						else if (!dbmsType.equals(DBMSType.DB2)) {
							setAutoCommit(connection, false);
						}
					}
				} else if ((isLocalXAPool) && (TMCommonService.isAssociatedWithTransaction())){
					// Inside a transaction the connection must not autocommit.
					// Outside a transaction it behaves like a regular pool (next block).
					setAutoCommit(connection, false);
				} 
				
				// When used as a Regular Datasource
				else {
					if (useAutoCommit)
							setAutoCommit(connection, autoCommit);
				
				}

				// The check query runs on every handout. Its SQLException is caught below like any
				// other, so a dead pooled connection is replaced once.
				if (isCheckQuery) {
					if (logger.isLoggable(JeusMessage_JDBC._312_LEVEL)) {
						logger.log
						(JeusMessage_JDBC._312_LEVEL,
								JeusMessage_JDBC._312,
								new Object[] {
							checkQuery,
							connection
						});
					}

					checkConnection(connection);


				}

				// Raw connections get neither session registration nor a listener, which is why
				// closeRawXAConnection must return them.
				if (! isRawConnection) {
                    if (poolDBAHelper != null) {
                        //we register only safe and reliable connection.
                        poolDBAHelper.addSessionId(pcon, connection);
                    }

                    pcon.addConnectionEventListener(new ConnectionEventListenerImpl(this, pcon));
                }

				return pcon;
			} catch (SQLException e) {
				if (logger.isLoggable(JeusMessage_JDBC._220_LEVEL)) {
					logger.log
					(JeusMessage_JDBC._220_LEVEL,
							JeusMessage_JDBC._220,
							pcon,
							e);
				}

				// The failed connection never goes back into service: disposable ones are closed
				// and pooled ones discarded.
				if (pcon != null) {
					if (pcon.isDisposable()) {
						store.closeDisposableConnection(pcon);
					} else {
						store.discardPooledConnection(pcon);
					}
				}

				if (cluster != null) {
					// let the cluster fail over
					throw e;
				} else {
					// A disposable connection gets no retry; the failure is reported with the
					// pool's export name.
					if ((pcon != null) && pcon.isDisposable()) {
						throw new JeusSQLException(JeusMessage_JDBC._8,
								exportName,
								e);
					}

					if (errOnce) {
						if (logger.isLoggable(JeusMessage_JDBC._338_LEVEL)) {
							logger.log
							(JeusMessage_JDBC._338_LEVEL,
									JeusMessage_JDBC._338,
									e);
						}
						throw e;
					}

					if (logger.isLoggable(JeusMessage_JDBC._337_LEVEL)) {
						logger.log(JeusMessage_JDBC._337_LEVEL,
								JeusMessage_JDBC._337);
					}

					// If creating the replacement throws, that exception leaves the loop directly;
					// errOnce is set only after a replacement exists.
					pcon = store.createPooledConnection(false, true);
				}

				errOnce = true;
			}
		}
	}

	/**
	 * When setAutoCommit fails on Sybase, a pending transaction may be the cause,
	 * so commit it and try once more. On failure the original exception is thrown.
	 * @param connection 
     * @throws SQLException 
	 */
	private void setAutoCommit(final Connection connection, final boolean autoCommitVal) throws SQLException {
		try {
			connection.setAutoCommit(autoCommitVal);
		} catch (final SQLException sqle) {
			try{
				// The retry also happens when the vendor is configured as something else but the
				// driver threw a SybSQLException.
				if (dbmsType.equals(DBMSType.SYBASE) || sqle instanceof SybSQLException) {
					connection.commit();
					connection.setAutoCommit(autoCommitVal);
				} else {
					throw sqle;
				}
			}catch(final Throwable t) {
				throw sqle; //always the previous one.
			}
		}
	}

	/**
	 * Pairs with removeConnectionResource. The DBA timer is scheduled per use, and the handle's
	 * managed resource is tracked by the invocation manager.
	 */
	void registerConnectionResource(JeusPooledConnection pcon, JeusConnection connection) {
		if (poolDBAHelper != null) {
			poolDBAHelper.scheduleConnectionTimer(pcon);
		}

		InvocationManagerCenter.addResource(connection.getManagedResource());
	}

	/**
	 * Each argument may be null, and each is skipped independently.
	 */
	public void removeConnectionResource(JeusPooledConnection pcon,
										 JeusConnection connection) {
		if (pcon != null) {
			pcon.cancelConnectionTimer();
		}

		if (connection != null) {
			InvocationManagerCenter.removeResource(connection.getManagedResource());
		}
	}

    /**
     * Post processing of the connection before it is returned
     */
    protected Connection beforeReturnConnection(JeusConnection vcon) {
        // Returns the same handle. Subclasses may override this to add settings; the base only
        // applies the fetch size.
        if (enableFetchSize)
            vcon.setDefaultRowPrefetch(fetchSize);

        return vcon;
    }

	/**
	 * Gets a connection for internal control use; falls back to a
	 * disposable connection when the pool has none.
	 */
	public XAConnection getControlConnection() throws SQLException  {
		// Not enlisted, with no autocommit change, check query or listener. The caller must return
		// it through closeControlConnection. An empty store falls back to a disposable connection.
		checkWorking();

		JeusPooledConnection pcon = store.getConnection(waiting, true);

		if (pcon == null) {
			pcon = store.createDisposableConnection(null, null);
		}

		return pcon;
	}

	/**
	 * Because we want to inspect the connection, this is not a connection that is attained
	 * from the user side, so there is responsability on our part to close it
	 */
	public void closeControlConnection(PooledConnection pcon) {
		// The assert only runs with assertions enabled; otherwise a foreign PooledConnection fails
		// at the cast below.
		assert pcon instanceof JeusPooledConnection;

		JeusPooledConnection jpcon = (JeusPooledConnection)pcon;
		if (jpcon.isDisposable()) {
			store.closeDisposableConnection(jpcon);
		} else {
			store.putToStore(jpcon);
		}
	}

	/**
	 * The query text is pushed on every call only when non-empty; otherwise the checker keeps its
	 * own behaviour. connectionChecker exists only when initialize enabled checking.
	 */
	private void checkConnection(final Connection vcon) throws SQLException {
		if ((checkQuery != null) && (!checkQuery.equals(""))) {
			connectionChecker.setQueryString(checkQuery);
		}
		connectionChecker.checkConnection(vcon);
	}

	//=========================
	//DataSource delegates
	//=========================

	public PrintWriter getLogWriter() throws SQLException {
		return ((DataSource)getDataSource()).getLogWriter();
	}

	public void setLogWriter(PrintWriter out) throws SQLException {
		((DataSource)getDataSource()).setLogWriter(out);
	}

	public void setLoginTimeout(int seconds) throws SQLException {
		((DataSource)getDataSource()).setLoginTimeout(seconds);
	}

	public int getLoginTimeout() throws SQLException {
		return ((DataSource)getDataSource()).getLoginTimeout();
	}

	/**
	 * Built once and cached. Slot indices 0 to 26 must stay in step with what initialize and its
	 * helpers read. A pool rebuilt by initialize keeps the Reference it was given.
	 */
	public Reference getReference() throws NamingException {
		if (ref == null) {
			ref = new PropertyReference(getClass().getName(),
										"jeus.jdbc.connectionpool.CPObjectFactory",
										null);

			ref.add(0,
					new SerializableRefAddr("DATASOURCE", bindInfo));
			ref.add(1, new StringRefAddr(
															   "EXPORTNAME",
															   exportName));
			ref.add(2, new StringRefAddr("MIN",
													 Integer.toString(initMinPoolSize)));
			ref.add(3, new StringRefAddr("MAX",
													 Integer.toString(initMaxPoolSize)));
			ref.add(4, new StringRefAddr("STEP",
													  Integer.toString(initIncreaseStep)));

			ref.add(5,
					new StringRefAddr("RESIZINGPERIOD", Long.toString(initResizingPeriod)));
			ref.add(6, new StringRefAddr("WAITING",
														 Boolean.toString(waiting)));
			ref.add(7, new StringRefAddr("TYPE",
													  Integer.toString(poolType)));

			ref.add(8,
					new StringRefAddr("DELEGATIONREQUIRED", Boolean
									  .toString(delegationRequired)));
			ref.add(9,
					new StringRefAddr("NULLTXDELEGATE", nullTxDelegate));

			ref.add(10, new StringRefAddr("DRIVERVENDORNAME",
															   dbmsType.getName()));

			ref.add(11, new StringRefAddr("WAITINGTIME",
															  Long.toString(initWaitingTime)));

			ref.add(12,
					new StringRefAddr("MAXUSECOUNT", Integer.toString(initMaxUseCount)));

			ref.add(13,
					new StringRefAddr("ISCHECKQUERY", Boolean.toString(isCheckQuery)));
			ref.add(14, new StringRefAddr("CHECKQUERY",
															 checkQuery));

			ref.add(15, new StringRefAddr("FETCHSIZE",
														   Integer.toString(fetchSize)));
			ref.add(16,
					new StringRefAddr("STMTCACHINGSIZE", Integer.toString(stmtCachingSize)));

			ref.add(17,
					new StringRefAddr("DBAREQUIRED", Boolean.toString(dbaRequired)));
			ref.add(18,
					new StringRefAddr("DBATO", Integer.toString(initDbaTO)));
			ref.add(19,
					new StringRefAddr("DBADELEGATE", initDbaDelegate));

			// Holds whatever a subclass returns from postGetReference; the base class stores null.
			ref.add(20, new ReferenceRefAddr("EXTERNALREF",
													 postGetReference()));

			ref.add(21, new StringRefAddr("AUTOCOMMIT",
															Boolean.toString(autoCommit)));
			
			ref.add(22, new StringRefAddr("CHECKQUERYCLASS", checkQueryClassName));
			ref.add(23, new StringRefAddr("CHECKQUERYPERIOD", Long.toString(checkQueryPeriod)));

			ref.add(24, new StringRefAddr("USERNAME", userName));
			ref.add(25, new StringRefAddr("QUERYTO", Long.toString(queryTimeout)));			
			ref.add(26, new StringRefAddr("KEEPCONNECTIONHANDLEOPEN", Boolean.toString(keepConnectionHandleOpen)));
		}

		return ref;
	}

	protected Reference postGetReference() {
		return null;
	}

	/**
	 * Asks the store to resize immediately instead of waiting for its resizing period.
	 */
	public void forcedShrink() {
		store.resize();
	}

	/**
	 * Only flips the flag that checkWorking tests; existing connections are untouched.
	 */
	public void enable() {
		working = true;
	}

	public void disable() {
		working = false;
	}

	/**
	 * Keys "User" and "Password" are applied through reflective String setters on the vendor data
	 * source. Every key is then passed to updateStore so that the store can rebuild its
	 * connections. Any failure is wrapped.
	 */
	public void update(Hashtable properties) throws ConnectionPoolException {
		//first we need to see if the user wants to change the passwd and /or
		//username
		try {
			Class cl = getDataSource().getClass();

			Class argTypes[] = new Class[1];
			argTypes[0] = String.class;
			Object[] args = new Object[1];

			Enumeration e = properties.keys();
			while(e.hasMoreElements()) {
				String arg = (String) e.nextElement();
				if (arg.equals("User")) {
					args[0] = properties.get(arg);
					DBDSBinder.invokeMethod(cl, "setUser", argTypes,
											getDataSource(), args);
				} else if (arg.equals("Password")) {
					args[0] = properties.get(arg);
					DBDSBinder.invokeMethod(cl, "setPassword",
											argTypes, getDataSource(), args);
				}
			}

			//after setting the passwd we need to reconstruct the store
			store.updateStore(properties, exportName);
		} catch (Throwable th) {
			logger.logp
			(JeusMessage_JDBC._207_LEVEL,
					"ConnectionPool",
					"update",
					JeusMessage_JDBC._207);
			throw new ConnectionPoolException(JeusMessage_JDBC._207,
					th);
		}
	}

	/**
	 * Needs the store created by initialize. Stops the periodic task and handouts before the store
	 * is destroyed, all under the store's lock.
	 */
	public void destroy() {
			synchronized(store) {
				checkQueryTask.cancel();

				working = false;
				store.destroy();
			}
	}

	/**
	 * this method returns the information like min, max, free etc ...
	 * regarding pool.
	 */

	public CPInfo getCPInfo() {
		// Adds the pool-level fields to the store's snapshot; the waiting time is filled only when
		// waiting is on.
		CPInfo info =  store.getCPInfo();
		info.setName(exportName);
		info.setWaiting(waiting);
		if (waiting) {
			info.setWaitingTime(store.getWaitingTime());
		}
		info.setWorking(working);

		return info;
	}

	public boolean isWorking() {
		return working;
	}

	public void addNotifyErrorListener(ClusterConnectionPool cluster) {
		this.cluster = cluster;
	}

	/**
	 * Needs ref to have been set, either by initialize or by an earlier getReference call.
	 */
	public String getInfo() {
		return ref.toString();
	}

	/**
	 * For example, 3 waiting threads over a store size of 10 gives 0.3. A size of zero returns 0
	 * instead of dividing by it.
	 */
	public float getWaitingThreadRatio() {
		if (store.size() != 0) return (float)waitingThreadCount.getCurrent() / store.size();
		else return 0.0f;

	}

	public String getExportName() {
		return exportName;
	}


	/**
	 * createCount is null until initMonitoring has run.
	 */
	long getCreateCount() {
		return createCount.getCount();
	}

	/**
	 * Returns a copy taken under the lock, so later additions or removals do not affect the
	 * caller's array.
	 */
	public PooledConnectionInfo[] getPooledConnectionInfoArray() {
			PooledConnectionInfo[] infos = null;
			synchronized(conInfoArray) {
				infos =
					(PooledConnectionInfo[])conInfoArray.keySet().toArray(new PooledConnectionInfo[conInfoArray.size()]);
			}

			return infos;
	}

	public int getPoolType() {
		return poolType;
	}

	public boolean isWaiting() {
		return waiting;
	}

	public String getUserName() {
		return userName;
	}

	public StatisticImpl getUseTimeStatistic() {
		return useTime;
	}

	public StatisticImpl getCreateCountStatistic() {
		return createCount;
	}

	public StatisticImpl getWaitingThreadCountStatistic() {
		return waitingThreadCount;
	}

	public StatisticImpl getReconnectCountStatistic() {
		return reconnectCount;
	}

	public StatisticImpl getConnectionStorePoolSizeStatistic() {
		return store.getPoolSizeStatistic();
	}

	public StatisticImpl getConnectionStoreFreePoolSizeStatistic() {
		return store.getFreePoolSizeStatistic();
	}

	public StatisticImpl getConnectionStoreWaitTimeStatistic() {
		return store.getWaitTimeStatistic();
	}

	public CountStatisticImpl getConnectionStoreCloseCountStatistic() {
		return store.getCloseCountStatistic();
	}

	public void putInitializerHandback(Object jdbcDataSource) {
		this.initializerHandback = jdbcDataSource;
	}

	public Object getInitializerHandback() {
		return this.initializerHandback;
	}

	public StatisticImpl getConnectionPoolMinSizeStat() {
		return store.getMinSizeStat();
	}

	public StatisticImpl getConnectionPoolMaxSizeStat() {
		return store.getMaxSizeStat();
	}

	/**
	 * Mapping the info to itself makes a repeated add harmless.
	 */
	public void addInfoToList(PooledConnectionInfo info) {
		synchronized(conInfoArray) {
			conInfoArray.put(info, info);
		}
	}

	public void removeInfoFromList(PooledConnectionInfo info) {
		synchronized(conInfoArray) {
			conInfoArray.remove(info);
		}
	}

	public long getQueryTimeout() {
		return queryTimeout;
	}

	public DataSource getDelegateDataSource() {
		return nullTxDelegator;
	}

	ConnectionPoolDBAHelper getPoolDBAHelper() {
		return poolDBAHelper;
	}

	public int getPoolSize() {
		return store.getCurrentPoolSize();
	}

	/**
	 * Adds the elapsed time from a System.currentTimeMillis start, e.g. a start of 1000 with a
	 * current time of 1250 records 250. Locking on useTime serializes concurrent updates.
	 */
	public void addUseTimeStat(long startTime) {

			synchronized(useTime) {
				useTime.addData(System.currentTimeMillis() - startTime);
			}

	}

	public CountStatisticImpl getReconnectCount() {
		return reconnectCount;
	}

	public boolean isKeepConnectionHandleOpen() {
		return keepConnectionHandleOpen;
	}

	/**
	 *  refreshes the underlying connection store
	 * @throws SQLException
	 */
	void refresh() throws SQLException {
		store.refresh();
	}


	/**
	 * Registered by innerGetConnection for each new shared connection. After the transaction
	 * completes, it releases the connection's handle whatever the outcome, and drops any
	 * SQLException so transaction completion is not disturbed.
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
				pcon.closeConnectionHandleAfterTxCompletion();
			} catch (SQLException e) {
			}
		}

	}

	/**
	 * Scheduled by initialize when checkQueryPeriod is above zero and cancelled by destroy. Each
	 * run checks every connection of this pool through periodicChecker.
	 */
	private class PeriodicCheckQueryTask extends ScheduleTask {

		public void run() {
			if (logger.isLoggable(JeusMessage_JDBC._339_LEVEL)) {
				logger.logp(JeusMessage_JDBC._339_LEVEL,
					"ConnectionPool",
					"checkConnection",
						JeusMessage_JDBC._339,
						exportName);
			}

			periodicChecker.checkAllConnection(ConnectionPool.this);
		}

	}
}
