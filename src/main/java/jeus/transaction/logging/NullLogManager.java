/*
 * Implements every LogManager operation as a no-op. Writes and removals are dropped, queries
 * return empty arrays, an empty map or null, and start reports success. Since nothing is stored,
 * the inherited checkForRecoveryEnd returns at once through the empty waitForRecovery. The
 * inherited long-time addIncompletedTX overload ends in the empty int version here.
 */
package jeus.transaction.logging;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.transaction.xa.Xid;

import jeus.transaction.GTID;
import jeus.transaction.TMInfo;
import jeus.transaction.XAResourceFactory;
import jeus.transaction.ots.impl.ResourceImpl;
import jeus.transaction.sub.SubCoordinator;

import org.objectweb.howl.log.xa.XACommittingTx;

/**
 * The log used when logging is turned off (jeus.tm.noLogging): nothing is written, so nothing
 * is ever incomplete or recovered.
 */
public class NullLogManager extends LogManager {
	/**
	 * Returns true so the caller proceeds as if the log had opened.
	 */
	public boolean start(long startTime) {
		return true;
	}

	public void close() {
	}

	public void doRecover() {
	}

	/**
	 * Always false, so callers never wait on a recovery that cannot run.
	 */
	public boolean inRecovery() {
		return false;
	}

	public void waitForRecovery() {
	}

	/**
	 * An empty map means the caller sees no resource left unrecovered.
	 */
	public Map resyncXAResources(Map recoveredResourceMap) {
		return Collections.EMPTY_MAP;
	}

	public void logXAResourceReference(String exportName, XAResourceFactory xaResourceFactory) {
	}

	public void logCommit(long ltid, Xid externalXid, ResourceImpl otsResource) {
	}

	public void logDone(long ltid) {
	}

	public void addIncompletedTX(long ltid, int time, long createTime, Xid xid, ResourceImpl otsResource,
			List<Xid> indoubtXids, List<TMInfo> failedSubCoordinators) {
	}

	public void logXaDone(XACommittingTx tx) {
	}

	/**
	 * Nothing is logged, so an incomplete transaction is rolled back.
	 */
	public byte getDecisionForIncompletedTx(long ltid, int time) {
		return 1;
	}

	public void setGlobalDecisionForIncompletedTransaction(Xid xid, boolean commit) {
	}

	public Xid[] getIncompleteExternalXids() {
		return new Xid[0];
	}

	public void forgetIncompleteTx(Xid xid) {
	}

	public void forgetIncompleteTxForSubXids(Xid xid) {
	}

	public IncompletedTx[] getAllIncompletedTx() {
		return new IncompletedTx[0];
	}

	/**
	 * Null for any gtid: no transaction is ever kept incomplete, so callers must handle a missing
	 * entry.
	 */
	public IncompletedTx getIncompletedTx(GTID gtid) {
		return null;
	}

	public IncompletedTx getIncompletedExternalTx(Xid xid) {
		return null;
	}

	public void removeIncompletedTx(IncompletedTx tx) {
	}

	public ResourceImpl[] getIncompletedOtsResources() {
		return new ResourceImpl[0];
	}

	public Xid[] getSubXids(TMInfo socketID) {
		return new Xid[0];
	}

	public void addIncompletedSubTX(SubCoordinator coord) {
	}

	public void removeIncompleteSubTx(SubCoordinator coord) {
	}

	public void setGlobalDecisionForSubXids(Xid xid, boolean commit) {
	}

	/**
	 * False for every gtid, since no sub coordinator is ever recovered from a log.
	 */
	public boolean completeRecoveredSubCoordinator(GTID gtid, boolean commit) {
		return false;
	}

	public ReferenceInfo[] getRecoveredXAResourceInfo() {
		return new ReferenceInfo[0];
	}

	public ReferenceInfo[] getCurrentXAResourceInfo() {
		return new ReferenceInfo[0];
	}

	public void removeRecoveredReferenceInfo(ReferenceInfo ref) {
	}
}
