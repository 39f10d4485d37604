/*
 * Keeps servlet service time in the inherited table under the statistic's own getName.
 * getServiceTime therefore finds it only when that name is "ServiceTime".
 */
package jeus.management.j2ee.statistics;

import javax.management.j2ee.statistics.ServletStats;
import javax.management.j2ee.statistics.TimeStatistic;

public class ServletStatsImpl extends StatsImpl implements ServletStats {

    public TimeStatistic getServiceTime() {
        return (TimeStatistic) getStatistic("ServiceTime");
    }

    public void setServiceTime(TimeStatistic stat) {
        this.setStatistic(stat);
    }
}
