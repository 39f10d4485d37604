/*
 * Defines the naming server's log message catalog as static constants. Entries up to _301 come in
 * triples that share a number: an int slot, a java.util.logging Level and a message template whose
 * {0}, {1} markers take arguments. From _1000 on, plain string constants pair numeric keys with
 * class and method names. Nothing here builds or logs a message. The only code that runs is the
 * static block at the end, which passes this class to ErrorMsgManager.init once, after every field
 * above has been set.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * Every member is static and no constructor or method is declared, so code reads entries through
 * the class name; the values needed for one message are the fields that share a number.
 */
public class JeusMessage_JNSServer extends JeusMessage {
	/**
	 * A static final String set from a literal is a compile-time constant, so javac copies its
	 * text into each class that reads it; a changed value reaches those classes only when they are
	 * recompiled too.
	 */
	public static final String moduleName = "JNSS";
	
	/**
	 * Each int slot is public, non-final and starts at 0, and no code in this class writes it
	 * except what ErrorMsgManager.init may do when the static block at the end runs; the Level and
	 * the text with the same number are final.
	 */
	public static int _1 = 0;
	/**
	 * Level.CONFIG has int value 700, so a logger whose threshold is INFO (800) drops this entry,
	 * while a threshold of CONFIG or any finer level shows it.
	 */
	public static final Level _1_LEVEL = Level.CONFIG;
	/**
	 * This template has no {n} marker, so the text is logged exactly as written whatever arguments
	 * are passed.
	 */
	public static final String _1_MSG = "Starting JNDI naming server...";
	public static int _2 = 0;
	/**
	 * _2 is INFO while _1 above is CONFIG, so under the usual INFO threshold of java.util.logging
	 * only this entry of the pair appears.
	 */
	public static final Level _2_LEVEL = Level.INFO;
	public static final String _2_MSG = "initializing JEUS naming server...";
	public static int _3 = 0;
	/**
	 * SEVERE (1000) is the highest standard level and passes every threshold except Level.OFF.
	 */
	public static final Level _3_LEVEL = Level.SEVERE;
	public static final String _3_MSG = "failed to initiate JNDI naming server.";
	/**
	 * java.util.logging formatters fill {n} markers with java.text.MessageFormat: the argument
	 * "host:port" yields "local JNSServer info : host:port", and an object that is not a number or
	 * date is printed with its toString().
	 */
	public static int _4 = 0;
	public static final Level _4_LEVEL = Level.FINE;
	public static final String _4_MSG = "local JNSServer info : {0}";
	/**
	 * _5 through _8 are all FINEST (300), the lowest standard level, so they appear only when the
	 * threshold is FINEST or ALL.
	 */
	public static int _5 = 0;
	public static final Level _5_LEVEL = Level.FINEST;
	public static final String _5_MSG = "JNDI naming server configuration info...";
	public static int _6 = 0;
	public static final Level _6_LEVEL = Level.FINEST;
	public static final String _6_MSG = "JNDI naming server clustering info...";
	/**
	 * Two markers in order: the arguments 2 and "nodeB" produce "naming server cluster node info :
	 * [2] nodeB". The _190 entry uses the same layout with " (local node)" appended.
	 */
	public static int _7 = 0;
	public static final Level _7_LEVEL = Level.FINEST;
	public static final String _7_MSG = "naming server cluster node info : [{0}] {1}";
	/**
	 * This template is a fixed line of dashes with no marker, so it is logged unchanged.
	 */
	public static int _8 = 0;
	public static final Level _8_LEVEL = Level.FINEST;
	public static final String _8_MSG = "------------------------------------------";
	public static int _9 = 0;
	public static final Level _9_LEVEL = Level.CONFIG;
	public static final String _9_MSG = "JNDI naming server successfully initialized";
	public static int _10 = 0;
	public static final Level _10_LEVEL = Level.CONFIG;
	public static final String _10_MSG = "exporting JNDI naming server...";
	public static int _11 = 0;
	public static final Level _11_LEVEL = Level.FINE;
	public static final String _11_MSG = "initializing thread pool...";
	/**
	 * The argument lands inside the parentheses, so "pool" gives "thread pool(pool) successfully
	 * initialized...". The _14, _193, _195, _197 and _199 entries follow the same "successfully
	 * initialized..." form.
	 */
	public static int _12 = 0;
	public static final Level _12_LEVEL = Level.FINE;
	public static final String _12_MSG = "thread pool({0}) successfully initialized...";
	public static int _13 = 0;
	public static final Level _13_LEVEL = Level.FINE;
	public static final String _13_MSG = "initializing dir service...";
	public static int _14 = 0;
	public static final Level _14_LEVEL = Level.FINE;
	public static final String _14_MSG = "dir service({0}) successfully initialized...";
	/**
	 * _15 and _16 differ only in "acceptor" versus "connector", and both are FINE, so the two type
	 * reports appear together at FINE or any finer threshold.
	 */
	public static int _15 = 0;
	public static final Level _15_LEVEL = Level.FINE;
	public static final String _15_MSG = "naming server acceptor type : {0}";
	public static int _16 = 0;
	public static final Level _16_LEVEL = Level.FINE;
	public static final String _16_MSG = "naming server connector type : {0}";
	/**
	 * The template names ResurrectEventListener as it stands and has no marker.
	 */
	public static int _17 = 0;
	public static final Level _17_LEVEL = Level.FINE;
	public static final String _17_MSG = "naming server successfully registered to ResurrectEventListener";
	public static int _18 = 0;
	public static final Level _18_LEVEL = Level.FINE;
	public static final String _18_MSG = "handling cluster node... : [{0}] {1}";
	/**
	 * _19 and _20 are both SEVERE with one marker each, so one argument can fill both: "hostA"
	 * gives "failed to initiate connection to hostA" and "will try to connect hostA later...".
	 */
	public static int _19 = 0;
	public static final Level _19_LEVEL = Level.SEVERE;
	public static final String _19_MSG = "failed to initiate connection to {0}";
	public static int _20 = 0;
	public static final Level _20_LEVEL = Level.SEVERE;
	public static final String _20_MSG = "will try to connect {0} later...";
	/**
	 * This entry is FINEST, so it stays hidden unless the threshold is at its lowest, even though
	 * the SEVERE connection entries around it show at any threshold.
	 */
	public static int _21 = 0;
	public static final Level _21_LEVEL = Level.FINEST;
	public static final String _21_MSG = "{0} server will connect to this server and this server does not try to connect to the server";
	public static int _22 = 0;
	public static final Level _22_LEVEL = Level.CONFIG;
	public static final String _22_MSG = "JNDI naming server successfully exported";
	/**
	 * _23 and the closing _30 are INFO, while the _27 and _28 steps between them are FINEST, so an
	 * INFO log shows only the start and the end of unexporting.
	 */
	public static int _23 = 0;
	public static final Level _23_LEVEL = Level.INFO;
	public static final String _23_MSG = "unexporting JNDI naming server...";
	public static int _24 = 0;
	public static final Level _24_LEVEL = Level.FINEST;
	public static final String _24_MSG = "";
	public static int _25 = 0;
	public static final Level _25_LEVEL = Level.FINEST;
	public static final String _25_MSG = "";
	public static int _26 = 0;
	public static final Level _26_LEVEL = Level.FINEST;
	public static final String _26_MSG = "";
	public static int _27 = 0;
	public static final Level _27_LEVEL = Level.FINEST;
	public static final String _27_MSG = "dir service successfully unexported.";
	public static int _28 = 0;
	public static final Level _28_LEVEL = Level.FINEST;
	public static final String _28_MSG = "thread pool successfully unexported.";
	/**
	 * Numbering skips 29 here. Numbers are not contiguous (later gaps include 33 to 34, 36 to 38
	 * and 57 to 66), so an entry's number cannot be worked out from a count or from its position
	 * in this list.
	 */
	public static int _30 = 0;
	public static final Level _30_LEVEL = Level.INFO;
	public static final String _30_MSG = "JNDI naming server successfully unexported.";
	/**
	 * INFO (800) passes the usual threshold; the _205 entry, with similar wording, is FINEST and
	 * appears only at the lowest threshold.
	 */
	public static int _31 = 0;
	public static final Level _31_LEVEL = Level.INFO;
	public static final String _31_MSG = "resurrect event occurred : {0}";
	/**
	 * SEVERE with the node as its one argument; the _31 entry just before it reports the event
	 * itself at INFO.
	 */
	public static int _32 = 0;
	public static final Level _32_LEVEL = Level.SEVERE;
	public static final String _32_MSG = "failed to connect to resurrected node : {0}";
	/**
	 * The whole template is one marker, so the logged text is just the argument's formatted form:
	 * the string "reset" logs as "reset".
	 */
	public static int _35 = 0;
	public static final Level _35_LEVEL = Level.SEVERE;
	public static final String _35_MSG = "{0}";
	/**
	 * The unit is part of the text, so the argument must already be in milliseconds. MessageFormat
	 * formats a Number with the locale's grouping, so 30000 shows as "30,000" under an English
	 * locale.
	 */
	public static int _39 = 0;
	public static final Level _39_LEVEL = Level.FINE;
	public static final String _39_MSG = "read timeout to clustered socket : {0} ms";
	public static int _40 = 0;
	public static final Level _40_LEVEL = Level.CONFIG;
	public static final String _40_MSG = "try to connect to : {0}";
	public static int _41 = 0;
	public static final Level _41_LEVEL = Level.SEVERE;
	public static final String _41_MSG = "failed to connect to {0}";
	/**
	 * setSoTimeout is the java.net.Socket method that sets the read timeout; this entry is WARNING
	 * (900), one step below SEVERE.
	 */
	public static int _42 = 0;
	public static final Level _42_LEVEL = Level.WARNING;
	public static final String _42_MSG = "failed to setSoTimeout()";
	/**
	 * WARNING rather than SEVERE; the text itself states that the read is retried.
	 */
	public static int _43 = 0;
	public static final Level _43_LEVEL = Level.WARNING;
	public static final String _43_MSG = "failed to read stream header . retry it";
	/**
	 * The argument appears inside square brackets, so "hostA" logs as "there is some problem in
	 * network [hostA]".
	 */
	public static int _44 = 0;
	public static final Level _44_LEVEL = Level.SEVERE;
	public static final String _44_MSG = "there is some problem in network [{0}]";
	public static int _45 = 0;
	public static final Level _45_LEVEL = Level.SEVERE;
	public static final String _45_MSG = "";
	public static int _46 = 0;
	public static final Level _46_LEVEL = Level.FINEST;
	public static final String _46_MSG = "";
	public static int _47 = 0;
	public static final Level _47_LEVEL = Level.FINEST;
	public static final String _47_MSG = "";
	public static int _48 = 0;
	public static final Level _48_LEVEL = Level.FINEST;
	public static final String _48_MSG = "";
	/**
	 * INFO, so a successful connection to a peer shows at the usual threshold, unlike the FINE and
	 * FINER connection-detail entries.
	 */
	public static int _49 = 0;
	public static final Level _49_LEVEL = Level.INFO;
	public static final String _49_MSG = "connected to JNSServer : {0}";
	public static int _50 = 0;
	public static final Level _50_LEVEL = Level.SEVERE;
	public static final String _50_MSG = "unknown host {0}";
	public static int _51 = 0;
	public static final Level _51_LEVEL = Level.SEVERE;
	public static final String _51_MSG = "connection timeout in JNSServer {0}";
	/**
	 * _52 to _55 describe starting replication, one per-name send, a failure and the finish. Their
	 * levels are FINE, FINE, WARNING and FINE, so at INFO only the failure line appears.
	 */
	public static int _52 = 0;
	public static final Level _52_LEVEL = Level.FINE;
	public static final String _52_MSG = "starting to replicate bindings to new JNSServer {0}";
	public static int _53 = 0;
	public static final Level _53_LEVEL = Level.FINE;
	/**
	 * The backslash-escaped quotes put literal double quotes around the argument, so "a/b" logs as
	 * REPLICATE "a/b" after the prefix. MessageFormat treats only single quotes specially, so
	 * these double quotes pass through unchanged.
	 */
	public static final String _53_MSG = "<JNSServer.BlockingConnector> <SEND> REPLICATE \"{0}\"";
	public static int _54 = 0;
	public static final Level _54_LEVEL = Level.WARNING;
	public static final String _54_MSG = "<JNSServer.BlockingConnector> failed to replicate with {0}";
	public static int _55 = 0;
	public static final Level _55_LEVEL = Level.FINE;
	public static final String _55_MSG = "finished replicating bindings to new JNSServer.";
	/**
	 * WARNING with one marker naming the target of the next attempt.
	 */
	public static int _56 = 0;
	public static final Level _56_LEVEL = Level.WARNING;
	public static final String _56_MSG = "try again to connect to {0}";
	/**
	 * This template is a bare class name with no marker, at FINEST.
	 */
	public static int _67 = 0;
	public static final Level _67_LEVEL = Level.FINEST;
	public static final String _67_MSG = "BlockingAcceptor";
	public static int _68 = 0;
	public static final Level _68_LEVEL = Level.SEVERE;
	public static final String _68_MSG = "failed to destroy acceptor.";
	/**
	 * _69, _70, _72 and the acceptor entries after them are FINER (400), one step above FINEST, so
	 * they need a threshold of FINER or lower.
	 */
	public static int _69 = 0;
	public static final Level _69_LEVEL = Level.FINER;
	public static final String _69_MSG = "<ACCEPTOR> <accept socket> {0}";
	public static int _70 = 0;
	public static final Level _70_LEVEL = Level.FINER;
	public static final String _70_MSG = "<ACCEPTOR> <receive message> {0}";
	/**
	 * SEVERE with one marker for the rejected connection, unlike the FINER acceptor entries around
	 * it.
	 */
	public static int _71 = 0;
	public static final Level _71_LEVEL = Level.SEVERE;
	public static final String _71_MSG = "invalid connection (Magic number is wrong) : {0}";
	public static int _72 = 0;
	public static final Level _72_LEVEL = Level.FINER;
	public static final String _72_MSG = "<ACCEPT> JNSServer : from {0}";
	public static int _73 = 0;
	public static final Level _73_LEVEL = Level.FINER;
	public static final String _73_MSG = "connected remote server id : {0}";
	/**
	 * _74 and _75 report one connection's outcome with a BlockingAcceptor prefix; _170 and _171
	 * carry the same wording with a NonBlockingAcceptor prefix, so the bracketed prefix tells
	 * which acceptor logged it.
	 */
	public static int _74 = 0;
	public static final Level _74_LEVEL = Level.FINER;
	public static final String _74_MSG = "[BlockingAcceptor] connection [{0}] is not accepted";
	public static int _75 = 0;
	public static final Level _75_LEVEL = Level.FINER;
	public static final String _75_MSG = "[BlockingAcceptor] connection [{0}] has been accepted";
	public static int _76 = 0;
	public static final Level _76_LEVEL = Level.FINER;
	public static final String _76_MSG = "failed to handle new JNSServer : {0}";
	public static int _77 = 0;
	public static final Level _77_LEVEL = Level.FINER;
	public static final String _77_MSG = "[BlockingAcceptor] JNSServer ({0}) connected";
	/**
	 * _78 to _81 come in pairs of an attempt and a "connected" line; _80 and _81 are the reconnect
	 * forms of _78 and _79, all FINER.
	 */
	public static int _78 = 0;
	public static final Level _78_LEVEL = Level.FINER;
	public static final String _78_MSG = "<ACCEPT> Local server : {0}";
	public static int _79 = 0;
	public static final Level _79_LEVEL = Level.FINER;
	public static final String _79_MSG = "<ACCEPT> Local Server ({0}) connected";
	public static int _80 = 0;
	public static final Level _80_LEVEL = Level.FINER;
	public static final String _80_MSG = "<ACCEPT> Local server (reconnect) : {0}";
	public static int _81 = 0;
	public static final Level _81_LEVEL = Level.FINER;
	public static final String _81_MSG = "<ACCEPT> Local Server ({0}) Reconnected";
	/**
	 * SEVERE, while the accept entries around it are FINER, so errors in accepting show at any
	 * threshold.
	 */
	public static int _82 = 0;
	public static final Level _82_LEVEL = Level.SEVERE;
	public static final String _82_MSG = "<ACCEPT> Error during connection acception: {0}";
	/**
	 * _83 and _84 share the REPLICATE wording of _53/_54 and _175/_176 but carry their own prefix.
	 * _176 is SEVERE while _54 and _84 are WARNING.
	 */
	public static int _83 = 0;
	public static final Level _83_LEVEL = Level.FINE;
	public static final String _83_MSG = "[BlockingAcceptor] <send> REPLICATE({0})";
	public static int _84 = 0;
	public static final Level _84_LEVEL = Level.WARNING;
	public static final String _84_MSG = "[BlockingAcceptor] failed to replicate with {0}";
	public static int _85 = 0;
	public static final Level _85_LEVEL = Level.SEVERE;
	public static final String _85_MSG = "error occured when accepting socket : {0}";
	/**
	 * One marker after "<recv> " for the received item, at FINER.
	 */
	public static int _86 = 0;
	public static final Level _86_LEVEL = Level.FINER;
	public static final String _86_MSG = "<recv> {0}";
	public static int _87 = 0;
	public static final Level _87_LEVEL = Level.FINEST;
	public static final String _87_MSG = "invalid message {0}";
	/**
	 * _88 to _91 put the exception kind in double angle brackets. _91 takes two arguments, so
	 * "hostA" and "boom" give "<<RECEIVER : Exception>> : hostA : boom".
	 */
	public static int _88 = 0;
	public static final Level _88_LEVEL = Level.WARNING;
	public static final String _88_MSG = "<<RECEIVER : CLASS NOT FOUND>> : {0}";
	public static int _89 = 0;
	public static final Level _89_LEVEL = Level.WARNING;
	public static final String _89_MSG = "connection closed : {0}";
	public static int _90 = 0;
	public static final Level _90_LEVEL = Level.WARNING;
	public static final String _90_MSG = "<<RECEIVER : IOException>> : {0}";
	public static int _91 = 0;
	public static final Level _91_LEVEL = Level.SEVERE;
	public static final String _91_MSG = "<<RECEIVER : Exception>> : {0} : {1}";
	public static int _92 = 0;
	public static final Level _92_LEVEL = Level.SEVERE;
	public static final String _92_MSG = "exception occurred during JNDI client request processing";
	/**
	 * _93 and _173 have identical text and the same WARNING level, so a log line alone does not
	 * tell which of the two ids produced it.
	 */
	public static int _93 = 0;
	public static final Level _93_LEVEL = Level.WARNING;
	public static final String _93_MSG = "stream closed : {0}";
	/**
	 * SEVERE with no marker, so no detail about the error reaches the log through this template.
	 */
	public static int _94 = 0;
	public static final Level _94_LEVEL = Level.SEVERE;
	public static final String _94_MSG = "unknown error";
	/**
	 * _95 and _96 differ only in where the request was sent, other JNSServers or local servers;
	 * both are FINER.
	 */
	public static int _95 = 0;
	public static final Level _95_LEVEL = Level.FINER;
	public static final String _95_MSG = "server request sent to other JNSServers.";
	public static int _96 = 0;
	public static final Level _96_LEVEL = Level.FINER;
	public static final String _96_MSG = "server request sent to local servers.";
	/**
	 * SEVERE, while the per-operation "(FAIL) sent." entries below are FINEST or FINE.
	 */
	public static int _97 = 0;
	public static final Level _97_LEVEL = Level.SEVERE;
	public static final String _97_MSG = "Response (FAIL) sent";
	/**
	 * From here to _162 each operation gets four consecutive numbers starting at 98, so its
	 * "received" entry is 98 + 4k with BIND as k = 0. REPLACE is k = 14, giving 98 + 56 = 154, and
	 * INVALID_OP at k = 16 gives 162.
	 */
	public static int _98 = 0;
	public static final Level _98_LEVEL = Level.FINEST;
	public static final String _98_MSG = "OP_BIND received.";
	/**
	 * From BIND through MODIFY ATTRIBUTES, the second entry of each group names the request with
	 * one marker, and the third and fourth report SUCCESS or FAIL with the same marker.
	 */
	public static int _99 = 0;
	public static final Level _99_LEVEL = Level.FINEST;
	public static final String _99_MSG = "BIND ({0})";
	public static int _100 = 0;
	public static final Level _100_LEVEL = Level.FINEST;
	public static final String _100_MSG = "BIND ({0}) (SUCCESS) sent.";
	public static int _101 = 0;
	public static final Level _101_LEVEL = Level.FINEST;
	public static final String _101_MSG = "BIND ({0}) (FAIL) sent.";
	public static int _102 = 0;
	public static final Level _102_LEVEL = Level.FINEST;
	public static final String _102_MSG = "OP_REBIND received.";
	public static int _103 = 0;
	public static final Level _103_LEVEL = Level.FINEST;
	public static final String _103_MSG = "REBIND ({0})";
	public static int _104 = 0;
	public static final Level _104_LEVEL = Level.FINEST;
	public static final String _104_MSG = "REBIND ({0}) (SUCCESS) sent.";
	public static int _105 = 0;
	public static final Level _105_LEVEL = Level.FINEST;
	public static final String _105_MSG = "REBIND ({0}) (FAIL) sent.";
	public static int _106 = 0;
	public static final Level _106_LEVEL = Level.FINEST;
	public static final String _106_MSG = "OP_RENAME received.";
	/**
	 * RENAME takes two arguments joined by an arrow, so "a" and "b" give "RENAME (a -> b)"; its
	 * SUCCESS and FAIL entries take just one.
	 */
	public static int _107 = 0;
	public static final Level _107_LEVEL = Level.FINEST;
	public static final String _107_MSG = "RENAME ({0} -> {1})";
	public static int _108 = 0;
	public static final Level _108_LEVEL = Level.FINEST;
	public static final String _108_MSG = "RENAME ({0}) (SUCCESS) sent.";
	public static int _109 = 0;
	public static final Level _109_LEVEL = Level.FINEST;
	public static final String _109_MSG = "RENAME ({0}) (FAIL) sent.";
	public static int _110 = 0;
	public static final Level _110_LEVEL = Level.FINEST;
	public static final String _110_MSG = "OP_UNBIND received.";
	public static int _111 = 0;
	public static final Level _111_LEVEL = Level.FINEST;
	public static final String _111_MSG = "UNBIND ({0})";
	public static int _112 = 0;
	public static final Level _112_LEVEL = Level.FINEST;
	public static final String _112_MSG = "UNBIND ({0}) (SUCCESS) sent.";
	/**
	 * _113 is FINE (500), not FINEST like the other UNBIND entries, so a failed unbind shows at
	 * FINE while its success line needs FINEST.
	 */
	public static int _113 = 0;
	public static final Level _113_LEVEL = Level.FINE;
	public static final String _113_MSG = "UNBIND ({0}) (FAIL) sent.";
	public static int _114 = 0;
	public static final Level _114_LEVEL = Level.FINEST;
	public static final String _114_MSG = "OP_LOOKUP received.";
	public static int _115 = 0;
	public static final Level _115_LEVEL = Level.FINEST;
	public static final String _115_MSG = "LOOKUP ({0})";
	public static int _116 = 0;
	public static final Level _116_LEVEL = Level.FINEST;
	public static final String _116_MSG = "LOOKUP ({0}) (SUCCESS) sent.";
	public static int _117 = 0;
	public static final Level _117_LEVEL = Level.FINEST;
	public static final String _117_MSG = "LOOKUP ({0}) (FAIL) sent.";
	public static int _118 = 0;
	public static final Level _118_LEVEL = Level.FINEST;
	public static final String _118_MSG = "OP_LIST received.";
	public static int _119 = 0;
	public static final Level _119_LEVEL = Level.FINEST;
	public static final String _119_MSG = "LIST ({0})";
	public static int _120 = 0;
	public static final Level _120_LEVEL = Level.FINEST;
	public static final String _120_MSG = "LIST ({0}) (SUCCESS) sent.";
	public static int _121 = 0;
	public static final Level _121_LEVEL = Level.FINEST;
	public static final String _121_MSG = "LIST ({0}) (FAIL) sent.";
	public static int _122 = 0;
	public static final Level _122_LEVEL = Level.FINEST;
	public static final String _122_MSG = "OP_AUTHENTICATE received.";
	public static int _123 = 0;
	public static final Level _123_LEVEL = Level.FINEST;
	public static final String _123_MSG = "AUTHENTICATE ({0})";
	/**
	 * Where other groups print a fixed SUCCESS, this entry takes the result as a second argument,
	 * so "user" and "OK" give "AUTHENTICATE (user) (OK) sent.".
	 */
	public static int _124 = 0;
	public static final Level _124_LEVEL = Level.FINEST;
	public static final String _124_MSG = "AUTHENTICATE ({0}) ({1}) sent.";
	public static int _125 = 0;
	public static final Level _125_LEVEL = Level.FINEST;
	public static final String _125_MSG = "AUTHENTICATE ({0}) (FAIL) sent.";
	public static int _126 = 0;
	public static final Level _126_LEVEL = Level.FINEST;
	public static final String _126_MSG = "OP_GET_ATTRS received.";
	public static int _127 = 0;
	public static final Level _127_LEVEL = Level.FINEST;
	public static final String _127_MSG = "GET ATTRIBUTES ({0})";
	public static int _128 = 0;
	public static final Level _128_LEVEL = Level.FINEST;
	public static final String _128_MSG = "GET ATTRIBUTES ({0}) (SUCCESS) sent.";
	public static int _129 = 0;
	public static final Level _129_LEVEL = Level.FINEST;
	public static final String _129_MSG = "GET ATTRIBUTES ({0}) (FAIL) sent.";
	public static int _130 = 0;
	public static final Level _130_LEVEL = Level.FINEST;
	public static final String _130_MSG = "OP_MOD_ATTRS received.";
	public static int _131 = 0;
	public static final Level _131_LEVEL = Level.FINEST;
	public static final String _131_MSG = "MODIFY ATTRIBUTES ({0})";
	public static int _132 = 0;
	public static final Level _132_LEVEL = Level.FINEST;
	public static final String _132_MSG = "MODIFY ATTRIBUTES ({0}) (SUCCESS) sent.";
	public static int _133 = 0;
	public static final Level _133_LEVEL = Level.FINEST;
	public static final String _133_MSG = "MODIFY ATTRIBUTES ({0}) (FAIL) sent.";
	public static int _134 = 0;
	public static final Level _134_LEVEL = Level.FINEST;
	public static final String _134_MSG = "OP_SEARCH received.";
	public static int _135 = 0;
	public static final Level _135_LEVEL = Level.FINEST;
	public static final String _135_MSG = "";
	public static int _136 = 0;
	public static final Level _136_LEVEL = Level.FINEST;
	public static final String _136_MSG = "SEARCH ({0}) (SUCCESS) sent.";
	public static int _137 = 0;
	public static final Level _137_LEVEL = Level.FINEST;
	public static final String _137_MSG = "SEARCH ({0}) (FAIL) sent.";
	public static int _138 = 0;
	public static final Level _138_LEVEL = Level.FINEST;
	public static final String _138_MSG = "OP_GET_SCHEMA received.";
	public static int _139 = 0;
	public static final Level _139_LEVEL = Level.FINEST;
	public static final String _139_MSG = "";
	public static int _140 = 0;
	public static final Level _140_LEVEL = Level.FINEST;
	public static final String _140_MSG = "";
	public static int _141 = 0;
	public static final Level _141_LEVEL = Level.FINEST;
	public static final String _141_MSG = "";
	public static int _142 = 0;
	public static final Level _142_LEVEL = Level.FINEST;
	public static final String _142_MSG = "OP_ADD_LISTENER received.";
	public static int _143 = 0;
	public static final Level _143_LEVEL = Level.FINEST;
	public static final String _143_MSG = "";
	public static int _144 = 0;
	public static final Level _144_LEVEL = Level.FINEST;
	public static final String _144_MSG = "ADD LISTENER ({0}) (SUCCESS) sent.";
	public static int _145 = 0;
	public static final Level _145_LEVEL = Level.FINEST;
	public static final String _145_MSG = "ADD LISTENER ({0}) (FAIL) sent.";
	public static int _146 = 0;
	public static final Level _146_LEVEL = Level.FINEST;
	public static final String _146_MSG = "OP_REMOVE_LISTENER received.";
	public static int _147 = 0;
	public static final Level _147_LEVEL = Level.FINEST;
	public static final String _147_MSG = "";
	public static int _148 = 0;
	public static final Level _148_LEVEL = Level.FINEST;
	public static final String _148_MSG = "REMOVE LISTENER ({0}) (SUCCESS) sent.";
	public static int _149 = 0;
	public static final Level _149_LEVEL = Level.FINEST;
	public static final String _149_MSG = "REMOVE LISTENER ({0}) (FAIL) sent.";
	public static int _150 = 0;
	public static final Level _150_LEVEL = Level.FINEST;
	public static final String _150_MSG = "OP_REPLICATE received.";
	public static int _151 = 0;
	public static final Level _151_LEVEL = Level.FINEST;
	public static final String _151_MSG = "";
	public static int _152 = 0;
	public static final Level _152_LEVEL = Level.FINEST;
	public static final String _152_MSG = "";
	public static int _153 = 0;
	public static final Level _153_LEVEL = Level.FINEST;
	public static final String _153_MSG = "";
	/**
	 * Of the "received" entries from _98 to _162, only this one has a marker, naming the sender:
	 * "hostA" gives "OP_REPLACE received from hostA.".
	 */
	public static int _154 = 0;
	public static final Level _154_LEVEL = Level.FINEST;
	public static final String _154_MSG = "OP_REPLACE received from {0}.";
	public static int _155 = 0;
	public static final Level _155_LEVEL = Level.FINEST;
	public static final String _155_MSG = "";
	public static int _156 = 0;
	public static final Level _156_LEVEL = Level.FINEST;
	public static final String _156_MSG = "";
	public static int _157 = 0;
	public static final Level _157_LEVEL = Level.FINEST;
	public static final String _157_MSG = "";
	public static int _158 = 0;
	public static final Level _158_LEVEL = Level.FINEST;
	public static final String _158_MSG = "OP_DROP received.";
	public static int _159 = 0;
	public static final Level _159_LEVEL = Level.FINEST;
	public static final String _159_MSG = "";
	public static int _160 = 0;
	public static final Level _160_LEVEL = Level.FINEST;
	public static final String _160_MSG = "";
	public static int _161 = 0;
	public static final Level _161_LEVEL = Level.FINEST;
	public static final String _161_MSG = "";
	/**
	 * FINEST with no marker; _243 later reports the same event at WARNING with a leading argument.
	 */
	public static int _162 = 0;
	public static final Level _162_LEVEL = Level.FINEST;
	public static final String _162_MSG = "INVALID_OP received.";
	/**
	 * The bracketed prefix and the method name match ConnectionManager and getServerID in the name
	 * table below (_1400 and _1400_11).
	 */
	public static int _163 = 0;
	public static final Level _163_LEVEL = Level.SEVERE;
	public static final String _163_MSG = "[ConnectionManager] failed to getServerID";
	/**
	 * _164 and _166 are section headers; _165 takes one argument per listed connection, printed
	 * after ">>> ".
	 */
	public static int _164 = 0;
	public static final Level _164_LEVEL = Level.FINEST;
	public static final String _164_MSG = "----- [Connections List - Server] -----";
	public static int _165 = 0;
	public static final Level _165_LEVEL = Level.FINEST;
	public static final String _165_MSG = ">>> {0}";
	public static int _166 = 0;
	public static final Level _166_LEVEL = Level.FINEST;
	public static final String _166_MSG = "----- [Connection List  -  Local] -----";
	public static int _167 = 0;
	public static final Level _167_LEVEL = Level.FINEST;
	public static final String _167_MSG = "<SEND> {0}";
	/**
	 * _168 puts its argument after "Receiver : " inside the brackets, and _169 has no marker; both
	 * are SEVERE.
	 */
	public static int _168 = 0;
	public static final Level _168_LEVEL = Level.SEVERE;
	public static final String _168_MSG = "<<NonBlockingServiceHandler : NullPointerException [Receiver : {0}]>>";
	public static int _169 = 0;
	public static final Level _169_LEVEL = Level.SEVERE;
	public static final String _169_MSG = "<<NonBlockingServiceHandler : unknown problem.]>>";
	public static int _170 = 0;
	public static final Level _170_LEVEL = Level.FINER;
	public static final String _170_MSG = "[NonBlockingAcceptor] connection [{0}] is not accepted";
	public static int _171 = 0;
	public static final Level _171_LEVEL = Level.FINER;
	public static final String _171_MSG = "[NonBlockingAcceptor] connection [{0}] has been accepted";
	public static int _172 = 0;
	public static final Level _172_LEVEL = Level.WARNING;
	public static final String _172_MSG = "<<RECEIVER : NullPointerException>> : {0}";
	public static int _173 = 0;
	public static final Level _173_LEVEL = Level.WARNING;
	public static final String _173_MSG = "stream closed : {0}";
	/**
	 * INFO, so an attempt to destroy a connection shows at the usual threshold.
	 */
	public static int _174 = 0;
	public static final Level _174_LEVEL = Level.INFO;
	public static final String _174_MSG = "try to destroy connection[{0}]";
	public static int _175 = 0;
	public static final Level _175_LEVEL = Level.FINEST;
	public static final String _175_MSG = "[NonBlockingReceiver] <send> REPLICATE({0})";
	public static int _176 = 0;
	public static final Level _176_LEVEL = Level.SEVERE;
	public static final String _176_MSG = "[NonBlockingReceiver] failed to replicate with {0}";
	/**
	 * Two arguments, node info then retry count, so "hostA" and 3 give "target node info : hostA,
	 * retry count : 3".
	 */
	public static int _177 = 0;
	public static final Level _177_LEVEL = Level.FINEST;
	public static final String _177_MSG = "target node info : {0}, retry count : {1}";
	public static int _178 = 0;
	public static final Level _178_LEVEL = Level.FINEST;
	public static final String _178_MSG = "executed JNSServer's hostname : {0}";
	public static int _179 = 0;
	public static final Level _179_LEVEL = Level.FINE;
	public static final String _179_MSG = "add {0} to naming server cluster node list";
	/**
	 * _180 to _189 each report one configuration value as their only argument, all at FINEST.
	 */
	public static int _180 = 0;
	public static final Level _180_LEVEL = Level.FINEST;
	public static final String _180_MSG = "naming server virtual port number : {0}";
	/**
	 * Units are written into the text, ms here and byte in _183, so arguments must already be in
	 * those units.
	 */
	public static int _182 = 0;
	public static final Level _182_LEVEL = Level.FINEST;
	public static final String _182_MSG = "naming server resolution time : {0} ms";
	public static int _183 = 0;
	public static final Level _183_LEVEL = Level.FINEST;
	public static final String _183_MSG = "naming server buffer size : {0} byte";
	public static int _184 = 0;
	public static final Level _184_LEVEL = Level.FINEST;
	public static final String _184_MSG = "naming backlog size : {0}";
	/**
	 * A Boolean argument prints through toString as "true" or "false".
	 */
	public static int _185 = 0;
	public static final Level _185_LEVEL = Level.FINEST;
	public static final String _185_MSG = "non blocking value : {0}";
	public static int _186 = 0;
	public static final Level _186_LEVEL = Level.FINEST;
	public static final String _186_MSG = "thread pool minimum value : {0}";
	public static int _187 = 0;
	public static final Level _187_LEVEL = Level.FINEST;
	public static final String _187_MSG = "thread pool maximum value : {0}";
	public static int _188 = 0;
	public static final Level _188_LEVEL = Level.FINEST;
	public static final String _188_MSG = "thread pool increase step : {0}";
	public static int _189 = 0;
	public static final Level _189_LEVEL = Level.FINEST;
	public static final String _189_MSG = "thread pool resizing period : {0} ms";
	/**
	 * Marks the local node's line among the cluster node lines; like _7 it is FINEST.
	 */
	public static int _190 = 0;
	public static final Level _190_LEVEL = Level.FINEST;
	public static final String _190_MSG = "naming server cluster node info : [{0}] {1} (local node)";
	public static int _191 = 0;
	public static final Level _191_LEVEL = Level.FINE;
	public static final String _191_MSG = "naming server i/o type : {0}";
	/**
	 * _192 to _195 put the acceptor or connector type first, so "blocking" and "acc1" give
	 * "blocking acceptor(acc1) successfully initialized...".
	 */
	public static int _192 = 0;
	public static final Level _192_LEVEL = Level.FINEST;
	public static final String _192_MSG = "initializing {0} acceptor...";
	public static int _193 = 0;
	public static final Level _193_LEVEL = Level.FINEST;
	public static final String _193_MSG = "{0} acceptor({1}) successfully initialized...";
	public static int _194 = 0;
	public static final Level _194_LEVEL = Level.FINEST;
	public static final String _194_MSG = "initializing {0} connector...";
	public static int _195 = 0;
	public static final Level _195_LEVEL = Level.FINEST;
	public static final String _195_MSG = "{0} connector({1}) successfully initialized...";
	public static int _196 = 0;
	public static final Level _196_LEVEL = Level.FINE;
	public static final String _196_MSG = "initializing local node info...";
	public static int _197 = 0;
	public static final Level _197_LEVEL = Level.FINE;
	public static final String _197_MSG = "local node info({0}) successfully initialized...";
	public static int _198 = 0;
	public static final Level _198_LEVEL = Level.FINE;
	public static final String _198_MSG = "initializing naming server cluster node list...";
	public static int _199 = 0;
	public static final Level _199_LEVEL = Level.FINEST;
	public static final String _199_MSG = "naming server cluster node list({0}) successfully initialized...";
	public static int _200 = 0;
	public static final Level _200_LEVEL = Level.FINEST;
	public static final String _200_MSG = "initializing naming server configuration...";
	public static int _201 = 0;
	public static final Level _201_LEVEL = Level.FINEST;
	public static final String _201_MSG = "naming server configuration successfully initialized...";
	public static int _202 = 0;
	public static final Level _202_LEVEL = Level.SEVERE;
	public static final String _202_MSG = "";
	/**
	 * This timeout is stated in seconds while _39 states the read timeout in milliseconds; each
	 * argument must match the unit in its own text.
	 */
	public static int _203 = 0;
	public static final Level _203_LEVEL = Level.FINE;
	public static final String _203_MSG = "connect timeout to clustered socket : {0} sec";
	public static int _204 = 0;
	public static final Level _204_LEVEL = Level.FINE;
	public static final String _204_MSG = "check count to clustered input/output stream : {0}";
	public static int _205 = 0;
	public static final Level _205_LEVEL = Level.FINEST;
	public static final String _205_MSG = "receive resurrection event from {0}";
	/**
	 * _210 to _227 describe directory operations whose names match the DirService methods listed
	 * under _1500, such as bind, rebind, rename, unbind and lookup; _210 and _211 are FINEST and
	 * the rest are FINE.
	 */
	public static int _210 = 0;
	public static final Level _210_LEVEL = Level.FINEST;
	public static final String _210_MSG = "bind object {0} to name '{1}' with environment {2}";
	public static int _211 = 0;
	public static final Level _211_LEVEL = Level.FINEST;
	public static final String _211_MSG = "rebind object {0} to name '{1}' with environment {2} ";
	public static int _212 = 0;
	public static final Level _212_LEVEL = Level.FINE;
	public static final String _212_MSG = "rename named object '{0}' to '{1}'";
	public static int _213 = 0;
	public static final Level _213_LEVEL = Level.FINE;
	public static final String _213_MSG = "unbind named object '{0}'";
	public static int _214 = 0;
	public static final Level _214_LEVEL = Level.FINE;
	public static final String _214_MSG = "lookup object name of '{0}'";
	public static int _215 = 0;
	public static final Level _215_LEVEL = Level.FINE;
	public static final String _215_MSG = "list name-class pair for context '{0}'";
	public static int _216 = 0;
	public static final Level _216_LEVEL = Level.FINE;
	public static final String _216_MSG = "lookup environment for directory name '{0}'";
	public static int _217 = 0;
	public static final Level _217_LEVEL = Level.FINE;
	public static final String _217_MSG = "list all direct bindings";
	public static int _218 = 0;
	public static final Level _218_LEVEL = Level.FINE;
	public static final String _218_MSG = "dereferencing link name '{0}'";
	/**
	 * Three arguments in order: object, name, environment.
	 */
	public static int _219 = 0;
	public static final Level _219_LEVEL = Level.FINE;
	public static final String _219_MSG = "replication requested by peer JNSServer for object {0} of name {1} in environment {2}";
	public static int _220 = 0;
	public static final Level _220_LEVEL = Level.FINE;
	public static final String _220_MSG = "retrieve attribute of named object '{0}'";
	public static int _221 = 0;
	public static final Level _221_LEVEL = Level.FINE;
	public static final String _221_MSG = "modify attribute of named object '{0}'";
	public static int _222 = 0;
	public static final Level _222_LEVEL = Level.FINE;
	public static final String _222_MSG = "search specific attribute of context '{0}'";
	public static int _223 = 0;
	public static final Level _223_LEVEL = Level.FINE;
	public static final String _223_MSG = "search attribute of named object '{0}' for matching expression {1} in scope {2}";
	public static int _224 = 0;
	public static final Level _224_LEVEL = Level.FINE;
	public static final String _224_MSG = "add naming listener {0} of named object '{1}' in scope {2}";
	public static int _225 = 0;
	public static final Level _225_LEVEL = Level.FINE;
	public static final String _225_MSG = "add naming listener {0} of named object '{1}' in condition {2}";
	/**
	 * The two arguments are joined by "@" with no spaces, so "L1" and "ctx" give "remove naming
	 * listener L1@ctx".
	 */
	public static int _226 = 0;
	public static final Level _226_LEVEL = Level.FINE;
	public static final String _226_MSG = "remove naming listener {0}@{1}";
	public static int _227 = 0;
	public static final Level _227_LEVEL = Level.FINE;
	public static final String _227_MSG = "create context name of '{0}'";
	/**
	 * FINEST with no marker, recording that the manager endpoint export finished.
	 */
	public static int _228 = 0;
	public static final Level _228_LEVEL = Level.FINEST;
	public static final String _228_MSG = "manager endpoint successfully exported.";
	/**
	 * Numbering jumps from 228 to 242 here; this entry is FINE and takes no argument.
	 */
	public static int _242 = 0;
	public static final Level _242_LEVEL = Level.FINE;
	public static final String _242_MSG = "Exception occurred from Naming SocketStream connection";	
	/**
	 * WARNING with a leading argument, while _162 reports INVALID_OP at FINEST without one.
	 */
	public static int _243 = 0;
	public static final Level _243_LEVEL = Level.WARNING;
	public static final String _243_MSG = "{0} INVALID_OP received.";
	/**
	 * _300 and _301 are INFO and each take the name as their one argument, so "a/b" gives "lookup
	 * result for a/b is null".
	 */
	public static int _300 = 0;
	public static final Level _300_LEVEL = Level.INFO;
	public static final String _300_MSG = "lookup result for {0} is null";
	public static int _301 = 0;
	public static final Level _301_LEVEL = Level.INFO;
	public static final String _301_MSG = "rebind {0} with null";
	/**
	 * From here on, entries are plain String constants with no int slot or Level. Class keys rise
	 * by 50 from _1000 to _2650, 34 keys in all, and each class's method names follow as _key_01,
	 * _key_02 and onward.
	 */
	public static final String _1000 = "Acceptor";
	/**
	 * "<init>" is the name the JVM gives constructors, as seen in stack traces, and every group's
	 * _01 entry holds it.
	 */
	public static final String _1000_01 = "<init>";
	public static final String _1000_02 = "init";
	public static final String _1000_03 = "destroy";
	/**
	 * Written in the Outer$Inner binary-name form Java uses for a nested class, without a package
	 * prefix.
	 */
	public static final String _1050 = "BlockingAcceptor$SendDirectBindingsHandler";
	public static final String _1050_01 = "<init>";
	/**
	 * SendDirectBindingsHandler groups under _1050, _1150 and _1950 each list the same two
	 * entries, "<init>" and "run".
	 */
	public static final String _1050_02 = "run";
	public static final String _1100 = "BlockingAcceptor";
	public static final String _1100_01 = "<init>";
	public static final String _1100_02 = "run";
	public static final String _1100_03 = "access$000";
	public static final String _1100_04 = "handle";
	public static final String _1100_05 = "init";
	public static final String _1100_06 = "destroy";
	public static final String _1100_07 = "arriveMessage";
	public static final String _1150 = "BlockingConnector$SendDirectBindingsHandler";
	public static final String _1150_01 = "<init>";
	public static final String _1150_02 = "run";
	public static final String _1200 = "BlockingConnector";
	public static final String _1200_01 = "<init>";
	public static final String _1200_02 = "access$000";
	public static final String _1200_03 = "tryToConnect";
	public static final String _1200_04 = "arriveMessage";
	public static final String _1250 = "BlockingReceiver";
	public static final String _1250_01 = "<init>";
	public static final String _1250_02 = "run";
	public static final String _1250_03 = "destroy";
	public static final String _1250_04 = "handleMsg";
	public static final String _1300 = "BroadcastLocalHandler";
	public static final String _1300_01 = "<init>";
	public static final String _1300_02 = "handle";
	public static final String _1350 = "BroadcastServerHandler";
	public static final String _1350_01 = "<init>";
	public static final String _1350_02 = "handle";
	/**
	 * ConnectionManager lists 16 method names, _1400_01 to _1400_16; suffixes keep a leading zero
	 * below 10.
	 */
	public static final String _1400 = "ConnectionManager";
	public static final String _1400_01 = "<init>";
	public static final String _1400_02 = "init";
	public static final String _1400_03 = "remove";
	public static final String _1400_04 = "destroy";
	public static final String _1400_05 = "print";
	public static final String _1400_06 = "isAcceptable";
	public static final String _1400_07 = "addServer";
	public static final String _1400_08 = "addLocal";
	public static final String _1400_09 = "getServerSocketStreams";
	public static final String _1400_10 = "replaceLocal";
	public static final String _1400_11 = "getServerID";
	public static final String _1400_12 = "getLocalSocketStreams";
	public static final String _1400_13 = "newSocketID";
	public static final String _1400_14 = "getSocketStream";
	public static final String _1400_15 = "addListener";
	public static final String _1400_16 = "removeListener";
	public static final String _1450 = "Connector";
	public static final String _1450_01 = "<init>";
	public static final String _1450_02 = "init";
	public static final String _1450_03 = "destroy";
	public static final String _1450_04 = "tryToConnect";
	/**
	 * DirService's method names match the directory operations in the _210 to _227 message texts.
	 */
	public static final String _1500 = "DirService";
	public static final String _1500_01 = "<init>";
	public static final String _1500_02 = "init";
	public static final String _1500_03 = "destroy";
	public static final String _1500_04 = "list";
	public static final String _1500_05 = "search";
	public static final String _1500_06 = "lookup";
	public static final String _1500_07 = "rename";
	public static final String _1500_08 = "getAttributes";
	public static final String _1500_09 = "bind";
	public static final String _1500_10 = "getDirectBindingNames";
	public static final String _1500_11 = "lookupEnv";
	public static final String _1500_12 = "replicate";
	public static final String _1500_13 = "authorize";
	public static final String _1500_14 = "rebind";
	public static final String _1500_15 = "unbind";
	public static final String _1500_16 = "dereference";
	public static final String _1500_17 = "modifyAttributes";
	public static final String _1500_18 = "addNamingListener";
	public static final String _1500_19 = "removeNamingListener";
	public static final String _1500_20 = "createSubcontext";
	public static final String _1500_21 = "getReplicationItems";
	/**
	 * broadcastToServer and broadcastToLocal match the two destinations named in _95 and _96.
	 */
	public static final String _1550 = "Handler";
	public static final String _1550_01 = "<init>";
	public static final String _1550_02 = "run";
	public static final String _1550_03 = "handle";
	public static final String _1550_04 = "broadcastToServer";
	public static final String _1550_05 = "broadcastToLocal";
	public static final String _1600 = "JNSRequest";
	public static final String _1600_01 = "<init>";
	public static final String _1600_02 = "getMessage";
	public static final String _1600_03 = "getSocketStream";
	public static final String _1650 = "JNSResponse";
	public static final String _1650_01 = "<init>";
	public static final String _1650_02 = "getOutputStream";
	public static final String _1650_03 = "sendMessage";
	/**
	 * export, unexport and resurrectionEventOccurred match the export (_10, _22), unexport (_23,
	 * _30) and resurrect event (_31) texts.
	 */
	public static final String _1700 = "JNSServer";
	public static final String _1700_01 = "<init>";
	public static final String _1700_02 = "main";
	public static final String _1700_03 = "getLogger";
	public static final String _1700_04 = "getThreadPool";
	public static final String _1700_05 = "getDirService";
	public static final String _1700_06 = "getConnector";
	public static final String _1700_07 = "logJNSServerConfigInfo";
	public static final String _1700_08 = "export";
	public static final String _1700_09 = "unexport";
	public static final String _1700_10 = "resurrectionEventOccurred";
	public static final String _1700_11 = "exportCosNaming";
	public static final String _1750 = "MessageSender";
	public static final String _1750_01 = "<init>";
	public static final String _1750_02 = "sendMessage";
	/**
	 * notifyClose, notifyChannel, notifyRead and notifyIdle also appear under NonBlockingLink as
	 * _1900_03 to _1900_06.
	 */
	public static final String _1800 = "NonBlockingAcceptor";
	public static final String _1800_01 = "<init>";
	public static final String _1800_02 = "run";
	public static final String _1800_03 = "init";
	public static final String _1800_04 = "destroy";
	public static final String _1800_05 = "initialize";
	public static final String _1800_06 = "notifyClose";
	public static final String _1800_07 = "notifyChannel";
	public static final String _1800_08 = "notifyRead";
	public static final String _1800_09 = "notifyIdle";
	public static final String _1800_10 = "registerSelectSet";
	public static final String _1850 = "NonBlockingConnector";
	public static final String _1850_01 = "<init>";
	public static final String _1850_02 = "tryToConnect";
	public static final String _1850_03 = "registerSelectSet";
	public static final String _1850_04 = "sucessConnect";
	public static final String _1850_05 = "failConnect";
	public static final String _1900 = "NonBlockingLink";
	public static final String _1900_01 = "<init>";
	public static final String _1900_02 = "destroy";
	public static final String _1900_03 = "notifyClose";
	public static final String _1900_04 = "notifyChannel";
	public static final String _1900_05 = "notifyRead";
	public static final String _1900_06 = "notifyIdle";
	public static final String _1950 = "NonBlockingReceiver$SendDirectBindingsHandler";
	public static final String _1950_01 = "<init>";
	public static final String _1950_02 = "run";
	public static final String _2000 = "NonBlockingReceiver";
	public static final String _2000_01 = "<init>";
	public static final String _2000_02 = "access$000";
	public static final String _2000_03 = "handle";
	public static final String _2000_04 = "init";
	public static final String _2000_05 = "destroy";
	public static final String _2000_06 = "getInputStream";
	public static final String _2000_07 = "getOutputStream";
	public static final String _2000_08 = "setSelectItem";
	public static final String _2000_09 = "receive";
	public static final String _2000_10 = "beginProcess";
	public static final String _2000_11 = "setInitializeForConnect";
	public static final String _2000_12 = "closed";
	public static final String _2000_13 = "finishProcessing";
	public static final String _2000_14 = "setInitializeForAccept";
	public static final String _2050 = "NonBlockingServiceHandler";
	public static final String _2050_01 = "<init>";
	public static final String _2050_02 = "run";
	public static final String _2050_03 = "terminator";
	public static final String _2050_04 = "processRequest";
	public static final String _2100 = "ReceiverException";
	public static final String _2100_01 = "<init>";
	/**
	 * The handle methods follow the order of the operation groups from _98, with handleSearchAttrs
	 * and handleSearchFilter after handleSearch and handleDefault last; 22 entries in all.
	 */
	public static final String _2150 = "ServiceHandler";
	public static final String _2150_01 = "<init>";
	public static final String _2150_02 = "handle";
	public static final String _2150_03 = "stop";
	public static final String _2150_04 = "handleBind";
	public static final String _2150_05 = "handleRebind";
	public static final String _2150_06 = "handleRename";
	public static final String _2150_07 = "handleUnbind";
	public static final String _2150_08 = "handleLookup";
	public static final String _2150_09 = "handleList";
	public static final String _2150_10 = "handleAuthenticate";
	public static final String _2150_11 = "handleGetAttributes";
	public static final String _2150_12 = "handleModifyAttributes";
	public static final String _2150_13 = "handleSearch";
	public static final String _2150_14 = "handleSearchAttrs";
	public static final String _2150_15 = "handleSearchFilter";
	public static final String _2150_16 = "handleGetSchema";
	public static final String _2150_17 = "handleAddNamingListener";
	public static final String _2150_18 = "handleRemoveNamingListener";
	public static final String _2150_19 = "handleReplicate";
	public static final String _2150_20 = "handleReplace";
	public static final String _2150_21 = "handleDrop";
	public static final String _2150_22 = "handleDefault";
	public static final String _2200 = "AttrFilter";
	public static final String _2200_01 = "<init>";
	public static final String _2200_02 = "check";
	public static final String _2250 = "Composite";
	public static final String _2250_01 = "<init>";
	public static final String _2250_02 = "main";
	public static final String _2250_03 = "find";
	public static final String _2250_04 = "remove";
	public static final String _2250_05 = "list";
	public static final String _2250_06 = "print";
	public static final String _2250_07 = "search";
	public static final String _2250_08 = "addComposite";
	public static final String _2250_09 = "addLeaf";
	public static final String _2250_10 = "addChild";
	public static final String _2250_11 = "removeChild";
	public static final String _2300 = "Leaf";
	public static final String _2300_01 = "<init>";
	public static final String _2300_02 = "find";
	public static final String _2300_03 = "remove";
	public static final String _2300_04 = "print";
	public static final String _2300_05 = "search";
	public static final String _2350 = "ListenerProxy";
	public static final String _2350_01 = "<init>";
	public static final String _2350_02 = "notify";
	public static final String _2350_03 = "remove";
	public static final String _2350_04 = "getID";
	public static final String _2350_05 = "getSocketID";
	public static final String _2350_06 = "getListenerID";
	public static final String _2350_07 = "sendNamingEvent";
	/**
	 * Node has 25 method entries, the most of any group in this table.
	 */
	public static final String _2400 = "Node";
	public static final String _2400_01 = "<init>";
	public static final String _2400_02 = "getName";
	public static final String _2400_03 = "notify";
	public static final String _2400_04 = "getValue";
	public static final String _2400_05 = "find";
	public static final String _2400_06 = "getParent";
	public static final String _2400_07 = "remove";
	public static final String _2400_08 = "setName";
	public static final String _2400_09 = "print";
	public static final String _2400_10 = "search";
	public static final String _2400_11 = "setValue";
	public static final String _2400_12 = "getChildName";
	public static final String _2400_13 = "getSubName";
	public static final String _2400_14 = "getParentName";
	public static final String _2400_15 = "getEnv";
	public static final String _2400_16 = "setEnv";
	public static final String _2400_17 = "getAttrs";
	public static final String _2400_18 = "setAttrs";
	public static final String _2400_19 = "getAttr";
	public static final String _2400_20 = "setAttr";
	public static final String _2400_21 = "hasSuffix";
	public static final String _2400_22 = "addListener";
	public static final String _2400_23 = "removeListener";
	public static final String _2400_24 = "innerNotify";
	public static final String _2400_25 = "distance";
	/**
	 * SearchFilter's four nested filter groups each list <init>, check and parse; AtomicFilter
	 * also lists substringMatch.
	 */
	public static final String _2450 = "SearchFilter$AtomicFilter";
	public static final String _2450_01 = "<init>";
	public static final String _2450_02 = "check";
	public static final String _2450_03 = "parse";
	public static final String _2450_04 = "substringMatch";
	public static final String _2500 = "SearchFilter$CompoundFilter";
	public static final String _2500_01 = "<init>";
	public static final String _2500_02 = "check";
	public static final String _2500_03 = "parse";
	public static final String _2550 = "SearchFilter$NotFilter";
	public static final String _2550_01 = "<init>";
	public static final String _2550_02 = "check";
	public static final String _2550_03 = "parse";
	public static final String _2600 = "SearchFilter$StringFilter";
	public static final String _2600_01 = "<init>";
	public static final String _2600_02 = "check";
	public static final String _2600_03 = "parse";
	/**
	 * SearchFilter itself has 18 entries, _2650_01 to _2650_18.
	 */
	public static final String _2650 = "SearchFilter";
	public static final String _2650_01 = "<init>";
	public static final String _2650_02 = "main";
	public static final String _2650_03 = "access$000";
	public static final String _2650_04 = "check";
	public static final String _2650_05 = "hexDigit";
	public static final String _2650_06 = "format";
	public static final String _2650_07 = "normalizeFilter";
	public static final String _2650_08 = "skipWhiteSpace";
	public static final String _2650_09 = "createNextFilter";
	public static final String _2650_10 = "getCurrentChar";
	public static final String _2650_11 = "relCharAt";
	public static final String _2650_12 = "consumeChar";
	public static final String _2650_13 = "consumeChars";
	public static final String _2650_14 = "relIndexOf";
	public static final String _2650_15 = "relSubstring";
	public static final String _2650_16 = "getEncodedStringRep";
	public static final String _2650_17 = "findUnescaped";
	public static final String _2650_18 = "selectAttributes";

	static {
		// Runs once, when the class is first initialized. Java runs static initializers in textual
		// order, so every Level object already exists here, and no explicit "= 0" on an int slot
		// can run after this call and reset a value it assigns. Moving this block above the fields
		// would reverse both.
		ErrorMsgManager.init(JeusMessage_JNSServer.class);
	}
}
