/*
 * Drives XA transaction recovery for this transaction manager, using the transaction and resource
 * records kept by the log manager. The first doTxRecovery call resyncs the resource references
 * read back from the log, retries failures on a background monitor thread, and then opens
 * startGate; later calls wait on that gate and resync the references registered at runtime. A
 * resync opens each reference's XAResource, scans each resource manager once for prepared Xids,
 * and sorts each Xid by its GTID. A branch started here gets its transaction's logged decision, or
 * rollback if no record exists; a sub branch goes to the log manager's sub-Xid container; any
 * other Xid is only logged. Once a transaction has no child Xids left, it is logged done and
 * dropped from the incomplete-transaction maps, which this class shares with its callers.
 */
package jeus.transaction.logging;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import jeus.transaction.GTID;
import jeus.transaction.TMException;
import jeus.transaction.TMInfo;
import jeus.transaction.TMServer;
import jeus.transaction.TxStatus;
import jeus.transaction.XAResourceFactory;
import jeus.transaction.XidImpl;
import jeus.transaction.external.OTSXid;
import jeus.transaction.ots.impl.ResourceImpl;
import jeus.transaction.util.XidHashTable;
import jeus.transaction.util.XidToString;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessageBundles;
import jeus.util.message.JeusMessage_TM3;
import jeus.util.message.JeusMessage_TMRecovery0;
import jeus.util.properties.JeusTMProperties;

import org.objectweb.howl.log.xa.XACommittingTx;

/**
 * Coordinates one recovery lifecycle: the constructor only stores its collaborators, doTxRecovery
 * must run to perform the first pass, and anything that needs a finished first pass blocks on
 * startGate.
 */
public class TxRecoveryDelegator {

    protected static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.transaction.recovery");

    /**
     * Selects the first-pass branch of doTxRecovery; compareAndSet lets exactly one caller take
     * it, even when calls overlap, so the monitor thread is started at most once.
     */
    private final AtomicBoolean isFirstRecoveryStarted = new AtomicBoolean(false);

    /**
     * Counted down once, when the first pass ends or destroy runs; it never closes again, so
     * waitForRecovery returns immediately after that and inRecovery stays false.
     */
    private final CountDownLatch startGate = new CountDownLatch(1);

    /**
     * Holds each IncompletedTx as both key and value; getIncompletedTx looks entries up with a new
     * IncompletedTx built from an ltid and time, and the monitor thread and later doTxRecovery
     * passes lock this map around their resyncs.
     */
    private final Map incompletedTxList = new Hashtable();

    /**
     * Maps an external or OTS Xid to its IncompletedTx; filled by addIncompletedTx, searched by
     * getTxFromXidList and cleaned up by checkChildXids through removeTxFromXidList.
     */
    private final Map incompletedTxXidList= new XidHashTable();

    /**
     * Maps an OTS ResourceImpl to its IncompletedTx; removeTxFromXidList expects an entry here
     * whenever it is given a resource.
     */
    private final Map incompletedOtsTxList = new Hashtable();

    /**
     * References registered at runtime; later doTxRecovery calls and resyncCurrentXAResources
     * resync them without removing entries, so only removeAllCurrentResourceReferences and destroy
     * empty it.
     */
    private final Map<ReferenceInfo, ReferenceInfo> currentResourceRefs = new Hashtable<ReferenceInfo, ReferenceInfo>();

    /**
     * References read back from the log; the first pass resyncs them with removal, so a reference
     * whose Xids were all handled is logged done and drops out of this map.
     */
    private final Map<ReferenceInfo, ReferenceInfo> recoveredResourceRefs = new Hashtable<ReferenceInfo, ReferenceInfo>();

    /**
     * Runs during field initialisation, before the constructor body, while resourceMonitorThread
     * is still null, so getResourceMonitor creates the thread here; it is started only by the
     * first doTxRecovery.
     */
    protected final ResourceMonitor resourceMonitorThread = getResourceMonitor();

    /**
     * Resource references which could not be recovered.
     * The resource monitor thread keeps trying to resolve them.
     */
    private Map failedReferences;

    /**
     * Supplies the running-transaction check, done-logging, sub-transaction replay and deferred
     * factory registration that recovery depends on.
     */
    protected final HowlLogManager logManager;

    /**
     * Used to decide whether a recovered GTID was generated at this transaction manager.
     */
    protected final TMInfo tmServer;

    /**
     * Only stores the collaborators; no XA resource is contacted until doTxRecovery runs.
     */
    public TxRecoveryDelegator(HowlLogManager logManager, TMInfo tmServer) {
        this.logManager = logManager;
        this.tmServer = tmServer;
    }

    /**
     * The first call performs initial recovery over recoveredResourceRefs; every later call waits
     * for that pass and then resyncs currentResourceRefs, taking the incompletedTxList lock first
     * and the currentResourceRefs lock inside it.
     */
    public void doTxRecovery() {
        // print current information
        boolean showLogs = false;
        // Counts are taken before any resync, and showLogs records whether there was anything to
        // report, so the after-recovery report below is printed only when a before-report was.
        if (logger.isLoggable(JeusMessage_TMRecovery0._1223_LEVEL)) {
            int resources = recoveredResourceRefs.size();
            int indoubtTxs = incompletedTxList.size();
            int indoubtExternalTxs = incompletedTxXidList.size();
            int indoubtOtsTxs = incompletedOtsTxList.size();

            if (resources != 0 || indoubtTxs != 0 || indoubtExternalTxs != 0 || indoubtOtsTxs!=0) {
                showLogs = true;
                StringBuffer tempBuffer = new StringBuffer(384);

                tempBuffer.append('\n').append(JeusMessageBundles.getMessage(JeusMessage_TMRecovery0._1219,"Current Recovery Information"));
                tempBuffer.append('\n').append(JeusMessageBundles.getMessage(JeusMessage_TMRecovery0._1220, resources));
                tempBuffer.append('\n').append(JeusMessageBundles.getMessage(JeusMessage_TMRecovery0._1221, indoubtTxs));
                tempBuffer.append('\n').append(JeusMessageBundles.getMessage(JeusMessage_TMRecovery0._1222, indoubtExternalTxs));
                tempBuffer.append('\n').append(JeusMessageBundles.getMessage(JeusMessage_TMRecovery0._1232, indoubtOtsTxs));

                logger.logp(JeusMessage_TMRecovery0._1223_LEVEL, "TxRecoveryDelegator",
                        "doTxRecovery", JeusMessage_TMRecovery0._1223, tempBuffer.toString());
            }
        }

        // Exactly one caller ever enters here; any concurrent or later caller takes the else
        // branch and waits on startGate instead of scanning the logged resources a second time.
        if (isFirstRecoveryStarted.compareAndSet(false, true)) {
            try {
                // A reference ends up in this map only if getting its XAResource or scanning it
                // failed; references with no findable factory, or with pending Xids, are left out
                // of it.
                failedReferences = resyncXAResources(recoveredResourceRefs, true);

                if ((failedReferences != null && failedReferences.size() > 0) || logManager.moreIncompletedSubTx()) {
                    /**
                     * Failed resources and incomplete sub transactions are retried
                     * on resourceMonitorThread.
                     */
                    resourceMonitorThread.setDaemon(true);
                    // Thread.start may be called only once, which the compareAndSet above ensures;
                    // the daemon flag keeps this retry thread from holding the JVM open.
                    resourceMonitorThread.start();
                } else if (JeusTMProperties.REMOVE_INCOMPLETE_TX) {
                    // With nothing left to retry, transactions already marked recovered and
                    // without an external Xid are logged done and dropped right away instead of by
                    // the monitor thread.
                    removeRecoveredIncompleteTxs();
                }
            } finally {
                /**
                 * This must be called even if an exception is thrown
                 * from the resyncXAResources.
                 */
                startGate.countDown();
                // Runs after the gate opens and even when the resync throws, so the log manager's
                // deferred factory registration is never skipped.
                completeDeferredOperations();
            }
        } else {
            // resync all current resources
            if(waitForRecovery()) {
                // Holding this lock serializes this resync with the monitor thread's resync and
                // removal, which lock the same map.
                synchronized (incompletedTxList) {
                    Map currentFailedReferences;
                    synchronized (currentResourceRefs) {
                        // don't remove entries of the currentResourceRefs
                        // because this part always happens after initial recovery
                        currentFailedReferences = resyncXAResources(currentResourceRefs, false);
                    }
                    // Relies on resyncXAResources never returning null; unrecovered non-external
                    // transactions are dropped only when every current reference resynced without
                    // failure.
                    if(currentFailedReferences.size() == 0 && JeusTMProperties.REMOVE_INCOMPLETE_TX) {
                        removeCurrentIncompleteTx();
                    }
                }
            }
        }

        // print after recovery information
        if (logger.isLoggable(JeusMessage_TMRecovery0._1223_LEVEL) && showLogs) {
            // Printed only when the before-report was, so a pass that started with empty maps logs
            // nothing here even if maps filled meanwhile.
            StringBuffer tempBuffer = new StringBuffer(1024);

            tempBuffer.append('\n').append(JeusMessageBundles.getMessage(JeusMessage_TMRecovery0._1219," After Recovery Information "));
            tempBuffer.append('\n').append(JeusMessageBundles.getMessage(JeusMessage_TMRecovery0._1220,recoveredResourceRefs.size()));
            tempBuffer.append('\n').append(JeusMessageBundles.getMessage(JeusMessage_TMRecovery0._1221,incompletedTxList.size()));
            Iterator i = incompletedTxList.keySet().iterator();
            while (i.hasNext()) {
                IncompletedTx incompletedTx = (IncompletedTx) i.next();
                tempBuffer.append('\n').append(JeusMessageBundles.getMessage(JeusMessage_TMRecovery0._1224, incompletedTx.getLTID()));
                tempBuffer.append('\n').append(JeusMessageBundles.getMessage(JeusMessage_TMRecovery0._1225, incompletedTx.getTime()));
                tempBuffer.append('\n').append(JeusMessageBundles.getMessage(JeusMessage_TMRecovery0._1226, XidToString.getXidString(incompletedTx.getExternalXid())));

                tempBuffer.append('\n').append(JeusMessageBundles.getMessage(JeusMessage_TMRecovery0._1227));

                List childXids = incompletedTx.getChildXids();
                for (int j = 0; j < childXids.size(); ++j) {
                    XidInfo xidInfo = (XidInfo) childXids.get(j);
                    tempBuffer.append('\n').append(JeusMessageBundles.getMessage(JeusMessage_TMRecovery0._1228, XidToString.getXidString((xidInfo.getXid()))));
                    // Each child Xid is also logged on its own at its own level, besides being
                    // added to the summary buffer.
                    logger.logp(JeusMessage_TMRecovery0._1228_LEVEL, "TxRecoveryDelegator",
                            "doTxRecovery", JeusMessage_TMRecovery0._1228, XidToString.getXidString((xidInfo.getXid())));
                }
            }
            tempBuffer.append('\n').append(JeusMessageBundles.getMessage(JeusMessage_TMRecovery0._1222,incompletedTxXidList.size()));
            tempBuffer.append('\n').append(JeusMessageBundles.getMessage(JeusMessage_TMRecovery0._1232,incompletedOtsTxList.size()));

            // get sub transaction informations
            String subTxXids = logManager.getSubXidContainer().getInformation("\t");

            if (subTxXids != null && subTxXids.length() > 0) {
                tempBuffer.append('\n').append(JeusMessageBundles.getMessage(JeusMessage_TMRecovery0._1230, subTxXids));
            }

            // failedReferences is still null if the first pass has not assigned it, or after
            // destroy, and is then reported as zero.
            tempBuffer.append('\n').append(JeusMessageBundles.getMessage(JeusMessage_TMRecovery0._1229, failedReferences == null ? 0 : failedReferences.size()));
            logger.logp(JeusMessage_TMRecovery0._1223_LEVEL, "TxRecoveryDelegator",
                    "doTxRecovery", JeusMessage_TMRecovery0._1223, tempBuffer.toString());
        }
    }

    /**
     * Lets the log manager register XAResource factories whose registration it put off until the
     * first pass ended.
     */
    private final void completeDeferredOperations() {
        logManager.registerDeferredXaResourceFactory();
    }

    /**
     * Logs done and drops each transaction not marked recovered and without an external Xid;
     * removal goes through the keySet iterator, which removes the entry from the map itself.
     */
    private void removeCurrentIncompleteTx() {
        Iterator i = incompletedTxList.keySet().iterator();
        while (i.hasNext()) {
            IncompletedTx incompletedTx = (IncompletedTx) i.next();
            if (!incompletedTx.isRecovered() && incompletedTx.getExternalXid() == null) {
                logManager.logXaDone((XACommittingTx) incompletedTx.getHandback());
                i.remove();
            }
        }
    }

    /**
     * Counterpart of removeCurrentIncompleteTx: it drops the transactions that are marked
     * recovered, again only those without an external Xid.
     */
    private void removeRecoveredIncompleteTxs() {
        Iterator i = incompletedTxList.keySet().iterator();
        while (i.hasNext()) {
            IncompletedTx incompletedTx = (IncompletedTx) i.next();
            if (incompletedTx.getExternalXid() == null && incompletedTx.isRecovered()) {
                logManager.logXaDone((XACommittingTx) incompletedTx.getHandback());
                i.remove();
            }
        }
    }

    /**
     * Returns true when no Xid stayed pending; null Xids, Xids without a parsable GTID, foreign
     * Xids and branches of still-running transactions all count as handled, while sub branches and
     * failed decisions are stored on referenceInfo as its pending Xids.
     */
    protected boolean recoverAllTx(Xid[] xids, XAResource xaResource, ReferenceInfo referenceInfo, HashMap<GTID, IncompletedTx> recoveredTx) {
        HashSet<Xid> notRecoveredXids = new HashSet<Xid>();
        for (int k = 0; k < xids.length; k++) {
            Xid xid = xids[k];
            if (xid == null) {
                continue;
            }
            GTID gtid = getGTIDFromXid(xid);
            if(gtid == null) {
                continue;
            }
            // A GTID from this transaction manager gives it authority to decide the branch itself.
            if (tmServer.isGeneratedAtThisTM(gtid)) {
                IncompletedTx tx = getIncompletedTx(gtid.getLTID(), gtid.getTime());
                // Without a logged record the branch would be rolled back, so a transaction the
                // log manager reports as still running is skipped and not counted as pending.
                if ( tx == null && logManager.isRunningTx(gtid.getLTID()) ) {
                    // the transaction is still running at this TM.
                    continue;
                }
                recoverTxWithAuthority(tx, gtid, recoveredTx, xid, xaResource, notRecoveredXids, referenceInfo);
            } else if (isXidAssociatedWithThisTM(TMServer.bqbase, xid)) {
                notRecoveredXids.add(xid);
                TMInfo tmInfo = gtid.getTMInfo();
                if (logger.isLoggable(JeusMessage_TMRecovery0._1204_LEVEL))
                    logger.logp(JeusMessage_TMRecovery0._1204_LEVEL, "TxRecoveryDelegator",
                            "recoverAllTx", JeusMessage_TMRecovery0._1204, new Object[]{XidToString.getXidString(xid), "sub", "unknown", gtid});

                logManager.addToSubXidContainer(tmInfo, xid, referenceInfo);
            } else {
                if (logger.isLoggable(JeusMessage_TMRecovery0._1210_LEVEL))
                    logger.logp(JeusMessage_TMRecovery0._1210_LEVEL, "TxRecoveryDelegator",
                            "recoverAllTx", JeusMessage_TMRecovery0._1210, XidToString.getXidString(xid));
            }
        }
        // A true result lets resyncXAResources, when it removes resources, log this reference done
        // and drop it.
        if (notRecoveredXids.size() == 0) {
            return true;
        } else {
            referenceInfo.setPendingXids(notRecoveredXids);
            return false;
        }
    }

    /**
     * recover a single transaction of a resource, if we are having an authority of the transaction
     *
     * @param tx
     * @param gtid
     * @param recoveredTx
     * @param xid
     * @param xaResource
     */
    protected static void recoverTxWithAuthority(IncompletedTx tx,
                                                 GTID gtid,
                                                 HashMap<GTID, IncompletedTx> recoveredTx,
                                                 Xid xid,
                                                 XAResource xaResource,
                                                 HashSet<Xid> notRecoveredXids,
                                                 ReferenceInfo referenceInfo) {
        // Does nothing without a Xid or resource, so neither list is touched in that case.
        if (xid == null || xaResource == null) {
            return;
        }
        // when GTID is generated at this TM but
        // the TX is not in list, the branch is rolled back.
        if (tx != null && recoveredTx != null) {
            // tx is to be removed from the list,
            // when all child completions are done.
            recoveredTx.put(gtid, tx);
        }

        // With no record (tx null) getDecision yields 1 and the branch is rolled back; decision -1
        // marks an externally coordinated transaction and is logged as "external".
        byte decision = getDecision(tx);
        if (logger.isLoggable(JeusMessage_TMRecovery0._1204_LEVEL)) {
            logger.logp(JeusMessage_TMRecovery0._1204_LEVEL, "TxRecoveryDelegator",
                    "recoverAllTx", JeusMessage_TMRecovery0._1204,
                    new Object[]{XidToString.getXidString(xid), decision == -1 ? "external" : "root", TxStatus.getState(decision), gtid});
        }

        try {
            // applyDecision returns false for an external decision or any unknown value; the Xid
            // then stays pending on the resource and is recorded as a child of tx, so
            // resyncChildTx can finish it later.
            if (!applyDecision(decision, xid, xaResource)) {
                // only if failed update Xid list
                if (notRecoveredXids != null) {
                    notRecoveredXids.add(xid);
                }
                if (tx != null) {
                    tx.addChildXid(xid, referenceInfo);
                }
            } else {
                // A committed or rolled-back branch is removed from both the logged and the
                // runtime child lists of its transaction.
                if (tx != null) {
                    tx.removeChildXid(xid, referenceInfo);
                    tx.removeRuntimeChildXid(xid);
                }
            }
        } catch (Throwable ex) {
            if (notRecoveredXids != null) {
                notRecoveredXids.add(xid);
            }
            if (tx != null) {
                tx.addChildXid(xid, referenceInfo);
            }
            if (logger.isLoggable(JeusMessage_TMRecovery0._1208_LEVEL)) {
                logger.logp(JeusMessage_TMRecovery0._1208_LEVEL, "TxRecoveryDelegator",
                        "recoverAllTx", JeusMessage_TMRecovery0._1208, new Object[]{XidToString.getXidString(xid), TxStatus.getState(decision)}, ex);
            }
        }
    }

    /**
     * Visits every transaction touched in this pass once, even if its branches lay in several
     * resources, and finishes those whose child lists are now empty.
     */
    protected void completeRecoveredTx(HashMap<GTID, IncompletedTx> recoveredTx) {
        if(recoveredTx == null) {
            return;
        }
        for(IncompletedTx tx : recoveredTx.values()) {
            checkChildXids(tx);
        }
    }

    /**
     * Returns true for null or for a transaction it has just finished; a transaction with children
     * left is untouched and false is returned.
     */
    protected boolean checkChildXids(IncompletedTx tx) {
        if (tx == null) {
            return true;
        }
        // to remove transactions completely.
        if (tx.isChildsEmpty()) {
            // remove the external transaction from list.
            // The tx should be removed from list after logging txDone
            logManager.logXaDone((XACommittingTx) tx.getHandback());
            // External transactions are also dropped from the Xid map and, through their OTS
            // resource, from the OTS map; removeTxFromXidList throws if that resource is missing
            // from the OTS map.
            Xid externalXid = tx.getExternalXid();
            if(externalXid != null) {
                removeTxFromXidList(externalXid, tx.getResource());
            }
            removeTxFromIncompletedTxList(tx);

            if (logger.isLoggable(JeusMessage_TM3._5827_LEVEL)) {
                logger.logp(JeusMessage_TM3._5827_LEVEL, "TxRecoveryDelegator",
                        "checkChildXids", JeusMessage_TM3._5827, tx.getGTID());
            }
            return true;
        }
        return false;
    }

    /**
     * Only Xids with format id 9736 are parsed into a GTID; a different format id, or a global
     * transaction id too short for the GTID constructor, is logged and gives null, which callers
     * skip.
     */
    static GTID getGTIDFromXid(Xid xid) {
        if (xid.getFormatId() == 9736) {
            try {
                return new GTID(xid.getGlobalTransactionId());
            } catch (ArrayIndexOutOfBoundsException ex) {
                if (logger.isLoggable(JeusMessage_TMRecovery0._1209_LEVEL)) {
                    logger.logp(JeusMessage_TMRecovery0._1209_LEVEL,
                            "TxRecoveryDelegator", "recoverAllTx", JeusMessage_TMRecovery0._1209, XidToString.getXidString(xid));
                }
            }
        } else {
            if (logger.isLoggable(JeusMessage_TMRecovery0._1209_LEVEL)) {
                logger.logp(JeusMessage_TMRecovery0._1209_LEVEL,
                        "TxRecoveryDelegator", "recoverAllTx", JeusMessage_TMRecovery0._1209, XidToString.getXidString(xid));
            }
        }
        return null;
    }

    /**
     * Re-connects to all current XA-resources to recover all transactions that are prepared
     * and checks the status of transactions in method recoverAllTx().
     *
     * @return Failed ReferenceInfo of XAResources.
     */
    public Map resyncCurrentXAResources() {
        // The lock is held for the whole pass, so addCurrentResourceRef and
        // removeAllCurrentResourceReferences wait until it finishes.
        synchronized (currentResourceRefs) {
            // don't clear the currentResourceRefs
            return resyncXAResources(currentResourceRefs, false /*remove*/);
        }
    }

    /**
     * Re-connects to all recovered XA-resources to recover all transactions that are prepared
     * and checks the status of transactions in method recoverAllTx().
     *
     * @return Failed ReferenceInfo of XAResources.
     */
    public Map resyncXAResources(Map recoveredResourceMap, boolean removeResource) {
        Map failedReferenceList = new Hashtable();
        List oldXaResourceItems = new ArrayList();
        XAResourceFactory xaResourceFactory = null;
        XAResource xaResource;

        // An empty map rather than null lets callers call size on the result without a check.
        if (recoveredResourceMap == null) {
            return failedReferenceList;
        }

        // Gathered over all references so a transaction with branches in several resources is
        // checked for completion once, after all of them were scanned.
        HashMap<GTID, IncompletedTx> recoveredTx = new HashMap<GTID, IncompletedTx>();
        Iterator iterator = recoveredResourceMap.keySet().iterator();
        while (iterator.hasNext()) {
            xaResource = null;
            ReferenceInfo reference = (ReferenceInfo) iterator.next();

            if (logger.isLoggable(JeusMessage_TMRecovery0._1201_LEVEL)) {
                logger.logp(JeusMessage_TMRecovery0._1201_LEVEL, "TxRecoveryDelegator",
                        "createControlSessionContainer", JeusMessage_TMRecovery0._1201, reference);
            }

            // A reference with no factory is skipped: it is neither reported as failed nor
            // removed, so it stays in the map for a later pass.
            xaResourceFactory = findXAResouceFactory(reference);
            if (xaResourceFactory == null) {
                continue;
            }

            // Locking the factory keeps this getXAResource, scan and close from interleaving with
            // resyncChildTx, forgetChildTx or the closing loop below on the same factory.
            synchronized (xaResourceFactory) {
                try {
                    xaResource = xaResourceFactory.getXAResource();
                    if (xaResource == null) {
                        // Turning a null resource into an exception sends it down the failure
                        // path, so the reference lands in the failed list.
                        throw new TMException("failed to get a XAResource. XAResource is null");
                    }
                } catch (Exception e) {
                    // Factory creation failures get their own message without a stack trace; any
                    // other failure also logs its stack trace at FINE.
                    if (e instanceof XAResourceFactoryCreationException) {
                        if (logger.isLoggable(JeusMessage_TMRecovery0._1238_LEVEL)) {
                            logger.log(JeusMessage_TMRecovery0._1238_LEVEL,
                                    JeusMessage_TMRecovery0._1238,
                                    new Object[]{reference, e.getMessage()});
                        }
                    } else {
                        if (logger.isLoggable(JeusMessage_TMRecovery0._1211_LEVEL)) {
                            logger.log(JeusMessage_TMRecovery0._1211_LEVEL,
                                    JeusMessage_TMRecovery0._1211,
                                    new Object[]{reference, e.getMessage()});
                        }
                        logger.log(Level.FINE, "", e);
                    }

                    failedReferenceList.put(reference, reference);
                    continue;
                }

                // check whether the xaResource has already been recovered
                if (!isAlreadyRecovered(xaResource, oldXaResourceItems)) {
                    // Kept open until the end of the pass so later references can be compared
                    // against it; the loop after the scan closes it.
                    oldXaResourceItems.add(new XAResourceItem(xaResourceFactory, xaResource));
                } else {
                    if (logger.isLoggable(JeusMessage_TMRecovery0._1202_LEVEL)) {
                        logger.logp(JeusMessage_TMRecovery0._1202_LEVEL,
                                "TxRecoveryDelegator", "resyncXAResources", JeusMessage_TMRecovery0._1202, xaResource);
                    }

                    if (removeResource) {
                        iterator.remove();
                        logManager.logResourceDone((XACommittingTx) reference.getHandback());
                    }

                    if (xaResource != null) {
                        // A duplicate is not kept in oldXaResourceItems, so it must be closed here
                        // or it would stay open.
                        xaResourceFactory.close(xaResource);
                    }
                    continue;
                }

                Xid[] xids = null;
                try {
                    // The array from this single TMSTARTRSCAN call is everything recoverAllTx
                    // processes for this reference in this pass.
                    xids = xaResource.recover(XAResource.TMSTARTRSCAN);
                } catch (Throwable ex) {
                    // An XAER_RMERR code is logged with its own message and other XA codes with
                    // another; any failure then logs the resource, and the reference is counted as
                    // failed.
                    if (ex instanceof XAException) {
                        if (((XAException) ex).errorCode == XAException.XAER_RMERR) {
                            if (logger.isLoggable(JeusMessage_TMRecovery0._1237_LEVEL)) {
                                logger.logp(JeusMessage_TMRecovery0._1237_LEVEL,
                                        "TxRecoveryDelegator", "resyncXAResources", JeusMessage_TMRecovery0._1237, XidToString.getXAErrorCode(((XAException) ex).errorCode), ex);
                            }
                        } else if (logger.isLoggable(JeusMessage_TMRecovery0._1217_LEVEL)) {
                            logger.logp(JeusMessage_TMRecovery0._1217_LEVEL,
                                    "TxRecoveryDelegator", "resyncXAResources", JeusMessage_TMRecovery0._1217, XidToString.getXAErrorCode(((XAException) ex).errorCode), ex);
                        }
                    }

                    if (logger.isLoggable(JeusMessage_TMRecovery0._1212_LEVEL)) {
                        logger.logp(JeusMessage_TMRecovery0._1212_LEVEL,
                                "TxRecoveryDelegator", "resyncXAResources", JeusMessage_TMRecovery0._1212, xaResource, ex);
                    }
                    // The resource was already added to oldXaResourceItems, so it is still closed
                    // at the end of the pass.
                    failedReferenceList.put(reference, reference);
                    continue;
                }

                if (logger.isLoggable(JeusMessage_TMRecovery0._1203_LEVEL)) {
                    logger.logp(JeusMessage_TMRecovery0._1203_LEVEL,
                            "TxRecoveryDelegator", "resyncXAResources", JeusMessage_TMRecovery0._1203, new Object[]{xaResource, String.valueOf(xids.length)});
                }

                // perform recovery
                if (recoverAllTx(xids, xaResource, reference, recoveredTx) && removeResource) {
                    logManager.logResourceDone((XACommittingTx) reference.getHandback());
                    iterator.remove();
                }
            }
        }

        // If any reference failed, none of the gathered transactions are finished, since the
        // failed resource's branches were never scanned in this pass.
        if (failedReferenceList.isEmpty()) {
            completeRecoveredTx(recoveredTx);
        }
        recoveredTx.clear();

        // Each kept resource is closed by the factory that produced it, under that factory's lock.
        Iterator iter = oldXaResourceItems.iterator();
        while (iter.hasNext()) {
            XAResourceItem storedXaResourceItem = (XAResourceItem) iter.next();
            xaResourceFactory = storedXaResourceItem.getXaResourceFactory();

            synchronized (xaResourceFactory) {
                xaResourceFactory.close(storedXaResourceItem.getXaResource());
            }
        }
        oldXaResourceItems.clear();

        return failedReferenceList;
    }

    /**
     * Get the XAResourceFactory Object.
     * Since some type of the resource has been registered recently or recovered already,
     * the object reference of XAResourceFactory can be got from the current reference list.
     *
     * @param referenceInfo recovered reference info
     */
    private XAResourceFactory findXAResouceFactory(ReferenceInfo referenceInfo) {
        if (referenceInfo == null) {
            return null;
        }

        XAResourceFactory xaResourceFactory = referenceInfo.getResourceReference();
        if (xaResourceFactory != null) {
            return xaResourceFactory;
        }

        String exportName = referenceInfo.getExportName();
        if (exportName == null) {
            return null;
        }

        synchronized (recoveredResourceRefs) {
            for (ReferenceInfo recoveredRef : recoveredResourceRefs.values()) {
                if (exportName.equals(recoveredRef.getExportName())) {
                    xaResourceFactory = recoveredRef.getResourceReference();
                    break;
                }
            }
        }

        // If the object reference of XAResourceFactory is found,
        // then it is set to the current reference passed.
        if (xaResourceFactory != null) {
            referenceInfo.setResourceReference(xaResourceFactory);
            return xaResourceFactory;
        }

        synchronized (currentResourceRefs) {
            for (ReferenceInfo currentRef : currentResourceRefs.values()) {
                if (exportName.equals(currentRef.getExportName())) {
                    xaResourceFactory = currentRef.getResourceReference();
                    break;
                }
            }
        }

        // If the object reference of XAResourceFactory is found,
        // then it is set to the current reference passed.
        if (xaResourceFactory != null) {
            referenceInfo.setResourceReference(xaResourceFactory);
            return xaResourceFactory;
        }

        return null;
    }

    /**
     * XAException from isSameRM is logged and the pair is treated as different managers, so the
     * resource is scanned again rather than skipped.
     */
    private boolean isAlreadyRecovered(XAResource currentXaResource, List oldXaResourceItems) {
        Iterator iter = oldXaResourceItems.iterator();
        while (iter.hasNext()) {
            XAResourceItem xaResourceItem = (XAResourceItem) iter.next();
            try {
                if (currentXaResource.isSameRM(xaResourceItem.getXaResource())) {
                    return true;
                }
            } catch (XAException e) {
                if (logger.isLoggable(JeusMessage_TMRecovery0._1231_LEVEL))
                    logger.logp(JeusMessage_TMRecovery0._1231_LEVEL, "TxRecoveryDelegator",
                            "isAlreadyRecovered", JeusMessage_TMRecovery0._1231, new Object[]{XidToString.getXAErrorCode(e.errorCode), currentXaResource}, e);
            }
        }
        return false;
    }

    /**
     * tx must be non-null, and each child's reference must hold a factory, since both are used
     * directly; xid is used only in log messages.
     */
    public boolean resyncChildTx(IncompletedTx tx, Xid xid) throws XAException {
        // to completes all child transactions.
        final byte decision = getDecision(tx);
        List childrenXids = tx.getChildXids();
        Iterator iter = childrenXids.iterator();
        while (iter.hasNext()) {
            XidInfo xidInfo = (XidInfo) iter.next();
            ReferenceInfo refInfo = xidInfo.getReferenceInfo();

            XAResourceFactory xaResourceFactory = refInfo.getResourceReference();
            Xid childXid = xidInfo.getXid();
            XAResource xaResource = null;
            // Each child gets a fresh XAResource from its own reference's factory, closed in the
            // finally block under the same lock.
            synchronized (xaResourceFactory) {
                try {
                    if (logger.isLoggable(JeusMessage_TMRecovery0._1201_LEVEL)) {
                        logger.logp(JeusMessage_TMRecovery0._1201_LEVEL, "TxRecoveryDelegator",
                                "createControlSessionContainer", JeusMessage_TMRecovery0._1201, refInfo);
                    }
                    xaResource = xaResourceFactory.getXAResource();

                    if (logger.isLoggable(JeusMessage_TMRecovery0._1213_LEVEL))
                        logger.logp(JeusMessage_TMRecovery0._1213_LEVEL,
                                "TxRecoveryDelegator", "resyncChildTx", JeusMessage_TMRecovery0._1213, new Object[]{TxStatus.getState(decision), XidToString.getXidString(childXid), XidToString.getXidString(xid), xaResource});
                    // Children whose decision is applied are dropped from their reference's
                    // pending set and, through the iterator, from the list getChildXids returned.
                    if (applyDecision(decision, childXid, xaResource)) {
                        refInfo.removePendingXid(childXid);
                        iter.remove();
                    }
                } catch (XAException e) {
                    if (logger.isLoggable(JeusMessage_TMRecovery0._1233_LEVEL))
                        logger.logp(JeusMessage_TMRecovery0._1233_LEVEL, "TxRecoveryDelegator",
                                "isAlreadyRecovered", JeusMessage_TMRecovery0._1233, XidToString.getXAErrorCode(e.errorCode), e);
                    // Rethrowing stops the loop, so children after a failing one keep their
                    // pending state and checkChildXids is not reached.
                    throw e;
                } catch (Exception e) {
                    // Other exceptions are only printed, and the loop goes on with the next child.
                    e.printStackTrace();
                } finally {
                    if (xaResource != null) {
                        xaResourceFactory.close(xaResource);
                    }
                }
            }
        }

        // The result is true only if the transaction is now finished and logged done.
        return checkChildXids(tx);
    }

    /**
     * Calls forget on every child branch and returns false if any forget failed; failing children
     * stay in the list while the rest are still forgotten and removed, and a null list returns
     * true.
     */
    public boolean forgetChildTx(List childrenXids, Xid xid) {
        boolean completionDone = true;
        if(childrenXids == null) {
            return completionDone;
        }

        Iterator iter = childrenXids.iterator();
        while (iter.hasNext()) {
            XidInfo xidInfo = (XidInfo) iter.next();
            ReferenceInfo refInfo = xidInfo.getReferenceInfo();

            XAResourceFactory xaResourceFactory = refInfo.getResourceReference();
            Xid childXid = xidInfo.getXid();
            XAResource xaResource = null;
            synchronized (xaResourceFactory) {
                try {
                    if (logger.isLoggable(JeusMessage_TMRecovery0._1201_LEVEL)) {
                        logger.logp(JeusMessage_TMRecovery0._1201_LEVEL, "TxRecoveryDelegator",
                                "createControlSessionContainer", JeusMessage_TMRecovery0._1201, refInfo);
                    }
                    xaResource = xaResourceFactory.getXAResource();

                    if (logger.isLoggable(JeusMessage_TMRecovery0._1213_LEVEL))
                        logger.logp(JeusMessage_TMRecovery0._1213_LEVEL,
                                "TxRecoveryDelegator", "resyncChildTx", JeusMessage_TMRecovery0._1213, new Object[]{"forget", XidToString.getXidString(childXid), XidToString.getXidString(xid), xaResource});

                    xaResource.forget(childXid);

                    refInfo.removePendingXid(childXid);
                    iter.remove();
                } catch (XAException e) {
                    if (logger.isLoggable(JeusMessage_TMRecovery0._1233_LEVEL))
                        logger.logp(JeusMessage_TMRecovery0._1233_LEVEL, "TxRecoveryDelegator",
                                "isAlreadyRecovered", JeusMessage_TMRecovery0._1233, XidToString.getXAErrorCode(e.errorCode), e);

                    // we return false because exception occurred.
                    completionDone = false;
                } catch (Exception e) {
                    e.printStackTrace();
                    completionDone = false;
                } finally {
                    if (xaResource != null) {
                        xaResourceFactory.close(xaResource);
                    }
                }
            }
        }

        return completionDone;
    }

    /**
     * 0 commits a prepared branch with onePhase false, 1 rolls it back, and both return true; -1
     * (external) and any other value do nothing and return false; XAExceptions from commit or
     * rollback reach the caller.
     */
    public static boolean applyDecision(byte decision, Xid xid, XAResource xaRsc) throws XAException {
        if (decision == 0) {
            if (logger.isLoggable(JeusMessage_TMRecovery0._1205_LEVEL))
                logger.logp(JeusMessage_TMRecovery0._1205_LEVEL, "TxRecoveryDelegator",
                        "applyDecision", JeusMessage_TMRecovery0._1205, new Object[]{XidToString.getXidString(xid), xaRsc});
            xaRsc.commit(xid, false);
            return true;
        } else if (decision == 1) {
            if (logger.isLoggable(JeusMessage_TMRecovery0._1206_LEVEL))
                logger.logp(JeusMessage_TMRecovery0._1206_LEVEL, "TxRecoveryDelegator",
                        "applyDecision", JeusMessage_TMRecovery0._1206, new Object[]{XidToString.getXidString(xid), xaRsc});
            xaRsc.rollback(xid);
            return true;
        } else if (decision == -1) {
            // external transaction.
            if (logger.isLoggable(JeusMessage_TMRecovery0._1207_LEVEL))
                logger.logp(JeusMessage_TMRecovery0._1207_LEVEL, "TxRecoveryDelegator",
                        "applyDecision", JeusMessage_TMRecovery0._1207, XidToString.getXidString(xid));
            return false;
        }
        return false;
    }

    public static byte getDecision(IncompletedTx tx) {
        if(tx == null) {
            // A transaction with no record is rolled back: 1 is the rollback case in
            // applyDecision.
            return 1;
        }
        return tx.getDecision();
    }

    /**
     * static because it does not relate with the state of the delegator.
     */
    public static boolean isXidAssociatedWithThisTM(byte[] bqBase, Xid xid) {
        if (bqBase == null) {
            return false;
        }
        // The last four bytes of bqBase are left out of the comparison, and bq[0] is skipped; e.g.
        // a 10-byte bqBase compares bqBase[0..5] with bq[1..6], so bq needs at least 7 bytes.
        int compareLength = bqBase.length - 4;
        if (compareLength <= 0) {
            return false;
        }
        byte[] bq = xid.getBranchQualifier();
        if ((bq == null) || bq.length <= compareLength) {
            return false;
        }
        for (int j = 0; j < compareLength; j++) {
            if (bqBase[j] != bq[j + 1])
                return false;
        }
        return true;
    }

    /**
     * Builds a probe from ltid and time and returns the stored entry, or null if none matches.
     */
    IncompletedTx getIncompletedTx(long ltid, int time) {
        IncompletedTx tx = new IncompletedTx(ltid, time);
        tx = (IncompletedTx) incompletedTxList.get(tx);
        return tx;
    }

    // apis and helper methods ..
    public ReferenceInfo[] getRecoveredXAResourceInfo() {
        // Returns a snapshot array under the map lock, so callers can iterate while the map
        // changes.
        synchronized (recoveredResourceRefs) {
            Collection set = recoveredResourceRefs.values();
            return (ReferenceInfo[]) set.toArray(new ReferenceInfo[set.size()]);
        }
    }

    public ReferenceInfo[] getCurrentXAResourceInfo() {
        synchronized (currentResourceRefs) {
            Collection set = currentResourceRefs.values();
            return (ReferenceInfo[]) set.toArray(new ReferenceInfo[set.size()]);
        }
    }

    /**
     * Returns a snapshot array; changes after the call are not reflected in it.
     */
    public IncompletedTx[] getAllIncompletedTx() {
        Collection collection = incompletedTxList.values();
        return (IncompletedTx[]) collection.toArray(new IncompletedTx[collection.size()]);
    }

    public boolean hasIncompletedTx() {
        return incompletedTxList.size() > 0;
    }

    /**
     * Waits until the initial recovery has finished.
     */
    public final boolean waitForRecovery() {
        // Integer.MAX_VALUE ms is about 24.8 days, so in practice this waits until the gate opens
        // or the thread is interrupted.
        return waitForRecovery(Integer.MAX_VALUE);
    }

    /**
     * Waits up to the given time until the initial recovery has finished.
     *
     * @param milliSeconds maximum time to wait
     * @return true if the initial recovery has finished
     */
    public final boolean waitForRecovery(long milliSeconds) {
        if (logger.isLoggable(JeusMessage_TMRecovery0._1214_LEVEL))
            logger.logp(JeusMessage_TMRecovery0._1214_LEVEL, "TxRecoveryDelegator", "waitForRecovery", JeusMessage_TMRecovery0._1214);

        try {
            // await returns false if the time runs out first; an interrupt is logged and also
            // gives false.
            return startGate.await(milliSeconds, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ie) {
            if (logger.isLoggable(JeusMessage_TMRecovery0._1236_LEVEL)) {
                logger.logp(JeusMessage_TMRecovery0._1236_LEVEL,
                        "TxRecoveryDelegator", "waitForRecovery", JeusMessage_TMRecovery0._1236, ie);
            }
            return false;
        }
    }

    /**
     * True only if some failed reference's factory is not a CoordinatorXAResourceFactory, so
     * failures that come only from coordinator factories count as none; a reference with no
     * factory also counts.
     */
    public boolean failedRsrcRemains() {
        if (failedReferences != null && failedReferences.size() > 0) {
            Iterator iter = failedReferences.keySet().iterator();
            while (iter.hasNext()) {
                ReferenceInfo refInfo = (ReferenceInfo) iter.next();
                XAResourceFactory rsc = refInfo.getResourceReference();
                if (!(rsc instanceof CoordinatorXAResourceFactory)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * -1 means failedReferences is unset, before the first pass assigns it or after destroy,
     * unlike 0 for no failures.
     */
    public int failedResourceSize() {
        if (failedReferences == null) {
            return -1;
        }
        return failedReferences.size();
    }

    public void addCurrentResourceRef(ReferenceInfo key, ReferenceInfo value) {
        synchronized (currentResourceRefs) {
            currentResourceRefs.put(key, value);
        }
    }

    /**
     * Each reference is logged done before the map is cleared, all under the lock shared with
     * resyncCurrentXAResources.
     */
    public void removeAllCurrentResourceReferences() {
        synchronized (currentResourceRefs) {
            Iterator iter = currentResourceRefs.keySet().iterator();
            while (iter.hasNext()) {
                ReferenceInfo info = (ReferenceInfo) iter.next();
                logManager.logResourceDone((XACommittingTx) info.getHandback());
            }
            currentResourceRefs.clear();
        }
    }

    /**
     * With a non-OTS Xid the transaction goes into the Xid map; an OTS Xid is stored only with an
     * OTS resource, into both maps; without a Xid only incompletedTxList is updated. If the Xid
     * already mapped to a transaction, that old one is first removed from incompletedTxList.
     */
    public void addIncompletedTx(IncompletedTx key,
                                 IncompletedTx value,
                                 Xid xid,
                                 ResourceImpl otsResource) {
        Object oldIncompletedTx = null;
        if (xid != null) {
            if (!(xid instanceof OTSXid)) {
                oldIncompletedTx = incompletedTxXidList.put(xid, value);
            } else if (otsResource != null) {
                oldIncompletedTx = incompletedTxXidList.put(xid, value);
                incompletedOtsTxList.put(otsResource, value);
            }
        }
        if(oldIncompletedTx != null) {
            incompletedTxList.remove(oldIncompletedTx);
            incompletedTxList.put(key, value);
        } else {
            incompletedTxList.put(key, value);
        }
    }

    public IncompletedTx getTxFromXidList(Xid xid) {
        IncompletedTx tx = (IncompletedTx)incompletedTxXidList.get(xid);

        /* A resource may return the xid with a different format-id,
         * so the lookup is retried with the xid carrying our own format-id.
         */
        if(tx == null) {
            // If the Xid's format id is not already 9736, the lookup is retried with a copy that
            // has the same global id and branch qualifier but format id 9736.
            if(xid.getFormatId() != 9736) {
                Xid xidClone = new XidImpl(xid.getGlobalTransactionId(), xid.getBranchQualifier(), 9736);
                tx =(IncompletedTx)incompletedTxXidList.get(xidClone);
            }
        }

        if(logger.isLoggable(JeusMessage_TMRecovery0._1215_LEVEL))
            logger.logp(JeusMessage_TMRecovery0._1215_LEVEL, "TxRecoveryDelegator",
                    "getTxFromXidList", JeusMessage_TMRecovery0._1215, new Object[]{XidToString.getXidString(xid), tx});
        return tx;
    }

    /**
     * The Xid entry is removed before the OTS check, so when resource is given but not in the OTS
     * map, the RuntimeException comes after that removal.
     */
    public IncompletedTx removeTxFromXidList(Xid xid, ResourceImpl resource) {
        IncompletedTx tx = (IncompletedTx) incompletedTxXidList.remove(xid);
        if (resource != null) {
            Object obj = incompletedOtsTxList.remove(resource);
            if (obj == null) {
                throw new RuntimeException("Internal error");
            }
        }

        return tx;
    }

    public IncompletedTx removeTxFromIncompletedTxList(IncompletedTx tx) {
        return (IncompletedTx) incompletedTxList.remove(tx);
    }

    public ReferenceInfo removeRecoveredResourceRef(ReferenceInfo info) {
        return recoveredResourceRefs.remove(info);
    }

    public Xid[] getIncompletedExternalXids() {
        Set xidSet = incompletedTxXidList.keySet();
        return (Xid[])xidSet.toArray(new Xid[xidSet.size()]);
    }

    public void addRecorveredResourceRef(ReferenceInfo key, ReferenceInfo value) {
        recoveredResourceRefs.put(key, value);
    }

    /**
     * Pairs an open XAResource with the factory that produced it, so resyncXAResources can close
     * it through that factory at the end of a pass.
     */
    private class XAResourceItem {
        private XAResourceFactory xaResourceFactory;
        private XAResource xaResource;

        public XAResourceItem(XAResourceFactory xaResourceFactory,
                              XAResource xaResource) {
            this.xaResourceFactory = xaResourceFactory;
            this.xaResource = xaResource;
        }

        public XAResourceFactory getXaResourceFactory() {
            return xaResourceFactory;
        }

        public XAResource getXaResource() {
            return xaResource;
        }
    }

    /**
     * A zero-wait await reports whether the gate is open, so this returns true while the first
     * pass is unfinished; an interrupt gives false.
     */
    public boolean inRecovery() {
        try {
            return !startGate.await(0, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            return false;
        }
    }

    /**
     * A null tx gives true; otherwise the result is whether tx is still present in
     * incompletedTxList.
     */
    public boolean isCompletedTx(IncompletedTx tx) {
        if (tx == null) {
            // no registration or already completions are done.
            return true;
        }
        return incompletedTxList.containsKey(tx);
    }

    public void destroy() {
        // Opening the gate first releases any thread blocked in waitForRecovery before the maps
        // are cleared.
        startGate.countDown();
        // An interrupt ends the monitor's sleep with InterruptedException, which ends its loop
        // without the final removal; a thread that was never started is not affected.
        resourceMonitorThread.interrupt();
        incompletedTxList.clear();
        incompletedTxXidList.clear();
        incompletedOtsTxList.clear();
        recoveredResourceRefs.clear();
        currentResourceRefs.clear();
        if (failedReferences != null) {
            failedReferences.clear();
            failedReferences = null;
        }
    }

    /**
     * Returns a snapshot of the OTS resources whose transactions are still incomplete.
     */
    ResourceImpl[] getIncompletedOtsResources() {
        return (ResourceImpl[]) incompletedOtsTxList.keySet().toArray(new ResourceImpl[incompletedOtsTxList.size()]);
    }

    public IncompletedTx getIncompletedOtsTx(ResourceImpl rsc) {
        return (IncompletedTx) incompletedOtsTxList.get(rsc);
    }

    /**
     * From the field initializer resourceMonitorThread is still null, so a new thread is made
     * there; any later call returns that same instance.
     */
    protected ResourceMonitor getResourceMonitor() {
        if (resourceMonitorThread == null) {
            return new ResourceMonitor("Resource Monitor");
        }
        return resourceMonitorThread;
    }

    /**
     * Started at most once, by the first doTxRecovery, when failures or incomplete sub
     * transactions remain.
     */
    protected class ResourceMonitor extends Thread {
        /**
         * Counts passes over the thread's whole life; it is compared with RECOVERY_RETRIAL before
         * each pass.
         */
        private int retryCount = 0;

        private boolean running = false;

        public ResourceMonitor(String name) {
            super(name);
        }

        /**
         * Any end other than an interrupt, whether success or giving up, removes transactions
         * marked recovered when REMOVE_INCOMPLETE_TX is set.
         */
        public void run() {
            running = true;
            try {
                // failedReferences is read here without locking and replaced under the
                // incompletedTxList lock, while other threads read it too. Each pass waits
                // RECOVERY_INTERVAL before resyncing. After
                // RECOVERY_RETRIAL passes the loop gives up, and the remaining failures stay in
                // place.
                while ((failedReferences != null && failedReferences.size() > 0) || logManager.moreIncompletedSubTx()) {
                    // With RECOVERY_RETRIAL 3, passes with retryCount 1, 2 and 3 run; the fourth
                    // check breaks out of the loop even if failures remain.
                    if (++retryCount <= JeusTMProperties.RECOVERY_RETRIAL) {
                        if (logger.isLoggable(JeusMessage_TMRecovery0._1218_LEVEL))
                            logger.logp(JeusMessage_TMRecovery0._1218_LEVEL,
                                    "TxRecoveryDelegator", "resyncXAResources", JeusMessage_TMRecovery0._1218, Integer.toString(retryCount));
                        // try to complete the sub transaction too,
                        if (logManager.moreIncompletedSubTx()) {
                            // Sub transactions are replayed before the sleep, while failed
                            // resources are resynced after it.
                            logManager.replayCompletionForSubTx();
                        }
                        Thread.sleep(JeusTMProperties.RECOVERY_INTERVAL);
                        if (failedReferences != null && failedReferences.size() > 0) {
                            synchronized (incompletedTxList) {
                                // Passing the failed map with removal drops references that now
                                // succeed, logging them done, and the returned map of what still
                                // fails replaces it.
                                failedReferences = resyncXAResources(failedReferences, true);
                            }
                        }
                    } else {
                        break;
                    }
                }
                // Locked like the other resync paths, so removal does not overlap a doTxRecovery
                // resync of current resources.
                if (JeusTMProperties.REMOVE_INCOMPLETE_TX) {
                    synchronized (incompletedTxList) {
                        removeRecoveredIncompleteTxs();
                    }
                }
            } catch (InterruptedException ie) {
                // Logs how many references still failed and whether sub transactions were pending
                // when the interrupt arrived.
                if (logger.isLoggable(JeusMessage_TMRecovery0._1235_LEVEL))
                    logger.logp(JeusMessage_TMRecovery0._1235_LEVEL, "TxRecoveryDelegator", "resyncXAResources", JeusMessage_TMRecovery0._1235,
                            new String[]{String.valueOf(failedReferences != null ? failedReferences.size() : 0), String.valueOf(logManager.moreIncompletedSubTx())}, ie);
            } finally {
                // Cleared in finally so isRunning turns false however run ends.
                running = false;
            }
        }

        public boolean isRunning() {
            return running;
        }
    }

    /**
     * Reflects only a started and still-running monitor; before the thread starts, or after it
     * ends, this gives false.
     */
    public boolean isResourceMonitorThreadRunning() {
        return resourceMonitorThread.isRunning();
    }
}
