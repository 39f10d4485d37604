/*
 * Abstract base for EJB statistics. Each getter looks up a statistic by a fixed name through
 * getStatistic and casts it to CountStatistic. A null lookup yields null, and a statistic of
 * another type stored under that name throws ClassCastException.
 */
package jeus.management.j2ee.statistics;

import javax.management.j2ee.statistics.CountStatistic;

public abstract class EJBStatsImpl extends StatsImpl implements EJBStats {
	CountStatistic createCountStatistics;
	CountStatistic removeCountStatistics;

	public CountStatistic getCreateCount() {
		return (CountStatistic) getStatistic("CreateCount");
	}

	public CountStatistic getRemoveCount() {
		return (CountStatistic) getStatistic("RemoveCount");
	}

	public CountStatistic getRequestCount() {
		return (CountStatistic) getStatistic("RequestCount");
	}
	

	public CountStatistic getCommittedCount() {
		return (CountStatistic) getStatistic("CommittedCount");
	}

	public CountStatistic getRolledbackCount() {
		return (CountStatistic) getStatistic("RolledbackCount");
	}

	public CountStatistic getTimeoutRolledbackCount() {
		return (CountStatistic) getStatistic("TimeoutRolledbackCount");
	}
}
