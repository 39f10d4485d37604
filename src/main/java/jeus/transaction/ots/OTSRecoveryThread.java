/*
 * Daemon thread that keeps trying to finish OTS resources whose transaction outcome was not yet
 * known. Each pass walks the list and lets setDecision find the outcome, either from the decision
 * table shared through ResourceImpl's static methods or, when none is known, from the resource's
 * recovery coordinator via replay_completion. setDecision then commits or rolls back the resource,
 * and the resource is dropped once it is done. Passes repeat, sleeping OTS_REPLAY_INTERVAL between
 * them, until the list is empty or RECOVERY_RETRIAL passes have run. replayOtsRecovery starts a
 * fresh thread for a single resource.
 */
package jeus.transaction.ots;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jeus.transaction.TMInfo;
import jeus.transaction.external.OTSXid;
import jeus.transaction.ots.impl.ResourceImpl;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_OTS0;
import jeus.util.properties.JeusTMProperties;

import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.TRANSIENT;
import org.omg.CosTransactions.HeuristicCommit;
import org.omg.CosTransactions.HeuristicHazard;
import org.omg.CosTransactions.HeuristicMixed;
import org.omg.CosTransactions.HeuristicRollback;
import org.omg.CosTransactions.NotPrepared;
import org.omg.CosTransactions.RecoveryCoordinator;
import org.omg.CosTransactions.Resource;
import org.omg.CosTransactions.Status;

public class OTSRecoveryThread extends Thread {
    private final static JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.transaction.ots");

    /**
     * The list is used directly, not copied, and this thread removes finished resources from it,
     * so a caller still holding it sees what remains.
     */
    private final List<ResourceImpl> resourceImplList;
    /**
     * Counts the passes left; with RECOVERY_RETRIAL 3 at most three passes run, and whatever is
     * still unresolved after the third stays in the list.
     */
    private int tryCount = JeusTMProperties.RECOVERY_RETRIAL;
    /**
     * True only while run executes; it is reset in run's finally block and read through isRunning.
     */
    private boolean running = false;

    protected final TMInfo tmInfo;

    public OTSRecoveryThread(TMInfo tmInfo, String str, List<ResourceImpl> list) {
        super(str);
        // A daemon thread does not keep the JVM alive, so pending retries stop at shutdown.
        this.setDaemon(true);
        this.tmInfo = tmInfo;
        this.resourceImplList = list;
    }

    public void run() {
        this.running = true;

        try {
            // A null or empty list ends the thread at once without any pass.
            while (resourceImplList != null && resourceImplList.size() > 0 && tryCount > 0) {
                if (logger.isLoggable(JeusMessage_OTS0._1112_LEVEL)) {
                    logger.logp(JeusMessage_OTS0._1112_LEVEL, "OTSRecoveryThread", "run",
                            JeusMessage_OTS0._1112, new Integer(resourceImplList.size()));
                }

                Iterator<ResourceImpl> iter = resourceImplList.iterator();

                while (iter.hasNext()) {
                    ResourceImpl resource = iter.next();

                    // A resource leaves the list only when setDecision reports it finished; any
                    // other result keeps it for the next pass.
                    if (setDecision(resource)) {
                        iter.remove();
                    }
                }

                tryCount--;

                try {
                    // The sleep also follows the last pass, and an interrupt is only printed, so
                    // the loop goes on with tryCount already lowered.
                    Thread.sleep(JeusTMProperties.OTS_REPLAY_INTERVAL);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
        } finally {
            running = false;
        }
    }

    /**
     * Returns true when the resource was committed, rolled back or found committing, after
     * clearing its cached decision. Returns false, keeping the resource for another pass, when the
     * outcome is still unknown or prepared, when the resource reference cannot be obtained, or
     * when the commit or rollback call throws, since completion is set only after that call
     * returns.
     */
    private boolean setDecision(ResourceImpl resource) {
        boolean completion = false;
        OTSXid otsId = resource.getOTSXid();

        Status decision = ResourceImpl.getDecision(otsId);

        // A final decision already cached, for example StatusCommitted from an earlier pass, is
        // acted on without asking the coordinator again.
        if (decision == null || decision.value() == Status._StatusUnknown) {
            RecoveryCoordinator recoveryCoordinator = resource
                    .getRecoveryCoordinator();
            Resource clientResource = null;

            try {
                clientResource = resource.object();
            } catch (Throwable t) {
                if (logger.isLoggable(JeusMessage_OTS0._1215_LEVEL)) {
                    logger.logp(JeusMessage_OTS0._1215_LEVEL, "OTSRecoveryThread", "setDecision",
                            JeusMessage_OTS0._1215, new String[]{otsId.toString(), resource.toString()}, t);
                }

                // Nothing is cached in this case, so the next pass asks the coordinator afresh.
                return false;
            }

            try {
                if (logger.isLoggable(JeusMessage_OTS0._1103_LEVEL)) {
                    logger.logp(JeusMessage_OTS0._1103_LEVEL, "OTSRecoveryThread", "setDecision",
                            JeusMessage_OTS0._1103, new String[]{clientResource.toString(), otsId.toString()});
                }

                decision = recoveryCoordinator.replay_completion(clientResource);
            } catch (Throwable t) {
                if (logger.isLoggable(JeusMessage_OTS0._1113_LEVEL)) {
                    logger.logp(JeusMessage_OTS0._1113_LEVEL, "OTSRecoveryThread", "setDecision",
                            JeusMessage_OTS0._1113, otsId, t);
                }

                // Communication failures count as unknown and are retried; any other failure, for
                // example OBJECT_NOT_EXIST from a coordinator that no longer knows the
                // transaction, is taken as a rollback.
                if (t instanceof COMM_FAILURE || t instanceof TRANSIENT) {
                    decision = Status.StatusUnknown;
                } else {
                    decision = Status.StatusRolledBack;
                }
            }
        }

        // Stored before acting, even when unknown, so it stays in the shared table until a
        // completed resolution removes it.
        ResourceImpl.putDecision(otsId, decision);

        if (logger.isLoggable(JeusMessage_OTS0._1106_LEVEL)) {
            logger.logp(JeusMessage_OTS0._1106_LEVEL, "OTSRecoveryThread", "setDecision",
                    JeusMessage_OTS0._1106, new Object[]{otsId, getDecisionString(decision)});
        }

        try {
            switch (decision.value()) {
                case Status._StatusPrepared:
                    // a prepared coordinator is recorded as unknown and retried later
                    decision = Status.StatusUnknown;
                    ResourceImpl.putDecision(otsId, decision);
                    // fall through
                case Status._StatusUnknown:
                    if (logger.isLoggable(JeusMessage_OTS0._1109_LEVEL)) {
                        logger.logp(JeusMessage_OTS0._1109_LEVEL, "OTSRecoveryThread", "setDecision",
                                JeusMessage_OTS0._1109, otsId);
                    }

                    completion = false;
                    break;
                case Status._StatusCommitted:
                    if (logger.isLoggable(JeusMessage_OTS0._1108_LEVEL)) {
                        logger.logp(JeusMessage_OTS0._1108_LEVEL, "OTSRecoveryThread", "setDecision",
                                JeusMessage_OTS0._1108, otsId);
                    }

                    resource.commit();
                    completion = true;
                    break;
                case Status._StatusRolledBack:
                    if (logger.isLoggable(JeusMessage_OTS0._1107_LEVEL)) {
                        logger.logp(JeusMessage_OTS0._1107_LEVEL, "OTSRecoveryThread", "setDecision",
                                JeusMessage_OTS0._1107, otsId);
                    }

                    resource.rollback();
                    completion = true;
                    break;
                // Committing counts as finished without calling commit on the resource here, so
                // the resource leaves the list.
                case Status._StatusCommitting:
                    if (logger.isLoggable(JeusMessage_OTS0._1114_LEVEL)) {
                        logger.logp(JeusMessage_OTS0._1114_LEVEL, "OTSRecoveryThread", "setDecision",
                                JeusMessage_OTS0._1114, new String[]{otsId.toString(), resource.toString()});
                    }

                    completion = true;
                    break;
                // Any other status, such as StatusActive, StatusMarkedRollback or
                // StatusNoTransaction, leads to a rollback.
                default:
                    if (logger.isLoggable(JeusMessage_OTS0._1110_LEVEL)) {
                        logger.logp(JeusMessage_OTS0._1110_LEVEL, "OTSRecoveryThread", "setDecision",
                                JeusMessage_OTS0._1110, new Object[]{getDecisionString(decision), otsId});
                    }

                    resource.rollback();
                    completion = true;
            }
        } catch (NotPrepared e) {
            if (logger.isLoggable(JeusMessage_OTS0._1111_LEVEL)) {
                logger.logp(JeusMessage_OTS0._1111_LEVEL, "OTSRecoveryThread", "setDecision",
                        JeusMessage_OTS0._1111, otsId, e);
            }
        } catch (HeuristicMixed e) {
            if (logger.isLoggable(JeusMessage_OTS0._1111_LEVEL)) {
                logger.logp(JeusMessage_OTS0._1111_LEVEL, "OTSRecoveryThread", "setDecision",
                        JeusMessage_OTS0._1111, otsId, e);
            }
        } catch (HeuristicHazard e) {
            if (logger.isLoggable(JeusMessage_OTS0._1111_LEVEL)) {
                logger.logp(JeusMessage_OTS0._1111_LEVEL, "OTSRecoveryThread", "setDecision",
                        JeusMessage_OTS0._1111, otsId, e);
            }
        } catch (HeuristicRollback e) {
            if (logger.isLoggable(JeusMessage_OTS0._1111_LEVEL)) {
                logger.logp(JeusMessage_OTS0._1111_LEVEL, "OTSRecoveryThread", "setDecision",
                        JeusMessage_OTS0._1111, otsId, e);
            }
        } catch (HeuristicCommit e) {
            if (logger.isLoggable(JeusMessage_OTS0._1111_LEVEL)) {
                logger.logp(JeusMessage_OTS0._1111_LEVEL, "OTSRecoveryThread", "setDecision",
                        JeusMessage_OTS0._1111, otsId, e);
            }
        } catch (Throwable t) {
            if (logger.isLoggable(JeusMessage_OTS0._1111_LEVEL)) {
                logger.logp(JeusMessage_OTS0._1111_LEVEL, "OTSRecoveryThread", "setDecision",
                        JeusMessage_OTS0._1111, otsId, t);
            }
        }

        // Removing the decision here means a later lookup for this id finds nothing cached.
        if (completion) {
            ResourceImpl.removeDecision(otsId);
        } else {
            return false;
        }

        return true;
    }

    /**
     * Turns a status into its name for log messages, with UnknownValue for a code outside the ten
     * listed.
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

    public boolean isRunning() {
        return this.running;
    }

    /**
     * A null resource is ignored; otherwise each call starts its own thread with no TMInfo, so
     * repeated calls for one resource can run side by side.
     */
    public static void replayOtsRecovery(ResourceImpl rsc) {
        if (rsc == null)
            return;

        List<ResourceImpl> list = new ArrayList<ResourceImpl>();
        list.add(rsc);

        if (logger.isLoggable(JeusMessage_OTS0._1102_LEVEL)) {
            logger.logp(JeusMessage_OTS0._1102_LEVEL, "OTSRecoveryThread", "replayOtsRecovery",
                    JeusMessage_OTS0._1102, rsc);
        }

        Thread otsRecoveryThread = new OTSRecoveryThread(null, "OTS Recovery Thread for Decision", list);
        otsRecoveryThread.start();
    }
}
