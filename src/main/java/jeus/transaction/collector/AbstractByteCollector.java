/*
 * Byte-valued twin of the boolean collector: waits until the shared response count reaches zero,
 * then returns the subclass's getResult.
 */
package jeus.transaction.collector;

import jeus.transaction.TMException;
import jeus.util.message.JeusMessage_TM0;

public abstract class AbstractByteCollector extends AbstractCollector {
	protected abstract byte getResult();

	public final synchronized byte waiting(long timeout) throws TMException {
		if (logger.isLoggable(JeusMessage_TM0._1701_LEVEL))
			logger.logp(JeusMessage_TM0._1701_LEVEL, "AbstractCollector", "waiting", JeusMessage_TM0._1701, String.valueOf(timeout));

		// Skips waiting when all responses arrived before this call, since their notify has
		// already happened.
		if (totalNum == 0) {
			byte value = getResult();
		
			if (logger.isLoggable(JeusMessage_TM0._1702_LEVEL))
				logger.logp(JeusMessage_TM0._1702_LEVEL, "AbstractCollector", "waiting", JeusMessage_TM0._1702,
							String.valueOf(value));

			return value;
		}

		try {
			// Wakes on the zero-count notify or when the timeout lapses; interrupts are ignored.
			wait(timeout);
		} catch (InterruptedException ex) {
		}

		// if all responses are not arrived, then throw exception
		if (totalNum != 0) {
			// Reached on timeout with answers outstanding; the message gets the missing count.
			throw new TMException(JeusMessage_TM0._1703, String.valueOf(totalNum));
		}

		// if all expected responses have arrived, just return it.
		byte value = getResult();
		
		if (logger.isLoggable(JeusMessage_TM0._1704_LEVEL))
			logger.logp(JeusMessage_TM0._1704_LEVEL, "AbstractCollector", "waiting", JeusMessage_TM0._1704,
						String.valueOf(value));

		return value;
	}
}
