/*
 * Routes replies and requests from sub-coordinator transaction managers to the root coordinator
 * that owns a local transaction id, found through TMServer.getRootCoordinator. Each handler logs,
 * looks up that coordinator and forwards the call. When no coordinator exists, most handlers log
 * and drop the message; registration instead sends a negative acknowledgement, and a prepare vote
 * triggers a rollback request back to the sender. Registration also creates, caches and exports
 * one CoordinatorResource per sub-coordinator TMInfo in a static map shared by every instance. The
 * TMLinkManager supplies the local TMInfo, the global ids used in log messages, and the links that
 * replies travel over.
 */
package jeus.transaction.comm;

import java.util.HashMap;

import javax.naming.Reference;

import jeus.jndi.objectfactory.SerializableRefAddr;
import jeus.transaction.Coordinator;
import jeus.transaction.RecoveryThread;
import jeus.transaction.TMException;
import jeus.transaction.TMInfo;
import jeus.transaction.TMServer;
import jeus.transaction.TxStatus;
import jeus.transaction.logging.CoordinatorXAResourceFactory;
import jeus.transaction.root.CoordinatorResource;
import jeus.transaction.root.RootCoordinator;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_TM0;
import jeus.util.message.JeusMessage_TM1;
import jeus.util.message.JeusMessage_TM2;

final class SubCoordinatorProxy {

    private static final transient JeusLogger logger = (JeusLogger) JeusLogger
            .getLogger("jeus.transaction");

    /**
     * Supplies the local TMInfo used as the root side of each reference, the global id printed in
     * log messages, and the links used to answer sub-coordinators.
     */
    private final TMLinkManager manager;
    /**
     * Keyed by sub-coordinator TMInfo through its equals and hashCode; because the map is static,
     * every SubCoordinatorProxy shares one entry per sub-coordinator. It is private, and only
     * getCoordinatorResource touches it, always under its own lock; nothing here ever removes an
     * entry.
     */
    private static final HashMap coordinatorResourceMap = new HashMap();

    public SubCoordinatorProxy(TMLinkManager manager) {
        if (logger.isLoggable(JeusMessage_TM0._2901_LEVEL)) {
            logger.logp(JeusMessage_TM0._2901_LEVEL,
                    "SubCoordinatorProxy", "<init>",
                    JeusMessage_TM0._2901);
        }

        this.manager = manager;
    }

    /**
     * Gets or creates the sub-coordinator's resource before looking up the coordinator, so a reply
     * target exists even when the transaction is unknown. With needAck true the sender always
     * receives exactly one registered() reply: false when no coordinator exists, otherwise the
     * coordinator's own registration result.
     */
    public void registerResource(long ltid, TMInfo tmServer,
            boolean needAck) {
        if (logger.isLoggable(JeusMessage_TM0._2902_LEVEL)) {
            logger.logp(JeusMessage_TM0._2902_LEVEL,
                    "SubCoordinatorProxy", "registerResource",
                    JeusMessage_TM0._2902,
                    new Object[] { tmServer, manager.getGTID(ltid) });
        }

        // Called before the null check, so a registration for an unknown ltid still creates and
        // exports a cached resource for that sub-coordinator.
        CoordinatorResource resource = getCoordinatorResource(tmServer);
        RootCoordinator coord = TMServer.getRootCoordinator(ltid);
        if (coord == null) {
            if (logger.isLoggable(JeusMessage_TM0._2903_LEVEL)) {
                logger.logp(JeusMessage_TM0._2903_LEVEL,
                        "SubCoordinatorProxy", "registerResource",
                        JeusMessage_TM0._2903,
                        manager.getGTID(ltid));
            }

            // No coordinator means nothing can accept the resource, so the acknowledgement carries
            // false rather than being skipped.
            if (needAck) {
                sendRegAck(resource, ltid, false);
            }

            return;
        }

        if (logger.isLoggable(JeusMessage_TM2._4001_LEVEL)) {
            logger.logp(JeusMessage_TM2._4001_LEVEL, 
                    "CoordinatorResource", "<init>", 
                    JeusMessage_TM2._4001, 
                    new Object[] {tmServer, manager.getGTID(ltid) });
        }
        
        // needAck is passed on to the coordinator as well, and its boolean result becomes the
        // acknowledgement sent below.
        boolean result = coord.registerSubCoordinatorResource(resource,
                needAck);

        if (needAck) {
            sendRegAck(resource, ltid, result);
        }

        if (logger.isLoggable(JeusMessage_TM0._2904_LEVEL)) {
            logger.logp(JeusMessage_TM0._2904_LEVEL,
                    "SubCoordinatorProxy", "registerResource",
                    JeusMessage_TM0._2904, tmServer);
        }
    }

    /**
     * Sends the registration outcome back through resource.registered. Every Throwable, Errors
     * included, is caught and only logged, so a failed reply never reaches the caller of
     * registerResource.
     */
    private void sendRegAck(CoordinatorResource resource, long ltid,
            boolean result) {
        if (logger.isLoggable(JeusMessage_TM1._3609_LEVEL)) {
            logger.logp(JeusMessage_TM1._3609_LEVEL,
                    "Coordinator", "registerResource",
                    JeusMessage_TM1._3609,
                    new Object[] { resource,
                            String.valueOf(ltid),
                            String.valueOf(result) });
        }

        try {
            resource.registered(ltid, result);
        } catch (Throwable t) {
            if (logger.isLoggable(JeusMessage_TM1._3610_LEVEL)) {
                logger.logp(JeusMessage_TM1._3610_LEVEL,
                        "Coordinator", "registerResource",
                        JeusMessage_TM1._3610,
                        new Object[] { resource,
                                String.valueOf(ltid) },
                        t);
            }
        }
    }

    /**
     * The lookup, creation, export and insertion all happen under the map lock, so two concurrent
     * registrations for the same TMInfo create and export only one resource. Example: the first
     * call for sub-coordinator A builds a resource and exports it under "SubCoordinatorResource-"
     * + A; every later call for A returns that cached object.
     */
    private CoordinatorResource getCoordinatorResource(TMInfo tmServer) {
        synchronized (coordinatorResourceMap) {
            CoordinatorResource resource = (CoordinatorResource) coordinatorResourceMap
                    .get(tmServer);
            if (resource == null) {
                TMInfo rootTmServer = manager.getMyInfo();
                resource = new CoordinatorResource(tmServer, rootTmServer);

                Reference ref = makeCoordinatorResourceReference(
                        tmServer, rootTmServer);
                // The export name is built from the sub-coordinator's string form, so it is the
                // same for every proxy that registers the same TMInfo.
                String exportName = "SubCoordinatorResource-" + tmServer;
                TMServer.registerXAResourceReference(
                        new CoordinatorXAResourceFactory(ref), exportName);

                // Inserted only after the export call returns; if that call throws, nothing is
                // cached and the next registration for the same TMInfo tries again from scratch.
                coordinatorResourceMap.put(tmServer, resource);
            }

            return resource;
        }
    }

    /**
     * Builds a JNDI Reference that names the resource class and its factory class. Address 0
     * always holds the sub-coordinator TMInfo; address 1 holds the root TMInfo only when it is
     * non-null, so a null root produces a reference with just one address.
     */
    private static Reference makeCoordinatorResourceReference(
            TMInfo subTmServer, TMInfo rootTmServer) {
        Reference ref = new Reference(
                "jeus.transaction.CoordinatorResource",
                "jeus.transaction.CoordinatorResourceFactory", null);
        ref.add(0, new SerializableRefAddr("tmInfo", subTmServer));
        if (rootTmServer != null) {
            ref.add(1, new SerializableRefAddr("rootTmInfo", rootTmServer));
        }

        return ref;
    }

    /**
     * Forwards a sub-coordinator's prepare vote to the root coordinator. If the coordinator is
     * gone, the sub-coordinator is instead asked to roll back that ltid over its link, and any
     * failure to send that request is printed rather than rethrown.
     */
    public void prepareResponse(long ltid, TMInfo subCoord, byte response) {
        if (logger.isLoggable(JeusMessage_TM0._2905_LEVEL)) {
            logger.logp(JeusMessage_TM0._2905_LEVEL,
                    "SubCoordinatorProxy", "prepareResponse",
                    JeusMessage_TM0._2905,
                    new Object[] { subCoord, TxStatus.getState(response) });
        }

        RootCoordinator coord = TMServer.getRootCoordinator(ltid);
        if (coord == null) {
            if (logger.isLoggable(JeusMessage_TM0._2906_LEVEL)) {
                logger.logp(JeusMessage_TM0._2906_LEVEL,
                        "SubCoordinatorProxy", "prepareResponse",
                        JeusMessage_TM0._2906,
                        manager.getGTID(ltid));
            }

            try {
                manager.getLink(subCoord).rollback(ltid);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return;
        }

        coord.prepareResponse(subCoord, response);
    }

    /**
     * Builds a fresh reference with the local TMInfo as root and hands its factory to a new
     * RecoveryThread; the shared map is neither read nor updated here. The method returns as soon
     * as the thread starts.
     */
    public void replayCompletion(TMInfo subTmServer) {
        if (logger.isLoggable(JeusMessage_TM0._2907_LEVEL)) {
            logger.logp(JeusMessage_TM0._2907_LEVEL,
                    "SubCoordinatorProxy", "replayCompletion",
                    JeusMessage_TM0._2907,
                    subTmServer);
        }

        Reference ref = makeCoordinatorResourceReference(subTmServer,
                manager.getMyInfo());
        RecoveryThread t = new RecoveryThread(
                new CoordinatorXAResourceFactory(ref));
        // Marking it as a daemon keeps an unfinished recovery from holding the JVM open at
        // shutdown.
        t.setDaemon(true);
        t.start();
    }

    /**
     * Passes the sub-coordinator's commit outcome (done or failed) to the root coordinator; for an
     * unknown ltid it only logs.
     */
    public void commitResponse(long ltid, TMInfo tmInfo, boolean done) {
        if (logger.isLoggable(JeusMessage_TM0._2914_LEVEL)) {
            logger.logp(JeusMessage_TM0._2914_LEVEL,
                    "SubCoordinatorProxy", "commitResponse",
                    JeusMessage_TM0._2914, (done ? "done" : "fail"));
        }

        RootCoordinator coord = TMServer.getRootCoordinator(ltid);
        if (coord == null) {
            if (logger.isLoggable(JeusMessage_TM0._2915_LEVEL)) {
                logger.logp(JeusMessage_TM0._2915_LEVEL,
                        "SubCoordinatorProxy", "commitResponse",
                        JeusMessage_TM0._2915,
                        manager.getGTID(ltid));
            }

            return;
        }

        coord.commitResponse(tmInfo, done);
    }

    /**
     * Forwards the one-phase commit result byte; an unknown ltid is logged and the result dropped.
     */
    public void onePhaseCommitResponse(long ltid, byte response) {
        if (logger.isLoggable(JeusMessage_TM0._2916_LEVEL)) {
            logger.logp(JeusMessage_TM0._2916_LEVEL,
                    "SubCoordinatorProxy", "onePhaseCommitResponse",
                    JeusMessage_TM0._2916,
                    TxStatus.getState(response));
        }

        Coordinator coord = TMServer.getRootCoordinator(ltid);
        if (coord == null) {
            if (logger.isLoggable(JeusMessage_TM0._2917_LEVEL)) {
                logger.logp(JeusMessage_TM0._2917_LEVEL,
                        "SubCoordinatorProxy", "onePhaseCommitResponse",
                        JeusMessage_TM0._2917,
                        manager.getGTID(ltid));
            }

            return;
        }

        coord.onePhaseCommitResponse(response);
    }

    /**
     * Passes the commit decision for the local XA resource to the root coordinator; an unknown
     * ltid is logged and ignored.
     */
    public void commitLocalXAResourceResponse(long ltid, boolean commit) {
        if (logger.isLoggable(JeusMessage_TM0._2918_LEVEL)) {
            logger.logp(JeusMessage_TM0._2918_LEVEL,
                    "SubCoordinatorProxy", "commitLocalXAResourceResponse",
                    JeusMessage_TM0._2918,
                    new Object[] { Boolean.valueOf(commit),
                            manager.getGTID(ltid) });
        }

        RootCoordinator coord = TMServer.getRootCoordinator(ltid);
        if (coord == null) {
            if (logger.isLoggable(JeusMessage_TM0._2919_LEVEL)) {
                logger.logp(JeusMessage_TM0._2919_LEVEL,
                        "SubCoordinatorProxy",
                        "commitLocalXAResourceResponse",
                        JeusMessage_TM0._2919,
                        manager.getGTID(ltid));
            }

            return;
        }

        coord.commitLocalXAResourceResponse(commit);
    }

    /**
     * Forwards the beforeCompletion result byte; an unknown ltid is logged and the result dropped.
     */
    public void beforeCompletionResponse(long ltid, byte response) {
        if (logger.isLoggable(JeusMessage_TM0._2920_LEVEL)) {
            logger.logp(JeusMessage_TM0._2920_LEVEL,
                    "SubCoordinatorProxy", "beforeCompletionResponse",
                    JeusMessage_TM0._2920,
                    TxStatus.getState(response));
        }

        RootCoordinator coord = TMServer.getRootCoordinator(ltid);
        if (coord == null) {
            if (logger.isLoggable(JeusMessage_TM0._2921_LEVEL)) {
                logger.logp(JeusMessage_TM0._2921_LEVEL,
                        "SubCoordinatorProxy", "beforeCompletionResponse",
                        JeusMessage_TM0._2921,
                        manager.getGTID(ltid));
            }

            return;
        }

        coord.beforeCompletionResponse(response);
    }

    /**
     * Forwards the result of a flush this side asked for; an unknown ltid is logged and the result
     * dropped.
     */
    public void flushResponse(long ltid, byte b) {
        if (logger.isLoggable(JeusMessage_TM0._2922_LEVEL)) {
            logger.logp(JeusMessage_TM0._2922_LEVEL,
                    "SubCoordinatorProxy", "flushResponse",
                    JeusMessage_TM0._2922,
                    TxStatus.getState(b));
        }

        RootCoordinator coord = TMServer.getRootCoordinator(ltid);
        if (coord == null) {
            if (logger.isLoggable(JeusMessage_TM0._2923_LEVEL)) {
                logger.logp(JeusMessage_TM0._2923_LEVEL,
                        "SubCoordinatorProxy", "flushResponse",
                        JeusMessage_TM0._2923,
                        manager.getGTID(ltid));
            }

            return;
        }

        coord.flushResponse(b);
    }

    /**
     * Handles a flush requested by a sub-coordinator: flushes the root coordinator synchronously,
     * then replies with 0 on success or 1 when flush throws TMException. For an unknown ltid no
     * reply is sent at all. Any other exception from flush propagates to the caller without a
     * reply.
     */
    public void requestFlush(long ltid, TMInfo tmServer) {
        if (logger.isLoggable(JeusMessage_TM0._2924_LEVEL)) {
            logger.logp(JeusMessage_TM0._2924_LEVEL,
                    "SubCoordinatorProxy", "requestFlush",
                    JeusMessage_TM0._2924, tmServer);
        }

        Coordinator coord = TMServer.getRootCoordinator(ltid);
        if (coord == null) {
            if (logger.isLoggable(JeusMessage_TM0._2925_LEVEL)) {
                logger.logp(JeusMessage_TM0._2925_LEVEL,
                        "SubCoordinatorProxy", "requestFlush",
                        JeusMessage_TM0._2925,
                        manager.getGTID(ltid));
            }

            return;
        }

        byte response = 0;
        try {
            coord.flush();
        } catch (TMException ex) {
            response = 1;
        }

        if (logger.isLoggable(JeusMessage_TM0._2926_LEVEL)) {
            logger.logp(JeusMessage_TM0._2926_LEVEL,
                    "SubCoordinatorProxy", "requestFlush",
                    JeusMessage_TM0._2926,
                    TxStatus.getState(response));
        }

        // A failure to send the reply is only logged, so the flush already performed stands either
        // way.
        try {
            manager.getLink(tmServer)
                    .flushRequestResponse(ltid, response);
        } catch (Exception ex) {
            if (logger.isLoggable(JeusMessage_TM0._2927_LEVEL)) {
                logger.logp(JeusMessage_TM0._2927_LEVEL,
                        "SubCoordinatorProxy", "requestFlush",
                        JeusMessage_TM0._2927,
                        tmServer, ex);
            }
        }
    }
}
