/*
 * Drives one transaction's locally enlisted resources and synchronizations through a guarded
 * lifecycle. Registration is open while the coordinator is active. Then beforeCompletion runs,
 * then prepare followed by commit, or onePhaseCommit, or rollback, and finally afterCompletion and
 * destroy. Each lifecycle step passes through checkAndSetState, which works under stateLock: it
 * moves currentState and the JTA status value, returns false for a repeated step so the caller
 * returns quietly, or throws IllegalStateException for a move it refuses. prepare sorts
 * localResources by their vote into localPrepared and localXAResource, and commit and rollback
 * work from those. Subclasses plug in through the abstract and empty hooks, and an active timer
 * entry is scheduled with the timeout at construction.
 */
package jeus.transaction;

import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.transaction.Synchronization;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import jeus.transaction.resources.LocalResource;
import jeus.transaction.resources.XAResourceWrapper;
import jeus.transaction.util.XidToString;
import jeus.util.JeusRuntimeException;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessageBundles;
import jeus.util.message.JeusMessage_TM1;
import jeus.util.message.JeusMessage_TM3;
import jeus.util.properties.JeusTMProperties;

/**
 * Instances come only from subclasses; the constructor has already scheduled the timer and entered
 * ACTIVE by the time a subclass constructor body runs.
 */
public abstract class Coordinator {
    protected final static transient JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.transaction");

    /**
     * Milliseconds: the constructor adds it to currentTimeMillis for its log line, and
     * getTimeoutInSeconds divides it by 1000.
     */
    protected final long timeout;
    /**
     * Copied from TMConfig once per instance when it is built, so later changes to the config
     * value do not reach existing coordinators.
     */
    protected final long prepareTO = TMConfig.prepareTO;
    protected final GTID gtid;
    /**
     * Branch sequence for createXID, read and incremented only under bqSync; as a byte it goes
     * from 127 to -128 on the next increment.
     */
    private byte bqCount;
    /**
     * Written only by a successful move to MARKED_ROLLBACK and never reset; volatile because
     * isRollbackOnly reads it without stateLock.
     */
    private volatile boolean rollbackOnly;
    /**
     * The thread that ran the constructor, reported by getTransactionInfoFromCoordinator.
     */
    private final Thread beginThread;
    private final java.lang.Object bqSync = new java.lang.Object();
    /**
     * Built around this coordinator; the constructor schedules it, and cancelActiveTimer and
     * destroy cancel it.
     */
    private final jeus.transaction.ActiveTimerEntry activeTimer = new jeus.transaction.ActiveTimerEntry(this);
    /**
     * Filled on first use by getPropagationContext, and only when recalculated timeouts are off;
     * after that the same object is returned.
     */
    private jeus.transaction.PropagationContext ctx;
    /**
     * Created lazily by getTransaction and set back to null by destroy.
     */
    private jeus.transaction.TransactionImpl transaction;
    /**
     * Resources in enlistment order. As a CopyOnWriteArrayList, each loop runs over a snapshot, so
     * a resource added during prepare or rollback is not visited by that loop, and adding the same
     * resource twice lists it twice.
     */
    protected java.util.concurrent.CopyOnWriteArrayList<jeus.transaction.resources.LocalResource> localResources =
            new java.util.concurrent.CopyOnWriteArrayList<>();
    /**
     * Regular synchronizations: their beforeCompletion runs before the interposed ones, their
     * afterCompletion after them, and only they receive timeOut and flush calls.
     */
    private java.util.concurrent.CopyOnWriteArrayList<javax.transaction.Synchronization> localSyncs =
            new java.util.concurrent.CopyOnWriteArrayList<>();
    /**
     * Interposed synchronizations: beforeCompletion after the regular ones, afterCompletion before
     * them.
     */
    private java.util.concurrent.CopyOnWriteArrayList<javax.transaction.Synchronization> interposedLocalSyncs =
            new java.util.concurrent.CopyOnWriteArrayList<>();
    /**
     * Receives every byte passed to onePhaseCommitResponse.
     */
    private final jeus.transaction.collector.OnePCommitResponseCollector opcCollector =
            new jeus.transaction.collector.OnePCommitResponseCollector();
    /**
     * Null until prepare assigns a fresh list. rollback treats a non-null list, even an empty one,
     * as proof that prepare ran, and commit iterates it.
     */
    private java.util.concurrent.CopyOnWriteArrayList<jeus.transaction.resources.LocalResource> localPrepared;
    /**
     * The resource whose prepare returned code 5, kept apart from localPrepared; rollback and
     * destroy read and clear it under localXAResourceLock.
     */
    protected jeus.transaction.resources.LocalResource localXAResource;
    protected final java.lang.Object localXAResourceLock = new java.lang.Object();
    /**
     * Set once in the constructor; elapsed and remaining time and destroy's execution-time
     * statistic are measured from it.
     */
    private final long startTime;

    /**
     * Returned by getRemainingTimeout once the elapsed time is greater than the timeout.
     */
    public static final int TRANSACTION_ALREADY_TIMEOUT = -1;

    /**
     * Lifecycle states. Which moves are allowed, and which JTA status each one sets, is decided
     * only in checkAndSetState.
     */
    private enum CoordinatorState {
        NONE, ACTIVE, BEFORE_COMPLETING, BEFORE_COMPLETED, AFTER_COMPLETING,
        AFTER_COMPLETED, PREPARING, PREPARED, ONEPHASE_COMMITTING, COMMITTING, COMMITTED,
        ROLLING_BACK, ROLLEDBACK, MARKED_ROLLBACK, DESTROYING, DESTROYED
    }

    /**
     * Guarded by stateLock. status mirrors it as a javax.transaction.Status value, but the
     * BEFORE_*, AFTER_* and DESTROY* moves leave status unchanged.
     */
    private CoordinatorState currentState = CoordinatorState.NONE;
    private int status = javax.transaction.Status.STATUS_NO_TRANSACTION;
    private final java.lang.Object stateLock = new java.lang.Object();

    /**
     * Records the begin thread and start time, schedules the active timer with the timeout, then
     * moves NONE to ACTIVE, which sets status to STATUS_ACTIVE.
     */
    protected Coordinator(GTID gtid, long timeout) {
        this.gtid = gtid;
        this.timeout = timeout;
        this.beginThread = Thread.currentThread();
        this.startTime = System.currentTimeMillis();
        if (logger.isLoggable(JeusMessage_TM3._5201_LEVEL)) {
            // Deadline for the log only; for example, a start of 1000000 and a timeout of 30000
            // log 1030000.
            long time = this.startTime + timeout;
            logger.logp(JeusMessage_TM3._5201_LEVEL, "TimerEntry", "<init>", JeusMessage_TM3._5201,
                    new Object[]{this, String.valueOf(time)});
        }
        // The timer is scheduled before the state becomes ACTIVE.
        jeus.util.ScheduledExecutor.getInstance().schedule(activeTimer, timeout);
        // A fresh instance is in NONE, and ACTIVE is accepted only from NONE.
        checkAndSetState(CoordinatorState.ACTIVE);
    }

    /**
     * Enlists a resource only while the state is ACTIVE, MARKED_ROLLBACK or BEFORE_COMPLETING. In
     * any other state it throws JeusRuntimeException and leaves the list unchanged.
     */
    public final void registerResource(jeus.transaction.resources.LocalResource resource) {
        if (logger.isLoggable(JeusMessage_TM1._3605_LEVEL)) {
            logger.logp(
                    JeusMessage_TM1._3605_LEVEL,
                    "Coordinator",
                    "registerResource",
                    JeusMessage_TM1._3605,
                    new Object[]{resource, gtid}
            );
        }
        // The helper returns true when registration must be refused.
        if (this.checkStateForRegisteringSynchronization()) {
            if (logger.isLoggable(JeusMessage_TM1._3612_LEVEL)) {
                logger.logp(
                        JeusMessage_TM1._3612_LEVEL,
                        "Coordinator",
                        "registerResource",
                        JeusMessage_TM1._3612,
                        new Object[]{gtid, currentState}
                );
            }
            throw new JeusRuntimeException(
                    JeusMessage_TM1._3612,
                    new String[]{gtid.toString(), currentState.toString()}
            );
        }
        // Root registration comes before the add, so if it throws, the resource is not listed. It
        // runs on every accepted registration, not only the first.
        registerOwnToRootCoordinator();
        // No duplicate check: the same resource added twice is ended, prepared and committed
        // twice.
        this.localResources.add(resource);
        if (logger.isLoggable(JeusMessage_TM1._3613_LEVEL)) {
            logger.logp(
                    JeusMessage_TM1._3613_LEVEL,
                    "Coordinator",
                    "registerResource",
                    JeusMessage_TM1._3613,
                    new Object[]{resource, gtid}
            );
        }
    }

    /**
     * Follows the same state rule as registerResource. On refusal, a JeusSynchronization first
     * gets resetTransaction and then the exception is thrown; other Synchronization types get no
     * call.
     */
    public final void registerSynchronization(javax.transaction.Synchronization sync) {
        if (logger.isLoggable(JeusMessage_TM1._3614_LEVEL)) {
            logger.logp(
                    JeusMessage_TM1._3614_LEVEL,
                    "Coordinator",
                    "registerSynchronization",
                    JeusMessage_TM1._3614,
                    new Object[]{sync, gtid}
            );
        }
        if (this.checkStateForRegisteringSynchronization()) {
            if (logger.isLoggable(JeusMessage_TM1._3616_LEVEL)) {
                logger.logp(
                        JeusMessage_TM1._3616_LEVEL,
                        "Coordinator",
                        "registerSynchronization",
                        JeusMessage_TM1._3616,
                        new Object[]{gtid, currentState}
                );
            }
            if (sync instanceof JeusSynchronization) {
                if (logger.isLoggable(JeusMessage_TM1._3617_LEVEL)) {
                    logger.logp(JeusMessage_TM1._3617_LEVEL, "Coordinator", "registerSynchronization", JeusMessage_TM1._3617);
                }
                ((JeusSynchronization) sync).resetTransaction();
            }
            throw new JeusRuntimeException(JeusMessage_TM1._3618, this.gtid.toString());
        }
        this.registerOwnToRootCoordinator();
        // Only this list receives the timeout notice from ejbSynchronizationTimeOut and the flush
        // calls from flush_subcoordinator.
        this.localSyncs.add(sync);
        if (logger.isLoggable(JeusMessage_TM1._3619_LEVEL)) {
            logger.logp(
                    JeusMessage_TM1._3619_LEVEL,
                    "Coordinator",
                    "registerSynchronization",
                    JeusMessage_TM1._3619,
                    new Object[]{sync, gtid}
            );
        }
    }

    /**
     * Follows the same state rule as registerSynchronization, but a refused JeusSynchronization is
     * not reset. Entries go to the interposed list, which runs after the regular list in
     * beforeCompletion and before it in afterCompletion.
     */
    public final void registerInterposedSynchronization(javax.transaction.Synchronization sync) {
        if (logger.isLoggable(JeusMessage_TM1._3614_LEVEL)) {
            logger.logp(
                    JeusMessage_TM1._3614_LEVEL,
                    "Coordinator",
                    "registerSynchronization",
                    JeusMessage_TM1._3614,
                    new Object[]{sync, gtid}
            );
        }
        if (this.checkStateForRegisteringSynchronization()) {
            if (logger.isLoggable(JeusMessage_TM1._3616_LEVEL)) {
                logger.logp(
                        JeusMessage_TM1._3616_LEVEL,
                        "Coordinator",
                        "registerSynchronization",
                        JeusMessage_TM1._3616,
                        new Object[]{gtid, currentState}
                );
            }
            throw new JeusRuntimeException(JeusMessage_TM1._3618, this.gtid.toString());
        }
        this.registerOwnToRootCoordinator();
        this.interposedLocalSyncs.add(sync);
        if (logger.isLoggable(JeusMessage_TM1._3619_LEVEL)) {
            logger.logp(
                    JeusMessage_TM1._3619_LEVEL,
                    "Coordinator",
                    "registerSynchronization",
                    JeusMessage_TM1._3619,
                    new Object[]{sync, gtid}
            );
        }
    }

    /**
     * Returns true, read under stateLock, for every state except ACTIVE, MARKED_ROLLBACK and
     * BEFORE_COMPLETING. Because BEFORE_COMPLETING is open, code running inside beforeCompletion
     * can still enlist. A synchronization added to localSyncs then is missed by the loop already
     * running over its snapshot, while one added to interposedLocalSyncs during the first loop is
     * reached by the second.
     */
    private boolean checkStateForRegisteringSynchronization() {
        synchronized (this.stateLock) {
            return (currentState != CoordinatorState.ACTIVE
                    && currentState != CoordinatorState.MARKED_ROLLBACK
                    && currentState != CoordinatorState.BEFORE_COMPLETING);
        }
    }

    /**
     * Cancels the active timer. Returns false if the active timeout already fired, i.e. the
     * transaction is (being) rolled back.
     */
    public final boolean disableActiveTO() {
        cancelActiveTimer();
        // The flag comes from the gtid, which activeTimeout marks through gtid.activeTimeOut.
        return !gtid.isActiveTimedOut();
    }

    /**
     * Cancels without reading the timed-out flag; the log records the method name disableActiveTO.
     * destroy cancels the same entry again.
     */
    public final void cancelActiveTimer() {
        if (logger.isLoggable(JeusMessage_TM1._3626_LEVEL)) {
            logger.logp(JeusMessage_TM1._3626_LEVEL, "Coordinator", "disableActiveTO", JeusMessage_TM1._3626, this.gtid);
        }
        this.activeTimer.cancel();
        if (logger.isLoggable(JeusMessage_TM1._3628_LEVEL)) {
            logger.logp(JeusMessage_TM1._3628_LEVEL, "Coordinator", "disableActiveTO", JeusMessage_TM1._3628, this.gtid);
        }
    }

    /**
     * Handles an expired active timeout. setRollbackOnly runs first: if the state allows no move
     * to MARKED_ROLLBACK, for example BEFORE_COMPLETED or later, its IllegalStateException leaves
     * this method before any listener or counter runs. If the coordinator is already marked,
     * setRollbackOnly returns quietly and the timeout is still recorded.
     */
    public final void activeTimeout() throws java.lang.IllegalStateException {
        if (logger.isLoggable(JeusMessage_TM1._3629_LEVEL)) {
            logger.logp(JeusMessage_TM1._3629_LEVEL, "Coordinator", "activeTimeout", JeusMessage_TM1._3629, this.gtid);
        }
        this.setRollbackOnly();
        jeus.transaction.profile.ProfileManager.getInstance().callListener(
                jeus.transaction.profile.CoordinatorProfileStages.BEFORE_ACTIVETIMEOUT,
                this
        );
        if (logger.isLoggable(JeusMessage_TM1._3632_LEVEL)) {
            logger.logp(JeusMessage_TM1._3632_LEVEL, "Coordinator", "activeTimeout", JeusMessage_TM1._3632, this.gtid);
        }
        // Marks the gtid, which is what disableActiveTO later reads.
        this.gtid.activeTimeOut();
        jeus.transaction.JTAStatisticsProvider.incrementActiveTimeOutCount();
        // Raises the shared timeout counters and notifies regular synchronizations.
        this.handleCommonTimeOut();
        jeus.transaction.profile.ProfileManager.getInstance().callListener(
                jeus.transaction.profile.CoordinatorProfileStages.AFTER_ACTIVETIMEOUT,
                this
        );
    }

    /**
     * Final and protected, so subclasses can call it but cannot change it. It increments both the
     * timed-out-rollback and the total timeout counters, then notifies synchronizations.
     */
    protected final void handleCommonTimeOut() {
        jeus.transaction.JTAStatisticsProvider.incrementTimeOutRolledbackCount();
        jeus.transaction.JTAStatisticsProvider.incrementTimeOutCount();
        this.ejbSynchronizationTimeOut();
    }

    /**
     * Only JeusSynchronization entries in localSyncs get timeOut(8); interposed synchronizations
     * get no call. Each Throwable is swallowed, so one failing entry does not stop the rest.
     */
    private void ejbSynchronizationTimeOut() {
        for (javax.transaction.Synchronization synchronization : localSyncs) {
            try {
                if (synchronization instanceof JeusSynchronization) {
                    ((JeusSynchronization) synchronization).timeOut(8);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Returns without calling anything if rollback-only is already set, or if the state is already
     * BEFORE_COMPLETING. Any state other than ACTIVE makes the check throw. A failing
     * synchronization marks rollback-only. The final move to BEFORE_COMPLETED is then refused
     * quietly and the state stays MARKED_ROLLBACK, from which prepare returns 1 and rollback is
     * allowed.
     */
    public final void beforeCompletion() throws java.lang.IllegalStateException {
        if (logger.isLoggable(JeusMessage_TM1._3633_LEVEL)) {
            logger.logp(JeusMessage_TM1._3633_LEVEL, "Coordinator", "beforeCompletion", JeusMessage_TM1._3633, this.gtid);
        }
        if (this.isRollbackOnly()) {
            if (logger.isLoggable(JeusMessage_TM1._3801_LEVEL)) {
                logger.logp(JeusMessage_TM1._3801_LEVEL, "Coordinator", "beforeCompletion", JeusMessage_TM1._3801, this.gtid);
            }
            return;
        }
        if (!this.checkAndSetState(CoordinatorState.BEFORE_COMPLETING)) {
            return;
        }
        // Tells the finally block whether the thread already carried a transaction id, so it
        // dissociates only an association made by this call.
        boolean alreadyAssociated = false;
        try {
            alreadyAssociated = ensureTransactionContext();
            // The subclass hook runs before any synchronization. postBeforeCompletion runs only if
            // nothing before it throws; exceptions from synchronizations themselves are caught in
            // the loops.
            preBeforeCompletion();
            if (logger.isLoggable(JeusMessage_TM1._3637_LEVEL)) {
                logger.logp(JeusMessage_TM1._3637_LEVEL, "Coordinator", "beforeCompletion", JeusMessage_TM1._3637, this.gtid);
            }
            // Regular synchronizations run first, and each one runs even after an earlier one
            // failed.
            for (Synchronization sync : this.localSyncs) {
                try {
                    if (logger.isLoggable(JeusMessage_TM1._3638_LEVEL)) {
                        logger.logp(
                                JeusMessage_TM1._3638_LEVEL,
                                "Coordinator",
                                "beforeCompletion",
                                JeusMessage_TM1._3638,
                                new Object[]{sync, this.gtid}
                        );
                    }
                    sync.beforeCompletion();
                } catch (Throwable ex) {
                    if (logger.isLoggable(JeusMessage_TM1._3639_LEVEL)) {
                        logger.logp(
                                JeusMessage_TM1._3639_LEVEL,
                                "Coordinator",
                                "beforeCompletion",
                                JeusMessage_TM1._3639,
                                new Object[]{sync, this.gtid},
                                ex
                        );
                    }
                    try {
                        // The first failure moves BEFORE_COMPLETING to MARKED_ROLLBACK. Later
                        // failures find the state already marked and return quietly.
                        this.setRollbackOnly();
                    } catch (IllegalStateException ise) {
                        if (logger.isLoggable(JeusMessage_TM1._3804_LEVEL)) {
                            logger.logp(
                                    JeusMessage_TM1._3804_LEVEL,
                                    "Coordinator",
                                    "beforeCompletion",
                                    JeusMessage_TM1._3639,
                                    new String[]{this.gtid.toString(), this.currentState.toString()},
                                    ise
                            );
                        }
                    }
                }
            }
            // Interposed synchronizations run only after every regular one, with the same failure
            // handling.
            for (Synchronization sync : this.interposedLocalSyncs) {
                try {
                    if (logger.isLoggable(JeusMessage_TM1._3638_LEVEL)) {
                        logger.logp(
                                JeusMessage_TM1._3638_LEVEL,
                                "Coordinator",
                                "beforeCompletion",
                                JeusMessage_TM1._3638,
                                new Object[]{sync, this.gtid}
                        );
                    }
                    sync.beforeCompletion();
                } catch (Throwable ex) {
                    if (logger.isLoggable(JeusMessage_TM1._3639_LEVEL)) {
                        logger.logp(
                                JeusMessage_TM1._3639_LEVEL,
                                "Coordinator",
                                "beforeCompletion",
                                JeusMessage_TM1._3639,
                                new Object[]{sync, this.gtid},
                                ex
                        );
                    }
                    try {
                        // The same marking as in the regular loop: one failure anywhere is enough
                        // for rollback-only.
                        this.setRollbackOnly();
                    } catch (IllegalStateException ise) {
                        if (logger.isLoggable(JeusMessage_TM1._3804_LEVEL)) {
                            logger.logp(
                                    JeusMessage_TM1._3804_LEVEL,
                                    "Coordinator",
                                    "beforeCompletion",
                                    JeusMessage_TM1._3639,
                                    new String[]{this.gtid.toString(), this.currentState.toString()},
                                    ise
                            );
                        }
                    }
                }
            }
            postBeforeCompletion();
            if (logger.isLoggable(JeusMessage_TM1._3644_LEVEL)) {
                logger.logp(JeusMessage_TM1._3644_LEVEL, "Coordinator", "beforeCompletion", JeusMessage_TM1._3644, this.gtid);
            }
        } finally {
            try {
                // From BEFORE_COMPLETING this gives BEFORE_COMPLETED. From MARKED_ROLLBACK the
                // move returns false and the mark stays. This step runs even when a hook threw.
                this.checkAndSetState(CoordinatorState.BEFORE_COMPLETED);
            } catch (IllegalStateException ise) {
            }
            // A transaction id that was already on the thread, whichever gtid it belongs to, is
            // left in place.
            if (!alreadyAssociated) {
                ThreadContexts.dissociateTransactionID();
            }
        }
    }

    /**
     * Returns true if the thread carries any transaction id; it does not compare that id with this
     * gtid. Otherwise it associates this gtid and returns false, or throws IllegalStateException
     * when this coordinator has no gtid.
     */
    private boolean ensureTransactionContext() {
        GTID gtid = ThreadContexts.getAssociatedTransactionID();
        if (gtid != null) {
            return true;
        }
        if (this.gtid == null) {
            throw new IllegalStateException("current coodinator has not a valid gtid");
        }
        ThreadContexts.associateTransactionID(this.gtid);
        return false;
    }

    protected void postBeforeCompletion() {
    }

    protected void preBeforeCompletion() {
    }

    /**
     * First phase over localResources, returning a byte vote. From BEFORE_COMPLETED it moves to
     * PREPARING. A repeated call while PREPARING records decision 2 and returns setReadOnlyStatus
     * without touching any resource. Each resource is ended with enforceEnd and then prepared, and
     * its vote decides whether commit or rollback later reaches it. Any Throwable in the main part
     * records decision 1 and returns 1.
     */
    public final byte prepare() {
        if (logger.isLoggable(JeusMessage_TM1._3645_LEVEL)) {
            logger.logp(
                    JeusMessage_TM1._3645_LEVEL,
                    "Coordinator",
                    "prepare",
                    JeusMessage_TM1._3645,
                    new String[]{gtid.toString(), TxStatus.getState(status)}
            );
        }
        try {
            if (!checkAndSetState(CoordinatorState.PREPARING)) {
                try {
                    // A failure to record the decision does not stop the read-only reply.
                    setGlobalDecision((byte) 2);
                } catch (TMException ignored) {
                }
                byte result = setReadOnlyStatus();
                if (logger.isLoggable(JeusMessage_TM1._3672_LEVEL)) {
                    logger.logp(
                            JeusMessage_TM1._3672_LEVEL,
                            "Coordinator",
                            "prepare",
                            JeusMessage_TM1._3672,
                            new Object[]{gtid, currentState}
                    );
                }
                return result;
            }
        } catch (IllegalStateException ise) {
            // When checkAndSetState refuses PREPARING, for example while the state is still ACTIVE
            // or stays MARKED_ROLLBACK after a failing synchronization, the vote is 1. No
            // listener, decision or state change follows.
            return 1;
        }
        if (logger.isLoggable(JeusMessage_TM1._3807_LEVEL)) {
            logger.logp(
                    JeusMessage_TM1._3807_LEVEL,
                    "Coordinator",
                    "prepare",
                    JeusMessage_TM1._3807,
                    new String[]{gtid.toString(), TxStatus.getState(status)}
            );
        }
        jeus.transaction.profile.ProfileManager.getInstance().callListener(
                jeus.transaction.profile.CoordinatorProfileStages.BEFORE_PREPARE,
                this
        );
        try {
            // The subclass can force a rollback vote before any resource is asked; resources are
            // still ended and prepared.
            boolean rollback = prePrepare();
            if (logger.isLoggable(JeusMessage_TM1._3649_LEVEL)) {
                logger.logp(
                        JeusMessage_TM1._3649_LEVEL,
                        "Coordinator",
                        "prepare",
                        JeusMessage_TM1._3649,
                        gtid
                );
            }
            // A fresh list on every run. It becomes non-null here even if it ends up empty, and
            // that is what rollback checks.
            this.localPrepared = new CopyOnWriteArrayList<>();
            for (LocalResource rsc : localResources) {
                try {
                    // enforceEnd must succeed before prepare is asked. On XAException the resource
                    // is still kept in localPrepared so a later rollback reaches it, the vote
                    // becomes 1, and its prepare is skipped.
                    forcelyEndResource(rsc);
                } catch (XAException xae) {
                    if (logger.isLoggable(JeusMessage_TM1._3811_LEVEL)) {
                        logger.logp(
                                JeusMessage_TM1._3811_LEVEL,
                                "Coordinator",
                                "prepare",
                                JeusMessage_TM1._3811,
                                new String[]{gtid.toString(), rsc.toString(), XidToString.getXAErrorCode(xae.errorCode)},
                                xae
                        );
                    }
                    this.localPrepared.add(rsc);
                    if (logger.isLoggable(JeusMessage_TM1._3653_LEVEL)) {
                        logger.logp(
                                JeusMessage_TM1._3653_LEVEL,
                                "Coordinator",
                                "prepare",
                                JeusMessage_TM1._3653,
                                new Object[]{rsc, gtid}
                        );
                    }
                    rollback = true;
                    continue;
                }
                if (logger.isLoggable(JeusMessage_TM1._3651_LEVEL)) {
                    logger.logp(
                            JeusMessage_TM1._3651_LEVEL,
                            "Coordinator",
                            "prepare",
                            JeusMessage_TM1._3651,
                            new Object[]{rsc, this.gtid}
                    );
                }
                // Code 0 keeps the resource for the second phase. Code 1 keeps it so rollback
                // reaches it, and forces vote 1. Code 2 drops it, so commit and rollback never
                // visit it. Code 5 holds it alone in localXAResource. Any other code drops it like
                // 2. Example: A→0, B→2, C→5 gives localPrepared=[A] and localXAResource=C.
                switch (rsc.prepare()) {
                    case 0:
                        this.localPrepared.add(rsc);
                        if (logger.isLoggable(JeusMessage_TM1._3652_LEVEL)) {
                            logger.logp(
                                    JeusMessage_TM1._3652_LEVEL,
                                    "Coordinator",
                                    "prepare",
                                    JeusMessage_TM1._3652,
                                    new Object[]{rsc, this.gtid}
                            );
                        }
                        break;
                    case 1:
                        this.localPrepared.add(rsc);
                        if (logger.isLoggable(JeusMessage_TM1._3653_LEVEL)) {
                            logger.logp(
                                    JeusMessage_TM1._3653_LEVEL,
                                    "Coordinator",
                                    "prepare",
                                    JeusMessage_TM1._3653,
                                    new Object[]{rsc, this.gtid}
                            );
                        }
                        rollback = true;
                        break;
                    case 2:
                        if (logger.isLoggable(JeusMessage_TM1._3654_LEVEL)) {
                            logger.logp(
                                    JeusMessage_TM1._3654_LEVEL,
                                    "Coordinator",
                                    "prepare",
                                    JeusMessage_TM1._3654,
                                    new Object[]{rsc, this.gtid}
                            );
                        }
                        break;
                    case 5:
                        // Under the same lock that rollback and destroy use. A second resource
                        // returning 5 replaces the first.
                        synchronized (localXAResourceLock) {
                            this.localXAResource = rsc;
                        }
                        if (logger.isLoggable(JeusMessage_TM1._3655_LEVEL)) {
                            logger.logp(
                                    JeusMessage_TM1._3655_LEVEL,
                                    "Coordinator",
                                    "prepare",
                                    JeusMessage_TM1._3655,
                                    new Object[]{rsc, this.gtid}
                            );
                        }
                        break;
                    default:
                        break;
                }
            }
            // The subclass receives the combined flag and its return is the final one.
            rollback = postPrepare(rollback);
            // A rollback-only mark also turns the vote into 1. The finally block still moves to
            // PREPARED, and rollback is allowed from there.
            if (rollback || this.isRollbackOnly()) {
                if (logger.isLoggable(JeusMessage_TM1._3671_LEVEL)) {
                    logger.logp(JeusMessage_TM1._3671_LEVEL, "Coordinator", "prepare", JeusMessage_TM1._3671, gtid);
                }
                setGlobalDecision((byte) 1);
                return 1;
            }
            // Empty when every resource returned 2, 5 or an unknown code, or when none were
            // enlisted. Example: only C→5 takes this read-only path even though localXAResource is
            // set.
            if (this.isNoPreparedResource()) {
                this.setGlobalDecision((byte) 2);
                byte readOnlyResult = this.setReadOnlyStatus();
                if (logger.isLoggable(JeusMessage_TM1._3672_LEVEL)) {
                    logger.logp(
                            JeusMessage_TM1._3672_LEVEL,
                            "Coordinator",
                            "prepare",
                            JeusMessage_TM1._3672,
                            new Object[]{this.gtid, TxStatus.getState(readOnlyResult)}
                    );
                }
                return readOnlyResult;
            }
            // Reached only with at least one resource in localPrepared and no rollback reason; the
            // subclass supplies the vote.
            this.setGlobalDecision((byte) 0);
            byte commitResult = this.setCommitStatus();
            if (logger.isLoggable(JeusMessage_TM1._3672_LEVEL)) {
                logger.logp(
                        JeusMessage_TM1._3672_LEVEL,
                        "Coordinator",
                        "prepare",
                        JeusMessage_TM1._3672,
                        new Object[]{this.gtid, TxStatus.getState(commitResult)}
                );
            }
            return commitResult;
        } catch (Throwable ex) {
            if (logger.isLoggable(JeusMessage_TM1._3676_LEVEL)) {
                logger.logp(JeusMessage_TM1._3676_LEVEL, "Coordinator", "prepare", JeusMessage_TM1._3676, this.gtid, ex);
            }
            try {
                // If recording the decision throws TMException, its stack trace is printed. The
                // method still returns 1 after the finally.
                this.setGlobalDecision((byte) 1);
            } catch (TMException e) {
                e.printStackTrace();
            }
        } finally {
            try {
                // PREPARED is accepted from any state and sets STATUS_PREPARED, so every path
                // through the main part ends there, including rollback votes and failures.
                checkAndSetState(CoordinatorState.PREPARED);
            } catch (IllegalStateException ise) {
            }
            if (logger.isLoggable(JeusMessage_TM1._3800_LEVEL)) {
                logger.logp(
                        JeusMessage_TM1._3800_LEVEL,
                        "Coordinator",
                        "prepare",
                        JeusMessage_TM1._3800,
                        new String[]{gtid.toString(), TxStatus.getState(status)}
                );
            }
            jeus.transaction.profile.ProfileManager.getInstance().callListener(
                    jeus.transaction.profile.CoordinatorProfileStages.AFTER_PREPARE,
                    this
            );
        }
        // Reached only through the catch above; every other path returns inside the try.
        return 1;
    }

    /**
     * Null is skipped. An XAException from enforceEnd goes to the caller: prepare turns it into a
     * rollback vote, rollback logs it and still rolls back, and onePhaseCommit switches to
     * rollback.
     */
    private void forcelyEndResource(LocalResource rsc) throws XAException {
        if (rsc == null) {
            return;
        }
        if (logger.isLoggable(JeusMessage_TM1._3650_LEVEL)) {
            logger.logp(
                    JeusMessage_TM1._3650_LEVEL,
                    "Coordinator",
                    "prepare",
                    JeusMessage_TM1._3650,
                    new Object[]{rsc, this.gtid}
            );
        }
        rsc.enforceEnd();
    }

    /**
     * Empty here. prepare passes 0 before a commit vote, 1 on each rollback outcome, and 2 when
     * nothing remains in localPrepared.
     */
    public void setGlobalDecision(byte rollback) throws TMException {
    }

    /**
     * Also true before prepare runs, while the list is still null.
     */
    protected boolean isNoPreparedResource() {
        return (this.localPrepared == null || this.localPrepared.size() == 0);
    }

    private boolean isNoRegisteredResource() {
        return (this.localResources == null || this.localResources.isEmpty());
    }

    private boolean isNoRegisteredSync() {
        return (this.localSyncs == null || this.localSyncs.isEmpty());
    }

    private boolean isNoRegisteredInterposedSync() {
        return (this.interposedLocalSyncs == null || this.interposedLocalSyncs.isEmpty());
    }

    /**
     * True when nothing of any kind was registered. It is also true after destroy clears the three
     * lists.
     */
    public boolean isNullCoordinator() {
        return (this.isNoRegisteredResource() && isNoRegisteredSync() && isNoRegisteredInterposedSync());
    }

    /**
     * The default starts prepare with no forced rollback.
     */
    protected boolean prePrepare() {
        return false;
    }

    /**
     * Second phase of commit over localPrepared. commit only continues from PREPARED, and a
     * repeated call returns silently. Throwables are logged and reported like code 4. Afterwards the
     * state always moves to COMMITTED and afterCompletion runs with STATUS_COMMITTED. A TMException
     * is thrown when some resource or hook returned code 4 or threw.
     */
    public final void commit() throws java.lang.IllegalStateException, TMException {
        if (logger.isLoggable(JeusMessage_TM1._3696_LEVEL)) {
            logger.logp(
                    JeusMessage_TM1._3696_LEVEL,
                    "Coordinator",
                    "commit",
                    JeusMessage_TM1._3696,
                    new String[]{gtid.toString(), TxStatus.getState(status)}
            );
        }
        // This check sits outside the try, so a refused move throws straight to the caller, with
        // no listener, state change or afterCompletion.
        if (!checkAndSetState(CoordinatorState.COMMITTING)) {
            return;
        }
        if (logger.isLoggable(JeusMessage_TM1._3808_LEVEL)) {
            logger.logp(
                    JeusMessage_TM1._3808_LEVEL,
                    "Coordinator",
                    "commit",
                    JeusMessage_TM1._3808,
                    new String[]{gtid.toString(), TxStatus.getState(status)}
            );
        }
        jeus.transaction.profile.ProfileManager.getInstance().callListener(
                jeus.transaction.profile.CoordinatorProfileStages.BEFORE_COMMIT,
                this
        );
        // Starts as STATUS_COMMITTED. Only a final value of 4 raises TMException; any other value
        // from preCommit or postCommit passes silently.
        byte response = javax.transaction.Status.STATUS_COMMITTED;
        try {
            response = preCommit(response);
            if (logger.isLoggable(JeusMessage_TM1._3700_LEVEL)) {
                logger.logp(JeusMessage_TM1._3700_LEVEL, "Coordinator", "commit", JeusMessage_TM1._3700, gtid);
            }
            // Only resources that voted 0 or 1, or failed to end, are in this list. A resource
            // held in localXAResource is not visited by this loop.
            for (jeus.transaction.resources.LocalResource rsc : this.localPrepared) {
                if (logger.isLoggable(JeusMessage_TM1._3701_LEVEL)) {
                    logger.logp(
                            JeusMessage_TM1._3701_LEVEL,
                            "Coordinator",
                            "commit",
                            JeusMessage_TM1._3701,
                            new Object[]{rsc, this.gtid}
                    );
                }
                // One resource reporting code 4 or throwing does not stop the loop. The rest are
                // still committed and the 4 is reported at the end.
                int rscResponse;
                try {
                    rscResponse = rsc.commit();
                } catch (Throwable ex) {
                    if (logger.isLoggable(JeusMessage_TM1._3710_LEVEL)) {
                        logger.logp(JeusMessage_TM1._3710_LEVEL, "Coordinator", "commit", JeusMessage_TM1._3710, this.gtid, ex);
                    }
                    rscResponse = 4;
                }
                if (rscResponse == 4) {
                    // Once set to 4, response stays 4 for the rest of the loop.
                    response = 4;
                    if (logger.isLoggable(JeusMessage_TM1._3702_LEVEL)) {
                        logger.logp(
                                JeusMessage_TM1._3702_LEVEL,
                                "Coordinator",
                                "commit",
                                JeusMessage_TM1._3702,
                                new Object[]{rsc, this.gtid}
                        );
                    }
                }
            }
            if (logger.isLoggable(JeusMessage_TM1._3703_LEVEL)) {
                logger.logp(JeusMessage_TM1._3703_LEVEL, "Coordinator", "commit", JeusMessage_TM1._3703, this.gtid);
            }
            // The subclass receives the accumulated response, and its return is the value checked
            // at the end.
            response = postCommit(response);
        } catch (Throwable ex) {
            if (logger.isLoggable(JeusMessage_TM1._3710_LEVEL)) {
                logger.logp(
                        JeusMessage_TM1._3710_LEVEL,
                        "Coordinator",
                        "commit",
                        JeusMessage_TM1._3710,
                        this.gtid,
                        ex
                );
            }
            // Covers failures outside the per-resource try, such as preCommit or postCommit
            // throwing.
            response = 4;
        } finally {
            try {
                // COMMITTED is accepted from any state and sets STATUS_COMMITTED. The
                // afterCompletion call below is allowed from COMMITTED.
                checkAndSetState(CoordinatorState.COMMITTED);
            } catch (IllegalStateException ise) {
            }
            if (logger.isLoggable(JeusMessage_TM1._3712_LEVEL)) {
                logger.logp(
                        JeusMessage_TM1._3712_LEVEL,
                        "Coordinator",
                        "commit",
                        JeusMessage_TM1._3712,
                        new Object[]{this.gtid, TxStatus.getState(this.status)}
                );
            }
            jeus.transaction.profile.ProfileManager.getInstance().callListener(
                    jeus.transaction.profile.CoordinatorProfileStages.AFTER_COMMIT,
                    this
            );
            try {
                // Synchronizations hear STATUS_COMMITTED even when response ended as 4.
                this.afterCompletion(javax.transaction.Status.STATUS_COMMITTED);
            } catch (IllegalStateException ignored) {
            }
        }
        // Thrown only after listeners and synchronizations have run.
        if (response == 4) {
            throw new TMException("");
        }
    }

    /**
     * The default returns the given value unchanged.
     */
    protected byte preCommit(byte response) throws TMException {
        return response;
    }

    /**
     * Allowed from ACTIVE, PREPARED or MARKED_ROLLBACK. A repeated call returns quietly, and any
     * other state, including BEFORE_COMPLETED after a clean beforeCompletion, throws before the
     * try. After prepare, only localPrepared and localXAResource are rolled back. Otherwise every
     * enlisted resource is ended and rolled back. The state then moves to ROLLEDBACK,
     * afterCompletion gets STATUS_ROLLEDBACK, and a final response of 4 raises TMException.
     */
    public final void rollback() throws java.lang.IllegalStateException, TMException {
        if (logger.isLoggable(JeusMessage_TM1._3715_LEVEL)) {
            logger.logp(
                    JeusMessage_TM1._3715_LEVEL,
                    "Coordinator",
                    "rollback",
                    JeusMessage_TM1._3715,
                    new String[]{gtid.toString(), TxStatus.getState(status)}
            );
        }
        if (!checkAndSetState(CoordinatorState.ROLLING_BACK)) {
            return;
        }
        if (logger.isLoggable(JeusMessage_TM1._3809_LEVEL)) {
            logger.logp(
                    JeusMessage_TM1._3809_LEVEL,
                    "Coordinator",
                    "rollback",
                    JeusMessage_TM1._3809,
                    new String[]{gtid.toString(), TxStatus.getState(status)}
            );
        }
        jeus.transaction.profile.ProfileManager.getInstance().callListener(
                jeus.transaction.profile.CoordinatorProfileStages.BEFORE_ROLLBACK,
                this
        );
        // Chained through the calls: preRollback replaces it, and each rsc.rollback takes the
        // previous value and returns the next. Example: preRollback gives 0, A.rollback(0) gives
        // x, B.rollback(x) gives y, so y is the result.
        byte response = 0;
        try {
            response = preRollback();
            // The state has already moved to ROLLING_BACK, so whether prepare ran is taken from
            // localPrepared, which only prepare fills.
            boolean prepared = (this.localPrepared != null);
            if (logger.isLoggable(JeusMessage_TM1._3719_LEVEL)) {
                logger.logp(
                        JeusMessage_TM1._3719_LEVEL,
                        "Coordinator",
                        "rollback",
                        JeusMessage_TM1._3719,
                        new Object[]{(prepared ? "requiring" : "all"), this.gtid}
                );
            }
            if (prepared) {
                // Here a throwing rollback is only logged. response keeps the value it had before
                // that resource, and no 4 is forced.
                for (LocalResource rsc : this.localPrepared) {
                    try {
                        if (logger.isLoggable(JeusMessage_TM1._3720_LEVEL)) {
                            logger.logp(
                                    JeusMessage_TM1._3720_LEVEL,
                                    "Coordinator",
                                    "rollback",
                                    JeusMessage_TM1._3720,
                                    new Object[]{rsc, this.gtid}
                            );
                        }
                        response = rsc.rollback(response);
                    } catch (Throwable ex) {
                        if (logger.isLoggable(JeusMessage_TM1._3794_LEVEL)) {
                            logger.log(JeusMessage_TM1._3794_LEVEL, JeusMessage_TM1._3794);
                        }
                    }
                }
                // The unlocked test skips the lock when nothing was held. The value is tested
                // again under the lock because destroy also clears it under that lock.
                if (this.localXAResource != null) {
                    synchronized (localXAResourceLock) {
                        if (this.localXAResource != null) {
                            if (logger.isLoggable(JeusMessage_TM1._3721_LEVEL)) {
                                logger.logp(
                                        JeusMessage_TM1._3721_LEVEL,
                                        "Coordinator",
                                        "rollback",
                                        JeusMessage_TM1._3721, new Object[]{this.localXAResource, this.gtid}
                                );
                            }
                            response = this.localXAResource.rollback(response);
                            // Cleared after its rollback, so a later rollback or destroy finds
                            // nothing to handle here.
                            this.localXAResource = null;
                        }
                    }
                }
            } else {
                // Records that any resource rollback threw, so the result can be forced to 4 after
                // the loop.
                boolean failed = false;
                for (LocalResource rsc : this.localResources) {
                    try {
                        // A failed end is only logged; the rollback below is still attempted.
                        forcelyEndResource(rsc);
                    } catch (XAException xae) {
                        if (logger.isLoggable(JeusMessage_TM1._3811_LEVEL)) {
                            logger.logp(
                                    JeusMessage_TM1._3811_LEVEL, "Coordinator", "rollback", JeusMessage_TM1._3811,
                                    new String[]{this.gtid.toString(), rsc.toString(), XidToString.getXAErrorCode(xae.errorCode)},
                                    xae
                            );
                        }
                    }
                    if (logger.isLoggable(JeusMessage_TM1._3723_LEVEL)) {
                        logger.logp(
                                JeusMessage_TM1._3723_LEVEL,
                                "Coordinator",
                                "rollback",
                                JeusMessage_TM1._3723,
                                new Object[]{rsc, this.gtid}
                        );
                    }
                    try {
                        response = rsc.rollback(response);
                    } catch (Throwable ex) {
                        if (logger.isLoggable(JeusMessage_TM1._3724_LEVEL)) {
                            logger.logp(JeusMessage_TM1._3724_LEVEL, "Coordinator", "rollback", JeusMessage_TM1._3724, this.gtid, ex);
                        }
                        failed = true;
                    }
                }
                // One throwing rollback makes the result 4, whatever later resources returned.
                if (failed) {
                    response = 4;
                }
            }
        } catch (Throwable ex) {
            if (logger.isLoggable(JeusMessage_TM1._3724_LEVEL)) {
                logger.logp(JeusMessage_TM1._3724_LEVEL, "Coordinator", "rollback", JeusMessage_TM1._3724, this.gtid, ex);
            }
            // Covers preRollback throwing, including its TMException.
            response = 4;
        } finally {
            try {
                // ROLLEDBACK is accepted from any state and sets STATUS_ROLLEDBACK.
                // afterCompletion is allowed from ROLLEDBACK.
                checkAndSetState(CoordinatorState.ROLLEDBACK);
            } catch (IllegalStateException ise) {
            }
            if (logger.isLoggable(JeusMessage_TM1._3726_LEVEL)) {
                logger.logp(
                        JeusMessage_TM1._3726_LEVEL,
                        "Coordinator",
                        "rollback",
                        JeusMessage_TM1._3726,
                        new String[]{gtid.toString(), TxStatus.getState(status)}
                );
            }
            jeus.transaction.profile.ProfileManager.getInstance().callListener(
                    jeus.transaction.profile.CoordinatorProfileStages.AFTER_ROLLBACK,
                    this
            );
            try {
                this.afterCompletion(javax.transaction.Status.STATUS_ROLLEDBACK);
            } catch (IllegalStateException ignored) {
            }
        }
        if (response == 4) {
            throw new TMException("");
        }
    }

    /**
     * Commits in one phase using only the first enlisted resource. The caller must ensure exactly
     * one resource is enlisted. An empty list makes get(0) throw, which is caught and sets
     * response to 4. Returns 0 on commit, 1 on rollback, or 4 when the state does not allow
     * one-phase commit or the commit fails.
     */
    public final byte onePhaseCommit() throws java.lang.IllegalStateException {
        if (logger.isLoggable(JeusMessage_TM1._3727_LEVEL)) {
            logger.logp(
                    JeusMessage_TM1._3727_LEVEL,
                    "Coordinator",
                    "onePhaseCommit",
                    JeusMessage_TM1._3727,
                    new String[]{gtid.toString(), TxStatus.getState(status)}
            );
        }
        try {
            // Allowed from BEFORE_COMPLETED, with no prepare, or from PREPARED. The refusals,
            // including a repeated call, skip listeners, state changes and afterCompletion.
            if (!checkAndSetState(CoordinatorState.ONEPHASE_COMMITTING)) {
                return 4;
            }
        } catch (IllegalStateException ise) {
            return 4;
        }
        if (logger.isLoggable(JeusMessage_TM1._3810_LEVEL)) {
            logger.logp(
                    JeusMessage_TM1._3810_LEVEL,
                    "Coordinator",
                    "onePhaseCommit",
                    JeusMessage_TM1._3810,
                    new String[]{this.gtid.toString(), TxStatus.getState(this.status)}
            );
        }
        jeus.transaction.profile.ProfileManager.getInstance().callListener(
                jeus.transaction.profile.CoordinatorProfileStages.BEFORE_ONEPHASECOMMIT,
                this
        );
        byte response = 0;
        try {
            jeus.transaction.resources.LocalResource rsc = localResources.get(0);
            try {
                // If the end fails, the resource is not committed; it is rolled back with 1 as the
                // starting response.
                forcelyEndResource(rsc);
            } catch (XAException xae) {
                if (logger.isLoggable(JeusMessage_TM1._3811_LEVEL)) {
                    logger.logp(
                            JeusMessage_TM1._3811_LEVEL, "Coordinator", "onePhaseCommit", JeusMessage_TM1._3811,
                            new String[]{gtid.toString(), rsc.toString(), XidToString.getXAErrorCode(xae.errorCode)}, xae
                    );
                }
                response = 1;
            }
            if (response == 0) {
                // The resource's own one-phase result becomes the response.
                response = rsc.onePhaseCommit();
            } else {
                // The rollback's return value replaces the 1 and decides the final state below.
                response = rsc.rollback(response);
            }
        } catch (Throwable ex) {
            if (logger.isLoggable(JeusMessage_TM1._3730_LEVEL)) {
                logger.logp(JeusMessage_TM1._3730_LEVEL, "Coordinator", "onePhaseCommit", JeusMessage_TM1._3730, gtid, ex);
            }
            response = 4;
        } finally {
            // 0 moves to COMMITTED. 1 moves to ROLLEDBACK. 4 logs and, having no break, falls into
            // default. Any other value also moves to ROLLEDBACK. Example: a resource returning 1
            // leaves status STATUS_ROLLEDBACK.
            switch (response) {
                case 0:
                    if (logger.isLoggable(JeusMessage_TM1._3731_LEVEL)) {
                        logger.logp(JeusMessage_TM1._3731_LEVEL, "Coordinator", "onePhaseCommit", JeusMessage_TM1._3731, this.gtid);
                    }
                    try { checkAndSetState(CoordinatorState.COMMITTED); } catch (IllegalStateException ignored) {}
                    break;
                case 1:
                    if (logger.isLoggable(JeusMessage_TM1._3732_LEVEL)) {
                        logger.logp(JeusMessage_TM1._3732_LEVEL, "Coordinator", "onePhaseCommit", JeusMessage_TM1._3732, this.gtid);
                    }
                    try { checkAndSetState(CoordinatorState.ROLLEDBACK); } catch (IllegalStateException ignored) {}
                    break;
                case 4:
                    if (logger.isLoggable(JeusMessage_TM1._3733_LEVEL)) {
                        logger.logp(JeusMessage_TM1._3733_LEVEL, "Coordinator", "onePhaseCommit", JeusMessage_TM1._3733, this.gtid);
                    }
                default:
                    try { checkAndSetState(CoordinatorState.ROLLEDBACK); } catch (IllegalStateException ignored) {}
                    break;
            }
            if (logger.isLoggable(JeusMessage_TM1._3734_LEVEL)) {
                logger.logp(
                        JeusMessage_TM1._3734_LEVEL,
                        "Coordinator",
                        "onePhaseCommit",
                        JeusMessage_TM1._3734,
                        new String[]{this.gtid.toString(), TxStatus.getState(this.status)}
                );
            }
            jeus.transaction.profile.ProfileManager.getInstance().callListener(
                    jeus.transaction.profile.CoordinatorProfileStages.AFTER_ONEPHASECOMMIT,
                    this
            );
            try {
                // Passes the status set just above, so synchronizations see STATUS_COMMITTED only
                // when response was 0.
                this.afterCompletion(status);
            } catch (IllegalStateException ignored) {
            }
        }
        return response;
    }

    /**
     * Only hands the byte to opcCollector; there is no state check and no state change.
     */
    public final void onePhaseCommitResponse(byte response) {
        if (logger.isLoggable(JeusMessage_TM1._3735_LEVEL)) {
            logger.logp(
                    JeusMessage_TM1._3735_LEVEL,
                    "Coordinator",
                    "onePhaseCommitResponse",
                    JeusMessage_TM1._3735,
                    new Object[]{TxStatus.getState(response), gtid}
            );
        }
        opcCollector.received(response);
    }

    /**
     * Allowed from COMMITTED, ROLLEDBACK, PREPARED or BEFORE_COMPLETED. A repeated call returns
     * quietly, and other states throw; commit, rollback and onePhaseCommit catch that. Any state
     * value other than STATUS_COMMITTED counts as rolled back in the statistics. The status field
     * itself is not changed here.
     */
    public final void afterCompletion(int state) throws java.lang.IllegalStateException {
        if (logger.isLoggable(JeusMessage_TM1._3736_LEVEL)) {
            logger.logp(
                    JeusMessage_TM1._3736_LEVEL,
                    "Coordinator",
                    "afterCompletion",
                    JeusMessage_TM1._3736,
                    new Object[]{gtid, TxStatus.getState(state)}
            );
        }
        if (!this.checkAndSetState(CoordinatorState.AFTER_COMPLETING)) {
            return;
        }
        if (state == javax.transaction.Status.STATUS_COMMITTED) {
            jeus.transaction.JTAStatisticsProvider.incrementCommittedCount();
        } else {
            jeus.transaction.JTAStatisticsProvider.incrementRolledbackCount();
        }
        // Interposed synchronizations run first, the reverse of beforeCompletion. Each failure is
        // logged and the rest still run.
        for (javax.transaction.Synchronization sync : this.interposedLocalSyncs) {
            try {
                if (logger.isLoggable(JeusMessage_TM1._3737_LEVEL)) {
                    logger.logp(
                            JeusMessage_TM1._3737_LEVEL,
                            "Coordinator",
                            "afterCompletion",
                            JeusMessage_TM1._3737,
                            new Object[]{sync, gtid, TxStatus.getState(state)}
                    );
                }
                sync.afterCompletion(state);
            } catch (Throwable ex) {
                if (logger.isLoggable(JeusMessage_TM1._3738_LEVEL)) {
                    logger.logp(
                            JeusMessage_TM1._3738_LEVEL,
                            "Coordinator",
                            "afterCompletion",
                            JeusMessage_TM1._3738,
                            new Object[]{sync, this.gtid, TxStatus.getState(state)},
                            ex
                    );
                }
            }
        }
        // Regular synchronizations run last, with the same per-entry failure handling.
        for (javax.transaction.Synchronization sync : this.localSyncs) {
            try {
                if (logger.isLoggable(JeusMessage_TM1._3737_LEVEL)) {
                    logger.logp(
                            JeusMessage_TM1._3737_LEVEL,
                            "Coordinator",
                            "afterCompletion",
                            JeusMessage_TM1._3737,
                            new Object[]{sync, gtid, TxStatus.getState(state)}
                    );
                }
                sync.afterCompletion(state);
            } catch (Throwable ex) {
                if (logger.isLoggable(JeusMessage_TM1._3738_LEVEL)) {
                    logger.logp(
                            JeusMessage_TM1._3738_LEVEL,
                            "Coordinator",
                            "afterCompletion",
                            JeusMessage_TM1._3738,
                            new Object[]{sync, gtid, TxStatus.getState(state)},
                            ex
                    );
                }
            }
        }
        if (logger.isLoggable(JeusMessage_TM1._3740_LEVEL)) {
            logger.logp(JeusMessage_TM1._3740_LEVEL, "Coordinator", "afterCompletion", JeusMessage_TM1._3740, this.gtid);
        }
        try {
            // AFTER_COMPLETED is the only state from which destroy proceeds.
            this.checkAndSetState(CoordinatorState.AFTER_COMPLETED);
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Allowed only from ACTIVE or BEFORE_COMPLETING. A second call finds MARKED_ROLLBACK already
     * set and returns quietly; any other state throws IllegalStateException. The flag is written
     * only when the move succeeds.
     */
    public final void setRollbackOnly() throws java.lang.IllegalStateException {
        if (!this.checkAndSetState(CoordinatorState.MARKED_ROLLBACK)) {
            return;
        }
        if (logger.isLoggable(JeusMessage_TM1._3758_LEVEL)) {
            logger.logp(
                    JeusMessage_TM1._3758_LEVEL,
                    "Coordinator",
                    "setRollbackOnly",
                    JeusMessage_TM1._3758,
                    this.gtid
            );
        }
        this.rollbackOnly = true;
    }

    /**
     * Read without stateLock; beforeCompletion and prepare use it to skip synchronizations or
     * force a rollback vote.
     */
    public final boolean isRollbackOnly() {
        if (logger.isLoggable(JeusMessage_TM1._3759_LEVEL)) {
            logger.logp(
                    JeusMessage_TM1._3759_LEVEL,
                    "Coordinator",
                    "isRollbackOnly",
                    JeusMessage_TM1._3759,
                    new Object[]{this.gtid, (this.rollbackOnly ? "" : "not ")}
            );
        }
        return this.rollbackOnly;
    }

    public final int getStatus() {
        // The value set by the last transition that sets a status.
        return this.status;
    }

    public final jeus.transaction.TransactionImpl getTransaction() {
        if (logger.isLoggable(JeusMessage_TM1._3761_LEVEL)) {
            logger.logp(JeusMessage_TM1._3761_LEVEL, "Coordinator", "getTransaction", JeusMessage_TM1._3761, this.gtid);
        }
        // Created on first call. After destroy sets the field to null, the next call creates a new
        // one.
        if (this.transaction == null) {
            this.transaction = new jeus.transaction.TransactionImpl(this, this.gtid);
        }
        return this.transaction;
    }

    public final GTID getGTID() {
        if (logger.isLoggable(JeusMessage_TM1._3763_LEVEL)) {
            logger.logp(JeusMessage_TM1._3763_LEVEL, "Coordinator", "getGTID", JeusMessage_TM1._3763, this.gtid);
        }
        return this.gtid;
    }

    /**
     * Builds a branch XID from the gtid and a per-coordinator sequence. Example: with bqCount 0,
     * seq is 0 and bqCount becomes 1; the log shows the count after the increment.
     */
    protected final Xid createXID() {
        byte seq;
        synchronized (this.bqSync) {
            // Post-increment under bqSync, so concurrent callers get different seq values. As a
            // byte, seq runs 0 to 127, then -128 to -1, before values repeat.
            seq = (this.bqCount++);
        }
        byte[] bq = TMServer.makeBQ(this.gtid, seq);
        if (logger.isLoggable(JeusMessage_TM1._3764_LEVEL)) {
            logger.logp(
                    JeusMessage_TM1._3764_LEVEL,
                    "Coordinator",
                    "createXID",
                    JeusMessage_TM1._3764,
                    new Object[]{new Byte(this.bqCount), this.gtid}
            );
        }
        // The global part is the gtid's bytes; only the branch part varies between calls.
        return new jeus.transaction.XidImpl(this.gtid.toBytes(), bq);
    }

    public final jeus.transaction.resources.LocalResource getLocalResource(XAResource xaResource) {
        if (logger.isLoggable(JeusMessage_TM1._3765_LEVEL)) {
            logger.logp(
                    JeusMessage_TM1._3765_LEVEL,
                    "Coordinator",
                    "getLocalResource",
                    JeusMessage_TM1._3765,
                    new Object[]{xaResource, this.gtid}
            );
        }
        for (LocalResource localResource : localResources) {
            // Compared by identity, not equals, so a wrapper or an equal but different object does
            // not match. The first match wins, and null means the resource is not enlisted.
            if (localResource.getXAResource() == xaResource) {
                return localResource;
            }
        }
        return null;
    }

    /**
     * Copies the live list into a new Vector, so the caller iterates a copy.
     */
    private Vector<LocalResource> getLocalResources() {
        Vector<LocalResource> resources = new Vector<>();
        if (localResources != null) {
            resources.addAll(localResources);
        }
        return resources;
    }

    public final PropagationContext getPropagationContext() {
        PropagationContext propagationCtx = null;
        // Recalculated mode builds a new context on each call from the transaction's remaining
        // timeout. Otherwise one context carrying the full timeout is cached and reused.
        if (JeusTMProperties.RECALCULATED_TIMEOUT) {
            propagationCtx = new jeus.transaction.PropagationContext(
                    this.gtid, this.getTransaction().getRemainingTimeout()
            );
        } else {
            if (this.ctx == null) {
                this.ctx = new jeus.transaction.PropagationContext(this.gtid, this.timeout);
            }
            propagationCtx = this.ctx;
        }
        if (logger.isLoggable(JeusMessage_TM1._3766_LEVEL)) {
            logger.logp(
                    JeusMessage_TM1._3766_LEVEL,
                    "Coordinator",
                    "getPropagationContext",
                    JeusMessage_TM1._3766,
                    new Object[]{this.ctx, this.gtid}
            );
        }
        return propagationCtx;
    }

    /**
     * Proceeds only from AFTER_COMPLETED; a repeated call or any earlier state returns quietly
     * with nothing released. Order: gtid invalidated, innerDestroy, transaction dropped, timer
     * cancelled, lists cleared, localXAResource cleared under its lock, statistics updated, then
     * DESTROYED.
     */
    public final void destroy() {
        if (logger.isLoggable(JeusMessage_TM1._3767_LEVEL)) {
            logger.logp(JeusMessage_TM1._3767_LEVEL, "Coordinator", "destroy", JeusMessage_TM1._3767, this.gtid);
        }
        try {
            if (!checkAndSetState(CoordinatorState.DESTROYING)) {
                return;
            }
        } catch (IllegalStateException ise) {
            return;
        }
        jeus.transaction.profile.ProfileManager.getInstance().callListener(
                jeus.transaction.profile.CoordinatorProfileStages.BEFORE_DESTROY,
                this
        );
        if (logger.isLoggable(JeusMessage_TM1._3768_LEVEL)) {
            logger.logp(JeusMessage_TM1._3768_LEVEL, "Coordinator", "destroy", JeusMessage_TM1._3768);
        }
        this.gtid.invalidate();
        // Runs before the lists are cleared, so the subclass can still see the registered
        // resources and synchronizations.
        this.innerDestroy();
        this.transaction = null;
        // Covers coordinators whose timer was never cancelled by disableActiveTO.
        this.activeTimer.cancel();
        if (logger.isLoggable(JeusMessage_TM1._3770_LEVEL)) {
            logger.logp(JeusMessage_TM1._3770_LEVEL, "Coordinator", "destroy", JeusMessage_TM1._3770);
        }
        if (this.localResources != null) {
            this.localResources.clear();
        }
        if (this.localSyncs != null) {
            this.localSyncs.clear();
        }
        if (this.interposedLocalSyncs != null) {
            this.interposedLocalSyncs.clear();
        }
        if (logger.isLoggable(JeusMessage_TM1._3771_LEVEL)) {
            logger.logp(JeusMessage_TM1._3771_LEVEL, "Coordinator", "destroy", JeusMessage_TM1._3771);
        }
        if (this.localPrepared != null) {
            this.localPrepared.clear();
        }
        synchronized (this.localXAResourceLock) {
            if (this.localXAResource != null) {
                this.localXAResource = null;
            }
        }
        // Runs once per coordinator, since only the single move from AFTER_COMPLETED lets destroy
        // get this far.
        jeus.transaction.JTAStatisticsProvider.decrementActiveCount();
        jeus.transaction.JTAStatisticsProvider.addExecutionTime(System.currentTimeMillis() - this.startTime);
        try {
            this.checkAndSetState(CoordinatorState.DESTROYED);
        } catch (IllegalStateException ise) {
        }

        if (logger.isLoggable(JeusMessage_TM1._3772_LEVEL)) {
            logger.logp(JeusMessage_TM1._3772_LEVEL, "Coordinator", "destroy", JeusMessage_TM1._3772, this.gtid);
        }
        jeus.transaction.profile.ProfileManager.getInstance().callListener(
                jeus.transaction.profile.CoordinatorProfileStages.AFTER_DESTROY,
                this
        );
    }

    /**
     * Associates this gtid with the current thread without checking an existing association and
     * without dissociating afterwards, then runs the subclass flush.
     */
    public final void flush() throws TMException {
        if (logger.isLoggable(JeusMessage_TM1._3773_LEVEL)) {
            logger.logp(JeusMessage_TM1._3773_LEVEL, "Coordinator", "flush", JeusMessage_TM1._3773, this.gtid);
        }
        ThreadContexts.associateTransactionID(this.gtid);
        this.innerFlush();
    }

    /**
     * Flushes only JeusSynchronization entries in localSyncs; interposed synchronizations are not
     * flushed, and there is no state check. The first failure stops the loop with a TMException
     * wrapping the cause, and later entries are not flushed.
     */
    public final void flush_subcoordinator() throws TMException {
        if (logger.isLoggable(JeusMessage_TM1._3784_LEVEL)) {
            logger.logp(JeusMessage_TM1._3784_LEVEL, "Coordinator", "flush_subcoordinator", JeusMessage_TM1._3784, this.gtid);
        }
        for (javax.transaction.Synchronization sync : this.localSyncs) {
            try {
                if (logger.isLoggable(JeusMessage_TM1._3785_LEVEL)) {
                    logger.logp(
                            JeusMessage_TM1._3785_LEVEL,
                            "Coordinator",
                            "flush_subcoordinator",
                            JeusMessage_TM1._3785,
                            new Object[]{sync, this.gtid});
                }
                if (sync instanceof JeusSynchronization) {
                    ((JeusSynchronization) sync).flush();
                }
            } catch (Throwable ex) {
                throw new TMException(
                        JeusMessage_TM1._3786,
                        new String[]{sync.toString(), this.gtid.toString()},
                        ex
                );
            }
        }
        if (logger.isLoggable(JeusMessage_TM1._3787_LEVEL)) {
            logger.logp(JeusMessage_TM1._3787_LEVEL, "Coordinator", "flush_subcoordinator", JeusMessage_TM1._3787, this.gtid);
        }
    }

    @Override
    public final String toString() {
        // Log calls that pass the coordinator itself print the gtid through this.
        return this.gtid.toString();
    }

    public final long getTimeout() {
        return this.timeout;
    }

    public final int getTimeoutInSeconds() {
        // Whole seconds, truncated: 30500 gives 30. A quotient of Integer.MAX_VALUE or more is
        // capped at Integer.MAX_VALUE.
        return ((this.timeout / 1000) < Integer.MAX_VALUE ? (int) (this.timeout / 1000) : Integer.MAX_VALUE);
    }

    public final long getElapseSinceBegin() {
        // startTime is set from currentTimeMillis in the constructor, so this throws only for a
        // non-positive start time.
        if (this.startTime <= 0L) {
            throw new IllegalStateException("transaction is not begun");
        }
        return System.currentTimeMillis() - this.startTime;
    }

    public final long getRemainingTimeout() {
        // without an own timeout, the configured active timeout applies
        long timeout = this.timeout;
        if (timeout <= 0L) {
            timeout = TMConfig.activeTO;
        }

        // A clock that moved backwards gives a negative elapse, which is treated as 0.
        long elapse = System.currentTimeMillis() - this.startTime;
        if (elapse < 0L) {
            elapse = 0L;
        }
        // Example: timeout 60000 and elapse 15000 give 45000. An elapse equal to the timeout gives
        // 0, and 70000 gives -1.
        if (timeout >= elapse) {
            return (timeout - elapse);
        } else {
            return Coordinator.TRANSACTION_ALREADY_TIMEOUT;
        }
    }

    /**
     * Empty here; subclasses may override it.
     */
    public void setExternalXid(Xid xid) {
    }

    /**
     * A wrapper answers with its own XID, without any list lookup. Any other resource is looked up
     * by identity in localResources, and null comes back if it is not enlisted.
     */
    public final Xid getXidFromXAResource(XAResource xaResource) {
        if (xaResource == null) {
            return null;
        }
        if (xaResource instanceof jeus.transaction.resources.XAResourceWrapper) {
            return ((XAResourceWrapper) xaResource).getXID();
        }
        LocalResource localResource = this.getLocalResource(xaResource);
        if (localResource == null) {
            return null;
        }
        return localResource.getXid();
    }

    /**
     * Returns null when there is no gtid. Otherwise it fills the info from the gtid, the
     * coordinator's timing and status, the begin thread, and resource names.
     */
    public final jeus.transaction.info.TransactionInfo getTransactionInfoFromCoordinator() {
        jeus.transaction.info.TransactionInfoImpl transactionInfo = null;
        GTID gtid = this.getGTID();
        if (gtid != null) {
            // The XID uses the gtid bytes with an empty branch qualifier and a fixed third
            // argument.
            transactionInfo =
                    new jeus.transaction.info.TransactionInfoImpl(
                            new jeus.transaction.XidImpl(gtid.toBytes(), new byte[0], 303077)
                    );
            TMInfo tminfo = gtid.getTMInfo();
            if (tminfo != null) {
                // Formed as the IP string, a colon, then the port; left unset when the gtid has no
                // TMInfo.
                transactionInfo.setCoordinator(tminfo.getIPString() + ":" + tminfo.getPort());
            }

            Xid externalXid = gtid.getExternalXid();
            if (externalXid != null) {
                transactionInfo.setExternalXid(
                        new jeus.transaction.XidImpl(externalXid));
            }

            transactionInfo.setTimeout(this.getTimeout());
            // getElapseSinceBegin throws IllegalStateException for a non-positive start time, and
            // that escapes this method.
            transactionInfo.setElapseSinceBegin(this.getElapseSinceBegin());
            transactionInfo.setStatus(TxStatus.getState(this.getStatus()));
            transactionInfo.setBeginThread(this.beginThread);

            Vector<String> stringResources = new Vector<>();
            Vector<LocalResource> localResources = this.getLocalResources();
            for (LocalResource resource : localResources) {
                stringResources.add(resource.getName());
            }
            // Resource names are set only when at least one resource is enlisted.
            if (!stringResources.isEmpty()) {
                transactionInfo.setXaResources(
                        stringResources.toArray(new String[stringResources.size()])
                );
            }
            return transactionInfo;
        }
        return null;
    }

    /**
     * Single gate for all state moves, run under stateLock. Returns true after moving, false with
     * no change when newState equals the current state, and throws IllegalStateException when a
     * move is refused. BEFORE_COMPLETED, AFTER_COMPLETED, PREPARED, COMMITTED, ROLLEDBACK and
     * DESTROYED are accepted from any state and only logged when unexpected. Example: from
     * BEFORE_COMPLETED, PREPARING sets STATUS_PREPARING and returns true; a second call returns
     * false; from ACTIVE it throws.
     */
    private boolean checkAndSetState(CoordinatorState newState) throws java.lang.IllegalStateException {
        synchronized (this.stateLock) {
            // This is what makes repeated lifecycle calls quiet no-ops in their callers.
            if (currentState == newState) {
                if (logger.isLoggable(JeusMessage_TM1._3803_LEVEL)) {
                    logger.logp(
                            JeusMessage_TM1._3803_LEVEL,
                            "Coordinator",
                            "checkAndSetState",
                            JeusMessage_TM1._3803,
                            new String[]{this.gtid.toString(), currentState.toString(), newState.toString()}
                    );
                }
                return false;
            }

            boolean illegalState = false;
            // NONE can never be re-entered.
            if (newState == CoordinatorState.NONE) {
                illegalState = true;
            } else if (newState == CoordinatorState.ACTIVE) {
                if (currentState == CoordinatorState.NONE) {
                    this.status = javax.transaction.Status.STATUS_ACTIVE;
                } else {
                    illegalState = true;
                }
            } else if (newState == CoordinatorState.BEFORE_COMPLETING) {
                if (currentState != CoordinatorState.ACTIVE) {
                    illegalState = true;
                }
            } else if (newState == CoordinatorState.BEFORE_COMPLETED) {
                // Returns false without a move, so a rollback-only mark survives the end of
                // beforeCompletion.
                if (currentState == CoordinatorState.MARKED_ROLLBACK) {
                    return false;
                }
                if (currentState != CoordinatorState.BEFORE_COMPLETING) {
                    if (logger.isLoggable(JeusMessage_TM1._3802_LEVEL)) {
                        logger.logp(
                                JeusMessage_TM1._3802_LEVEL,
                                "Coordinator",
                                "checkAndSetState",
                                JeusMessage_TM1._3802,
                                new String[]{this.gtid.toString(), currentState.toString(), newState.toString()}
                        );
                    }
                }
            } else if (newState == CoordinatorState.AFTER_COMPLETING) {
                // PREPARED lets afterCompletion follow prepare directly; BEFORE_COMPLETED lets it
                // follow beforeCompletion with no prepare.
                if (currentState != CoordinatorState.COMMITTED &&
                        currentState != CoordinatorState.ROLLEDBACK &&
                        currentState != CoordinatorState.PREPARED &&
                        currentState != CoordinatorState.BEFORE_COMPLETED) {
                    illegalState = true;
                }
            } else if (newState == CoordinatorState.AFTER_COMPLETED) {
                if (currentState != CoordinatorState.AFTER_COMPLETING) {
                    if (logger.isLoggable(JeusMessage_TM1._3802_LEVEL)) {
                        logger.logp(
                                JeusMessage_TM1._3802_LEVEL,
                                "Coordinator",
                                "checkAndSetState",
                                JeusMessage_TM1._3802,
                                new String[]{this.gtid.toString(), currentState.toString(), newState.toString()}
                        );
                    }
                }
            } else if (newState == CoordinatorState.PREPARING) {
                // PREPARING is accepted only after beforeCompletion finished cleanly.
                if (currentState == CoordinatorState.BEFORE_COMPLETED) {
                    this.status = javax.transaction.Status.STATUS_PREPARING;
                } else {
                    illegalState = true;
                }
            } else if (newState == CoordinatorState.PREPARED) {
                if (currentState != CoordinatorState.PREPARING) {
                    if (logger.isLoggable(JeusMessage_TM1._3802_LEVEL)) {
                        logger.logp(
                                JeusMessage_TM1._3802_LEVEL,
                                "Coordinator",
                                "checkAndSetState",
                                JeusMessage_TM1._3802,
                                new String[]{this.gtid.toString(), currentState.toString(), newState.toString()}
                        );
                    }
                }
                // STATUS_PREPARED is set even when the move came from an unexpected state.
                this.status = javax.transaction.Status.STATUS_PREPARED;
            } else if (newState == CoordinatorState.ONEPHASE_COMMITTING) {
                // One-phase commit may skip prepare, and it uses the same STATUS_COMMITTING as
                // two-phase commit.
                if (currentState == CoordinatorState.BEFORE_COMPLETED ||
                        currentState == CoordinatorState.PREPARED) {
                    this.status = javax.transaction.Status.STATUS_COMMITTING;
                } else {
                    illegalState = true;
                }
            } else if (newState == CoordinatorState.COMMITTING) {
                // Two-phase commit requires PREPARED.
                if (currentState == CoordinatorState.PREPARED) {
                    this.status = javax.transaction.Status.STATUS_COMMITTING;
                } else {
                    illegalState = true;
                }
            } else if (newState == CoordinatorState.COMMITTED) {
                if (currentState != CoordinatorState.ONEPHASE_COMMITTING && currentState != CoordinatorState.COMMITTING) {
                    if (logger.isLoggable(JeusMessage_TM1._3802_LEVEL)) {
                        logger.logp(
                                JeusMessage_TM1._3802_LEVEL,
                                "Coordinator",
                                "checkAndSetState",
                                JeusMessage_TM1._3802,
                                new String[]{this.gtid.toString(), currentState.toString(), newState.toString()}
                        );
                    }
                }
                this.status = javax.transaction.Status.STATUS_COMMITTED;
            } else if (newState == CoordinatorState.ROLLING_BACK) {
                // BEFORE_COMPLETED, PREPARING and COMMITTING are not among the sources.
                if (currentState == CoordinatorState.ACTIVE ||
                        currentState == CoordinatorState.PREPARED ||
                        currentState == CoordinatorState.MARKED_ROLLBACK) {
                    this.status = javax.transaction.Status.STATUS_ROLLING_BACK;
                } else {
                    illegalState = true;
                }
            } else if (newState == CoordinatorState.ROLLEDBACK) {
                if (currentState != CoordinatorState.ROLLING_BACK && currentState != CoordinatorState.ONEPHASE_COMMITTING) {
                    if (logger.isLoggable(JeusMessage_TM1._3802_LEVEL)) {
                        logger.logp(
                                JeusMessage_TM1._3802_LEVEL,
                                "Coordinator",
                                "checkAndSetState",
                                JeusMessage_TM1._3802,
                                new String[]{this.gtid.toString(), currentState.toString(), newState.toString()}
                        );
                    }
                }
                this.status = javax.transaction.Status.STATUS_ROLLEDBACK;
            } else if (newState == CoordinatorState.MARKED_ROLLBACK) {
                // Marking after BEFORE_COMPLETED throws, which is what activeTimeout and
                // setRollbackOnly callers see.
                if (currentState == CoordinatorState.ACTIVE || currentState == CoordinatorState.BEFORE_COMPLETING) {
                    this.status = javax.transaction.Status.STATUS_MARKED_ROLLBACK;
                } else {
                    illegalState = true;
                }
            } else if (newState == CoordinatorState.DESTROYING) {
                // DESTROYING requires that afterCompletion has finished.
                if (currentState != CoordinatorState.AFTER_COMPLETED) {
                    illegalState = true;
                }
            } else if (newState == CoordinatorState.DESTROYED) {
                if (currentState != CoordinatorState.DESTROYING) {
                    if (logger.isLoggable(JeusMessage_TM1._3802_LEVEL)) {
                        logger.logp(
                                JeusMessage_TM1._3802_LEVEL,
                                "Coordinator",
                                "checkAndSetState",
                                JeusMessage_TM1._3802,
                                new String[]{this.gtid.toString(), currentState.toString(), newState.toString()}
                        );
                    }
                }
            } else {
                illegalState = true;
            }

            if (!illegalState) {
                if (logger.isLoggable(JeusMessage_TM1._3805_LEVEL)) {
                    logger.logp(
                            JeusMessage_TM1._3805_LEVEL,
                            "Coordinator",
                            "checkAndSetState",
                            JeusMessage_TM1._3805,
                            new String[]{this.currentState.toString(), newState.toString(), this.gtid.toString()}
                    );
                }
                // The only place currentState changes.
                this.currentState = newState;
                return true;
            } else {
                if (logger.isLoggable(JeusMessage_TM1._3806_LEVEL)) {
                    logger.logp(
                            JeusMessage_TM1._3806_LEVEL,
                            "Coordinator",
                            "checkAndSetState",
                            JeusMessage_TM1._3806,
                            new String[]{this.gtid.toString(), currentState.toString(), newState.toString()}
                    );
                }
                // The message is built from the bundle with the gtid, the current state and the
                // requested state.
                throw new java.lang.IllegalStateException(
                        JeusMessageBundles.getMessage(
                                JeusMessage_TM1._3806,
                                this.gtid.toString(),
                                currentState.toString(),
                                newState.toString()
                        )
                );
            }
        }
    }

    /**
     * True only in exactly PREPARED, read under stateLock; false while PREPARING and after commit
     * or rollback.
     */
    public final boolean isPrepared() {
        synchronized (stateLock) {
            return (currentState == CoordinatorState.PREPARED);
        }
    }

    /**
     * Called after every resource has voted, with the combined flag; its return is the final
     * rollback decision, which is still overridden by rollback-only.
     */
    protected abstract boolean postPrepare(boolean rollback);

    /**
     * Receives the response after the resource loop; its return is checked for 4.
     */
    protected abstract byte postCommit(byte response);

    /**
     * Its return seeds the response chain. A TMException thrown here makes rollback's result 4.
     */
    protected abstract byte preRollback() throws TMException;

    /**
     * Supplies prepare's return when at least one resource stays in localPrepared and nothing
     * forced a rollback.
     */
    protected abstract byte setCommitStatus();

    /**
     * Supplies prepare's return when localPrepared is empty, and for a repeated prepare while
     * PREPARING.
     */
    protected abstract byte setReadOnlyStatus();

    /**
     * Called before every accepted registration is added, not only the first.
     */
    protected abstract void registerOwnToRootCoordinator();

    /**
     * Called after flush has associated this gtid with the thread.
     */
    protected abstract void innerFlush() throws TMException;

    /**
     * Called after the gtid is invalidated and before the lists and localXAResource are cleared.
     */
    protected abstract void innerDestroy();

    public abstract void addIndoubtXid(Xid xid);
}
