/*
 * Collects sockets that the one-port handler has matched to this socket's protocol and hands them
 * out through the ServerSocket accept() contract, without listening on a port of its own. bind
 * registers the socket with the OnePortServer singleton and records the address. recognized() puts
 * each matched socket on an unbounded queue, and accept() blocks on that queue. close unregisters,
 * enqueues a shared terminator and closes whatever is still queued, so bind must precede accept
 * and the address accessors.
 */
package jeus.util.oneport;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.nio.channels.ServerSocketChannel;
import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * This class is used to detect protocol by {@link OnePortStreamHandler} and
 * delegate to appropriate ServerSocket whether received socket is accepted by
 * current ServerSocket.
 */
public abstract class OnePortServerSocket extends ServerSocket implements
		ProtocolRecognizer {
	/**
	 * Terminator that close puts in the queue; accept recognizes it by identity, not by its state.
	 */
	private static final Socket END_OF_SOCKET = new Socket();

	private InetSocketAddress address;

	private volatile boolean closed = false;
	private volatile boolean bound = false;

	private final BlockingQueue socketQueue;

	private final Object closeLock = new Object();

	public OnePortServerSocket() throws IOException {
		this.socketQueue = new LinkedBlockingQueue();
	}

	/**
	 * Orders recognizers by protocol name, except that anything compared with a "VIRTUAL"
	 * recognizer ranks after it; for example "HTTP" against "IIOP" gives a negative result through
	 * String.compareTo.
	 */
	public int compareTo(Object obj) {
		String protocol = ((ProtocolRecognizer) obj).getProtocol();

		// every recognizer compares greater than the virtual port recognizer
		if (protocol.equals("VIRTUAL"))
			return 1;

		return getProtocol().compareTo(((ProtocolRecognizer) obj).getProtocol());
	}

	public void recognized(Socket socket) throws IOException {
		if (isClosed())
			throw new IOException("closed");

		// The queue is unbounded, so offer succeeds without blocking the recognizing thread.
		socketQueue.offer(socket);
	}

	public Socket accept() throws IOException {
		if (isClosed())
			throw new SocketException("Socket is closed");

		if (!isBound())
			throw new SocketException("Socket is not bound yet");

		try {
			// Blocks with no timeout, because setSoTimeout below stores nothing.
			Socket socket = (Socket) socketQueue.take();
			if (socket == END_OF_SOCKET) {
				closeSocket(END_OF_SOCKET);
				// The terminator is put back so every other thread blocked in accept also wakes
				// and fails the same way.
				socketQueue.offer(END_OF_SOCKET);
				throw new SocketException("Socket is closed");
			}

			return socket;
		} catch (InterruptedException e) {
			throw new SocketException(e.getMessage());
		}
	}

	public void close() throws IOException {
		// Only the first caller gets past this check; later calls return at once.
		synchronized (closeLock) {
			if (closed)
				return;

			closed = true;
		}

		// stop propagation
		OnePortServer.getInstance().unregister(this);

		// offer terminator
		socketQueue.offer(END_OF_SOCKET);

		// Closes each socket still waiting, including the terminator just added, so connections
		// that were never accepted are not left open.
		synchronized (socketQueue) {
			for (Iterator i = socketQueue.iterator(); i.hasNext();) {
				Socket socket = (Socket) i.next();
				closeSocket(socket);
			}
		}
	}

	private void closeSocket(Socket socket) {
		try {
			socket.shutdownInput();
		} catch (IOException e1) {
		}

		try {
			socket.shutdownOutput();
		} catch (IOException e) {
		}

		try {
			socket.close();
		} catch (IOException e) {
		}
	}

	public void bind(SocketAddress endpoint) throws IOException {
		bind(endpoint, 0);
	}

	public void bind(SocketAddress endpoint, int backlog)
			throws IOException {
		// start propagation
		if (!OnePortServer.getInstance().register(this)) {
			throw new SocketException(
					getProtocol()
							+ " protocol is already registered in OnePortServer.");
		}

		// The cast requires endpoint to be an InetSocketAddress.
		this.address = (InetSocketAddress) endpoint;

		this.bound = true;
	}

	/**
	 * address is set only by bind, so this accessor, the next two and toString need bind to have
	 * run.
	 */
	public InetAddress getInetAddress() {
		return address.getAddress();
	}

	public int getLocalPort() {
		return address.getPort();
	}

	public SocketAddress getLocalSocketAddress() {
		return address;
	}

	public boolean isBound() {
		return bound;
	}

	public boolean isClosed() {
		synchronized (closeLock) {
			return closed;
		}
	}

	public String toString() {
		return "OnePort" + getProtocol() + "ServerSocket["
				+ address.getHostName() + ":" + address.getPort() + "]";
	}

	////////////////////////////////////////////////////
	// Below methods are not supported
	////////////////////////////////////////////////////

	public ServerSocketChannel getChannel() {
		return null;
	}

	/**
	 * Ignored: accept keeps waiting with no limit whatever value is passed.
	 */
	public synchronized void setSoTimeout(int timeout) throws SocketException {
	}

	public synchronized int getSoTimeout() throws IOException {
		return 0;
	}

	public void setReuseAddress(boolean on) throws SocketException {
	}

	public boolean getReuseAddress() throws SocketException {
		return false;
	}

	public synchronized void setReceiveBufferSize(int size)
			throws SocketException {
	}

	public synchronized int getReceiveBufferSize() throws SocketException {
		return 0;
	}

	public void setPerformancePreferences(int connectionTime, int latency,
			int bandwidth) {
	}
}
