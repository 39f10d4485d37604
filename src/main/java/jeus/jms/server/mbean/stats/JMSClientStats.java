/*
 * Client statistics that add a connection count to the standard Stats interface.
 */
package jeus.jms.server.mbean.stats;

import javax.management.j2ee.statistics.CountStatistic;
import javax.management.j2ee.statistics.Stats;

public abstract interface JMSClientStats extends Stats {
    public CountStatistic getConnectionCount();
}
