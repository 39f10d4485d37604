package jeus.jdbc.connectionpool;

/**
 * This exception is thrown when the pool has no connection to provide within the waiting time.
 */

public class WaitTimeoutException extends JeusSQLException {

	/**
	 * Carries the same constructor forms as JeusSQLException, so a timeout can be built from a
	 * message, a message code or code arguments.
	 */
	public WaitTimeoutException(String s, Throwable t) {
		super(s, t);
	}

	public WaitTimeoutException(int i, Throwable t) {
		super(i, t);
	}

	public WaitTimeoutException(int i, String s, Throwable t) {
		super(i, s, t);
	}

	public WaitTimeoutException(int i, String[] args, Throwable t) {
		super(i, args, t);
	}

	public WaitTimeoutException(String s) {
		super(s);
	}

	public WaitTimeoutException(int i) {
		super(i);
	}

	public WaitTimeoutException(int i, String s) {
		super(i, s);
	}

	public WaitTimeoutException(int i, String[] args) {
		super(i, args);
	}
}
