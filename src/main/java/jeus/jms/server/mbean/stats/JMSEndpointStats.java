/*
 * Extends the standard endpoint stats with a send time and a delivered message count.
 */
package jeus.jms.server.mbean.stats;

import javax.management.j2ee.statistics.CountStatistic;
import javax.management.j2ee.statistics.TimeStatistic;

public abstract interface JMSEndpointStats extends javax.management.j2ee.statistics.JMSEndpointStats {

    public TimeStatistic getSendTime();

    public CountStatistic getDeliveredMessageCount();
}
