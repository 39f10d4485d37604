/*
 * Answers stateful session bean statistic queries by casting whatever the inherited getStatistic
 * returns for each getter's fixed key. Besides the standard passive count, it serves the bean,
 * thread and EJB object ranges and the auto-removal count declared by StatefulSessionBeanStats.
 * Every value comes from entries registered outside this class.
 */
package jeus.management.j2ee.statistics;

import javax.management.j2ee.statistics.CountStatistic;
import javax.management.j2ee.statistics.RangeStatistic;

public class StatefulSessionBeanStatsImpl extends SessionBeanStatsImpl implements StatefulSessionBeanStats {
    public RangeStatistic getPassiveCount() {
        return (RangeStatistic) getStatistic("PassiveCount");
    }

    /**
     * A missing entry yields null, not a zero count.
     */
    public CountStatistic getAutoRemovedEJBObjectCount() {
        return (CountStatistic) getStatistic("AutoRemovedEJBObjectCount");
    }

    public RangeStatistic getTotalEJBBeanCount() {
        return (RangeStatistic) getStatistic("TotalEJBBeanCount");
    }

    public RangeStatistic getActiveEJBBeanCount() {
        return (RangeStatistic) getStatistic("ActiveEJBBeanCount");
    }

    public RangeStatistic getTotalThreadCount() {
        return (RangeStatistic) getStatistic("TotalThreadCount");
    }

    public RangeStatistic getActiveThreadCount() {
        return (RangeStatistic) getStatistic("ActiveThreadCount");
    }

    public RangeStatistic getTotalEJBObjectCount() {
        return (RangeStatistic) getStatistic("TotalEJBObjectCount");
    }

    public RangeStatistic getActiveEJBObjectCount() {
        return (RangeStatistic) getStatistic("ActiveEJBObjectCount");
    }
}
