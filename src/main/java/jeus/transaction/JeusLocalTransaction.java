package jeus.transaction;

/**
 * A resource working in a local (non-XA) transaction on the current thread. The transaction
 * manager rolls back the ones a component left open.
 */
public interface JeusLocalTransaction {
	/**
	 * Undoes the work still open on the resource. A failure is thrown as a TMException.
	 */
	void rollback() throws TMException;
}
