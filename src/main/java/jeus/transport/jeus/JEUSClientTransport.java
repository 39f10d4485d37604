/*
 * Client side of a JEUS transport: starting it builds an Endpoint from the config, then asks it
 * for a SocketStream to the configured remote socket ID, which becomes the inherited stream. The
 * transport passes itself to the Endpoint as ConnectionListenerFactory, and
 * createConnectionListener returns this, so incoming messages and close events reach the handlers
 * in JEUSTransport. Stopping unexports the Endpoint and drops it, so a later start builds a new
 * one.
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
import jeus.transport.TransportException;

public class JEUSClientTransport extends JEUSTransport implements ConnectionListenerFactory, ConnectionListener {
    private Endpoint endpoint;

    public JEUSClientTransport(JEUSTransportConfig config) {
        super(config);
    }

    public void start() throws Throwable {
        super.start();

        // Needs the stream to be set already; with a null stream getRemoteSocketAddress throws
        // IllegalStateException.
        remoteAddress = getRemoteSocketAddress().toString();
    }

    protected synchronized void doStart(Object[] params) throws Throwable {
        Object piggyBackedData = null;
        // Only a params array of exactly one element carries piggybacked data for the connect; any
        // other length connects with none. A null array throws NullPointerException.
        if (params.length == 1)
            piggyBackedData = params[0];

        // The name is checked before any Endpoint is built, so a missing name fails without side
        // effects.
        if (config.getName() == null) {
            throw new TransportException("Name is a mendatory property to create JEUS Transport.");
        }

        // The Endpoint is built only when absent. Its local ID comes from createLocalSocketID,
        // which is NoListenID or a local binding.
        if (endpoint == null) {
            IOComponentCreator ioComponentCreator = config.createIOComponentCreator();
            SocketID socketID = config.createLocalSocketID();
            StreamContentHandlerCreator contentHandlerCreator = config.createStreamContentHandlerCreator();
            SSLContext sslCtx = config.createSSLContext();
            SSLConfiguration sslCfg = config.createSSLConfiguration();
            boolean onlyByteTransfer = config.isOnlyByteTransfer();
            int backlog = config.getBacklog();
            int selectorCount = config.getNonBlockingSelectorCount();
            boolean useDualSelector = config.isNonBlockingUseDualSelector();

            endpoint = new Endpoint(config.getName(), ioComponentCreator, socketID, contentHandlerCreator, this,
                    sslCtx, null, sslCfg, onlyByteTransfer, backlog, selectorCount, useDualSelector, config
                    .isEnablePing(), config.getPingPeriod(), config.getPingTimeout(), config.isPingSyncWrite());
        }
        // The target of the connection, as distinct from the local ID the Endpoint was built with.
        SocketID connectSocketID = config.createSocketID();

        // The retry count, connect timeout, read timeout and sleep time all come from the config;
        // the returned stream replaces any earlier one.
        stream = endpoint.getSocketStream(connectSocketID, config.getConnectTryCount(), piggyBackedData, config
                .getConnectTimeout(), config.getReadTimeout(), config.getSleepTime());
    }

    protected synchronized void doStop(Object[] params) throws Throwable {
        endpoint.unexport();
        endpoint = null;
    }

    /**
     * Returns this for every socket, so every connection made through this Endpoint reports into
     * this one transport.
     */
    public ConnectionListener createConnectionListener(Socket socket, SocketID socketID) {
        return this;
    }
}
