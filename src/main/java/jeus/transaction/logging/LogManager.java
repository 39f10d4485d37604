package jeus.transaction.logging;

import java.util.List;
import java.util.Map;

import javax.transaction.xa.XAException;
import javax.transaction.xa.Xid;

import jeus.transaction.GTID;
import jeus.transaction.TMException;
import jeus.transaction.TMInfo;
import jeus.transaction.XAResourceFactory;
import jeus.transaction.ots.impl.ResourceImpl;
import jeus.transaction.sub.SubCoordinator;

import org.objectweb.howl.log.xa.XACommittingTx;

/**
 * The transaction log of a transaction manager: it records the commit decisions and the XA
 * resources in use, keeps the transactions left incomplete, and recovers them after a restart.
 */
public abstract class LogManager {
	/**
	 * Opens the log.
	 * 
	 * @param startTime start time of the transaction manager
	 * @return false if the log could not be opened
	 */
	public abstract boolean start(long startTime) throws TMException;

	/**
	 * Closes the log.
	 */
	public abstract void close() throws TMException;

	/**
	 * Replays the log and completes the transactions found in it.
	 */
	public abstract void doRecover();

	public abstract boolean inRecovery();

	/**
	 * Blocks until the recovery has ended.
	 */
	public abstract void waitForRecovery();

	/**
	 * Blocks until the recovery has ended, so that what it left incomplete can be read.
	 */
	public void checkForRecoveryEnd() {
		waitForRecovery();
	}

	/**
	 * Completes the in-doubt branches on the given resources (ReferenceInfo keys).
	 * 
	 * @return the resources that could not be recovered
	 */
	public abstract Map resyncXAResources(Map recoveredResourceMap);

	public abstract void logXAResourceReference(String exportName, XAResourceFactory xaResourceFactory) throws TMException;

	public abstract void logCommit(long ltid, Xid externalXid, ResourceImpl otsResource) throws TMException;

	public abstract void logDone(long ltid) throws TMException;

	/**
	 * This abstract form takes the start time already narrowed to int. The long overload below
	 * forwards to it.
	 */
	public abstract void addIncompletedTX(long ltid, int time, long createTime, Xid xid, ResourceImpl otsResource,
			List<Xid> indoubtXids, List<TMInfo> failedSubCoordinators) throws TMException;

	/**
	 * Takes the start time of the transaction manager as a long; the log keeps it as an int.
	 */
	public void addIncompletedTX(long ltid, long time, long createTime, Xid xid, ResourceImpl otsResource,
			List<Xid> indoubtXids, List<TMInfo> failedSubCoordinators) throws TMException {
		// The cast keeps only the low 32 bits, so a time outside the int range changes value. For
		// example, 4294967297L becomes 1.
		addIncompletedTX(ltid, (int) time, createTime, xid, otsResource, indoubtXids, failedSubCoordinators);
	}

	public abstract void logXaDone(XACommittingTx tx);

	public abstract byte getDecisionForIncompletedTx(long ltid, int time);

	public abstract void setGlobalDecisionForIncompletedTransaction(Xid xid, boolean commit) throws TMException, XAException;

	public abstract Xid[] getIncompleteExternalXids();

	public abstract void forgetIncompleteTx(Xid xid) throws TMException;

	public abstract void forgetIncompleteTxForSubXids(Xid xid) throws TMException;

	public abstract IncompletedTx[] getAllIncompletedTx();

	public abstract IncompletedTx getIncompletedTx(GTID gtid);

	public abstract IncompletedTx getIncompletedExternalTx(Xid xid);

	public abstract void removeIncompletedTx(IncompletedTx tx);

	public abstract ResourceImpl[] getIncompletedOtsResources();

	public abstract Xid[] getSubXids(TMInfo socketID) throws TMException;

	public abstract void addIncompletedSubTX(SubCoordinator coord);

	public abstract void removeIncompleteSubTx(SubCoordinator coord);

	public abstract void setGlobalDecisionForSubXids(Xid xid, boolean commit) throws TMException;

	public abstract boolean completeRecoveredSubCoordinator(GTID gtid, boolean commit) throws TMException;

	public abstract ReferenceInfo[] getRecoveredXAResourceInfo();

	public abstract ReferenceInfo[] getCurrentXAResourceInfo();

	public abstract void removeRecoveredReferenceInfo(ReferenceInfo ref);
}
