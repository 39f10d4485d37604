/*
 * Entity bean statistics that keep no fields of their own. Every getter fetches the statistic
 * stored under its fixed name through getStatistic and casts it. Each is cast to RangeStatistic
 * except the auto-removed object count, which is a CountStatistic. Which statistics exist
 * therefore depends on what was registered under these names, and a name that was never registered
 * yields null.
 */
package jeus.management.j2ee.statistics;

import javax.management.j2ee.statistics.CountStatistic;
import javax.management.j2ee.statistics.RangeStatistic;

public class EntityBeanStatsImpl extends EJBStatsImpl implements EntityBeanStats {
    public RangeStatistic getReadyCount() {
    	return (RangeStatistic) getStatistic("ReadyCount");
    }

    public RangeStatistic getPooledCount() {
    	return (RangeStatistic) getStatistic("PooledCount");
    }
    
    public CountStatistic getAutoRemovedEJBObjectCount() {
    	return (CountStatistic) getStatistic("AutoRemovedEJBObjectCount");
    }

    public RangeStatistic getTotalEJBBeanCount() {
    	return (RangeStatistic) getStatistic("TotalEJBBeanCount");
    }

    public RangeStatistic getActiveEJBBeanCount() {
    	return (RangeStatistic) getStatistic("ActiveEJBBeanCount");
    }

    public RangeStatistic getTotalThreadCount() {
    	return (RangeStatistic) getStatistic("TotalThreadCount");
    }

    public RangeStatistic getActiveThreadCount() {
    	return (RangeStatistic) getStatistic("ActiveThreadCount");
    }

    public RangeStatistic getTotalEJBObjectCount() {
    	return (RangeStatistic) getStatistic("TotalEJBObjectCount");
    }

    public RangeStatistic getActiveEJBObjectCount() {
    	return (RangeStatistic) getStatistic("ActiveEJBObjectCount");
    }

    public RangeStatistic getPassiveCount() {
    	return (RangeStatistic) getStatistic("PassiveCount");
    }
}
