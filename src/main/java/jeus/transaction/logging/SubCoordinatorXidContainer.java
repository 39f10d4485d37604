/*
 * Tracks, for each root transaction manager, the subordinate transaction branches still incomplete
 * after recovery, and drives them to completion. Recovery fills the table with either a Set of
 * ReferenceInfo for XA resources holding a pending xid or a SubCoordinator for a recovered
 * subordinate transaction, and getXids reports a root's xids so it can decide. The two
 * setGlobalDecision methods and forgetIncompletedTx find an xid under the root TMInfo taken from
 * its GTID and apply commit, rollback or forget. They remove the xid, and the root entry once it
 * is empty, only when every step succeeded. sendReplayCompletion notifies each distinct root node.
 */
package jeus.transaction.logging;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import jeus.net.impl.NodeInfo;
import jeus.transaction.GTID;
import jeus.transaction.TMException;
import jeus.transaction.TMInfo;
import jeus.transaction.TMServer;
import jeus.transaction.XAResourceFactory;
import jeus.transaction.comm.RootCoordinatorProxy;
import jeus.transaction.comm.TMLink;
import jeus.transaction.sub.SubCoordinator;
import jeus.transaction.util.XidToString;
import jeus.util.logging.JeusLogger;

import static jeus.util.message.JeusMessage_TMRecovery0.*;

final class SubCoordinatorXidContainer {
    /**
     * Two-level table, keyed by root TMInfo and then by Xid, whose value is either a Set of
     * ReferenceInfo or a SubCoordinator; getGlobalDecisionForXid and forgetIncompletedTx branch on
     * which of the two they find.
     */
    private final RecoveredRootTMInfoTable recoverXidMap = new RecoveredRootTMInfoTable();
    private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.transaction.recovery");

    /**
     * Put registered xa resources
     *
     * @param tmInfo             tminfo
     * @param xid                xid
     * @param referenceInfo refReferenceInfo
     */
    public final synchronized void putRecoverXidMap(TMInfo tmInfo, Xid xid, ReferenceInfo referenceInfo) {
        // Only this overload is synchronized, so concurrent calls for the same root and xid share
        // one set instead of each storing its own.
        Set referenceInfoList = (Set) recoverXidMap.getXidEntry(tmInfo, xid);
        if (referenceInfoList == null) {
            referenceInfoList = new HashSet();
            if (logger.isLoggable(_1301_LEVEL))
                logger.logp(_1301_LEVEL, "SubCoordinatorXidContainer", "putRecoverXidMap", _1301, new Object[]{
                        XidToString.getXidString(xid), tmInfo});
            // The empty set is stored before it is filled, so later calls for the same pair find
            // it and add to it; a ReferenceInfo equal to one already present is not added twice.
            recoverXidMap.putTMInfoEntry(tmInfo, xid, referenceInfoList);
        }
        referenceInfoList.add(referenceInfo);
    }

    /**
     * Put recovered subordinate transactions
     *
     * @param coord subcoordinator
     */
    public final void putRecoverXidMap(SubCoordinator coord) {
        GTID gtid = coord.getGTID();
        if (logger.isLoggable(_1302_LEVEL))
            logger.logp(_1302_LEVEL, "SubCoordinatorXidContainer", "putRecoverXidMap",
                    _1302, new Object[]{gtid, gtid.getTMInfo()});
        // Stored as a coordinator rather than a resource set, which sends getGlobalDecisionForXid
        // and forgetIncompletedTx down their non-Set branch for this xid.
        recoverXidMap.putTMInfoEntry(gtid.getTMInfo(), gtid.getXidFormat(), coord);
    }

    /**
     * Removes the recovered subordinate transaction, and its root TM entry once that entry is empty.
     */
    public final void removeIncompleteSubTx(SubCoordinator coord) {
        GTID gtid = coord.getGTID();
        if (logger.isLoggable(_1303_LEVEL))
            logger.logp(_1303_LEVEL, "SubCoordinatorXidContainer", "removeIncompleteSubTx",
                    _1303, new Object[]{gtid, gtid.getTMInfo()});
        // Removes the xid entry first, then the entry for the whole root TM only if that root
        // holds no other xids.
        recoverXidMap.removeXidEntry(gtid.getTMInfo(), gtid.getXidFormat());
        Map remaining = recoverXidMap.getTMInfoEntry(gtid.getTMInfo());
        // When the root entry is already gone, remaining is null and nothing more is removed.
        if (remaining != null && remaining.size() == 0) recoverXidMap.removeTMInfoEntry(gtid.getTMInfo());
    }

    /**
     * @see javax.transaction.xa.XAResource#recover(int)
     */
    public final Xid[] getXids(TMInfo socketID) {
        // Lists the xids still held under the given root; the decision methods' error messages
        // expect this recover step to come before commit or rollback.
        return recoverXidMap.getXidArrayByTMInfo(socketID);
    }

    /**
     * commit or rollback this transaction
     */
    public final void setGlobalDecision(Xid xid, boolean commit) throws TMException {
        boolean result;
        // The root entry is chosen from the GTID built from the xid's global transaction id bytes;
        // the branch qualifier plays no part in that choice.
        GTID gtid = new GTID(xid.getGlobalTransactionId());
        TMInfo rootcoordinatorInfo = gtid.getTMInfo();
        Map incompletedTxs = recoverXidMap.getTMInfoEntry(rootcoordinatorInfo);

        if (logger.isLoggable(_1304_LEVEL)) {
            logger.logp(_1304_LEVEL, "SubCoordinatorXidContainer", "setGlobalDecision",
                    _1304, new Object[]{(commit ? "commit" : "rollback"), XidToString.getXidString(xid), gtid});
        }

        // An unknown root raises here, while an unknown xid under a known root raises inside
        // getGlobalDecisionForXid.
        if (incompletedTxs == null)
            throw new TMException("This xid is not known to this sub coordinator, maybe recover is not called before calling commit or rollback : " + XidToString.getXidString(xid));
        result = getGlobalDecisionForXid(incompletedTxs, xid, commit, gtid);

        // On failure the xid stays in the table, and for a resource set only the resources that
        // failed remain in it, so a retry applies the decision just to those.
        if (result) {
            incompletedTxs.remove(xid);
            if (incompletedTxs.size() == 0) recoverXidMap.removeTMInfoEntry(rootcoordinatorInfo);
        } else {
            throw new TMException("Not recovered completely");
        }
    }

    /**
     * Returns true only when every step succeeded; XA and other exceptions are caught for each
     * resource so the remaining resources are still tried, while the unknown-xid TMException
     * reaches the caller.
     */
    private boolean getGlobalDecisionForXid(Map incompletedTxs, Xid xid, boolean commit, GTID gtid) throws TMException {
        boolean result = true; // true means recovery completed successfully
        Object obj = incompletedTxs.get(xid);
        // Prints the requested xid and every stored key, with their equals result, hash code and
        // class, to standard output before throwing, which shows why a lookup with an apparently
        // equal xid missed.
        if (obj == null) {
            System.out.println("***** hashcode : " + xid.hashCode() + ", xid : " + XidToString.getXidString(xid) + ", class : " + xid.getClass());
            for (Iterator i = incompletedTxs.keySet().iterator(); i.hasNext(); ) {
                Xid xid1 = (Xid) i.next();
                System.out.println("***** xid in table : " + XidToString.getXidString(xid1) + ", equals : " + xid1.equals(xid) +
                        ", hashcode : " + xid1.hashCode() + ", class : " + xid1.getClass());
            }
            System.out.println("***** info : " + getInformation(""));

            throw new TMException("This xid is not known to this sub coordinator, maybe recover is not called before calling commit or rollback : " + XidToString.getXidString(xid));
        }
        if (obj instanceof Set) {
            Set infos = (Set) obj;
            // 0 = commit, 1 = rollback
            byte decision = commit ? (byte) 0 : (byte) 1;
            for (Iterator i = infos.iterator(); i.hasNext(); ) {
                ReferenceInfo info = (ReferenceInfo) i.next();
                XAResourceFactory xaResourceFactory = info.getResourceReference();
                XAResource xaResource = null;
                // The factory stays locked for the whole get, apply and close sequence, so another
                // thread synchronizing on the same factory cannot interleave with it.
                synchronized (xaResourceFactory) {
                    try {

                        if (logger.isLoggable(_1201_LEVEL))
                            logger.logp(_1201_LEVEL, "TxRecoveryDelegator",
                                    "createControlSessionContainer", _1201, info);

                        xaResource = xaResourceFactory.getXAResource();
                        TxRecoveryDelegator.applyDecision(decision, xid, xaResource);
                        // Only after the decision succeeded is the xid dropped from the resource's
                        // pending list and the resource removed from the set; iterator removal
                        // keeps the loop valid.
                        info.removePendingXid(xid);
                        i.remove();
                    } catch (XAException e) {
                        result = false;
                        if (logger.isLoggable(_1234_LEVEL)) {
                            logger.log(_1234_LEVEL, _1234,
                                    XidToString.getXAErrorCode(e.errorCode));
                        }
                        e.printStackTrace();
                    } catch (Exception e) {
                        result = false;
                        e.printStackTrace();
                    } finally {
                        // Closing in finally happens whether or not the decision failed; when
                        // getXAResource itself threw, xaResource is still null and nothing is
                        // closed.
                        if (xaResource != null)
                            xaResourceFactory.close(xaResource);
                    }
                }
            }
        } else {
            if (logger.isLoggable(_1305_LEVEL))
                logger.logp(_1305_LEVEL, "SubCoordinatorXidContainer", "getGlobalDecision",
                        _1305, new Object[]{(commit ? "commit" : "rollback"), XidToString.getXidString(xid), gtid});
            if (commit) {
                // A SubCoordinator entry is settled through the coordinator that TMServer still
                // has registered for this GTID.
                SubCoordinator coord = TMServer.getSubCoordinator(gtid);
                if (coord != null) {
                    // Only a response of 3 counts as success; any other byte leaves result false,
                    // so the xid stays in the table.
                    byte response = RootCoordinatorProxy.commitSubCoordinator(gtid);
                    // 3 = committed
                    result = (response == 3);
                } else {
                    // With no registered coordinator, result stays true, so the caller drops the
                    // entry as finished.
                    if (logger.isLoggable(Level.FINE))
                        logger.log(Level.FINE, "coordinator does not exist for tx " + gtid
                                + ", it is removed because of RONLY from prepare stage, so recovery is ignored");
                }
            } else {
                SubCoordinator coord = TMServer.getSubCoordinator(gtid);
                if (coord != null) {
                    // The rollback outcome is not checked, so this branch reports success unless
                    // the call throws.
                    RootCoordinatorProxy.rollback(gtid);
                } else {
                    if (logger.isLoggable(Level.FINE))
                        logger.log(Level.FINE, "coordinator does not exist for tx " + gtid
                                + ", it is removed because of RONLY from prepare stage, so recovery is ignored");
                }
            }
        }

        return result;
    }

    /**
     * commit or rollback this transaction
     */
    public final boolean setGlobalDecision(GTID gtid, boolean commit) throws TMException {
        // exceptionThrown only marks that some matching xid failed; the loop keeps going so the
        // other matching xids still get the decision.
        boolean result, exceptionThrown = false;

        TMInfo tminfo = gtid.getTMInfo();
        Map incompletedTxs = recoverXidMap.getTMInfoEntry(tminfo);
        if (incompletedTxs == null) {
            if (logger.isLoggable(_1306_LEVEL))
                logger.logp(_1306_LEVEL, "SubCoordinatorXidContainer", "setGlobalDecision",
                        _1306, gtid);
            // Unlike the Xid overload, an unknown root is not an error here: false tells the
            // caller nothing was pending for that GTID.
            return false;
        }

        if (logger.isLoggable(_1307_LEVEL))
            logger.logp(_1307_LEVEL, "SubCoordinatorXidContainer", "setGlobalDecision",
                    _1307, new Object[]{(commit ? "commit" : "rollback"), gtid});

        for (Iterator i = incompletedTxs.keySet().iterator(); i.hasNext(); ) {
            Xid xid = (Xid) i.next();
            // Several stored xids can carry the same GTID bytes with different branch qualifiers,
            // and each match is decided on its own.
            if (Arrays.equals(gtid.toBytes(), xid.getGlobalTransactionId())) {
                result = getGlobalDecisionForXid(incompletedTxs, xid, commit, gtid);
                if (result) {
                    // Removal goes through the key set iterator so the map can shrink during the
                    // loop; emptying it also drops the root entry, after which the iterator has no
                    // more elements.
                    i.remove();
                    if (incompletedTxs.size() == 0) recoverXidMap.removeTMInfoEntry(tminfo);
                } else {
                    exceptionThrown = true;
                }
            }
        }
        // A failure also leaves successfully decided siblings removed; only the failed xids remain
        // for a retry.
        if (exceptionThrown) throw new TMException("Not recovered completely");
        // Also returns true when no stored xid matched the GTID.
        return true;
    }

    /**
     * remove this transaction
     */
    public final void forgetIncompletedTx(Xid xid) throws TMException {
        boolean result;
        GTID gtid = new GTID(xid.getGlobalTransactionId());
        TMInfo rootcoordinatorInfo = gtid.getTMInfo();
        Map incompletedTxs = recoverXidMap.getTMInfoEntry(rootcoordinatorInfo);

        if (logger.isLoggable(_1304_LEVEL))
            logger.logp(_1304_LEVEL, "SubCoordinatorXidContainer", "setGlobalDecision",
                    _1304, new Object[]{"forget", XidToString.getXidString(xid), gtid});

        // Same removal rule as setGlobalDecision(Xid): the entry goes only if forgetting succeeded
        // on every resource.
        result = forgetIncompletedTx(incompletedTxs, xid, gtid);

        if (result) {
            incompletedTxs.remove(xid);
            if (incompletedTxs.size() == 0) recoverXidMap.removeTMInfoEntry(rootcoordinatorInfo);
        } else {
            throw new TMException("Not recovered completely");
        }
    }

    /**
     * Forget applies only to resource sets; a SubCoordinator entry always raises TMException,
     * which treats it as an active or prepared transaction.
     */
    private boolean forgetIncompletedTx(Map incompletedTxs, Xid xid, GTID gtid) throws TMException {
        boolean result = true; // true means recovery completed successfully
        Object obj = incompletedTxs.get(xid);
        if (obj == null) {
            System.out.println("***** hashcode : " + xid.hashCode() + ", xid : " + XidToString.getXidString(xid) + ", class : " + xid.getClass());
            for (Iterator i = incompletedTxs.keySet().iterator(); i.hasNext(); ) {
                Xid xid1 = (Xid) i.next();
                System.out.println("***** xid in table : " + XidToString.getXidString(xid1) + ", equals : " + xid1.equals(xid) +
                        ", hashcode : " + xid1.hashCode() + ", class : " + xid1.getClass());
            }
            System.out.println("***** info : " + getInformation(""));

            throw new TMException("This xid is not known to this sub coordinator, maybe recover is not called before calling commit or rollback : " + XidToString.getXidString(xid));
        }
        if (obj instanceof Set) {
            Set infos = (Set) obj;
            for (Iterator i = infos.iterator(); i.hasNext(); ) {
                ReferenceInfo info = (ReferenceInfo) i.next();
                XAResourceFactory xaResourceFactory = info.getResourceReference();
                XAResource xaResource = null;
                synchronized (xaResourceFactory) {
                    try {
                        if (logger.isLoggable(_1201_LEVEL))
                            logger.logp(_1201_LEVEL, "TxRecoveryDelegator",
                                    "createControlSessionContainer", _1201, info);

                        xaResource = xaResourceFactory.getXAResource();
                        // Unlike commit and rollback, forget is called directly on the XAResource
                        // instead of going through TxRecoveryDelegator.
                        xaResource.forget(xid);
                        info.removePendingXid(xid);
                        i.remove();
                    } catch (XAException e) {
                        result = false;
                        if (logger.isLoggable(_1310_LEVEL)) {
                            logger.log(_1310_LEVEL, _1310,
                                    XidToString.getXAErrorCode(e.errorCode));
                        }
                        e.printStackTrace();
                    } catch (Exception e) {
                        result = false;
                        e.printStackTrace();
                    } finally {
                        if (xaResource != null)
                            xaResourceFactory.close(xaResource);
                    }
                }
            }
        } else {
            if (logger.isLoggable(_1305_LEVEL))
                logger.logp(_1305_LEVEL, "SubCoordinatorXidContainer", "getGlobalDecision",
                        _1305, new Object[]{"forget", XidToString.getXidString(xid), gtid});
            throw new TMException("cannot forget an active or prepared transaction");
        }

        return result;
    }

    /**
     * returns true iff this instance has at least
     * one incomplete subordinate transaction.
     */
    public final boolean hasIncompleteSubTx() {
        // True while the table reports a nonzero size; the decision methods and
        // removeIncompleteSubTx drop a root entry as soon as its last xid is gone.
        return recoverXidMap.size() > 0;
    }

    /**
     * Sends replayCompletion once per root node holding incomplete work: TMInfo values whose
     * NodeInfo, built from host, port and virtual ID, are equal share one entry in set.
     */
    void sendReplayCompletion() {
        Set rootTM = recoverXidMap.getTmInfoSet();
        Iterator iter = rootTM.iterator();
        HashSet set = new HashSet();
        while (iter.hasNext()) {
            TMInfo root = (TMInfo) iter.next();
            if (logger.isLoggable(_1308_LEVEL))
                logger.logp(_1308_LEVEL, "SubCoordinatorXidContainer", "sendReplayCompletion", _1308, root);

            NodeInfo rootNode = new NodeInfo(root.getHost(), root.getPort(), root.getVirtualID());

            if (!set.contains(rootNode)) {
                set.add(rootNode);

                try {
                    TMLink link = TMServer.getLink(root);
                    // A failed link lookup or send is logged and skipped, so one unreachable root
                    // does not stop the others from being notified.
                    link.replayCompletion();
                } catch (Exception e) {
                    if (logger.isLoggable(_1309_LEVEL))
                        logger.logp(_1309_LEVEL, "SubCoordinatorXidContainer", "sendReplayCompletion",
                                _1309, root, e);
                }
            }
        }
    }

    public String getInformation(String prefix) {
        // Text dump of the table, also printed by the lookup-failure diagnostics above.
        return recoverXidMap.getInformation(prefix);
    }
}
