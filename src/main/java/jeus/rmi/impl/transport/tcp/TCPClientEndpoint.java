package jeus.rmi.impl.transport.tcp;

import java.rmi.server.RMIClientSocketFactory;

import sun.rmi.runtime.Log;
import jeus.rmi.impl.transport.ClientEndpoint;
import jeus.rmi.impl.transport.ClientEndpointKey;
import jeus.rmi.impl.transport.Transport;

/**
 * <code>TCPClientEndpoint</code> represents address of EndPoint to issue a client connection using TCP.
 * It has information of a host name and port number of listening node and remote factory (<code>java.rmi.server.RMIClientSocketFactory</code>)
 * that creates Socket connections to the EndPoint.
 * <p>
 *
 * @see ClientEndpoint
 */
public class TCPClientEndpoint extends ClientEndpoint {

	public TCPClientEndpoint(String host, int port) {
		this(host, port, null);
	}

	public TCPClientEndpoint(String host, int port, RMIClientSocketFactory csf) {
		super(host, port, csf, null);
		// Each endpoint owns its own TCPChannel, which pools that endpoint's free connections.
		channel = new TCPChannel(this);
	}

	/**
	 * Creates and returns <code>TCPClientEndpoint</code> from local table
	 * using port number and host name of listening node and client socket factory.
	 * It uses <code>ClientEndpointKey</code> to make a key of local table.
	 * <p>
	 * @param port port number of listening node
	 * @param host host name of listening node
	 * @param csf client socket factory
	 *
	 * @see ClientEndpointKey
	 */
	public static TCPClientEndpoint getLocalEndpoint(String host, int port, RMIClientSocketFactory csf) {
		// Returns one shared instance per host, port and csf key, so callers share the same
		// channel and its pool of free connections.
		synchronized (localEndpoints) { // the same lock used in super class to protect concurrent access
			ClientEndpointKey key = new ClientEndpointKey(host, port, csf);
			TCPClientEndpoint endpoint = (TCPClientEndpoint) localEndpoints.get(key);
			if (endpoint == null) {
				endpoint = new TCPClientEndpoint(host, port, csf);
				localEndpoints.put(key, endpoint);
			}
			return endpoint;
		}
	}

	public java.net.Socket newSocket() throws java.rmi.RemoteException {
		if (Transport.transportLog.isLoggable(Log.VERBOSE))
			Transport.transportLog.log(Log.VERBOSE, "opening socket to " + this);
		java.net.Socket socket = null;
		try {
			RMIClientSocketFactory clientFactory = csf;
			// With no client factory, the global or default RMI factory opens the socket.
			if (clientFactory == null)
				clientFactory = chooseFactory();
			socket = clientFactory.createSocket(host, port);
		} catch (java.net.UnknownHostException e) {
			// The UnknownHostException and ConnectException handlers must stay ahead of the
			// IOException handler, since both are IOException subclasses.
			throw new java.rmi.UnknownHostException("Unknown host: " + host, e);
		} catch (java.net.ConnectException e) {
			throw new java.rmi.ConnectException("Connection refused to host: " + host + ": " + port, e);
		} catch (java.io.IOException e) {
			// Drops this endpoint's cached connections to release sockets before reporting the
			// failure. Any error while doing so is swallowed.
			try {
				// resources such as file descritpors may have been exhausted, etc
				shedConnectionCaches();
			} catch (OutOfMemoryError mem) {
				// probably won't get this far, but...
			} catch (Exception ignore) {
			}
			throw new java.rmi.ConnectIOException("Exception creating connection to: " + host, e);
		}

		// If the NoDelay or KeepAlive options cannot be set, the socket is still returned.
		try {
			socket.setTcpNoDelay(true);
		} catch (Exception ignore) {
		}
		/* Set a property TcpKeepAlive */
		try {
			socket.setKeepAlive(true);
		} catch (Exception ignore) {
		}

		return socket;
	}

	public void shedConnectionCaches() {
		((TCPChannel) channel).shedCache();
	}
}
