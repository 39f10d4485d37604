package jeus.transaction.collector;

import jeus.transaction.TxStatus;
import jeus.util.message.JeusMessage_TM0;

/**
 * Collects the sub coordinators' answers to flush. Any answer other than 0 is a failed flush,
 * and then {@link #waiting(long)} returns true.
 */
public final class FlushResponseCollector extends AbstractBooleanCollector {
	private boolean failed;

	/**
	 * Starting a new round clears the failure flag left from the previous round.
	 */
	public final synchronized void setTotalNum(int i) {
		if (logger.isLoggable(JeusMessage_TM0._2101_LEVEL))
			logger.logp(JeusMessage_TM0._2101_LEVEL, "FlushResponseCollector", "setTotalNum", JeusMessage_TM0._2101,
					String.valueOf(i));
		super.setTotalNum(i);
		failed = false;
	}

	public final synchronized void received(byte response) {
		if (logger.isLoggable(JeusMessage_TM0._2102_LEVEL))
			logger.logp(JeusMessage_TM0._2102_LEVEL, "FlushResponseCollector", "received", JeusMessage_TM0._2102,
					TxStatus.getState(response));
		// Once set, the flag stays set for the whole round, across all the answers collected.
		if (response != 0)
			failed = true;
		reduceTotalNum();
	}

	protected final boolean getResult() {
		return failed;
	}
}
