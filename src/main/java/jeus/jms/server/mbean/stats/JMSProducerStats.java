package jeus.jms.server.mbean.stats;

/**
 * Joins the JSR-77 producer stats with this package's endpoint statistics.
 */
public abstract interface JMSProducerStats extends javax.management.j2ee.statistics.JMSProducerStats, JMSEndpointStats {
}
