/*
 * Combines the package's EJBStats with the standard message-driven bean statistics and declares
 * nothing new.
 */
package jeus.management.j2ee.statistics;

public interface MessageDrivenBeanStats extends EJBStats, javax.management.j2ee.statistics.MessageDrivenBeanStats {
}
