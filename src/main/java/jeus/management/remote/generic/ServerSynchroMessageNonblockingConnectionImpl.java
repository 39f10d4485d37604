/*
 * Server side of a synchronous message connection over a nonblocking transport. The transport
 * hands each incoming message to readMessage, which runs the SynchroCallback and writes any
 * non-null reply back under the connection lock. State goes from UNCONNECTED to CONNECTED in
 * connect and to TERMINATED in close, and sendOneWay waits for CONNECTED through checkState. This
 * object receives messages only after setCallback registers it as the transport's reader, so the
 * callback must be set before traffic arrives.
 */
package jeus.management.remote.generic;

import com.sun.jmx.remote.generic.DefaultConfig;
import com.sun.jmx.remote.generic.ServerAdmin;
import com.sun.jmx.remote.generic.ServerSynchroMessageConnection;
import com.sun.jmx.remote.generic.SynchroCallback;

import java.io.IOException;
import java.util.Map;

import javax.management.remote.generic.MessageConnection;
import javax.management.remote.message.Message;
import javax.security.auth.Subject;

import jeus.management.remote.jeusmp.SocketNonblockingConnection;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JMXRemote;

public class ServerSynchroMessageNonblockingConnectionImpl implements ServerSynchroMessageConnection,
        MessageReader {
    /**
     * Monitor held by every write, so replies from readMessage and sendOneWay calls are not
     * interleaved.
     */
    private transient int[] connectionLock = new int[0];
    private transient MessageConnection connection;
    private transient ServerAdmin serverAdmin = null;

    private Map env;

    private transient SynchroCallback callback;

    private static final int UNCONNECTED = 1;
    private static final int CONNECTING = 2;
    private static final int CONNECTED = 3;
    private static final int FAILED = 4;
    private static final int TERMINATED = 5;

    private int state = UNCONNECTED;

    private int[] stateLock = new int[0];
    private long waitConnectedState;

    private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jmx.jmxmp");

    /**
     * Unlike the client, the wait time and ServerAdmin are read from the environment here, so
     * checkState works before connect runs.
     */
    public ServerSynchroMessageNonblockingConnectionImpl(MessageConnection mc, Map env) {
        if (mc == null)
            throw new IllegalArgumentException("Null message connection.");
        this.env = env;
        waitConnectedState = DefaultConfig.getTimeoutForWaitConnectedState(env);
        serverAdmin = DefaultConfig.getServerAdmin(this.env);
        connection = mc;
    }

    /**
     * Acts only in UNCONNECTED; later calls do nothing. If opening throws, the state stays
     * UNCONNECTED, so connect can be called again.
     */
    public void connect(Map env) throws IOException {
        synchronized (stateLock) {
            if (state == UNCONNECTED) {
                connection.connect(env);
                connection = serverAdmin.connectionOpen(connection);
                state = CONNECTED;
                stateLock.notifyAll();
            }
        }
    }

    public void sendOneWay(Message msg) throws IOException {
        if (logger.isLoggable(JeusMessage_JMXRemote._96_LEVEL)) {
            logger.log(JeusMessage_JMXRemote._96_LEVEL,
                    JeusMessage_JMXRemote._96);
        }

        checkState();

        synchronized (connectionLock) {
            connection.writeMessage(msg);
        }
    }

    /**
     * May be called once with a non-null callback; a second assignment or a null is rejected. The
     * connection must be a SocketNonblockingConnection for the reader registration.
     */
    public void setCallback(SynchroCallback cb) {
        if (callback != null)
            throw new IllegalArgumentException("The callback has been assigned.");
        if (cb == null)
            throw new IllegalArgumentException("Null callback.");

        callback = cb;
        ((SocketNonblockingConnection) connection).setMessageReader(this);
    }

    /**
     * Asks the connection itself, not the ServerAdmin, for the id.
     */
    public String getConnectionId() {
        return connection.getConnectionId();
    }

    /**
     * Repeated calls return at once. There are no pending requests to fail on this side, so it
     * only closes the connection and informs the ServerAdmin.
     */
    public void close() throws IOException {
        if (logger.isLoggable(JeusMessage_JMXRemote._97_LEVEL)) {
            logger.log(JeusMessage_JMXRemote._97_LEVEL,
                    JeusMessage_JMXRemote._97);
        }

        synchronized (stateLock) {
            if (state == TERMINATED) {
                return;
            }

            state = TERMINATED;

            if (logger.isLoggable(JeusMessage_JMXRemote._98_LEVEL)) {
                logger.log(JeusMessage_JMXRemote._98_LEVEL,
                        JeusMessage_JMXRemote._98);
            }

            if (connection != null) {
                connection.close();
            }

            serverAdmin.connectionClosed(connection);

            if (logger.isLoggable(JeusMessage_JMXRemote._99_LEVEL)) {
                logger.log(JeusMessage_JMXRemote._99_LEVEL,
                        JeusMessage_JMXRemote._99);
            }

            stateLock.notify();
        }
    }

    public MessageConnection getAsynchroConnection() {
        return connection;
    }

    /**
     * Any throwable from the callback or the write is logged and, while connected, reported to the
     * callback, with non-Exception throwables wrapped in an Exception. An IllegalStateException
     * from the write alone is swallowed.
     */
    public void readMessage(Message msg) {
        try {
            Message resp = callback.execute(msg);

            if (resp != null) {
                synchronized (connectionLock) {
                    try {
                        connection.writeMessage(resp);
                    } catch (IllegalStateException e) {
                        // ignored
                    }
                }
            }
        } catch (Throwable t) {
            if (logger.isLoggable(JeusMessage_JMXRemote._150_LEVEL)) {
                logger.log(JeusMessage_JMXRemote._150_LEVEL,
                        JeusMessage_JMXRemote._150,
                        msg,
                        t);
            }

            synchronized (stateLock) {
                if (state == CONNECTED && callback != null) {
                    if (t instanceof Exception) {
                        callback.connectionException(((Exception) t));
                    } else {
                        callback.connectionException(new Exception(t.getMessage(), t));
                    }
                }
            }
        }
    }

    /**
     * Reports errors only while connected, so errors arriving after close are dropped.
     */
    public void connectionException(Exception ex) {
        synchronized (stateLock) {
            if (state == CONNECTED && callback != null) {
                callback.connectionException(ex);
            }
        }
    }

    /**
     * The authenticated subject comes from the ServerAdmin for this connection.
     */
    public Subject getSubject() {
        return serverAdmin.getSubject(connection);
    }

    /**
     * Returns when connected and throws when terminated; otherwise it waits on stateLock up to
     * waitConnectedState ms, recomputing the remaining time after each wake-up, and throws if
     * CONNECTED was not reached.
     */
    private void checkState() throws IOException {
        synchronized (stateLock) {
            if (state != CONNECTED) {
                if (state == TERMINATED) {
                    throw new IOException("The connection has been closed.");
                }

                long remainingTime = waitConnectedState;
                long startTime = System.currentTimeMillis();

                while (state != CONNECTED && state != TERMINATED) {
                    if (remainingTime > 0) {
                        try {
                            stateLock.wait(remainingTime);
                        } catch (InterruptedException ire) {
                            break;
                        }
                    } else {
                        break;
                    }

                    remainingTime = waitConnectedState
                            - (System.currentTimeMillis() - startTime);
                }

                if (state != CONNECTED)
                    throw new IOException("The connection is not currently established.");
            }
        }
    }

    private boolean isTerminated() {
        synchronized (stateLock) {
            return state == TERMINATED;
        }
    }
}
