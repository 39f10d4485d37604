/*
 * Counts transactions by outcome and timeout kind for the JTA statistics, and totals their
 * execution time, in one shared JTAStatsImpl held in static state. Class initialization builds
 * every statistic, and count() registers each counter in the stats object as its field is set.
 * Transaction code calls the increment, decrement and addExecutionTime methods as events happen,
 * and getStats hands out that same object, so readers see the running values.
 */
package jeus.transaction;

import jeus.management.j2ee.statistics.CountStatisticImpl;
import jeus.management.j2ee.statistics.JTAStats;
import jeus.management.j2ee.statistics.JTAStatsImpl;
import jeus.management.j2ee.statistics.TimeStatisticImpl;

/**
 * Counts the transactions of this transaction manager by outcome, for the JTA statistics.
 */
public final class JTAStatisticsProvider {
	/**
	 * Declared before the counters because static fields are initialized in textual order, and
	 * count() registers into this object; placed after them it would still be null when count()
	 * runs.
	 */
	private static final JTAStatsImpl stats = new JTAStatsImpl();

	private static final CountStatisticImpl active = count("ActiveCount", "the transactions in progress");
	private static final CountStatisticImpl committed = count("CommittedCount", "the committed transactions");
	private static final CountStatisticImpl rolledback = count("RolledbackCount", "the rolled back transactions");
	private static final CountStatisticImpl timeOut = count("TimeoutCount", "the timed out transactions");
	private static final CountStatisticImpl timeOutRolledback = count("TimeoutRolledbackCount", "the transactions rolled back by a timeout");
	private static final CountStatisticImpl activeTimeOut = count("ActiveTimeoutCount", "the transactions past their active timeout");
	private static final CountStatisticImpl prepareTimeOut = count("PrepareTimeoutCount", "the prepare requests past their timeout");
	private static final CountStatisticImpl preparedTimeOut = count("PreparedTimeoutCount", "the prepared transactions past their timeout");
	private static final CountStatisticImpl commitTimeOut = count("CommitTimeoutCount", "the commit requests past their timeout");
	private static final CountStatisticImpl incompleteCommit = count("IncompleteCommitCount", "the transactions whose commit was not completed on all branches");
	private static final TimeStatisticImpl executionTime = new TimeStatisticImpl("ExecutionTime", "MILLISECOND", "the execution time of the transactions");

	static {
		// The time statistic is built directly rather than through count(), so it is registered
		// here; this block runs after the field initializer above.
		stats.setStatistic(executionTime);
	}

	private JTAStatisticsProvider() {
	}

	/**
	 * Gives the counter the unit "COUNT", registers it in stats and returns it, so the field keeps
	 * a handle to the same instance the stats object reports.
	 */
	private static CountStatisticImpl count(String name, String description) {
		CountStatisticImpl statistic = new CountStatisticImpl(name, "COUNT", description);
		stats.setStatistic(statistic);
		return statistic;
	}

	public static JTAStats getStats() {
		return stats;
	}

	public static void incrementActiveCount() {
		active.increase();
	}

	public static void incrementCommittedCount() {
		committed.increase();
	}

	public static void incrementRolledbackCount() {
		rolledback.increase();
	}

	public static void incrementTimeOutCount() {
		timeOut.increase();
	}

	public static void incrementTimeOutRolledbackCount() {
		timeOutRolledback.increase();
	}

	public static void incrementActiveTimeOutCount() {
		activeTimeOut.increase();
	}

	public static void incrementPrepareTimeOutCount() {
		prepareTimeOut.increase();
	}

	public static void incrementPreparedTimeOutCount() {
		preparedTimeOut.increase();
	}

	public static void incrementCommitTimeOutCount() {
		commitTimeOut.increase();
	}

	public static void incrementIncompleteCommitCount() {
		incompleteCommit.increase();
	}

	/**
	 * The active counter is the only one that also goes down; it goes up through
	 * incrementActiveCount.
	 */
	public static void decrementActiveCount() {
		active.decrease();
	}

	/**
	 * The value joins the statistic declared with the unit MILLISECOND, so callers pass
	 * milliseconds.
	 */
	public static void addExecutionTime(long time) {
		executionTime.addData(time);
	}
}
