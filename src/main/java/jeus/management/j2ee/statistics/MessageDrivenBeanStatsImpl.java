/*
 * Adds message-driven bean lookups to the EJBStatsImpl base. Each getter takes the statistic that
 * the inherited getStatistic returns for its fixed key and casts it to the declared type.
 */
package jeus.management.j2ee.statistics;

import javax.management.j2ee.statistics.CountStatistic;
import javax.management.j2ee.statistics.RangeStatistic;

public class MessageDrivenBeanStatsImpl extends EJBStatsImpl implements MessageDrivenBeanStats {
    public CountStatistic getMessageCount() {
        return (CountStatistic) getStatistic("MessageCount");
    }

    public RangeStatistic getTotalEJBBeanCount() {
        return (RangeStatistic) getStatistic("TotalEJBBeanCount");
    }

    public RangeStatistic getActiveEJBBeanCount() {
        return (RangeStatistic) getStatistic("ActiveEJBBeanCount");
    }
}
