package jeus.transaction.collector;

import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_TM0;

/**
 * Standalone one-shot collector for a single registration response, not built on
 * AbstractCollector.
 */
public final class RegResponseCollector {
	/**
	* Logger
	*/
	private static final transient JeusLogger logger = (JeusLogger)JeusLogger.getLogger("jeus.transaction");

	/**
	* Unread response number.
	*/
	private int totalNum;

	private boolean isSuccessful;

	/**
	* Construct the <code>RegResponseCollector</code> instance.
	*/                     

	public RegResponseCollector() {
		totalNum = 1;

		if (logger.isLoggable(JeusMessage_TM0._2601_LEVEL))
			logger.logp(JeusMessage_TM0._2601_LEVEL, "RegResponseCollector", "<init>", JeusMessage_TM0._2601);
	}

	/**
	* This method is called when a response is arrived. It decreases the totalNum of this instance
	* and wakes up the waiting thread.
	*
	*/
	public final synchronized void received(boolean isSuccessful) {
		if (logger.isLoggable(JeusMessage_TM0._2602_LEVEL))
			logger.logp(JeusMessage_TM0._2602_LEVEL, "RegResponseCollector", "received", JeusMessage_TM0._2602);

		totalNum--;
		// Each response overwrites the flag, so only the last arriving value counts, not the
		// conjunction of all.
		this.isSuccessful = isSuccessful;

		// wake up the waiting thread
		notify();
	}

	/**
	* This method is called when Register-XA method wants to get the success/fail information of 
	* the operation. It waits until all expected responses arrive or time-out occurs.
	*
	* @return true if all responses return true. If one response is false, then return false.
	*
	*/
	public final synchronized boolean check(long timeout) {
		if (logger.isLoggable(JeusMessage_TM0._2603_LEVEL))
			logger.logp(JeusMessage_TM0._2603_LEVEL, "RegResponseCollector", "check", JeusMessage_TM0._2603,
						String.valueOf(timeout));

		// if all response has arrived, return the result
		if (totalNum == 0) {
			// Returns without waiting when the response came in before check was called.
			if (isSuccessful) {
				if (logger.isLoggable(JeusMessage_TM0._2604_LEVEL))
					logger.logp(JeusMessage_TM0._2604_LEVEL, "RegResponseCollector", "check", JeusMessage_TM0._2604);

				return true;
			} else {
				return false;
			}
		}

		// wait until all responses arrive or time-out occurs
		try {
			// One wait only; a timeout, interrupt or early notify all fall through to the test
			// below.
			wait(timeout);
		} catch (InterruptedException ex) {
		}

		// Returns false both on timeout and on an unsuccessful response; the caller cannot tell
		// them apart.
		if ((totalNum == 0) && isSuccessful) {
			if (logger.isLoggable(JeusMessage_TM0._2606_LEVEL))
				logger.logp(JeusMessage_TM0._2606_LEVEL, "RegResponseCollector", "check", JeusMessage_TM0._2606);

			return true;
		} else {
			if (logger.isLoggable(JeusMessage_TM0._2605_LEVEL))
				logger.logp(JeusMessage_TM0._2605_LEVEL, "RegResponseCollector", "check", JeusMessage_TM0._2605,
							String.valueOf(isSuccessful));

			return false;
		}
	}
}
