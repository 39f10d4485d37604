/*
 * Builds a fixed set of sixteen thread-pool and request-queue count statistics and exposes each
 * one through a typed getter. The constructor creates every statistic once through
 * createCountStatistic, which registers it in the inherited StatsImpl store under its name
 * constant. Each getter then fetches the entry from that store by the same constant. A separate
 * version number, defaulting to BLOCKING_VERSION, can be set and read but does not change which
 * statistics are created.
 */
package jeus.management.j2ee.servlet;

import javax.management.j2ee.statistics.CountStatistic;

import jeus.management.j2ee.statistics.CountStatisticImpl;
import jeus.management.j2ee.statistics.StatsImpl;

public class ThreadPoolStatsImpl extends StatsImpl implements ThreadPoolStats {
    public static final String ACTIVE_THREAD_COUNT = "ActiveThreadCount";

    public static final String BLOCK_THREAD_COUNT = "BlockThreadCount";

    public static final String MAX_THREAD_COUNT = "MaxThreadCount";

    public static final String WAIT_QUEUE_COUNT = "WaitQueueCount";

    public static final String ALL_THREAD_COUNT = "AllThreadCount";

    public static final String TOTAL_CONNECTION_COUNT = "TotalConnectionCount";

    public static final String MAX_QUEUE_COUNT = "MaxQueueCount";
    
    public static final String CURRENT_QUEUE_COUNT = "CurrentQueueCount";
    
    public static final String REMAIN_QUEUE_COUNT = "RemainQueueCount"; 
    
    public static final String PEAK_QUEUE_COUNT = "PeakQueueCount";
    
    /**
     * The stored key is "TotalQueue", without the Count suffix the other names carry, so code that
     * looks this statistic up by string must use that exact text.
     */
    public static final String TOTAL_QUEUE_COUNT = "TotalQueue";
    
    public static final String DIFFERENCE_QUEUE_1M_COUNT = "DifferenceQueue1MCount"; 
    
    public static final String DIFFERENCE_QUEUE_5M_COUNT = "DifferenceQueue5MCount"; 
    
    public static final String DIFFERENCE_QUEUE_15M_COUNT = "DifferenceQueue15MCount"; 
    
    /**
     * getOverflowCount reads the statistic under this name, and getQueueWaitTimeAverage reads the
     * one under TOTAL_QUEUE_WAIT_TIME_AVERAGE, so for these two the getter name and the key
     * differ.
     */
    public static final String OVERFLOW_QUEUE_COUNT = "OverflowQueueCount"; 
    
    public static final String TOTAL_QUEUE_WAIT_TIME_AVERAGE = "TotalQueueWaitTimeAverage";

    /**
     * These are the values for statisticVersion, but setStatisticVersion does not check that its
     * argument is one of them.
     */
    public static final int BLOCKING_VERSION = 1;

    public static final int NIO_VERSION = 2;

    private int statisticVersion = BLOCKING_VERSION;

    /**
     * Registers all sixteen statistics in one pass, so each getter below has an entry created for
     * it under its constant from construction on.
     */
    public ThreadPoolStatsImpl() {
        createCountStatistic(ACTIVE_THREAD_COUNT,
                "the number of active threads in thread pool");
        createCountStatistic(BLOCK_THREAD_COUNT,
                "the number of blocked threads in thread pool");
        createCountStatistic(MAX_THREAD_COUNT,
                "the number of max threads in thread pool");
        createCountStatistic(WAIT_QUEUE_COUNT,
                "the number of requests waiting in queue");
        createCountStatistic(ALL_THREAD_COUNT,
                "the number of all threads in thread pool");
        createCountStatistic(TOTAL_CONNECTION_COUNT, "");
        createCountStatistic(MAX_QUEUE_COUNT, "");
        createCountStatistic(CURRENT_QUEUE_COUNT, "");
        createCountStatistic(REMAIN_QUEUE_COUNT, "");
        createCountStatistic(PEAK_QUEUE_COUNT, "");
        createCountStatistic(TOTAL_QUEUE_COUNT, "");
        createCountStatistic(DIFFERENCE_QUEUE_1M_COUNT, "");
        createCountStatistic(DIFFERENCE_QUEUE_5M_COUNT, "");
        createCountStatistic(DIFFERENCE_QUEUE_15M_COUNT, "");
        createCountStatistic(OVERFLOW_QUEUE_COUNT, "");
        createCountStatistic(TOTAL_QUEUE_WAIT_TIME_AVERAGE, "");
    }

    /**
     * Each getter casts the looked-up entry to CountStatisticImpl, the type the constructor
     * stores, and returns it as the CountStatistic interface; the cast relies on no other type
     * being stored under these names.
     */
    public CountStatistic getActiveThreadCount() {
        return (CountStatisticImpl) this.getStatistic(ACTIVE_THREAD_COUNT);
    }

    public CountStatistic getBlockThreadCount() {
        return (CountStatisticImpl) this.getStatistic(BLOCK_THREAD_COUNT);
    }

    public CountStatistic getMaxThreadCount() {
        return (CountStatisticImpl) this.getStatistic(MAX_THREAD_COUNT);
    }

    public CountStatistic getWaitQueueCount() {
        return (CountStatisticImpl) this.getStatistic(WAIT_QUEUE_COUNT);
    }

    public CountStatistic getAllThreadCount() {
        return (CountStatisticImpl) this.getStatistic(ALL_THREAD_COUNT);
    }

    public CountStatistic getTotalConnectionCount() {
        return (CountStatisticImpl) this.getStatistic(TOTAL_CONNECTION_COUNT);
    }

    public CountStatistic getMaxQueueCount() {
        return (CountStatisticImpl) this.getStatistic(MAX_QUEUE_COUNT);
    }

    public CountStatistic getCurrentQueueCount() {
        return (CountStatisticImpl) this.getStatistic(CURRENT_QUEUE_COUNT);
    }

    public CountStatistic getRemainQueueCount() {
        return (CountStatisticImpl) this.getStatistic(REMAIN_QUEUE_COUNT);
    }
    
    public CountStatistic getPeakQueueCount() {
        return (CountStatisticImpl) this.getStatistic(PEAK_QUEUE_COUNT);
    }

    public CountStatistic getTotalQueueCount() {
        return (CountStatisticImpl) this.getStatistic(TOTAL_QUEUE_COUNT);
    }

    public CountStatistic getDifferenceQueue1MCount() {
        return (CountStatisticImpl) this.getStatistic(DIFFERENCE_QUEUE_1M_COUNT);
    }
    public CountStatistic getDifferenceQueue5MCount() {
        return (CountStatisticImpl) this.getStatistic(DIFFERENCE_QUEUE_5M_COUNT);
    }
    public CountStatistic getDifferenceQueue15MCount() {
        return (CountStatisticImpl) this.getStatistic(DIFFERENCE_QUEUE_15M_COUNT);
    }

    public CountStatistic getOverflowCount() {
        return (CountStatisticImpl) this.getStatistic(OVERFLOW_QUEUE_COUNT);
    }

    public CountStatistic getQueueWaitTimeAverage() {
        return (CountStatisticImpl) this
                .getStatistic(TOTAL_QUEUE_WAIT_TIME_AVERAGE);
    }

    /**
     * Every statistic gets the unit "count"; setStatistic places it in the inherited collection,
     * and the new object is also returned to the caller.
     */
    private CountStatisticImpl createCountStatistic(String name,
            String description) {
        CountStatisticImpl stat = new CountStatisticImpl(name, "count",
                description);
        this.setStatistic(stat);
        return stat;
    }

    /**
     * set the version of the statistic.
     * 
     
     * @param version 
     */
    public void setStatisticVersion(int version) {
        // Stored as given with no range check, so a value other than BLOCKING_VERSION or
        // NIO_VERSION is kept unchanged and returned by getStatisticVersion.
        this.statisticVersion = version;
    }

    /**
     * get the version of the statistic.
     * 
     
     * @return version
     */
    public int getStatisticVersion() {
        return this.statisticVersion;
    }
}
