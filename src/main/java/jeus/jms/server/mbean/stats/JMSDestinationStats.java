/*
 * Endpoint stats for a destination, declaring message, pending and delivered counts.
 */
package jeus.jms.server.mbean.stats;

import javax.management.j2ee.statistics.CountStatistic;

public abstract interface JMSDestinationStats extends JMSEndpointStats {

    public CountStatistic getMessageCount();

    public CountStatistic getPendingMessageCount();

    public CountStatistic getDeliveredMessageCount();
}
