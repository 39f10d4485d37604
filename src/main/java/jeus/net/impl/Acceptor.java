/*
 * Turns each socket handed to onSocket into a running connection. It gets a ConnectionListener
 * from the factory, wraps the socket in a SocketStream bound to the connection manager, and
 * reports the stream to the listener. It then builds a stream handler from the IO component
 * creator with the SSL settings, attaches that handler to the stream as its endpoint, and adds it
 * to the selector. Subclasses own the server socket through init, destroy and getServerSocketPort.
 */
package jeus.net.impl;

import java.io.IOException;
import java.net.Socket;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import jeus.io.Selector;
import jeus.io.SocketListener;
import jeus.io.handler.StreamContentHandlerCreator;
import jeus.io.helper.IOComponentCreator;
import jeus.io.impl.StreamHandlerImpl;
import jeus.net.AcceptorConnectionListener;
import jeus.net.ConnectionListener;
import jeus.net.ConnectionListenerFactory;
import jeus.net.SocketID;
import jeus.net.SocketStream;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_Network;

/**
 * <tt>ServerSocket</tt>이 수락한 연결을 받아들여 <tt>SocketStream</tt>을 생성하고
 * selector에 등록하는 역활을 담당한다.
 *
 */
public abstract class Acceptor implements SocketListener {

    protected static final JeusLogger logger = (JeusLogger) JeusLogger
            .getLogger("jeus.net");

    /**
     * Used when no SSL properties are given. The map sets useClientMode to false, so accepted
     * connections act as the server side. It is unmodifiable because every acceptor shares this
     * one instance.
     */
    private static final Map DEFAULT_SSL_PROPERTIES;

    static {
        Map defaultSSLProperties = new HashMap();
        defaultSSLProperties.put("useClientMode", Boolean.FALSE);
        DEFAULT_SSL_PROPERTIES = Collections.unmodifiableMap(defaultSSLProperties);
    }

    /**
     * 연결을 수락한 후 그 연결에 대한 정보를 관리할 객체.
     */
    protected ConnectionManager connectionManager;

    /**
     * 스트림 내용을 처리할 핸들러를 생성하는 객체.
     */
    private StreamContentHandlerCreator contentHandlerCreator;

    /**
     * Called once per accepted socket, always with null as the second argument.
     */
    private ConnectionListenerFactory listenerFactory;

    /**
     * 연결에 사용할 IO component 들을 생성하는 객체.
     */
    protected IOComponentCreator creator;

    protected Selector selector;

    /**
     * Kept as a plain Object and handed to the creator unchanged with each accepted socket.
     */
    protected Object sslContext;

    /**
     * Passed to SocketStream.createSocketStream for every accepted socket.
     */
    private boolean onlyByteTransfer;

    private Map sslProperties;

    /**
     * Acceptor를 초기화한다.
     *
     * @param contentHandlerCreator 스트림 내용 핸들러를 생성하는 객체.
     */
    public Acceptor(Selector selector, IOComponentCreator creator,
                    ConnectionManager connectionManager,
                    StreamContentHandlerCreator contentHandlerCreator,
                    ConnectionListenerFactory listenerFactory, Object sslContext,
                    boolean onlyByteTransfer) {
        // Passing null for sslProperties makes the constructor below fall back to
        // DEFAULT_SSL_PROPERTIES.
        this(selector, creator, connectionManager, contentHandlerCreator, listenerFactory,
                sslContext, null, onlyByteTransfer);
    }

    public Acceptor(Selector selector, IOComponentCreator creator,
                    ConnectionManager connectionManager,
                    StreamContentHandlerCreator contentHandlerCreator,
                    ConnectionListenerFactory listenerFactory, Object sslContext,
                    Map sslProperties, boolean onlyByteTransfer) {
        if (logger.isLoggable(JeusMessage_Network._500_LEVEL)) {
            logger.log(JeusMessage_Network._500_LEVEL, JeusMessage_Network._500, creator.creatorName);
        }
        this.creator = creator;
        this.connectionManager = connectionManager;
        this.contentHandlerCreator = contentHandlerCreator;
        this.listenerFactory = listenerFactory;
        this.sslContext = sslContext;
        this.sslProperties = ((sslProperties == null) ? DEFAULT_SSL_PROPERTIES : sslProperties);
        this.selector = selector;
        this.onlyByteTransfer = onlyByteTransfer;
    }

    /**
     * 사용할 <tt>ServerSocket</tt>을 초기화한다.
     */
    public abstract void init(String threadName, SocketID socketID) throws IOException;

    /**
     * @see SocketListener#onSocket(Socket)
     */
    public void onSocket(Socket socket) {
        try {
            if (logger.isLoggable(JeusMessage_Network._501_LEVEL)) {
                logger.log(JeusMessage_Network._501_LEVEL, JeusMessage_Network._501, socket);
            }

            if (logger.isLoggable(JeusMessage_Network._502_LEVEL)) {
                logger.log(JeusMessage_Network._502_LEVEL, JeusMessage_Network._502, socket);
            }

            // 해당 소켓에 대한 처리를 Business측에서 사용할 해당 리스너를 생성한다.
            ConnectionListener listener = listenerFactory.createConnectionListener(socket, null);

            if (logger.isLoggable(JeusMessage_Network._503_LEVEL)) {
                logger.log(JeusMessage_Network._503_LEVEL, JeusMessage_Network._503, socket);
            }

            // SocketStream을 생성한다.
            SocketStream sockStream;
            // The stream is built before its endpoint exists. connectionManager may be null here,
            // as the log call below also allows.
            sockStream = SocketStream.createSocketStream(socket, connectionManager, listener, onlyByteTransfer);

            // 생성한 SocketStream을 Connection Listener에 알린다.
            ((AcceptorConnectionListener) listener).connectionEstablished(sockStream);

            if (logger.isLoggable(JeusMessage_Network._504_LEVEL)) {
                logger.log(JeusMessage_Network._504_LEVEL, JeusMessage_Network._504, socket);
            }

            // The handler takes the stream as an argument, so the stream must already exist at
            // this point.
            StreamHandlerImpl endpoint = creator.createStreamHandler(socket, sockStream, contentHandlerCreator,
                sslContext, sslProperties);
            // The endpoint is attached before the selector registration below, so the stream
            // already holds its endpoint once the selector has it.
            sockStream.setEndpoint(endpoint);


            if (logger.isLoggable(JeusMessage_Network._505_LEVEL)) {
                // The null check keeps the log call from failing when no connection manager was
                // supplied.
                logger.log(JeusMessage_Network._505_LEVEL, JeusMessage_Network._505, new Object[]{ socket, (connectionManager == null ? null : connectionManager.getLocalListenSocketID()) });
            }

            // selector에 endpoint를 등록한다.
            selector.addSelectItem(endpoint);
        } catch (IOException e) {
            // The stack trace is printed and the socket is never added to the selector. Earlier
            // steps, such as notifying the listener, are not undone.
            e.printStackTrace();
        }
    }

    /**
     * Acceptor의 수행을 중지시키고 사용한 자원을 반환한다.
     *
     */
    public abstract void destroy();

    /**
     * Reports the port of the server socket that the subclass opened in init.
     */
    public abstract int getServerSocketPort();

}
