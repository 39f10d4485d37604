/*
 * Stats contract that returns the consumer statistics of a connection's connection consumers.
 */
package jeus.jms.server.mbean.stats;

import javax.management.j2ee.statistics.Stats;

public abstract interface JMSConnectionConsumerStats extends Stats {
    public abstract javax.management.j2ee.statistics.JMSConsumerStats[] getConnectionConsumers();
}
