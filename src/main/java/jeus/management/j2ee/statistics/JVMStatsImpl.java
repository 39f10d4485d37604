/*
 * Serves JVM statistics as typed lookups into the inherited StatsImpl table, with one fixed key
 * per getter.
 */
package jeus.management.j2ee.statistics;

import javax.management.j2ee.statistics.BoundedRangeStatistic;
import javax.management.j2ee.statistics.CountStatistic;
import javax.management.j2ee.statistics.RangeStatistic;

public class JVMStatsImpl extends StatsImpl implements JVMStats {
    public BoundedRangeStatistic getHeapSize() {
        return (BoundedRangeStatistic) getStatistic("HeapSize");
    }

    public RangeStatistic getTotalSize() {
        return (RangeStatistic) getStatistic("TotalSize");
    }

    /**
     * UpTime is kept as a count rather than a time statistic, so callers read it through getCount.
     */
    public CountStatistic getUpTime() {
        return (CountStatistic) getStatistic("UpTime");
    }
}
