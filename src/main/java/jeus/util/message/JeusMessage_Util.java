/*
 * Holds the log message catalog for general utility code in the same three-part form, an int id, a
 * Level and a template for each entry. The entries cover mail notification, file extraction, class
 * loading, serialization, logging and selector-based reading. The int ids are left unassigned
 * here, and the static block at the end passes the class to ErrorMsgManager.init once every field
 * above is set.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * Entry names run from _1 to _31 except _04, which keeps its leading zero, so code must use that
 * exact spelling.
 */
public class JeusMessage_Util extends JeusMessage {

	public static final String moduleName = "Util";

	public static int _1;
	public static final Level _1_LEVEL = Level.INFO;
	public static final String _1_MSG = "Mail Notification From {0}";

	public static int _2;
	public static final Level _2_LEVEL = Level.SEVERE;
	public static final String _2_MSG = "a problem in mail information";

	public static int _3;
	public static final Level _3_LEVEL = Level.SEVERE;
	/**
	 * Takes two arguments, {0} and {1}, inside parentheses; _1 and _3 are the only mail entries
	 * here that have placeholders.
	 */
	public static final String _3_MSG = "Failed to send a mail ({0},{1})";

	public static int _04;
	public static final Level _04_LEVEL = Level.INFO;
	public static final String _04_MSG = "Message Manager is initialized";
	
	public static int _5;
	public static final Level _5_LEVEL = Level.SEVERE;
	public static final String _5_MSG = "problem in strcopy";

	public static int _6;
	public static final Level _6_LEVEL = Level.INFO;
	public static final String _6_MSG = "{0} extracted";

	public static int _7;
	public static final Level _7_LEVEL = Level.SEVERE;
	public static final String _7_MSG = "Failed to extract {0}";

	public static int _8;
	public static final Level _8_LEVEL = Level.SEVERE;
	/**
	 * _8 and _9 share their text except for the literal (2) and (1) suffixes, which are all that
	 * separates the two failure records in the output.
	 */
	public static final String _8_MSG = "Failed to make {0} (2)";

	public static int _9;
	public static final Level _9_LEVEL = Level.SEVERE;
	public static final String _9_MSG = "Failed to make {0} (1)";

	public static int _10;
	public static final Level _10_LEVEL = Level.FINE;
	public static final String _10_MSG = "JeusNodeInfo is initialized";

	public static int _11;
	public static final Level _11_LEVEL = Level.SEVERE;
	public static final String _11_MSG = "the pool is cleared";

	public static int _12;
	public static final Level _12_LEVEL = Level.SEVERE;
	public static final String _12_MSG = "timeout";

	public static int _13;
	public static final Level _13_LEVEL = Level.SEVERE;
	public static final String _13_MSG = "class not found (no annotation information : {0})";

	public static int _14;
	public static final Level _14_LEVEL = Level.SEVERE;
	/**
	 * Takes three arguments in order: the URL, the class name and the parent class loader.
	 */
	public static final String _14_MSG = "Could not find the class from the classftp server(please check if classftp is enabled): URL={0}, classname={1}, parent classloader={2}";

	public static int _15;
	public static final Level _15_LEVEL = Level.SEVERE;
	public static final String _15_MSG = "problem in replaceObject() : ";

	public static int _16;
	public static final Level _16_LEVEL = Level.SEVERE;
	public static final String _16_MSG = "problem in serialize()";

	public static int _17;
	public static final Level _17_LEVEL = Level.SEVERE;
	public static final String _17_MSG = "problem in deserialize()";

	public static int _18;
	public static final Level _18_LEVEL = Level.SEVERE;
	public static final String _18_MSG = "logger failed to make pipe to {0} : ";

	public static int _19;
	public static final Level _19_LEVEL = Level.SEVERE;
	public static final String _19_MSG = "Failed to change {0}.log";

	public static int _20;
	public static final Level _20_LEVEL = Level.FINE;
	/**
	 * _20 is FINE while the setup checks _21 to _23 that follow it are SEVERE, so a send failure
	 * logged under this id is hidden at an INFO threshold.
	 */
	public static final String _20_MSG = "Failed to send email";

	public static int _21;
	public static final Level _21_LEVEL = Level.SEVERE;
	public static final String _21_MSG = "SMTP Host Address must be set";

	public static int _22;
	public static final Level _22_LEVEL = Level.SEVERE;
	public static final String _22_MSG = "From Address must be set";

	public static int _23;
	public static final Level _23_LEVEL = Level.SEVERE;
	public static final String _23_MSG = "To Recipients must be set";

	public static int _24;
	public static final Level _24_LEVEL = Level.SEVERE;
	public static final String _24_MSG = "Failed to make a cosnaming resource";

	public static int _25;
	public static final Level _25_LEVEL = Level.SEVERE;
	public static final String _25_MSG = "Failed to make a mail session";

	public static int _26;
	public static final Level _26_LEVEL = Level.FINE;
	/**
	 * _26 and _28 to _30 are FINE traces for the nonblocking reader and the attacher callback,
	 * while the selector exceptions _27 and _31 are SEVERE.
	 */
	public static final String _26_MSG = "Exception occurred during waked callback for the attacher {0}";

	public static int _27;
	public static final Level _27_LEVEL = Level.SEVERE;
	public static final String _27_MSG = "Exception occurred from selector";

	public static int _28;
	public static final Level _28_LEVEL = Level.FINE;
	public static final String _28_MSG = "Execute NonblockingObjectReader {0}";

	public static int _29;
	public static final Level _29_LEVEL = Level.FINE;
	public static final String _29_MSG = "try to read object from NonblockingObjectReader {0}";

	public static int _30;
	public static final Level _30_LEVEL = Level.FINE;
	public static final String _30_MSG = "Execute NonblockingObjectReader {0} after reading object";

	public static int _31;
	public static final Level _31_LEVEL = Level.SEVERE;
	public static final String _31_MSG = "Exception reported from selector";

	static {
		// Static initializers execute in textual order, so this call runs after all the fields
		// above are assigned and the _LEVEL fields are non-null when ErrorMsgManager.init receives
		// the class.
		ErrorMsgManager.init(JeusMessage_Util.class);
	}

}
