/*
 * Declares what a pooled physical connection offers the pool and its connection handles: its
 * active or idle lifecycle state, use counters and timestamps, issuing and closing handles, commit
 * and rollback on behalf of a handle, and trace registration. It also covers association with a
 * global transaction and kill triggers for the database session. Because it extends XAConnection,
 * each implementation also serves distributed transactions.
 */
package jeus.jdbc.common;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.XAConnection;

import jeus.jdbc.queue.ConnectionMatchingInfo;
import jeus.transaction.GTID;
import jeus.transaction.resources.XAResourceWrapper;

public interface JeusPooledConnection extends XAConnection {

	public static final int NEWLY_CREATED_CONNECTION = -1;

	public XAResourceWrapper getXaResourceWrapper();

	public void setXaResourceWrapper(XAResourceWrapper xaResourceWrapper);

	public void changeToActive();

	public boolean changeToIdle();

	public boolean isDisposable();

	public void setGeneration(int gen);

	public boolean isActive();

	public int getUseCount();

	public void incUseCount();

	public long getStateChangedTime();

	public void setStateChangedTime(long time);

	public void setConnectionId(String connectionId);

	public String getConnectionId();

	public int getGeneration();

	public void setShared(boolean isShared);

	public boolean isShared();

	public void setClosable(boolean stateInfo);

	/**
	 * JeusConnectionImpl.close calls this after marking the handle closed, passing the handle
	 * itself.
	 */
	public void closeConnectionHandle(JeusConnection conn) throws SQLException;

	public void closeConnectionHandleAfterTxCompletion() throws SQLException;

	public void closeActualHandleDirectly() throws SQLException;

	public void commitConnectionHandle() throws SQLException;

	public void rollbackConnectionHandle() throws SQLException;

	/**
	 * In JeusNonCachePooledConnection, every call returns a new handle and raises the reference
	 * count.
	 */
	public JeusConnectionImpl getJeusConnection() throws SQLException;

	public Connection getActualHandle() throws SQLException;

	public boolean isRawConnection();

	public void setRawConnection(boolean rawConnection);

	public boolean shouldForciblyClosed();

	public void setShouldForciblyClosed(boolean shouldClosed);

	public boolean isClosed();

	public void setConnectionTrace(JeusConnectionImpl conn);

	/**
	 * JeusConnectionImpl.close calls this only when the handle has a stored trace, and before
	 * closeConnectionHandle.
	 */
	public void unsetConnectionTrace(JeusConnectionImpl conn);

	public void clearAllConnectionTraces();

	public void setLastValidTime(long time);

	public long getLastValidTime();

	public void removeConnectionEventListener();

	public boolean getUseForValidationOnly();

	public void setUseForValidationOnly(boolean useForValidation);

	public void setAssociatedTransaction(boolean yn, GTID tid);

	public void setThreadNameInUse(String threadName);

	/**
	 * Sets the database session ID.
	 * 
	 * @param databaseSessionId Session ID of the current database connection
	 */
	public void setDatabaseSessionId(String databaseSessionId);

	/**
	 * Registers a session kill trigger for the current database session.
	 * 
	 * @param delay delay before the trigger is fired
	 */
	public void scheduleSessionKillTrigger(long delay);

	/**
	 * Cancels the session kill trigger for the current database session if it is registered.
	 */
	public void cancelSessionKillTrigger();

	ConnectionMatchingInfo getConnectionMatchingInfo();

}
