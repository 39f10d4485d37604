/*
 * Holds the Lifecycle module's four log messages, numbered 1100 to 1103 rather than from 1. Each
 * takes its subject in {0}: started and stopped are logged at FINE, and the two failures at
 * WARNING.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

public class JeusMessage_Lifecycle extends JeusMessage {
	public final static String moduleName = "Lifecycle";

	public static int _1100 = 0;
	public final static Level _1100_LEVEL = Level.FINE;
	public final static String _1100_MSG = "{0}: started";

	public static int _1101 = 0;
	public final static Level _1101_LEVEL = Level.WARNING;
	public final static String _1101_MSG = "{0}: failed to start";

	public static int _1102 = 0;
	public final static Level _1102_LEVEL = Level.FINE;
	public final static String _1102_MSG = "{0}: stopped";

	public static int _1103 = 0;
	public final static Level _1103_LEVEL = Level.WARNING;
	public final static String _1103_MSG = "{0}: failed to stop";

	static {
		// Placed after the fields so that all of them are assigned when init runs.
		ErrorMsgManager.init(JeusMessage_Lifecycle.class);
	}
}
