package jeus.connector.stats;

/**
 * Extra pool statistics beyond the standard JCA connection pool ones. Every Count Statistic is
 * cumulative and only grows, while getDisposableConnections reports a current level with lower and
 * upper bounds. The shrink and invalidation counts split destroyed connections by cause, and the
 * match fail and match success counts split credential lookups by outcome. For example, 7
 * successful matches and 3 failed ones mean the pool was asked for a matching physical connection
 * 10 times.
 */
public interface JCAConnectionPoolExtendedStats {

    /* ---------------------------------------------------------------- */
    /* --                   breakdown of destroy count               -- */
    /* ---------------------------------------------------------------- */

    /**
     * cumulative number of connections destroyed due to high usage activity
     * that is beyond max value configured.
     *
     * @return the total number of shrinking count as Count Statistic.
     */

    javax.management.j2ee.statistics.CountStatistic getShrinkCount();

    /**
     * cumulative number of connections destroyed due to consumers disposing 
     * connections.
     *
     * @return the total number of invalidation count as Count Statistic.
     */
    javax.management.j2ee.statistics.CountStatistic getInvalidationCount();

    /* ---------------------------------------------------------------- */
    /* --                   breakdown of match fails count           -- */
    /* ---------------------------------------------------------------- */

    /**
     * cumulative number of times a physical connection with exactly matching 
     * security credentials could not be found when asked by application server.
     *
     * @return the total number of match fail count as Count Statistic.
     */

    javax.management.j2ee.statistics.CountStatistic getMatchFailCount();

    /* ---------------------------------------------------------------- */
    /* --                   breakdown of match success count         -- */
    /* ---------------------------------------------------------------- */
    /**
     * cumulative number of times a physical connection with exactly matching 
     * security credentials was found when asked by application server.
     *
     * @return the total number of match success count as Count Statistic.
     */
    javax.management.j2ee.statistics.CountStatistic getMatchSuccessCount();

    /* ---------------------------------------------------------------- */
    /* --                          acquire fail count                -- */
    /* ---------------------------------------------------------------- */
    /**
     * cumulative number of times an logical connection could not be obtained from 
     * the resource adapter when asked by application server.
     *
     * @return the total number of acquire fail count as Count Statistic.
     */
    javax.management.j2ee.statistics.CountStatistic getAcquireFailCount();

    /* ---------------------------------------------------------------- */
    /* --                          disposable connections            -- */
    /* ---------------------------------------------------------------- */
    /**
     * current level of connections that have been released by applications
     * and are available to be connnected to an application again.
     * This denotes the inactive logical connection count.
     *
     * @return the current number of disposable connections as Bounded Range Statistic.
     */
    javax.management.j2ee.statistics.BoundedRangeStatistic getDisposableConnections();

}
