package jeus.transaction.util;

import java.util.HashMap;

import javax.transaction.InvalidTransactionException;

import jeus.transaction.Coordinator;
import jeus.transaction.TMServer;

/**
 * This class implements transaction-local value. This value will be different
 * depending on the transaction. A thread who wants to use this value must be
 * associated(enlisted) to a transaction. If not, an exception is thrown.
 *
 */

public class TransactionLocal {
    protected Object initialValue() {
        return null;
    }

    /**
     * The map belongs to the calling thread's current transaction, so the same TransactionLocal
     * yields different values in different transactions.
     */
    private HashMap getTxLocalMap() {
        try {
            Coordinator coord = TMServer.getCoordinator();
            if (coord != null) {
                return coord.getTransaction().getTxLocalMap();
            }
        } catch (InvalidTransactionException e) {
            // must not be possible
        }
        // Reached when there is no coordinator and also when getTransaction throws, so callers see
        // one exception type either way.
        throw new IllegalStateException("There is no active transaction");
    }

    public Object get() {
        HashMap txLocalMap = getTxLocalMap();
        // containsKey is checked rather than get's result, so a stored null counts as set and
        // initialValue is not called again.
        if (txLocalMap.containsKey(this)) {
            return txLocalMap.get(this);
        } else {
            // This is the only place initialValue() is called
            Object value = initialValue();
            txLocalMap.put(this, value);
            return value;
        }
    }

    public void set(Object value) {
        HashMap txLocalMap = getTxLocalMap();
        txLocalMap.put(this, value);
    }

    public void remove() {
        HashMap txLocalMap = getTxLocalMap();
        txLocalMap.remove(this);
    }
}
