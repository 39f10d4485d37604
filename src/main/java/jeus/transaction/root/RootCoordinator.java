/*
 * Coordinates a distributed transaction from the root side. It keeps a list of sub-coordinator
 * resources, sends each two-phase-commit step to all of them, and gathers their asynchronous
 * replies in one collector per step. Each overridden pre hook sends a request to every resource
 * and sets how many replies the matching collector expects. The matching post hook then waits on
 * that collector with prepareTO or commitTO and turns the outcome into a rollback flag or a
 * response byte, while the public ...Response methods feed the replies into the collectors.
 * postPrepare fills remotePrepared, which the commit and rollback hooks and isNoPreparedResource
 * later read; setGlobalDecision writes the decision to the LogManager and may start an OTS timer
 * that the next commit or rollback cancels.
 */
package jeus.transaction.root;

import static jeus.transaction.profile.CoordinatorProfileStages.*;
import static jeus.util.message.JeusMessage_TM1.*;

import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.transaction.xa.Xid;

import jeus.transaction.Coordinator;
import jeus.transaction.GTID;
import jeus.transaction.JTAStatisticsProvider;
import jeus.transaction.TMConfig;
import jeus.transaction.TMException;
import jeus.transaction.TMInfo;
import jeus.transaction.TMServer;
import jeus.transaction.ThreadContexts;
import jeus.transaction.TxStatus;
import jeus.transaction.collector.BeforeCompletionResponseCollector;
import jeus.transaction.collector.CommitResponseCollector;
import jeus.transaction.collector.FlushResponseCollector;
import jeus.transaction.collector.LocalXACommitResponseCollector;
import jeus.transaction.collector.PrepareResponseCollector;
import jeus.transaction.logging.LogManager;
import jeus.transaction.ots.OtsDecisionWaitingTimer;
import jeus.transaction.ots.impl.CoordinatorImpl;
import jeus.transaction.ots.impl.ResourceImpl;
import jeus.transaction.profile.ProfileManager;

/**
 * Each instance holds the state of the one GTID given to its constructor; innerDestroy empties the
 * lists kept below.
 */
public final class RootCoordinator extends Coordinator {

    /**
     * Read once from TMConfig when the instance is built, so later changes to TMConfig.commitTO do
     * not affect a running transaction; postCommit uses it as the wait limit for commit replies.
     */
    private final long commitTO = TMConfig.commitTO;
    /**
     * Local id taken from the GTID; it is the id passed to every sub-coordinator call and to the
     * LogManager.
     */
    private final long ltid;

    /**
     * Sub-coordinators registered through registerSubCoordinatorResource; as a copy-on-write list,
     * each for-each loop below walks a snapshot, so a resource added while a loop runs does not
     * get that step's request.
     */
    private CopyOnWriteArrayList<CoordinatorResource> coordResources
            = new CopyOnWriteArrayList<CoordinatorResource>();

    /**
     * Each collector is reset with setTotalNum in its pre hook, filled by the matching ...Response
     * callback, and read by the post hook's waiting call.
     */
    private final BeforeCompletionResponseCollector bCollector
            = new BeforeCompletionResponseCollector();

    private final PrepareResponseCollector pCollector
            = new PrepareResponseCollector();

    private final LocalXACommitResponseCollector localXACollector
            = new LocalXACommitResponseCollector();

    private final CommitResponseCollector cCollector
            = new CommitResponseCollector();

    private final FlushResponseCollector fCollector
            = new FlushResponseCollector();

    private Xid externalXid;
    /**
     * Stays null until postPrepare sets it to the TMInfo entries of sub-coordinators that reported
     * prepared, or to an empty Vector when none are registered.
     */
    private Vector remotePrepared;

    /**
     * Holds -1 until setGlobalDecision or setDone stores a value; replayCompletion and
     * getGlobalDecision return it unchanged.
     */
    private byte globalDecision = -1;

    // For OTS.
    private final CoordinatorImpl coorImpl;

    // Fault recovery using OTS.
    private boolean doesLogCommit;
    private final LogManager logManager;

    private ResourceImpl otsResource; // reference to the linked OTS Resource
    /**
     * Created by setGlobalDecision when an OTS resource is linked and the decision is not 2;
     * preCommit and preRollback cancel it.
     */
    private OtsDecisionWaitingTimer otsDecisionTimer;

    // Using OTS, the invisible indoubt Xids on the sub coordinators.
    private CopyOnWriteArrayList<Xid> indoubtXids = new CopyOnWriteArrayList<Xid>();

    //---------------------------------------------------------------------------
    // Implements the methods defined in Coordinator
    //---------------------------------------------------------------------------
    public RootCoordinator(GTID gtid, LogManager logManager, long timeout) {
        super(gtid, timeout);
        if (logger.isLoggable(_3601_LEVEL))
            logger.logp(_3601_LEVEL, "Coordinator", "<init>", _3601,
                    new Object[]{"root", gtid, String.valueOf(timeout)});
        // ltid and externalXid are copied out of the GTID; externalXid can later be replaced
        // through setExternalXid.
        ltid = gtid.getLTID();
        externalXid = gtid.getExternalXid();
        this.logManager = logManager;
        coorImpl = new CoordinatorImpl(gtid, this);
    }


    /**
     * Registeres the specified resource onto this coordinator.
     *
     * @param resource the resource to be registered.
     * @return always true.
     */
    public boolean registerSubCoordinatorResource
    (
            CoordinatorResource resource, boolean needAck
    ) {

        if (logger.isLoggable(_3607_LEVEL))
            logger.logp(_3607_LEVEL, "Coordinator", "registerResource",
                    _3607, new Object[]{resource, gtid});

        // There is no duplicate check: a resource added twice is sent each request twice, and
        // getCoordinatorResource returns the first entry whose TMServer matches.
        coordResources.add(resource);
        if (logger.isLoggable(_3611_LEVEL))
            logger.logp(_3611_LEVEL, "Coordinator", "registerResource",
                    _3611, new Object[]{resource, gtid});

        return true;
    }


    @Override
    public void registerOwnToRootCoordinator() {
    }

    @Override
    protected void preBeforeCompletion() {
        if (logger.isLoggable(_3634_LEVEL))
            logger.logp(_3634_LEVEL, "Coordinator", "beforeCompletion", _3634, gtid);

        // With no sub-coordinators nothing is sent and bCollector is left untouched;
        // postBeforeCompletion makes the same size check, so it does not wait either.
        int len_remoteResources = coordResources.size();
        if (len_remoteResources == 0) return;
        bCollector.setTotalNum(len_remoteResources);

        // Requests are sent without waiting; replies come back through beforeCompletionResponse
        // and are awaited in postBeforeCompletion.
        for (CoordinatorResource rsc : coordResources) {
            try {
                if (logger.isLoggable(_3635_LEVEL))
                    logger.logp(_3635_LEVEL, "Coordinator", "beforeCompletion",
                            _3635, new Object[]{rsc, gtid});
                rsc.beforeCompletion(ltid);
            } catch (TMException ex) {
                if (logger.isLoggable(_3636_LEVEL))
                    logger.logp(_3636_LEVEL, "Coordinator", "beforeCompletion",
                            _3636, new Object[]{rsc, gtid}, ex);
                // A resource whose request failed will not reply, so the expected count drops by
                // one; with three resources and one failure the collector waits for two replies.
                // Any exception from setRollbackOnly is only printed, so the loop goes on with the
                // remaining resources.
                bCollector.reduceTotal(1);
                try {
                    setRollbackOnly();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    protected void postBeforeCompletion() {

        int len_remoteResources = coordResources.size();
        if (len_remoteResources == 0) return;

        try {

            if (logger.isLoggable(_3641_LEVEL))
                logger.logp(_3641_LEVEL, "Coordinator", "beforeCompletion",
                        _3641, new Object[]{String.valueOf(prepareTO), gtid});

            // A true result marks the transaction rollback-only. A TMException from the wait is
            // counted as a prepare timeout, passed to handleCommonTimeOut, and also ends in
            // rollback-only.
            boolean rollback = bCollector.waiting(prepareTO);
            if (rollback) {
                if (logger.isLoggable(_3642_LEVEL))
                    logger.logp(_3642_LEVEL, "Coordinator", "beforeCompletion",
                            _3642, gtid);
                // In both branches an IllegalStateException from setRollbackOnly is logged with
                // the current status and not rethrown.
                try {
                    setRollbackOnly();

                } catch (IllegalStateException ise) {
                    if (logger.isLoggable(_3804_LEVEL))
                        logger.logp(_3804_LEVEL, "Coordinator", "beforeCompletion",
                                _3639, new String[]{gtid.toString(), TxStatus.getState(getStatus())}, ise);
                }
            }
        } catch (TMException ex) {

            if (logger.isLoggable(_3643_LEVEL))
                logger.logp(_3643_LEVEL, "Coordinator", "beforeCompletion", _3643, gtid, ex);

            JTAStatisticsProvider.incrementPrepareTimeOutCount();

            handleCommonTimeOut();

            try {
                setRollbackOnly();

            } catch (IllegalStateException ise) {
                if (logger.isLoggable(_3804_LEVEL))
                    logger.logp(_3804_LEVEL, "Coordinator", "beforeCompletion",
                            _3639, new String[]{gtid.toString(), TxStatus.getState(getStatus())}, ise);
            }

        }
    }


    @Override
    protected boolean prePrepare() {
        if (logger.isLoggable(_3646_LEVEL))
            logger.logp(_3646_LEVEL, "Coordinator", "prepare", _3646, gtid);

        boolean rollback = false;
        int len_remoteResources = coordResources.size();
        // Unlike preBeforeCompletion, the total is set before the empty check, so with no
        // sub-coordinators pCollector expects zero replies.
        pCollector.setTotalNum(len_remoteResources);

        if (len_remoteResources == 0)
            return rollback;

        for (CoordinatorResource rsc : coordResources) {
            try {
                if (logger.isLoggable(_3647_LEVEL))
                    logger.logp(_3647_LEVEL, "Coordinator", "prepare",
                            _3647, new Object[]{rsc, gtid});

                // Sent without waiting; replies arrive through prepareResponse. A failure to send
                // sets the returned rollback flag and lowers the expected count by one.
                rsc.prepare(ltid);
            } catch (TMException ex) {
                if (logger.isLoggable(_3648_LEVEL))
                    logger.logp(_3648_LEVEL, "Coordinator", "prepare",
                            _3648, new Object[]{rsc, gtid}, ex);
                pCollector.reduceTotal(1);
                rollback = true;
            }
        }
        return rollback;
    }


    @Override
    protected boolean postPrepare(boolean rollback) {
        if (logger.isLoggable(_3656_LEVEL))
            logger.logp(_3656_LEVEL, "Coordinator", "prepare", _3656,
                    new Object[]{String.valueOf(prepareTO), gtid});

        int len_remoteResources = coordResources.size();
        if (len_remoteResources != 0) {
            try {
                // In contrast to bCollector in postBeforeCompletion, a false result from
                // pCollector.waiting means a sub-coordinator did not prepare; that, or a send
                // failure carried in from prePrepare, forces rollback.
                final boolean isSubCoordinatorNotPrepared = !pCollector.waiting(prepareTO);
                rollback = isSubCoordinatorNotPrepared || rollback;
                if (isSubCoordinatorNotPrepared)
                    if (logger.isLoggable(_3657_LEVEL))
                        logger.logp(_3657_LEVEL, "Coordinator", "prepare",
                                _3657, gtid);
            } catch (TMException ex) {
                if (logger.isLoggable(_3658_LEVEL))
                    logger.logp(_3658_LEVEL, "Coordinator", "prepare",
                            _3658, gtid, ex);
                JTAStatisticsProvider.incrementPrepareTimeOutCount();
                handleCommonTimeOut();
                rollback = true;
            }
            // Filled even when rolling back, so preRollback, when isPrepared() is true, sends
            // rollback only to the sub-coordinators listed here.
            remotePrepared = pCollector.getPreparedList(ltid);
        } else remotePrepared = new Vector();

        // The one-phase local XA path is tried only when prepare has not already failed, and its
        // result becomes the returned rollback flag.
        if (!rollback) return handleLocalResourceOptimization();
        return rollback;
    }


    /**
     * Let n be the number of sub-coordinators reporting a local XA resource. With n=0 and no
     * localXAResource it returns false. With n=0 and a local one, that resource is committed in
     * one phase. With n=1 and no local one, that sub-coordinator is asked to commit its resource.
     * With n=1 plus a local one, or n of two or more, it returns true. An external Xid turns both
     * single-resource cases into rollback.
     */
    private boolean handleLocalResourceOptimization() {
        boolean rollback = false;
        if (logger.isLoggable(_3659_LEVEL))
            logger.logp(_3659_LEVEL, "Coordinator", "prepare", _3659, gtid);

        Vector localXArscs = pCollector.getLocalXAList();

        // Held across the checks and the one-phase commit, so other code locking
        // localXAResourceLock sees localXAResource either before or after this step and never in
        // between.
        synchronized (localXAResourceLock) {
            // The case end the optimization routine.
            if (localXArscs.size() <= 0 && localXAResource == null) return false;

            // Handling of LocalXAResource when only one resource exists.
            if (localXArscs.size() <= 1 && !(localXArscs.size() == 1 && localXAResource != null)) {
                if (externalXid != null) {
                    if (logger.isLoggable(_3793_LEVEL))
                        logger.logp(_3793_LEVEL, "Coordinator", "prepare",
                                _3793, gtid);

                    // With an external Xid and only one resource, it rolls back.
                    rollback = true;
                } else if (localXArscs.size() == 1) {

                    CoordinatorResource crsc = null;

                    if (logger.isLoggable(_3661_LEVEL))
                        logger.logp(_3661_LEVEL, "Coordinator", "prepare", _3661, gtid);

                    try {
                        // Finds the registered resource whose TMServer equals the reported TMInfo;
                        // if none matches, the TMException lands in the catch below and the result
                        // is rollback.
                        crsc = getCoordinatorResource((TMInfo) localXArscs.elementAt(0));

                        if (logger.isLoggable(_3662_LEVEL))
                            logger.logp(_3662_LEVEL, "Coordinator", "prepare",
                                    _3662, new Object[]{crsc, gtid});

                        crsc.commitLocalXAResource(ltid);
                        // The remote commit answers through commitLocalXAResourceResponse. A
                        // non-zero result from waiting, or any throwable from the send or the
                        // wait, forces rollback, and a throwable is also counted as a prepare
                        // timeout.
                        if (localXACollector.waiting(prepareTO) != 0) {
                            if (logger.isLoggable(_3663_LEVEL))
                                logger.logp(_3663_LEVEL, "Coordinator", "prepare",
                                        _3663, new Object[]{crsc, gtid});
                            rollback = true;
                        }
                    } catch (Throwable t) {
                        if (logger.isLoggable(_3664_LEVEL))
                            logger.logp(_3664_LEVEL, "Coordinator", "prepare",
                                    _3664, new Object[]{crsc, gtid}, t);

                        JTAStatisticsProvider.incrementPrepareTimeOutCount();

                        handleCommonTimeOut();

                        rollback = true;
                    } finally {
                        if (logger.isLoggable(_3665_LEVEL))
                            logger.logp(_3665_LEVEL, "Coordinator", "prepare", _3665,
                                    new Object[]{gtid, TxStatus.getState(rollback ? (byte) 1 : (byte) 0), crsc});
                    }
                } else {
                    if (logger.isLoggable(_3666_LEVEL))
                        logger.logp(_3666_LEVEL, "Coordinator", "prepare", _3666, gtid);

                    try {
                        if (logger.isLoggable(_3667_LEVEL))
                            logger.logp(_3667_LEVEL, "Coordinator", "prepare",
                                    _3667, new Object[]{localXAResource, gtid});

                        // A non-zero return from onePhaseCommit, or any throwable, leads to
                        // rollback.
                        if (localXAResource.onePhaseCommit() != 0) {
                            if (logger.isLoggable(_3668_LEVEL))
                                logger.logp(_3668_LEVEL, "Coordinator", "prepare",
                                        _3668, new Object[]{localXAResource, gtid});
                            rollback = true;
                        }
                    } catch (Throwable ex) {
                        if (logger.isLoggable(_3669_LEVEL)) {
                            logger.logp(_3669_LEVEL, "Coordinator", "prepare",
                                    _3669, new Object[]{localXAResource, gtid}, ex);
                        }
                        rollback = true;
                    } finally {
                        if (logger.isLoggable(_3670_LEVEL))
                            logger.logp(_3670_LEVEL, "Coordinator", "prepare",
                                    _3670, new Object[]{localXAResource, gtid,
                                    TxStatus.getState(rollback ? (byte) 1 : (byte) 0)});

                        // Cleared in finally whatever the outcome, so this coordinator no longer
                        // refers to the local resource after the attempt.
                        localXAResource = null;
                    }
                }
            } else {
                // The case when more than one local resource exists.
                if (logger.isLoggable(_3660_LEVEL))
                    logger.logp(_3660_LEVEL, "Coordinator", "prepare", _3660,
                            new Object[]{gtid, localXAResource != null ? 1 : 0, localXArscs.size()});

                // It rolls back when several local XA resources exist on sub coordinators,
                // or one exists there together with a local one.
                rollback = true;
            }

            return rollback;
        }
    }


    @Override
    protected byte preCommit(byte response) throws TMException {
        if (logger.isLoggable(_3697_LEVEL))
            logger.logp(_3697_LEVEL, "Coordinator", "commit", _3697, gtid);

        // Stops the OTS decision timer started by setGlobalDecision before any commit is sent.
        if (otsDecisionTimer != null) otsDecisionTimer.cancelOtsDecisionWaitingTimer();

        int len_remotePrepared = remotePrepared.size();

        // With no prepared sub-coordinators, the incoming response is returned unchanged and
        // cCollector is not reset.
        if (len_remotePrepared == 0) return response;

        cCollector.setTotalNum(len_remotePrepared);

        for (int i = 0; i < len_remotePrepared; i++) {
            // The lookup sits outside the try, so a TMInfo with no matching registered resource
            // makes preCommit throw instead of setting response 4.
            final CoordinatorResource rsc = getCoordinatorResource((TMInfo) remotePrepared.elementAt(i));

            try {
                if (logger.isLoggable(_3698_LEVEL))
                    logger.logp(_3698_LEVEL, "Coordinator", "commit", _3698,
                            new Object[]{rsc, gtid});
                // The sub-coordinator's TMServer is recorded with cCollector before the commit is
                // sent; postCommit later passes cCollector.getFailedSubCoordinators() to the
                // LogManager.
                cCollector.addSubCoordinatorTMInfo(rsc.getTMServer());
                rsc.commit(ltid);
            } catch (TMException ex) {
                if (logger.isLoggable(_3699_LEVEL))
                    logger.logp(_3699_LEVEL, "Coordinator", "commit", _3699,
                            new Object[]{rsc, gtid}, ex);
                // A send failure sets the overall response to 4, but the loop still sends commit
                // to the remaining sub-coordinators, with one fewer reply expected.
                response = 4;
                cCollector.reduceTotal(1);
            }
        }
        return response;
    }


    @Override
    protected byte postCommit(byte response) {

        int len_remotePrepared = remotePrepared.size();
        if (len_remotePrepared > 0) try {

            if (logger.isLoggable(_3704_LEVEL))
                logger.logp(_3704_LEVEL, "Coordinator", "commit", _3704,
                        new Object[]{String.valueOf(commitTO), gtid});
            // A false result changes the response only while it is still 3. A TMException from the
            // wait counts as both a commit timeout and a general timeout and sets 4.
            boolean result = cCollector.waiting(commitTO);
            if (response == 3 && !result) {
                if (logger.isLoggable(_3705_LEVEL))
                    logger.logp(_3705_LEVEL, "Coordinator", "commit", _3705, gtid);
                response = 4;
            }
        } catch (TMException ex) {
            if (logger.isLoggable(_3706_LEVEL))
                logger.logp(_3706_LEVEL, "Coordinator", "commit", _3706, gtid, ex);

            JTAStatisticsProvider.incrementCommitTimeOutCount();
            JTAStatisticsProvider.incrementTimeOutCount();

            response = 4;
        }

        if (logger.isLoggable(_3707_LEVEL))
            logger.logp(_3707_LEVEL, "Coordinator", "commit", _3707, gtid);

        // Only a completed commit is logged as done; otherwise the transaction
        // is kept as incomplete.
        if (response != 4) {
            if (logger.isLoggable(_3708_LEVEL))
                logger.logp(_3708_LEVEL, "Coordinator", "commit", _3708, gtid);

            setDone();
        } else {
            if (logger.isLoggable(_3709_LEVEL))
                logger.logp(_3709_LEVEL, "Coordinator", "commit", _3709, gtid);

            try {
                // Stores the local TM start time (0 when TMServer has no TMInfo), the current
                // time, the external Xid, the OTS resource, the in-doubt Xids, and the
                // sub-coordinators whose commit failed. A failure here is only logged.
                logManager.addIncompletedTX(ltid,
                        (TMServer.getTMInfo() != null ? TMServer.getTMInfo().getTime() : 0L),
                        System.currentTimeMillis(),
                        externalXid,
                        otsResource,
                        indoubtXids,
                        this.cCollector.getFailedSubCoordinators());
            } catch (Throwable ex) {
                if (logger.isLoggable(_3756_LEVEL))
                    logger.logp(_3756_LEVEL, "Coordinator", "setGlobalDecision",
                            _3756, ex);
            }
        }
        return response;
    }

    /**
     * Writes the done record for ltid and then sets globalDecision to 3. globalDecision is set
     * even when logDone throws, because that error is only logged.
     */
    private void setDone() {
        try {

            if (logger.isLoggable(_3754_LEVEL))
                logger.logp(_3754_LEVEL, "Coordinator", "setGlobalDecision", _3754,
                        gtid);

            logManager.logDone(ltid);
        } catch (Throwable ex) {
            if (logger.isLoggable(_3756_LEVEL))
                logger.logp(_3756_LEVEL, "Coordinator", "setGlobalDecision",
                        _3756, ex);
        }

        globalDecision = 3;
    }


    @Override
    protected byte preRollback() throws TMException {
        if (otsDecisionTimer != null) otsDecisionTimer.cancelOtsDecisionWaitingTimer();

        // Starts at 1 and becomes 4 if any rollback request cannot be sent; a failure does not
        // stop the loop.
        byte response = 1;

        // For an external Xid whose commit decision setGlobalDecision already logged, the done
        // record is written and globalDecision becomes 3 before any rollback request goes out.
        if (externalXid != null)
            if (doesLogCommit) setDone();

        boolean prepared = isPrepared();

        if (logger.isLoggable(_3716_LEVEL))
            logger.logp(_3716_LEVEL, "Coordinator", "rollback", _3716,
                    new Object[]{prepared ? "requiring" : "all", gtid});

        int len_remotePrepared;
        // After prepare, only the sub-coordinators in remotePrepared are rolled back; before
        // prepare, every registered one is, read by index from coordResources.
        if (prepared) {
            len_remotePrepared = remotePrepared.size();
        } else {
            len_remotePrepared = coordResources.size();
        }
        for (int i = 0; i < len_remotePrepared; i++) {
            final CoordinatorResource rsc;
            if (prepared) {
                // As in preCommit, a TMInfo with no match makes getCoordinatorResource throw out
                // of preRollback.
                rsc = getCoordinatorResource((TMInfo) remotePrepared.elementAt(i));
            } else {
                rsc = coordResources.get(i);
            }
            if (logger.isLoggable(_3717_LEVEL))
                logger.logp(_3717_LEVEL, "Coordinator", "rollback", _3717,
                        new Object[]{rsc, gtid});

            try {
                rsc.rollback(ltid);
            } catch (TMException ex) {
                if (logger.isLoggable(_3718_LEVEL))
                    logger.logp(_3718_LEVEL, "Coordinator", "rollback", _3718,
                            new Object[]{rsc, gtid}, ex);
                response = 4;
            }
        }

        return response;
    }


    /**
     * Linear search comparing each resource's TMServer with tmInfo using equals. The first match
     * is returned, and no match throws a TMException naming the TMInfo.
     */
    private CoordinatorResource getCoordinatorResource(TMInfo tmInfo)
            throws TMException {
        for (int i = 0; i < coordResources.size(); i++) {
            CoordinatorResource coordinatorResource = coordResources.get(i);
            if (coordinatorResource.getTMServer().equals(tmInfo)) {
                return coordinatorResource;
            }
        }
        throw new TMException("the coordinator resource does not exist : " + tmInfo);
    }


    @Override
    protected void innerDestroy() {
        // Removes the coordinator registered under ltid from ThreadContexts before the lists are
        // emptied. remotePrepared is null-checked because only postPrepare sets it.
        ThreadContexts.removeCoordinator(ltid);
        TMServer.disconnectContext();

        coordResources.clear();
        if (remotePrepared != null)
            remotePrepared.clear();
        indoubtXids.clear();
        // Removes the transaction on OTS.
        coorImpl.destroy();
    }


    @Override
    protected void innerFlush() throws TMException {
        if (logger.isLoggable(_3774_LEVEL))
            logger.logp(_3774_LEVEL, "Coordinator", "flush", _3774, gtid);

        int len_remoteResources = coordResources.size();
        // With no sub-coordinators there is nothing to flush and no wait.
        if (len_remoteResources == 0) return;

        fCollector.setTotalNum(len_remoteResources);

        for (CoordinatorResource rsc : coordResources) {
            if (logger.isLoggable(_3775_LEVEL))
                logger.logp(_3775_LEVEL, "Coordinator", "flush",
                        _3775, new Object[]{rsc, gtid});

            try {
                // The first send failure is rethrown at once, so later resources get no flush and
                // fCollector is not waited on.
                rsc.flush(ltid);
            } catch (TMException ex) {
                if (logger.isLoggable(_3776_LEVEL))
                    logger.logp(_3776_LEVEL, "Coordinator", "flush",
                            _3776, new Object[]{rsc, gtid}, ex);
                throw ex;
            }
        }

        flush_subcoordinator();

        boolean result;
        try {
            if (logger.isLoggable(_3777_LEVEL))
                logger.logp(_3777_LEVEL, "Coordinator", "flush",
                        _3777, new Object[]{String.valueOf(prepareTO), gtid});

            // A TMException from the wait is wrapped with message _3778, and a true result throws
            // with _3779; only a false result lets the flush end normally.
            result = fCollector.waiting(prepareTO);
        } catch (TMException ex) {
            throw new TMException(_3778, gtid.toString(), ex);
        }

        if (result)
            throw new TMException(_3779, gtid.toString());
    }

    @Override
    protected boolean isNoPreparedResource() {
        // True only when remotePrepared, as filled by postPrepare, is empty and the superclass
        // check also reports no prepared resource.
        return remotePrepared.size() == 0 && super.isNoPreparedResource();
    }

    @Override
    protected byte setReadOnlyStatus() {
        return 2;
    }


    @Override
    protected byte setCommitStatus() {
        if (logger.isLoggable(_3674_LEVEL))
            logger.logp(_3674_LEVEL, "Coordinator", "prepare", _3674,
                    new Object[]{"root", gtid});
        return 0;
    }


    /**
     * Called as each sub-coordinator answers prepare; postPrepare waits on pCollector for these
     * replies.
     */
    public void prepareResponse(TMInfo subCoord, byte response) {
        if (logger.isLoggable(_3679_LEVEL))
            logger.logp(_3679_LEVEL, "Coordinator", "prepareResponse", _3679,
                    new Object[]{subCoord, TxStatus.getState(response)});
        pCollector.received(subCoord, response);
    }

    @Override
    public void setExternalXid(Xid xid) {
        if (logger.isLoggable(_3790_LEVEL))
            logger.logp(_3790_LEVEL, "Coordinator", "setExternalXid", _3790,
                    new Object[]{gtid, xid});
        externalXid = xid;
        coorImpl.setGlobalTID(externalXid);
    }


    /**
     * Returns the stored decision, which is -1 until one has been set.
     */
    public byte replayCompletion() {
        if (logger.isLoggable(_3695_LEVEL))
            logger.logp(_3695_LEVEL, "Coordinator", "replayCompletion", _3695,
                    new Object[]{gtid, TxStatus.getState(globalDecision)});
        return globalDecision;
    }


    public void commitResponse(TMInfo tmInfo, boolean done) {
        if (logger.isLoggable(_3713_LEVEL))
            logger.logp(_3713_LEVEL, "Coordinator", "commitResponse", _3713,
                    new Object[]{done ? "done" : "fail", gtid});
        // Feeds the reply into cCollector, which postCommit waits on with commitTO.
        cCollector.received(tmInfo, done);
    }


    public void beforeCompletionResponse(byte done) {
        if (logger.isLoggable(_3714_LEVEL))
            logger.logp(_3714_LEVEL, "Coordinator", "beforeCompletionResponse", _3714,
                    new Object[]{TxStatus.getState(done), gtid});
        // Feeds the reply into bCollector, which postBeforeCompletion waits on.
        bCollector.received(done);
    }


    public void commitLocalXAResourceResponse(boolean commit) {
        if (logger.isLoggable(_3746_LEVEL))
            logger.logp(_3746_LEVEL, "Coordinator", "commitLocalXAResourceResponse", _3746,
                    new Object[]{commit ? "commit" : "rollback", gtid});
        // Feeds the result into localXACollector, which handleLocalResourceOptimization waits on
        // after asking a sub-coordinator to commit its local XA resource.
        localXACollector.received(commit);
    }


    /**
     * Returns 2 when any sub-coordinator is registered, whatever their number, and otherwise the
     * size of localResources. For example, five sub-coordinators give 2, and none with one local
     * resource gives 1.
     */
    public int getNumResources() {
        if (coordResources.size() != 0) {
            if (logger.isLoggable(_3747_LEVEL))
                logger.logp(_3747_LEVEL, "Coordinator", "getNumResources",
                        _3747, gtid);
            return 2;
        }

        int size = localResources.size();

        if (logger.isLoggable(_3748_LEVEL))
            logger.logp(_3748_LEVEL, "Coordinator", "getNumResources", _3748,
                    new Object[]{String.valueOf(size), gtid});
        return size;
    }

    public long getLTID() {
        if (logger.isLoggable(_3762_LEVEL))
            logger.logp(_3762_LEVEL, "Coordinator", "getLTID", _3762,
                    new Object[]{String.valueOf(ltid), gtid});
        return ltid;
    }


    public void flushResponse(byte b) {
        if (logger.isLoggable(_3788_LEVEL))
            logger.logp(_3788_LEVEL, "Coordinator", "flushResponse", _3788,
                    TxStatus.getState(b));

        // Feeds the reply into fCollector, which innerFlush waits on with prepareTO.
        fCollector.received(b);
    }


    public Xid getExternalXid() {
        if (logger.isLoggable(_3791_LEVEL))
            logger.logp(_3791_LEVEL, "Coordinator", "getExternalXid", _3791,
                    externalXid);
        return externalXid;
    }


    public org.omg.CosTransactions.Coordinator getOTSCoordinator() {
        return coorImpl.object();
    }


    public byte getGlobalDecision() {
        if (logger.isLoggable(_3757_LEVEL))
            logger.logp(_3757_LEVEL, "Coordinator", "getGlobalDecision", _3757,
                    new Object[]{gtid, TxStatus.getState(globalDecision)});
        return globalDecision;
    }


    @Override
    public void setGlobalDecision(byte decision) throws TMException {
        if (logger.isLoggable(_3749_LEVEL))
            logger.logp(_3749_LEVEL, "Coordinator", "setGlobalDecision", _3749,
                    new Object[]{"global ", gtid, TxStatus.getState(decision)});

        ProfileManager.getInstance().callListener(BEFORE_SETDECISION, this);

        // The field is updated before the log write, so it holds the new value even when logCommit
        // fails and a TMException is thrown.
        globalDecision = decision;

        // Only decision 0 writes a commit record; doesLogCommit then lets preRollback write the
        // done record when an external Xid is set.
        if (decision == 0) {
            try {
                if (logger.isLoggable(_3750_LEVEL))
                    logger.logp(_3750_LEVEL, "Coordinator", "setGlobalDecision", _3750,
                            gtid);
                logManager.logCommit(ltid, externalXid, otsResource);

                doesLogCommit = true;
            } catch (Throwable ex) {
                // The AFTER_SETDECISION listener is also called on this failure path, so it
                // follows BEFORE_SETDECISION here too.
                ProfileManager.getInstance().callListener(AFTER_SETDECISION, this);
                throw new TMException(_3752, ex);
            }
        }
        // Starts a new timer for any decision other than 2 when an OTS resource is linked;
        // preCommit and preRollback cancel it.
        if (decision != 2 && otsResource != null) {
            otsDecisionTimer = new OtsDecisionWaitingTimer();
            otsDecisionTimer.startOtsDecisionWaitingTimer(otsResource);
        }

        ProfileManager.getInstance().callListener(AFTER_SETDECISION, this);
    }


    /**
     * Sets the OTS Resource onto this Coordinator.
     */
    public void setOTSResource(ResourceImpl rsc) {
        otsResource = rsc;
    }

    @Override
    public void addIndoubtXid(Xid xid) {
        // A null Xid is ignored. The collected Xids go to addIncompletedTX when postCommit ends
        // with 4, and innerDestroy clears them.
        if (xid == null) return;
        indoubtXids.add(xid);
    }

}
