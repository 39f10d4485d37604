package jeus.transaction;

/**
 * is a <code>javax.transaction.Synchronization</code> implementation, which performs
 * no action.
 */
public class NullSynchronization implements javax.transaction.Synchronization {

	/**
	 * Do nothing.
	 */
	public void beforeCompletion() {}

	/**
	 * Do nothing.
	 */
	public void afterCompletion(int status) {}
}
