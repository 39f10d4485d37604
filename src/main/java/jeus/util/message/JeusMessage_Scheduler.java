/*
 * Builds the scheduler's table of log messages. Each message is three public static fields sharing
 * one suffix: an int id, a java.util.logging Level and a text whose {0} and {1} placeholders take
 * the task, class or schedule it names. The table is handed to ErrorMsgManager.init when the class
 * loads.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * Messages of the scheduler in jeus.schedule.
 */
public final class JeusMessage_Scheduler extends JeusMessage {
	public static final String moduleName = "Scheduler";

	/**
	 * The int id fields have no initializer here, so they read zero until something assigns them.
	 */
	public static int _6;
	public static final Level _6_LEVEL = Level.WARNING;
	public static final String _6_MSG = "the scheduled task [{0}] failed while running";

	public static int _15;
	public static final Level _15_LEVEL = Level.FINE;
	public static final String _15_MSG = "the scheduled task [{0}] is finished";

	public static int _21;
	public static final Level _21_LEVEL = Level.FINE;
	public static final String _21_MSG = "the scheduler was cancelled";

	public static int _24;
	public static final Level _24_LEVEL = Level.FINE;
	public static final String _24_MSG = "the scheduled task [{0}] is started";

	public static int _25;
	public static final Level _25_LEVEL = Level.WARNING;
	public static final String _25_MSG = "failed to compute the next time of the schedule [{0}]; the schedule is finished";

	public static int _900;
	public static final Level _900_LEVEL = Level.WARNING;
	public static final String _900_MSG = "failed to create the scheduled task of the class [{0}]";

	public static int _902;
	public static final Level _902_LEVEL = Level.WARNING;
	public static final String _902_MSG = "the scheduled task class [{0}] cannot be instantiated";

	public static int _903;
	public static final Level _903_LEVEL = Level.WARNING;
	public static final String _903_MSG = "the class [{0}] does not implement [{1}]";

	static {
		// This block comes after every field, so all Level constants are set when the class object
		// is passed on.
		ErrorMsgManager.init(JeusMessage_Scheduler.class);
	}
}
