package jeus.jdbc.connectionpool;

import java.util.HashMap;

import jeus.transaction.TransactionLocal;

/**
 * Transaction-scoped storage whose value starts as a new empty HashMap in each transaction.
 */
public class ConnectionPoolTransactionLocal<T> extends TransactionLocal<T> {

	/**
	 * Initial value is an empty HashMap
	 */
	@Override
	protected T initialValue() {
		return (T) new HashMap();
	}
}
