package jeus.management.j2ee.thread.stats;

import javax.management.j2ee.statistics.RangeStatistic;
import javax.management.j2ee.statistics.TimeStatistic;

/**
 * Statistic names used by the implementation must stay in step with these three accessors.
 */
public interface ThreadPoolStats {
	
	/**
	 * Gets the statistic for thread execution time of thread pool of WorkManager.
	 * 
	 * @return the statistic for thread execution time of thread pool of WorkManager
	 */
	public TimeStatistic getThreadExecutionTime();
	
	/**
	 * Gets the statistic for queue waiting time of thread in thread pool of WorkManager.
	 * 
	 * @return a time statistic for thread pool of WorkManager
	 */
	public TimeStatistic getQueueWaitingTime();
	
	/**
	 * Gets the statistic for size of thread pool waiting queue of WorkManager.
	 * 
	 * @return a statistic for size of thread pool waiting queue of WorkManager.
	 */
	public RangeStatistic getWaitingQueueSize();

}
