package jeus.rmi.impl.transport.tcp;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.net.InetAddress;
import java.net.Socket;
import java.rmi.RemoteException;
import java.security.AccessControlContext;
import java.util.WeakHashMap;

import sun.rmi.runtime.Log;
import jeus.rmi.impl.transport.Connection;
import jeus.rmi.impl.transport.StreamRemoteCall;
import jeus.rmi.impl.transport.Transport;
import jeus.rmi.spec.RemoteCall;
import jeus.util.properties.JeusRMIProperties;

import sun.rmi.transport.proxy.HttpReceiveSocket;

/**
 * Handles an accepted RMI connection.
 */
public final class TCPConnectionHandler implements Runnable {

	/**
	 * Read timeout for client sockets
	 */
	private static final int connectionReadTimeout = JeusRMIProperties.SERVER_READ_TO;

	/**
	 * First four bytes ("POST") of an HTTP-wrapped call
	 */
	private static final int POST = 0x504f5354;

	/**
	 * Socket Accept Permission
	 */
	private AccessControlContext okContext;
	private WeakHashMap authCache;
	private SecurityManager cacheSecurityManager = null;

	/**
	 * Handler Socket
	 */
	private Socket socket;

	/**
	 * Client host address
	 */
	private String remoteHost;

	/**
	 * Client port
	 */
	int remotePort;

	/**
	 * Owning transport
	 */
	TCPTransport tcpTransport;

	/**
	 * Endpoint port
	 */
	private int port;

	/**
	 * creates TCP connection handler.
	 * @param socket client socket
	 */
	TCPConnectionHandler(TCPTransport _tcpTransport, Socket socket) {
		tcpTransport = _tcpTransport;
		this.socket = socket;
	}

	/**
	 * Returns the client host address.
	 */
	String getClientHost() {
		return remoteHost;
	}

	/**
	 * Checks that the given context may accept connections from this socket's client.
	 */
	void checkAcceptPermission(SecurityManager sm, AccessControlContext acc) {

		// Comparison is by identity, and a new security manager discards both the fast-path
		// context and the cache. sm must be non-null on the first call, or authCache is still null
		// when consulted.
		if (sm != cacheSecurityManager) {
			// The security manager changed, so reset the cache!
			okContext = null;
			authCache = new WeakHashMap();
			cacheSecurityManager = sm;
		}

		if (acc.equals(okContext)) {
			// Fast path - the context is the same as the last one
			// validated for this socket.
			return;
		}

		if (authCache.containsKey(acc)) {
			// Previously checked and cached - access permitted.
			return;
		}

		InetAddress addr = socket.getInetAddress();
		String host = (addr != null ? addr.getHostAddress() : "*");
		// Throws SecurityException on denial, so the cache and okContext are updated only after a
		// successful check. An unknown peer address is checked as host "*".
		sm.checkAccept(host, socket.getPort());

		// Update the access control context cache.
		authCache.put(acc, new SoftReference(acc));
		okContext = acc;
	}

	/**
	 * Records the client's host and port.
	 */
	private void setSocketInfo(TCPServerEndpoint endpoint) {

		// setup connection-specific info
		InetAddress clientAddr = socket.getInetAddress();
		remoteHost = (clientAddr != null ? clientAddr.getHostAddress() : "0.0.0.0");
		remotePort = socket.getPort();

		// port is recorded only at VERBOSE logging; otherwise the field stays 0.
		if (Transport.transportLog.isLoggable(Log.VERBOSE)) {
			port = endpoint.getPort();
		}
	}

	/**
	 * Reads the connection header and dispatches on the protocol.
	 */
	public void run() {
		TCPServerEndpoint endpoint = (TCPServerEndpoint) tcpTransport.getEndpoint();
		setSocketInfo(endpoint);

		try {
			socket.setTcpNoDelay(true);
		} catch (Exception e) {} //ignore exception;
		try {
			if (connectionReadTimeout > 0)
				socket.setSoTimeout(connectionReadTimeout);
		} catch (Exception e) {} //ignore exception;

		int magic;

		try {
			InputStream sockIn = socket.getInputStream();
			// mark/reset is needed to replay the first four bytes for HTTP unwrapping, so a stream
			// without mark support is wrapped.
			InputStream bufIn = sockIn.markSupported() ? sockIn : new BufferedInputStream(sockIn);

			bufIn.mark(4);
			DataInputStream in = new DataInputStream(bufIn);

			magic = in.readInt();

			if (magic == POST) { // If you sent POST - 'POSTED' HTTP data

				Transport.transportLog.log(sun.rmi.runtime.Log.BRIEF, "decoding HTTP-wrapped call");

				// Rewinds to the mark so HttpReceiveSocket sees the request from its first byte,
				// POST included; the real magic is then read from the unwrapped stream.
				bufIn.reset();
				try {
					socket = new HttpReceiveSocket(socket, bufIn, null);
						
					remoteHost = "0.0.0.0"; // assume obfuscated
					sockIn = socket.getInputStream();
						
					bufIn = new BufferedInputStream(sockIn);
					in = new DataInputStream(bufIn);
					magic = in.readInt();
				} catch (IOException e) {
					throw new RemoteException("Error HTTP-unwrapping call", e);
				}
			}

			/*
			 * DataInputStream.readShort returns a signed 16-bit value
			 */
			short version = in.readShort(); // Read version

			// A failed check closes here, and the finally block closes again, which closeSocket
			// tolerates.
			if (magic != 1246907721 || version != 2) { // check magic and version
				closeSocket(socket); // Close connection for invalid magic
				return;
			}

			// Output is buffered, so each reply byte below needs an explicit flush to reach the
			// client.
			OutputStream sockOut = socket.getOutputStream();
			BufferedOutputStream bufOut = new BufferedOutputStream(sockOut);
			DataOutputStream out = new DataOutputStream(bufOut);

			// Connection header verified, log a string value representing
			// the remote endpoint (host and port)
			if (Transport.transportLog.isLoggable(Log.BRIEF)) {
				Transport.transportLog.log(Log.BRIEF, "accepted socket from [" + remoteHost + ":" + remotePort + "]");
			}

			byte protocol = in.readByte();
			TCPConnection conn = null;

			switch (protocol) {
				// The reply byte is flushed before any message is read, and the persistent path
				// keeps serving until the stream ends.
				case 75 : // Persistent (stream) protocol.
					out.writeByte(78);
					out.flush();
					conn = TCPConnectionFactory.createTCPConnection(null, socket, bufIn, bufOut);
					handleMessages(conn, true);
					break;
				// A single operation gets no reply byte and serves exactly one transport op;
				// return and break both reach the finally that closes the socket.
				case 76 : // Single operation.
					conn = TCPConnectionFactory.createTCPConnection(null, socket, bufIn, bufOut);
					handleMessages(conn, false);
					return;
				default :
					out.writeByte(79);
					out.flush();
					return;
			} // end switch.

		} catch (IOException e) {
			Transport.transportLog.log(Log.BRIEF, "terminated with exception:", e);
		} finally {
			closeSocket(socket);
		}
	}

	private static void closeSocket(Socket sock) {
		try {
			sock.close();
		} catch (IOException ex) {} //ignore exception for close;
	}

	/**
	 * Reads transport operations from the connection and serves calls and pings;
	 * a persistent connection keeps reading until the stream ends.
	 */
	void handleMessages(Connection conn, boolean persistent) {
		int port = tcpTransport.getEndpoint().getPort();
		try {
			// The cast assumes getDataInput returns a DataInputStream.
			DataInputStream in = (DataInputStream) conn.getDataInput();
			for (;;) {
				int op = in.read();
				if (op == -1) break; 

				switch (op) {
					case 80 : // call
						RemoteCall call = new StreamRemoteCall(conn);
						// A false result from serviceCall ends handling; the finally still closes
						// the connection.
						if (!Transport.serviceCall(call))
							return;
						break;
					case 82 : // ping
						DataOutputStream out = new DataOutputStream(conn.getOutputStream());

						out.writeByte(83);
						// Released after each ping reply, before the next op is read.
						conn.releaseOutputStream();
						break;
					default :
						// An unknown op is logged by the catch below and closes the connection.
						throw new IOException("unknown transport op " + op);
				}
				if (!persistent) break; 
			}
		} catch (IOException e) {
			if (Transport.transportLog.isLoggable(Log.BRIEF)) {
				Transport.transportLog.log(Log.BRIEF, "(port " + port + ") exception: ", e);
			}
		} finally {
			try {
				conn.close();
			} catch (IOException ex) {} //ignore exception;
		}
	}
}
