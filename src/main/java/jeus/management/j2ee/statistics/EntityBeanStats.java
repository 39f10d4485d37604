/*
 * Extends both the project's EJBStats and the standard entity bean statistics with an auto-removed
 * object count and with range statistics for thread, EJB object and passive counts.
 */
package jeus.management.j2ee.statistics;

import javax.management.j2ee.statistics.CountStatistic;
import javax.management.j2ee.statistics.RangeStatistic;

public interface EntityBeanStats extends EJBStats, javax.management.j2ee.statistics.EntityBeanStats {

	CountStatistic getAutoRemovedEJBObjectCount() ;
	
    public RangeStatistic getTotalThreadCount();
        
    public RangeStatistic getActiveThreadCount();

    public RangeStatistic getTotalEJBObjectCount();

    public RangeStatistic getActiveEJBObjectCount();

    public RangeStatistic getPassiveCount();
}
