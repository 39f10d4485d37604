/*
 * Wraps one socket connection for a message layer that tags outgoing messages with a magic value
 * and a sequence number and routes incoming ones by that tag. Requests that expect an answer
 * register a ReplyListener in replyListenerTable under a number from an atomic counter, and
 * incoming replies are matched back to it by that number. A handler replying on its own thread
 * finds the request's number in the thread-local currentReplySequence. Closing is a small state
 * machine under closeStateLock: destroy, a peer close packet or a failure moves closeState off
 * NO_CLOSE, then shutdown runs once, fails pending listeners, sends a close packet and starts a
 * closer thread that waits up to TIMEWAIT before closing the endpoint. setEndpoint must be called
 * before any write; until then writes throw IOException.
 */
package jeus.net;

import java.io.IOException;
import java.net.Socket;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import jeus.io.handler.StreamContentReceiver;
import jeus.io.impl.StreamHandlerImpl;
import jeus.io.protocol.message.MessageConstant;
import jeus.net.impl.ConnectionManager;
import jeus.net.impl.CrossConnectionException;
import jeus.net.impl.NodeInfo;
import jeus.net.impl.SocketStream14;
import jeus.util.ByteUtil;
import jeus.util.JeusBootstrapPropertyValues;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_Network;
import jeus.util.properties.JeusNetProperties;

/**
 * Gets decoded content and failures from its StreamHandlerImpl endpoint through the
 * StreamContentReceiver callbacks, and forwards messages and lifecycle events to its
 * ConnectionListener.
 */
public class SocketStream implements StreamContentReceiver {
    public static final SocketStream[] DUMMY_ARRAY = new SocketStream[] {};
    protected Socket socket;
    protected SocketID socketID;

    /**
     * Null until setEndpoint; each write, writeReply and getReplyHeader checks for null first and
     * throws IOException.
     */
    protected StreamHandlerImpl endpoint;
    /**
     * Set once, under this object's monitor, by shutdown; after that registerReplyListener throws
     * and reply lookups return null.
     */
    protected boolean closed;
    /**
     * Becomes true only on the connecting side, after the peer's connection-accepted packet has
     * been handled in connectionAccepted.
     */
    protected boolean established;

    protected ConnectionListener listener;

    protected final static JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.net");

    /**
     * Set when a cross connection close packet (code 8) arrives, just before processCloseMessage
     * reads it under closeStateLock to pick CROSS_CONNECTION_CLOSE.
     */
    protected boolean isCrossClosed;
    /**
     * Starts at 0 and hands out the next value on each registerReplyListener call; past
     * Integer.MAX_VALUE it wraps to negative values, which getSequenceNumber on a receiving
     * SocketStream rejects.
     */
    private AtomicInteger seq = new AtomicInteger(0);
    /**
     * Maps the Integer sequence of each sent request to the ReplyListener waiting for its answer;
     * clearReplyListeners sets the field to null during shutdown, so registerReplyListener and
     * unregisterReplyListener check closed under this monitor before they touch it.
     */
    protected Map replyListenerTable = new ConcurrentHashMap();

    protected final static byte[] BUFFER_LENGTH_FOR_REPLY_BYTES = ByteUtil.convertToByte(8);
    protected final static byte[] BUFFER_LENGTH_FOR_REPLY_REQUEST_BYTES = ByteUtil.convertToByte(12);
    /**
     * Holds, for the current thread, the Integer sequence of the request it is serving;
     * callRequestHandler and processPingMessage set it and restore -1 afterwards, and the
     * writeReply overloads without a replyID read it.
     */
    protected final static ThreadLocal currentReplySequence = new ThreadLocal();

    /**
     * Text used in send logs; filled by setSocketLog from the socket, or from socketID if that
     * fails.
     */
    protected String socketString = "";
    /**
     * Taken from the manager's listen socket ID; sent in connection-accepted and ping-ack packets,
     * and its connection type is used for those packets.
     */
    protected SocketID localSocketID;
    /**
     * When true, any object the endpoint cannot write as bytes must be a NetworkControlPacket,
     * which is turned into bytes with a control-packet magic; any other object throws
     * IllegalStateException.
     */
    private boolean onlyByteTransfer;

    protected ConnectionManager connectionManager;

    /**
     * NO_CLOSE leads to DESTROY_CALLED (destroy) or CLOSE_REQUEST_ARRIVED (peer close packet);
     * DESTROY_CALLED leads to CLOSE_ACK_ARRIVED when the peer's close arrives; EXCEPTION_CLOSE and
     * CROSS_CONNECTION_CLOSE come from receiveException or a cross close packet.
     */
    public static final int NO_CLOSE = 0;
    public static final int DESTROY_CALLED = 1;
    public static final int CLOSE_ACK_ARRIVED = 2;
    public static final int CLOSE_REQUEST_ARRIVED = 3;
    public static final int EXCEPTION_CLOSE = 4;
    public static final int CROSS_CONNECTION_CLOSE = 5;
    protected int closeState = NO_CLOSE;
    /**
     * Becomes true once our close packet has been sent in answer to a peer's close request; from
     * then on receiveException only wakes the closer and does not record an exception state.
     */
    private boolean closeAckSent = false;
    /**
     * Guards closeState changes, and is also the monitor on which closer threads wait for up to
     * TIMEWAIT.
     */
    private final Object closeStateLock = new Object();

    /**
     * Marker put back into currentReplySequence after a handler returns; getReplyHeader rejects it
     * because it is negative.
     */
    private static final Integer NO_REPLY_SEQ_INT = new Integer(-1);

    /**
     * socketID stays unset here and is filled later, from the peer's connection request or by
     * setClientSocketID; localSocketID is read from the connectionManager parameter before the
     * field is assigned.
     */
    public SocketStream(Socket socket, ConnectionManager connectionManager, ConnectionListener listener, boolean onlyByteTransfer) {
        this.socket = socket;
        this.listener = listener;
        localSocketID = connectionManager.getLocalListenSocketID();
        this.onlyByteTransfer = onlyByteTransfer;
        setSocketLog();
        if(logger.isLoggable(JeusMessage_Network._412_LEVEL)) {
            logger.log(JeusMessage_Network._412_LEVEL, JeusMessage_Network._412, socketString);
        }
        this.connectionManager = connectionManager;
    }

    /**
     * A null header leaves magicNumber at 0, meaning an untagged message. The four control-packet
     * magics turn the raw bytes into a NetworkControlPacket first. Any NetworkControlPacket,
     * whether converted here or received as an object, is then given magic -1 and handled on the
     * calling thread. Everything else goes to callDelegateTask together with replyMagic.
     */
    public void receiveContent(Object data, StreamHandlerImpl handler, byte[] header) {
        if(logger.isLoggable(JeusMessage_Network._900_LEVEL)) {
            logger.log(JeusMessage_Network._900_LEVEL, JeusMessage_Network._900, this);
        }

        int magicNumber = 0;
        boolean replyMagic = false;
        if(header != null) {
            magicNumber = ByteUtil.convertToInt(header);
            String logMsg;
            // The magic is the first int of the header; the sequence number follows at offset 4,
            // and for the two request-reply magics a second sequence is at offset 8.
            switch(magicNumber) {
                case 126311407 : // REQEUST_MAGIC
                    logMsg = "REQEUST_MAGIC";
                    break;
                case 126311422 : // REPLY_MAGIC
                    replyMagic = true;
                    logMsg = "REPLY_MAGIC";
                    break;
                case 126311423 : // REPLY_REQEUST_MAGIC
                    replyMagic = true;
                    logMsg = "REPLY_REQEUST_MAGIC";
                    break;
                case 126311406 : // NETWORK_CONTROL_PACKET_MAGIC
                    logMsg = "NETWORK_CONTROL_PACKET_MAGIC";
                    data = NetworkControlPacket.convertByte((byte[])data, endpoint);
                    break;
                case 126311918 : // NETWORK_CONTROL_PACKET_REQUEST_REPLY_MAGIC
                    logMsg = "NETWORK_CONTROL_PACKET_REQUEST_REPLY_MAGIC";
                    data = NetworkControlPacket.convertByte((byte[])data, endpoint);
                    replyMagic = true;
                    break;
                case 126311150 : // NETWORK_CONTROL_PACKET_REQUEST_MAGIC
                    logMsg = "NETWORK_CONTROL_PACKET_REQUEST_MAGIC";
                    data = NetworkControlPacket.convertByte((byte[])data, endpoint);
                    break;
                case 126311662 : // NETWORK_CONTROL_PACKET_REPLY_MAGIC
                    logMsg = "NETWORK_CONTROL_PACKET_REPLY_MAGIC";
                    data = NetworkControlPacket.convertByte((byte[])data, endpoint);
                    replyMagic = true;
                    break;
                default:
                    // An unknown magic throws here, on the endpoint's callback, before any
                    // MessageProcessor is made.
                    throw new RuntimeException();
            }

            if(logger.isLoggable(JeusMessage_Network._901_LEVEL)) {
                logger.log(JeusMessage_Network._901_LEVEL, JeusMessage_Network._901, new Object[] { logMsg, this });
            }
        }

        boolean isControlPacket = false;
        // The check is by type, so a control packet that arrived as an object without a header is
        // caught too; magic -1 sends it to handleControlPacket, which still reads any sequence it
        // needs from the header.
        if(data instanceof NetworkControlPacket) {
            isControlPacket = true;
            if(logger.isLoggable(JeusMessage_Network._902_LEVEL)) {
                logger.log(JeusMessage_Network._902_LEVEL, JeusMessage_Network._902, this);
            }
            magicNumber = -1;
        } else {
            if(logger.isLoggable(JeusMessage_Network._903_LEVEL)) {
                logger.log(JeusMessage_Network._903_LEVEL, JeusMessage_Network._903, this);
            }
        }

        MessageProcessor callHandler = new MessageProcessor(data, header, magicNumber);

        // Control packets such as accept, ping and close are fully handled before receiveContent
        // returns, instead of being handed to the listener's task runner.
        if(isControlPacket) {
            callHandler.run();
        } else {
            callDelegateTask(callHandler, replyMagic, data);
        }
    }

    /**
     * The listener decides on which thread the processor runs; replyMagic tells it whether the
     * content answers one of this stream's requests.
     */
    protected void callDelegateTask(MessageProcessor callHandler, boolean replyMagic, Object data) {
        if(logger.isLoggable(JeusMessage_Network._904_LEVEL)) {
            logger.log(JeusMessage_Network._904_LEVEL, JeusMessage_Network._904, new Object[] { listener, this });
        }
        listener.runDelegatedTask(callHandler, replyMagic, data);
    }

    /**
     * If the close handshake has already ended (ack arrived, or a peer request was answered), the
     * failure only wakes the closer waiting on closeStateLock so it stops waiting early. Otherwise
     * it records EXCEPTION_CLOSE, or CROSS_CONNECTION_CLOSE for a CrossConnectionException. It
     * starts shutdown only if nothing had begun closing; if something had, it logs the previous
     * state and wakes the closer. MessageProcessor also calls this, with a null generator, when a
     * handler throws.
     */
    public void receiveException(Exception cause, StreamHandlerImpl generator) {
        if(logger.isLoggable(JeusMessage_Network._905_LEVEL)) {
            logger.log(JeusMessage_Network._905_LEVEL, JeusMessage_Network._905, this);
        }

        if(closeState != CLOSE_ACK_ARRIVED && !(closeState == CLOSE_REQUEST_ARRIVED && closeAckSent)) {
            int prevCloseState;
            synchronized(closeStateLock) {
                prevCloseState = closeState;
                if(cause instanceof CrossConnectionException) {
                    closeState = CROSS_CONNECTION_CLOSE;
                } else {
                    closeState = EXCEPTION_CLOSE;
                }
            }

            // Example: destroy set DESTROY_CALLED and a closer is waiting; a read then fails, so
            // the state becomes EXCEPTION_CLOSE, notifyAll ends the wait, and the closer closes at
            // once instead of waiting the full TIMEWAIT.
            if(prevCloseState == NO_CLOSE) {
                shutdown(cause);
            } else {
                if(logger.isLoggable(JeusMessage_Network._935_LEVEL)) {
                    logger.log(JeusMessage_Network._935_LEVEL, JeusMessage_Network._935, new Object[] { this, getCurrentCloseState(prevCloseState) }, cause);
                }
                synchronized(closeStateLock) {
                    closeStateLock.notifyAll();
                }
            }
        } else {
            synchronized(closeStateLock) {
                closeStateLock.notifyAll();
            }
        }

    }

    /**
     * Passes the endpoint's write-completion event on to the listener, along with this stream.
     */
    public void writeDone() {
        listener.writeDone(this);
    }

    /**
     * Names used only in log messages; any value outside the six constants yields the fallback
     * text.
     */
    private String getCurrentCloseState(int closeState) {
        switch(closeState) {
            case NO_CLOSE :
                return "NO_CLOSE";
            case DESTROY_CALLED :
                return "DESTROY_CALLED";
            case CLOSE_ACK_ARRIVED :
                return "CLOSE_ACK_ARRIVED";
            case CLOSE_REQUEST_ARRIVED :
                return "CLOSE_REQUEST_ARRIVED";
            case EXCEPTION_CLOSE :
                return "EXCEPTION_CLOSE";
            case CROSS_CONNECTION_CLOSE :
                return "CROSS_CONNECTION_CLOSE";
        }

        return "unavailable close state";
    }

    /**
     * The closed check under this monitor makes the body run once; a second call only logs.
     * Callers in this class set closeState before calling, and finishCloseState relies on that
     * state. notifyWaiter wakes threads waiting on this stream's own monitor.
     */
    protected void shutdown(Exception cause) {
        synchronized(this) {
            if( closed ) {
                if(logger.isLoggable(JeusMessage_Network._906_LEVEL)) {
                    logger.log(JeusMessage_Network._906_LEVEL, JeusMessage_Network._906, this );
                }
                return;
            }

            closed = true;
            notifyWaiter();
        }

        // closed is already true at this point, so no new listener can be registered while the
        // table is being taken away; each pending listener learns of the close with the same
        // cause.
        Collection replyListeners = clearReplyListeners();
        Iterator iter = replyListeners.iterator();
        ReplyListener replyListener;
        while(iter.hasNext()) {
            replyListener = (ReplyListener)iter.next();
            replyListener.connectionClosed(cause, this);
        }

        connectionManager.remove(this);

        finishCloseState(cause);
    }

    /**
     * Chooses how the socket ends from closeState. DESTROY_CALLED sends a close and waits for the
     * peer's answer. A close ack or peer request sends a close and then waits TIMEWAIT so the peer
     * can close first. EXCEPTION_CLOSE closes at once with no packet. CROSS_CONNECTION_CLOSE sends
     * a cross close packet and waits like destroy.
     */
    protected void finishCloseState(final Exception cause) {
        Runnable r;
        switch(closeState){
            case DESTROY_CALLED :
                if(logger.isLoggable(JeusMessage_Network._936_LEVEL)) {
                    logger.log(JeusMessage_Network._936_LEVEL, JeusMessage_Network._936, this);
                }
                r = createCloserRunnable(null);
                break;
            case CLOSE_ACK_ARRIVED :
            case CLOSE_REQUEST_ARRIVED :
                if(logger.isLoggable(JeusMessage_Network._908_LEVEL)) {
                    logger.log(JeusMessage_Network._908_LEVEL, JeusMessage_Network._908, this);
                }
                r = new Runnable() {
                    public void run() {
                        try {
                            synchronized(closeStateLock) {
                                // The wait is skipped if a failure has already ended the socket;
                                // otherwise it ends on timeout or on a notifyAll from
                                // receiveException.
                                if(closeState != EXCEPTION_CLOSE) {
                                    try {
                                        if(logger.isLoggable(JeusMessage_Network._909_LEVEL)) {
                                            logger.log(JeusMessage_Network._909_LEVEL, JeusMessage_Network._909, new Object[] { String.valueOf(JeusNetProperties.TIMEWAIT), this });
                                        }
                                        closeStateLock.wait(JeusNetProperties.TIMEWAIT);
                                    } catch(InterruptedException ie) {
                                        ie.printStackTrace();
                                    }
                                }
                            }
                            if(closeState == EXCEPTION_CLOSE) {
                                if(logger.isLoggable(JeusMessage_Network._935_LEVEL)) {
                                    logger.log(JeusMessage_Network._935_LEVEL, JeusMessage_Network._935, this, cause);
                                }
                            } else {
                                if(logger.isLoggable(JeusMessage_Network._911_LEVEL)) {
                                    logger.log(JeusMessage_Network._911_LEVEL, JeusMessage_Network._911, this);
                                }
                            }
                            close(null);
                        } finally {
                            // Each closer removes itself from Endpoint.closerThreadList in
                            // finally, so only closers still running stay listed.
                            Endpoint.closerThreadList.remove(Thread.currentThread());
                        }
                    }
                };
                break;
            case EXCEPTION_CLOSE :
                if(logger.isLoggable(JeusMessage_Network._907_LEVEL)) {
                    logger.log(JeusMessage_Network._907_LEVEL, JeusMessage_Network._907, new Object[] { this, (cause == null || cause.getMessage() == null) ? "" : cause.toString() });
                }

                if(logger.isLoggable(JeusMessage_Network._940_LEVEL)) {
                    logger.log(JeusMessage_Network._940_LEVEL, JeusMessage_Network._940, this, cause);
                }
                // The socket has failed, so no close packet is sent; it closes right away and
                // returns without a closer thread.
                close(cause);
                return;
            case CROSS_CONNECTION_CLOSE :
                if(logger.isLoggable(JeusMessage_Network._937_LEVEL)) {
                    logger.log(JeusMessage_Network._937_LEVEL, JeusMessage_Network._937, this, cause);
                }
                r = createCloserRunnable(cause);
                break;
            default:
                // Reached for NO_CLOSE or any unknown value; every path in this class changes
                // closeState before shutdown runs.
                throw new RuntimeException("not allowed : " + closeState);
        }

        try {
            if(logger.isLoggable(JeusMessage_Network._938_LEVEL)) {
                logger.log(JeusMessage_Network._938_LEVEL, JeusMessage_Network._938, this);
            }
            // The packet is sent before closeAckSent is set, so a failure that comes after our ack
            // is treated as the expected end. If the write throws, the socket is closed at once
            // with the original cause and no closer thread is started.
            sendShutdownPacket(cause);
            if(closeState == CLOSE_REQUEST_ARRIVED) {
                closeAckSent = true;
            }
            // The closer is added to Endpoint.closerThreadList before it starts, so its own
            // removal in finally always finds it.
            Thread closer = new Thread(r);
            closer.setName("socket closer " + this );
            Endpoint.closerThreadList.add(closer);
            closer.start();
        } catch(IOException ioe) {
            ioe.printStackTrace();
            close(cause);
        }

    }

    /**
     * Builds the closer used for destroy and cross close: it waits on closeStateLock until
     * CLOSE_ACK_ARRIVED, EXCEPTION_CLOSE or TIMEWAIT ms, logs which of these ended the wait, and
     * closes with the captured cause (null for destroy).
     */
    private Runnable createCloserRunnable(final Exception cause) {
        if(logger.isLoggable(JeusMessage_Network._912_LEVEL)) {
            logger.log(JeusMessage_Network._912_LEVEL, JeusMessage_Network._912, this);
        }
        Runnable r = new Runnable() {
            public void run() {
                try {
                    synchronized(closeStateLock) {
                        // The state is checked under the lock before waiting, so an ack or failure
                        // already recorded is not missed; an interrupt just ends the wait early.
                        if(closeState != CLOSE_ACK_ARRIVED && closeState != EXCEPTION_CLOSE) {
                            try {
                                if(logger.isLoggable(JeusMessage_Network._913_LEVEL)) {
                                    logger.log(JeusMessage_Network._913_LEVEL, JeusMessage_Network._913, this);
                                }
                                closeStateLock.wait(JeusNetProperties.TIMEWAIT);
                            } catch(InterruptedException ie) {
                            }
                        }
                    }
                    if(closeState == CLOSE_ACK_ARRIVED) {
                        if(logger.isLoggable(JeusMessage_Network._914_LEVEL)) {
                            logger.log(JeusMessage_Network._914_LEVEL, JeusMessage_Network._914, this);
                        }
                    } else if(closeState == EXCEPTION_CLOSE) {
                        if(logger.isLoggable(JeusMessage_Network._935_LEVEL)) {
                            logger.log(JeusMessage_Network._935_LEVEL, JeusMessage_Network._935, this);
                        }
                    } else {
                        if(logger.isLoggable(JeusMessage_Network._916_LEVEL)) {
                            logger.log(JeusMessage_Network._916_LEVEL, JeusMessage_Network._916, this);
                        }
                    }
                    close(cause);
                } finally {
                    Endpoint.closerThreadList.remove(Thread.currentThread());
                }
            }
        };
        return r;
    }

    /**
     * Sent through write(Object) with no ReplyListener, so the close packet carries no sequence
     * that the peer would need to answer.
     */
    public void sendShutdownPacket(Exception cause) throws IOException {
        if(cause instanceof CrossConnectionException) {
            write(NetworkControlPacket.CLOSE_CROSS_CONNECTION_PACKET);
        } else {
            write(NetworkControlPacket.CLOSE_PACKET);
        }

        if(logger.isLoggable(JeusMessage_Network._939_LEVEL)) {
            logger.log(JeusMessage_Network._939_LEVEL, JeusMessage_Network._939, this);
        }
    }

    /**
     * Errors from closeSocket are swallowed so that the listener is always told; the exception
     * passed on is null for an orderly close.
     */
    void close(Exception oneExceptionCaught) {
        if(logger.isLoggable(JeusMessage_Network._917_LEVEL)) {
            logger.log(JeusMessage_Network._917_LEVEL, JeusMessage_Network._917, this);
        }
        try {
            closeSocket();
        } catch(IOException ioe) {}
        listener.connectionClosed(oneExceptionCaught, this);
    }

    /**
     * The socket itself is not closed here; only the endpoint is closed, and the reference is
     * dropped.
     */
    private void closeSocket() throws IOException {
        if(endpoint != null) {
            endpoint.close(null);
        }
        if(socket != null) {
            socket = null;
        }
    }

    /**
     * Wakes threads waiting on this stream's own monitor (not on closeStateLock); called from
     * shutdown and after a connection-accepted packet.
     */
    protected synchronized void notifyWaiter() {
        if(logger.isLoggable(JeusMessage_Network._918_LEVEL)) {
            logger.log(JeusMessage_Network._918_LEVEL, JeusMessage_Network._918, this);
        }
        notifyAll();
    }

    /**
     * A cross close always leads to CROSS_CONNECTION_CLOSE with a new CrossConnectionException as
     * cause. A plain close after destroy is our ack: the state becomes CLOSE_ACK_ARRIVED, the
     * closer is woken, and shutdown returns early because closed is already set. A plain close in
     * NO_CLOSE is a peer request, and shutdown then sends our close as the ack. In any other state
     * the packet is ignored.
     */
    protected void processCloseMessage() {
        Exception exceptionToNotify = null;
        synchronized(closeStateLock) {
            if(isCrossClosed) {
                if(logger.isLoggable(JeusMessage_Network._919_LEVEL)) {
                    logger.log(JeusMessage_Network._919_LEVEL, JeusMessage_Network._919, this);
                }
                closeState = CROSS_CONNECTION_CLOSE;
                exceptionToNotify = new CrossConnectionException("received cross connection close request packet");
            } else {
                if(closeState == DESTROY_CALLED) {
                    if(logger.isLoggable(JeusMessage_Network._920_LEVEL)) {
                        logger.log(JeusMessage_Network._920_LEVEL, JeusMessage_Network._920, this);
                    }
                    closeState = CLOSE_ACK_ARRIVED;
                    closeStateLock.notifyAll();
                } else if(closeState == NO_CLOSE) {
                    if(logger.isLoggable(JeusMessage_Network._921_LEVEL)) {
                        logger.log(JeusMessage_Network._921_LEVEL, JeusMessage_Network._921, this);
                    }
                    closeState = CLOSE_REQUEST_ARRIVED;
                } else {
                    return;
                }
            }
        }
        shutdown(exceptionToNotify);
    }

    /**
     * Used for peers without a listen socket: builds a NodeInfo from the remote host and port with
     * an empty name and marks it not connectable; getHostName may do a reverse lookup.
     */
    public void setClientSocketID(int connectionType) {
        socketID = new NodeInfo(getHostName(), getPort(), "", connectionType);
        socketID.setNotConnectable();
    }

    /**
     * Starts a local close only from NO_CLOSE; calls in any other state just log. Reply listeners
     * get connectionClosed with a null cause.
     */
    public void destroy(){
        if(logger.isLoggable(JeusMessage_Network._922_LEVEL)) {
            logger.log(JeusMessage_Network._922_LEVEL, JeusMessage_Network._922, this);
        }
        synchronized(closeStateLock) {
            if(closeState != NO_CLOSE) {
                if(logger.isLoggable(JeusMessage_Network._923_LEVEL)) {
                    logger.log(JeusMessage_Network._923_LEVEL, JeusMessage_Network._923, this);
                }
                return;
            }
            closeState = DESTROY_CALLED;
        }
        shutdown(null);
    }

    /**
     * Returns the SocketStream14 subclass when JeusBootstrapPropertyValues.isUpperJDK4() is true,
     * and this class otherwise.
     */
    public static SocketStream createSocketStream(Socket socket, ConnectionManager manager, ConnectionListener listener, boolean onlyByteTransfer) {
        if(JeusBootstrapPropertyValues.isUpperJDK4()) {
            return new SocketStream14(socket, manager, listener, onlyByteTransfer);
        }
        return new SocketStream(socket, manager, listener, onlyByteTransfer);
    }

    public int getCloseState() {
        return closeState;
    }

    public StreamHandlerImpl getEndpoint() {
        return endpoint;
    }

    /**
     * Carries one received item with its header and the magic chosen by receiveContent; run
     * dispatches it, and any exception it raises becomes a stream close through receiveException.
     */
    public class MessageProcessor implements Runnable {
        private Object packet;
        private byte[] header;
        private int magicNumber;

        MessageProcessor(Object packet, byte[] header, int magicNumber) {
            this.packet = packet;
            this.header = header;
            this.magicNumber = magicNumber;
        }

        public void run() {
            try {
                int seq;
                Integer seqObject;
                ReplyListener handler;

                switch(magicNumber) {
                    // Untagged content goes to the listener with no sequence array at all.
                    case 0 :
                        // no magic case
                        if(logger.isLoggable(JeusMessage_Network._925_LEVEL)) {
                            logger.log(JeusMessage_Network._925_LEVEL, JeusMessage_Network._925, this);
                        }
                        listener.receiveMessage(packet, SocketStream.this, null);
                        return;
                    case -1 :
                        if(logger.isLoggable( JeusMessage_Network._924_LEVEL )) {
                            logger.log( JeusMessage_Network._924_LEVEL, JeusMessage_Network._924, this );
                        }
                        handleControlPacket((NetworkControlPacket)packet);
                        return;
                    // A plain request: the sequence at offset 4 becomes the number the handler
                    // must answer, and the first array slot is null because it answers nothing of
                    // ours.
                    case 126311150 : // NETWORK_CONTROL_PACKET_REQUEST_MAGIC
                    case 126311407 : // REQEUST_MAGIC
                        seq = getSequenceNumber();
                        if(logger.isLoggable(JeusMessage_Network._926_LEVEL)) {
                            logger.log(JeusMessage_Network._926_LEVEL, JeusMessage_Network._926, new Object[] { Integer.toString(seq), this });
                        }
                        callRequestHandler(listener, packet, null, new Integer(seq));
                        break;
                    // A reply: the sequence names one of our earlier requests; if no listener is
                    // found (unregistered, or the stream is closed), the packet is logged and
                    // dropped.
                    case 126311662 : // NETWORK_CONTROL_PACKET_REPLY_MAGIC
                    case 126311422 : // REPLY_MAGIC
                        seq = getSequenceNumber();
                        if(logger.isLoggable(JeusMessage_Network._927_LEVEL)) {
                            logger.log(JeusMessage_Network._927_LEVEL, JeusMessage_Network._927, new Object[] { Integer.toString(seq), this });
                        }
                        seqObject = new Integer(seq);
                        handler = getReplyListener(seqObject);
                        if(handler == null) {
                            if(logger.isLoggable(JeusMessage_Network._928_LEVEL)) {
                                logger.log(JeusMessage_Network._928_LEVEL, JeusMessage_Network._928, new Object[] { Integer.toString(seq), this, packet });
                            }
                        } else {
                            handler.receiveMessage(packet, SocketStream.this, new Object[] { seqObject, null });
                        }

                        break;
                    // A reply that also asks for an answer. Example header: magic, 7, 3; the
                    // listener for our request 7 gets the message with {7, 3}, and during the call
                    // currentReplySequence is 3, so writeReply(obj) answers the peer's 3.
                    case 126311918 : // NETWORK_CONTROL_PACKET_REQUEST_REPLY_MAGIC
                    case 126311423 : // REPLY_REQEUST_MAGIC
                        seq = getSequenceNumber();
                        if(logger.isLoggable(JeusMessage_Network._929_LEVEL)) {
                            logger.log(JeusMessage_Network._929_LEVEL, JeusMessage_Network._929, new Object[] { Integer.toString(seq), this });
                        }
                        seqObject = new Integer(seq);
                        handler = getReplyListener(seqObject);
                        if(handler == null) {
                            if(logger.isLoggable(JeusMessage_Network._928_LEVEL)) {
                                logger.log(JeusMessage_Network._928_LEVEL, JeusMessage_Network._928, new Object[] { Integer.toString(seq), this, packet });
                            }
                        } else {
                            seq = ByteUtil.convertToInt(header, 8);
                            callRequestHandler(handler, packet, seqObject, new Integer(seq));
                        }
                        break;
                    default:
                        if(logger.isLoggable(JeusMessage_Network._930_LEVEL)) {
                            logger.log(JeusMessage_Network._930_LEVEL, JeusMessage_Network._930, new Object[] { Integer.toString(magicNumber), this });
                        }
                        // Any other magic is logged and throws; the catch below turns that into a
                        // stream close.
                        throw new RuntimeException();
                }
            } catch(Exception e) {
                if(logger.isLoggable(JeusMessage_Network._931_LEVEL)) {
                    logger.log(JeusMessage_Network._931_LEVEL, JeusMessage_Network._931, this);
                }
                // Failures in listener or handler code close the whole stream, normally with
                // EXCEPTION_CLOSE.
                receiveException(e, null);
            }
        }

        /**
         * Reads the int at header offset 4; negative values, such as the -1 marker, throw.
         */
        private int getSequenceNumber() {
            if(logger.isLoggable(JeusMessage_Network._932_LEVEL)) {
                logger.log(JeusMessage_Network._932_LEVEL, JeusMessage_Network._932, this);
            }

            int seq = ByteUtil.convertToInt(header, 4);
            if(seq < 0) {
                throw new RuntimeException("negative seq received");
            }
            return seq;
        }

        /**
         * The thread-local holds seqToReply only for the length of the handler call; the finally
         * puts back -1 rather than clearing it, so a later writeReply without a replyID on this
         * thread fails in getReplyHeader.
         */
        private void callRequestHandler(MessageHandler listener, Object buf, Integer seqAimedByThisReply, Integer seqToReply) throws Exception {
            SocketStream.currentReplySequence.set(seqToReply);
            try {
                listener.receiveMessage(buf, SocketStream.this, new Object[] { seqAimedByThisReply, seqToReply });
            } finally {
                SocketStream.currentReplySequence.set(NO_REPLY_SEQ_INT);
            }
        }

        /**
         * Codes handled: 1 connection request, 2 connection accepted, 4 close, 5 ping, 6 ping ack,
         * 8 cross connection close; any other code throws.
         */
        private void handleControlPacket(NetworkControlPacket msg) throws Exception {
            if(logger.isLoggable( JeusMessage_Network._933_LEVEL )) {
                logger.log( JeusMessage_Network._933_LEVEL, JeusMessage_Network._933, new Object[] { msg, msg.getSocketID(), this });
            }

            switch(msg.getCode()) {
                case 1 : // connection request
                    SocketID peerSocketID = msg.getSocketID();
                    // Peers without a listen ID get a socketID built from the socket and are
                    // accepted directly; listening peers keep their own SocketID, and acceptance
                    // is wrapped in the manager's accept ticket for that ID.
                    if(peerSocketID instanceof NoListenID) {
                        setClientSocketID(peerSocketID.getConnectionType());
                        acceptConnection(msg);
                    } else {
                        setSocketID(peerSocketID);
                        acceptConnectionWithLock(msg);
                    }
                    break;
                case 2 : // connection accepted
                    // connectionAccepted runs first, so established is true before the waiting
                    // thread is woken.
                    connectionAccepted(msg);
                    notifyWaiter();
                    break;
                case 5 : // ping
                    processPingMessage();
                    break;
                case 6 : // ping ack
                    processPingAckMessage(msg);
                    break;
                case 8 : // cross connection close
                    // The flag is set before processCloseMessage, which reads it under
                    // closeStateLock.
                    isCrossClosed = true;
                    processCloseMessage();
                    break;
                case 4 : // close
                    processCloseMessage();
                    break;
                default:
                    throw new RuntimeException();
            }
        }

        /**
         * The sequence at offset 4 matches the listener registered when the ping was sent; the ack
         * packet is delivered to it, or logged if none is found.
         */
        private void processPingAckMessage(NetworkControlPacket msg) throws Exception {
            int seq = getSequenceNumber();
            Integer seqObject = new Integer(seq);
            ReplyListener handler = getReplyListener(seqObject);
            if(handler == null) {
                if(logger.isLoggable(JeusMessage_Network._934_LEVEL)) {
                    logger.log(JeusMessage_Network._934_LEVEL, JeusMessage_Network._934, new Object[] { msg.getSocketID(), this });
                }
            } else {
                handler.receiveMessage(packet, SocketStream.this, new Object[] { seqObject, null });
            }
        }

        /**
         * Returns null once the stream is closed, since the table has been cleared by then.
         */
        private synchronized ReplyListener getReplyListener(Integer seqObject) {
            if(!closed) {
                return (ReplyListener)replyListenerTable.get(seqObject);
            }
            return null;
        }

        /**
         * Answers under the ping's own sequence: the thread-local is set so that
         * writeReply(Object) builds a reply header for it, and is reset afterwards.
         */
        private void processPingMessage() throws IOException {
            int seq = getSequenceNumber();
            SocketStream.currentReplySequence.set(new Integer(seq));
            try {
                NetworkControlPacket packet = new NetworkControlPacket(6, localSocketID.getConnectionType());
                packet.setSocketID(localSocketID);
                writeReply(packet);
            } finally {
                SocketStream.currentReplySequence.set(NO_REPLY_SEQ_INT);
            }
        }

        /**
         * On the connecting side, the listener is told first, then the stream is added to the
         * manager with the peer's connection type, and only then is established set.
         */
        private void connectionAccepted(NetworkControlPacket msg) throws Exception {
            int connectionType = msg.getConnectionType();
            listener.connectionAccepted(SocketStream.this, connectionType, msg.getData());
            connectionManager.addConnection(SocketStream.this, connectionType);
            established = true;
        }

        /**
         * The ticket is released in finally, even if acceptance throws.
         */
        private void acceptConnectionWithLock(NetworkControlPacket msg) throws IOException {
            connectionManager.getAcceptTicket(socketID);
            try {
                acceptConnection(msg);
            } finally {
                connectionManager.releaseTicket(socketID);
            }
        }

        /**
         * Builds the code-2 accepted packet with the local SocketID and hands it to the listener,
         * which must be an AcceptorConnectionListener because of the cast; the stream is then
         * added to the manager under the requested connection type.
         */
        private void acceptConnection(NetworkControlPacket msg) throws IOException {
            NetworkControlPacket packet = new NetworkControlPacket(2, localSocketID.getConnectionType());
            packet.setSocketID(localSocketID);

            int connectionType = msg.getConnectionType();
            ((AcceptorConnectionListener)listener).connectionAllowed(SocketStream.this, packet, connectionType, msg.getData());
            connectionManager.addConnection(SocketStream.this, connectionType);
        }
    }

    /**
     * Sends a request that expects an answer: a ReplyListener is registered and its sequence goes
     * into the header. Under onlyByteTransfer, control packets are sent as bytes with
     * NETWORK_CONTROL_PACKET_REQUEST_MAGIC so the receiver converts them back.
     */
    public boolean write(Object obj, ReplyListener replyListener) throws IOException {
        if(endpoint == null) {
            throw new IOException("connection is not established");
        }

        boolean success;
        // if message is not byte message and only byte transfer is set, convert to byte[]
        if(!endpoint.canWriteAsByte(obj) && onlyByteTransfer) {
            if(!(obj instanceof NetworkControlPacket)) {
                throw new IllegalStateException("This SocketStream configured to transfer only bytes");
            }
            byte[] msgBytes = NetworkControlPacket.convertByte((NetworkControlPacket)obj, endpoint);
            byte[] requestHeader = makeRequestHeader(replyListener, MessageConstant.NETWORK_CONTROL_PACKET_REQUEST_MAGIC_BYTES);
            success = endpoint.write(msgBytes, requestHeader);
        } else {
            byte[] requestHeader = makeRequestHeader(replyListener);
            success = endpoint.write(obj, requestHeader);
        }
        if(logger.isLoggable( JeusMessage_Network._413_LEVEL )) {
            logger.log( JeusMessage_Network._413_LEVEL, JeusMessage_Network._413, new Object[] { obj, socketString });
        }
        return success;
    }

    /**
     * Byte-array requests always use the REQEUST_MAGIC header.
     */
    public boolean write(byte[] msgBytes, ReplyListener replyListener) throws IOException {
        return write(msgBytes, 0, msgBytes.length, replyListener);
    }

    public boolean write(byte[] msgBytes, int offset, int length, ReplyListener replyListener) throws IOException {

        if(endpoint == null) {
            throw new IOException("connection is not established");
        }

        byte[] requestHeader = makeRequestHeader(replyListener);
        boolean success = endpoint.write(msgBytes, offset, length, requestHeader);
        if(logger.isLoggable( JeusMessage_Network._413_LEVEL )) {
            logger.log( JeusMessage_Network._413_LEVEL, JeusMessage_Network._413, new Object[] { msgBytes, socketString });
        }
        return success;
    }

    protected byte[] makeRequestHeader(ReplyListener replyListener) {
        return makeRequestHeader(replyListener, MessageConstant.REQEUST_MAGIC_BYTES);
    }

    /**
     * Builds an 8-byte header with the magic at the start and the new sequence at offset 4.
     * Example: with the counter at 5, the header is magic, 5, and the counter moves to 6.
     */
    protected byte[] makeRequestHeader(ReplyListener replyListener, byte[] magic) {
        int msgSeq = registerReplyListener(replyListener);
        byte[] requestHeader = new byte[8];
        System.arraycopy(magic, 0, requestHeader, 0, magic.length);
        ByteUtil.putInt(requestHeader, 4, msgSeq);
        return requestHeader;
    }

    /**
     * The listener is in the table before the message is written, so even a fast reply finds it. A
     * number is drawn even when the stream turns out to be closed and the call throws. The
     * listener is told its stream and number.
     */
    protected int registerReplyListener(ReplyListener replyListener) {
        int msgSeq = seq.getAndIncrement();

        synchronized(this) {
            if(closed) {
                throw new RuntimeException("The connection is already closed");
            }
            replyListenerTable.put(new Integer(msgSeq), replyListener);
        }

        replyListener.registerSocketStream(this, msgSeq);
        return msgSeq;
    }

    /**
     * One-way send with no sequence. Under onlyByteTransfer, a control packet goes as bytes with
     * NETWORK_CONTROL_PACKET_MAGIC, which receiveContent converts back to a packet.
     */
    public boolean write(Object obj) throws IOException {
        if(endpoint == null) {
            throw new IOException("connection is not established");
        }

        boolean success;
        // if message is not byte message and only byte transfer is set, convert to byte[]
        if(!endpoint.canWriteAsByte(obj) && onlyByteTransfer) {
            if(!(obj instanceof NetworkControlPacket)) {
                throw new IllegalStateException("This SocketStream configured to transfer only bytes");
            }
            byte[] msgBytes = NetworkControlPacket.convertByte((NetworkControlPacket)obj, endpoint);
            success = endpoint.write(msgBytes, MessageConstant.NETWORK_CONTROL_PACKET_MAGIC_BYTES);
        } else {
            success = endpoint.write(obj);
        }

        if(logger.isLoggable( JeusMessage_Network._413_LEVEL )) {
            logger.log( JeusMessage_Network._413_LEVEL, JeusMessage_Network._413, new Object[] { obj, socketString });
        }
        return success;
    }

    /**
     * Raw bytes are handed to the endpoint as they are, with no request header.
     */
    public boolean write(byte[] msgBytes) throws IOException {
        if(endpoint == null) {
            throw new IOException("connection is not established");
        }

        boolean success = endpoint.write(msgBytes);
        if(logger.isLoggable( JeusMessage_Network._413_LEVEL )) {
            logger.log( JeusMessage_Network._413_LEVEL, JeusMessage_Network._413, new Object[] { msgBytes, socketString });
        }
        return success;
    }

    public boolean write(byte[] msgBytes, int offset, int length) throws IOException {
        if(endpoint == null) {
            throw new IOException("connection is not established");
        }

        boolean success = endpoint.write(msgBytes, offset, length);
        if(logger.isLoggable( JeusMessage_Network._413_LEVEL )) {
            logger.log( JeusMessage_Network._413_LEVEL, JeusMessage_Network._413, new Object[] { msgBytes, socketString });
        }
        return success;
    }

    public ConnectionListener getListener() {
        return listener;
    }

    public String getIP() {
        return socket.getInetAddress().getHostAddress();
    }

    public int getPort() {
        return socket.getPort();
    }

    /**
     * The lookup is not interrupted; if it took longer than HOST_NAME_TIMEOUT ms, that is logged
     * after it returns.
     */
    public String getHostName() {
        long currentTime = System.currentTimeMillis();
        try {
            return socket.getInetAddress().getHostName();
        } finally {
            if(System.currentTimeMillis() - currentTime > JeusNetProperties.HOST_NAME_TIMEOUT) {
                logger.log( JeusMessage_Network._1029_LEVEL, JeusMessage_Network._1029, socket.getInetAddress());
            }
        }
    }

    public String getLocalIP() {
        return socket.getLocalAddress().getHostAddress();
    }

    public int getLocalPort() {
        return socket.getLocalPort();
    }

    public String getLocalHostName() {
        return socket.getLocalAddress().getHostName();
    }

    /**
     * Also refreshes the log text, which falls back to this ID when the socket cannot supply it.
     */
    public void setSocketID(SocketID socketID) {
        this.socketID = socketID;
        setSocketLog();
    }

    public SocketID getSocketID() {
        return socketID;
    }

    public Socket getSocket() {
        return socket;
    }

    /**
     * Synchronized on the same monitor that shutdown uses to set closed.
     */
    public synchronized boolean isClosed() {
        return closed;
    }

    public boolean isEstablished() {
        return established;
    }

    /**
     * Remote shows NULL until socketID is set by a connection request or setClientSocketID.
     */
    public String toString() {
        return "[SocketStream(" + "remote : " + (socketID == null ? "NULL" : socketID.toString()) + ", " + "local : "
                + localSocketID + ", " + super.toString() + ")]";
    }

    public boolean isCrossClosed() {
        return isCrossClosed;
    }

    public void setEndpoint(StreamHandlerImpl ep) {
        this.endpoint = ep;
    }

    /**
     * Returns the old table's values and leaves the field null; closed must already be true so
     * that registration cannot touch the null field.
     */
    public Collection clearReplyListeners() {
        Map table = replyListenerTable;
        replyListenerTable = null;
        return table.values();
    }

    /**
     * Answers the request this thread is serving; null means the thread never ran a handler, and
     * -1 means its handler has already returned.
     */
    public boolean writeReply(byte[] replyBuffer) throws IOException {
        Integer replySequence = (Integer)SocketStream.currentReplySequence.get();
        if(replySequence == null) {
            throw new RuntimeException("No reply sequence in this thread");
        }
        return writeReply(replyBuffer, replySequence.intValue(), null);
    }

    /**
     * Takes the reply number explicitly, for threads other than the one that handled the request.
     */
    public boolean writeReply(byte[] replyBuffer, int replyID) throws IOException {
        return writeReply(replyBuffer, replyID, null);
    }

    /**
     * Answers the current request and, through the listener, asks the peer for a further answer.
     */
    public boolean writeReply(byte[] replyBuffer, ReplyListener replyListener) throws IOException {
        Integer replySequence = (Integer)SocketStream.currentReplySequence.get();
        if(replySequence == null) {
            throw new RuntimeException("No reply sequence in this thread");
        }
        return writeReply(replyBuffer, replySequence.intValue(), replyListener);
    }

    public boolean writeReply(byte[] replyBuffer, int offset, int length, int replyID) throws IOException {
        return writeReply(replyBuffer, offset, length, replyID, null);
    }

    /**
     * Core byte-array reply; the header comes from getReplyHeader, which also checks the endpoint
     * and the reply number.
     */
    public boolean writeReply(byte[] replyBuffer, int offset, int length, int replyID, ReplyListener replyListener)
            throws IOException {
        if(endpoint == null) {
            throw new IOException("connection is not established");
        }

        byte[] requestHeader = getReplyHeader(replyID, replyListener);
        boolean success = endpoint.write(replyBuffer, offset, length, requestHeader);
        if(logger.isLoggable( JeusMessage_Network._414_LEVEL )) {
            logger.log( JeusMessage_Network._414_LEVEL, JeusMessage_Network._414, new Object[] { replyBuffer, socketString });
        }
        return success;
    }

    public boolean writeReply(byte[] replyBuffer, int replyID, ReplyListener replyListener) throws IOException {
        return writeReply(replyBuffer, 0, replyBuffer.length, replyID, replyListener);
    }

    public boolean writeReply(Object obj) throws IOException {
        return writeReply(obj, null);
    }

    public boolean writeReply(Object obj, int replyID) throws IOException {
        return writeReply(obj, replyID, null);
    }

    public boolean writeReply(Object obj, ReplyListener replyListener) throws IOException {
        Integer replySequence = (Integer)SocketStream.currentReplySequence.get();
        if(replySequence == null) {
            throw new RuntimeException("No reply sequence in this thread");
        }
        return writeReply(obj, replySequence.intValue(), replyListener);
    }

    /**
     * Under onlyByteTransfer, control packets use the control-packet reply magics so the receiver
     * turns them back into packets.
     */
    public boolean writeReply(Object obj, int replyID, ReplyListener replyListener) throws IOException {
        boolean success;
        // if message is not byte message and only byte transfer is set, convert to byte[]
        if(!endpoint.canWriteAsByte(obj) && onlyByteTransfer) {
            if(!(obj instanceof NetworkControlPacket)) {
                throw new IllegalStateException("This SocketStream configured to transfer only bytes");
            }
            byte[] msgBytes = NetworkControlPacket.convertByte((NetworkControlPacket)obj, endpoint);
            byte[] replyHeader = getReplyHeader(replyID, replyListener,
                    MessageConstant.NETWORK_CONTROL_PACKET_REPLY_MAGIC_BYTES,
                    MessageConstant.NETWORK_CONTROL_PACKET_REPLY_REQUEST_MAGIC_BYTES);
            success = endpoint.write(msgBytes, replyHeader);
        } else {
            byte[] replyHeader = getReplyHeader(replyID, replyListener);
            success = endpoint.write(obj, replyHeader);
        }
        if(logger.isLoggable( JeusMessage_Network._414_LEVEL )) {
            logger.log( JeusMessage_Network._414_LEVEL, JeusMessage_Network._414, new Object[] { obj, socketString });
        }
        return success;
    }

    protected byte[] getReplyHeader(int replyID, ReplyListener replyListener) throws IOException {
        return getReplyHeader(replyID, replyListener, MessageConstant.REPLY_MAGIC_BYTES, MessageConstant.REPLY_REQEUST_MAGIC_BYTES);
    }

    /**
     * Without a listener: 8 bytes of replyMagic and replyID. With a listener: 12 bytes of
     * replyRequestMagic, replyID and a newly registered sequence. Example: replyID 3 with a
     * listener that gets 9 gives magic, 3, 9. A negative replyID, such as the -1 marker, throws.
     */
    protected byte[] getReplyHeader(int replyID, ReplyListener replyListener, byte[] replyMagic, byte[] replyRequestMagic)
            throws IOException {
        if(endpoint == null) {
            throw new IOException("connection is not established");
        }

        if(replyID < 0) {
            throw new RuntimeException("No reply sequence in this thread");
        }

        byte[] requestHeader;
        if(replyListener == null) {
            requestHeader = new byte[8];
            System.arraycopy(replyMagic, 0, requestHeader, 0, replyMagic.length);
            ByteUtil.putInt(requestHeader, 4, replyID);
        } else {
            requestHeader = new byte[12];
            System.arraycopy(replyRequestMagic, 0, requestHeader, 0, replyRequestMagic.length);
            ByteUtil.putInt(requestHeader, 4, replyID);
            ByteUtil.putInt(requestHeader, 8, registerReplyListener(replyListener));
        }

        return requestHeader;
    }

    /**
     * Ignored once closed, because the table has already been cleared.
     */
    public void unregisterReplyListener(int seq) {
        synchronized(this) {
            if(!closed) {
                replyListenerTable.remove(new Integer(seq));
            }
        }
    }

    /**
     * If socket.toString throws, the socketID text is used when there is one; otherwise the
     * previous text stays.
     */
    protected void setSocketLog() {
        try {
            this.socketString = socket.toString();
        } catch(Throwable t) {
            if(getSocketID() != null) {
                this.socketString = getSocketID().toString();
            }
        }
    }

    public SocketID getLocalSocketID() {
        return localSocketID;
    }

    /**
     * Returns -1 on a thread whose handler has already finished, and throws only on threads that
     * never ran one.
     */
    public int getReplyID() {
        Integer replySequence = (Integer)SocketStream.currentReplySequence.get();
        if(replySequence == null) {
            throw new RuntimeException("No reply sequence in this thread");
        }
        return replySequence.intValue();

    }

}
