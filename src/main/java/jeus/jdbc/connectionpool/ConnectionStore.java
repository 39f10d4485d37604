/*
 * Holds the idle pooled connections of one connection pool in a queue and tracks how many pooled
 * connections exist, handing connections out, taking them back and resizing the pool between its
 * min and max sizes. Changes to the queue, the connection count and the generation are made while
 * holding the queue's monitor, which is also what waiting borrowers block on. A generation number
 * marks which connections belong to the current configuration: update and refresh discard idle
 * connections and bump it, so older connections are closed when they are returned. Scheduled tasks
 * sample the free and total counts each second and, if a resizing period is set, shrink or refill
 * the pool.
 */
package jeus.jdbc.connectionpool;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;

import jeus.jdbc.common.JeusPooledConnection;
import jeus.jdbc.info.CPInfo;
import jeus.jdbc.info.PooledConnectionInfo;
import jeus.management.j2ee.statistics.BoundedRangeStatisticImpl;
import jeus.management.j2ee.statistics.CountStatisticImpl;
import jeus.management.j2ee.statistics.StatisticImpl;
import jeus.management.j2ee.statistics.TimeStatisticImpl;
import jeus.util.ErrorMsgManager;
import EDU.oswego.cs.dl.util.concurrent.SynchronizedBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JDBC;
import jeus.util.scheduler.ScheduleTask;
import jeus.util.scheduler.ScheduledExecutor;

final class ConnectionStore {

  private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jdbc");

  private final ConnectionPool connectionPool;
  /**
   * Idle connections in return order, taken from the front; its monitor guards the counters and
   * the generation, and blocked borrowers wait on it and are notified through it.
   */
  private final LinkedList connectionQueue;

  private int minPoolSize;
  private int maxPoolSize;
  /**
   * Pooled connections created and not yet discarded, idle or in use; disposable connections are
   * counted separately in disposableCount.
   */
  private int currentConnections;
  /**
   * Atomic because the disposable paths do not take the queue lock.
   */
  private final AtomicInteger disposableCount = new AtomicInteger(0);
  /**
   * Connections added per grow-up; updateStore accepts 0 only when min equals max.
   */
  private int increaseStep;
  /**
   * Bumped by clearForUpdate; connections stamped with an older value are rejected by putObject.
   */
  private int generation;
  /**
   * Uses after which a returned connection is retired; 0 or less turns the limit off.
   */
  private int maxUseCount;
  private long resizingPeriod;
  /**
   * Total milliseconds a borrower may wait in getObject before timing out.
   */
  private long waitingTime;
  /**
   * Set under the lock by destroy; after that, putObject closes connections and getObject throws.
   */
  private boolean destroyed;
  private final String connectionIdPrefix;

  /**
   * statistics
   */
  private final BoundedRangeStatisticImpl freeConnNum;
  private final BoundedRangeStatisticImpl currentPoolSize;
  private final BoundedRangeStatisticImpl minPoolSizeStat;
  private final BoundedRangeStatisticImpl maxPoolSizeStat;
  private final TimeStatisticImpl waitTime;
  private final CountStatisticImpl closedConnNum;



  // schedules
  private ScheduledExecutor resizingTimer = ScheduledExecutor.getInstance();
  private StoreResizingTask resizingTask;

  /**
   * Lets a resize that overlaps a running one return at once instead of doing the same work twice.
   */
  private final SynchronizedBoolean resizing;

  public ConnectionStore(ConnectionPool man, int initMinPoolSize, int initMaxPoolSize, int initMaxUseCount) {
    connectionPool = man;
    maxPoolSize = initMaxPoolSize;
    minPoolSize = initMinPoolSize;
    maxUseCount = initMaxUseCount;

    // Ids become the export name, a dash and the pool's create count, as built in
    // generateNewConnectionInfo.
    connectionIdPrefix = new StringBuffer().append(connectionPool.getExportName()).append("-").toString();

    freeConnNum = new BoundedRangeStatisticImpl("FreePoolSize", "connection", "the number of free connections in the pool",
        maxPoolSize, 0L);

    currentPoolSize = new BoundedRangeStatisticImpl("PoolSize", "connection", "the current size of the pool",
        maxPoolSize, minPoolSize);
    minPoolSizeStat = new BoundedRangeStatisticImpl("MinPoolSize", "connection", "the size of min. connections in the pool",
        minPoolSize, minPoolSize);
    maxPoolSizeStat = new BoundedRangeStatisticImpl("MaxPoolSize", "connection", "the size of the max. connection pool",
        maxPoolSize, maxPoolSize);
    waitTime = new TimeStatisticImpl("WaitTime", "millisecond", "the time spent waiting for a connection to be available");
    closedConnNum = new CountStatisticImpl("CloseCount", "connection", "the number of connections closed");

    // The statistics start as if the queue already held minPoolSize connections, which initStore
    // then creates.
    freeConnNum.set(initMinPoolSize);
    currentPoolSize.set(initMinPoolSize);
    minPoolSizeStat.set(initMinPoolSize);
    maxPoolSizeStat.set(initMaxPoolSize);

    connectionQueue = new LinkedList();
    resizing = new SynchronizedBoolean(false);
  }

  /**
   * Fills the queue with minPoolSize idle connections, then starts once-a-second sampling of the
   * statistics. Because the task field is kept, later calls from updateStore or refresh only add
   * connections. A failed creation throws partway, and the connections made so far stay in the
   * pool.
   */
  void initStore() throws SQLException {
    for (int i = 0; i < minPoolSize; i++) {
      createPooledConnection(true, false);
    }
    if (statSamplingTask == null) {
      statSamplingTask = new QueueStatSamplingTask();
      ScheduledExecutor sampleTimer = ScheduledExecutor.getInstance();
      sampleTimer.scheduleWithFixedDelay(statSamplingTask, 1000L, 1000L);
    }
  }

  /**
   * Returns a connection to the idle queue; the caller must hold the queue lock because of notify.
   * It returns false without queuing when the connection is from an older generation or has
   * exceeded maxUseCount, and the caller then closes or replaces it.
   */
  private boolean putObject(JeusPooledConnection pooledConn) {
    if (destroyed) {
      try {
        pooledConn.close();
      } catch (Exception ex) {
      }
      return true;
    }

    // The count rises on every put, including the one at creation, so with maxUseCount 3 a
    // connection queued at creation is rejected on its third return (count 4).
    pooledConn.incUseCount();
    if (pooledConn.getGeneration() != -1) {
      if (maxUseCount > 0) {
        if (pooledConn.getGeneration() != generation || pooledConn.getUseCount() > maxUseCount) {
          return false;
        }
      } else {
        if (pooledConn.getGeneration() != generation) {
          return false;
        }
      }
    } else {
      // Generation -1 marks a connection with no pool identity yet; it is stamped with the current
      // generation and a fresh id instead of being checked.
      generateNewConnectionInfo(pooledConn);
    }

    changePooledConnectionInfoToIdle(pooledConn);

    if (logger.isLoggable(Level.FINEST))
      logger.log(Level.FINEST,
          new StringBuffer().append("put the physical connection ").append(pooledConn).append("  - [")
              .append(pooledConn.getConnectionId()).append("] to connection pool").toString());

    connectionQueue.add(pooledConn);
    // Wakes one borrower blocked in getObject.
    connectionQueue.notify();
    return true;
  }

  /**
   * Blocking half of getConnection, called with the queue lock held; wait releases the lock so
   * that returns and creations can run. It waits up to waitingTime in total and records the time
   * waited in the WaitTime statistic.
   */
  private JeusPooledConnection getObject() throws SQLException {
    if (destroyed) {
      logger.logp(JeusMessage_JDBC._20_LEVEL, "ConnectionStore", "getPooledConnection", JeusMessage_JDBC._20);
      throw new JeusSQLException(JeusMessage_JDBC._20);
    }

    long startTime = System.currentTimeMillis();
    long waitedTime = 0L;
    if (connectionQueue.isEmpty()) {
      // Counted in the pool's waiting-thread figure until the finally below, whatever the outcome.
      connectionPool.waitingThreadCount.increase();
      try {
        long realWaitingTime = waitingTime;
        while (true) {
          connectionQueue.wait(realWaitingTime);
          long afterWaitTime = System.currentTimeMillis();

          // destroy calls notifyAll, so every waiter wakes here and fails instead of waiting out
          // its time.
          if (destroyed) {
            logger.logp(JeusMessage_JDBC._20_LEVEL, "ConnectionStore", "getPooledConnection", JeusMessage_JDBC._20);
            throw new JeusSQLException(JeusMessage_JDBC._20);
          }

          if (!connectionQueue.isEmpty())
            break;

          waitedTime = afterWaitTime - startTime;
          if (waitedTime >= waitingTime) {
            waitTime.addData(waitedTime);
            logger.logp(JeusMessage_JDBC._21_LEVEL, "ConnectionStore", "getPooledConnection", JeusMessage_JDBC._21, connectionPool.getExportName());
            throw new WaitTimeoutException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._21, connectionPool.getExportName()));
          }
          // Example: with waitingTime 5000, a wake-up after 2000 ms with an empty queue leads to a
          // 3000 ms wait; once 5000 ms have passed, a WaitTimeoutException is thrown.
          realWaitingTime = waitingTime - waitedTime;
        }
      } catch (InterruptedException ex) {
        throw new JeusSQLException(ex);
      } finally {
        connectionPool.waitingThreadCount.decrease();
      }
    }

    JeusPooledConnection pcon = (JeusPooledConnection) connectionQueue.removeFirst();
    changePooledConnectionInfoToActive(pcon);
    waitTime.addData(waitedTime);
    return pcon;
  }

  /**
   * Tries in order: an idle connection from the front of the queue; if there is none, needSizeup
   * is set and the pool is below max, it grows the pool and creates one to return; otherwise it
   * blocks in getObject when wait is true, or returns null. Growing throws if the pool is not
   * working.
   */
  JeusPooledConnection getConnection(boolean wait, boolean needSizeup) throws SQLException {
    synchronized (connectionQueue) {
      JeusPooledConnection pConn = null;

      if (!connectionQueue.isEmpty())
        pConn = (JeusPooledConnection) connectionQueue.removeFirst();

      if (pConn != null) {
        changePooledConnectionInfoToActive(pConn);
        if (logger.isLoggable(Level.FINEST))
          logger.log(Level.FINEST,
              new StringBuffer().append("get the physical connection  ").append(pConn).append("- [")
                  .append(pConn.getConnectionId()).append("] from connection pool").toString());
        return pConn;
      } else if (currentConnections < maxPoolSize && needSizeup) {
        if (!connectionPool.isWorking()) {
          logger.logp(JeusMessage_JDBC._14_LEVEL, "ConnectionPool", "innerGetPooledConnectionWithSizeup", JeusMessage_JDBC._14, connectionPool.getExportName());
          throw new JeusSQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._14, connectionPool.getExportName()));
        }
        // sizeup adds increaseStep minus one idle connections, and the next line makes the one
        // handed out, so the pool grows by the step. Example: 6 of max 10 with step 3 adds 2 idle
        // plus 1 active, 9 in all.
        sizeup();
        pConn = createPooledConnection(false, false);
        return pConn;
      } else
        return (wait) ? getObject() : null;
    }
  }

  private void changePooledConnectionInfoToActive(JeusPooledConnection pcon) {
    pcon.changeToActive();
    pcon.setStateChangedTime(System.currentTimeMillis());
  }

  private void changePooledConnectionInfoToIdle(JeusPooledConnection pcon) {
    pcon.changeToIdle();
    pcon.setStateChangedTime(System.currentTimeMillis());
  }

  /**
   * The caller must hold the queue lock. Closes every idle connection, then bumps the generation
   * so connections on loan at this moment are rejected when they come back.
   */
  private void clearForUpdate() {
    while (!connectionQueue.isEmpty()) {
      JeusPooledConnection pcon = (JeusPooledConnection) connectionQueue.removeFirst();
      discardPooledConnection(pcon);
    }
    generation++;
  }

  int size() {
    synchronized (connectionQueue) {
      return connectionQueue.size();
    }
  }

  private void sizeup() throws SQLException {
    synchronized (connectionQueue) {
      if (currentConnections < maxPoolSize) {
        // Capped so that the step cannot carry the count past maxPoolSize; at 9 of 10 it is 1, so
        // sizeup adds none.
        int increase = Math.min(increaseStep, maxPoolSize - currentConnections);
        for (int i = 0; i < increase - 1; i++)
          createPooledConnection(true, false);
      }
    }
  }

  // ///////////////////////////////////////////////////////////////////////
  // Pooled Connection Creation Methods
  // ///////////////////////////////////////////////////////////////////////

  private JeusPooledConnection createPooledConnection(JeusPooledConnection pooledCon, boolean bPutObject, boolean reconnect) throws SQLException {
    // With bPutObject the connection goes to the idle queue and null is returned, and a rejected
    // one is closed and not counted. Otherwise it is stamped, marked active and returned. Only
    // counted connections raise currentConnections, and reconnect also bumps the pool's reconnect
    // count.
    synchronized (connectionQueue) {
      if (bPutObject) {
        if (putObject(pooledCon)) {
          if (reconnect)
            connectionPool.getReconnectCount().increase();
          currentConnections++;
        } else {
          try {
            pooledCon.close();
          } catch (Exception ex) {
          }
        }
        return null;
      } else {
        generateNewConnectionInfo(pooledCon);
        changePooledConnectionInfoToActive(pooledCon);
        if (reconnect)
          connectionPool.getReconnectCount().increase();
        currentConnections++;
        return pooledCon;
      }
    }
  }

  /**
   * Obtains a fresh physical connection from the pool with no user or password, then counts and
   * places it as above.
   */
  JeusPooledConnection createPooledConnection(boolean bPutObject, boolean reconnect) throws SQLException {
    JeusPooledConnection pcon = connectionPool.getPooledConnection(null, null);
    return createPooledConnection(pcon, bPutObject, reconnect);
  }

  /**
   * Disposable connections are stamped but neither queued nor counted in currentConnections;
   * disposableCount tracks them instead. A null from the pool is passed through.
   */
  JeusPooledConnection createDisposableConnection(String username, String password) throws SQLException {
    JeusPooledConnection pcon = connectionPool.getPooledConnection(username, password);
    if (pcon != null) {
      pcon.setDisposable(true);
      generateNewConnectionInfo(pcon);
      disposableCount.incrementAndGet();
    }
    return pcon;
  }

  void closeDisposableConnection(JeusPooledConnection pcon) {
    // The discarded flag keeps a second call from decrementing disposableCount again.
    if (!pcon.isDiscarded()) {
      disposableCount.decrementAndGet();
      try {
        pcon.setDiscarded(true);
        pcon.close();
      } catch (Exception ignored) {
      }
    }
  }

  /**
   * Example: export name ds1 and create count 7 give the id ds1-7.
   */
  private void generateNewConnectionInfo(JeusPooledConnection pcon) {
    pcon.setGeneration(generation);
    pcon.setConnectionId(
        new StringBuffer().append(connectionIdPrefix).append(connectionPool.getCreateCount()).toString());
  }

  /**
   * Cancels both scheduled tasks, discards every idle connection and marks the store destroyed;
   * notifyAll then wakes each waiting borrower, which sees destroyed and throws. Connections on
   * loan are closed by putObject when they come back.
   */
  void destroy() {
    synchronized (connectionQueue) {
      if (resizingTask != null)
        resizingTask.cancel();
      if (statSamplingTask != null)
        statSamplingTask.cancel();
      int toDestroy = connectionQueue.size();
      for (int i = 0; i < toDestroy; i++) {
        JeusPooledConnection connection = (JeusPooledConnection) connectionQueue.removeFirst();
        if (connection != null)
          discardPooledConnection(connection);
      }
      freeConnNum.set(0L);
      destroyed = true;
      connectionQueue.notifyAll();
    }
  }

  /**
   * Size and idle count are read together under the lock so that they agree; the other values are
   * read without it.
   */
  CPInfo getCPInfo() {
    CPInfo info = new CPInfo();
    info.setMin(minPoolSize);
    info.setMax(maxPoolSize);
    info.setStep(increaseStep);

    synchronized (connectionQueue) {
      info.setSize(currentConnections);
      info.setIdle(connectionQueue.size());
    }
    info.setDisposableCount(disposableCount.get());
    info.setResizingPeriod(resizingPeriod);
    return info;
  }

  /**
   * Called when a borrower returns a connection. A rejected one is discarded and a fresh idle one
   * is created to keep the count; if that fails the pool stays one smaller, and resize only
   * refills it up to minPoolSize.
   */
  void putToStore(JeusPooledConnection pooledConn) {
    synchronized (connectionQueue) {
      if (putObject(pooledConn)) {
        return;
      } else {
        discardPooledConnection(pooledConn);
        try {
          createPooledConnection(true, false);
        } catch (SQLException ex) {
          if (logger.isLoggable(JeusMessage_JDBC._334_LEVEL))
            logger.log(JeusMessage_JDBC._334_LEVEL,
                "Could not replace a connection. (it might be replaced at the next resizing job)");
        }
      }
    }
  }

  /**
   * Applies new PoolMin, PoolMax and PoolStep values given as strings; absent or empty keys keep
   * the current value. Bad values restore all three and rethrow. On success, or when none of the
   * keys is present, idle connections are dropped, the generation is bumped and the minimum is
   * recreated.
   */
  void updateStore(Hashtable properties, String exportName) throws ConnectionPoolException, SQLException {
    synchronized (connectionQueue) {
      if (properties.containsKey("PoolMin") || properties.containsKey("PoolMax") || properties.containsKey("PoolStep")) {
        // keep current value
        int currMin = minPoolSize;
        int currMax = maxPoolSize;
        int currStep = increaseStep;
        try {
          String num = (String) properties.get("PoolMin");
          if (num != null && !num.equals(""))
            minPoolSize = Integer.parseInt(num);

          num = (String) properties.get("PoolMax");
          if (num != null && !num.equals(""))
            maxPoolSize = Integer.parseInt(num);

          num = (String) properties.get("PoolStep");
          if (num != null && !num.equals(""))
            increaseStep = Integer.parseInt(num);

          if (minPoolSize < 0)
            throw new ConnectionPoolException(JeusMessage_JDBC._47, new String[] { exportName, Integer.toString(minPoolSize) });

          if (maxPoolSize <= 0 || minPoolSize > maxPoolSize)
            throw new ConnectionPoolException(JeusMessage_JDBC._48, new String[] { exportName, Integer.toString(maxPoolSize) });

          // Step 0 means a fixed-size pool and is allowed only when min equals max, so min 5, max
          // 10 and step 0 fails; any other step must lie between 1 and max.
          if (increaseStep == 0) {
            if (maxPoolSize != minPoolSize)
              throw new ConnectionPoolException(JeusMessage_JDBC._56, new String[] { exportName, Integer.toString(increaseStep) });
          } else if (increaseStep < 1 || increaseStep > maxPoolSize) {
            throw new ConnectionPoolException(JeusMessage_JDBC._49, new String[] { exportName, Integer.toString(increaseStep) });
          }
        } catch (NumberFormatException e) {
          // fall back to the original values
          minPoolSize = currMin;
          maxPoolSize = currMax;
          increaseStep = currStep;
          throw e;
        } catch (ConnectionPoolException e) {
          // fall back to the original values
          minPoolSize = currMin;
          maxPoolSize = currMax;
          increaseStep = currStep;
          if (logger.isLoggable(JeusMessage_JDBC._334_LEVEL))
            logger.logp(JeusMessage_JDBC._334_LEVEL, "ConnectionPool", "update", JeusMessage_JDBC._334,
                new String[] { Integer.toString(currMin), Integer.toString(currMax), Integer.toString(currStep) });

          throw e;
        }
      }
      clearForUpdate();
      initStore();
    }
  }

  /**
   * Run by the resizing task. Below minPoolSize it creates the missing connections; above it, it
   * removes up to the surplus from idle connections only, leaving borrowed ones alone. Example: 10
   * connections, min 4 and 3 idle give a surplus of 6, but only 3 are removed.
   */
  void resize() {
    if (destroyed) {
      return;
    }
    // !resizing으로 변경해야 하므로 resizing이 false일 때만 수행한다.
    if (!resizing.commit(false, true)) {
      return;
    }
    try {
      List toBeClosed = null;

      synchronized (connectionQueue) {
        if (currentConnections < minPoolSize) {
          addMoreConnections();
        } else {
          int margin = currentConnections - minPoolSize;
          if (margin > 0) {
            toBeClosed = new ArrayList(margin);

            for (int i = 0; i < margin; i++) {
              if (!connectionQueue.isEmpty()) {
                JeusPooledConnection pcon = (JeusPooledConnection) connectionQueue.removeFirst();
                toBeClosed.add(pcon);
              } else {
                break;
              }
            }
          }
        }
        // Lets any waiters take the connections now in the queue.
        if (connectionQueue.size() > 0) {
          connectionQueue.notifyAll();
        }
      }
      // Closed after leaving the lock so that slow closes do not block borrowers;
      // discardPooledConnection relocks only to update the queue and count.
      if (toBeClosed != null && !toBeClosed.isEmpty()) {
        Iterator it = toBeClosed.iterator();
        while (it.hasNext()) {
          JeusPooledConnection pcon = (JeusPooledConnection) it.next();
          discardPooledConnection(pcon);
          it.remove();
        }
      }
    } finally {
      // Reset in finally so a failure cannot leave the flag set and block every later run.
      resizing.set(false);
    }
  }

  private void addMoreConnections() {
    int margin = minPoolSize - currentConnections;

    // each created connection is already counted in currentConnections
    if (margin > 0)
      tryGrowUp(margin);
  }

  /**
   * Creates up to target idle connections, stops at the first failure and returns how many were
   * made.
   */
  private int tryGrowUp(int target) {
    if (destroyed) {
      return 0;
    }
    synchronized (connectionQueue) {
      int grown = 0;

      while (grown < target) {
        try {
          createPooledConnection(true, false);
          grown++;
        } catch (SQLException ex) {
          logger.log(Level.SEVERE, "fail to add connections to the connection pool");
          break;
        }
      }
      return grown;
    }
  }

  void setStep(int step) {
    increaseStep = step;
  }

  /**
   * Only a changed period reschedules: the old task is cancelled, and the new one is scheduled
   * only when the period is positive, so 0 or less turns resizing off.
   */
  void setResizingPeriod(long period) {
    if (period != resizingPeriod) {
      resizingPeriod = period;
      if (resizingTask != null)
        resizingTask.cancel();

      resizingTask = new StoreResizingTask();
      if (resizingPeriod > 0L) {
        resizingTimer.scheduleWithFixedDelay(resizingTask, resizingPeriod, resizingPeriod);
      }
    }
  }

  void setWaitingTime(long wtime) {
    waitingTime = wtime;
  }

  long getWaitingTime() {
    return waitingTime;
  }

  /**
   * Marks and closes the connection, then in finally removes any copies from the idle queue and
   * decrements currentConnections, so the count drops even when close fails. Disposable
   * connections were never counted in currentConnections.
   */
  void discardPooledConnection(JeusPooledConnection pcon) {
    int index;
    try {
      pcon.setDiscarded(true);
      pcon.close();
    } catch (Throwable ex) {
      logger.log(Level.WARNING, new StringBuffer().append("Closing the physical connection ").append(pcon).append(" caused an exception").toString(), ex);
    } finally {
      synchronized (connectionQueue) {
        for (index = connectionQueue.indexOf(pcon); index >= 0; index = connectionQueue.indexOf(pcon)) {
          connectionQueue.remove(index);
        }
        currentConnections--;
      }
    }
  }

  public PooledConnectionInfo[] getPooledConnectionInfoArray() {
    return new PooledConnectionInfo[0];
  }

  StatisticImpl getPoolSizeStatistic() {
    return currentPoolSize;
  }

  StatisticImpl getFreePoolSizeStatistic() {
    return freeConnNum;
  }

  StatisticImpl getWaitTimeStatistic() {
    return waitTime;
  }

  CountStatisticImpl getCloseCountStatistic() {
    return closedConnNum;
  }

  StatisticImpl getMinSizeStat() {
    return minPoolSizeStat;
  }

  StatisticImpl getMaxSizeStat() {
    return maxPoolSizeStat;
  }

  /**
   * Copies the idle count and the total count into the statistics each second.
   */
  private void sampleValues() {
    freeConnNum.set(connectionQueue.size());
    currentPoolSize.set(currentConnections);
  }

  /**
   * Returns the idle count, the same value as size().
   */
  public int getCurrentPoolSize() {
    synchronized (connectionQueue) {
      return connectionQueue.size();
    }
  }

  /**
   * The same rebuild as updateStore without new sizes: idle connections are dropped and the
   * generation is bumped, so loaned ones retire on return.
   */
  void refresh() throws SQLException {
    synchronized (connectionQueue) {
      clearForUpdate();
      initStore();
    }
  }

  private QueueStatSamplingTask statSamplingTask;

  private class QueueStatSamplingTask extends ScheduleTask {

    public void run() {
      sampleValues();
    }
  }

  private class StoreResizingTask extends ScheduleTask {
    public void run() {
      try {
        // Catching Throwable keeps any failure from escaping to the scheduler; it is only printed.
        resize();
      }catch(Throwable t) {
        t.printStackTrace();
      }

    }
  }

}
