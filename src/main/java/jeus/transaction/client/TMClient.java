/*
 * Keeps one remote transaction context per thread in a ThreadLocal and drives its commit or
 * rollback over a link to a remote transaction manager. init stores the ports and runs a one-time
 * setup that reads configuration, builds the link manager and response table, and installs the
 * client context sender/receiver. create puts a new RemoteGTID on the calling thread, and
 * specifyGTID fills in its remote id. commit or rollback registers that context in
 * responseCollector, sends the request and blocks until remoteCommitResponse passes the reply's
 * status byte to the context's collector. Both clear the thread's context when they finish.
 */
package jeus.transaction.client;

import java.util.Hashtable;

import javax.transaction.HeuristicMixedException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.SystemException;
import javax.transaction.xa.Xid;

import jeus.transaction.ContextSenderReceiver;
import jeus.transaction.GTID;
import jeus.transaction.TMConfig;
import jeus.transaction.TMException;
import jeus.transaction.TMServer;
import jeus.transaction.TransactionManagerDescriptor;
import jeus.transaction.TxStatus;
import jeus.transaction.comm.TMLink;
import jeus.transaction.comm.TMLinkManager;
import jeus.util.ErrorMsgManager;
import jeus.util.logging.JeusLogger;
import jeus.util.logging.Utility;
import jeus.util.message.JeusMessage_TM0;
import jeus.util.message.JeusMessage_TM3;
import jeus.util.properties.JeusNetPropertyValues;

public final class TMClient {
	/**
	 * Logger name as "jeus.transaction" for transaction component.
	 * 
	 */
	private static final transient JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.transaction");

	/**
	 * Current RemoteGTID of each thread; initialize replaces it with a fresh ThreadLocal, so any
	 * context set before init is dropped.
	 */
	public static ThreadLocal contexts = new ThreadLocal();

	/**
	 * Contexts waiting for a commit or rollback reply, keyed by the context itself and looked up
	 * by GTID in remoteCommitResponse; null until initialize runs.
	 */
	static Hashtable responseCollector;

	static TMLinkManager linkManager;

	/**
	 * Raw bytes of the local host address, filled by getEnvironments and passed to the link
	 * manager.
	 */
	private static byte[] ipaddr;

	/**
	 * A listenPort of 0 means no port was requested, in which case initialize adopts the port
	 * reported by the link manager.
	 */
	private static int listenPort = 0, clientStartPort = 0;

	public static boolean initialized = false;

	/**
	 * Lock that makes the setup in initialize run at most once across threads.
	 */
	private static final Object initialSync = new Object();

	/**
	 * tmMin, tmMax, tmResizingPeriod and tmCapacity keep these defaults unless overridden by
	 * jeus.tm.* system properties, which are read only when init gets no descriptor.
	 */
	private static int tmMin = 2;

	private static int tmMax = 10;

	/**
	 * One hour in milliseconds.
	 */
	private static long tmResizingPeriod = 3600000L;

	/**
	 * Initial capacity of responseCollector.
	 */
	private static int tmCapacity = 10000;

	/**
	 * initializes transaction manager with configuration information.
	 * 
	 */
	public static void init(TransactionManagerDescriptor desc, int port, int startPort) throws TMException {
		// A non-positive port leaves the previous listenPort in place, while startPort is always
		// stored.
		if (port > 0) {
			listenPort = port;
		}
		clientStartPort = startPort;

		initialize(desc);

	}

	private static void initialize(TransactionManagerDescriptor desc) throws TMException {
		// A second caller that finds initialized already set only logs and returns.
		synchronized (initialSync) {
			if (initialized) {
				if (logger.isLoggable(JeusMessage_TM0._1301_LEVEL))
					logger.logp(JeusMessage_TM0._1301_LEVEL, "TMClient", "init", JeusMessage_TM0._1301);
				return;
			}

			// If the server-side manager is already initialized, client setup is skipped and
			// initialized stays false.
			if (TMServer.isInitialized())
				return;

			TMConfig.isClientTM = true;

			if (logger.isLoggable(JeusMessage_TM0._1302_LEVEL))
				logger.logp(JeusMessage_TM0._1302_LEVEL, "TMClient", "init", JeusMessage_TM0._1302);

			try {
				getEnvironments(desc);

				// The millisecond clock is reduced modulo Integer.MAX_VALUE so the cast to int
				// cannot go negative.
				int starttime = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
				linkManager = new TMLinkManager(TMConfig.nonBlocking);

				responseCollector = new Hashtable(tmCapacity);

				contexts = new ThreadLocal();

				int foundPort = linkManager.init(ipaddr, listenPort, clientStartPort, starttime, -1, tmMin, tmMax,
						tmResizingPeriod);

				// The found port is used only when none was requested: listenPort 0 and foundPort
				// 9740 give listenPort 9740, whereas a requested 8000 is kept.
				if (foundPort > 0 && listenPort <= 0)
					listenPort = foundPort;

				ContextSenderReceiver.setContextSenderReceiver(new ClientContextSenderReceiver());

				initialized = true;
			} catch (Throwable ex) {
				// Any failure, including a malformed jeus.tm.* number, is wrapped in TMException;
				// initialized stays false, so a later init runs setup again.
				throw new TMException(JeusMessage_TM0._1303, ex);
			}

			initialized = true;
		}

		if (logger.isLoggable(JeusMessage_TM0._1304_LEVEL))
			logger.logp(JeusMessage_TM0._1304_LEVEL, "TMClient", "init", JeusMessage_TM0._1304);
	}

	/*
	 * <code>shutdown</code> unexports the link manager.
	 */
	public static void shutdown() {
		if (logger.isLoggable(JeusMessage_TM3._5445_LEVEL))
			logger.logp(JeusMessage_TM3._5445_LEVEL, "TMServer", "shutdown", JeusMessage_TM3._5445);

		if (logger.isLoggable(JeusMessage_TM3._5446_LEVEL))
			logger.logp(JeusMessage_TM3._5446_LEVEL, "TMServer", "shutdown", JeusMessage_TM3._5446);

		// The null check makes shutdown a no-op before a link manager exists; initialized is not
		// cleared, so a later init returns early without building a new link manager.
		if (linkManager != null) {
			linkManager.unexport();
		}

		if (logger.isLoggable(JeusMessage_TM3._5450_LEVEL))
			logger.logp(JeusMessage_TM3._5450_LEVEL, "TMServer", "shutdown", JeusMessage_TM3._5450);
	}

	private static void getEnvironments(TransactionManagerDescriptor desc) throws Exception {
		if (logger.isLoggable(JeusMessage_TM0._1307_LEVEL))
			logger.logp(JeusMessage_TM0._1307_LEVEL, "TMClient", "getEnvironments", JeusMessage_TM0._1307);

		// get local host inetaddress
		if (logger.isLoggable(JeusMessage_TM0._1308_LEVEL))
			logger.logp(JeusMessage_TM0._1308_LEVEL, "TMClient", "getEnvironments", JeusMessage_TM0._1308);
		String s = JeusNetPropertyValues.LOCAL_FULL_HOSTNAME;
		if (logger.isLoggable(JeusMessage_TM0._1309_LEVEL))
			logger.logp(JeusMessage_TM0._1309_LEVEL, "TMClient", "getEnvironments", JeusMessage_TM0._1309, s);
		// The address is resolved before the descriptor check, so ipaddr is set on both
		// configuration paths.
		ipaddr = JeusNetPropertyValues.getLocalInetAddress().getAddress();

		if (logger.isLoggable(JeusMessage_TM0._1310_LEVEL))
			logger.logp(JeusMessage_TM0._1310_LEVEL, "TMClient", "getEnvironments", JeusMessage_TM0._1310, Utility
					.getDump(ipaddr));

		// With a descriptor, only TMConfig is configured, and the pool sizes and capacity keep
		// their current values.
		if (desc != null) {
			if (logger.isLoggable(JeusMessage_TM0._1311_LEVEL))
				logger.logp(JeusMessage_TM0._1311_LEVEL, "TMClient", "getEnvironments", JeusMessage_TM0._1311);

			TMConfig.configure(desc);
		} else {
			if (logger.isLoggable(JeusMessage_TM0._1312_LEVEL))
				logger.logp(JeusMessage_TM0._1312_LEVEL, "TMClient", "getEnvironments", JeusMessage_TM0._1312);

			// On a SecurityException, properties already parsed keep their new values and the rest
			// keep their defaults; a NumberFormatException is not caught here and reaches
			// initialize.
			try {
				TMConfig.configure(null);

				s = System.getProperty("jeus.tm.tmMin");
				if (s != null)
					tmMin = Integer.parseInt(s);
				if (logger.isLoggable(JeusMessage_TM0._1317_LEVEL))
					logger.logp(JeusMessage_TM0._1317_LEVEL, "TMClient", "getEnvironments",
							JeusMessage_TM0._1317, String.valueOf(tmMin));

				s = System.getProperty("jeus.tm.tmMax");
				if (s != null)
					tmMax = Integer.parseInt(s);
				if (logger.isLoggable(JeusMessage_TM0._1319_LEVEL))
					logger.logp(JeusMessage_TM0._1319_LEVEL, "TMClient", "getEnvironments",
							JeusMessage_TM0._1319, String.valueOf(tmMax));

				s = System.getProperty("jeus.tm.resizingPeriod");
				if (s != null)
					tmResizingPeriod = Long.parseLong(s);
				if (logger.isLoggable(JeusMessage_TM0._1320_LEVEL))
					logger.logp(JeusMessage_TM0._1320_LEVEL, "TMClient", "getEnvironments",
							JeusMessage_TM0._1320, String.valueOf(tmResizingPeriod));

				s = System.getProperty("jeus.tm.tmCapacity");
				if (s != null)
					tmCapacity = Integer.parseInt(s);
				if (logger.isLoggable(JeusMessage_TM0._1321_LEVEL))
					logger.logp(JeusMessage_TM0._1321_LEVEL, "TMClient", "getEnvironments",
							JeusMessage_TM0._1321, String.valueOf(tmCapacity));

			} catch (SecurityException t) {
				if (logger.isLoggable(JeusMessage_TM0._1323_LEVEL))
					logger.logp(JeusMessage_TM0._1323_LEVEL, "TMClient", "getEnvironments",
							JeusMessage_TM0._1323);
			}
		}
	}

	/**
	 * create an remote transaction context
	 */
	static void create(Xid xid, long timeout) throws NotSupportedException {
		if (logger.isLoggable(JeusMessage_TM0._1324_LEVEL))
			logger.logp(JeusMessage_TM0._1324_LEVEL, "TMClient", "create", JeusMessage_TM0._1324, String
					.valueOf(timeout));

		// A thread may hold at most one live context.
		RemoteGTID rgtid = (RemoteGTID) contexts.get();
		// An invalidated context, left by a commit or rollback that has started, may be replaced,
		// but a live one raises NotSupportedException.
		if (rgtid != null && !rgtid.isInvalid()) {
			if (logger.isLoggable(JeusMessage_TM0._1325_LEVEL))
				logger.logp(JeusMessage_TM0._1325_LEVEL, "TMClient", "create", JeusMessage_TM0._1325, contexts
						.get());
			throw new NotSupportedException(ErrorMsgManager.getLocalizedString(JeusMessage_TM0._1325, contexts
					.get()));
		}

		rgtid = new RemoteGTID(xid, timeout);

		if (logger.isLoggable(JeusMessage_TM0._1326_LEVEL))
			logger.logp(JeusMessage_TM0._1326_LEVEL, "TMClient", "create", JeusMessage_TM0._1326, rgtid);
		contexts.set(rgtid);

		if (logger.isLoggable(JeusMessage_TM0._1327_LEVEL))
			logger.logp(JeusMessage_TM0._1327_LEVEL, "TMClient", "create", JeusMessage_TM0._1327, rgtid);
	}

	/**
	 * set a remote transaction context
	 * 
	 * @param ctx
	 *            remote transaction context
	 */
	public static void specifyGTID(byte[] ctx) {
		// Requires that create has already run on this thread; otherwise the ThreadLocal holds
		// null and the call below throws NullPointerException.
		if (logger.isLoggable(JeusMessage_TM0._1328_LEVEL))
			logger
					.logp(JeusMessage_TM0._1328_LEVEL, "TMClient", "specifyGTID", JeusMessage_TM0._1328, Utility
							.getDump(ctx));

		((RemoteGTID) contexts.get()).specifyGTID(ctx);
	}

	/**
	 * commit a remote transaction
	 * 
	 * @exception javax.transaction.RollbackException
	 *                the remote transaction has been rollbacked.
	 * 
	 * @exception javax.transaction.HeuristicMixedException
	 *                some resources of a local transaction have been rollbacked
	 *                while others have been committed.
	 */
	static void commit() throws RollbackException, HeuristicMixedException, SecurityException,
			IllegalStateException, SystemException {
		try {
			if (logger.isLoggable(JeusMessage_TM0._1329_LEVEL))
				logger.logp(JeusMessage_TM0._1329_LEVEL, "TMClient", "commit", JeusMessage_TM0._1329);

			RemoteGTID rgtid = (RemoteGTID) contexts.get();
			// commit without a prior create on this thread fails with IllegalStateException.
			if (rgtid == null) {
				if (logger.isLoggable(JeusMessage_TM0._1330_LEVEL))
					logger.logp(JeusMessage_TM0._1330_LEVEL, "TMClient", "commit", JeusMessage_TM0._1330,
							Thread.currentThread());
				throw new IllegalStateException(ErrorMsgManager.getLocalizedString(JeusMessage_TM0._1330,
						Thread.currentThread()));
			}

			if (logger.isLoggable(JeusMessage_TM0._1331_LEVEL))
				logger.logp(JeusMessage_TM0._1331_LEVEL, "TMClient", "commit", JeusMessage_TM0._1331,
						new Object[] { Thread.currentThread(), rgtid });

			// The context is invalidated before any remote work, so create can start a new one
			// even if this commit fails.
			rgtid.invalidate();
			// A rollback-only context is rolled back remotely through rollback(rgtid), which skips
			// its own lookup, and the caller then gets a RollbackException.
			if (rgtid.isRollbackOnly()) {
				/* roll-back only case */
				if (logger.isLoggable(JeusMessage_TM0._1333_LEVEL))
					logger.logp(JeusMessage_TM0._1333_LEVEL, "TMClient", "commit", JeusMessage_TM0._1333);

				rollback(rgtid);

				if (logger.isLoggable(JeusMessage_TM0._1334_LEVEL))
					logger.logp(JeusMessage_TM0._1334_LEVEL, "TMClient", "commit", JeusMessage_TM0._1334);

				throw new RollbackException();
			}

			// When the context reports unspecified, no request is sent and commit returns
			// normally.
			if (rgtid.isUnspecified()) {
				if (logger.isLoggable(JeusMessage_TM0._1335_LEVEL))
					logger.logp(JeusMessage_TM0._1335_LEVEL, "TMClient", "commit", JeusMessage_TM0._1335, rgtid);

				return;
			}

			byte response;
			try {
				// The context is registered before the request is sent, so a reply that arrives at
				// once still finds it in responseCollector.
				TMLink link = linkManager.getLink(rgtid.getTMInfo());

				responseCollector.put(rgtid, rgtid);

				link.remoteCommit(rgtid.getLTID(), true);
				// Blocks for up to TMConfig.commitTO; the returned byte is the status delivered
				// through remoteCommitResponse.
				response = rgtid.collector.waiting(TMConfig.commitTO);

			} catch (Throwable t) {
				if (logger.isLoggable(JeusMessage_TM0._1336_LEVEL))
					logger.logp(JeusMessage_TM0._1336_LEVEL, "TMClient", "commit", JeusMessage_TM0._1336,
							rgtid, t);

				// Every failure here, including failing to get a link, becomes a SystemException
				// without a cause.
				throw new SystemException();
			} finally {
				// Removed whatever the outcome, so a reply arriving after this point is dropped by
				// remoteCommitResponse.
				responseCollector.remove(rgtid);
			}

			if (logger.isLoggable(JeusMessage_TM0._1337_LEVEL))
				logger.logp(JeusMessage_TM0._1337_LEVEL, "TMClient", "commit", JeusMessage_TM0._1337, TxStatus
						.getState(response));

			// response codes: 0 committed, 1 rolled back, 4 heuristic mixed
			switch (response) {
			// A status other than 0, 1 or 4 falls out of the switch, and commit returns as if it
			// had committed.
			case 0:
				return;
			case 1:
				throw new RollbackException();
			case 4:
				throw new HeuristicMixedException();
			}

		} finally {
			// Clears the thread's context on every exit path, including the exceptions above.
			contexts.set(null);
		}

	}

	/**
	 * receive replies of committing remote transaction and notify it to a
	 * waiting thread.
	 * 
	 * @param gtid
	 *            transaction id
	 * @param response
	 *            comitting replies
	 */
	public static void remoteCommitResponse(GTID gtid, byte response) {
		if (logger.isLoggable(JeusMessage_TM0._1338_LEVEL))
			logger.logp(JeusMessage_TM0._1338_LEVEL, "TMClient", "remoteCommitResponse",
					JeusMessage_TM0._1338, new Object[] { TxStatus.getState(response), gtid });

		// Null when no commit or rollback is waiting for this GTID, for example after one has
		// already removed its entry; the reply is then only logged.
		RemoteGTID rgtid = (RemoteGTID) responseCollector.get(gtid);
		if (rgtid == null) {
			if (logger.isLoggable(JeusMessage_TM0._1339_LEVEL))
				logger.logp(JeusMessage_TM0._1339_LEVEL, "TMClient", "remoteCommitResponse",
						JeusMessage_TM0._1339);
			return;
		}

		// Hands the status to the collector the thread in commit or rollback is waiting on.
		rgtid.collector.received(response);
	}

	/**
	 * rollback a remote transaction
	 */
	static void rollback(RemoteGTID rgtid) throws IllegalStateException, SecurityException,
			SystemException {
		try {
			// A null argument means a direct rollback on the current thread's context, which is
			// fetched and invalidated here; commit passes a context it has already invalidated.
			if (rgtid == null) {
				if (logger.isLoggable(JeusMessage_TM0._1340_LEVEL))
					logger.logp(JeusMessage_TM0._1340_LEVEL, "TMClient", "rollback", JeusMessage_TM0._1340,
							rgtid);

				rgtid = (RemoteGTID) contexts.get();
				if (rgtid == null) {
					if (logger.isLoggable(JeusMessage_TM0._1341_LEVEL))
						logger.logp(JeusMessage_TM0._1341_LEVEL, "TMClient", "rollback",
								JeusMessage_TM0._1341, Thread.currentThread());

					throw new IllegalStateException(ErrorMsgManager.getLocalizedString(
							JeusMessage_TM0._1341, Thread.currentThread()));
				}

				if (logger.isLoggable(JeusMessage_TM0._1342_LEVEL))
					logger.logp(JeusMessage_TM0._1342_LEVEL, "TMClient", "rollback", JeusMessage_TM0._1342,
							new Object[] { Thread.currentThread(), rgtid });
				rgtid.invalidate();
			}

			if (logger.isLoggable(JeusMessage_TM0._1344_LEVEL))
				logger.logp(JeusMessage_TM0._1344_LEVEL, "TMClient", "rollback", JeusMessage_TM0._1344, rgtid);

			// As in commit, a context that reports unspecified sends nothing and returns normally.
			if (rgtid.isUnspecified()) {
				if (logger.isLoggable(JeusMessage_TM0._1345_LEVEL))
					logger.logp(JeusMessage_TM0._1345_LEVEL, "TMClient", "rollback", JeusMessage_TM0._1345,
							rgtid);

				return;
			}

			try {
				TMLink link = linkManager.getLink(rgtid.getTMInfo());

				responseCollector.put(rgtid, rgtid);

				// The false flag asks for rollback; the reply byte is not examined, so any status
				// returns normally.
				link.remoteCommit(rgtid.getLTID(), false);

				rgtid.collector.waiting(TMConfig.commitTO);

			} catch (Throwable t) {
				if (logger.isLoggable(JeusMessage_TM0._1346_LEVEL))
					logger.logp(JeusMessage_TM0._1346_LEVEL, "TMClient", "rollback", JeusMessage_TM0._1346,
							rgtid, t);

				throw new SystemException();
			} finally {
				responseCollector.remove(rgtid);
			}
		} finally {
			// Clears the thread's context on every exit path.
			contexts.set(null);
		}
	}

	/**
	 * Returns null if the thread has no context, and has no side effects beyond logging.
	 */
	public static RemoteGTID getRemoteGTID() {
		RemoteGTID rtgid = (RemoteGTID) contexts.get();
		if (logger.isLoggable(JeusMessage_TM0._1347_LEVEL))
			logger.logp(JeusMessage_TM0._1347_LEVEL, "TMClient", "getRemoteGTID", JeusMessage_TM0._1347,
					new Object[] { Thread.currentThread(), rtgid });

		return rtgid;
	}
}
