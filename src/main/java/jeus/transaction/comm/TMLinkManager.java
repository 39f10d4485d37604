/*
 * Sets up and tears down the socket endpoint over which transaction managers exchange coordination
 * requests. init builds the root and sub coordinator proxies and two worker pools, then exports an
 * Endpoint either on the given port or on the first free port that getAvailablePort finds; both
 * paths set myInfo and endPoint and record the port. The endpoint calls back
 * createConnectionListener for each connection, so every link is a TMLink bound to this manager,
 * and getLink returns such a TMLink for an outgoing stream. init must run before getLink, getGTID,
 * toString or unexport, because they read the fields it fills.
 */
package jeus.transaction.comm;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.logging.Level;

import javax.management.ObjectName;

import jeus.io.helper.JeusIOComponentCreator;
import jeus.io.protocol.message.ContentHandlerCreator;
import jeus.net.ConnectionListener;
import jeus.net.ConnectionListenerFactory;
import jeus.net.ConnectorException;
import jeus.net.Endpoint;
import jeus.net.SocketID;
import jeus.net.impl.SocketStream14;
import jeus.transaction.TMException;
import jeus.transaction.TMInfo;
import jeus.util.PooledExecutorFactory;
import jeus.util.ThreadPoolExecutor;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_TM1;
import jeus.util.properties.JeusNetProperties;

/**
 * This class manages to socket-based connections between TM.
 * 
 */
public final class TMLinkManager implements ConnectionListenerFactory {

	private final static transient JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.transaction");
	
	private final static String CLIENT_WORKER_POOL_NAME = "TMLink.Client";
	private final static String SERVER_WORKER_POOL_NAME = "TMLink.Server";
	
	/**
	 * Passed to getSocketStream in getLink as the number of tries, together with the connect and
	 * read timeouts below.
	 */
	private final static int CONNECTION_TRY_COUNT = 3;
	private final static int CONNECTION_CONNECT_TIMEOUT = JeusNetProperties.CONNECT_TIMEOUT;
	private final static int CONNECTION_READ_TIMEOUT = 20000;
	
	protected final static int backlog = 1000;
	
	private int port;
	private final boolean isNonBlocking;
	protected ObjectName parentName;
	private TMInfo myInfo;
	/**
	 * Both pools are created in init with the same size, max and resizing period, and unexport
	 * stops them with shutdownNow.
	 */
	ThreadPoolExecutor pooledExecutorServer; 
	ThreadPoolExecutor pooledExecutorClient;
	
	RootCoordinatorProxy rootProxy;
	SubCoordinatorProxy subProxy;
	private Endpoint endPoint;
	
	public static final int TM_PROTOCOL_VERSION = 1;

	/**
	 * Creates a link manager using blocking or non-blocking IO.
	 */
	public TMLinkManager(boolean isNonBlocking) {
		this.isNonBlocking = isNonBlocking;
	}
	
	/**
	 * intialiaze TMLinkManager
	 * 
	 * create the coordinator proxies and the server/client worker pools,
	 * export the endpoint on the given port or on the first available port from startPort,
	 * and return the port in use.
	 */
	public final int init(byte[] ipaddr, int port, int startPort, int starttime, int conId, int size, int max, long resizingPeriod) throws IOException {
		if(logger.isLoggable(JeusMessage_TM1._3203_LEVEL)){
			logger.logp(JeusMessage_TM1._3203_LEVEL, "TMLinkManager", 
							"init", 
							JeusMessage_TM1._3203, 
							new Object[]{
								String.valueOf(port), String.valueOf(size),
								String.valueOf(max), String.valueOf(resizingPeriod)
							});
		}

		// rootProxy, subProxy create
		rootProxy = new RootCoordinatorProxy (this);
		subProxy = new SubCoordinatorProxy (this);

		pooledExecutorServer = (ThreadPoolExecutor) PooledExecutorFactory.createThreadPoolExecutor(SERVER_WORKER_POOL_NAME, size, max, resizingPeriod);
		pooledExecutorClient = (ThreadPoolExecutor) PooledExecutorFactory.createThreadPoolExecutor(CLIENT_WORKER_POOL_NAME, size, max, resizingPeriod);

		// A port of zero or less selects the search path, which stores -1 in TMInfo and ignores
		// conId. For example, port 0 with startPort 9000 tries 9000, then 9001, and so on. A
		// positive port is exported directly, and any IOException propagates to the caller.
		if (port <= 0) {
			port = getAvailablePort(ipaddr, starttime, startPort);
		} else {
			myInfo = new TMInfo(ipaddr, port, starttime, conId);
			String name = TMLinkManager.class.getSimpleName();
			this.endPoint = new Endpoint(name, isNonBlocking ? 
					JeusIOComponentCreator.DEFAULT_CREATOR : JeusIOComponentCreator.createBlockingCreator("IO-" + name, 0), 
					myInfo, new ContentHandlerCreator(), this, null);
			endPoint.export();
		}

		// Holds the fixed or found port, which unexport later connects to in blocking mode.
		this.port = port;

		if(logger.isLoggable(JeusMessage_TM1._3209_LEVEL)){
			logger.logp(JeusMessage_TM1._3209_LEVEL, "TMLinkManager", 
							"export", 
							JeusMessage_TM1._3209, myInfo);
		}
		
		return port;
	}

	/**
	 * Find socket ports in order.
	 * After 256 socket ports, error message is output and error exception occurs.
	 * 
	 */
	private int getAvailablePort(byte[] ipaddr, int starttime, int startPort) throws TMException {
		// Checked before any endpoint is built, so a bad startPort exports nothing.
		if(startPort<=0){
			throw new TMException("startPort must be initialized");
		}
		
		if(logger.isLoggable(JeusMessage_TM1._3205_LEVEL)){
			logger.logp(JeusMessage_TM1._3205_LEVEL, "TMLinkManager", "getAvailablePort",
				JeusMessage_TM1._3205, String.valueOf(startPort));
		}

		// One Endpoint is reused for every attempt: each loop pass rewrites myInfo's port and
		// hands it to setPort before export.
		this.myInfo = new TMInfo(ipaddr, 0, starttime, -1);
		String name = TMLinkManager.class.getSimpleName();
		Endpoint point = new Endpoint(name, isNonBlocking ? 
				JeusIOComponentCreator.DEFAULT_CREATOR : JeusIOComponentCreator.createBlockingCreator("IO-" + name, 0), 
				this.myInfo, new ContentHandlerCreator(), this, null);
		int i;
		for (i = 0; i < 256; i++) {
			try {
				int port = startPort + i;
				// The loop stops below 65535. With startPort 65400 it makes 135 attempts, ports
				// 65400 through 65534, before i reaches 135 and the loop breaks.
				if (port >= 65535) break;
				this.myInfo.setPort(port);
				point.setPort(this.myInfo);
				point.export();
				
				if(logger.isLoggable(JeusMessage_TM1._3208_LEVEL)){
					logger.logp(JeusMessage_TM1._3208_LEVEL, "TMLinkManager", "getAvailablePort",
						JeusMessage_TM1._3208, String.valueOf(port));
				}
				this.endPoint = point;
				return port;
			} catch (UnknownHostException uhe) {
					throw new TMException(JeusMessage_TM1._3244, myInfo.toString(), uhe);
			} catch (IOException se) {
				// Any other IOException is taken as a busy port. The exception is logged in full
				// only at FINER, and the loop moves on to the next port.
				if(logger.isLoggable(Level.FINER)){
					logger.logp(JeusMessage_TM1._3206_LEVEL, "TMLinkManager", "getAvailablePort",
						JeusMessage_TM1._3206, String.valueOf(startPort + i), se);
				}else if(logger.isLoggable(JeusMessage_TM1._3206_LEVEL)){
					logger.logp(JeusMessage_TM1._3206_LEVEL, "TMLinkManager", "getAvailablePort",
						JeusMessage_TM1._3206, String.valueOf(startPort + i));
				}
			} catch (Throwable t) {
				throw new TMException("an unexpected error occurred", t);
			}
		}
		
		// Reached after 256 failed ports or at the 65535 limit; i is the number of ports tried.
		throw new TMException(JeusMessage_TM1._3207, 
				new String[]{ String.valueOf(startPort), String.valueOf(i) });
	}

	/**
	 * 1. shuts down the worker pools immediately
	 * 2. unexport ServerSocket
	 */
	public final void unexport() {
		if(logger.isLoggable(JeusMessage_TM1._3210_LEVEL)){
			logger.logp(JeusMessage_TM1._3210_LEVEL, "TMLinkManager", "unexport", JeusMessage_TM1._3210);
		}

		// The pools are stopped before the endpoint is unexported, so no queued work runs after
		// this call.
		pooledExecutorServer.shutdownNow();
		pooledExecutorClient.shutdownNow();

		endPoint.unexport();
		// Only blocking IO without a virtual ID needs the wake-up. Any failure to connect is
		// swallowed, so unexport does not throw from this step.
		if (myInfo.getVirtualID() == null && !isNonBlocking) {
			// connect once to wake up a blocking accept
			try {
				Socket s = new Socket("localhost", port);
				s.close();
			} catch (Throwable ex) {
			}
		}
	}
	
	/**
	 * The cast to TMLink holds because createConnectionListener is the only listener source given
	 * to this endpoint. A ConnectorException from the endpoint reaches the caller.
	 */
	public final TMLink getLink(TMInfo tmServer) throws ConnectorException {
		SocketStream14 sockStream14 = (SocketStream14) endPoint.getSocketStream(
				tmServer, CONNECTION_TRY_COUNT, new Integer(TM_PROTOCOL_VERSION),
				CONNECTION_CONNECT_TIMEOUT, CONNECTION_READ_TIMEOUT);
		return (TMLink)sockStream14.getListener();
	}

	public final String getGTID(long ltid) { return myInfo.getGTID(ltid); }
	
	public final String toString() { return myInfo.toString(); }

	@Override
	public final ConnectionListener createConnectionListener(Socket socket, SocketID socketID) {
		return new TMLink(this);
	}
	
	public final TMInfo getMyInfo() { return this.myInfo; }
	
}
