package jeus.rmi.impl.transport.tcp;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.BindException;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.RemoteException;
import java.rmi.server.ExportException;
import java.rmi.server.ServerNotActiveException;
import java.security.AccessController;
import java.util.MissingResourceException;

import jeus.rmi.impl.runtime.GetThreadPoolAction;
import sun.rmi.runtime.Log;
import sun.rmi.runtime.NewThreadAction;
import jeus.rmi.impl.runtime.ThreadPool;
import jeus.rmi.impl.transport.ServerEndpoint;
import jeus.rmi.impl.transport.Target;
import jeus.rmi.impl.transport.support.TransportSupport;
import java.rmi.server.RMIFailureHandler;
import java.rmi.server.RMISocketFactory;
import jeus.util.properties.JeusRMIProperties;

/**
 * TCP RMI Transport
 */
public final class TCPTransport extends TransportSupport implements Runnable {

	/**
	 * Server socket accepting connections.
	 */
	private ServerSocket server = null;

	/** Whether accepted connections are handled on a thread pool. */
	public static final boolean useThreadPool = JeusRMIProperties.USE_THREAD_POOL;
	public static ThreadPool threadPool = null;

	/**
	 * creates TCP RMI Transport.
	 */
	protected TCPTransport(ServerEndpoint ep) {
		super(ep);
	}

	/**
	 * Exports the target, starting to listen first.
	 */
	public void exportObject(Target target) throws RemoteException {
		// Listening comes first, so a bind failure throws ExportException before the target is
		// attached to this transport.
		listen();
		target.setExportedTransport(this);
		super.exportObject(target);
	}

	/**
	 * Creates the server socket and starts the accept thread if not done yet;
	 * otherwise only checks the listen permission.
	 */
	private synchronized void listen() throws RemoteException {
		int port = ep.getPort();
		if (server == null) {
			if (transportLog.isLoggable(Log.BRIEF)) {
				transportLog.log(Log.BRIEF, "(port " + port + ") create server socket");
			}
			try {
				server = ((TCPServerEndpoint) ep).newServerSocket();

				// Runs under doPrivileged so thread creation does not depend on the exporting
				// caller's permissions. The accept thread starts once per transport, when the
				// server socket is created.
				Thread t = (Thread) AccessController.doPrivileged(new NewThreadAction(this, "TCP Accept-" + port, true)); // start the accept thread
				t.start();
			} catch (BindException e) {
				throw new ExportException("Port already in use: " + port, e);
			} catch (IOException e) {
				throw new ExportException("Listen failed on port: " + port, e);
			}
		} else {
			// otherwise verify security access to existing server socket
			SecurityManager sm = System.getSecurityManager();
			if (sm != null)
				sm.checkListen(port);
		}
	}

	private transient long acceptFailureTime = 0;
	private transient int acceptFailureCount;
	private int NFAIL = 10; /* failures tolerated within NMSEC before pausing */
	private int NMSEC = 5000; /* window in ms for counting accept failures */

	/**
	 * Decides whether the accept loop continues after a failure.
	 * A registered RMIFailureHandler decides if present; otherwise repeated
	 * failures within a short time cause a pause before continuing.
	 */
	private synchronized boolean continueAfterAcceptFailure(Throwable t) {
		boolean f;
		RMIFailureHandler fh = RMISocketFactory.getFailureHandler();
		if (fh != null) {
			if (t instanceof Exception) {
				f = fh.failure((Exception) t);
			} else {
				f = fh.failure(new InvocationTargetException(t));
			}
		} else {
			long now = System.currentTimeMillis();
			// Example: the first failure opens a 5000 ms window with count 0. The eleventh failure
			// inside it reaches NFAIL and sleeps 10 s; by then the window has expired, so the next
			// failure starts a new one. An interrupt ends the pause early.
			if (acceptFailureTime == 0 || now - acceptFailureTime > NMSEC) {
				acceptFailureTime = now;
				acceptFailureCount = 0;
			} else {
				acceptFailureCount++;
				if (acceptFailureCount >= NFAIL) {
					try {
						Thread.sleep(10000);
					} catch (InterruptedException ign) {}
				}
			}
			f = true;
		}
		return f;
	}

	/**
	 * Accept loop
	 */
	public void run() {
		if (transportLog.isLoggable(Log.BRIEF)) {
			transportLog.log(Log.BRIEF, "listening on port " + getEndpoint().getPort());
		}
		// The pool is fetched on the first accept thread and shared by all transports through the
		// static field.
		if(useThreadPool && threadPool == null)
			threadPool = GetThreadPoolAction.getUserThreadPool();
		while (true) {
			// server is reread on each pass, and the loop ends once it is null.
			ServerSocket myServer = server;
			if (myServer == null)
				break;

			Throwable acceptFailure = null;
			try {
				Socket socket = myServer.accept();
				if (useThreadPool) {
					threadPool.execute(new TCPConnectionHandler(this, socket), "TCP Connection(" + (++threadNum) + ")");
				} else {
					Thread t = (Thread) AccessController.doPrivileged(new NewThreadAction(new TCPConnectionHandler(this, socket),	"TCP Connection("+ (++threadNum) +")", true, true));
					t.start();
				}
			} catch (IOException e) {
				acceptFailure = e;
			} catch (RuntimeException e) {
				acceptFailure = e;
			} catch (Error e) {
				acceptFailure = e;
			} finally {
				if (acceptFailure != null) {
					// These failures go to continueAfterAcceptFailure; any other RuntimeException
					// or Error is rethrown and ends the accept thread.
					if (acceptFailure instanceof IOException ||
					    acceptFailure instanceof OutOfMemoryError ||
					    acceptFailure instanceof NoClassDefFoundError ||
					    acceptFailure instanceof MissingResourceException ||
					    acceptFailure instanceof SecurityException) {
						if (!continueAfterAcceptFailure(acceptFailure))
							break;    
					} else if (acceptFailure instanceof RuntimeException) {
						throw (RuntimeException) acceptFailure;
					} else {
						throw (Error) acceptFailure;
					}
				}
			} 
		}
		return;
	}
	
	static private int threadNum = 0; 	
	
	/**
	 * Not supported by this transport; always returns null.
	 */
	public static String getClientHost() throws ServerNotActiveException {
		return null;
	}
}
