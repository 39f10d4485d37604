package jeus.transaction;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.transaction.InvalidTransactionException;
import javax.transaction.NotSupportedException;
import javax.transaction.Status;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import jeus.transaction.ots.impl.ResourceImpl;
import jeus.transaction.root.RootCoordinator;

/**
 * Imports transactions that an outside coordinator (an OTS, or any XA transaction manager)
 * drives: the outside xid is mapped to a transaction of this manager, whose work is then
 * prepared, committed or rolled back on the outside coordinator's request, as a resource of it.
 * All instances share one table of imported transactions.
 */
public class TMXAResource implements XAResource {
	/**
	 * All state is static, so this shared instance and any other instance behave the same.
	 */
	private static final TMXAResource tmXAResource = new TMXAResource();

	/**
	 * Imported transactions by outside xid (as an {@link XidImpl}, for value equality).
	 */
	private static final Map<Xid, TransactionImpl> transactions = new ConcurrentHashMap<Xid, TransactionImpl>();

	/**
	 * Holds the outside xids whose transaction voted to commit and now waits for the outside
	 * decision. The map is used as a set, with each key mapped to itself. Commit requires an entry
	 * here, and a repeated prepare finds it.
	 */
	private static final Map<Xid, Xid> preparedXids = new ConcurrentHashMap<Xid, Xid>();

	/**
	 * Timeout in milliseconds of the transactions begun without one; 0 means the active timeout.
	 */
	private static volatile long defaultTimeout;

	/**
	 * Outside xids whose start on the current thread joined a transaction it already ran in.
	 */
	private static final ThreadLocal<Set<Xid>> joinedXids = new ThreadLocal<Set<Xid>>() {
		protected Set<Xid> initialValue() {
			return new LinkedHashSet<Xid>();
		}
	};

	public static TMXAResource getTMXAResource() {
		return tmXAResource;
	}

	/**
	 * Copies foreign Xid implementations into an XidImpl, so lookups compare by value. Only an
	 * exact XidImpl is used as is; subclasses are copied.
	 */
	private static Xid key(Xid xid) {
		return xid.getClass() == XidImpl.class ? xid : new XidImpl(xid);
	}

	/**
	 * Whether a transaction of this manager is mapped to the outside xid.
	 */
	public static boolean contains(Xid xid) {
		return transactions.containsKey(key(xid));
	}

	/**
	 * Runs the current thread in the transaction of the outside xid, creating it if it is new.
	 * 
	 * @param timeout timeout in milliseconds of a new transaction, 0 or less for the default
	 * @return true if this call created the transaction or associated the thread with it, so the
	 *         caller must end the association
	 */
	public boolean begin(Xid xid, long timeout) throws XAException {
		Xid key = key(xid);
		TransactionImpl tx = transactions.get(key);
		if (tx == null) {
			Coordinator current = currentCoordinator();
			if (current != null) {
				// the thread already runs in a transaction of this manager: it joins the import
				transactions.put(key, current.getTransaction());
				// Returns false because the thread's association belongs to the enclosing
				// transaction, so the caller must not end it.
				return false;
			}
			// For example, after setTransactionTimeout(30), a start with 0 gives a 30000 ms
			// timeout.
			if (timeout <= 0)
				timeout = defaultTimeout > 0 ? defaultTimeout : TMConfig.activeTO;
			try {
				try {
					TMServer.create(xid, timeout);
				} catch (NotSupportedException e) {
					// a dangling association of a finished transaction
					TMServer.dissociateThread();
					// This is the only retry. A second NotSupportedException ends as XAER_RMERR.
					TMServer.create(xid, timeout);
				}
				transactions.put(key, TMServer.getCoordinator().getTransaction());
			} catch (Exception e) {
				throw xaException(XAException.XAER_RMERR, e);
			}
			return true;
		}
		GTID gtid = tx.getGTID();
		// The mapped transaction timed out or ended on its own. The mapping is dropped and
		// reported as a timeout rollback.
		if (gtid == null || gtid.isInvalid() || ThreadContexts.getCoordinator(gtid) == null) {
			forgetTx(key);
			throw new XAException(XAException.XA_RBTIMEOUT);
		}
		Coordinator current = currentCoordinator();
		// Associates the thread only if it is not already running in this transaction.
		if (current == null || current.getTransaction() != tx) {
			TMServer.associateThread(gtid);
			return true;
		}
		return false;
	}

	/**
	 * An invalid association on the thread is cleared and counts as no transaction.
	 */
	private static Coordinator currentCoordinator() {
		try {
			return ThreadContexts.getCurrentCoordinator();
		} catch (InvalidTransactionException e) {
			TMServer.dissociateThread();
			return null;
		}
	}

	private static XAException xaException(int errorCode, Throwable cause) {
		XAException e = new XAException(errorCode);
		e.initCause(cause);
		return e;
	}

	/**
	 * Records whether this start joined an existing association, so end leaves that association in
	 * place. The flags argument is not consulted.
	 */
	public void start(Xid xid, int flags) throws XAException {
		Xid key = key(xid);
		if (begin(xid, 0))
			joinedXids.get().remove(key);
		else
			joinedXids.get().add(key);
	}

	/**
	 * Ends the current thread's work in the transaction of the outside xid.
	 */
	public void end(Xid xid, int flags) throws XAException {
		Xid key = key(xid);
		TransactionImpl tx = transactions.get(key);
		Coordinator current = currentCoordinator();
		// The remove runs first, so the joined mark is cleared even when no dissociation follows.
		// Only an association made by start is ended.
		if (!joinedXids.get().remove(key) && tx != null && current != null && current.getTransaction() == tx)
			TMServer.dissociateThread();
		// TMFAIL marks the transaction rollback-only, so a later prepare rolls it back.
		if (flags == TMFAIL && tx != null && tx.getCoordinator() != null)
			tx.getCoordinator().setRollbackOnly();
	}

	public int prepare(Xid xid) throws XAException {
		return prepare(xid, null);
	}

	/**
	 * Prepares the transaction of the outside xid. The commit decision is logged with the OTS
	 * resource, if any, so that after a crash the outside coordinator can be asked for the
	 * outcome.
	 * 
	 * @return XA_OK if prepared, XA_RDONLY if it completed here
	 */
	public int prepare(Xid xid, ResourceImpl otsResource) throws XAException {
		Xid key = key(xid);
		// A repeated prepare answers XA_OK again without a second vote.
		if (preparedXids.containsKey(key))
			return XA_OK;
		RootCoordinator coord = rootCoordinator(key);
		try {
			// A false result is treated as a timeout that already fired.
			if (!coord.disableActiveTO()) {
				forgetTx(key);
				throw new XAException(XAException.XA_RBTIMEOUT);
			}
			coord.beforeCompletion();
			// The transaction is rolled back and forgotten here, so the outside coordinator must
			// not call commit afterwards.
			if (coord.isRollbackOnly()) {
				coord.setGlobalDecision((byte) 1);
				coord.rollback();
				coord.destroy();
				forgetTx(key);
				throw new XAException(XAException.XA_RBROLLBACK);
			}
			// 0 commit, 1 rollback, 2 read only
			byte vote = coord.getNumResources() == 0 ? (byte) 2 : coord.prepare();
			if (vote == 2) {
				// nothing to vote on, or all of it read only: it completes here
				coord.afterCompletion(Status.STATUS_COMMITTED);
				coord.destroy();
				forgetTx(key);
				return XA_RDONLY;
			}
			// The transaction is destroyed and forgotten even if rollback throws. That throw then
			// surfaces as XAER_RMERR, not XA_RBROLLBACK.
			if (vote == 1) {
				try {
					coord.rollback();
				} finally {
					coord.destroy();
					forgetTx(key);
				}
				throw new XAException(XAException.XA_RBROLLBACK);
			}
			// Only a commit vote reaches this point. The OTS resource is set before the commit
			// decision is recorded.
			if (otsResource != null)
				coord.setOTSResource(otsResource);
			coord.setGlobalDecision((byte) 0);
			preparedXids.put(key, key);
			return XA_OK;
		} catch (XAException e) {
			throw e;
		} catch (Throwable t) {
			throw xaException(XAException.XAER_RMERR, t);
		}
	}

	/**
	 * An unmapped xid gives XAER_NOTA. A coordinator that is no longer the root counts as timed
	 * out and is forgotten.
	 */
	private static RootCoordinator rootCoordinator(Xid key) throws XAException {
		TransactionImpl tx = transactions.get(key);
		if (tx == null)
			throw new XAException(XAException.XAER_NOTA);
		Coordinator coord = tx.getCoordinator();
		if (!(coord instanceof RootCoordinator)) {
			// completed by a timeout
			forgetTx(key);
			throw new XAException(XAException.XA_RBTIMEOUT);
		}
		return (RootCoordinator) coord;
	}

	/**
	 * Every completion path ends here, dropping both the mapping and the prepared mark.
	 */
	private static void forgetTx(Xid key) {
		transactions.remove(key);
		preparedXids.remove(key);
	}

	/**
	 * Commits the transaction of the outside xid. For an xid that is no longer active, e.g.
	 * after a restart, the decision goes to the transaction left incomplete in the log.
	 */
	public void commit(Xid xid, boolean onePhase) throws XAException {
		Xid key = key(xid);
		// If the incomplete transaction in the log cannot take the decision, the result is
		// XAER_NOTA.
		if (!transactions.containsKey(key)) {
			decideIncompleted(xid, true);
			return;
		}
		// A read-only result means prepare already completed the transaction. A rollback vote
		// throws from prepare.
		if (onePhase && prepare(xid) == XA_RDONLY)
			return;
		// A two-phase commit without a prior prepare is a protocol error.
		if (!preparedXids.containsKey(key))
			throw new XAException(XAException.XAER_PROTO);
		RootCoordinator coord = rootCoordinator(key);
		try {
			coord.commit();
			coord.destroy();
		} catch (Throwable t) {
			// A commit failure after prepare is reported as heuristic mixed. The xid is forgotten
			// either way.
			throw xaException(XAException.XA_HEURMIX, t);
		} finally {
			forgetTx(key);
		}
	}

	public void rollback(Xid xid) throws XAException {
		Xid key = key(xid);
		if (!transactions.containsKey(key)) {
			decideIncompleted(xid, false);
			return;
		}
		RootCoordinator coord = rootCoordinator(key);
		try {
			// The result is ignored: the rollback goes ahead whether or not the timeout already
			// fired.
			coord.disableActiveTO();
			// Replaces the commit decision that prepare recorded.
			if (preparedXids.containsKey(key))
				coord.setGlobalDecision((byte) 1);
			coord.rollback();
			coord.destroy();
		} catch (Throwable t) {
			throw xaException(XAException.XAER_RMERR, t);
		} finally {
			forgetTx(key);
		}
	}

	private static void decideIncompleted(Xid xid, boolean commit) throws XAException {
		try {
			TMServer.setGlobalDecisionForUncompletedExternalTransaction(xid, commit);
		} catch (TMException e) {
			throw xaException(XAException.XAER_NOTA, e);
		}
	}

	/**
	 * If forgetting the log entry fails, the in-memory mapping is kept.
	 */
	public void forget(Xid xid) throws XAException {
		try {
			TMServer.forgetIncompleteTx(xid);
		} catch (TMException e) {
			throw xaException(XAException.XAER_NOTA, e);
		}
		forgetTx(key(xid));
	}

	/**
	 * The outside xids prepared here and not yet decided, those in the log included.
	 */
	public Xid[] recover(int flag) throws XAException {
		// Everything is returned in one batch on the start-scan call. Later calls in the scan get
		// an empty array.
		if ((flag & TMSTARTRSCAN) == 0)
			return new Xid[0];
		// Xids found both in memory and in the log appear once, because all keys are normalized.
		Set<Xid> xids = new LinkedHashSet<Xid>(preparedXids.keySet());
		for (Xid xid : TMServer.getIncompleteExternalXids())
			xids.add(key(xid));
		return xids.toArray(new Xid[xids.size()]);
	}

	public int getTransactionTimeout() {
		// For example, 30000 ms reads as 30. A default below 1000 ms reads as 0.
		return (int) (defaultTimeout / 1000);
	}

	public boolean setTransactionTimeout(int seconds) {
		// The multiply is done in long, so it cannot overflow. 0 or a negative value falls back to
		// the active timeout.
		defaultTimeout = seconds * 1000L;
		return true;
	}

	/**
	 * All instances share the static table, so any two instances are the same resource manager.
	 */
	public boolean isSameRM(XAResource xares) {
		return xares instanceof TMXAResource;
	}
}
