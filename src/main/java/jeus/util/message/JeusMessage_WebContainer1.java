/*
 * Holds the two WARNING messages about the context group's default error page, each a code, a
 * Level and a text.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * Messages of the web container's context groups.
 */
public final class JeusMessage_WebContainer1 extends JeusMessage {
	public static final String moduleName = "WEB";

	public static int _2409;
	public static final Level _2409_LEVEL = Level.WARNING;
	public static final String _2409_MSG = "the default error page is not a readable html file; it is not used";

	public static int _2410;
	public static final Level _2410_LEVEL = Level.WARNING;
	public static final String _2410_MSG = "failed to read the default error page";

	static {
		// This call passes the class once, after the fields above are set.
		ErrorMsgManager.init(JeusMessage_WebContainer1.class);
	}
}
