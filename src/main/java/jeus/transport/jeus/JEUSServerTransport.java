/*
 * Server-side transport for one accepted connection, sharing the server's Endpoint. doStart does
 * nothing: the stream arrives through connectionAllowed, where piggybacked data is offered to the
 * listener's onRequest and any non-null answer is put into the control packet before the packet is
 * written back. connectionEstablished records the peer's address, and doStop tears the stream down
 * and resets the state.
 */
package jeus.transport.jeus;

import java.io.IOException;

import jeus.net.AcceptorConnectionListener;
import jeus.net.Endpoint;
import jeus.net.NetworkControlPacket;
import jeus.net.SocketStream;
import jeus.transport.TransportException;

public class JEUSServerTransport extends JEUSTransport implements AcceptorConnectionListener {
    private final Endpoint endpoint;

    public JEUSServerTransport(JEUSTransportConfig config, Endpoint endpoint) {
        super(config);
        this.endpoint = endpoint;
    }

    protected void doStart(Object[] params) throws Throwable {
    }

    protected synchronized void doStop(Object[] params) throws Throwable {
        if (isConnected()) {
            // Only an Exception passed as the first stop parameter is forwarded to the stream
            // before it is destroyed.
            if (params.length > 0 && params[0] instanceof Exception) {
                stream.receiveException((Exception) params[0], stream.getEndpoint());
            }
            stream.destroy();
        }
        // Cleared even when not connected, so isConnected is false and getRemoteAddress returns ""
        // after any stop.
        stream = null;
        remoteAddress = "";
    }

    public void connectionEstablished(SocketStream sockStream) {
        // A stream to an endpoint in this process has no socket; its peer is named by its socket ID.
        remoteAddress = sockStream.getSocket() != null ? sockStream.getSocket().getRemoteSocketAddress().toString()
                : String.valueOf(sockStream.getSocketID());
    }

    public synchronized void connectionAllowed(SocketStream sockStream, NetworkControlPacket packet,
        @SuppressWarnings("unused") int connectionType, Object piggybackedData) throws IOException {
        stream = sockStream;

        // Without a listener or piggybacked data, the packet goes back unchanged.
        if (piggybackedData != null && listener != null) {
            Object response;
            try {
                response = listener.onRequest(this, new JEUSPiggyBackRequest(piggybackedData));
            } catch (Exception e) {
                // If onRequest throws, the exception propagates before the packet is written, so
                // no answer is sent back on this connection.
                throw new TransportException(e);
            }
            if (response != null)
                packet.setData(response);
        }
        // The packet is written in every path that does not throw, whether or not the listener
        // supplied a response.
        sockStream.write(packet);
    }

    /**
     * Sends through the shared Endpoint, passing this transport's stream along with the connection
     * type.
     */
    public void broadcast(int connectionType, Object message) throws TransportException {
        endpoint.broadcast(connectionType, stream, message);
    }
}
