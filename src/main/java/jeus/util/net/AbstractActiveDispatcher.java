/*
 * Base for the dispatchers that listen on one port and route framed requests to handlers chosen by
 * opcode. The constructor keeps a fixed order: the receiver table is built before the handler
 * factory, which reads it, then the subclass binds its socket in initSocket, and last a daemon
 * thread named after the port starts the subclass's run loop. destroy clears running under the
 * global lock so that loop can end.
 */
package jeus.util.net;

import java.io.IOException;
import java.util.concurrent.Executor;

import jeus.util.JeusBootstrapPropertyValues;

public abstract class AbstractActiveDispatcher extends SocketDispatcher {
	protected int backlog = 128;
	protected boolean enableSSL = false;
	protected int sslPort;
	protected boolean running;
	private boolean pipeSupported;
	DispatcherRequestHandlerFactory handlerFactory;

	AbstractActiveDispatcher(Executor executor, int listenport, int backlog,
			boolean enableSSL, int sslPort, SocketDispatcherListener listener)
			throws IOException {

		super(executor, listenport, listener);
		receiverTable = new ActiveReceiverTable(getDispatcherName());
		this.enableSSL = enableSSL;
		this.sslPort = sslPort;
		this.backlog = backlog;

		pipeSupported = JeusNetUtil.pipeSupported;

		handlerFactory = DispatcherRequestHandlerFactory.getInstance(this);

		// Runs before any subclass field initializer, so fields that initSocket assigns must have
		// no initializer in their declaration or they would be overwritten.
		initSocket();

		running = true;
		thread = new Thread(this);
		thread.setName("ActiveDispatcher" + '-' + listenport);
		thread.setDaemon(true);
		thread.start();
	}

	public void destroy() {
		synchronized (dispatcherGlobalSynch) {
			running = false;
			destroyInternal();
		}
	}

	protected abstract void destroyInternal();

	protected abstract void initSocket() throws IOException;

	protected abstract Executor getExecutor();

	public abstract int getPort();

	public abstract String getHostAddress();

	abstract void removeListenerById(Object id[], JNBBuffer buf);

	public ReceiverTable getReceiverTable() {
		return receiverTable;
	}

	public boolean pipeSupported() {
		return pipeSupported;
	}

	public static SocketDispatcher createActiveDispatcher(Executor executor, int listenport, int backlog, boolean enableSSL, int sslPort, SocketDispatcherListener listener) throws IOException {
		// Only the value "true", in any case, picks the blocking variant; a missing property falls
		// back to "false".
		String value = JeusBootstrapPropertyValues.getSystemProperty("jeus.dispatcher.blocking", "false");
		if (value.equalsIgnoreCase("true"))
			return new BlockingActiveDispatcher(executor, listenport, backlog, enableSSL, sslPort, listener);
		else
			return new ActiveDispatcher(executor, listenport, backlog, enableSSL, sslPort, listener);
	}
}
