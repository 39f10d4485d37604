package jeus.connector.pool;

import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;

import javax.resource.ResourceException;
import javax.resource.spi.ConnectionEventListener;
import javax.resource.spi.ConnectionRequestInfo;
import javax.resource.spi.LocalTransaction;
import javax.resource.spi.ManagedConnection;
import javax.resource.spi.ManagedConnectionMetaData;
import javax.security.auth.Subject;
import javax.transaction.RollbackException;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;
import javax.transaction.xa.XAResource;

import jeus.transaction.GTID;
import jeus.transaction.JeusLocalTransaction;
import jeus.transaction.TMCommonService;
import jeus.transaction.TransactionImpl;
import jeus.transaction.TxHelper;
import jeus.transaction.resources.XAResourceWrapper;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JCA0;
import jeus.util.message.JeusMessage_JCA1;

/**
 * The class <code>PhysicalConnection</code> represents a connection which is managed by the
 * connector.
 * 
 * <p>
 * Any resource adaptor which wishes to use Jeus Connector Pooling, has to implement
 * this class.
 * 
 * @see PhysicalConnectionPool
 */

public abstract class PhysicalConnection implements ManagedConnection, JeusLocalTransaction {
  /**
   * Base for pooled managed connections; a reference count lets several components share one
   * handle before it is returned to the pool.
   */
  private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.connector.pool");

  /**
   * Marker value used by callers for a connection that has not been handed out yet.
   */
  public static final int NEWLY_CREATED_CONNECTION = -1;

  private static TransactionManager txManager;

  static {
    txManager = TxHelper.getTransactionManager();
  }

  protected PhysicalConnectionPool phyConnectionPool;

  protected PhysicalConnectionInfo phyConnInfo;

  private final AtomicInteger referenceCount = new AtomicInteger(0);

  protected final AtomicBoolean isShared = new AtomicBoolean(false);

  private boolean handleClosable = true;

  private boolean reuseConnectionHandle;

  private boolean isDisposable;

  private volatile boolean shouldForciblyClosed;

  private volatile boolean closed;

  private boolean isRawConnection;

  private XAResourceWrapper xaResourceWrapper;

  private long startToUseTime;

  private boolean useForValidationOnly;

  private boolean isAssociatedWithTx;

  private GTID associatedTxId;

  private long lastValidTime;

  public PhysicalConnection() {
  }

  public PhysicalConnection(PhysicalConnectionPool pool, boolean isDisposable) {
    this.phyConnectionPool = pool;
    this.isDisposable = isDisposable;
  }
  /**
   * Sets the pooled connection info.
   * @param phyConnInfo physical connection info
   * @see PhysicalConnectionInfo
   */
  protected void setPooledConnectionInfo(PhysicalConnectionInfo phyConnInfo) {
    this.phyConnInfo = phyConnInfo;
  }

  /**
   * Returns the <code>Object</code> instance through which the application accesses underlying
   * physical connection.
   * 
   * This method should simply call the method <tt>getConnection(subject, connectionRequestInfo)</tt>
   * of the underlying physical connection.
   * @return <code>Object</code> instance.
   * @throws SQLException
   *           if a database access error occurs.
   * @throws ResourceException
   *           if a resource adaptor-specific error occurs.
   */
  public abstract Object getHandle() throws SQLException, ResourceException;

  /**
   * Returns the <code>Object</code> instance which is associated with the specified {@code connectionRequestInfo}
   * and {@code subject}.
   * <p>
   * The implementation of this method is vendor-specific.
   * @return <code>Object</code> instance.
   * @see #getHandle()
   * @throws ResourceException
   * 		if a resource adaptor-specific error occurs.
   */
  public abstract Object getConnection(Subject subject, ConnectionRequestInfo connectionRequestInfo) throws ResourceException;

  /**
   * Closes the associated connection handle. If the connection handle reference count is still positive
   * after decrementing, none of the underlying resources are released. This is for connections, which are
   * shared between components.
   * 
   * @throws SQLException
   *           if a database access error occurs.
   * @throws ResourceException
   *           if a resource adaptor-specific error occurs.
   */
  public void closeConnectionHandle() throws SQLException, ResourceException {
    // The handle is released only when the last sharer closes it, and only if no open transaction
    // has marked it unclosable.
    if (decrementReferenceCountAndGet() <= 0) {
      if (handleClosable) {
        innerCloseConnectionHandle();
      }
    }
  }

  /**
   * @see PhysicalConnection#closeConnectionHandle()
   * @throws SQLException
   *           if a database access error occurs.
   * @throws ResourceException
   * 	       if a resource adaptor-specific error occurs.
   */
  public void closeConnectionHandleAfterTxCompletion() throws SQLException, ResourceException {
    // Makes the handle closable again once the transaction ends; it closes now only if no
    // component still holds a reference.
    logger.log(JeusMessage_JCA1._1986_LEVEL, JeusMessage_JCA1._1986, this);
    setHandleClosable(true);
    if (referenceCount.get() <= 0) {
      innerCloseConnectionHandle();
    }
  }

  /**
   * Resets the count to 0 before recording use time, so a count driven negative by extra closes
   * cannot carry over.
   */
  private void innerCloseConnectionHandle() throws SQLException, ResourceException {
    assert (getConnection(null, null) != null);
    referenceCount.set(0);
    phyConnectionPool.getConnectionPoolStatistics().addToUseTimeStat(startToUseTime);

    // A connection already closed is left out of the pool, avoiding a second return.
    if (isClosed()) {
      logger.log(JeusMessage_JCA1._1503_LEVEL, JeusMessage_JCA1._1503, this);
      return;
    }

    if (!reuseConnectionHandle) {
      try {
        closeActualHandle();
      } catch (Throwable th) {
        // Raw connections are not reported to the pool, because the pool does not track them as
        // pooled entries.
        if (!isRawConnection) {
          phyConnectionPool.connectionErrorOccurred(this);
        }

        // Rethrows the original checked type so callers see the driver's SQLException; any other
        // throwable is wrapped.
        if (th instanceof SQLException) {
          throw (SQLException)th;
        } else if (th instanceof ResourceException) {
          throw (ResourceException)th;
        } else {
          throw new ResourceException(th);
        }
      } finally {
        // the handle reference is reset even if closing failed
        setActualHandle(null);
      }
    }

    // A raw connection stops here, after its handle is closed, and is never handed back to the
    // pool.
    if (isRawConnection) {
      return;
    }

    // Sharing is cleared before the return, so the next borrower gets an unshared connection.
    isShared.set(false);

    phyConnectionPool.connectionClosed(this);
  }

  /**
   * Closes the handle from the physical connection.
   * 
   * This method should call the method <tt>close()</tt> of the connection object.
   * @see java.sql.Connection
   * @throws SQLException
   *           if a database access error occurs.
   * @throws ResourceException
   *           if a resource adaptor-specific error occurs.
   */
  protected void closeActualHandle() throws SQLException, ResourceException {
  }

  /**
   * Forcibly closes the associated connection handle.
   * 
   * @throws SQLException
   *           if a database access error occurs or the handle is not closable.
   * @throws ResourceException
   *           if a resource adaptor-specific error occurs.
   */
  public void closeConnectionHandleForcibly() throws SQLException, ResourceException {
    // Fails when an unfinished transaction holds the handle; with no references, it only logs.
    if (handleClosable) {
      if (referenceCount.get() > 0) {
        closeActualHandle();
      } else {
        logger.log(JeusMessage_JCA0._1507_LEVEL, JeusMessage_JCA0._1507, this);
      }
    } else {
      throw new SQLException(
          "Connection is not closable; associated transaction is not completed : " + associatedTxId);
    }
  }

  /**
   * Sets the connection reference.
   * 
   * @param handle
   */
  protected abstract void setActualHandle(Object handle);

  /**
   * Removes the physical connection information from the connection pool.
   */
  public void destroy() {
    phyConnectionPool.removePhysicalConnectionInfo(phyConnInfo);
  }

  /**
   * Destroys the physical connection forcibly.
   */
  protected abstract void destroyPhysicalConnectionForcibly();

  /**
   * Adds the specified listener to the list of the listeners.
   * 
   * @param listener
   */
  public abstract void addConnectionEventListener(ConnectionEventListener listener);

  /**
   * Removes the specified listener from the list of the listeners.
   * 
   * @param listener
   */
  public abstract void removeConnectionEventListener(ConnectionEventListener listener);

  /**
   * Increments reference count to this physical connection. The start time of use
   * is recorded when the count was zero.
   */
  protected void incrementReferenceCount() {
    // The start time is taken only on the first reference, so use time covers the whole shared
    // period.
    if (referenceCount.get() == 0) {
      startToUseTime = System.currentTimeMillis();
    }
    referenceCount.incrementAndGet();
  }

  /**
   * Decrements reference count to this physical connection and returns
   * the new value.
   */
  protected int decrementReferenceCountAndGet() {
    return referenceCount.decrementAndGet();
  }

  /** Returns internal reference count. */
  protected int getReferenceCount() {
    return referenceCount.get();
  }

  /**
   * Sets whether the connection handle may be closed by
   * {@link #closeConnectionHandle()}.
   * 
   * @param closable
   */
  public void setHandleClosable(boolean closable) {
    handleClosable = closable;
  }

  protected boolean isReuseConnectionHandle() {
    return reuseConnectionHandle;
  }

  protected void setReuseConnectionHandle(boolean reuseConnectionHandle) {
    this.reuseConnectionHandle = reuseConnectionHandle;
  }

  public void setShared(boolean shared) {
    isShared.set(shared);
  }

  public boolean isShared() {
    return isShared.get();
  }

  public boolean isDisposable() {
    return isDisposable;
  }

  public void setRawConnection(boolean isRawConnection) {
    this.isRawConnection = isRawConnection;
  }

  public boolean isRawConnection() {
    return isRawConnection;
  }

  public void changeToActive() {
    phyConnInfo.compareAndSetIsActive(true);
  }

  public boolean changeToIdle() {
    return phyConnInfo.compareAndSetIsActive(false);
  }

  public abstract Object getActualPhysicalConnection();

  /**
   * Checks whether this connection is closed or not.
   * 
   * @return
   */
  public boolean isClosed() {
    return closed;
  }

  /**
   * Sets whether this connection is closed or not.
   * 
   * @param closed
   *          whether this connection is closed or not
   */
  public void setClosed(boolean closed) {
    this.closed = closed;
  }

  public XAResourceWrapper getXAResourceWrapper() {
    return xaResourceWrapper;
  }

  /**
   * Sets xa resource wrapper.
   * @param rsc xa resource wrapper to set
   */
  public void setXAResourceWrapper(XAResourceWrapper rsc) {
    xaResourceWrapper = rsc;
  }

  /**
   * Returns underlying {@code XAResource} to be enlisted by {@code
   * TransactionImpl}.
   * 
   * @see javax.resource.spi.ManagedConnection#getXAResource()
   * @return XAResource to be enlisted
   * @throws ResourceException if a resource adaptor-specific error occurs.
   */
  public abstract XAResource getXAResource() throws ResourceException;

  /**
   * Enlists underlying {@code XAResource} to the specified {@code Transaction}
   * by calling its {@code enlistResource} method.
   * @param tx transaction
   * @throws ResourceException
   *             if a resource adaptor-specific error occurs.
   * @throws SystemException
   *             if an unexpected error is encountered.
   * @throws RollbackException
   *             if {@code Transaction} is in marked rollback.
   * @see javax.resource.spi.ManagedConnection#getXAResource()
   * @see javax.transaction.Transaction#enlistResource(XAResource)
   */
  public void enlistXAResource(Transaction tx) throws ResourceException,
      SystemException, RollbackException {
    XAResourceWrapper xaRsc = (XAResourceWrapper) getXAResource();
    tx.enlistResource(xaRsc);
    setXAResourceWrapper(xaRsc);

    if (logger.isLoggable(Level.FINER)) {
      logger.log(Level.FINER, JeusMessage_JCA0._1501, new String[]{this.toString(), tx.toString()});
    }
  }

  /**
   * Returns {@code null}.
   * 
   * @return {@code null}
   * @see javax.resource.spi.ManagedConnection#getLocalTransaction()
   */
  public LocalTransaction getLocalTransaction() throws ResourceException {
    return null;
  }

  /**
   * Returns {@code null}.
   * 
   * @return {@code null}
   * @see javax.resource.spi.ManagedConnection#getMetaData()
   */
  public ManagedConnectionMetaData getMetaData() throws ResourceException {
    return null;
  }

  /**
   * This default implementation does nothing.
   * 
   * @param out
   *          printWriter to log written
   * @throws ResourceException
   *             if a resource adaptor-specific error occurs.
   */
  public void setLogWriter(PrintWriter out) throws ResourceException {
    // default implementation does nothing
  }

  /**
   * Returns always {@code null}.
   * 
   * @return {@code null}
   * @throws ResourceException
   *             if a resource adaptor-specific error occurs.
   */
  public PrintWriter getLogWriter() throws ResourceException {
    return null;
  }

  /**
   * Sets connection trace to physical connection info.
   * @param handle connections handle to set connection trace
   * @see PhysicalConnectionInfo#setConnectionTrace(WrappedConnectionHandle)
   */
  public void setConnectionTrace(WrappedConnectionHandle handle) {
    phyConnInfo.setConnectionTrace(handle);
  }

  /**
   * Unsets connection trace from physical connection info.
   * @param handle connections handle to set connection trace
   * @see PhysicalConnectionInfo#unsetConnectionTrace(WrappedConnectionHandle)
   */
  public void unsetConnectionTrace(WrappedConnectionHandle handle) {
    phyConnInfo.unsetConnectionTrace(handle);
  }

  /**
   * Returns always {@code null}.
   * 
   * @return {@code null}
   */
  public Subject getSubject() {
    return null;
  }

  /**
   * Returns always {@code null}.
   * 
   * @return {@code null}
   */
  public ConnectionRequestInfo getConnectionRequestInfo() {
    return null;
  }

  /**
   * Returns the use count kept in the physical connection info.
   * 
   * @return use count.
   */
  public int getMaxUseCount() {
    return phyConnInfo.getUseCount();
  }

  /**
   * Increases use count variable.
   */
  public void incrementUseCount() {
    phyConnInfo.incrementUseCount();
  }

  /**
   * Returns use count variable.
   * 
   * @return use count variable.
   */
  public int getUseCount() {
    return phyConnInfo.getUseCount();
  }

  /**
   * Returns generation variable.
   * 
   * @return generation variable.
   */
  public int getGeneration() {
    return phyConnInfo.getGeneration();
  }

  /**
   * Sets generation variable.
   * @param generation generation to set
   */
  public void setGeneration(int generation) {
    phyConnInfo.setGeneration(generation);
  }

  /**
   * Returns connection ID.
   * 
   * @return connection ID
   */
  public String getConnectionId() {
    return phyConnInfo.getConnectionId();
  }

  /**
   * Sets {@code shouldForciblyClosed} variable with {@code b}.
   * 
   * @param b
   *          indicating whether to force close
   */
  public void setShouldForciblyClosed(boolean b) {
    this.shouldForciblyClosed = b;
  }

  /**
   * Identicates whether to forcibly close, or should be destroyed immediately.
   * 
   * @return {@code true} if forcible closing required, or {@code false}
   */
  public boolean shouldForciblyClosed() {
    return this.shouldForciblyClosed;
  }

  /**
   * Releases all underlying connection-related resources.
   */
  public void cleanup() {
    if (xaResourceWrapper != null && xaResourceWrapper.inTx()) {
      try {
        /*
         * delists the XAResource from the current transaction:
         * TMFAIL if this connection is closed, otherwise TMSUCCESS
         */
        Transaction tx = txManager.getTransaction();
        if (tx != null) {
          // Delists with failure when the connection is already closed, so the transaction will not
          // commit its work.
          int txCode = (isClosed()) ? XAResource.TMFAIL : XAResource.TMSUCCESS;
          tx.delistResource(xaResourceWrapper, txCode);
        }
      } catch (Throwable th) {
        // failed to delist resource
        logger.log(JeusMessage_JCA1._1504_LEVEL, JeusMessage_JCA1._1504, this, th);
      }

      // The wrapper is dropped even if delisting failed, so the next use starts without a stale
      // enlistment.
      setXAResourceWrapper(null);
    }

    // Clears the transaction binding, the owning thread and the traces, so the pooled entry
    // carries no state from the previous user.
    setAssociatedWithTransaction(false, null);
    setThreadNameInUse(null);
    phyConnInfo.clearAllConnectionTraces();
  }

  public void associateConnection(Object connection)
    throws ResourceException {
    // nothing to do
  }

  public String getPoolExportName() {
    return phyConnectionPool.getPoolInfo().getConnectionPoolId();
  }

  public PhysicalConnectionPool getPhysicalConnectionPool() {
    return phyConnectionPool;
  }

  /**
   * Enlists a local transaction with the specified {@code Transaction}.
   * @param tx transaction
   * @throws ResourceException
   *             if a resource adaptor-specific error occurs.
   * @throws SQLException
   *             if a database access error occurs.
   */
  public abstract void enlistLocalTransaction(TransactionImpl tx) throws SQLException, ResourceException;

  /**
   * Sets {@code useForValidationOnly} variable with {@code b}.
   */
  public void setUseForValidationOnly(boolean b) {
    this.useForValidationOnly = b;
  }

  public boolean isUsedForValidationOnly() {
    return this.useForValidationOnly;
  }

  public boolean isAssociatedWithTransaction() {
    return isAssociatedWithTx;
  }

  public void setAssociatedWithTransaction(boolean b, GTID associatedTxId) {
    this.isAssociatedWithTx = b;
    this.associatedTxId = associatedTxId;
  }

  /**
   * Does nothing when no transaction is bound; otherwise it fails if that transaction has ended or
   * timed out.
   */
  public void checkAssociatedTxStatus() throws ResourceException {
    if (this.associatedTxId == null) {
      return;
    }

    if (!TMCommonService.isTxAlive(this.associatedTxId)) {
      throw new ResourceException(
          "the associated transaction is already completed: " + this.associatedTxId);
    }

    if (TMCommonService.isTxTimeout(this.associatedTxId)) {
      throw new ResourceException(
          "the associated transaction is already timed out: " + this.associatedTxId);
    }
  }

  public void setThreadNameInUse(String threadNameInUse) {
    phyConnInfo.setThreadNameInUse(threadNameInUse);
  }

  public int getActionOnConnectionLeak() {
    return phyConnectionPool.getPoolInfo().getActionOnConnectionLeak();
  }

  public long getLastValidTime() {
    return lastValidTime;
  }

  public void setLastValidTime(long lastValidTime) {
    this.lastValidTime = lastValidTime;
  }

  public void setStateChangedTime(long stateChangedTime) {
    phyConnInfo.setStateChangedTime(stateChangedTime);
  }
}
