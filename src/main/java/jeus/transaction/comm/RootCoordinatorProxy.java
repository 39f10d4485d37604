/*
 * Carries out, for a transaction branch held here by a SubCoordinator, the steps that a root
 * coordinator on another transaction manager asks for. Each instance method finds the
 * SubCoordinator by GTID through TMServer and runs the matching step on it, or picks a fixed
 * status byte when none is registered. It logs the outcome and sends that byte back through the
 * link that TMLinkManager gives for the sender TMInfo, tagged with the sender's ltid. The static
 * methods do the same lookup but send no reply. Once a step ends the branch, the coordinator is
 * destroyed.
 */
package jeus.transaction.comm;

import static jeus.util.message.JeusMessage_TM0.*;
import static jeus.util.message.JeusMessage_TM3._5106;
import static jeus.util.message.JeusMessage_TM3._5106_LEVEL;

import jeus.transaction.Coordinator;
import jeus.transaction.GTID;
import jeus.transaction.TMException;
import jeus.transaction.TMInfo;
import jeus.transaction.TMServer;
import jeus.transaction.TxStatus;
import jeus.transaction.sub.SubCoordinator;
import jeus.util.logging.JeusLogger;

public final class RootCoordinatorProxy {

	private final static transient JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.transaction");
	/**
	 * Supplies, per sender TMInfo, the link that every reply goes out on; only the instance
	 * methods use it.
	 */
	private final TMLinkManager manager;

	public RootCoordinatorProxy(TMLinkManager manager) {
		if (logger.isLoggable(_2801_LEVEL))
			logger.logp(_2801_LEVEL, "RootCoordinatorProxy", "<init>", _2801);
		this.manager = manager;
	}

	/**
	 * Returns 1 if the branch is missing, marked rollback-only, or in a state that throws
	 * IllegalStateException; otherwise it returns 0.
	 */
	public void beforeCompletion(GTID gtid, TMInfo tmServer, long ltid) {
		if (logger.isLoggable(_2802_LEVEL))
			logger.logp(_2802_LEVEL, "RootCoordinatorProxy", "beforeCompletion", _2802, tmServer.getGTID(ltid));

		byte response;
		Coordinator coord = TMServer.getSubCoordinator(gtid);
		if (coord != null) {
			try {
				coord.beforeCompletion();
				// The rollback-only flag is read after beforeCompletion(), so a synchronization
				// that marks the transaction rollback-only during that call still yields 1.
				if ( coord.isRollbackOnly() ) response = 1;
				else response = 0;
			} catch (IllegalStateException ise) {
				if (logger.isLoggable(_5106_LEVEL))
					logger.logp(_5106_LEVEL, "RootCoordinatorProxy", "beforeCompletion", _5106, new String[] {
							"beforeCompletion()", coord.getGTID().toString(), TxStatus.getState(coord.getStatus()) },
							ise);
				response = 1;
			}
		} else {
			if (logger.isLoggable(_2803_LEVEL))
				logger.logp(_2803_LEVEL, "RootCoordinatorProxy", "beforeCompletion", _2803, gtid);
			response = 1;
		}

		if (logger.isLoggable(_2804_LEVEL))
			logger.logp(_2804_LEVEL, "RootCoordinatorProxy", "beforeCompletion", _2804, TxStatus.getState(response));

		try {
			// A failed send is only logged, and the branch stays registered.
			manager.getLink(tmServer).beforeCompletionResponse(ltid, response);
		} catch (Exception ex) {
			if (logger.isLoggable(_2805_LEVEL))
				logger.logp(_2805_LEVEL, "RootCoordinatorProxy", "beforeCompletion", _2805, tmServer, ex);
		}
	}

	/**
	 * The byte from coord.prepare() is sent back as is; a missing branch answers 4.
	 */
	public void prepare(GTID gtid, TMInfo tmServer, long ltid) {
		if (logger.isLoggable(_2806_LEVEL))
			logger.logp(_2806_LEVEL, "RootCoordinatorProxy", "prepare", _2806, tmServer.getGTID(ltid));

		byte response;
		SubCoordinator coord = TMServer.getSubCoordinator(gtid);
		if (coord != null) {
			// Stops the active-phase timer before preparing, so it cannot fire while prepare runs.
			coord.cancelActiveTimer();
			response = coord.prepare();
		} else {
			if (logger.isLoggable(_2808_LEVEL))
				logger.logp(_2808_LEVEL, "RootCoordinatorProxy", "prepare", _2808, gtid);
			response = 4;
		}

		if (logger.isLoggable(_2809_LEVEL))
			logger.logp(_2809_LEVEL, "RootCoordinatorProxy", "prepare", _2809, TxStatus.getState(response));

		try {
			manager.getLink(tmServer).prepareResponse(ltid, response);
		} catch (Exception ex) {
			if (logger.isLoggable(_2810_LEVEL))
				logger.logp(_2810_LEVEL, "RootCoordinatorProxy", "prepare", _2810, tmServer, ex);

			// handle received exception and cleanup SubCoordinator
			if (response != 2 && response != 4) {
				// This is reached only when response is neither 2 nor 4. A missing branch always
				// yields 4, so coord is non-null here; errors from rollback are dropped so that
				// destroy still runs.
				try {
					// rollback transaction
					coord.rollback();
				} catch (IllegalStateException ise) {
					// ignore
				} catch (TMException ex2) {
					// ignore
				}
				// Returns early, so the response-2 cleanup below never runs twice for a branch
				// that has already been destroyed.
				coord.destroy();
				return;
			}
		}

		// For response 2 the branch is finished at prepare time: incomplete sub-transactions are
		// removed, afterCompletion(3) runs, and the coordinator is destroyed; other responses keep
		// it alive for a later commit or rollback.
		if (coord != null && response == 2) {
			if (logger.isLoggable(_2811_LEVEL))
				logger.logp(_2811_LEVEL, "RootCoordinatorProxy", "prepare", _2811);

			coord.removeIncompletedSubTx();
			try {
				coord.afterCompletion(3);
			} catch (IllegalStateException ise) {
				// ignore
			}
			coord.destroy();
		}
	}

	public void commit(GTID gtid, TMInfo tmServer, long ltid) {
		if (logger.isLoggable(_2817_LEVEL))
			logger.logp(_2817_LEVEL, "RootCoordinatorProxy", "commit", _2817, tmServer.getGTID(ltid));

		byte response = commitSubCoordinator(gtid);
		// Sends no reply when the byte is -2.
		if ( response == -2 ) return;
		try {
			// The link gets only a boolean, true only when the byte is 3. For example, a failed
			// commit gives 4, which is sent as false.
			manager.getLink(tmServer).commitResponse(ltid, response == 3);
		} catch (Exception ex) {
			if (logger.isLoggable(_2822_LEVEL))
				logger.logp(_2822_LEVEL, "RootCoordinatorProxy", "commit", _2822, tmServer, ex);
		}
	}

	/**
	 * Returns 3 or 4 and, unlike commit, sends nothing, so other callers can reuse it. A live
	 * branch has its prepared timer cancelled, is committed and then destroyed whatever the
	 * outcome. A missing branch is looked up in TMServer's recovered branches instead.
	 */
	public static byte commitSubCoordinator(GTID gtid) {
		SubCoordinator coord = TMServer.getSubCoordinator(gtid);
		byte response;
		if (coord != null) {
			coord.cancelPreparedTimer();
			try {
				coord.commit();
				response = 3;
			} catch (IllegalStateException ise) {
				if (logger.isLoggable(_5106_LEVEL))
					logger.logp(_5106_LEVEL, "RootCoordinatorProxy", "commit", _5106, new String[] {
							"commitSubCoordinator()", coord.getGTID().toString(), TxStatus.getState(coord.getStatus()) },
							ise);
				response = 4;
			} catch (TMException ex) {
				response = 4;
			}
			// Destroyed after both success and failure, so a second commit for the same GTID takes
			// the recovered-branch path.
			coord.destroy();
		} else {
			if (logger.isLoggable(_2820_LEVEL))
				logger.logp(_2820_LEVEL, "RootCoordinatorProxy", "commit", _2820, gtid);
			try {
				// Passing true asks TMServer to commit a recovered branch; the returned flag
				// decides between 3 and 4.
				boolean isCommittedNow = TMServer.completeRecoveredSubCoordinator(gtid, true);
				if (isCommittedNow) {
					response = 3;
				} else {
					response = 4;
				}
			} catch (TMException ex) {
				ex.printStackTrace();
				response = 4;
			}
		}

		if (logger.isLoggable(_2821_LEVEL))
			logger.logp(_2821_LEVEL, "RootCoordinatorProxy", "commit", _2821, TxStatus.getState(response));

		return response;
	}

	/**
	 * No reply is sent. A missing branch is handed to TMServer for rollback of a recovered branch
	 * (false) and the method returns. Otherwise the timer for its current phase is cancelled,
	 * rollback errors are dropped, and the coordinator is destroyed.
	 */
	public static void rollback(GTID gtid) {
		if (logger.isLoggable(_2823_LEVEL))
			logger.logp(_2823_LEVEL, "RootCoordinatorProxy", "rollback", _2823, gtid);

		SubCoordinator coord = TMServer.getSubCoordinator(gtid);
		if (coord == null) {
			if (logger.isLoggable(_2824_LEVEL))
				logger.logp(_2824_LEVEL, "RootCoordinatorProxy", "rollback", _2824, gtid);
			try {
				TMServer.completeRecoveredSubCoordinator(gtid, false);
			} catch (TMException ex) {
				ex.printStackTrace();
			}
			return;
		} else if (coord.isPrepared()) {
			// A prepared branch runs the prepared timer and an unprepared one runs the active
			// timer, so only the matching timer is cancelled.
			coord.cancelPreparedTimer();
		} else {
			coord.cancelActiveTimer();
		}

		try {
			coord.rollback();
		} catch (IllegalStateException ise) {
			// ignore
		} catch (TMException ex) {
			// rollback exception
		}
		coord.destroy();
	}

	/**
	 * The coordinator is destroyed only after the reply has been sent, even if sending fails.
	 */
	public void onePhaseCommit(GTID gtid, TMInfo tmServer, long ltid) {
		if (logger.isLoggable(_2827_LEVEL))
			logger.logp(_2827_LEVEL, "RootCoordinatorProxy", "onePhaseCommit", _2827, tmServer.getGTID(ltid));

		byte response;
		boolean isAlreadyDestroyed = false;
		Coordinator coord = TMServer.getSubCoordinator(gtid);
		if (coord != null) {
			response = coord.onePhaseCommit();
		} else {
			if (logger.isLoggable(_2828_LEVEL))
				logger.logp(_2828_LEVEL, "RootCoordinatorProxy", "onePhaseCommit", _2828, gtid);
			response = 4;
			// No coordinator exists, so the destroy at the end must be skipped.
			isAlreadyDestroyed = true;
		}

		if (logger.isLoggable(_2829_LEVEL))
			logger.logp(_2829_LEVEL, "RootCoordinatorProxy", "onePhaseCommit", _2829, TxStatus.getState(response));

		try {
			manager.getLink(tmServer).onePhaseCommitResponse(ltid, response);
		} catch (Exception ex) {
			if (logger.isLoggable(_2830_LEVEL))
				logger.logp(_2830_LEVEL, "RootCoordinatorProxy", "onePhaseCommit", _2830, tmServer, ex);
		}

		if (!isAlreadyDestroyed)
			coord.destroy();
	}

	/**
	 * Passes the registration result to the branch; if the branch was already released, the call
	 * is only logged.
	 */
	public static void registered(GTID gtid, boolean isSuccessful) {
		if (logger.isLoggable(_2831_LEVEL))
			logger.logp(_2831_LEVEL, "RootCoordinatorProxy", "registered", _2831, gtid);

		SubCoordinator coord = TMServer.getSubCoordinator(gtid);
		if (coord == null) {
			// sub coordinator was already released
			if (logger.isLoggable(_2832_LEVEL))
				logger.logp(_2832_LEVEL, "RootCoordinatorProxy", "registered", _2832, gtid);
			return;
		} else {
			coord.registered(isSuccessful);
		}
	}

	/**
	 * The reply is true only for 0 or 9; a missing branch answers 1.
	 */
	public void commitLocalXAResource(GTID gtid, TMInfo tmServer, long ltid) {

		if (logger.isLoggable(_2833_LEVEL))
			logger.logp(_2833_LEVEL, "RootCoordinatorProxy", "commitLocalXAResource", _2833, gtid);

		byte response;
		SubCoordinator coord = TMServer.getSubCoordinator(gtid);
		if (coord != null) {
			response = coord.commitLocalXAResource();
		} else {
			if (logger.isLoggable(_2834_LEVEL))
				logger.logp(_2834_LEVEL, "RootCoordinatorProxy", "commitLocalXAResource", _2834, gtid);
			response = 1;
		}
		
		if (logger.isLoggable(_2835_LEVEL))
			logger.logp(_2835_LEVEL, "RootCoordinatorProxy", "commitLocalXAResource", _2835, TxStatus.getState(response));
		try {
			// For example, a coordinator result of 9 is sent as true and the branch is then
			// destroyed below; a result of 0 is also sent as true but leaves the branch in place.
			boolean isCommitted = response == 9 || response == 0;
			manager.getLink(tmServer).commitLocalXAResourceResponse(ltid, isCommitted);
		} catch (Exception ex) {
			if (logger.isLoggable(_2836_LEVEL))
				logger.logp(_2836_LEVEL, "RootCoordinatorProxy", "commitLocalXAResource", _2836, tmServer, ex);
		}

		// After 1 the branch is rolled back and destroyed, after 9 it is only destroyed, and after
		// any other value it stays registered.
		if (coord != null) {
			if (response == 1) {
				try {
					coord.rollback();
				} catch (IllegalStateException ise) {
					// ignore
				} catch (TMException ex) {
					// rollback exception
				}
				coord.destroy();
			} else if (response == 9) {
				coord.destroy();
			}
		}
	}

	/**
	 * Flush called from the Root Coordinator.
	 * @param gtid of the transaction
	 * @param tmServer sender TMInfo
	 * @param ltid local transaction id
	 *
	 */

	public void flush(GTID gtid, TMInfo tmServer, long ltid){

		if (logger.isLoggable(_2837_LEVEL))
			logger.logp(_2837_LEVEL, "RootCoordinatorProxy", "flush", _2837, gtid);

		// Starts at 0 and becomes 1 when the branch is missing or any Throwable comes out of
		// flush_subcoordinator.
		byte response = 0;
		SubCoordinator coord = TMServer.getSubCoordinator(gtid);
		try {
			if (coord != null){
				coord.flush_subcoordinator();
			} else {
				// Back-end cannot find my branch-transaction.
				if (logger.isLoggable(_2838_LEVEL))
					logger.logp(_2838_LEVEL, "RootCoordinatorProxy", "flush", _2838, gtid);
				response = 1;
			}
		} catch (Throwable t) {
			// Back-end cannot flush my branch-transaction.
			if (logger.isLoggable(_2839_LEVEL))
				logger.logp(_2839_LEVEL, "RootCoordinatorProxy", "flush", _2839, gtid);
			response = 1;
		}

		if (logger.isLoggable(_2840_LEVEL))
			logger.logp(_2840_LEVEL, "RootCoordinatorProxy", "flush", _2840, TxStatus.getState(response));

		try {
			// The reply goes out whether or not the flush succeeded.
			manager.getLink(tmServer).flushResponse(ltid, response);
		} catch (Exception ex) {
			if (logger.isLoggable(_2841_LEVEL))
				logger.logp(_2841_LEVEL, "RootCoordinatorProxy", "flush", _2841, tmServer, ex);
		}
	}

	/**
	 * Hands a flush response over to the SubCoordinator of the transaction.
	 * @param gtid gtid of the transaction
	 * @param response flush response status
	 */
	public static void requestFlushResponse(GTID gtid, byte response){
		if (logger.isLoggable(_2842_LEVEL))
			logger.logp(_2842_LEVEL, "RootCoordinatorProxy", "requestFlushResponse", _2842, new Object[] { gtid, TxStatus.getState(response) });

		// Any Throwable from the coordinator is logged and not rethrown to the caller.
		SubCoordinator coord = TMServer.getSubCoordinator(gtid);
		try {
			if (coord != null) {
				coord.requestFlushResponse(response);
			} else {
				// It may be already completed before the flush response arrived, so ignore it.
				if (logger.isLoggable(_2843_LEVEL))
					logger.logp(_2843_LEVEL, "RootCoordinatorProxy", "requestFlushResponse", _2843, gtid);
			}
		} catch (Throwable t) {
			// Got unexpected error while processing flush response.
			if (logger.isLoggable(_2844_LEVEL))
				logger.logp(_2844_LEVEL, "RootCoordinatorProxy", "requestFlushResponse", _2844, t);
		}
	}

}
