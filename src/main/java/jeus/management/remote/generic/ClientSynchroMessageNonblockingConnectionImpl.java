/*
 * Gives a JMX client synchronous request and reply messaging over a nonblocking connection. Writes
 * go out under a shared lock, and replies arrive on another thread through readMessage, which
 * hands each one to the caller blocked in sendWithReturn. MBean server responses are matched to
 * their requests by message id through a map of per-request wrappers, while notification responses
 * share a single slot guarded by their own lock. A state field guarded by stateLock tracks the
 * connection; sends wait a configured time for the connected state, and close or reconnect fails
 * every pending request with a ConnectionClosedException.
 */
package jeus.management.remote.generic;

import com.sun.jmx.remote.generic.ClientAdmin;
import com.sun.jmx.remote.generic.ClientSynchroMessageConnection;
import com.sun.jmx.remote.generic.DefaultConfig;
import com.sun.jmx.remote.generic.SynchroCallback;
import com.sun.jmx.remote.opt.util.EnvHelp;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.management.remote.generic.ConnectionClosedException;
import javax.management.remote.generic.MessageConnection;
import javax.management.remote.message.CloseMessage;
import javax.management.remote.message.MBeanServerRequestMessage;
import javax.management.remote.message.MBeanServerResponseMessage;
import javax.management.remote.message.Message;
import javax.management.remote.message.NotificationRequestMessage;
import javax.management.remote.message.NotificationResponseMessage;

import jeus.management.remote.jeusmp.SocketNonblockingConnection;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JMXRemote;

public class ClientSynchroMessageNonblockingConnectionImpl implements ClientSynchroMessageConnection, MessageReader {
	/**
	 * Zero-length array used only as a monitor; every writeMessage call in this class holds it, so
	 * messages from different threads are not interleaved and a reconnect cannot swap the
	 * connection under a writer.
	 */
	private transient int[] connectionLock = new int[0];
	private transient MessageConnection connection;
	private transient ClientAdmin clientAdmin = null;

	private Map env;

	/**
	 * Request timeout in milliseconds, read from the merged environment in connect; it bounds each
	 * wait for an MBean server response.
	 */
	private transient long wtimeout;
	/**
	 * Maps a request's message id (a Long) to the wrapper its sender waits on; every access
	 * synchronizes on the map itself.
	 */
	private transient HashMap waitingList = new HashMap();
	/**
	 * Single slot for the latest notification response, filled by readMessage and emptied by
	 * sendWithReturn under notifLock.
	 */
	private transient Message notifResp = null;
	private final transient int[] notifLock = new int[0];

	private static final int UNCONNECTED = 1;
	private static final int CONNECTING = 2;
	private static final int CONNECTED = 3;
	private static final int FAILED = 4;
	private static final int TERMINATED = 5;

	private int state = UNCONNECTED;
	private int[] stateLock = new int[0];
	private long waitConnectedState;

	private final static JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jmx.jmxmp");

	private SynchroCallback callback;

	public ClientSynchroMessageNonblockingConnectionImpl(MessageConnection mc, Map env) {
		if (mc == null)
			throw new IllegalArgumentException("Null message connection.");

		connection = mc;

		this.env = env;
	}

	/**
	 * From UNCONNECTED, merges the constructor's environment with the argument (the argument's
	 * entries win), opens the connection and registers this object as its message reader. From
	 * CONNECTED or FAILED it reopens the connection with the stored environment and fails every
	 * pending request so its sender resends. In any other state it only waits, through checkState.
	 */
	public void connect(Map env) throws IOException {

		synchronized (stateLock) {
			if (state == UNCONNECTED) {
				if (logger.isLoggable(JeusMessage_JMXRemote._85_LEVEL)) {
					logger.log(JeusMessage_JMXRemote._85_LEVEL,
							JeusMessage_JMXRemote._85, this);
				}

				Map newEnv = new HashMap();
				if (this.env != null)
					newEnv.putAll(this.env);
				if (env != null)
					newEnv.putAll(env);

				// Timeouts and the ClientAdmin are only set here; before that waitConnectedState
				// is zero, so checkState on an unconnected instance throws at once instead of
				// waiting.
				wtimeout = DefaultConfig.getRequestTimeout(newEnv);
				waitConnectedState = DefaultConfig.getTimeoutForWaitConnectedState(newEnv);

				clientAdmin = DefaultConfig.getClientAdmin(newEnv);

				// Waiters in checkState wake on this but keep waiting, because only CONNECTED or
				// TERMINATED ends their loop.
				state = CONNECTING;
				stateLock.notifyAll();

				try {
					connection.connect(newEnv);
					connection = clientAdmin.connectionOpen(connection);
				} catch (IOException ioe) {
					state = UNCONNECTED;
					stateLock.notifyAll();
					throw ioe;
				}
				// The stored environment is replaced only after the open succeeds, so a reconnect
				// reuses the merged settings.
				this.env = newEnv;

				((SocketNonblockingConnection) connection).setMessageReader(this);

				state = CONNECTED;
				stateLock.notifyAll();
			} else if (state == FAILED || state == CONNECTED) {
				if (logger.isLoggable(JeusMessage_JMXRemote._86_LEVEL)) {
					logger.log(JeusMessage_JMXRemote._86_LEVEL,
							JeusMessage_JMXRemote._86, this);
				}

				if (state == CONNECTED) {
					state = FAILED;

					stateLock.notifyAll();
				}

				// The reconnect below runs under connectionLock, so no write in flight sees the
				// connection object being replaced.
				state = CONNECTING;

				stateLock.notifyAll();

				synchronized (connectionLock) {
					connection.connect(this.env);
					connection = clientAdmin.connectionOpen(connection);
				}

				if (logger.isLoggable(JeusMessage_JMXRemote._87_LEVEL)) {
					logger.log(JeusMessage_JMXRemote._87_LEVEL,
							JeusMessage_JMXRemote._87, this);
				}

				// Each request still waiting gets this exception unless a reply already arrived;
				// on its first failure sendWithReturn resends under the same id.
				ConnectionClosedException ce = new ConnectionClosedException(
						"The connection has been closed by the server.");
				synchronized (waitingList) {
					Iterator iter = waitingList.keySet().iterator();
					while (iter.hasNext()) {
						Long id = (Long) iter.next();
						ResponseMsgWrapper rm = (ResponseMsgWrapper) waitingList.get(id);

						synchronized (rm) {
							if (!rm.got) {
								rm.got = true;
								rm.msg = ce;
							}
							// Notify is sent even when a reply was already set; the waiter checks
							// got, so this only ends its wait.
							rm.notify();
						}
					}
					waitingList.clear();
				}

				state = CONNECTED;

				((SocketNonblockingConnection) connection).setMessageReader(this);

				stateLock.notifyAll();
			} else {
				checkState();
			}
		}

		if (logger.isLoggable(JeusMessage_JMXRemote._88_LEVEL)) {
			logger.log(JeusMessage_JMXRemote._88_LEVEL,
					JeusMessage_JMXRemote._88, this);
		}
	}

	/**
	 * Waits for the connected state through checkState, then writes without expecting a reply.
	 */
	public void sendOneWay(Message msg) throws IOException {
		if (logger.isLoggable(JeusMessage_JMXRemote._89_LEVEL)) {
			logger.log(JeusMessage_JMXRemote._89_LEVEL,
					JeusMessage_JMXRemote._89, this);
		}

		checkState();

		synchronized (connectionLock) {
			connection.writeMessage(msg);
		}
	}

	/**
	 * Dispatches on the message type; anything other than a NotificationRequestMessage or an
	 * MBeanServerRequestMessage is refused with an IOException.
	 */
	public Message sendWithReturn(Message msg) throws IOException {
		checkState();

		Message ret = null;

		if (logger.isLoggable(JeusMessage_JMXRemote._90_LEVEL)) {
			logger.log(JeusMessage_JMXRemote._90_LEVEL,
					JeusMessage_JMXRemote._90,
					new Object[] { msg, this });
		}

		// notifResp is cleared before writing, so only a reply arriving afterwards, or a close,
		// ends the wait. This wait has no timeout.
		if (msg instanceof NotificationRequestMessage) {
			notifResp = null;

			synchronized (connectionLock) {
				connection.writeMessage(msg);
			}

			synchronized (notifLock) {
				while (notifResp == null) {
					// close notifies notifLock, so a closed connection ends this wait with an
					// IOException instead of blocking forever.
					if (this.isTerminated()) {
						throw new IOException("The connection has been closed.");
					}
					try {
						notifLock.wait();
					} catch (InterruptedException ire) {
						InterruptedIOException iioe = new InterruptedIOException(
								ire.toString());
						EnvHelp.initCause(iioe, ire);
						throw iioe;
					}
				}
				ret = notifResp;
				notifResp = null;
			}

			return ret;
		} else if (msg instanceof MBeanServerRequestMessage) {
			// readMessage looks up the wrapper by this same id taken from the response.
			Long id = new Long(((MBeanServerRequestMessage) msg).getMessageId());
			boolean retried = false;

			// Runs at most twice: the first ConnectionClosedException sets retried and resends
			// with a fresh wrapper, and a second one is thrown.
			while (true) {
				ResponseMsgWrapper mwrapper = new ResponseMsgWrapper();

				synchronized (waitingList) {
					// Registered before writing so that a reply arriving quickly already finds its
					// wrapper.
					waitingList.put(id, mwrapper);
				}

				synchronized (connectionLock) {
					connection.writeMessage(msg);
				}

				// Example: with wtimeout 5000 and a spurious wake-up after 1200 ms, remainingTime
				// becomes 3800 and the wait resumes; at zero or below the loop ends. A timeout of
				// zero or less skips waiting entirely, and an interrupt also ends the wait with no
				// reply.
				long remainingTime = wtimeout;
				long startTime = System.currentTimeMillis();

				if (env.get("jmx.remote.x.request.timeout") != null) {
					if (logger.isLoggable(JeusMessage_JMXRemote._152_LEVEL)) {
						logger.log(JeusMessage_JMXRemote._152_LEVEL,
								JeusMessage_JMXRemote._152,
								new Long(remainingTime).toString());
					}
				}

				synchronized (mwrapper) {
					while (!mwrapper.got) {
						if (remainingTime > 0) {
							try {
								mwrapper.wait(remainingTime);
							} catch (InterruptedException ie) {
								break;
							}
						} else {
							break;
						}

						remainingTime = wtimeout
								- (System.currentTimeMillis() - startTime);
					}
				}

				if (logger.isLoggable(JeusMessage_JMXRemote._153_LEVEL)) {
					logger.log(JeusMessage_JMXRemote._153_LEVEL,
							JeusMessage_JMXRemote._153,
							new Long(remainingTime).toString());
				}

				// Removed in every outcome, so a late reply for this id finds no wrapper and is
				// dropped by readMessage.
				synchronized (waitingList) {
					waitingList.remove(id);
				}

				// No reply means a timeout while the connection is open, or a closed connection
				// otherwise.
				if (!mwrapper.got) {
					if (!this.isTerminated()) {
						throw new InterruptedIOException("Waiting response timeout: "
								+ wtimeout);
					} else {
						throw new IOException("The connection has been closed or broken.");
					}
				} else if (mwrapper.msg instanceof MBeanServerResponseMessage) {
					ret = (MBeanServerResponseMessage) mwrapper.msg;
					break;
				} else if (mwrapper.msg instanceof ConnectionClosedException) {
					if (this.isTerminated() || retried)
						throw (ConnectionClosedException) mwrapper.msg;
					else {
						if (logger.isLoggable(JeusMessage_JMXRemote._91_LEVEL)) {
							logger.log(JeusMessage_JMXRemote._91_LEVEL,
									JeusMessage_JMXRemote._91);
						}
						retried = true;
					}
				} else {
					throw new IOException("Got wrong response: " + mwrapper.msg);
				}
			}

			return ret;
		} else {
			throw new IOException("Unknow message type: " + msg);
		}
	}

	/**
	 * Returns at once when already terminated. Otherwise it marks TERMINATED first, so
	 * isTerminated checks in waiting senders see it, then closes the connection, informs the
	 * ClientAdmin and fails every pending request.
	 */
	public void close() throws IOException {
		if (logger.isLoggable(JeusMessage_JMXRemote._92_LEVEL)) {
			logger.log(JeusMessage_JMXRemote._92_LEVEL,
					JeusMessage_JMXRemote._92);
		}

		synchronized (stateLock) {
			if (state == TERMINATED) {
				return;
			}

			state = TERMINATED;

			if (logger.isLoggable(JeusMessage_JMXRemote._93_LEVEL)) {
				logger.log(JeusMessage_JMXRemote._93_LEVEL,
						JeusMessage_JMXRemote._93);
			}

			if (connection != null) {
				connection.close();
			}

			clientAdmin.connectionClosed(connection);

			if (logger.isLoggable(JeusMessage_JMXRemote._94_LEVEL)) {
				logger.log(JeusMessage_JMXRemote._94_LEVEL,
						JeusMessage_JMXRemote._94);
			}

			synchronized (waitingList) {
				Iterator iter = waitingList.values().iterator();
				while (iter.hasNext()) {
					ResponseMsgWrapper rm = (ResponseMsgWrapper) iter.next();
					ConnectionClosedException ce = new ConnectionClosedException(
							"The connection has been closed by the server.");
					synchronized (rm) {
						if (!rm.got) {
							rm.got = true;
							rm.msg = ce;
						}
						rm.notify();
					}
				}
				waitingList.clear();
			}

			stateLock.notify();
		}

		// Done outside stateLock; this wakes a sender blocked on a notification reply so it sees
		// the terminated state and throws.
		synchronized (notifLock) {
			notifLock.notifyAll();
		}
	}

	public String getConnectionId() {
		return clientAdmin.getConnectionId();
	}

	public MessageConnection getAsynchroConnection() {
		return connection;
	}

	/**
	 * Transport errors are passed on only when a callback has been set.
	 */
	public void connectionException(Exception ex) {
		if (callback != null) {
			callback.connectionException(ex);
		}
	}

	/**
	 * Called for each incoming message. Notification responses fill the shared slot; MBean server
	 * responses go to the wrapper waiting under their id; any other message runs through the
	 * callback, and a non-null result is written back. Exceptions are printed here, not passed to
	 * the caller.
	 */
	public void readMessage(Message msg) {
		try {
			if (msg instanceof NotificationResponseMessage) {
				synchronized (notifLock) {
					notifResp = (NotificationResponseMessage) msg;
					notifLock.notify();
				}
			} else if (msg instanceof MBeanServerResponseMessage) {
				ResponseMsgWrapper mwrapper = null;

				synchronized (waitingList) {
					mwrapper = (ResponseMsgWrapper) waitingList.get(new Long(
							((MBeanServerResponseMessage) msg).getMessageId()));
				}

				// No wrapper means the sender already removed it after a timeout, or close cleared
				// the map; checkState throws when not connected, which the outer catch prints.
				if (mwrapper == null) {
					checkState();

					if (logger.isLoggable(JeusMessage_JMXRemote._95_LEVEL)) {
						logger.log(JeusMessage_JMXRemote._95_LEVEL,
								JeusMessage_JMXRemote._95);
					}
				} else {
					synchronized (mwrapper) {
						mwrapper.setMsg(msg);

						mwrapper.notify();
					}
				}
			} else {
				// With no callback set the execute call throws, and the catch then reports nothing
				// because callback is null.
				try {
					Message resp = callback.execute(msg);

					if (resp != null) {
						synchronized (connectionLock) {
							connection.writeMessage(resp);
						}
					}
				} catch (Exception ie) {
					synchronized (stateLock) {
						if (state == CONNECTED && callback != null) {
							callback.connectionException(ie);
						}
					}
				}
			}

			if (msg instanceof CloseMessage) {
			}
		} catch (Exception eee) {
			eee.printStackTrace();
		}
	}

	public void setSynchroCallback(SynchroCallback callback) {
		this.callback = callback;
	}

	/**
	 * One per pending request. got tells "no reply yet" apart from a null msg, and msg holds
	 * either the response or a ConnectionClosedException; both are read and written under the
	 * wrapper's monitor.
	 */
	private static class ResponseMsgWrapper {
		public boolean got;
		public Object msg;

		public ResponseMsgWrapper() {
			got = false;
			msg = null;
		}

		public void setMsg(Message msg) {
			got = true;
			this.msg = msg;
		}
	}

	/**
	 * Returns at once when connected and throws when terminated. Otherwise it waits on stateLock
	 * up to waitConnectedState ms for CONNECTED, recomputing the remaining time after each wake-up
	 * as sendWithReturn does; a timeout or interrupt leads to an IOException.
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
