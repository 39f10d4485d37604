/*
 * Package-local consumer stats that combine the standard consumer stats with this package's
 * endpoint stats.
 */
package jeus.jms.server.mbean.stats;

public abstract interface JMSConsumerStats extends javax.management.j2ee.statistics.JMSConsumerStats, JMSEndpointStats {
}
