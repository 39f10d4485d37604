/*
 * Keeps a bounded pool of physical connections. Idle ones sit in a list guarded by one
 * ReentrantLock. Callers borrow through getPhysicalConnection and give connections back through
 * connectionClosed and putPhysicalConnectionBack, or discard them through connectionErrorOccurred.
 * When the pool is at its maximum, borrowers wait on the lock's condition, and each returned
 * connection signals one waiter. Inside a transaction the borrowed connection is stored in a
 * TransactionLocal so later shareable requests reuse it, and a Synchronization closes its handle
 * after completion. A generation number in the pool info retires old connections: refresh and
 * purge raise it, and a returned connection from an older generation is destroyed. initialize must
 * run before any borrow, because it sets the working flag that each request checks; a scheduled
 * task then moves the pool toward its minimum size.
 */
package jeus.connector.pool;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;

import javax.resource.ResourceException;
import javax.resource.spi.ConnectionRequestInfo;
import javax.security.auth.Subject;
import javax.transaction.Synchronization;
import javax.transaction.SystemException;
import javax.transaction.TransactionManager;

import jeus.jdbc.connectionpool.WaitTimeoutException;
import jeus.management.j2ee.statistics.BoundedRangeStatisticImpl;
import jeus.management.j2ee.statistics.CountStatisticImpl;
import jeus.management.j2ee.statistics.RangeStatisticImpl;
import jeus.management.j2ee.statistics.TimeStatisticImpl;
import jeus.transaction.TMCommonService;
import jeus.transaction.ThreadContexts;
import jeus.transaction.TransactionImpl;
import jeus.transaction.TransactionLocal;
import jeus.transaction.TxHelper;
import jeus.util.JeusRootClassLoader;
import jeus.util.LeftTime;
import jeus.util.ScheduleTask;
import jeus.util.ScheduledExecutor;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessageBundles;
import jeus.util.message.JeusMessage_JCA0;
import jeus.util.message.JeusMessage_JCA1;

public abstract class PhysicalConnectionPool {
    private static final JeusLogger logger = (JeusLogger) jeus.util.logging.JeusLogger.getLogger("jeus.connector.pool");
    /**
     * One static scheduler runs both the periodic resize task and the optional connection
     * validator for every pool.
     */
    protected static final ScheduledExecutor systemScheduler = ScheduledExecutor.getInstance();
    /**
     * Looked up once when the class loads; each borrow and enlistment asks it whether the calling
     * thread has a transaction.
     */
    private static final TransactionManager txManager = TxHelper.getTransactionManager();

    /**
     * The lock covers the idle list, creation of the minimum connection set and the size checks
     * that decide whether to create, wait or go disposable; poolCondition is tied to it.
     */
    private final ReentrantLock poolLock = new ReentrantLock();
    private final Condition poolCondition = poolLock.newCondition();

    private PhysicalConnectionFactory phyConnectionFactory;
    private ConnectionPoolInfo poolInfo;
    protected ConnectionPoolStatistics poolStats;
    /**
     * Set to true only at the very end of a successful initialize, or by enable; checkWorkingNow
     * rejects every borrow while it is false.
     */
    private final AtomicBoolean isWorking = new AtomicBoolean(false);
    /**
     * Volatile so the unlocked fast path in initializeMinPhysicalConnections sees a value set by
     * another thread; the value is checked again under the lock.
     */
    private volatile boolean initialized;
    /**
     * Read without the lock in putPhysicalConnectionBack, and by waiters right after they wake
     * from await, so it must be visible across threads.
     */
    private volatile boolean destroyed;

    /**
     * Holds info records that the forcible put-back and destroy methods search by connection id;
     * those methods iterate over an array copy, not the live list.
     */
    private final List<PhysicalConnectionInfo> phyConnInfoList = Collections.synchronizedList(new ArrayList<PhysicalConnectionInfo>());

    /**
     * LinkedList is not thread safe, so every access happens under poolLock. Returned connections
     * are appended at the tail and plain removal takes the head, which gives first-in first-out
     * reuse.
     */
    private final LinkedList<PhysicalConnection> idleConnectionList = new LinkedList<PhysicalConnection>();

    /**
     * Created only when local or JTA transactions are supported and left null otherwise, which is
     * why getAlreadySharedConnection checks those same flags before reading it.
     */
    private TransactionLocal<PhysicalConnection> sharedPhysicalConnection;

    protected final PoolPeriodTask poolPeriodTask = new PoolPeriodTask();
    /**
     * Guards resizePool with compareAndSet, so a call that overlaps a running resize returns at
     * once instead of queueing.
     */
    private final AtomicBoolean onResizing = new AtomicBoolean(false);

    /**
     * Read from a system property: "default", in any case, selects DefaultConnectionPoolResizer;
     * any other value is loaded as a class name; when the property is absent, no resizer is used.
     */
    private static final String resizerQFCN = System.getProperty("jeus.connectionpool.resizer");
    private ConnectionPoolResizer poolResizer;
    protected ScheduleTask periodicConnectionValidator;

    protected PhysicalConnectionPool() {
    }

    /**
     * Only stores its collaborators; nothing is created or scheduled until initialize is called.
     */
    protected PhysicalConnectionPool(ConnectionPoolInfo poolInfo, PhysicalConnectionFactory physicalConnectionFactory, ConnectionPoolStatistics poolStats) {
        this.poolInfo = poolInfo;
        this.phyConnectionFactory = physicalConnectionFactory;
        this.poolStats = poolStats;
    }

    /**
     * Must be set before initialize, since initialize schedules the validator only when this field
     * is non-null and the validation period is positive.
     */
    protected void setPeriodicConnectionValidator(ScheduleTask periodicConnectionValidator) {
        this.periodicConnectionValidator = periodicConnectionValidator;
    }

    /**
     * Order matters: the transaction-local holder is created, then the minimum connections, the
     * resizer and the schedules, and only then is the working flag raised. Any failure cancels
     * both tasks, leaves the pool not working, and rethrows as ConnectionPoolException.
     */
    public void initialize() throws ConnectionPoolException {
        assert poolInfo != null;

        try {
            if (poolInfo.isLocalTxSupported() || poolInfo.isJtaSupported()) {
                sharedPhysicalConnection = new TransactionLocal<PhysicalConnection>();
            }

            initializeMinPhysicalConnections();

            if (resizerQFCN != null) {
                try {
                    if (resizerQFCN.equalsIgnoreCase("default")) {
                        poolResizer = new DefaultConnectionPoolResizer(this);
                    } else {
                        Class cl = JeusRootClassLoader.loader.loadClass(resizerQFCN);

                        poolResizer = (ConnectionPoolResizer)cl.newInstance();
                        // A class loaded by name is built through its no-argument constructor and
                        // so has no pool reference; a subclass of the default resizer gets this
                        // pool attached afterwards.
                        if (poolResizer instanceof DefaultConnectionPoolResizer) {
                            ((DefaultConnectionPoolResizer)poolResizer).setConnectionQueue(this);
                        }
                    }
                    poolResizer.initialize(poolInfo.getConnectionPoolId());
                } catch (Exception e) {
                    // A resizer that fails to load or initialize is only logged; initialization
                    // goes on without it.
                    logger.log(JeusMessage_JCA0._1004_LEVEL, JeusMessage_JCA0._1004, e.getMessage());
                }
            }

            // A period of zero or less turns periodic resizing off; otherwise the first run comes
            // one full period after initialize.
            long resizingPeriod = poolInfo.getPoolPeriod();
            if (resizingPeriod > 0) {
                systemScheduler.scheduleWithFixedDelay(poolPeriodTask, resizingPeriod, resizingPeriod);
            }

            long connValidationPeriod = poolInfo.getConnectionValidationPeriod();
            if (this.periodicConnectionValidator != null && connValidationPeriod > 0) {
                systemScheduler.scheduleWithFixedDelay(periodicConnectionValidator, connValidationPeriod, connValidationPeriod);
            }

            isWorking.set(true);
        } catch (Throwable th) {
            // Cancelling is done even when the task was never scheduled, so a failure at any step
            // leaves no periodic work behind.
            this.poolPeriodTask.cancel();

            if (this.periodicConnectionValidator != null) {
                this.periodicConnectionValidator.cancel();
            }

            if (th instanceof ConnectionPoolException) {
                throw (ConnectionPoolException) th;
            } else {
                throw new ConnectionPoolException(JeusMessageBundles.getMessage(JeusMessage_JCA0._1001, poolInfo.getConnectionPoolId()), th);
            }
        }
    }

    /**
     * Double-checked creation: the volatile flag lets callers skip the lock once set, and the
     * second check under the lock ensures only one thread builds the minimum set. The flag takes
     * the subclass's return value, so a false result lets a later call try again.
     */
    public void initializeMinPhysicalConnections() throws SQLException, ResourceException, InterruptedException {
        if (initialized)
            return;

        poolLock.lockInterruptibly();
        try {
            if (!initialized) {
                initialized = createMinPhysicalConnectionsInternally(null, null);
            }
        } finally {
            poolLock.unlock();
        }
    }

    protected abstract boolean createMinPhysicalConnectionsInternally(Subject subject, ConnectionRequestInfo cxRequestInfo) throws SQLException, ResourceException;

    /**
     * Validates every idle connection without holding the lock during the check. Each round takes
     * one connection from the head under the lock, validates it unlocked, then returns it to the
     * tail, so with N idle and no other traffic each connection is visited about once. A
     * connection that fails validation is destroyed.
     */
    public void validateIdlePhysicalConnections()
            throws SQLException, ResourceException, InterruptedException {
        checkWorkingNow();

        PhysicalConnection phyConn;

        // The idle count is read once from the statistics; if borrowers empty the list sooner, the
        // removal below fails and the loop stops early.
        int loop = getNumberOfIdleConnections();
        for (int i = 0; i < loop; i++) {
            poolLock.lockInterruptibly();
            phyConn = null;
            try {
                try {
                    // Matching is skipped so the head is taken; on an empty list removeFirst
                    // throws, the exception is swallowed, and the null result ends the loop.
                    phyConn = removeConnectionFromNonemptyList(null, null, true);
                } catch (Exception e) {
                }

                if (phyConn == null)
                    break;
            } finally {
                poolLock.unlock();
            }

            try {
                validateIdlePhysicalConnection(phyConn);
            } catch (Exception e) {
                logger.log(Level.FINE, JeusMessage_JCA0._1506, phyConn, e);
                connectionErrorOccurred(phyConn);
                continue;
            }

            // If the idle list has meanwhile reached the maximum size, putPhysicalConnectionBack
            // destroys this connection instead of keeping it.
            putPhysicalConnectionBack(phyConn);
        }
        logger.log(Level.FINEST, "Periodic connection validation is finished : " + poolInfo.getConnectionPoolId());
    }

    protected abstract void validateIdlePhysicalConnection(PhysicalConnection phyConn) throws SQLException, ResourceException;

    /**
     * A shareable request inside a transaction first reuses the connection already tied to that
     * transaction. Otherwise getDisposableOnly creates a connection outside the pool count, or the
     * wait path takes or creates a pooled one; it is then prepared and enlisted in any local
     * transaction. On failure the connection is destroyed, SQL, resource and runtime exceptions
     * are rethrown unchanged, and anything else is wrapped.
     */
    public final PhysicalConnection getPhysicalConnection(Subject subject, ConnectionRequestInfo cxRequestInfo, boolean shareable, boolean returnNullIfEmpty, boolean getDisposableOnly) throws SQLException, ResourceException {
        checkWorkingNow();
        checkTransactionTimeout();
        
        try {
            if (txManager.getTransaction() != null) { // for correct pool use scenario
                // enlistLocalTxResourceToTxManager always marks the connection shared for the
                // transaction, so a non-shareable request is refused while a transaction is
                // active.
                if (poolInfo.isLocalTxSupported() &&!shareable) {
                    throw new ResourceException(JeusMessageBundles.getMessage(JeusMessage_JCA0._1508));
                }
            }
        } catch (SystemException e) {
            throw new ResourceException(e);
        }
        
        PhysicalConnection phyConn = null;
        long startTime = 0;

        if (!getDisposableOnly) {
            startTime = System.currentTimeMillis(); // this check is needed for avoiding System.currentTimeMillis() call 
        }
        // The waiting-thread count rises before any lock wait and falls in the finally block, so
        // it stays balanced even when the borrow fails.
        poolStats.incrementWaitingThreadCount();
        try {
            if (shareable)
                phyConn = getAlreadySharedConnection();

            if (phyConn == null) {
                if (getDisposableOnly) {
                    phyConn = createPhysicalConnection(subject, cxRequestInfo, true);
                } else {
                    phyConn = waitAndGetPhysicalConnection(subject, cxRequestInfo, returnNullIfEmpty);
                }

                if (phyConn != null) {
                    phyConn = preparePhysicalConnectionAndHandle(phyConn, shareable, false);
                    // Does nothing unless a transaction is active and the pool supports local
                    // transactions.
                    enlistLocalTxResourceToTxManager(phyConn);
                }
            }
            return phyConn;
        } catch (Throwable th) {
            // A connection obtained before the failure is destroyed through the error path rather
            // than put back in the idle list.
            if (phyConn != null)// do not validate
                connectionErrorOccurred(phyConn);

            if (th instanceof SQLException) {
                throw (SQLException) th;
            } else if (th instanceof ResourceException) {
                throw (ResourceException) th;
            } else if (th instanceof RuntimeException) {
                throw (RuntimeException) th;
            } else {
                throw new ResourceException(th);
            }
        } finally {
            if (!getDisposableOnly) {
                // startTime stays 0 for disposable-only requests, so skipping them here keeps a
                // time since the epoch out of the wait statistic.
                poolStats.addToWaitTimeStat(System.currentTimeMillis() - startTime);
            }
            poolStats.decrementWaitingThreadCount();
        }
    }

    /**
     * Takes the head idle connection without waiting, creating, matching or touching the waiting
     * statistics; it returns null when interrupted, when the list is empty or when removal fails.
     */
    protected PhysicalConnection getPhysicalConnectionDirectly() {
        try {
            poolLock.lockInterruptibly();
        } catch (InterruptedException e) {
            return null;
        }

        try {
            if (!idleConnectionList.isEmpty()) {
                return removeConnectionFromNonemptyList(null, null, true);
            }
        } catch (Exception e) {
            return null;
        } finally {
            poolLock.unlock();
        }
        return null;
    }

    /**
     * Picks one of three outcomes under the lock. With an empty list and room below the maximum,
     * it creates up to one step of connections and takes one. At the maximum with waiting enabled,
     * it waits on the condition. Otherwise it marks the request disposable and creates that
     * connection after the lock is released.
     */
    private PhysicalConnection waitAndGetPhysicalConnection(Subject subject, ConnectionRequestInfo cxRequestInfo, boolean returnNullIfEmpty) throws Exception {
        PhysicalConnection phyConn = null;
        boolean isDisposable = false;
        boolean waiting = poolInfo.shouldWaitForConnection();
        long originalWaitTime = poolInfo.getWaitTimeoutInMillis();
        LeftTime waitLeftTime = new LeftTime(originalWaitTime);
        boolean lockHeld;

        // When waiting is on and time remains, even getting the lock is bounded by the wait
        // timeout, so time spent on lock contention counts against it; failing to get the lock
        // raises the subclass's timeout exception.
        if (!returnNullIfEmpty && waiting && waitLeftTime.leftTime() > 0) {
            lockHeld = poolLock.tryLock(waitLeftTime.leftTime(), TimeUnit.MILLISECONDS);

            if (!lockHeld) {
                throwWaitTimeoutException(); // throws a wait timeout exception
            }
        } else {
            poolLock.lockInterruptibly();
            lockHeld = true;
        }

        try {
            // Covers the case where the minimum set was not created at initialize: it is tried
            // again here with the caller's subject, and the flag is set either way.
            if (!initialized) {
                createMinPhysicalConnectionsInternally(subject, cxRequestInfo);
                initialized = true;
            }

            if (idleConnectionList.isEmpty() && !returnNullIfEmpty) {
                int currentSize = poolStats.getCurrentPoolSize();
                int maxSize = poolInfo.getMaxPoolSize();

                if (currentSize < maxSize) {
                    // The step is cut down to the room left: at current 8, max 10 and step 5, 8 +
                    // 5 > 10 gives 2 new connections; at current 3 the full 5 are made. Each goes
                    // to the idle list and one is taken below.
                    int margin = (currentSize + poolInfo.getPoolSizeStep() > maxSize) ? (maxSize - currentSize) : poolInfo.getPoolSizeStep();

                    for (int i = 0; i < margin; i++)
                        putPhysicalConnectionBack(createPhysicalConnection(subject, cxRequestInfo, false));
                } else {
                    // if current size == max size, wait for returned connection
                    long  remainingWaitTime = originalWaitTime == 0 ? 0 : waitLeftTime.check();
                    if (waiting && remainingWaitTime >= 0) {
                        do {
                            poolCondition.await(remainingWaitTime, TimeUnit.MILLISECONDS);

                            // destroy wakes all waiters after clearing the list, so a woken thread
                            // must fail here rather than look for a connection.
                            if (destroyed) {
                                logger.log(JeusMessage_JCA0._1005_LEVEL, JeusMessageBundles.getMessage(JeusMessage_JCA0._1005, poolInfo.getConnectionPoolId()));
                                throw new ResourceException(JeusMessageBundles.getMessage(JeusMessage_JCA0._1005, poolInfo.getConnectionPoolId()));
                            }

                            if (!idleConnectionList.isEmpty()) {
                                break;
                            } else {
                                remainingWaitTime = waitLeftTime.check();
                            }
                        } while (originalWaitTime == 0 || remainingWaitTime > 0);

                        // The loop ended because the time ran out and the list is still empty.
                        if (idleConnectionList.isEmpty())  {
                            return throwWaitTimeoutException(); // throws a wait timeout exception
                        }
                    } else  {
                        // The disposable connection is made after the lock is released, so the
                        // factory call never blocks other borrowers.
                        isDisposable = true;
                    }
                }
            } else if (idleConnectionList.isEmpty() && returnNullIfEmpty) {
                return null;
            }

            if (!isDisposable)
                phyConn = removeConnectionFromNonemptyList(subject, cxRequestInfo, false);
        } finally {
            if (lockHeld) {
                poolLock.unlock();
            }
        }

        if (isDisposable)
            phyConn = createPhysicalConnection(subject, cxRequestInfo, true);

        return phyConn;
    }

    /**
     * Enlists the XA resource and ties the connection to the transaction's id. A shareable
     * connection is also stored as the transaction's shared connection and its handle made
     * non-closable, so closing the handle inside the transaction does not free it; the registered
     * Synchronization closes the handle after completion.
     */
    protected void enlistJTAResourceToTransactionManager(PhysicalConnection phyConn, boolean shareable) throws Exception {
        TransactionImpl tx = (TransactionImpl) txManager.getTransaction();

        if (tx != null && poolInfo.isJtaSupported()) {
            phyConn.enlistXAResource(tx);
            phyConn.setAssociatedWithTransaction(true, tx.getGTID());

            if (shareable) {
                tx.registerSynchronization(new SharedConnectionSynchronization(phyConn));
                sharedPhysicalConnection.set(phyConn);

                phyConn.setShared(true);
                phyConn.setHandleClosable(false);
            } else {
                phyConn.setShared(false);
            }
        }
    }

    /**
     * Unlike the JTA path, a local-transaction enlistment always makes the connection shared,
     * whatever the caller asked for.
     */
    protected void enlistLocalTxResourceToTxManager(PhysicalConnection phyConn) throws Exception {
        TransactionImpl tx = (TransactionImpl) txManager.getTransaction();
        
        if (tx != null && poolInfo.isLocalTxSupported()) {
            phyConn.enlistLocalTransaction(tx);
            phyConn.setAssociatedWithTransaction(true, tx.getGTID());
            tx.registerSynchronization(new SharedConnectionSynchronization(phyConn));
            sharedPhysicalConnection.set(phyConn);

            phyConn.setShared(true);
            phyConn.setHandleClosable(false);
        }        
    }

    /**
     * Returns what the enlist methods stored in sharedPhysicalConnection, but only while the
     * thread has a transaction; otherwise null.
     */
    private PhysicalConnection getAlreadySharedConnection() throws SystemException, SQLException {
        PhysicalConnection phyConn = null;

        if (poolInfo.isLocalTxSupported() || poolInfo.isJtaSupported()) {
            TransactionImpl tx = (TransactionImpl) txManager.getTransaction();
            if (tx != null)
                phyConn = sharedPhysicalConnection.get();
        }
        return phyConn;
    }

    protected abstract PhysicalConnection preparePhysicalConnectionAndHandle(PhysicalConnection phyConn, boolean shareable, boolean isNewConnection) throws SQLException, ResourceException;

    protected abstract PhysicalConnection throwWaitTimeoutException() throws ConnectionWaitTimeoutException, WaitTimeoutException;

    /**
     * Each new connection is counted in the pool size at creation and then offered to the idle
     * list, which destroys it at once if the list is already at the maximum.
     */
    protected void createAndAddPhysicalConnections(int sizeToBeAdded, Subject subject, ConnectionRequestInfo cxRequestInfo) throws SQLException, ResourceException {
        for (int i = 0; i < sizeToBeAdded; i++) {
            putPhysicalConnectionBack(createPhysicalConnection(subject, cxRequestInfo, false));
        }
    }

    /**
     * The caller must hold poolLock, and when matching is skipped the list must be non-empty, or
     * removeFirst throws. With matching, the first idle connection accepted by
     * matchPhysicalConnection is removed. If none matches, a disposable connection is returned
     * when allowed, leaving the idle count unchanged, and a ResourceException is thrown otherwise.
     */
    private PhysicalConnection removeConnectionFromNonemptyList(Subject subject, ConnectionRequestInfo cxRequestInfo, boolean forciblySkipMatching) throws ResourceException, SQLException {
        PhysicalConnection phyConn = null;

        if (poolInfo.isMatchNeeded() && !forciblySkipMatching) {
            for (PhysicalConnection idlePhyConn : idleConnectionList) {
                phyConn = matchPhysicalConnection(idlePhyConn, subject, cxRequestInfo);
                if (phyConn != null)
                    break;
            }

            if (phyConn == null) {
                if (poolInfo.getAllowDisposableConnectionWhenMatchFailed())
                    return createPhysicalConnection(subject, cxRequestInfo, true);

                logger.log(JeusMessage_JCA0._1035_LEVEL, JeusMessage_JCA0._1035, poolInfo.getConnectionPoolId());
                throw new ResourceException(JeusMessageBundles.getMessage(JeusMessage_JCA0._1035, poolInfo.getConnectionPoolId()));
            }
            // Removal is by equality, so the match must return the idle element itself for it to
            // leave the list.
            idleConnectionList.remove(phyConn);
        } else {
            phyConn = idleConnectionList.removeFirst();
        }

        poolStats.decrementNumberOfIdleConnections();

        return phyConn;
    }

    /**
     * By default accepts the candidate as it is; a null return rejects that idle connection and
     * the scan moves on.
     */
    protected PhysicalConnection matchPhysicalConnection(PhysicalConnection idlePhyConn, Subject subject, ConnectionRequestInfo cxRequestInfo) throws ResourceException {
        return idlePhyConn;
    }

    /**
     * Destroys the connection instead of pooling it when the pool is destroyed, when the thread is
     * interrupted while waiting for the lock, or when the idle list already holds the maximum
     * number of connections. Otherwise it timestamps the connection, appends it at the tail,
     * counts it idle and signals one waiting borrower.
     */
    public void putPhysicalConnectionBack(PhysicalConnection phyConn) {
        if (destroyed) {
            destroyPhysicalConnection(phyConn);
            return;
        }

        try {
            poolLock.lockInterruptibly();
        } catch (InterruptedException e) {
            logger.log(JeusMessage_JCA0._1002_LEVEL, JeusMessage_JCA0._1002, poolInfo.getConnectionPoolId());
            destroyPhysicalConnection(phyConn);
            return;
        }

        try {
            if (idleConnectionList.size() >= poolInfo.getMaxPoolSize()) {
                destroyPhysicalConnection(phyConn);
                return;
            }

            phyConn.setStateChangedTime(System.currentTimeMillis());
            idleConnectionList.add(phyConn);
            poolStats.incrementNumberOfIdleConnections();

            // -1 marks a connection not yet tied to a generation; stamping it here lets
            // connectionClosed later spot it as outdated after a refresh or purge.
            if (phyConn.getGeneration() == -1) {
                phyConn.setGeneration(poolInfo.getGeneration());
            }

            poolCondition.signal();
        } finally {
            poolLock.unlock();
        }
    }

    /**
     * Creates a pooled replacement while the pool is below its maximum and a disposable one
     * otherwise; the pooled creation runs under the lock so two threads cannot both claim the last
     * free slot.
     */
    protected PhysicalConnection createPhysicalConnectionForFailOver(PhysicalConnection phyConn) throws SQLException, ResourceException, InterruptedException {
        poolLock.lockInterruptibly();
        try {
            if (poolStats.getCurrentPoolSize() < poolInfo.getMaxPoolSize()) {
                return createPhysicalConnection(phyConn.getSubject(), phyConn.getConnectionRequestInfo(), false);
            }
        } finally {
            poolLock.unlock();
        }

        return createPhysicalConnection(phyConn.getSubject(), phyConn.getConnectionRequestInfo(), true);
    }

    /**
     * The create count is raised first and its value becomes the new connection's id string; the
     * third creation, for example, passes "3". The size or disposable counter rises only after the
     * factory returns, so a failed creation still advances the create count.
     */
    public PhysicalConnection createPhysicalConnection(Subject subject, ConnectionRequestInfo cxRequestInfo, boolean isDisposable) throws SQLException, ResourceException {
        long creationCount = poolStats.incrementAndGetCreateCount();

        PhysicalConnection newPhyConn = phyConnectionFactory.createPhysicalConnection(this, subject, cxRequestInfo, isDisposable, Long.toString(creationCount));

        if (isDisposable)
            poolStats.incrementNumberOfDisposableConnections();
        else
            poolStats.incrementCurrentPoolSize();

        return newPhyConn;
    }

    public void destroyConnectionDirectly(PhysicalConnection phyConn) {
        destroyPhysicalConnection(phyConn);
    }

    /**
     * Marks the connection closed before destroying it, so a second call only logs and returns.
     * The close count and the pool size or disposable count are adjusted in finally, even when
     * destroy throws; the idle count is not touched here.
     */
    private void destroyPhysicalConnection(PhysicalConnection phyConn) {
        if (phyConn.isClosed()) {
            logger.log(JeusMessage_JCA1._1503_LEVEL, JeusMessage_JCA1._1503, phyConn);
            return;
        }

        phyConn.setClosed(true);

        try {
            phyConn.destroy();
        } catch (Throwable th) {
            logger.log(JeusMessage_JCA0._1504_LEVEL, JeusMessage_JCA0._1504, phyConn, th);
        } finally {
            poolStats.incrementCloseCount();

            if (phyConn.isDisposable()) {
                poolStats.decrementNumberOfDisposableConnections();
            } else {
                poolStats.decrementCurrentPoolSize();
            }
        }
    }

    /**
     * Runs when a borrowed connection's handle is closed. It decides whether the connection goes
     * back to the idle list, waits for its transaction to end, or is destroyed because it is
     * disposable, marked for forced close, used too often or from an old generation.
     */
    public void connectionClosed(PhysicalConnection phyConn) {
        if (phyConn.isClosed()) {
            logger.log(JeusMessage_JCA1._1503_LEVEL, JeusMessage_JCA1._1503, phyConn);
            return;
        }

        // A connection that does not accept the change to idle is logged and left alone, so it is
        // neither cleaned nor re-added.
        if (!phyConn.changeToIdle()) {
            logger.log(JeusMessage_JCA0._1009_LEVEL, JeusMessage_JCA0._1009, phyConn);
            return;
        }

        if (!phyConn.isRawConnection()) {
            // Raw connections skip cleanup here; the raw mark is cleared just before the
            // connection re-enters the pool below.
            phyConn.cleanup();
        }

        // put physical connection back to connection pool if it is not disposable and valid and enough to be re-used.
        if (phyConn.isDisposable() || phyConn.shouldForciblyClosed()){
            destroyPhysicalConnection(phyConn);
            return;
        }
        
        if (!phyConn.isRawConnection() && phyConn.isShared() && TxHelper.isTransactionActive()) {
            // this connection should be used after transaction completion only
            return;
        }
        
        // A borrow made only for validation does not count as a use; the flag is cleared for the
        // next borrow.
        if (phyConn.isUsedForValidationOnly()) {
            phyConn.setUseForValidationOnly(false);
        } else {
            phyConn.incrementUseCount();
        }

        int maxUseCount = poolInfo.getMaxUseCount();
        int phyConnGeneration = phyConn.getGeneration();
        // A limit of zero or less disables the check; with a limit of 100, the 100th return
        // destroys the connection. A connection not yet tied to a generation is spared this once.
        if (maxUseCount > 0 && phyConnGeneration != -1 && phyConn.getUseCount() >= maxUseCount) {
            destroyPhysicalConnection(phyConn);
            return;
        }

        if (phyConnGeneration == -1) {
            phyConn.setGeneration(poolInfo.getGeneration());
        } else if (phyConn.getGeneration() != poolInfo.getGeneration()) {
            destroyPhysicalConnection(phyConn);
            return;
        }

        phyConn.setRawConnection(false);
        putPhysicalConnectionBack(phyConn);
    }

    /**
     * Destroys a failed connection without ever returning it to the idle list, cleaning it first
     * unless it is raw.
     */
    public void connectionErrorOccurred(PhysicalConnection phyConn) {
        if (phyConn.isClosed()) {
            logger.log(JeusMessage_JCA1._1503_LEVEL, JeusMessage_JCA1._1503, phyConn);
            return;
        }

        if (!phyConn.isRawConnection()) {
            phyConn.cleanup();
        }
        destroyPhysicalConnection(phyConn);
    }

    /**
     * Applies only to pools that support transactions, and refuses the borrow when the thread's
     * current transaction has already timed out.
     */
    protected void checkTransactionTimeout() throws ResourceException, SQLException {
        if (!poolInfo.isLocalTxSupported() && !poolInfo.isJtaSupported()) {
            return;
        }

        if (!TMCommonService.isTxTimeout()) {
            return;
        }

        logger.log(JeusMessage_JCA0._1006_LEVEL, JeusMessage_JCA0._1006, new Object[]{ThreadContexts.getAssociatedTransactionID(), poolInfo.getConnectionPoolId()});
        throw new ResourceException(JeusMessageBundles.getMessage(JeusMessage_JCA0._1006, ThreadContexts.getAssociatedTransactionID(),poolInfo.getConnectionPoolId()));
    }
    
    /**
     * Refuses borrows before initialize has finished, after disable, and after destroy.
     */
    protected void checkWorkingNow() throws ResourceException, SQLException {
        if (!isWorking.get()) {
            logger.log(JeusMessage_JCA0._1010_LEVEL, JeusMessage_JCA0._1010, poolInfo.getConnectionPoolId());
            throw new ResourceException(JeusMessageBundles.getMessage(JeusMessage_JCA0._1010, poolInfo.getConnectionPoolId()));
        }
    }    

    public int getCurrentPoolSize() {
        return poolStats.getCurrentPoolSize();
    }

    public int getNumberOfIdleConnections() {
        return poolStats.getNumberOfIdleConnections();
    }

    public ConnectionPoolInfo getPoolInfo() {
        return poolInfo;
    }

    public void addPhysicalConnectionInfo(PhysicalConnectionInfo info) {
        this.phyConnInfoList.add(info);
    }

    public boolean removePhysicalConnectionInfo(PhysicalConnectionInfo info) {
        return this.phyConnInfoList.remove(info);
    }

    /**
     * Copies into an array so callers can loop without holding the synchronized list's lock while
     * other threads add or remove entries.
     */
    public PhysicalConnectionInfo[] getPhysicalConnectionInfoArray() {
        return phyConnInfoList.toArray(new PhysicalConnectionInfo[phyConnInfoList.size()]);
    }

    public List<PhysicalConnectionInfo> getPhysicalConnectionInfoList() {
        return phyConnInfoList;
    }

    /**
     * Tries the lock for up to three seconds so active and idle counts are read together, but
     * still reads them when the lock is not obtained or the wait is interrupted. Active is pool
     * size minus idle, for example 10 - 4 = 6.
     */
    public ConnectionPoolMonitoringInfo getPoolMonitoringInfo() {
        ConnectionPoolMonitoringInfo cpInfo = new ConnectionPoolMonitoringInfo();

        cpInfo.setMin(poolInfo.getMinPoolSize());
        cpInfo.setMax(poolInfo.getMaxPoolSize());
        cpInfo.setStep(poolInfo.getPoolSizeStep());

        boolean lockHeld = false;
        try {
            lockHeld = poolLock.tryLock(3000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
        } finally {
            int idleCount = poolStats.getNumberOfIdleConnections();
            cpInfo.setActive(poolStats.getCurrentPoolSize() - idleCount);
            cpInfo.setIdle(idleCount);

            if (lockHeld) {
                poolLock.unlock();
            }
        }

        cpInfo.setDisposable(poolStats.getNumberOfDisposableConnections());
        cpInfo.setResizingPeriod(poolInfo.getPoolPeriod());
        cpInfo.setName(poolInfo.getConnectionPoolId());
        cpInfo.setWaiting(poolInfo.shouldWaitForConnection());
        if (poolInfo.shouldWaitForConnection()) {
            cpInfo.setWaitingTime(poolInfo.getWaitTimeoutInMillis());
        }
        cpInfo.setWorking(isWorking.get());
        cpInfo.setInitialized(initialized);

        return cpInfo;
    }
    
    /**
     * For connector pools, resizePool never adds connections when the pool is below its minimum.
     */
    private boolean isConnectorPool() {
        return poolInfo.getPoolType() == ConnectionPoolType.CONNECTOR_TYPE;
    }    

    /**
     * Applies a new minimum and maximum, raises the generation so connections now in use are
     * destroyed when they come back, empties the idle list and builds a new minimum set. The early
     * check fails fast without locking; the check is repeated under the lock.
     */
    public void refreshPool(int min, int max) throws SQLException, ResourceException, InterruptedException {
        if (!this.initialized) {
            throw new ResourceException("uninitialized connection pool");
        }
        
        ConnectionPoolInfo info = this.getPoolInfo();
        poolLock.lockInterruptibly();
        List<PhysicalConnection> toBeClosed;
       
        try {
            if (!this.initialized) {
                throw new ResourceException("uninitialized connection pool");
            }
            
            toBeClosed = new ArrayList<PhysicalConnection>();
            
            info.setMinPoolSize(min);
            info.setMaxPoolSize(max);
            
            info.incrementGeneration();
            
            if (this.poolResizer != null)
                this.poolResizer.refresh();
           
            while(!this.idleConnectionList.isEmpty()) {
                PhysicalConnection pcon = removeConnectionFromNonemptyList(null, null, true); 
                toBeClosed.add(pcon);
            } 
            
            this.createMinPhysicalConnectionsInternally(null, null);
            // Wakes one borrower that may be waiting for the newly created connections.
            this.poolCondition.signal();           
        } finally {
            poolLock.unlock();
        }
        
        // Old connections are destroyed after the lock is released, so slow closes do not hold up
        // borrowers.
        Iterator<PhysicalConnection> it = toBeClosed.iterator();
        
        while (it.hasNext()) {
            PhysicalConnection pcon = it.next();
            destroyPhysicalConnection(pcon);
            it.remove();
        }
    }

    /**
     * Moves the pool toward its minimum. The margin is the size, capped at the maximum, minus the
     * minimum: size 12, max 10, min 4 gives 10 - 4 = 6 idle connections to close; size 2 and min 4
     * gives -2, so 2 connections are created. A non-forced shrink may be reduced further by the
     * resizer.
     */
    public void resizePool(boolean forcedShrink) throws SQLException, ResourceException, InterruptedException {
        if (!onResizing.compareAndSet(false, true)) {
            return;
        }

        ArrayList<PhysicalConnection> toBeClosed = null;
        poolLock.lockInterruptibly();

        try {
            int currentSize = poolStats.getCurrentPoolSize();
            if (currentSize > poolInfo.getMaxPoolSize())
                currentSize = poolInfo.getMaxPoolSize();

            int margin = currentSize - poolInfo.getMinPoolSize();
            // Returning here still runs the outer finally, which clears the resizing flag and
            // releases the lock.
            if (margin == 0)
                return;

            try {
                // should remove old connections
                if (margin > 0) {
                    if (this.poolResizer != null && !forcedShrink) {
                        int resultOfResizer = this.poolResizer.getSizeToBeShrinked(poolInfo.getMinPoolSize(), poolInfo.getMaxPoolSize(), currentSize);
                        // The resizer's answer is used only when it is between 0 and one less than
                        // the margin; negative or larger answers leave the margin unchanged.
                        if (resultOfResizer >= 0 && resultOfResizer < margin)
                            margin = resultOfResizer;
                    }

                    toBeClosed = new ArrayList<PhysicalConnection>(margin);
                    // Only idle connections are closed, so the loop stops early when fewer are
                    // idle than the margin; connections in use are left alone.
                    for (int i = 0; i < margin && !idleConnectionList.isEmpty(); i++) {
                        PhysicalConnection pcon = removeConnectionFromNonemptyList(null, null, true); 
                        toBeClosed.add(pcon);
                    } 
                } else { // should create new connections
                    margin = -1 * margin;
                    
                    if (!isConnectorPool()) {
                        createAndAddPhysicalConnections(margin, null, null);
                    }                    
                }
            } finally {
                poolCondition.signal();
            }            
        } finally {
            onResizing.set(false);
            poolLock.unlock();
        }

        if (toBeClosed != null) {
            Iterator<PhysicalConnection> it = toBeClosed.iterator();
            while (it.hasNext()) {
                PhysicalConnection pcon = it.next();
                destroyPhysicalConnection(pcon);
                it.remove();
            }
        }
    }

    /**
     * The caller passes the generation it observed. If another refresh or purge has already raised
     * it, nothing happens, so a burst of failures purges only once: two threads that both saw 3
     * race, the first raises it to 4 and drains the list, and the second sees 3 < 4 and returns.
     */
    protected void purgeAllPhysicalConnections(int currentGeneration) {
        ArrayList<PhysicalConnection> toBeClosed = null;

        ConnectionPoolInfo info = this.getPoolInfo();

        try {
            poolLock.lockInterruptibly();
        } catch (InterruptedException e) {
            logger.log(JeusMessage_JCA0._1003_LEVEL, JeusMessage_JCA0._1003, poolInfo.getConnectionPoolId(), e);
            return;
        }

        try {
            if (currentGeneration < info.getGeneration()) {
                return;
            }

            info.incrementGeneration();

            if (idleConnectionList.isEmpty()) {
                return;
            }

            toBeClosed = new ArrayList<PhysicalConnection>(idleConnectionList.size());

            if (this.poolResizer != null)
                this.poolResizer.refresh();

            while (!idleConnectionList.isEmpty()) {
                PhysicalConnection pcon = removeConnectionFromNonemptyList(null, null, true); 
                toBeClosed.add(pcon);
            }
        } catch (Exception e) {
        } finally {
            poolLock.unlock();
        }

        if (toBeClosed != null) {
            Iterator<PhysicalConnection> it = toBeClosed.iterator();
            while (it.hasNext()) {
                PhysicalConnection pcon = it.next();
                destroyPhysicalConnection(pcon);
                it.remove();
            }
        }
    }

    /**
     * Forcibly closes the handle of the first connection whose id matches and stops there; an
     * unknown id does nothing, and a failed close is logged and raised as ConnectionPoolException.
     */
    public void putPooledConnectionBackForcibly(String connectionId) throws ConnectionPoolException {
        PhysicalConnectionInfo[] phyConnInfos = getPhysicalConnectionInfoArray();

        for (PhysicalConnectionInfo phyConnInfo : phyConnInfos) {
            if (!phyConnInfo.getConnectionId().equals(connectionId)) {
                continue;
            }
            PhysicalConnection phyConn = phyConnInfo.getPhysicalConnection();

            try {
                phyConn.closeConnectionHandleForcibly();
            } catch (Exception e) {
                logger.log(JeusMessage_JCA0._1522_LEVEL, JeusMessage_JCA0._1522, connectionId, e);
                throw new ConnectionPoolException(JeusMessageBundles.getMessage(JeusMessage_JCA0._1522, connectionId), e);
            }
            break;
        }
    }

    /**
     * Forcibly closes the handles of all listed ids and returns the ids whose close threw; ids
     * with no pooled connection are not reported.
     */
    public List<String> putConnectionsBackForcibly(List<String> toBeReturnedConnectionIdList) {
        PhysicalConnectionInfo[] phyConnInfos = getPhysicalConnectionInfoArray();

        List<String> failedList = new ArrayList<String>(phyConnInfos.length);
        for (PhysicalConnectionInfo phyConnInfo : phyConnInfos) {
            String connectionId = phyConnInfo.getConnectionId();
            if (!toBeReturnedConnectionIdList.contains(connectionId)) {
                continue;
            }
            PhysicalConnection phyConn = phyConnInfo.getPhysicalConnection();

            try {
                phyConn.closeConnectionHandleForcibly();
            } catch (Exception e) {
                failedList.add(connectionId);
                logger.log(JeusMessage_JCA0._1522_LEVEL, JeusMessage_JCA0._1522, connectionId, e);
            }
        }

        if (!failedList.isEmpty()) {
            logger.log(Level.FINE, "failed to put back connections : " + failedList.toString());
        }

        return failedList;
    }

    /**
     * Only an active connection with the given id is destroyed; an unknown or inactive id is
     * ignored without error.
     */
    public void destroyConnectionForcibly(String connectionId) throws ConnectionPoolException {
        PhysicalConnectionInfo[] phyConnInfos = getPhysicalConnectionInfoArray();

        for (PhysicalConnectionInfo phyConnInfo : phyConnInfos) {
            if (phyConnInfo.getConnectionId().equals(connectionId) && phyConnInfo.isActive()) {
                PhysicalConnection phyConn = phyConnInfo.getPhysicalConnection();
                phyConn.destroyPhysicalConnectionForcibly();
                break;
            }
        }
    }

    /**
     * Forcibly destroys each active connection whose id is in the list; ids that are unknown or
     * inactive are skipped.
     */
    public List<String> destroyConnectionsForcibly(List<String> toBeDestroyedConnectionIdList) {
        PhysicalConnectionInfo[] phyConnInfos = getPhysicalConnectionInfoArray();
        for (PhysicalConnectionInfo phyConnInfo : phyConnInfos) {
            String connectionId = phyConnInfo.getConnectionId();
            if (toBeDestroyedConnectionIdList.contains(connectionId) && phyConnInfo.isActive()) {
                PhysicalConnection phyConn = phyConnInfo.getPhysicalConnection();
                phyConn.destroyPhysicalConnectionForcibly();
            }
        }
        return new ArrayList<String>();
    }

    /**
     * Uses an uninterruptible lock so shutdown cannot be abandoned, and returns at once on a
     * second call. Setting destroyed first makes later put-backs destroy connections instead of
     * pooling them. Each cleanup step has its own catch so one failure does not stop the rest, and
     * signalAll wakes every waiter so they see destroyed and fail.
     */
    public void destroy() {
        poolLock.lock();

        try {
            if (destroyed) {
                return;
            }

            destroyed = true;

            disable();

            try {
                phyConnInfoList.clear();
            } catch (Throwable th) {
            }

            try {
                if (this.poolPeriodTask != null) {
                    this.poolPeriodTask.cancel();
                }
            } catch (Throwable th) {
            }

            try {
                if (this.periodicConnectionValidator != null) {
                    this.periodicConnectionValidator.cancel();
                }
            } catch (Throwable th) {
            }

            try {
                if (this.poolResizer != null) {
                    this.poolResizer.destroy();
                }
            } catch (Throwable th) {
            }

            // Only idle connections are destroyed here; connections in use are destroyed when
            // returned, because destroyed is now set.
            for (PhysicalConnection phyConn : this.idleConnectionList) {
                destroyPhysicalConnection(phyConn);
            }
            idleConnectionList.clear();

            poolCondition.signalAll();

        } finally {
            poolLock.unlock();
        }
    }

    public boolean isWorking() {
        return isWorking.get();
    }

    /**
     * enable and disable only switch whether new borrows are accepted; pooled connections and
     * scheduled tasks are not touched.
     */
    public void enable() {
        isWorking.set(true);
    }

    public void disable() {
        isWorking.set(false);
    }

    public ConnectionPoolStatistics getConnectionPoolStatistics() {
        return poolStats;
    }

    public BoundedRangeStatisticImpl getPoolSizeStatistic() {
        return poolStats.getPoolSizeStatistic();
    }

    public BoundedRangeStatisticImpl getFreePoolSizeStatistic() {
        return poolStats.getFreePoolSizeStatistic();
    }

    public CountStatisticImpl getCreateCountStatistic() {
        return poolStats.getCreateCountStatistic();
    }

    public CountStatisticImpl getCloseCountStatistic() {
        return poolStats.getCloseCountStatistic();
    }

    public RangeStatisticImpl getWaitingThreadCountStatistic() {
        return poolStats.getWaitingThreadCountStatistic();
    }

    public BoundedRangeStatisticImpl getMinSizeStatistic() {
        return poolStats.getMinSizeStatistic();
    }

    public BoundedRangeStatisticImpl getMaxSizeStatistic() {
        return poolStats.getMaxSizeStatistic();
    }

    public TimeStatisticImpl getWaitTimeStatistic() {
        return poolStats.getWaitTimeStatistic();
    }

    public TimeStatisticImpl getUseTimeStatistic() {
        return poolStats.getUseTimeStatistic();
    }

    /**
     * Counts total validation attempts: a retrial count of 2 gives 3 attempts, or 4 when the
     * destroy policy equals 1.
     */
    protected int getCalculatedValidationRetrialCount() {
        int tryCount;
        if (poolInfo.getDestroyPolicyOnConnectionValidation() == 1) {
            tryCount = poolInfo.getValidationRetrialCount() + 1 + 1; // + 1 for first validation, + 1 for additional trial
        } else {
            tryCount = poolInfo.getValidationRetrialCount() + 1;  // + 1 for first validation
        }
        return tryCount;
    }

    /**
     * Registered once for each shared connection. After the transaction ends, whatever its status,
     * it closes the connection's handle so connectionClosed can return the connection to the pool;
     * errors are ignored because the transaction is already over.
     */
    private class SharedConnectionSynchronization implements Synchronization {
        private PhysicalConnection phyConn;

        public SharedConnectionSynchronization(PhysicalConnection phyConn) {
            this.phyConn = phyConn;
        }

        public void beforeCompletion() {
        }

        public void afterCompletion(int status) {
            try {
                phyConn.closeConnectionHandleAfterTxCompletion();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Scheduled by initialize at the pool period; it asks for a non-forced resize so the resizer
     * can limit shrinking, and catches everything so run itself never throws.
     */
    protected class PoolPeriodTask extends ScheduleTask {
        public void run() {
            try {
                resizePool(false);
            } catch (Throwable th) {
                logger.log(JeusMessage_JCA0._1505_LEVEL, JeusMessage_JCA0._1505, poolInfo.getConnectionPoolId(), th);
            }
        }
    }
    
    /**
     * Joins the stack frames from startIndex to the end, each on a new line indented four spaces;
     * with startIndex 2 the first two frames are left out, and an index at or past the frame count
     * gives an empty string.
     */
    public static String getConnectionTraceAsString(Throwable trace, int startIndex) {
        StringBuffer strBuffer = new StringBuffer(256);
        StackTraceElement[] traces = trace.getStackTrace();
        for (int i = startIndex ; i < traces.length; i++) {
            strBuffer.append("\n    ").append(traces[i]);
        }
        return strBuffer.toString();
    }    
}
