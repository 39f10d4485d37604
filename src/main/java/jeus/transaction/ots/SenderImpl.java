/*
 * Client-side transaction hooks. sending_request attaches a propagation context for the thread's
 * transaction to each outgoing call. received_reply marks the transaction rollback-only when the
 * reply carries a system exception and rejects a reply whose otid differs from the local
 * transaction. get_txcontext reuses the context cached as the GTID's external xid; otherwise it
 * builds one from the root coordinator, with the JEUS prefix followed by the GTID bytes, and
 * caches it. ReceiverImpl reads that same prefix to recognise locally created transactions.
 */
package jeus.transaction.ots;

import java.util.logging.Level;

import jeus.transaction.Coordinator;
import jeus.transaction.GTID;
import jeus.transaction.ThreadContexts;
import jeus.transaction.external.OTSXid;
import jeus.transaction.ots.impl.CoordinatorImpl;
import jeus.transaction.root.RootCoordinator;
import jeus.util.logging.JeusLogger;
import jeus.util.logging.Utility;
import jeus.util.properties.JeusTMProperties;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.Environment;
import org.omg.CORBA.INVALID_TRANSACTION;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.WrongTransaction;
import org.omg.CosTSPortability.Sender;
import org.omg.CosTransactions.PropagationContext;
import org.omg.CosTransactions.PropagationContextHolder;
import org.omg.CosTransactions.Status;
import org.omg.CosTransactions.StatusHolder;
import org.omg.CosTransactions.TransIdentity;
import org.omg.CosTransactions.otid_t;

public class SenderImpl implements Sender {

    /**
     * Format id written into every otid that makePropagationContext builds.
     */
    public static final int JEUS_TX_FORMAT_ID = 9736;

    private static JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.transaction.ots");

    /*
     * (non-Javadoc)
     *
     * @see org.omg.CosTSPortability.Sender#sending_request(int,
     * org.omg.CosTransactions.PropagationContextHolder)
     */
    public void sending_request(int arg0, PropagationContextHolder pch) {
        GTID gtid = ThreadContexts.getAssociatedTransactionID();

        if (logger.isLoggable(Level.FINER)) {
            logger.log(Level.FINER, "sending_request called, gtid : {0}", gtid);
            if (gtid != null) {
                logger.log(Level.FINER, "gtid byte : {0}", Utility.getDump(gtid.toBytes()));
            }
        }
        // With no valid transaction the request is refused with COMPLETED_NO, since nothing has
        // run remotely yet.
        if (gtid == null || gtid.isInvalid()) {
            if (logger.isLoggable(Level.INFO)) logger.log(Level.INFO, "Maybe, transaction active time is out.");
            INVALID_TRANSACTION ex = new INVALID_TRANSACTION(0, CompletionStatus.COMPLETED_NO);
            throw ex;
        }

        PropagationContext ctx = get_txcontext(gtid);
        pch.value = ctx;
    }

    /*
     * (non-Javadoc)
     *
     * @see org.omg.CosTSPortability.Sender#received_reply(int,
     * org.omg.CosTransactions.PropagationContext,
     * org.omg.CORBA.Environment)
     */
    public void received_reply(int arg0, PropagationContext ctx, Environment ctxExc) 
    throws WrongTransaction {
        GTID gtid = ThreadContexts.getAssociatedTransactionID();

        // Replies arriving on a thread without a valid transaction are ignored entirely.
        if (gtid == null || gtid.isInvalid())
            return;

        // A system exception in the reply marks the local coordinator rollback-only. A missing
        // coordinator returns early and skips the otid check below.
        Exception exception = ctxExc.exception();
        if (exception instanceof SystemException) {
            Coordinator coord = ThreadContexts.getCoordinator(gtid.getLTID());
            if (coord == null) {
                return;
            }

            coord.setRollbackOnly();
        }

        // The check runs only when the reply carries a coordinator and a real format id, not -1.
        if (ctx != null && ctx.current != null && ctx.current.coord != null && ctx.current.otid.formatID != -1) {
            // check OTS compliant.
            StatusHolder sh = new StatusHolder();
            sh.value = Status.StatusRolledBack;

            // A missing GlobalTID or a different otid means the reply belongs to another
            // transaction.
            GlobalTID globalTID = CoordinatorImpl.getGlobalTIDFromJeusGTID(gtid);
            if (globalTID == null || !globalTID.equals(ctx.current.otid)) {
                throw new WrongTransaction();
            }
        }
    }

    public static PropagationContext get_txcontext(GTID gtid) {
        OTSXid xid = (OTSXid) gtid.getExternalXid();
        if (logger.isLoggable(Level.FINE)) {
            logger.log(Level.FINE, "existing xid for gtid {0} : {1}", new Object[] { gtid, xid });
        }

        // A cached context, either received from a superior or built earlier here, is returned
        // unchanged, including its original timeout.
        if (xid != null) {
            return xid.getPropagationContext();
        }

        RootCoordinator coord = ThreadContexts.getCoordinator(gtid.getLTID());
        long timeLeft = 0;

        // The property chooses between the remaining and the full timeout, both in milliseconds.
        if (JeusTMProperties.RECALCULATED_TIMEOUT)
            timeLeft = coord.getRemainingTimeout();
        else
            timeLeft = coord.getTimeout();

        // Milliseconds are converted to seconds and clamped to the int range, so 90500 becomes 90
        // and anything too large becomes Integer.MAX_VALUE.
        int timeout = timeLeft / 1000 > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) (timeLeft / 1000);
        org.omg.CosTransactions.Coordinator otsCoordinator = coord.getOTSCoordinator();

        return makePropagationContext(gtid, otsCoordinator, timeout);
    }

    private static PropagationContext makePropagationContext(
            GTID gtid,
            org.omg.CosTransactions.Coordinator otsCoordinator,
            int timeout)
    {
        // Layout is prefix, then GTID bytes, then one extra byte left zero, for p + g + 1 bytes in
        // total. The GTID is written first at offset p, and the prefix is then copied into the
        // front.
        byte[] jeus_otid = new byte[OTSXid.JEUS_TID_PREFIX.length + gtid.getByteLength() + 1];
        gtid.toBytes(jeus_otid, OTSXid.JEUS_TID_PREFIX.length);
        System.arraycopy(
                OTSXid.JEUS_TID_PREFIX, 0,
                jeus_otid, 0, OTSXid.JEUS_TID_PREFIX.length);

        // The otid is built with the JEUS format id and a bqual_length of 1. The current identity
        // carries the coordinator but no terminator.
        TransIdentity current = new TransIdentity(otsCoordinator, null, new otid_t(JEUS_TX_FORMAT_ID, 1, jeus_otid));
        PropagationContext context = new PropagationContext(timeout, current,
                new TransIdentity[0], Configuration.getImplementationSpecificData());

        if (logger.isLoggable(Level.FINER)) {
            logger.log(Level.FINER, "context made, jeus_gtid : {0}", Utility.getDump(jeus_otid));
        }

        // set external XID for future use
        gtid.setExternalXid(new OTSXid(context));

        return context;
    }
}
