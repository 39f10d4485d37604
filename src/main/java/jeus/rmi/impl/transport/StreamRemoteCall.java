package jeus.rmi.impl.transport;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;
import java.util.HashMap;
import java.util.Map;

import jeus.rmi.spec.InterceptorContextProvider;
import jeus.rmi.spec.RemoteCall;

/**
 * The server side of one call on a connection, the mirror of ClientStreamRemoteCall: the request
 * is read from the connection's streams and the result written back to them.
 */
public final class StreamRemoteCall extends RemoteCall implements InterceptorContextProvider {

	private ClassLoader loader;

	/**
	 * A per-call map where interceptors share values through getContext.
	 */
	private final Map context = new HashMap();

	public StreamRemoteCall(Connection conn) {
		this.conn = conn;
	}

	/**
	 * The loader the arguments are read with.
	 */
	public void setClassLoader(ClassLoader loader) {
		// Takes effect only if set before the first getInputStream, because the object input is
		// made once with the loader of that moment.
		this.loader = loader;
	}

	public ObjectOutput getOutputStream(boolean calcOverhead) throws IOException {
		if (out == null)
			out = conn.getObjectOutput();
		return out;
	}

	public DataOutput getDataOutputStream() throws IOException {
		if (dout == null)
			dout = conn.getDataOutput();
		return dout;
	}

	/**
	 * out is cleared even when the flush fails, so the next result gets a new object output. dout
	 * stays.
	 */
	public void releaseOutputStream() throws IOException {
		try {
			if (out != null)
				out.flush();
			conn.releaseOutputStream();
		} finally {
			out = null;
		}
	}

	public ObjectInput getInputStream() throws IOException {
		if (in == null)
			in = conn.getObjectInput(loader);
		return in;
	}

	public DataInput getDataInputStream() throws IOException {
		if (din == null)
			din = conn.getDataInput();
		return din;
	}

	/**
	 * Writes the return code (1 value, 2 exception) and gives the object stream for what follows.
	 */
	public ObjectOutput getResultStream(boolean success) throws IOException, StreamCorruptedException {
		// The code byte goes on the data stream before the object stream is taken.
		getDataOutputStream().writeByte(success ? 1 : 2);
		return getOutputStream();
	}

	/**
	 * Only the client side executes a call; this object only reads and answers.
	 */
	public void executeCall() throws Exception {
		throw new StreamCorruptedException("should not be called");
	}

	public Map getContext() {
		return context;
	}
}
