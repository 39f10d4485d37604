/*
 * Package-local name for the standard JMSConnectionStats interface, with no added members.
 */
package jeus.jms.server.mbean.stats;

public abstract interface JMSConnectionStats extends javax.management.j2ee.statistics.JMSConnectionStats {
}
