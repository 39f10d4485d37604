package jeus.transaction.collector;

import jeus.transaction.TxStatus;
import jeus.util.message.JeusMessage_TM0;

/**
 * Waits for the answer to a one phase commit sent to another transaction manager.
 * {@link #waiting(long)} returns the transaction state it answered.
 */
public final class OnePCommitResponseCollector extends AbstractByteCollector {
	private byte response;

	public OnePCommitResponseCollector() {
		if (logger.isLoggable(JeusMessage_TM0._2301_LEVEL))
			logger.logp(JeusMessage_TM0._2301_LEVEL, "OnePCommitResponseCollector", "<init>", JeusMessage_TM0._2301);
	}

	public final synchronized void received(byte response) {
		if (logger.isLoggable(JeusMessage_TM0._2302_LEVEL))
			logger.logp(JeusMessage_TM0._2302_LEVEL, "OnePCommitResponseCollector", "received", JeusMessage_TM0._2302,
					TxStatus.getState(response));
		// The response is stored before reduceTotalNum, so it is already set when the count drops.
		// A later reply overwrites an earlier one.
		this.response = response;
		reduceTotalNum();
	}

	protected final byte getResult() {
		return response;
	}
}
