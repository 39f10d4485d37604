/*
 * Implements the synchronization registry by asking TMServer for the calling thread's Coordinator
 * on every call and keeping no state of its own. The key and status queries treat a missing or
 * invalid association as "no transaction" and return null or STATUS_NO_TRANSACTION. The operations
 * that need a transaction throw IllegalStateException in that case. Resources go into the
 * transaction's local map, so they belong to that transaction, not to the thread or the registry.
 */
package jeus.transaction;

import javax.transaction.InvalidTransactionException;
import javax.transaction.Status;
import javax.transaction.Synchronization;
import javax.transaction.TransactionSynchronizationRegistry;

public class TransactionSynchronizationRegistryImpl implements
        TransactionSynchronizationRegistry {

    /**
     * The instance handed out by TxHelper.getTransactionSynchronizationRegistry().
     */
    protected final static TransactionSynchronizationRegistryImpl instance = new TransactionSynchronizationRegistryImpl();

    /**
     * The key is the transaction object returned by the Coordinator. With no association, or an
     * invalid one, the key is null.
     */
    public Object getTransactionKey() {
        try {
            Coordinator coord = TMServer.getCoordinator();
            if (coord == null)
                return null;
            return coord.getTransaction();
        } catch (InvalidTransactionException e) {
            return null;
        }
    }

    /**
     * The empty catch lets an invalid association fall through to the same exception as a missing
     * Coordinator.
     */
    public void putResource(Object key, Object value)
            throws IllegalStateException {
        try {
            Coordinator coord = TMServer.getCoordinator();
            if (coord != null) {
                TransactionImpl tx = coord.getTransaction();
                // Stored in the transaction's own map, so lookups from another transaction do not
                // see this entry.
                tx.getLocalMap().put(key, value);
                return;
            }
        } catch (InvalidTransactionException e) {
        }
        throw new IllegalStateException("There is no active transaction");
    }

    /**
     * Returns whatever the local map holds for the key, which is null when nothing was stored.
     */
    public Object getResource(Object key) throws IllegalStateException {
        try {
            Coordinator coord = TMServer.getCoordinator();
            if (coord != null) {
                TransactionImpl tx = coord.getTransaction();
                return tx.getLocalMap().get(key);
            }
        } catch (InvalidTransactionException e) {
        }
        throw new IllegalStateException("There is no active transaction");
    }

    /**
     * Delegates to the Coordinator; the order in which interposed synchronizations run is decided
     * there.
     */
    public void registerInterposedSynchronization(Synchronization sync)
            throws IllegalStateException {
        try {
            Coordinator coord = TMServer.getCoordinator();
            if (coord != null) {
                coord.registerInterposedSynchronization(sync);
                return;
            }
        } catch (InvalidTransactionException e) {
        }
        throw new IllegalStateException("There is no active transaction");
    }

    /**
     * Never throws: both failure paths map to STATUS_NO_TRANSACTION.
     */
    public int getTransactionStatus() {
        try {
            Coordinator coord = TMServer.getCoordinator();
            if (coord == null)
                return Status.STATUS_NO_TRANSACTION;
            return coord.getStatus();
        } catch (InvalidTransactionException e) {
            return Status.STATUS_NO_TRANSACTION;
        }
    }

    /**
     * Marks the current transaction rollback-only. Without a valid association it throws instead
     * of returning quietly.
     */
    public void setRollbackOnly() throws IllegalStateException {
        try {
            Coordinator coord = TMServer.getCoordinator();
            if (coord != null) {
                coord.setRollbackOnly();
                return;
            }
        } catch (InvalidTransactionException e) {
        }
        throw new IllegalStateException("There is no active transaction");
    }

    /**
     * Reads the flag set by setRollbackOnly() on the same Coordinator; without an association it
     * throws rather than returning false.
     */
    public boolean getRollbackOnly() throws IllegalStateException {
        try {
            Coordinator coord = TMServer.getCoordinator();
            if (coord != null) {
                return coord.isRollbackOnly();
            }
        } catch (InvalidTransactionException e) {
        }
        throw new IllegalStateException("There is no active transaction");
    }
}
