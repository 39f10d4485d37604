package jeus.transaction.collector;

import jeus.transaction.TxStatus;
import jeus.util.message.JeusMessage_TM0;

/**
 * Waits for the root coordinator's answer to a sub coordinator's flush request. An answer
 * other than 0 is a failed flush, and then {@link #waiting(long)} returns true.
 */
public final class FlushRequestResponseCollector extends AbstractBooleanCollector {
	private boolean failed;

	public FlushRequestResponseCollector() {
		if (logger.isLoggable(JeusMessage_TM0._2001_LEVEL))
			logger.logp(JeusMessage_TM0._2001_LEVEL, "FlushRequestResponseCollector", "<init>", JeusMessage_TM0._2001);
	}

	public final synchronized void received(byte response) {
		if (logger.isLoggable(JeusMessage_TM0._2002_LEVEL))
			logger.logp(JeusMessage_TM0._2002_LEVEL, "FlushRequestResponseCollector", "received", JeusMessage_TM0._2002,
					TxStatus.getState(response));
		// The flag is overwritten, not accumulated, since only the root's single answer is
		// expected.
		failed = response != 0;
		reduceTotalNum();
	}

	protected final boolean getResult() {
		return failed;
	}
}
