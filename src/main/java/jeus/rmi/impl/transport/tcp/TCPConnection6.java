/*
 * Supplies this connection's object streams. Both are built from the connection's own streams on
 * the first request and then reused for every later call, so they live as long as the connection.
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

public final class TCPConnection6 extends TCPConnection {

	private ObjectOutputStream oos;
	private ObjectInputStream ois;

	TCPConnection6(TCPChannel ch, Socket s, InputStream in, OutputStream out) {
		super(ch, s, in, out);
	}

	TCPConnection6(TCPChannel ch, InputStream in, OutputStream out) {
		this(ch, null, in, out);
	}

	TCPConnection6(TCPChannel ch, Socket s) {
		this(ch, s, null, null);
	}

	/**
	 * new object stream is created only once.
	 */
	public ObjectOutput getObjectOutput() throws IOException {
		if (oos == null) {
			oos = new MarshalOutputStream2(getOutputStream());
		} else {
			// No counter is kept, so every call after the first runs resetObjectData before
			// handing the same stream back.
			oos.resetObjectData();
		}
		return oos;
	}

	public ObjectInput getObjectInput(ClassLoader _cl) throws IOException {
		if (ois == null) {
			ois = new ObjectInputStream(getInputStream());
		}
		// This runs on every call, so the next read resolves classes with the loader passed most
		// recently, even though the stream is reused.
		ois.setResolveClass(_cl);

		return ois;
	}
	
}
