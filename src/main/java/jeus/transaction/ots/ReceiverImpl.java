/*
 * Turns incoming OTS propagation contexts into a transaction bound to the serving thread, and
 * builds the reply context when the call returns. received_request takes one of two paths. If the
 * otid carries the JEUS prefix and this TM generated the GTID, the GTID is simply re-associated
 * with the thread. Otherwise the transaction is treated as foreign: a branch is begun on the
 * shared TMXAResource under an OTSXid, and one ResourceImpl per xid is registered with the
 * caller's coordinator. The per-thread shouldSetTxNull flag carries from received_request to
 * sending_reply whether the reply should end the association, so both must run on the same thread
 * in that order.
 */
package jeus.transaction.ots;

import java.util.logging.Level;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;

import jeus.transaction.Coordinator;
import jeus.transaction.GTID;
import jeus.transaction.TMServer;
import jeus.transaction.TMXAResource;
import jeus.transaction.ThreadContexts;
import jeus.transaction.external.OTSXid;
import jeus.transaction.ots.impl.ResourceImpl;
import jeus.util.logging.JeusLogger;
import jeus.util.logging.Utility;
import jeus.util.message.JeusMessage_OTS0;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.INVALID_TRANSACTION;
import org.omg.CosTSPortability.Receiver;
import org.omg.CosTransactions.PropagationContext;
import org.omg.CosTransactions.PropagationContextHolder;
import org.omg.CosTransactions.RecoveryCoordinator;
import org.omg.CosTransactions.Resource;
import org.omg.CosTransactions.TransIdentity;
import org.omg.CosTransactions.otid_t;

public class ReceiverImpl implements Receiver {
    /**
     * Shared TM resource, fetched once in the static initializer; received_request begins branches
     * on it and sending_reply ends them.
     */
    private static jeus.transaction.TMXAResource manager;
    private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.transaction.ots");
    /**
     * Per-thread marker read by sending_reply: a non-null value means call manager.end with
     * TMSUCCESS, and null means leave the thread's transaction associated.
     */
    private static ThreadLocal shouldSetTxNull;

    static {
        manager = TMXAResource.getTMXAResource();
        shouldSetTxNull = new ThreadLocal();
    }

    public void received_request(int id, PropagationContext ctx) {
        try {
            GTID propagatedGTID = getJeusGTID(ctx);

            // Local path: the GTID was decoded from a prefixed otid and TM info confirms this TM
            // created it, so no begin and no resource registration happen here.
            if (propagatedGTID != null
                    && TMServer.getTMInfo() != null
                    && TMServer.getTMInfo().isGeneratedAtThisTM(propagatedGTID)) {
                propagatedGTID.setLocal();
                ThreadContexts.associateTransactionID(propagatedGTID);

                shouldSetTxNull.set(Boolean.TRUE);
                if (logger.isLoggable(Level.FINE))
                    logger.log(Level.FINE, "set shouldSetTxNull to TRUE for local tx propagation");
            } else {
                OTSXid xid = new OTSXid(ctx);
                // The propagated timeout is in seconds and is passed to begin multiplied by 1000,
                // so 30 becomes 30000.
                int timeout = ctx.timeout;

                // checked before begin, since begin registers the xid
                boolean isContains = TMXAResource.contains(xid);
                // The begin result decides whether sending_reply on this thread ends the branch:
                // true sets the flag, and false clears it.
                if (manager.begin(xid, timeout * 1000)) {
                    if (logger.isLoggable(Level.FINE))
                        logger.log(Level.FINE, "set shouldSetTxNull to TRUE for foreign tx");
                    shouldSetTxNull.set(Boolean.TRUE);
                } else {
                    if (logger.isLoggable(Level.FINE))
                        logger.log(Level.FINE, "set shouldSetTxNull to NULL for foreign tx");
                    shouldSetTxNull.set(null);
                }

                // Storing the xid on the thread's GTID is what lets sending_reply and
                // SenderImpl.get_txcontext later recover the propagation context through
                // getExternalXid.
                GTID currentGTID = ThreadContexts.getAssociatedTransactionID();
                currentGTID.setExternalXid(xid);

                // Registration happens only for xids not known before begin. The resource cache is
                // also consulted, so the same xid is not registered twice with the superior
                // coordinator, whose returned RecoveryCoordinator is kept on the resource.
                if (!isContains) {
                    ResourceImpl resource = null;
                    try {
                        resource = ResourceImpl.getCachedResource(xid);
                        if (resource == null) {
                            resource = new ResourceImpl(xid);
                            Resource res = resource.object();
                            RecoveryCoordinator recoveryCoord = ctx.current.coord.register_resource(res);
                            resource.setRecoveryCoordinator(recoveryCoord);
                            ResourceImpl.putCachedResource(xid, resource);
                        }
                    } catch (Exception ex) {
                        // The log names the xid and the resource, or "null" if the failure came
                        // before the resource existed. The CORBA INTERNAL thrown next is caught by
                        // the outer handler and wrapped.
                        if (logger.isLoggable(JeusMessage_OTS0._1400_LEVEL))
                            logger.log(JeusMessage_OTS0._1400_LEVEL, JeusMessage_OTS0._1400,
                                    new String[] { xid.toString(),
                                            resource == null ? "null" : resource.toString() }, ex);
                        throw new INTERNAL();
                    }
                }
            }
        } catch (Exception ex) {
            // Every failure, including the INTERNAL above, is printed and rethrown wrapped in a
            // RuntimeException, so callers never see the original exception type directly.
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
    }

    /**
     * 이 TM 에서 생성 된 transaction 의 tid prefix 인지 체크
     */
    private GTID getJeusGTID(PropagationContext ctx) {
        otid_t otid = ctx.current.otid;

        if (logger.isLoggable(Level.FINER)) {
            logger.log(Level.FINER,
                    "propagated gtid : {0}, , formatID : {1}, Thread : {2}, current thread gtid : {3}",
                    new Object[] { Utility.getDump(otid.tid), new Integer(otid.formatID),
                            Thread.currentThread(),
                            ThreadContexts.getAssociatedTransactionID() });
        }

        // Compares the first prefix-length bytes of the tid, and any mismatch means the
        // transaction did not come from JEUS. On a match the GTID is parsed from the bytes after
        // the prefix, matching the layout SenderImpl.makePropagationContext writes.
        for (int i = 0; i < OTSXid.JEUS_TID_PREFIX.length; i++) {
            if (otid.tid[i] != OTSXid.JEUS_TID_PREFIX[i]) {
                return null;
            }
        }

        return new GTID(otid.tid, OTSXid.JEUS_TID_PREFIX.length);
    }

    public void sending_reply(int id, PropagationContextHolder pch) {
        OTSXid xid = null;
        try {
            GTID gtid = ThreadContexts.getAssociatedTransactionID();

            if (logger.isLoggable(Level.FINER)) {
                logger.log(Level.FINER, "send reply, gtid : " + ThreadContexts.getAssociatedTransactionID());
            }

            // A missing or invalid GTID, for example after a timeout, fails the reply with
            // INVALID_TRANSACTION marked COMPLETED_YES, since the request itself already ran.
            if (gtid == null || gtid.isInvalid()) {
                INVALID_TRANSACTION exc =
                        new INVALID_TRANSACTION("no transaction or timeout : " + gtid, 0,
                                CompletionStatus.COMPLETED_YES);
                throw exc;
            }

            Coordinator cood = ThreadContexts.getCoordinator(gtid.getLTID());
            if (logger.isLoggable(Level.FINER)) {
                logger.log(Level.FINER, "send reply, coord : " + cood);
            }
            if (cood == null) {
                INVALID_TRANSACTION exc =
                        new INVALID_TRANSACTION("no transaction or timeout", 0,
                                CompletionStatus.COMPLETED_YES);
                throw exc;
            }

            // The external xid is the OTSXid stored in received_request, and it supplies the
            // propagation context that came with the request.
            xid = (OTSXid) gtid.getExternalXid();
            PropagationContext context = xid.getPropagationContext();
            if (logger.isLoggable(Level.FINER)) {
                logger.log(Level.FINER, "sending_reply context : " + context);
                if (context != null) {
                    logger.log(Level.FINER, "sending_reply tid : " + Utility.getDump(context.current.otid.tid));
                }
            }

            // A local rollback-only mark is forwarded to the superior coordinator. Any failure in
            // that call is ignored so the reply is still built.
            if (cood.isRollbackOnly()) {
                if (logger.isLoggable(Level.FINER))
                    logger.log(Level.FINER, "call coord rollback only");

                try {
                    context.current.coord.rollback_only();
                } catch (Throwable t) {
                }
            }

            // The reply context carries timeout 0, no coordinator or terminator, no parents, and
            // only the original otid. SenderImpl.received_reply therefore skips its otid check for
            // such replies.
            pch.value = new PropagationContext(0, new TransIdentity(null, null, context.current.otid),
                    new TransIdentity[0], Configuration.getImplementationSpecificData());


            if (logger.isLoggable(Level.FINER))
                logger.log(Level.FINER, "gtid : " + ThreadContexts.getAssociatedTransactionID() + ", " +
                        "send reply tx : " + Utility.getDump(((OTSXid) gtid.getExternalXid()).getPropagationContext().current.otid.tid));
        } finally {
            // Runs even when the checks above throw. The branch is ended only if received_request
            // set the flag, and an XAException from end is ignored.
            if (shouldSetTxNull.get() != null) {
                if (logger.isLoggable(Level.FINE))
                    logger.log(Level.FINE, "clear tx context according to shouldSetTxNull");
                try {
                    manager.end(xid, XAResource.TMSUCCESS);
                } catch (XAException xae) {
                }
            } else {
                if (logger.isLoggable(Level.FINE))
                    logger.log(Level.FINE, "NOT clear tx context according to shouldSetTxNull");
            }
        }
    }
}
