/*
 * Base for the client and server JEUS transports: it holds the SocketStream, the listener, the
 * config and the peer address. Sends go straight to the stream. Endpoint callbacks are routed to
 * the listener: a message without control info goes to onMessage; a message with control info goes
 * to onRequest, and any non-null answer is written back under the stream's reply ID. Every send
 * needs a stream set by the subclass first; with a null stream it throws NullPointerException.
 */
package jeus.transport.jeus;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketException;

import jeus.net.ConnectionListener;
import jeus.net.SocketStream;
import jeus.net.helper.MsgSync;
import jeus.server.lifecycle.LifeCycleSupport;
import jeus.transport.MessageTransport;
import jeus.transport.MessageTransportListener;
import jeus.transport.Request;
import jeus.transport.TransportConfig;
import jeus.transport.TransportException;
import jeus.transport.TransportListener;

public abstract class JEUSTransport extends LifeCycleSupport implements MessageTransport, ConnectionListener {
    protected SocketStream stream;
    /**
     * Stays null until setTransportListener is called; until then every incoming event is dropped.
     */
    protected MessageTransportListener listener;
    protected final JEUSTransportConfig config;
    /**
     * Stays "" until a subclass records the peer.
     */
    protected String remoteAddress = "";

    protected JEUSTransport(JEUSTransportConfig config) {
        this.config = config;
    }

    public TransportListener getTransportListener() {
        return listener;
    }

    public void setTransportListener(TransportListener transportListener) {
        // A null argument also fails this test, so passing null throws IllegalArgumentException
        // and the listener can never be cleared.
        if (transportListener instanceof MessageTransportListener) {
            listener = (MessageTransportListener) transportListener;
        } else {
            throw new IllegalArgumentException("jeus.transport.MessageTransportListener is required.");
        }
    }

    public TransportConfig getTransportConfig() {
        return config;
    }

    public String getRemoteAddress() {
        return remoteAddress;
    }

    public synchronized SocketAddress getRemoteSocketAddress() {
        // A stream without a socket leads to an endpoint in this process, so its address is built
        // from the socket ID's host and base port.
        if (stream != null && stream.getSocket() == null) {
            // a stream to an endpoint in this process
            return new InetSocketAddress(stream.getSocketID().getHost(), stream.getSocketID().getBasePort());
        } else if (stream != null) {
            return stream.getSocket().getRemoteSocketAddress();
        } else {
            throw new IllegalStateException("Transport is disconnected.");
        }
    }

    public synchronized boolean isConnected() {
        // A stream that has been closed but not yet cleared still counts as disconnected.
        return stream != null && stream.isClosed() == false;
    }

    public void receiveMessage(Object message, SocketStream sockStream, Object controlInfo) throws Exception {
        if (listener != null) {
            // A null controlInfo marks a one-way message; anything else is treated as a request
            // that expects a reply.
            if (controlInfo == null) {
                listener.onMessage(this, message);
            } else {
                // The reply ID is read from the stream that delivered the message, but the reply
                // is written on this transport's own stream field.
                JEUSRequest request = new JEUSRequest(message, sockStream.getReplyID());
                Object response = listener.onRequest(this, request);
                // A null response means no reply is written.
                if (response != null)
                    stream.writeReply(response, request.getReplyID());
            }
        }
    }

    /**
     * With no listener, a closed connection goes unreported.
     */
    public void connectionClosed(Exception exception, SocketStream socketStream) {
        if (listener != null) {
            listener.onException(this, exception);
        }
    }

    public void connectionConnected(@SuppressWarnings("unused") SocketStream sockStream) throws SocketException {
    }

    public void connectionAccepted(@SuppressWarnings("unused") SocketStream sockStream,
        @SuppressWarnings("unused") int connectionType, Object piggybackedData) throws Exception {
        // Data piggybacked on an accepted connection is delivered as an ordinary message, not as a
        // request, so no answer is returned.
        if (listener != null && piggybackedData != null) {
            listener.onMessage(this, piggybackedData);
        }
    }

    public void runDelegatedTask(Runnable messageProcessor, @SuppressWarnings("unused") boolean isReplyPacket,
        @SuppressWarnings("unused") Object message) {
        // Runs the task synchronously on the calling thread instead of handing it to a pool.
        messageProcessor.run();
    }

    public Object getPiggybackData(@SuppressWarnings("unused") int msgType,
        @SuppressWarnings("unused") SocketStream sockStream, Object piggybackedData) {
        // Returns the piggybacked data unchanged, whatever the message type.
        return piggybackedData;
    }

    public void writeDone(@SuppressWarnings("unused") SocketStream sockStream) {
    }

    /**
     * An IOException from the stream is rethrown as TransportException.
     */
    public void oneway(Object message) throws TransportException {
        try {
            stream.write(message);
        } catch (IOException e) {
            throw new TransportException(e);
        }
    }

    public boolean supportsTwoWay() {
        return true;
    }

    public Object request(Object message) throws TransportException {
        // Uses Integer.MAX_VALUE, the largest int, as the timeout.
        return request(message, Integer.MAX_VALUE);
    }

    public Object request(Object message, int timeout) throws TransportException {
        // A fresh MsgSync for each call is handed to the write with the message, and waitReply
        // then returns the answer, waiting up to the timeout.
        MsgSync msgSync = new MsgSync(timeout);
        try {
            stream.write(message, msgSync);
            return msgSync.waitReply();
        } catch (IOException e) {
            throw new TransportException(e);
        }
    }

    public void response(Request request, Object response) throws TransportException {
        // Only a JEUSRequest carries a reply ID; any other request, such as a
        // JEUSPiggyBackRequest, raises TransportException.
        if (request instanceof JEUSRequest) {
            try {
                stream.writeReply(response, ((JEUSRequest) request).getReplyID());
            } catch (IOException e) {
                throw new TransportException(e);
            }
        } else {
            throw new TransportException("Invalid JEUSRequest");
        }
    }

    /**
     * Returns "" until a subclass records the peer address.
     */
    public String toString() {
        return getRemoteAddress();
    }
}
