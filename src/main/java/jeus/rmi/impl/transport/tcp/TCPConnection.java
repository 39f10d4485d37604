package jeus.rmi.impl.transport.tcp;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.net.Socket;

import jeus.rmi.impl.transport.Channel;
import jeus.rmi.impl.transport.support.ConnectionSupport;

/**
 * A connection over one TCP socket. The data streams are kept for the connection's life; the
 * subclasses (see TCPConnectionFactory) decide how object streams are made and reused on it.
 */
public abstract class TCPConnection extends ConnectionSupport {

	private final TCPChannel channel;

	private final Socket socket;

	private InputStream in;

	private OutputStream out;

	private DataInputStream din;

	private DataOutputStream dout;

	TCPConnection(TCPChannel ch, Socket s, InputStream in, OutputStream out) {
		this.channel = ch;
		this.socket = s;
		// Streams from the handshake are kept, so bytes already buffered are not lost. Missing
		// ones are made on first use.
		this.in = in;
		this.out = out;
	}

	public InputStream getInputStream() throws IOException {
		if (in == null)
			in = new BufferedInputStream(socket.getInputStream());
		return in;
	}

	public OutputStream getOutputStream() throws IOException {
		if (out == null)
			out = new BufferedOutputStream(socket.getOutputStream());
		return out;
	}

	/**
	 * Nothing to release, because the streams last as long as the connection.
	 */
	public void releaseInputStream() throws IOException {
	}

	public void releaseOutputStream() throws IOException {
		// Flushing is the whole release; the stream stays open for the next message.
		getOutputStream().flush();
	}

	public DataInput getDataInput() throws IOException {
		if (din == null)
			din = new DataInputStream(getInputStream());
		return din;
	}

	public DataOutput getDataOutput() throws IOException {
		if (dout == null)
			dout = new DataOutputStream(getOutputStream());
		return dout;
	}

	public abstract ObjectOutput getObjectOutput() throws IOException;

	public abstract ObjectInput getObjectInput(ClassLoader cl) throws IOException;

	public boolean isReusable() {
		return true;
	}

	/**
	 * True when the connection can no longer carry a call: after an idle second it is checked
	 * with a transport ping (82, answered by 83).
	 */
	boolean isDead() {
		if (socket != null && socket.isClosed())
			return true;
		// A connection used within the last second is taken as alive without a ping.
		if (System.currentTimeMillis() - lastuse < 1000)
			return false;
		try {
			DataOutput o = getDataOutput();
			// The ping waits for the answer up to the socket's read timeout. Any IOException
			// counts as dead.
			o.writeByte(82);
			releaseOutputStream();
			return getDataInput().readByte() != 83;
		} catch (IOException e) {
			return true;
		}
	}

	public Channel getChannel() {
		return channel;
	}

	public void close() throws IOException {
		// Closing the socket also closes its streams. Without a socket, only the input stream is
		// closed.
		if (socket != null)
			socket.close();
		else if (in != null)
			in.close();
	}

	public String toString() {
		return getClass().getName() + "[" + socket + "]";
	}
}
