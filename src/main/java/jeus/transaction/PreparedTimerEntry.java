/*
 * Scheduled task tied to one SubCoordinator; when it fires it calls that coordinator's
 * preparedTimeout with this entry and prints any Throwable instead of letting it propagate.
 */
package jeus.transaction;

import jeus.transaction.sub.SubCoordinator;
import jeus.util.ScheduleTask;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_TM3;

/** Timer for detecting timeout of subTransaction on PREPARED state */
public final class PreparedTimerEntry extends ScheduleTask {
	private static final transient JeusLogger logger = (JeusLogger) JeusLogger
			.getLogger("jeus.transaction");
	private final SubCoordinator coord;

	public PreparedTimerEntry(SubCoordinator coord) {
		this.coord = coord;
	}

	/**
	 * Returns the same sub coordinator, typed as Coordinator, logging the access when that level
	 * is enabled.
	 */
	public Coordinator getCoordinator() {
		if (logger.isLoggable(JeusMessage_TM3._5202_LEVEL)) {
			logger.logp(JeusMessage_TM3._5202_LEVEL, "TimerEntry",
					"getCoordinator", JeusMessage_TM3._5202, this.coord);
		}
		return this.coord;
	}

	public String toString() {
		return coord + " : " + "PreparedTimer";
	}

	public void run() {
		try {
			this.coord.preparedTimeout(this);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
