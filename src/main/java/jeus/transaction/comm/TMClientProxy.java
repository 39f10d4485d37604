/*
 * Static handlers that run commit, rollback, XA prepare or XA commit on the root coordinator for a
 * local transaction id at a remote client's request. Each looks up the coordinator with
 * TMServer.getRootCoordinator, turns the outcome or a missing coordinator into a response byte,
 * and sends it back through TMServer.getLink(socketID).remoteCommitResponse. Failures are caught
 * and logged instead of thrown, and in that case no response is sent.
 */
package jeus.transaction.comm;

import javax.transaction.HeuristicMixedException;
import javax.transaction.RollbackException;

import jeus.transaction.TMException;
import jeus.transaction.TMInfo;
import jeus.transaction.TMServer;
import jeus.transaction.Terminator;
import jeus.transaction.root.RootCoordinator;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_TM0;

final class TMClientProxy {

    private static final transient JeusLogger logger = (JeusLogger) JeusLogger
            .getLogger("jeus.transaction");

    /**
     * Commits or rolls back at a client's request. A missing coordinator answers 1. A successful
     * commit answers 0, RollbackException answers 1 and HeuristicMixedException answers 4, while a
     * rollback answers whatever byte Terminator.rollback returns. Example: isCommit true and
     * commit throws RollbackException, so 1 is sent.
     */
    public static void remoteCommit(long ltid, boolean isCommit,
            TMInfo socketID) {
        if (logger.isLoggable(JeusMessage_TM0._1401_LEVEL)) {
            logger.logp(JeusMessage_TM0._1401_LEVEL,
                    "TMClientProxy", "remoteCommit",
                    JeusMessage_TM0._1401,
                    new Object[] { socketID, (isCommit ? "commit" : "rollback"),
                            String.valueOf(ltid) });
        }

        try {
            RootCoordinator coord = TMServer.getRootCoordinator(ltid);
            byte response;
            if (coord == null) {
                if (logger.isLoggable(JeusMessage_TM0._1402_LEVEL)) {
                    logger.logp(JeusMessage_TM0._1402_LEVEL,
                            "TMClientProxy", "remoteCommit",
                            JeusMessage_TM0._1402);
                }
                response = 1;
            }

            else if (isCommit) {
                try {
                    Terminator.commit(coord);
                    response = 0;
                } catch (RollbackException e) {
                    response = 1;
                } catch (HeuristicMixedException e) {
                    response = 4;
                }
            }

            else {
                response = Terminator.rollback(coord);
            }

            // Runs inside the outer try, so a TMException raised while sending is logged by the
            // first handler together with the socket id.
            TMServer.getLink(socketID).remoteCommitResponse(ltid, response);
        } catch (TMException tms) {
            if (logger.isLoggable(JeusMessage_TM0._1403_LEVEL)) {
                logger.logp(JeusMessage_TM0._1403_LEVEL,
                        "TMClientProxy", "remoteCommit",
                        JeusMessage_TM0._1403,
                        socketID, tms);
            }
        } catch (Throwable t) {
            if (logger.isLoggable(JeusMessage_TM0._1404_LEVEL)) {
                logger.logp(JeusMessage_TM0._1404_LEVEL,
                        "TMClientProxy", "remoteCommit",
                        JeusMessage_TM0._1404,
                        new Object[] { (isCommit ? "committing" : "rolling back"),
                                String.valueOf(ltid) },
                        t);
            }
        }
    }

    /**
     * Asks the coordinator to prepare for XA and sends back the byte from Terminator.prepareForXA,
     * or 106 when no coordinator exists for the ltid. Every Throwable is logged and suppresses the
     * reply.
     */
    public static void remoteXAPrepare(long ltid, TMInfo socketID) {
        if (logger.isLoggable(JeusMessage_TM0._1405_LEVEL)) {
            logger.logp(JeusMessage_TM0._1405_LEVEL,
                    "TMClientProxy", "remoteXAPrepare",
                    JeusMessage_TM0._1405);
        }

        try {
            RootCoordinator coord = TMServer.getRootCoordinator(ltid);
            byte response;
            if (coord == null) {
                response = 106;
            }

            else {
                response = Terminator.prepareForXA(coord);
            }

            TMServer.getLink(socketID).remoteCommitResponse(ltid, response);
        } catch (Throwable t) {
            if (logger.isLoggable(JeusMessage_TM0._1406_LEVEL)) {
                logger.logp(JeusMessage_TM0._1406_LEVEL,
                        "TMClientProxy", "remoteXAPrepare",
                        JeusMessage_TM0._1406,
                        t);
            }
        }
    }

    /**
     * Completes an XA transaction: commitForXA when isCommit is true, otherwise rollback, each
     * sending back the returned byte. A missing coordinator answers 1. As in the methods above,
     * the answer goes out through remoteCommitResponse, and any Throwable is logged with no reply
     * sent.
     */
    public static void remoteXACommit(long ltid, boolean isCommit,
            TMInfo socketID) {
        if (logger.isLoggable(JeusMessage_TM0._1407_LEVEL)) {
            logger.logp(JeusMessage_TM0._1407_LEVEL,
                    "TMClientProxy", "remoteXACommit",
                    JeusMessage_TM0._1407);
        }

        try {
            RootCoordinator coord = TMServer.getRootCoordinator(ltid);
            byte response;
            if (coord == null) {
                response = 1;
            }

            else if (isCommit) {
                response = Terminator.commitForXA(coord);
            }

            else {
                response = Terminator.rollback(coord);
            }

            TMServer.getLink(socketID).remoteCommitResponse(ltid, response);
        } catch (Throwable t) {
            if (logger.isLoggable(JeusMessage_TM0._1408_LEVEL)) {
                logger.logp(JeusMessage_TM0._1408_LEVEL,
                        "TMClientProxy", "remoteXACommit",
                        JeusMessage_TM0._1408,
                        t);
            }
        }
    }
}
