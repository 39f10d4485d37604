package jeus.transaction;

/**
 * Extends the <code>TransactionManager</code> interface in JTA specification.
 * With this <code>TransactionManager</code>, a user can register an XA resource
 * to be used in transactions.
 *
 *
 * @see 	javax.transaction.TransactionManager
 */
public interface TransactionManager
	extends javax.transaction.TransactionManager {
	/**
	 * Registers an XA resource wrapped object into JTA's recognition.
	 *
	 * @param resourceName 	resource name for this resource
	 * @param resourceFactory <code>XAResourceFactory</code> for the resource
	 *
	 * @exception TMException if the resource cannot be registered
	 */
	public void registerResource(String resourceName, XAResourceFactory resourceFactory)
		throws TMException;

	/**
     * Checks whether the current transaction is marked rollback only.
	 * 
	 * @return <code>true</code> if current transaction is marked rollback only,
     *         <code>false</code> otherwise
     *
	 * @exception IllegalStateException if no active transaction associated with the current
     *                                  thread.
	 */
    public boolean getRollbackOnly()
        throws IllegalStateException;
}
