/*
 * Message connection for the generic JMX connector whose socket is serviced by one shared
 * nonblocking selector instead of blocking streams. A stream handler bound to the socket delivers
 * decoded objects and errors through receiveContent and receiveException. Until setMessageReader
 * installs a reader, these items are buffered in messageQueue and pulled by readMessage;
 * afterwards each one goes to the reader as a task on a pooled executor. A state field guarded by
 * stateLock gates every read and write through checkState, and connect, close and makeQueue move
 * it between states.
 */
package jeus.management.remote.jeusmp;

import com.sun.jmx.remote.generic.DefaultConfig;
import com.sun.jmx.remote.socket.SocketConnectionIf;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.security.Principal;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.management.remote.generic.MessageConnection;
import javax.management.remote.message.Message;
import javax.net.ssl.SSLSocket;
import javax.security.auth.Subject;

import jeus.io.Connector;
import jeus.io.Selector;
import jeus.io.handler.StreamContentReceiver;
import jeus.io.helper.IOComponentCreator;
import jeus.io.helper.JeusIOComponentCreator;
import jeus.io.impl.StreamHandlerImpl;
import jeus.management.remote.generic.MessageReader;
import jeus.util.JeusRuntimeException;
import jeus.util.PooledExecutorFactory;
import jeus.util.Queue;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JMXRemote;
import jeus.util.properties.JeusJMXProperties;

/**
 * Provides access to remote VM. Supports nonblocking I/O. Uses JeusIO.
 */
public class SocketNonblockingConnection implements SocketConnectionIf, MessageConnection, StreamContentReceiver {
	/**
	 * The {@link Subject} representing the authenticated client.
	 */
	private Subject subject;

	/**
	 * Set by the accepting constructor or by connect. It stays null until then, and
	 * getConnectionId reports that case with the default id.
	 */
	Socket sock;

	String addr;

	int port;

	ClassLoader defaultClassLoader;

	private final String defaultConnectionId = "Uninitialized connection id";

	/**
	 * The states are distinct bit values, but the code only compares them with ==.
	 */
	static final int UNCONNECTED = 1;
	static final int CONNECTING = 2;
	static final int CONNECTED = 4;
	static final int FAILED = 8;
	static final int TERMINATED = 16;

	int state = UNCONNECTED;
	/**
	 * A zero-length array used purely as the monitor for state. Every transition notifies it so
	 * threads waiting in checkState can re-check.
	 */
	int[] stateLock = new int[0];

	/**
	 * Default value of the milliseconds of timeout for waiting the connected
	 * state.
	 */
	long waitConnectedState = 1000L;

	private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jmx.jmxmp");

	/**
	 * Null while incoming items are being buffered. It is set by setMessageReader, cleared by
	 * makeQueue, and read or written only under this object's monitor.
	 */
	protected MessageReader messageReader;

	/**
	 * Queue storing messages received before Listener is set
	 */
	protected Queue messageQueue = new Queue();

	/**
	 * Shared by every connection, so reader callbacks run on pool threads rather than on the
	 * thread that delivered the content.
	 */
	private static final Executor executor;

	/**
	 * Set once an exception has been buffered and never cleared in this class. From then on,
	 * readMessage fails on an empty queue instead of waiting.
	 */
	private boolean exceptionOccurred;

	/**
	 * Socket read timeout in milliseconds, applied only when greater than 0.
	 */
	int checktmout;

	private StreamHandlerImpl endpoint;

	public static IOComponentCreator creator;

	private static Selector selector;

	static {
		// creator must be assigned first, because the selector on the next line is built through
		// it.
		creator = JeusIOComponentCreator.DEFAULT_CREATOR;
		executor = PooledExecutorFactory.createThreadPoolExecutor("JMXMP", JeusJMXProperties.JMXMP_THREAD_MIN, JeusJMXProperties.JMXMP_THREAD_MAX, JeusJMXProperties.JMXMP_THREAD_KEEPALIVE);
		selector = creator.createSelector("JMXMPSelector", 1, false);
	}

	/**
	 * Server side: wraps an already accepted socket, takes addr and port from the peer, and
	 * registers the stream handler immediately. The state stays UNCONNECTED, so a later connect
	 * sees sock non-null and only switches the state.
	 */
	public SocketNonblockingConnection(Socket socket) throws IOException {
		if(logger.isLoggable(JeusMessage_JMXRemote._107_LEVEL)) {
			logger.log(JeusMessage_JMXRemote._107_LEVEL, JeusMessage_JMXRemote._107, socket);
		}

		sock = socket;

		addr = sock.getInetAddress().getHostName();
		port = sock.getPort();

		replaceStreams(null, null);
	}

	/**
	 * Client side: only records the target. No socket exists until connect.
	 */
	public SocketNonblockingConnection(String addr, int port, int checktmout) {
		if(logger.isLoggable(JeusMessage_JMXRemote._108_LEVEL)) {
			logger.log(JeusMessage_JMXRemote._108_LEVEL, JeusMessage_JMXRemote._108, new Object[] { addr, new Integer(port) });
		}

		this.addr = addr;
		this.port = port;
		this.checktmout = checktmout;
	}

	/**
	 * Action to be performed to establish a connection to the server.
	 */
	public void connect(Map env) throws IOException {
		// Not clamped here. A negative value makes a wait in checkState fail immediately.
		waitConnectedState = DefaultConfig.getTimeoutForWaitConnectedState(env);

		synchronized (stateLock) {
			makeQueue();

			if (state == UNCONNECTED) { // First connection attempt
				if (logger.isLoggable(JeusMessage_JMXRemote._104_LEVEL))
					logger.log(JeusMessage_JMXRemote._104_LEVEL, JeusMessage_JMXRemote._104);

				state = CONNECTING;
				stateLock.notifyAll();

				// sock is already set for a connection built from an accepted socket, so no new
				// socket is opened in that case.
				if (sock == null) {
					Connector connector = creator.createConnector(null, null);
					sock = connector.connect(addr, port, null, 0, 0);
					if (checktmout > 0) {
						sock.setSoTimeout(checktmout);
					}
					replaceStreams(null, null);
				}
				if (env != null) {
					defaultClassLoader = (ClassLoader) env.get("jmx.remote.default.class.loader");
				}
				state = CONNECTED;
				stateLock.notifyAll();

			} else if (state == FAILED || state == CONNECTED) {
				// Reconnect: a connected socket is first marked FAILED and closed, then replaced
				// by a new socket and handler. defaultClassLoader keeps its earlier value.
				if (logger.isLoggable(JeusMessage_JMXRemote._105_LEVEL))
					logger.log(JeusMessage_JMXRemote._105_LEVEL, JeusMessage_JMXRemote._105);

				if (state == CONNECTED) {
					state = FAILED;
					stateLock.notifyAll();

					// Try to close old socket.
					closeSocket();
				}
				state = CONNECTING;
				stateLock.notifyAll();

				Connector connector = creator.createConnector(null, null);
				sock = connector.connect(addr, port, null, 0, 0);
				if (checktmout > 0) {
					sock.setSoTimeout(checktmout);
				}
				replaceStreams(null, null);

				state = CONNECTED;
				stateLock.notifyAll();
			} else if (state == TERMINATED) {
				throw new IllegalStateException("The connection has been closed.");
			} else { // Wait for state change
				if (logger.isLoggable(JeusMessage_JMXRemote._106_LEVEL))
					logger.log(JeusMessage_JMXRemote._106_LEVEL, JeusMessage_JMXRemote._106);

				checkState();
			}
		}
	}

	/**
	 * Direct socket access is not offered. Both accessors always throw.
	 */
	public Socket getSocket() {
		throw new JeusRuntimeException("Not supported");
	}

	public void setSocket(Socket s) throws IOException {
		throw new JeusRuntimeException("Not supported");
	}

	/**
	 * Replaces the stream handler of this connection with a new one bound to
	 * the current socket. The passed streams are not used.
	 */
	public void replaceStreams(InputStream is, OutputStream os) throws IOException {
		// Unregisters the previous handler, so the selector only ever holds this connection's
		// current one.
		if (endpoint != null) {
			selector.removeSelectItem(endpoint);
		}

		// The handler receives whatever defaultClassLoader holds at this moment.
		endpoint = creator.createStreamHandler(sock, this, defaultClassLoader, null, null);

		endpoint.setSocket(sock);
		selector.addSelectItem(endpoint);
	}

	/**
	 * Stores subject. Will be used in getConnectionId().
	 */
	public void setSubject(Subject subject) {
		this.subject = subject;
	}

	/**
	 * Returns the next message transferred by this connection.
	 */
	public Message readMessage() throws IOException, ClassNotFoundException {
		// A read before the connection is established waits on the state, or throws
		// IllegalStateException.
		checkState();

		Object msg;
		// Same monitor that receiveContent and receiveException notify after buffering.
		synchronized (this) {
			msg = messageQueue.getFront();

			if (msg == null) {
				if (exceptionOccurred) {
					throw new IOException("Exception occurred but no exception transfered " + "from the other side");
				}

				try {
					// Waits only once, with no loop. If nothing arrives within 20000 ms, the
					// second poll returns null and a SocketTimeoutException follows.
					wait(20000);
				} catch (InterruptedException e) {
					// An interrupt ends the read with a message-less IOException.
					throw new IOException();
				}

				msg = messageQueue.getFront();
			}

			if (msg == null) {
				throw new SocketTimeoutException("read message timeout");
			}

			// Once an exception has been queued, every later item read is turned into an
			// IOException; a message received before it (such as the server's handshake error)
			// is still returned.
			if (exceptionOccurred && !(msg instanceof Message)) {
				if (msg instanceof IOException) {
					throw (IOException) msg;
				} else {
					((Exception) msg).printStackTrace();
					throw new IOException("Exception occurred during receiving message");
				}
			}
		}
		return (Message) msg;
	}

	/**
	 * Sends the message through this connection.
	 */
	public void writeMessage(Message msg) throws IOException {
		if(logger.isLoggable(JeusMessage_JMXRemote._109_LEVEL)) {
			logger.log(JeusMessage_JMXRemote._109_LEVEL, JeusMessage_JMXRemote._109);
		}

		checkState();
		// No lock is held here. The write is handed straight to the stream handler.
		endpoint.write(msg);
	}

	/**
	 * Closes this connection.
	 */
	public void close() {
		if(logger.isLoggable(JeusMessage_JMXRemote._110_LEVEL)) {
			logger.log(JeusMessage_JMXRemote._110_LEVEL, JeusMessage_JMXRemote._110);
		}

		// A second call finds TERMINATED and returns, so close runs its body at most once.
		synchronized (stateLock) {
			if (state == TERMINATED) {
				return;
			}
			state = TERMINATED;

			if (sock instanceof SSLSocket) {
				try {
					// With an SSL socket, close pauses one second while holding stateLock, and an
					// interrupt cuts the pause short silently.
					Thread.sleep(1000);
				} catch (InterruptedException ire) {
				}
			}
			try {
				// Failures are only logged; the state stays TERMINATED either way.
				endpoint.close(null);
			} catch (Exception e) {
				if(logger.isLoggable(JeusMessage_JMXRemote._111_LEVEL)) {
					logger.log(JeusMessage_JMXRemote._111_LEVEL, JeusMessage_JMXRemote._111, e);
				}
			}
			// Wakes a single waiter. Once woken, checkState sees TERMINATED and throws "not
			// currently established".
			stateLock.notify();
		}
	}

	/**
	 * Returns an identifier for this connection.
	 */
	@SuppressWarnings("rawtypes")
	public String getConnectionId() {
		if (sock == null) {
			return defaultConnectionId;
		}

		StringBuffer buf = new StringBuffer();
		buf.append("jmxmp://").append(sock.getInetAddress().getHostName()).append(":").append(sock.getPort()).append(" ");

		if (subject != null) {
			Set principals = subject.getPrincipals();
			String sep = "";
			for (Iterator it = principals.iterator(); it.hasNext();) {
				Principal p = (Principal) it.next();
				String n = p.getName().replace(' ', '_').replace(';', ':');
				buf.append(sep).append(n);
				sep = ";";
			}
		}

		buf.append(" ").append(System.identityHashCode(this));

		return buf.toString();
	}

	/**
	 * Check the state before I/O operations.
	 */
	void checkState() throws IllegalStateException {
		synchronized (stateLock) {
			if (state == CONNECTED) {
				return;
			}
			if (state == TERMINATED) {
				throw new IllegalStateException("The connection has been closed.");
			}

			// The deadline is fixed once. Example: with 1000 ms and a wake-up at 300 ms while
			// still CONNECTING, the loop waits about 700 ms more.
			long waitingTime = waitConnectedState;
			final long endTime = System.currentTimeMillis() + waitingTime;

			while (state != CONNECTED && state != TERMINATED && waitingTime > 0) {
				try {
					stateLock.wait(waitingTime);
				} catch (InterruptedException ire) {
					// An interrupt stops waiting early. The check below then throws if the state
					// is not CONNECTED.
					break;
				}
				waitingTime = endTime - System.currentTimeMillis();
			}

			if (state != CONNECTED) {
				throw new IllegalStateException("The connection is not currently established.");
			}
		}
	}

	/**
	 * Replays buffered items in arrival order on the calling thread while holding this monitor, so
	 * receiveContent cannot buffer anything in between. Exceptions go to connectionException and
	 * messages to readMessage.
	 */
	public void setMessageReader(MessageReader messageReader) {
		synchronized (this) {
			Object msgs[] = messageQueue.getAll();
			for (int i = 0; i < msgs.length; i++) {
				if (msgs[i] instanceof Exception) {
					Exception e = (Exception) msgs[i];
					messageReader.connectionException(e);
				} else {
					Message msg = (Message) msgs[i];
					messageReader.readMessage(msg);
				}
			}
			// From here until the next makeQueue, incoming items bypass the queue and go straight
			// to the reader.
			messageQueue = null;
			this.messageReader = messageReader;
		}
	}

	/**
	 * Decides under the monitor, but dispatches outside it. notify wakes one thread blocked in
	 * readMessage.
	 */
	public void receiveContent(final Object obj, StreamHandlerImpl streamReader, byte[] header) {
		MessageReader reader = null;

		synchronized (this) {
			if (messageReader != null) {
				reader = messageReader;
			} else {
				messageQueue.add(obj);
				notify();
			}
		}

		if (reader != null) {
			final MessageReader messageReader = reader;
			executor.execute(new Runnable() {
				public void run() {
					messageReader.readMessage((Message) obj);
				}
			});
		}
	}

	/**
	 * Like receiveContent, but it also sets exceptionOccurred and wakes every waiting reader so
	 * each can fail.
	 */
	public void receiveException(final Exception exception, StreamHandlerImpl streamReader) {
		MessageReader reader = null;

		synchronized (this) {
			if (messageReader != null) {
				reader = messageReader;
			} else {
				messageQueue.add(exception);
				exceptionOccurred = true;
				notifyAll();
			}
		}

		if (reader != null) {
			final MessageReader messageReader = reader;
			executor.execute(new Runnable() {
				public void run() {
					messageReader.connectionException(exception);
				}
			});
		}

	}

	public void writeDone() {
	}

	/**
	 * Each shutdown step is tried on its own and its errors are ignored, so close is still
	 * attempted after a failed shutdown. sock must be non-null.
	 */
	protected void closeSocket() {
		try {
			sock.shutdownInput();
		} catch (IOException ioe) {
		}
		try {
			sock.shutdownOutput();
		} catch (IOException ioe) {
		}
		try {
			sock.close();
		} catch (IOException ioe) {
		}
	}

	/**
	 * Drops the reader so new items buffer again and copies any leftovers in order. Example: two
	 * pending messages move to the new queue in the same order. A queue already nulled by
	 * setMessageReader yields an empty one.
	 */
	protected void makeQueue() {
		synchronized (this) {
			messageReader = null;
			Queue newQueue = new Queue();
			if (messageQueue != null && !messageQueue.isEmpty()) {
				Object items[] = messageQueue.getAll();
				for (int i = 0; i < items.length; i++)
					newQueue.add(items[i]);
			}

			messageQueue = newQueue;
		}
	}
}
