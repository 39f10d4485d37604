/*
 * Periodically pings the connected socket streams of an endpoint and destroys those that do not
 * answer properly. run first sends the shared ping packet to every stream for which
 * isIdleTime(pingPeriod / 2) is true, pairing each write with its own MsgSync bounded by
 * pingTimeout, then waits on those syncs one by one and checks each reply. Writes run either
 * inline on the calling thread, when sync is true and the task acts as its own Executor, or on a
 * cached thread pool.
 */
package jeus.util;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import jeus.net.Endpoint;
import jeus.net.NetworkControlPacket;
import jeus.net.SocketID;
import jeus.net.SocketStream;
import jeus.net.helper.MsgSync;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_Network;
import jeus.util.properties.JeusNetProperties;

public class PingTimerTask extends ScheduleTask implements Executor {
    protected final static JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.net");
    private final Endpoint endpoint;
    private final SocketID mySocketID;
    private final NetworkControlPacket pingPacket;
    private final long pingTimeout;
    private final long pingPeriod;
    private final Executor threadPool;

    public PingTimerTask(Endpoint endpoint) {
        this(endpoint, JeusNetProperties.PING_PERIOD, JeusNetProperties.PING_TIMEOUT);
    }

    public PingTimerTask(Endpoint endpoint, long pingPeriod, long pingTimeout) {
        this(endpoint, pingPeriod, pingTimeout, true);
    }

    /**
     * when you choose pingTimeout, careful about pingTimeout & pingPeriod.
     * If you set small pingTimeout with big pingPeriod without sync this pinger may takes
     * lots of thread resources.
     */
    public PingTimerTask(Endpoint endpoint, long pingPeriod, long pingTimeout, boolean sync) {
        this.endpoint = endpoint;
        mySocketID = endpoint.getMySocketID();
        // One packet instance, stamped with this endpoint's socket id, is reused for every write
        // in every run.
        pingPacket = new NetworkControlPacket(5);
        pingPacket.setSocketID(mySocketID);
        this.pingPeriod = pingPeriod;
        this.pingTimeout = pingTimeout;
        // In synchronous mode each write runs on the timer thread before any reply is awaited;
        // otherwise writes go to a pool whose threads are named after this socket id.
        if (sync)
            threadPool = this;
        else
            threadPool = Executors.newCachedThreadPool(new ThreadPoolThreadFactory("PING-THREAD(" + mySocketID + ")", true));
    }

    public void execute(Runnable command) {
        command.run();
    }

    public void run() {
        SocketStream[] servers = endpoint.getConnectionManager().getSocketStreams();
        // Kept at the same index as servers, so a failed reply maps back to its stream; slots for
        // streams that were not pinged stay null.
        MsgSync[] syncs = new MsgSync[servers.length];

        for (int i = 0; i < servers.length; i++) {
            SocketStream server = servers[i];
            // Only streams idle for half a ping period are pinged, e.g. a pingPeriod of 30000
            // passes 15000 to isIdleTime.
            if (server.getEndpoint().isIdleTime(pingPeriod / 2)) {
                MsgSync sync = new MsgSync(pingTimeout);
                threadPool.execute(new WriteCommand(endpoint, server, pingPacket, sync));
                syncs[i] = sync;
            }
        }

        for (int i = 0; i < syncs.length; i++) {
            MsgSync sync = syncs[i];
            if (sync != null) {
                // a reply other than a ping response packet counts as a failure
                try {
                    Object returnValue = sync.waitReply();
                    // Throwing here routes a wrong reply through the same logging and destroy as
                    // an IOException from waitReply.
                    if (!(returnValue instanceof NetworkControlPacket) || ((NetworkControlPacket) returnValue).getCode() != 6){
                        throw new IOException("did not received ping packet");
                    }
                } catch (IOException ex) {
                    SocketStream server = servers[i];
                    if (logger.isLoggable(JeusMessage_Network._1001_LEVEL))
                        logger.log(JeusMessage_Network._1001_LEVEL, JeusMessage_Network._1001, server.getSocketID(), ex);
                    // Only this stream is destroyed; the remaining syncs are still awaited in
                    // order.
                    server.destroy();
                }
            }
        }
    }

    private static class WriteCommand implements Runnable {
        private final Endpoint endpoint;
        private final SocketStream server;
        private final NetworkControlPacket packet;
        private final MsgSync sync;

        private WriteCommand(Endpoint endpoint, SocketStream server, NetworkControlPacket packet, MsgSync sync) {
            this.endpoint = endpoint;
            this.server = server;
            this.packet = packet;
            this.sync = sync;
        }

        public void run() {
            try {
                server.write(packet, sync);
            } catch (IOException e) {
                if (logger.isLoggable(JeusMessage_Network._1000_LEVEL)) {
                    logger.log(JeusMessage_Network._1000_LEVEL, JeusMessage_Network._1000, server.getSocketID(), e);
                }
                // A failed write only logs and drops the stream from the connection manager; run
                // still calls waitReply on this stream's sync.
                endpoint.getConnectionManager().remove(server);
            }
        }
    }
}
