package jeus.management.j2ee.thread;

import javax.management.j2ee.statistics.RangeStatistic;
import javax.management.j2ee.statistics.TimeStatistic;

import jeus.management.j2ee.statistics.StatsImpl;
import jeus.management.j2ee.thread.stats.ThreadPoolStats;

/**
 * Each accessor looks up a statistic by a fixed name and casts it, so the name must match the key
 * under which the statistic was registered or the cast fails or returns null.
 */
public class ThreadPoolStatsImpl extends StatsImpl implements ThreadPoolStats {

	/**
	 * Gets the statistic for thread execution time of thread pool of WorkManager.
	 * 
	 * @return the statistic for thread execution time of thread pool of WorkManager
	 */
	public TimeStatistic getThreadExecutionTime() {
		return (TimeStatistic)getStatistic("ThreadExecutionTime");
	}
	
	/**
	 * Gets the statistic for queue waiting time of thread in thread pool of WorkManager.
	 * 
	 * @return a time statistic for thread pool of WorkManager
	 */
	public TimeStatistic getQueueWaitingTime() {
		return (TimeStatistic)getStatistic("QueueWaitingTime");
	}
	
	/**
	 * Gets the statistic for size of thread pool waiting queue of WorkManager.
	 * 
	 * @return a statistic for size of thread pool waiting queue of WorkManager.
	 */
	public RangeStatistic getWaitingQueueSize() {
		// A range statistic, unlike the two time statistics above.
		return (RangeStatistic)getStatistic("WaitingQueueSize");
	}
}
