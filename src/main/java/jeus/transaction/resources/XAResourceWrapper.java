/*
 * Decorates a delegate XAResource with logging and records the branch it was last started on.
 * start sets inTx and stores the Xid only after the delegate accepts them, and end clears inTx
 * whether or not the delegate succeeds. enforceEnd uses this state to close a still-open branch
 * with TMSUCCESS. The delegate and the optional factory can be replaced at any time, and isSameRM
 * compares delegates rather than wrappers.
 */
package jeus.transaction.resources;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import jeus.transaction.XAResourceFactory;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_TM4;

public class XAResourceWrapper implements JeusXAResource {
    private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.transaction");

    protected XAResource resource;
    /**
     * volatile so that a thread calling enforceEnd or inTx sees a start or end done on another
     * thread.
     */
    protected volatile boolean inTx;
    /**
     * Kept after end as well; only a successful start overwrites it.
     */
    protected Xid xid;
    private XAResourceFactory xaResourceFactory;

    public XAResourceWrapper(XAResource res) {
        if (logger.isLoggable(JeusMessage_TM4._6201_LEVEL)) {
            logger.logp(JeusMessage_TM4._6201_LEVEL, "XAResourceWrapper", "<init>", JeusMessage_TM4._6201, res);
        }
        resource = res;
    }

    /**
     * Never throws despite its signature: any failure from end is logged and dropped, and when no
     * branch is open nothing happens.
     */
    public void enforceEnd() throws XAException {
        if (logger.isLoggable(JeusMessage_TM4._6202_LEVEL)) {
            logger.logp(JeusMessage_TM4._6202_LEVEL, "XAResourceWrapper", "enforceEnd", JeusMessage_TM4._6202);
        }

        try {
            if (inTx) {
                end(xid, XAResource.TMSUCCESS);
            }
        }
        catch (Throwable ignored) {
            // The XAResource implementation may throw here; log it and go on.

            logger.logp(JeusMessage_TM4._6203_LEVEL, "XAResourceWrapper", "enforceEnd", JeusMessage_TM4._6203, ignored);
        }
    }

    /**
     * commit, prepare and rollback pass straight to the delegate with no logging and leave inTx
     * untouched.
     */
    public void commit(Xid xid, boolean onePhase) throws XAException {
        resource.commit(xid, onePhase);
    }

    public final void end(Xid xid, int flags) throws XAException {
        if (logger.isLoggable(JeusMessage_TM4._6204_LEVEL)) {
            logger.logp(JeusMessage_TM4._6204_LEVEL, "XAResourceWrapper", "end", JeusMessage_TM4._6204,
                        new Object[]{xid, String.valueOf(flags)});
        }

        try {
            resource.end(xid, flags);
        }
        finally {
            // Cleared in finally, so a failing delegate end still marks the wrapper as outside the
            // transaction, and a later enforceEnd will not try again.
            inTx = false;
        }

        if (logger.isLoggable(JeusMessage_TM4._6205_LEVEL)) {
            logger.log(JeusMessage_TM4._6205_LEVEL, JeusMessage_TM4._6205);
        }
    }

    public final void forget(Xid xid) throws XAException {
        if (logger.isLoggable(JeusMessage_TM4._6206_LEVEL)) {
            logger.logp(JeusMessage_TM4._6206_LEVEL, "XAResourceWrapper", "forget", JeusMessage_TM4._6206, xid);
        }

        resource.forget(xid);
    }

    public final int getTransactionTimeout() throws XAException {
        if (logger.isLoggable(JeusMessage_TM4._6207_LEVEL)) {
            logger.logp(JeusMessage_TM4._6207_LEVEL, "XAResourceWrapper", "getTransactionTimeout", JeusMessage_TM4._6207);
        }

        int tmpTimeout = resource.getTransactionTimeout();

        if (logger.isLoggable(JeusMessage_TM4._6208_LEVEL)) {
            logger.logp(JeusMessage_TM4._6208_LEVEL, "XAResourceWrapper", "getTransactionTimeout", JeusMessage_TM4._6208,
                        String.valueOf(tmpTimeout));
        }

        return tmpTimeout;
    }

    public final boolean isSameRM(XAResource xares) throws XAException {
        if (logger.isLoggable(JeusMessage_TM4._6209_LEVEL)) {
            logger.logp(JeusMessage_TM4._6209_LEVEL, "XAResourceWrapper", "isSameRM", JeusMessage_TM4._6209, xares);
        }

        // Any XAResource that is not a wrapper is reported as a different manager, even if it
        // wraps the same one.
        if (!(xares instanceof XAResourceWrapper))
            return false;

        // Unwraps the other side and asks this delegate, so two wrappers compare exactly as their
        // delegates do.
        boolean sameRm = resource.isSameRM(((XAResourceWrapper) xares).resource);

        if (logger.isLoggable(JeusMessage_TM4._6210_LEVEL)) {
            logger.logp(JeusMessage_TM4._6210_LEVEL, "XAResourceWrapper", "isSameRM", JeusMessage_TM4._6210,
                        new Object[]{sameRm ? "" : "not ", xares});
        }

        return sameRm;
    }

    public int prepare(Xid xid) throws XAException {
        return resource.prepare(xid);
    }

    public final Xid[] recover(int flag) throws XAException {
        if (logger.isLoggable(JeusMessage_TM4._6211_LEVEL)) {
            logger.logp(JeusMessage_TM4._6211_LEVEL, "XAResourceWrapper", "recover", JeusMessage_TM4._6211,
                        String.valueOf(flag));
        }

        Xid[] xids = resource.recover(flag);

        if (logger.isLoggable(JeusMessage_TM4._6212_LEVEL)) {
            logger.logp(JeusMessage_TM4._6212_LEVEL, "XAResourceWrapper", "recover", JeusMessage_TM4._6212,
                        String.valueOf(xids.length));
        }

        return xids;
    }

    public void rollback(Xid xid) throws XAException {
        resource.rollback(xid);
    }

    public final boolean setTransactionTimeout(int seconds) throws XAException {
        if (logger.isLoggable(JeusMessage_TM4._6213_LEVEL)) {
            logger.logp(JeusMessage_TM4._6213_LEVEL, "XAResourceWrapper", "setTransactionTimeout", JeusMessage_TM4._6213
                    , String.valueOf(seconds));
        }
        boolean succ = resource.setTransactionTimeout(seconds);
        if (logger.isLoggable(JeusMessage_TM4._6214_LEVEL)) {
            logger.logp(JeusMessage_TM4._6214_LEVEL, "XAResourceWrapper", "setTransactionTimeout", JeusMessage_TM4._6214,
                        new Object[]{succ ? "" : "not ", String.valueOf(seconds)});
        }

        return succ;
    }

    public void start(Xid xid, int flags) throws XAException {
        if (logger.isLoggable(JeusMessage_TM4._6215_LEVEL)) {
            logger.logp(JeusMessage_TM4._6215_LEVEL, "XAResourceWrapper", "start", JeusMessage_TM4._6215,
                        new Object[]{xid, String.valueOf(flags)});
        }

        // If the delegate throws, inTx and xid keep their previous values.
        resource.start(xid, flags);

        inTx = true;
        this.xid = xid;
        if (logger.isLoggable(JeusMessage_TM4._6216_LEVEL)) {
            logger.log(JeusMessage_TM4._6216_LEVEL, JeusMessage_TM4._6216, xid);
        }

        // The stack is captured only when this level is enabled.
        if (logger.isLoggable(JeusMessage_TM4._6219_LEVEL)) {
            StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            final StringBuilder sb = new StringBuilder(128);
            // At most ten frames after frame 0 are written: with 15 frames, indexes 1 to 10; with
            // 5 frames, only 1 to 4 because of the length bound.
            int max = (stackTraceElements.length > 10) ? 10 : stackTraceElements.length;
            // frame 0 is getStackTrace itself
            for (int i = 1; i <= max && i < stackTraceElements.length; i++) {
                sb.append('\t').append(stackTraceElements[i]).append('\n');
            }

            logger.log(JeusMessage_TM4._6219_LEVEL, JeusMessage_TM4._6219, sb.toString());
        }
    }

    /**
     * Exposes the current delegate, which replaceXAResource may change.
     */
    public XAResource getDelegate() {
        return resource;
    }

    public final boolean inTx() {
        if (logger.isLoggable(JeusMessage_TM4._6217_LEVEL)) {
            logger.logp(JeusMessage_TM4._6217_LEVEL, "XAResourceWrapper", "inTx", JeusMessage_TM4._6217, inTx ? "" : "not ");
        }

        return inTx;
    }

    public Xid getXID() {
        if (logger.isLoggable(JeusMessage_TM4._6218_LEVEL)) {
            logger.logp(JeusMessage_TM4._6218_LEVEL, "XAResourceWrapper", "getXID", JeusMessage_TM4._6218, xid);
        }

        return xid;
    }

    public String toString() {
        return resource.toString();
    }

    /**
     * Returns null, so a LocalResource holding this wrapper names it by toString, which shows the
     * delegate.
     */
    public String getName() {
        return null;
    }

    public XAResourceFactory getXAResourceFactory() {
        return xaResourceFactory;
    }

    public void setXAResourceFactory(XAResourceFactory xaResourceFactory) {
        this.xaResourceFactory = xaResourceFactory;
    }

    /**
     * Swaps the delegate without touching inTx or xid, so a branch that is still open is later
     * ended on the new resource.
     */
    public void replaceXAResource(XAResource xaResource) {
        this.resource = xaResource;
    }
}
