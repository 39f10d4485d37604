/*
 * Holds an endpoint's host, port and optional client and server socket factories. It defines
 * equality over all four fields. It writes the endpoint in one of two wire formats, chosen by
 * whether a client factory is present.
 */
package jeus.rmi.impl.transport.support;

import java.io.DataOutput;
import java.io.ObjectOutput;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;

import jeus.rmi.impl.transport.Endpoint;
import java.rmi.server.RMISocketFactory;

public abstract class EndpointSupport implements Endpoint {
	
	protected String host;
	
	protected int port;
	
	protected final RMIClientSocketFactory csf;
	
	protected final RMIServerSocketFactory ssf;
	
	/**
	 * Shared by all subclasses; TCPClientEndpoint synchronizes on this map while it looks up or
	 * caches endpoints.
	 */
	protected static final java.util.Map localEndpoints = new java.util.HashMap(3);
	
	/** Format indicator to serialize endpoint objects */
	protected static final int FORMAT_HOST_PORT = 0x0;
	
	protected static final int FORMAT_HOST_PORT_FACTORY = 0x1;
	
	static final RMISocketFactory defaultSocketFactory = RMISocketFactory.getDefaultSocketFactory();
	
	public EndpointSupport(String host, int port) {
		this(host, port, null, null);
	}
	
	public EndpointSupport(String host, int port, RMIClientSocketFactory csf, RMIServerSocketFactory ssf) {
		// A null host becomes the empty string, so equals, toString and writeUTF never see null.
		if (host == null)
			host = "";
		this.host = host;
		this.port = port;
		this.csf = csf;
		this.ssf = ssf;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	public RMIClientSocketFactory getClientSocketFactory() {
		return csf;
	}

	public RMIServerSocketFactory getServerSocketFactory() {
		return ssf;
	}

	@Override
	public String toString() {
		// for debugging purpose
		return "[" + host + ":" + port + (ssf != null ? "," + ssf : "") + (csf != null ? "," + csf : "") + "]";
	}

	@Override
	public int hashCode() {
		// Hashes on port alone, which stays consistent with equals because equal endpoints share a
		// port; endpoints on the same port but different hosts collide.
		return port;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof EndpointSupport))
			return false;

		EndpointSupport ep = (EndpointSupport) obj;
		
		if (port == ep.port && host.equals(ep.host)) {
			// XOR is true when exactly one side has a factory, so a null factory never matches a
			// non-null one.
			if ((csf == null) ^ (ep.csf == null))
				return false;
			if ((ssf == null) ^ (ep.ssf == null))
				return false;
			
			if (csf != null) {
				// Requires the same concrete class as well as equals, so an instance of a subclass
				// never matches one of its parent, even if equals says true.
				if (csf.getClass() != ep.csf.getClass() || !csf.equals(ep.csf))
					return false;
			}
			if (ssf != null) {
				if (ssf.getClass() != ep.ssf.getClass() || !ssf.equals(ep.ssf))
					return false;
			}
			return true;
		}
		return false;
	}
	
	public static RMISocketFactory chooseFactory() {
		// Prefers the globally installed RMI socket factory and falls back to the JDK default
		// captured when the class loads.
		RMISocketFactory sf = RMISocketFactory.getSocketFactory();
		if (sf == null)
			sf = defaultSocketFactory;
		return sf;
	}
	
	public void write(ObjectOutput out) throws java.io.IOException {
		// The leading format byte tells the reader whether a serialized client factory follows
		// host and port; the server factory is never written.
		if (csf == null) {
			out.writeByte(FORMAT_HOST_PORT);
			out.writeUTF(host);
			out.writeInt(port);
		} else {
			out.writeByte(FORMAT_HOST_PORT_FACTORY);
			out.writeUTF(host);
			out.writeInt(port);
			out.writeObject(csf);
		}
	}
	
	public void writeHostPortFormat(DataOutput out) throws java.io.IOException {
		// Writes host and port without a format byte, which cannot carry a factory, so an endpoint
		// with a client factory is rejected.
		if (csf != null)
			throw new InternalError("TCPServerEndpoint.writeHostPortFormat: called for endpoint with non-null socket factory");
		out.writeUTF(host);
		out.writeInt(port);
	}

}
