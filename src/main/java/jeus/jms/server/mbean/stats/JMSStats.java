package jeus.jms.server.mbean.stats;

/**
 * The JSR-77 JMS stats of a JMS resource.
 */
public abstract interface JMSStats extends javax.management.j2ee.statistics.JMSStats {
}
