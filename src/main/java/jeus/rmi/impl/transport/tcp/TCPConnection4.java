package jeus.rmi.impl.transport.tcp;

import jeus.rmi.impl.server.MarshalOutputStream2;
import jeus.util.objio.ObjectInputStream;

/**
 * <code>TCPConnection4</code> creates data stream which is written on the same socket every time.
 * Unlike <code>TCPConnection1</code>, <code>TCPConnection4</code> creates user defined stream for
 * further optimization. Otherwise,
 * all optimization scheme is same as <code>TCPConnection1</code>.
 *
 * @see TCPConnection1
 *
 * @see TCPConnection2
 *
 * @see TCPConnectionFactory
 */
public final class TCPConnection4 extends TCPConnection {

	TCPConnection4(TCPChannel ch, java.net.Socket s, java.io.InputStream in, java.io.OutputStream out) {
		super(ch, s, in, out);
	}

	TCPConnection4(TCPChannel ch, java.io.InputStream in, java.io.OutputStream out) {
		this(ch, null, in, out);
	}

	TCPConnection4(TCPChannel ch, java.net.Socket s) {
		this(ch, s, null, null);
	}

	/**
	 * New streams on every call, like TCPConnection1, but built from the objio stream classes.
	 */
	@Override
	public java.io.ObjectOutput getObjectOutput() throws java.io.IOException {
		return new MarshalOutputStream2(getOutputStream());
	}

	@Override
	public java.io.ObjectInput getObjectInput(ClassLoader _cl) throws java.io.IOException {
		// Class resolution for this call uses _cl, which is set on each new input stream.
		ObjectInputStream ois = new ObjectInputStream(getInputStream());
		ois.setResolveClass(_cl);
		return ois;
	}

}
