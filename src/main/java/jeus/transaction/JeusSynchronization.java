package jeus.transaction;

import javax.transaction.Synchronization;

/**
 * Transaction synchronization that also supports flushing.
 */
public interface JeusSynchronization extends Synchronization {
	/**
	 * This method is invoked by the container when the bean instance is released.
	 */
	void resetTransaction();

	/**
	 * This method is invoked by the container when it flushes the bean.
	 */
	void flush();

	/**
	 * This method is called when the transaction times out.
	 * @param timeout_sec the timeout in seconds
	 */
	void timeOut(int timeout_sec);
}
