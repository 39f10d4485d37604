package jeus.connector.stats;

/**
 * Work manager statistics read from javax.management.j2ee.statistics types. The time statistics
 * cover separate stages of one work item's life. Accept time runs from acceptTime to startTime,
 * and use time runs from startTime to completionTime. Reject time runs from submissionTime to
 * rejectTime, and start and complete time are measured up to startTime and completeTime. Create
 * and shrink counts are cumulative thread creations and destructions. Free threads equal pooled
 * threads minus busy threads, so 10 pooled threads with 3 busy report 7 free. Pooled and free
 * threads are bounded ranges, but the waiting queue length is a plain Range Statistic with no
 * configured bounds. The acquire fail count grows each time no free thread could be handed out on
 * request.
 */
public interface JCAWorkManagerStats {

    /* ---------------------------------------------------------------- */
    /* --                         use time                           -- */
    /* ---------------------------------------------------------------- */
    /**
     * result statistic that measures the time a participant's runnable took
     * to complete its execution of the work
     * @return time spent from the startTime to the completionTime as TimeStatistic
     */
    javax.management.j2ee.statistics.TimeStatistic getUseTime();

    /* ---------------------------------------------------------------- */
    /* --                      accept time                           -- */
    /* ---------------------------------------------------------------- */
    /**
     * result statistic that measures the time a participant's runnable took
     * to set execution and bind the resources.
     * @return time spent from the acceptTime to the startTime as TimeStatistic
     */
    javax.management.j2ee.statistics.TimeStatistic getAcceptTime();

    /* ---------------------------------------------------------------- */
    /* --                     reject time                            -- */
    /* ---------------------------------------------------------------- */
    /**
     * result statistic that measures the time a participant's runnable took
     * to complete after the submission began.
     * @return time spent from the submissionTime to the rejectTime as TimeStatistic
     */
    javax.management.j2ee.statistics.TimeStatistic getRejectTime();

    /* ---------------------------------------------------------------- */
    /* --                      start time                            -- */
    /* ---------------------------------------------------------------- */
    /**
     * result statistic that measures the time a participant's runnable took
     * to start execution of the work.
     * @return time spent until the startTime as TimeStatistic
     */
    javax.management.j2ee.statistics.TimeStatistic getStartTime();

    /* ---------------------------------------------------------------- */
    /* --                    complete time                           -- */
    /* ---------------------------------------------------------------- */
    /**
     * result statistic that measures the time a participant's runnable took
     * to complete execution of the work.
     * @return time spent until the completeTime as TimeStatistic
     */
    javax.management.j2ee.statistics.TimeStatistic getCompleteTime();

    /* ---------------------------------------------------------------- */
    /* --                          create count                      -- */
    /* ---------------------------------------------------------------- */
    /**
     * cumulative number of times new thread was created
     *
     * @return the total number of times new thread was created as Count Statistic.
     */

    javax.management.j2ee.statistics.CountStatistic getCreateCount();

    /* ---------------------------------------------------------------- */
    /* --                          shrink count                      -- */
    /* ---------------------------------------------------------------- */
    /**
     * cumulative number of times a thread was destroyed
     *
     * @return the total number of times thread was destroyed as Count Statistic.
     */

    javax.management.j2ee.statistics.CountStatistic getShrinkCount();

    /* ---------------------------------------------------------------- */
    /* --                          free threads                      -- */
    /* ---------------------------------------------------------------- */
    /**
     * current level of threads that are available for the latest task.
     * This denotes the difference between pooledThreads and the busy threads.
     *
     * @return the current number of free threads as Bounded Range Statistic.
     */
    javax.management.j2ee.statistics.BoundedRangeStatistic getFreeThreads();

    /* ---------------------------------------------------------------- */
    /* --                         pooled threads                     -- */
    /* ---------------------------------------------------------------- */
    /**
     * current level of pooled threads.
     *
     * @return the current number of pooled threads as Bounded Range Statistic.
     */
    javax.management.j2ee.statistics.BoundedRangeStatistic getPooledThreads();

    /* ---------------------------------------------------------------- */
    /* --                     waiting thread count                   -- */
    /* ---------------------------------------------------------------- */
    /**
     * current length of waiting thread queue.
     *
     * @return the current length of waiting thread queue as Range Statistic.
     */
    javax.management.j2ee.statistics.RangeStatistic getWaitingThreadCount();

    /* ---------------------------------------------------------------- */
    /* --                         acquire fail count                 -- */
    /* ---------------------------------------------------------------- */
    /**
     * cumulative number of times a free thread could not be obtained from 
     * the thread pool when asked by application server.
     *
     * @return the total number of acquire fail count as Count Statistic.
     */

    javax.management.j2ee.statistics.CountStatistic getAcquireFailCount();

}
