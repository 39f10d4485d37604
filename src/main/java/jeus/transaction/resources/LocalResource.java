/*
 * Drives one XA branch, fixed by its Xid, through prepare, commit, one-phase commit and rollback
 * for a coordinator, and turns each outcome or exception into a small numeric code for the caller.
 * Every XA call reads the current resource under a private lock, so a concurrent setXAResource
 * cannot swap the delegate during a call. The phase methods log failures and never rethrow them.
 * XA errors that call for later recovery mark the Xid in-doubt on the coordinator, raise the fail
 * count and register this object with the server's failed list.
 */
package jeus.transaction.resources;

import java.util.concurrent.atomic.AtomicInteger;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import jeus.transaction.Coordinator;
import jeus.transaction.TMServer;
import jeus.transaction.util.XidToString;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_TM2;

public final class LocalResource {
    private static final transient JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.transaction");

    /**
     * Hold a {@link String} so that we can lock with it.
     */
    private String lock = new String("XAResourceLock");

    private XAResource resource;
    private final Xid xid;
    /**
     * Set from the enlisted flag; when true, prepare never touches the resource and returns 5.
     */
    private final boolean isLocalXA;

    /**
     * Counts failures deferred by investigateError; atomic, so increments from separate threads
     * are not lost.
     */
    private AtomicInteger failCount = new AtomicInteger(0);

    private final Coordinator coordinator;

    /**
     * The resource can later be replaced through setXAResource, but the Xid, the enlisted flag and
     * the coordinator are fixed for the object's life.
     */
    public LocalResource(XAResource resource, Xid xid, boolean enlisted, Coordinator coordinator) {

        if (logger.isLoggable(JeusMessage_TM2._4401_LEVEL))
            logger.logp(JeusMessage_TM2._4401_LEVEL, "LocalResource", "<init>", JeusMessage_TM2._4401,
                        new Object[]{resource, XidToString.getXidString(xid), enlisted ? "local transaction resource enlisted in xa context" : ""});

        this.resource = resource;
        this.xid = xid;
        this.isLocalXA = enlisted;
        this.coordinator = coordinator;
    }

    public void setXAResource(XAResource resource) {
        if (logger.isLoggable(JeusMessage_TM2._4402_LEVEL))
            logger.logp(JeusMessage_TM2._4402_LEVEL, "LocalResource", "setXAResource", JeusMessage_TM2._4402, resource);

        // Swapping under the same lock as the XA calls means a prepare, commit or rollback already
        // in progress finishes on the old resource, and the next call sees the new one.
        synchronized (lock) {
            this.resource = resource;
        }
    }

    public XAResource getXAResource() {
        if (logger.isLoggable(JeusMessage_TM2._4403_LEVEL))
            logger.logp(JeusMessage_TM2._4403_LEVEL, "LocalResource", "getXAResource", JeusMessage_TM2._4403, resource);

        return resource;
    }

    public Xid getXid() {
        return xid;
    }

    /**
     * Only a JeusXAResource is asked to force its branch to end; any other resource is logged with
     * its class and left alone. The step runs under the lock, so it cannot overlap a phase call on
     * this object.
     */
    public void enforceEnd() throws XAException {
        XAResource xaRes = null;

        synchronized (lock) {
            xaRes = resource;

            if (logger.isLoggable(JeusMessage_TM2._4404_LEVEL))
                logger.logp(JeusMessage_TM2._4404_LEVEL, "LocalResource", "enforceEnd", JeusMessage_TM2._4404, xaRes);

            if (xaRes instanceof JeusXAResource) {
                ((JeusXAResource) xaRes).enforceEnd();
            }
            else {

                if (logger.isLoggable(JeusMessage_TM2._4423_LEVEL))
                    logger.logp(JeusMessage_TM2._4423_LEVEL, "LocalResource", "enforceEnd", JeusMessage_TM2._4423, new Object[]{xaRes
                            .getClass(), xaRes});
            }
        }
    }

    public int prepare() {

        // A local-transaction resource enlisted in an XA context is never asked to prepare, and
        // the fixed code 5 is returned before the lock is taken.
        if (isLocalXA) {

            if (logger.isLoggable(JeusMessage_TM2._4406_LEVEL))
                logger.logp(JeusMessage_TM2._4406_LEVEL, "LocalResource", "prepare", JeusMessage_TM2._4406);

            return 5;
        }

        int response;
        XAResource xaRes = null;

        try {
            synchronized (lock) {
                xaRes = resource;

                if (logger.isLoggable(JeusMessage_TM2._4405_LEVEL))
                    logger.logp(JeusMessage_TM2._4405_LEVEL, "LocalResource", "prepare", JeusMessage_TM2._4405, new Object[]{xaRes, XidToString
                            .getXidString(xid)});

                // Holding the lock across the XA call keeps the delegate fixed until prepare
                // returns.
                response = xaRes.prepare(xid);
            }
        }
        catch (Throwable ex) {
            // XA errors and any other Throwable both end in code 1; only an XAException goes
            // through investigateError, with stage 0, because only it carries an error code.
            if (ex instanceof XAException) {
                XAException xae = (XAException) ex;

                investigateError(xae, (byte) 0);

                if (logger.isLoggable(JeusMessage_TM2._4407_LEVEL))
                    logger
                          .logp(JeusMessage_TM2._4407_LEVEL, "LocalResource", "prepare", JeusMessage_TM2._4407, new Object[]{XidToString
                                .getXAErrorCode(xae.errorCode),
                                xaRes, XidToString.getXidString(xid)}, xae);

            }
            else {

                if (logger.isLoggable(JeusMessage_TM2._4408_LEVEL))
                    logger.logp(JeusMessage_TM2._4408_LEVEL, "LocalResource", "prepare", JeusMessage_TM2._4408, new Object[]{xaRes, XidToString
                            .getXidString(xid)}, ex);
            }

            return 1;
        }

        // Maps the vote: XA_OK gives 0, XA_RDONLY gives 2, and any other value is logged and
        // counted as failure, 1.
        if (response == XAResource.XA_OK) { /* XA_OK response */
            if (logger.isLoggable(JeusMessage_TM2._4409_LEVEL))
                logger.logp(JeusMessage_TM2._4409_LEVEL, "LocalResource", "prepare", JeusMessage_TM2._4409, xaRes);

            return 0;
        }
        else if (response == XAResource.XA_RDONLY) { /* XA_RDONLY response */
            if (logger.isLoggable(JeusMessage_TM2._4410_LEVEL))
                logger.logp(JeusMessage_TM2._4410_LEVEL, "LocalResource", "prepare", JeusMessage_TM2._4410, xaRes);

            return 2;
        }
        else {

            if (logger.isLoggable(JeusMessage_TM2._4424_LEVEL))
                logger.log(JeusMessage_TM2._4424_LEVEL, JeusMessage_TM2._4424, Integer.valueOf(response));

            return 1;
        }
    }

    /**
     * Second phase of two-phase commit, with onePhase false. Returns 3 on success and 4 on any
     * Throwable; XA errors are first passed to investigateError with stage 1.
     */
    public byte commit() {
        XAResource xaRes = null;

        try {
            synchronized (lock) {
                xaRes = resource;
                if (logger.isLoggable(JeusMessage_TM2._4411_LEVEL))
                    logger.logp(JeusMessage_TM2._4411_LEVEL, "LocalResource", "commit", JeusMessage_TM2._4411, new Object[]{xaRes, XidToString
                            .getXidString(xid)});

                xaRes.commit(xid, false);
            }
            // The success log is written after the lock is released, so it does not hold up a
            // setXAResource.
            if (logger.isLoggable(JeusMessage_TM2._4412_LEVEL))
                logger.logp(JeusMessage_TM2._4412_LEVEL, "LocalResource", "commit", JeusMessage_TM2._4412, xaRes);

            return 3;
        }
        catch (Throwable ex) {
            if (ex instanceof XAException) {
                XAException xae = (XAException) ex;

                investigateError(xae, (byte) 1);

                if (logger.isLoggable(JeusMessage_TM2._4413_LEVEL))
                    logger
                          .logp(JeusMessage_TM2._4413_LEVEL, "LocalResource", "commit", JeusMessage_TM2._4413, new Object[]{XidToString
                                .getXAErrorCode(xae.errorCode),
                                xaRes, XidToString.getXidString(xid)}, xae);

            }
            else {

                if (logger.isLoggable(JeusMessage_TM2._4414_LEVEL))
                    logger.logp(JeusMessage_TM2._4414_LEVEL, "LocalResource", "commit", JeusMessage_TM2._4414, new Object[]{xaRes, XidToString
                            .getXidString(xid)}, ex);
            }

            return 4;
        }
    }

    /**
     * Returns the caller's decision unchanged when rollback succeeds and 4 when anything is
     * thrown; for example rollback((byte) 2) gives 2 on success and 4 on an XAException. XA errors
     * go to investigateError with stage 2.
     */
    public byte rollback(byte decision) {
        XAResource xaRes = null;

        try {
            synchronized (lock) {
                xaRes = resource;
                if (logger.isLoggable(JeusMessage_TM2._4415_LEVEL))
                    logger.logp(JeusMessage_TM2._4415_LEVEL, "LocalResource", "rollback", JeusMessage_TM2._4415, new Object[]{xaRes, XidToString
                            .getXidString(xid)});

                xaRes.rollback(xid);
            }
            if (logger.isLoggable(JeusMessage_TM2._4416_LEVEL))
                logger.logp(JeusMessage_TM2._4416_LEVEL, "LocalResource", "rollback", JeusMessage_TM2._4416, xaRes);
        }
        catch (Throwable ex) {
            if (ex instanceof XAException) {
                XAException xae = (XAException) ex;

                investigateError(xae, (byte) 2);

                if (logger.isLoggable(JeusMessage_TM2._4417_LEVEL))
                    logger
                          .logp(JeusMessage_TM2._4417_LEVEL, "LocalResource", "rollback", JeusMessage_TM2._4417, new Object[]{XidToString
                                .getXAErrorCode(xae.errorCode),
                                xaRes, XidToString.getXidString(xid)}, xae);

            }
            else {

                if (logger.isLoggable(JeusMessage_TM2._4418_LEVEL))
                    logger.logp(JeusMessage_TM2._4418_LEVEL, "LocalResource", "rollback", JeusMessage_TM2._4418, new Object[]{xaRes, XidToString
                            .getXidString(xid)}, ex);
            }

            decision = 4;
        }

        return decision;
    }

    /**
     * Commits with onePhase true and no prepare. Returns 0 on success, 1 for an error in the XA_RB
     * rollback range, and 4 for any other XA error or Throwable; XA errors use stage 3 in
     * investigateError.
     */
    public byte onePhaseCommit() {
        XAResource xaRes = null;

        try {
            synchronized (lock) {
                xaRes = resource;
                if (logger.isLoggable(JeusMessage_TM2._4419_LEVEL))
                    logger.logp(JeusMessage_TM2._4419_LEVEL, "LocalResource", "onePhaseCommit", JeusMessage_TM2._4419, new Object[]{xaRes,
                                XidToString.getXidString(xid)});

                xaRes.commit(xid, true);
            }
            if (logger.isLoggable(JeusMessage_TM2._4420_LEVEL))
                logger.logp(JeusMessage_TM2._4420_LEVEL, "LocalResource", "onePhaseCommit", JeusMessage_TM2._4420, xaRes);

            return 0;
        }
        catch (Throwable ex) {

            if (ex instanceof XAException) {
                XAException xae = (XAException) ex;

                investigateError(xae, (byte) 3);

                if (logger.isLoggable(JeusMessage_TM2._4421_LEVEL))
                    logger.logp(JeusMessage_TM2._4421_LEVEL, "LocalResource", "onePhaseCommit", JeusMessage_TM2._4421,
                                new Object[]{XidToString
                                      .getXAErrorCode(xae.errorCode), xaRes, XidToString.getXidString(xid)}, xae);

                /*
                 * Error codes in the rollback range mean the resource has rolled back the branch.
                 */
                int ec = ((XAException) ex).errorCode;
                // A rollback-range code means the resource already rolled the branch back, so 1 is
                // returned instead of the generic 4; for example XA_RBTIMEOUT gives 1, while
                // XAER_RMFAIL is deferred by investigateError and falls through to 4.
                if (ec == XAException.XA_RBROLLBACK || ec == XAException.XA_RBCOMMFAIL || ec == XAException.XA_RBDEADLOCK
                    || ec == XAException.XA_RBTRANSIENT || ec == XAException.XA_RBINTEGRITY || ec == XAException.XA_RBOTHER
                    || ec == XAException.XA_RBPROTO || ec == XAException.XA_RBROLLBACK || ec == XAException.XA_RBTIMEOUT
                    || ec == XAException.XA_RBEND) {

                    return 1;
                }
            }
            else {

                if (logger.isLoggable(JeusMessage_TM2._4422_LEVEL))
                    logger.logp(JeusMessage_TM2._4422_LEVEL, "LocalResource", "onePhaseCommit", JeusMessage_TM2._4422, new Object[]{xaRes,
                                XidToString.getXidString(xid)}, ex);
            }

            return 4;
        }
    }

    public String toString() {
        return resource.toString();
    }

    /**
     * Prefers the name a JeusXAResource reports and falls back to toString when that name is null
     * or the resource is another type; a null resource gives null.
     */
    public String getName() {
        String name = null;
        if (resource != null) {
            if (resource instanceof JeusXAResource) name = ((JeusXAResource) resource).getName();
            if (name == null) name = resource.toString();
        }
        return name;
    }

    public boolean isLocalXA() {
        return isLocalXA;
    }

    /**
     * Increases this resource's fail count.
     */
    public int increaseFailCount() {
        // Returns the count after the increment, so the first failure returns 1.
        return failCount.incrementAndGet();
    }

    /**
     * Gets this resource's failed frequency.
     */
    public int getFailCount() {
        return(failCount.get());
    }

    /**
     * Investigate error. For error codes that need later recovery, the xid is registered as in-doubt and this
     * resource is added to the global failed resources list.
     *
     * @param xae      XAException to investigate
     * @param decision stage in which the error occurred
     */
    private void investigateError(XAException xae, byte decision) {
        // A null exception defers nothing.
        if (xae == null) {
            return;
        }

        boolean needToDefer = false;
        // Only XAER_RMFAIL and XA_RETRY defer the Xid for later recovery; XAER_NOTA and every
        // other code do nothing here and are reflected only in the caller's return value.
        switch (xae.errorCode) {
            case XAException.XAER_RMFAIL: // -7
                needToDefer = true;
                break;
            case XAException.XAER_NOTA: // -4
                needToDefer = false;
                break;
            case XAException.XA_RETRY: // 4
                needToDefer = true;
                break;

            default:
                needToDefer = false;
        }

        if (needToDefer) {
            // Deferral records the Xid as in-doubt on the coordinator, then raises the fail count,
            // then hands this object and the stage byte to the server, in that order.
            coordinator.addIndoubtXid(xid);

            increaseFailCount();

            // register this resource to the global failed resources list
            TMServer.addFailedLocalResource(this, decision);
        }
    }
}
