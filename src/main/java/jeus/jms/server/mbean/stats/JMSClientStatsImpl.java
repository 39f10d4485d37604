/*
 * Statistics for one JMS client with a single connection count, which the constructor creates so
 * that the getter has it to read.
 */
package jeus.jms.server.mbean.stats;

import javax.management.j2ee.statistics.CountStatistic;
import javax.management.j2ee.statistics.Statistic;

import jeus.management.j2ee.statistics.CountStatisticImpl;
import jeus.management.j2ee.statistics.StatsImpl;

public class JMSClientStatsImpl extends StatsImpl implements JMSClientStats {
    /**
     * Key that both the constructor and getConnectionCount use; the lookup only matches because
     * they share it.
     */
    private static final String CONNECTION_COUNT = "ConnectionCount";

    public JMSClientStatsImpl() {
        Statistic count = new CountStatisticImpl(CONNECTION_COUNT, "connection",
                "the number of live connections for a client");
        this.setStatistic(count);
    }

    public CountStatistic getConnectionCount() {
        return (CountStatisticImpl) this.getStatistic(CONNECTION_COUNT);
    }
}
