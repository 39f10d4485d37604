/*
 * Defines the session module's log message catalog. Each numeric message ID has three fields tied
 * together only by the shared numeric suffix in their names: a mutable int, a java.util.logging
 * Level, and a pattern string whose placeholders are numbered from {0}. The class has no methods.
 * Its one action is the static initializer at the end, which hands the class object to
 * ErrorMsgManager.init after every field initializer above it has run. The int fields have no
 * initializer, so each starts at 0, and nothing in this file assigns them.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * Final, so no subclass can add or hide message fields. It declares only static members, so every
 * reader shares one copy of each value rather than per-instance state.
 */
public final class JeusMessage_Session2 extends jeus.util.message.JeusMessage {

	/** the module name of current class */
	public static  final String moduleName = "C_SESSION";
	/**
	 * ID fields are public static int with no final modifier and no initializer, so each holds 0
	 * until some code assigns it. Because they are not constant variables, readers fetch the
	 * current value at run time instead of having a number copied in at compile time. The _21000
	 * pattern is only {0}, so the whole logged text is whatever the first argument renders as.
	 */
	public static int _21000;

	/**
	 * A java.util.logging logger passes a record only when the record's level value is at least
	 * the logger's threshold. INFO is 800, so a logger set to WARNING (900) drops this record, and
	 * one set to INFO or lower passes it.
	 */
	public static final Level _21000_LEVEL = Level.INFO;

	// Message String for '_21000'
	public static final String _21000_MSG = "{0}";

	/**
	 * Each _MSG field is static final and set from a literal, so it is a compile-time constant
	 * that javac copies into every class that reads it. After changing a text here, callers
	 * compiled earlier keep the old wording until they are recompiled. Here {0} goes in angle
	 * brackets and {1} in parentheses: with {0}=mgr and {1}=srv2 the text reads "<mgr> a
	 * backup(srv2) is not ready".
	 */
	public static int _21002;

	/**
	 * WARNING is 900, one step below SEVERE. A logger at INFO (800) or WARNING (900) passes this
	 * record, and one at SEVERE (1000) drops it.
	 */
	public static final Level _21002_LEVEL = Level.WARNING;

	// Message String for '_21002'
	public static final String _21002_MSG = "<{0}> a backup({1}) is not ready";

	/**
	 * Takes the same two arguments in the same order as _21002, so one argument array fills either
	 * pattern. Only the wording and the level differ between the two.
	 */
	public static int _21003;

	/**
	 * SEVERE is 1000, the highest standard level, so this record passes every logger threshold
	 * except OFF.
	 */
	public static final Level _21003_LEVEL = Level.SEVERE;

	// Message String for '_21003'
	public static final String _21003_MSG = "<{0}> a backup({1}) is now ready";

	/**
	 * One argument, placed inside square brackets. With {0}=web, the text ends "[web]".
	 */
	public static int _21014;

	public static final Level _21014_LEVEL = Level.SEVERE;

	// Message String for '_21014'
	public static final String _21014_MSG = "duplicated session manager name [{0}]";

	/**
	 * One argument, used as the only variable part of the text. No other placeholder exists, so a
	 * second argument has no slot.
	 */
	public static int _21005;

	public static final Level _21005_LEVEL = Level.SEVERE;

	// Message String for '_21005'
	public static final String _21005_MSG = "Failed to init '{0}'";

	/**
	 * One argument. The level is WARNING, so with a logger at SEVERE this record is filtered out
	 * while the SEVERE failures _21005 and _21008 still appear.
	 */
	public static int _21006;

	public static final Level _21006_LEVEL = Level.WARNING;

	// Message String for '_21006'
	public static final String _21006_MSG = "SessionManager '{0}' exported";

	/**
	 * This pattern has no placeholders, so the text is fixed. Any arguments supplied alongside
	 * this ID have nowhere to appear in it.
	 */
	public static int _21007;

	public static final Level _21007_LEVEL = Level.WARNING;

	// Message String for '_21007'
	public static final String _21007_MSG = "Failed to start backup thread";

	/**
	 * One argument, with SEVERE as the level. This export failure is therefore logged one level
	 * above the WARNING unexport failure _21009.
	 */
	public static int _21008;

	public static final Level _21008_LEVEL = Level.SEVERE;

	// Message String for '_21008'
	public static final String _21008_MSG = "Failed to export '{0}'";

	public static int _21009;

	public static final Level _21009_LEVEL = Level.WARNING;

	// Message String for '_21009'
	public static final String _21009_MSG = "Failed to unexport '{0}'";

	/**
	 * FINE is 500, well below INFO (800). This record shows only once the logger threshold is
	 * lowered to FINE, FINER, FINEST or ALL. Two arguments: a bracketed prefix first, then the
	 * key.
	 */
	public static int _21010;

	public static final Level _21010_LEVEL = Level.FINE;

	// Message String for '_21010'
	public static final String _21010_MSG = "<{0}> Failed to add a session (key:{1})";

	/**
	 * Same argument layout as _21010, prefix then key, but logged at INFO (800) rather than FINE
	 * (500).
	 */
	public static int _21011;

	public static final Level _21011_LEVEL = Level.INFO;
	// Message String for '_21011'
	public static final String _21011_MSG = "<{0}> Failed to passivate session(key:{1})";

	/**
	 * The method name dumpBackup() is part of the literal text. Renaming a method elsewhere leaves
	 * this wording unchanged. One argument follows the colon.
	 */
	public static int _21012;

	public static final Level _21012_LEVEL = Level.FINE;

	// Message String for '_21012'
	public static final String _21012_MSG = "Failed to store session in dumpBackup() : {0}";
	/**
	 * No placeholders; the text is fixed. At FINE it stays hidden under the usual INFO threshold.
	 */
	public static int _21013;

	public static final Level _21013_LEVEL = Level.FINE;

	// Message String for '_21013'
	public static final String _21013_MSG = "alive checking message received";

	/**
	 * No arguments, and the level is SEVERE (1000), so this line passes any threshold short of
	 * OFF.
	 */
	public static int _21015;

	public static final Level _21015_LEVEL = Level.SEVERE;

	// Message String for '_21015'
	public static final String _21015_MSG = "SessionServer exported";

	/**
	 * No placeholders. It shares the SEVERE level with _21015.
	 */
	public static int _21016;

	public static final Level _21016_LEVEL = Level.SEVERE;

	// Message String for '_21016'
	public static final String _21016_MSG = "Failed to export SessionServer";

	/**
	 * No placeholders; the wording is all there is to the record apart from its level.
	 */
	public static int _21017;

	public static final Level _21017_LEVEL = Level.SEVERE;

	// Message String for '_21017'
	public static final String _21017_MSG = "problem in unexport";

	/**
	 * No placeholders, same SEVERE level as _21017.
	 */
	public static int _21018;

	public static final Level _21018_LEVEL = Level.SEVERE;

	// Message String for '_21018'
	public static final String _21018_MSG = "Failed to unexport";

	/**
	 * No placeholders. Compare _21011, which carries a prefix and a key for a similar event at
	 * INFO.
	 */
	public static int _21019;

	public static final Level _21019_LEVEL = Level.SEVERE;

	// Message String for '_21019'
	public static final String _21019_MSG = "problem in passivation";

	/**
	 * No placeholders, SEVERE level.
	 */
	public static int _21020;

	public static final Level _21020_LEVEL = Level.SEVERE;

	// Message String for '_21020'
	public static final String _21020_MSG = "Failed to make SessionStorage";

	/**
	 * The <SessionStorage> prefix is literal text, not a placeholder, so nothing needs to be
	 * supplied for it.
	 */
	public static int _21022;

	public static final Level _21022_LEVEL = Level.WARNING;

	// Message String for '_21022'
	public static final String _21022_MSG = "<SessionStorage> Failed to store session";

	/**
	 * FINE level, with one argument after the literal <SessionStorage> prefix. With {0}=abc the
	 * text ends "for ID abc".
	 */
	public static int _21023;

	public static final Level _21023_LEVEL = Level.FINE;

	// Message String for '_21023'
	public static final String _21023_MSG = "<SessionStorage> session information is not found for ID {0}";

	/**
	 * No placeholders; the tag in angle brackets is fixed text.
	 */
	public static int _21024;

	public static final Level _21024_LEVEL = Level.WARNING;

	// Message String for '_21024'
	public static final String _21024_MSG = "<SessionStorage> Failed to load session";

	/**
	 * Two arguments as in _21002, at FINE (500). A logger at INFO hides this success line but
	 * shows the WARNING _21002.
	 */
	public static int _21303;

	public static final Level _21303_LEVEL = Level.FINE;

	// Message String for '_21303'
	public static final String _21303_MSG = "<{0}> sending data to a backup({1}) successful";

	/**
	 * FINEST is 300, the lowest standard level. Only a logger set to FINEST or ALL passes this
	 * record.
	 */
	public static int _21305;

	public static final Level _21305_LEVEL = Level.FINEST;

	// Message String for '_21305'
	public static final String _21305_MSG = "<{0}> passivating session({1}) successful";

	/**
	 * One argument at FINEST. The <dump backup> tag is literal text.
	 */
	public static int _21306;

	public static final Level _21306_LEVEL = Level.FINEST;

	// Message String for '_21306'
	public static final String _21306_MSG = "<dump backup> session not found while removing session. id = {0}";

	/**
	 * IDs _21307, _21308, _21304 and _21309 each take the single bracketed prefix argument, so the
	 * same argument array fits all four. Their levels differ: a logger at INFO shows the Done,
	 * Skipped and failed lines but drops this FINE start line.
	 */
	public static int _21307;

	public static final Level _21307_LEVEL = Level.FINE;

	// Message String for '_21307'
	public static final String _21307_MSG = "<{0}> session recovery started";

	/**
	 * INFO (800) sits below WARNING (900). A logger at WARNING keeps the _21309 failure line and
	 * drops this one.
	 */
	public static int _21308;

	public static final Level _21308_LEVEL = Level.INFO;

	// Message String for '_21308'
	public static final String _21308_MSG = "<{0}> session recovery Done...";

	/**
	 * Declared after _21308 although its number is lower. Field order affects only initialization
	 * order, and these fields are independent, so the position changes no value.
	 */
	public static int _21304;

	public static final Level _21304_LEVEL = Level.INFO;

	// Message String for '_21304'
	public static final String _21304_MSG = "<{0}> session recovery Skipped...";

	/**
	 * {0} is a count: with {0}=12 the text ends "recovered sessions count = 12". The <Recovery>
	 * tag is fixed text, not an argument.
	 */
	public static int _21301;

	public static final Level _21301_LEVEL = Level.FINE;

	// Message String for '_21301'
	public static final String _21301_MSG = "<Recovery> Passivated session   recovery successful. recovered sessions count = {0}";

	/**
	 * Same single count argument and the same FINE level as _21301. The two can be emitted with
	 * the same argument array.
	 */
	public static int _21302;

	public static final Level _21302_LEVEL = Level.FINE;

	// Message String for '_21302'
	public static final String _21302_MSG = "<Recovery> Backup-SessionServer recovery successful. recovered sessions count = {0}";

	/**
	 * One argument, at WARNING, so a failed recovery shows under the usual INFO threshold.
	 */
	public static int _21309;

	public static final Level _21309_LEVEL = Level.WARNING;

	// Message String for '_21309'
	public static final String _21309_MSG = "<{0}> session recovery failed";

	/**
	 * One argument, the id, at FINEST. It is shown only when the logger is at FINEST or ALL.
	 */
	public static int _21311;

	public static final Level _21311_LEVEL = Level.FINEST;

	// Message String for '_21311'
	public static final String _21311_MSG = "session not found while removing session. id = {0}";

	/**
	 * One argument, the id, also at FINEST (300).
	 */
	public static int _21312;

	public static final Level _21312_LEVEL = Level.FINEST;

	// Message String for '_21312'
	public static final String _21312_MSG = "Failed to remove session. id = {0}";

	/**
	 * Bracketed prefix first, then the key, at WARNING.
	 */
	public static int _21318;

	public static final Level _21318_LEVEL = Level.WARNING;

	// Message String for '_21318'
	public static final String _21318_MSG = "<{0}> Failed to get session (key:{1})";

	/**
	 * Same argument layout and level as _21318.
	 */
	public static int _21319;

	public static final Level _21319_LEVEL = Level.WARNING;

	// Message String for '_21319'
	public static final String _21319_MSG = "<{0}> Failed to remove session (key:{1})";

	/**
	 * One argument, the prefix only. Nothing else in the text varies.
	 */
	public static int _21320;

	public static final Level _21320_LEVEL = Level.WARNING;

	// Message String for '_21320'
	public static final String _21320_MSG = "<{0}> Failed to backup sessions";

	/**
	 * Prefix-only argument at WARNING. The size-query failures _21321, _21322 and _21323 all share
	 * this layout.
	 */
	public static int _21321;

	public static final Level _21321_LEVEL = Level.WARNING;

	// Message String for '_21321'
	public static final String _21321_MSG = "<{0}> Failed to get sessions size";

	public static int _21322;

	public static final Level _21322_LEVEL = Level.WARNING;

	// Message String for '_21322'
	public static final String _21322_MSG = "<{0}> Failed to get active sessions size";

	public static int _21323;

	public static final Level _21323_LEVEL = Level.WARNING;

	// Message String for '_21323'
	public static final String _21323_MSG = "<{0}> Failed to get passivated sessions size";

	/**
	 * One argument, placed in parentheses. The extra space before the field name in the
	 * declaration has no effect on its value.
	 */
	public static int _21324;

	public static final Level _21324_LEVEL = Level.WARNING;

	// Message String for '_21324'
	public static final String  _21324_MSG = "a session server({0}) is dead";

	/**
	 * IDs _21326 to _21329 each take only the prefix. The setting names after "set" are literal
	 * text, not arguments.
	 */
	public static int _21326;

	public static final Level _21326_LEVEL = Level.WARNING;

	// Message String for '_21326'
	public static final String _21326_MSG = "<{0}> Failed to set passivation-to";

	public static int _21327;

	public static final Level _21327_LEVEL = Level.WARNING;

	// Message String for '_21327'
	public static final String _21327_MSG = "<{0}> Failed to set removal-to";

	public static int _21328;

	public static final Level _21328_LEVEL = Level.WARNING;

	// Message String for '_21328'
	public static final String _21328_MSG = "<{0}> Failed to set backup-trigger";

	public static int _21329;

	public static final Level _21329_LEVEL = Level.WARNING;

	// Message String for '_21329'
	public static final String _21329_MSG = "<{0}> Failed to set check-to";

	/**
	 * Prefix-only argument at WARNING.
	 */
	public static int _21330;

	public static final Level _21330_LEVEL = Level.WARNING;

	// Message String for '_21330'
	public static final String _21330_MSG = "<{0}> Failed to check recovery status";

	/**
	 * Prefix-only argument. Compare _21334, which adds a fixed file-db note to otherwise similar
	 * wording.
	 */
	public static int _21331;

	public static final Level _21331_LEVEL = Level.WARNING;

	// Message String for '_21331'
	public static final String _21331_MSG = "<{0}> Failed to get backup sessions";

	public static int _21332;

	public static final Level _21332_LEVEL = Level.WARNING;

	// Message String for '_21332'
	public static final String _21332_MSG = "<{0}> Failed to get active sessions for backup";

	/**
	 * No arguments, with the level at SEVERE, so the fixed text passes any threshold short of OFF.
	 */
	public static int _21333;

	public static final Level _21333_LEVEL = Level.SEVERE;

	// Message String for '_21333'
	public static final String _21333_MSG = "The license does NOT support a distributed session replication feature";

	/**
	 * The file-db wording inside parentheses is fixed text. The only argument is the prefix.
	 */
	public static int _21334;

	public static final Level _21334_LEVEL = Level.WARNING;

	// Message String for '_21334'
	public static final String _21334_MSG = "<{0}> Failed to get backup(file-db) sessions";

	/**
	 * Two arguments, prefix then session, at FINE.
	 */
	public static int _21335;

	public static final Level _21335_LEVEL = Level.FINE;

	// Message String for '_21335'
	public static final String _21335_MSG = "<{0}> removing a local session({1}) in passivating";

	/**
	 * No placeholders; the <SessionManagerClient> tag is literal.
	 */
	public static int _21336;

	public static final Level _21336_LEVEL = Level.INFO;

	// Message String for '_21336'
	public static final String _21336_MSG = "<SessionManagerClient> already shutdowned";

	/**
	 * Prefix then key, at INFO. The reason after the colon is fixed text.
	 */
	public static int _21337;

	public static final Level _21337_LEVEL = Level.INFO;

	// Message String for '_21337'
	public static final String _21337_MSG = "<{0}> Failed to add new session (key:{1}) : The session id is inconsistent";

	/**
	 * Prefix then target, at FINE. It stays hidden under an INFO threshold while the retry it
	 * describes is still pending.
	 */
	public static int _21338;

	public static final Level _21338_LEVEL = Level.FINE;

	// Message String for '_21338'
	public static final String _21338_MSG = "<{0}> Failed to send a packet to ({1}), but we will try again.";

	/*==========================================================================
	 * MESSAGE ID: 21400
	 *=========================================================================*/

	public static int _21400;

	/**
	 * From here most Level fields spell out java.util.logging.Level in full. That is the same
	 * class as the imported Level, so both spellings give identical values.
	 */
	public static final java.util.logging.Level _21400_LEVEL = Level.WARNING;

	// Message String for '_21400'
	public static final String _21400_MSG = "SessionServerConnector({0}) is destroyed.";

	/*==========================================================================
	 * MESSAGE ID: 21401
	 *=========================================================================*/

	public static int _21401;

	/**
	 * One argument, at INFO. The WARNING _21400 is one level above it.
	 */
	public static final java.util.logging.Level _21401_LEVEL = Level.INFO;

	// Message String for '_21401'
	public static final String _21401_MSG = "SessionServerConnector({0}) is already destroyed.";

	/*==========================================================================
	 * MESSAGE ID: 21402
	 *=========================================================================*/

	public static int _21402;

	/**
	 * One argument in parentheses. The "alive = false" part is fixed text, not a placeholder.
	 */
	public static final java.util.logging.Level _21402_LEVEL = Level.INFO;

	// Message String for '_21402'
	public static final String _21402_MSG = "checking connectivity to ({0}) : alive = false";

	/*==========================================================================
	 * MESSAGE ID: 21403
	 *=========================================================================*/

	public static int _21403;

	/**
	 * One argument, at WARNING.
	 */
	public static final java.util.logging.Level _21403_LEVEL = Level.WARNING;

	// Message String for '_21403'
	public static final String _21403_MSG = "failed to initialize a SessionServerConnector({0})";

	/*==========================================================================
	 * MESSAGE ID: 21404
	 *=========================================================================*/

	public static int _21404;

	/**
	 * Three arguments in fixed order: {0} is the server named as new, {1} the server it moves
	 * from, and {2} the cause. With {0}=B, {1}=A and {2}=timeout the text reads "... fail over to
	 * new server (B) from (A). <cause> timeout". Swapping the first two reverses the meaning.
	 */
	public static final Level _21404_LEVEL = Level.SEVERE;

	// Message String for '_21404'
	public static final String _21404_MSG = "<Session> fail over to new server ({0}) from ({1}). <cause> {2}";

	/*==========================================================================
	 * MESSAGE ID: 21409
	 *=========================================================================*/

	public static int _21409;

	/**
	 * Three arguments: id, lastAccessedTime, maxInactiveTime. FINER is 400, between FINE and
	 * FINEST.
	 */
	public static final java.util.logging.Level _21409_LEVEL = Level.FINER;

	// Message String for '_21409'
	public static final String _21409_MSG = "<ServiceHandler>session time data is updated successfully. id: {0} lastAccessedTime: {1} maxInactiveTime: {2}";

	/*==========================================================================
	 * MESSAGE ID: 21339
	 *=========================================================================*/

	public static int _21339;

	/**
	 * Four arguments, not three as in _21409 and _21410, because the bracketed prefix takes {0}.
	 * The id therefore moves to {1}, and reusing a three-element array from _21409 would shift
	 * every value one slot.
	 */
	public static final java.util.logging.Level _21339_LEVEL = Level.INFO;

	// Message String for '_21339'
	public static final String _21339_MSG = "<{0}> fail to update session time data. (id:{1} lastAccessTime: {2} maxInactiveTime: {3})";

	/*==========================================================================
	 * MESSAGE ID: 21410
	 *=========================================================================*/

	public static int _21410;

	/**
	 * Same three arguments in the same order as _21409, also at FINER. One argument array serves
	 * both patterns.
	 */
	public static final java.util.logging.Level _21410_LEVEL = Level.FINER;

	// Message String for '_21410'
	public static final String _21410_MSG = "<ServiceHandler>updating session time data is failed. id: {0} lastAccessedTime: {1} maxInactiveTime: {2}";

	/*==========================================================================
	 * MESSAGE ID: 21411
	 *=========================================================================*/

	public static int _21411;

	/**
	 * Prefix-only argument, at WARNING.
	 */
	public static final java.util.logging.Level _21411_LEVEL = Level.WARNING;

	// Message String for '_21411'
	public static final String _21411_MSG = "<{0}> updating session time failed. key is null";

	/*==========================================================================
	 * MESSAGE ID: 21412
	 *=========================================================================*/

	public static int _21412;

	/**
	 * Prefix-only argument, paired in wording with _21411.
	 */
	public static final java.util.logging.Level _21412_LEVEL = Level.WARNING;

	// Message String for '_21412'
	public static final String _21412_MSG = "<{0}> updating session time failed. content is null";

	/*==========================================================================
	 * MESSAGE ID: 21413
	 *=========================================================================*/

	public static int _21413;

	/**
	 * Two arguments: {0} leads the text and {1} is the server in parentheses. The text has no
	 * angle-bracket prefix.
	 */
	public static final java.util.logging.Level _21413_LEVEL = Level.WARNING;

	// Message String for '_21413'
	public static final String _21413_MSG = "{0}: Failed to update session time - server down ({1})";

	/*==========================================================================
	 * MESSAGE ID: 21414
	 *=========================================================================*/

	public static int _21414;

	/**
	 * Same two-argument layout as _21413, but at INFO rather than WARNING.
	 */
	public static final java.util.logging.Level _21414_LEVEL = Level.INFO;

	// Message String for '_21414'
	public static final String _21414_MSG = "{0}: Failed to reply for session destruction - server down ({1})";

	/*==========================================================================
	 * MESSAGE ID: 22000
	 *=========================================================================*/

	public static int _22000;

	/**
	 * No placeholders; <packet> is literal text.
	 */
	public static final java.util.logging.Level _22000_LEVEL = Level.WARNING;

	// Message String for '_22000'
	public static final String _22000_MSG = "<packet> value is null";

	/*==========================================================================
	 * MESSAGE ID: 22001
	 *=========================================================================*/

	public static int _22001;

	/**
	 * No placeholders, at WARNING, the same level as _22000.
	 */
	public static final java.util.logging.Level _22001_LEVEL = Level.WARNING;

	// Message String for '_22001'
	public static final String _22001_MSG = "<packet> not enough bytes in value";

	/*==========================================================================
	 * MESSAGE ID: 22002
	 *=========================================================================*/

	public static int _22002;

	/**
	 * One argument after the colon, at SEVERE. It is the only packet message here above WARNING.
	 */
	public static final java.util.logging.Level _22002_LEVEL = Level.SEVERE;

	// Message String for '_22002'
	public static final String _22002_MSG = "<packet> magic number mismatch : {0}";

	/*==========================================================================
	 * MESSAGE ID: 22008
	 *=========================================================================*/

	public static int _22008;

	/**
	 * Prefix then the session manager value, at WARNING.
	 */
	public static final java.util.logging.Level _22008_LEVEL = Level.WARNING;

	// Message String for '_22008'
	public static final String _22008_MSG = "<{0}> invalid session manager : {1}";

	/*==========================================================================
	 * MESSAGE ID: 22009
	 *=========================================================================*/

	public static int _22009;

	/**
	 * Prefix then the opcode value, at WARNING.
	 */
	public static final java.util.logging.Level _22009_LEVEL = Level.WARNING;

	// Message String for '_22009'
	public static final String _22009_MSG = "<{0}> invalid opcode : {1}";

	/*==========================================================================
	 * MESSAGE ID: 22010
	 *=========================================================================*/

	public static int _22010;

	/**
	 * IDs _22010 to _22016 take the prefix first. The null variants take only the prefix, and the
	 * "key = {1}" variants also take the key.
	 */
	public static final java.util.logging.Level _22010_LEVEL = Level.WARNING;

	// Message String for '_22010'
	public static final String _22010_MSG = "<{0}> adding session failed. key is null";

	public static int _22011;

	public static final java.util.logging.Level _22011_LEVEL = Level.WARNING;

	// Message String for '_22011'
	public static final String _22011_MSG = "<{0}> adding session failed. content is null";

	/*==========================================================================
	 * MESSAGE ID: 22012
	 *=========================================================================*/

	public static int _22012;

	/**
	 * Two arguments: with {0}=mgr and {1}=k1 the text reads "<mgr> adding session failed. key =
	 * k1".
	 */
	public static final java.util.logging.Level _22012_LEVEL = Level.WARNING;

	// Message String for '_22012'
	public static final String _22012_MSG = "<{0}> adding session failed. key = {1}";

	/*==========================================================================
	 * MESSAGE ID: 22013
	 *=========================================================================*/

	public static int _22013;

	/**
	 * Prefix only; the text states that the key is null rather than showing it.
	 */
	public static final java.util.logging.Level _22013_LEVEL = Level.WARNING;

	// Message String for '_22013'
	public static final String _22013_MSG = "<{0}> getting session failed. key is null";

	/*==========================================================================
	 * MESSAGE ID: 22014
	 *=========================================================================*/

	public static int _22014;

	/**
	 * Prefix then key, as in _22012.
	 */
	public static final java.util.logging.Level _22014_LEVEL = Level.WARNING;

	// Message String for '_22014'
	public static final String _22014_MSG = "<{0}> getting session failed. key = {1}";

	/*==========================================================================
	 * MESSAGE ID: 22015
	 *=========================================================================*/

	public static int _22015;

	/**
	 * Prefix only, matching the shape of _22013.
	 */
	public static final java.util.logging.Level _22015_LEVEL = Level.WARNING;

	// Message String for '_22015'
	public static final String _22015_MSG = "<{0}> removing session failed. key is null";

	/*==========================================================================
	 * MESSAGE ID: 22016
	 *=========================================================================*/

	public static int _22016;

	/**
	 * Prefix then key.
	 */
	public static final java.util.logging.Level _22016_LEVEL = Level.WARNING;

	// Message String for '_22016'
	public static final String _22016_MSG = "<{0}> removing session failed. key = {1}";

	/*==========================================================================
	 * MESSAGE ID: 22017
	 *=========================================================================*/

	public static int _22017;

	/**
	 * Prefix only, at FINE. The apostrophe is part of the literal text.
	 */
	public static final java.util.logging.Level _22017_LEVEL = Level.FINE;

	// Message String for '_22017'
	public static final String _22017_MSG = "<{0}> I'm alive";

	/*==========================================================================
	 * MESSAGE ID: 22018
	 *=========================================================================*/

	public static int _22018;

	/**
	 * Prefix only, at WARNING. The quoted phrase is fixed text.
	 */
	public static final java.util.logging.Level _22018_LEVEL = Level.WARNING;

	// Message String for '_22018'
	public static final String _22018_MSG = "<{0}> sending 'I am alive' message failed";

	/*==========================================================================
	 * MESSAGE ID: 22019
	 *=========================================================================*/

	public static int _22019;

	/**
	 * IDs _22019 to _22026 each take only the prefix. The quoted request names inside the text are
	 * literal and are not filled in.
	 */
	public static final java.util.logging.Level _22019_LEVEL = Level.WARNING;

	// Message String for '_22019'
	public static final String _22019_MSG = "<{0}> replying to 'get-session-count' request failed";

	/*==========================================================================
	 * MESSAGE ID: 22020
	 *=========================================================================*/

	public static int _22020;

	public static final java.util.logging.Level _22020_LEVEL = Level.WARNING;

	// Message String for '_22020'
	public static final String _22020_MSG = "<{0}> replying to 'get-active-session-count' request failed";

	/*==========================================================================
	 * MESSAGE ID: 22021
	 *=========================================================================*/

	public static int _22021;

	public static final java.util.logging.Level _22021_LEVEL = Level.WARNING;

	// Message String for '_22021'
	public static final String _22021_MSG = "<{0}> replying to 'get-passivated-session-count' request failed";

	/*==========================================================================
	 * MESSAGE ID: 22022
	 *=========================================================================*/

	public static int _22022;

	public static final java.util.logging.Level _22022_LEVEL = Level.WARNING;

	// Message String for '_22022'
	public static final String _22022_MSG = "<{0}> replying to 'set-check-to' request failed";

	/*==========================================================================
	 * MESSAGE ID: 22023
	 *=========================================================================*/

	public static int _22023;

	public static final java.util.logging.Level _22023_LEVEL = Level.WARNING;

	// Message String for '_22023'
	public static final String _22023_MSG = "<{0}> replying to 'set-backup-trigger' request failed";

	/*==========================================================================
	 * MESSAGE ID: 22024
	 *=========================================================================*/

	public static int _22024;

	public static final java.util.logging.Level _22024_LEVEL = Level.WARNING;

	// Message String for '_22024'
	public static final String _22024_MSG = "<{0}> replying to 'set-removal-to' request failed";

	/*==========================================================================
	 * MESSAGE ID: 22025
	 *=========================================================================*/

	public static int _22025;

	public static final java.util.logging.Level _22025_LEVEL = Level.WARNING;

	// Message String for '_22025'
	public static final String _22025_MSG = "<{0}> replying to 'set-passivation-to' request failed";

	/*==========================================================================
	 * MESSAGE ID: 22026
	 *=========================================================================*/

	public static int _22026;

	public static final java.util.logging.Level _22026_LEVEL = Level.WARNING;

	// Message String for '_22026'
	public static final String _22026_MSG = "<{0}> replying to 'is-recovered' request failed";

	/*==========================================================================
	 * MESSAGE ID: 22027
	 *=========================================================================*/

	public static int _22027;

	/**
	 * Two arguments: prefix, then a size. With {1}=40 the text ends "size = 40".
	 */
	public static final java.util.logging.Level _22027_LEVEL = Level.FINE;

	// Message String for '_22027'
	public static final String _22027_MSG = "<{0}> dump-backup successful. size = {1}";

	/*==========================================================================
	 * MESSAGE ID: 22028
	 *=========================================================================*/

	public static int _22028;

	/**
	 * Prefix only, at WARNING, beside the FINE success line _22027.
	 */
	public static final java.util.logging.Level _22028_LEVEL = Level.WARNING;

	// Message String for '_22028'
	public static final String _22028_MSG = "<{0}> dump-backup failed";

	/**
	 * Number 24012 is placed among the 22xxx fields. Placement has no effect on any value here.
	 */
	public static int _24012;

	public static final java.util.logging.Level _24012_LEVEL = Level.FINE;

	// Message String for '_24012'
	public static final String _24012_MSG = "<SessionManager#dumpBackup> failed to update session's time data from received backupList : {0}";

	/*==========================================================================
	 * MESSAGE ID: 24303
	 *=========================================================================*/

	public static int _24303;

	/**
	 * Two arguments as in _21303, at FINE, with "re-sending" in place of "sending".
	 */
	public static final java.util.logging.Level _24303_LEVEL = Level.FINE;

	// Message String for '_24303'
	public static final String _24303_MSG = "<{0}> re-sending data to a backup({1}) successful";

	/*==========================================================================
	 * MESSAGE ID: 24028
	 *=========================================================================*/

	public static int _24028;

	/**
	 * One argument, the backup in parentheses, at WARNING. The text has no angle-bracket prefix.
	 */
	public static final java.util.logging.Level _24028_LEVEL = Level.WARNING;

	// Message String for '_24028'
	public static final String _24028_MSG = "receive the failList while dump-backup from backup ({0})";

	/*==========================================================================
	 * MESSAGE ID: 24029
	 *=========================================================================*/

	public static int _24029;

	/**
	 * Prefix only, at FINE. The text ends with a trailing space that is part of the literal.
	 */
	public static final java.util.logging.Level _24029_LEVEL = Level.FINE;

	// Message String for '_24029'
	public static final String _24029_MSG = "<{0}> reply to Primary for request failList ";

	/*==========================================================================
	 * MESSAGE ID: 24030
	 *=========================================================================*/

	public static int _24030;

	/**
	 * Prefix only, at WARNING.
	 */
	public static final java.util.logging.Level _24030_LEVEL = Level.WARNING;

	// Message String for '_24030'
	public static final String _24030_MSG = "<{0}> replying to 'dumpBackup' request failed";

	/*==========================================================================
	 * MESSAGE ID: 22029
	 *=========================================================================*/

	public static int _22029;

	/**
	 * Three arguments: prefix, then a position and a total. With {1}=3 and {2}=10 the text reads
	 * "... sending backup-data (3 of 10) to backup server".
	 */
	public static final java.util.logging.Level _22029_LEVEL = Level.FINE;

	// Message String for '_22029'
	public static final String _22029_MSG = "<{0}> sending backup-data ({1} of {2}) to backup server";

	/*==========================================================================
	 * MESSAGE ID: 22030
	 *=========================================================================*/

	public static int _22030;

	/**
	 * Prefix only; the request name in quotes is literal.
	 */
	public static final java.util.logging.Level _22030_LEVEL = Level.WARNING;

	// Message String for '_22030'
	public static final String _22030_MSG = "<{0}> replying to 'get-backup-data' request failed";

	/*==========================================================================
	 * MESSAGE ID: 22031
	 *=========================================================================*/

	public static int _22031;

	/**
	 * Prefix only, at WARNING.
	 */
	public static final java.util.logging.Level _22031_LEVEL = Level.WARNING;

	// Message String for '_22031'
	public static final String _22031_MSG = "<{0}> replying to 'get-new-data' request failed";

	/*==========================================================================
	 * MESSAGE ID: 22032
	 *=========================================================================*/

	public static int _22032;

	/**
	 * Same three-argument layout as _22029, prefix then position then total, at FINE.
	 */
	public static final java.util.logging.Level _22032_LEVEL = Level.FINE;

	// Message String for '_22032'
	public static final String _22032_MSG = "<{0}> sending new-data ({1} of {2})";

	/*==========================================================================
	 * MESSAGE ID: 22033
	 *=========================================================================*/

	public static int _22033;

	/**
	 * Prefix only, at WARNING.
	 */
	public static final java.util.logging.Level _22033_LEVEL = Level.WARNING;

	// Message String for '_22033'
	public static final String _22033_MSG = "<{0}> sending error-reply failed";

	/**
	 * No placeholders, at INFO.
	 */
	public static int _22072;

	public static final java.util.logging.Level _22072_LEVEL = Level.INFO;

	// Message String for '_22072'
	public static final String _22072_MSG = "<ServiceHandler> The handler is already destroyed";

	/*==========================================================================
	 * MESSAGE ID: 22073
	 *=========================================================================*/

	public static int _22073;

	/**
	 * No placeholders, at WARNING. _22074 is a longer version of the same fixed text.
	 */
	public static final java.util.logging.Level _22073_LEVEL = Level.WARNING;

	// Message String for '_22073'
	public static final String _22073_MSG = "<ServiceHandler> current thread's socket stream is empty";

	public static int _22074;

	public static final java.util.logging.Level _22074_LEVEL = Level.WARNING;

	// Message String for '_22074'
	public static final String _22074_MSG = "<ServiceHandler> current thread's socket stream is empty or socket id is invalid";

	/*==========================================================================
	 * MESSAGE ID: 22075
	 *=========================================================================*/

	public static int _22075;

	/**
	 * One argument, the socket id, at WARNING. _22076 has the same shape with DB added to the
	 * wording.
	 */
	public static final java.util.logging.Level _22075_LEVEL = Level.WARNING;

	// Message String for '_22075'
	public static final String _22075_MSG = "<ServiceHandler> {0} socket id doesn't have backup data or backup data index";

	public static int _22076;

	public static final java.util.logging.Level _22076_LEVEL = Level.WARNING;

	// Message String for '_22076'
	public static final String _22076_MSG = "<ServiceHandler> {0} socket id doesn't have backup data DB or backup data DB index";

	/*==========================================================================
	 * MESSAGE ID: 22077
	 *=========================================================================*/

	public static int _22077;

	/**
	 * One argument at FINE. The packet names in capitals are fixed text.
	 */
	public static final java.util.logging.Level _22077_LEVEL = Level.FINE;

	// Message String for '_22077'
	public static final String _22077_MSG = "<ServiceHandler> checking {0} socket id because we received a ACCEPTED or ALLOWED packet (for a addition)";

	/*==========================================================================
	 * MESSAGE ID: 22078
	 *=========================================================================*/

	public static int _22078;

	/**
	 * One argument at FINE, paired in form with _22077.
	 */
	public static final java.util.logging.Level _22078_LEVEL = Level.FINE;

	// Message String for '_22078'
	public static final String _22078_MSG = "<ServiceHandler> checking {0} socket id because a socket stream was closed (for a removal)";

	/**
	 * No placeholders, at WARNING.
	 */
	public static int _22081;

	public static final java.util.logging.Level _22081_LEVEL = Level.WARNING;

	// Message String for '_22081'
	public static final String _22081_MSG = "<SessionServerAcceptor> message or socket stream is invalid";

	/**
	 * FINE (500) start line. A logger at INFO shows neither this nor the CONFIG line _22101, but
	 * it shows the WARNING failure _22102.
	 */
	public static int _22100;

	public static final java.util.logging.Level _22100_LEVEL = Level.FINE;

	// Message String for '_22100'
	public static final String _22100_MSG = "<SessionTransceiver> starting.....";

	/*==========================================================================
	 * MESSAGE ID: 22101
	 *=========================================================================*/

	public static int _22101;

	/**
	 * CONFIG is 700, between FINE (500) and INFO (800). A logger set to CONFIG passes this line
	 * but not the FINE start line _22100. One argument, the ID.
	 */
	public static final java.util.logging.Level _22101_LEVEL = Level.CONFIG;

	// Message String for '_22101'
	public static final String _22101_MSG = "<SessionTransceiver> successfully started(ID {0}).";

	/**
	 * No placeholders, at WARNING.
	 */
	public static int _22102;

	public static final java.util.logging.Level _22102_LEVEL = Level.WARNING;

	// Message String for '_22102'
	public static final String _22102_MSG = "<SessionTransceiver> failed to start....";

	/*==========================================================================
	 * MESSAGE ID: 22103
	 *=========================================================================*/

	public static int _22103;

	/**
	 * No placeholders, at FINE. Its counterparts are _22104 at SEVERE and _22105 at FINE.
	 */
	public static final java.util.logging.Level _22103_LEVEL = Level.FINE;

	// Message String for '_22103'
	public static final String _22103_MSG = "<SessionTransceiver> stopping.....";

	public static int _22104;

	public static final java.util.logging.Level _22104_LEVEL = Level.SEVERE;

	// Message String for '_22104'
	public static final String _22104_MSG = "<SessionTransceiver> error occurred when stopping(ID {0}).";

	/**
	 * One argument, the ID, at FINE.
	 */
	public static int _22105;

	public static final java.util.logging.Level _22105_LEVEL = Level.FINE;

	// Message String for '_22105'
	public static final String _22105_MSG = "<SessionTransceiver> successfully stopped(ID {0}).";

	/*==========================================================================
	 * MESSAGE ID: 22106
	 *=========================================================================*/

	public static int _22106;

	/**
	 * One argument, the peer in the text, at FINE.
	 */
	public static final java.util.logging.Level _22106_LEVEL = Level.FINE;

	// Message String for '_22106'
	public static final String _22106_MSG = "<SessionTransceiver> connection from {0} is closed.";

	/*==========================================================================
	 * MESSAGE ID: 22107
	 *=========================================================================*/

	public static int _22107;

	/**
	 * One argument, the ID, at WARNING.
	 */
	public static final java.util.logging.Level _22107_LEVEL = Level.WARNING;

	// Message String for '_22107'
	public static final String _22107_MSG = "<SessionTransceiver> error occurred while handling a received message(ID {0}).";

	/**
	 * One argument, the ID, at INFO.
	 */
	public static int _22108;

	public static final java.util.logging.Level _22108_LEVEL = Level.INFO;

	// Message String for '_22108'
	public static final String _22108_MSG = "<SessionTransceiver> shutdown(ID {0}).";

	/*==========================================================================
	 * MESSAGE ID: 22111
	 *=========================================================================*/

	public static int _22111;

	/**
	 * No placeholders, at INFO.
	 */
	public static final java.util.logging.Level _22111_LEVEL = Level.INFO;

	// Message String for '_22111'
	public static final String _22111_MSG = "<SessionTransceiver> try to reconnect.";

	/**
	 * No placeholders, at SEVERE.
	 */
	public static int _22112;

	public static final java.util.logging.Level _22112_LEVEL = Level.SEVERE;

	// Message String for '_22112'
	public static final String _22112_MSG = "<SessionTransceiver> unexpected reply message.";

	/**
	 * One argument at INFO. _22121 and _22122 share this layout for closing events.
	 */
	public static int _22120;

	public static final java.util.logging.Level _22120_LEVEL = Level.INFO;

	// Message String for '_22120'
	public static final String _22120_MSG = "<SMAcceptorConnectionListener> {0} connection is allowed";

	/*==========================================================================
	 * MESSAGE ID: 22121
	 *=========================================================================*/

	public static int _22121;

	public static final java.util.logging.Level _22121_LEVEL = Level.INFO;

	// Message String for '_22121'
	public static final String _22121_MSG = "<SMAcceptorConnectionListener> {0} connection is closed. But we will ignore this close sign because a cross connection exception was occurred";

	/*==========================================================================
	 * MESSAGE ID: 22122
	 *=========================================================================*/

	public static int _22122;

	public static final java.util.logging.Level _22122_LEVEL = Level.INFO;

	// Message String for '_22122'
	public static final String _22122_MSG = "<SMAcceptorConnectionListener> {0} connection is closed";

	/*==========================================================================
	 * MESSAGE ID: 22123
	 *=========================================================================*/

	public static int _22123;

	/**
	 * Two arguments, prefix then key, at WARNING. All of the remaining wording is fixed.
	 */
	public static final java.util.logging.Level _22123_LEVEL = Level.WARNING;

	// Message String for '_22123'
	public static final String _22123_MSG = "<{0}> failed to add new session(key = {1}), so we will remove this session because the session must be consistent";

	/*==========================================================================
	 * MESSAGE ID: 22124
	 *=========================================================================*/

	public static int _22124;

	/**
	 * One argument, the connection, at WARNING.
	 */
	public static final java.util.logging.Level _22124_LEVEL = Level.WARNING;

	// Message String for '_22124'
	public static final String _22124_MSG = "<SMAcceptorConnectionListener> {0} connection is already closed, so we will ignore this packet";

	/*==========================================================================
	 * MESSAGE ID: 22125
	 *=========================================================================*/

	public static int _22125;

	/**
	 * One argument at WARNING. It has the same layout as _22124 with different fixed wording.
	 */
	public static final java.util.logging.Level _22125_LEVEL = Level.WARNING;

	// Message String for '_22125'
	public static final String _22125_MSG = "<SMAcceptorConnectionListener> {0} connection is not allowed by an unexpected exception, so we will close this connection";

	/*==========================================================================
	 * MESSAGE ID: 22126
	 *=========================================================================*/

	public static int _22126;

	/**
	 * Three arguments: peer, tolerance in milliseconds, then the measured difference. With
	 * {1}=1000 and {2}=1500 the text reads "... out of tolerance (1000 msec) : difference = 1500.
	 * ", including the trailing space.
	 */
	public static final java.util.logging.Level _22126_LEVEL = Level.INFO;

	// Message String for '_22126'
	public static final String _22126_MSG = "<SessionServerAcceptor> Time difference between {0} is out of tolerance ({1} msec) : difference = {2}. ";

	/*==========================================================================
	 * MESSAGE ID: 27755
	 *=========================================================================*/

	public static int _27755;

	/**
	 * Two arguments: {0} leads and {1} is the server in parentheses. _27758, _27760 and _27762
	 * follow the same layout.
	 */
	public static final java.util.logging.Level _27755_LEVEL = Level.WARNING;

	// Message String for '_27755'
	public static final String _27755_MSG = "{0}: Failed to connect to session server ({1})";

	/*==========================================================================
	 * MESSAGE ID: 27758
	 *=========================================================================*/

	public static int _27758;

	public static final java.util.logging.Level _27758_LEVEL = Level.WARNING;

	// Message String for '_27758'
	public static final String _27758_MSG = "{0}: Failed to update session - server down ({1})";

	/*==========================================================================
	 * MESSAGE ID: 27759
	 *=========================================================================*/

	public static int _27759;

	/**
	 * One argument, the target. The level is WARNING although the wording reports a completed
	 * takeover.
	 */
	public static final java.util.logging.Level _27759_LEVEL = Level.WARNING;

	// Message String for '_27759'
	public static final String _27759_MSG = "<SessionServerConnector>take over done, connection to {0} is initiate";


	public static int _27760;

	public static final java.util.logging.Level _27760_LEVEL = Level.WARNING;



	// Message String for '_27760'
	public static final String _27760_MSG = "{0}: Failed to get session - server down ({1})";


	public static int _27762;

	public static final java.util.logging.Level _27762_LEVEL = Level.WARNING;

	// Message String for '_27762'
	public static final String _27762_MSG = "{0}: Failed to remove session - server down ({1})";

	/*==========================================================================
	 * MESSAGE ID: 27763
	 *=========================================================================*/

	public static int _27763;

	/**
	 * Three arguments: {0} leads, {1} is the server, {2} the alive value. With {2}=true the text
	 * ends "alive = true".
	 */
	public static final java.util.logging.Level _27763_LEVEL = Level.INFO;

	// Message String for '_27763'
	public static final String _27763_MSG = "{0}: current server ({1}) alive = {2}";

	/*==========================================================================
	 * MESSAGE ID: 27765
	 *=========================================================================*/

	public static int _27765;

	/**
	 * Two arguments at INFO. _27766 has the same layout.
	 */
	public static final java.util.logging.Level _27765_LEVEL = Level.INFO;

	// Message String for '_27765'
	public static final String _27765_MSG = "{0}: main server ({1}) checking...";

	/*==========================================================================
	 * MESSAGE ID: 27766
	 *=========================================================================*/

	public static int _27766;

	public static final java.util.logging.Level _27766_LEVEL = Level.INFO;

	// Message String for '_27766'
	public static final String _27766_MSG = "{0}: main server ({1}) is alive";

	/*===========================================================================
	 * MESSAGE ID: 27769
	 *===========================================================================*/

	public static int _27769;

	/**
	 * No placeholders, at WARNING.
	 */
	public static final java.util.logging.Level _27769_LEVEL = Level.WARNING;

	// Message String for '_27769'
	public static final String _27769_MSG = "communication error";

	/*===========================================================================
	 * MESSAGE ID: 27770
	 *===========================================================================*/

	public static int _27770;

	/**
	 * No placeholders, at FINE. The matching down line _27771 is at WARNING, so an INFO logger
	 * shows the down event but not the boot event.
	 */
	public static final java.util.logging.Level _27770_LEVEL = Level.FINE;

	// Message String for '_27770'
	public static final String _27770_MSG = "main server is booted up";

	/*===========================================================================
	 * MESSAGE ID: 27771
	 *===========================================================================*/

	public static int _27771;

	public static final java.util.logging.Level _27771_LEVEL = Level.WARNING;

	// Message String for '_27771'
	public static final String _27771_MSG = "main server is down";

    /**
     * Two arguments inside the parentheses, at WARNING. The space indentation differs from the
     * tabs elsewhere and has no effect.
     */
    public static int _27804;

    public static final java.util.logging.Level _27804_LEVEL = Level.WARNING;

    // Message String for '_27804'
    public static final String _27804_MSG = "Failed to create CentralSessionManager({0},{1}) MBean";


	/**
	 * Five arguments at FINEST, visible only at FINEST or ALL. The order is leader, id, byte,
	 * byteLength, count.
	 */
	public static int _28001;

	public static final java.util.logging.Level _28001_LEVEL = Level.FINEST;

	// Message String for '_28001'
	public static final String _28001_MSG =  "{0}: session data will be updated. id={1}, jbaos: byte={2}, byteLength={3}, count={4}";

	/**
	 * Three arguments: leader, server, then the session kind that the wording says is unsupported.
	 */
	public static int _29001;

	public static final java.util.logging.Level _29001_LEVEL = Level.WARNING;

	// Message String for '_29001'
	public static final String _29001_MSG = "{0}: Server({1}) didn't support {2} session. session must be CentralSession type";

	/**
	 * Three arguments: leader, a parenthesised value, then the session in parentheses. _29003 and
	 * _29004 use the same order.
	 */
	public static int _29002;

	public static final java.util.logging.Level _29002_LEVEL = Level.WARNING;

	// Message String for '_29002'
	public static final String _29002_MSG = "{0}: ({1}) failed to get a session({2}) from server";

	public static int _29003;

	public static final java.util.logging.Level _29003_LEVEL = Level.WARNING;

	// Message String for '_29003'
	public static final String _29003_MSG = "{0}: ({1}) failed to destroy a session({2}) from server";

	public static int _29004;

	public static final java.util.logging.Level _29004_LEVEL = Level.WARNING;

	// Message String for '_29004'
	public static final String _29004_MSG = "{0}: ({1}) failed to update a session({2}) from server";

    /**
     * Three arguments at INFO. With {0}=1048576, {1}=0.8 and {2}=true the text reads "The session
     * size-limit = 1048576bytes, ratio = 0.8, gc = true", with no space before bytes.
     */
    public static int _29005;

    public static final java.util.logging.Level _29005_LEVEL = Level.INFO;

    // Message String for '_29005'
    public static final String _29005_MSG = "The session size-limit = {0}bytes, ratio = {1}, gc = {2}";

    /**
     * The pattern joins two literals with +, a constant expression that javac folds into one
     * string, so the field is still a compile-time constant. Its text begins with a space. With
     * {0}=100 and {1}=120, the text ends "session size limit = 100, current sessions size = 120".
     */
    public static int _29006;

    public static final java.util.logging.Level _29006_LEVEL = Level.WARNING;

    // Message String for '_29006'
    public static final String _29006_MSG = " [SessionManagerImpl] Session memory limit exceeds. " +
            "Force passivation starts. session size limit = {0}, current sessions size = {1}";

    /**
     * Four arguments in fixed order: session size before, session size after, free memory before,
     * free memory after. Joined from two literals like _29006.
     */
    public static int _29007;

    public static final java.util.logging.Level _29007_LEVEL = Level.WARNING;

    // Message String for '_29007'
    public static final String _29007_MSG = "[SessionManagerImpl] force passivation result : " +
            "session size (before) = {0}, session size (after) = {1}, jvm free memory (before) = {2}, jvm free memory (after) = {3}";

    /**
     * Two arguments, session size before and after, at WARNING. The text is joined from two
     * literals like _29007.
     */
    public static int _29008;

    public static final java.util.logging.Level _29008_LEVEL = Level.WARNING;

    // Message String for '_29008'
	public static final String _29008_MSG = "[SessionManagerImpl] force passivation result : " +
            "session size after force passivation : sessin size (before) = {0}, session size (after) = {1}";

	static {
		// Runs once, when the class is initialized. Java runs static initializers in textual
		// order, so every Level field above is already set when this call runs. A Level field
		// declared below this block would still be null during the call.
		ErrorMsgManager.init(jeus.util.message.JeusMessage_Session2.class);
	}
}
