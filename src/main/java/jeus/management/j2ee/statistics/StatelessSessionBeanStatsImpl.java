/*
 * Serves stateless session bean bean and thread counts as range statistics, each looked up by a
 * fixed key through the inherited getStatistic. MethodReadyCount comes from SessionBeanStatsImpl.
 */
package jeus.management.j2ee.statistics;

import javax.management.j2ee.statistics.RangeStatistic;

public class StatelessSessionBeanStatsImpl extends SessionBeanStatsImpl implements StatelessSessionBeanStats {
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
}
