package jeus.transaction;

import java.util.List;

import jeus.transaction.client.TMClient;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_TM3;

/**
 * This class is service interface for local transaction manager.
 * It provides all tyeps of services for local TM and interacts with TMServer/TMClient.
 */

public final class TMService extends TMCommonService {
	private static final transient JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.transaction");
	/**
	 * Shared TransactionImpl built with null arguments.
	 */
	public static final TransactionImpl nullTransaction = new TransactionImpl(null, null);

	/**
	 * Initializes TMServer service, it is called for only TM initilization.
	 * 
	 * @param desc transaction manager descriptor.
	 * @param name name passed to TMServer.
	 * @param port port number.
	 * @param vport virtual port number.
	 *
	 * @throws TMException
	 */
	public static void initTMServer(TransactionManagerDescriptor desc, String name, int port, int vport)
			throws TMException {
		if (logger.isLoggable(JeusMessage_TM3._5701_LEVEL)) {
			logger.logp(JeusMessage_TM3._5701_LEVEL, "TMService", "init", JeusMessage_TM3._5701);
		}

		// A server TM needs a positive port and a non-negative vport; negative vport is the client
		// TM marker.
		if (port <= 0) {
			throw new TMException("port must be initialized");
		}
		if (vport < 0) {
			throw new TMException("vport must be initialized");
		}
		TMServer.initForServer(desc, name, port, vport);

		if (logger.isLoggable(JeusMessage_TM3._5702_LEVEL)) {
			logger.logp(JeusMessage_TM3._5702_LEVEL, "TMService", "init", JeusMessage_TM3._5702);
		}
	}

	/**
	 * Initializes TMServer service, it is called for only client TM initilization.
	 * 
	 * Even though it is client TM, TMServer handles this client TM's initialization
	 * and recovery is started afterwards.
	 * 
	 * @param desc transaction manager descriptor.
	 * @param name name passed to TMServer.
	 * @param port port number.
	 * @param startPort port number
	 *
	 * @throws TMException
	 */
	public static void initTMServerInClient(TransactionManagerDescriptor desc, String name, int port, int startPort)
			throws TMException {
		if (logger.isLoggable(JeusMessage_TM3._5701_LEVEL)) {
			logger.logp(JeusMessage_TM3._5701_LEVEL, "TMService", "init", JeusMessage_TM3._5701);
		}

		// Either port or startPort must be positive; both may be set.
		if (port <= 0 && startPort <= 0) {
			throw new TMException("port or startPort must be initialized");
		}

		TMServer.initForClient(desc, name, port, startPort);
		// Recovery starts only after TMServer has been set up for the client.
		startRecovery();

		if (logger.isLoggable(JeusMessage_TM3._5702_LEVEL)) {
			logger.logp(JeusMessage_TM3._5702_LEVEL, "TMService", "init", JeusMessage_TM3._5702);
		}
	}

	/**
	 * Initializes TMClient service, it is called for only client TM initilization.
	 * 
	 * @param desc transaction manager descriptor.
	 * @param port port number.
	 * @param startPort port start number.
	 *
	 * @throws TMException
	 */
	public static void initTMClient(TransactionManagerDescriptor desc, int port, int startPort) throws TMException {

		if (logger.isLoggable(JeusMessage_TM3._5701_LEVEL)) {
			logger.logp(JeusMessage_TM3._5701_LEVEL, "TMService", "init", JeusMessage_TM3._5701);
		}

		if (port <= 0 && startPort <= 0) {
			throw new TMException("port or startPort must be initialized");
		}

		TMClient.init(desc, port, startPort);

		if (logger.isLoggable(JeusMessage_TM3._5702_LEVEL)) {
			logger.logp(JeusMessage_TM3._5702_LEVEL, "TMService", "init", JeusMessage_TM3._5702);
		}
	}

	/**
	 * Destroys TMServer, ignoring any error on shutdown.
	 */
	public static void destroyTMServer() {
		if (logger.isLoggable(JeusMessage_TM3._5703_LEVEL)) {
			logger.logp(JeusMessage_TM3._5703_LEVEL, "TMService", "shutdown", JeusMessage_TM3._5703);
		}

		// Any Throwable from shutdown, including errors, is dropped so the end-of-shutdown message
		// is still logged.
		try {
			TMServer.shutdown();
		} catch (Throwable t) {}

		if (logger.isLoggable(JeusMessage_TM3._5704_LEVEL)) {
			logger.logp(JeusMessage_TM3._5704_LEVEL, "TMService", "shutdown", JeusMessage_TM3._5704, JeusMessage_TM3._5704_LEVEL);
		}
	}

	/**
	 * Destroys TMClient.
	 */
	public static void destroyTMClient() {
		if (logger.isLoggable(JeusMessage_TM3._5703_LEVEL)) {
			logger.logp(JeusMessage_TM3._5703_LEVEL, "TMService", "shutdown", JeusMessage_TM3._5703);
		}

		try {
			TMClient.shutdown();
		} catch (Throwable t) {}

		if (logger.isLoggable(JeusMessage_TM3._5704_LEVEL)) {
			logger.logp(JeusMessage_TM3._5704_LEVEL, "TMService", "shutdown", JeusMessage_TM3._5704, JeusMessage_TM3._5704_LEVEL);
		}
	}

	/**
	 * Associates a local transaction with the current thread.
	 * 
	 * @param jeusLocalTx JeusLocalTransaction connection.
	 */ 
	public static void enlistLocalTransaction(JeusLocalTransaction jeusLocalTx) {
		if (logger.isLoggable(JeusMessage_TM3._5713_LEVEL)) {
			logger.logp(JeusMessage_TM3._5713_LEVEL, "TMService", "enlistLocalTransaction", JeusMessage_TM3._5713, jeusLocalTx);
		}
		ThreadContexts.associateLocalTransaction(jeusLocalTx);
	}

	/**
	 * Dissociates a local transaction from the current thread.
	 * 
	 * @param jeusLocalTx JeusLocalTransaction connection.
	 */ 
	public static void delistLocalTransaction(JeusLocalTransaction jeusLocalTx) {
		if (logger.isLoggable(JeusMessage_TM3._5712_LEVEL)) {
			logger.logp(JeusMessage_TM3._5712_LEVEL, "TMService", "delistLocalTransaction", JeusMessage_TM3._5712, jeusLocalTx);
		}
		ThreadContexts.dissociateLocalTransaction(jeusLocalTx);
	}

	/**
	 * Rolls back and removes local transactions associated to current thread
	 * above the recorded stack height.
	 */
	public static void clearLocalTx(int recordedStackHeight) throws TMException {
		if (logger.isLoggable(JeusMessage_TM3._5541_LEVEL)) {
			logger.logp(JeusMessage_TM3._5541_LEVEL, "TMServer", "clearLocalTx", JeusMessage_TM3._5541, Thread.currentThread());
		}

		List<JeusLocalTransaction> list = ThreadContexts.getAssociatedLocalTransactions();
		// No list means no local transactions were ever associated with this thread.
		if (list == null) {
			return;
		}

		int currentHeight = list.size();
		if (currentHeight > recordedStackHeight) {
			if (logger.isLoggable(JeusMessage_TM3._5542_LEVEL)) {
				logger.logp(JeusMessage_TM3._5542_LEVEL, "TMServer", "clearLocalTx", JeusMessage_TM3._5542,
						new Object[] { String.valueOf(currentHeight - recordedStackHeight), Thread.currentThread() });
			}
			// Removes from the top down to recordedStackHeight, newest first, so remaining indexes
			// stay valid; a rollback that throws leaves the lower entries in the list.
			for (int i = currentHeight - 1; i >= recordedStackHeight; i--) {
				JeusLocalTransaction localTx = list.remove(i);
				localTx.rollback();
			}
		}

		if (logger.isLoggable(JeusMessage_TM3._5716_LEVEL)) {
			logger.logp(JeusMessage_TM3._5716_LEVEL, "TMService", "clearLocalTx", JeusMessage_TM3._5716);
		}
	}

	/**
	 * Registers XAResourceFactory to TM with export name.
	 *
	 * @param xaResourceFactory XAResourceFactory reference.
	 * @param exportName should specify export name.
	 */
	public static void registerXAResource(XAResourceFactory xaResourceFactory, String exportName) {

		// A null factory is ignored without logging.
		if (xaResourceFactory == null) {
			return;
		}

		//print register start
		if (logger.isLoggable(JeusMessage_TM3._5705_LEVEL)) {
			logger.logp(JeusMessage_TM3._5705_LEVEL, "TMService", "registerDataSource", JeusMessage_TM3._5705, new String[] {
					exportName, xaResourceFactory.toString() });
		}

		TMServer.registerXAResourceReference(xaResourceFactory, exportName);

		//print register end
		if (logger.isLoggable(JeusMessage_TM3._5706_LEVEL)) {
			logger.logp(JeusMessage_TM3._5706_LEVEL, "TMService", "registerDataSource", JeusMessage_TM3._5706);
		}
	}

	/**
	 * Starts recovery.
	 */
	public static boolean startRecovery() throws TMException {
		return TMServer.startRecovery();
	}

	/**
	 * Runs another recovery logic with user provided XAResourceFactory.
	 *
	 * @param xaResourceFactory factory to recover with; null starts nothing.
	 */
	public static Thread startRecoveryWithXaResourceFactory(XAResourceFactory xaResourceFactory) {
		if (xaResourceFactory == null) {
			return null;
		}

		RecoveryThread t = new RecoveryThread(xaResourceFactory);
		// Daemon thread, so an unfinished recovery does not keep the JVM running.
		t.setDaemon(true);
		t.start();
		return t;
	}

	/**
	 * Runs another recovery logic with user provided exportName.
	 *
	 * @param exportName export name to recover with; null starts nothing.
	 */
	public static Thread startRecoveryWithExportName(String exportName) {
		if (exportName == null) {
			return null;
		}

		RecoveryThread t = new RecoveryThread(exportName);
		t.setDaemon(true);
		t.start();
		return t;
	}
}
