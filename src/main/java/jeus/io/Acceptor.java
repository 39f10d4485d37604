/*
 * Base for a server-side accept loop run as a Runnable. Subclasses call acceptSucceed after each
 * accepted connection and acceptFailed on each IOException; acceptFailed counts consecutive
 * failures and, at the configured limit, stops the acceptor and notifies the registered
 * AcceptorListener objects. stop clears the running flag once under a private lock, then calls the
 * subclass's destroyInternal. Registration and the fire methods synchronize on the instance, so
 * the listener set does not change during a notification pass.
 */
package jeus.io;

import java.io.IOException;
import java.net.Socket;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_Network;
import jeus.util.properties.JeusNetProperties;

public abstract class Acceptor implements Runnable {
    protected final static JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.io");

    private volatile boolean running = true;
    
    private final Object lock = new Object();
    
    protected int realListenPort;

    /**
     * Raw set of AcceptorListener objects; adding the same listener twice keeps one entry, so it
     * is notified once.
     */
    private final Set listeners = new HashSet();

    protected int failCount;

    /**
     * Returns true when the caller should keep accepting and false when it should end its loop. It
     * returns false once stopped, or when this failure brings the consecutive count to
     * ACCEPT_FAIL_LIMIT. With a limit of 3, the first two failures return true, and the third
     * stops the acceptor, fires acceptFailed and returns false.
     */
    protected boolean acceptFailed(IOException e) {
        // Any exception thrown while logging is printed and not propagated, so the failure
        // counting below still runs.
        try {
            if (isRunning() && logger.isLoggable(JeusMessage_Network._6_LEVEL))
                logger.log(JeusMessage_Network._6_LEVEL, JeusMessage_Network._6, this, e);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (!isRunning()) return false;

        if (++failCount >= JeusNetProperties.ACCEPT_FAIL_LIMIT) {
            // stop runs before listeners are told, so they observe an acceptor that is already
            // stopped.
            stop();
            fireAcceptFailed(e);
            return false;
        }

        return true;
    }

    protected void acceptSucceed() {
        // Resetting here means only consecutive failures can reach the limit.
        failCount = 0;
    }

    public synchronized void registerListener(AcceptorListener listener) {
        listeners.add(listener);
    }

    public synchronized void unregisterListener(AcceptorListener listener) {
        listeners.remove(listener);
    }

    protected final synchronized void fireAcceptStarted() {
        for (Iterator i = listeners.iterator(); i.hasNext();) {
            ((AcceptorListener)i.next()).acceptStarted();
        }
    }

    protected final synchronized void fireAcceptFailed(IOException e) {
        for (Iterator i = listeners.iterator(); i.hasNext();) {
            ((AcceptorListener)i.next()).acceptFailed(e);
        }
    }

    protected final synchronized void fireAcceptStopped() {
        for (Iterator i = listeners.iterator(); i.hasNext();)
            ((AcceptorListener)i.next()).acceptStopped();
    }

	/**
	 * Always throws UnsupportedOperationException, and being final no subclass can change that.
	 */
	public final Socket accept() throws IOException {
		throw new UnsupportedOperationException("accept");
	}

    /**
     * return used port.
     */
    public int getRealListenPort() {
        return realListenPort;
    }
    
    /**
     * return regular ServerSocket port.
     */
    public abstract int getServerSocketPort();

    public void stop() {
        // Only the first call clears running and reaches destroyInternal; later calls return at
        // once. Cleanup runs outside the lock, so isRunning is not blocked while resources are
        // released.
        synchronized (lock) {
            if (!running) 
                return;
    
            this.running = false;
        }
        destroyInternal();
    }

    protected abstract void destroyInternal();

    protected final boolean isRunning() {
        synchronized (lock) {
            return running;
        }
    }
}
