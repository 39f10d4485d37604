package jeus.transaction;

import java.util.Map;

import javax.transaction.InvalidTransactionException;

/**
 * TransactionLocal provide a mapping transaction to value
 * which is local to a particular transaction.
 *
 */
public class TransactionLocal<T> {
    /**
     * Creates a transaction local variable.
     */
    public TransactionLocal() {
    }
    
    /**
     * Returns the initial value without the modification of the
     * TransactionLocal.
     * By default, this method return <code>null</code>.
     * The method <code>initialValue</code> may be
     * changed and overriden.
     * This method is invoked by <code>get()</code> when the current
     * transaction has no value mapped for this TransactionLocal.
     *
     * @return the initial value
     */
    protected T initialValue() {
        // Override to supply a default; whatever is returned, including null, is stored by get()
        // as the value for that transaction.
        return null;
    }
    
    /**
     * Returns transaction local map for current transaction.
     * @return where local data is stored.
     */
    private Map getTxLocalMap() throws IllegalStateException {
        try {
            Coordinator coord = TMServer.getCoordinator();
            
            // A null coordinator and an InvalidTransactionException from getTransaction() both
            // lead to the same IllegalStateException below.
            if(coord != null) {
                return coord.getTransaction().getLocalMap();
            }
        } catch(InvalidTransactionException ex) {}
        
        // if there is no coordinator, then we throw an exception
        throw new IllegalStateException("There is no active transaction");
    }
    
    /**
     * Returns a value of current transaction's local data.
     * This method will invoke the TransactionLocal's <code>initialValue</code>
     * method if no value for the current transaction.
     *
     * @throws IllegalStateException iff there is no active transaction.
     *
     * @return the value of transaction's local data.
     */
    public T get() throws IllegalStateException {
        Map txLocalMap = getTxLocalMap();
        
        // containsKey is used instead of a null check from get(), so a stored null counts as a
        // value and initialValue() is not called again.
        if(txLocalMap.containsKey(this)) {
            // The map is keyed by this TransactionLocal instance, so separate instances never
            // share values within one transaction.
            return (T)txLocalMap.get(this);
        } else {
            // No value is mapped yet, so the initial value is computed and mapped.
            T value = initialValue();
            txLocalMap.put(this, value);
            return value;
        }
    }
    
    /**
     * Sets value of the current transaction's local data.
     *
     * @param value the new value of the current transaction's local data.
     */
    public void set(T value) throws IllegalStateException {
        getTxLocalMap().put(this, value);
    }
    
    /**
     * Remove value of current transaction's local data. After remove value,
     * the method <code>get()</code> maps and returns the initial value again.
     *
     */
    public void remove() throws IllegalStateException {
        // After removal, the next get() calls initialValue() again.
        getTxLocalMap().remove(this);
    }
}
