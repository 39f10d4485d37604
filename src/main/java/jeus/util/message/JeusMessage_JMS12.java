/*
 * Message table for JMS transaction, binding and factory errors, built like the other JMS tables:
 * an int code field, a _LEVEL and a _MSG per message. Codes come in blocks thirty apart, from
 * 12001 to 12091. _12092 reports that recovery started, yet it is SEVERE like _12093.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

public final class JeusMessage_JMS12 extends JeusMessage
{
	public static final String moduleName = "JMS";

	public static int _12001;
	public static final Level _12001_LEVEL = Level.WARNING;
	public static final String _12001_MSG = "failed to end transaction resource";


	public static int _12031;
	public static final Level _12031_LEVEL = Level.INFO;
	public static final String _12031_MSG = "enlisted transaction {0}";


	public static int _12061;
	public static final Level _12061_LEVEL = Level.SEVERE;
	public static final String _12061_MSG = "failed to rebind {0}";


	public static int _12091;
	public static final Level _12091_LEVEL = Level.SEVERE;
	public static final String _12091_MSG = "failed to create factory {0}";

	public static int _12092;
	public static final Level _12092_LEVEL = Level.SEVERE;
	public static final String _12092_MSG = "initiated recovery procedure for {0}";

	public static int _12093;
	public static final Level _12093_LEVEL = Level.SEVERE;
	public static final String _12093_MSG = "failed to recover {0}";

	/**
	 * Placed after all field initializers, so the levels and texts are set when
	 * ErrorMsgManager.init is given this class during class initialization.
	 */
	static
	{
		ErrorMsgManager.init(JeusMessage_JMS12.class);
	}
}
