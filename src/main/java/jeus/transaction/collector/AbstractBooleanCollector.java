/*
 * Blocks a caller until every expected response is counted, then returns the boolean a subclass
 * computes in getResult; responders lower the shared count through reduceTotalNum, which notifies
 * at zero.
 */
package jeus.transaction.collector;

import jeus.transaction.TMException;
import jeus.util.message.JeusMessage_TM0;

public abstract class AbstractBooleanCollector extends AbstractCollector {
	protected abstract boolean getResult();

	public final synchronized boolean waiting(long timeout) throws TMException {
		if (logger.isLoggable(JeusMessage_TM0._1701_LEVEL))
			logger.logp(JeusMessage_TM0._1701_LEVEL, "AbstractCollector", "waiting", JeusMessage_TM0._1701, String.valueOf(timeout));

		// A count already at zero means the notify came earlier, so return without waiting.
		if (totalNum == 0) {
			boolean value = getResult();
		
			if (logger.isLoggable(JeusMessage_TM0._1702_LEVEL))
				logger.logp(JeusMessage_TM0._1702_LEVEL, "AbstractCollector", "waiting", JeusMessage_TM0._1702,
							String.valueOf(value));

			return value;
		}

		try {
			// A timeout of 0 waits without limit; an interrupt is swallowed and the count check
			// below decides the outcome.
			wait(timeout);
		} catch (InterruptedException ex) {
		}

		// if all responses are not arrived, then throw exception
		if (totalNum != 0) {
			if (logger.isLoggable(JeusMessage_TM0._1703_LEVEL))
				logger.logp(JeusMessage_TM0._1703_LEVEL, "AbstractCollector", "waiting", JeusMessage_TM0._1703,
							String.valueOf(totalNum));
		
			// Carries the count still missing: if 2 of 3 replies never came, the message gets 2.
			throw new TMException(JeusMessage_TM0._1703, String.valueOf(totalNum));
		}

		// if all expected responses have arrived, just return it.
		boolean value = getResult();
		
		if (logger.isLoggable(JeusMessage_TM0._1704_LEVEL))
			logger.logp(JeusMessage_TM0._1704_LEVEL, "AbstractCollector", "waiting", JeusMessage_TM0._1704,
						String.valueOf(value));

		return value;
	}
}
