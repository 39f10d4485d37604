/*
 * Declares the connection pool's catalogue of numbered log messages under the module name "JCA".
 * Each code has a mutable int field, a Level constant ending in _LEVEL and a text constant ending
 * in _MSG, and {n} in a text marks where parameter n goes. The static block hands the class to
 * ErrorMsgManager.init once the fields above it are set.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * Messages of the connection pool framework in jeus.connector.pool.
 */
public final class JeusMessage_JCA0 extends JeusMessage {
	public static final String moduleName = "JCA";

	/**
	 * Every int field here starts at zero; this class assigns none of them, so any other value is
	 * set from outside the class.
	 */
	public static int _1001;
	public static final Level _1001_LEVEL = Level.SEVERE;
	public static final String _1001_MSG = "failed to initialize the connection pool [{0}]";

	public static int _1002;
	public static final Level _1002_LEVEL = Level.WARNING;
	public static final String _1002_MSG = "interrupted while returning a connection to the connection pool [{0}]; the connection is destroyed";

	public static int _1003;
	public static final Level _1003_LEVEL = Level.WARNING;
	public static final String _1003_MSG = "interrupted while resizing the connection pool [{0}]";

	public static int _1004;
	public static final Level _1004_LEVEL = Level.WARNING;
	public static final String _1004_MSG = "failed to create the connection pool resizer : {0}";

	public static int _1005;
	public static final Level _1005_LEVEL = Level.WARNING;
	public static final String _1005_MSG = "the connection pool [{0}] was destroyed while waiting for a connection";

	public static int _1006;
	public static final Level _1006_LEVEL = Level.WARNING;
	/**
	 * _1006 takes two parameters, the transaction in {0} and the pool in {1}, so the arguments
	 * must come in that order.
	 */
	public static final String _1006_MSG = "the transaction [{0}] has timed out; no connection is given from the connection pool [{1}]";

	public static int _1009;
	public static final Level _1009_LEVEL = Level.FINE;
	public static final String _1009_MSG = "the physical connection [{0}] cannot be returned to the pool in its current state";

	public static int _1010;
	public static final Level _1010_LEVEL = Level.WARNING;
	public static final String _1010_MSG = "the connection pool [{0}] is not working";

	public static int _1035;
	public static final Level _1035_LEVEL = Level.WARNING;
	public static final String _1035_MSG = "no idle connection of the connection pool [{0}] matches the request";

	public static int _1501;
	public static final Level _1501_LEVEL = Level.FINER;
	public static final String _1501_MSG = "the physical connection [{0}] is enlisted to the transaction [{1}]";

	public static int _1504;
	public static final Level _1504_LEVEL = Level.INFO;
	public static final String _1504_MSG = "failed to destroy the physical connection [{0}]";

	public static int _1505;
	public static final Level _1505_LEVEL = Level.WARNING;
	public static final String _1505_MSG = "failed to resize the connection pool [{0}]";

	public static int _1506;
	public static final Level _1506_LEVEL = Level.FINE;
	public static final String _1506_MSG = "the idle physical connection [{0}] failed validation";

	public static int _1507;
	public static final Level _1507_LEVEL = Level.FINE;
	public static final String _1507_MSG = "the physical connection [{0}] has no connection handle to close";

	public static int _1508;
	public static final Level _1508_LEVEL = Level.WARNING;
	/**
	 * _1508 has no placeholder and needs no parameters.
	 */
	public static final String _1508_MSG = "a non-shareable connection cannot be used in a transaction by a local transaction connection pool";

	public static int _1522;
	public static final Level _1522_LEVEL = Level.WARNING;
	public static final String _1522_MSG = "failed to close the connection handles of the connection [{0}] forcibly";

	static {
		// Java runs static initializers in textual order, so this block must stay below the
		// fields: the Level constants are not compile-time constants and would still be null if
		// init ran first.
		ErrorMsgManager.init(JeusMessage_JCA0.class);
	}
}
