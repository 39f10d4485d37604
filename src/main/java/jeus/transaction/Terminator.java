/*
 * Ends a global transaction through its coordinator, either as a complete commit or rollback or as
 * the separate prepare and commit steps of an XA exchange. commit and rollback fall back to the
 * thread's current coordinator when none is passed, and both clear the thread's transaction
 * association in a finally block on every exit. commit runs beforeCompletion, checks
 * rollback-only, then picks no-resource, one-phase or two-phase completion by resource count, and
 * turns the resulting status byte into a return or an exception. prepareForXA and commitForXA
 * report status bytes instead of throwing, and a successful prepare leaves the coordinator
 * undestroyed so commitForXA can finish it.
 */
package jeus.transaction;

import java.util.logging.Level;

import javax.transaction.HeuristicMixedException;
import javax.transaction.InvalidTransactionException;
import javax.transaction.RollbackException;

import jeus.transaction.root.RootCoordinator;
import jeus.util.ErrorMsgManager;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessageBundles;
import jeus.util.message.JeusMessage_TM3;
import jeus.util.properties.JeusTMProperties;

/**
 * Holds only static methods and a logger, so it keeps no per-transaction state; all state lives in
 * the coordinator passed in or found for the current thread.
 */
public final class Terminator {

    /**
     * Shared by every method; each log call is guarded by isLoggable, so arguments such as GTID
     * strings and state arrays are only built when that level is enabled.
     */
    private static final transient JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.transaction");

    /**
     * Returns normally only when the final response byte stays 0. A rollback for any reason ends
     * in RollbackException, and a failed commit phase ends in HeuristicMixedException. A missing
     * coordinator or failed lookup ends in IllegalStateException.
     */
    public static void commit(RootCoordinator coord) throws IllegalStateException, RollbackException, HeuristicMixedException {
        try {
            if(coord == null) {
                if(logger.isLoggable(JeusMessage_TM3._5101_LEVEL))
                    logger.logp(JeusMessage_TM3._5101_LEVEL, "Terminator", "commit", JeusMessage_TM3._5101);
                try {
                    // The looked-up coordinator is cast to RootCoordinator, so a lookup that
                    // yields another Coordinator type fails here with ClassCastException.
                    coord = (RootCoordinator) TMServer.getCoordinator();
                } catch(InvalidTransactionException itx) {
                    if(logger.isLoggable(JeusMessage_TM3._5102_LEVEL))
                        logger.logp(JeusMessage_TM3._5102_LEVEL, "Terminator", "commit", JeusMessage_TM3._5102);
                    throw new IllegalStateException("this transaction is already timeout");
                }
            } else {
                if(logger.isLoggable(JeusMessage_TM3._5103_LEVEL))
                    logger.logp(JeusMessage_TM3._5103_LEVEL, "Terminator", "commit", JeusMessage_TM3._5103, coord);
            }

            // Checked again after the lookup because the lookup branch can also leave coord null.
            if(coord == null) {
                if(logger.isLoggable(JeusMessage_TM3._5104_LEVEL))
                    logger.logp(JeusMessage_TM3._5104_LEVEL, "Terminator", "commit", JeusMessage_TM3._5104);
                throw new IllegalStateException(ErrorMsgManager.getLocalizedString(JeusMessage_TM3._5104));
            }

            if(logger.isLoggable(JeusMessage_TM3._5105_LEVEL))
                logger.logp(JeusMessage_TM3._5105_LEVEL, "Terminator", "commit", JeusMessage_TM3._5105, coord.getGTID());

            // The active timer is cancelled before any completion step, so it is stopped on the
            // rollback-only path as well as on the commit paths.
            coord.cancelActiveTimer();
            try {
                // If beforeCompletion fails, the thread context is disconnected and
                // RollbackException carries the coordinator's current state; this path throws
                // before destroy is reached.
                coord.beforeCompletion();
            } catch(IllegalStateException ise) {
                if(logger.isLoggable(JeusMessage_TM3._5106_LEVEL))
                    logger.logp(JeusMessage_TM3._5106_LEVEL, "Terminator", "commit", JeusMessage_TM3._5106,
                            new String[] { "commit()", coord.getGTID().toString(), TxStatus.getState(coord.getStatus()) }, ise);
                TMServer.disconnectContext();
                throw new RollbackException(JeusMessageBundles.getMessage(JeusMessage_TM3._5125, TxStatus.getState(coord.getStatus())));
            }

            // Checked after beforeCompletion, so a synchronization that marks the transaction
            // rollback-only during beforeCompletion still forces a rollback here.
            if(coord.isRollbackOnly()) {
                GTID gtid = coord.getGTID();
                // A null GTID counts as not timed out; the flag only chooses which of two messages
                // the RollbackException carries.
                boolean timedOut = ((gtid != null) && gtid.isActiveTimedOut());
                if(logger.isLoggable(JeusMessage_TM3._5107_LEVEL))
                    logger.logp(JeusMessage_TM3._5107_LEVEL, "Terminator", "commit", JeusMessage_TM3._5107,
                            new String[] { (gtid == null ? "null" : gtid.toString()), String.valueOf(timedOut) });

                // Rollback failures are ignored: the coordinator is destroyed and
                // RollbackException is thrown either way.
                try {
                    coord.rollback();
                } catch(IllegalStateException ise) {
                } catch(TMException e) {
                }
                coord.destroy();

                String message;
                if(timedOut) {
                    message = JeusMessageBundles.getMessage(JeusMessage_TM3._5406);
                } else {
                    message = JeusMessageBundles.getMessage(JeusMessage_TM3._5410);
                }

                throw new RollbackException(message);
            }

            // Starts at 0, which the final switch treats as success; for example a transaction
            // with zero resources never changes it and commit returns normally.
            byte response = 0;
            switch(coord.getNumResources()) {
            case 0:
                if(logger.isLoggable(JeusMessage_TM3._5108_LEVEL))
                    logger.logp(JeusMessage_TM3._5108_LEVEL, "Terminator", "commit", JeusMessage_TM3._5108, coord.getGTID());
                try {
                    coord.afterCompletion(3);
                } catch(IllegalStateException ise) {
                }
                break;

            case 1:
                // With one resource and 2PC not forced, the byte from onePhaseCommit becomes the
                // response as is: 1 gives RollbackException, 4 gives HeuristicMixedException, and
                // any other non-zero value gives IllegalStateException.
                if(!JeusTMProperties.USE_2PC_ALWAYS) {
                    if(logger.isLoggable(JeusMessage_TM3._5109_LEVEL))
                        logger.logp(JeusMessage_TM3._5109_LEVEL, "Terminator", "commit", JeusMessage_TM3._5109, coord.getGTID());
                    response = coord.onePhaseCommit();
                    break;
                }
                // falls through to two-phase commit when 2PC is forced

            default:
                if(logger.isLoggable(JeusMessage_TM3._5110_LEVEL))
                    logger.logp(JeusMessage_TM3._5110_LEVEL, "Terminator", "commit", JeusMessage_TM3._5110, coord.getGTID());

                if(logger.isLoggable(JeusMessage_TM3._5111_LEVEL))
                    logger.logp(JeusMessage_TM3._5111_LEVEL, "Terminator", "commit", JeusMessage_TM3._5111, coord.getGTID());

                // The int result is cast to byte only for logging its state name; the switch below
                // uses the full int.
                int result = coord.prepare();

                if(logger.isLoggable(JeusMessage_TM3._5112_LEVEL))
                    logger.logp(JeusMessage_TM3._5112_LEVEL, "Terminator", "commit", JeusMessage_TM3._5112,
                            new Object[] { coord.getGTID(), TxStatus.getState((byte) result) });

                // 0 proceeds to the commit phase, 1 and any unlisted value roll back with response
                // 1, and 2 only runs afterCompletion and leaves response 0, so that case still
                // counts as a successful commit.
                switch(result) {
                case 0:
                    if(logger.isLoggable(JeusMessage_TM3._5113_LEVEL))
                        logger.logp(JeusMessage_TM3._5113_LEVEL, "Terminator", "commit", JeusMessage_TM3._5113, coord.getGTID());

                    try {
                        // Either failure type sets response 4 and adds one to the
                        // incomplete-commit count, so the caller sees HeuristicMixedException
                        // after the resources have already been prepared.
                        coord.commit();
                    } catch(IllegalStateException ise) {
                        if(logger.isLoggable(JeusMessage_TM3._5106_LEVEL))
                            logger.logp(JeusMessage_TM3._5106_LEVEL, "Terminator", "commit", JeusMessage_TM3._5106,
                                    new String[] { "commit()", coord.getGTID().toString(), TxStatus.getState(coord.getStatus()) }, ise);
                        response = 4;
                        JTAStatisticsProvider.incrementIncompleteCommitCount();
                    } catch(TMException e) {
                        response = 4;
                        JTAStatisticsProvider.incrementIncompleteCommitCount();
                    }
                    break;

                case 1:
                    if(logger.isLoggable(JeusMessage_TM3._5114_LEVEL))
                        logger.logp(JeusMessage_TM3._5114_LEVEL, "Terminator", "commit", JeusMessage_TM3._5114, coord.getGTID());

                    try {
                        coord.rollback();
                    } catch(IllegalStateException ise) {
                    } catch(TMException e1) {
                    }
                    // Set after the rollback attempt regardless of its outcome, so a failed
                    // rollback still surfaces as RollbackException.
                    response = 1;
                    break;

                case 2:
                    if(logger.isLoggable(JeusMessage_TM3._5115_LEVEL))
                        logger.logp(JeusMessage_TM3._5115_LEVEL, "Terminator", "commit", JeusMessage_TM3._5115, coord.getGTID());

                    try {
                        coord.afterCompletion(3);
                    } catch(IllegalStateException ise) {
                    }
                    break;

                default:
                    try {
                        coord.rollback();
                    } catch(IllegalStateException ise) {
                    } catch(TMException e1) {
                    }
                    response = 1;
                    break;
                }
            }

            if(logger.isLoggable(JeusMessage_TM3._5116_LEVEL))
                logger.logp(JeusMessage_TM3._5116_LEVEL, "Terminator", "commit", JeusMessage_TM3._5116,
                        new Object[] { coord.getGTID(), TxStatus.getState(response) });

            // Every branch of the resource switch reaches this destroy before the response is
            // turned into an outcome, including the branches that will throw.
            coord.destroy();

            switch(response) {
            case 0:
                break;
            case 1:
                throw new RollbackException();
            case 4:
                throw new HeuristicMixedException();
            default:
                // Covers bytes such as a 2 returned by onePhaseCommit, which has no mapping here;
                // the message includes the raw byte.
                throw new IllegalStateException(new StringBuilder("jeus internal tx status(").append(response).append(") is unknown").toString());
            }
        } finally {
            // Runs on every exit, including the early IllegalStateException paths, so the thread
            // never keeps the transaction ID after this call.
            ThreadContexts.dissociateTransactionID();
        }
    }

    /**
     * Accepts any Coordinator, not only a root one. Returns 1 when rollback completes or raises
     * IllegalStateException, and 4 when it raises TMException.
     */
    public static byte rollback(Coordinator coord) throws IllegalStateException {
        try {
            if(coord == null) {
                if(logger.isLoggable(JeusMessage_TM3._5117_LEVEL))
                    logger.logp(JeusMessage_TM3._5117_LEVEL, "Terminator", "rollback", JeusMessage_TM3._5117);
                try {
                    coord = TMServer.getCoordinator();
                } catch(InvalidTransactionException itx) {
                    if(logger.isLoggable(JeusMessage_TM3._5118_LEVEL))
                        logger.logp(JeusMessage_TM3._5118_LEVEL, "Terminator", "rollback", JeusMessage_TM3._5118);
                    throw new IllegalStateException("this transaction is already timeout");
                }
            } else {
                if(logger.isLoggable(JeusMessage_TM3._5119_LEVEL))
                    logger.logp(JeusMessage_TM3._5119_LEVEL, "Terminator", "rollback", JeusMessage_TM3._5119, coord);
            }

            if(coord == null) {
                if(logger.isLoggable(JeusMessage_TM3._5120_LEVEL))
                    logger.logp(JeusMessage_TM3._5120_LEVEL, "Terminator", "rollback", JeusMessage_TM3._5120);
                throw new IllegalStateException(ErrorMsgManager.getLocalizedString(JeusMessage_TM3._5120));
            }

            if(logger.isLoggable(JeusMessage_TM3._5122_LEVEL))
                logger.logp(JeusMessage_TM3._5122_LEVEL, "Terminator", "rollback", JeusMessage_TM3._5122, coord.getGTID());
            // The timer is cancelled before rolling back, matching the order used by commit.
            coord.cancelActiveTimer();

            byte result;
            try {
                coord.rollback();
                // Assigned only after rollback returns, so each exception path must set its own
                // result.
                result = 1;
            } catch(IllegalStateException ise) {
                if(logger.isLoggable(JeusMessage_TM3._5106_LEVEL))
                    logger.logp(JeusMessage_TM3._5106_LEVEL, "Terminator", "rollback", JeusMessage_TM3._5106,
                            new String[] { "rollback()", coord.getGTID().toString(), TxStatus.getState(coord.getStatus()) }, ise);
                // This path returns 1 at once, skipping destroy; the finally block still clears
                // the thread association.
                TMServer.disconnectContext();
                return 1;
            } catch(TMException e) {
                // A TMException still leads to destroy, with 4 returned to the caller.
                result = 4;
            }

            coord.destroy();
            return result;
        } finally {
            ThreadContexts.dissociateTransactionID();
        }
    }

    /**
     * Unlike commit, it takes no coordinator from the thread and never clears the thread
     * association; a null coordinator simply yields -4.
     */
    public static byte prepareForXA(RootCoordinator coord) {
        if(coord == null)
            return -4;

        if(logger.isLoggable(Level.FINE))
            logger.log(Level.FINE, "prepareForXA called for the GTID " + coord.getGTID());

        coord.cancelActiveTimer();
        try {
            coord.beforeCompletion();
        } catch(IllegalStateException ise) {
            if(logger.isLoggable(JeusMessage_TM3._5106_LEVEL))
                logger.logp(JeusMessage_TM3._5106_LEVEL, "Terminator", "prepareForXA", JeusMessage_TM3._5106,
                        new String[] { "prepareForXA()", coord.getGTID().toString(), TxStatus.getState(coord.getStatus()) }, ise);
            TMServer.disconnectContext();
            // Returned after disconnecting the thread context; the coordinator is not rolled back
            // or destroyed on this path.
            return 106;
        }

        // A rollback-only transaction is rolled back and destroyed and returns 100, the same byte
        // as a prepare that votes to roll back.
        if(coord.isRollbackOnly()) {
            try {
                coord.rollback();
            } catch(IllegalStateException ise) {
            } catch(TMException e) {
            }
            coord.destroy();
            return 100;
        }

        // There is no one-phase shortcut here: a single resource is prepared like several, and
        // only zero resources skip prepare and return 3.
        switch(coord.getNumResources()) {
        case 0:
            if(logger.isLoggable(Level.FINE))
                logger.log(Level.FINE, "No resource for this tx, prepareForXA result is READ_ONLY for the GTID " + coord.getGTID());
            try {
                coord.afterCompletion(3);
            } catch(IllegalStateException ise) {
            }
            coord.destroy();
            return 3;

        default:
            int result = coord.prepare();
            if(logger.isLoggable(JeusMessage_TM3._5124_LEVEL))
                logger.logp(JeusMessage_TM3._5124_LEVEL, "Terminator", "prepareForXA", JeusMessage_TM3._5124);

            switch(result) {
            case 0:
                if(logger.isLoggable(Level.FINE))
                    logger.log(Level.FINE, "prepareForXA result is XA_OK for the GTID " + coord.getGTID());
                // The coordinator is left alive after a successful prepare so that commitForXA can
                // commit and destroy it later.
                return 0;

            case 1:
                if(logger.isLoggable(Level.FINE))
                    logger.log(Level.FINE, "prepareForXA result is ROLLBACK for the GTID " + coord.getGTID());
                try {
                    coord.rollback();
                } catch(IllegalStateException ise) {
                } catch(TMException e) {
                }
                coord.destroy();
                return 100;

            case 2:
                if(logger.isLoggable(Level.FINE))
                    logger.log(Level.FINE, "prepareForXA result is READ_ONLY for the GTID " + coord.getGTID());
                try {
                    coord.afterCompletion(3);
                } catch(IllegalStateException ise) {
                }
                coord.destroy();
                return 3;

            default:
                // An unlisted prepare result returns -3 without rolling back or destroying the
                // coordinator.
                return -3;
            }
        }
    }

    /**
     * Commits directly without calling beforeCompletion or prepare, returns 4 for a null
     * coordinator, and otherwise destroys the coordinator and returns 0 or 4 on every path that
     * ends normally.
     */
    public static byte commitForXA(RootCoordinator coord) {
        if(coord == null)
            return 4;

        if(logger.isLoggable(Level.FINE))
            logger.log(Level.FINE, "commitForXA called for the GTID " + coord.getGTID());

        byte response = 0;

        coord.cancelActiveTimer();

        switch(coord.getNumResources()) {
        // Zero resources only runs afterCompletion with the same argument prepareForXA uses for
        // its read-only result, and leaves the response at 0.
        case 0:
            try {
                coord.afterCompletion(3);
            } catch(IllegalStateException ise) {
            }
            break;

        default:
            try {
                coord.commit();
            } catch(IllegalStateException ise) {
                if(logger.isLoggable(JeusMessage_TM3._5106_LEVEL))
                    logger.logp(JeusMessage_TM3._5106_LEVEL, "Terminator", "commitForXA", JeusMessage_TM3._5106,
                            new String[] { "commitForXA()", coord.getGTID().toString(), TxStatus.getState(coord.getStatus()) }, ise);
                // Either failure type returns 4 and adds one to the incomplete-commit count, as
                // the commit phase of commit does.
                response = 4;
                JTAStatisticsProvider.incrementIncompleteCommitCount();
            } catch(TMException e) {
                response = 4;
                JTAStatisticsProvider.incrementIncompleteCommitCount();
            }
        }

        coord.destroy();
        return response;
    }
}
