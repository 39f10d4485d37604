/*
 * Holds the catalog of log messages for the web container's distributed-session, session-server
 * and session-checking code, each keyed by a four-digit number. Every number appears as three
 * static fields sharing its suffix: a non-final int code, a java.util.logging Level for severity,
 * and a message template whose numbered placeholders such as {0} are filled from arguments in
 * index order. Loading the class runs its static initializer, which passes this class object to
 * ErrorMsgManager.init; that call is the only link the shown code makes between these fields and
 * the manager. The int fields have no initializer and are never assigned here, so they read zero
 * until set from outside.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * Final, so the catalog cannot be subclassed. Beyond what JeusMessage declares, it adds only
 * static fields and one static method, so no instance is needed to read any message.
 */
public final class JeusMessage_WebContainer7 extends JeusMessage {

	/**
	 * A compile-time String constant, so any class that reads it gets "WEB" copied into its own
	 * bytecode, and changing it means recompiling those readers.
	 */
	public final static String moduleName = "WEB";
	
	/**
	 * Code slot for message 7000. It is non-final with no initializer, so it holds zero until
	 * assigned elsewhere; unlike the _MSG strings it is not a constant, so readers see its value
	 * at run time.
	 */
	public static int _7000;
	/**
	 * Level objects are not compile-time constants, so each _LEVEL field is read at run time.
	 * SEVERE is the highest standard java.util.logging level; in this catalog it marks failures
	 * such as this file-db initialization.
	 */
	public final static Level _7000_LEVEL = Level.SEVERE;
	/**
	 * {0} takes the file-db path, e.g. argument "db/s1" yields "... file-db initialization failed.
	 * path = db/s1" after the tag.
	 */
	public final static String _7000_MSG = "<distributed-session> file-db initialization failed. path = {0}";
	
	public static int _7001;
	public final static Level _7001_LEVEL = Level.WARNING;
	/**
	 * Takes no arguments. Messages 7001, 7002, 7006 and 7101 differ only in direction (load versus
	 * store) and target (local versus backup file-db).
	 */
	public final static String _7001_MSG = "<distributed-session> fail to load session from local file-db";
	
	public static int _7002;
	public final static Level _7002_LEVEL = Level.WARNING;
	public final static String _7002_MSG = "<distributed-session> fail to store session to backup file-db";
	
	public static int _7003;
	public final static Level _7003_LEVEL = Level.INFO;
	/**
	 * Three arguments in fixed order: current size, removed, passivated. For example 120, 5 and 3
	 * yield "current size = 120, removed = 5, passivated = 3".
	 */
	public final static String _7003_MSG = "<distributed-session> checking backuped local sessions. current size = {0}, removed = {1}, passivated = {2}";
	
	public static int _7004;
	public final static Level _7004_LEVEL = Level.INFO;
	/**
	 * Same three arguments in the same order as 7003; only "local" becomes "remote", so one
	 * argument list fits both.
	 */
	public final static String _7004_MSG = "<distributed-session> checking backuped remote sessions. current size = {0}, removed = {1}, passivated = {2}";
	
	public static int _7005;
	public final static Level _7005_LEVEL = Level.INFO;
	/**
	 * INFO with no arguments.
	 */
	public final static String _7005_MSG = "<distributed-session> session backup processing terminated";
	
	public static int _7006;
	public final static Level _7006_LEVEL = Level.WARNING;
	public final static String _7006_MSG = "<distributed-session> fail to store session to local file-db";
	
	public static int _7010;
	public final static Level _7010_LEVEL = Level.WARNING;
	/**
	 * {0} names the connection and {1} is the magic value read. Message 7013 reports the same
	 * mismatch keyed by its source instead of a connection name.
	 */
	public final static String _7010_MSG = "<distributed-session> connection({0}) magic number mismatch : {1}";
	
	public static int _7011;
	public final static Level _7011_LEVEL = Level.WARNING;
	/**
	 * The "0x" prefix is literal text, so the argument must already be hex digits: passing "1f"
	 * prints 0x1f, while a number 31 formatted in decimal would print 0x31.
	 */
	public final static String _7011_MSG = "<distributed-session> connection({0}) invalid opcode : 0x{1}";
	
	public static int _7012;
	public final static Level _7012_LEVEL = Level.INFO;
	public final static String _7012_MSG = "<distributed-session> new connection({0}) created";
	
	public static int _7013;
	public final static Level _7013_LEVEL = Level.WARNING;
	public final static String _7013_MSG = "<distributed-session> magic number mismatch from {0} : {1}";
	
	public static int _7014;
	public final static Level _7014_LEVEL = Level.WARNING;
	/**
	 * Three arguments: source, opcode (shown after a literal 0x) and cause, so a caller must
	 * supply the cause as the third argument, not the first.
	 */
	public final static String _7014_MSG = "<distributed-session> invalid opcode from {0} : opcode = 0x{1}, cause = {2}";
	
	public static int _7015;
	public final static Level _7015_LEVEL = Level.INFO;
	/**
	 * No <distributed-session> tag and no arguments; 7023 and 7024 are likewise short untagged
	 * texts.
	 */
	public final static String _7015_MSG = "connection destroyed";
	
	public static int _7017;
	public final static Level _7017_LEVEL = Level.WARNING;
	/**
	 * {0} is the connection and {1} the opcode after a literal 0x, as in 7011.
	 */
	public final static String _7017_MSG = "<distributed-session> connection({0}) exception occurred while processing packet. opcode = 0x{1}";
	
	public static int _7018;
	public final static Level _7018_LEVEL = Level.INFO;
	/**
	 * Untagged; {0} goes before the word "connection", e.g. "node2" gives "node2 connection
	 * closed".
	 */
	public final static String _7018_MSG = "{0} connection closed";
	
	public static int _7019;
	public final static Level _7019_LEVEL = Level.INFO;
	/**
	 * Logged at INFO, not WARNING; the single argument is the opcode written after a literal 0x.
	 */
	public final static String _7019_MSG = "duplicate event handler registration. opcode = 0x{0}";
	
	public static int _7020;
	public final static Level _7020_LEVEL = Level.WARNING;
	/**
	 * Four arguments: connection, opcode (after 0x), sequence number and message. For example
	 * "c1", "0a", 42 and "PING" yield "connection(c1) unexpected message received. opcode = 0x0a,
	 * seqno = 42, msg = PING".
	 */
	public final static String _7020_MSG = "<distributed-session> connection({0}) unexpected message received. opcode = 0x{1}, seqno = {2}, msg = {3}";
	
	public static int _7021;
	public final static Level _7021_LEVEL = Level.WARNING;
	/**
	 * Unlike 7020 there is no 0x prefix here, so the opcode prints exactly as its argument
	 * formats: 16 and sequence 42 give "read timeout, opcode = 16, seqnum = 42".
	 */
	public final static String _7021_MSG = "<distributed-session> {0} read timeout, opcode = {1}, seqnum = {2}";

	public static int _7022;
	public final static Level _7022_LEVEL = Level.INFO;
	/**
	 * Both opcodes carry a literal 0x: tx "0a" and rx "0b" print as "tx_opcode = 0x0a, rx_opcode =
	 * 0x0b".
	 */
	public final static String _7022_MSG = "<distributed-session> connection({0}) request failed. tx_opcode = 0x{1}, rx_opcode = 0x{2}, msg = {3}";
		
	public static int _7023;
	public final static Level _7023_LEVEL = Level.INFO;
	public final static String _7023_MSG = "unconnected";

	public static int _7024;
	public final static Level _7024_LEVEL = Level.INFO;
	public final static String _7024_MSG = "illegal access";

	public static int _7026;
	public final static Level _7026_LEVEL = Level.WARNING;
	/**
	 * The argument follows "connection" with no parentheses or space, so any delimiter must come
	 * from the caller's text.
	 */
	public final static String _7026_MSG = "<distributed-session> connection{0} fail to connect";

	public static int _7027;
	public final static Level _7027_LEVEL = Level.FINE;
	/**
	 * FINE, two arguments: the file-db name and its current length.
	 */
	public final static String _7027_MSG = "<distributed-session> creating file-db. name = {0}, current length = {1}";

	public static int _7028;
	public final static Level _7028_LEVEL = Level.INFO;
	/**
	 * Starts a recovery pair; 7033 reports success and 7034 failure for the same file-db named in
	 * {0}.
	 */
	public final static String _7028_MSG = "<distributed-session> file-db({0}) recovery start";

	public static int _7029;
	public final static Level _7029_LEVEL = Level.WARNING;
	/**
	 * Untagged; {0} is the file-db name and {1} the length that was read.
	 */
	public final static String _7029_MSG = "file-db({0}) unexpected session length : {1}";

	public static int _7030;
	public final static Level _7030_LEVEL = Level.WARNING;
	/**
	 * Same shape as 7029 but for the session id length rather than the session length.
	 */
	public final static String _7030_MSG = "file-db({0}) unexpected session id length : {1}";

	public static int _7031;
	public final static Level _7031_LEVEL = Level.WARNING;
	/**
	 * End of file hit while reading the id; 7032 is the same case hit while reading the session
	 * body.
	 */
	public final static String _7031_MSG = "file-db({0}) unexpected end-of-file reached while reading session id";

	public static int _7032;
	public final static Level _7032_LEVEL = Level.WARNING;
	public final static String _7032_MSG = "file-db({0}) unexpected end-of-file reached while reading session";

	public static int _7033;
	public final static Level _7033_LEVEL = Level.INFO;
	/**
	 * Three arguments: file-db name, recovered count and hole count; e.g. "db1", 250 and 2 give
	 * "file-db(db1) recovery finished. number of recovered sessions = 250, num-hole = 2".
	 */
	public final static String _7033_MSG = "<distributed-session> file-db({0}) recovery finished. number of recovered sessions = {1}, num-hole = {2}";

	public static int _7034;
	public final static Level _7034_LEVEL = Level.WARNING;
	/**
	 * WARNING; the SEVERE 7900 covers a failed recovery followed by an attempt to copy the file.
	 */
	public final static String _7034_MSG = "<distributed-session> file-db({0}) recovery failed";
	
	public static int _7035;
	public final static Level _7035_LEVEL = Level.WARNING;
	/**
	 * {0} is the routing id that was rejected; 7056 logs the accepted id at FINE.
	 */
	public final static String _7035_MSG = "invalid session routing id : {0}";
	
	public static int _7036;
	public final static Level _7036_LEVEL = Level.WARNING;
	/**
	 * No arguments and no tag.
	 */
	public final static String _7036_MSG = "input stream is null";
	
	public static int _7037;
	public final static Level _7037_LEVEL = Level.WARNING;
	/**
	 * Untagged; {0} is the magic value read, with no connection or source named.
	 */
	public final static String _7037_MSG = "magic number mismatch : {0}";

	public static int _7038;
	public final static Level _7038_LEVEL = Level.WARNING;
	/**
	 * {0} goes before "fail", so it should name the connection or node that failed.
	 */
	public final static String _7038_MSG = "{0} fail to init connection";

	public static int _7040;
	public final static Level _7040_LEVEL = Level.WARNING;
	/**
	 * Three arguments: local node, remote node and session id, e.g. "n1", "n2", "s9" gives "n1 :
	 * fail to get session from n2. sessionId = s9".
	 */
	public final static String _7040_MSG = "<distributed-session> {0} : fail to get session from {1}. sessionId = {2}";
	
	public static int _7041;
	public final static Level _7041_LEVEL = Level.FINE;
	/**
	 * FINE, four arguments: reporting node, session id, old owner, new owner. "n1", "s9", "n2",
	 * "n3" give "n1 : session(s9) migrated from n2 to n3".
	 */
	public final static String _7041_MSG = "<distributed-session> {0} : session({1}) migrated from {2} to {3}";
	
	public static int _7042;
	public final static Level _7042_LEVEL = Level.WARNING;
	public final static String _7042_MSG = "<distributed-session> {0} : fail to send session to {1}";
	
	public static int _7043;
	public final static Level _7043_LEVEL = Level.WARNING;
	/**
	 * Three arguments in the same order as 7040: local node, remote node, session id.
	 */
	public final static String _7043_MSG = "<distributed-session> {0} : fail to remove session at {1}. sessionId = {2}";
	
	public static int _7044;
	public final static Level _7044_LEVEL = Level.WARNING;
	/**
	 * Two arguments like 7042; this one covers backup sessions.
	 */
	public final static String _7044_MSG = "<distributed-session> {0} : fail to send backup session to {1}";
	
	public static int _7045;
	public final static Level _7045_LEVEL = Level.FINE;
	/**
	 * FINE; {0} is the local node and {1} the remote id of the added connection.
	 */
	public final static String _7045_MSG = "<distributed-session> {0} : new connection added. remoteId = {1}";
	
	public static int _7046;
	public final static Level _7046_LEVEL = Level.WARNING;
	/**
	 * One argument, the node that detected the loop.
	 */
	public final static String _7046_MSG = "<distributed-session> {0} : connection looped";
	
	public static int _7047;
	public final static Level _7047_LEVEL = Level.FINE;
	/**
	 * FINE; {0} is the local node and {1} the destination the connection object targets.
	 */
	public final static String _7047_MSG = "<distributed-session> {0} : connection object created. destination = {1}";
	
	public static int _7048;
	public final static Level _7048_LEVEL = Level.FINE;
	/**
	 * NIO set: 7048 reports success at FINE, 7049 init and 7051 processing failures at SEVERE, and
	 * 7050 a failed interrupt at WARNING.
	 */
	public final static String _7048_MSG = "<distributed-session> select set init successful";
	
	public static int _7049;
	public final static Level _7049_LEVEL = Level.SEVERE;
	public final static String _7049_MSG = "<distributed-session> NIO init failed";
	
	public static int _7050;
	public final static Level _7050_LEVEL = Level.WARNING;
	public final static String _7050_MSG = "<distributed-session> interrupting NIO failed";
	
	public static int _7051;
	public final static Level _7051_LEVEL = Level.SEVERE;
	public final static String _7051_MSG = "<distributed-session> processing NIO failed";
	

	public static int _7054;
	public final static Level _7054_LEVEL = Level.WARNING;
	/**
	 * {0} is the byte count read before end of file in the header; 7055 is the same count for the
	 * body.
	 */
	public final static String _7054_MSG = "eof received while reading header. count = {0}";
	
	public static int _7055;
	public final static Level _7055_LEVEL = Level.WARNING;
	public final static String _7055_MSG = "eof received while reading body. count = {0}";
	
	public static int _7056;
	public final static Level _7056_LEVEL = Level.FINE;
	/**
	 * FINE; {0} is the accepted session routing id.
	 */
	public final static String _7056_MSG = "<distributed-session> init. session routing id = {0}";
	
	public static int _7060;
	public final static Level _7060_LEVEL = Level.FINE;
	/**
	 * Start of the FINE lookup trace for session {0}: 7062, 7063 and 7064 are the local outcomes,
	 * 7061 marks a remote attempt, and 7065, 7066 and 7067 are the remote outcomes.
	 */
	public final static String _7060_MSG = "<distributed-session> finding session({0})...";
	
	public static int _7061;
	public final static Level _7061_LEVEL = Level.FINE;
	public final static String _7061_MSG = "<distributed-session> finding session({0})... trying remote server({1})...";
	
	public static int _7062;
	public final static Level _7062_LEVEL = Level.FINE;
	public final static String _7062_MSG = "<distributed-session> finding session({0})... found at local";
	
	public static int _7063;
	public final static Level _7063_LEVEL = Level.FINE;
	public final static String _7063_MSG = "<distributed-session> finding session({0})... found at local. but, invalid";
	
	public static int _7064;
	public final static Level _7064_LEVEL = Level.FINE;
	/**
	 * Two arguments: session id and the node it moved to, e.g. "s9", "n3" gives "found at local.
	 * but, migrated to n3".
	 */
	public final static String _7064_MSG = "<distributed-session> finding session({0})... found at local. but, migrated to {1}";
	
	public static int _7065;
	public final static Level _7065_LEVEL = Level.FINE;
	public final static String _7065_MSG = "<distributed-session> finding session({0})... not found at({1})";
	
	public static int _7066;
	public final static Level _7066_LEVEL = Level.FINE;
	public final static String _7066_MSG = "<distributed-session> finding session({0})... found at({1})";
	
	public static int _7067;
	public final static Level _7067_LEVEL = Level.FINE;
	public final static String _7067_MSG = "<distributed-session> finding session({0})... found at({1}). but, invalid";
	
	public static int _7070;
	public final static Level _7070_LEVEL = Level.WARNING;
	/**
	 * Untagged; {0} is the bytes requested and {1} the bytes left, e.g. 16 and 4 give "request =
	 * 16, remained = 4".
	 */
	public final static String _7070_MSG = "not enough data remained. request = {0}, remained = {1}";
	
	public static int _7080;
	public final static Level _7080_LEVEL = Level.WARNING;
	public final static String _7080_MSG = "<distributed-session> registering virtual listener. id = {0}";
	
	public static int _7081;
	public final static Level _7081_LEVEL = Level.SEVERE;
	/**
	 * SEVERE; {0} is the socket and {1} the magic value read from it.
	 */
	public final static String _7081_MSG = "<distributed-session> magic mismatch while receiving new socket. socket = {0}, magic = {1}";
	
	public static int _7082;
	public final static Level _7082_LEVEL = Level.FINE;
	/**
	 * Three arguments: the receiving node, then source and target, printed around the arrow, e.g.
	 * "n1", "a", "b" gives "n1 new socket(a --> b) received".
	 */
	public final static String _7082_MSG = "<distributed-session> {0} new socket({1} --> {2}) received";
	
	public static int _7083;
	public final static Level _7083_LEVEL = Level.SEVERE;
	/**
	 * SEVERE; the opcode in {1} prints after a literal 0x.
	 */
	public final static String _7083_MSG = "<distributed-session> invalid opcode while receiving new socket. socket = {0}, opcode = 0x{1}";
	
	public static int _7084;
	public final static Level _7084_LEVEL = Level.WARNING;
	public final static String _7084_MSG = "<distributed-session> exception occurred while receiving new socket";
	
	public static int _7085;
	/**
	 * FINEST trace messages 7085 to 7091 follow single backup and removal steps; they reach a log
	 * only when the logger allows FINEST.
	 */
	public final static Level _7085_LEVEL = Level.FINEST;
	public final static String _7085_MSG = "<distributed-session> removing invalid backup session. key = {0}";
	
	public static int _7086;
	public final static Level _7086_LEVEL = Level.FINEST;
	/**
	 * {1} is printed after "isValid ?", so the validity flag is passed as its own argument.
	 */
	public final static String _7086_MSG = "<distributed-session> backup session received. id = {0}, isValid ? {1}";
	
	public static int _7087;
	public final static Level _7087_LEVEL = Level.FINEST;
	/**
	 * Five arguments: id, validity, start offset, end offset and length, e.g. "s9", true, 0, 512,
	 * 512.
	 */
	public final static String _7087_MSG = "<distributed-session> sending backup session. id = {0}, isValid ? {1}, startOffset = {2}, endOffset = {3}, len = {4}";
	
	public static int _7088;
	public final static Level _7088_LEVEL = Level.FINEST;
	/**
	 * Past tense "sent"; 7091 is the "sending" form with the same arguments, target first and id
	 * second.
	 */
	public final static String _7088_MSG = "<distributed-session> REMOVE_SESSION message sent to {0}. id = {1}";
	
	public static int _7089;
	public final static Level _7089_LEVEL = Level.FINEST;
	/**
	 * Same argument order as 7088: peer node first, session id second.
	 */
	public final static String _7089_MSG = "<distributed-session> REMOVE_SESSION message recv from {0}. id = {1}";
	
	public static int _7090;
	public final static Level _7090_LEVEL = Level.FINEST;
	public final static String _7090_MSG = "<distributed-session> session removed. id = {0}";
	
	public static int _7091;
	public final static Level _7091_LEVEL = Level.FINEST;
	public final static String _7091_MSG = "<distributed-session> REMOVE_SESSION message sending to {0}. id = {1}";
	
	public static int _7092;
	public final static Level _7092_LEVEL = Level.SEVERE;
	/**
	 * SEVERE; {0} is the detected loop and {1} the request being handled.
	 */
	public final static String _7092_MSG = "<distributed-session> request loop({0}) detected while handling request({1})";
	
	public static int _7093;
	public final static Level _7093_LEVEL = Level.SEVERE;
	public final static String _7093_MSG = "<distributed-session> fail to init thread pool";
	
	public static int _7094;
	public final static Level _7094_LEVEL = Level.SEVERE;
	public final static String _7094_MSG = "<distributed-session> executor execution failed";	
	
	public static int _7095;
	public final static Level _7095_LEVEL = Level.FINE;
	/**
	 * Uses a <session-recovery> tag rather than <distributed-session>; {0} is the timed-out
	 * session id.
	 */
	public final static String _7095_MSG = "<session-recovery> session timed out. ignored. id = {0}";	
	
	public static int _7096;
	public final static Level _7096_LEVEL = Level.WARNING;
	/**
	 * {0} is the node and {1} the opcode after a literal 0x.
	 */
	public final static String _7096_MSG = "<distributed-session> {0} fail to send message. opcode = 0x{1}";	

	public static int _7097;
	public final static Level _7097_LEVEL = Level.WARNING;
	public final static String _7097_MSG = "<distributed-session> {0} fail to receive message";	
	
	public static int _7098;
	public final static Level _7098_LEVEL = Level.WARNING;
	/**
	 * Paired with 7099: reject versus accept of an incoming connection, both keyed by {0}.
	 */
	public final static String _7098_MSG = "<distributed-session> {0} fail to reject incomming connection";	
	
	public static int _7099;
	public final static Level _7099_LEVEL = Level.WARNING;
	public final static String _7099_MSG = "<distributed-session> {0} fail to accept incomming connection";	

	public static int _7100;
	public final static Level _7100_LEVEL = Level.INFO;
	/**
	 * Three arguments: local node, source node and received count.
	 */
	public final static String _7100_MSG = "<distributed-session> {0} receiving backup session from ({1}) successful. count = {2}";	

	public static int _7101;
	public final static Level _7101_LEVEL = Level.WARNING;
	public final static String _7101_MSG = "<distributed-session> fail to load session from backup file-db";

	public static int _7102;
	public final static Level _7102_LEVEL = Level.INFO;
	/**
	 * Same three arguments as 7103: node, backup server, count; 7102 is the dump step and 7103 the
	 * successful send.
	 */
	public final static String _7102_MSG = "<distributed-session> {0} dump session to backup server({1}). count = {2}";	

	public static int _7103;
	public final static Level _7103_LEVEL = Level.INFO;
	public final static String _7103_MSG = "<distributed-session> {0} sending backup session to backup server({1}) successful. count = {2}";

	public static int _7104;
	public final static Level _7104_LEVEL = Level.WARNING;
	public final static String _7104_MSG = "<distributed-session> {0} fail to connect. destination not found";	

	public static int _7105;
	public final static Level _7105_LEVEL = Level.INFO;
	public final static String _7105_MSG = "<distributed-session> {0} EOF received";	

	public static int _7106;
	public final static Level _7106_LEVEL = Level.WARNING;
	/**
	 * No arguments; covers a null message or a bad header length.
	 */
	public final static String _7106_MSG = "<distributed-session> a message is null or invalid header length";	
	
	public static int _7107;
	public final static Level _7107_LEVEL = Level.WARNING;
	public final static String _7107_MSG = "<distributed-session> a message or socket stream is invalid";
	
	public static int _7110;
	public final static Level _7110_LEVEL = Level.WARNING;
	/**
	 * Each of 7110, 7111 and 7112 takes only the connection in {0} and says the connection will be
	 * dropped.
	 */
	public final static String _7110_MSG = "<distributed-session> failed to handle a receive message from {0} connection. We will disconnect the connection";
	
	public static int _7111;
	public final static Level _7111_LEVEL = Level.WARNING;
	public final static String _7111_MSG = "<distributed-session> failed to send a packet to {0} connection. We will disconnect the connection";
	
	public static int _7112;
	public final static Level _7112_LEVEL = Level.WARNING;
	public final static String _7112_MSG = "<distributed-session> failed to send a ping packet to {0} connection. We will disconnect the connection";
	
	public static int _7113;
	public final static Level _7113_LEVEL = Level.SEVERE;
	/**
	 * SEVERE and untagged, with no arguments.
	 */
	public final static String _7113_MSG = "The license does NOT support a distributed session replication feature";
	
	public static int _7116;
	public final static Level _7116_LEVEL = Level.WARNING;
	/**
	 * {0} is the connection for which no socket stream was available.
	 */
	public final static String _7116_MSG = "<distributed-session> failed to tranceive a packet to {0} connection because We couldn't get a socketStream";
	
	public static int _7117;
	public final static Level _7117_LEVEL = Level.WARNING;
	public final static String _7117_MSG = "<distributed-session> {0} connection is already closed, so we will ignore this packet";

	public static int _7118;
	public final static Level _7118_LEVEL = Level.INFO;
	public final static String _7118_MSG = "<distributed-session> {0} connection is closed";
	
	public static int _7119;
	public final static Level _7119_LEVEL = Level.INFO;
	public final static String _7119_MSG = "<distributed-session> {0} connection is accepted";
	
	public static int _7120;
	public final static Level _7120_LEVEL = Level.INFO;
	public final static String _7120_MSG = "<distributed-session> {0} connection is allowed";
	
	public static int _7121;
	public final static Level _7121_LEVEL = Level.INFO;
	/**
	 * INFO; {0} is the connection whose close signal is skipped.
	 */
	public final static String _7121_MSG = "<distributed-session> {0} connection is closed. But we will ignore this close sign because a cross connection exception was occurred";
	
	public static int _7122;
	public final static Level _7122_LEVEL = Level.FINE;
	/**
	 * FINE; three arguments: local node, backup server, session count.
	 */
	public final static String _7122_MSG = "<distributed-session> {0} will send backup sessions to backup server({1}). count = {2}";
	
	public static int _7123;
	public final static Level _7123_LEVEL = Level.FINE;
	/**
	 * Three numbers: buffer limit, current size, session count, e.g. 1048576, 1040000, 37 give
	 * "max = 1048576, now size = 1040000, session count = 37".
	 */
	public final static String _7123_MSG = "<distributed-session> a backup session buffer for serialization is full(max = {0}, now size = {1}, session count = {2}). but backup will be continued next step";
	
	public static int _7124;
	public final static Level _7124_LEVEL = Level.WARNING;
	/**
	 * {0} is the connection that will be closed.
	 */
	public final static String _7124_MSG = "<distributed-sessionr> {0} connection is not allowed by an unexpected exception, so we will close this connection";

	public static int _7650;
	public final static Level _7650_LEVEL = Level.WARNING;
	/**
	 * Same text as 7781, but a separate number and fields.
	 */
	public final static String _7650_MSG = "arguement is null";
	
	public static int _7651;
	public final static Level _7651_LEVEL = Level.WARNING;
	/**
	 * 7651 and 7733 to 7741 name the accessed method inside the text itself and take no arguments.
	 */
	public final static String _7651_MSG = "illegal access to updateRemoteSession";
	
	public static int _7652;
	public final static Level _7652_LEVEL = Level.WARNING;
	public final static String _7652_MSG = "fail to serialize session content";
	
	public static int _7653;
	public final static Level _7653_LEVEL = Level.WARNING;
	public final static String _7653_MSG = "fail to deserialize remote session content";

	public static int _7731;
	public final static Level _7731_LEVEL = Level.INFO;
	public final static String _7731_MSG = "session checking start...";
	
	public static int _7732;
	public final static Level _7732_LEVEL = Level.INFO;
	/**
	 * Untagged INFO; {0} is the current count and {1} the removed count.
	 */
	public final static String _7732_MSG = "check sessions : current = {0}, removed = {1}";
	
	public static int _7733;
	public final static Level _7733_LEVEL = Level.WARNING;
	public final static String _7733_MSG = "illegal access to globalInvalidCheck";
	
	public static int _7734;
	public final static Level _7734_LEVEL = Level.WARNING;
	public final static String _7734_MSG = "illegal access to globalInvalidation";
	
	public static int _7735;
	public final static Level _7735_LEVEL = Level.WARNING;
	public final static String _7735_MSG = "illegal access to getSessions";
	
	public static int _7736;
	public final static Level _7736_LEVEL = Level.WARNING;
	public final static String _7736_MSG = "illegal access to getBackupSessions";
	
	public static int _7737;
	public final static Level _7737_LEVEL = Level.WARNING;
	public final static String _7737_MSG = "illegal access to getLastAccessTime";
	
	public static int _7738;
	public final static Level _7738_LEVEL = Level.WARNING;
	public final static String _7738_MSG = "illegal access to remoteCreateSession";
	
	public static int _7739;
	public final static Level _7739_LEVEL = Level.WARNING;
	public final static String _7739_MSG = "illegal access to remoteSetAttribute";
	
	public static int _7740;
	public final static Level _7740_LEVEL = Level.WARNING;
	public final static String _7740_MSG = "illegal access to remoteRemoveAttribute";
	
	public static int _7741;
	public final static Level _7741_LEVEL = Level.WARNING;
	public final static String _7741_MSG = "illegal access to remoteSetMaxInactiveIntval";

	public static int _7742;
	public final static Level _7742_LEVEL = Level.FINE;
	/**
	 * Start of a FINE pair with 7743, both keyed by {0}; 7743 adds the elapsed time in {1} as
	 * milliseconds.
	 */
	public final static String _7742_MSG = "({0}) get remote sessions start...";

	public static int _7743;
	public final static Level _7743_LEVEL = Level.FINE;
	public final static String _7743_MSG = "({0}) get remote sessions successful : {1} ms";

	public static int _7744;
	public final static Level _7744_LEVEL = Level.FINE;
	public final static String _7744_MSG = "({0}) session checking start...";
	
	public static int _7745;
	public final static Level _7745_LEVEL = Level.FINE;
	/**
	 * Starts a check with {1} as size; it ends with 7746, 7747 or 7748.
	 */
	public final static String _7745_MSG = "({0}) check sessions : size = {1}";
	
	public static int _7746;
	public final static Level _7746_LEVEL = Level.FINE;
	/**
	 * The text says "invalid session = 0", so this fits only the case with no invalid sessions;
	 * {1} is the elapsed milliseconds.
	 */
	public final static String _7746_MSG = "({0}) check sessions end : invalid session = 0, {1} ms";
	
	public static int _7747;
	public final static Level _7747_LEVEL = Level.FINE;
	/**
	 * Three arguments: node, local invalid count, milliseconds.
	 */
	public final static String _7747_MSG = "({0}) check sessions end : local invalid session = {1}, {2} ms";
	
	public static int _7748;
	public final static Level _7748_LEVEL = Level.FINE;
	/**
	 * Three arguments: node, removed count, milliseconds.
	 */
	public final static String _7748_MSG = "({0}) check sessions end : removed session = {1}, {2} ms";
	
	public static int _7749;
	public final static Level _7749_LEVEL = Level.WARNING;
	public final static String _7749_MSG = "fail to setup I/O stream";

	public static int _7750;
	public final static Level _7750_LEVEL = Level.WARNING;
	/**
	 * {0} is the bad magic value; 7751 and 7752 cover the node id.
	 */
	public final static String _7750_MSG = "fail to register - bad magic number : {0}";
	
	public static int _7751;
	public final static Level _7751_LEVEL = Level.WARNING;
	public final static String _7751_MSG = "fail to register - bad node id : {0}";
	
	public static int _7752;
	public final static Level _7752_LEVEL = Level.WARNING;
	/**
	 * Same text as 7751, with its own number, level and template field.
	 */
	public final static String _7752_MSG = "fail to register - bad node id : {0}";
	
	public static int _7753;
	public final static Level _7753_LEVEL = Level.WARNING;
	public final static String _7753_MSG = "fail to process registration request";

	public static int _7754;
	public final static Level _7754_LEVEL = Level.WARNING;
	public final static String _7754_MSG = "fail to update session";

	public static int _7755;
	public final static Level _7755_LEVEL = Level.WARNING;
	/**
	 * {0} names the session server that could not be reached.
	 */
	public final static String _7755_MSG = "fail to connect to session server ({0})";
	
	public static int _7756;
	public final static Level _7756_LEVEL = Level.WARNING;
	public final static String _7756_MSG = "fail to update session - httpSession is null";

	public static int _7757;
	public final static Level _7757_LEVEL = Level.WARNING;
	public final static String _7757_MSG = "fail to update session - can't get connector";
	
	public static int _7758;
	public final static Level _7758_LEVEL = Level.WARNING;
	/**
	 * 7758, 7760 and 7762 each name the down server in {0}; 7757, 7759 and 7761 are their
	 * no-argument "can't get connector" cases.
	 */
	public final static String _7758_MSG = "fail to update session - server down : {0}";
	
	public static int _7759;
	public final static Level _7759_LEVEL = Level.WARNING;
	public final static String _7759_MSG = "fail to get session - can't get connector";
	
	public static int _7760;
	public final static Level _7760_LEVEL = Level.WARNING;
	public final static String _7760_MSG = "fail to get session - server down : {0}";
	
	public static int _7761;
	public final static Level _7761_LEVEL = Level.WARNING;
	public final static String _7761_MSG = "fail to remove session - can't get connector";
	
	public static int _7762;
	public final static Level _7762_LEVEL = Level.WARNING;
	public final static String _7762_MSG = "fail to remove session - server down : {0}";

	public static int _7763;
	public final static Level _7763_LEVEL = Level.INFO;
	public final static String _7763_MSG = "current server ({0}) alive = {1}";

	public static int _7764;
	public final static Level _7764_LEVEL = Level.INFO;
	/**
	 * Same text and level as 7763 under a separate number; {0} is the server and {1} its alive
	 * state.
	 */
	public final static String _7764_MSG = "current server ({0}) alive = {1}";
	
	public static int _7765;
	public final static Level _7765_LEVEL = Level.INFO;
	public final static String _7765_MSG = "main server ({0}) checking...";

	public static int _7766;
	public final static Level _7766_LEVEL = Level.INFO;
	public final static String _7766_MSG = "main server ({0}) is alive";
	
	public static int _7767;
	public final static Level _7767_LEVEL = Level.FINE;
	/**
	 * The webadmin command is part of the text, so no argument is needed.
	 */
	public final static String _7767_MSG = "manual takeover to temporary server by webadmin command (set -tss)";
	
	public static int _7768;
	public final static Level _7768_LEVEL = Level.FINE;
	public final static String _7768_MSG = "manual takeover to new primary/backup server by webadmin command (set -sss)";
	
	public static int _7769;
	public final static Level _7769_LEVEL = Level.WARNING;
	public final static String _7769_MSG = "communication error";
	
	public static int _7770;
	public final static Level _7770_LEVEL = Level.FINE;
	public final static String _7770_MSG = "main server is booted up";
	
	public static int _7771;
	public final static Level _7771_LEVEL = Level.WARNING;
	public final static String _7771_MSG = "main server is down";
	
	public static int _7772;
	public final static Level _7772_LEVEL = Level.WARNING;
	/**
	 * Three arguments: local node, target server and connection count, the same order as 7773.
	 */
	public final static String _7772_MSG = "({0}) fail to connect to server ({1}), current connections = {2}";
	
	public static int _7773;
	public final static Level _7773_LEVEL = Level.INFO;
	public final static String _7773_MSG = "({0}) connected to server ({1}), current connections = {2}";
	
	public static int _7774;
	public final static Level _7774_LEVEL = Level.WARNING;
	/**
	 * {0} is the requesting node; the timeout is stated in the text.
	 */
	public final static String _7774_MSG = "({0}) fail to get connector : timed out";
	
	public static int _7775;
	public final static Level _7775_LEVEL = Level.WARNING;
	public final static String _7775_MSG = "({0}) fail to create connector";
	
	public static int _7776;
	public final static Level _7776_LEVEL = Level.FINE;
	/**
	 * FINE; four arguments: node, total, used and created, e.g. "n1", 10, 4, 6.
	 */
	public final static String _7776_MSG = "({0}) current connectors : total = {1}, used = {2}, created = {3}";
	
	public static int _7778;
	public final static Level _7778_LEVEL = Level.INFO;
	/**
	 * {0} is the server whose connector check was skipped.
	 */
	public final static String _7778_MSG = "checking connector to ({0}) ignored : pool is busy";
	
	public static int _7780;
	public final static Level _7780_LEVEL = Level.INFO;
	public final static String _7780_MSG = "connector pool to server ({0}) destroyed";
	
	public static int _7781;
	public final static Level _7781_LEVEL = Level.WARNING;
	public final static String _7781_MSG = "arguement is null";
	
	public static int _7782;
	public final static Level _7782_LEVEL = Level.INFO;
	/**
	 * Four arguments: node, requesters, listeners and inactive requesters.
	 */
	public final static String _7782_MSG = "({0}) checking - requesters = {1}, listeners = {2}, inactive requesters = {3}";

	public static int _7783;
	public final static Level _7783_LEVEL = Level.INFO;
	/**
	 * {0} is the node and {1} how it is blocked.
	 */
	public final static String _7783_MSG = "({0}) node is blocked({1}). try to reconnecting.";
	
	public static int _7784;
	public final static Level _7784_LEVEL = Level.WARNING;
	public final static String _7784_MSG = "({0}) fail to update session";
	
	public static int _7785;
	public final static Level _7785_LEVEL = Level.WARNING;
	public final static String _7785_MSG = "({0}) global invalidation check failure";
	
	public static int _7786;
	public final static Level _7786_LEVEL = Level.WARNING;
	public final static String _7786_MSG = "({0}) global invalidation failure";
	
	public static int _7787;
	public final static Level _7787_LEVEL = Level.FINE;
	public final static String _7787_MSG = "session invalidated";
	
	public static int _7788;
	public final static Level _7788_LEVEL = Level.WARNING;
	/**
	 * Two arguments: attribute name, then the value.
	 */
	public final static String _7788_MSG = "attribute not serializable : name({0}) value({1})";
	


	public static int _7800;
	public final static Level _7800_LEVEL = Level.INFO;
	public final static String _7800_MSG = "session already invalidated";
	
	public static int _7801;
	public final static Level _7801_LEVEL = Level.WARNING;
	public final static String _7801_MSG = "fail to get multi-session server list";
	
	public static int _7802;
	public final static Level _7802_LEVEL = Level.WARNING;
	public final static String _7802_MSG = "fail to update sessions";
	
	public static int _7803;
	public final static Level _7803_LEVEL = Level.INFO;
	/**
	 * {0} is how many sessions remained when the update thread ended.
	 */
	public final static String _7803_MSG = "session update thread terminated. remained sessions count = {0}";
	
	public static int _7804;
	public final static Level _7804_LEVEL = Level.WARNING;
	/**
	 * {0} is the router name inserted into "SessionRouter(...)".
	 */
	public final static String _7804_MSG = "fail to create SessionRouter({0}) MBean";
	
	public static int _7807;
	public final static Level _7807_LEVEL = Level.INFO;
	public final static String _7807_MSG = "SessionManagerCentral is already destroyed.";
	
	public static int _7900;
	public final static Level _7900_LEVEL = Level.SEVERE;
	/**
	 * Starts a copy chain: 7901 reports the copy failing and 7902 its success, each with the
	 * file-db in {0} and name in {1}.
	 */
	public final static String _7900_MSG = "<distributed-session> file-db recovery failed. trying to copy a current file";
	
	public static int _7901;
	public final static Level _7901_LEVEL = Level.WARNING;
	public final static String _7901_MSG = "<distributed-session> failed to copy a invalid file-db(FileDB={0}, Name={1})";
	
	public static int _7902;
	public final static Level _7902_LEVEL = Level.INFO;
	public final static String _7902_MSG = "<distributed-session> copy a invalid file-db(FileDB={0}, Name={1}) sucessfully";
	
	public static int _7903;
	public final static Level _7903_LEVEL = Level.SEVERE;
	/**
	 * Two lengths that differ: buffer size in {0}, expected total in {1}.
	 */
	public final static String _7903_MSG = "<distributed-session> checksum error!!, jbaos size is different from total session length(jbaos size={0}, checkLength={1}";
	
	public static int _7904;
	public final static Level _7904_LEVEL = Level.SEVERE;
	/**
	 * Same two-value shape as 7903, here for the receive buffer length.
	 */
	public final static String _7904_MSG = "<distributed-session> checksum error!!, recv buffer(robj) length is different from total session length(robj length={0}, checkLength={1}";
	
	public static int _7905;
	public final static Level _7905_LEVEL = Level.FINE;
	/**
	 * Four arguments: id, start offset, end offset, length; 7907 is the same with an invalid
	 * session.
	 */
	public final static String _7905_MSG = "<distributed-session> session is serialized for backup(id={0}, startOffset={1}, endOffset={2}, len={3})";
	
	public static int _7906;
	public final static Level _7906_LEVEL = Level.FINE;
	/**
	 * Two arguments: session id and received length.
	 */
	public final static String _7906_MSG = "<distributed-session> backup session is received(id={0}, len={1})";
	
	public static int _7907;
	public final static Level _7907_LEVEL = Level.FINE;
	public final static String _7907_MSG = "<distributed-session> session is serialized for backup(id={0}, startOffset={1}, endOffset={2}, len={3}), but session is invaid";
	
	public static int _7908;
	public final static Level _7908_LEVEL = Level.FINE;
	/**
	 * Eight arguments in fixed order: valid flag, id, creation time, last access, inactive
	 * interval, persistent flag, context and serialized session.
	 */
	public final static String _7908_MSG = "<distributed-session> activating a session.(valid={0}, id={1}, creation={2}, lastAccess={3}, inactiveInterval={4}, persistent={5}, context={6}, serializedSession={7})";
	
	public static int _7909;
	public final static Level _7909_LEVEL = Level.FINE;
	/**
	 * FINE; {0} is the id of the created session, matched by 7910 for destruction.
	 */
	public final static String _7909_MSG = "notify a session creation event( id={0} )";
	
	public static int _7910;
	public final static Level _7910_LEVEL = Level.FINE;
	public final static String _7910_MSG = "notify a session destruction event( id={0} )";



	
	public static int _7950;
	public final static Level _7950_LEVEL = Level.FINEST;
	/**
	 * FINEST; five arguments: session, id, then byte value, byte length and count of the jbaos
	 * buffer.
	 */
	public final static String _7950_MSG = "this session({0}) is serialized. id={1}, jbaos: byte={2}, byteLength={3}, count = {4}";

	public static int _7951;
	public final static Level _7951_LEVEL = Level.FINEST;
	/**
	 * Four arguments: id, byte value, byte length and count.
	 */
	public final static String _7951_MSG = "session data will be updated. id={0}, jbaos: byte={1}, byteLength={2}, count={3}";

	public static int _7952;
	public final static Level _7952_LEVEL = Level.FINEST;
	/**
	 * Three arguments: id, last access time, max inactive time.
	 */
	public final static String _7952_MSG = "session's time data(MaxInactiveTime, LastAccessTime) will be updated. id={0}, LastAccessTime={1}, MaxInactiveTime={2}";

	public static int _7953;
	public final static Level _7953_LEVEL = Level.FINE;
	/**
	 * {0} is the container and {1} the session id.
	 */
	public final static String _7953_MSG = "this session doesn't belong to this container[{0}]. sessionid=[{1}]";

	public static int _7954;
	public final static Level _7954_LEVEL = Level.FINE;
	public final static String _7954_MSG = "session is already invalidated. id={0}";

	public static int _7955;
	public final static Level _7955_LEVEL = Level.FINE;
	public final static String _7955_MSG = "new session is created : {0}";

	public static int _7956;
	public final static Level _7956_LEVEL = Level.FINE;
	public final static String _7956_MSG = "this session is not valid any more. id={0}";

	public static int _7957;
	public final static Level _7957_LEVEL = Level.FINE;
	/**
	 * Six arguments: tag, context, id, last access, max inactive time, creation time.
	 */
	public final static String _7957_MSG = "<{0}> [{1}] Session is invalidated. ID: {2} lastAccessedTime: {3} maxInactiveTime: {4} creationTime: {5}";

	public static int _7958;
	public final static Level _7958_LEVEL = Level.FINE;
	/**
	 * The tag is fixed as <Session>; four arguments start with the context in {0}.
	 */
	public final static String _7958_MSG = "<Session> [{0}] Session will be invalidated. ID: {1} lastAccessedTime: {2} maxInactiveInterval: {3}";
	
	/**
	 * Static, so it caches the Class object for the whole class; it has no initializer and so is
	 * null until the static block stores into it.
	 */
	static Class messageClass;
	static {
		// On first run messageClass is still null, so loadClass fetches this class by name and the
		// assignment caches it before init receives it. Class.forName on a class this thread is
		// already initializing returns at once, so the block does not run again.
		ErrorMsgManager.init((messageClass == null) ? (messageClass = loadClass("jeus.util.message.JeusMessage_WebContainer7")) : messageClass);
	}

	/**
	 * Static code cannot throw the checked ClassNotFoundException, so this converts it to an Error
	 * for use from the static block.
	 */
	static Class loadClass(String className) {
		try {
			// The lookup starts from this class's own loader.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// initCause returns Throwable, so the cast is needed to throw the NoClassDefFoundError
			// type with the original exception kept as its cause. Thrown from a static
			// initializer, an Error like this passes out unwrapped.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

}
