/*
 * Thread that recovers a single resource. A constructor wraps either an XAResourceFactory or an
 * export name, with the other left null, in a ReferenceInfo. That ReferenceInfo is stored as both
 * key and value in a one-entry map. run passes the map to TMServer.doRecovery. A false result and
 * any Throwable are only logged, so the thread ends without rethrowing.
 */
package jeus.transaction;

import java.util.HashMap;
import java.util.Map;

import jeus.transaction.logging.ReferenceInfo;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_TM2;

/**
 * runs the recovery process for a single resource.
 *
 */
public final class RecoveryThread extends Thread {
	private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.transaction");

	/**
	 * Initial capacity 1, because only the one ReferenceInfo built in the constructor is ever put
	 * here.
	 */
	private final Map<ReferenceInfo, ReferenceInfo> dsList = new HashMap<ReferenceInfo, ReferenceInfo>(1);

	public RecoveryThread(XAResourceFactory xaResourceFactory) {
		this(null, xaResourceFactory);
	}

	public RecoveryThread(String exportName) {
		this(exportName, null);
	}

	private RecoveryThread(String exportName, XAResourceFactory xaResourceFactory) {
		if (logger.isLoggable(JeusMessage_TM2._4901_LEVEL))
			logger.logp(JeusMessage_TM2._4901_LEVEL, "RecoveryThread", "<init>", JeusMessage_TM2._4901, new String[] {
					exportName, (xaResourceFactory == null ? "null" : xaResourceFactory.toString()) });

		ReferenceInfo value = new ReferenceInfo(xaResourceFactory, exportName);
		dsList.put(value, value);
	}

	/**
	 * runs recovery for the registered resource
	 */
	public final void run() {
		try {
			if (!TMServer.doRecovery(dsList)) {
				if (logger.isLoggable(JeusMessage_TM2._4903_LEVEL))
					logger.logp(JeusMessage_TM2._4903_LEVEL, "RecoveryThread", "run", JeusMessage_TM2._4903);
			}
		} catch (Throwable t) {
			if (logger.isLoggable(JeusMessage_TM2._4904_LEVEL))
				logger.logp(JeusMessage_TM2._4904_LEVEL, "RecoveryThread", "run", JeusMessage_TM2._4904, t);
		}
	}
}
