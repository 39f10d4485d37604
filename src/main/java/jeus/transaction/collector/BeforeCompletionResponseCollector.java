package jeus.transaction.collector;

import jeus.transaction.TxStatus;
import jeus.util.message.JeusMessage_TM0;

/**
 * Collects the sub coordinators' answers to beforeCompletion. Any answer other than 0 asks for
 * rollback, and then {@link #waiting(long)} returns true.
 */
public final class BeforeCompletionResponseCollector extends AbstractBooleanCollector {
	private boolean rollback;

	/**
	 * Starting a new round clears any rollback request left from the previous round.
	 */
	public final synchronized void setTotalNum(int i) {
		if (logger.isLoggable(JeusMessage_TM0._1801_LEVEL))
			logger.logp(JeusMessage_TM0._1801_LEVEL, "BeforeCompletionResponseCollector", "setTotalNum", JeusMessage_TM0._1801,
					String.valueOf(i));
		super.setTotalNum(i);
		rollback = false;
	}

	public final synchronized void received(byte done) {
		if (logger.isLoggable(JeusMessage_TM0._1802_LEVEL))
			logger.logp(JeusMessage_TM0._1802_LEVEL, "BeforeCompletionResponseCollector", "received", JeusMessage_TM0._1802,
					TxStatus.getState(done));
		// The flag is sticky: one nonzero answer is enough, and later zero answers do not clear
		// it.
		if (done != 0)
			rollback = true;
		reduceTotalNum();
	}

	protected final boolean getResult() {
		return rollback;
	}
}
