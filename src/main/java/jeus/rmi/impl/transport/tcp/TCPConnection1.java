/*
 * Simplest TCP connection variant: each call to get object output or input wraps the connection's
 * stream in a new marshal stream, so no serialization state carries over between calls.
 */
package jeus.rmi.impl.transport.tcp;

import jeus.rmi.impl.server.MarshalInputStream;
import jeus.rmi.impl.server.MarshalOutputStream;

/**
 * This is simple implementation of a connection.
 */
public final class TCPConnection1 extends TCPConnection {

	TCPConnection1(TCPChannel ch, java.net.Socket s, java.io.InputStream in, java.io.OutputStream out) {
		super(ch, s, in, out);
	}

	TCPConnection1(TCPChannel ch, java.io.InputStream in, java.io.OutputStream out) {
		// A null socket leaves the connection to work over the given streams only.
		this(ch, null, in, out);
	}

	TCPConnection1(TCPChannel ch, java.net.Socket s) {
		this(ch, s, null, null);
	}

	@Override
	public java.io.ObjectOutput getObjectOutput() throws java.io.IOException {
		return new MarshalOutputStream(getOutputStream());
	}

	@Override
	public java.io.ObjectInput getObjectInput(ClassLoader _cl) throws java.io.IOException {
		return new MarshalInputStream(getInputStream(), _cl);
	}
}
