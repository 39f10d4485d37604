package jeus.jndi.jns.local;

import java.io.EOFException;
import java.io.IOException;
import java.net.SocketException;

import jeus.jndi.jns.common.Message;
import jeus.net.ConnectionListener;
import jeus.net.SocketStream;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JNDI;
import jeus.util.message.JeusMessage_JNSLocal;

/**
 * <code>JNSLocalConnectionListener</code> is to process the message
 * which JNS Server has sent. This class implements the interface ConnectionListener.
 * <p>
 * ConnectionListener is an abstract interface which handles intercommunication between socket servers.
 * So classes which implement this interface should override {@link #receiveMessage(Object, SocketStream, Object)},
 * {@link #connectionClosed(Exception ce, SocketStream s)}, {@link #connectionConnected(SocketStream s)},
 * {@link #connectionAccepted(SocketStream, int, Object)}, {@link #getPiggybackData(int, SocketStream, Object)},
 * {@link #writeDone(SocketStream)}, {@link #runDelegatedTask(Runnable, boolean, Object)}.
 * <p>
 * However, because this class is to handle the server creation event or
 * LocalConnection failure event, overriding {@link #receiveMessage(Object, SocketStream, Object)}
 * and {@link #connectionClosed(Exception, SocketStream)} only should be enough,
 * and the remaining methods do little or nothing.
 *
 * @see ConnectionListener
 */
public class JNSLocalConnectionListener implements ConnectionListener {
    /**
     * JNSLocal class, which created the JNSLocalListener instance,
     * to notice the connection failure.
     */
    private JNSLocal jnsLocal;

    /**
     * Logger of the JNS Local module
     */
    private static JeusLogger logger = JNSLocal.getLogger();

    public JNSLocalConnectionListener(JNSLocal jnsLocal) {
        this.jnsLocal = jnsLocal;
    }

    /*
     * Abstract Methods ************************************************************
     *
     * These methods are for the interaction between ConnectionListener and
     * ContextServices. This implementation does not use ContextService. Thus
     * these methods do little or nothing.
     */
    public void connectionConnected(SocketStream sockStream) throws SocketException { }

    public void connectionAccepted(SocketStream sockStream, int connectionType, Object piggybackedData) throws Exception { }

    /**
     * The task runs synchronously on the caller's thread; no executor hands it off, so a slow
     * message delays the next one on this stream.
     */
    public void runDelegatedTask(Runnable messageProcessor, boolean isReplyPacket, Object message) {
        messageProcessor.run();
    }

    public Object getPiggybackData(int msgType, SocketStream sockStream, Object piggybackedData) {
        // The piggybacked data is passed back unchanged; this listener adds nothing of its own.
        return piggybackedData;
    }

    public void writeDone(SocketStream sockStream) { }

    /*
     * ********************************************************************
     */

    /**
     * Dispatches the destination of the received message. The received message
     * is one of <code>EVENT_FIRE</code>, <code>REQUEST_REPLICATE</code>,
     * <code>REQUEST_CLOSE</code>.
     * <p>
     * The <code>EVENT_FIRE</code> is the message which includes event
     * information. The <code>dispatchEvent()</code> method of {@link DirService}
     * is called when this message is received.
     * <p>
     * The <code>REQUEST_REPLICATE</code> is the message is to replicate an
     * object to the <code>DirService</code> of users application, or to drop it.
     * <p>
     * The <code>REQUEST_CLOSE</code> indicates that the server
     * requests to stop the service.
     *
     * @param msg the received message
     */
    public void receiveMessage(Object msg, SocketStream sockStream, Object controlInfo) throws Exception {
        try {
            if (logger.isLoggable(JeusMessage_JNSLocal._41_LEVEL)) {
                logger.log(JeusMessage_JNSLocal._41_LEVEL, JeusMessage_JNSLocal._41, msg);
            }

            // The cast is unchecked, so a non-Message payload throws ClassCastException and takes
            // the same cleanup path as a handling failure.
            handle((Message) msg);
        } catch (Exception e) {
            // Any exception here, including the RuntimeException that a close request raises in
            // handle, ends the connection: the stream is destroyed and the module cancelled.
            logger.logp(JeusMessage_JNSLocal._46_LEVEL, "Receiver", "dispatchMsg", JeusMessage_JNSLocal._46, e);
            logger.logp(JeusMessage_JNSLocal._43_LEVEL, "Receiver", "dispatchMsg", JeusMessage_JNSLocal._43);
            logger.logp(JeusMessage_JNSLocal._44_LEVEL, "Receiver", "dispatchMsg", JeusMessage_JNSLocal._44, this.toString());
            // destroy socket stream and release resource
            sockStream.destroy();

            if (logger.isLoggable(JeusMessage_JNDI._74_LEVEL)) {
                logger.log(JeusMessage_JNDI._74_LEVEL, JeusMessage_JNDI._74, new Object[]{"exception occured during receiving" });
            }
            // try a cancel if any exception occurred during receiving
            // jnsLocal instance may be null sometimes.
            if (jnsLocal != null) {
                // Cancellation runs only after the stream is destroyed, so cancel never sees a
                // live socket from this listener.
                jnsLocal.cancel();
            }
        }
    }

    /**
     * Handles when the connection between the client and the server is
     * closed. The cause, if any, is logged according to its type, and then
     * the JNS Local module is cancelled by calling <code>cancel()</code>.
     *
     * @param ce The occurred exception
     */
    public void connectionClosed(Exception ce, SocketStream s) {
        try {
            // A null cause means an orderly close; only a non-null cause is classified and logged
            // with its stack.
            if (ce != null) {
                if (ce instanceof java.lang.ClassNotFoundException) {
                    logger.logp(JeusMessage_JNSLocal._42_LEVEL, "Receiver", "dispatchMsg", JeusMessage_JNSLocal._42, ce);
                    logger.logp(JeusMessage_JNSLocal._43_LEVEL, "Receiver", "dispatchMsg", JeusMessage_JNSLocal._43);
                    logger.logp(JeusMessage_JNSLocal._44_LEVEL, "Receiver", "dispatchMsg", JeusMessage_JNSLocal._44, this);
                } else if (ce instanceof java.net.SocketException) {
                    logger.logp(JeusMessage_JNSLocal._61_LEVEL, "Receiver", "dispatchMsg", JeusMessage_JNSLocal._61, ce);
                    logger.logp(JeusMessage_JNSLocal._43_LEVEL, "Receiver", "dispatchMsg", JeusMessage_JNSLocal._43);
                    logger.logp(JeusMessage_JNSLocal._44_LEVEL, "Receiver", "dispatchMsg", JeusMessage_JNSLocal._44, this);
                } else if (ce instanceof java.io.EOFException) {
                    logger.logp(JeusMessage_JNSLocal._43_LEVEL, "Receiver", "dispatchMsg", JeusMessage_JNSLocal._43);
                    logger.logp(JeusMessage_JNSLocal._44_LEVEL, "Receiver", "dispatchMsg", JeusMessage_JNSLocal._44, this);
                } else if (ce instanceof java.io.IOException) {
                    logger.logp(JeusMessage_JNSLocal._45_LEVEL, "Receiver", "dispatchMsg", JeusMessage_JNSLocal._45, ce);
                    logger.logp(JeusMessage_JNSLocal._44_LEVEL, "Receiver", "dispatchMsg", JeusMessage_JNSLocal._44, this);
                } else {
                    logger.logp(JeusMessage_JNSLocal._46_LEVEL, "Receiver", "dispatchMsg", JeusMessage_JNSLocal._46, ce);
                    logger.logp(JeusMessage_JNSLocal._43_LEVEL, "Receiver", "dispatchMsg", JeusMessage_JNSLocal._43);
                    logger.logp(JeusMessage_JNSLocal._44_LEVEL, "Receiver", "dispatchMsg", JeusMessage_JNSLocal._44, this);
                }
            } else {
                if (logger.isLoggable(JeusMessage_JNSLocal._63_LEVEL)) {
                    logger.log(JeusMessage_JNSLocal._63_LEVEL, JeusMessage_JNSLocal._63);
                }
            }
        } finally {

            // The finally block cancels the module whatever the cause, even if one of the logging
            // calls throws.
            if (logger.isLoggable(JeusMessage_JNDI._74_LEVEL)) {
                logger.log(JeusMessage_JNDI._74_LEVEL, JeusMessage_JNDI._74, new Object[]{"ConnectionClosed is requested" });
            }

            // jnsLocal instance may be null sometimes.
            if (jnsLocal != null) {
                jnsLocal.cancel();
            }
        }
    }

    /**
     * If the type of the message is <code>EVENT_FIRE</code>, give the name space update result to the listener of the name space using
     * the
     * {@link DirService#dispatchEvent(Message) dispatchEvent()} method. If the type of the message is
     * <code>REQUEST_REPLICATE</code>, replicate the object to the
     * <code>DirService</code> of users application. If the type of the message is
     * <code>REQUEST_CLOSE</code>, it is a message to notify the closing of the
     * JNS Local module.
     *
     * @param msg the message to process
     */
    private void handle(Message msg) {
        DirService dirService;
        Object mine;
        Object bindee;
        // The type is read before the null checks, so a null message fails here with
        // NullPointerException rather than being logged as missing service.
        int msgType = msg.getType();

        // With no JNSLocal or no DirService the message is dropped after logging, without raising,
        // so the connection stays open.
        if (jnsLocal == null) {
            logger.log(JeusMessage_JNSLocal._145_LEVEL, JeusMessage_JNSLocal._145);
            return;
        }
        dirService = jnsLocal.getDirService();
        if (dirService == null) {
            logger.log(JeusMessage_JNSLocal._145_LEVEL, JeusMessage_JNSLocal._145);
            return;
        }

        switch (msgType) {
            // Failures inside dispatch are printed and swallowed so one bad event does not tear
            // down the connection.
            case 405: // event fire
                try {
                    dirService.dispatchEvent(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2: // replicate request
                int opcode = msg.getCode();
                // Element 0 is cast to String as the binding name; element 1 is the bound object
                // and is unused for unbind.
                mine = (Object) msg.get(0);
                bindee = (Object) msg.get(1);
                // Opcodes other than 301 and 303 are ignored silently.
                switch (opcode) {
                    case 301: // bind
                        try {
                            dirService.replicate((String) mine, bindee);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 303: // unbind
                        try {
                            dirService.drop((String) mine);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                break;
            case 3: // close request
                // Throwing is how a close request works: receiveMessage catches it, destroys the
                // stream and cancels the module.
                throw new RuntimeException();
            default:
        }
    }
}
