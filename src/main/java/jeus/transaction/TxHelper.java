package jeus.transaction;

import java.util.Hashtable;

import javax.transaction.InvalidTransactionException;
import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.TransactionSynchronizationRegistry;
import javax.transaction.UserTransaction;
import javax.transaction.xa.XAResource;

import jeus.transaction.client.ClientUserTransactionImpl;
import jeus.transaction.client.InterposedTransactionManager;

/**
 * This class provides some helper methods supplied in Transaction module.
 * The provided methods use internal TransactionManager and UserTransaction objects.
 */
public class TxHelper {
    private TxHelper() {}

    /**
     * Returns TransactionManager object.
     *
     * @return TransactionManager object
     *
     * @see javax.transaction.TransactionManager
     */
    public static TransactionManager getTransactionManager() {
        return TransactionManagerImpl.txManager;
    }

    /**
     * Returns UserTransaction object. A different implementation
     * is used in client environment.
     *
     * @return UserTransaction object
     *
     * @see javax.transaction.UserTransaction
     */
    public static UserTransaction getUserTransaction() {
        // Client mode uses the client UserTransaction; server mode uses the server one.
        if (TMConfig.isClientTM)
            return ClientUserTransactionImpl.userTx;
        else
            return UserTransactionImpl.userTx;
    }

    /**
     * Returns a new TMXAResource object.
     *
     * @return TMXAResource object
     */
    public static XAResource getTMXAResource() {
        // Returns a new instance on each call, not a shared one.
        return new TMXAResource();
    }

    /**
     * Returns XAResource object for JeusClient.
     *
     * @return XAResource object
     *
     * @see javax.transaction.xa.XAResource
     */
    public static XAResource getClientInterposedTransactionManager() {
        // A null environment is passed on to the constructor as is.
        return getClientInterposedTransactionManager(null);
    }

    /**
     * Returns XAResource object for JeusClient.
     *
     * @param environment environment information for context creation.
     * @return XAResource object
     *
     * @see javax.transaction.xa.XAResource
     */
    public static XAResource getClientInterposedTransactionManager(Hashtable environment) {
        return new InterposedTransactionManager(environment);
    }

    public static TransactionSynchronizationRegistry getTransactionSynchronizationRegistry() {
        return TransactionSynchronizationRegistryImpl.instance;
    }

    /**
     * This method determine if a transaction is active. A transaction is defined to be
     * active, if its status is not <code>STATUS_NO_TRANSACTION</code>.
     *
     * @return true, if transaction is active
     */
    public static boolean isTransactionActive() {
        try {
            // A SystemException is wrapped in an unchecked exception, so callers need not declare
            // it.
            return (getUserTransaction().getStatus()!=Status.STATUS_NO_TRANSACTION);
        } catch (SystemException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns -1 when the thread's binding is invalid, but throws IllegalStateException when there
     * is no binding at all, so callers must handle both.
     */
    public static long getTransactionRemainingTimeout() {
        Coordinator coordinator = null;
        try{
            coordinator = TMServer.getCoordinator();
        } catch(InvalidTransactionException e) {
            return  -1;
        }
        if( coordinator == null )
            throw new IllegalStateException("the current thread is not associated with a transaction");

        return coordinator.getRemainingTimeout();
    }
}
