/*
 * Holds the JMS module's log message definitions as groups of three fields that share a numeric
 * suffix: a mutable int id, a java.util.logging Level and a text template with numbered
 * placeholders. The Level and String fields are final and set when the class loads. The int fields
 * start at 0 and are never assigned in this class. After every field initializer has run, the
 * static block passes the class object to ErrorMsgManager.init. The three fields of one entry are
 * linked only by their shared suffix, so keeping the suffixes matched is what keeps an entry
 * together.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * JEUS messages
 */
public final class JeusMessage_JMS2 extends JeusMessage {
	/**
	 * moduleName is a compile-time constant String, so the compiler copies its value into every
	 * class that references it; a change takes effect there only after those classes are
	 * recompiled.
	 */
	public static final String moduleName = "JMS";
	/**
	 * The int fields like this one carry no initializer and are neither final nor assigned in this
	 * class, so each reads 0 until code elsewhere writes it; being non-final, they are read at run
	 * time rather than inlined, so a value written after class load is seen by every reader.
	 */
	public static int _2001;
	/**
	 * Each _LEVEL field holds one of the shared java.util.logging.Level constants; FINE ranks
	 * below INFO, so a FINE entry is published only where the logger's effective level is FINE or
	 * lower, while SEVERE, WARNING and INFO entries pass a logger set to INFO.
	 */
	public static final Level _2001_LEVEL = Level.FINE;
	/**
	 * Each _MSG template uses numbered placeholders {0}, {1} and so on, each standing for the
	 * argument at that index; this one takes one argument. Like moduleName these Strings are
	 * compile-time constants, so edited text reaches other classes only when they are recompiled.
	 */
	public static final String _2001_MSG = "received {0} from server";
	public static int _2002;
	public static final Level _2002_LEVEL = Level.SEVERE;
	public static final String _2002_MSG = "unexpected failure occurred while handling {0} received from server";
	/**
	 * 2003 reports a discard at INFO while 2002 and 2004 report handling failures at SEVERE, so of
	 * the four entries about data received from the server only the plain receipt in 2001 is
	 * hidden from a logger set to INFO.
	 */
	public static int _2003;
	public static final Level _2003_LEVEL = Level.INFO;
	public static final String _2003_MSG = "discarding {0} received from server";
	public static int _2004;
	public static final Level _2004_LEVEL = Level.SEVERE;
	public static final String _2004_MSG = "failed to handle {0} received from server";
	public static int _2005;
	public static final Level _2005_LEVEL = Level.WARNING;
	public static final String _2005_MSG = "failed to send {0} back to server";
	public static int _2006;
	public static final Level _2006_LEVEL = Level.FINE;
	public static final String _2006_MSG = "sending {0} back to server";
	/**
	 * 2007 and 2008 each take two arguments in a fixed order, the object in {0} and the connection
	 * id in {1}; swapping them would print the id where the object is expected.
	 */
	public static int _2007;
	public static final Level _2007_LEVEL = Level.FINE;
	public static final String _2007_MSG = "registering {0} as connection id {1}";
	public static int _2008;
	public static final Level _2008_LEVEL = Level.FINE;
	public static final String _2008_MSG = "unregistered {0} as connection id {1}";
	public static int _2009;
	public static final Level _2009_LEVEL = Level.FINE;
	public static final String _2009_MSG = "closed connection to server with {0}";
	public static int _2010;
	public static final Level _2010_LEVEL = Level.SEVERE;
	public static final String _2010_MSG = "failed to close connection to server";
	public static int _2011;
	public static final Level _2011_LEVEL = Level.SEVERE;
	/**
	 * {0} sits directly before the literal ms, so the argument should be a bare number of
	 * milliseconds, for example 5000 prints as 5000ms; the text in parentheses is fixed and
	 * printed every time.
	 */
	public static final String _2011_MSG = "failed to receive close response from server in {0}ms (server maybe throw broken pipe exception)";
	/**
	 * The 2051 to 2054 entries cover connect and reconnect attempts; 2051 needs four arguments in
	 * order, with {1} and {2} printed around a literal slash and {3} followed by ms.
	 */
	public static int _2051;
	public static final Level _2051_LEVEL = Level.INFO;
	public static final String _2051_MSG = "trying to reconnect to server at {0} with {1} / {2} for {3}ms";
	public static int _2052;
	public static final Level _2052_LEVEL = Level.FINE;
	public static final String _2052_MSG = "failed to reconnect to server at {0}";
	/**
	 * A failed reconnect here is logged at FINE while a failed first connect in 2054 is SEVERE, so
	 * with a logger set to INFO a reconnect shows only its attempt line from 2051.
	 */
	public static int _2053;
	public static final Level _2053_LEVEL = Level.INFO;
	public static final String _2053_MSG = "connecting to server at {0} with {1} for {2}ms";
	public static int _2054;
	public static final Level _2054_LEVEL = Level.SEVERE;
	public static final String _2054_MSG = "failed to connect to server at {0}";
	/**
	 * 2081 takes the item written in {0} and what it was written through in {1}; the blocking mode
	 * is fixed in the text, not passed in.
	 */
	public static int _2081;
	public static final Level _2081_LEVEL = Level.SEVERE;
	public static final String _2081_MSG = "failed to write {0} to server through {1} in blocking mode";
	/**
	 * 2111 and 2112 wrap the message id in literal brackets with an id= label, so the caller
	 * supplies only the id value.
	 */
	public static int _2111;
	public static final Level _2111_LEVEL = Level.FINE;
	public static final String _2111_MSG = "queued message[id={0}] into temporary queue";
	public static int _2112;
	public static final Level _2112_LEVEL = Level.FINE;
	public static final String _2112_MSG = "delivered message[id={0}] to {1}";
	/**
	 * The 2141 to 2154 block is at FINE except 2148, which is SEVERE and has no placeholder, so
	 * its text alone names no object.
	 */
	public static int _2141;
	public static final Level _2141_LEVEL = Level.FINE;
	public static final String _2141_MSG = "recovering {0}";
	public static int _2142;
	public static final Level _2142_LEVEL = Level.FINE;
	public static final String _2142_MSG = "handling {0} with {1}";
	public static int _2143;
	public static final Level _2143_LEVEL = Level.FINE;
	public static final String _2143_MSG = "checking {0} for {1}";
	public static int _2144;
	public static final Level _2144_LEVEL = Level.FINE;
	public static final String _2144_MSG = "scheduled to process {0} by waiting sync request for {1}";
	public static int _2145;
	public static final Level _2145_LEVEL = Level.FINE;
	public static final String _2145_MSG = "enqueueing {0} into local queue for {1}";
	public static int _2146;
	public static final Level _2146_LEVEL = Level.FINE;
	public static final String _2146_MSG = "registered {0} to {1}";
	public static int _2147;
	public static final Level _2147_LEVEL = Level.FINE;
	public static final String _2147_MSG = "scheduled to process waiting {0} by {1}";
	public static int _2148;
	public static final Level _2148_LEVEL = Level.SEVERE;
	public static final String _2148_MSG = "unexpected exception occurred";
	public static int _2149;
	public static final Level _2149_LEVEL = Level.FINE;
	public static final String _2149_MSG = "recovering messages consumed by {0} with {1}";
	public static int _2150;
	public static final Level _2150_LEVEL = Level.FINE;
	public static final String _2150_MSG = "acknowledging messages consumed by {0} with {1}";
	public static int _2151;
	public static final Level _2151_LEVEL = Level.FINE;
	public static final String _2151_MSG = "clearing messages consumed by {0} with {1}";
	public static int _2152;
	public static final Level _2152_LEVEL = Level.FINE;
	public static final String _2152_MSG = "closing {0}";
	public static int _2153;
	public static final Level _2153_LEVEL = Level.FINE;
	public static final String _2153_MSG = "scheduled shutdown of {0}";
	public static int _2154;
	public static final Level _2154_LEVEL = Level.FINE;
	public static final String _2154_MSG = "processing shutdown of {0}";
	/**
	 * The 2191 to 2202 block repeats texts of the 2141 block word for word under other numbers:
	 * 2196 to 2201 match 2149 to 2154. Because the text is identical, only the number tells which
	 * entry produced a given line.
	 */
	public static int _2191;
	public static final Level _2191_LEVEL = Level.FINE;
	public static final String _2191_MSG = "recovered {0}";
	public static int _2192;
	public static final Level _2192_LEVEL = Level.FINE;
	public static final String _2192_MSG = "recovering async delivery of {0}";
	public static int _2193;
	public static final Level _2193_LEVEL = Level.FINE;
	public static final String _2193_MSG = "handling {0} with {1}";
	public static int _2194;
	public static final Level _2194_LEVEL = Level.SEVERE;
	public static final String _2194_MSG = "failed to handle {0}";
	public static int _2195;
	public static final Level _2195_LEVEL = Level.FINE;
	public static final String _2195_MSG = "started {0}";
	public static int _2196;
	public static final Level _2196_LEVEL = Level.FINE;
	public static final String _2196_MSG = "recovering messages consumed by {0} with {1}";
	public static int _2197;
	public static final Level _2197_LEVEL = Level.FINE;
	public static final String _2197_MSG = "acknowledging messages consumed by {0} with {1}";
	public static int _2198;
	public static final Level _2198_LEVEL = Level.FINE;
	public static final String _2198_MSG = "clearing messages consumed by {0} with {1}";
	public static int _2199;
	public static final Level _2199_LEVEL = Level.FINE;
	public static final String _2199_MSG = "closing {0}";
	public static int _2200;
	public static final Level _2200_LEVEL = Level.FINE;
	public static final String _2200_MSG = "scheduled shutdown of {0}";
	public static int _2201;
	public static final Level _2201_LEVEL = Level.FINE;
	public static final String _2201_MSG = "processing shutdown of {0}";
	/**
	 * 2202 reports a failed shutdown at INFO, lower than the SEVERE of 2194 in this block; the
	 * same text and level recur as 2244, 2413 and 2495.
	 */
	public static int _2202;
	public static final Level _2202_LEVEL = Level.INFO;
	public static final String _2202_MSG = "failed in shutdown of {0}";
	/**
	 * 2241 to 2244 form the shortest lifecycle block here: recovered, handling, closing and failed
	 * shutdown, with no start or scheduled-shutdown entry.
	 */
	public static int _2241;
	public static final Level _2241_LEVEL = Level.FINE;
	public static final String _2241_MSG = "recovered {0}";
	public static int _2242;
	public static final Level _2242_LEVEL = Level.FINE;
	public static final String _2242_MSG = "handling {0} with {1}";
	public static int _2243;
	public static final Level _2243_LEVEL = Level.FINE;
	public static final String _2243_MSG = "closing {0}";
	public static int _2244;
	public static final Level _2244_LEVEL = Level.INFO;
	public static final String _2244_MSG = "failed in shutdown of {0}";
	/**
	 * The 2271 to 2280 block follows the XA resource steps named in its texts: start, end,
	 * prepare, commit, rollback, forget and recover. 2271 is at FINEST, the lowest level used in
	 * this class, so it is the first entry dropped when logging detail is reduced.
	 */
	public static int _2271;
	public static final Level _2271_LEVEL = Level.FINEST;
	public static final String _2271_MSG = "enlisting XA resource to current transaction";
	public static int _2272;
	public static final Level _2272_LEVEL = Level.FINE;
	/**
	 * The template prints a literal 0x before {1}, so the flag should be passed already rendered
	 * as hexadecimal digits without its own prefix; for example 1A prints as flag=0x1A. {2} takes
	 * the class of the xid, not the xid itself.
	 */
	public static final String _2272_MSG = "starting {0} (flag=0x{1}, xid class={2})";
	public static int _2273;
	public static final Level _2273_LEVEL = Level.FINE;
	public static final String _2273_MSG = "ending {0} (flag=0x{1}, xid class={2})";
	public static int _2274;
	public static final Level _2274_LEVEL = Level.FINE;
	public static final String _2274_MSG = "preparing {0} (xid class={1})";
	public static int _2275;
	public static final Level _2275_LEVEL = Level.FINE;
	public static final String _2275_MSG = "committing {0} (xid class={1})";
	public static int _2276;
	public static final Level _2276_LEVEL = Level.FINE;
	public static final String _2276_MSG = "rollbacking {0} (xid class={1})";
	public static int _2277;
	public static final Level _2277_LEVEL = Level.FINE;
	public static final String _2277_MSG = "forgetting {0} (xid class={1})";
	public static int _2278;
	public static final Level _2278_LEVEL = Level.FINE;
	/**
	 * 2278 takes a flag but no xid class, unlike the start and end entries above, which matches
	 * XAResource.recover taking only a flag.
	 */
	public static final String _2278_MSG = "recovering {0} (flag=0x{1})";
	/**
	 * 2279 logs an exception during recover at INFO, while 2280, a failure requesting an XA
	 * transaction, is SEVERE and takes no argument.
	 */
	public static int _2279;
	public static final Level _2279_LEVEL = Level.INFO;
	public static final String _2279_MSG = "exception occurred while recovering {0}";
	public static int _2280;
	public static final Level _2280_LEVEL = Level.SEVERE;
	public static final String _2280_MSG = "exception occurred while requesting XA transaction";
	/**
	 * The 2321 to 2341 block mixes transacted-session events, listener registration and work
	 * processing; 2325 prints the acknowledge mode passed as {1} exactly as given, so a numeric
	 * mode appears as a number.
	 */
	public static int _2321;
	public static final Level _2321_LEVEL = Level.FINE;
	public static final String _2321_MSG = "recovered {0}";
	public static int _2322;
	public static final Level _2322_LEVEL = Level.FINE;
	public static final String _2322_MSG = "handling {0} with {1}";
	public static int _2323;
	public static final Level _2323_LEVEL = Level.SEVERE;
	public static final String _2323_MSG = "failed to handle {0}";
	public static int _2324;
	public static final Level _2324_LEVEL = Level.FINE;
	public static final String _2324_MSG = "sending {0} back to server";
	public static int _2325;
	public static final Level _2325_LEVEL = Level.FINE;
	public static final String _2325_MSG = "consuming {0} asynchronously (ackmode={1})";
	public static int _2326;
	public static final Level _2326_LEVEL = Level.FINE;
	public static final String _2326_MSG = "committing transacted {0} in {1}";
	public static int _2327;
	public static final Level _2327_LEVEL = Level.FINE;
	public static final String _2327_MSG = "rollbacking transacted {0} in {1}";
	public static int _2328;
	public static final Level _2328_LEVEL = Level.FINE;
	public static final String _2328_MSG = "flushing transacted {0} in {1}";
	public static int _2329;
	public static final Level _2329_LEVEL = Level.FINE;
	public static final String _2329_MSG = "clearing transacted {0} in {1}";
	public static int _2330;
	public static final Level _2330_LEVEL = Level.FINE;
	public static final String _2330_MSG = "starting {0} with transacted {1}";
	public static int _2331;
	public static final Level _2331_LEVEL = Level.FINE;
	public static final String _2331_MSG = "stopping {0} with transacted {1}";
	public static int _2332;
	public static final Level _2332_LEVEL = Level.FINE;
	public static final String _2332_MSG = "closing {0}";
	public static int _2333;
	public static final Level _2333_LEVEL = Level.FINE;
	public static final String _2333_MSG = "message listener registered for {0}: {1}";
	public static int _2334;
	public static final Level _2334_LEVEL = Level.FINE;
	public static final String _2334_MSG = "registering message listener for {0}: {1}";
	public static int _2335;
	public static final Level _2335_LEVEL = Level.FINE;
	/**
	 * 2335 and 2336 have identical text and level and each take three arguments: what is enqueued,
	 * where to, and the enclosing object in {2}; only the number tells the two entries apart.
	 */
	public static final String _2335_MSG = "enqueueing {0} to {1} in {2}";
	public static int _2336;
	public static final Level _2336_LEVEL = Level.FINE;
	public static final String _2336_MSG = "enqueueing {0} to {1} in {2}";
	public static int _2337;
	public static final Level _2337_LEVEL = Level.FINE;
	public static final String _2337_MSG = "processing queued messages in {0}: {1}";
	/**
	 * 2338 and 2341 pair the start and completion of work, each with the worker in {0} and the
	 * place in {1}, so the two lines can be matched by those arguments.
	 */
	public static int _2338;
	public static final Level _2338_LEVEL = Level.FINE;
	public static final String _2338_MSG = "work started by {0} in  {1}";
	public static int _2339;
	public static final Level _2339_LEVEL = Level.SEVERE;
	public static final String _2339_MSG = "exception occurred while processing {0}";
	public static int _2340;
	public static final Level _2340_LEVEL = Level.SEVERE;
	public static final String _2340_MSG = "failed to process {0}";
	public static int _2341;
	public static final Level _2341_LEVEL = Level.FINE;
	public static final String _2341_MSG = "work completed by {0} in {1}";
	/**
	 * The 2391 to 2413 block covers creating producers, senders, publishers, consumers and durable
	 * subscribers. The local and remote consumer texts each occur three times, from 2396 to 2401,
	 * so the number is what separates them in the log.
	 */
	public static int _2391;
	public static final Level _2391_LEVEL = Level.FINE;
	public static final String _2391_MSG = "processing shutdown of {0}";
	public static int _2392;
	public static final Level _2392_LEVEL = Level.FINE;
	/**
	 * 2392 takes three arguments, the object whose shutdown is held back and two objects that hold
	 * it; 2562 is the two-argument form with one.
	 */
	public static final String _2392_MSG = "shutdown of {0} has been prohibited by {1} and {2}";
	public static int _2393;
	public static final Level _2393_LEVEL = Level.FINE;
	public static final String _2393_MSG = "creating producer for {0} from {1}";
	public static int _2394;
	public static final Level _2394_LEVEL = Level.FINE;
	public static final String _2394_MSG = "createing sender for {0} from {1}";
	public static int _2395;
	public static final Level _2395_LEVEL = Level.FINE;
	public static final String _2395_MSG = "creating publisher for {0} from {1}";
	public static int _2396;
	public static final Level _2396_LEVEL = Level.FINE;
	public static final String _2396_MSG = "creating local consumer for {0} from {1}";
	public static int _2397;
	public static final Level _2397_LEVEL = Level.FINE;
	public static final String _2397_MSG = "creating remote consumer for {0} from {1}";
	public static int _2398;
	public static final Level _2398_LEVEL = Level.FINE;
	public static final String _2398_MSG = "creating local consumer for {0} from {1}";
	public static int _2399;
	public static final Level _2399_LEVEL = Level.FINE;
	public static final String _2399_MSG = "creating remote consumer for {0} from {1}";
	public static int _2400;
	public static final Level _2400_LEVEL = Level.FINE;
	public static final String _2400_MSG = "creating local consumer for {0} from {1}";
	public static int _2401;
	public static final Level _2401_LEVEL = Level.FINE;
	public static final String _2401_MSG = "creating remote consumer for {0} from {1}";
	public static int _2402;
	public static final Level _2402_LEVEL = Level.FINE;
	/**
	 * 2402 adds a third argument after the literal as, which the text presents as the name the
	 * durable subscriber is created under.
	 */
	public static final String _2402_MSG = "creating durable subscriber for {0} from {1} as {2}";
	public static int _2403;
	public static final Level _2403_LEVEL = Level.FINE;
	public static final String _2403_MSG = "processing finishing works of {0}: {1}";
	public static int _2404;
	public static final Level _2404_LEVEL = Level.FINE;
	public static final String _2404_MSG = "adding {0} as finishing work of {1}";
	public static int _2405;
	public static final Level _2405_LEVEL = Level.FINE;
	public static final String _2405_MSG = "adding {0} as final finishing work of {1}";
	public static int _2406;
	public static final Level _2406_LEVEL = Level.FINE;
	public static final String _2406_MSG = "registering producer[id={0}] to {1}";
	public static int _2407;
	public static final Level _2407_LEVEL = Level.FINE;
	public static final String _2407_MSG = "unregistering producer[id={0}] from {1}";
	public static int _2408;
	public static final Level _2408_LEVEL = Level.FINE;
	public static final String _2408_MSG = "registering consumer[id={0}] to {1}";
	public static int _2409;
	public static final Level _2409_LEVEL = Level.FINE;
	public static final String _2409_MSG = "unregistering consumer[id={0}] from {1}";
	public static int _2410;
	public static final Level _2410_LEVEL = Level.FINE;
	public static final String _2410_MSG = "acknowledging messages in {0}";
	public static int _2411;
	public static final Level _2411_LEVEL = Level.FINE;
	public static final String _2411_MSG = "recovering messages in {0}";
	public static int _2412;
	public static final Level _2412_LEVEL = Level.FINE;
	public static final String _2412_MSG = "clearing messages in {0}";
	public static int _2413;
	public static final Level _2413_LEVEL = Level.INFO;
	public static final String _2413_MSG = "failed in shutdown of {0}";
	/**
	 * 2461 prints the message in brackets without an id= label, unlike 2462 and 2463, which label
	 * both a session id and a message id.
	 */
	public static int _2461;
	public static final Level _2461_LEVEL = Level.FINE;
	public static final String _2461_MSG = "producing message[{0}] to temporary destination";
	public static int _2462;
	public static final Level _2462_LEVEL = Level.FINE;
	public static final String _2462_MSG = "adding transacted producer to temporary destination in session[id={0}] with message[id={1}]";
	public static int _2463;
	public static final Level _2463_LEVEL = Level.FINE;
	public static final String _2463_MSG = "adding transacted consumer to temporary destination in session[id={0}] with message[id={1}]";
	public static int _2491;
	public static final Level _2491_LEVEL = Level.FINE;
	public static final String _2491_MSG = "recovered {0}";
	public static int _2492;
	public static final Level _2492_LEVEL = Level.FINE;
	public static final String _2492_MSG = "starting {0}";
	public static int _2493;
	public static final Level _2493_LEVEL = Level.FINE;
	public static final String _2493_MSG = "closing {0}";
	public static int _2494;
	public static final Level _2494_LEVEL = Level.FINE;
	public static final String _2494_MSG = "scheduled shutdown of {0}";
	public static int _2495;
	public static final Level _2495_LEVEL = Level.INFO;
	public static final String _2495_MSG = "failed in shutdown of {0}";
	/**
	 * 2521 has no placeholders; its fixed text names the session class created in that mode.
	 */
	public static int _2521;
	public static final Level _2521_LEVEL = Level.FINE;
	public static final String _2521_MSG = "CTS compatible mode. JeusXASession will be created";
	/**
	 * The 2551 to 2569 block tracks connection-level lifecycle. The SEVERE entries 2555 to 2558,
	 * 2564, 2565 and 2568 carry no placeholders, so their text does not name the failing object.
	 */
	public static int _2551;
	public static final Level _2551_LEVEL = Level.FINE;
	public static final String _2551_MSG = "connection recovered: {0}, {1}";
	public static int _2552;
	public static final Level _2552_LEVEL = Level.FINE;
	public static final String _2552_MSG = "processing {0} at connection";
	public static int _2553;
	public static final Level _2553_LEVEL = Level.FINE;
	public static final String _2553_MSG = "failed to process {0} at connection";
	public static int _2554;
	public static final Level _2554_LEVEL = Level.FINE;
	public static final String _2554_MSG = "starting {0}";
	public static int _2555;
	public static final Level _2555_LEVEL = Level.SEVERE;
	public static final String _2555_MSG = "failed to start session";
	public static int _2556;
	public static final Level _2556_LEVEL = Level.SEVERE;
	public static final String _2556_MSG = "failed to start consumer";
	public static int _2557;
	public static final Level _2557_LEVEL = Level.SEVERE;
	public static final String _2557_MSG = "failed to stop session";
	public static int _2558;
	public static final Level _2558_LEVEL = Level.SEVERE;
	public static final String _2558_MSG = "failed to stop consumer";
	public static int _2559;
	public static final Level _2559_LEVEL = Level.FINE;
	public static final String _2559_MSG = "closing {0}";
	public static int _2560;
	public static final Level _2560_LEVEL = Level.FINE;
	public static final String _2560_MSG = "preparing for shutdown of {0}";
	public static int _2561;
	public static final Level _2561_LEVEL = Level.FINE;
	public static final String _2561_MSG = "processing shutdown of {0}";
	public static int _2562;
	public static final Level _2562_LEVEL = Level.FINE;
	public static final String _2562_MSG = "shutdown of {0} has been prohibited by {1}";
	public static int _2563;
	public static final Level _2563_LEVEL = Level.FINE;
	public static final String _2563_MSG = "closing attendants of {0}: {1}, {2}";
	public static int _2564;
	public static final Level _2564_LEVEL = Level.SEVERE;
	public static final String _2564_MSG = "failed to close session.";
	public static int _2565;
	public static final Level _2565_LEVEL = Level.SEVERE;
	public static final String _2565_MSG = "failed to close connection consumer.";
	public static int _2566;
	public static final Level _2566_LEVEL = Level.FINE;
	public static final String _2566_MSG = "registered {0} to {1}";
	public static int _2567;
	public static final Level _2567_LEVEL = Level.FINE;
	public static final String _2567_MSG = "unregistered {0} from {1}";
	public static int _2568;
	public static final Level _2568_LEVEL = Level.SEVERE;
	public static final String _2568_MSG = "failed to send message.";
	/**
	 * 2569 is the only WARNING in this block and names the failed object through {0}.
	 */
	public static int _2569;
	public static final Level _2569_LEVEL = Level.WARNING;
	public static final String _2569_MSG = "failed to handle {0}";
	/**
	 * The 2601 to 2614 block concerns the link to a remote server or broker; 2602 and 2603 expect
	 * a broker id and name, and 2603 adds the piggybacked data as {2}.
	 */
	public static int _2601;
	public static final Level _2601_LEVEL = Level.FINE;
	public static final String _2601_MSG = "connection connected to remote server through {0}";
	public static int _2602;
	public static final Level _2602_LEVEL = Level.FINE;
	public static final String _2602_MSG = "connection accepted by remote broker[id={0},name={1}]";
	public static int _2603;
	public static final Level _2603_LEVEL = Level.FINE;
	public static final String _2603_MSG = "piggybacked data from remote broker[id={0},name={1}]: {2}";
	public static int _2604;
	public static final Level _2604_LEVEL = Level.FINE;
	public static final String _2604_MSG = "connection closed in {0}";
	/**
	 * 2605 repeats the text of 2604 but logs at INFO instead of FINE, so the choice between the
	 * two decides whether the close is seen by a logger set to INFO.
	 */
	public static int _2605;
	public static final Level _2605_LEVEL = Level.INFO;
	public static final String _2605_MSG = "connection closed in {0}";
	public static int _2606;
	public static final Level _2606_LEVEL = Level.FINE;
	public static final String _2606_MSG = "sending {0} to remote server in {1} mode";
	public static int _2607;
	public static final Level _2607_LEVEL = Level.SEVERE;
	public static final String _2607_MSG = "failed to send close message to remote server";
	/**
	 * 2608, a failed reconnect, and 2612, a failed negotiation, are both FINE, so neither reaches
	 * a logger set to INFO.
	 */
	public static int _2608;
	public static final Level _2608_LEVEL = Level.FINE;
	public static final String _2608_MSG = "failed to reconnect to remote server";
	public static int _2609;
	public static final Level _2609_LEVEL = Level.FINE;
	public static final String _2609_MSG = "closing connection to remote server to move to active broker[id={0}]";
	public static int _2610;
	public static final Level _2610_LEVEL = Level.FINE;
	public static final String _2610_MSG = "starting to recover {0}";
	public static int _2611;
	public static final Level _2611_LEVEL = Level.FINE;
	public static final String _2611_MSG = "exception occurred while executing listener";
	public static int _2612;
	public static final Level _2612_LEVEL = Level.FINE;
	public static final String _2612_MSG = "failed to negotiate with remote server";
	public static int _2613;
	public static final Level _2613_LEVEL = Level.FINE;
	public static final String _2613_MSG = "updating entry ID for {0} to {1}";
	public static int _2614;
	public static final Level _2614_LEVEL = Level.FINE;
	public static final String _2614_MSG = "starting reconnect task for {0} with {1}";

	// registers this class's messages so the public int ids get assigned
	static {
		// Static initializers run in textual order, so this call comes after every field
		// initializer above and sees all Level and template values set. It runs once, when the
		// class is first initialized, and an exception thrown here makes that initialization fail.
		ErrorMsgManager.init(JeusMessage_JMS2.class);
	}
}
