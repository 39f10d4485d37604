/*
 * Client side of the JEUS RMI handshake. getPiggybackData stamps the chosen protocol into byte 6
 * of the outgoing header and keeps it on this instance. connectionAccepted later checks the
 * server's ack only when that protocol is 75, switching between handshake and response read
 * timeouts. Incoming messages are ignored, and runDelegatedTask runs processors on a shared static
 * pool when it is enabled. getPiggybackData must run with message type 1 before
 * connectionAccepted, or protocol stays 0 and the ack is never checked.
 */
package jeus.rmi.impl.transport.net.help;

import java.net.Socket;
import java.rmi.ConnectIOException;
import java.util.concurrent.Executor;
import java.util.logging.Level;

import jeus.net.ConnectionListenerSupport;
import jeus.net.SocketStream;
import jeus.rmi.impl.transport.Transport;
import jeus.rmi.impl.transport.proxy.RMISocketInfo;
import jeus.util.PooledExecutorFactory;
import jeus.util.properties.JeusRMIProperties;

import sun.rmi.runtime.Log;

public class RMIConnectionListener extends ConnectionListenerSupport {
    private static final int handshakeTimeout = JeusRMIProperties.CLIENT_HANDSHAKE_TO;
    // set SoTimeout value for non-handshake messages
    private static final int responseTimeout = JeusRMIProperties.CLIENT_READ_TO;
    /**
     * Zero until getPiggybackData sees message type 1; then it is 75 for reusable sockets and 76
     * otherwise.
     */
    private byte protocol;
    private static Executor executor;

    static {
        if (JeusRMIProperties.ENABLE_CLIENT_PROCESS_POOL) {
            executor =
                PooledExecutorFactory.createThreadPoolExecutor("RMIConnectionListener", JeusRMIProperties.CLIENT_PROCESS_POOL_SIZE);
        }
    }

    /**
     * TCP Connection Close will be called by this event.
     *
     * @param sockStream
     */
    public void connectionClosed(Exception exception, SocketStream sockStream) {
        if (logger.isLoggable(Level.FINER)) {
            logger.log(Level.FINER, "rmi jeus connection from {0} is closed", sockStream);
            if (exception != null)
                exception.printStackTrace();
        }
    }

    public void connectionAccepted(SocketStream sockStream, int connectionType, Object piggybackedData) throws ConnectIOException {
        if (logger.isLoggable(Level.FINER)) {
            logger.log(Level.FINER, "rmi jeus connection from {0} is accepted", sockStream);
        }

        if (protocol == 75) { // reusable connection
            byte[] ack = (byte[]) piggybackedData;
            Socket sock = sockStream.getSocket();

            // If getSoTimeout throws, this stays 0, and the response timeout is applied below.
            int originalSoTimeout = 0;
            try {
                originalSoTimeout = sock.getSoTimeout();
                sock.setSoTimeout(handshakeTimeout);
            } catch (Exception e) {
            }

            // Ack 79 yields the stream-protocol message and any other byte but 78 the non-JRMP
            // message; on this path the handshake timeout is left set on the socket.
            if (ack[0] != 78) {
                throw new ConnectIOException((ack[0] == 79) ? "JRMP StreamProtocol not supported by server" : "" +
                    "non-JRMP server at remote endpoint");
            }

            if (Transport.transportLog.isLoggable(Log.VERBOSE)) {
                Transport.transportLog.log(Log.VERBOSE, "using " + sock.getInetAddress().getHostName() + ":" + sock.getPort());
            }

            // Set a read timeout.
            try {
                // Example: an original timeout of 0, meaning no timeout, becomes responseTimeout,
                // while an original 5000 is restored to 5000.
                sock.setSoTimeout((originalSoTimeout != 0) ? originalSoTimeout : responseTimeout);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Only RMISocketInfo sockets can report non-reusable; plain sockets count as reusable and get
     * protocol 75.
     */
    public boolean isReusable(Socket socket) {
        if (socket != null && socket instanceof RMISocketInfo) {
            return ((RMISocketInfo) socket).isReusable();
        }

        return true;
    }

    public void runDelegatedTask(Runnable messageProcessor, boolean isReplyPacket, Object message) {
        if (JeusRMIProperties.ENABLE_CLIENT_PROCESS_POOL) {
            executor.execute(messageProcessor);
        } else {
            messageProcessor.run();
        }
    }

    public void receiveMessage(Object obj, SocketStream sockStream, Object controlInfo) {
    }

    public Object getPiggybackData(int msgType, SocketStream sockStream, Object piggybackedData) {
        // Only message type 1 is stamped; the header must be a byte array of at least 7 bytes, and
        // it is modified in place and returned.
        if (msgType == 1) {
            if (isReusable(sockStream.getSocket())) {
                protocol = 75;
            } else {
                protocol = 76;
            }

            ((byte[]) piggybackedData)[6] = protocol;
        }

        return piggybackedData;
    }

}
