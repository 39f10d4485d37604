/*
 * Declares the server manager's catalogue messages under the module name "Manager", each as an int
 * code field, a Level and a text; only _410 has a placeholder.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * Messages of the server manager: node controller transfers, server shutdown and resource close.
 */
public final class JeusMessage_Manager1 extends JeusMessage {
	public static final String moduleName = "Manager";

	/**
	 * This _410 is a separate field from JeusMessage_Network._410, whose text differs; a reference
	 * must name the class to get the right one.
	 */
	public static int _410;
	public static final Level _410_LEVEL = Level.FINE;
	public static final String _410_MSG = "closing the leaked connection {0}";

	public static int _466;
	public static final Level _466_LEVEL = Level.FINE;
	public static final String _466_MSG = "no CSI policy is set; the IOR gets no security component";

	public static int _501;
	public static final Level _501_LEVEL = Level.WARNING;
	public static final String _501_MSG = "failed to transfer the file from the node";

	public static int _502;
	public static final Level _502_LEVEL = Level.WARNING;
	public static final String _502_MSG = "failed to copy the file";

	public static int _565;
	public static final Level _565_LEVEL = Level.INFO;
	public static final String _565_MSG = "the server is shutting down";

	public static int _566;
	public static final Level _566_LEVEL = Level.INFO;
	public static final String _566_MSG = "all active endpoints of the server are destroyed";

	static {
		// Stays below the fields, so their Level constants are set before ErrorMsgManager.init
		// sees the class.
		ErrorMsgManager.init(JeusMessage_Manager1.class);
	}
}
