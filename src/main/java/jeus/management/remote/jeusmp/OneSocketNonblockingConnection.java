/*
 * Client connection that reaches the server through a one-port connector, sending a URL path along
 * with the host and port when it opens the socket. It inherits the parent's state machine, message
 * buffering and stream handler. Only connect differs: it picks the connector and clamps the wait
 * timeout.
 */
package jeus.management.remote.jeusmp;

import com.sun.jmx.remote.generic.DefaultConfig;

import java.io.IOException;
import java.util.Map;

import jeus.io.Connector;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JMXRemote;

/**
 * Provides access to remote VM. Supports nonblocking I/O. Uses JeusIO.
 */
public class OneSocketNonblockingConnection extends SocketNonblockingConnection {
	/** URL path used when connecting through the one-port connector. */
	private String urlPath;

	private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jmx.jmxmp");

	public OneSocketNonblockingConnection(String addr, int port, String url, int checktmout) {
		super(addr, port, checktmout);
		this.urlPath = url;

		if(logger.isLoggable(JeusMessage_JMXRemote._103_LEVEL)) {
			logger.log(JeusMessage_JMXRemote._103_LEVEL, JeusMessage_JMXRemote._103, url);
		}
	}

	/**
	 * Action to be performed to establish a connection to the server.
	 */
	@Override
	public void connect(Map env) throws IOException {
		// A negative configured timeout becomes 0. The value serves both as the connect timeout,
		// cast to int, and as checkState's wait, where 0 makes a not-yet-connected state fail at
		// once.
		waitConnectedState = DefaultConfig.getTimeoutForWaitConnectedState(env);
		if (waitConnectedState < 0) {
			waitConnectedState = 0;
		}

		synchronized (stateLock) {
			// Clears the message reader and carries any buffered items into a fresh queue, so a
			// reader must be installed again after every connect.
			makeQueue();

			if (state == UNCONNECTED) { // First connection attempt
				if (logger.isLoggable(JeusMessage_JMXRemote._104_LEVEL))
					logger.log(JeusMessage_JMXRemote._104_LEVEL, JeusMessage_JMXRemote._104);

				state = CONNECTING;
				stateLock.notifyAll();

				if (sock == null) {
					Connector connector = OneSocketNonblockingConnection.creator.createOnePortConnector(null);
					sock = connector.connect(addr, port, urlPath, (int) waitConnectedState, 0);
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

				// A reconnect always opens a new socket through the one-port connector, in place
				// of the one closed above, and rebinds the stream handler to it.
				Connector connector = OneSocketNonblockingConnection.creator.createOnePortConnector(null);
				sock = connector.connect(addr, port, urlPath, (int) waitConnectedState, 0);
				replaceStreams(null, null);

				state = CONNECTED;
				stateLock.notifyAll();
			} else if (state == TERMINATED) {
				throw new IllegalStateException("The connection has been closed.");
			} else { // Wait for state change
				if (logger.isLoggable(JeusMessage_JMXRemote._106_LEVEL))
					logger.log(JeusMessage_JMXRemote._106_LEVEL, JeusMessage_JMXRemote._106);

				// Another thread is mid-connect. checkState waits for it and throws
				// IllegalStateException if CONNECTED is not reached within waitConnectedState.
				checkState();
			}
		}
	}
}
