/*
 * Defines a catalog of log messages for the SESSION module. Each entry is a group of three static
 * fields that share a number: a mutable int code, a java.util.logging Level and a message text.
 * The texts carry numbered placeholders such as {0} and {1}, and the tag at the start of each text
 * names the reporting component, from packet checks through transceivers, the service handler and
 * connection listeners. The class holds no instance state. The static block passes the class to
 * ErrorMsgManager.init during class initialization, after every constant has been assigned.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * Declared final, so the catalog cannot be extended by subclassing; a new entry is added here as
 * another int, _LEVEL and _MSG group with a new number.
 */
public final class JeusMessage_Session1 extends JeusMessage {
	/**
	 * Module label for every entry in this catalog; as a compile-time constant it is inlined into
	 * any class that reads it, so changing it requires recompiling those readers.
	 */
	public static final String moduleName = "SESSION";

	/**
	 * Code field for entry 2000; unlike the Level and text beside it, it is neither final nor
	 * initialized here, so it reads as zero unless code outside this class assigns it.
	 */
	public static int _2000;
	public static final Level _2000_LEVEL = Level.WARNING;
	/**
	 * The first two packet texts have no placeholder, so they read the same every time and need no
	 * arguments.
	 */
	public static final String _2000_MSG = "<packet> value is null";

	public static int _2001;
	public static final Level _2001_LEVEL = Level.WARNING;
	public static final String _2001_MSG = "<packet> not enough bytes in value";

	public static int _2002;
	public static final Level _2002_LEVEL = Level.SEVERE;
	/**
	 * The only SEVERE entry in the packet group; the other two are WARNING, so a logger filtering
	 * at SEVERE would pass only this packet message.
	 */
	public static final String _2002_MSG = "<packet> magic number mismatch : {0}";

	public static int _2003;
	public static final Level _2003_LEVEL = Level.WARNING;
	/**
	 * From here to 2033 the tag is itself {0}, so the first argument supplies the whole component
	 * label; if arguments are substituted by index, "node" yields "<node> packet read timed out.
	 * connection closed."
	 */
	public static final String _2003_MSG = "<{0}> packet read timed out. connection closed.";

	public static int _2004;
	public static final Level _2004_LEVEL = Level.WARNING;
	/**
	 * Takes two arguments: {0} for the tag and {1} for the reason the connection closed.
	 */
	public static final String _2004_MSG = "<{0}> connection closed : {1}";

	public static int _2005;
	public static final Level _2005_LEVEL = Level.WARNING;
	public static final String _2005_MSG = "<{0}> packet read error";

	public static int _2006;
	public static final Level _2006_LEVEL = Level.WARNING;
	public static final String _2006_MSG = "<{0}> startup";

	public static int _2007;
	public static final Level _2007_LEVEL = Level.WARNING;
	public static final String _2007_MSG = "<{0}> shutdown";

	public static int _2008;
	public static final Level _2008_LEVEL = Level.WARNING;
	public static final String _2008_MSG = "<{0}> invalid session manager : {1}";

	public static int _2009;
	public static final Level _2009_LEVEL = Level.WARNING;
	public static final String _2009_MSG = "<{0}> invalid opcode : {1}";

	public static int _2010;
	public static final Level _2010_LEVEL = Level.WARNING;
	/**
	 * Entries 2010 to 2016 cover add, get and remove failures; each operation has a null-key
	 * variant needing only {0} and a keyed variant that also takes the key as {1}, and adding
	 * alone has a null-content case.
	 */
	public static final String _2010_MSG = "<{0}> adding session failed. key is null";

	public static int _2011;
	public static final Level _2011_LEVEL = Level.WARNING;
	public static final String _2011_MSG = "<{0}> adding session failed. content is null";

	public static int _2012;
	public static final Level _2012_LEVEL = Level.WARNING;
	public static final String _2012_MSG = "<{0}> adding session failed. key = {1}";

	public static int _2013;
	public static final Level _2013_LEVEL = Level.WARNING;
	public static final String _2013_MSG = "<{0}> getting session failed. key is null";

	public static int _2014;
	public static final Level _2014_LEVEL = Level.WARNING;
	public static final String _2014_MSG = "<{0}> getting session failed. key = {1}";

	public static int _2015;
	public static final Level _2015_LEVEL = Level.WARNING;
	public static final String _2015_MSG = "<{0}> removing session failed. key is null";

	public static int _2016;
	public static final Level _2016_LEVEL = Level.WARNING;
	public static final String _2016_MSG = "<{0}> removing session failed. key = {1}";

	public static int _2017;
	/**
	 * FINE rather than WARNING, since this heartbeat text is routine; a logger set to INFO drops
	 * it.
	 */
	public static final Level _2017_LEVEL = Level.FINE;
	public static final String _2017_MSG = "<{0}> I'm alive";

	public static int _2018;
	public static final Level _2018_LEVEL = Level.WARNING;
	public static final String _2018_MSG = "<{0}> sending 'I am alive' message failed";

	public static int _2019;
	public static final Level _2019_LEVEL = Level.WARNING;
	/**
	 * Entries 2019 to 2026 follow one pattern, one entry per quoted request type, each needing
	 * only the tag argument.
	 */
	public static final String _2019_MSG = "<{0}> replying to 'get-session-count' request failed";

	public static int _2020;
	public static final Level _2020_LEVEL = Level.WARNING;
	public static final String _2020_MSG = "<{0}> replying to 'get-active-session-count' request failed";

	public static int _2021;
	public static final Level _2021_LEVEL = Level.WARNING;
	public static final String _2021_MSG = "<{0}> replying to 'get-passivated-session-count' request failed";

	public static int _2022;
	public static final Level _2022_LEVEL = Level.WARNING;
	public static final String _2022_MSG = "<{0}> replying to 'set-check-to' request failed";

	public static int _2023;
	public static final Level _2023_LEVEL = Level.WARNING;
	public static final String _2023_MSG = "<{0}> replying to 'set-backup-trigger' request failed";

	public static int _2024;
	public static final Level _2024_LEVEL = Level.WARNING;
	public static final String _2024_MSG = "<{0}> replying to 'set-removal-to' request failed";

	public static int _2025;
	public static final Level _2025_LEVEL = Level.WARNING;
	public static final String _2025_MSG = "<{0}> replying to 'set-passivation-to' request failed";

	public static int _2026;
	public static final Level _2026_LEVEL = Level.WARNING;
	public static final String _2026_MSG = "<{0}> replying to 'is-recovered' request failed";

	public static int _2027;
	public static final Level _2027_LEVEL = Level.FINE;
	public static final String _2027_MSG = "<{0}> dump-backup successful. size = {1}";

	public static int _2028;
	public static final Level _2028_LEVEL = Level.WARNING;
	public static final String _2028_MSG = "<{0}> dump-backup failed";

	public static int _2029;
	public static final Level _2029_LEVEL = Level.FINE;
	/**
	 * Progress counter: {1} is the current item and {2} the total, so with arguments substituted
	 * by index, ("node", 3, 10) reads "<node> sending backup-data (3 of 10) to backup server".
	 */
	public static final String _2029_MSG = "<{0}> sending backup-data ({1} of {2}) to backup server";

	public static int _2030;
	public static final Level _2030_LEVEL = Level.WARNING;
	public static final String _2030_MSG = "<{0}> replying to 'get-backup-data' request failed";

	public static int _2031;
	public static final Level _2031_LEVEL = Level.WARNING;
	public static final String _2031_MSG = "<{0}> replying to 'get-new-data' request failed";

	public static int _2032;
	public static final Level _2032_LEVEL = Level.FINE;
	public static final String _2032_MSG = "<{0}> sending new-data ({1} of {2})";

	public static int _2033;
	public static final Level _2033_LEVEL = Level.WARNING;
	public static final String _2033_MSG = "<{0}> sending error-reply failed";

	public static int _2034;
	public static final Level _2034_LEVEL = Level.WARNING;
	/**
	 * Entries 2034 and 2035 have neither a tag nor a placeholder and end with a colon and space,
	 * so any detail has to be appended to the text by whoever logs it.
	 */
	public static final String _2034_MSG = "error occurred while waiting response : ";

	public static int _2035;
	public static final Level _2035_LEVEL = Level.WARNING;
	public static final String _2035_MSG = "waiting response timed out : ";

	/**
	 * The transceiver group wraps {0} inside a fixed label, unlike 2003 to 2033, where {0} is the
	 * whole tag.
	 */
	public static int _2050;
	public static final Level _2050_LEVEL = Level.INFO;
	public static final String _2050_MSG = "<transceiver({0})> created";

	public static int _2051;
	public static final Level _2051_LEVEL = Level.INFO;
	public static final String _2051_MSG = "<transceiver({0})> shutdown";

	public static int _2052;
	public static final Level _2052_LEVEL = Level.SEVERE;
	/**
	 * Three arguments: {0} the transceiver, {1} the opcode and {2} the id; SEVERE, like the other
	 * unexpected-message entry, 2109.
	 */
	public static final String _2052_MSG = "<transceiver({0})> unexpected message. opcode = {1}, id = {2}";

	public static int _2053;
	public static final Level _2053_LEVEL = Level.SEVERE;
	public static final String _2053_MSG = "<transceiver({0})> read timed out. connection shutdown";

	public static int _2054;
	public static final Level _2054_LEVEL = Level.WARNING;
	public static final String _2054_MSG = "<transceiver({0})> connection closed : {1}";

	public static int _2055;
	public static final Level _2055_LEVEL = Level.WARNING;
	public static final String _2055_MSG = "<transceiver({0})> error occurred while handling received message";

	public static int _2056;
	public static final Level _2056_LEVEL = Level.WARNING;
	public static final String _2056_MSG = "<transceiver({0})> failed to process connect()";

	/**
	 * ServiceHandler entries carry a fixed tag; where {0} appears further down it is a socket id,
	 * not a component name.
	 */
	public static int _2072;
	public static final Level _2072_LEVEL = Level.INFO;
	public static final String _2072_MSG = "<ServiceHandler> The handler is already destroyed";

	public static int _2073;
	public static final Level _2073_LEVEL = Level.WARNING;
	public static final String _2073_MSG = "<ServiceHandler> current thread's socket stream is empty";

	public static int _2074;
	public static final Level _2074_LEVEL = Level.WARNING;
	/**
	 * Long texts are split with + between literals and, as constant expressions, joined at compile
	 * time; the spaces at each seam belong to the literals, so removing one runs two words
	 * together.
	 */
	public static final String _2074_MSG = "<ServiceHandler> current thread's socket stream is empty or socket id is "
			+ "invalid";

	public static int _2075;
	public static final Level _2075_LEVEL = Level.WARNING;
	public static final String _2075_MSG = "<ServiceHandler> {0} socket id doesn't have backup data or backup data "
			+ "index";

	public static int _2076;
	public static final Level _2076_LEVEL = Level.WARNING;
	public static final String _2076_MSG = "<ServiceHandler> {0} socket id doesn't have backup data DB or backup data "
			+ "DB index";

	public static int _2077;
	public static final Level _2077_LEVEL = Level.FINE;
	public static final String _2077_MSG = "<ServiceHandler> checking {0} socket id because we received a ACCEPTED or"
			+ " ALLOWED packet (for a addition)";

	public static int _2078;
	public static final Level _2078_LEVEL = Level.FINE;
	public static final String _2078_MSG = "<ServiceHandler> checking {0} socket id because a socket stream was "
			+ "closed (for a removal)";

	public static int _2081;
	public static final Level _2081_LEVEL = Level.WARNING;
	public static final String _2081_MSG = "<SessionServerAcceptor> message or socket stream is invalid";

	public static int _2100;
	public static final Level _2100_LEVEL = Level.FINE;
	public static final String _2100_MSG = "<SessionTransceiver> starting.....";

	public static int _2101;
	/**
	 * The SessionTransceiver group spans FINER through SEVERE; 2101 at CONFIG sits below INFO, so
	 * a logger set to INFO hides the successful start along with the FINE steps.
	 */
	public static final Level _2101_LEVEL = Level.CONFIG;
	public static final String _2101_MSG = "<SessionTransceiver> successfully started(ID {0}).";

	public static int _2102;
	public static final Level _2102_LEVEL = Level.WARNING;
	public static final String _2102_MSG = "<SessionTransceiver> failed to start....";

	public static int _2103;
	public static final Level _2103_LEVEL = Level.FINE;
	public static final String _2103_MSG = "<SessionTransceiver> stopping.....";

	public static int _2104;
	public static final Level _2104_LEVEL = Level.SEVERE;
	public static final String _2104_MSG = "<SessionTransceiver> error occurred when stopping(ID {0}).";

	public static int _2105;
	public static final Level _2105_LEVEL = Level.FINE;
	public static final String _2105_MSG = "<SessionTransceiver> successfully stopped(ID {0}).";

	public static int _2106;
	public static final Level _2106_LEVEL = Level.FINER;
	/**
	 * FINER is the lowest level used in this catalog, below FINE; {0} fills the "from" part of the
	 * closed connection.
	 */
	public static final String _2106_MSG = "<SessionTransceiver> connection from {0} is closed.";

	public static int _2107;
	public static final Level _2107_LEVEL = Level.WARNING;
	public static final String _2107_MSG = "<SessionTransceiver> error occurred while handling a received message"
			+ "(ID {0}).";

	public static int _2108;
	public static final Level _2108_LEVEL = Level.INFO;
	public static final String _2108_MSG = "<SessionTransceiver> shutdown(ID {0}).";

	public static int _2109;
	public static final Level _2109_LEVEL = Level.SEVERE;
	/**
	 * The transceiver ID moves to the last position, {2}, after opcode {0} and id {1}, so the
	 * argument order differs from entry 2052.
	 */
	public static final String _2109_MSG = "<SessionTransceiver> unexpected message. opcode = {0}, id = {1}(ID {2}).";

	public static int _2110;
	public static final Level _2110_LEVEL = Level.INFO;
	public static final String _2110_MSG = "<SessionTransceiver> already shutdowned.";

	public static int _2111;
	public static final Level _2111_LEVEL = Level.INFO;
	public static final String _2111_MSG = "<SessionTransceiver> trying to reconnect.";

	public static int _2112;
	public static final Level _2112_LEVEL = Level.SEVERE;
	public static final String _2112_MSG = "<SessionTransceiver> unexpected reply message.";

	public static int _2120;
	public static final Level _2120_LEVEL = Level.INFO;
	public static final String _2120_MSG = "<SMAcceptorConnectionListener> {0} connection is allowed";

	public static int _2121;
	public static final Level _2121_LEVEL = Level.INFO;
	/**
	 * Both 2121 and 2122 report a closed connection for {0}; 2121 is the variant where a cross
	 * connection exception occurred and the close is ignored.
	 */
	public static final String _2121_MSG = "<SMAcceptorConnectionListener> {0} connection is closed. But we will "
			+ "ignore this close sign because a cross connection exception was occurred";

	public static int _2122;
	public static final Level _2122_LEVEL = Level.INFO;
	public static final String _2122_MSG = "<SMAcceptorConnectionListener> {0} connection is closed";

	static {
		// Runs once during class initialization. The _MSG strings are compile-time constants and
		// are set first regardless, but the Level fields are not. Java runs static initializers in
		// textual order, so moving this block above them would let init run while they are still
		// null.
		ErrorMsgManager.init(JeusMessage_Session1.class);
	}
}
