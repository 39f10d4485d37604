package jeus.rmi.impl.transport.tcp;

import java.io.IOException;
import java.net.ServerSocket;
import java.rmi.RemoteException;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;

import sun.rmi.runtime.Log;
import jeus.rmi.impl.transport.ServerEndpoint;
import jeus.rmi.impl.transport.ServerEndpointKey;
import jeus.rmi.impl.transport.Target;
import jeus.rmi.impl.transport.Transport;

/**
 * Server endpoint for the TCP protocol.
 */
public class TCPServerEndpoint extends ServerEndpoint {

	/**
	 * @param _host host
	 * @param _port port
	 */
	public TCPServerEndpoint(String _host, int _port) {
		super(_host, _port);
	}

	/**
	 * @param _host host
	 * @param _port port
	 * @param _csf  client socket factory
	 * @param _ssf  server socket factory
	 */
	public TCPServerEndpoint(String _host, int _port, RMIClientSocketFactory _csf, RMIServerSocketFactory _ssf) {
		super(_host, _port, _csf, _ssf);
	}

	/**
	 * Exports the target through this endpoint's transport.
	 */
	public void exportObject(Target target) throws RemoteException {
		transport.exportObject(target);
	}

	/** 
	 * Returns the local endpoint for the given port, creating it if needed.
	 * @param   _port  number on which remote objects are exported. 
	 * @return  local endpoint
	 */
	public static TCPServerEndpoint getLocalEndpoint(int _port) {
		return getLocalEndpoint(_port, null, null);
	}
	 
	/**
	 * Returns the local endpoint for the given port and socket factories,
	 * creating it if needed.
	 * @param   _port  number on which remote objects are exported. 
	 * @param   _csf client socket factory
	 * @param   _ssf server socket factory
	 * @return  local endpoint
	 */
	public static TCPServerEndpoint getLocalEndpoint(int _port, RMIClientSocketFactory _csf, RMIServerSocketFactory _ssf) {
		// Lookup and insert happen under one lock, so concurrent callers with the same port and
		// factories share one endpoint, and it already has its transport when published.
		synchronized (localEndpoints) {
			ServerEndpointKey key = new ServerEndpointKey(_port, _ssf, _csf);
			TCPServerEndpoint endpoint = (TCPServerEndpoint) localEndpoints.get(key);

			if (endpoint == null) {
				endpoint = new TCPServerEndpoint(localHost, _port, _csf, _ssf);
				endpoint.transport = new TCPTransport(endpoint);

				localEndpoints.put(key, endpoint);
				if (Transport.transportLog.isLoggable(Log.BRIEF)) {
					Transport.transportLog.log(Log.BRIEF, "created local endpoint for socket factory " + _ssf + " on port " + _port);
				}
			}
			return endpoint;
		}
	}

	/**
	 * Creates the server socket for this endpoint.
	 * @throws IOException
	 * @return the server socket
	 */
	ServerSocket newServerSocket() throws IOException {
		if (Transport.transportLog.isLoggable(Log.VERBOSE)) {
			Transport.transportLog.log(Log.VERBOSE, "creating server socket on " + this);
		}

		RMIServerSocketFactory serverFactory = ssf;
		if (serverFactory == null) { 
			serverFactory = chooseFactory(); // no server socket factory given, choose a default one
		}

		ServerSocket server = serverFactory.createServerSocket(port);
		// Port 0 asks the factory for any free port. The key uses the endpoint's own ssf, not the
		// chosen default, so it matches the key used at registration.
		if (port == 0) { // anonymous port: register the port actually bound
			setDefaultPort(server.getLocalPort(), csf, ssf);
		}
		return server;
	}

	/**
	 * Re-registers the endpoint exported on port 0 under the given port.
	 */
	static void setDefaultPort(int _port, RMIClientSocketFactory csf, RMIServerSocketFactory ssf) {
		ServerEndpointKey key = new ServerEndpointKey(0, ssf, csf);

		synchronized (localEndpoints) {
			TCPServerEndpoint ep = (TCPServerEndpoint) localEndpoints.get(key);
			// Only the first re-keying applies, and an endpoint already given a port is left
			// alone. An entry registered under port 0 with these factories must exist.
			if (ep.port != 0)
				return;
			ep.port = _port;

			ServerEndpointKey newKey = new ServerEndpointKey(_port, ssf, csf);
			// Example: bound to 51234, the entry moves from key (0, ssf, csf) to (51234, ssf,
			// csf); a later lookup for port 0 creates a new endpoint.
			localEndpoints.remove(key);
			localEndpoints.put(newKey, ep);

			if (Transport.transportLog.isLoggable(Log.BRIEF)) {
				Transport.transportLog.log(Log.BRIEF, "default port for server socket factory " + ssf + " and client socket factory " + csf + " set to " + _port);
			}
		}
	}
}
