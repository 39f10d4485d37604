/*
 * Listening side of the JEUS transport. doStart checks the name, builds an Endpoint from the
 * config and exports it. The server is the Endpoint's ConnectionListenerFactory, so each new
 * connection yields a fresh JEUSServerTransport with its own config describing both ends. That
 * transport is announced to the accept listener before it is returned to the Endpoint, and doStop
 * unexports the Endpoint.
 */
package jeus.transport.jeus;

import java.net.Socket;

import javax.net.ssl.SSLContext;

import jeus.io.handler.StreamContentHandlerCreator;
import jeus.io.helper.IOComponentCreator;
import jeus.io.protocol.message.ssl.SSLConfiguration;
import jeus.net.ConnectionListener;
import jeus.net.ConnectionListenerFactory;
import jeus.net.Endpoint;
import jeus.net.SocketID;
import jeus.server.lifecycle.LifeCycleSupport;
import jeus.transport.TransportAcceptListener;
import jeus.transport.TransportException;
import jeus.transport.TransportServer;

public class JEUSTransportServer extends LifeCycleSupport implements TransportServer, ConnectionListenerFactory {
    private final JEUSTransportConfig config;
    /**
     * Optional; when null, accepted transports are still created but announced to no one.
     */
    private TransportAcceptListener acceptListener;
    private Endpoint endpoint;

    public JEUSTransportServer(JEUSTransportConfig config) {
        this.config = config;
    }

    public void setAcceptListener(TransportAcceptListener acceptListener) {
        this.acceptListener = acceptListener;
    }

    protected void doStart(Object[] params) throws Throwable {
        if (config.getName() == null) {
            throw new TransportException("Name is a mendatory property to create JEUS Transport.");
        }

        IOComponentCreator ioComponentCreator = config.createIOComponentCreator();
        // Uses the configured socket ID as the listening identity; the client side uses it as its
        // connect target instead.
        SocketID socketID = config.createSocketID();
        StreamContentHandlerCreator contentHandlerCreator = config.createStreamContentHandlerCreator();
        SSLContext sslCtx = config.createSSLContext();
        SSLConfiguration sslCfg = config.createSSLConfiguration();
        boolean onlyByteTransfer = config.isOnlyByteTransfer();
        int backlog = config.getBacklog();
        int selectorCount = config.getNonBlockingSelectorCount();
        boolean useDualSelector = config.isNonBlockingUseDualSelector();

        endpoint = new Endpoint(config.getName(), ioComponentCreator, socketID, contentHandlerCreator, this, sslCtx,
                null, sslCfg, onlyByteTransfer, backlog, selectorCount, useDualSelector, config.isEnablePing(), config
                .getPingPeriod(), config.getPingTimeout(), config.isPingSyncWrite());

        endpoint.export();
    }

    public ConnectionListener createConnectionListener(Socket socket, SocketID socketID) {
        // Each connection gets a new config, separate from the server's own.
        JEUSTransportConfig transportConfig = new JEUSTransportConfig();
        // A null socket means a stream from inside this process: the peer host becomes "localhost"
        // with port 0, and the local values come from the Endpoint's own ID and server port.
        transportConfig.setHost(socket != null ? socket.getInetAddress().getHostAddress() : "localhost");
        transportConfig.setPort(socket != null ? socket.getPort() : 0);
        transportConfig.setLocalHost(socket != null ? socket.getLocalAddress().getHostAddress() : endpoint
                .getMySocketID().getHost());
        transportConfig.setLocalPort(socket != null ? socket.getLocalPort() : endpoint.getServerSocketPort());
        JEUSServerTransport transport = new JEUSServerTransport(transportConfig, endpoint);
        // The listener receives the transport while its stream is still null, so isConnected is
        // false at that point; a listener can be attached then, but sends need the stream that
        // connectionAllowed sets later.
        if (acceptListener != null) {
            acceptListener.onAccept(this, transport);
        }
        return transport;
    }

    protected void doStop(Object[] params) throws Throwable {
        endpoint.unexport();
    }
}
