/*
 * Manages one transaction branch on a subordinate server for a root coordinator that it reaches
 * through a delegate. It registers itself with the root once, then checkRegistration waits for the
 * root's answer, which arrives through registered(); when no positive answer comes, it rolls back,
 * destroys itself and throws. Flushes work the same way: the request goes to the root, and
 * innerFlush blocks until requestFlushResponse hands over the reply. After prepare, the branch is
 * listed in TMServer as incomplete and a prepared timer is scheduled; commit, rollback, destroy or
 * the timer firing remove that entry or cancel the timer. localXAResource is guarded by
 * localXAResourceLock and preparedTimer by preparedTimerLock.
 */
package jeus.transaction.sub;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.transaction.xa.Xid;

import jeus.transaction.Coordinator;
import jeus.transaction.GTID;
import jeus.transaction.JTAStatisticsProvider;
import jeus.transaction.PreparedTimerEntry;
import jeus.transaction.TMConfig;
import jeus.transaction.TMException;
import jeus.transaction.TMServer;
import jeus.transaction.ThreadContexts;
import jeus.transaction.TxStatus;
import jeus.transaction.collector.FlushRequestResponseCollector;
import jeus.transaction.collector.RegResponseCollector;
import jeus.util.ScheduledExecutor;
import jeus.util.message.JeusMessageBundles;
import jeus.util.message.JeusMessage_TM0;
import jeus.util.message.JeusMessage_TM1;
import jeus.util.message.JeusMessage_TM3;
import jeus.util.message.JeusMessage_TM4;

/**
 * Coordinator of a transaction branch that takes part in a transaction
 * driven by a root coordinator, reached through a <tt>RootCoordinatorDelegate</tt>.
 */
public final class SubCoordinator extends Coordinator {
    /**
     * Delegate for the root coordinator, used to register, to request flushes and to supply the TM
     * address for error messages.
     */
    private RootCoordinatorDelegate root;
    /**
     * Holds the registration reply: registered() feeds it and checkRegistration waits on it for up
     * to regTO.
     */
    private final RegResponseCollector regCollector = new RegResponseCollector();
    /**
     * Holds the root's flush reply: requestFlushResponse feeds it and innerFlush waits on it.
     */
    private final FlushRequestResponseCollector frCollector = new FlushRequestResponseCollector();
    /**
     * Lets only one registration call reach the root while it is true; it is reset to false when
     * that call throws, so a later call can retry; checkRegistration treats false as not
     * registered without waiting.
     */
    private final AtomicBoolean resourceRegistered = new AtomicBoolean(false);
    /**
     * Result of the last checkRegistration; isRegCheckRequired returns its negation.
     */
    private boolean isRegistered;
    /**
     * Registration wait in milliseconds: 1000 * 60 * 2 = 120000, two minutes.
     */
    private final long regTO = 1000 * 60 * 2;

    // XAResource에서 본 TMServer로 참여하는 Local XAResouce가 존재할 때,
    // Coordinator 생성 후부터 이에 대한 commit이 호출되기 전까지의 경계가 불명확한 구간에 대해
    // transaction data consistency를 보장하기 위해...
    private final long preparedTO = TMConfig.preparedTO;
    /**
     * Entry currently scheduled, or null; preparedTimeout compares its argument against this by
     * identity.
     */
    private PreparedTimerEntry preparedTimer;
    private final Object preparedTimerLock = new Object();

    /**
     * Constructor.
     */
    public SubCoordinator(RootCoordinatorDelegate root, GTID gtid, long timeout) {
        super(gtid, timeout);
        if (logger.isLoggable(JeusMessage_TM1._3601_LEVEL)) {
            logger.logp(JeusMessage_TM1._3601_LEVEL, "Coordinator", "<init>", JeusMessage_TM1._3601,
                    new Object[] { "sub", gtid, String.valueOf(timeout) });
        }

        this.root = root;
    }

    //========================================== METHODS
    @Override
    public void registerOwnToRootCoordinator() {
        // compareAndSet lets the first caller flip false to true and go on; every later caller
        // returns here while the flag stays true.
        if (!resourceRegistered.compareAndSet(false, true)) {
            return;
        }

        if (logger.isLoggable(JeusMessage_TM1._3602_LEVEL)) {
            logger.logp(JeusMessage_TM1._3602_LEVEL, "Coordinator", "registerToRootCoordinator",
                    JeusMessage_TM1._3602, new Object[] { root, gtid });
        }

        try {
            // A failure here is only logged, not propagated; resetting the flag makes the next
            // checkRegistration fail at once instead of waiting regTO.
            root.registerResource();
        } catch (Throwable t) {
            resourceRegistered.set(false);
            if (logger.isLoggable(JeusMessage_TM1._3604_LEVEL)) {
                logger.logp(JeusMessage_TM1._3604_LEVEL, "Coordinator", "registerToRootCoordinator",
                        JeusMessage_TM1._3604, root, t);
            }
        }
    }

    public void checkRegistration() throws TMException {
        if (logger.isLoggable(JeusMessage_TM1._3620_LEVEL)) {
            logger.logp(JeusMessage_TM1._3620_LEVEL, "Coordinator", "checkRegistration", JeusMessage_TM1._3620, root);
        }

        if (regCollector != null) {
            if (logger.isLoggable(JeusMessage_TM1._3621_LEVEL)) {
                logger.logp(JeusMessage_TM1._3621_LEVEL, "Coordinator", "checkRegistration", JeusMessage_TM1._3621,
                        new Object[] { String.valueOf(regTO), root });
            }

            // When no registration was sent, or it failed, there is no reply to wait for, so the
            // check fails right away.
            if (resourceRegistered.get()) {
                // Blocks for up to regTO (two minutes) for the reply passed in through
                // registered().
                isRegistered = regCollector.check(regTO);
            } else {
                isRegistered = false;
            }

            if (logger.isLoggable(JeusMessage_TM1._3622_LEVEL)) {
                logger.logp(JeusMessage_TM1._3622_LEVEL, "Coordinator", "checkRegistration", JeusMessage_TM1._3622,
                        new Object[] { root, String.valueOf(isRegistered) });
            }

            // Rollback errors are swallowed so that destroy still runs; the caller then gets a
            // TMException naming the gtid and the root's IP.
            if (!isRegistered) {
                try {
                    rollback();
                } catch (IllegalStateException ignored) {

                } catch (TMException ignored) {

                }
                destroy();
                logger.log(JeusMessage_TM1._3631_LEVEL, JeusMessage_TM1._3631, root.getTMInfo().getIPString());
                throw new TMException(JeusMessageBundles.getMessage(JeusMessage_TM1._3630, getGTID(),
                        root.getTMInfo().getIPString()));
            }
        } else {
            if (logger.isLoggable(JeusMessage_TM1._3623_LEVEL)) {
                logger.logp(JeusMessage_TM1._3623_LEVEL, "Coordinator", "checkRegistration", JeusMessage_TM1._3623);
            }
        }
    }

    /**
     * Called with the root's registration outcome; passing it to regCollector wakes a
     * checkRegistration that is waiting.
     */
    public void registered(boolean isSuccessful) {
        if (logger.isLoggable(JeusMessage_TM1._3624_LEVEL)) {
            logger.logp(JeusMessage_TM1._3624_LEVEL, "Coordinator", "registered", JeusMessage_TM1._3624, root);
        }

        if (regCollector != null) {
            regCollector.received(isSuccessful);
        }
    }

    /**
     * Stays true until a checkRegistration has succeeded.
     */
    public boolean isRegCheckRequired() {
        if (logger.isLoggable(JeusMessage_TM1._3625_LEVEL)) {
            logger.logp(JeusMessage_TM1._3625_LEVEL, "Coordinator", "isRegCheckRequired", JeusMessage_TM1._3625,
                    new Object[] { root, !isRegistered });
        }

        return !isRegistered;
    }

    /**
     * decide readonly status by the existence of local userResources.
     * <p/>
     * if localUserResource exists, readonly status is not decided here.
     */
    @Override
    protected byte setReadOnlyStatus() {
        // The unlocked read skips the lock when there is no local resource; the read is repeated
        // under the lock because commitLocalXAResource can clear the field at the same time. The
        // result is 2 without a local resource and 7 with one.
        if (localXAResource == null) {
            return 2;
        }

        synchronized (localXAResourceLock) {
            if (localXAResource == null) {
                return 2;
            }
        }
        return 7;
    }

    @Override
    protected boolean postPrepare(boolean rollback) {
        if (logger.isLoggable(JeusMessage_TM0._2812_LEVEL)) {
            logger.logp(JeusMessage_TM0._2812_LEVEL, "RootCoordinatorProxy", "prepare", JeusMessage_TM0._2812);
        }
        // The branch stays in TMServer's incomplete list until postCommit, preRollback,
        // preparedTimeout or a single-resource commitLocalXAResource removes it.
        TMServer.addIncompleteSubTx(this);

        setPreparedTimer();

        // The rollback flag passes through unchanged.
        return rollback;
    }

    @Override
    protected byte postCommit(byte response) {
        // Only response 3 removes the incomplete entry; any other response leaves the branch
        // listed.
        if (response == 3) {
            removeIncompletedSubTx();
        }
        return response;
    }

    @Override
    protected byte preRollback() {
        // The branch is taken off the incomplete list before the rollback goes on; 1 is handed
        // back to the base class.
        TMServer.removeIncompleteSubTx(this);
        return 1;
    }

    @Override
    protected void innerDestroy() {
        ThreadContexts.removeCoordinator(gtid);
        TMServer.disconnectContext();

        // Cancelling here keeps the prepared timer from firing on a coordinator that has been
        // destroyed.
        cancelPreparedTimer();
    }

    @Override
    protected void innerFlush() throws TMException {
        if (logger.isLoggable(JeusMessage_TM1._3780_LEVEL)) {
            logger.logp(JeusMessage_TM1._3780_LEVEL, "Coordinator", "flush", JeusMessage_TM1._3780,
                    new Object[] { root, gtid });
        }

        // The request is sent first; the code then waits up to prepareTO for requestFlushResponse
        // to fill frCollector.
        root.requestFlush();

        boolean result;

        try {
            if (logger.isLoggable(JeusMessage_TM1._3781_LEVEL)) {
                logger.logp(JeusMessage_TM1._3781_LEVEL, "Coordinator", "flush", JeusMessage_TM1._3781,
                        new Object[] { String.valueOf(prepareTO), root, gtid });
            }

            result = frCollector.waiting(prepareTO);
        } catch (TMException ex) {
            if (logger.isLoggable(JeusMessage_TM1._3782_LEVEL)) {
                logger.logp(JeusMessage_TM1._3782_LEVEL, "Coordinator", "flush", JeusMessage_TM1._3782,
                        new Object[] { root, gtid }, ex);
            }
            // A TMException from the wait is logged with root and gtid and then rethrown
            // unchanged.
            throw ex;
        }

        // A true result from the collector becomes a TMException naming the root and gtid; false
        // returns normally.
        if (result) {
            throw new TMException(JeusMessage_TM1._3783, new String[] { root.toString(), gtid.toString() });
        }
    }

    @Override
    protected byte setCommitStatus() {
        // Same double-checked read as setReadOnlyStatus: 6 while a local XA resource is present, 0
        // otherwise.
        if (localXAResource != null) {
            synchronized (localXAResourceLock) {
                if (localXAResource != null) {
                    if (logger.isLoggable(JeusMessage_TM1._3673_LEVEL)) {
                        logger.logp(JeusMessage_TM1._3673_LEVEL, "Coordinator", "prepare", JeusMessage_TM1._3673,
                                gtid);
                    }
                    return 6;
                }
            } // synchronized
        }

        if (logger.isLoggable(JeusMessage_TM1._3674_LEVEL)) {
            logger.logp(JeusMessage_TM1._3674_LEVEL, "Coordinator", "prepare", JeusMessage_TM1._3674,
                    new Object[] { "sub", gtid });
        }

        return 0;
    }

    /**
     * Run by the scheduled PreparedTimerEntry once preparedTO has elapsed.
     */
    public void preparedTimeout(PreparedTimerEntry entry) {
        if (logger.isLoggable(JeusMessage_TM1._3688_LEVEL)) {
            logger.logp(JeusMessage_TM1._3688_LEVEL, "Coordinator", "preparedTimeout", JeusMessage_TM1._3688, gtid);
        }

        synchronized (preparedTimerLock) {
            // cancelPreparedTimer sets the field to null and setPreparedTimer replaces it, so only
            // the latest entry gets past this check.
            if (preparedTimer != entry) {
                return;
            }
        }

        if (logger.isLoggable(JeusMessage_TM1._3690_LEVEL)) {
            logger.logp(JeusMessage_TM1._3690_LEVEL, "Coordinator", "preparedTimeout", JeusMessage_TM1._3690, gtid);
        }

        // Holding the lock orders this against commitLocalXAResource; if the commit already
        // cleared the resource, nothing is rolled back, but the counters below are still
        // incremented.
        synchronized (localXAResourceLock) {
            if (localXAResource != null) {
                // The branch is removed from the incomplete list first; a failed rollback is
                // logged or ignored so that destroy still runs.
                TMServer.removeIncompleteSubTx(this);
                try {
                    rollback();
                } catch (IllegalStateException ise) {
                    if (logger.isLoggable(JeusMessage_TM1._3689_LEVEL)) {
                        logger.logp(JeusMessage_TM1._3689_LEVEL, "Coordinator", "preparedTimeout",
                                JeusMessage_TM1._3689, gtid, ise);
                    }
                } catch (TMException ignored) {
                }

                destroy();
            }
        }

        JTAStatisticsProvider.incrementPreparedTimeOutCount();
        JTAStatisticsProvider.incrementTimeOutCount();
    }

    /**
     * Any previous entry is not cancelled here; if a replaced entry still fires, preparedTimeout
     * ignores it through its identity check.
     */
    private void setPreparedTimer() {
        if (logger.isLoggable(JeusMessage_TM1._3680_LEVEL)) {
            logger.logp(JeusMessage_TM1._3680_LEVEL, "Coordinator", "setPreparedTimer", JeusMessage_TM1._3680, gtid);
        }

        synchronized (preparedTimerLock) {
            if (logger.isLoggable(JeusMessage_TM1._3681_LEVEL)) {
                logger.logp(JeusMessage_TM1._3681_LEVEL, "Coordinator", "setPreparedTimer", JeusMessage_TM1._3681,
                        new Object[] { String.valueOf(preparedTO), gtid });
            }

            if (logger.isLoggable(JeusMessage_TM3._5201_LEVEL)) {
                // This deadline is computed only for the log message.
                long time = System.currentTimeMillis() + preparedTO;
                logger.logp(JeusMessage_TM3._5201_LEVEL, "TimerEntry", "<init>", JeusMessage_TM3._5201,
                        new Object[] { this, String.valueOf(time) });
            }
            // The entry is stored and scheduled under the same lock, so cancelPreparedTimer sees
            // either no entry or the entry that was scheduled.
            preparedTimer = new PreparedTimerEntry(this);

            ScheduledExecutor.getInstance().schedule(preparedTimer, preparedTO);
        }
    }

    /**
     * Called with the root's flush reply; passing it to frCollector releases the waiting
     * innerFlush.
     */
    public void requestFlushResponse(byte response) {
        if (logger.isLoggable(JeusMessage_TM1._3789_LEVEL)) {
            logger.logp(JeusMessage_TM1._3789_LEVEL, "Coordinator", "requestFlushResponse", JeusMessage_TM1._3789,
                    TxStatus.getState(response));
        }

        frCollector.received(response);
    }

    public void cancelPreparedTimer() {
        if (logger.isLoggable(JeusMessage_TM1._3683_LEVEL)) {
            logger.logp(JeusMessage_TM1._3683_LEVEL, "Coordinator", "disablePreparedTO", JeusMessage_TM1._3683, gtid);
        }

        // Cancelling and clearing under the lock means a repeated call finds null and does
        // nothing.
        synchronized (preparedTimerLock) {
            if (preparedTimer != null) {
                preparedTimer.cancel();
                preparedTimer = null;

                if (logger.isLoggable(JeusMessage_TM1._3687_LEVEL)) {
                    logger.logp(JeusMessage_TM1._3687_LEVEL, "Coordinator", "disablePreparedTO",
                            JeusMessage_TM1._3687, gtid);
                }
            }
        }
    }

    /**
     * Commits the local XA resource in one phase under localXAResourceLock, so it cannot overlap
     * preparedTimeout's rollback; the finally block clears localXAResource on every exit, so a
     * second call returns 1.
     */
    public byte commitLocalXAResource() {
        if (logger.isLoggable(JeusMessage_TM1._3741_LEVEL)) {
            logger.logp(JeusMessage_TM1._3741_LEVEL, "Coordinator", "commitLocalXAResource", JeusMessage_TM1._3741,
                    new Object[] { localXAResource, gtid });
        }

        synchronized (localXAResourceLock) {
            byte result;

            try {
                if (localXAResource == null) {
                    return 1;
                }

                // With exactly one local resource, the coordinator's own onePhaseCommit is used;
                // on 0 the timer is cancelled, the incomplete entry is removed, and 9 is returned
                // instead of 0.
                if (localResources.size() == 1) {
                    if (logger.isLoggable(JeusMessage_TM4._6307_LEVEL)) {
                        logger.logp(JeusMessage_TM4._6307_LEVEL, "Coordinator", "commitLocalXAResource",
                                JeusMessage_TM4._6307, new Object[] { gtid });
                    }
                    result = onePhaseCommit();

                    if (result == 0) {
                        if (logger.isLoggable(JeusMessage_TM1._3743_LEVEL)) {
                            logger.logp(JeusMessage_TM1._3743_LEVEL, "Coordinator", "commitLocalXAResource",
                                    JeusMessage_TM1._3743, new Object[] { localXAResource, gtid });
                        }

                        cancelPreparedTimer();
                        TMServer.removeIncompleteSubTx(this);
                        return 9;
                    }

                    if (logger.isLoggable(JeusMessage_TM1._3744_LEVEL)) {
                        logger.logp(JeusMessage_TM1._3744_LEVEL, "Coordinator", "commitLocalXAResource",
                                JeusMessage_TM1._3744, new Object[] { localXAResource, gtid });
                    }
                    return result;
                }

                // Otherwise only the local XA resource is committed, and the branch stays on the
                // incomplete list.
                result = localXAResource.onePhaseCommit();

                if (result == 0) {
                    if (logger.isLoggable(JeusMessage_TM1._3743_LEVEL)) {
                        logger.logp(JeusMessage_TM1._3743_LEVEL, "Coordinator", "commitLocalXAResource",
                                JeusMessage_TM1._3743, new Object[] { localXAResource, gtid });
                    }

                    // After a successful commit the timer is re-armed, so a full preparedTO counts
                    // again from this point.
                    cancelPreparedTimer();
                    setPreparedTimer();
                    return result;
                }

                if (logger.isLoggable(JeusMessage_TM1._3744_LEVEL)) {
                    logger.logp(JeusMessage_TM1._3744_LEVEL, "Coordinator", "commitLocalXAResource",
                            JeusMessage_TM1._3744, new Object[] { localXAResource, gtid });
                }
                return result;
            } catch (Throwable t) {
                if (logger.isLoggable(JeusMessage_TM1._3745_LEVEL)) {
                    logger.logp(JeusMessage_TM1._3745_LEVEL, "Coordinator", "commitLocalXAResource",
                            JeusMessage_TM1._3745, new Object[] { localXAResource, gtid }, t);
                }
                return 1;
            } finally {
                localXAResource = null;
            }
        }
    }

    /**
     * Public form of the TMServer removal, also used by postCommit.
     */
    public void removeIncompletedSubTx() {
        TMServer.removeIncompleteSubTx(this);
    }

    @Override
    public void addIndoubtXid(Xid xid) {
        // NO IMPLEMENTATION
    }
}
