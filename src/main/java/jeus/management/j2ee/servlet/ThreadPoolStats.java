package jeus.management.j2ee.servlet;

import javax.management.j2ee.statistics.CountStatistic;
import javax.management.j2ee.statistics.Stats;

/**
 * Statistics of a thread pool.
 * 
 */
public interface ThreadPoolStats extends Stats {
    /**
     * return the number of threads currently processing a request.
     * 
     
     * @return ActiveThread Count
     */
    public CountStatistic getActiveThreadCount();

    /**
     * returns the number of blocked threads currently.
     * 
     
     * @return BlockThread Count
     */
    public CountStatistic getBlockThreadCount();

    /**
     * returns Max Number of all threads.
     * 
     
     * @return MaxThread Count
     */
    public CountStatistic getMaxThreadCount();

    /**
     * return waitQueue count.
     * 
     
     * @return WaitQueue Count
     */
    public CountStatistic getWaitQueueCount();

    /**
     * return allThread count.
     * 
     
     * @return AllThread Count
     */
    public CountStatistic getAllThreadCount();

    /**
     * return total connection count.
     * 
     
     * @return TotalConnection Count
     */
    public CountStatistic getTotalConnectionCount();

    /**
     * return Max queue size.
     * 
     
     * @return MaxQueue Count
     */
    public CountStatistic getMaxQueueCount();

    /**
     * return current queue size.
     * 
     
     * @return CurrentQueue Count
     */
    public CountStatistic getCurrentQueueCount();

    /**
     * return remaining space in the queue.
     * 
     
     * @return RemainQueueCount
     */
    public CountStatistic getRemainQueueCount();

    /**
     * return Peak queue.
     * 
     
     * @return Peak Queue count
     */
    public CountStatistic getPeakQueueCount();

    /**
     * return total queue size.
     * 
     
     * @return TotalQueueCount
     */
    public CountStatistic getTotalQueueCount();

    /**
     * return the queue size difference over 1 minute.
     * 
     
     * @return Difference Queue 1M Count
     */
    public CountStatistic getDifferenceQueue1MCount();

    /**
     * return the queue size difference over 5 minutes.
     * 
     
     * @return Difference Queue 5M Count
     */
    public CountStatistic getDifferenceQueue5MCount();

    /**
     * return the queue size difference over 15 minutes.
     * 
     
     * @return Difference Queue 15M Count
     */
    public CountStatistic getDifferenceQueue15MCount();

    /**
     * return overflowCount.
     * 
     
     * @return Over Flow Count
     */
    public CountStatistic getOverflowCount();

    /**
     * returns the queue wait time average.
     * 
     
     * @return Queue Wait Time Average
     */
    public CountStatistic getQueueWaitTimeAverage();
}
