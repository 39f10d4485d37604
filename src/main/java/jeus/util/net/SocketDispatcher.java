package jeus.util.net;

import java.io.IOException;
import java.util.concurrent.Executor;

import jeus.util.cnet.SockPassConstants;
import jeus.util.logging.JeusLogger;

/**
 *  <code>SocketDispatcher</code> is the interface to do register a handler
 *  on the specific process for socket distribution, or unregister the handler
 */
public abstract class SocketDispatcher
	implements Runnable, SockPassConstants
{
	protected static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.netutil");

	/** port numer */
	protected int listenport;

	protected Executor executor;

	protected Thread thread;

	/**
	 * Receives failover calls; may be null if the subclass never reports one.
	 */
	protected SocketDispatcherListener listener;

	protected ReceiverTable receiverTable;

	protected static final Object dispatcherGlobalSynch = new Object();

	/** protected constructor  */
	protected SocketDispatcher(Executor executor, int listenport, SocketDispatcherListener listener)
	{
		this.executor = executor;
		this.listenport = listenport;
		this.listener = listener;
	}

	protected abstract String getDispatcherName();

	/**
	 * The listeners are read before the table is cleared, so the caller gets every listener that
	 * was registered at the moment of the call.
	 */
	VirtualListener[] getVirtualListenersAndClear()
	{
		VirtualListener[] listeners = receiverTable.getVirtualListeners();
		receiverTable.tableClear();

		return listeners;
	}

	/**
	 * destroy the accept thread
	 */
	public abstract void destroy();

	/**
	 * unregister given receiver
	 */
	public void unregister(VirtualListener listener)
	{
		// dispatcherGlobalSynch is static, so register and unregister are serialized across every
		// dispatcher instance in the process, not just this one.
		synchronized (dispatcherGlobalSynch)
		{
			receiverTable.unregister(listener);
		}
	}

	/**
	 * register a newly created Listener and return the server that handles
	 *
	 * the listener
	 */
	public Object register(VirtualListener listener)
		throws IOException
	{
		synchronized (dispatcherGlobalSynch)
		{
			return receiverTable.register(listener);
		}
	}

	/**
	 * Always 0 in this base class; a subclass that hands out ports must override it.
	 */
	public int getNextPort() {
		return 0;
	}
}
