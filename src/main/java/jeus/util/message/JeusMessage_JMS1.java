/*
 * Message table for JMS: each message is an int code field, a _LEVEL and a _MSG text pattern with
 * numbered placeholders such as {0}. This file never assigns the int fields, so they hold the Java
 * default 0 unless set elsewhere. Codes fall in blocks mostly thirty apart (1001, 1031, 1061 and
 * so on), with 1171 breaking the step. The static block at the end passes this class to
 * ErrorMsgManager.init when the class is initialized.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

public final class JeusMessage_JMS1 extends JeusMessage
{
	public static final String moduleName = "JMS";

	/**
	 * Two placeholders: {0} for what is written and {1} for what it goes through.
	 */
	public static int _1001;
	public static final Level _1001_LEVEL = Level.FINE;
	public static final String _1001_MSG = "writing {0} through {1}";


	public static int _1031;
	public static final Level _1031_LEVEL = Level.FINE;
	public static final String _1031_MSG = "finished assembling {0}";

	public static int _1032;
	public static final Level _1032_LEVEL = Level.FINE;
	/**
	 * The "\n" in the pattern puts the buffer contents on their own line after the label.
	 */
	public static final String _1032_MSG = "received following buffer contents:\n{0}";


	public static int _1061;
	public static final Level _1061_LEVEL = Level.FINE;
	public static final String _1061_MSG = "assembling partial message: {0}";

	public static int _1062;
	public static final Level _1062_LEVEL = Level.FINE;
	public static final String _1062_MSG = "assembling partial message[{0}] to {1}";


	public static int _1091;
	public static final Level _1091_LEVEL = Level.FINE;
	public static final String _1091_MSG = "FileMessage[{0}] will be stored in {1}";

	public static int _1092;
	public static final Level _1092_LEVEL = Level.FINER;
	/**
	 * _1092, _1093, _1095 and _1096 share the same FINER level and text, so only the code tells
	 * them apart.
	 */
	public static final String _1092_MSG = "failed to store a file[{0}]";

	public static int _1093;
	public static final Level _1093_LEVEL = Level.FINER;
	public static final String _1093_MSG = "failed to store a file[{0}]";

	public static int _1094;
	public static final Level _1094_LEVEL = Level.FINE;
	public static final String _1094_MSG = "copying FileMessage[{0}] file from {1} to {2}";

	public static int _1095;
	public static final Level _1095_LEVEL = Level.FINER;
	public static final String _1095_MSG = "failed to store a file[{0}]";

	public static int _1096;
	public static final Level _1096_LEVEL = Level.FINER;
	public static final String _1096_MSG = "failed to store a file[{0}]";


	public static int _1121;
	public static final Level _1121_LEVEL = Level.FINE;
	/**
	 * Block 1121 to 1130 covers consuming, acknowledging and recovering messages. All are FINE
	 * except _1125.
	 */
	public static final String _1121_MSG = "consuming {0} from {1} (ackmode={2})";

	public static int _1122;
	public static final Level _1122_LEVEL = Level.FINE;
	public static final String _1122_MSG = "consuming {0} from {1} (message listener={2})";

	public static int _1123;
	public static final Level _1123_LEVEL = Level.FINE;
	public static final String _1123_MSG = "consumed {0} from {1} by {2} (ackmode={3})";

	public static int _1124;
	public static final Level _1124_LEVEL = Level.FINE;
	public static final String _1124_MSG = "handling runtime exception occurred in message listener for {0} from {1} by {2}";

	public static int _1125;
	public static final Level _1125_LEVEL = Level.SEVERE;
	/**
	 * The only SEVERE message in its block. It takes one placeholder, where _1124 takes three.
	 */
	public static final String _1125_MSG = "runtime exception ocurred in message listener for {0}";

	public static int _1126;
	public static final Level _1126_LEVEL = Level.FINE;
	public static final String _1126_MSG = "acknowledging {0} from {1}";

	public static int _1127;
	public static final Level _1127_LEVEL = Level.FINE;
	public static final String _1127_MSG = "acknowledging {0} from {1} ({2})";

	public static int _1128;
	public static final Level _1128_LEVEL = Level.FINE;
	public static final String _1128_MSG = "recovering locally consumed {0} from {1}";

	public static int _1129;
	public static final Level _1129_LEVEL = Level.FINE;
	public static final String _1129_MSG = "recovering remotely consumed {0} from {1}";

	public static int _1130;
	public static final Level _1130_LEVEL = Level.FINE;
	public static final String _1130_MSG = "clearing consumed messages from {0} by {1} ({2})";


	public static int _1171;
	public static final Level _1171_LEVEL = Level.FINE;
	public static final String _1171_MSG = "exception occurred while executing {0}: {1}";

	public static int _1172;
	public static final Level _1172_LEVEL = Level.FINE;
	public static final String _1172_MSG = "failed to execute {0} by {1}";


	public static int _1201;
	public static final Level _1201_LEVEL = Level.FINE;
	public static final String _1201_MSG = "enqueueing {0} as initial work into {1} (executing={2}, thread={3})";

	public static int _1202;
	public static final Level _1202_LEVEL = Level.FINE;
	/**
	 * Five placeholders, {0} through {4}. Values fill them by index, so the work size comes third.
	 */
	public static final String _1202_MSG = "enqueueing {0} as last work into {1} (work size={2}, executing={3}, thread={4})";

	public static int _1203;
	/**
	 * FINEST, the lowest java.util.logging level and the lowest in this file, so this message
	 * appears only when logging is set that fine.
	 */
	public static final Level _1203_LEVEL = Level.FINEST;
	public static final String _1203_MSG = "dequeued first message of {0}: {1} (executing={2}, thread={3})";

	public static int _1204;
	public static final Level _1204_LEVEL = Level.FINE;
	public static final String _1204_MSG = "dequeueing initial work out of {0} (executing={1}, thread={2})";

	public static int _1205;
	public static final Level _1205_LEVEL = Level.FINE;
	public static final String _1205_MSG = "dequeuing first work out of {0} (executing={1}, thread={2})";


	public static int _1231;
	public static final Level _1231_LEVEL = Level.FINE;
	public static final String _1231_MSG = "sending failed reply for {0}";

	public static int _1232;
	public static final Level _1232_LEVEL = Level.WARNING;
	public static final String _1232_MSG = "exception occurred while sending {0}";


	/**
	 * _1261 to _1263 repeat the levels and texts of _1291 to _1293 exactly; only the code differs.
	 */
	public static int _1261;
	public static final Level _1261_LEVEL = Level.SEVERE;
	public static final String _1261_MSG = "marshal input: {0}";

	public static int _1262;
	public static final Level _1262_LEVEL = Level.SEVERE;
	public static final String _1262_MSG = "marshal output: {0}";

	public static int _1263;
	public static final Level _1263_LEVEL = Level.SEVERE;
	/**
	 * Takes no placeholder. It pairs with _1262 for the case where the marshal output is null.
	 */
	public static final String _1263_MSG = "marshal output is NULL";


	public static int _1291;
	public static final Level _1291_LEVEL = Level.SEVERE;
	public static final String _1291_MSG = "marshal input: {0}";

	public static int _1292;
	public static final Level _1292_LEVEL = Level.SEVERE;
	public static final String _1292_MSG = "marshal output: {0}";

	public static int _1293;
	public static final Level _1293_LEVEL = Level.SEVERE;
	public static final String _1293_MSG = "marshal output is NULL";

	/**
	 * Static initializers run once, in textual order, when the class is initialized. Since this
	 * block comes last, every _LEVEL field is already assigned when init receives the class.
	 * Moving the block above the fields would hand init the class with those fields still null.
	 */
	static
	{
		ErrorMsgManager.init(JeusMessage_JMS1.class);
	}
}
