/*
 * Works like the type 7 connection, with lazily created, reused object streams and the same
 * counted reset schedule, but the periodic step calls resetObjectData instead of reset.
 */
package jeus.rmi.impl.transport.tcp;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.net.Socket;

import jeus.rmi.impl.server.MarshalOutputStream2;
import jeus.util.objio.ObjectInputStream;
import jeus.util.objio.ObjectOutputStream;

public final class TCPConnection8 extends TCPConnection {

	private ObjectOutputStream oos;
	private ObjectInputStream ois;
	/**
	 * Counts getObjectOutput calls since the stream was created or last reset. Nothing else
	 * changes it.
	 */
	private int count = 0;

	TCPConnection8(TCPChannel ch, Socket s, InputStream in, OutputStream out) {
		super(ch, s, in, out);
	}

	TCPConnection8(TCPChannel ch, InputStream in, OutputStream out) {
		this(ch, null, in, out);
	}

	TCPConnection8(TCPChannel ch, Socket s) {
		this(ch, s, null, null);
	}

	/**
	 * new object stream is created only once, and object data are reset
	 * whenever TCPConnectionFactory.objResetCount is exceeded.
	 */
	public ObjectOutput getObjectOutput() throws IOException {
		if (oos == null) { //first time
			oos = new MarshalOutputStream2(getOutputStream());
		} else if (count > TCPConnectionFactory.objResetCount) { //reset count
			oos.resetObjectData();
			count = 0;
		} else { //increase count
			count++;
		}
		return oos;
	}

	public ObjectInput getObjectInput(ClassLoader _cl) throws IOException {
		if (ois == null) { //first time
			ois = new ObjectInputStream(getInputStream());
		}
		ois.setResolveClass(_cl);
		return ois;
	}

}
