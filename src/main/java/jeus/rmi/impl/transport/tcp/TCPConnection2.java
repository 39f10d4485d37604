package jeus.rmi.impl.transport.tcp;

import jeus.rmi.impl.server.MarshalInputStream;
import jeus.rmi.impl.server.MarshalOutputStream;

/**
 * <code>TCPConnection2</code> reuses data stream written by the same socket connection.
 * Using the same data stream connect to socket connection causes a problem in an environment
 * of multi-thread as described in super class.
 * @see TCPConnection1
 */
public final class TCPConnection2 extends TCPConnection {

	/**
	 * Created on first use and then kept for the life of the connection.
	 */
	private java.io.ObjectOutputStream oos;

	private java.io.ObjectInputStream ois;

	TCPConnection2(TCPChannel ch, java.net.Socket s, java.io.InputStream in, java.io.OutputStream out) {
		super(ch, s, in, out);
	}

	TCPConnection2(TCPChannel ch, java.io.InputStream in, java.io.OutputStream out) {
		this(ch, null, in, out);
	}

	TCPConnection2(TCPChannel ch, java.net.Socket s) {
		this(ch, s, null, null);
	}

	@Override
	public java.io.ObjectOutput getObjectOutput() throws java.io.IOException {
		if (oos == null) {
			oos = new MarshalOutputStream(super.getOutputStream());
		} else {
			// reset clears the stream's record of written objects, so objects sent again go in
			// full instead of as back-references.
			oos.reset();
		}
		return oos;
	}

	@Override
	public java.io.ObjectInput getObjectInput(ClassLoader _cl) throws java.io.IOException {
		// Only the first call's loader is passed to the constructor. Later calls just change the
		// first class loader.
		if (ois == null) {
			ois = new MarshalInputStream(getInputStream(), _cl);
		} else {
			((MarshalInputStream) ois).setFirstClassLoader(_cl);
		}
		return ois;
	}

}
