/*
 * Declares five INFO-level catalogue messages under the module name "JDBC", each as an int code
 * field, a _LEVEL constant and a _MSG constant; none of the texts takes a parameter.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * Messages of the JDBC support drivers (the blackbox driver adaptor).
 */
public final class JeusMessage_JDBC_SUPPORT extends JeusMessage {
	public static final String moduleName = "JDBC";

	public static int _026;
	public static final Level _026_LEVEL = Level.INFO;
	public static final String _026_MSG = "this operation is not supported by the blackbox connection";

	public static int _037;
	public static final Level _037_LEVEL = Level.INFO;
	public static final String _037_MSG = "client info is not supported by the blackbox connection";

	public static int _038;
	public static final Level _038_LEVEL = Level.INFO;
	public static final String _038_MSG = "isValid is not supported by the blackbox connection";

	public static int _039;
	public static final Level _039_LEVEL = Level.INFO;
	public static final String _039_MSG = "isWrapperFor is not supported by the blackbox connection";

	public static int _040;
	public static final Level _040_LEVEL = Level.INFO;
	public static final String _040_MSG = "unwrap is not supported by the blackbox connection";

	static {
		// Placed after every field, so the Level constants are already assigned when the class
		// reaches ErrorMsgManager.init.
		ErrorMsgManager.init(JeusMessage_JDBC_SUPPORT.class);
	}
}
