/*
 * Handles transaction propagation contexts on the server side. processContextPropagated reads the
 * first byte of an incoming context and does one of three things: it clears the thread's
 * transaction, passes a marker context to TMServer, or rebuilds a PropagationContext for TMServer
 * to import. processGetPropagationContext works the other way and serializes the current thread's
 * coordinator context so it can be sent. Both methods give their empty result when TMServer is not
 * yet initialized. checkTransaction asks the thread's sub-coordinator to check its registration,
 * but only when reliable registration is on.
 */
package jeus.transaction;

import static jeus.util.message.JeusMessage_TM1.*;
import static jeus.util.message.JeusMessage_TM3._5556;
import static jeus.util.message.JeusMessage_TM3._5556_LEVEL;

import javax.transaction.InvalidTransactionException;
import javax.transaction.xa.Xid;

import jeus.transaction.sub.SubCoordinator;
import jeus.util.logging.Utility;
import jeus.util.properties.JeusTMProperties;

public final class ServerContextSenderReceiver extends ContextSenderReceiver {
	/**
	 * ctx must be non-null and at least one byte long, because ctx[0] is read. Every marker case
	 * returns false. Only the TRANSACTIONID branch returns a value from TMServer.
	 */
	protected final boolean processContextPropagated(byte[] ctx, Xid xid) throws TMNotAvailableException{

		if (logger.isLoggable(_3501_LEVEL))
			logger.logp(_3501_LEVEL, "ContextSenderReceiver", "contextPropagated", _3501, 
					Utility.getDump(ctx));

		// Before TMServer is initialized, nothing changes on the thread and false is returned.
		if(!TMServer.isInitialized()){
			if (logger.isLoggable(_3503_LEVEL))
				logger.logp(_3503_LEVEL, "ContextSenderReceiver", "contextPropagated", _3503);
			return false;
		}

		// Marker -1 means no transaction, so the thread's current association is dropped.
		if ((ctx[0] == -1)) {
			if (logger.isLoggable(_3504_LEVEL))
				logger.logp(_3504_LEVEL, "ContextSenderReceiver", "contextPropagated", _3504);
			if (logger.isLoggable(_5556_LEVEL))
				logger.logp(_5556_LEVEL, "TMServer", "contextPropagated", _5556,
						Thread.currentThread()); 
			ThreadContexts.dissociateTransactionID();

		}else if ((ctx[0] == -2)){ 
			if (logger.isLoggable(_3505_LEVEL))
				logger.logp(_3505_LEVEL, "ContextSenderReceiver", "contextPropagated", _3505);

			// Marker -2 passes the whole array to TMServer without setting an external Xid.
			TMServer.unspecifiedContextPropagated(ctx);

		}else if ((ctx[0] == -3)) {
			if (logger.isLoggable(_3505_LEVEL))
				logger.logp(_3505_LEVEL, "ContextSenderReceiver", "contextPropagated", _3505);

			TMServer.unspecifiedContextPropagated(ctx);
			ThreadContexts.getAssociatedTransactionID().setExternalXid(xid);
		}
		else {	// for TRANSACTIONID	

			if (logger.isLoggable(_3506_LEVEL))
				logger.logp(_3506_LEVEL, "ContextSenderReceiver", "contextPropagated", _3506);
			// Any other first byte is treated as a complete serialized PropagationContext.
			return TMServer.contextPropagated(new PropagationContext(ctx));
		}
		if (logger.isLoggable(_3507_LEVEL))
			logger.logp(_3507_LEVEL, "ContextSenderReceiver", "contextPropagated", _3507);

		return false;
	}

	/**
	 * Returns the inherited nullTxBytes when TMServer is not initialized or the thread has no
	 * coordinator. An InvalidTransactionException from getCoordinator becomes an unchecked
	 * IllegalStateException that reports a timeout.
	 */
	protected final byte[] processGetPropagationContext() {
		if (logger.isLoggable(_3508_LEVEL))
			logger.logp(_3508_LEVEL, "ContextSenderReceiver", 
					"getPropagationContext", _3508, Thread.currentThread());

		if (!TMServer.isInitialized()) {
			if (logger.isLoggable(_3512_LEVEL))
				logger.logp(_3512_LEVEL, "ContextSenderReceiver", 
						"getPropagationContext", _3512);
			return nullTxBytes;
		}

		Coordinator coord = null;
		try {
			if ((coord = TMServer.getCoordinator()) == null) {
				if (logger.isLoggable(_3514_LEVEL))
					logger.logp(_3514_LEVEL, "ContextSenderReceiver", 
							"getPropagationContext", _3514, Thread.currentThread());
				return nullTxBytes;
			}
		} catch (InvalidTransactionException e) {
			if (logger.isLoggable(_3513_LEVEL))
				logger.logp(_3513_LEVEL, "ContextSenderReceiver", 
						"getPropagationContext", _3513, Thread.currentThread());
			throw new IllegalStateException("this transaction is already timeout");
		}
		
		// Only reached with a non-null coordinator, so the bytes come straight from its
		// propagation context.
		byte[] context = coord.getPropagationContext().getBytes();

		if (logger.isLoggable(_3515_LEVEL))
			logger.logp(_3515_LEVEL, "ContextSenderReceiver", 
					"getPropagationContext", _3515, new Object[] {
					Utility.getDump(context), Thread.currentThread()});

		return context;
	}

	/** Checks the registration of the current transaction.
	 */
	public static void checkTransaction() throws TMException {
		if (logger.isLoggable(_3516_LEVEL))
			logger.logp(_3516_LEVEL, "ContextSenderReceiver", "checkRegistration", _3516);

		// The check runs only when both conditions hold. Otherwise the method just logs and
		// returns.
		if (JeusTMProperties.reliableRegistration && TMServer.isInitialized()) {

			SubCoordinator coord = null;
			// An InvalidTransactionException is logged and swallowed, which leaves coord null so
			// no check is made. A coordinator that is not a SubCoordinator fails the cast with
			// ClassCastException.
			try {
				coord = (SubCoordinator)TMServer.getCoordinator();
			} catch (InvalidTransactionException e) {
				if (logger.isLoggable(_3518_LEVEL))
					logger.logp(_3518_LEVEL, "ContextSenderReceiver", "checkRegistration", _3518,
							Thread.currentThread());
			}
			
			if (coord != null) {
				if (coord.isNullCoordinator()) {
					// nothing to check for a null coordinator
					return;
				}

				if (logger.isLoggable(_3520_LEVEL))
					logger.logp(_3520_LEVEL, "ContextSenderReceiver", "checkRegistration", _3520);

				// Any TMException thrown by checkRegistration propagates to the caller.
				coord.checkRegistration();
			}
		} else {
			if (logger.isLoggable(_3517_LEVEL))
				logger.logp(_3517_LEVEL, "ContextSenderReceiver", "checkRegistration", _3517);
		}
	}
}
