package jeus.rmi.impl.transport.tcp;

import jeus.rmi.impl.server.MarshalOutputStream2;
import jeus.util.objio.ObjectInputStream;
import jeus.util.objio.ObjectOutputStream;

/**
 * <code>TCPConnection5</code> uses data stream written by the same socket connection.
 * Using the same data stream connect to socket connection causes a problem in an environment
 * of multi-thread as described in super class. Like <code>TCPConnection4</code>,
 * it uses user defined stream.
 * <p>
 * Its optimization scheme is same as <code>TCPConnection2</code>.
 * <p>
 *
 * @see TCPConnection1
 *
 * @see TCPConnection2
 *
 * @see TCPConnectionFactory
 */
public final class TCPConnection5 extends TCPConnection {

	private ObjectOutputStream oos;

	private ObjectInputStream ois;

	TCPConnection5(TCPChannel ch, java.net.Socket s, java.io.InputStream in, java.io.OutputStream out) {
		super(ch, s, in, out);
	}

	TCPConnection5(TCPChannel ch, java.io.InputStream in, java.io.OutputStream out) {
		this(ch, null, in, out);
	}

	TCPConnection5(TCPChannel ch, java.net.Socket s) {
		this(ch, s, null, null);
	}

	@Override
	public java.io.ObjectOutput getObjectOutput() throws java.io.IOException {
		// Reused and reset before each reuse, as in TCPConnection2, but with the objio stream
		// classes.
		if (oos == null) {
			oos = new MarshalOutputStream2(super.getOutputStream());
		} else {
			oos.reset();
		}
		return oos;
	}

	@Override
	public java.io.ObjectInput getObjectInput(ClassLoader _cl) throws java.io.IOException {
		if (ois == null) {
			ois = new ObjectInputStream(getInputStream());
		}
		// Unlike TCPConnection2, the resolving loader is set again on every call, including the
		// first.
		ois.setResolveClass(_cl);
		return ois;
	}

}
