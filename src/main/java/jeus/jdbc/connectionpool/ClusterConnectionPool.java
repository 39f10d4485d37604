/*
 * Presents several JNDI-bound data sources as one failover pool: initialize splits a
 * comma-separated name list, picks the first name that resolves, and serves connections from it.
 * When getting a connection from the current data source fails, getConnection takes the write lock
 * and getAlternativeConnection walks the other entries as a ring. It switches currDataSource and
 * currIndex to the first entry that yields a connection. Both fields are shared state: delegating
 * calls read them under clusteringLock's read lock, and switches happen under its write lock.
 * getReference and initialize form a pair, writing and reading the export name, list and
 * pre-connect flag at positions 0, 1 and 2.
 */
package jeus.jdbc.connectionpool;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;

import jeus.jdbc.datasource.ClusterDSBindInfo;
import jeus.jdbc.datasource.DataSourceWrapper;
import jeus.jndi.jns.common.PropertyReference;
import jeus.util.ErrorMsgManager;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JDBC;

public class ClusterConnectionPool implements Referenceable {
	private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jdbc");

	private String exportName;

	/**
	 * JNDI names of the member data sources in list order; filled only by initialize, so a pool
	 * built from bindInfo alone has an empty list.
	 */
	private List dsList = new Vector();

	private String dataSourceList;

	/**
	 * JNDI environment given to every InitialContext this class creates; replaced by the one
	 * passed to initialize.
	 */
	private Hashtable env = new Hashtable();

	/**
	 * Data source serving connections now; read under the read lock and replaced only under the
	 * write lock or in initialize.
	 */
	private DataSourceWrapper currDataSource = null;

	private Reference ref = null;

	/**
	 * Position in dsList that ring searches start from; entry 0 is the one failbackManually
	 * returns to.
	 */
	private int currIndex = 0;

	private boolean isPreConn = false;

	private ReentrantReadWriteLock clusteringLock = new ReentrantReadWriteLock();

	/**
	 * Keeps only the bind settings; dsList and currDataSource stay empty until initialize runs.
	 */
	public ClusterConnectionPool(ClusterDSBindInfo bindInfo) {
		exportName = bindInfo.getExportName();
		dataSourceList = bindInfo.getDSList();
		isPreConn = bindInfo.isPreConn();
	}

	public ClusterConnectionPool() {

	}

	/**
	 * Must run before getConnection or any delegating getter, since they dereference
	 * currDataSource. Throws ConnectionPoolException when no listed name resolves to a
	 * DataSourceWrapper.
	 */
	public void initialize(Reference ref, Hashtable env)
			throws ConnectionPoolException {
		this.env = env;

		// Reads the addresses by position, so they must be in the order getReference writes them:
		// export name, list, pre-connect flag.
		exportName = (String) ref.get(0).getContent();
		dataSourceList = (String) ref.get(1).getContent();
		isPreConn = Boolean.valueOf((String) ref.get(2).getContent())
				.booleanValue();

		// Splits on commas and trims each name, so "a, b ,c" gives a, b and c; the tokenizer skips
		// empty tokens, so "a,,b" gives two entries.
		StringTokenizer st = new StringTokenizer(dataSourceList, ",");

		while (st.hasMoreTokens()) {
			String backupName = st.nextToken();
			dsList.add(backupName.trim());
		}
		// Takes the first resolvable entry starting at currIndex, which is 0 here; currIndex
		// itself stays 0.
		currDataSource = getDataSource();
		if (currDataSource == null) {
			if (logger.isLoggable(JeusMessage_JDBC._321_LEVEL)) {
				logger.logp(JeusMessage_JDBC._321_LEVEL,
						"ClusterConnectionPool", "initialize",
						JeusMessage_JDBC._321, exportName);
			}
			throw new ConnectionPoolException(ErrorMsgManager
					.getLocalizedString(JeusMessage_JDBC._321, exportName));
		}

		if (isPreConn) {
			preMakeConnectionFromPool();
		}
	}

	/**
	 * Looks up every listed name once and discards the results; a failed lookup is logged and the
	 * loop goes on, and a context failure is logged without throwing.
	 */
	private void preMakeConnectionFromPool() {
		try {
			InitialContext ctx = new InitialContext(env);

			for (int i = 0; i < dsList.size(); i++) {
				try {
					ctx.lookup(((String) dsList.get(i)));

				} catch (Throwable t) {
					if (logger.isLoggable(JeusMessage_JDBC._301_LEVEL)) {
						logger
								.logp(JeusMessage_JDBC._301_LEVEL,
										"ClusterConnectionPool",
										"preMakeConnectionFromPool",
										JeusMessage_JDBC._301, dsList.get(i), t);
					}
				}
			}

		} catch (Throwable t) {
			if (logger.isLoggable(JeusMessage_JDBC._300_LEVEL)) {
				logger.logp(JeusMessage_JDBC._300_LEVEL,
						"ClusterConnectionPool", "preMakeConnectionFromPool",
						JeusMessage_JDBC._300, t);
			}
		}
	}

	/**
	 * Searches dsList as a ring from currIndex: with three entries and currIndex 1 the order is 1,
	 * 2, 0. Returns the first wrapper found, or null if none resolves, and leaves currIndex
	 * unchanged.
	 */
	private DataSourceWrapper getDataSource() {
		DataSourceWrapper ds;

		for (int i = currIndex; i < dsList.size(); i++) {
			ds = getTargetDataSource(i);
			if (ds != null)
				return ds;
		}

		for (int i = 0; i < currIndex; i++) {
			ds = getTargetDataSource(i);
			if (ds != null)
				return ds;
		}

		return null;

	}

	/**
	 * Builds a fresh InitialContext per call. Any failure, including a bound object that is not a
	 * DataSourceWrapper, is logged and returned as null instead of thrown.
	 */
	private DataSourceWrapper getTargetDataSource(int target) {
		InitialContext ctx;
		DataSourceWrapper dataSource;

		try {
			ctx = new InitialContext(env);
		} catch (Throwable t) {
			logger.logp(JeusMessage_JDBC._300_LEVEL, "ClusterConnectionPool",
					"getDataSource", JeusMessage_JDBC._300, t);
			return null;
		}

		String dataSourceName = (String) dsList.get(target);
		try {
			Object result = ctx.lookup(dataSourceName);
			if (!(result instanceof DataSourceWrapper))
				throw new ConnectionPoolException(ErrorMsgManager
						.getLocalizedString(JeusMessage_JDBC._302, new Object[] {
								dataSourceName, result }));

			dataSource = (DataSourceWrapper) result;
		} catch (Throwable th) {
			if (logger.isLoggable(JeusMessage_JDBC._301_LEVEL)) {
				logger.logp(JeusMessage_JDBC._301_LEVEL,
						"ClusterConnectionPool", "getDataSource",
						JeusMessage_JDBC._301, dataSourceName, th);
			}
			dataSource = null;
		}
		return dataSource;
	}

	/**
	 * Caller must hold the write lock. Steps forward from currentTarget with wrap-around and stops
	 * on coming back to it, so each other entry is tried once: with three entries and
	 * currentTarget 1 it tries 2, then 0. With a single entry the loop ends at once and the
	 * SQLException is thrown.
	 */
	private Connection getAlternativeConnection(String user, String password,
			boolean recycle, int currentTarget) throws SQLException {
		int index = currentTarget;
		DataSourceWrapper ds;
		while (true) {
			if (index == dsList.size() - 1)
				index = 0;
			else
				index++;

			// every other data source has been tried once
			if (index == currentTarget)
				break;

			ds = getTargetDataSource(index);
			// A data source whose lookup fails is skipped, and the search moves on to the next
			// entry.
			if (ds == null)
				continue;

			try {
				Connection con = ds.getConnectionPool().getConnection(user,
						password, recycle);
				// Switching here sends later getConnection calls straight to the data source that
				// just worked.
				currDataSource = ds;
				currIndex = index;
				logger.log(JeusMessage_JDBC._324_LEVEL, JeusMessage_JDBC._324,
						currDataSource);
				return con;
			} catch (Throwable t) {
				logger.logp(JeusMessage_JDBC._303_LEVEL,
						"ClusterConnectionPool", "getAlternativeConnection",
						JeusMessage_JDBC._303, currDataSource, t);
			}
		}
		// if no one can return connection then throw SQLException.
		logger.logp(JeusMessage_JDBC._322_LEVEL, "ClusterConnectionPool",
				"getAlternativeConnection", JeusMessage_JDBC._322, exportName);
		throw new SQLException(ErrorMsgManager.getLocalizedString(
				JeusMessage_JDBC._322, exportName));
	}

	public Connection getConnection(String user, String password,
			boolean recycle) throws SQLException {
		clusteringLock.readLock().lock();
		try {
			// Records the index in use before the attempt, so the failover search starts after it.
			int target = currIndex;
			try {
				return currDataSource.getConnectionPool().getConnection(user,
						password, recycle);
			} catch (Throwable t) {
				// A wait timeout goes back to the caller as an SQLException without trying other
				// data sources.
				if (t instanceof WaitTimeoutException) {
					throw new SQLException(t.getMessage());
				} else {
					logger.logp(JeusMessage_JDBC._303_LEVEL,
							"ClusterConnectionPool", "getConnection",
							JeusMessage_JDBC._303, dsList.get(currIndex), t);
					// The read lock is released before taking the write lock because
					// ReentrantReadWriteLock cannot upgrade a held read lock and would block
					// forever.
					clusteringLock.readLock().unlock();
					clusteringLock.writeLock().lock();
					try {
						return getAlternativeConnection(user, password,
								recycle, target);
					} finally {
						// Re-takes the read lock before dropping the write lock, which is an
						// allowed downgrade, so the outer finally still has a read hold to
						// release.
						clusteringLock.readLock().lock();
						clusteringLock.writeLock().unlock();
					}
				}
			}
		} finally {
			clusteringLock.readLock().unlock();
		}
	}

	public PrintWriter getLogWriter() throws SQLException {
		clusteringLock.readLock().lock();
		try {
			return currDataSource.getLogWriter();
		} finally {
			clusteringLock.readLock().unlock();
		}
	}

	public void setLogWriter(PrintWriter out) throws SQLException {
		clusteringLock.readLock().lock();
		try {
			currDataSource.setLogWriter(out);
		} finally {
			clusteringLock.readLock().unlock();
		}
	}

	public void setLoginTimeout(int seconds) throws SQLException {
		clusteringLock.readLock().lock();
		try {
			currDataSource.setLoginTimeout(seconds);
		} finally {
			clusteringLock.readLock().unlock();
		}
	}

	public int getLoginTimeout() throws SQLException {
		clusteringLock.readLock().lock();
		try {
			return currDataSource.getLoginTimeout();
		} finally {
			clusteringLock.readLock().unlock();
		}
	}

	public int getType() {
		clusteringLock.readLock().lock();
		try {
			return currDataSource.getType();
		} finally {
			clusteringLock.readLock().unlock();
		}
	}

	public String getDriverVendorName() {
		clusteringLock.readLock().lock();
		try {
			return currDataSource.getDriverVendorName();
		} finally {
			clusteringLock.readLock().unlock();
		}
		
	}

	/**
	 * Built once and cached; initialize reads the three addresses back by position when the
	 * factory recreates the pool from JNDI.
	 */
	public javax.naming.Reference getReference() throws NamingException {
		if (ref == null) {
			ref = new PropertyReference(this.getClass().getName(),
					"jeus.jdbc.connectionpool.ClusterDataSourceFactory", null);
			ref.add(0, new StringRefAddr("EXPORTNAME", exportName));
			ref.add(1, new StringRefAddr("BACKUPLIST", dataSourceList));
			ref.add(2, new StringRefAddr("PRECONN", Boolean.toString(isPreConn)));
		}
		return ref;
	}

	public String getExportName() {
		return exportName;
	}

	public String getDataSourceList() {
		return dataSourceList;
	}

	/**
	 * Under the write lock, points the pool back at entry 0 and stores its lookup result as is.
	 * Throws ConnectionPoolException if the pool is already on entry 0.
	 */
	public void failbackManually() throws ConnectionPoolException {

		clusteringLock.writeLock().lock();
		try {
			if (currIndex == 0)
				throw new ConnectionPoolException(ErrorMsgManager
						.getLocalizedString(JeusMessage_JDBC._39, exportName));
			currIndex = 0;
			currDataSource = getTargetDataSource(currIndex);
		} finally {
			clusteringLock.writeLock().unlock();
		}
	}

}
