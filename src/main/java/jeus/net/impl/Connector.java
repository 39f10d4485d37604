package jeus.net.impl;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import jeus.io.Selector;
import jeus.io.handler.StreamContentHandlerCreator;
import jeus.io.helper.IOComponentCreator;
import jeus.io.impl.StreamHandlerImpl;
import jeus.net.ConnectionListener;
import jeus.net.ConnectionListenerFactory;
import jeus.net.ConnectorException;
import jeus.net.Endpoint;
import jeus.net.LocalBindingNoListenID;
import jeus.net.NetworkControlPacket;
import jeus.net.SocketID;
import jeus.net.SocketStream;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_Network;
import jeus.util.properties.JeusNetProperties;

public class Connector {

	public static final int SLEEP_TIME = 3000;

	protected static final JeusLogger logger=(JeusLogger)JeusLogger.getLogger("jeus.net");

	private final ConnectionManager connectionManager;

	/**
	 * connector to do connect. It is created by the IOComponentCreator.
	 */
	private jeus.io.Connector connector;
	
	private jeus.io.Connector onePortConnector;
	
	/**
	 * selector where the endpoints of new connections are registered.
	 */
	private Selector selector;

	private StreamContentHandlerCreator contentHandlerCreator;

	private ConnectionListenerFactory listenerFactory;

	private IOComponentCreator creator;

	private Object sslContext;

	private Map sslProperties;

	private boolean onlyByteTransfer;
	
	/**
	 * Unmodifiable, so it can be shared by every Connector as the fallback SSL properties.
	 */
	private static final Map DEFAULT_SSL_PROPERTIES;
	
	static {
		Map defaultSSLProperties = new HashMap();
		defaultSSLProperties.put("useClientMode", Boolean.TRUE);
		DEFAULT_SSL_PROPERTIES = Collections.unmodifiableMap(defaultSSLProperties);
	}

	/**
	 * @param connectionManager	connection manager of the local server
	 * @param creator  creator to create IOStream
	 * @param contentHandlerCreator  contentHandlerCreator to create
	 *     contentHandler bound to specific IOStream
	 */
	public Connector(Selector selector, ConnectionManager connectionManager, IOComponentCreator creator,
		StreamContentHandlerCreator contentHandlerCreator,
		ConnectionListenerFactory listenerFactory, Object sslContext, boolean onlyByteTransfer) {
		this(selector, connectionManager, creator, contentHandlerCreator, listenerFactory, sslContext, null, onlyByteTransfer);
	}
	
	public Connector(Selector selector, ConnectionManager connectionManager, IOComponentCreator creator,
		StreamContentHandlerCreator contentHandlerCreator,
		ConnectionListenerFactory listenerFactory, Object sslContext, Map sslProperties, boolean onlyByteTransfer) {
		if (logger.isLoggable(JeusMessage_Network._700_LEVEL)) 
			logger.log(JeusMessage_Network._700_LEVEL, JeusMessage_Network._700,
				connectionManager == null? null : connectionManager.getLocalListenSocketID());
		
		this.selector = selector;
		this.connectionManager = connectionManager;
		// The plain connector always gets the default client-mode properties, whatever
		// sslProperties is passed; those only reach the stream handlers.
		this.connector = creator.createConnector(sslContext, DEFAULT_SSL_PROPERTIES);
		this.connector.setTimeout(JeusNetProperties.CONNECT_TIMEOUT);
		onePortConnector = creator.createOnePortConnector(sslContext);
		onePortConnector.setTimeout(JeusNetProperties.CONNECT_TIMEOUT);
		this.creator = creator;
		this.contentHandlerCreator = contentHandlerCreator;
		this.listenerFactory = listenerFactory;
		this.sslContext = sslContext;
		this.sslProperties = sslProperties == null ? DEFAULT_SSL_PROPERTIES : sslProperties;
		this.onlyByteTransfer = onlyByteTransfer;
	}
	
	/**
	 * This method tries to connect to specific endpoint. It tries at most
	 * _tryCount number of times. When fails to connect, it throws a exception.
	 * 
	 * @param remoteSocketID			information of destination endpoint
	 */
	public SocketStream tryToConnect(SocketID remoteSocketID, int _tryCount, Object piggybackedData, 
			int connectTimeout, int readTimeout, int sleepTime) throws ConnectorException {
		return tryToConnect(remoteSocketID, null, _tryCount, piggybackedData, connectTimeout, readTimeout, sleepTime);
	}
	
	/**
	 * This method tries to connect to specific endpoint. It tries at most
	 * _tryCount number of times. When fails to connect, it throws a exception.
	 * 
	 * @param remoteSocketID			information of destination endpoint
	 */
	public SocketStream tryToConnect(SocketID remoteSocketID, LocalBindingNoListenID localSocketID, int _tryCount, Object piggybackedData, 
			int connectTimeout, int readTimeout, int sleepTime) throws ConnectorException {
		String node;
		try {
			node = Endpoint.getConnectionID(remoteSocketID);	
		} catch(UnknownHostException e) {
			throw new ConnectorException("Cannot connect to the socketID " + remoteSocketID, e);
		}
		
		if (logger.isLoggable(JeusMessage_Network._701_LEVEL)) 
			logger.log(JeusMessage_Network._701_LEVEL,JeusMessage_Network._701, node);
		Exception lastException = null;
		// Stops early once an InterruptedIOException is the last failure, so an interrupt is not
		// retried; a _tryCount of 0 or less makes no attempt and ends with the generic failure.
		for (int i = _tryCount;  (lastException instanceof InterruptedIOException) == false && i > 0; i--) {
			try {
				String localHost = localSocketID != null ? localSocketID.getLocalHost() : null;
				int localPort = localSocketID != null ? localSocketID.getLocalPort() : 0;
				String virtualID = remoteSocketID.getVirtualID();
				Socket socket;
				// A remote id with a virtual ID is reached through the one-port connector on the
				// same base port.
				if (virtualID != null) {
					socket = onePortConnector.connect(remoteSocketID.getHost(), remoteSocketID.getBasePort(), localHost, localPort, virtualID, connectTimeout, readTimeout);
				} else {
					socket = connector.connect(remoteSocketID.getHost(),remoteSocketID.getBasePort(), localHost, localPort, null, connectTimeout, readTimeout);
				}
				if (logger.isLoggable(JeusMessage_Network._702_LEVEL)) 
					logger.log(JeusMessage_Network._702_LEVEL, JeusMessage_Network._702, node);
				
				SocketStream sockStream;
				try {
					sockStream = registerSelectSet(socket, piggybackedData, remoteSocketID);
				} catch (IOException e) {
					try {
						socket.close();
					} catch (IOException ignore) {
					}
					throw e;
				}
				// Established means the peer answered the connect request within the wait in
				// registerSelectSet.
				if (sockStream.isEstablished()) { 
					if (logger.isLoggable(JeusMessage_Network._707_LEVEL)) 
						logger.log(JeusMessage_Network._707_LEVEL, JeusMessage_Network._707, node);			
					return sockStream; 
				} else {
					// Read before destroy, since destroying the stream may change its state.
					final boolean isCrossConnected = sockStream.isCrossClosed();
					sockStream.destroy();
					
					if (isCrossConnected){
						if (logger.isLoggable(JeusMessage_Network._704_LEVEL)) 
							logger.log(JeusMessage_Network._704_LEVEL, JeusMessage_Network._704, 
								new Object[] {node, connectionManager == null? null : connectionManager.getLocalListenSocketID()});
					} else {
						// not established and not cross connected: try again
						continue;
					}
				}

				// cross connected: wait for the connection coming from the other side
				sockStream = connectionManager.getSocketStream(remoteSocketID);
				if(sockStream == null) {
					// Waits on the manager's monitor, so whoever registers the incoming stream has
					// to notify on the connection manager to wake this thread early.
					synchronized(connectionManager) {
						try {
							if (logger.isLoggable(JeusMessage_Network._705_LEVEL)) 
								logger.log(JeusMessage_Network._705_LEVEL, JeusMessage_Network._705, node);
							connectionManager.wait(JeusNetProperties.CROSS_CONNECT_WAIT_TIMEOUT);
							sockStream = connectionManager.getSocketStream(remoteSocketID);
							if (sockStream == null) {
								// Thrown as IOException so the catch below counts it as one failed
								// try and retries.
								throw new IOException("can not wait for incoming connection any more");
							}
						} catch (InterruptedException ie) {
							throw new InterruptedIOException("interrupted while waiting for incoming connection.");
						}
					}
				}
				if (logger.isLoggable(JeusMessage_Network._706_LEVEL)) 
					logger.log(JeusMessage_Network._706_LEVEL, JeusMessage_Network._706, node);			
				return sockStream;
			}
			catch (IOException ie) {
				lastException = ie;
				if (logger.isLoggable(JeusMessage_Network._708_LEVEL)) 
					logger.log(JeusMessage_Network._708_LEVEL, JeusMessage_Network._708, remoteSocketID, ie);
				// Cannot be true inside the loop, since i is above 0 on every pass.
				if (i <= 0)
					throw new ConnectorException("fail to connect to " + node+ ", exception : " + ie.getMessage());
				if (logger.isLoggable(JeusMessage_Network._709_LEVEL)) 
					logger.log(JeusMessage_Network._709_LEVEL, JeusMessage_Network._709, new String[] {node, String.valueOf(_tryCount-i+1)});
				try {
					// No sleep after the last try. Example: _tryCount 3 gives at most 2 sleeps of
					// sleepTime.
					if (i >1) {
						Thread.sleep(sleepTime);
					}
				} catch (InterruptedException inte) {
					// Ends the loop, as InterruptedException is an InterruptedIOException only by
					// wrapping; here the loop condition does not stop it, so retries continue.
					lastException = inte;
				}
			}
		}
		if (lastException instanceof InterruptedIOException)
			throw new ConnectorException(lastException.getMessage(), lastException);
		throw new ConnectorException("fail to connect to " + node+
			", the node is not ready or protocol is different", lastException );
	}

	public SocketStream tryToConnect(SocketID socketID, int _tryCount, Object piggybackedData, 
			int connectTimeout, int readTimeout) throws ConnectorException {
		return tryToConnect(socketID, _tryCount, piggybackedData, connectTimeout, readTimeout, SLEEP_TIME);
	}
	
	public SocketStream tryToConnect(SocketID remoteSocketID, LocalBindingNoListenID localSocketID, int _tryCount, Object piggybackedData, 
			int connectTimeout, int readTimeout) throws ConnectorException {
		return tryToConnect(remoteSocketID, localSocketID, _tryCount, piggybackedData, connectTimeout, readTimeout, SLEEP_TIME);
	}

				
	/**
	 * adds SocketStream by creating StreamHandlerImpl.
	 * 
	 * @param sock socket to add.
	 * @return added SocketStream
	 */
	private SocketStream addSockStreamFromConnector(Socket sock, SocketID socketID) throws IOException {
		if (logger.isLoggable(JeusMessage_Network._710_LEVEL)) 
			logger.log(JeusMessage_Network._710_LEVEL, JeusMessage_Network._710, sock);

		ConnectionListener listener = listenerFactory.createConnectionListener(sock, socketID);
		
		if (logger.isLoggable(JeusMessage_Network._711_LEVEL)) 
			logger.log(JeusMessage_Network._711_LEVEL, JeusMessage_Network._711, sock);
		
		// The listener exists before the stream so the stream can be built with it and told it is
		// connected at once.
		SocketStream sockStream = SocketStream.createSocketStream(sock, connectionManager, listener, onlyByteTransfer);
		listener.connectionConnected(sockStream);

		if (logger.isLoggable(JeusMessage_Network._712_LEVEL)) 
			logger.log(JeusMessage_Network._712_LEVEL, JeusMessage_Network._712, sock);
		StreamHandlerImpl endpoint =
			creator.createStreamHandler(sock, sockStream,
				contentHandlerCreator, sslContext, sslProperties);
		sockStream.setEndpoint(endpoint);
		
	    if (logger.isLoggable(JeusMessage_Network._713_LEVEL)) 
	    	logger.log(JeusMessage_Network._713_LEVEL, JeusMessage_Network._713, 
	    		new Object[] {sock, connectionManager == null? null : connectionManager.getLocalListenSocketID()});
		
		// Registered with the selector last, after the endpoint is set, so reading starts only on
		// a fully wired stream.
		selector.addSelectItem(endpoint);
		return sockStream;
	}

	/**
	 * This method registers newly connected socket. First, it creates a
	 * SocketStream bound to new socket, sends a connection request and waits
	 * for connect response from the other endpoint.
	 * 
	 * @param sock newly created socket to register.
	 * @param piggybackedData piggybacked data
	 * @return SocketStream generated from the connection.
	 */
	private SocketStream registerSelectSet(Socket sock, 
			Object piggybackedData, SocketID socketID)
		throws IOException {

		SocketStream sockStream = addSockStreamFromConnector(sock, socketID);
		sockStream.setSocketID(socketID);
		SocketID mySocketID = connectionManager.getLocalListenSocketID();
		NetworkControlPacket packet
			= new NetworkControlPacket(
				1, mySocketID.getConnectionType());
		packet.setSocketID(mySocketID);
		packet.setData(sockStream.getListener().getPiggybackData(1, sockStream, piggybackedData));
		// Write and wait share the stream's monitor so a response that notifies the stream cannot
		// slip in before the wait starts.
		synchronized (sockStream) {
			sockStream.write(packet);
			try {
				if (logger.isLoggable(JeusMessage_Network._714_LEVEL)) 
					logger.log(JeusMessage_Network._714_LEVEL, JeusMessage_Network._714, socketID);
				// Waits up to twice the connect timeout; a timeout returns normally, and the
				// caller checks isEstablished.
				sockStream.wait(JeusNetProperties.CONNECT_TIMEOUT * 2);
			} catch (InterruptedException ie) {
				throw new InterruptedIOException("interrupted while waiting for connect response.");
			}
		}
		return sockStream;
	}
	
	/**
	 * Changes only the plain connector; the one-port connector keeps its constructor timeout.
	 */
	public void setConnectTimeout(int connectTimeout) {
		connector.setTimeout(connectTimeout);
	}
	
	/**
	 * This method gets a SocketStream for given serverName. First, it
	 * checks whether it has SocketStream bound to the serverName. If
	 * not, it tries to connect()
	 * 
	 * @param remoteSocketID socketID to get SocketStream
	 * @return SocketStream bound to specific socketID
	 */	
	public SocketStream getSocketStream(SocketID remoteSocketID, int _tryCount, Object piggybackedData, 
			int connectTimeout, int readTimeout, int sleepTime) throws ConnectorException {
		return getSocketStream(remoteSocketID, null, _tryCount, piggybackedData, connectTimeout, readTimeout, sleepTime);
	}
	
	/**
	 * This method gets a SocketStream for given serverName. First, it
	 * checks whether it has SocketStream bound to the serverName. If
	 * not, it tries to connect()
	 * 
	 * @param remoteSocketID socketID to get SocketStream
	 * @return SocketStream bound to specific socketID
	 */	
	public SocketStream getSocketStream(SocketID remoteSocketID, LocalBindingNoListenID localSocketID, int _tryCount, Object piggybackedData, 
			int connectTimeout, int readTimeout, int sleepTime) throws ConnectorException {
		SocketStream sockStream = connectionManager.getSocketStream(remoteSocketID);		
		if (sockStream == null) {
			// A not-connectable id is never dialed; callers get null when no stream exists.
			if (remoteSocketID.isNotConnectable())
				return null;
			
			// The ticket serializes connects per remote id; releaseTicket in finally must pair
			// with it even when connecting throws.
			connectionManager.getConnectionTicket(remoteSocketID);
			try {
				// Check again while holding the ticket.
				sockStream = connectionManager.getSocketStream(remoteSocketID);
				if (sockStream == null) {
					if (logger.isLoggable(JeusMessage_Network._715_LEVEL)) 
						logger.log(JeusMessage_Network._715_LEVEL, JeusMessage_Network._715, remoteSocketID);		
					sockStream = tryToConnect(remoteSocketID, localSocketID, _tryCount, piggybackedData, connectTimeout, readTimeout, sleepTime);
					// Re-read from the manager so the caller gets the stream registered there,
					// which may be null or differ from the one just connected.
					sockStream = connectionManager.getSocketStream(remoteSocketID);		
				} else {
					if(sockStream.isClosed()) {
						if (logger.isLoggable(JeusMessage_Network._716_LEVEL)) 
							logger.log(JeusMessage_Network._716_LEVEL, JeusMessage_Network._716, sockStream );			
						// A closed stream is removed before reconnecting so the new one can take
						// its key.
						connectionManager.remove(sockStream);					
						sockStream = tryToConnect(remoteSocketID, localSocketID, _tryCount, piggybackedData, connectTimeout, readTimeout, sleepTime);
					}
				}
			} finally {
				connectionManager.releaseTicket(remoteSocketID);
			}
		}	
		return sockStream;
	}
	
	
}
