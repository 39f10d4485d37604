/*
 * Client-container UserTransaction kept as a single instance, which readResolve also returns after
 * deserialization. begin registers a transaction with TMClient using the timeout that
 * setTransactionTimeout stored for this thread in ThreadContexts. commit and rollback go to
 * TMClient, while setRollbackOnly and getStatus act on the thread's RemoteGTID from
 * TMClient.getRemoteGTID. Every method logs its entry, and most log their normal exit.
 */
package jeus.transaction.client;

import java.io.Serializable;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

import jeus.transaction.JeusSystemException;
import jeus.transaction.ThreadContexts;
import jeus.util.ErrorMsgManager;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_TM0;

/**
 * The {@link UserTransaction} of a client container. The transaction begun here is created on
 * the first server the client calls in it, and completed there at commit or rollback.
 */
public final class ClientUserTransactionImpl implements UserTransaction, Serializable {
	/**
	 * Static, so it is not serialized with the instance.
	 */
	private static final transient JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.transaction");

	/**
	 * The only instance created here, since the constructor is private.
	 */
	public static final ClientUserTransactionImpl userTx = new ClientUserTransactionImpl();

	private ClientUserTransactionImpl() {
		if (logger.isLoggable(JeusMessage_TM0._1101_LEVEL))
			logger.logp(JeusMessage_TM0._1101_LEVEL, "ClientUserTransactionImpl", "<init>", JeusMessage_TM0._1101);
	}

	public void begin() throws NotSupportedException, SystemException {
		if (logger.isLoggable(JeusMessage_TM0._1102_LEVEL))
			logger.logp(JeusMessage_TM0._1102_LEVEL, "ClientUserTransactionImpl", "begin", JeusMessage_TM0._1102);
		// The timeout is the one stored through ThreadContexts.setNextTimeout, in milliseconds;
		// the first argument is null.
		TMClient.create(null, ThreadContexts.getNextTimeout());
		if (logger.isLoggable(JeusMessage_TM0._1103_LEVEL))
			logger.logp(JeusMessage_TM0._1103_LEVEL, "ClientUserTransactionImpl", "begin", JeusMessage_TM0._1103);
	}

	public void commit() throws RollbackException, HeuristicMixedException, HeuristicRollbackException,
			SecurityException, IllegalStateException, SystemException {
		if (logger.isLoggable(JeusMessage_TM0._1104_LEVEL))
			logger.logp(JeusMessage_TM0._1104_LEVEL, "ClientUserTransactionImpl", "commit", JeusMessage_TM0._1104);
		// Exceptions from TMClient propagate, and the completion message is logged only on normal
		// return.
		TMClient.commit();
		if (logger.isLoggable(JeusMessage_TM0._1105_LEVEL))
			logger.logp(JeusMessage_TM0._1105_LEVEL, "ClientUserTransactionImpl", "commit", JeusMessage_TM0._1105);
	}

	public void rollback() throws IllegalStateException, SecurityException, SystemException {
		if (logger.isLoggable(JeusMessage_TM0._1106_LEVEL))
			logger.logp(JeusMessage_TM0._1106_LEVEL, "ClientUserTransactionImpl", "rollback", JeusMessage_TM0._1106);
		TMClient.rollback(null);
		if (logger.isLoggable(JeusMessage_TM0._1107_LEVEL))
			logger.logp(JeusMessage_TM0._1107_LEVEL, "ClientUserTransactionImpl", "rollback", JeusMessage_TM0._1107);
	}

	public void setRollbackOnly() throws IllegalStateException, SystemException {
		if (logger.isLoggable(JeusMessage_TM0._1108_LEVEL))
			logger.logp(JeusMessage_TM0._1108_LEVEL, "ClientUserTransactionImpl", "setRollbackOnly", JeusMessage_TM0._1108);
		// A null RemoteGTID means this thread has no client transaction, so there is nothing to
		// mark.
		RemoteGTID rgtid = TMClient.getRemoteGTID();
		if (rgtid == null) {
			if (logger.isLoggable(JeusMessage_TM0._1109_LEVEL))
				logger.logp(JeusMessage_TM0._1109_LEVEL, "ClientUserTransactionImpl", "setRollbackOnly", JeusMessage_TM0._1109);
			// The failure is logged with the same message code that supplies the exception's
			// localized text.
			throw new IllegalStateException(ErrorMsgManager.getLocalizedString(JeusMessage_TM0._1109));
		}
		// Only the thread's RemoteGTID is marked here; nothing in this method contacts a server.
		rgtid.setRollbackOnly();
		if (logger.isLoggable(JeusMessage_TM0._1110_LEVEL))
			logger.logp(JeusMessage_TM0._1110_LEVEL, "ClientUserTransactionImpl", "setRollbackOnly", JeusMessage_TM0._1110);
	}

	public int getStatus() throws SystemException {
		if (logger.isLoggable(JeusMessage_TM0._1114_LEVEL))
			logger.logp(JeusMessage_TM0._1114_LEVEL, "ClientUserTransactionImpl", "getStatus", JeusMessage_TM0._1114);
		// Unlike setRollbackOnly, having no transaction is not an error here: it is reported as
		// STATUS_NO_TRANSACTION.
		RemoteGTID rgtid = TMClient.getRemoteGTID();
		if (rgtid == null) {
			if (logger.isLoggable(JeusMessage_TM0._1115_LEVEL))
				logger.logp(JeusMessage_TM0._1115_LEVEL, "ClientUserTransactionImpl", "getStatus", JeusMessage_TM0._1115);
			return Status.STATUS_NO_TRANSACTION;
		}
		// The status comes from the RemoteGTID as it is, with no mapping in this method.
		int status = rgtid.getStatus();
		if (logger.isLoggable(JeusMessage_TM0._1116_LEVEL))
			logger.logp(JeusMessage_TM0._1116_LEVEL, "ClientUserTransactionImpl", "getStatus", JeusMessage_TM0._1116,
					String.valueOf(status));
		return status;
	}

	public void setTransactionTimeout(int seconds) throws SystemException {
		// Negative values are rejected with a JeusSystemException carrying the value, while 0 is
		// accepted and stored as 0 ms.
		if (seconds < 0) {
			if (logger.isLoggable(JeusMessage_TM0._1117_LEVEL))
				logger.logp(JeusMessage_TM0._1117_LEVEL, "ClientUserTransactionImpl", "setTransactionTimeout",
						JeusMessage_TM0._1117, String.valueOf(seconds));
			throw new JeusSystemException(JeusMessage_TM0._1117, String.valueOf(seconds));
		}
		// The value is converted to milliseconds in long arithmetic, so 30 becomes 30000 and large
		// values such as Integer.MAX_VALUE cannot overflow int. It applies to the next begin on
		// this thread.
		ThreadContexts.setNextTimeout(seconds * 1000L);
		if (logger.isLoggable(JeusMessage_TM0._1118_LEVEL))
			logger.logp(JeusMessage_TM0._1118_LEVEL, "ClientUserTransactionImpl", "setTransactionTimeout",
					JeusMessage_TM0._1118, String.valueOf(seconds));
	}

	/**
	 * A deserialized client user transaction is replaced by this JVM's singleton, so calls always
	 * reach the current thread's state here.
	 */
	private Object readResolve() {
		return userTx;
	}
}
