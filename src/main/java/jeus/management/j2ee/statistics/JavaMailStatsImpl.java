/*
 * Reads the sent-mail count from the inherited StatsImpl table under the key "SentMailCount",
 * giving null when nothing is stored there.
 */
package jeus.management.j2ee.statistics;

import javax.management.j2ee.statistics.CountStatistic;
import javax.management.j2ee.statistics.JavaMailStats;

public class JavaMailStatsImpl extends StatsImpl implements JavaMailStats {
    public CountStatistic getSentMailCount() {
        return (CountStatistic) getStatistic("SentMailCount");
    }
}
