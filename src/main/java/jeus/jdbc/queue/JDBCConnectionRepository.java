/*
 * Keeps the idle pooled connections of one data source, split into one queue per set of matching
 * credentials, and hands them out, creates them, steals them or waits for them on request.
 * getConnectionMatched polls the caller's queue, then either waits on the pool-full condition held
 * by the stats object or creates a connection, or steals one by replacing an idle connection of
 * other credentials. Returned connections come back through putConnectionToRepository, which
 * destroys any connection stamped with an older generation. Every create, destroy, poll and offer
 * updates the current and idle counters in the stats object, and those counters drive the
 * emptiness, size and capacity checks. initConnectionRepository builds the generation counter, the
 * size-up queue and its thread that the other methods read, while a periodic task and the size-up
 * thread move the pool toward its minimum and maximum.
 */
package jeus.jdbc.queue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;

import javax.naming.InitialContext;
import javax.sql.ConnectionPoolDataSource;
import javax.sql.DataSource;
import javax.sql.PooledConnection;
import javax.sql.XADataSource;

import jeus.descriptor.bind.DBDSBindInfoJB;
import jeus.jdbc.common.JeusCachePooledConnection;
import jeus.jdbc.common.JeusNonCachePooledConnection;
import jeus.jdbc.common.JeusPooledConnection;
import jeus.jdbc.connectionpool.ConnectionPoolException;
import jeus.jdbc.connectionpool.ConnectionPoolImpl;
import jeus.jdbc.connectionpool.ConnectionPoolResizer;
import jeus.jdbc.connectionpool.JeusSQLException;
import jeus.jdbc.connectionpool.WaitTimeoutException;
import jeus.jdbc.datasource.DBDSBindInfo;
import jeus.jdbc.info.CPInfo;
import jeus.jdbc.info.ConnectionPoolInfo;
import jeus.jdbc.info.DynamicPoolStatsAndInfo;
import jeus.management.j2ee.statistics.CountStatisticImpl;
import jeus.util.CopyOnWriteMap;
import jeus.util.ErrorMsgManager;
import jeus.util.JeusRootClassLoader;
import jeus.util.LeftTime;
import jeus.util.ScheduleTask;
import jeus.util.ScheduledExecutor;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessageBundles;
import jeus.util.message.JeusMessage_JDBC;

public class JDBCConnectionRepository {
    private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jdbc");

    /**
     * Each queue is created on first lookup by getInternalQueue and is never removed here, so the
     * map only grows as new credential combinations appear.
     */
    private final CopyOnWriteMap<ConnectionMatchingInfo, InternalQueue> connectionMatchInfoToInternalQueueMap;

    private final ConnectionPoolImpl connectionPool;

    private final ConnectionPoolInfo poolInfo;

    /**
     * Shared counters and locks: current pool size, idle size, disposable count and the pool-full
     * lock and condition all live here, not in this class.
     */
    private final DynamicPoolStatsAndInfo stats;

    /**
     * Combined with the running create count to give each connection an id, e.g. data source "ds1"
     * and count 7 give "ds1-7".
     */
    private final String idPrefix;

    // - remember version of this repository. versionUp when purge occurs.
    // - just increase, never decrease.
    private AtomicInteger generation;

    // - add this flag to prevent that getConnectionMatched() method waits,
    // maybe forever, after the repository has been destroyed.
    private volatile boolean destroyed = false;

    /**
     * One scheduler shared by all repositories; here it only runs poolPeriodTask.
     */
    private static final ScheduledExecutor systemScheduler = ScheduledExecutor.getInstance();

    /**
     * Created once and reused: update cancels and reschedules this same task when the pool period
     * changes.
     */
    private final PoolPeriodTask poolPeriodTask = new PoolPeriodTask();

    /**
     * Global resizer setting, read once per class load; a per-pool property read in
     * initConnectionRepository takes precedence over it.
     */
    private static final String resizerQFCN = System.getProperty("jeus.jdbc.poolresizer");

    /**
     * Stays null when neither property is set, and resizePool then shrinks by the full margin.
     */
    private ConnectionPoolResizer poolResizer;

    /**
     * Unbounded queue of matching infos whose pools should grow; fed by requestToSizeUp and
     * drained by sizeUpThread.
     */
    private BlockingQueue<ConnectionMatchingInfo> sizeUpQueue;

    private SizeUpThread sizeUpThread;

    /**
     * Only stores references; the generation counter, the size-up queue and thread, and the
     * periodic task are set up later in initConnectionRepository.
     */
    public JDBCConnectionRepository(ConnectionPoolImpl cp, DynamicPoolStatsAndInfo statHolder) {
        connectionPool = cp;
        stats = statHolder;
        poolInfo = cp.getConnectionPoolInfo();
        idPrefix = poolInfo.getDataSourceId() + "-";
        connectionMatchInfoToInternalQueueMap = new CopyOnWriteMap<>();
    }

    /**
     * Starts the generation at 0, fills the pool to the minimum size with the configured user,
     * sets up the optional resizer, schedules periodic resizing and starts the size-up thread, all
     * under the monitor.
     */
    public synchronized void initConnectionRepository() throws SQLException {
        generation = new AtomicInteger(0);
        ConnectionMatchingInfo connectionMatchingInfo = new ConnectionMatchingInfo(
                poolInfo.getDataSourceId(),
                poolInfo.getUser(),
                poolInfo.getPassword());
        for (int i = 0; i < poolInfo.getMinPoolSize(); i++) {
            // An SQLException from any creation leaves this method early, so the resizer, the
            // scheduled task and the size-up thread are then not set up.
            putConnectionToRepository(createPooledConnection(connectionMatchingInfo, false));
        }
        // The per-pool key is the global key plus "." and the pool name, so one pool can use a
        // different resizer than the rest.
        String dataSourceSpecificResizer = System.getProperty("jeus.jdbc.poolresizer." + connectionPool.getName());
        if (dataSourceSpecificResizer != null) {
            initPoolResizer(dataSourceSpecificResizer);
        } else if (resizerQFCN != null) {
            initPoolResizer(resizerQFCN);
        }
        long poolPeriod = poolInfo.getPoolPeriod();
        if (poolPeriod > 0) {
            // Both the initial delay and the repeat delay equal the pool period; a period of 0 or
            // less disables periodic resizing.
            systemScheduler.scheduleWithFixedDelay(poolPeriodTask, poolPeriod, poolPeriod);
        }
        sizeUpQueue = new LinkedBlockingQueue<>();
        sizeUpThread = new SizeUpThread("ConnectionPoolSizeUpThread-" + poolInfo.getDataSourceId());
        // A daemon thread, so a blocked take on the size-up queue cannot keep the JVM alive.
        sizeUpThread.setDaemon(true);
        sizeUpThread.start();
    }

    /**
     * "default", in any letter case, builds the built-in resizer bound to this repository; any
     * other name is loaded through the root class loader and built with its no-argument
     * constructor. Any failure is only logged, so the repository still starts.
     */
    private void initPoolResizer(String resizerName) {
        try {
            if (resizerName.equalsIgnoreCase("default")) {
                poolResizer = new DefaultConnectionPoolResizer(this);
            } else {
                Class cl = JeusRootClassLoader.loader.loadClass(resizerName);
                poolResizer = (ConnectionPoolResizer) cl.newInstance();
                // A reflectively built default resizer has no back reference yet, so it is given
                // this repository before initialize runs.
                if (poolResizer instanceof DefaultConnectionPoolResizer) {
                    ((DefaultConnectionPoolResizer)poolResizer).setConnectionRepository(this);
                }
            }
            poolResizer.initialize(poolInfo.getDataSourceId());
        } catch (Exception e) {
            if (logger.isLoggable(JeusMessage_JDBC._361_LEVEL)) {
                logger.log(JeusMessage_JDBC._361_LEVEL, JeusMessage_JDBC._361, e.getMessage());
            }
        }
    }

    /**
     * Loops until it holds a connection: first a hit in the caller's own queue; otherwise, when
     * the pool is full, it waits, returns null or makes a disposable connection; otherwise it
     * steals an idle connection of other credentials, or creates a new pooled one while below the
     * maximum.
     */
    public JeusPooledConnection getConnectionMatched(ConnectionMatchingInfo connectionMatchingInfo, boolean waiting,
                                                     long timeout, boolean returnNullOnEmpty) throws SQLException {
        JeusPooledConnection jeusPooledConnection = null;
        // One budget for the whole call: the lock attempt and every condition wait below draw from
        // this same remaining time.
        LeftTime waitTime = new LeftTime(timeout);
        boolean sizeUpPerformed = false;
        // Credentials with no queue yet get an empty one, so the first request for them always
        // misses here.
        InternalQueue internalQueue = getInternalQueue(connectionMatchingInfo);
        while (jeusPooledConnection == null) {
            if ((jeusPooledConnection = getConnectionFromRepository(internalQueue)) != null) {
                // Recording the hit raises the queue's use count and last-used time, which decide
                // ties in selectRichInternalQueue and selectPoorInternalQueue.
                internalQueue.used(System.currentTimeMillis());
                continue;
            }
            if (stats.getPoolFullSnapshot().get().isPoolFull()) {
                if (waiting) {
                    try {
                        // Holding the pool-full lock is required for awaiting its condition; a
                        // failed lock attempt within the remaining time counts as a timeout.
                        if (!stats.tryLockPoolFullLock(waitTime.check(), TimeUnit.MILLISECONDS))
                            throw new WaitTimeoutException("timeout occurred : " + poolInfo.getDataSourceId());
                        // Waits until the pool is no longer full, then falls out to the outer loop
                        // to poll again; a wakeup while still full waits again on what is left of
                        // the budget.
                        do {
                            if (waitTime.check() > 0L) {
                                stats.awaitPoolNotFullCondition(waitTime.leftTime(), TimeUnit.MILLISECONDS);
                            } else {
                                throw new WaitTimeoutException("timeout occurred : " + poolInfo.getDataSourceId());
                            }
                            // destroy sets this flag, so a waiter woken after the repository is
                            // torn down fails instead of going back to waiting.
                            if (destroyed) {
                                String error = ErrorMsgManager.getLocalizedString(
                                        JeusMessage_JDBC._20, poolInfo.getDataSourceId());
                                logger.log(JeusMessage_JDBC._20_LEVEL, error);
                                throw new SQLException(error);
                            }
                        } while (stats.getPoolFullSnapshot().get().isPoolFull());
                    } catch (InterruptedException interruptedException) {
                        throw new JeusSQLException(JeusMessageBundles.getMessage(
                                JeusMessage_JDBC._367, poolInfo.getDataSourceId()), interruptedException);
                    } finally {
                        stats.unlockPoolFullLock();
                    }
                } else {
                    // Without waiting, the caller chooses between null and a disposable
                    // connection.
                    if (returnNullOnEmpty) {
                        return null;
                    } else {
                        // A disposable connection is counted only in the disposable statistic, not
                        // in the current pool size, so it can exceed the maximum pool size.
                        jeusPooledConnection = createPooledConnection(connectionMatchingInfo, true);
                    }
                }
            } else {
                // isEmpty checks the idle count over all queues: the caller's queue just missed,
                // so idle connections exist only under other credentials and one of them is traded
                // for a new one.
                if (!isEmpty()) {
                    jeusPooledConnection = stealPooledConnection(connectionMatchingInfo, false);
                } else {
                    if (stats.getCurrentPoolSize() < poolInfo.getMaxPoolSize()) {
                        // May yield null when the bounded size increase is refused by a concurrent
                        // creator; the outer loop then runs again.
                        jeusPooledConnection = createPooledConnection(connectionMatchingInfo, false);
                        // ask the size-up thread once to grow the pool
                        if (!sizeUpPerformed) {
                            // The sizeUpPerformed flag limits this to one size-up request per
                            // call, even when the loop runs several times.
                            requestToSizeUp(connectionMatchingInfo);
                            sizeUpPerformed = true;
                        }
                    }
                }
            }
        }
        return jeusPooledConnection;
    }

    /**
     * When two threads miss at once, both build a queue but only one is stored by putIfAbsent; the
     * other thread uses the stored queue.
     */
    private InternalQueue getInternalQueue(ConnectionMatchingInfo connectionMatchingInfo) {
        InternalQueue internalQueue = connectionMatchInfoToInternalQueueMap.get(connectionMatchingInfo);
        if (internalQueue == null) {
            internalQueue = new InternalQueue(connectionMatchingInfo);
            InternalQueue existingQueue = connectionMatchInfoToInternalQueueMap.putIfAbsent(connectionMatchingInfo, internalQueue);
            if (existingQueue != null)
                internalQueue = existingQueue;
        }
        return internalQueue;
    }

    /**
     * Picks the queue with the most idle connections, breaking ties toward the older last-used
     * time. Example: A has 2 idle and was last used at 100, B has 2 idle at 50, so B is chosen.
     * Because max starts at 0, an empty queue can still be returned when every queue is empty;
     * null only when the map has no queues.
     */
    private InternalQueue selectRichInternalQueue() {
        InternalQueue internalQueueSelected = null;
        int max = 0;
        for (InternalQueue internalQueue: connectionMatchInfoToInternalQueueMap.values()) {
            if (internalQueue.size() > max) {
                internalQueueSelected = internalQueue;
                max = internalQueue.size();
            } else if (internalQueue.size() == max) {
                if (internalQueueSelected != null) {
                    // - select less-used one
                    if (internalQueue.getLastUsedTime() < internalQueueSelected.getLastUsedTime()) {
                        internalQueueSelected = internalQueue;
                        max = internalQueue.size();
                    }
                } else {
                    internalQueueSelected = internalQueue;
                    max = internalQueue.size();
                }
            }
        }
        return internalQueueSelected;
    }

    /**
     * Picks the queue with the fewest idle connections, breaking ties toward the newer last-used
     * time. Example: A has 0 idle and was last used at 100, B has 0 idle at 50, so A is chosen.
     * Returns null only when the map has no queues.
     */
    public InternalQueue selectPoorInternalQueue() {
        InternalQueue internalQueueSelected = null;
        int min = Integer.MAX_VALUE;
        for (InternalQueue internalQueue: connectionMatchInfoToInternalQueueMap.values()) {
            if (internalQueue.size() < min) {
                internalQueueSelected = internalQueue;
                min = internalQueue.size();
            } else if (internalQueue.size() == min) {
                if (internalQueueSelected != null) {
                    // - select more-used one
                    if (internalQueue.getLastUsedTime() > internalQueueSelected.getLastUsedTime()) {
                        internalQueueSelected = internalQueue;
                        min = internalQueue.size();
                    }
                } else {
                    internalQueueSelected = internalQueue;
                    min = internalQueue.size();
                }
            }
        }
        return internalQueueSelected;
    }

    /**
     * Reserves a slot first: a pooled connection needs the bounded increase of the current pool
     * size and returns null when it is refused, while a disposable one only bumps its own
     * statistic. Then it opens the physical connection with the caller's user and password, wraps
     * it, and runs init-sql. An SQLException undoes the reservation before being rethrown.
     */
    private JeusPooledConnection createPooledConnection(ConnectionMatchingInfo connectionMatchingInfo, boolean disposable) throws SQLException {
        Object dataSrc = poolInfo.getDataSource();
        if (! disposable) {
            if (!stats.increaseCurrentPoolSizeBound())
                return null;
        } else {
            stats.getDisposableConnectionSizeStatistic().increase();
        }
        try {
            int type = poolInfo.getPoolType();
            PooledConnection pooledConn;
            // pool types 1 and 3 use a ConnectionPoolDataSource, the others an XADataSource
            if (type != 1 && type != 3) {
                // Both calls pass the matching info's user and password, so connections for other
                // credentials log in as those users, not as the pool's configured user.
                pooledConn = ((XADataSource) dataSrc).getXAConnection(connectionMatchingInfo.getUser(),
                        connectionMatchingInfo.getPassword());
            } else {
                pooledConn = ((ConnectionPoolDataSource) dataSrc).getPooledConnection(connectionMatchingInfo.getUser(),
                        connectionMatchingInfo.getPassword());
            }

            stats.incCreateCount();
            // Read right after incrementing, so the id suffix is the create count including this
            // connection.
            long createCount = ((CountStatisticImpl) stats.getCreatCountStat()).getCount();
            logger.log(JeusMessage_JDBC._310_LEVEL, JeusMessage_JDBC._310, pooledConn);
            JeusPooledConnection pcon;
            // A positive statement caching size selects the caching wrapper; 0 selects the
            // non-caching one.
            if (poolInfo.getStmtCachingSize() > 0)
                pcon = new JeusCachePooledConnection(pooledConn, idPrefix + createCount, stats, connectionPool, disposable, connectionMatchingInfo);
            else
                pcon = new JeusNonCachePooledConnection(pooledConn, idPrefix + createCount, stats, connectionPool, disposable,connectionMatchingInfo);
            // - execute init-sql just after creating a pooled-connection
            String initsql = poolInfo.getInitSql();
            // Both a null and an empty init-sql skip initialization.
            if (initsql != null && !initsql.equals("")) {
                executeInitSql(pcon, initsql);
            }
            return pcon;
        } catch (SQLException sqlException) {
            // Undoes whichever counter was raised above, so a failed open leaves the current and
            // disposable counts as they were.
            if (! disposable)
                stats.decreaseCurrentPoolSize();
            else
                stats.getDisposableConnectionSizeStatistic().decrease();
            throw sqlException;
        }
    }

    /**
     * Closes the connection and always adjusts the counters in finally, even when close throws.
     * The close count rises either way, and the disposable flag decides whether the disposable
     * statistic or the current pool size goes down.
     */
    public void destroyConnection(JeusPooledConnection pcon) {
        try {
            pcon.close();
        } catch (Exception e) {
            logger.log(JeusMessage_JDBC._352_LEVEL, JeusMessage_JDBC._352, pcon, e);
        } finally {
            stats.incCloseCount();
            if (pcon.isDisposable())
                stats.getDisposableConnectionSizeStatistic().decrease();
            else
                stats.decreaseCurrentPoolSize();
        }
    }

    /**
     * Non-blocking poll; the idle count is lowered only on a hit, so it stays equal to what the
     * queues actually hold once each offer and poll is done.
     */
    private JeusPooledConnection getConnectionFromRepository(InternalQueue internalQueue) {
        JeusPooledConnection jeusPooledConnection = internalQueue.poll();
        if (jeusPooledConnection != null)
            stats.decreasedIdlePoolSize();
        return jeusPooledConnection;
    }

    /**
     * Takes a connection from whichever queue is richest, regardless of credentials. When a
     * concurrent taker empties the chosen queue first, the poll misses and the loop chooses again
     * while the idle count is still positive.
     */
    private JeusPooledConnection getConnectionFromRepositoryIfPossible() {
        JeusPooledConnection jeusPooledConnection = null;
        while (!isEmpty()) {
            // if strange ConnectionMatchingInfos are filled in repository, its InternalQueue will have low count.
            // then there is possibility of returning null while repository is not empty.
            InternalQueue internalQueue = selectRichInternalQueue();
            if (internalQueue == null)
                return null;
            jeusPooledConnection = getConnectionFromRepository(internalQueue);
            if (jeusPooledConnection != null)
                break;
        }
        return jeusPooledConnection;
    }

    /**
     * Pools a returned or new connection. It is destroyed instead when the idle count already
     * reaches the maximum, when it carries an older generation, or when the offer fails. It
     * returns true only when the connection is queued.
     */
    public boolean putConnectionToRepository(JeusPooledConnection pcon) {
        // Example: a maximum of 10 and 10 idle connections already queued, so the 11th is closed
        // rather than queued.
        if (stats.getIdlePoolSize() >= poolInfo.getMaxPoolSize()) {
            destroyConnection(pcon);
            logger.log(JeusMessage_JDBC._345_LEVEL, JeusMessage_JDBC._345, poolInfo.getDataSourceId());
            return false;
        }
        // - if connection has no generation, update it. otherwise, check its generation.
        // - connections of an older generation are destroyed instead of being pooled.
        if (pcon.getGeneration() == -1) {
            // An unstamped connection joins the current generation here, so a later purge makes it
            // stale.
            pcon.setGeneration(generation.get());
        } else if (pcon.getGeneration() != generation.get()) {
            destroyConnection(pcon);
            return false;
        }

        // - preserve the time when this pooled-connection has returned to this repository.
        long currentTime = System.currentTimeMillis();
        pcon.setStateChangedTime(currentTime);

        // The queue is chosen by the connection's own matching info, so it returns to the queue of
        // the credentials it was opened with.
        InternalQueue internalQueue = getInternalQueue(pcon.getConnectionMatchingInfo());
        if (! internalQueue.offer(pcon)) {
            destroyConnection(pcon);
            return false;
        }
        // The idle count goes up only after the offer, so for a moment a queue can hold a
        // connection that isEmpty does not see yet.
        stats.increaseIdlePoolSize();
        return true;
    }

    /**
     * Stamps the current generation at once, so a purge that runs while the caller holds the
     * connection makes the later return destroy it. A null from a refused pooled slot is passed
     * through unchanged.
     */
    public JeusPooledConnection createSingleConnection(ConnectionMatchingInfo connectionMatchingInfo,
                                                       boolean disposable) throws SQLException {
        JeusPooledConnection pcon = createPooledConnection(connectionMatchingInfo, disposable);
        if (pcon != null)
            pcon.setGeneration(generation.get());
        return  pcon;
    }

    /**
     * Returns an idle connection of any credentials, or null when no idle connection is counted.
     */
    public JeusPooledConnection getPooledConnectionDirectly() {
        if (isEmpty())
            return null;
        return getConnectionFromRepositoryIfPossible();
    }

    /**
     * Uses the pool's configured credentials and tries a pooled connection while the size is below
     * the maximum. When that is skipped or refused, it makes a disposable one, which never comes
     * back as null, so this method returns a connection or throws.
     */
    public JeusPooledConnection createNewConnectionForFailOver() throws SQLException {
        JeusPooledConnection jeusPooledConnection = null;
        if (stats.getCurrentPoolSize() < poolInfo.getMaxPoolSize())
            jeusPooledConnection = createSingleConnection(new ConnectionMatchingInfo(poolInfo.getDataSourceId(),
                    poolInfo.getUser(), poolInfo.getPassword()), false);
        if (jeusPooledConnection == null) {
            jeusPooledConnection = createSingleConnection(new ConnectionMatchingInfo(poolInfo.getDataSourceId(),
                    poolInfo.getUser(), poolInfo.getPassword()), true);
        }
        return jeusPooledConnection;
    }

    /**
     * Trades an idle connection of other credentials for one of the requested credentials: it
     * takes one from the richest queue, destroys it and creates the replacement. Returns null when
     * no victim can be polled.
     */
    private JeusPooledConnection stealPooledConnection(ConnectionMatchingInfo connectionMatchingInfo,
                                                       boolean disposable) throws SQLException {
        InternalQueue internalQueueToSteal = null;
        JeusPooledConnection jeusPooledConnectionStolen = null;
        JeusPooledConnection jeusPooledConnectionToCreate = null;
        // select victim...
        internalQueueToSteal = selectRichInternalQueue();
        if (internalQueueToSteal == null)
            return null;
        if ((jeusPooledConnectionStolen = getConnectionFromRepository(internalQueueToSteal)) == null)
            return null;

        // Destroying first frees the slot in the current pool size, so the bounded creation below
        // can succeed. Example: maximum 10 and current 10, destroy brings it to 9 and the new
        // connection brings it back to 10.
        destroyConnection(jeusPooledConnectionStolen);
        try {
            jeusPooledConnectionToCreate = createPooledConnection(connectionMatchingInfo, disposable);
        } catch (SQLException sqlException) {
            if (logger.isLoggable(JeusMessage_JDBC._393_LEVEL)) {
                logger.log(JeusMessage_JDBC._393_LEVEL, JeusMessage_JDBC._393, sqlException);
            }
            throw sqlException;
        } finally {
            // Runs both when creation returned null and when it threw; the victim's credentials
            // get a fresh pooled connection so their queue does not lose a member, and any
            // exception from the first creation still propagates afterwards.
            if (jeusPooledConnectionToCreate == null) { // creation failed, restore the stolen one
                JeusPooledConnection jeusPooledConnectionToRestore = null;
                try {
                    jeusPooledConnectionToRestore = createPooledConnection(
                            jeusPooledConnectionStolen.getConnectionMatchingInfo(), false);
                } catch (SQLException sqlException){
                    if (logger.isLoggable(JeusMessage_JDBC._396_LEVEL)) {
                        logger.log(JeusMessage_JDBC._396_LEVEL, JeusMessage_JDBC._396, sqlException);
                    }
                }
                if (jeusPooledConnectionToRestore != null)
                    putConnectionToRepository(jeusPooledConnectionToRestore);
            }
        }
        return jeusPooledConnectionToCreate;
    }

    /**
     * Destroys a used connection and, in finally, creates a replacement with the same credentials
     * while below the maximum, then pools it. The replacement is attempted even when destroying
     * fails, and an SQLException from creating it propagates.
     */
    public void replaceUsedConnection(JeusPooledConnection pcon) throws SQLException {
        ConnectionMatchingInfo connectionMatchingInfo = pcon.getConnectionMatchingInfo();
        try {
            destroyConnection(pcon);
        } finally {
            if (stats.getCurrentPoolSize() < poolInfo.getMaxPoolSize()) {
                JeusPooledConnection newPCon = createPooledConnection(connectionMatchingInfo, false);
                if (putConnectionToRepository(newPCon)) {
                    if (logger.isLoggable(Level.FINEST))
                        logger.log(Level.FINEST, "connection is replaced successfully");
                }
            }
        }
    }

    /**
     * The pooled connection count, in use or idle, from the stats object; disposable connections
     * are not included.
     */
    public int size() {
        return stats.getCurrentPoolSize();
    }

    /**
     * True when no idle connection is counted in any queue, not only in one caller's queue.
     */
    public boolean isEmpty() {
        return stats.getIdlePoolSize() <= 0;
    }
    
    /**
     * A non-blocking offer; the unbounded queue accepts any number of requests, and a rejected one
     * is only logged.
     */
    private void requestToSizeUp(ConnectionMatchingInfo connectionMatchingInfo) {
        if (!sizeUpQueue.offer(connectionMatchingInfo) && logger.isLoggable(JeusMessage_JDBC._394_LEVEL)) {
            logger.log(JeusMessage_JDBC._394_LEVEL, JeusMessage_JDBC._394);
        }
    }

    /**
     * A forced shrink skips the resizer's advice and closes up to everything above the minimum
     * size.
     */
    public void shrinkPoolToMinimumSize() throws SQLException {
        resizePool(true);
    }

    /**
     * Compares the current size, capped at the maximum, with the minimum size. Above the minimum
     * it closes up to that many idle connections, a count the resizer may only lower. Below it, it
     * creates the missing connections, each for the queue that currently has the fewest idle.
     */
    public void resizePool(boolean forcedShrink) throws SQLException {
        ArrayList<JeusPooledConnection> toBeClosed = null;
        try {
            int currentSize = stats.getCurrentPoolSize();
            if (logger.isLoggable(Level.FINER))
                logger.log(Level.FINER, "pool resizer is triggered; " +
                        "name=" + poolInfo.getDataSourceId() + ", current size=" + currentSize + ", forcedShrink=" + forcedShrink);
            if(currentSize > poolInfo.getMaxPoolSize())
                currentSize = poolInfo.getMaxPoolSize();
            int margin = currentSize - poolInfo.getMinPoolSize();
            if (margin == 0)
                return;
            if (margin > 0) {
                // - let the pool resizer reduce the number of connections to be shrunk
                if (poolResizer != null && !forcedShrink) {
                    // Example: minimum 5 and current 12 give a margin of 7; a resizer answer of 3
                    // closes at most 3, while a negative answer or one of 7 or more keeps 7.
                    int resultOfResizer = poolResizer.getSizeToBeShrinked(poolInfo.getMinPoolSize(), poolInfo.getMaxPoolSize(), currentSize);
                    if ((resultOfResizer >= 0) && (resultOfResizer < margin))
                        margin = resultOfResizer;
                }
                toBeClosed = new ArrayList<>(margin);

                for (int i = 0; i < margin; i++) {
                    JeusPooledConnection pcon = getConnectionFromRepositoryIfPossible();
                    // Fewer idle connections than the margin simply ends collection early;
                    // connections in use are never closed here.
                    if (pcon == null)
                        break;
                    toBeClosed.add(pcon);
                }

                // The collected connections are closed in finally, after all polling is done.
                return;
            } else { // margin < 0 i.e. currentSize < minPoolSize
                // Example: minimum 5 and current 3 give a margin of -2, so two connections are
                // created.
                margin = -1 * margin;
                for (int i = 0; i < margin; i++) {
                    InternalQueue internalQueue = selectPoorInternalQueue();
                    JeusPooledConnection jeusPooledConnection = createPooledConnection(
                            internalQueue.getConnectionMatchingInfo(), false);
                    // A refused slot means the pool was filled concurrently, so growing stops.
                    if (jeusPooledConnection == null)
                        return;
                    putConnectionToRepository(jeusPooledConnection);
                }
                return;
            }
        } finally {
            // Also runs when an exception stopped collection, so every polled connection is still
            // destroyed rather than dropped uncounted.
            if (toBeClosed != null) {
                Iterator<JeusPooledConnection> it = toBeClosed.iterator();
                while (it.hasNext()) {
                    JeusPooledConnection pcon = it.next();
                    destroyConnection(pcon);
                    it.remove();
                }
            }
        }
    }

    /**
     * Destroys every idle connection in any queue, looping on the idle count so a poll missed by a
     * concurrent taker is retried.
     */
    private void clearQueue() {
        while (!isEmpty()) {
            JeusPooledConnection pcon = getConnectionFromRepositoryIfPossible();
            if (pcon != null)
                destroyConnection(pcon);
        }
    }

    // - destroys all idle connections and moves to a new generation,
    //   so connections of older generations cannot be returned back to the repository.
    // - skipped if the given generation has already been purged.
    public void purgeAllConnections(int currentGeneration) {
        synchronized (this) {
            // Callers pass the generation they saw; only the first such caller purges. Example:
            // generation 4 and two callers passing 4, the first moves it to 5 and drains, and the
            // second sees 4 < 5 and returns.
            if (currentGeneration < generation.get())
                return; // already purged
            // Bumping before draining makes connections now in use stale, so
            // putConnectionToRepository destroys them when they return.
            generation.incrementAndGet();
            clearQueue();
        }
    }

    /**
     * Starts a new generation, destroys all idle connections and refills to the minimum size with
     * the configured user, all under the monitor; connections handed out before then are destroyed
     * when returned. The resizer is refreshed after the lock is released.
     */
    public void refreshRepository() throws SQLException {
        synchronized (this) {
            generation.incrementAndGet();
            clearQueue();
            ConnectionMatchingInfo connectionMatchingInfo = new ConnectionMatchingInfo(
                    poolInfo.getDataSourceId(), poolInfo.getUser(), poolInfo.getPassword());
            for (int i = 0; i < poolInfo.getMinPoolSize(); i++) {
                JeusPooledConnection pcon = createPooledConnection(connectionMatchingInfo, false);
                // A refused slot stops the refill early, when concurrent creators already filled
                // the pool.
                if (pcon == null)
                    break;
                putConnectionToRepository(pcon);
            }
        }
        if (poolResizer != null)
            poolResizer.refresh();
    }

    /**
     * Stops the resizer, the periodic task and the size-up thread first, then drains and sets
     * destroyed under the monitor. Waiters in getConnectionMatched check that flag after waking.
     */
    public void destroy() throws Exception {
        if (poolResizer != null)
            poolResizer.destroy();

        if (poolPeriodTask != null)
            poolPeriodTask.cancel();

        if (sizeUpThread != null) {
            // sizeUpThread is null when initConnectionRepository never ran; the interrupt ends its
            // blocking take.
            sizeUpThread.interrupt();
        }

        synchronized (this) {
            clearQueue();
            destroyed = true;
        }
    }

    /**
     * Applies runtime property changes in two phases: it copies every current setting into locals,
     * overlays the string properties that are present, validates them and reschedules tasks where
     * periods change, and only then writes all values under the monitor. Any throwable in the
     * first phase restores the task schedules and is reported as a ConnectionPoolException, so no
     * setting is partly applied.
     */
    public void update(Map<String, Object> properties) throws ConnectionPoolException {
        // - backup variables and try committing. if throwable is caught, roll back the rescheduled periodic tasks.
        // - buffering all variables here for updating pool parameters
        boolean autoCommit = poolInfo.getAutoCommitValue();
        boolean isAutoCommitUsed = poolInfo.isUseAutoCommit();
        int actionOnConnectionLeak = poolInfo.getActionOnConnectionLeak();
        long statementQueryTimeout = poolInfo.getStmtQueryTimeout();
        int minPoolSize = poolInfo.getMinPoolSize();
        int maxPoolSize = poolInfo.getMaxPoolSize();
        int poolSizeStep = poolInfo.getIncreaseStep();
        long poolPeriod = poolInfo.getPoolPeriod();
        boolean enableWait = poolInfo.isWaiting();
        long waitTime = poolInfo.getWaitTime();
        int maxUseCount = poolInfo.getMaxUseCount();
        boolean needConnectionValidation = poolInfo.needConnectionValidation();
        String checkQuery = poolInfo.getCheckQuery();
        long checkQueryPeriod = poolInfo.getCheckQueryPeriod();
        long checkQueryTimeout = poolInfo.getCheckQueryTimeout();
        long nonValidationInterval = poolInfo.getNonValidationInterval();
        int checkQueryRetrialCount = poolInfo.getCheckQueryRetrialCount();
        int destroyPolicyOnCheckQuery = poolInfo.getDestoryPolicyOnCheckQuery();
        int statementCacheSize = poolInfo.getStmtCachingSize();
        int statementFetchSize = poolInfo.getStmtFetchSize();
        boolean enableConnectionTrace = poolInfo.isConnectionTraceEnabled();
        boolean useSqlTrace = poolInfo.isSqlTraceEnabled();
        boolean useSetAutoCommitTrace = poolInfo.isUseSetAutoCommitTrace();
        boolean keepConnectionHandleOpen = poolInfo.isKeepConnectionHandleOpen();
        String nonTxDelegatedDataSourceName = poolInfo.getNonTxDelegatedDataSourceName();
        String initSql = poolInfo.getInitSql();
        DataSource nonTxDelegatedDataSource = connectionPool.getNonTxDelegatedDataSource();
        // - remember which periodic tasks have been rescheduled, to restore them on error.
        boolean needToRollbackPoolPeriodTaskOnError = false;
        boolean needToRollbackCheckQueryPeriodTaskOnError = false;

        try {
            String value = (String) properties.get("AutoCommit");
            if (null != value) {
                if (value.equals("")) {
                    // use empty string to know whether user set autoCommit parameter or not
                    isAutoCommitUsed = false;
                } else {
                    autoCommit = Boolean.parseBoolean(value);
                    isAutoCommitUsed = true;
                }
            }
            value = (String) properties.get("ActionOnConnectionLeak");
            if (null != value)
                actionOnConnectionLeak = DBDSBindInfoJB.convertActionOnConnectionLeakToInt(value);
            value = (String) properties.get("StatementQueryTimeout");
            if (null != value)
                statementQueryTimeout = Long.parseLong(value);
            // minpoolsize, maxpoolsize...
            value = (String) properties.get("MinPoolSize");
            if (null != value)
                minPoolSize = Integer.parseInt(value);
            value = (String) properties.get("MaxPoolSize");
            if (null != value)
                maxPoolSize = Integer.parseInt(value);
            value = (String) properties.get("PoolSizeStep");
            if (null != value)
                poolSizeStep = Integer.parseInt(value);
            value = (String) properties.get("PoolPeriod");
            if (null != value)
                poolPeriod = Long.parseLong(value);
            // A positive period below 1000 is raised to 1000, e.g. 500 becomes 1000; 0 stays 0 and
            // turns periodic resizing off below.
            if (poolPeriod > 0 && poolPeriod < 1000L)
                poolPeriod = 1000L;

            // waiting, waitperiod, maxusecount
            value = (String) properties.get("EnableWait");
            if (null != value)
                enableWait = Boolean.parseBoolean(value);
            value = (String) properties.get("WaitTime");
            if (null != value)
                waitTime = Long.parseLong(value);
            value = (String) properties.get("MaxUseCount");
            if (null != value)
                maxUseCount = Integer.parseInt(value);

            // - connectionValidation is now for only default one. skip if poolInfo.isDefaultConnectionCheckerUsed() is false.
            // - an empty checkQuery turns validation off.
            value = (String) properties.get("CheckQuery");
            if (value != null && poolInfo.isDefaultConnectionCheckerUsed()) {
                if (value.equals("")) {
                    needConnectionValidation = false;
                } else {
                    needConnectionValidation = true;
                }
                checkQuery = value;
            }
            value = (String) properties.get("InitSql");
            if (value != null)
                initSql = value;

            // - period of checkQuery.
            value = (String) properties.get("CheckQueryPeriod");
            if (null != value)
                checkQueryPeriod =  Long.parseLong(value);

            // numeric value check
            DBDSBindInfo.validateNumerics(poolInfo.getDataSourceId(), minPoolSize, maxPoolSize, poolSizeStep, enableWait,
                    waitTime, poolPeriod, maxUseCount, checkQueryPeriod);

            // checkQueryTimeout, nonValidationInterval, checkQueryRetrialCount, destroyPolicyOnCheckQuery
            value = (String) properties.get("CheckQueryTimeout");
            if (null != value)
                checkQueryTimeout = Long.parseLong(value);
            value = (String) properties.get("NonValidationInterval");
            if (null != value)
                nonValidationInterval = Long.parseLong(value);
            value = (String) properties.get("CheckQueryRetrialCount");
            if (null != value)
                checkQueryRetrialCount = Integer.parseInt(value);
            value = (String) properties.get("DestroyPolicyOnCheckQuery");
            if (null != value)
                destroyPolicyOnCheckQuery =  DBDSBindInfoJB.convertDestroyPolicyToInt(value);

            // statementCachingSize, statementFetchSize
            value = (String) properties.get("StatementCachingSize");
            if (null != value)
                statementCacheSize = Integer.parseInt(value);
            value = (String) properties.get("StatementFetchSize");
            if (null != value)
                statementFetchSize = Integer.parseInt(value);

            // enableConnectionTrace
            value = (String) properties.get("EnableConnectionTrace");
            if (null != value)
                enableConnectionTrace = Boolean.parseBoolean(value);

            // useSqlTrace
            value = (String) properties.get("UseSqlTrace");
            if (null != value)
                useSqlTrace = Boolean.parseBoolean(value);

            // useSetAutoCommitTrace
            value = (String) properties.get("UseSetAutoCommitTrace");
            if (null != value)
                useSetAutoCommitTrace = Boolean.parseBoolean(value);

            // keepConnectionHandleOpen
            value = (String) properties.get("KeepConnectionHandleOpen");
            if (null != value)
                keepConnectionHandleOpen = Boolean.parseBoolean(value);

            // non-txdelegating datasource..
            value = (String) properties.get("DelegationDataSource");
            // Only a non-empty name that differs from the current one triggers a change; otherwise
            // the present delegated data source and name are kept.
            if ( null != value && !value.equals("") && !value.equals(poolInfo.getNonTxDelegatedDataSourceName())) {
                if (poolInfo.getPoolType() == 3 ||
                    poolInfo.getPoolType() == 2){
                    // - lookup this non transactional data source through JNDI.
                    nonTxDelegatedDataSourceName = value;
                    // A failed JNDI lookup is a throwable caught below, so the whole update is
                    // abandoned and reported.
                    nonTxDelegatedDataSource = (DataSource) (new InitialContext()).lookup(value);
                } else {
                    logger.log(JeusMessage_JDBC._372_LEVEL, JeusMessage_JDBC._372, poolInfo.getDataSourceId());
                }
            }

            // - reschedule the periodic pool resizing task if its period changed.
            if (poolPeriod > 0 && poolPeriod != poolInfo.getPoolPeriod()) {
                poolPeriodTask.cancel();
                systemScheduler.scheduleWithFixedDelay(poolPeriodTask, poolPeriod, poolPeriod);
                needToRollbackPoolPeriodTaskOnError = true;
            } else if (poolPeriod == 0) {
                poolPeriodTask.cancel();
                needToRollbackPoolPeriodTaskOnError = true;
            }
            // - also, for checkQuery.
            if ((!needConnectionValidation || checkQueryPeriod == 0)) {
                connectionPool.cancelPeriodicConnectionChecker();
                needToRollbackCheckQueryPeriodTaskOnError = true;
            } else if (checkQueryPeriod != poolInfo.getCheckQueryPeriod()) {
                connectionPool.cancelPeriodicConnectionChecker();
                connectionPool.startPeriodicChecker(checkQueryPeriod);
                needToRollbackCheckQueryPeriodTaskOnError = true;
            }
        } catch (Throwable th) {
            // poolInfo still holds the old values because nothing is written before the try block
            // ends, so the old schedules can be rebuilt from it.
            if (needToRollbackPoolPeriodTaskOnError) {
                poolPeriodTask.cancel();
                if (poolInfo.getPoolPeriod() > 0)
                    systemScheduler.scheduleWithFixedDelay(poolPeriodTask, poolInfo.getPoolPeriod(), poolInfo.getPoolPeriod());
            }
            if (needToRollbackCheckQueryPeriodTaskOnError) {
                connectionPool.cancelPeriodicConnectionChecker();
                if (poolInfo.needConnectionValidation() && poolInfo.getCheckQueryPeriod() > 0)
                    connectionPool.startPeriodicChecker(poolInfo.getCheckQueryPeriod());
            }
            // ConnectionPoolException, for example from validateNumerics, is rethrown as is;
            // anything else is wrapped with the data source id.
            if (th instanceof ConnectionPoolException)
                throw (ConnectionPoolException) th;
            else
                throw new ConnectionPoolException(JeusMessageBundles.getMessage(JeusMessage_JDBC._207, poolInfo.getDataSourceId()), th);
        }
        // - apply the new values when no exception occurred.
        synchronized (this) {
            // All values are written under the repository monitor, which initConnectionRepository,
            // purge, refresh, destroy and setCPInfo also hold. Nothing here resizes the pool, so
            // new minimum and maximum sizes take effect through later calls such as resizePool and
            // sizeUp.
            poolInfo.setIsAutoCommitUsed(isAutoCommitUsed);
            poolInfo.setAutoCommitValue(autoCommit);
            poolInfo.setActionOnConnectionLeak(actionOnConnectionLeak);
            poolInfo.setStatementQueryTimeout(statementQueryTimeout);
            poolInfo.setMinPoolSize(minPoolSize);
            poolInfo.setMaxPoolSize(maxPoolSize);
            stats.setMinPoolSizeStat(minPoolSize);
            stats.setMaxPoolSizeStat(maxPoolSize);
            poolInfo.setIncreaseStep(poolSizeStep);
            poolInfo.setPoolPeriod(poolPeriod);
            poolInfo.setWaiting(enableWait);
            poolInfo.setWaitTime(waitTime);
            // - connectionValidation
            poolInfo.setNeedConnectionValidation(needConnectionValidation);
            poolInfo.setCheckQuery(checkQuery);
            poolInfo.setCheckQueryTimeout(checkQueryTimeout);
            poolInfo.setCheckQueryPeriod(checkQueryPeriod);
            poolInfo.setCheckQueryRetrialCount(checkQueryRetrialCount);
            poolInfo.setNonValidationInterval(nonValidationInterval);
            poolInfo.setDestoryPolicyOnCheckQuery(destroyPolicyOnCheckQuery);

            poolInfo.setInitSql(initSql);
            // - statementFetchSize and statementCacheSize
            poolInfo.setStatementFetchSize(statementFetchSize);
            poolInfo.setStatementCacheSize(statementCacheSize);
            // - maxUseCount
            poolInfo.setMaxUseCount(maxUseCount);
            // useConnectioTrace
            poolInfo.setConnectionTraceEnabled(enableConnectionTrace);
            // - sql-trace related option setting
            poolInfo.setUseSQLTrace(useSqlTrace);
            poolInfo.setUseSetAutoCommitTrace(useSetAutoCommitTrace);
            // - to assert Statement wrapper for Sql Tracer.
            poolInfo.setUseStatementWrapper(useSqlTrace);
            poolInfo.setKeepConnectionHandleOpen(keepConnectionHandleOpen);

            // - non-Tx-datasource
            if (nonTxDelegatedDataSource == null)
                poolInfo.setNonTxDelegatedDataSourceRequired(false);
            else
                poolInfo.setNonTxDelegatedDataSourceRequired(true);
            // The required flag is set from whether a data source object is present, which is the
            // existing one when no new name was given.
            poolInfo.setNonTxDelegatedDataSourceName(nonTxDelegatedDataSourceName);
            connectionPool.setNonTxDelegatedDataSource(nonTxDelegatedDataSource);
        }
        logger.log(JeusMessage_JDBC._373_LEVEL, JeusMessage_JDBC._373, poolInfo.getDataSourceId());
    }

    /**
     * Passes the info to the stats object under the repository monitor.
     */
    public synchronized void setCPInfo(CPInfo cpInfo) {
        stats.setCPInfo(cpInfo);
    }
    /**
     * Runs init-sql on the physical handle with auto-commit forced on, closes the result set and
     * statement, and restores the original auto-commit. The physical handle is closed when
     * keepConnectionHandleOpen is false or on failure. Any failure closes the whole pooled
     * connection and throws with the first error as the cause.
     */
    private void executeInitSql(JeusPooledConnection pcon, String initsql) throws SQLException {
        Throwable throwable = null;
        Connection connectionHandle = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        boolean autoCommit = false;
        try {
            connectionHandle = pcon.getActualHandle();
            autoCommit = connectionHandle.getAutoCommit();
            connectionHandle.setAutoCommit(true); // - to surely execute SQL statement for initialization

            ps = connectionHandle.prepareStatement(initsql);
            // execute reports whether the first result is a result set; the result set is only
            // fetched so it can be closed, never read.
            boolean isResultSet = ps.execute();
            if (isResultSet)
                rs = ps.getResultSet();
            logger.log(JeusMessage_JDBC._379_LEVEL, JeusMessage_JDBC._379, pcon);
        } catch (Throwable th) {
            throwable = th;
        }

        // Close failures of the result set and statement are ignored so they cannot hide an
        // init-sql error.
        if (rs != null) try {
            rs.close();
        } catch (Throwable t){}

        if (ps != null) try {
            ps.close();
        } catch (Throwable t){}

        if (connectionHandle != null) try {
            // - restore the original autoCommit.
            connectionHandle.setAutoCommit(autoCommit);
            if (throwable != null || ! poolInfo.isKeepConnectionHandleOpen())
                // - on failure or when keepConnectionHandleOpen is false,
                // close the actual connection handle directly.
                pcon.closeActualHandleDirectly();
        } catch (Throwable t){
           // - report this failure only if init-sql itself succeeded.
           if (throwable == null)
               throwable = t;
        }
        // The pooled connection is closed here, so the caller never gets back a connection whose
        // initialization failed.
        if (throwable != null) { // occurred while executing initSql.
            try {
                pcon.close();
            } catch (Throwable t) {}
            throw new JeusSQLException(JeusMessageBundles.getMessage(JeusMessage_JDBC._380), throwable);
        }
    }

    /**
     * An unbounded idle queue for one set of credentials, plus a use count and last-used time that
     * break ties when queues are chosen for stealing, shrinking or growing.
     */
    private class InternalQueue extends LinkedBlockingQueue<JeusPooledConnection> {

        private final ConnectionMatchingInfo connectionMatchingInfo;

        private final AtomicLong useCount;

        /**
         * Volatile because hits in many threads write it while the selectors read it without
         * locking. It stays 0 until the first hit, so a never-used queue wins ties in
         * selectRichInternalQueue and loses them in selectPoorInternalQueue.
         */
        private volatile long lastUsedTime;

        InternalQueue(ConnectionMatchingInfo connectionMatchingInfo) {
            this.connectionMatchingInfo = connectionMatchingInfo;
            useCount = new AtomicLong(0);
            lastUsedTime = 0;
        }

        ConnectionMatchingInfo getConnectionMatchingInfo() {
            return connectionMatchingInfo;
        }

        long getUseCount() {
            return useCount.get();
        }

        long getLastUsedTime() {
            return lastUsedTime;
        }

        void used(long lastUsedTime) {
            useCount.incrementAndGet();
            // A non-positive time is replaced by the current clock, so the recorded time is always
            // a real timestamp.
            this.lastUsedTime =  (lastUsedTime <= 0 ? System.currentTimeMillis() : lastUsedTime);
        }
    }

    /**
     * Runs a non-forced resize, so a configured resizer can limit shrinking; any throwable is
     * logged and not rethrown.
     */
    private class PoolPeriodTask extends ScheduleTask {
        public void run() {
            try {
                resizePool(false);
            } catch (Throwable t){
                if (logger.isLoggable(JeusMessage_JDBC._334_LEVEL))
                    logger.log(JeusMessage_JDBC._334_LEVEL, JeusMessage_JDBC._334,  poolInfo.getDataSourceId(), t);
            }
        }
    }

    /**
     * Grows the pool in the background on requests queued by getConnectionMatched until it is
     * interrupted.
     */
    private class SizeUpThread extends Thread {

        SizeUpThread(String name) {
            super(name);
        }

        public void run() {
            while (true) {
                try {
                    ConnectionMatchingInfo connectionMatchingInfo1 = null;
                    // Blocks until a request arrives. Only take throws InterruptedException here,
                    // so destroy's interrupt ends the thread when it is waiting, or at its next
                    // take because the interrupt flag stays set.
                    connectionMatchingInfo1 = sizeUpQueue.take();
                    // - skip duplicate requests for the same matching info
                    while (true) {
                        ConnectionMatchingInfo connectionMatchingInfo2 = sizeUpQueue.poll();
                        if (connectionMatchingInfo2 != null) {
                            if (connectionMatchingInfo1.equals(connectionMatchingInfo2))
                                continue;
                            sizeUp(connectionMatchingInfo1);
                            sizeUp(connectionMatchingInfo2);
                            break;
                        } else {
                            sizeUp(connectionMatchingInfo1);
                            break;
                        }
                    }
                } catch (SQLException sqlException) {
                    if (logger.isLoggable(JeusMessage_JDBC._395_LEVEL)) {
                        logger.log(JeusMessage_JDBC._395_LEVEL, JeusMessage_JDBC._395,
                                poolInfo.getDataSourceId(), sqlException);
                    }
                } catch (InterruptedException interruptedException) {
                    // thread terminated.
                    break;
                }
            }
        }

        /**
         * Below the minimum size it creates exactly the shortfall. Otherwise, when no idle
         * connection exists anywhere, it creates the remaining room or one less than the increase
         * step, whichever branch the comparison picks. Example: maximum 20, current 18, step 5
         * gives 2; current 10 gives 4. The sizes are read once, and a refused slot simply yields
         * no connection.
         */
        private void sizeUp(ConnectionMatchingInfo connectionMatchingInfo) throws SQLException {
            int margin = 0;
            if (stats.getCurrentPoolSize() < poolInfo.getMinPoolSize()) {
                margin = poolInfo.getMinPoolSize() - stats.getCurrentPoolSize();
                for (int i = 0; i < margin; i++) {
                    putConnectionToRepository(createPooledConnection(connectionMatchingInfo, false));
                }
            } else if (isEmpty()) {
                margin = ((poolInfo.getMaxPoolSize() - stats.getCurrentPoolSize()) < poolInfo.getIncreaseStep()) ?
                        (poolInfo.getMaxPoolSize() - stats.getCurrentPoolSize()) : poolInfo.getIncreaseStep() - 1;
                for (int i = 0; i < margin; i++) {
                    putConnectionToRepository(createPooledConnection(connectionMatchingInfo, false));
                }
            }
        }
    }
}
