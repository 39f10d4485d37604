package java.net;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import jdk.internal.access.JavaIOFileDescriptorAccess;
import jdk.internal.access.SharedSecrets;
import sun.nio.ch.JeusChannelTransceiverBase;

/**
 * Base of jeus.util.net.JeusTransSocket: a Socket over a descriptor passed in from another
 * process (the native library writes the received descriptor into the impl's fd), or a view of
 * an existing socket's impl whose descriptor is passed on. It sits in java.net because it
 * reaches Socket's package-private state (impl, postAccept) and SocketImpl's protected fields.
 */
public abstract class AbstractJeusTransSocket extends Socket {

	/** A socket without an impl of its own yet; the caller sets the descriptor natively. */
	protected AbstractJeusTransSocket() throws SocketException {
		this(0);
	}

	/**
	 * A socket whose impl holds an empty descriptor, to be filled with a received descriptor;
	 * the socket counts as connected, bound to localPort.
	 */
	protected AbstractJeusTransSocket(int localPort) throws SocketException {
		super(new FdSocketImpl());
		setLocalPort(localPort);
		postAccept();
	}

	/** A view of the given socket, sharing its impl (and so its descriptor). */
	protected AbstractJeusTransSocket(Socket sock) {
		super(Proxy.NO_PROXY);
		impl = getSocketImpl(sock);
		postAccept();
	}

	/** The impl of the given socket. */
	protected abstract SocketImpl getSocketImpl(Socket sock);

	public void setLocalPort(int localPort) {
		impl.localport = localPort;
	}

	/** Socket I/O straight on a file descriptor, as a received descriptor needs. */
	static class FdSocketImpl extends SocketImpl {
		private static final JavaIOFileDescriptorAccess FD_ACCESS = SharedSecrets.getJavaIOFileDescriptorAccess();
		private int timeout;

		FdSocketImpl() {
			fd = new FileDescriptor();
		}

		/** Reads wait at most the socket's timeout (SO_TIMEOUT) for input, as a socket's do. */
		protected InputStream getInputStream() throws IOException {
			return new FileInputStream(fd) {
				public int read() throws IOException {
					awaitInput();
					return super.read();
				}

				public int read(byte[] b, int off, int len) throws IOException {
					awaitInput();
					return super.read(b, off, len);
				}

				public int read(byte[] b) throws IOException {
					return read(b, 0, b.length);
				}
			};
		}

		private void awaitInput() throws IOException {
			if (timeout > 0 && !JeusChannelTransceiverBase.pollIn(fd, timeout))
				throw new SocketTimeoutException("Read timed out");
		}

		protected OutputStream getOutputStream() throws IOException {
			return new FileOutputStream(fd);
		}

		protected int available() throws IOException {
			return 0;
		}

		/** Ends the connection as a socket close does on this JDK: output shut down, then closed. */
		protected void close() throws IOException {
			if (fd.valid()) {
				try {
					shutdownOutput();
				} catch (IOException e) {
					// not connected any more
				}
				FD_ACCESS.close(fd);
			}
		}

		protected void shutdownInput() throws IOException {
			JeusChannelTransceiverBase.shutdownInput(fd);
		}

		protected void shutdownOutput() throws IOException {
			JeusChannelTransceiverBase.shutdownOutput(fd);
		}

		public void setOption(int optID, Object value) throws SocketException {
			if (optID == SO_TIMEOUT)
				timeout = ((Integer) value).intValue();
		}

		public Object getOption(int optID) throws SocketException {
			return optID == SO_TIMEOUT ? Integer.valueOf(timeout) : null;
		}

		protected void create(boolean stream) throws IOException {
			throw new SocketException("a transferred socket has no socket of its own to create");
		}

		protected void connect(String host, int port) throws IOException {
			throw new SocketException("a transferred socket is already connected");
		}

		protected void connect(InetAddress address, int port) throws IOException {
			connect((String) null, port);
		}

		protected void connect(SocketAddress address, int timeout) throws IOException {
			connect((String) null, 0);
		}

		protected void bind(InetAddress host, int port) throws IOException {
			throw new SocketException("a transferred socket is already bound");
		}

		protected void listen(int backlog) throws IOException {
			throw new SocketException("a transferred socket cannot listen");
		}

		protected void accept(SocketImpl s) throws IOException {
			throw new SocketException("a transferred socket cannot accept");
		}

		protected void sendUrgentData(int data) throws IOException {
			throw new SocketException("urgent data is not supported");
		}
	}
}
