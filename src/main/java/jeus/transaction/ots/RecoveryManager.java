package jeus.transaction.ots;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jeus.transaction.TMServer;
import jeus.transaction.logging.LogManager;
import jeus.transaction.ots.impl.ResourceImpl;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_OTS0;
import jeus.util.properties.JeusTMProperties;

import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CosTransactions.HeuristicCommit;
import org.omg.CosTransactions.HeuristicHazard;
import org.omg.CosTransactions.HeuristicMixed;
import org.omg.CosTransactions.HeuristicRollback;
import org.omg.CosTransactions.NotPrepared;
import org.omg.CosTransactions.RecoveryCoordinator;
import org.omg.CosTransactions.Resource;
import org.omg.CosTransactions.Status;

/**
 * It manages recovering commit-decision in OTS.
 * <p/>
 * During OTS recovery, if decision of a TransactionContext is set,
 * the transaction implementation layer must commit or rollback the corresponding
 * local transaction. After that, this transaction implementation layer must
 * forget this TransactionContext.
 */
public class RecoveryManager {

    private static final JeusLogger logger = (JeusLogger)
            JeusLogger.getLogger("jeus.transaction.ots");

    /**
     * Waits for the LogManager to finish OTS recovery and then
     * makes OTS replay processing (periodical) threads and passes them
     * incompleted transaction informations to replay.
     */
    public void startOtsRecovery() {
        LogManager rLogManager = TMServer.getLogManager();

        // Blocks until the LogManager reports recovery has ended, so the incomplete resources read
        // next form the full set and not a partial list.
        rLogManager.checkForRecoveryEnd();

        ResourceImpl resources[] = rLogManager.getIncompletedOtsResources();

        if (logger.isLoggable(JeusMessage_OTS0._1101_LEVEL))
            logger.logp(JeusMessage_OTS0._1101_LEVEL,
                    "RecoveryManager", "startOtsRecovery",
                    JeusMessage_OTS0._1101,
                    new Integer(resources.length));

        //Start thread for OTS recovery if need.
        if (resources.length > 0) {
            // Copied into a modifiable list because the recovery thread removes each resource from
            // it once its decision is applied.
            ArrayList list = new ArrayList();

            for (int i = 0; i < resources.length; i++) {
                list.add(resources[i]);
            }

            Thread otsRecoveryThread = new OTSRecoveryThread(list);
            // Daemon, so a recovery loop still waiting on an unreachable coordinator does not keep
            // the JVM alive at shutdown.
            otsRecoveryThread.setDaemon(true);
            otsRecoveryThread.start();
        }
    }

    /**
     * Ask recovery coordinator periodically if we know decision of a local
     * transaction.
     * <p/>
     * If decision is Committed or RolledBack, this calls commit or rollback
     * of the resource. Otherwise the resource is retried after the replay
     * interval.
     */
    private class OTSRecoveryThread extends Thread {
        private List resourceImplList;

        public OTSRecoveryThread(List list) {
            resourceImplList = list;
        }

        public void run() {
            // Loops until every resource has a known decision; a resource whose coordinator never
            // answers keeps this thread alive for good.
            while (resourceImplList.size() > 0) {
                if (logger.isLoggable(JeusMessage_OTS0._1112_LEVEL))
                    logger.logp(JeusMessage_OTS0._1112_LEVEL,
                            "RecoveryManager", "setDecision",
                            JeusMessage_OTS0._1112,
                            new Integer(resourceImplList.size()));

                // Each pass asks about every pending resource once; only resources whose commit or
                // rollback completed are removed.
                Iterator i = resourceImplList.iterator();
                while (i.hasNext()) {
                    ResourceImpl resource = (ResourceImpl) i.next();
                    try {
                        RecoveryCoordinator coord =
                                resource.getRecoveryCoordinator();

                        if (setDecision(coord, resource)) {
                            // Removal goes through the iterator, which is the only way to drop an
                            // element during this iteration without a ConcurrentModificationException.
                            i.remove();
                        }
                    } catch (RuntimeException e) {
                        // The resource stays pending and is asked about again on the next pass.
                        e.printStackTrace();
                    }
                }

                try {
                    // The sleep comes after every pass, including the one that empties the list,
                    // so the thread always waits one interval before it ends.
                    Thread.sleep(JeusTMProperties.OTS_REPLAY_INTERVAL);
                } catch (InterruptedException e) {
                    // An interrupt does not stop the loop; the next pass simply starts early.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * OTS replay interface, which is called by the OTS replay thread.
     * <p/>
     * This asks the recovery coordinator if we know the commit decision
     * of this transaction. If we know the decision, we must commit or
     * rollback it. A transaction is done after return of commit/rollback.
     * That is, this layer must forget a transaction after commit/rolback.
     * <p/>
     * This returns true in case a transaction is done.
     *
     * @param coord       Recovery coordinator
     * @param resources transaction log of crash/recovered transacion
     * @return true in case we know commit decidion of a transaction.
     * @see ResourceImpl replayCompletion, commit, rollback
     */
    private boolean setDecision(RecoveryCoordinator coord,
                                ResourceImpl resources) {
        // Status is set either by replay_completion or by the OBJECT_NOT_EXIST handler; every
        // other exception returns before it is read.
        Status status;
        //get the instance of local transaction resource
        Resource rsc = resources.object();

        try {
            // ask the status of the transaction
            if (logger.isLoggable(JeusMessage_OTS0._1103_LEVEL))
                logger.logp(JeusMessage_OTS0._1103_LEVEL,
                        "RecoveryManager", "setDecision",
                        JeusMessage_OTS0._1103,
                        resources.getOTSXid());

            // if there is no such transaction, coord.replay_completion will
            // throw an OBJECT_NOT_EXIST exception to tell us the decision We
            // do not resubmit the transaction in this case, but the resource's
            // implementation must reflect the correct decision
            status = coord.replay_completion(rsc);

        } catch (OBJECT_NOT_EXIST ex) {
            // see above
            status = Status.StatusRolledBack;
            // OBJECT_NOT_EXIST is not retried: it is treated as rollback and falls through to the
            // rollback branch below.
            ex.printStackTrace();
        }
        catch (NotPrepared e) {
            // shouldn't occur, we are in recovery mode
            if (logger.isLoggable(JeusMessage_OTS0._1104_LEVEL))
                logger.logp(JeusMessage_OTS0._1104_LEVEL,
                        "RecoveryManager", "setDecision",
                        JeusMessage_OTS0._1104,
                        rsc);
            // NotPrepared returns false, so the resource stays pending and is asked about again on
            // the next pass.
            e.printStackTrace();

            // we leave this transaction in the pending list and go on
            return false;
        } catch (COMM_FAILURE e) {
            // if we could not contact the originator, we leave this
            // transaction in the pending list and try again later
            if (logger.isLoggable(JeusMessage_OTS0._1105_LEVEL))
                logger.logp(JeusMessage_OTS0._1105_LEVEL,
                        "RecoveryManager", "setDecision",
                        JeusMessage_OTS0._1105,
                        rsc);
            // A COMM_FAILURE also leaves the resource pending, so a temporarily unreachable
            // coordinator is retried every replay interval.
            e.printStackTrace();

            // we leave this transaction in the pending list and go on
            return false;
        }

        if (logger.isLoggable(JeusMessage_OTS0._1106_LEVEL))
            logger.logp(JeusMessage_OTS0._1106_LEVEL,
                    "RecoveryManager", "setDecision",
                    JeusMessage_OTS0._1106,
                    new Object[]{resources.getOTSXid(),
                            getDecisionString(status)});

        try {
            // Only Committed and RolledBack return true and finish the resource; every other
            // status falls through to the false return at the end and is retried.
            switch (status.value()) {

                case Status._StatusCommitted:
                    if (logger.isLoggable(JeusMessage_OTS0._1108_LEVEL))
                        logger.logp(JeusMessage_OTS0._1108_LEVEL,
                                "RecoveryManager", "setDecision",
                                JeusMessage_OTS0._1108,
                                rsc);

                    resources.commit();

                    // True only after commit returns normally; a heuristic exception from commit
                    // skips this line and leaves the resource pending.
                    return true;

                case Status._StatusRolledBack:
                    if (logger.isLoggable(JeusMessage_OTS0._1107_LEVEL))
                        logger.logp(JeusMessage_OTS0._1107_LEVEL,
                                "RecoveryManager", "setDecision",
                                JeusMessage_OTS0._1107,
                                rsc);

                    resources.rollback();

                    return true;
                case Status._StatusUnknown:
                    if (logger.isLoggable(JeusMessage_OTS0._1109_LEVEL))
                        logger.logp(JeusMessage_OTS0._1109_LEVEL,
                                "RecoveryManager", "setDecision",
                                JeusMessage_OTS0._1109,
                                rsc);
                    // StatusUnknown is only logged; the resource is retried on the next pass.
                    break;
                default:
                    // a value other than committed or rolledback was reported for
                    // the transaction
                    if (logger.isLoggable(JeusMessage_OTS0._1110_LEVEL))
                        logger.logp(JeusMessage_OTS0._1110_LEVEL,
                                "RecoveryManager", "setDecision",
                                JeusMessage_OTS0._1110,
                                new Object[]{getDecisionString(status), rsc});
                    break;
            }
        } catch (NotPrepared notPrepared) {
            // Every exception from commit or rollback is logged with the same message and returns
            // false, so the resource is tried again later.
            if (logger.isLoggable(JeusMessage_OTS0._1111_LEVEL))
                logger.logp(JeusMessage_OTS0._1111_LEVEL,
                        "RecoveryManager", "setDecision",
                        JeusMessage_OTS0._1111, rsc, notPrepared);
        } catch (HeuristicMixed heuristicMixed) {
            if (logger.isLoggable(JeusMessage_OTS0._1111_LEVEL))
                logger.logp(JeusMessage_OTS0._1111_LEVEL,
                        "RecoveryManager", "setDecision",
                        JeusMessage_OTS0._1111, rsc, heuristicMixed);
        } catch (HeuristicHazard heuristicHazard) {
            if (logger.isLoggable(JeusMessage_OTS0._1111_LEVEL))
                logger.logp(JeusMessage_OTS0._1111_LEVEL,
                        "RecoveryManager", "setDecision",
                        JeusMessage_OTS0._1111, rsc, heuristicHazard);
        } catch (HeuristicRollback heuristicRollback) {
            if (logger.isLoggable(JeusMessage_OTS0._1111_LEVEL))
                logger.logp(JeusMessage_OTS0._1111_LEVEL,
                        "RecoveryManager", "setDecision",
                        JeusMessage_OTS0._1111, rsc, heuristicRollback);
        } catch (HeuristicCommit heuristicCommit) {
            if (logger.isLoggable(JeusMessage_OTS0._1111_LEVEL))
                logger.logp(JeusMessage_OTS0._1111_LEVEL,
                        "RecoveryManager", "setDecision",
                        JeusMessage_OTS0._1111, rsc, heuristicCommit);
        }

        // Reached for every undecided status and for every failed commit or rollback.
        return false;
    }

    /**
     * OTS replay interface, which is called when a new incompleted
     * transaction is reported. When we receive a new incomplete transaction
     * informations, we only replay that informations.
     *
     * @param resource transaction log of the incompleted transaction.
     */
    public void replayOtsRecovery(ResourceImpl resource) {
        //create new recovery thread only for this transaction
        List list = new ArrayList();
        list.add(resource);

        if (logger.isLoggable(JeusMessage_OTS0._1102_LEVEL))
            logger.logp(JeusMessage_OTS0._1102_LEVEL,
                    "RecoveryManager", "startOtsRecovery",
                    JeusMessage_OTS0._1102);

        // A separate thread for each reported transaction, so it is retried on its own schedule
        // and independent of the startup recovery thread.
        Thread otsRecoveryThread = new OTSRecoveryThread(list);
        otsRecoveryThread.setDaemon(true);
        otsRecoveryThread.start();
    }

    /**
     * Turns a Status into a readable name for log messages only; values outside the known set map
     * to "UnknownValue".
     */
    private String getDecisionString(Status decision) {
        switch (decision.value()) {
            case Status._StatusActive:
                return "StatusActive";
            case Status._StatusCommitted:
                return "StatusCommitted";
            case Status._StatusCommitting:
                return "StatusCommitting";
            case Status._StatusMarkedRollback:
                return "StatusMarkedRollback";
            case Status._StatusNoTransaction:
                return "StatusNoTransaction";
            case Status._StatusPrepared:
                return "StatusPrepared";
            case Status._StatusPreparing:
                return "StatusPreparing";
            case Status._StatusRolledBack:
                return "StatusRolledBack";
            case Status._StatusRollingBack:
                return "StatusRollingBack";
            case Status._StatusUnknown:
                return "StatusUnknown";
            default:
                return "UnknownValue";

        }
    }

}
