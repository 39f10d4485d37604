package jeus.rmi.impl.transport.tcp;

import jeus.rmi.impl.server.MarshalInputStream;
import jeus.rmi.impl.server.MarshalOutputStream;

/**
 * <code>TCPConnection3</code> reuses data stream written by the same 
 * socket connection in <code>objResetCount</code> times.
 * <p>
 * As <code>TCPConnection3</code> resets less frequently than <code>TCPConnection2</code>,
 * it saves more of time than <code>TCPConnection2</code>.
 * In this case, all resources of <code>TCPConnection3</code> do not get flushed until
 * <code>objResetCount</code> resources accumulate.
 * <p>
 *
 * @see TCPConnection1
 *
 * @see TCPConnection2
 *
 * @see TCPConnectionFactory
 */
public final class TCPConnection3 extends TCPConnection {

	/**
	 * Like TCPConnection2, but resets only periodically.
	 */
	private java.io.ObjectOutputStream oos;

	private java.io.ObjectInputStream ois;

	/**
	 * number of transmitted data
	 */
	private int count = 0;

	TCPConnection3(TCPChannel ch, java.net.Socket s, java.io.InputStream in, java.io.OutputStream out) {
		super(ch, s, in, out);
	}

	TCPConnection3(TCPChannel ch, java.io.InputStream in, java.io.OutputStream out) {
		this(ch, null, in, out);
	}

	TCPConnection3(TCPChannel ch, java.net.Socket s) {
		this(ch, s, null, null);
	}

	@Override
	public java.io.ObjectOutput getObjectOutput() throws java.io.IOException {
		if (oos == null) {
			oos = new MarshalOutputStream(super.getOutputStream());
		} else {
			// With objResetCount 2, reuse calls raise count to 1, 2 and 3, and the fourth reuse
			// resets. So a reset happens every objResetCount + 2 reuses. In between, objects
			// written again go as back-references, and the reader does not see changes to them.
			if (count > TCPConnectionFactory.objResetCount) {
				oos.reset();
				count = 0;
			} else {
				count++;
			}
		}
		return oos;
	}

	@Override
	public java.io.ObjectInput getObjectInput(ClassLoader _cl) throws java.io.IOException {
		if (ois == null) {
			ois = new MarshalInputStream(getInputStream(), _cl);
		} else {
			((MarshalInputStream) ois).setFirstClassLoader(_cl);
		}
		return ois;
	}
}
