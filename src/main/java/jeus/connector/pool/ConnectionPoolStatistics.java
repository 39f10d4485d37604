/*
 * Holds the pool-wide counters, gauges and timers as statistic objects built from a
 * ConnectionPoolInfo in the constructor. Callers move gauges with paired increment and decrement
 * methods, read current values narrowed to int, or fetch the statistic objects for reporting. The
 * min and max size statistics are rebuilt on each setter call, so a getter can return a different
 * object after a change. Use time is recorded from a start timestamp and wait time from a ready
 * duration.
 */
package jeus.connector.pool;

import jeus.management.j2ee.statistics.BoundedRangeStatisticImpl;
import jeus.management.j2ee.statistics.CountStatisticImpl;
import jeus.management.j2ee.statistics.RangeStatisticImpl;
import jeus.management.j2ee.statistics.TimeStatisticImpl;

public class ConnectionPoolStatistics {
  /**
   * Not final, unlike the other statistics, because the setters replace these two objects.
   */
  private BoundedRangeStatisticImpl minPoolSizeStat;
  private BoundedRangeStatisticImpl maxPoolSizeStat;
  private final BoundedRangeStatisticImpl currentPoolSize;
  private final BoundedRangeStatisticImpl freePoolSize;
  private final CountStatisticImpl createCount;
  private final CountStatisticImpl closeCount;
  private final RangeStatisticImpl waitingThreadCount;
  private final TimeStatisticImpl waitTimeStat;
  private final TimeStatisticImpl useTimeStat;
  private final RangeStatisticImpl disposableConnectionStat;

  /**
   * Min and max go through the setters so that they are built the same way as on later updates.
   */
  protected ConnectionPoolStatistics(ConnectionPoolInfo poolInfo) {
    setMinPoolSizeStat(poolInfo.getMinPoolSize());
    setMaxPoolSizeStat(poolInfo.getMaxPoolSize());

    // Pool size and free size take the max pool size and 0L as their last two arguments when
    // built; a later setMaxPoolSizeStat does not change these final objects.
    currentPoolSize = new BoundedRangeStatisticImpl(
            "PoolSize",
            "connection",
            "the number of pooled connections",
            poolInfo.getMaxPoolSize(),
            0L);

    freePoolSize = new BoundedRangeStatisticImpl(
            "FreePoolSize",
            "connection",
            "the number of free connections in the pool",
            poolInfo.getMaxPoolSize(),
            0L);

    createCount = new CountStatisticImpl("CreateCount",
            "connection", "the number of physical connections created");

    closeCount = new CountStatisticImpl("CloseCount",
            "connection", "the number of physical connections destroyed");

    waitingThreadCount = new RangeStatisticImpl(
            "WaitingThreadCount",
            "thread", "the number of threads waiting for a connection");

    useTimeStat = new TimeStatisticImpl(
            "UseTime", "millisecond",
            "the time spent using a connection");

    waitTimeStat = new TimeStatisticImpl(
            "WaitTime", "millisecond",
            "the time spent waiting for a connection to be available");

    disposableConnectionStat = new RangeStatisticImpl(
            "DisposableConnectionSize",
            "connection",
            "the number of disposable connections");

  }

  public void incrementCurrentPoolSize() {
    currentPoolSize.increase();
  }
  public void decrementCurrentPoolSize() {
    currentPoolSize.decrease();
  }
  public int getCurrentPoolSize() {
    // Narrows the long current value to int.
    return (int)currentPoolSize.getCurrent();
  }
  public BoundedRangeStatisticImpl getPoolSizeStatistic() {
    return currentPoolSize;
  }

  public int getNumberOfIdleConnections() {
    return (int)freePoolSize.getCurrent();
  }
  public void incrementNumberOfIdleConnections() {
    freePoolSize.increase();
  }
  public void decrementNumberOfIdleConnections() {
    freePoolSize.decrease();
  }
  public BoundedRangeStatisticImpl getFreePoolSizeStatistic() {
    return freePoolSize;
  }

  public void incrementNumberOfDisposableConnections() {
    disposableConnectionStat.increase();
  }
  public void decrementNumberOfDisposableConnections() {
    disposableConnectionStat.decrease();
  }
  public int getNumberOfDisposableConnections() {
    return (int)disposableConnectionStat.getCurrent();
  }

  public int incrementAndGetCreateCount() {
    // Returns the count after the increment, narrowed to int.
    return (int)createCount.incrementAndGet();
  }

  public CountStatisticImpl getCreateCountStatistic() {
    return createCount;
  }

  public void incrementCloseCount() {
    closeCount.increase();
  }
  public CountStatisticImpl getCloseCountStatistic() {
    return closeCount;
  }

  public void incrementWaitingThreadCount() {
    waitingThreadCount.increase();
  }

  public void decrementWaitingThreadCount() {
    waitingThreadCount.decrease();
  }

  public RangeStatisticImpl getWaitingThreadCountStatistic() {
    return waitingThreadCount;
  }

  public BoundedRangeStatisticImpl getMinSizeStatistic() {
    return minPoolSizeStat;
  }

  /**
   * Both trailing arguments are minPoolSize, so the statistic reports a fixed value; each call
   * builds a new object, and one fetched earlier keeps the old value.
   */
  public void setMinPoolSizeStat(int minPoolSize) {
    this.minPoolSizeStat = new BoundedRangeStatisticImpl(
            "MinPoolSize",
            "connection",
            "the size of minimum connections",
            minPoolSize,
            minPoolSize);
  }

  public BoundedRangeStatisticImpl getMaxSizeStatistic() {
    return this.maxPoolSizeStat;
  }

  /**
   * Built like the min statistic, with maxPoolSize for both trailing arguments; each call replaces
   * the object.
   */
  public void setMaxPoolSizeStat(int maxPoolSize) {
    this.maxPoolSizeStat = new BoundedRangeStatisticImpl(
            "MaxPoolSize",
            "connection",
            "the size of the maximum connections",
            maxPoolSize,
            maxPoolSize);
  }

  public TimeStatisticImpl getWaitTimeStatistic() {
    return waitTimeStat;
  }
  public TimeStatisticImpl getUseTimeStatistic() {
    return useTimeStat;
  }

  /**
   * Takes a start timestamp, not a duration; with startTime 5000 and a current time of 5300 it
   * records 300 milliseconds.
   */
  public void addToUseTimeStat(long startTime) {
    useTimeStat.addData(System.currentTimeMillis() - startTime);
  }
  
  /**
   * Unlike addToUseTimeStat, the caller passes the elapsed time already computed.
   */
  public void addToWaitTimeStat(long time) {
    waitTimeStat.addData(time);
  }

  public RangeStatisticImpl getDisposableConnectionStatistic() {
    return disposableConnectionStat;
  }
}
