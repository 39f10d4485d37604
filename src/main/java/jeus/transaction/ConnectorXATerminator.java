package jeus.transaction;

import java.util.Map;

import javax.resource.spi.XATerminator;
import javax.transaction.Status;
import javax.transaction.Transaction;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import jeus.transaction.root.RootCoordinator;
import jeus.transaction.util.XidHashTable;
import jeus.util.logging.JeusLogger;

import static jeus.util.message.JeusMessage_TM1.*;

/**
 * ConnectorXATerminator controls the lifecycle of transactions completed through the
 * J2EE Connector Architecture XATerminator contract.
 *
 */
public final
class ConnectorXATerminator implements XATerminator {
	
	private static final transient JeusLogger logger = (JeusLogger)JeusLogger.getLogger("jeus.transaction");
	private Map activeXids;
	private final Map preparedXids;
	private final long timeout = TMConfig.activeTO;
	
	private static final ConnectorXATerminator singleton = new ConnectorXATerminator();
	
	/**
	 * the method is used for getting the XATerminatorImpl object implementd like singleton pattern.
	 * @return ConnectorXATerminator object
	 */
	public static ConnectorXATerminator getXATerminatorImpl(){
		return singleton;
	}
	
	private ConnectorXATerminator(){
		this(11);
	}
	
	/**
	 * @param capacity initial capacity of the active and prepared xid tables.
	 */
	private ConnectorXATerminator(int capacity) {
		if (logger.isLoggable(_3401_LEVEL)) {
			logger.logp(_3401_LEVEL,
			            "ConnectorXATerminator", "<init>", _3401);
		}
		activeXids = new XidHashTable(capacity);
		preparedXids = new XidHashTable(capacity);
	}
	
	/**
	 * clears active transactions in XATerminatorImpl and frees resources.
	 */
	public final void clear() {
		if (logger.isLoggable(_3402_LEVEL)) {
			logger.logp(_3402_LEVEL,
			            "ConnectorXATerminator", "clear", _3402);
		}
		activeXids.clear();
		// Once cleared, activeXids is null and every later method that reads it throws
		// NullPointerException; preparedXids is left as it was.
		activeXids = null;
	}
	
	/**
	 * create or associate a transaction with a global transaction id
	 * @param xid
	 * 		This is a unique identifier which corresponds to a global transaction id
	 * @param timeOut
	 * if this is a new transaction, timeout would be specified
	 */
	private synchronized void setTransactionState(Xid xid, long timeOut) throws XAException {
		TransactionState state = (TransactionState)activeXids.get(xid);
		if (state != null) {
			if (logger.isLoggable(_3403_LEVEL)) {
				logger.logp(_3403_LEVEL,
				            "ConnectorXATerminator", "setTransactionState",
				            _3403, xid);
			}
			System.out.println("----try to join existing transaction");
			// A second begin on an xid whose work has not ended is rejected as a duplicate; after
			// end() clears inUse, the same xid may join again.
			if (state.inUse) {
				if (logger.isLoggable(_3404_LEVEL)) {
					logger.logp(_3404_LEVEL,
				            "ConnectorXATerminator", "setTransactionState",
				            _3404, xid);
				}
				throw new XAException(XAException.XAER_DUPID);
			} else {
				if (logger.isLoggable(_3405_LEVEL)) {
					logger.logp(_3405_LEVEL,
					            "ConnectorXATerminator", "setTransactionState",
					            _3405, xid);
				}
				state.inUse = true;
				// Joining rebinds the calling thread to the transaction's GTID; end() undoes this
				// with dissociateTransactionID.
				TMServer.associateThread(((TransactionImpl)state.tx).getGTID());
			}
		} else {
			if (logger.isLoggable(_3406_LEVEL)) {
				logger.logp(_3406_LEVEL,
				            "ConnectorXATerminator", "setTransactionState",
				            _3406);
			}
			System.out.println("----try to make new transaction");
			try {
				Transaction tx = TMServer.create(xid, timeOut).getTransaction();
				state = new TransactionState(tx);
				// New state starts with inUse true, so a concurrent begin on the same xid before
				// end() fails.
				activeXids.put(xid, state);
			} catch (Exception nse) {
				if (logger.isLoggable(_3407_LEVEL)) {
					logger.logp(_3407_LEVEL,
					            "ConnectorXATerminator", "setTransactionState",
					            _3407, nse);
				}
				// Any failure creating the transaction is reported as XAER_DUPID, whatever the
				// cause.
				throw new XAException(XAException.XAER_DUPID);
			}
		}
	}
	
	/**
	 * this method is used for new or existing incoming transactions
	 * parameters are used for indicating new or existing
	 * @param xid
	 * Transaction ID Xid.
	 * @param timeOut
	 * If this is new transaction, Transaction timeout is specified. -1 selects the default active timeout.
	 * @exception XAException
	 * This exception indicates that the transaction is already in use or could not be created.
	 */
	public final void begin(Xid xid, long timeOut) throws XAException {
		System.out.println("--new Transaction begin : " + xid);
		// -1 selects TMConfig.activeTO; any other value, including 0, is passed to TMServer.create
		// unchanged.
		if (timeOut == -1 ) {
			timeOut = timeout;
		}
		if (logger.isLoggable(_3408_LEVEL)) {
			logger.logp(_3408_LEVEL,
				            "ConnectorXATerminator", "begin",
				            _3408, new Object[] {xid, String.valueOf(timeout)});
		}
		setTransactionState(xid, timeOut);
	}
	
	/**
	 * this method indicates to a resource component that the end of the work performed on behalf of a transaction is completed.
	 * @param xid
	 * Transaction ID
	 */
	public final void end(Xid xid) {
		System.out.println("--end Transaction : " + xid);
		if (logger.isLoggable(_3409_LEVEL)) {
			logger.logp(_3409_LEVEL,
					            "ConnectorXATerminator", "end",
					            _3409, xid);
		}
		try {	
			TransactionState state = (TransactionState)activeXids.get(xid);
			if (state == null) {
				return;
			}
			state.inUse = false;
		} finally {
			// The thread is dissociated even when the xid is unknown, so end() always clears the
			// thread's transaction binding.
			ThreadContexts.dissociateTransactionID();
		}
	}

	
	
	/**
	 * prepares the transaction identified by the xid so that it can be committed later.
	 * @param xid
	 * Transaction ID
	 * @exception XAException
	 * This exception is thrown when the xid is unknown.
	 * @return XA_OK when prepared, or 3 when the transaction has already been completed during prepare
	 */
	public final int prepare(Xid xid) throws XAException {
		if (logger.isLoggable(_3410_LEVEL)) {
			logger.logp(_3410_LEVEL,
			            "ConnectorXATerminator", "prepare",
			            _3410, xid);
		}
		// no activeXid information
		if(activeXids.get(xid) == null) {
			if (logger.isLoggable(_3411_LEVEL)) {
				logger.logp(_3411_LEVEL,
				            "ConnectorXATerminator", "prepare",
				            _3411, xid);
			}
			throw new XAException(XAException.XAER_NOTA);
		}

		// A repeated prepare of an already prepared xid returns XA_OK without touching the
		// coordinator again.
		if(preparedXids.containsKey(xid)) {
			// already prepared.
			if (logger.isLoggable(_3412_LEVEL)) {
				logger.logp(_3412_LEVEL,
				            "ConnectorXATerminator", "prepare",
				            _3412, xid);
			}
			return XAResource.XA_OK;
		}

		TransactionState state = (TransactionState)activeXids.get(xid);
		TransactionImpl tx = (TransactionImpl)state.tx;
		RootCoordinator coord = (RootCoordinator)tx.getCoordinator();
		
		if (coord == null) { // when prepare transaction, check active timeout
			if (logger.isLoggable(_3413_LEVEL)) {
				logger.logp(_3413_LEVEL,
				            "ConnectorXATerminator", "prepare",
				            _3413, xid);
			}
			// A null coordinator at prepare is handled as an active timeout: both tables drop the
			// xid and XAER_NOTA is thrown.
			return activeTimeoutOccurred(xid);
		}
		if (logger.isLoggable(_3414_LEVEL)) {
			logger.logp(_3414_LEVEL,
				            "ConnectorXATerminator", "prepare",
				            _3414, new Object[] {coord.getGTID(), xid});
		}

		try {
			// disableActiveTO returning false means the active timeout already rolled the
			// transaction back; the decision is recorded as 1 and the xid is dropped with
			// XAER_NOTA.
			if (!coord.disableActiveTO()) { // rolled back by active timeout
				coord.setGlobalDecision((byte) 1);
				if (logger.isLoggable(_3415_LEVEL)) {
					logger.logp(_3415_LEVEL,
					            "ConnectorXATerminator", "prepare",
					            _3415, xid);
				}
				return activeTimeoutOccurred(xid);
			}

			coord.beforeCompletion();
			if (coord.isRollbackOnly()) {
				if (logger.isLoggable(_3416_LEVEL)) {
					logger.logp(_3416_LEVEL,
					            "ConnectorXATerminator", "prepare",
					            _3416, new Object[] {coord.getGTID(), xid});
				}
				coord.setGlobalDecision((byte) 1);
				coord.rollback();
				coord.destroy();
				activeXids.remove(xid);
				// XA_RBROLLBACK is thrown only after rollback, destroy and removal from
				// activeXids, so the xid is unknown to later calls.
				throw new XAException(XAException.XA_RBROLLBACK);
			}

			if (coord.getNumResources() == 0) {
				if (logger.isLoggable(_3417_LEVEL)) {
					logger.logp(_3417_LEVEL,
					            "ConnectorXATerminator", "prepare",
					            _3417, new Object[] {coord.getGTID(), xid});
				}
				coord.afterCompletion(Status.STATUS_COMMITTED);
				coord.destroy();
				activeXids.remove(xid);
				// With no enlisted resources there is nothing to vote on, so the transaction
				// completes here and the xid is removed; the caller sees STATUS_COMMITTED (3)
				// instead of XA_OK.
				return Status.STATUS_COMMITTED;
			}
		
			int result = coord.prepare();
			if (logger.isLoggable(_3418_LEVEL)) {
				logger.logp(_3418_LEVEL,
				            "ConnectorXATerminator", "prepare",
				            _3418, new Object[] {coord.getGTID(), xid, TxStatus.getState(result)});
			}
			// Status 2 from coord.prepare() takes a commit-at-prepare path: the global decision is
			// set to 2, completion is reported as committed, and the xid is dropped here, so it
			// never reaches preparedXids.
			if (result == 2) {
				if (logger.isLoggable(_3419_LEVEL)) {
					logger.logp(_3419_LEVEL,
					            "ConnectorXATerminator", "prepare",
					            _3419, new Object[] {coord.getGTID(), xid});
				}
				coord.setGlobalDecision((byte) 2);
				coord.afterCompletion(Status.STATUS_COMMITTED);
				coord.destroy();
				activeXids.remove(xid);
				return Status.STATUS_COMMITTED;
			}

			coord.setGlobalDecision((byte) 0);
			// Only the XA_OK path records the xid here; commit() refuses any xid not in this
			// table, and recover() reports exactly its values.
			preparedXids.put(xid, xid);
			return XAResource.XA_OK;
		} catch (XAException xae) {
			throw xae;
		} catch (Throwable t) {
			if (logger.isLoggable(_3420_LEVEL)) {
				logger.logp(_3420_LEVEL,
				            "ConnectorXATerminator", "prepare",
				            _3420, xid, t);
			}
			// Any other Throwable raised during prepare is reported as STATUS_COMMITTED (3), and the xid
			// stays in activeXids; commit(xid, true) treats this value as "nothing left to commit"
			// and returns.
			return Status.STATUS_COMMITTED;
		}
	}

	/**
	 * This never returns normally; the int return type only lets callers write "return
	 * activeTimeoutOccurred(xid)".
	 */
	private int activeTimeoutOccurred(Xid xid) throws XAException {
		activeXids.remove(xid);
		preparedXids.remove(xid);
		ThreadContexts.dissociateTransactionID();
		throw new XAException(XAException.XAER_NOTA);
	}

	/**
	 * This always throws XA_HEURRB after removing the xid from both tables and dissociating the
	 * thread.
	 */
	private int heuristicDecisionOccurred(Xid xid) throws XAException {
		activeXids.remove(xid);
		preparedXids.remove(xid);
		ThreadContexts.dissociateTransactionID();
		throw new XAException(XAException.XA_HEURRB);
	}
	
	/**
	 * commits the transaction identified by the xid and removes it from the active and prepared lists.
	 * this is argument list in connector specification.
	 * @param xid
	 * Transaction ID.
	 * @param isOnePhaseCommit
	 * on phase or two phase commit.
	 * @see javax.transaction.xa.XAResource#commit(Xid, boolean)
	 * @exception XAException
	 * XAException is thrown when the transaction was not prepared, when a heuristic decision is received,
	 * or when commit fails.
	 */
	public final void commit(Xid xid, boolean isOnePhaseCommit)
		throws XAException {
		System.out.println("--commit Transaction : " + xid);
		if (logger.isLoggable(_3421_LEVEL)) {
			logger.logp(_3421_LEVEL,
			            "ConnectorXATerminator", "commit",
			            _3421, new Object[] {isOnePhaseCommit?"one phase ":"", xid});
		}

		TransactionState state = (TransactionState)activeXids.get(xid);
		if (state == null) { // No state information
			if (logger.isLoggable(_3422_LEVEL)) {
				logger.logp(_3422_LEVEL,
				            "ConnectorXATerminator", "commit",
				            _3422, xid);
			}
			// update decision
			if (logger.isLoggable(_3423_LEVEL)) {
				logger.logp(_3423_LEVEL,
					            "ConnectorXATerminator", "commit",
					            _3423, xid);
			}

			try {
				// An xid with no active state is passed to TMServer as a commit decision for an
				// uncompleted external transaction; a TMException becomes XAER_RMERR.
				TMServer.setGlobalDecisionForUncompletedExternalTransaction(xid, true);
			} catch (TMException e) {
				throw new XAException(XAException.XAER_RMERR);
			}
			return;
		}
		if (isOnePhaseCommit) {
			// prepare transaction
			int ret = prepare(xid);
			if (ret == Status.STATUS_COMMITTED) {
				// already completed during prepare, nothing left to commit.
				return;
			}
		}

		// Two-phase commit requires a prior successful prepare; otherwise XAER_PROTO is thrown and
		// the xid stays active.
		if(!preparedXids.containsKey(xid)) {
			// do not run commit unless after prepare.
			if (logger.isLoggable(_3424_LEVEL)) {
				logger.logp(_3424_LEVEL,
				            "ConnectorXATerminator", "commit",
				            _3424, xid);
			}
			throw new XAException(XAException.XAER_PROTO);
		}
	
		TransactionImpl tx = (TransactionImpl)state.tx;
		Coordinator coord = tx.getCoordinator();

		if (coord == null) {
			// heuristic occurred = rollback
			if (logger.isLoggable(_3425_LEVEL)) {
				logger.logp(_3425_LEVEL,
				            "ConnectorXATerminator", "commit",
				            _3425, xid);
			}
			heuristicDecisionOccurred(xid);
			return;
		}

		if (logger.isLoggable(_3426_LEVEL)) {
			logger.logp(_3426_LEVEL,
				            "ConnectorXATerminator", "commit",
				            _3426, new Object[] {coord.getGTID(), xid});
		}
		
		try {
			coord.commit();
			coord.destroy();
		} catch (Throwable t) {
			if (logger.isLoggable(_3427_LEVEL)) {
				logger.logp(_3427_LEVEL,
					            "ConnectorXATerminator", "commit",
					            _3427, xid, t);
			}
			ThreadContexts.dissociateTransactionID();
			throw new XAException(XAException.XA_HEURMIX);
		} finally {
			// The finally block removes the xid from both tables whether commit succeeds or ends
			// in XA_HEURMIX.
			System.out.println("6");
			preparedXids.remove(xid);
			activeXids.remove(xid);
		}
	}

	/**
	 * this method is called when transaction ends with rollback.
	 * if transaction ends with rollback, state is removed. 
	 * but exception can occur during rollback, so transaction state has to be removed unconditionally.
	 * @param xid
	 * Transaction ID.
	 * @see javax.transaction.xa.XAResource#rollback(Xid)
	 * @exception XAException
	 * XAException is thrown when receive heuristic decision, or when rollback fails.
	 */

	public final void rollback(Xid xid) throws XAException {
		System.out.println("--rollback Transaction : " + xid);
		if (logger.isLoggable(_3428_LEVEL)) {
			logger.logp(_3428_LEVEL,
			            "ConnectorXATerminator", "rollback",
			            _3428, xid);
		}

		TransactionState state = (TransactionState)activeXids.get(xid);
		if (state == null) { // no entry
			if (logger.isLoggable(_3429_LEVEL)) {
				logger.logp(_3429_LEVEL,
				            "ConnectorXATerminator", "rollback",
				            _3429, xid);
			}
			if (logger.isLoggable(_3430_LEVEL)) {
				logger.logp(_3430_LEVEL,
					            "ConnectorXATerminator", "rollback",
					            _3430, xid);
			}

			try {
				// Unknown xids are passed to TMServer as a rollback decision for an uncompleted
				// external transaction.
				TMServer.setGlobalDecisionForUncompletedExternalTransaction(xid, false);
			} catch (TMException e) {
				throw new XAException(XAException.XAER_RMERR);
			}
			return;
		}
		TransactionImpl tx = (TransactionImpl)state.tx;

		// This is read before the coordinator calls so the finally block knows whether
		// preparedXids also holds the xid.
		boolean prepared = preparedXids.containsKey(xid);
		
		Coordinator coord = tx.getCoordinator();

		if (coord == null) {
			// heuristic occurred = rollback
			if (logger.isLoggable(_3431_LEVEL)) {
				logger.logp(_3431_LEVEL,
				            "ConnectorXATerminator", "rollback",
				            _3431, xid);
			}
			heuristicDecisionOccurred(xid);
			return;
		}
		
		try {
			if (!prepared) {
				if (!coord.disableActiveTO()) // rolled back by active timeout
				{
					if (logger.isLoggable(_3432_LEVEL)) {
						logger.logp(_3432_LEVEL,
						            "ConnectorXATerminator", "rollback",
						            _3432, coord.getGTID());
					}
					// When the active timeout already rolled back, this returns without an
					// exception, and the finally block still drops the xid.
					return; // already processed
				}
			} else {
				// A prepared xid is rolled back through the coordinator below; the finally
				// block still removes it from both tables.
			}
			if (logger.isLoggable(_3433_LEVEL)) {
				logger.logp(_3433_LEVEL,
				            "ConnectorXATerminator", "rollback",
				            _3433, new Object[] {coord.getGTID(), xid});
			}

			coord.rollback();
			coord.destroy();
		} catch (Throwable t) {
			ThreadContexts.dissociateTransactionID();
			if (logger.isLoggable(_3434_LEVEL)) {
				logger.logp(_3434_LEVEL,
				            "ConnectorXATerminator", "rollback",
				            _3434, xid, t);
			}
			throw new XAException();
		} finally {
			if (prepared) {
				preparedXids.remove(xid);
			}
			activeXids.remove(xid);
		}
	}

	/**
	 * this method is called by transaction manager to delete information from prepared list when transaction ends with forget.
	 * @param xid
	 * Transaction ID.
	 * @see javax.transaction.xa.XAResource#forget(Xid)
	 */
	public final void forget(Xid xid) throws XAException {
		if (logger.isLoggable(_3435_LEVEL)) {
			logger.logp(_3435_LEVEL,
			            "ConnectorXATerminator", "forget",
			            _3435, xid);
		}
		// The state is removed first, so a forget on an unknown xid returns quietly; the prepared
		// entry is dropped only when the status reads STATUS_PREPARED.
		TransactionState state = (TransactionState)activeXids.remove(xid);

	    if (state == null) {
	    	return;
	    }
	    Transaction tx = state.tx;
	
	    try {
		    if (tx.getStatus() == Status.STATUS_PREPARED) {
				preparedXids.remove(xid);
		    }
	    }
	    catch(Throwable th) {
	    }	
	}
	
	/**
	 * this method returns an array of prepared transactions.
	 * @param flag input is ignored
	 * @see javax.transaction.xa.XAResource#recover(int)
	 */
	public final Xid[] recover(int flag) throws XAException {
		if (logger.isLoggable(_3436_LEVEL)) {
			logger.logp(_3436_LEVEL,
			            "ConnectorXATerminator", "recover",
			            _3436);
		}
		if (logger.isLoggable(_3437_LEVEL)) {
			logger.logp(_3437_LEVEL,
			            "ConnectorXATerminator", "recover",
			            _3437, new Integer(preparedXids.size()));
		}
		// The flag is ignored and every prepared xid is returned in one scan; an empty table gives
		// an empty array.
		return (Xid[])preparedXids.values().toArray(new Xid[0]);
	}
	
	private String getActiveXids() {
		StringBuffer buf = new StringBuffer("\n");
		// The entries are copied into an array so the map is not iterated directly while building
		// the text.
		Map.Entry[] entries = (Map.Entry[])activeXids.entrySet().toArray(new Map.Entry[0]);
		for (int i = 0 ; i < entries.length; i++) {
			buf.append(" - key : ").append(entries[i].getKey())
				.append("[").append(entries[i].hashCode()).append("]");
			buf.append(", value : ").append(entries[i].getValue()).append("\n");
		}
		return buf.toString();
	}

	/**
	 * One TransactionState is kept per active xid; inUse is true between begin and end on some
	 * thread.
	 */
	final class TransactionState {
		private final Transaction tx;
		private boolean inUse;
		
		TransactionState(Transaction tx) {
			this.tx = tx;
			inUse = true;
		}

		public final String toString() {
			return tx.toString() + " using : " + inUse;
		}
	}

}
