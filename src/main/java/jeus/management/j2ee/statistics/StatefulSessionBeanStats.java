/*
 * Adds an auto-removed EJB object count, plus total and active EJB object ranges, to the session
 * bean statistics and the standard stateful session bean statistics.
 */
package jeus.management.j2ee.statistics;

import javax.management.j2ee.statistics.CountStatistic;
import javax.management.j2ee.statistics.RangeStatistic;

public interface StatefulSessionBeanStats extends SessionBeanStats, javax.management.j2ee.statistics.StatefulSessionBeanStats {
    // jeus specific
    CountStatistic getAutoRemovedEJBObjectCount();

    RangeStatistic getTotalEJBObjectCount();

    RangeStatistic getActiveEJBObjectCount();
}
