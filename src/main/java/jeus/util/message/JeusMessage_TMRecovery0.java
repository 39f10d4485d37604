/*
 * Holds the transaction recovery log messages as triples of public static fields that share a
 * numeric suffix: an int code, a java.util.logging Level and a pattern text whose {n} markers are
 * filled by argument index. The class holds only data. Its one piece of behaviour is the static
 * block at its end, which hands the class to ErrorMsgManager.init after the initialized fields
 * above it have their values. The messages are grouped under comments that name a component: the
 * HOWL log manager, the recovery delegator, the sub coordinator xid container and the recovered
 * root table.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * Messages of the transaction recovery: the HOWL log manager, the recovery delegator and the recovered sub and root transaction tables.
 */
public final class JeusMessage_TMRecovery0 extends JeusMessage {
	/**
	 * The module tag "TM" names a module, not a class; both web container message classes use
	 * "WEB".
	 */
	public static final String moduleName = "TM";

	// HowlLogManager

	public static int _1001;
	/**
	 * The int code, such as _1001, has no initializer in this class, so it reads 0 unless other
	 * code assigns it. Level.FINE lets the message through only when the logger is set to FINE or
	 * finer.
	 */
	public static final Level _1001_LEVEL = Level.FINE;
	/**
	 * Each _MSG text is a compile-time constant, so its value is inlined into a caller when that
	 * caller compiles. Changing a text takes effect in a caller only after the caller is rebuilt,
	 * whereas the _LEVEL fields are objects read at run time.
	 */
	public static final String _1001_MSG = "transaction log file : {0}";

	public static int _1004;
	public static final Level _1004_LEVEL = Level.INFO;
	/**
	 * Placeholders go by index, not by position: the xid is argument 0 though it prints after the
	 * decision, which is argument 1. INFO shows at the usual default logging level, unlike the
	 * FINE and FINER entries around it.
	 */
	public static final String _1004_MSG = "global decision {1} set for the incompleted external transaction {0}";

	public static int _1005;
	public static final Level _1005_LEVEL = Level.FINE;
	/**
	 * The factory is argument 1 and the export name argument 0, again printed in reverse index
	 * order.
	 */
	public static final String _1005_MSG = "registering the XA resource factory {1} under the export name {0}";

	public static int _1006;
	public static final Level _1006_LEVEL = Level.SEVERE;
	/**
	 * This text takes no argument, so nothing about the factory or the cause is formatted into it.
	 */
	public static final String _1006_MSG = "failed to write the XA resource factory to the resource log";

	public static int _1007;
	public static final Level _1007_LEVEL = Level.FINER;
	/**
	 * FINER is below FINE, so these per-transaction commit and done records appear only at a more
	 * detailed setting than the FINE read messages of the 11xx group.
	 */
	public static final String _1007_MSG = "commit record logged for the transaction {0} (external xid {1})";

	public static int _1008;
	public static final Level _1008_LEVEL = Level.FINER;
	public static final String _1008_MSG = "done record logged for the transaction {0}";

	public static int _1009;
	public static final Level _1009_LEVEL = Level.WARNING;
	/**
	 * It uses the same argument order as _1005: argument 0 is the export name and argument 1 is
	 * the factory.
	 */
	public static final String _1009_MSG = "failed to register the deferred XA resource factory {1} under the export name {0}";

	public static int _1101;
	public static final Level _1101_LEVEL = Level.FINE;
	public static final String _1101_MSG = "XA resource factory read from the resource log : {0}";

	public static int _1102;
	public static final Level _1102_LEVEL = Level.FINE;
	public static final String _1102_MSG = "commit record of the transaction {0} read from the transaction log";

	public static int _1103;
	public static final Level _1103_LEVEL = Level.FINE;
	public static final String _1103_MSG = "prepare record of the transaction {0} (external xid {1}) read from the transaction log";

	public static int _1105;
	public static final Level _1105_LEVEL = Level.WARNING;
	/**
	 * Argument 1 carries the reason; _1106 below reports the same failure with the export name
	 * alone.
	 */
	public static final String _1105_MSG = "the XA resource factory logged under the export name {0} cannot be read : {1}";

	public static int _1106;
	public static final Level _1106_LEVEL = Level.WARNING;
	public static final String _1106_MSG = "failed to read the XA resource factory logged under the export name {0}";

	// TxRecoveryDelegator

	public static int _1201;
	public static final Level _1201_LEVEL = Level.FINE;
	public static final String _1201_MSG = "recovering with the XA resource reference {0}";

	public static int _1202;
	public static final Level _1202_LEVEL = Level.FINE;
	public static final String _1202_MSG = "the XA resource {0} was already scanned for in-doubt transactions";

	public static int _1203;
	public static final Level _1203_LEVEL = Level.FINE;
	public static final String _1203_MSG = "the XA resource {0} returned {1} in-doubt xids";

	public static int _1204;
	public static final Level _1204_LEVEL = Level.FINE;
	/**
	 * It takes four arguments: 0 the xid, 1 the word printed before "transaction", 2 the decision,
	 * and 3 the value printed after "gtid".
	 */
	public static final String _1204_MSG = "in-doubt xid {0} of the {1} transaction has the decision {2} (gtid {3})";

	public static int _1205;
	public static final Level _1205_LEVEL = Level.FINE;
	public static final String _1205_MSG = "committing the in-doubt xid {0} on the XA resource {1}";

	public static int _1206;
	public static final Level _1206_LEVEL = Level.FINE;
	public static final String _1206_MSG = "rolling back the in-doubt xid {0} on the XA resource {1}";

	public static int _1207;
	public static final Level _1207_LEVEL = Level.FINE;
	/**
	 * Like _1004 and _1222, this one concerns external transactions.
	 */
	public static final String _1207_MSG = "the in-doubt xid {0} belongs to an external transaction; it waits for the external decision";

	public static int _1208;
	public static final Level _1208_LEVEL = Level.WARNING;
	public static final String _1208_MSG = "failed to apply the decision {1} to the in-doubt xid {0}";

	public static int _1209;
	public static final Level _1209_LEVEL = Level.FINE;
	public static final String _1209_MSG = "the xid {0} was not made by this transaction manager";

	public static int _1210;
	public static final Level _1210_LEVEL = Level.FINE;
	public static final String _1210_MSG = "the in-doubt xid {0} has no logged decision; it is rolled back";

	public static int _1211;
	public static final Level _1211_LEVEL = Level.WARNING;
	public static final String _1211_MSG = "failed to get the XA resource of the reference {0} : {1}";

	public static int _1212;
	public static final Level _1212_LEVEL = Level.WARNING;
	public static final String _1212_MSG = "failed to recover the XA resource {0}";

	public static int _1213;
	public static final Level _1213_LEVEL = Level.FINE;
	/**
	 * Argument 0 opens the sentence in the place of a verb, so the caller supplies the action
	 * word. Then come the child xid, the transaction and the resource, in that order.
	 */
	public static final String _1213_MSG = "{0} the child xid {1} of the transaction {2} on the XA resource {3}";

	public static int _1214;
	public static final Level _1214_LEVEL = Level.FINE;
	public static final String _1214_MSG = "waiting for the transaction recovery to end";

	public static int _1215;
	/**
	 * FINEST is the lowest named level, so this per-xid state line appears only under the most
	 * detailed logging.
	 */
	public static final Level _1215_LEVEL = Level.FINEST;
	public static final String _1215_MSG = "the transaction of the xid {0} is {1}";

	public static int _1217;
	public static final Level _1217_LEVEL = Level.WARNING;
	public static final String _1217_MSG = "recover of the XA resource failed with {0}";

	public static int _1218;
	public static final Level _1218_LEVEL = Level.INFO;
	public static final String _1218_MSG = "retrying the recovery of the failed XA resources ({0})";

	public static int _1219;
	public static final Level _1219_LEVEL = Level.INFO;
	/**
	 * This banner frames a heading passed as argument 0 between runs of '=' and is used for the
	 * INFO summary lines that follow.
	 */
	public static final String _1219_MSG = "========== {0} ==========";

	public static int _1220;
	public static final Level _1220_LEVEL = Level.INFO;
	public static final String _1220_MSG = "XA resources : {0}";

	public static int _1221;
	public static final Level _1221_LEVEL = Level.INFO;
	public static final String _1221_MSG = "in-doubt transactions : {0}";

	public static int _1222;
	public static final Level _1222_LEVEL = Level.INFO;
	public static final String _1222_MSG = "in-doubt external transactions : {0}";

	public static int _1223;
	public static final Level _1223_LEVEL = Level.INFO;
	/**
	 * The argument comes straight after "information" with no separator, so any space or line
	 * break has to come from the argument itself.
	 */
	public static final String _1223_MSG = "transaction recovery information{0}";

	public static int _1224;
	public static final Level _1224_LEVEL = Level.INFO;
	/**
	 * The four leading spaces indent the transaction details (id, time, external xid, child xids)
	 * under a heading. The entry at 1228 indents eight spaces so that each child xid sits under
	 * "child xids :".
	 */
	public static final String _1224_MSG = "    transaction id : {0}";

	public static int _1225;
	public static final Level _1225_LEVEL = Level.INFO;
	public static final String _1225_MSG = "    time : {0}";

	public static int _1226;
	public static final Level _1226_LEVEL = Level.INFO;
	public static final String _1226_MSG = "    external xid : {0}";

	public static int _1227;
	public static final Level _1227_LEVEL = Level.INFO;
	public static final String _1227_MSG = "    child xids :";

	public static int _1228;
	public static final Level _1228_LEVEL = Level.INFO;
	/**
	 * The text holds nothing but argument 0 and its indentation.
	 */
	public static final String _1228_MSG = "        {0}";

	public static int _1229;
	public static final Level _1229_LEVEL = Level.INFO;
	public static final String _1229_MSG = "failed XA resources : {0}";

	public static int _1230;
	public static final Level _1230_LEVEL = Level.INFO;
	public static final String _1230_MSG = "sub transactions : {0}";

	public static int _1231;
	public static final Level _1231_LEVEL = Level.WARNING;
	public static final String _1231_MSG = "isSameRM failed with {0} on the XA resource {1}";

	public static int _1232;
	public static final Level _1232_LEVEL = Level.INFO;
	public static final String _1232_MSG = "in-doubt OTS transactions : {0}";

	public static int _1233;
	public static final Level _1233_LEVEL = Level.WARNING;
	public static final String _1233_MSG = "failed to complete the child xid with {0}";

	public static int _1234;
	public static final Level _1234_LEVEL = Level.WARNING;
	public static final String _1234_MSG = "failed to apply the global decision to the sub transaction with {0}";

	public static int _1235;
	public static final Level _1235_LEVEL = Level.WARNING;
	/**
	 * It takes two arguments: 0 is the count of failed XA resources and 1 lists the sub
	 * transactions that remain.
	 */
	public static final String _1235_MSG = "the recovery retry was interrupted; {0} XA resources failed and more incompleted sub transactions remain : {1}";

	public static int _1236;
	public static final Level _1236_LEVEL = Level.WARNING;
	public static final String _1236_MSG = "interrupted while waiting for the transaction recovery to end";

	public static int _1237;
	public static final Level _1237_LEVEL = Level.WARNING;
	/**
	 * The text starts like _1217 and adds a clause about the resource manager; both take the
	 * failure as argument 0.
	 */
	public static final String _1237_MSG = "recover of the XA resource failed with {0}; the resource manager may not be available";

	public static int _1238;
	public static final Level _1238_LEVEL = Level.WARNING;
	public static final String _1238_MSG = "failed to create the XA resource factory of the reference {0} : {1}";

	// SubCoordinatorXidContainer

	public static int _1301;
	public static final Level _1301_LEVEL = Level.FINE;
	public static final String _1301_MSG = "the xid {0} of the root transaction manager {1} is kept for recovery";

	public static int _1302;
	public static final Level _1302_LEVEL = Level.FINE;
	public static final String _1302_MSG = "the incompleted sub transaction {0} of the root transaction manager {1} is kept for recovery";

	public static int _1303;
	public static final Level _1303_LEVEL = Level.FINE;
	public static final String _1303_MSG = "the incompleted sub transaction {0} of the root transaction manager {1} was removed";

	public static int _1304;
	public static final Level _1304_LEVEL = Level.FINE;
	/**
	 * As in _1213, argument 0 is the action word; _1305 adds that the action comes from the global
	 * decision.
	 */
	public static final String _1304_MSG = "{0} the xid {1} of the sub transaction {2}";

	public static int _1305;
	public static final Level _1305_LEVEL = Level.FINE;
	public static final String _1305_MSG = "{0} the xid {1} of the sub transaction {2} by the global decision";

	public static int _1306;
	public static final Level _1306_LEVEL = Level.FINE;
	public static final String _1306_MSG = "there is no incompleted sub transaction for {0}";

	public static int _1307;
	public static final Level _1307_LEVEL = Level.FINE;
	public static final String _1307_MSG = "global decision {0} set for the sub transaction {1}";

	public static int _1308;
	public static final Level _1308_LEVEL = Level.FINE;
	public static final String _1308_MSG = "sending replay completion to the root transaction manager {0}";

	public static int _1309;
	public static final Level _1309_LEVEL = Level.WARNING;
	public static final String _1309_MSG = "failed to send replay completion to the root transaction manager {0}";

	public static int _1310;
	public static final Level _1310_LEVEL = Level.WARNING;
	public static final String _1310_MSG = "failed to forget the xid of the sub transaction with {0}";

	// RecoveredRootTMInfoTable

	public static int _1401;
	public static final Level _1401_LEVEL = Level.FINE;
	public static final String _1401_MSG = "recovered root transaction manager entry added : {0}";

	public static int _1402;
	public static final Level _1402_LEVEL = Level.FINE;
	public static final String _1402_MSG = "the xid {0} of the root transaction manager {1} was removed";

	public static int _1403;
	public static final Level _1403_LEVEL = Level.FINE;
	public static final String _1403_MSG = "there is no recovered xid of the root transaction manager {0}";

	public static int _1404;
	public static final Level _1404_LEVEL = Level.FINE;
	/**
	 * The count comes first as argument 0, and the root transaction manager or transaction is
	 * argument 1; _1406 follows the same order.
	 */
	public static final String _1404_MSG = "{0} recovered xids of the root transaction manager {1}";

	public static int _1405;
	public static final Level _1405_LEVEL = Level.FINE;
	public static final String _1405_MSG = "there is no recovered xid of the transaction {0}";

	public static int _1406;
	public static final Level _1406_LEVEL = Level.FINE;
	public static final String _1406_MSG = "{0} recovered xids of the transaction {1}";

	static {
		// Static initializers run in text order, so this call comes after every field above has
		// been set, and it runs once, when the class is initialized.
		ErrorMsgManager.init(JeusMessage_TMRecovery0.class);
	}
}
