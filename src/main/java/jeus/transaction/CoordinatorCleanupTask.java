/*
 * Scheduled task that sweeps the local and sub coordinator lists from ThreadContexts and, for each
 * coordinator whose GTID is flagged active-timed-out and whose elapsed time since begin has
 * reached its timeout plus destroyTimeout, logs it, rolls it back and destroys it. A failure on
 * one coordinator is logged and the loop moves on to the next one, while anything escaping run is
 * swallowed.
 */
package jeus.transaction;

import java.util.Vector;

import jeus.util.ScheduleTask;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_TM4;

/**
 * Timeout coordinator destroy task.
 * 
 */
public class CoordinatorCleanupTask extends ScheduleTask {
	private static final JeusLogger logger = (JeusLogger) JeusLogger
			.getLogger("jeus.transaction");
	private final long destroyTimeout;

	public CoordinatorCleanupTask(long destroyTimeout) {
		this.destroyTimeout = destroyTimeout;
	}

	public void run() {
		try {
			cleanup(ThreadContexts.getLocalCoordinatorList());
			cleanup(ThreadContexts.getSubCoordinatorList());
		} catch (Throwable t) {
			// do nothing
		}
	}

	private void cleanup(Vector<Coordinator> coordinators) {
		if (coordinators == null) {
			return;
		}
		for (Coordinator coord : coordinators) {
			try {
				GTID gtid = coord.getGTID();
				long elapseSinceBegin = coord.getElapseSinceBegin();
				long timeout = coord.getTimeout();
				if (gtid != null) {
					if (gtid.isActiveTimedOut()) {
						// With a timeout of 30000 and a destroyTimeout of 60000, destruction
						// happens only once the elapsed time is 90000 or more.
						if (elapseSinceBegin >= (destroyTimeout + timeout)) {
							if (logger
									.isLoggable(JeusMessage_TM4._7500_LEVEL)) {
								logger.log(JeusMessage_TM4._7500_LEVEL,
										JeusMessage_TM4._7500, new String[] {
												gtid.toString(),
												String.valueOf(timeout),
												String.valueOf(elapseSinceBegin) });
							}

							// Rollback state and TM errors are ignored so that destroy below still
							// runs.
							try {
								coord.rollback();
							} catch (IllegalStateException ise) {
							} catch (TMException e) {
							}

							coord.destroy();
						}
					}
				}
			} catch (Throwable t) {
				if (logger.isLoggable(JeusMessage_TM4._7501_LEVEL)) {
					logger.log(JeusMessage_TM4._7501_LEVEL,
							JeusMessage_TM4._7501, coord, t);
				}
			}
		}
	}
}
