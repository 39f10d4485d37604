package jeus.transaction.collector;

import java.util.Vector;

import jeus.transaction.TMInfo;
import jeus.transaction.TMServer;
import jeus.transaction.TxStatus;
import jeus.util.message.JeusMessage_TM0;

public final class PrepareResponseCollector extends AbstractBooleanCollector {
	/**
	* Save the prepared list.
	*/
	private Vector prepared;

	private Vector localxa;

	/**
	* Set the rollback field if the response is rollback.
	*/
	private boolean rollback;
	
	/**
	* The sign of returning list.
	*/
	private boolean returnList;

	/**
	* The current ltid.
	*/
	private long ltid;

	/**
	 * Recreates both lists on each call, discarding entries from any earlier round.
	 */
	public final synchronized void setTotalNum(int i) {
		super.setTotalNum(i);

		prepared = new Vector(i);
		localxa = new Vector(i);
	}

	protected final boolean getResult() {
		return !rollback;
	}

	public final synchronized void received(TMInfo subCoord, byte response) {
		if (logger.isLoggable(JeusMessage_TM0._2402_LEVEL))
			logger.logp(JeusMessage_TM0._2402_LEVEL, "PrepareResponseCollector", "received", JeusMessage_TM0._2402,
					new Object[]{TxStatus.getState(response), subCoord});

		// if receiving response after getPreparedList, rollback it
		if (returnList) {
			try {
				TMServer.getLink(subCoord).rollback(ltid);
			} catch (Exception e) {
				// A failed rollback is only printed; counting and recording still continue.
				e.printStackTrace();
			}
		}

		switch (response) {
			// Prepared responses, and rollback responses (1), go into the prepared list; 1 also
			// forces getResult to false.
			case 0 :
				// if prepared, put the subordinator in prepared
				if (logger.isLoggable(JeusMessage_TM0._2403_LEVEL))
					logger.logp(JeusMessage_TM0._2403_LEVEL, "PrepareResponseCollector", "received", JeusMessage_TM0._2403);

				prepared.add(subCoord);

				break;

			case 1 :
				if (logger.isLoggable(JeusMessage_TM0._2404_LEVEL))
					logger.logp(JeusMessage_TM0._2404_LEVEL, "PrepareResponseCollector", "received", JeusMessage_TM0._2404);

				// if rollback, set the rollback flag
				prepared.add(subCoord);
				rollback = true;

				break;

			// Recorded only by the count decrement; the sub-coordinator joins neither list.
			case 2 :
				if (logger.isLoggable(JeusMessage_TM0._2405_LEVEL))
					logger.logp(JeusMessage_TM0._2405_LEVEL, "PrepareResponseCollector", "received", JeusMessage_TM0._2405);

				break;

			case 4 :
				if (logger.isLoggable(JeusMessage_TM0._2406_LEVEL))
					logger.logp(JeusMessage_TM0._2406_LEVEL, "PrepareResponseCollector", "received", JeusMessage_TM0._2406);

				// if heuristic rollback, set the rollback
				rollback = true;

				break;

			// 6 joins both lists, while 7 joins only localxa.
			case 6 :
				if (logger.isLoggable(JeusMessage_TM0._2407_LEVEL))
					logger.logp(JeusMessage_TM0._2407_LEVEL, "PrepareResponseCollector", "received", JeusMessage_TM0._2407);

				prepared.add(subCoord);
				localxa.add(subCoord);

				break;

			case 7 :
				if (logger.isLoggable(JeusMessage_TM0._2408_LEVEL))
					logger.logp(JeusMessage_TM0._2408_LEVEL, "PrepareResponseCollector", "received", JeusMessage_TM0._2408);

				localxa.add(subCoord);

				break;
		}

		// Runs for every response, including unlisted codes, so each call counts exactly once.
		reduceTotalNum();
	}

	/**
	* Return the prepared list after setting the returnList property.
	*
	* @param ltid the ltid
	* @return the prepared list
	*/
	public final synchronized Vector getPreparedList(long ltid) {
		if (logger.isLoggable(JeusMessage_TM0._2409_LEVEL))
			logger.logp(JeusMessage_TM0._2409_LEVEL, "PrepareResponseCollector", "getPreparedList", JeusMessage_TM0._2409,
						String.valueOf(prepared.size()));

		this.ltid = ltid;
		// From here on later received calls trigger an immediate rollback.
		returnList = true;

		return prepared;
	}

	/**
	* Return the localxa list.
	*
	* @return the localxa list
	*/
	public final Vector getLocalXAList() {
		if (logger.isLoggable(JeusMessage_TM0._2410_LEVEL))
			logger.logp(JeusMessage_TM0._2410_LEVEL, "PrepareResponseCollector", "getLocalXAList", JeusMessage_TM0._2410,
						String.valueOf(localxa.size()));

		return localxa;
	}
}
