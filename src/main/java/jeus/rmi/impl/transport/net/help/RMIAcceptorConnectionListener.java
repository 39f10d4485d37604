/*
 * Server-side handling of RMI connections: it checks a peer's handshake header, then dispatches
 * each incoming message either to RMI call servicing or to a ping reply. connectionAllowed
 * configures the socket, reads magic, version and protocol from the piggybacked header, and either
 * writes the handshake packet back or destroys the stream. receiveMessage loads the bytes into the
 * stream's pooled JeusServerConnection, reads a message type and a service byte, and frees the
 * connection once the call or ping is handled. runDelegatedTask and connectionClosed decide where
 * message processing runs and tear down every connection registered for a stream.
 */
package jeus.rmi.impl.transport.net.help;

import java.io.IOException;
import java.net.Socket;
import java.util.Vector;
import java.util.concurrent.Executor;
import java.util.logging.Level;

import jeus.net.AcceptorConnectionListenerSupport;
import jeus.net.NetworkControlPacket;
import jeus.net.SocketStream;
import jeus.rmi.impl.transport.StreamRemoteCall;
import jeus.rmi.impl.transport.Transport;
import jeus.rmi.impl.transport.net.JeusConnection;
import jeus.rmi.impl.transport.net.JeusServerConnection;
import jeus.rmi.spec.RemoteCall;
import jeus.util.ByteUtil;
import jeus.util.PooledExecutorFactory;
import jeus.util.properties.JeusRMIProperties;

public class RMIAcceptorConnectionListener extends AcceptorConnectionListenerSupport {
    /**
     * Single byte 78, the only first ack byte RMIConnectionListener.connectionAccepted accepts;
     * the array is static and shared by all instances, so it must not be modified.
     */
    private static byte[] protocolAck = {78};
    /**
     * Only created when the server process pool is enabled, and null otherwise; runDelegatedTask
     * tests the same flag before touching it.
     */
    private static Executor executor;
    private static final int connectionReadTimeout = JeusRMIProperties.SERVER_READ_TO;

    static {
        if (JeusRMIProperties.ENABLE_SERVER_PROCESS_POOL) {
            executor =
                PooledExecutorFactory.createThreadPoolExecutor("RMIAcceptorConnectionListener", JeusRMIProperties.SERVER_PROCESS_POOL_SIZE);
        }
    }

    public void connectionAllowed(SocketStream sockStream, NetworkControlPacket packet, int connectionType, Object piggybackedData) throws IOException {
        if (logger.isLoggable(Level.FINER)) {
            logger.log(Level.FINER, " rmi jeus connection from {0} is allowed", sockStream);
        }

        Socket socket = sockStream.getSocket();
        // Need to set Tcp NoDelay
        try {
            socket.setTcpNoDelay(true);
        } catch (Exception e) {
        }

        // set Socket Read Timeout
        try {
            // Only a positive value is applied, so zero or a negative setting leaves the socket's
            // existing read timeout in place.
            if (connectionReadTimeout > 0)
                socket.setSoTimeout(connectionReadTimeout);
        } catch (Exception e) {
        }

        // Header layout read here: bytes 0 to 3 are the magic int, bytes 4 and 5 the
        // unsigned-short version, and byte 6 the protocol that the client stamps in
        // getPiggybackData; a header shorter than 7 bytes fails with an index error.
        byte[] header = (byte[]) piggybackedData;
        int magic = ByteUtil.convertToInt(header);
        int version = ByteUtil.convertToUnsignedShort(header, 4);
        byte protocol = header[6];

        // For any other protocol value, the packet is written back with its data unchanged.
        if (protocol == 75) { // Reusable connection
            packet.setData(protocolAck);
            JeusServerConnection.setProtocol(sockStream, protocol);
        }

        // A reply is sent only when both magic and version match; otherwise the stream is
        // destroyed and the peer gets no reply.
        if (magic == 1246907721 && version == 2) {
            sockStream.write(packet);
        } else {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE, "destroy the socketStream because magic and version are different from peer's : {0}", sockStream);
            }
            sockStream.destroy();
        }
    }

    public void receiveMessage(Object obj, SocketStream sockStream, Object controlInfo) throws IOException {
        if (logger.isLoggable(Level.FINER)) {
            logger.log(Level.FINER, "rmi jeus connection from {0} is received message", sockStream);
        }

        if (!(obj instanceof byte[])) {
            throw new IOException("msg is not byte[] " + obj);
        }

        byte[] data = (byte[]) obj;
        // The connection is looked up per stream and its input is pointed at this message's bytes,
        // so the reads below consume this message from its first byte.
        JeusServerConnection conn = JeusServerConnection.getConnection(sockStream);
        conn.setByteArrayInputStream(data);

        byte msgType = conn.getDataInput().readByte();

        switch (msgType) {
            case 2: {
                // Only message type 2 is handled; its second byte selects the service, 80 for a
                // remote call and 82 for a ping.
                byte service = conn.getDataInput().readByte();
                if (service == 80) {
                    if (logger.isLoggable(Level.FINER)) {
                        logger.log(Level.FINER, "rmi jeus connection from {0} is received a Call message", sockStream);
                    }

                    RemoteCall call = new StreamRemoteCall(conn);
                    Transport.serviceCall(call);
                } else if (service == 82) {
                    if (logger.isLoggable(Level.FINER)) {
                        logger.log(Level.FINER, "rmi jeus connection from {0} is received a Ping message", sockStream);
                    }

                    // send PingAck
                    sockStream.writeReply(new byte[]{83});
                } else {
                    // Leaves the switch and falls through to the IOException below, without
                    // freeing the connection.
                    break;
                }

                // Reached only after the call has been serviced or the ping answered, because
                // serviceCall runs synchronously on this thread.
                JeusServerConnection.free(sockStream, conn);
                return;
            }
        }

        // Thrown for any message type other than 2 and for an unknown service; the text reports
        // data[0], the message type byte.
        throw new IOException("unknown transport op " + data[0]);
    }

    public void runDelegatedTask(Runnable messageProcessor, boolean isReplyPacket, Object message) {
        if (JeusRMIProperties.ENABLE_SERVER_PROCESS_POOL) {
            executor.execute(messageProcessor);
        } else {
            messageProcessor.run();
        }
    }

    public void connectionClosed(Exception exception, SocketStream socketStream) {
        if (logger.isLoggable(Level.FINER)) {
            logger.log(Level.FINER, "rmi jeus connection from {0} is closed", socketStream);
            if (exception != null)
                exception.printStackTrace();
        }

        // A null result means no connections were registered for the stream; otherwise each one is
        // closed, and a failure on one is printed and does not stop the loop.
        Vector cons = JeusServerConnection.getConnections(socketStream);
        if (cons == null) return;

        JeusConnection con;
        for (int i = 0; i < cons.size(); i++) {
            con = (JeusConnection) cons.elementAt(i);
            try {
                con.closeInternal();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
