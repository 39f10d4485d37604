/*
 * Socket-based JNSLocalConnection. One static Endpoint is built and exported when the class loads
 * and is shared by all instances; its listener factory finds the owning JNSLocal in the static
 * jnsLocalMap, which each constructor fills and closeConnection empties. openConnection gets a
 * SocketStream to the server node, and sendMessage writes a request and blocks on a MsgSync for
 * the reply. On failures other than a NullPointerException, sendMessage cancels the owning
 * JNSLocal and returns an error Message instead of throwing.
 */
package jeus.jndi.jns.local;

import java.io.IOException;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.NamingException;

import jeus.io.helper.JeusIOComponentCreator;
import jeus.jndi.io.JndiContentHandlerCreator;
import jeus.jndi.jns.common.Message;
import jeus.net.ConnectionListener;
import jeus.net.ConnectionListenerFactory;
import jeus.net.ConnectorException;
import jeus.net.Endpoint;
import jeus.net.JeusSSLConfiguration;
import jeus.net.NoListenID;
import jeus.net.SocketID;
import jeus.net.SocketStream;
import jeus.net.helper.MsgSync;
import jeus.net.impl.NodeInfo;
import jeus.util.JeusRuntimeException;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JNDI;
import jeus.util.message.JeusMessage_JNSLocal;
import jeus.util.properties.JeusJNDIProperties;
import jeus.util.properties.JeusNodeClusterProperties;

public class JNSLocalConnectionImpl implements JNSLocalConnection {
    /**
     * Shared by all instances; created and exported once when the class loads.
     */
    private static Endpoint connector;

    private SocketStream socketStream;

    /**
     * Owning JNSLocal per server node, filled by the constructor, emptied by closeConnection, and
     * read by the listener factory and the send failure path.
     */
    private static Map<NodeInfo, JNSLocal> jnsLocalMap = new ConcurrentHashMap<NodeInfo, JNSLocal>();

    private int connectTimeout;
    private int socketReadTimeout;
    private NodeInfo serverID;

    private static final JeusLogger logger = JNSLocal.getLogger();

    static {
        String connectorName = "JNSLocal";
        connector = new Endpoint(connectorName, JeusIOComponentCreator
                .createSocketBlockingCreator("IO-" + connectorName, 0),
                new NoListenID(), new JndiContentHandlerCreator(),
                new ConnectionListenerFactory() {
                    public ConnectionListener createConnectionListener(
                            Socket socket, SocketID socketID) {
                        return new JNSLocalConnectionListener(
                                jnsLocalMap.get(socketID));
                    }
                }, JeusJNDIProperties.USE_SSL ? JeusSSLConfiguration.sslContext
                        : null);
        try {
            connector.export();
        } catch (IOException e) {
            // A failed export becomes a runtime exception, so initializing the class fails and no
            // instance can be made.
            throw new JeusRuntimeException(e);
        }
    }

    public JNSLocalConnectionImpl(JNSLocal jnsLocal, int connectTimeout,
            int socketReadTimeout, NodeInfo serverID) {
        this.connectTimeout = connectTimeout;
        this.socketReadTimeout = socketReadTimeout;
        this.serverID = serverID;

        // Registered at construction, so the entry exists before openConnection is called.
        jnsLocalMap.put(serverID, jnsLocal);
    }

    public void openConnection() throws ConnectorException {
        // Replaces socketStream; until this succeeds, isConnectionClosed reports true.
        socketStream = connector.getSocketStream(serverID,
                JeusNodeClusterProperties.TERMINAL_CLUSTERING_RETRY_COUNT, 1,
                connectTimeout, socketReadTimeout);
    }

    public Message sendMessage(Message req) throws NamingException {
        // Each request gets its own MsgSync, constructed with the configured JNDI wait time.
        MsgSync sync = new MsgSync(JeusJNDIProperties.JNDI_WAIT_TIME_OUT);

        try {
            // Before openConnection, or after the stream closes, this throws, and the outer
            // handler turns it into an error reply.
            if (isConnectionClosed())
                throw new IOException("JNSLocal connection is closed");

            socketStream.write(req, sync);

            Object obj = null;
            try {
                obj = sync.waitReply();
                return (Message) obj;
            } catch (ClassCastException npe) {
                if (obj != null) {
                    if (logger.isLoggable(JeusMessage_JNSLocal._141_LEVEL)) {
                        logger.log(JeusMessage_JNSLocal._141_LEVEL,
JeusMessage_JNSLocal._141,
                                new Object[] { obj, obj.getClass(),
                                        obj.getClass().getClassLoader() });
                    }
                } else {
                    if (logger.isLoggable(JeusMessage_JNSLocal._142_LEVEL)) {
                        logger.log(JeusMessage_JNSLocal._142_LEVEL,
                                JeusMessage_JNSLocal._142);
                    }
                }

                npe.printStackTrace();
                throw npe;
            }
        } catch (NullPointerException npe) {
            logger.log(JeusMessage_JNSLocal._143_LEVEL, JeusMessage_JNSLocal._143,
                    npe);
            throw new NamingException("service is alreay stopped");
        } catch (Exception e) {
            if (logger.isLoggable(JeusMessage_JNSLocal._144_LEVEL)) {
                logger.log(JeusMessage_JNSLocal._144_LEVEL, JeusMessage_JNSLocal._144,
                        e);
            }
            if (logger.isLoggable(JeusMessage_JNDI._74_LEVEL)) {
                logger.log(JeusMessage_JNDI._74_LEVEL, JeusMessage_JNDI._74,
                        new Object[] { "exception occured during sending" });
            }

            // Cancelling the owner closes its connection and unregisters the JNSLocal, so a later
            // getLocalServer opens a new one.
            JNSLocal jnsLocal = (JNSLocal) jnsLocalMap.get(serverID);
            if (jnsLocal != null) {
                jnsLocal.cancel();
            }

            // Failures other than a NullPointerException reach the caller as a Message with code
            // 402 carrying the exception, not as a thrown exception.
            return new Message(402, null, e, null);
        }
    }

    public void closeConnection() {
        // The stream reference is kept, so afterwards isConnectionClosed relies on the stream's
        // own closed state.
        if (socketStream != null) {
            socketStream.destroy();
        }

        jnsLocalMap.remove(serverID);
    }

    public boolean isConnectionClosed() {
        // Also true when openConnection has not yet set a stream.
        return socketStream == null || socketStream.isClosed();
    }
}
