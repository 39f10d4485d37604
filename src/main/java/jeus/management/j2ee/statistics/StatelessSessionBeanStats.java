/*
 * Joins the package's session bean statistics with the standard session bean interface.
 */
package jeus.management.j2ee.statistics;

public interface StatelessSessionBeanStats extends SessionBeanStats, javax.management.j2ee.statistics.SessionBeanStats {
}
