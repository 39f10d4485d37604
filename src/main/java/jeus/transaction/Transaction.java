package jeus.transaction;

/**
 * The transaction of this transaction manager, with its id and timing.
 */
public interface Transaction extends javax.transaction.Transaction {
	byte[] getGlobalTransactionId();

	/**
	 * Milliseconds since the transaction began.
	 */
	long getElapseSinceBegin();

	/**
	 * Milliseconds left before the transaction times out.
	 */
	long getRemainingTimeout();

	/**
	 * Timeout of the transaction in milliseconds.
	 */
	long getTimeout();

	/**
	 * Whether the transaction has run past its timeout.
	 */
	boolean isTimedOut();
}
