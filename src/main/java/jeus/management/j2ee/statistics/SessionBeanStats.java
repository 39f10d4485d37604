/*
 * Adds total and active thread range statistics to the package's EJBStats and to the standard
 * session bean statistics.
 */
package jeus.management.j2ee.statistics;

import javax.management.j2ee.statistics.RangeStatistic;

public interface SessionBeanStats extends EJBStats, javax.management.j2ee.statistics.SessionBeanStats {
    // jeus specific
    RangeStatistic getTotalThreadCount();

    RangeStatistic getActiveThreadCount();
}
