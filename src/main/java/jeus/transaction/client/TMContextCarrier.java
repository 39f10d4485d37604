/*
 * Exception that bundles a Throwable with a transaction context byte array in two public final
 * fields. The constructor reads ex.getMessage() when logging is enabled, so ex must be non-null
 * then.
 */
package jeus.transaction.client;

import jeus.util.logging.JeusLogger;
import jeus.util.logging.Utility;
import jeus.util.message.JeusMessage_TM0;

public final class TMContextCarrier extends Exception {
	private static final transient JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.transaction");

	public final Throwable ex;

	public final byte[] ctx;

	public TMContextCarrier(Throwable ex, byte[] ctx) {
		if (logger.isLoggable(JeusMessage_TM0._1601_LEVEL))
			logger.logp(JeusMessage_TM0._1601_LEVEL, "TMContextCarrier", "<init>", JeusMessage_TM0._1601,
					new Object[] { ex.getMessage(), Utility.getDump(ctx) });

		this.ex = ex;
		this.ctx = ctx;
	}

}
