/*
 * Exposes transaction statistics as typed views over the name-keyed table inherited from
 * StatsImpl. Each getter looks up one fixed key and casts the stored entry to the CountStatistic
 * or TimeStatistic named by its return type. Nothing here stores or updates values, so the entries
 * must be registered through setStatistic or setStatistics under exactly these keys.
 */
package jeus.management.j2ee.statistics;

import javax.management.j2ee.statistics.CountStatistic;
import javax.management.j2ee.statistics.TimeStatistic;

public class JTAStatsImpl extends StatsImpl implements JTAStats {

	public JTAStatsImpl() {
		super();
	}

	/**
	 * Returns null when no entry is stored under this key. An entry of some other statistic type
	 * makes the cast throw ClassCastException.
	 */
	public CountStatistic getActiveCount() {
		return (CountStatistic) getStatistic("ActiveCount");
	}

	public CountStatistic getCommittedCount() {
		return (CountStatistic) getStatistic("CommittedCount");
	}

	public CountStatistic getRolledbackCount() {
		return (CountStatistic) getStatistic("RolledbackCount");
	}

	public CountStatistic getTimeoutCount() {
		return (CountStatistic) getStatistic("TimeoutCount");
	}

	public CountStatistic getTimeoutRolledbackCount() {
		return (CountStatistic) getStatistic("TimeoutRolledbackCount");
	}

	public CountStatistic getActiveTimeoutCount() {
		return (CountStatistic) getStatistic("ActiveTimeoutCount");
	}

	public CountStatistic getPrepareTimeoutCount() {
		return (CountStatistic) getStatistic("PrepareTimeoutCount");
	}

	public CountStatistic getPreparedTimeoutCount() {
		return (CountStatistic) getStatistic("PreparedTimeoutCount");
	}

	public CountStatistic getCommitTimeoutCount() {
		return (CountStatistic) getStatistic("CommitTimeoutCount");
	}

	public CountStatistic getIncompleteCommitCount() {
		return (CountStatistic) getStatistic("IncompleteCommitCount");
	}

	public TimeStatistic getExecutionTime() {
		return (TimeStatistic) getStatistic("ExecutionTime");
	}
}
