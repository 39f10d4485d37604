/*
 * Adds two bean-count range statistics, total and active, to the standard EJB statistics
 * interface.
 */
package jeus.management.j2ee.statistics;

import javax.management.j2ee.statistics.RangeStatistic;

public interface EJBStats extends javax.management.j2ee.statistics.EJBStats {
    public RangeStatistic getTotalEJBBeanCount();

    public RangeStatistic getActiveEJBBeanCount();
}
