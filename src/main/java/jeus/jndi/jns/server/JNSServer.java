/*
 * Runs at most one naming server per process. export builds a thread pool and an Endpoint on the
 * base port, or on the JNDI SSL port when SSL is on. The server is published in jnsServer only
 * after the endpoint has exported. Every accepted connection is handed the same ServiceHandler,
 * which records the client streams in locals and serves requests against the one DirService.
 * Changes made by one client reach the others through broadcastToLocal. unexport closes the
 * endpoint, stops the pool and clears the instance, so a later export builds a new server.
 */
package jeus.jndi.jns.server;

import java.io.IOException;
import java.net.Socket;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import jeus.descriptor.jeusserver.JNDIServerDescriptor;
import jeus.io.helper.JeusIOComponentCreator;
import jeus.jndi.io.JndiContentHandlerCreator;
import jeus.jndi.jns.common.Message;
import jeus.net.ConnectionListener;
import jeus.net.ConnectionListenerFactory;
import jeus.net.ConnectorException;
import jeus.net.Endpoint;
import jeus.net.JeusSSLConfiguration;
import jeus.net.SocketID;
import jeus.net.SocketStream;
import jeus.net.impl.NodeInfo;
import jeus.util.JeusPort;
import jeus.util.PooledExecutorFactory;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JNSServer;
import jeus.util.properties.JeusJNDIProperties;

/**
 * The naming server: serves the naming clients (JNSLocal) on the virtual id "JNSServer" of the
 * base port (the JNDI SSL port when jeus.net.ssl.jndi is set), keeps the name space in a
 * DirService and pushes cache drops to the connected clients.
 */
public class JNSServer {
	private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jndi.server");

	/**
	 * The exported server, or null before export and after unexport. The static synchronized
	 * methods read and write it under the class lock.
	 */
	private static JNSServer jnsServer;

	private final DirService dirService = new DirService();
	/**
	 * Streams of the connected clients. The concurrent key set lets a broadcast iterate while
	 * handler threads add or remove streams, and adding the same stream twice leaves one entry.
	 */
	private final Set<SocketStream> locals = ConcurrentHashMap.newKeySet();
	private ExecutorService threadPool;
	private Endpoint connector;

	private JNSServer() {
	}

	/**
	 * Starts the naming server of this process with the settings of the descriptor, listening
	 * under host (the address the clients of this process name).
	 */
	public static synchronized JNSServer export(JNDIServerDescriptor desc, String host) throws IOException, ConnectorException {
		// A second export returns the running server unchanged; the new descriptor and host are
		// ignored.
		if (jnsServer != null)
			return jnsServer;
		if (logger.isLoggable(JeusMessage_JNSServer._1_LEVEL))
			logger.log(JeusMessage_JNSServer._1_LEVEL, JeusMessage_JNSServer._1);
		// Uses the JNDI SSL port when SSL is on for JNDI, otherwise the base port; JNDI_ID is the
		// id the endpoint is given on that port.
		int port = JeusJNDIProperties.USE_SSL ? JeusPort.JNDI_SSL : JeusPort.JeusBase;
		NodeInfo serverID = new NodeInfo(host, port, JeusPort.JNDI_ID, 0);
		if (logger.isLoggable(JeusMessage_JNSServer._4_LEVEL))
			logger.log(JeusMessage_JNSServer._4_LEVEL, JeusMessage_JNSServer._4, serverID);

		final JNSServer server = new JNSServer();
		server.threadPool = (ExecutorService) PooledExecutorFactory.createThreadPoolExecutor("JNSServer",
				desc.getServerPoolMin(), desc.getServerPoolMax(), desc.getServerPoolPeriod());
		// One handler serves all connections, since the factory below returns it for every
		// accepted socket whatever the socket is.
		final ServiceHandler handler = new ServiceHandler(server, server.threadPool);
		server.connector = new Endpoint("JNSServer",
				desc.isNonBlocking() ? JeusIOComponentCreator.createNIOCreator("IO-JNSServer")
						: JeusIOComponentCreator.createBlockingCreator("IO-JNSServer", 0),
				serverID, new JndiContentHandlerCreator(), new ConnectionListenerFactory() {
					public ConnectionListener createConnectionListener(Socket socket, SocketID socketID) {
						return handler;
					}
				}, JeusJNDIProperties.USE_SSL ? JeusSSLConfiguration.sslContext : null, null, false,
				desc.getServerBackLogSize());
		// If the endpoint fails to export, the pool just created is stopped and jnsServer stays
		// null, so export can be called again.
		try {
			server.connector.export();
		} catch (IOException e) {
			logger.log(JeusMessage_JNSServer._3_LEVEL, JeusMessage_JNSServer._3, e);
			server.threadPool.shutdownNow();
			throw e;
		}
		jnsServer = server;
		if (logger.isLoggable(JeusMessage_JNSServer._22_LEVEL))
			logger.log(JeusMessage_JNSServer._22_LEVEL, JeusMessage_JNSServer._22);
		return server;
	}

	public static synchronized void unexport() {
		if (jnsServer == null)
			return;
		if (logger.isLoggable(JeusMessage_JNSServer._23_LEVEL))
			logger.log(JeusMessage_JNSServer._23_LEVEL, JeusMessage_JNSServer._23);
		// Stops accepting connections before shutting down the pool, then drops the instance
		// together with its DirService contents.
		jnsServer.connector.unexport();
		jnsServer.threadPool.shutdownNow();
		jnsServer = null;
		if (logger.isLoggable(JeusMessage_JNSServer._30_LEVEL))
			logger.log(JeusMessage_JNSServer._30_LEVEL, JeusMessage_JNSServer._30);
	}

	public static synchronized JNSServer getJNSServer() {
		return jnsServer;
	}

	public static JeusLogger getLogger() {
		return logger;
	}

	public DirService getDirService() {
		return dirService;
	}

	void addLocal(SocketStream stream) {
		locals.add(stream);
	}

	void removeLocal(SocketStream stream) {
		locals.remove(stream);
	}

	/** Pushes a server request (cache drop) to every connected client but the one given. */
	void broadcastToLocal(Message msg, SocketStream except) {
		// Removing a stream inside the loop is allowed on the concurrent set, and a stream whose
		// write fails is taken out so later broadcasts skip it. Example: with clients A, B and C
		// and except = A, only B and C get msg.
		for (SocketStream stream : locals) {
			if (stream == except)
				continue;
			try {
				stream.write(msg);
			} catch (Exception e) {
				removeLocal(stream);
			}
		}
		if (logger.isLoggable(JeusMessage_JNSServer._96_LEVEL))
			logger.log(JeusMessage_JNSServer._96_LEVEL, JeusMessage_JNSServer._96);
	}
}
