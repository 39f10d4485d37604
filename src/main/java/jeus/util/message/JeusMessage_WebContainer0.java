/*
 * Holds the web container's configuration error messages as triples of fields that share a numeric
 * suffix: an int code, a Level and a pattern text, with every Level set to SEVERE. The texts state
 * the rules a setting must meet, such as a positive listener port or a context path that starts
 * with '/'. As in the other message classes, the static block at the end passes the class to
 * ErrorMsgManager.init after the fields above are set.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * Errors of the web container's configuration (jeus.servlet.deployment.descriptor).
 */
public final class JeusMessage_WebContainer0 extends JeusMessage {
	/**
	 * "WEB" is shared with the context group message class; the code suffixes here, 1010 to 1342,
	 * do not overlap with that class's 2409 and 2410.
	 */
	public static final String moduleName = "WEB";

	public static int _1010;
	public static final Level _1010_LEVEL = Level.SEVERE;
	public static final String _1010_MSG = "the context group [{0}] is defined more than once";

	public static int _1013;
	public static final Level _1013_LEVEL = Level.SEVERE;
	public static final String _1013_MSG = "the listener [{0}] is defined more than once";

	public static int _1250;
	public static final Level _1250_LEVEL = Level.SEVERE;
	public static final String _1250_MSG = "unknown listener type [{0}]";

	public static int _1251;
	public static final Level _1251_LEVEL = Level.SEVERE;
	public static final String _1251_MSG = "the listener type is not given";

	public static int _1252;
	public static final Level _1252_LEVEL = Level.SEVERE;
	public static final String _1252_MSG = "the listener port [{0}] is not a number";

	public static int _1253;
	public static final Level _1253_LEVEL = Level.SEVERE;
	/**
	 * Positive rules out zero, so a port of 0 fails here. By contrast, _1252 covers port text that
	 * does not parse and _1254 a port that is missing.
	 */
	public static final String _1253_MSG = "the listener port [{0}] must be a positive number";

	public static int _1254;
	public static final Level _1254_LEVEL = Level.SEVERE;
	public static final String _1254_MSG = "the listener port is not given";

	public static int _1255;
	public static final Level _1255_LEVEL = Level.SEVERE;
	public static final String _1255_MSG = "the connection port count [{0}] must be a positive number";

	public static int _1256;
	public static final Level _1256_LEVEL = Level.SEVERE;
	public static final String _1256_MSG = "the context name is empty";

	public static int _1259;
	public static final Level _1259_LEVEL = Level.SEVERE;
	/**
	 * The document path is argument 1 but is printed before the alias, which is argument 0.
	 */
	public static final String _1259_MSG = "the document path [{1}] of the alias [{0}] must be an absolute path";

	public static int _1261;
	public static final Level _1261_LEVEL = Level.SEVERE;
	public static final String _1261_MSG = "the context group name is empty";

	public static int _1276;
	public static final Level _1276_LEVEL = Level.SEVERE;
	/**
	 * Only the two values 0 and 1 are allowed.
	 */
	public static final String _1276_MSG = "the session cookie version must be 0 or 1";

	public static int _1277;
	public static final Level _1277_LEVEL = Level.SEVERE;
	public static final String _1277_MSG = "the session cookie path must start with '/'";

	public static int _1281;
	public static final Level _1281_LEVEL = Level.SEVERE;
	public static final String _1281_MSG = "the session server name is not given";

	public static int _1286;
	public static final Level _1286_LEVEL = Level.SEVERE;
	public static final String _1286_MSG = "the minimum thread number [{0}] is not a number";

	public static int _1287;
	public static final Level _1287_LEVEL = Level.SEVERE;
	public static final String _1287_MSG = "the minimum thread number is not given";

	public static int _1296;
	public static final Level _1296_LEVEL = Level.SEVERE;
	public static final String _1296_MSG = "the session cookie domain [{0}] must start with '.'";

	public static int _1297;
	public static final Level _1297_LEVEL = Level.SEVERE;
	/**
	 * Together with _1296, a domain such as ".a.b" meets both texts, while ".b" starts with '.'
	 * but has no second '.'.
	 */
	public static final String _1297_MSG = "the session cookie domain [{0}] must hold a second '.' after the first character";

	public static int _1300;
	public static final Level _1300_LEVEL = Level.SEVERE;
	public static final String _1300_MSG = "the context path [{0}] must start with '/'";

	public static int _1340;
	public static final Level _1340_LEVEL = Level.SEVERE;
	public static final String _1340_MSG = "invalid virtual host name [{0}]";

	public static int _1341;
	public static final Level _1341_LEVEL = Level.SEVERE;
	public static final String _1341_MSG = "the context [{0}] is defined more than once in the virtual host";

	public static int _1342;
	public static final Level _1342_LEVEL = Level.SEVERE;
	public static final String _1342_MSG = "the virtual host [{0}] is defined more than once";

	static {
		// This call runs once, at class initialization, after the fields above it.
		ErrorMsgManager.init(JeusMessage_WebContainer0.class);
	}
}
