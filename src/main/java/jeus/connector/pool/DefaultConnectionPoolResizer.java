/*
 * Samples a PhysicalConnectionPool's idle connection count every two seconds on a shared scheduled
 * executor, and reports the mean idle count as the number of connections to shrink. A pool must be
 * set, by constructor or setConnectionQueue, before initialize starts the sampler; destroy cancels
 * it and clears the history. The sampler thread and callers of getSizeToBeShrinked and refresh all
 * hold resizerLock while touching sizeHistory. Reading the mean collapses the history to that
 * single value, which then counts as one sample among the later ones.
 */
package jeus.connector.pool;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;

import jeus.util.ScheduleTask;
import jeus.util.ScheduledExecutor;
import jeus.util.logging.JeusLogger;

public class DefaultConnectionPoolResizer implements ConnectionPoolResizer {
  private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.connector.pool.resizer");
  private PhysicalConnectionPool phyConnPool;

  private static final long SAMPLING_PERIOD = 2 * 1000;

  /**
   * At 2-second sampling, 150 entries cover five minutes before the sampler collapses them into
   * their mean.
   */
  private static final int MAX_HISTORY_SIZE = 150;

  private final List<Integer> sizeHistory = new ArrayList<Integer>(MAX_HISTORY_SIZE);

  private ConnectionPoolSizeSampler poolSizeSampler;

  private static final ScheduledExecutor periodicJobExecutor = ScheduledExecutor.getInstance();

  private final Lock resizerLock = new ReentrantLock();

  private String poolName;

  public DefaultConnectionPoolResizer() {
  }

  DefaultConnectionPoolResizer(PhysicalConnectionPool phyConnPool) {
    this.phyConnPool = phyConnPool;
  }

  void setConnectionQueue(PhysicalConnectionPool queue) {
    this.phyConnPool = queue;
  }

  public void initialize(String poolName) throws ConnectionPoolException {
    assert phyConnPool != null;
    
    this.poolName = poolName;

    poolSizeSampler = new ConnectionPoolSizeSampler();

    // Schedules with fixed delay, SAMPLING_PERIOD milliseconds
    periodicJobExecutor.scheduleWithFixedDelay(poolSizeSampler, SAMPLING_PERIOD, SAMPLING_PERIOD);
  }

  /**
   * With no samples it falls back to current minus min, e.g. min 5, current 8 gives 3, and min 5,
   * current 3 gives -1; otherwise it returns the mean idle count and ignores all three arguments.
   */
  public int getSizeToBeShrinked(int min, int max, int current) {
    resizerLock.lock();
    try {
      if (sizeHistory.isEmpty()) {
        if ((current - min) >= 0) {
          return (current - min);
        }
        return -1;
      }
      return retrieveMeanIdleNumAndClear();
    } finally {
      resizerLock.unlock();
    }
  }

  /**
   * The caller must hold resizerLock and the history must be non-empty. Integer division
   * truncates: samples [3, 4] give 3, and the list becomes [3].
   */
  private int retrieveMeanIdleNumAndClear() {
    int sum = 0;
    for (int size : sizeHistory) {
      sum += size;
    }
    int meanOfIdle = sum / sizeHistory.size();
    sizeHistory.clear();
    sizeHistory.add(meanOfIdle);

    if (logger.isLoggable(Level.FINEST)) {
      logger.log(Level.FINEST,
          "Current mean number of idle connections of pool[" + poolName + "] : " + meanOfIdle);
    }
    return meanOfIdle;
  }

  public void refresh() {
    resizerLock.lock();
    try {
      sizeHistory.clear();
    } finally {
      resizerLock.unlock();
    }
  }

  /**
   * Requires initialize to have run, since poolSizeSampler is only created there.
   */
  public void destroy() {
    poolSizeSampler.cancel();
    refresh();
  }

  /**
   * Records the pool's idle count each period, first compacting the history when it is full.
   */
  private class ConnectionPoolSizeSampler extends ScheduleTask {
    public void run() {
      resizerLock.lock();
      try {
        /*
         * If the history is already saturated, then aggregates
         * it into its mean value
         */
        if (sizeHistory.size() == MAX_HISTORY_SIZE) {
          retrieveMeanIdleNumAndClear();
        }
        // Compaction just before this keeps the list at no more than MAX_HISTORY_SIZE entries.
        sizeHistory.add(phyConnPool.getNumberOfIdleConnections());
      } finally {
        resizerLock.unlock();
      }
    }
  }
}
