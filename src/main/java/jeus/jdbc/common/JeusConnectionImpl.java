/*
 * Wraps a physical JDBC connection handed out by a pooled connection. Most calls first pass a
 * guard that checks this handle's closed flag, the pooled connection's transaction status and the
 * thread's interrupt flag, and are then forwarded to the physical connection. Each new statement
 * can be wrapped for SQL tracing and then gets the handle's query timeout and fetch size. Inside a
 * transaction, that timeout is cut down to the time the transaction has left. The handle keeps its
 * leak-tracking resource told whether pending local work should be rolled back automatically, and
 * on close it hands itself back to the pooled connection.
 */
package jeus.jdbc.common;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

import jeus.jdbc.connectionpool.JDBCResource;
import jeus.jdbc.stmt.CallableStatementWrapper;
import jeus.jdbc.stmt.PreparedStatementWrapper;
import jeus.jdbc.stmt.StatementWrapper;
import jeus.transaction.ThreadContexts;
import jeus.transaction.TxHelper;
import jeus.util.ErrorMsgManager;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JDBC;
import jeus.util.properties.JeusJDBCProperties;
import jeus.util.properties.JeusManagerProperties;
import jeus.util.trace.ManagedResource;

public class JeusConnectionImpl implements JeusConnection {
	protected static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jdbc");

	/**
	 * Pooled connection that owns actualConn. It receives this handle's close, trace and
	 * transaction-status calls and supplies the wrapper and trace settings.
	 */
	protected final AbstractJeusPooledConnection jeusPooledConn;
	/**
	 * Physical connection that every forwarded call ends up on.
	 */
	protected final Connection actualConn;

	/**
	 * Query timeout in seconds for new statements. Zero means none is configured here; the second
	 * constructor fills it from milliseconds.
	 */
	private int queryTimeout = 0;
	/**
	 * Fetch size for new statements, set through setDefaultRowPrefetch. Any value of 0 or below,
	 * including the initial -1, leaves the driver default.
	 */
	private int fetchSize = -1;

	/**
	 * Per-handle resource created with the pool's leak action. It carries the flag saying whether
	 * pending local work should be rolled back automatically.
	 */
	private final JDBCResource managedResource;

	/**
	 * When true, statements are wrapped with this handle as their connection before they are
	 * returned.
	 */
	protected boolean shouldUseStatementWrapper;

	/**
	 * Set by close and never cleared, so a closed handle cannot be reopened. checkStatus rejects
	 * calls on it only when CHECK_CONNECTION_CLOSED is on.
	 */
	private boolean isClosed;
	/**
	 * Trace stored through setConnectionTrace. When it is non-null, close asks the pooled
	 * connection to drop its trace entry for this handle.
	 */
	private Throwable trace;

	private boolean useSetAutoCommitTrace;

	/**
	 * The wrapper and autocommit-trace settings are copied from the pooled connection once, so
	 * later changes there do not reach an existing handle.
	 */
	public JeusConnectionImpl(Connection actualConn, AbstractJeusPooledConnection pcon) throws SQLException {
		this.actualConn = actualConn;
		this.managedResource = new JDBCResource(this, pcon.getActionOnConnectionLeak());
		this.jeusPooledConn = pcon;

		this.shouldUseStatementWrapper = pcon.shouldUseStatementWrapper();
		this.useSetAutoCommitTrace = pcon.shouldUseSetAutoCommitTrace();

		// A connection already in manual-commit mode may hold uncommitted local work, so it is
		// marked for automatic rollback. If the pooled connection is associated with a
		// transaction, the flag is left as it is.
		if (!actualConn.getAutoCommit() && !jeusPooledConn.isAssociatedWithTransaction()) {
			managedResource.setShouldRollbackAutomatically(true);
		}
	}

	/**
	 * The timeout arrives in milliseconds and is truncated to whole seconds. For example, 2500
	 * becomes 2, and anything under 1000 becomes 0, which setStmtInfo treats as no timeout.
	 */
	public JeusConnectionImpl(Connection delegated, AbstractJeusPooledConnection pcon, long queryTimeout)
			throws SQLException {
		this(delegated, pcon);
		this.queryTimeout = (int) (queryTimeout / 1000);
	}

	/**
	 * Affects only statements created after the call; statements that already exist keep their
	 * fetch size.
	 */
	public void setDefaultRowPrefetch(int rowPrefetch) {
		this.fetchSize = rowPrefetch;
	}

	/**
	 * Guard run before forwarding a call. Thread.interrupted also clears the interrupt flag, so an
	 * interrupted thread gets one SQLException and the flag is gone afterwards.
	 */
	protected void checkStatus(boolean checkTxStatus, boolean checkInterrupted) throws SQLException {
		if ((JeusJDBCProperties.CHECK_CONNECTION_CLOSED) && (isClosed)) {
			throw new SQLException("connection is already closed");
		}

		if (checkTxStatus) {
			checkAssociatedTxStatus();
		}

		if ((JeusManagerProperties.CHECK_INTERRUPTED_STATUS) && (checkInterrupted)) {
			if ((Thread.interrupted())) {
				throw new SQLException("the current thread is interrupted");
			}
		}
	}

	@Override
	public void checkAssociatedTxStatus() throws SQLException {
		jeusPooledConn.checkAssociatedTxStatus();
	}

	@Override
	public void setReadOnly(boolean readOnly) throws SQLException {
		checkStatus(true, true);
		actualConn.setReadOnly(readOnly);
	}

	@Override
	public boolean isReadOnly() throws SQLException {
		checkStatus(true, true);
		return actualConn.isReadOnly();
	}

	/**
	 * A second call returns at once. The flag is set before the pooled connection is told, so this
	 * handle stays closed even if closeConnectionHandle throws.
	 */
	@Override
	public void close() throws SQLException {

		if (isClosed) {
			return;
		}

		isClosed = true;
		if (trace != null) {
			jeusPooledConn.unsetConnectionTrace(this);
		}

		jeusPooledConn.closeConnectionHandle(this);
	}

	/**
	 * Reports only this handle's flag, not the state of the physical connection.
	 */
	@Override
	public boolean isClosed() throws SQLException {
		return isClosed;
	}

	/**
	 * Order matters: the configured timeout is set first, so the remaining-transaction step that
	 * follows can overwrite it with a shorter value.
	 */
	private void setStmtInfo(Statement st) throws SQLException {
		if (queryTimeout > 0) {
			st.setQueryTimeout(queryTimeout);
		}

		if (fetchSize > 0) {
			st.setFetchSize(fetchSize);
		}

		checkAndApplyRemainingTXTimeout(st);
	}

	/**
	 * Every statement factory below follows the same steps: guard, create on the physical
	 * connection, optionally wrap, then apply defaults. When wrapping is on, the defaults are
	 * applied to the wrapper.
	 */
	@Override
	public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability)
			throws SQLException {
		checkStatus(true, true);
		Statement stmt = actualConn.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
		if (shouldUseStatementWrapper) {
			stmt = new StatementWrapper(this, stmt, jeusPooledConn.shouldUseSQLTrace());
		}
		setStmtInfo(stmt);
		return stmt;
	}

	@Override
	public Statement createStatement() throws SQLException {
		checkStatus(true, true);
		Statement stmt = actualConn.createStatement();
		if (shouldUseStatementWrapper) {
			stmt = new StatementWrapper(this, stmt, jeusPooledConn.shouldUseSQLTrace());
		}
		setStmtInfo(stmt);
		return stmt;
	}

	public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
		checkStatus(true, true);
		Statement stmt = actualConn.createStatement(resultSetType, resultSetConcurrency);
		if (shouldUseStatementWrapper) {
			stmt = new StatementWrapper(this, stmt, jeusPooledConn.shouldUseSQLTrace());
		}
		setStmtInfo(stmt);
		return stmt;
	}

	/**
	 * Prepared and callable wrappers also receive the SQL text, which plain statement wrappers do
	 * not get.
	 */
	public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
		checkStatus(true, true);
		PreparedStatement pstmt = actualConn.prepareStatement(sql, autoGeneratedKeys);
		if (shouldUseStatementWrapper) {
			pstmt = new PreparedStatementWrapper(this, pstmt, sql, jeusPooledConn.shouldUseSQLTrace());
		}
		setStmtInfo(pstmt);
		return pstmt;
	}

	public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException {
		checkStatus(true, true);
		PreparedStatement pstmt = actualConn.prepareStatement(sql, columnNames);
		if (shouldUseStatementWrapper) {
			pstmt = new PreparedStatementWrapper(this, pstmt, sql, jeusPooledConn.shouldUseSQLTrace());
		}
		setStmtInfo(pstmt);
		return pstmt;
	}

	@Override
	public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency,
			int resultSetHoldability) throws SQLException {
		checkStatus(true, true);
		PreparedStatement pstmt = actualConn.prepareStatement(sql, resultSetType, resultSetConcurrency,
				resultSetHoldability);
		if (shouldUseStatementWrapper) {
			pstmt = new PreparedStatementWrapper(this, pstmt, sql, jeusPooledConn.shouldUseSQLTrace());
		}
		setStmtInfo(pstmt);
		return pstmt;
	}

	@Override
	public PreparedStatement prepareStatement(String sql) throws SQLException {
		checkStatus(true, true);
		PreparedStatement pstmt = actualConn.prepareStatement(sql);
		if (shouldUseStatementWrapper) {
			pstmt = new PreparedStatementWrapper(this, pstmt, sql, jeusPooledConn.shouldUseSQLTrace());
		}
		setStmtInfo(pstmt);
		return pstmt;
	}

	public PreparedStatement prepareStatement(String sql, int columnIndexes[]) throws SQLException {
		checkStatus(true, true);
		PreparedStatement pstmt = actualConn.prepareStatement(sql, columnIndexes);
		if (shouldUseStatementWrapper) {
			pstmt = new PreparedStatementWrapper(this, pstmt, sql, jeusPooledConn.shouldUseSQLTrace());
		}
		setStmtInfo(pstmt);
		return pstmt;
	}

	public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency)
			throws SQLException {
		checkStatus(true, true);
		PreparedStatement pstmt = actualConn.prepareStatement(sql, resultSetType, resultSetConcurrency);
		if (shouldUseStatementWrapper) {
			pstmt = new PreparedStatementWrapper(this, pstmt, sql, jeusPooledConn.shouldUseSQLTrace());
		}
		setStmtInfo(pstmt);
		return pstmt;
	}

	@Override
	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
		checkStatus(true, true);
		CallableStatement cstmt = actualConn.prepareCall(sql, resultSetType, resultSetConcurrency);
		if (shouldUseStatementWrapper) {
			cstmt = new CallableStatementWrapper(this, cstmt, sql, jeusPooledConn.shouldUseSQLTrace());
		}
		setStmtInfo(cstmt);
		return cstmt;
	}

	@Override
	public CallableStatement prepareCall(String sql) throws SQLException {
		checkStatus(true, true);
		CallableStatement cstmt = actualConn.prepareCall(sql);
		if (shouldUseStatementWrapper) {
			cstmt = new CallableStatementWrapper(this, cstmt, sql, jeusPooledConn.shouldUseSQLTrace());
		}
		setStmtInfo(cstmt);
		return cstmt;
	}

	@Override
	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency,
			int resultSetHoldability) throws SQLException {
		checkStatus(true, true);
		CallableStatement cstmt = actualConn.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
		if (shouldUseStatementWrapper) {
			cstmt = new CallableStatementWrapper(this, cstmt, sql, jeusPooledConn.shouldUseSQLTrace());
		}
		setStmtInfo(cstmt);
		return cstmt;
	}

	@Override
	public String nativeSQL(String sql) throws SQLException {
		checkStatus(true, true);
		return actualConn.nativeSQL(sql);
	}

	/**
	 * The rollback flag follows the new mode. Turning autocommit on clears it. Turning it off sets
	 * it only when no transaction is associated, matching the constructor; otherwise the flag
	 * keeps its old value.
	 */
	@Override
	public void setAutoCommit(boolean autoCommit) throws SQLException {
		checkStatus(true, true);
		actualConn.setAutoCommit(autoCommit);

		// Thread.dumpStack writes the caller's stack to standard error, not to the trace logger.
		if (useSetAutoCommitTrace) {
			JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jdbc.connection-trace");
			if (logger.isLoggable(JeusMessage_JDBC._383_LEVEL)) {
				logger.log(JeusMessage_JDBC._383_LEVEL, JeusMessage_JDBC._383, autoCommit);
				Thread.dumpStack();
			}
		}

		if (autoCommit) {
			managedResource.setShouldRollbackAutomatically(false);
		} else if (!jeusPooledConn.isAssociatedWithTransaction()) {
			managedResource.setShouldRollbackAutomatically(true);
		}
	}

	@Override
	public boolean getAutoCommit() throws SQLException {
		checkStatus(true, true);
		return actualConn.getAutoCommit();
	}

	/**
	 * The interrupt check is skipped, so a commit still runs on an interrupted thread and the
	 * thread's interrupt flag is not cleared.
	 */
	@Override
	public void commit() throws SQLException {
		checkStatus(true, false);
		actualConn.commit();
	}

	/**
	 * Both rollbacks skip the transaction-status and interrupt checks, leaving only the closed
	 * check. This lets a rollback run even when the transaction status check would fail.
	 */
	@Override
	public void rollback(Savepoint savepoint) throws SQLException {
		checkStatus(false, false);
		actualConn.rollback(savepoint);
	}

	@Override
	public void rollback() throws SQLException {
		checkStatus(false, false);
		actualConn.rollback();
	}

	@Override
	public DatabaseMetaData getMetaData() throws SQLException {
		checkStatus(true, true);
		return actualConn.getMetaData();
	}

	@Override
	public void setCatalog(String catalog) throws SQLException {
		checkStatus(true, true);
		actualConn.setCatalog(catalog);
	}

	@Override
	public String getCatalog() throws SQLException {
		checkStatus(true, true);
		return actualConn.getCatalog();
	}

	@Override
	public void setTransactionIsolation(int transactionIsolation) throws SQLException {
		checkStatus(true, true);
		actualConn.setTransactionIsolation(transactionIsolation);
	}

	@Override
	public int getTransactionIsolation() throws SQLException {
		checkStatus(true, true);
		return actualConn.getTransactionIsolation();
	}

	@Override
	public SQLWarning getWarnings() throws SQLException {
		checkStatus(true, true);
		return actualConn.getWarnings();
	}

	@Override
	public void clearWarnings() throws SQLException {
		checkStatus(true, true);
		actualConn.clearWarnings();
	}

	@Override
	public Map getTypeMap() throws SQLException {
		checkStatus(true, true);
		return actualConn.getTypeMap();
	}

	@Override
	public void setTypeMap(Map typeMap) throws SQLException {
		checkStatus(true, true);
		actualConn.setTypeMap(typeMap);
	}

	@Override
	public void setHoldability(int holdability) throws SQLException {
		checkStatus(true, true);
		actualConn.setHoldability(holdability);
	}

	@Override
	public int getHoldability() throws SQLException {
		checkStatus(true, true);
		return actualConn.getHoldability();
	}

	@Override
	public Savepoint setSavepoint() throws SQLException {
		checkStatus(true, true);
		return actualConn.setSavepoint();
	}

	@Override
	public Savepoint setSavepoint(String name) throws SQLException {
		checkStatus(true, true);
		return actualConn.setSavepoint(name);
	}

	@Override
	public void releaseSavepoint(Savepoint savepoint) throws SQLException {
		checkStatus(true, true);
		actualConn.releaseSavepoint(savepoint);
	}

	/**
	 * Calls made on the returned connection bypass the guard, statement wrapping and statement
	 * defaults.
	 */
	@Override
	public Connection getActualHandle() {
		return actualConn;
	}

	@Override
	public ManagedResource getManagedResource() {
		return managedResource;
	}

	public String getConnectionId() {
		return jeusPooledConn.getConnectionId();
	}

	@Override
	public String toString() {
		return "JeusConnection@" + Integer.toHexString(hashCode()) + "[PHY_ID=" + (jeusPooledConn.getConnectionId())
				+ ",actual=" + (actualConn) + "]";
	}

	/**
	 * Only stores the trace; close uses a non-null value to decide whether to unregister this
	 * handle.
	 */
	public void setConnectionTrace(Throwable trace) {
		this.trace = trace;
	}

	public Throwable getConnectionTrace() {
		return trace;
	}

	public String getPoolExportName() {
		return jeusPooledConn.getPoolExportName();
	}

	/**
	 * Stored on the pooled connection, not on this handle.
	 */
	public void setSQLStatement(String sql, long startingTime) {
		jeusPooledConn.setSQLStatement(sql, startingTime);
	}

	public AbstractJeusPooledConnection getPhysicalConnection() {
		return jeusPooledConn;
	}

	public void setUseForValidationOnly(boolean validationOnly) {
		jeusPooledConn.setUseForValidationOnly(validationOnly);
	}

	public String getThreadNameInUse() {
		return jeusPooledConn.getThreadNameInUse();
	}

	/**
	 * Runs only when the pooled connection has an associated transaction id and
	 * APPLY_REMAINING_TRANSACTION_TIMEOUT is on. A remaining time of -1 is logged and thrown. The
	 * statement has already been created by then, but it never reaches the caller.
	 */
	protected void checkAndApplyRemainingTXTimeout(Statement st) throws SQLException {
		if (jeusPooledConn.getAssociatedTxId() == null) {
			return;
		}

		if (!JeusJDBCProperties.APPLY_REMAINING_TRANSACTION_TIMEOUT) {
			return;
		}

		long remainingTimeoutInMilliSeconds = TxHelper.getTransactionRemainingTimeout();
		if (remainingTimeoutInMilliSeconds == -1) {
			SQLException ex = new SQLException(
					ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._355, ThreadContexts.getAssociatedTransactionID()));
			if (logger.isLoggable(JeusMessage_JDBC._355_LEVEL)) {
				logger.log(JeusMessage_JDBC._355_LEVEL, "", ex);
			}
			throw ex;
		}

		// Truncation: 1500 ms gives 1 second, and 800 ms gives 0.
		int remainingTimeoutInSeconds = (int) (remainingTimeoutInMilliSeconds / 1000);

		// The remaining transaction time only ever shortens the configured query timeout. With
		// queryTimeout 0 (none configured) the remaining transaction time is applied, so a statement
		// inside a transaction never runs past the transaction deadline.
		if (queryTimeout <= 0 || remainingTimeoutInSeconds < queryTimeout) {
			// Example: with queryTimeout 30 and 12 seconds left, the timeout becomes 12; with 45
			// seconds left, it stays 30.
			if (remainingTimeoutInSeconds > 0) {
				st.setQueryTimeout(remainingTimeoutInSeconds);
				if (logger.isLoggable(JeusMessage_JDBC._390_LEVEL)) {
					logger.log(JeusMessage_JDBC._390_LEVEL, JeusMessage_JDBC._390, remainingTimeoutInSeconds);
				}
			} else if (remainingTimeoutInSeconds == 0) {
				st.setQueryTimeout(1);
				if (logger.isLoggable(JeusMessage_JDBC._391_LEVEL)) {
					logger.log(JeusMessage_JDBC._391_LEVEL, JeusMessage_JDBC._391);
				}
			}
		}
	}

	/**
	 * isValid and abort are forwarded without the guard, so they also work on a closed handle.
	 */
	@Override
	public boolean isValid(int timeout) throws SQLException {
		return actualConn.isValid(timeout);
	}

	@Override
	public void abort(Executor executor) throws SQLException {
		actualConn.abort(executor);
	}

	@Override
	public Clob createClob() throws SQLException {
		checkStatus(true, true);
		return actualConn.createClob();
	}

	@Override
	public Blob createBlob() throws SQLException {
		checkStatus(true, true);
		return actualConn.createBlob();
	}

	@Override
	public NClob createNClob() throws SQLException {
		checkStatus(true, true);
		return actualConn.createNClob();
	}

	@Override
	public SQLXML createSQLXML() throws SQLException {
		checkStatus(true, true);
		return actualConn.createSQLXML();
	}

	/**
	 * Neither setClientInfo overload runs the guard. The method may throw only
	 * SQLClientInfoException, while checkStatus throws plain SQLException.
	 */
	@Override
	public void setClientInfo(Properties properties) throws SQLClientInfoException {
		actualConn.setClientInfo(properties);
	}

	@Override
	public void setClientInfo(String name, String value) throws SQLClientInfoException {
		actualConn.setClientInfo(name, value);
	}

	@Override
	public Properties getClientInfo() throws SQLException {
		checkStatus(true, true);
		return actualConn.getClientInfo();
	}

	@Override
	public String getClientInfo(String name) throws SQLException {
		checkStatus(true, true);
		return actualConn.getClientInfo(name);
	}

	@Override
	public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
		checkStatus(true, true);
		return actualConn.createArrayOf(typeName, elements);
	}

	@Override
	public Struct createStruct(String typeName, Object[] elements) throws SQLException {
		checkStatus(true, true);
		return actualConn.createStruct(typeName, elements);
	}

	@Override
	public void setSchema(String name) throws SQLException {
		checkStatus(true, true);
		actualConn.setSchema(name);
	}

	@Override
	public String getSchema() throws SQLException {
		checkStatus(true, true);
		return actualConn.getSchema();
	}

	@Override
	public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {
		checkStatus(true, true);
		actualConn.setNetworkTimeout(executor, milliseconds);
	}

	@Override
	public int getNetworkTimeout() throws SQLException {
		checkStatus(true, true);
		return actualConn.getNetworkTimeout();
	}

	/**
	 * Unwrapping is answered by the physical connection, so the result reflects the driver's
	 * classes, not this wrapper's.
	 */
	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException {
		checkStatus(true, true);
		return actualConn.unwrap(iface);
	}

	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		checkStatus(true, true);
		return actualConn.isWrapperFor(iface);
	}
}
