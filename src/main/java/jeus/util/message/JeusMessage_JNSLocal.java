/*
 * Holds the log message catalog for the local naming module. Every numbered entry, 1 through 74
 * and 80 through 149, is a public static int code field paired with a java.util.logging Level and
 * a message pattern whose numbered placeholders such as {0} take arguments in order. A second
 * block of String constants names classes and their methods under group numbers like _1200 with
 * suffixed members _1200_01 onward. The class declares no methods and does no logging itself. A
 * static initializer at the end passes the class object to ErrorMsgManager.init after Java has set
 * every field above it, because static initializers run in textual order.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;
import jeus.util.StringUtil;

/**
 * Declares only static members, so an instance would carry no state of its own; everything is
 * reached through the class.
 */
public class JeusMessage_JNSLocal extends JeusMessage{
	/**
	 * Because this is a final String set from a literal, it is a compile-time constant: classes
	 * that read it get the text copied in when they are compiled, so a changed value reaches them
	 * only after they are recompiled.
	 */
	public final static String moduleName = "JNDI.Local";

	/**
	 * Like every _N int field here, this one is public, static, not final and has no initializer,
	 * so it starts at 0. Nothing in this class assigns it, so any other runtime value comes from
	 * outside code, such as whatever ErrorMsgManager.init does with the class, and any caller may
	 * overwrite it.
	 */
	public static int _1;
	/**
	 * The three members that share a number (_N, _N_LEVEL, _N_MSG) form one entry, so renumbering
	 * an entry means renaming all three together. Levels rank SEVERE, WARNING, INFO, CONFIG, FINE,
	 * FINER, FINEST. A java.util.logging logger set to CONFIG therefore passes INFO here and
	 * CONFIG at _2, but not FINE at _4.
	 */
	public final static Level _1_LEVEL = java.util.logging.Level.INFO;
	/**
	 * The single placeholder takes the first argument. For example, an argument x yields "JEUS
	 * JNDI version : x".
	 */
	public final static String _1_MSG = "JEUS JNDI version : {0}";

	public static int _2;
	public final static Level _2_LEVEL = java.util.logging.Level.CONFIG;
	public final static String _2_MSG = "initializing JNSLocal...";

	public static int _3;
	public final static Level _3_LEVEL = java.util.logging.Level.CONFIG;
	public final static String _3_MSG = "successfully initialized.";

	public static int _4;
	public final static Level _4_LEVEL = java.util.logging.Level.FINE;
	/**
	 * The bracket characters are literal text around the placeholder, so an argument a renders as
	 * "starting... [a]".
	 */
	public final static String _4_MSG = "starting... [{0}]";

	public static int _5;
	public final static Level _5_LEVEL = java.util.logging.Level.CONFIG;
	/**
	 * Argument order matters: the first argument fills the JNSLocal label and the second fills
	 * JNSLocalConnection, so passing them swapped prints each value under the wrong label.
	 */
	public final static String _5_MSG = "JNSLocalConnection with JNSServer is connected. [JNSLocal={0}, JNSLocalConnection={1}]";

	public static int _6;
	public final static Level _6_LEVEL = java.util.logging.Level.WARNING;
	public final static String _6_MSG = "failed to start JNSLocal server";

	public static int _7;
	public final static Level _7_LEVEL = java.util.logging.Level.FINE;
	public final static String _7_MSG = "trying to shutdown JNSLocal [{0}]";

	public static int _8;
	public final static Level _8_LEVEL = java.util.logging.Level.FINE;
	public final static String _8_MSG = "no JNSLocal [{0}]";

	public static int _9;
	public final static Level _9_LEVEL = java.util.logging.Level.FINE;
	public final static String _9_MSG = "stopping... [{0}]";

	public static int _10;
	public final static Level _10_LEVEL = java.util.logging.Level.FINE;
	/**
	 * Uses the same two-argument order as _5, so the open and close messages for one connection
	 * line up in the log.
	 */
	public final static String _10_MSG = "JNSLocalConnection with JNSServer is closed. [JNSLocal={0}, JNSLocalConnection={1}]";

	public static int _11;
	public final static Level _11_LEVEL = java.util.logging.Level.SEVERE;
	public final static String _11_MSG = "error occurred when stop Local Name Server.";

	public static int _12;
	public final static Level _12_LEVEL = java.util.logging.Level.INFO;
	/**
	 * _12, _13, _14 and _146 all end in "(ID {0})", so one identifier argument ties stop,
	 * reconnect and start lines to the same instance.
	 */
	public final static String _12_MSG = "Successfully stopped. (ID {0})";

	public static int _13;
	public final static Level _13_LEVEL = java.util.logging.Level.FINE;
	public final static String _13_MSG = "reconnecting... (ID {0})";

	public static int _14;
	public final static Level _14_LEVEL = java.util.logging.Level.FINE;
	public final static String _14_MSG = "Successfully reconnected. (ID {0})";

	public static int _15;
	public final static Level _15_LEVEL = java.util.logging.Level.SEVERE;
	public final static String _15_MSG = "failed to reconnect to JEUS Naming Server";

	public static int _16;
	public final static Level _16_LEVEL = java.util.logging.Level.CONFIG;
	/**
	 * Messages _16 through _22 describe a first connection attempt and _23 through _26 describe
	 * reconnection; each takes one argument naming the target in its {0} slot.
	 */
	public final static String _16_MSG = "trying to connect to {0}";

	public static int _17;
	public final static Level _17_LEVEL = java.util.logging.Level.SEVERE;
	public final static String _17_MSG = "failed to connect to JNSServer({0})";

	public static int _18;
	public final static Level _18_LEVEL = java.util.logging.Level.SEVERE;
	public final static String _18_MSG = "failed to initiate JNSLocal server.";

	public static int _19;
	public final static Level _19_LEVEL = java.util.logging.Level.CONFIG;
	public final static String _19_MSG = "connected to JNSServer {0}";

	public static int _20;
	public final static Level _20_LEVEL = java.util.logging.Level.SEVERE;
	/**
	 * Takes the host text as its only argument, e.g. argument h gives "unknown host h".
	 */
	public final static String _20_MSG = "unknown host {0}";

	public static int _21;
	public final static Level _21_LEVEL = java.util.logging.Level.SEVERE;
	public final static String _21_MSG = "connection timeout to JNSServer {0}";

	public static int _22;
	public final static Level _22_LEVEL = java.util.logging.Level.SEVERE;
	public final static String _22_MSG = "trying again to connect to {0}";

	public static int _23;
	public final static Level _23_LEVEL = java.util.logging.Level.CONFIG;
	public final static String _23_MSG = "trying to reconnect to {0}";
	
	public static int _24;
	public final static Level _24_LEVEL = java.util.logging.Level.CONFIG;
	public final static String _24_MSG = "failed to reconnect to JNSServer({0})";

	public static int _25;
	public final static Level _25_LEVEL = java.util.logging.Level.CONFIG;
	public final static String _25_MSG = "reconnected to JNSServer {0}";

	public static int _26;
	public final static Level _26_LEVEL = java.util.logging.Level.SEVERE;
	public final static String _26_MSG = "trying again to reconnect to {0}";

	public static int _27;
	public final static Level _27_LEVEL = java.util.logging.Level.SEVERE;
	/**
	 * Entries _27 through _38 state input limits only as wording; this class checks none of them.
	 * Non-numeric input has its own text (_27, _29, _37), separate from range errors (_28, _30,
	 * _38), so the two failure kinds can be told apart.
	 */
	public final static String _27_MSG = "resolution value should be a number.";

	public static int _28;
	public final static Level _28_LEVEL = java.util.logging.Level.SEVERE;
	/**
	 * Zero passes this rule, since only values smaller than 0 are named as errors; compare _33 and
	 * _36, which require a value larger than 0.
	 */
	public final static String _28_MSG = "resolution value cannot be smaller than 0.";

	public static int _29;
	public final static Level _29_LEVEL = java.util.logging.Level.SEVERE;
	public final static String _29_MSG = "connect timeout value should be a number.";

	public static int _30;
	public final static Level _30_LEVEL = java.util.logging.Level.SEVERE;
	public final static String _30_MSG = "connect timeout value cannot be smaller than 0.";

	public static int _31;
	public final static Level _31_LEVEL = java.util.logging.Level.SEVERE;
	public final static String _31_MSG = "failed to get ThreadPool Configuration.";

	public static int _32;
	public final static Level _32_LEVEL = java.util.logging.Level.SEVERE;
	public final static String _32_MSG = "MinPoolSize value cannot be smaller than 0.";

	public static int _33;
	public final static Level _33_LEVEL = java.util.logging.Level.SEVERE;
	/**
	 * Unlike MinPoolSize in _32, a MaxPoolSize of 0 is named as an error here. Combined with _34
	 * the stated valid range is 0 <= MinPoolSize <= MaxPoolSize with MaxPoolSize >= 1. For
	 * example, min 2 with max 1 matches _34.
	 */
	public final static String _33_MSG = "MaxPoolSize value should be larger than 0.";

	public static int _34;
	public final static Level _34_LEVEL = java.util.logging.Level.SEVERE;
	public final static String _34_MSG = "MinPoolSize value cannot be larger than MaxPoolSize value.";

	public static int _35;
	public final static Level _35_LEVEL = java.util.logging.Level.SEVERE;
	public final static String _35_MSG = "increasing step value cannot be smaller than 0.";

	public static int _36;
	public final static Level _36_LEVEL = java.util.logging.Level.SEVERE;
	/**
	 * The resizing period must be strictly positive, while the increasing step in _35 may be 0.
	 */
	public final static String _36_MSG = "resizing period value should be larger than 0.";

	public static int _37;
	public final static Level _37_LEVEL = java.util.logging.Level.SEVERE;
	public final static String _37_MSG = "retry count value should be a number.";

	public static int _38;
	public final static Level _38_LEVEL = java.util.logging.Level.SEVERE;
	public final static String _38_MSG = "retry count value cannot be smaller than 0.";

	public static int _39;
	public final static Level _39_LEVEL = java.util.logging.Level.FINEST;
	/**
	 * Builds a multi-line block by joining lines with StringUtil.lineSeparator. The value is
	 * assembled during class initialization. It takes three arguments in order: resolution time in
	 * ms, buffer size in bytes, retry count. For example, 500, 4096 and 3 give a line ending "500
	 * ms", one ending "4096 byte" and one ending "3".
	 */
	public final static String _39_MSG = "JEUS Local naming server configuration."
			+ StringUtil.lineSeparator
			+ "<<< General configuration >>>"
			+ StringUtil.lineSeparator
			+ "   JNSLocal resolution time     : {0} ms"
			+ StringUtil.lineSeparator
			+ "   JNSLocal Buffer size         : {1} byte"
			+ StringUtil.lineSeparator
			+ "   Connect retry count          : {2}";

	public static int _40;
	public final static Level _40_LEVEL = java.util.logging.Level.FINEST;
	/**
	 * Has no placeholders, so it prints the same dash line every time, as a divider around
	 * multi-line output such as _39.
	 */
	public final static String _40_MSG = "------------------------------------------";

	public static int _41;
	public final static Level _41_LEVEL = java.util.logging.Level.FINEST;
	/**
	 * Messages _41 through _46 and _61, _62 describe a receiving side. The five texts wrapped in
	 * <<RECEIVER : ...>> each name one exception type. EOFException and SocketException are both
	 * IOException subclasses, so _61 and _62 are narrower texts than _45.
	 */
	public final static String _41_MSG = "<Local> RECEIVE {0}";

	public static int _42;
	public final static Level _42_LEVEL = java.util.logging.Level.WARNING;
	public final static String _42_MSG = "<<RECEIVER : ClassNotFoundException>>";

	public static int _43;
	public final static Level _43_LEVEL = java.util.logging.Level.WARNING;
	public final static String _43_MSG = "disconnecting from JNSServer...";

	public static int _44;
	public final static Level _44_LEVEL = java.util.logging.Level.WARNING;
	public final static String _44_MSG = "connection Closed : {0}";

	public static int _45;
	public final static Level _45_LEVEL = java.util.logging.Level.WARNING;
	public final static String _45_MSG = "<<RECEIVER : IOException>>";

	public static int _46;
	public final static Level _46_LEVEL = java.util.logging.Level.WARNING;
	public final static String _46_MSG = "<<RECEIVER : Exception>>";

	public static int _47;
	public final static Level _47_LEVEL = java.util.logging.Level.SEVERE;
	/**
	 * Entries _47 through _50 outline a table dump: _47 opens it, _48 prints one name and value as
	 * "> {0}:{1}" (arguments a and b give "> a:b"), _50 prints a single value, and _49 closes it.
	 * All four are SEVERE.
	 */
	public final static String _47_MSG = "===== [Cache Local Binding Table] =====";

	public static int _48;
	public final static Level _48_LEVEL = java.util.logging.Level.SEVERE;
	public final static String _48_MSG = "> {0}:{1}";

	public static int _49;
	public final static Level _49_LEVEL = java.util.logging.Level.SEVERE;
	public final static String _49_MSG = "=======================================";

	public static int _50;
	public final static Level _50_LEVEL = java.util.logging.Level.SEVERE;
	public final static String _50_MSG = "> {0}";

	public static int _51;
	public final static Level _51_LEVEL = java.util.logging.Level.FINEST;
	public final static String _51_MSG = "<receive EVENT> {0}";

	public static int _52;
	public final static Level _52_LEVEL = java.util.logging.Level.SEVERE;
	public final static String _52_MSG = "error occured while trying to stop local server.";

	public static int _53;
	public final static Level _53_LEVEL = java.util.logging.Level.FINEST;
	public final static String _53_MSG = "<send> {0}";

	public static int _54;
	public final static Level _54_LEVEL = java.util.logging.Level.FINEST;
	public final static String _54_MSG = "<receive msg> {0}";

	public static int _55;
	public final static Level _55_LEVEL = java.util.logging.Level.FINEST;
	/**
	 * _55 and _56 take the same argument and differ only in "is not", so one identifier argument
	 * pairs a notify outcome with its request.
	 */
	public final static String _55_MSG = "MsgSync for {0} notified";

	public static int _56;
	public final static Level _56_LEVEL = java.util.logging.Level.FINEST;
	public final static String _56_MSG = "MsgSync for {0} is not notified";

	public static int _57;
	public final static Level _57_LEVEL = java.util.logging.Level.FINEST;
	public final static String _57_MSG = "<recv> CACHE DROP ({0})";

	public static int _58;
	public final static Level _58_LEVEL = java.util.logging.Level.SEVERE;
	public final static String _58_MSG = "failed to start timer.";

	public static int _59;
	public final static Level _59_LEVEL = java.util.logging.Level.SEVERE;
	/**
	 * Connection duration follows the same pattern as the other numeric settings: _59 for
	 * non-numeric input, _60 for values below 0.
	 */
	public final static String _59_MSG = "connection duration value should be a number.";

	public static int _60;
	public final static Level _60_LEVEL = java.util.logging.Level.SEVERE;
	public final static String _60_MSG = "connection duration value cannot be smaller than 0.";

	public static int _61;
	public final static Level _61_LEVEL = java.util.logging.Level.FINE;
	public final static String _61_MSG = "<<RECEIVER : SocketException>>";

	public static int _62;
	public final static Level _62_LEVEL = java.util.logging.Level.WARNING;
	public final static String _62_MSG = "<<RECEIVER : EOFException>>";

	public static int _63;
	public final static Level _63_LEVEL = java.util.logging.Level.FINE;
	public final static String _63_MSG = "trying to reconnect to JNSServer.";

	public static int _64;
	public final static Level _64_LEVEL = java.util.logging.Level.FINE;
	/**
	 * The bracketed prefix is literal text before the placeholder, e.g. argument c gives
	 * "[ConnectionManager] cluster info (c)".
	 */
	public final static String _64_MSG = "[ConnectionManager] cluster info ({0})";

	public static int _65;
	public final static Level _65_LEVEL = java.util.logging.Level.SEVERE;
	public final static String _65_MSG = "";

	public static int _66;
	public final static Level _66_LEVEL = java.util.logging.Level.INFO;
	public final static String _66_MSG = "[JEUSClusterContext] service is not ready in JNDI Server[{0}]";

	public static int _67;
	public final static Level _67_LEVEL = java.util.logging.Level.INFO;
	public final static String _67_MSG = "[JEUSClusterContext] failed to connect to naming server";

	public static int _68;
	public final static Level _68_LEVEL = java.util.logging.Level.INFO;
	/**
	 * Entries _68 through _72 cover name conflicts. _69, _71 and _72 state that rebind, unbind and
	 * rename of a global binding are refused locally, and each takes the binding name as its only
	 * argument.
	 */
	public final static String _68_MSG = "name ({0}) already bound.";

	public static int _69;
	public final static Level _69_LEVEL = java.util.logging.Level.INFO;
	public final static String _69_MSG = "cannot rebind global binding {0} in local.";

	public static int _70;
	public final static Level _70_LEVEL = java.util.logging.Level.SEVERE;
	public final static String _70_MSG = "name ({0}) not found.";

	public static int _71;
	public final static Level _71_LEVEL = java.util.logging.Level.SEVERE;
	public final static String _71_MSG = "cannot unbind global binding {0} in local server.";

	public static int _72;
	public final static Level _72_LEVEL = java.util.logging.Level.SEVERE;
	public final static String _72_MSG = "cannot rename global binding {0} in local server.";

	public static int _73;
	public final static Level _73_LEVEL = java.util.logging.Level.SEVERE;
	public final static String _73_MSG = "<JNSLocal.MessageSender> problem in naming server connection.";
	
	public static int _74;
	public final static Level _74_LEVEL = java.util.logging.Level.SEVERE;
	/**
	 * Takes no arguments; the parenthesized remark is fixed text.
	 */
	public final static String _74_MSG = "JNDI Response Timeout. (naming server are busy or experiencing problems)";
	
	/**
	 * Numbering resumes at 80. No fields exist for 75 through 79, so a new entry cannot assume the
	 * numbers run without gaps. From here the level is written as Level.X rather than fully
	 * qualified, which resolves to the same class through the import.
	 */
	public static int _80;
	public final static Level _80_LEVEL = Level.FINE;
	/**
	 * Takes three arguments in order: link name, what it is dereferenced with, and the result,
	 * e.g. n, e, r give "dereference link name 'n' with e : r".
	 */
	public final static String _80_MSG = "dereference link name '{0}' with {1} : {2}";
	
	public static int _81;
	public final static Level _81_LEVEL = Level.FINE;
	public final static String _81_MSG = "dereferenced name is '{0}'";
	
	public static int _82;
	public final static Level _82_LEVEL = Level.FINER;
	public final static String _82_MSG = "dereferenced name of dynamic link is '{0}'";
	
	public static int _83;
	public final static Level _83_LEVEL = Level.FINEST;
	/**
	 * Entries _83 through _86 trace one bind: start at FINEST, local bind at FINER, outcome at
	 * FINE. A logger at FINE shows only the outcome, and the argument-bearing detail appears only
	 * at FINER or FINEST. Arguments are object first, then name.
	 */
	public final static String _83_MSG = "start binding object {0} to name '{1}'";
	
	public static int _84;
	public final static Level _84_LEVEL = Level.FINER;
	public final static String _84_MSG = "object {0} is locally bound to name '{1}'";
	
	public static int _85;
	public final static Level _85_LEVEL = Level.FINE;
	public final static String _85_MSG = "binding successful";
	
	public static int _86;
	public final static Level _86_LEVEL = Level.FINE;
	public final static String _86_MSG = "binding failed";
	
	public static int _87;
	public final static Level _87_LEVEL = Level.FINEST;
	/**
	 * Entries _87 through _91 mirror the bind sequence for rebind, with _89 as the extra case
	 * where the existing object is not local.
	 */
	public final static String _87_MSG = "start rebinding object {0} to name '{1}'";
	
	public static int _88;
	public final static Level _88_LEVEL = Level.FINER;
	public final static String _88_MSG = "object {0} is locally rebound to name '{1}'";
	
	public static int _89;
	public final static Level _89_LEVEL = Level.FINE;
	public final static String _89_MSG = "existing object for rebounding is not local object";
	
	public static int _90;
	public final static Level _90_LEVEL = Level.FINE;
	public final static String _90_MSG = "rebinding success";
	
	public static int _91;
	public final static Level _91_LEVEL = Level.FINE;
	public final static String _91_MSG = "rebinding failed";
	
	public static int _92;
	public final static Level _92_LEVEL = Level.FINE;
	/**
	 * Entries _92 through _96 trace unbind. Here every step is FINE, unlike bind, so the start
	 * line shows whenever the outcome does.
	 */
	public final static String _92_MSG = "start unbinding named object '{0}' with {1}";
	
	public static int _93;
	public final static Level _93_LEVEL = Level.FINE;
	public final static String _93_MSG = "local object {0} is unbound";
	
	public static int _94;
	public final static Level _94_LEVEL = Level.FINE;
	public final static String _94_MSG = "existing object for unbounding is not local object";
	
	public static int _95;
	public final static Level _95_LEVEL = Level.FINE;
	public final static String _95_MSG = "unbounding success";
	
	public static int _96;
	public final static Level _96_LEVEL = Level.FINE;
	public final static String _96_MSG = "unbounding failed";
	
	public static int _97;
	public final static Level _97_LEVEL = Level.FINE;
	/**
	 * Entries _97 through _101 trace rename. Arguments are old name then new name in _97 and _98.
	 */
	public final static String _97_MSG = "start renaming named object '{0}' to '{1}'";
	
	public static int _98;
	public final static Level _98_LEVEL = Level.FINER;
	public final static String _98_MSG = "local object name of '{0}' has been renamed to '{1}'";
	
	public static int _99;
	public final static Level _99_LEVEL = Level.FINE;
	public final static String _99_MSG = "existing object for renaming is not local object";
	
	public static int _100;
	public final static Level _100_LEVEL = Level.FINE;
	public final static String _100_MSG = "renaming successful";
	
	public static int _101;
	public final static Level _101_LEVEL = Level.FINE;
	public final static String _101_MSG = "renaming failed";
	
	public static int _102;
	public final static Level _102_LEVEL = Level.FINE;
	/**
	 * _102 through _104 cover listing a context. _105 is a separate start text for the local
	 * listing variant and reuses the same success and failure entries wording.
	 */
	public final static String _102_MSG = "start listing name-class pair for context '{0}'";
	
	public static int _103;
	public final static Level _103_LEVEL = Level.FINE;
	public final static String _103_MSG = "listing success";
	
	public static int _104;
	public final static Level _104_LEVEL = Level.FINE;
	public final static String _104_MSG = "listing failed";
	
	public static int _105;
	public final static Level _105_LEVEL = Level.FINE;
	public final static String _105_MSG = "start listing local name-class fair for context '{0}'";
	
	public static int _106;
	public final static Level _106_LEVEL = Level.FINE;
	/**
	 * Entries _106 through _113 cover lookup. _107 to _110 are alternative return paths (linked
	 * object, updated dynamic link, local object). _112 reports success at FINER while _113
	 * reports failure at FINE, so a FINE logger shows failures but not successes.
	 */
	public final static String _106_MSG = "start lookup object name of '{0}' with '{1}'";
	
	public static int _107;
	public final static Level _107_LEVEL = Level.FINE;
	public final static String _107_MSG = "object name '{0}' is linked with url '{1}'";
	
	public static int _108;
	public final static Level _108_LEVEL = Level.FINEST;
	public final static String _108_MSG = "return linked object {0}";
	
	public static int _109;
	public final static Level _109_LEVEL = Level.FINE;
	public final static String _109_MSG = "return updated dynamic link '{0}'";
	
	public static int _110;
	public final static Level _110_LEVEL = Level.FINEST;
	public final static String _110_MSG = "return local object {0}";
	
	public static int _111;
	public final static Level _111_LEVEL = Level.FINER;
	public final static String _111_MSG = "dereferenced object name is '{0}'";
	
	public static int _112;
	public final static Level _112_LEVEL = Level.FINER;
	public final static String _112_MSG = "lookup successful";
	
	public static int _113;
	public final static Level _113_LEVEL = Level.FINE;
	public final static String _113_MSG = "lookup failed";
	
	public static int _114;
	public final static Level _114_LEVEL = Level.FINE;
	/**
	 * _114 through _116 trace reading a context's attributes, with the context name as the only
	 * argument of the start message.
	 */
	public final static String _114_MSG = "start retrieving attributes of context '{0}'";
	
	public static int _115;
	public final static Level _115_LEVEL = Level.FINE;
	public final static String _115_MSG = "retrieve succcessful";
	
	public static int _116;
	public final static Level _116_LEVEL = Level.FINE;
	public final static String _116_MSG = "retrieve failed";
	
	public static int _117;
	public final static Level _117_LEVEL = Level.FINE;
	/**
	 * Unlike neighboring groups, failure (_118) is numbered before success (_119), so choose by
	 * the text and not by position.
	 */
	public final static String _117_MSG = "start modifying attributes of context '{0}'";
	
	public static int _118;
	public final static Level _118_LEVEL = Level.FINE;
	public final static String _118_MSG = "modify failed";
	
	public static int _119;
	public final static Level _119_LEVEL = Level.FINE;
	public final static String _119_MSG = "modify successful";
	
	public static int _120;
	public final static Level _120_LEVEL = Level.FINE;
	/**
	 * Two search variants exist. _120 to _122 take attributes then context. _123 to _125 take
	 * context, filter and scope in that order, e.g. c, f, s give "... context 'c' for matching
	 * filter 'f' in scope s".
	 */
	public final static String _120_MSG = "start searching for attributes {0} in context '{1}'";
	
	public static int _121;
	public final static Level _121_LEVEL = Level.FINE;
	public final static String _121_MSG = "search successful";
	
	public static int _122;
	public final static Level _122_LEVEL = Level.FINE;
	public final static String _122_MSG = "search failed";
	
	public static int _123;
	public final static Level _123_LEVEL = Level.FINE;
	public final static String _123_MSG = "start searching in context '{0}' for matching filter '{1}' in scope {2}";
	
	public static int _124;
	public final static Level _124_LEVEL = Level.FINE;
	public final static String _124_MSG = "search successful";
	
	public static int _125;
	public final static Level _125_LEVEL = Level.FINE;
	public final static String _125_MSG = "search failed";
	
	public static int _126;
	public final static Level _126_LEVEL = Level.FINE;
	/**
	 * _126 to _128 and _129 to _131 form two parallel retrieve sequences, one for the schema and
	 * one for the schema's class-definition context, each taking the object name.
	 */
	public final static String _126_MSG = "start retrieving schema of named object '{0}'";
	
	public static int _127;
	public final static Level _127_LEVEL = Level.FINE;
	public final static String _127_MSG = "retrieve successful";
	
	public static int _128;
	public final static Level _128_LEVEL = Level.FINE;
	public final static String _128_MSG = "retrieve failed";
	
	public static int _129;
	public final static Level _129_LEVEL = Level.FINE;
	public final static String _129_MSG = "start retrieving context containing schema of the named object '{0}'s class definitions";
	
	public static int _130;
	public final static Level _130_LEVEL = Level.FINE;
	public final static String _130_MSG = "retrieve successful";
	
	public static int _131;
	public final static Level _131_LEVEL = Level.FINE;
	public final static String _131_MSG = "retrive failed";
	
	public static int _132;
	public final static Level _132_LEVEL = Level.FINE;
	/**
	 * Entries _132 through _137 cover event delivery and listener registration. _136 and _137 have
	 * identical text and level, so the log line alone does not show which of the two was used.
	 */
	public final static String _132_MSG = "event message {0} arrived";
	
	public static int _133;
	public final static Level _133_LEVEL = Level.FINE;
	public final static String _133_MSG = "dispatch event {0} to event listener {1}";
	
	public static int _134;
	public final static Level _134_LEVEL = Level.FINE;
	public final static String _134_MSG = "add event listener {0} to named object '{1}' in scope {2}";
	
	public static int _135;
	public final static Level _135_LEVEL = Level.FINE;
	public final static String _135_MSG = "remove event listener {0}";
	
	public static int _136;
	public final static Level _136_LEVEL = Level.FINE;
	public final static String _136_MSG = "add event listener {0} to named object '{1}' of filtering {2} in scope {3}";
	
	public static int _137;
	public final static Level _137_LEVEL = Level.FINE;
	public final static String _137_MSG = "add event listener {0} to named object '{1}' of filtering {2} in scope {3}";
	
	public static int _138;
	public final static Level _138_LEVEL = Level.FINER;
	/**
	 * _139 and _140 share the same text and level, so only the code number distinguishes them.
	 */
	public final static String _138_MSG = "named object '{0}' will be removed from local cache";
	
	public static int _139;
	public final static Level _139_LEVEL = Level.FINER;
	public final static String _139_MSG = "return corba object of url '{0}'";
	
	public static int _140;
	public final static Level _140_LEVEL = Level.FINER;
	public final static String _140_MSG = "return corba object of url '{0}'";
	
	public static int _141;
	public final static Level _141_LEVEL = Level.INFO;
	/**
	 * Takes three arguments in order: the exception detail, the class, and the classloader. _142
	 * is the companion text for the case where the object involved is null.
	 */
	public final static String _141_MSG = "class cast exception occurred : {0}, class : {1}, classloader : {2}";

	public static int _142;
	public final static Level _142_LEVEL = Level.INFO;
	public final static String _142_MSG = "class cast exception occurred, obj is null";

	public static int _143;
	public final static Level _143_LEVEL = Level.INFO;
	public final static String _143_MSG = "service is already stopped";
	
	public static int _144;
	public final static Level _144_LEVEL = Level.CONFIG;
	public final static String _144_MSG = "connection with the JNSServer is closed";
	
	public static int _145;
	public final static Level _145_LEVEL = Level.WARNING;
	/**
	 * Entries _143 through _145 describe stop and close states. _145 is WARNING because it reports
	 * a message left unhandled, while _143 and _144 are informational.
	 */
	public final static String _145_MSG = "connection is already closed and service is already stopped, message is not handled";

	public static int _146;
	public final static Level _146_LEVEL = Level.CONFIG;
	public final static String _146_MSG = "Successfully started. (ID {0})";

	public static int _147;
	public final static Level _147_LEVEL = Level.FINE;
	/**
	 * Entries _147 through _149 concern permission checks. _149 takes the permission kind as its
	 * only argument, e.g. p gives "try to authorize the p permission".
	 */
	public final static String _147_MSG = "failed to authorize";

	public static int _148;
	public final static Level _148_LEVEL = Level.FINE;
	public final static String _148_MSG = "cached result to authorize the lookup permission to anonymous user";

	public static int _149;
	public final static Level _149_LEVEL = Level.FINE;
	public final static String _149_MSG = "try to authorize the {0} permission";

	/**
	 * From here each group number (stepping by 50 from 1000 to 1550) holds a class name, and its
	 * suffixed members hold method names of that class. "<init>" is the JVM's name for a
	 * constructor. These are plain strings with no link to the numbered message entries above.
	 */
	public static final String _1000 = "ClientDirService";
	public static final String _1000_01 = "<init>";
	public static final String _1000_02 = "sendMessage";
	public static final String _1000_03 = "authorize";

	public static final String _1050 = "ClientNameService";
	public static final String _1050_01 = "<init>";
	public static final String _1050_02 = "sendMessage";
	public static final String _1050_03 = "authorize";

	public static final String _1100 = "ConnectionManager";
	public static final String _1100_01 = "<init>";
	public static final String _1100_02 = "destroy";
	public static final String _1100_03 = "getInputStream";
	public static final String _1100_04 = "getOutputStream";
	public static final String _1100_05 = "setClusterInfo";
	public static final String _1100_06 = "getSocketID";
	public static final String _1100_07 = "setSocketID";
	public static final String _1100_08 = "setConnection";
	public static final String _1100_09 = "getSocketStream";
	public static final String _1100_10 = "getClusterInfo";
	public static final String _1100_11 = "inCluster";

	public static final String _1150 = "Connector";
	public static final String _1150_01 = "<init>";
	public static final String _1150_02 = "destroy";
	public static final String _1150_03 = "tryToConnect";
	public static final String _1150_04 = "tryToReconnect";

	/**
	 * The largest group, with nineteen method-name members, _1200_01 through _1200_19.
	 */
	public static final String _1200 = "DirService";
	public static final String _1200_01 = "<init>";
	public static final String _1200_02 = "dereference";
	public static final String _1200_03 = "dereferenceDynamicLinkRef";
	public static final String _1200_04 = "bind";
	public static final String _1200_05 = "rebind";
	public static final String _1200_06 = "localDestroySubcontext";
	public static final String _1200_07 = "unbind";
	public static final String _1200_08 = "rename";
	public static final String _1200_09 = "list";
	public static final String _1200_10 = "localList";
	public static final String _1200_11 = "lookup";
	public static final String _1200_12 = "getAttributes";
	public static final String _1200_13 = "modifyAttributes";
	public static final String _1200_14 = "search";
	public static final String _1200_15 = "getSchema";
	public static final String _1200_16 = "getSchemaClassDefinition";
	public static final String _1200_17 = "dispatchEvent";
	public static final String _1200_18 = "addNamingListener";
	public static final String _1200_19 = "removeNamingListener";

	public static final String _1250 = "JNSLocal";
	public static final String _1250_01 = "<init>";
	public static final String _1250_02 = "class$";
	public static final String _1250_03 = "init";
	public static final String _1250_04 = "stop";
	public static final String _1250_05 = "setLastAccessTime";
	public static final String _1250_06 = "getDomain";
	public static final String _1250_07 = "setEnvironment";
	public static final String _1250_08 = "getLogger";
	public static final String _1250_09 = "getThreadPool";
	public static final String _1250_10 = "getDirService";
	public static final String _1250_11 = "getLocalServer";
	public static final String _1250_12 = "startup";
	public static final String _1250_13 = "down";
	public static final String _1250_14 = "innerdown";
	public static final String _1250_15 = "cancel";
	public static final String _1250_16 = "reconnect";
	public static final String _1250_17 = "TimerTimeout";
	public static final String _1250_18 = "isRunning";
	public static final String _1250_19 = "printConfigInfomation";

	public static final String _1300 = "JNSLocalClient";
	public static final String _1300_01 = "<init>";
	public static final String _1300_02 = "setEnvironment";
	public static final String _1300_03 = "getLocalServer";
	public static final String _1300_04 = "startup";
	public static final String _1300_05 = "cancel";
	public static final String _1300_06 = "reconnect";
	public static final String _1300_07 = "TimerTimeout";

	public static final String _1350 = "MessageSender";
	public static final String _1350_01 = "<init>";
	public static final String _1350_02 = "sendMessage";

	/**
	 * Members _1400_01 through _1400_21. Several of these names (sendMessage, authorize, addCache
	 * and others) recur in group _1500, so identify an entry by its full constant name.
	 */
	public static final String _1400 = "NameService";
	public static final String _1400_01 = "<init>";
	public static final String _1400_02 = "destroy";
	public static final String _1400_03 = "list";
	public static final String _1400_04 = "print";
	public static final String _1400_05 = "getKey";
	public static final String _1400_06 = "lookup";
	public static final String _1400_07 = "rename";
	public static final String _1400_08 = "sendMessage";
	public static final String _1400_09 = "authorize";
	public static final String _1400_10 = "setLastAccessTime";
	public static final String _1400_11 = "dereference";
	public static final String _1400_12 = "bind";
	public static final String _1400_13 = "rebind";
	public static final String _1400_14 = "unbind";
	public static final String _1400_15 = "addCache";
	public static final String _1400_16 = "getNextMsgID";
	public static final String _1400_17 = "removeCache";
	public static final String _1400_18 = "messageArrived";
	public static final String _1400_19 = "clearAllSync";
	public static final String _1400_20 = "stopAllSync";
	public static final String _1400_21 = "drop";

	public static final String _1450 = "Receiver";
	public static final String _1450_01 = "<init>";
	public static final String _1450_02 = "run";
	public static final String _1450_03 = "dispatch";
	public static final String _1450_04 = "handle";
	public static final String _1450_05 = "destroy";
	public static final String _1450_06 = "dispatchMsg";

	/**
	 * Includes getNextListenerID and print2, which do not appear in group _1400; otherwise many
	 * names overlap with it.
	 */
	public static final String _1500 = "Service";
	public static final String _1500_01 = "<init>";
	public static final String _1500_02 = "destroy";
	public static final String _1500_03 = "print";
	public static final String _1500_04 = "getKey";
	public static final String _1500_05 = "sendMessage";
	public static final String _1500_06 = "authorize";
	public static final String _1500_07 = "setLastAccessTime";
	public static final String _1500_08 = "addCache";
	public static final String _1500_09 = "getNextMsgID";
	public static final String _1500_10 = "removeCache";
	public static final String _1500_11 = "getNextListenerID";
	public static final String _1500_12 = "messageArrived";
	public static final String _1500_13 = "clearAllSync";
	public static final String _1500_14 = "stopAllSync";
	public static final String _1500_15 = "drop";
	public static final String _1500_16 = "print2";

	public static final String _1550 = "ServiceHandler";
	public static final String _1550_01 = "<init>";
	public static final String _1550_02 = "handle";

	static {
		// Runs once, when the class is initialized. A read of a constant String field from another
		// class does not trigger that, because the value was copied in at compile time. Being last
		// matters: moved above the fields, this call would see the Level fields and _39_MSG still
		// null, since only constant-expression fields are set before the initializers run in
		// order.
		ErrorMsgManager.init(JeusMessage_JNSLocal.class);
	}
}
