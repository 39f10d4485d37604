/*
 * Wraps a driver PooledConnection and lends out JeusConnection handles, all built over one shared
 * physical handle that subclasses obtain through getActualHandle. A reference count tracks open
 * handles. When the count falls to zero and no pending transaction holds the connection
 * (closable), closeActualHandle either resets auto-commit and keeps the handle, or closes it, and
 * then returns this object to the pool through connectionClosed. Construction registers an info
 * record with the pool statistics and close() removes it. An optional scheduled trigger can kill
 * the database session of a connection that stays in use too long.
 */
package jeus.jdbc.common;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;
import javax.sql.StatementEventListener;
import javax.sql.XAConnection;
import javax.transaction.xa.XAResource;

import jeus.jdbc.connectionpool.ConnectionPoolImpl;
import jeus.jdbc.connectionpool.JeusSQLException;
import jeus.jdbc.helper.ConnectionPoolDBAHelper;
import jeus.jdbc.info.DynamicPoolStatsAndInfo;
import jeus.jdbc.info.JDBCPooledConnectionInfo;
import jeus.jdbc.queue.ConnectionMatchingInfo;
import jeus.transaction.GTID;
import jeus.transaction.TMCommonService;
import jeus.transaction.resources.XAResourceWrapper;
import jeus.util.ScheduleTask;
import jeus.util.ScheduledExecutor;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JDBC;

public abstract class AbstractJeusPooledConnection implements JeusPooledConnection {
	protected final ConnectionPoolImpl connectionPool;
	protected final PooledConnection actualPooledConn;
	protected Connection connectionHandle;
	protected volatile boolean isShared;
	protected boolean isRawConnection;

	private volatile int referenceCount = 0;
	private volatile boolean closable = true;
	private boolean reuseConnectionHandle;
	private volatile boolean shouldForciblyClosed;
	private volatile boolean closed;

	// information
	private final JDBCPooledConnectionInfo info;
	protected XAResourceWrapper xaResourceWrapper;

    protected final long stmtQueryTimeout;


    private long startToUseTime;
    private long lastValidatedTime;
    protected static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jdbc");
	private final DynamicPoolStatsAndInfo stats;
	private volatile ConnectionEventListener connectionEventListener;
	private volatile boolean useForValidationOnly;
	private volatile boolean isAssociatedWithTx;
	private volatile GTID associatedTxId;
    private String dbSessionId;
    private volatile SessionKillTrigger sessionKillTrigger;
    private volatile String connName;

    private boolean initialAutoCommit;

	private final ConnectionMatchingInfo connectionMatchingInfo;

	/**
	 * Registers this connection's info record with the statistics object, where it stays until
	 * close() removes it; when the pool is configured to keep handles open, the physical handle is
	 * reused instead of closed on release.
	 */
	AbstractJeusPooledConnection(PooledConnection c, String id,
			ConnectionPoolImpl cp, DynamicPoolStatsAndInfo info, boolean isDisposable,
			ConnectionMatchingInfo connectionMatchingInfo) throws SQLException {
		connectionPool = cp;
		actualPooledConn = c;
		// Read once here, so every handle created later gets the statement query timeout the pool
		// had at construction.
		stmtQueryTimeout = cp.getConnectionPoolInfo().getStmtQueryTimeout();
		this.info = new JDBCPooledConnectionInfo(this, id, false, 0, System.currentTimeMillis(), -1,
				isDisposable, shouldUseSQLTrace());
		this.stats = info;
		this.stats.addPooledConnectionInfo(this.info);

		if (cp.getConnectionPoolInfo().isKeepConnectionHandleOpen())
			setReuseConnectionHandle(true);
		
		this.connectionMatchingInfo = connectionMatchingInfo;
	}

	public Connection getConnection() throws SQLException {
		return getJeusConnection();
	}

	/**
	 * Opens the driver connection on first use and caches it for all later handles; the
	 * auto-commit value seen then is saved so closeActualHandle can restore it on a reused handle.
	 */
	public Connection getActualHandle() throws SQLException {
		if( connectionHandle == null ) {
			connectionHandle = actualPooledConn.getConnection();
			initialAutoCommit = connectionHandle.getAutoCommit();
			if( initialAutoCommit == false && logger.isLoggable(JeusMessage_JDBC._382_LEVEL) ) {
				logger.log(JeusMessage_JDBC._382_LEVEL, JeusMessage_JDBC._382, new Object[]{getDataSourceId()});
			}
		}
		return connectionHandle;
	}


	/**
	 * Called as each JeusConnection handle closes. With two handles open the count goes 2 to 1 and
	 * nothing is released; the second close brings it to 0 and, if no transaction holds the
	 * connection, the physical handle is released.
	 */
	public void closeConnectionHandle( JeusConnection con ) throws SQLException {
    	connectionPool.removeConnectionResource(this, con);
		if( decrementReferenceAndGet() <= 0 && closable ) {
			closeActualHandle();
		}
	}

	/**
	 * Releases the physical handle even while handles are still counted, but fails while a
	 * transaction keeps the connection unclosable; a count of zero means it was already released,
	 * so it only logs.
	 */
	public void closeConnectionHandleForcibly() throws SQLException {
		if( closable ) {
			if( getReferenceCount() > 0 ) {
				closeActualHandle();
			} else {
				logger.log(JeusMessage_JDBC._366_LEVEL, JeusMessage_JDBC._366, this);
			}
		} else {
			throw new SQLException("Connection is not closable; associated transaction is not completed : " + associatedTxId);
		}
	}

	/**
	 * Closes the driver handle with no reference reset, statistics or pool notification, even when
	 * handle reuse is on.
	 */
	public void closeActualHandleDirectly() throws SQLException {
		if( connectionHandle != null ) {
			connectionHandle.close();
			connectionHandle = null;
		}
	}

	/**
	 * Lifts the transaction hold; if handles are still open, the last closeConnectionHandle
	 * performs the release instead.
	 */
	public void closeConnectionHandleAfterTxCompletion() throws SQLException {
		if( logger.isLoggable(JeusMessage_JDBC._348_LEVEL)) {
			logger.log(JeusMessage_JDBC._348_LEVEL, JeusMessage_JDBC._348, toString());
		}
		setClosable( true );
		if( getReferenceCount() <= 0 ) {
			closeActualHandle();
		}
	}

	/**
	 * Zeroes the count first so a forced and a normal release end in the same state, and records
	 * use time before the closed check. On a driver error, a pooled (non-raw) connection is
	 * reported to the pool as failed and the error is rethrown as an SQLException; the finally
	 * block drops a non-reused handle so the next getActualHandle opens a fresh one.
	 */
	protected void closeActualHandle() throws SQLException {
		assert connectionHandle != null;
		setReferenceCount(0);
		stats.addToUseTimeStat(this.startToUseTime);	
		if( isClosed() ) return ;

		try {
			if( reuseConnectionHandle ) {
				if( initialAutoCommit != connectionHandle.getAutoCommit() ) {
					connectionHandle.setAutoCommit(initialAutoCommit);
				}
			} else {
				connectionHandle.close();
			}
		} catch (Throwable e) {
			if( isRawConnection == false )
				connectionPool.connectionErrorOccurred(this);
			if( e instanceof SQLException) {
				throw (SQLException) e;
			} else {
				throw new JeusSQLException(e);
			}
		} finally {
            if( reuseConnectionHandle == false )
                connectionHandle = null;
		}
        // Check again after calling connection.close()
        if( isClosed() ) return ;
        // Raw connections stay with their caller and are not handed back to the pool.
        if( isRawConnection ) return ;
        isShared = false;        
		connectionPool.connectionClosed(this) ;
	}

	public void commitConnectionHandle() throws SQLException {
		if( connectionHandle != null )
			connectionHandle.commit();
	}

	public void rollbackConnectionHandle() throws SQLException {
		if( connectionHandle != null )
			connectionHandle.rollback();
	}
 
	public void setShared(boolean shared) {
 		this.isShared = shared;
	}
	
	public boolean isShared() {
		return isShared;
	}
 
	/**
	 * The closed flag makes repeated calls do nothing; the finally block removes the statistics
	 * entry and the XA wrapper even if the driver close throws.
	 */
	public void close() throws SQLException {
		if( isClosed() == false ) {
			setClosed(true);
			try {
				actualPooledConn.close();
			} finally {
				xaResourceWrapper = null;
				stats.removePooledConnectionInfo(info);
			}
		}
	}


	/**
	 * Only the most recently added listener is remembered, which is the one the no-argument
	 * removeConnectionEventListener unregisters.
	 */
	public void addConnectionEventListener(ConnectionEventListener listener) {
		actualPooledConn.addConnectionEventListener(listener);
		connectionEventListener = listener;
	}
	
	public void removeConnectionEventListener(ConnectionEventListener listener) {
		actualPooledConn.removeConnectionEventListener(listener);
		connectionEventListener = null;
	}
	
	public void addStatementEventListener(StatementEventListener listener) {
		actualPooledConn.addStatementEventListener(listener);
	}

	public void removeStatementEventListener(StatementEventListener listener) {
		actualPooledConn.removeStatementEventListener(listener);
	}

	public void removeConnectionEventListener() {
		if (connectionEventListener != null)
			removeConnectionEventListener(connectionEventListener);
	}

	/**
	 * Only works when the wrapped PooledConnection is an XAConnection; otherwise the cast throws
	 * ClassCastException.
	 */
	public XAResource getXAResource() throws SQLException {
		return ((XAConnection) actualPooledConn).getXAResource();
	}

	public XAResourceWrapper getXaResourceWrapper() {
		return xaResourceWrapper;
	}

	public void setXaResourceWrapper(XAResourceWrapper xaResourceWrapper) {
		this.xaResourceWrapper = xaResourceWrapper;
	}


	public boolean isDisposable() {
		return info.isDisposable();
	}

	public void changeToActive() {
		info.compareAndSetIsActive(true);
	}

	public boolean isActive() {
		return info.isActive();
	}

	/**
	 * Returns whether the state actually changed from active to idle;
	 * destroyPhysicalConnectionForcibly relies on this so a connection that is already idle is not
	 * destroyed.
	 */
	public boolean changeToIdle() {
		return info.compareAndSetIsActive(false);
	}

	public void setLastValidTime( long lastValidatedTime ) {
		this.lastValidatedTime = lastValidatedTime;
	}
	
	public long getLastValidTime() {
		return lastValidatedTime;
	}
	
	public void incUseCount() {
		info.incUseCount();
	}
	
	public int getUseCount() {
		return info.getUseCount();
	}

	public long getStateChangedTime() {
		return info.getStateChangedTime();
	}

	public void setStateChangedTime( long t ) {
		info.setStateChangedTime( t );
	}
	
	public void setConnectionId( String id) {
		info.setConnectionId( id );
	}
	
	public String getConnectionId() {
		return info.getConnectionId();
	}

	public int getGeneration() {
		return info.getGeneration();
	}
	
	public void setGeneration( int g ) {
		info.setGeneration( g ) ;
	}

	/**
	 * The start time is taken only when the count goes from 0 to 1, so the use time recorded on
	 * release spans from the first handle to the last.
	 */
	protected void incrementReferenceCount() {
        if( referenceCount == 0 ) {
            startToUseTime = System.currentTimeMillis();
        }
		referenceCount ++;
	}

	protected int decrementReferenceAndGet() {
		return --referenceCount;
	}
	
	protected void setReferenceCount( int count ) {
		referenceCount = count;
	}
	
	protected int getReferenceCount() {
		return referenceCount;
	}
	
	public void setClosable( boolean b ) {
		this.closable = b;
	}

	protected boolean isReuseConnectionHandle() {
		return reuseConnectionHandle;
	}

	protected void setReuseConnectionHandle(
			boolean reuseConnectionHandle) {
		this.reuseConnectionHandle = reuseConnectionHandle;
	}
	
	public boolean isRawConnection() {
		return isRawConnection;
	}
	
	public void setRawConnection( boolean b ) {
		isRawConnection = b;
	}
	
	public boolean shouldForciblyClosed() {
		return shouldForciblyClosed;
	}
	
	public void setShouldForciblyClosed( boolean b ) {
		shouldForciblyClosed = b;
	}

	public boolean isClosed() {
		return closed;
	}

	private void setClosed(boolean closed) {
		this.closed = closed;
	}
	
	public void setConnectionTrace( JeusConnectionImpl jeusConn ) {
		info.setConnectionTrace(jeusConn);
	}
	
	public void unsetConnectionTrace( JeusConnectionImpl jeusConn ) {
		info.unsetConnectionTrace(jeusConn);
	}
	
	public void clearAllConnectionTraces() {
		info.clearAllConnectionTraces();
	}
	
	/**
	 * The description is built on first call and cached, so it reflects the connection id and
	 * disposable flag as they were then.
	 */
	public String toString() {
		String name = this.connName;
		if( name == null ) {
			name = "JeusPooledConnection[ID=" + info.getConnectionId() + (info.isDisposable()? ",disposable" : "") +
				",actual=" + actualPooledConn + "]";
			this.connName = name;
		}
		return name;
	}

	public String getDataSourceId() {
		return connectionPool.getDataSourceId();
	}

	public String getPoolExportName() {
		return connectionPool.getConnectionPoolInfo().getJndiExportName();
	}

    public void setSQLStatement(String sql, long startingTime) {
    	info.setSQLStatement(sql, startingTime);
    }
    
    public boolean shouldUseStatementWrapper() {
    	return connectionPool.getConnectionPoolInfo().shouldUseStatementWrapper();
    }
    
    public boolean shouldUseSQLTrace() {
    	return connectionPool.getConnectionPoolInfo().isSqlTraceEnabled();
    }

	public boolean shouldUseSetAutoCommitTrace() {
		return connectionPool.getConnectionPoolInfo().isUseSetAutoCommitTrace();
	}

	public void setUseForValidationOnly(boolean b) {
		this.useForValidationOnly = b;
	}
	
	public boolean getUseForValidationOnly() {
		return useForValidationOnly;
	}
	
	public boolean isAssociatedWithTransaction() {
		return isAssociatedWithTx;
	}
	
	public void setAssociatedTransaction(boolean b, GTID assosiatedTxId) {
		this.isAssociatedWithTx = b;
		this.associatedTxId = assosiatedTxId;
	}
	
	/**
	 * Does nothing when no transaction id is set; otherwise fails if the transaction has ended or
	 * has passed its timeout.
	 */
	public void checkAssociatedTxStatus() throws SQLException {
		if( associatedTxId != null ) {
			if( TMCommonService.isTxAlive(associatedTxId) == false ) {
				throw new SQLException("the associated transaction is already completed: " + associatedTxId);
			} else if( TMCommonService.isTxTimeout(associatedTxId) ) {
				throw new SQLException("the associated transaction is already timed out: " + associatedTxId);
			}
		}
	}

	public GTID getAssociatedTxId() {
		return associatedTxId;
	}
	
	public int getActionOnConnectionLeak() {
		return connectionPool.getConnectionPoolInfo().getActionOnConnectionLeak();
	}
	
	public void setThreadNameInUse(String name) {
		this.info.setThreadNameInUse(name);
	}

    public void setDatabaseSessionId( String sid ) {
        this.dbSessionId = sid;
    }

    /**
     * Schedules at most one trigger, and only when a non-empty database session id is known and
     * the timeout is positive; otherwise the call has no effect.
     */
    public void scheduleSessionKillTrigger(long sessionKillTimeout) {
        if( sessionKillTrigger == null
            && dbSessionId != null && dbSessionId.equals("") == false
            && sessionKillTimeout > 0 ) {
            sessionKillTrigger = new SessionKillTrigger();
    		ScheduledExecutor.getInstance().schedule(
                sessionKillTrigger, 
                sessionKillTimeout);
        }
    }

    /**
     * Clearing the field lets a later scheduleSessionKillTrigger create a new trigger.
     */
    public void cancelSessionKillTrigger() {
        if( sessionKillTrigger != null ) {
            sessionKillTrigger.cancel();
            sessionKillTrigger = null;
        }
    }

    /**
     * Runs on the scheduler after the timeout; it acts only if the connection is still active,
     * marking it for forced close and then killing the session, and it logs failures rather than
     * throwing them.
     */
    private class SessionKillTrigger extends ScheduleTask {
     	public void run() {
			if( AbstractJeusPooledConnection.this.isActive() ) {
                AbstractJeusPooledConnection.this.setShouldForciblyClosed( true );
                try {
                	killAssociatedDatabaseSession();
                } catch( Throwable t ) {
                    logger.log( JeusMessage_JDBC._307_LEVEL, JeusMessage_JDBC._307, 
                    	AbstractJeusPooledConnection.this.getConnectionId(), t );
                }
			}
        }
    }
	
	public String getThreadNameInUse(){
		return info.getThreadNameInUse();
	}

	/**
	 * Kill failures are logged and destruction still goes ahead; the log entry is written only
	 * when the connection was active and is actually destroyed.
	 */
	public void destroyPhysicalConnectionForcibly() {
		if( changeToIdle() ) {
			try {
				killAssociatedDatabaseSession();
			} catch (Throwable t) {
				logger.log( JeusMessage_JDBC._307_LEVEL, JeusMessage_JDBC._307, getConnectionId(), t );
			}
			connectionPool.destroyConnectionDirectly(this);
            logger.log(JeusMessage_JDBC._374_LEVEL, JeusMessage_JDBC._374, getConnectionId());
		}
	}

	/**
	 * Acts only when a DBA data source is configured and a session id is known; the id is cleared
	 * even when no helper is available, so a second call does nothing.
	 */
	private void killAssociatedDatabaseSession() throws SQLException {
		if( connectionPool.getConnectionPoolInfo().isDbaDataSourceUsed()
			&& dbSessionId != null ) {
			ConnectionPoolDBAHelper dbaHelper = connectionPool.getDbaHelper();
			if( dbaHelper != null ) {
				dbaHelper.killDatabaseSession(dbSessionId);
			}
			dbSessionId = null;
		}
	}

    public ConnectionMatchingInfo getConnectionMatchingInfo() {
        return this.connectionMatchingInfo;
    }
}
