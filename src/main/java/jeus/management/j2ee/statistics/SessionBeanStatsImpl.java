/*
 * Abstract base for session bean statistics that reads MethodReadyCount through the inherited
 * statistic lookup. The subclasses add their own getters.
 */
package jeus.management.j2ee.statistics;

import javax.management.j2ee.statistics.RangeStatistic;

public abstract class SessionBeanStatsImpl extends EJBStatsImpl implements javax.management.j2ee.statistics.SessionBeanStats {
    @Override
    public RangeStatistic getMethodReadyCount() {
        return (RangeStatistic) getStatistic("MethodReadyCount");
    }
}
