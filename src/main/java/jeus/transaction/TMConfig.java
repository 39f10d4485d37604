/*
 * Holds the transaction manager's timeouts, non-blocking flag and transaction log directory as
 * mutable static fields. The static initializer fills the timeouts and log directory from a new
 * TransactionManagerDescriptor when the class loads. configure later overwrites them, along with
 * nonBlocking, from a given descriptor or, when none is given, from JeusTMProperties. It then
 * resets the shared TMXAResource timeout and logs each value.
 */
package jeus.transaction;

import static jeus.util.message.JeusMessage_TM3.*;

import jeus.util.logging.JeusLogger;
import jeus.util.properties.JeusTMProperties;

public final class TMConfig {
	/** the transaction active timeout */
	public static long activeTO;

	/** the transaction prepare timeout */
	public static long prepareTO;

	/** the transaction prepared timeout */
	public static long preparedTO;

	/** the transaction commit timeout */
	public static long commitTO;

	/** the registration timeout */
	public static final long regTO = 120 * 1000;

	/** the total transaction recovery timeout */
	public static long recoveryTO;
	
	/**
	 * Filled by both initialize and configure in the same way as the other timeouts.
	 */
	public static long uncompletedTO;

	/** the non-blocking flag */
	public static boolean nonBlocking;

	/** the flag used to check whether that a tx manager is client TMServer or not */
	public static boolean isClientTM;

	/** the transaction log directory */
	public static String txLogDir;

	private static final JeusLogger logger =
		(JeusLogger) JeusLogger.getLogger("jeus.transaction");
	
	static {
		// Runs when the class loads, so the timeout fields already hold descriptor values before
		// any configure call. nonBlocking and isClientTM are not set here.
		initialize();
	}
	
	/**
	 * Leaves nonBlocking untouched. Calling it after configure replaces the configured timeouts
	 * and log directory with those of a fresh descriptor.
	 */
	public static void initialize() {
		TransactionManagerDescriptor tdesc = new TransactionManagerDescriptor();
		activeTO = tdesc.getTMActiveTO();
		prepareTO = tdesc.getTMPrepareTO();
		preparedTO = tdesc.getTMPreparedTO();
		commitTO = tdesc.getTMCommitTO();
		recoveryTO = tdesc.getTMRecoveryTO();
		uncompletedTO = tdesc.getTMUncompletedTO();
		txLogDir = tdesc.getTxLogDir();	
	}
	
	/**
	 * A null desc is not an error: each setting then comes from the matching JeusTMProperties
	 * value.
	 */
	public static void configure(TransactionManagerDescriptor desc) {
		if (desc != null) {
			nonBlocking = desc.isNonBlocking();
			activeTO = desc.getTMActiveTO();
			prepareTO = desc.getTMPrepareTO();
			preparedTO = desc.getTMPreparedTO();
			commitTO = desc.getTMCommitTO();
			recoveryTO = desc.getTMRecoveryTO();
			uncompletedTO = desc.getTMUncompletedTO();
			txLogDir = desc.getTxLogDir();	
		} else {
			nonBlocking = JeusTMProperties.isNonBlocking;
			activeTO = JeusTMProperties.activeTO;
			prepareTO = JeusTMProperties.prepareTO;
			preparedTO = JeusTMProperties.preparedTO;
			commitTO = JeusTMProperties.commitTO;
			recoveryTO = JeusTMProperties.recoveryTO;
			uncompletedTO = JeusTMProperties.uncompletedTO;
			txLogDir = JeusTMProperties.TX_LOG_DIR;
		}

		// Runs on every configure call whichever branch was taken, after the fields are assigned.
		TMXAResource.getTMXAResource().setTransactionTimeout(0);

		// Each value is logged as text only when its message level is enabled.
		if (logger.isLoggable(_5554_LEVEL))
			logger.logp(_5554_LEVEL, "TMServer", "getEnvironments", _5554,
					String.valueOf(nonBlocking));

		if (logger.isLoggable(_5432_LEVEL))
			logger.logp(_5432_LEVEL, "TMServer", "getEnvironments", _5432,
					String.valueOf(activeTO));

		if (logger.isLoggable(_5433_LEVEL))
			logger.logp(_5433_LEVEL, "TMServer", "getEnvironments", _5433,
					String.valueOf(prepareTO));

		if (logger.isLoggable(_5434_LEVEL))
			logger.logp(_5434_LEVEL, "TMServer", "getEnvironments", _5434,
					String.valueOf(preparedTO));

		if (logger.isLoggable(_5435_LEVEL))
			logger.logp(_5435_LEVEL, "TMServer", "getEnvironments", _5435,
					String.valueOf(commitTO));

		if (logger.isLoggable(_5436_LEVEL))
			logger.logp(_5436_LEVEL, "TMServer", "getEnvironments", _5436,
					String.valueOf(recoveryTO));

		if (logger.isLoggable(_5437_LEVEL))
			logger.logp(_5437_LEVEL, "TMServer", "getEnvironments", _5437,
					String.valueOf(uncompletedTO));

		if (logger.isLoggable(_5439_LEVEL))
			logger.logp(_5439_LEVEL, "TMServer", "getEnvironments", _5439, txLogDir);

	}
}
