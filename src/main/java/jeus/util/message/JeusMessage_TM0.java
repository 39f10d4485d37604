/*
 * Holds the log message catalog for the TM module. Each message number N gets three public static
 * fields: an int _N, a java.util.logging Level _N_LEVEL and a text _N_MSG. Numbers are grouped by
 * hundreds under block comments that name a class. Nothing here computes anything; the only
 * behavior is the static block at the end, which passes this class object to ErrorMsgManager.init
 * once class initialization reaches it. Because that block comes after every field, all Level and
 * String fields are already assigned when init runs, while the int fields, which have no
 * initializer and are not final, are still zero.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * Module name is TM(Transaction Module). IDs of this module are started from the number 1001.
 */
public final class JeusMessage_TM0 extends JeusMessage {
    /**
     * moduleName is a compile-time constant String, so a class that reads it gets the text copied
     * in when that class is compiled and keeps the old value until it is recompiled. The same
     * holds for every _MSG field below. It does not hold for the Level fields, which are object
     * references read at run time.
     */
    public static final String moduleName = "TM";

    /*
     * CheckerormContext(Check Pointer), 10xx
     */

	/**
	 * <b>1001</b>|Finest level|not defined yet
	 */
	public static int _1001;
	/**
	 * FINEST is the lowest named java.util.logging level, with intValue 300. A logger or handler
	 * set to FINER (400) or higher drops a record at this level, and so does a JDK handler left at
	 * its default threshold of INFO (800).
	 */
	public static final Level _1001_LEVEL = Level.FINEST;
	/**
	 * Reading this constant from another class does not by itself initialize JeusMessage_TM0,
	 * because a static final String set from a literal is a constant variable in Java. Only
	 * touching a Level field, an int field or the class object runs the static block at the end.
	 */
	public static final String _1001_MSG = "initiating check pointer for transaction log";
	
	/**
	 * <b>1002</b>|Finest level|not defined yet
	 */
	public static int _1002;
	/**
	 * 1001 through 1004 all use FINEST, so they appear or vanish together when the threshold
	 * changes. They pass only at FINEST itself or at Level.ALL.
	 */
	public static final Level _1002_LEVEL = Level.FINEST;
	/**
	 * No text in the 10xx block carries a {n} placeholder, so each of these messages reads the
	 * same on every use.
	 */
	public static final String _1002_MSG = "terminate check pointer by request";
	
	/**
	 * <b>1003</b>|Finest level|not defined yet
	 */
	public static int _1003;
	public static final Level _1003_LEVEL = Level.FINEST;
	public static final String _1003_MSG = "animate check pointer by request";
	
	/**
	 * <b>1004</b>|Finest level|not defined yet
	 */
	public static int _1004;
	public static final Level _1004_LEVEL = Level.FINEST;
	public static final String _1004_MSG = "check pointer started";
	
	/**
	 * <b>1005</b>|Finer level|not defined yet
	 */
	public static int _1005;
	/**
	 * 1005 sits one level above 1001-1004. With a threshold of FINER (400), 1005 and 1006 pass,
	 * while 1001 to 1004, at 300, are dropped.
	 */
	public static final Level _1005_LEVEL = Level.FINER;
	public static final String _1005_MSG = "check pointing started by request";
	
	/**
	 * <b>1006</b>|Fine level|not defined yet
	 */
	public static int _1006;
	/**
	 * FINE (500) is the highest level in the 10xx block. With a threshold of FINE, this exception
	 * message is the only one of 1001-1006 that passes.
	 */
	public static final Level _1006_LEVEL = Level.FINE;
	public static final String _1006_MSG = "exception occurred while check pointing";

	/*
	 * UserTransactionImpl(UserTransaction), 11xx
	 */	
	/**
	 * <b>1101</b>|Finer level|not defined yet
	 */
	public static int _1101;
	/**
	 * 11xx opens at FINER, intValue 400. Of its eighteen messages 1101-1118, fourteen are FINER,
	 * three are INFO (1109, 1112, 1115) and one is CONFIG (1117).
	 */
	public static final Level _1101_LEVEL = Level.FINER;
	public static final String _1101_MSG = "initiated user transaction instance of client container";
	
	/**
	 * <b>1102</b>|Finer level|not defined yet
	 */
	public static int _1102;
	public static final Level _1102_LEVEL = Level.FINER;
	public static final String _1102_MSG = "try to begin user transaction in client container";
	
	/**
	 * <b>1103</b>|Finer level|not defined yet
	 */
	public static int _1103;
	public static final Level _1103_LEVEL = Level.FINER;
	public static final String _1103_MSG = "user transaction is started";
	
	/**
	 * <b>1104</b>|Finer level|not defined yet
	 */
	public static int _1104;
	public static final Level _1104_LEVEL = Level.FINER;
	public static final String _1104_MSG = "try to commit user transaction in client container";
	
	/**
	 * <b>1105</b>|Finer level|not defined yet
	 */
	public static int _1105;
	public static final Level _1105_LEVEL = Level.FINER;
	public static final String _1105_MSG = "user transaction is committed";
	
	/**
	 * <b>1106</b>|Finer level|not defined yet
	 */
	public static int _1106;
	public static final Level _1106_LEVEL = Level.FINER;
	public static final String _1106_MSG = "try to rollback user transaction in client container";
	
	/**
	 * <b>1107</b>|Finer level|not defined yet
	 */
	public static int _1107;
	public static final Level _1107_LEVEL = Level.FINER;
	public static final String _1107_MSG = "user transaction is rolled back";
	
	/**
	 * <b>1108</b>|Finer level|not defined yet
	 */
	public static int _1108;
	public static final Level _1108_LEVEL = Level.FINER;
	public static final String _1108_MSG = "try to mark rollback only for current user transaction";
	
	/**
	 * <b>1109</b>|Info level|not defined yet
	 */
	public static int _1109;
	/**
	 * INFO is 800, so under the JDK default threshold of INFO this is the only message in
	 * 1101-1111 that passes. Its FINER neighbours, at 400, are dropped.
	 */
	public static final Level _1109_LEVEL = Level.INFO;
	/**
	 * 1109, 1112 and 1115 share this text word for word and all use INFO. Only the number tells
	 * them apart in output, so a wording change meant for all three has to be made in each of the
	 * three _MSG fields.
	 */
	public static final String _1109_MSG = "current thread is not associated with any transaction context";
	
	/**
	 * <b>1110</b>|Finer level|not defined yet
	 */
	public static int _1110;
	public static final Level _1110_LEVEL = Level.FINER;
	public static final String _1110_MSG = "current user transaction is marked rollback only";
	
	/**
	 * <b>1111</b>|Finer level|not defined yet
	 */
	public static int _1111;
	public static final Level _1111_LEVEL = Level.FINER;
	public static final String _1111_MSG = "checking whether this user transaction is marked rollback only";
	
	/**
	 * <b>1112</b>|Info level|not defined yet
	 */
	public static int _1112;
	public static final Level _1112_LEVEL = Level.INFO;
	public static final String _1112_MSG = "current thread is not associated with any transaction context";
	
	/**
	 * <b>1113</b>|Finer level|not defined yet
	 */
	public static int _1113;
	public static final Level _1113_LEVEL = Level.FINER;
	/**
	 * {0} sits directly before "marked" with no space, so whatever fills it must carry its own
	 * trailing space. For example, "not " gives "is not marked rollback only", and with nothing in
	 * the slot the text reads "is marked rollback only".
	 */
	public static final String _1113_MSG = "current user transaction is {0}marked rollback only";
	
	/**
	 * <b>1114</b>|Finer level|not defined yet
	 */
	public static int _1114;
	public static final Level _1114_LEVEL = Level.FINER;
	public static final String _1114_MSG = "check transaction status of current user transaction";
	
	/**
	 * <b>1115</b>|Info level|not defined yet
	 */
	public static int _1115;
	public static final Level _1115_LEVEL = Level.INFO;
	public static final String _1115_MSG = "current thread is not associated with any transaction context";
	
	/**
	 * <b>1116</b>|Finer level|not defined yet
	 */
	public static int _1116;
	public static final Level _1116_LEVEL = Level.FINER;
	/**
	 * Unlike 1113, this slot follows a space ("is {0}"), so the value needs no padding of its own.
	 */
	public static final String _1116_MSG = "status of current user transaction is {0}";
	
	/**
	 * <b>1117</b>|Config level|not defined yet
	 */
	public static int _1117;
	/**
	 * CONFIG has intValue 700, between FINE (500) and INFO (800). 1117 therefore passes a FINE
	 * threshold but not the INFO default, while the FINER messages around it pass neither.
	 */
	public static final Level _1117_LEVEL = Level.CONFIG;
	/**
	 * The slot is followed by " sec", so the text presents the value as seconds. 1202 below labels
	 * its timeout slot as msec instead.
	 */
	public static final String _1117_MSG = "try to set invalid transaction timeout value {0} sec";
	
	/**
	 * <b>1118</b>|Finer level|not defined yet
	 */
	public static int _1118;
	public static final Level _1118_LEVEL = Level.FINER;
	/**
	 * Shares the "{0} sec" unit with 1117 but logs at FINER (400) rather than CONFIG (700). A
	 * threshold of CONFIG therefore shows 1117 and drops this one.
	 */
	public static final String _1118_MSG = "set user transaction timeout value as {0} sec";
	
	/*
	 * JeusTransactionContextImpl(TransactionContext), 12xx
	 */
	/**
	 * <b>1201</b>|Config level|not defined yet
	 */
	public static int _1201;
	/**
	 * Most of the 12xx block uses CONFIG (700). The exceptions are INFO (800) for 1208, 1211,
	 * 1216, 1218 and 1222, and WARNING (900) for 1212, 1213, 1214 and 1219.
	 */
	public static final Level _1201_LEVEL = Level.CONFIG;
	public static final String _1201_MSG = "initiating remote gtid for client container transaction";
	
	/**
	 * <b>1202</b>|Config level|not defined yet
	 */
	public static int _1202;
	public static final Level _1202_LEVEL = Level.CONFIG;
	/**
	 * Unlike the seconds-based 11xx timeout texts, this slot is labelled msec, so a reader
	 * comparing 1118 with 1202 must account for the factor of 1000 between the units.
	 */
	public static final String _1202_MSG = "timeout value for current transaction is {0} msec";
	
	/**
	 * <b>1203</b>|Config level|not defined yet
	 */
	public static int _1203;
	public static final Level _1203_LEVEL = Level.CONFIG;
	/**
	 * Two slots in fixed order: {0} takes the deadline value and {1} the gtid. Swapping the
	 * arguments would print them in each other's place.
	 */
	public static final String _1203_MSG = "return deadline time value {0} from this remote gtid {1}";
	
	/**
	 * <b>1204</b>|Config level|not defined yet
	 */
	public static int _1204;
	public static final Level _1204_LEVEL = Level.CONFIG;
	/**
	 * {0} is the transaction manager information and {1} the gtid. The same two-slot order,
	 * information first, is used by 1203.
	 */
	public static final String _1204_MSG = "return information of JEUS transaction manager {0} associated with current remote gtid {1}";
	
	/**
	 * <b>1205</b>|Config level|not defined yet
	 */
	public static int _1205;
	public static final Level _1205_LEVEL = Level.CONFIG;
	public static final String _1205_MSG = "return local transaction id {0} of associated JEUS transaction manager";
	
	/**
	 * <b>1206</b>|Config level|not defined yet
	 */
	public static int _1206;
	public static final Level _1206_LEVEL = Level.CONFIG;
	public static final String _1206_MSG = "checking whether current remote gtid {0} is associated with JEUS tranasaction manager";
	
	/**
	 * <b>1207</b>|Config level|not defined yet
	 */
	public static int _1207;
	public static final Level _1207_LEVEL = Level.CONFIG;
	/**
	 * Uses the same no-space slot as 1113: {0} is glued to "associated", so "not " must be passed
	 * with its trailing space to read "is not associated".
	 */
	public static final String _1207_MSG = "current remote gtid is {0}associated with JEUS tranasaction manger";
	
	/**
	 * <b>1208</b>|Info level|not defined yet
	 */
	public static int _1208;
	public static final Level _1208_LEVEL = Level.INFO;
	public static final String _1208_MSG = "this remote gtid is associated with JEUS transaction context value {0}";
	
	/**
	 * <b>1209</b>|Config level|not defined yet
	 */
	public static int _1209;
	public static final Level _1209_LEVEL = Level.CONFIG;
	public static final String _1209_MSG = "checking whether transaction associated with current remote gtid {0} is marked rollback only";
	
	/**
	 * <b>1210</b>|Config level|not defined yet
	 */
	public static int _1210;
	public static final Level _1210_LEVEL = Level.CONFIG;
	/**
	 * Same no-space slot before "marked" as 1113 and 1207. Passing "not " yields "is not marked
	 * rollback only".
	 */
	public static final String _1210_MSG = "transaction associated with this remote gtid is {0}marked rollback only";
	
	/**
	 * <b>1211</b>|Info level|not defined yet
	 */
	public static int _1211;
	public static final Level _1211_LEVEL = Level.INFO;
	public static final String _1211_MSG = "mark rollback only for transaction associated with current remote gtid";
	
	/**
	 * <b>1212</b>|Warning level|not defined yet
	 */
	public static int _1212;
	/**
	 * WARNING is 900, the second highest standard level. It passes the INFO default and any lower
	 * threshold, and is dropped only at SEVERE or OFF.
	 */
	public static final Level _1212_LEVEL = Level.WARNING;
	public static final String _1212_MSG = "active state timeout occurred to transaction associated with this remote gtid {0}";
	
	/**
	 * <b>1213</b>|Warning level|not defined yet
	 */
	public static int _1213;
	public static final Level _1213_LEVEL = Level.WARNING;
	/**
	 * One slot, the gtid, placed inside the text rather than at its end. 1212 and 1214 around it
	 * also take the gtid as {0}.
	 */
	public static final String _1213_MSG = "exception occurred while rolling back tansaction associated with this remote gtid {0} by active state timout";
	
	/**
	 * <b>1214</b>|Warning level|not defined yet
	 */
	public static int _1214;
	public static final Level _1214_LEVEL = Level.WARNING;
	public static final String _1214_MSG = "transaction associated with this remote gtid {0} is already timed out";
	
	/**
	 * <b>1215</b>|Config level|not defined yet
	 */
	public static int _1215;
	public static final Level _1215_LEVEL = Level.CONFIG;
	/**
	 * {0} is written inside parentheses, so whatever fills the slot appears between them, for
	 * example "(gtid-value)".
	 */
	public static final String _1215_MSG = "disable active timer of transaction associated with current remote gtid ({0})";
	
	/**
	 * <b>1216</b>|Info level|not defined yet
	 */
	public static int _1216;
	public static final Level _1216_LEVEL = Level.INFO;
	/**
	 * INFO (800) sits above the CONFIG (700) entries before and after it, so at a CONFIG threshold
	 * all of 1215-1217 pass, but at INFO only 1216 does.
	 */
	public static final String _1216_MSG = "active state timer associated with current remote gtid {0} is already disabled";
	
	/**
	 * <b>1217</b>|Config level|not defined yet
	 */
	public static int _1217;
	public static final Level _1217_LEVEL = Level.CONFIG;
	/**
	 * Two slots: {0} is the gtid and {1} the status, the reverse of 1116's single status slot.
	 */
	public static final String _1217_MSG = "status of transaction associated with current remote gtid {0} is {1}";
	
	/**
	 * <b>1218</b>|Info level|not defined yet
	 */
	public static int _1218;
	public static final Level _1218_LEVEL = Level.INFO;
	public static final String _1218_MSG = "try to make propagation context for JEUS association for current remote gtid {0}";
	
	/**
	 * <b>1219</b>|Warning level|not defined yet
	 */
	public static int _1219;
	public static final Level _1219_LEVEL = Level.WARNING;
	/**
	 * Carries the same timed-out idea as 1214 with "throwing exception" appended. Both are
	 * WARNING, so a threshold change moves them together.
	 */
	public static final String _1219_MSG = "transaction associated with this remote gtid {0} is already timeout. throwing exception";
	
	/**
	 * <b>1220</b>|Config level|not defined yet
	 */
	public static int _1220;
	public static final Level _1220_LEVEL = Level.CONFIG;
	/**
	 * One slot for the context. 1221 below has the same shape, without "initial", and the same
	 * CONFIG level.
	 */
	public static final String _1220_MSG = "return initial propagation context {0} of transaction for current remote gtid";
	
	/**
	 * <b>1221</b>|Config level|not defined yet
	 */
	public static int _1221;
	public static final Level _1221_LEVEL = Level.CONFIG;
	public static final String _1221_MSG = "return propagation context {0} of transaction for current remote gtid";
	
	/**
	 * <b>1222</b>|Info level|not defined yet
	 */
	public static int _1222;
	public static final Level _1222_LEVEL = Level.INFO;
	public static final String _1222_MSG = "current remote gtid {0} is associated with JEUS transaction manager";
	
	/**
	 * <b>1223</b>|Config level|not defined yet
	 */
	public static int _1223;
	public static final Level _1223_LEVEL = Level.CONFIG;
	/**
	 * 1223, 1224 and 1225 are three consecutive one-slot CONFIG texts for port, IP address and
	 * boot time. They pass or drop together at any threshold.
	 */
	public static final String _1223_MSG = "port of JEUS transaction manager is {0}";
	
	/**
	 * <b>1224</b>|Config level|not defined yet
	 */
	public static int _1224;
	public static final Level _1224_LEVEL = Level.CONFIG;
	public static final String _1224_MSG = "ip address of JEUS transaction manager is {0}";
	
	/**
	 * <b>1225</b>|Config level|not defined yet
	 */
	public static int _1225;
	public static final Level _1225_LEVEL = Level.CONFIG;
	public static final String _1225_MSG = "booting time of JEUS transaction manager is {0}";
	
	/**
	 * <b>1226</b>|Config level|not defined yet
	 */
	public static int _1226;
	public static final Level _1226_LEVEL = Level.CONFIG;
	public static final String _1226_MSG = "local transacion id of JEUS transaction manager for current remote gtid is {0}";

	/*
	 * JeusTransactionManagerImpl, 13xx
	 */
	
	/**
	 * <b>1301</b>|Finest level
	 */
	public static int _1301;
	/**
	 * 13xx spans FINEST to SEVERE. 1303 is its only SEVERE entry and 1329 its only WARNING entry;
	 * the rest are FINEST, FINER, FINE, CONFIG or INFO.
	 */
	public static final Level _1301_LEVEL = Level.FINEST;
	public static final String _1301_MSG = "client transaction manager is already initialized";
	
	/**
	 * <b>1302</b>|Finest level|not defined yet
	 */
	public static int _1302;
	public static final Level _1302_LEVEL = Level.FINEST;
	public static final String _1302_MSG = "try to initialize client transaction manager";
	
	/**
	 * <b>1303</b>|Severe level
	 */
	public static int _1303;
	/**
	 * SEVERE is the highest standard level at intValue 1000, so this message passes every
	 * threshold except OFF.
	 */
	public static final Level _1303_LEVEL = Level.SEVERE;
	public static final String _1303_MSG = "exception occurred while initializing client transaction manager";
	
	/**
	 * <b>1304</b>|Finest level|not defined yet
	 */
	public static int _1304;
	public static final Level _1304_LEVEL = Level.FINEST;
	/**
	 * Same FINEST level as 1302, while 1303 between them is SEVERE. At an INFO threshold of 800,
	 * only 1303 of these three passes.
	 */
	public static final String _1304_MSG = "client transaction manager is initialized successfully";
	
	/**
	 * <b>1307</b>|Finest level|not defined yet
	 */
	public static int _1307;
	public static final Level _1307_LEVEL = Level.FINEST;
	/**
	 * The next number used in this class after 1304 is 1307; no fields are declared here for 1305
	 * or 1306.
	 */
	public static final String _1307_MSG = "setting environment values for current client transaction manager";
	
	/**
	 * <b>1308</b>|Fine level|not defined yet
	 */
	public static int _1308;
	public static final Level _1308_LEVEL = Level.FINE;
	/**
	 * FINE (500) lifts this message above the FINEST (300) entries around it. A FINE threshold
	 * therefore shows 1308 but not the host name and address values logged by 1309 and 1310.
	 */
	public static final String _1308_MSG = "try to get local host address and name";
	
	/**
	 * <b>1309</b>|Finest level|not defined yet
	 */
	public static int _1309;
	public static final Level _1309_LEVEL = Level.FINEST;
	/**
	 * One slot for the host name. 1310 below takes the address the same way, and both are FINEST.
	 */
	public static final String _1309_MSG = "local host name is {0}";
	
	/**
	 * <b>1310</b>|Finest level|not defined yet
	 */
	public static int _1310;
	public static final Level _1310_LEVEL = Level.FINEST;
	public static final String _1310_MSG = "local host address is {0}";
	
	/**
	 * <b>1311</b>|Finest level
	 */
	public static int _1311;
	public static final Level _1311_LEVEL = Level.FINEST;
	public static final String _1311_MSG = "client transaction manager is initiated by client container";
	
	/**
	 * <b>1312</b>|Finest level
	 */
	public static int _1312;
	public static final Level _1312_LEVEL = Level.FINEST;
	/**
	 * 1311 and 1312 are opposite outcomes with the same FINEST level, so either both or neither
	 * appear at a given threshold.
	 */
	public static final String _1312_MSG = "client transaction manager is not initiated by client container";
	
	/**
	 * <b>1313</b>|Finest level|not defined yet
	 */
	public static int _1313;
	public static final Level _1313_LEVEL = Level.FINEST;
	/**
	 * The key name jeus.tm.port is written into the text as a literal. Renaming a key does not
	 * change any text here, so each of 1313-1322 and 1350 has to be edited by hand to match.
	 */
	public static final String _1313_MSG = "jeus.tm.port value is {0}";
	
	/**
	 * <b>1314</b>|Finest level|not defined yet
	 */
	public static int _1314;
	public static final Level _1314_LEVEL = Level.FINEST;
	public static final String _1314_MSG = "jeus.tm.activeto value is {0}";
	
	/**
	 * <b>1315</b>|Finest level|not defined yet
	 */
	public static int _1315;
	public static final Level _1315_LEVEL = Level.FINEST;
	public static final String _1315_MSG = "jeus.tm.committo value is {0}";
	
	/**
	 * <b>1316</b>|Finest level|not defined yet
	 */
	public static int _1316;
	public static final Level _1316_LEVEL = Level.FINEST;
	public static final String _1316_MSG = "jeus.tm.heuristicRollback value is {0}";
	
	/**
	 * <b>1317</b>|Finest level|not defined yet
	 */
	public static int _1317;
	public static final Level _1317_LEVEL = Level.FINEST;
	public static final String _1317_MSG = "jeus.tm.tmMin value is {0}";
	
	/**
	 * <b>1318</b>|Finest level|not defined yet
	 */
	public static int _1318;
	public static final Level _1318_LEVEL = Level.FINEST;
	public static final String _1318_MSG = "jeus.tm.tmStep value is {0}";
	
	/**
	 * <b>1319</b>|Finest level|not defined yet
	 */
	public static int _1319;
	public static final Level _1319_LEVEL = Level.FINEST;
	/**
	 * 1317, 1318 and 1319 echo the min, step and max keys in that order, each with one FINEST
	 * slot, so all three appear only at a FINEST threshold.
	 */
	public static final String _1319_MSG = "jeus.tm.tmMax value is {0}";
	
	/**
	 * <b>1320</b>|Finest level|not defined yet
	 */
	public static int _1320;
	public static final Level _1320_LEVEL = Level.FINEST;
	public static final String _1320_MSG = "jeus.tm.tmResizingPeriod value is {0}";
	
	/**
	 * <b>1321</b>|Finest level|not defined yet
	 */
	public static int _1321;
	public static final Level _1321_LEVEL = Level.FINEST;
	public static final String _1321_MSG = "jeus.tm.tmCapacity value is {0}";
	
	/**
	 * <b>1322</b>|Finest level|not defined yet
	 */
	public static int _1322;
	public static final Level _1322_LEVEL = Level.FINEST;
	public static final String _1322_MSG = "jeus.tm.tmResolution value is {0}";
	
	/**
	 * <b>1323</b>|Finest level|not defined yet
	 */
	public static int _1323;
	public static final Level _1323_LEVEL = Level.FINEST;
	/**
	 * No slot; the text states that default values are used but does not list them.
	 */
	public static final String _1323_MSG = "exception occurred for applet code. go with default values";
	
	/**
	 * <b>1324</b>|Info level|not defined yet
	 */
	public static int _1324;
	public static final Level _1324_LEVEL = Level.INFO;
	/**
	 * The timeout slot is labelled msec, matching 1202 and unlike the seconds used by 1117 and
	 * 1118.
	 */
	public static final String _1324_MSG = "try to create new transaction context with timeout value {0} msec";
	
	/**
	 * <b>1325</b>|Info level|not defined yet
	 */
	public static int _1325;
	public static final Level _1325_LEVEL = Level.INFO;
	/**
	 * One slot for the context already bound to the thread. At INFO (800) it passes the JDK
	 * default threshold, as do 1324 and 1327.
	 */
	public static final String _1325_MSG = "current thread is already associated with transaction context {0}. throwing exception";
	
	/**
	 * <b>1326</b>|Config level|not defined yet
	 */
	public static int _1326;
	public static final Level _1326_LEVEL = Level.CONFIG;
	/**
	 * CONFIG (700), between the INFO entries 1325 and 1327. An INFO threshold shows those two and
	 * drops this one.
	 */
	public static final String _1326_MSG = "transaction context for current thread is {0}";
	
	/**
	 * <b>1327</b>|Info level|not defined yet
	 */
	public static int _1327;
	public static final Level _1327_LEVEL = Level.INFO;
	public static final String _1327_MSG = "new transaction context({0}) is created";
	
	/**
	 * <b>1328</b>|Finest level|not defined yet
	 */
	public static int _1328;
	public static final Level _1328_LEVEL = Level.FINEST;
	public static final String _1328_MSG = "propagation context {0} from JEUS transaction manager is arrived";
	
	/**
	 * <b>1329</b>|Warning level
	 */
	public static int _1329;
	public static final Level _1329_LEVEL = Level.WARNING;
	public static final String _1329_MSG = "try to commit transaction associated with current thread";
	
	/**
	 * <b>1330</b>|Finer level
	 */
	public static int _1330;
	public static final Level _1330_LEVEL = Level.FINER;
	/**
	 * Same text and FINER level as 1341, with one slot for the thread. The number alone separates
	 * the two in output.
	 */
	public static final String _1330_MSG = "current thread {0} is not associated with any transaction context";
	
	/**
	 * <b>1331</b>|Finer level
	 */
	public static int _1331;
	public static final Level _1331_LEVEL = Level.FINER;
	/**
	 * Two slots, {0} the thread and {1} the gtid. The text and FINER level are identical to 1342.
	 */
	public static final String _1331_MSG = "current thread {0} is associated with remote gtid {1}";
	
	/**
	 * <b>1332</b>|Finest level|not defined yet
	 */
	public static int _1332;
	public static final Level _1332_LEVEL = Level.FINEST;
	/**
	 * The text is identical to 1343, but the levels differ: FINEST (300) here against FINER (400)
	 * there. At a FINER threshold 1343 passes and this one is dropped, although both read the
	 * same.
	 */
	public static final String _1332_MSG = "transaction associated with remote gtid {0} is already timed out";
	
	/**
	 * <b>1333</b>|Finest level|not defined yet
	 */
	public static int _1333;
	public static final Level _1333_LEVEL = Level.FINEST;
	public static final String _1333_MSG = "transaction is marked rollback only. rollback will be proceeded";
	
	/**
	 * <b>1334</b>|Info level|not defined yet
	 */
	public static int _1334;
	public static final Level _1334_LEVEL = Level.INFO;
	/**
	 * INFO (800) among mostly FINEST commit texts, so under the default threshold this is the one
	 * outcome in 1332-1338 that passes.
	 */
	public static final String _1334_MSG = "transaction is rolled back against to request. throwing exception";
	
	/**
	 * <b>1335</b>|Finest level
	 */
	public static int _1335;
	public static final Level _1335_LEVEL = Level.FINEST;
	/**
	 * Same text and FINEST level as 1345, each with the gtid as {0}.
	 */
	public static final String _1335_MSG = "transaction associated with remote gtid {0} is not yet associated with JEUS transaction manager. ignored";
	
	/**
	 * <b>1336</b>|Finest level|not defined yet
	 */
	public static int _1336;
	public static final Level _1336_LEVEL = Level.FINEST;
	public static final String _1336_MSG = "exception occurred while commiting transaction associated with remote gtid {0}";
	
	/**
	 * <b>1337</b>|Finest level|not defined yet
	 */
	public static int _1337;
	public static final Level _1337_LEVEL = Level.FINEST;
	/**
	 * One slot for the outcome. 1338 below carries the outcome as well, but in {0}, with the gtid
	 * in {1}.
	 */
	public static final String _1337_MSG = "requested commit process if resulted as {0}";
	
	/**
	 * <b>1338</b>|Finest level|not defined yet
	 */
	public static int _1338;
	public static final Level _1338_LEVEL = Level.FINEST;
	/**
	 * Two slots: {0} is the reported result and {1} the gtid.
	 */
	public static final String _1338_MSG = "JEUS transaction manager reported for commit request of client container as {0} for remote gtid {1}";
	
	/**
	 * <b>1339</b>|Config level|not defined yet
	 */
	public static int _1339;
	public static final Level _1339_LEVEL = Level.CONFIG;
	/**
	 * CONFIG (700) and no slot. A CONFIG threshold shows this line while dropping the FINEST
	 * entries 1336-1338 around it.
	 */
	public static final String _1339_MSG = "exceeded commit reply waiting timeout. ignore";
	
	/**
	 * <b>1340</b>|Finest level|not defined yet
	 */
	public static int _1340;
	public static final Level _1340_LEVEL = Level.FINEST;
	/**
	 * The gtid is the only slot and comes last, after "remote gtid".
	 */
	public static final String _1340_MSG = "try to rollback transaction associated with current thread, remote gtid {0}";
	
	/**
	 * <b>1341</b>|Finer level|not defined yet
	 */
	public static int _1341;
	public static final Level _1341_LEVEL = Level.FINER;
	/**
	 * Duplicate of 1330 in text and level (FINER). See 1342 for the matching duplicate of 1331.
	 */
	public static final String _1341_MSG = "current thread {0} is not associated with any transaction context";
	
	/**
	 * <b>1342</b>|Finer level|not defined yet
	 */
	public static int _1342;
	public static final Level _1342_LEVEL = Level.FINER;
	public static final String _1342_MSG = "current thread {0} is associated with remote gtid {1}";
	
	/**
	 * <b>1343</b>|Finer level|not defined yet
	 */
	public static int _1343;
	public static final Level _1343_LEVEL = Level.FINER;
	/**
	 * Same text as 1332 but FINER rather than FINEST. See 1332 for how the threshold separates the
	 * two.
	 */
	public static final String _1343_MSG = "transaction associated with remote gtid {0} is already timed out";
	
	/**
	 * <b>1344</b>|Finest level|not defined yet
	 */
	public static int _1344;
	public static final Level _1344_LEVEL = Level.FINEST;
	public static final String _1344_MSG = "try to rollback transaction associated with remote gtid {0}";
	
	/**
	 * <b>1345</b>|Finest level
	 */
	public static int _1345;
	public static final Level _1345_LEVEL = Level.FINEST;
	public static final String _1345_MSG = "transaction associated with remote gtid {0} is not yet associated with JEUS transaction manager. ignored";
	
	/**
	 * <b>1346</b>|Finest level|not defined yet
	 */
	public static int _1346;
	public static final Level _1346_LEVEL = Level.FINEST;
	public static final String _1346_MSG = "exception occurred while rolling back transaction associated with remote gtid {0}";
	
	/**
	 * <b>1347</b>|Config level|not defined yet
	 */
	public static int _1347;
	public static final Level _1347_LEVEL = Level.CONFIG;
	/**
	 * Two slots: {0} the thread, {1} its context.
	 */
	public static final String _1347_MSG = "transaction context associated with current thread {0} is {1}";
	
	/**
	 * <b>1348</b>|Config level|not defined yet
	 */
	public static int _1348;
	public static final Level _1348_LEVEL = Level.CONFIG;
	/**
	 * One slot for the manager information; 1204 uses the same words but adds a gtid slot.
	 */
	public static final String _1348_MSG = "return information of JEUS transaction manager {0} associated with current client container";
	
	/**
	 * <b>1349</b>|Config level|not defined yet
	 */
	public static int _1349;
	public static final Level _1349_LEVEL = Level.CONFIG;
	public static final String _1349_MSG = "return client transaction manager id {0}";
	
	/**
	 * <b>1350</b>|Config level|not defined yet
	 */
	public static int _1350;
	public static final Level _1350_LEVEL = Level.CONFIG;
	/**
	 * CONFIG (700) while the other key echoes 1313-1322 are FINEST (300). At a CONFIG threshold
	 * this is the only key value of those printed.
	 */
	public static final String _1350_MSG = "jeus.tm.usenio value is {0}";

	/*
	 * JeusTransactionManagerProxySiteImpl, 14xx
	 */
	
	/**
	 * <b>1401</b>|Info level|not defined yet
	 */
	public static int _1401;
	public static final Level _1401_LEVEL = Level.INFO;
	/**
	 * Three slots in order: {0} the client container, {1} the action word, {2} the id. For
	 * example, "commit" in {1} reads "requested commit" followed by the noun.
	 */
	public static final String _1401_MSG = "client container {0} requested {1} tranasction associated with local transaction id {2}";
	
	/**
	 * <b>1402</b>|Info level|not defined yet
	 */
	public static int _1402;
	public static final Level _1402_LEVEL = Level.INFO;
	/**
	 * INFO (800) with no slot, so the text does not name the transaction. 1401 before it carries
	 * the id.
	 */
	public static final String _1402_MSG = "requested transaction is already rolled back by timeout";
	
	/**
	 * <b>1403</b>|Info level|not defined yet
	 */
	public static int _1403;
	public static final Level _1403_LEVEL = Level.INFO;
	/**
	 * One slot naming the party the reply failed to reach.
	 */
	public static final String _1403_MSG = "JEUS transaction manager failed to reply to {0}. possible network problem.";
	
	/**
	 * <b>1404</b>|Info level|not defined yet
	 */
	public static int _1404;
	public static final Level _1404_LEVEL = Level.INFO;
	/**
	 * {0} stands where a verb in -ing form fits ("while {0}"), for example "committing", and {1}
	 * takes the id.
	 */
	public static final String _1404_MSG = "exception occurred while {0} tranasaction associated with local transaction id {1}";
	
	/**
	 * <b>14XX</b>| Level | Log Message, 14xx is reserved.
	 */
	public static int _1405;
	public static final Level _1405_LEVEL = Level.INFO;
	public static final String _1405_MSG = "";
	
	/**
	 * <b>14XX</b>| Level | Log Message, 14xx is reserved.
	 */
	public static int _1406;
	public static final Level _1406_LEVEL = Level.SEVERE;
	public static final String _1406_MSG = "";
	
	/**
	 * <b>14XX</b>| Level | Log Message, 14xx is reserved.
	 */
	public static int _1407;
	public static final Level _1407_LEVEL = Level.INFO;
	public static final String _1407_MSG = "";

	/**
	 * <b>14XX</b>| Level | Log Message, 14xx is reserved.
	 */
	public static int _1408;
	public static final Level _1408_LEVEL = Level.SEVERE;
	public static final String _1408_MSG = "";

	/*
	 * TransactionTimerRegistry, 15xx
	 */
	
	/**
	 * <b>1501</b>|Config level|not defined yet
	 */
	public static int _1501;
	public static final Level _1501_LEVEL = Level.CONFIG;
	/**
	 * The resolution slot is labelled msec.
	 */
	public static final String _1501_MSG = "timer of client transaction manager is initiated with resolution time {0} msec";
	
	/**
	 * <b>1502</b>|Config level|not defined yet
	 */
	public static int _1502;
	public static final Level _1502_LEVEL = Level.CONFIG;
	public static final String _1502_MSG = "timer of client transaction manager is started";
	
	/**
	 * <b>1503</b>|Config level|not defined yet
	 */
	public static int _1503;
	public static final Level _1503_LEVEL = Level.CONFIG;
	/**
	 * CONFIG (700) with the gtid as the sole slot. 1506 and 1507 use the same slot and level.
	 */
	public static final String _1503_MSG = "transaction associated with remote gtid {0} exceed active state timeout";
	
	/**
	 * <b>1504</b>|Info level|not defined yet
	 */
	public static int _1504;
	public static final Level _1504_LEVEL = Level.INFO;
	/**
	 * INFO (800), the only level in 15xx above CONFIG, so under the JDK default threshold this is
	 * the one timer message that passes.
	 */
	public static final String _1504_MSG = "exception occurred while checking timed out transaction";
	
	/**
	 * <b>1505</b>|Config level|not defined yet
	 */
	public static int _1505;
	public static final Level _1505_LEVEL = Level.CONFIG;
	/**
	 * No slot. At CONFIG it sits below the INFO exception message 1504.
	 */
	public static final String _1505_MSG = "timeout table is modified while checking. just continue";
	
	/**
	 * <b>1506</b>|Config level|not defined yet
	 */
	public static int _1506;
	public static final Level _1506_LEVEL = Level.CONFIG;
	/**
	 * Paired with 1507, which reports the reverse step. Both take the gtid as {0} at CONFIG.
	 */
	public static final String _1506_MSG = "transaction associated with remote gtid {0} is registered to active state timer";
	
	/**
	 * <b>1507</b>|Config level|not defined yet
	 */
	public static int _1507;
	public static final Level _1507_LEVEL = Level.CONFIG;
	public static final String _1507_MSG = "unregsiter transaction associated with remote gtid {0} from active state timer";

	/*
	 * JeusTransactionContextCarrierImpl, 16xx
	 */
	
	/**
	 * <b>1601</b>|Config level|not defined yet
	 */
	public static int _1601;
	public static final Level _1601_LEVEL = Level.CONFIG;
	/**
	 * {0} and {1} are joined by a bare colon, so the two values print as one token, for example
	 * "value1:value2".
	 */
	public static final String _1601_MSG = "transaction context carrier for client transaction manager is initiated with values {0}:{1}";
	
	/*
	 * ClientTransactionCommitReplyCollector, 17xx
	 */
	/**
	 * <b>1701</b>|Finest level|not defined yet
	 */
	public static int _1701;
	public static final Level _1701_LEVEL = Level.FINEST;
	/**
	 * The wait is labelled msec here. 2003, 2203 and 2303 print "waiting for {0}" with no unit.
	 */
	public static final String _1701_MSG = "waiting for {0} msec to receive response";
	
	/**
	 * <b>1702</b>|Finest level|not defined yet
	 */
	public static int _1702;
	public static final Level _1702_LEVEL = Level.FINEST;
	/**
	 * Same text and FINEST level as 1704; only the number differs.
	 */
	public static final String _1702_MSG = "all expected message have arrived. return {0}";
	
	/**
	 * <b>1703</b>|Severe level
	 */
	public static int _1703;
	public static final Level _1703_LEVEL = Level.SEVERE;
	/**
	 * SEVERE (1000) with one slot, while most other collector SEVERE texts (2005, 2205, 2305,
	 * 2505) take no slot. 2605 also takes one.
	 */
	public static final String _1703_MSG = "not yet received for {0} reply for waiting time. throwing exception";
	
	/**
	 * <b>1704</b>|Finest level|not defined yet
	 */
	public static int _1704;
	public static final Level _1704_LEVEL = Level.FINEST;
	public static final String _1704_MSG = "all expected message have arrived. return {0}";
	
	/**
	 * <b>1705</b>|Finest level|not defined yet
	 */
	public static int _1705;
	public static final Level _1705_LEVEL = Level.FINEST;
	/**
	 * One slot for the amount by which the expected count is lowered.
	 */
	public static final String _1705_MSG = "reduce expected reply count by {0}";

	/*
	 * SubCoordinatorBeforeCompletionResponseCollector, 18xx
	 */
	/**
	 * <b>1801</b>|Finest level|not defined yet
	 */
	public static int _1801;
	public static final Level _1801_LEVEL = Level.FINEST;
	/**
	 * One slot for the expected count, as in 1901, 2101 and 2401. 2001, 2201, 2301, 2501 and 2601
	 * take none.
	 */
	public static final String _1801_MSG = "initiating before completion response collector with expected response number {0}";
	
	/**
	 * <b>1802</b>|Finest level|not defined yet
	 */
	public static int _1802;
	public static final Level _1802_LEVEL = Level.FINEST;
	public static final String _1802_MSG = "received one reply for before completion of status {0}";

	/*
	 * SubCoordinatorCommitResourcesResponseCollector, 19xx
	 */
	/**
	 * <b>1901</b>|Finest level|not defined yet
	 */
	public static int _1901;
	public static final Level _1901_LEVEL = Level.FINEST;
	/**
	 * Same shape as 1801, with the count as {0}.
	 */
	public static final String _1901_MSG = "initiating commit response collector with expected response number {0}";
	
	/**
	 * <b>1902</b>|Finest level|not defined yet
	 */
	public static int _1902;
	public static final Level _1902_LEVEL = Level.FINEST;
	public static final String _1902_MSG = "received one reply for commit request of status {0}";
	
	/*
	 * SubCoordinatorFlushRequestResponseCollector, 20xx
	 */
	/**
	 * <b>2001</b>|Finest level|not defined yet
	 */
	public static int _2001;
	public static final Level _2001_LEVEL = Level.FINEST;
	/**
	 * No slot, unlike 1801 and 1901, which log an expected response number.
	 */
	public static final String _2001_MSG = "initiating flush request response collector";
	
	/**
	 * <b>2002</b>|Finest level|not defined yet
	 */
	public static int _2002;
	public static final Level _2002_LEVEL = Level.FINEST;
	public static final String _2002_MSG = "received one reply for flush request of status {0}";
	
	/**
	 * <b>2003</b>|Finest level|not defined yet
	 */
	public static int _2003;
	public static final Level _2003_LEVEL = Level.FINEST;
	/**
	 * No unit after the slot, unlike 1701, 2503 and 2603, which add msec.
	 */
	public static final String _2003_MSG = "waiting for {0} to receive response";
	
	/**
	 * <b>2004</b>|Finest level|not defined yet
	 */
	public static int _2004;
	public static final Level _2004_LEVEL = Level.FINEST;
	public static final String _2004_MSG = "received all reply. return {0}";
	
	/**
	 * <b>2005</b>|Severe level
	 */
	public static int _2005;
	public static final Level _2005_LEVEL = Level.SEVERE;
	/**
	 * SEVERE (1000) and no slot; at any threshold below OFF this line passes while every other
	 * 20xx message, at FINEST, needs a FINEST threshold.
	 */
	public static final String _2005_MSG = "Failed to receive response of flush request from root coordinator";
	
	/**
	 * <b>2006</b>|Finest level|not defined yet
	 */
	public static int _2006;
	public static final Level _2006_LEVEL = Level.FINEST;
	/**
	 * Identical to 2004, 2204, 2206, 2304 and 2306: "received all reply. return {0}", all FINEST.
	 */
	public static final String _2006_MSG = "received all reply. return {0}";

	/*
	 * SubCoordinatorFlushResponseCollector, 21xx
	 */
	/**
	 * <b>2101</b>|Finest level|not defined yet
	 */
	public static int _2101;
	public static final Level _2101_LEVEL = Level.FINEST;
	public static final String _2101_MSG = "initiating flush response collector with expected response number {0}";
	
	/**
	 * <b>2102</b>|Finest level|not defined yet
	 */
	public static int _2102;
	public static final Level _2102_LEVEL = Level.FINEST;
	/**
	 * Text matches 2002, 2202 and 2302 exactly, each with the status as {0}.
	 */
	public static final String _2102_MSG = "received one reply for flush request of status {0}";

	/*
	 * SubCoordinatorLocalXACommitResponseCollector, 22xx
	 */
	/**
	 * <b>2201</b>|Finest level|not defined yet
	 */
	public static int _2201;
	public static final Level _2201_LEVEL = Level.FINEST;
	/**
	 * No slot, as with 2001 and 2301.
	 */
	public static final String _2201_MSG = "initiating local xa commit response collector";
	
	/**
	 * <b>2202</b>|Finest level|not defined yet
	 */
	public static int _2202;
	public static final Level _2202_LEVEL = Level.FINEST;
	/**
	 * Same words as 2002, 2102 and 2302. A change to the wording of one leaves the others
	 * unchanged.
	 */
	public static final String _2202_MSG = "received one reply for flush request of status {0}";
	
	/**
	 * <b>2203</b>|Finest level|not defined yet
	 */
	public static int _2203;
	public static final Level _2203_LEVEL = Level.FINEST;
	public static final String _2203_MSG = "waiting for {0} to receive response";
	
	/**
	 * <b>2204</b>|Finest level|not defined yet
	 */
	public static int _2204;
	public static final Level _2204_LEVEL = Level.FINEST;
	public static final String _2204_MSG = "received all reply. return {0}";
	
	/**
	 * <b>2205</b>|Severe level
	 */
	public static int _2205;
	public static final Level _2205_LEVEL = Level.SEVERE;
	/**
	 * SEVERE with no slot; the 22xx block otherwise logs only at FINEST.
	 */
	public static final String _2205_MSG = "Failed to receive local resource reply";
	
	/**
	 * <b>2206</b>|Finest level|not defined yet
	 */
	public static int _2206;
	public static final Level _2206_LEVEL = Level.FINEST;
	public static final String _2206_MSG = "received all reply. return {0}";

	/*
	 * SubCoordinatorOnePhaseCommitResponseCollector, 23xx
	 */
	/**
	 * <b>2301</b>|Finest level|not defined yet
	 */
	public static int _2301;
	public static final Level _2301_LEVEL = Level.FINEST;
	public static final String _2301_MSG = "initiating one phase commit response collector";
	
	/**
	 * <b>2302</b>|Finest level|not defined yet
	 */
	public static int _2302;
	public static final Level _2302_LEVEL = Level.FINEST;
	public static final String _2302_MSG = "received one reply for flush request of status {0}";
	
	/**
	 * <b>2303</b>|Finest level|not defined yet
	 */
	public static int _2303;
	public static final Level _2303_LEVEL = Level.FINEST;
	public static final String _2303_MSG = "waiting for {0} to receive response";
	
	/**
	 * <b>2304</b>|Finest level|not defined yet
	 */
	public static int _2304;
	public static final Level _2304_LEVEL = Level.FINEST;
	public static final String _2304_MSG = "received all reply. return {0}";
	
	/**
	 * <b>2305</b>|Severe level
	 */
	public static int _2305;
	public static final Level _2305_LEVEL = Level.SEVERE;
	/**
	 * SEVERE, no slot. 2205 and 2005 have the same shape.
	 */
	public static final String _2305_MSG = "Failed to receive commit reply from associated JEUS server";
	
	/**
	 * <b>2306</b>|Finest level|not defined yet
	 */
	public static int _2306;
	public static final Level _2306_LEVEL = Level.FINEST;
	public static final String _2306_MSG = "received all reply. return {0}";

	/*
	 * SubCoordinatorPrepareResponseCollector, 24xx
	 */
	/**
	 * <b>2401</b>|Finest level|not defined yet
	 */
	public static int _2401;
	public static final Level _2401_LEVEL = Level.FINEST;
	/**
	 * Expected count as {0}. The replies themselves are reported by 2402-2408.
	 */
	public static final String _2401_MSG = "initiating prepare response collector with expected response number {0}";

	/**
	 * <b>2402</b>|Finest level|not defined yet
	 */
	public static int _2402;
	public static final Level _2402_LEVEL = Level.FINEST;
	/**
	 * Two slots: {0} the reply, {1} the sub coordinator.
	 */
	public static final String _2402_MSG = "received one reply as {0} from sub coordnator {1}";

	/**
	 * <b>2403</b>|Finest level|not defined yet
	 */
	public static int _2403;
	public static final Level _2403_LEVEL = Level.FINEST;
	/**
	 * 2403 through 2408 each take no slot and share FINEST, so a FINEST threshold is needed to see
	 * any of them.
	 */
	public static final String _2403_MSG = "one remote prepared";

	/**
	 * <b>2404</b>|Finest level|not defined yet
	 */
	public static int _2404;
	public static final Level _2404_LEVEL = Level.FINEST;
	public static final String _2404_MSG = "one remote prepared with rollback only";
	
	/**
	 * <b>2405</b>|Finest level|not defined yet
	 */
	public static int _2405;
	public static final Level _2405_LEVEL = Level.FINEST;
	public static final String _2405_MSG = "one remote readonly. ignore";
	
	/**
	 * <b>2406</b>|Finest level|not defined yet
	 */
	public static int _2406;
	public static final Level _2406_LEVEL = Level.FINEST;
	public static final String _2406_MSG = "one remote heuristic rollback";
	
	/**
	 * <b>2407</b>|Finest level|not defined yet
	 */
	public static int _2407;
	public static final Level _2407_LEVEL = Level.FINEST;
	public static final String _2407_MSG = "one remote prepared and one local demarcator";
	
	/**
	 * <b>2408</b>|Finest level|not defined yet
	 */
	public static int _2408;
	public static final Level _2408_LEVEL = Level.FINEST;
	public static final String _2408_MSG = "one local demarcator";
	
	/**
	 * <b>2409</b>|Finest level|not defined yet
	 */
	public static int _2409;
	public static final Level _2409_LEVEL = Level.FINEST;
	/**
	 * {0} is a count of collected replies; 2410 gives the matching count for local demarcators.
	 */
	public static final String _2409_MSG = "{0} remote prepared coordinator response(s) collected";
	
	/**
	 * <b>2410</b>|Finest level|not defined yet
	 */
	public static int _2410;
	public static final Level _2410_LEVEL = Level.FINEST;
	public static final String _2410_MSG = "{0} local demarcator existence announced";
	
	/*
	 * SubCoordinatorRecoverCollector, 25xx
	 */
	/**
	 * <b>2501</b>|Finest level|not defined yet
	 */
	public static int _2501;
	public static final Level _2501_LEVEL = Level.FINEST;
	public static final String _2501_MSG = "initiating recovery collector";
	
	/**
	 * <b>2502</b>|Finest level|not defined yet
	 */
	public static int _2502;
	public static final Level _2502_LEVEL = Level.FINEST;
	/**
	 * Two slots, {0} the gtid and {1} the decision. 2814 uses the reverse order, decision first.
	 */
	public static final String _2502_MSG = "received global decision for gtid {0} as {1}";
	
	/**
	 * <b>2503</b>|Finest level|not defined yet
	 */
	public static int _2503;
	public static final Level _2503_LEVEL = Level.FINEST;
	/**
	 * Same wording and msec unit as 1701 and 2603.
	 */
	public static final String _2503_MSG = "waiting for {0} msec to receive response";
	
	/**
	 * <b>2504</b>|Finest level|not defined yet
	 */
	public static int _2504;
	public static final Level _2504_LEVEL = Level.FINEST;
	/**
	 * Same words as 2506, without a trailing period. 2604 and 2606 add one.
	 */
	public static final String _2504_MSG = "received all reply";

	/**
	 * <b>2505</b>|Severe level
	 */
	public static int _2505;
	public static final Level _2505_LEVEL = Level.SEVERE;
	/**
	 * SEVERE with no slot, so the text does not say which transactions lacked a decision.
	 */
	public static final String _2505_MSG = "Failed to receive global decision of one or more transaction(s) from root coordinator";
	
	/**
	 * <b>2506</b>|Finest level|not defined yet
	 */
	public static int _2506;
	public static final Level _2506_LEVEL = Level.FINEST;
	public static final String _2506_MSG = "received all reply";
	
	/**
	 * <b>2507</b>|Finest level|not defined yet
	 */
	public static int _2507;
	public static final Level _2507_LEVEL = Level.FINEST;
	/**
	 * {0} is the total number of decisions collected.
	 */
	public static final String _2507_MSG = "total {0} global decision is collected from root coordinator";

	/*
	 * SubCoordinatorRegisterResponseCollector, 26xx
	 */
	/**
	 * <b>2601</b>|Finest level|not defined yet
	 */
	public static int _2601;
	public static final Level _2601_LEVEL = Level.FINEST;
	public static final String _2601_MSG = "initiating register response collector";
	
	/**
	 * <b>2602</b>|Finest level|not defined yet
	 */
	public static int _2602;
	public static final Level _2602_LEVEL = Level.FINEST;
	public static final String _2602_MSG = "received one reply";
	
	/**
	 * <b>2603</b>|Finest level|not defined yet
	 */
	public static int _2603;
	public static final Level _2603_LEVEL = Level.FINEST;
	public static final String _2603_MSG = "waiting for {0} msec to receive response";
	
	/**
	 * <b>2604</b>|Finest level|not defined yet
	 */
	public static int _2604;
	public static final Level _2604_LEVEL = Level.FINEST;
	public static final String _2604_MSG = "received all reply.";

	/**
	 * <b>2605</b>|Severe level
	 */
	public static int _2605;
	public static final Level _2605_LEVEL = Level.SEVERE;
	/**
	 * SEVERE with one slot at the end, after the colon, holding the failure reason.
	 */
	public static final String _2605_MSG = "Failed to receive response of register request from root coordinator or register failed : {0}";
	
	/**
	 * <b>2606</b>|Finest level|not defined yet
	 */
	public static int _2606;
	public static final Level _2606_LEVEL = Level.FINEST;
	public static final String _2606_MSG = "received all reply.";

	/*
	 * JeusTransactionManagerLinkPool, 27xx
	 */
	/**
	 * <b>2701</b>|Finest level|not defined yet
	 */
	public static int _2701;
	public static final Level _2701_LEVEL = Level.FINEST;
	/**
	 * Two slots: {0} the maximum size and {1} the period, labelled msec.
	 */
	public static final String _2701_MSG = "initiating link worker pool with max size {0} and resizing period {1} msec";

	/**
	 * <b>2702</b>|Finest level|not defined yet
	 */
	public static int _2702;
	public static final Level _2702_LEVEL = Level.FINEST;
	public static final String _2702_MSG = "initializing pool size to {0}";
	
	/**
	 * <b>2703</b>|Finest level|not defined yet
	 */
	public static int _2703;
	public static final Level _2703_LEVEL = Level.FINEST;
	/**
	 * 2703 and 2705 wrap the same return step, each with the object as {0}; 2704 sits between them
	 * for the over-maximum case.
	 */
	public static final String _2703_MSG = "try to return {0} to pool";

	/**
	 * <b>2704</b>|Finest level|not defined yet
	 */
	public static int _2704;
	public static final Level _2704_LEVEL = Level.FINEST;
	/**
	 * {0} is the maximum the pool size is compared against.
	 */
	public static final String _2704_MSG = "pooled object is more than max {0}. ignore";

	/**
	 * <b>2705</b>|Finest level|not defined yet
	 */
	public static int _2705;
	public static final Level _2705_LEVEL = Level.FINEST;
	public static final String _2705_MSG = "{0} is returned to pool";

	/**
	 * <b>2706</b>|Finest level|not defined yet
	 */
	public static int _2706;
	public static final Level _2706_LEVEL = Level.FINEST;
	public static final String _2706_MSG = "try to get object from pool";

	/**
	 * <b>2707</b>|Finest level|not defined yet
	 */
	public static int _2707;
	public static final Level _2707_LEVEL = Level.FINEST;
	public static final String _2707_MSG = "got object from pool {0}";

	/**
	 * <b>2708</b>|Finest level|not defined yet
	 */
	public static int _2708;
	public static final Level _2708_LEVEL = Level.FINEST;
	/**
	 * No slot, FINEST, like all 27xx entries but 2709.
	 */
	public static final String _2708_MSG = "pool is empty. wait for returning object.";

	/**
	 * <b>2709</b>|Severe level
	 */
	public static int _2709;
	public static final Level _2709_LEVEL = Level.SEVERE;
	/**
	 * SEVERE (1000) among an otherwise all-FINEST block. At the JDK default INFO threshold it is
	 * the only 27xx message that passes.
	 */
	public static final String _2709_MSG = "pool is cleared. transaction manager may be shutdowned";

	/**
	 * <b>2710</b>|Finest level|not defined yet
	 */
	public static int _2710;
	public static final Level _2710_LEVEL = Level.FINEST;
	public static final String _2710_MSG = "pool is not cleared.";

	/**
	 * <b>2711</b>|Finest level|not defined yet
	 */
	public static int _2711;
	public static final Level _2711_LEVEL = Level.FINEST;
	/**
	 * {0} is a size that, per the text, counts active entries as well. 2712 reports the free size
	 * alone.
	 */
	public static final String _2711_MSG = "return esteemed current pool size {0} including actives.";

	/**
	 * <b>2712</b>|Finest level|not defined yet
	 */
	public static int _2712;
	public static final Level _2712_LEVEL = Level.FINEST;
	public static final String _2712_MSG = "return esteemed current free pool size {0}";

	/**
	 * <b>2713</b>|Finest level|not defined yet
	 */
	public static int _2713;
	public static final Level _2713_LEVEL = Level.FINEST;
	public static final String _2713_MSG = "try to shrink pool size.";

	/**
	 * <b>2714</b>|Finest level|not defined yet
	 */
	public static int _2714;
	public static final Level _2714_LEVEL = Level.FINEST;
	/**
	 * FINEST, no slot. 2713 precedes it in wording, and both share the level.
	 */
	public static final String _2714_MSG = "remove one element from pool";

	/**
	 * <b>2715</b>|Finest level|not defined yet
	 */
	public static int _2715;
	public static final Level _2715_LEVEL = Level.FINEST;
	public static final String _2715_MSG = "pool would be cleared by request";

	/**
	 * <b>2716</b>|Finest level|not defined yet
	 */
	public static int _2716;
	public static final Level _2716_LEVEL = Level.FINEST;
	/**
	 * 2716 and 2717 cover exceptions during clear and shrink. Both are FINEST and take no slot.
	 */
	public static final String _2716_MSG = "exception occurred while clearing pool";

	/**
	 * <b>2717</b>|Finest level|not defined yet
	 */
	public static int _2717;
	public static final Level _2717_LEVEL = Level.FINEST;
	public static final String _2717_MSG = "exception occurred while shrink pool";

	/*
	 * RootCoordinatorProxyImpl, 28xx
	 */
	/**
	 * <b>2801</b>|Finer level|not defined yet
	 */
	public static int _2801;
	public static final Level _2801_LEVEL = Level.FINER;
	/**
	 * No slot; 2901 is the counterpart text for the sub coordinator proxy.
	 */
	public static final String _2801_MSG = "initiating root coordinator proxy for current sub coordinator";

	/**
	 * <b>2802</b>|Finer level|not defined yet
	 */
	public static int _2802;
	public static final Level _2802_LEVEL = Level.FINER;
	/**
	 * One slot for the transaction, as in 2806, 2817, 2823, 2827, 2833 and 2837.
	 */
	public static final String _2802_MSG = "root coordinator associated with transaction {0} requested to before complete";

	/**
	 * <b>2803</b>|Finer level|not defined yet
	 */
	public static int _2803;
	public static final Level _2803_LEVEL = Level.FINER;
	/**
	 * Identical text in 2803, 2808, 2820, 2828, 2832, 2834 and 2838, all FINER. The number is the
	 * only way to tell them apart.
	 */
	public static final String _2803_MSG = "no corresponding sub coordinator for {0}.";
	
	/**
	 * <b>2804</b>|Finer level|not defined yet
	 */
	public static int _2804;
	public static final Level _2804_LEVEL = Level.FINER;
	public static final String _2804_MSG = "result of before completion is {0}";
	
	/**
	 * <b>2805</b>|Info level|not defined yet
	 */
	public static int _2805;
	public static final Level _2805_LEVEL = Level.INFO;
	/**
	 * INFO (800), the level shared by every "failed to reply" text in 28xx and 29xx: 2805, 2810,
	 * 2822, 2830, 2836, 2841, 2913 and 2927.
	 */
	public static final String _2805_MSG = "failed to reply to {0}. possible for network problem.";
	
	/**
	 * <b>2806</b>|Finer level|not defined yet
	 */
	public static int _2806;
	public static final Level _2806_LEVEL = Level.FINER;
	public static final String _2806_MSG = "root coordinator associated with transaction {0} requested to prepare";
	
	/**
	 * <b>2808</b>|Finer level|not defined yet
	 */
	public static int _2808;
	public static final Level _2808_LEVEL = Level.FINER;
	public static final String _2808_MSG = "no corresponding sub coordinator for {0}.";
	
	/**
	 * <b>2809</b>|Finer level|not defined yet
	 */
	public static int _2809;
	public static final Level _2809_LEVEL = Level.FINER;
	public static final String _2809_MSG = "result of prepare is {0}";
	
	/**
	 * <b>2810</b>|Info level|not defined yet
	 */
	public static int _2810;
	public static final Level _2810_LEVEL = Level.INFO;
	/**
	 * Same start as 2805, with a rollback attempt added to the text.
	 */
	public static final String _2810_MSG = "failed to reply to {0}. possible for network problem. try to rollback transaction";
	
	/**
	 * <b>2811</b>|Finer level|not defined yet
	 */
	public static int _2811;
	public static final Level _2811_LEVEL = Level.FINER;
	/**
	 * No slot; FINER, like most 28xx entries.
	 */
	public static final String _2811_MSG = "transaction represented by sub coordinator is read only. do after completion and destory.";
	
	/**
	 * <b>2812</b>|Finer level|not defined yet
	 */
	public static int _2812;
	public static final Level _2812_LEVEL = Level.FINER;
	public static final String _2812_MSG = "activate prepared state timer";
	
	/**
	 * <b>2813</b>|Finer level|not defined yet
	 */
	public static int _2813;
	public static final Level _2813_LEVEL = Level.FINER;
	/**
	 * Two slots: {0} the transaction, {1} the decision.
	 */
	public static final String _2813_MSG = "root coordinator associated with transaction {0} acknowleged for query decision of current coordinator as {1}";
	
	/**
	 * <b>2814</b>|Info level|not defined yet
	 */
	public static int _2814;
	public static final Level _2814_LEVEL = Level.INFO;
	/**
	 * INFO with two slots in the order decision then gtid, the reverse of 2502.
	 */
	public static final String _2814_MSG = "transaction decision {0} for gtid {1} is kept for recovery";
	
	/**
	 * <b>2815</b>|Finer level|not defined yet
	 */
	public static int _2815;
	public static final Level _2815_LEVEL = Level.FINER;
	/**
	 * No slot, so the text does not show which decision was pending.
	 */
	public static final String _2815_MSG = "decision is unknown state yet. resend completion request after a while.";
	
	/**
	 * <b>2816</b>|Finer level|not defined yet
	 */
	public static int _2816;
	public static final Level _2816_LEVEL = Level.FINER;
	/**
	 * {0} is the reply value not matched.
	 */
	public static final String _2816_MSG = "unknown completion reply of value {0}";
	
	/**
	 * <b>2817</b>|Finer level|not defined yet
	 */
	public static int _2817;
	public static final Level _2817_LEVEL = Level.FINER;
	public static final String _2817_MSG = "root coordinator associated with transaction {0} requested to commit";

	/**
	 * <b>2819</b>|Finer level|not defined yet
	 */
	public static int _2819;
	public static final Level _2819_LEVEL = Level.FINER;
	/**
	 * One slot for the transaction, FINER.
	 */
	public static final String _2819_MSG = "current coordinator associated with transaction {0} is heuristically decided by other.";
	
	/**
	 * <b>2820</b>|Finer level|not defined yet
	 */
	public static int _2820;
	public static final Level _2820_LEVEL = Level.FINER;
	public static final String _2820_MSG = "no corresponding sub coordinator for {0}.";
	
	/**
	 * <b>2821</b>|Finer level|not defined yet
	 */
	public static int _2821;
	public static final Level _2821_LEVEL = Level.FINER;
	/**
	 * Same text as 2829 and 2835, all FINER with the result as {0}.
	 */
	public static final String _2821_MSG = "result of commit is {0}";
	
	/**
	 * <b>2822</b>|Info level|not defined yet
	 */
	public static int _2822;
	public static final Level _2822_LEVEL = Level.INFO;
	public static final String _2822_MSG = "sub coordinator failed to reply to {0}. possible for network problem.";
	
	/**
	 * <b>2823</b>|Fine level|not defined yet
	 */
	public static int _2823;
	public static final Level _2823_LEVEL = Level.FINE;
	public static final String _2823_MSG = "root coordinator associated with transaction {0} requested to rollback";
	
	/**
	 * <b>2824</b>|Fine level|not defined yet
	 */
	public static int _2824;
	public static final Level _2824_LEVEL = Level.FINE;
	/**
	 * FINE (500), above the FINER entries around it, so a FINE threshold shows 2823 and 2824 while
	 * dropping the FINER commit messages.
	 */
	public static final String _2824_MSG = "coordinator associated with transaction {0} is not exist. ignored.";
	
	
	/**
	 * <b>2827</b>|Finer level|not defined yet
	 */
	public static int _2827;
	public static final Level _2827_LEVEL = Level.FINER;
	/**
	 * 2827 through 2830 follow the same four-step shape as 2817 and 2819-2822 for the one-phase
	 * path.
	 */
	public static final String _2827_MSG = "root coordinator associated with transaction {0} requested to one phase commit";
	
	/**
	 * <b>2828</b>|Finer level|not defined yet
	 */
	public static int _2828;
	public static final Level _2828_LEVEL = Level.FINER;
	public static final String _2828_MSG = "no corresponding sub coordinator for {0}.";
	
	/**
	 * <b>2829</b>|Finer level|not defined yet
	 */
	public static int _2829;
	public static final Level _2829_LEVEL = Level.FINER;
	public static final String _2829_MSG = "result of commit is {0}";
	
	/**
	 * <b>2830</b>|Info level|not defined yet
	 */
	public static int _2830;
	public static final Level _2830_LEVEL = Level.INFO;
	public static final String _2830_MSG = "sub coordinator failed to reply to {0}. possible for network problem.";
	
	/**
	 * <b>2831</b>|Finer level|not defined yet
	 */
	public static int _2831;
	public static final Level _2831_LEVEL = Level.FINER;
	public static final String _2831_MSG = "root coordinator associated with transaction {0} acknowleged for sub coordinator registration request";
	
	/**
	 * <b>2832</b>|Finer level|not defined yet
	 */
	public static int _2832;
	public static final Level _2832_LEVEL = Level.FINER;
	public static final String _2832_MSG = "no corresponding sub coordinator for {0}.";
	
	/**
	 * <b>2833</b>|Finer level|not defined yet
	 */
	public static int _2833;
	public static final Level _2833_LEVEL = Level.FINER;
	public static final String _2833_MSG = "root coordinator associated with transaction {0} requested to commit local resources";
	
	/**
	 * <b>2834</b>|Finer level|not defined yet
	 */
	public static int _2834;
	public static final Level _2834_LEVEL = Level.FINER;
	public static final String _2834_MSG = "no corresponding sub coordinator for {0}.";
	
	/**
	 * <b>2835</b>|Finer level|not defined yet
	 */
	public static int _2835;
	public static final Level _2835_LEVEL = Level.FINER;
	public static final String _2835_MSG = "result of commit is {0}";
	
	/**
	 * <b>2836</b>|Info level|not defined yet
	 */
	public static int _2836;
	public static final Level _2836_LEVEL = Level.INFO;
	public static final String _2836_MSG = "sub coordinator failed to reply to {0}. possible for network problem.";
	
	/**
	 * <b>2837</b>|Finer level|not defined yet
	 */
	public static int _2837;
	public static final Level _2837_LEVEL = Level.FINER;
	public static final String _2837_MSG = "root coordinator associated with transaction {0} requested to flush";
	
	/**
	 * <b>2838</b>|Finer level|not defined yet
	 */
	public static int _2838;
	public static final Level _2838_LEVEL = Level.FINER;
	public static final String _2838_MSG = "no corresponding sub coordinator for {0}.";
	
	/**
	 * <b>2839</b>|Info level|not defined yet
	 */
	public static int _2839;
	public static final Level _2839_LEVEL = Level.INFO;
	/**
	 * INFO (800), so under the default threshold this flush exception passes while the FINER flush
	 * messages around it are dropped.
	 */
	public static final String _2839_MSG = "exception occurred while flushing synchronizations of current coordinator associated to transaction {0}";
	
	/**
	 * <b>2840</b>|Finer level|not defined yet
	 */
	public static int _2840;
	public static final Level _2840_LEVEL = Level.FINER;
	public static final String _2840_MSG = "result of flush is {0}";
	
	/**
	 * <b>2841</b>|Info level|not defined yet
	 */
	public static int _2841;
	public static final Level _2841_LEVEL = Level.INFO;
	public static final String _2841_MSG = "sub coordinator failed to reply to {0}. possible for network problem.";
	
	/**
	 * <b>2842</b>|Finer level|not defined yet
	 */
	public static int _2842;
	public static final Level _2842_LEVEL = Level.FINER;
	/**
	 * Two slots, {0} the transaction and {1} the acknowledgement value.
	 */
	public static final String _2842_MSG = "root coordinator associated with transaction {0} acknowleged for flush request as {1}";
	
	/**
	 * <b>2843</b>|Finer level|not defined yet
	 */
	public static int _2843;
	public static final Level _2843_LEVEL = Level.FINER;
	/**
	 * One slot for the transaction; FINER.
	 */
	public static final String _2843_MSG = "coordinator of transaction {0} is destoryed by active timeout.";
	
	/**
	 * <b>2844</b>|Info level|not defined yet
	 */
	public static int _2844;
	public static final Level _2844_LEVEL = Level.INFO;
	/**
	 * INFO and no slot, the last entry of 28xx.
	 */
	public static final String _2844_MSG = "exception occurred while handling acknowledge message.";
	
	/*
	 * SubCoordinatorProxyImpl, 29xx
	 */
	/**
	 * <b>2901</b>|Finer level|not defined yet
	 */
	public static int _2901;
	public static final Level _2901_LEVEL = Level.FINER;
	public static final String _2901_MSG = "initiating sub coordinator proxy for current root coordinator";

	/**
	 * <b>2902</b>|Finer level|not defined yet
	 */
	public static int _2902;
	public static final Level _2902_LEVEL = Level.FINER;
	/**
	 * Two slots: {0} the sub coordinator, {1} the transaction.
	 */
	public static final String _2902_MSG = "sub coordinator {0} associated with transaction {1} requested to register to current root coordinator";
	
	/**
	 * <b>2903</b>|Finer level|not defined yet
	 */
	public static int _2903;
	public static final Level _2903_LEVEL = Level.FINER;
	/**
	 * Identical text in 2903, 2906, 2915, 2917, 2919, 2921, 2923 and 2925, all FINER with the
	 * transaction as {0}.
	 */
	public static final String _2903_MSG = "no corresponding root coordinator associated with transaction {0} in current transaction manager";
	
	/**
	 * <b>2904</b>|Finer level|not defined yet
	 */
	public static int _2904;
	public static final Level _2904_LEVEL = Level.FINER;
	public static final String _2904_MSG = "sub coordinator {0} is successfully registered to current root coordinator";
	
	/**
	 * <b>2905</b>|Finer level|not defined yet
	 */
	public static int _2905;
	public static final Level _2905_LEVEL = Level.FINER;
	public static final String _2905_MSG = "sub coordinator {0} responded for prepare request of root coordinator as {1}";
	
	/**
	 * <b>2906</b>|Finer level|not defined yet
	 */
	public static int _2906;
	public static final Level _2906_LEVEL = Level.FINER;
	public static final String _2906_MSG = "no corresponding root coordinator associated with transaction {0} in current transaction manager";
	
	/**
	 * <b>2907</b>|Finer level|not defined yet
	 */
	public static int _2907;
	public static final Level _2907_LEVEL = Level.FINER;
	public static final String _2907_MSG = "sub coordinator {0} requested global decision of transaction(s)";
	
	/**
	 * <b>2908</b>|Finer level|not defined yet
	 */
	public static int _2908;
	public static final Level _2908_LEVEL = Level.FINER;
	/**
	 * 2908 and 2909 give opposite conclusions and share FINER. 2908 takes the transaction as {0};
	 * 2909 takes none.
	 */
	public static final String _2908_MSG = "current transaction manager is identical with tranasaction manager whitch started transaction {0}. root coordinator might be active.";
	
	/**
	 * <b>2909</b>|Finer level|not defined yet
	 */
	public static int _2909;
	public static final Level _2909_LEVEL = Level.FINER;
	public static final String _2909_MSG = "current transaction manager is rebooted. root coordinator is not seemed to be active.";
	
	/**
	 * <b>2910</b>|Finer level|not defined yet
	 */
	public static int _2910;
	public static final Level _2910_LEVEL = Level.FINER;
	public static final String _2910_MSG = "return global decision of transaction {0} from active root coordinator";
	
	/**
	 * <b>2911</b>|Finer level|not defined yet
	 */
	public static int _2911;
	public static final Level _2911_LEVEL = Level.FINER;
	/**
	 * 2910 and 2911 name two sources for the same kind of answer, each with the transaction as
	 * {0}.
	 */
	public static final String _2911_MSG = "return global decision of transaction {0} from uncompleted transaction table";
	
	/**
	 * <b>2912</b>|Finer level|not defined yet
	 */
	public static int _2912;
	public static final Level _2912_LEVEL = Level.FINER;
	public static final String _2912_MSG = "global decision is {0}";
	
	/**
	 * <b>2913</b>|Info level|not defined yet
	 */
	public static int _2913;
	public static final Level _2913_LEVEL = Level.INFO;
	public static final String _2913_MSG = "current root coordinator failed to reply to {0}. possible for network problem.";
	
	/**
	 * <b>2914</b>|Finer level|not defined yet
	 */
	public static int _2914;
	public static final Level _2914_LEVEL = Level.FINER;
	public static final String _2914_MSG = "sub coordinator responded for commit request of root coordinator as {0}";
	
	/**
	 * <b>2915</b>|Finer level|not defined yet
	 */
	public static int _2915;
	public static final Level _2915_LEVEL = Level.FINER;
	public static final String _2915_MSG = "no corresponding root coordinator associated with transaction {0} in current transaction manager";
	
	/**
	 * <b>2916</b>|Finer level|not defined yet
	 */
	public static int _2916;
	public static final Level _2916_LEVEL = Level.FINER;
	public static final String _2916_MSG = "sub coordinator responded for one phase commit request of root coordinator as {0}";
	
	/**
	 * <b>2917</b>|Finer level|not defined yet
	 */
	public static int _2917;
	public static final Level _2917_LEVEL = Level.FINER;
	public static final String _2917_MSG = "no corresponding root coordinator associated with transaction {0} in current transaction manager";
	
	/**
	 * <b>2918</b>|Finer level|not defined yet
	 */
	public static int _2918;
	public static final Level _2918_LEVEL = Level.FINER;
	/**
	 * Two slots: {0} the response, {1} the transaction, unlike the one-slot responses 2914, 2916,
	 * 2920 and 2922.
	 */
	public static final String _2918_MSG = "sub coordinator responded as {0} for local resource commit request of root coordinator associated with transaction {1}";
	
	/**
	 * <b>2919</b>|Finer level|not defined yet
	 */
	public static int _2919;
	public static final Level _2919_LEVEL = Level.FINER;
	public static final String _2919_MSG = "no corresponding root coordinator associated with transaction {0} in current transaction manager";
	
	/**
	 * <b>2920</b>|Finer level|not defined yet
	 */
	public static int _2920;
	public static final Level _2920_LEVEL = Level.FINER;
	public static final String _2920_MSG = "sub coordinator responded for before completion request of root coordinator as {0}";
	
	/**
	 * <b>2921</b>|Finer level|not defined yet
	 */
	public static int _2921;
	public static final Level _2921_LEVEL = Level.FINER;
	public static final String _2921_MSG = "no corresponding root coordinator associated with transaction {0} in current transaction manager";
	
	/**
	 * <b>2922</b>|Finer level|not defined yet
	 */
	public static int _2922;
	public static final Level _2922_LEVEL = Level.FINER;
	public static final String _2922_MSG = "sub coordinator responded for flush request of root coordinator as {0}";
	
	/**
	 * <b>2923</b>|Finer level|not defined yet
	 */
	public static int _2923;
	public static final Level _2923_LEVEL = Level.FINER;
	public static final String _2923_MSG = "no corresponding root coordinator associated with transaction {0} in current transaction manager";
	
	/**
	 * <b>2924</b>|Finer level|not defined yet
	 */
	public static int _2924;
	public static final Level _2924_LEVEL = Level.FINER;
	/**
	 * {0} is the sub coordinator; 2926 then logs the result.
	 */
	public static final String _2924_MSG = "sub coordinator {0} requested current root coordinator to flush";
	
	/**
	 * <b>2925</b>|Finer level|not defined yet
	 */
	public static int _2925;
	public static final Level _2925_LEVEL = Level.FINER;
	public static final String _2925_MSG = "no corresponding root coordinator associated with transaction {0} in current transaction manager";
	
	/**
	 * <b>2926</b>|Finer level|not defined yet
	 */
	public static int _2926;
	public static final Level _2926_LEVEL = Level.FINER;
	public static final String _2926_MSG = "result of flush is {0}";

	/**
	 * <b>2927</b>|Info level|not defined yet
	 */
	public static int _2927;
	public static final Level _2927_LEVEL = Level.INFO;
	/**
	 * INFO, same text as 2913, and the last message in this class.
	 */
	public static final String _2927_MSG = "current root coordinator failed to reply to {0}. possible for network problem.";

	static {
		// Runs once, when the class is first initialized, and only after every _LEVEL and _MSG
		// field above has been assigned, because static initializers run in source order. If init
		// throws, the first access fails with ExceptionInInitializerError, and later accesses in
		// the same class loader fail with NoClassDefFoundError.
		ErrorMsgManager.init(JeusMessage_TM0.class);
	}
}
