package jeus.transaction.collector;

import jeus.util.message.JeusMessage_TM0;

/**
 * Waits for a sub coordinator's answer to the commit of its only local XA resource.
 * {@link #waiting(long)} returns 0 if it committed, 1 if not.
 */
public final class LocalXACommitResponseCollector extends AbstractByteCollector {
	/**
	 * Holds 0 until received is called.
	 */
	private byte result;

	public LocalXACommitResponseCollector() {
		if (logger.isLoggable(JeusMessage_TM0._2201_LEVEL))
			logger.logp(JeusMessage_TM0._2201_LEVEL, "LocalXACommitResponseCollector", "<init>", JeusMessage_TM0._2201);
	}

	public final synchronized void received(boolean commit) {
		if (logger.isLoggable(JeusMessage_TM0._2202_LEVEL))
			logger.logp(JeusMessage_TM0._2202_LEVEL, "LocalXACommitResponseCollector", "received", JeusMessage_TM0._2202,
					commit ? "commit" : "rollback");
		// 0 means committed and 1 means not. A later answer replaces an earlier one.
		result = commit ? (byte) 0 : (byte) 1;
		reduceTotalNum();
	}

	protected final byte getResult() {
		return result;
	}
}
