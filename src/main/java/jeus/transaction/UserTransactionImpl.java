/*
 * Server-side UserTransaction that forwards every call to TransactionManagerImpl.txManager and
 * logs entry and normal exit around begin, commit, rollback and setRollbackOnly. There is one
 * instance, and readResolve puts it back in place of any deserialized copy.
 */
package jeus.transaction;

import java.io.Serializable;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_TM4;

/**
 * The server's {@link UserTransaction}: the demarcation part of the transaction manager, on the
 * transaction of the current thread.
 */
public final class UserTransactionImpl implements UserTransaction, Serializable {
	/**
	 * Static, so it is not part of the serialized state; each JVM gets its logger from its own
	 * logging setup.
	 */
	private static final transient JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.transaction");

	/**
	 * The shared instance; readResolve returns it, so deserialization never leaves a second copy
	 * in use.
	 */
	public static final UserTransactionImpl userTx = new UserTransactionImpl();

	/**
	 * Private, so the only instance created here is userTx.
	 */
	private UserTransactionImpl() {
		if (logger.isLoggable(JeusMessage_TM4._6101_LEVEL))
			logger.logp(JeusMessage_TM4._6101_LEVEL, "UserTransactionImpl", "<init>", JeusMessage_TM4._6101);
	}

	/**
	 * Reads the manager's static field on each call rather than caching it.
	 */
	private static TransactionManagerImpl tm() {
		return TransactionManagerImpl.txManager;
	}

	public void begin() throws NotSupportedException, SystemException {
		if (logger.isLoggable(JeusMessage_TM4._6102_LEVEL))
			logger.logp(JeusMessage_TM4._6102_LEVEL, "UserTransactionImpl", "begin", JeusMessage_TM4._6102);
		// If begin throws, the exception propagates and the completion message is not logged.
		tm().begin();
		if (logger.isLoggable(JeusMessage_TM4._6103_LEVEL))
			logger.logp(JeusMessage_TM4._6103_LEVEL, "UserTransactionImpl", "begin", JeusMessage_TM4._6103);
	}

	public void commit() throws RollbackException, HeuristicMixedException, HeuristicRollbackException,
			SecurityException, IllegalStateException, SystemException {
		if (logger.isLoggable(JeusMessage_TM4._6104_LEVEL))
			logger.logp(JeusMessage_TM4._6104_LEVEL, "UserTransactionImpl", "commit", JeusMessage_TM4._6104);
		// Only RollbackException and HeuristicMixedException are caught, to log them before
		// rethrowing; HeuristicRollbackException, SystemException and the unchecked exceptions
		// pass through without a log entry.
		try {
			tm().commit();
		} catch (RollbackException e) {
			if (logger.isLoggable(JeusMessage_TM4._6106_LEVEL))
				logger.logp(JeusMessage_TM4._6106_LEVEL, "UserTransactionImpl", "commit", JeusMessage_TM4._6106, e);
			throw e;
		} catch (HeuristicMixedException e) {
			if (logger.isLoggable(JeusMessage_TM4._6107_LEVEL))
				logger.logp(JeusMessage_TM4._6107_LEVEL, "UserTransactionImpl", "commit", JeusMessage_TM4._6107, e);
			throw e;
		}
		// Reached only when commit returned normally.
		if (logger.isLoggable(JeusMessage_TM4._6105_LEVEL))
			logger.logp(JeusMessage_TM4._6105_LEVEL, "UserTransactionImpl", "commit", JeusMessage_TM4._6105);
	}

	public void rollback() throws IllegalStateException, SecurityException, SystemException {
		if (logger.isLoggable(JeusMessage_TM4._6108_LEVEL))
			logger.logp(JeusMessage_TM4._6108_LEVEL, "UserTransactionImpl", "rollback", JeusMessage_TM4._6108);
		// As with begin, the completion message is logged only when rollback returns without
		// throwing.
		tm().rollback();
		if (logger.isLoggable(JeusMessage_TM4._6109_LEVEL))
			logger.logp(JeusMessage_TM4._6109_LEVEL, "UserTransactionImpl", "rollback", JeusMessage_TM4._6109);
	}

	public void setRollbackOnly() throws IllegalStateException, SystemException {
		if (logger.isLoggable(JeusMessage_TM4._6110_LEVEL))
			logger.logp(JeusMessage_TM4._6110_LEVEL, "UserTransactionImpl", "setRollbackOnly", JeusMessage_TM4._6110);
		tm().setRollbackOnly();
		if (logger.isLoggable(JeusMessage_TM4._6113_LEVEL))
			logger.logp(JeusMessage_TM4._6113_LEVEL, "UserTransactionImpl", "setRollbackOnly", JeusMessage_TM4._6113);
	}

	public int getStatus() throws SystemException {
		return tm().getStatus();
	}

	/**
	 * The value goes to the manager unchanged; any range check happens there.
	 */
	public void setTransactionTimeout(int seconds) throws SystemException {
		tm().setTransactionTimeout(seconds);
	}

	/**
	 * A deserialized user transaction is the one of the JVM it arrives in.
	 */
	private Object readResolve() {
		return userTx;
	}
}
