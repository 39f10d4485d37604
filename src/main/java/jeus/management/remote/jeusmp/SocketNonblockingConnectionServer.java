/*
 * Accepts JMXMP connections through a nonblocking acceptor and hands them to the generic connector
 * framework one at a time. The constructor checks the address and reads the wildcard setting, and
 * start merges the environments, creates the acceptor, records the port it actually bound and runs
 * it on a daemon thread. The acceptor calls onSocket for each incoming socket, which queues it and
 * wakes a blocked accept, and accept wraps it in a SocketNonblockingConnection. The queue's
 * monitor guards both the queue and the stopped hand-off, and stop closes the sockets still
 * waiting.
 */
package jeus.management.remote.jeusmp;

import com.sun.jmx.remote.generic.DefaultConfig;
import com.sun.jmx.remote.opt.util.EnvHelp;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

import javax.management.remote.JMXServiceURL;
import javax.management.remote.generic.MessageConnection;
import javax.management.remote.generic.MessageConnectionServer;

import jeus.io.Acceptor;
import jeus.io.SocketListener;
import jeus.io.helper.JeusIOComponentCreator;
import jeus.management.remote.jmxmp.JMXMPConnectorServer;
import jeus.util.Queue;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JMXRemote;
import jeus.util.properties.JeusNetPropertyValues;

public class SocketNonblockingConnectionServer implements MessageConnectionServer, SocketListener {

	private JMXServiceURL addr;
	private boolean wildcard;
	private Map env;
	private static final String DEFAULT_PROTOCOL = "jmxmp";
	private static final int DEFAULT_BACKLOG = 100;
	private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jmx.jmxmp");
	/**
	 * Holds sockets from onSocket until accept takes them, and its monitor is also what accept
	 * waits on.
	 */
	private final Queue queue = new Queue();
	private Acceptor acceptor;
	/**
	 * Volatile because start and stop may run on other threads than accept, which reads it under
	 * the queue lock.
	 */
	private volatile boolean stopped;

	public SocketNonblockingConnectionServer(JMXServiceURL addr, Map env) throws IOException {
		if (logger.isLoggable(JeusMessage_JMXRemote._112_LEVEL)) {
			logger.log(JeusMessage_JMXRemote._112_LEVEL, JeusMessage_JMXRemote._112,
					addr);
		}

		if (addr == null) {
			throw new NullPointerException("Null address.");
		}

		if (!DEFAULT_PROTOCOL.equalsIgnoreCase(addr.getProtocol())) {
			throw new MalformedURLException("Unknown protocol: " + addr.getProtocol());
		}

		String wildcardS = null;
		if (env != null)
			wildcardS = (String) env.get(JMXMPConnectorServer.SERVER_ADDRESS_WILDCARD);
		// Defaults to true when env is null or lacks the key, so "TRUE" keeps wildcard mode and
		// "yes" turns it off.
		wildcard = (wildcardS == null ? true : wildcardS.equalsIgnoreCase("true"));

		// The constructor's env is used only for the wildcard flag, and the env field stays null
		// until start saves the merged map.
		this.addr = addr;
	}

	@Override
	public void start(Map env) throws IOException {
		if (logger.isLoggable(JeusMessage_JMXRemote._113_LEVEL)) {
			logger.log(JeusMessage_JMXRemote._113_LEVEL, JeusMessage_JMXRemote._113);
		}

		// Cleared so that accept blocks again after a stop and restart.
		stopped = false;
		Map newEnv = new HashMap();
		if (this.env != null)
			newEnv.putAll(this.env);
		// Entries passed to start override same-named ones saved by an earlier start.
		if (env != null)
			newEnv.putAll(env);

		int port = addr.getPort();
		String host = addr.getHost();
		// The resolved name is also used in the address built after binding.
		if (host.equals(""))
			host = JeusNetPropertyValues.LOCAL_FULL_HOSTNAME;

		if (wildcard) {
			// In wildcard mode a throwaway socket on an ephemeral port checks that the host can be
			// bound locally, so a bad host fails here with an IOException.
			ServerSocket ss = new ServerSocket(0, DEFAULT_BACKLOG, JeusNetPropertyValues.getByName(host));
			ss.close();
		}

		// In wildcard mode no bind address is passed, otherwise the resolved host address is.
		InetAddress address = (wildcard ? null : JeusNetPropertyValues.getByName(host));
		try {
			acceptor = JeusIOComponentCreator.DEFAULT_CREATOR.createAcceptor(port, this, null, DEFAULT_BACKLOG, address,
					String.valueOf(DefaultConfig.getServerReuseAddress(newEnv)));
		} catch (RuntimeException re) {
			// Rethrown unchanged so the generic catch below does not wrap it.
			throw re;
		} catch (Exception e) {
			Exception cause = e;
			// Reflective creation failures are unwrapped: IOException and RuntimeException targets
			// are thrown as they are, other Exceptions become the cause, and an Error target
			// leaves the InvocationTargetException as the cause.
			if (cause instanceof InvocationTargetException) {
				Throwable t = ((InvocationTargetException) cause).getTargetException();
				if (t instanceof IOException)
					throw (IOException) t;
				else if (t instanceof RuntimeException)
					throw (RuntimeException) t;
				else if (t instanceof Exception)
					cause = (Exception) t;
			}

			// Wrapped because start declares only IOException, and the original is chained as the
			// cause.
			IOException ioe = new IOException(cause.toString());
			EnvHelp.initCause(ioe, cause);
			throw ioe;
		}

		// A URL with port 0 is replaced by one carrying the port the acceptor really bound, which
		// getAddress then reports.
		this.addr = new JMXServiceURL(DEFAULT_PROTOCOL, host, acceptor.getServerSocketPort());

		Thread thread = new Thread(acceptor, "SocketNonblockingConnectionServer[" + addr.toString() + "]");
		// Daemon so the accepting thread does not keep the JVM alive.
		thread.setDaemon(true);
		thread.start();

		this.env = newEnv;
	}

	@Override
	public MessageConnection accept() throws IOException {
		if (logger.isLoggable(JeusMessage_JMXRemote._114_LEVEL)) {
			logger.log(JeusMessage_JMXRemote._114_LEVEL, JeusMessage_JMXRemote._114);
		}

		for (;;) {
			Socket socket;
			synchronized (queue) {
				try {
					// The stopped check sits inside the wait loop so that stop's notifyAll makes a
					// blocked accept throw.
					while ((socket = (Socket) queue.getFront()) == null) {
						if (stopped)
							throw new IOException("Connection server stopped.");
						queue.wait();
					}
				} catch (InterruptedException e) {
					if (logger.isLoggable(JeusMessage_JMXRemote._155_LEVEL)) {
						logger.log(JeusMessage_JMXRemote._155_LEVEL, JeusMessage_JMXRemote._155, e);
					}
					// The interrupt is logged and the wait starts again.
					continue;
				}

				SocketNonblockingConnection connection;
				try {
					connection = new SocketNonblockingConnection(socket);
				} catch (IOException e) {
					if (logger.isLoggable(JeusMessage_JMXRemote._154_LEVEL)) {
						logger.log(JeusMessage_JMXRemote._154_LEVEL,
								JeusMessage_JMXRemote._154, e);
					}
					// No connection owns the socket, so it is closed here before accept tries the
					// next one.
					socket.close();
					continue;
				}

				return connection;
			}
		}
	}

	@Override
	public void onSocket(Socket socket) throws IOException {
		synchronized (queue) {
			queue.add(socket);
			// One notify is enough since each queued socket serves a single accept.
			queue.notify();
		}
	}

	@Override
	public void stop() throws IOException {
		if (logger.isLoggable(JeusMessage_JMXRemote._115_LEVEL)) {
			logger.log(JeusMessage_JMXRemote._115_LEVEL, JeusMessage_JMXRemote._115);
		}
		// The acceptor is null if start was never called.
		if (acceptor != null)
			acceptor.stop();
		synchronized (queue) {
			stopped = true;
			// Every blocked accept wakes, sees stopped and throws.
			queue.notifyAll();
			Socket socket;
			while ((socket = (Socket) queue.getFront()) != null) {
				try {
					// Shutdown failures are ignored so that close is still attempted.
					socket.shutdownInput();
				} catch (IOException e) {
				} catch (UnsupportedOperationException uoe) {
				}

				try {
					socket.shutdownOutput();
				} catch (IOException e) {
				} catch (UnsupportedOperationException uoe) {
				}

				try {
					socket.close();
				} catch (IOException e) {
				}
			}
		}
	}

	@Override
	public JMXServiceURL getAddress() {
		return addr;
	}
}
