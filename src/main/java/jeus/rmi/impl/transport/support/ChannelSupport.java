package jeus.rmi.impl.transport.support;

import java.io.IOException;
import java.util.List;
import java.util.ListIterator;

import sun.rmi.runtime.Log;
import sun.rmi.runtime.NewThreadAction;
import jeus.rmi.impl.transport.Channel;
import jeus.rmi.impl.transport.ClientEndpoint;
import jeus.rmi.impl.transport.Connection;
import jeus.rmi.impl.transport.Endpoint;
import jeus.rmi.impl.transport.Transport;
import jeus.rmi.impl.transport.net.JeusConnection;
import jeus.util.properties.JeusRMIProperties;

/**
 * <code>ChannelSupport</code> is a base class for channel belonging to client endpoint.
 * <code>ChannelSupport</code> consists of a list of free connection. <code>ChannelSupport</code> uses
 * reaper thread to prevent that connections remain in list indefinitely by remote machine.
 * <code>idleTimeout</code> defines duration in which a connection is allowed to remain idle
 * in list of free connections. Lifecycles of reaper thread and free connection list is same.
 * @see Reaper
 */
/* 
 * This is to maintain a freelist of connections.
 */
public abstract class ChannelSupport implements Channel {

	protected final ClientEndpoint ep;

	/**
	 * Guarded by its own monitor, and so is reaper. Connections freed later are appended, so the
	 * tail holds the most recently freed ones.
	 */
	protected final List freeList = new java.util.ArrayList();

	/**
	 * Non-null exactly while a reaper thread is running for this channel, which keeps it to at
	 * most one thread at a time.
	 */
	protected Reaper reaper = null;

	protected static final long idleTimeout = JeusRMIProperties.CONNECTION_KEEP_ALIVE_TO;

	public ChannelSupport(ClientEndpoint ep) {
		this.ep = ep;
	}

	/**
	 * Gets endpoint
	 */
	public Endpoint getEndpoint() {
		return ep;
	}

	/**
	 * Puts connection <code>conn</code> to free list if <code>reuse</code> is true. By default,
	 * <code>conn</code> is added to the end of list <code>freeList</code> each time method is called. Reaper thread
	 * is created if this is first time to add connection to free list. 
	 * <p>
	 * @param conn connection to be added
	 * @param reuse this shows whether connection <code>conn</code> can be reuse
	 */
	public void free(Connection conn, boolean reuse) throws java.rmi.RemoteException {
		if (conn == null)
			return;

		// makes connection, which is reusable, to a free list
		if (reuse && conn.isReusable()) {
			// Example: freed at 1000 with idleTimeout 60000 gives an expiration of 61000. The
			// reaper only scans every idleTimeout, so an idle connection may stay open for almost
			// twice that long.
			long lastuse = System.currentTimeMillis();
			Transport.transportLog.log(Log.BRIEF, "reuse connection");
			synchronized (freeList) {
				// The same connection is never listed twice, but a repeated free still refreshes
				// its use and expiration times below.
				if (!freeList.contains(conn)) {
					// connection is added to the end of list freeList
					freeList.add(conn);
					/*
					 * A connection put into the free list is taken out of the active
					 * socket list of JeusNetwork.
					 */
					if(JeusRMIProperties.USE_JEUS_NETWORK) {
					    // When USE_JEUS_NETWORK is on, every connection passed here must be a
					    // JeusConnection, otherwise the cast throws.
					    JeusConnection.removeConnectionToActiveList(((JeusConnection)conn).getSocketStream(), (JeusConnection)conn);
					}
					// Checked and set under the same lock that freeCachedConnections uses to clear
					// it. A free either finds a live reaper that will scan again, or starts a new
					// one.
					if (reaper == null) {
						Transport.transportLog.log(Log.BRIEF, "create reaper");
						reaper = new Reaper();
						Thread t = (Thread) java.security.AccessController.doPrivileged(new NewThreadAction(
								reaper, "ConnectionExpiration-" + ep.toString(), true));
						t.start();
					}
				}
			}
			// reaper thread checks if the connection is timeout
			((ConnectionSupport) conn).setLastUseTime(lastuse);
			((ConnectionSupport) conn).setExpiration(lastuse + idleTimeout);
		} else {
			Transport.transportLog.log(Log.BRIEF, "close connection");
			try {
				// Removed under the lock so a closed connection does not stay in the free list. A
				// failed close is ignored.
				synchronized (freeList) {
					freeList.remove(conn);
					conn.close();
				}
			} catch (IOException e) {
				// we don't care if we can't close the connection because it will garbage collected
			}
		}
	}

	/**
	 * Release cached connections.
	 */
	public void shedCache() {
		Object[] conn;
		// Snapshot and clear under the lock, then close outside it, so slow closes do not block
		// free or the reaper. The reaper keeps running until its next scan finds the list empty.
		synchronized (freeList) {
			conn = freeList.toArray();
			freeList.clear();
		}
		int i = conn.length;
		while (--i >= 0) {
			Connection c = (Connection) conn[i];
			conn[i] = null;
			try {
				c.close();
			} catch (IOException e) {
				// we don't care if we can't close the connection.
				// because it will be garbage collected.
			}
		}
	}

	/**
	 * Checks whether expiration time is passed for each connection from tail of list of
	 * free connections. Then, it frees connection if expiration time of connection is expired.
	 * Reaper thread finishes when there is no item in list of free connections.
	 */
	/* XXX [Improvement] Free connections must be closed in chronological order. */
	private boolean freeCachedConnections() {
		// Every listed connection must extend ConnectionSupport for the cast below to work.
		synchronized (freeList) {
			int size = freeList.size();
			if (size > 0) {
				long time = System.currentTimeMillis();
				// Returns a list iterator over the elements in this list (in proper sequence),
				// starting at the specified position in the list. The specified index indicates
				// the first element that would be returned by an initial call to the next method. 
				ListIterator iter = freeList.listIterator(size);
				// XXX disconnect expired connections.
				// Can skip untill the last unexpired connection is found, if the connection
				// expiration times in freeList are sorted in increasing order.
				while (iter.hasPrevious()) {
					// Scans from the tail toward the head, checking every connection, because
					// expirations are not kept sorted.
					ConnectionSupport conn = (ConnectionSupport) iter.previous();
					if (conn.expired(time)) {
						Transport.transportLog.log(Log.VERBOSE, "connection timeout expired");
						try {
							// The connection leaves the list in the finally block even when close
							// throws.
							conn.close();
						} catch (IOException e) {
							// remote machine is not reponsible
							// we don't care if we can't close the connection.
						} finally {
							// removes the connection from list whether the connection is closed successfully.
							iter.remove();
						}
					}
				}
			}
			// Returning false ends the Reaper loop, and clearing reaper under the lock lets the
			// next free start a fresh thread.
			if (freeList.isEmpty()) {
				reaper = null;
				return false;
			}
			return true;
		}
	}

	/**
	 * Checks free connections in regular interval by <code>idleTimeout</code> defined in class
	 * <code>ChannelSupport</code>. It is executed by new thread that is created
	 * when a connection is added to free connection list.
	 * It is stopped when there is no item in free connection list.
	 * It is created by <code>free</code> method of <code>ChannelSupport</code>.
	 * @see ChannelSupport#free
	 */
	// reaper thread is ended when all connections have been freed
	private class Reaper implements Runnable {
		public void run() {
			do {
				try {
					// An interrupt only cuts the sleep short and triggers an early scan. It does
					// not stop the thread.
					Thread.sleep(idleTimeout);
				} catch (InterruptedException e) {
				}
				Transport.transportLog.log(Log.VERBOSE, "wake up");
			} while (freeCachedConnections());
			Transport.transportLog.log(Log.VERBOSE, "exit");
		}
	}
}
