package jeus.management.remote.jeusmp;

import java.io.IOException;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

import javax.management.remote.JMXServiceURL;
import javax.management.remote.generic.MessageConnection;
import javax.management.remote.generic.MessageConnectionServer;

import jeus.util.Queue;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JMXRemote;
import jeus.util.net.VirtualListener;
import jeus.util.oneport.OnePortServer;

/**
 * Accepts connection from the client to provide connection with remote VM.
 * Supports nonblocking I/O. Uses JeusIO.
 */
public class OneSocketNonblockingConnectionServer implements MessageConnectionServer, VirtualListener {
	private Map env;

	private JMXServiceURL addr;

	/** queue to stock accepted sockets */
	private final Queue queue = new Queue();

	/** id is the urlPath */
	private String id;

	private boolean stopped;

	private static JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jmx.jmxmp");

	public OneSocketNonblockingConnectionServer(JMXServiceURL url, Map env) {
		addr = url;
		this.env = env;
		id = this.addr.getURLPath();
	}

	/**
	 * After the MessageConnectionServer has been created, it can be started
	 * using this method.
	 */
	public void start(Map env) throws IOException {
		// Registration comes before the env merge, so a socket may be queued before start returns;
		// accept only needs the queue.
		OnePortServer.getInstance().register(this);

		// Entries passed to start override those given to the constructor; either map may be null.
		Map newEnv = new HashMap();
		if (this.env != null) {
			newEnv.putAll(this.env);
		}
		if (env != null) {
			newEnv.putAll(env);
		}
		this.env = newEnv;
	}

	/**
	 * Blocks until a socket arrives; an interrupt is logged and the wait resumes, so it cannot
	 * break this loop. After {@link #stop()} it throws, which ends the connector's accept thread.
	 */
	public MessageConnection accept() throws IOException {
		if (logger.isLoggable(JeusMessage_JMXRemote._114_LEVEL)) {
			logger.log(JeusMessage_JMXRemote._114_LEVEL, JeusMessage_JMXRemote._114);
		}

		while (true) {
			Socket socket;
			SocketNonblockingConnection connection;
			synchronized (queue) {
				try {
					while ((socket = (Socket) queue.getFront()) == null) {
						if (stopped)
							throw new IOException("the connection server is stopped");
						queue.wait();
					}
				} catch (InterruptedException e) {
					if (logger.isLoggable(JeusMessage_JMXRemote._155_LEVEL)) {
						logger.log(JeusMessage_JMXRemote._155_LEVEL, JeusMessage_JMXRemote._155, e);
					}
					continue;
				}

				// A socket that cannot be wrapped is closed and skipped, and the loop waits for
				// the next one.
				try {
					connection = new SocketNonblockingConnection(socket);
				} catch (IOException e) {
					if (logger.isLoggable(JeusMessage_JMXRemote._154_LEVEL)) {
						logger.log(JeusMessage_JMXRemote._154_LEVEL, JeusMessage_JMXRemote._154, e);
					}
					socket.close();
					continue;
				}
			}
			return connection;
		}
	}

	/**
	 * Methods to be performed, after no accept request is generated. For
	 * example, socket, connection close etc.
	 */
	public void stop() throws IOException {
		// Sockets still queued are shut down and closed; failures are ignored so every queued
		// socket is reached.
		Socket socket;
		OnePortServer.getInstance().unregister(this);

		synchronized (queue) {
			stopped = true;
			queue.notifyAll();
			while ((socket = (Socket) queue.getFront()) != null) {
				try {
					socket.shutdownInput();
				} catch (IOException e) {
					// ignore
				} catch (UnsupportedOperationException uoe) {
					// ignore
				}
				try {
					socket.shutdownOutput();
				} catch (IOException e) {
					// ignore
				} catch (UnsupportedOperationException uoe) {
					// ignore
				}
				try {
					socket.close();
				} catch (IOException e) {
					// ignore
				}
			}
		}
	}

	/**
	 * Returns the address to which the server is connected.
	 */
	public JMXServiceURL getAddress() {
		return addr;
	}

	/**
	 * Returns the identification of this server.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Called with sockets routed to this server's URL path; notify wakes one waiting accept per
	 * socket.
	 */
	public void onSocket(Socket socket) throws IOException {
		synchronized (queue) {
			queue.add(socket);
			queue.notify();
		}
	}
}
