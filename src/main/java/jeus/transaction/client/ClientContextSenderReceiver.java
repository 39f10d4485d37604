package jeus.transaction.client;

import static jeus.util.message.JeusMessage_TM1._3501;
import static jeus.util.message.JeusMessage_TM1._3501_LEVEL;
import static jeus.util.message.JeusMessage_TM1._3508;
import static jeus.util.message.JeusMessage_TM1._3508_LEVEL;

import javax.transaction.xa.Xid;

import jeus.transaction.ContextSenderReceiver;
import jeus.transaction.PropagationContext;
import jeus.util.logging.Utility;

/**
 * Client-side handling of the transaction context of remote calls. A transaction begun in a
 * client goes out unspecified (its timeout, and the external xid if any); the server that first
 * runs it creates the transaction and sends back its context, which then specifies the
 * client's transaction, so later calls join the same one.
 */
public final class ClientContextSenderReceiver extends ContextSenderReceiver {
	/**
	 * Takes the context a server returned. Returns true if it belongs to the current transaction.
	 */
	protected final boolean processContextPropagated(byte[] ctx, Xid xid) {
		if (logger.isLoggable(_3501_LEVEL))
			logger.logp(_3501_LEVEL, "ClientContextSenderReceiver", "contextPropagated", _3501, Utility.getDump(ctx));
		// A null or still-unspecified context carries no server transaction to adopt.
		if (ctx == null || ctx[0] == PropagationContext.TYPE_NULL_CTX || ctx[0] == PropagationContext.TYPE_UNSPECIFIED_CTX
				|| ctx[0] == PropagationContext.TYPE_UNSPECIFIED_CTX_WITH_XID)
			return false;
		RemoteGTID rgtid = TMClient.getRemoteGTID();
		// If the thread has no transaction, or its transaction is already invalid, the returned
		// context is ignored.
		if (rgtid == null || rgtid.isInvalid())
			return false;
		// Only the first server's context specifies the transaction. Later contexts are accepted
		// without changing it.
		if (rgtid.isUnspecified())
			TMClient.specifyGTID(ctx);
		return true;
	}

	/**
	 * The context of the current thread's transaction, or the null transaction's.
	 */
	protected final byte[] processGetPropagationContext() {
		if (logger.isLoggable(_3508_LEVEL))
			logger.logp(_3508_LEVEL, "ClientContextSenderReceiver", "getPropagationContext", _3508, Thread.currentThread());
		RemoteGTID rgtid = TMClient.getRemoteGTID();
		// With no transaction on the thread, the null transaction's context goes out.
		if (rgtid == null)
			return nullTxBytes;
		return rgtid.getPropagationContext();
	}
}
