/*
 * Declares the networking layer's catalogue of numbered log messages under the module name
 * "Network". Each code has a mutable int field, a Level constant ending in _LEVEL and a text
 * constant ending in _MSG, and {n} in a text marks where parameter n goes. By their texts, the
 * codes fall into ranges: the acceptor loop and the one-port server, stream handler reads and
 * writes, the selector loop, buffers and message reading, connections and endpoints, acceptors,
 * the connection manager, the connector, per-stream receive and close, and the socket dispatcher
 * from 1000 up. The static block hands the class to ErrorMsgManager.init after every field is set.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * Messages of the networking layer: jeus.io, jeus.net, the one-port server and the socket dispatcher.
 */
public final class JeusMessage_Network extends JeusMessage {
	/**
	 * This is a compile-time constant, so any read of it is inlined and does not depend on the
	 * static block at the bottom having run.
	 */
	public static final String moduleName = "Network";

	/**
	 * The codes below 100 follow a server socket from bind through its accept loop. Where a text
	 * opens with [{0}], parameter 0 fills the brackets at the start of the line.
	 */
	public static int _1;
	public static final Level _1_LEVEL = Level.FINE;
	public static final String _1_MSG = "binding the server socket to {0}";

	/**
	 * _3 takes no parameter, unlike the codes around it.
	 */
	public static int _3;
	public static final Level _3_LEVEL = Level.FINE;
	public static final String _3_MSG = "the socket acceptor loop has started";

	public static int _4;
	/**
	 * _4 is FINEST, the finest java.util.logging level, so a logger passes it only when the logger
	 * is set to FINEST or ALL.
	 */
	public static final Level _4_LEVEL = Level.FINEST;
	public static final String _4_MSG = "[{0}] waiting for a connection";

	public static int _5;
	public static final Level _5_LEVEL = Level.FINE;
	public static final String _5_MSG = "[{0}] accepted a connection";

	/**
	 * _6 names only the component. CommanderFormatter prints any exception thrown with the record
	 * after this text.
	 */
	public static int _6;
	public static final Level _6_LEVEL = Level.WARNING;
	public static final String _6_MSG = "[{0}] failed to accept a connection";

	/**
	 * _7 and _8 are INFO, so a logger set to INFO passes them but drops the FINE codes around
	 * them.
	 */
	public static int _7;
	public static final Level _7_LEVEL = Level.INFO;
	public static final String _7_MSG = "the one-port server is listening on {0}";

	public static int _8;
	public static final Level _8_LEVEL = Level.INFO;
	public static final String _8_MSG = "the one-port server has stopped";

	/**
	 * _9 takes the attempt count in {1}. _9, _10 and _11 cover replacing a selector and
	 * registering the server socket with the new one.
	 */
	public static int _9;
	public static final Level _9_LEVEL = Level.WARNING;
	public static final String _9_MSG = "[{0}] failed to register the server socket with a new selector (attempt {1})";

	public static int _10;
	public static final Level _10_LEVEL = Level.WARNING;
	public static final String _10_MSG = "[{0}] the selector woke up too often without events; it is replaced";

	public static int _11;
	public static final Level _11_LEVEL = Level.FINE;
	public static final String _11_MSG = "[{0}] the server socket is now registered with the new selector";

	/**
	 * Codes 100 to 129 trace a stream handler: reading, writing directly or queuing buffers, and
	 * the write limit. Sixteen of these 28 codes are FINEST.
	 */
	public static int _100;
	public static final Level _100_LEVEL = Level.FINE;
	public static final String _100_MSG = "[{0}] the stream handler is closed";

	public static int _101;
	public static final Level _101_LEVEL = Level.FINEST;
	public static final String _101_MSG = "[{0}] dispatching a received message";

	public static int _102;
	public static final Level _102_LEVEL = Level.FINEST;
	public static final String _102_MSG = "[{0}] writing a message";

	public static int _105;
	public static final Level _105_LEVEL = Level.FINEST;
	public static final String _105_MSG = "[{0}] waiting for the next message";

	public static int _106;
	public static final Level _106_LEVEL = Level.FINE;
	public static final String _106_MSG = "[{0}] the read thread of the blocking stream handler has started";

	public static int _107;
	public static final Level _107_LEVEL = Level.FINE;
	public static final String _107_MSG = "[{0}] created with the interest event {1}";

	/**
	 * _108 and _109 reverse the usual order: the event is {0} and the handler is {1}, so the event
	 * must be passed first.
	 */
	public static int _108;
	public static final Level _108_LEVEL = Level.FINEST;
	public static final String _108_MSG = "event {0} is not added to [{1}]: the handler is closed or the event is already set";

	public static int _109;
	public static final Level _109_LEVEL = Level.FINEST;
	public static final String _109_MSG = "event {0} is added to [{1}] without updating the selector";

	/**
	 * _110 at FINE reports clearing the whole waiting list, while _113 to _116 trace single
	 * buffers at FINEST.
	 */
	public static int _110;
	public static final Level _110_LEVEL = Level.FINE;
	public static final String _110_MSG = "[{0}] clearing the list of data waiting to be written";

	public static int _111;
	public static final Level _111_LEVEL = Level.FINEST;
	public static final String _111_MSG = "[{0}] reading content";

	public static int _112;
	public static final Level _112_LEVEL = Level.FINEST;
	public static final String _112_MSG = "[{0}] no complete message is available yet";

	public static int _113;
	public static final Level _113_LEVEL = Level.FINEST;
	public static final String _113_MSG = "[{0}] all waiting data has been written";

	public static int _114;
	public static final Level _114_LEVEL = Level.FINEST;
	public static final String _114_MSG = "[{0}] writing waiting data";

	public static int _115;
	public static final Level _115_LEVEL = Level.FINEST;
	public static final String _115_MSG = "[{0}] a waiting buffer has been written completely";

	public static int _116;
	public static final Level _116_LEVEL = Level.FINEST;
	public static final String _116_MSG = "[{0}] removing the written buffer from the waiting list";

	public static int _117;
	public static final Level _117_LEVEL = Level.FINE;
	public static final String _117_MSG = "[{0}] releasing the writers blocked on the write limit";

	/**
	 * _118 to _122 split a write into a direct attempt and a queued remainder: _121 reports a
	 * partial direct write, and _122 hands the buffer to the selector.
	 */
	public static int _118;
	public static final Level _118_LEVEL = Level.FINEST;
	public static final String _118_MSG = "[{0}] the waiting buffer was written only partly";

	public static int _119;
	public static final Level _119_LEVEL = Level.FINEST;
	public static final String _119_MSG = "[{0}] trying to write directly";

	public static int _120;
	public static final Level _120_LEVEL = Level.FINEST;
	public static final String _120_MSG = "[{0}] the direct write has completed";

	public static int _121;
	public static final Level _121_LEVEL = Level.FINEST;
	public static final String _121_MSG = "[{0}] the direct write was partial; the rest is queued";

	public static int _122;
	public static final Level _122_LEVEL = Level.FINEST;
	public static final String _122_MSG = "[{0}] the buffer is queued for the selector to write";

	public static int _123;
	public static final Level _123_LEVEL = Level.FINE;
	public static final String _123_MSG = "[{0}] the waiting data has reached the write limit";

	/**
	 * _123 and _124 pair the write limit with a lower restart limit; _117, at FINE, reports
	 * releasing the writers blocked on that limit.
	 */
	public static int _124;
	public static final Level _124_LEVEL = Level.FINE;
	public static final String _124_MSG = "[{0}] the writer is blocked until waiting data drops below the restart limit";

	/**
	 * _125 is the only WARNING among codes 100 to 129, and its text brackets the listener rather
	 * than the handler.
	 */
	public static int _125;
	public static final Level _125_LEVEL = Level.WARNING;
	public static final String _125_MSG = "the connection listener [{0}] failed while handling an error";

	public static int _126;
	public static final Level _126_LEVEL = Level.FINE;
	public static final String _126_MSG = "[{0}] is already closed";

	public static int _127;
	public static final Level _127_LEVEL = Level.FINE;
	public static final String _127_MSG = "[{0}] has been closed";

	/**
	 * _128 and _129 report read and write failures at FINE, so a logger set to INFO drops them.
	 */
	public static int _128;
	public static final Level _128_LEVEL = Level.FINE;
	public static final String _128_MSG = "[{0}] failed to read content";

	public static int _129;
	public static final Level _129_LEVEL = Level.FINE;
	public static final String _129_MSG = "[{0}] failed to write";

	/**
	 * Codes 200 to 215 trace the selector loop. _201 and _202 put the event in {0} and the handler
	 * in {1}, as _108 does.
	 */
	public static int _200;
	public static final Level _200_LEVEL = Level.FINE;
	public static final String _200_MSG = "[{0}] is closed";

	public static int _201;
	public static final Level _201_LEVEL = Level.FINEST;
	public static final String _201_MSG = "the {0} event of [{1}] is registered with the selector";

	public static int _202;
	public static final Level _202_LEVEL = Level.FINEST;
	public static final String _202_MSG = "the {0} event of [{1}] is not registered: the selection key is invalid";

	public static int _203;
	public static final Level _203_LEVEL = Level.FINE;
	public static final String _203_MSG = "[{0}] the selection key is already cancelled";

	/**
	 * _203 and _204 report a key or channel that was already cancelled or closed, at FINE rather
	 * than as failures.
	 */
	public static int _204;
	public static final Level _204_LEVEL = Level.FINE;
	public static final String _204_MSG = "[{0}] the channel is already closed";

	public static int _205;
	public static final Level _205_LEVEL = Level.FINEST;
	public static final String _205_MSG = "[{0}] there is no pending selector update";

	/**
	 * _206 takes the count of failed selects in {0} and the thread in {1}; _207, at INFO, reports
	 * the replacement for the same thread.
	 */
	public static int _206;
	public static final Level _206_LEVEL = Level.WARNING;
	public static final String _206_MSG = "select failed {0} times in a row; the selector of the thread [{1}] is replaced";

	public static int _207;
	public static final Level _207_LEVEL = Level.INFO;
	public static final String _207_MSG = "the selector of the thread [{0}] has been replaced";

	public static int _208;
	public static final Level _208_LEVEL = Level.WARNING;
	public static final String _208_MSG = "[{0}] select failed with an unexpected error";

	public static int _209;
	public static final Level _209_LEVEL = Level.FINE;
	public static final String _209_MSG = "[{0}] a selection key was cancelled during select";

	/**
	 * _210 is the only SEVERE code below 1000.
	 */
	public static int _210;
	public static final Level _210_LEVEL = Level.SEVERE;
	public static final String _210_MSG = "[{0}] unexpected error in the selector loop";

	public static int _211;
	public static final Level _211_LEVEL = Level.FINE;
	public static final String _211_MSG = "failed to handle the event of [{0}] in the selector thread [{1}]";

	public static int _212;
	public static final Level _212_LEVEL = Level.FINEST;
	public static final String _212_MSG = "[{0}] a new channel was added to the selector";

	/**
	 * _213 has no parameter, so the same text is logged whichever selector it concerns.
	 */
	public static int _213;
	public static final Level _213_LEVEL = Level.FINE;
	public static final String _213_MSG = "the selector woke up without events many times in a row";

	/**
	 * _214 is FINEST, while the failure of the same step, _215, is a WARNING.
	 */
	public static int _214;
	public static final Level _214_LEVEL = Level.FINEST;
	public static final String _214_MSG = "[{0}] selecting";

	public static int _215;
	public static final Level _215_LEVEL = Level.WARNING;
	public static final String _215_MSG = "[{0}] select failed";

	/**
	 * Codes 300 to 314 cover buffers and reading a message in three stages (magic, length and
	 * body), each with a starting code and a completed code.
	 */
	public static int _301;
	public static final Level _301_LEVEL = Level.WARNING;
	public static final String _301_MSG = "failed to allocate a direct buffer; a heap buffer is used instead";

	public static int _302;
	public static final Level _302_LEVEL = Level.FINEST;
	public static final String _302_MSG = "releasing a byte buffer";

	public static int _303;
	public static final Level _303_LEVEL = Level.FINE;
	public static final String _303_MSG = "closing the channel input stream buffer of {0}";

	public static int _304;
	public static final Level _304_LEVEL = Level.FINEST;
	public static final String _304_MSG = "reading the message magic from {0}";

	/**
	 * _305, _308 and _311 take two parameters, with {1} printed in parentheses after {0}.
	 */
	public static int _305;
	public static final Level _305_LEVEL = Level.FINEST;
	public static final String _305_MSG = "the message magic has been read completely : {0} ({1})";

	/**
	 * _306 and _309 give the value read in {0} and its source in {1}, while _304, _307 and _310
	 * take only the source.
	 */
	public static int _306;
	public static final Level _306_LEVEL = Level.FINEST;
	public static final String _306_MSG = "message type {0} was read from {1}";

	public static int _307;
	public static final Level _307_LEVEL = Level.FINEST;
	public static final String _307_MSG = "reading the message length from {0}";

	public static int _308;
	public static final Level _308_LEVEL = Level.FINEST;
	public static final String _308_MSG = "the message length has been read completely : {0} ({1})";

	public static int _309;
	public static final Level _309_LEVEL = Level.FINEST;
	public static final String _309_MSG = "message length {0} was read from {1}";

	public static int _310;
	public static final Level _310_LEVEL = Level.FINEST;
	public static final String _310_MSG = "reading the message body from {0}";

	public static int _311;
	public static final Level _311_LEVEL = Level.FINEST;
	public static final String _311_MSG = "the message body has been read completely : {0} ({1})";

	public static int _312;
	public static final Level _312_LEVEL = Level.FINEST;
	public static final String _312_MSG = "the message has been read : {0} ({1})";

	public static int _313;
	public static final Level _313_LEVEL = Level.FINEST;
	public static final String _313_MSG = "the content writer is closed";

	public static int _314;
	public static final Level _314_LEVEL = Level.FINEST;
	public static final String _314_MSG = "the channel input stream buffer is closed";

	/**
	 * Codes 400 to 414 trace connections and endpoints, from establishing, accepting and closing a
	 * connection to creating, exporting and destroying endpoints. All of them are FINE except the
	 * FINEST send traces _413 and _414.
	 */
	public static int _400;
	public static final Level _400_LEVEL = Level.FINE;
	public static final String _400_MSG = "the connection [{0}] has been established";

	public static int _401;
	public static final Level _401_LEVEL = Level.FINE;
	public static final String _401_MSG = "the connection [{0}] has been allowed";

	public static int _402;
	public static final Level _402_LEVEL = Level.FINE;
	public static final String _402_MSG = "the connection [{0}] has connected";

	public static int _403;
	public static final Level _403_LEVEL = Level.FINE;
	public static final String _403_MSG = "the connection [{0}] has been closed";

	public static int _404;
	public static final Level _404_LEVEL = Level.FINE;
	public static final String _404_MSG = "the connection [{0}] has been accepted";

	public static int _405;
	public static final Level _405_LEVEL = Level.FINE;
	public static final String _405_MSG = "creating the endpoint [{0}]";

	public static int _406;
	public static final Level _406_LEVEL = Level.FINE;
	public static final String _406_MSG = "the endpoint [{0}] has been created";

	public static int _407;
	public static final Level _407_LEVEL = Level.FINE;
	public static final String _407_MSG = "exporting the endpoint [{0}]";

	public static int _408;
	public static final Level _408_LEVEL = Level.FINE;
	public static final String _408_MSG = "unexporting the endpoint [{0}]";

	public static int _409;
	public static final Level _409_LEVEL = Level.FINE;
	public static final String _409_MSG = "getting a connection to [{0}]";

	/**
	 * JeusMessage_Manager1 has a field of the same name, _410, with a different text; the two
	 * fields are unrelated, and only the class qualifier picks one.
	 */
	public static int _410;
	public static final Level _410_LEVEL = Level.FINE;
	public static final String _410_MSG = "destroying all active endpoints";

	public static int _411;
	public static final Level _411_LEVEL = Level.FINE;
	public static final String _411_MSG = "all active endpoints have been destroyed";

	public static int _412;
	public static final Level _412_LEVEL = Level.FINE;
	public static final String _412_MSG = "created the socket stream {0}";

	/**
	 * _413 and _414 take the request or reply in {0} and the stream in {1}.
	 */
	public static int _413;
	public static final Level _413_LEVEL = Level.FINEST;
	public static final String _413_MSG = "sent the request {0} on {1}";

	public static int _414;
	public static final Level _414_LEVEL = Level.FINEST;
	public static final String _414_MSG = "sent the reply {0} on {1}";

	/**
	 * Codes 500 to 505 trace the acceptor handing an accepted socket to a connection listener and
	 * a socket stream; _505 takes the socket in {0} and the listener in {1}.
	 */
	public static int _500;
	public static final Level _500_LEVEL = Level.FINE;
	public static final String _500_MSG = "creating the acceptor with the I/O component creator [{0}]";

	public static int _501;
	public static final Level _501_LEVEL = Level.FINE;
	public static final String _501_MSG = "accepted the socket {0}";

	public static int _502;
	public static final Level _502_LEVEL = Level.FINEST;
	public static final String _502_MSG = "creating the connection listener for {0}";

	public static int _503;
	public static final Level _503_LEVEL = Level.FINEST;
	public static final String _503_MSG = "creating the socket stream for {0}";

	public static int _504;
	public static final Level _504_LEVEL = Level.FINEST;
	public static final String _504_MSG = "the connection listener was notified of {0}";

	public static int _505;
	public static final Level _505_LEVEL = Level.FINE;
	public static final String _505_MSG = "the socket {0} was accepted by the listener {1}";

	/**
	 * Codes 600 to 616 trace a connection manager: adding and removing socket streams, connection
	 * tickets, and replacing a connection. Texts ending in "of {n}", such as _601 and _603, take
	 * the manager's subject as their last argument.
	 */
	public static int _600;
	public static final Level _600_LEVEL = Level.FINE;
	public static final String _600_MSG = "destroying the connection manager of {0}";

	public static int _601;
	public static final Level _601_LEVEL = Level.FINE;
	public static final String _601_MSG = "removing the socket stream [{0}] from the connection manager of {1}";

	public static int _602;
	public static final Level _602_LEVEL = Level.FINE;
	public static final String _602_MSG = "the connection manager of {0} is already destroyed";

	public static int _603;
	public static final Level _603_LEVEL = Level.FINE;
	public static final String _603_MSG = "no connection to [{0}] is held by the connection manager of {1}";

	public static int _604;
	public static final Level _604_LEVEL = Level.FINEST;
	public static final String _604_MSG = "getting the socket streams of connection type {0}";

	public static int _605;
	public static final Level _605_LEVEL = Level.FINEST;
	public static final String _605_MSG = "the connection manager of {0} holds no connection of type {1}";

	public static int _606;
	public static final Level _606_LEVEL = Level.FINEST;
	public static final String _606_MSG = "getting all socket streams of the connection manager of {0}";

	/**
	 * _607 and _609 cover getting and releasing a connection ticket; _608, between them, takes no
	 * parameter.
	 */
	public static int _607;
	public static final Level _607_LEVEL = Level.FINE;
	public static final String _607_MSG = "getting a connection ticket for [{0}] from the connection manager of {1}";

	public static int _608;
	public static final Level _608_LEVEL = Level.FINE;
	public static final String _608_MSG = "a cross connection was detected; the peer keeps its connection";

	public static int _609;
	public static final Level _609_LEVEL = Level.FINE;
	public static final String _609_MSG = "releasing the connection ticket of [{0}] in the connection manager of {1}";

	public static int _610;
	public static final Level _610_LEVEL = Level.FINE;
	public static final String _610_MSG = "adding the socket stream [{0}] to the connection manager of {1}";

	public static int _611;
	public static final Level _611_LEVEL = Level.FINE;
	public static final String _611_MSG = "removing the socket stream [{0}]";

	/**
	 * _612 takes no parameter, unlike _600, which names whose manager is being destroyed.
	 */
	public static int _612;
	public static final Level _612_LEVEL = Level.FINE;
	public static final String _612_MSG = "destroying the connection manager entry";

	public static int _613;
	public static final Level _613_LEVEL = Level.FINE;
	public static final String _613_MSG = "setting the connection [{0}]";

	/**
	 * _614 names only the new connection in {0}; the connection it destroys does not appear in the
	 * text.
	 */
	public static int _614;
	public static final Level _614_LEVEL = Level.FINE;
	public static final String _614_MSG = "the existing connection is destroyed and replaced by [{0}]";

	public static int _615;
	public static final Level _615_LEVEL = Level.FINEST;
	public static final String _615_MSG = "getting the socket stream of [{0}]";

	/**
	 * _616 covers both a null stream and a closed stream in one text, so the log line alone does
	 * not tell which case occurred.
	 */
	public static int _616;
	public static final Level _616_LEVEL = Level.FINE;
	public static final String _616_MSG = "the socket stream [{0}] is null or closed and is not added";

	/**
	 * Codes 700 to 716 trace the connector: connecting, retrying with the attempt count in {1} of
	 * _709, and the cross-connection wait of _705 and _706.
	 */
	public static int _700;
	public static final Level _700_LEVEL = Level.FINE;
	public static final String _700_MSG = "creating the connector of {0}";

	public static int _701;
	public static final Level _701_LEVEL = Level.FINE;
	public static final String _701_MSG = "connecting to {0}";

	public static int _702;
	public static final Level _702_LEVEL = Level.FINE;
	public static final String _702_MSG = "the socket to {0} has been connected";

	/**
	 * _704 puts the remote end in {0} and the cross-connected party in {1}.
	 */
	public static int _704;
	public static final Level _704_LEVEL = Level.FINE;
	public static final String _704_MSG = "the connection to {0} is closed because {1} is cross connected";

	public static int _705;
	public static final Level _705_LEVEL = Level.FINE;
	public static final String _705_MSG = "waiting for the cross connection from {0}";

	public static int _706;
	public static final Level _706_LEVEL = Level.FINE;
	public static final String _706_MSG = "the cross connection from {0} has arrived";

	public static int _707;
	public static final Level _707_LEVEL = Level.FINE;
	public static final String _707_MSG = "the connection to {0} has been established";

	public static int _708;
	public static final Level _708_LEVEL = Level.FINE;
	public static final String _708_MSG = "failed to connect to {0}";

	public static int _709;
	public static final Level _709_LEVEL = Level.FINE;
	public static final String _709_MSG = "retrying the connection to {0} (attempt {1})";

	public static int _710;
	public static final Level _710_LEVEL = Level.FINEST;
	public static final String _710_MSG = "adding a socket stream for the connected socket {0}";

	public static int _711;
	public static final Level _711_LEVEL = Level.FINEST;
	public static final String _711_MSG = "the connection listener for {0} has been created";

	public static int _712;
	public static final Level _712_LEVEL = Level.FINEST;
	public static final String _712_MSG = "the socket stream for {0} has been created";

	public static int _713;
	public static final Level _713_LEVEL = Level.FINE;
	public static final String _713_MSG = "the socket {0} of {1} has been registered with the selector";

	public static int _714;
	public static final Level _714_LEVEL = Level.FINE;
	public static final String _714_MSG = "waiting for the connection reply of [{0}]";

	/**
	 * _715 and _716 both end in a new connection: _715 when none exists, and _716 when the
	 * existing stream is closed.
	 */
	public static int _715;
	public static final Level _715_LEVEL = Level.FINE;
	public static final String _715_MSG = "there is no connection to [{0}]; a new connection is made";

	public static int _716;
	public static final Level _716_LEVEL = Level.FINE;
	public static final String _716_MSG = "the socket stream [{0}] is closed; a new connection is made";

	/**
	 * Codes 800 to 805 pair create, register or start, and destroy steps for the one-port acceptor
	 * and the server socket acceptor, each with one parameter.
	 */
	public static int _800;
	public static final Level _800_LEVEL = Level.FINE;
	public static final String _800_MSG = "creating the one-port acceptor of {0}";

	public static int _801;
	public static final Level _801_LEVEL = Level.FINE;
	public static final String _801_MSG = "registering the one-port acceptor of {0} with the one-port server";

	public static int _802;
	public static final Level _802_LEVEL = Level.FINE;
	public static final String _802_MSG = "destroying the one-port acceptor of {0}";

	public static int _803;
	public static final Level _803_LEVEL = Level.FINE;
	public static final String _803_MSG = "creating the server socket acceptor of {0}";

	public static int _804;
	public static final Level _804_LEVEL = Level.FINE;
	public static final String _804_MSG = "starting the server socket acceptor of {0}";

	public static int _805;
	public static final Level _805_LEVEL = Level.FINE;
	public static final String _805_MSG = "destroying the server socket acceptor of {0}";

	/**
	 * Codes 900 to 940 trace one socket stream, mostly with the stream in {0}: received traffic
	 * first, then the close handshake of close request, close packet and acknowledgement.
	 */
	public static int _900;
	public static final Level _900_LEVEL = Level.FINEST;
	public static final String _900_MSG = "{0} received content";

	public static int _901;
	public static final Level _901_LEVEL = Level.FINEST;
	public static final String _901_MSG = "{0} received on {1}";

	public static int _902;
	public static final Level _902_LEVEL = Level.FINEST;
	public static final String _902_MSG = "{0} received a network control packet";

	public static int _903;
	public static final Level _903_LEVEL = Level.FINEST;
	public static final String _903_MSG = "{0} received a message";

	public static int _904;
	public static final Level _904_LEVEL = Level.FINEST;
	public static final String _904_MSG = "delivering a message to the listener [{0}] of {1}";

	/**
	 * _905 to _907 cover an exception received, a stream already closed, and a close caused by an
	 * error, where _907 adds the error in {1}.
	 */
	public static int _905;
	public static final Level _905_LEVEL = Level.FINE;
	public static final String _905_MSG = "{0} received an exception";

	public static int _906;
	public static final Level _906_LEVEL = Level.FINE;
	public static final String _906_MSG = "{0} is already closed";

	public static int _907;
	public static final Level _907_LEVEL = Level.FINE;
	public static final String _907_MSG = "{0} is closed by an error : {1}";

	public static int _908;
	public static final Level _908_LEVEL = Level.FINE;
	public static final String _908_MSG = "{0} received a close request or close acknowledgement";

	/**
	 * _909 gives the wait in milliseconds as {0} and the stream as {1}, so the first argument is a
	 * number of ms.
	 */
	public static int _909;
	public static final Level _909_LEVEL = Level.FINE;
	public static final String _909_MSG = "waiting up to {0} ms for the close acknowledgement of {1}";

	public static int _911;
	public static final Level _911_LEVEL = Level.FINE;
	public static final String _911_MSG = "{0} has been closed";

	public static int _912;
	public static final Level _912_LEVEL = Level.FINE;
	public static final String _912_MSG = "creating the closer of {0}";

	public static int _913;
	public static final Level _913_LEVEL = Level.FINE;
	public static final String _913_MSG = "waiting for the close acknowledgement of {0}";

	public static int _914;
	public static final Level _914_LEVEL = Level.FINE;
	public static final String _914_MSG = "the close acknowledgement of {0} has arrived";

	/**
	 * _916 pairs with _913 and _914: waiting for the acknowledgement, then either its arrival or
	 * its absence.
	 */
	public static int _916;
	public static final Level _916_LEVEL = Level.FINE;
	public static final String _916_MSG = "no close acknowledgement arrived for {0}";

	public static int _917;
	public static final Level _917_LEVEL = Level.FINE;
	public static final String _917_MSG = "closing {0}";

	public static int _918;
	public static final Level _918_LEVEL = Level.FINEST;
	public static final String _918_MSG = "notifying the waiters of {0}";

	/**
	 * _919 and _937 have identical text; only the code number in the log line tells them apart.
	 */
	public static int _919;
	public static final Level _919_LEVEL = Level.FINE;
	public static final String _919_MSG = "{0} is closed by a cross connection";

	public static int _920;
	public static final Level _920_LEVEL = Level.FINE;
	public static final String _920_MSG = "{0} received the close acknowledgement";

	public static int _921;
	public static final Level _921_LEVEL = Level.FINE;
	public static final String _921_MSG = "{0} received a close request from the peer";

	/**
	 * _922 and _936 both report destroying a stream with it in {0}, in active and progressive
	 * wording.
	 */
	public static int _922;
	public static final Level _922_LEVEL = Level.FINE;
	public static final String _922_MSG = "destroying {0}";

	public static int _923;
	public static final Level _923_LEVEL = Level.FINE;
	public static final String _923_MSG = "{0} is already being closed";

	public static int _924;
	public static final Level _924_LEVEL = Level.FINEST;
	public static final String _924_MSG = "{0} received a message without a header";

	public static int _925;
	public static final Level _925_LEVEL = Level.FINEST;
	public static final String _925_MSG = "{0} received a message without magic";

	public static int _926;
	public static final Level _926_LEVEL = Level.FINEST;
	public static final String _926_MSG = "request {0} received on {1}";

	public static int _927;
	public static final Level _927_LEVEL = Level.FINEST;
	public static final String _927_MSG = "reply {0} received on {1}";

	/**
	 * _928 and _933 take three parameters each; in _928, {2} names the reply that is dropped.
	 */
	public static int _928;
	public static final Level _928_LEVEL = Level.FINE;
	public static final String _928_MSG = "no reply listener is waiting for the reply {0} on {1}; the reply {2} is dropped";

	public static int _929;
	public static final Level _929_LEVEL = Level.FINEST;
	public static final String _929_MSG = "reply request {0} received on {1}";

	/**
	 * _930 and _931 are the only WARNING codes from 900 to 940.
	 */
	public static int _930;
	public static final Level _930_LEVEL = Level.WARNING;
	public static final String _930_MSG = "unknown magic number {0} received on {1}";

	public static int _931;
	public static final Level _931_LEVEL = Level.WARNING;
	public static final String _931_MSG = "{0} failed to process a received message";

	public static int _932;
	public static final Level _932_LEVEL = Level.FINEST;
	public static final String _932_MSG = "reading the sequence number on {0}";

	public static int _933;
	public static final Level _933_LEVEL = Level.FINE;
	public static final String _933_MSG = "control packet {0} from {1} received on {2}";

	/**
	 * _934 puts the sender in {0} and the stream in {1}, the same order as {1} and {2} in _933.
	 */
	public static int _934;
	public static final Level _934_LEVEL = Level.FINE;
	public static final String _934_MSG = "no reply listener is waiting for the control packet from {0} on {1}";

	public static int _935;
	public static final Level _935_LEVEL = Level.FINE;
	public static final String _935_MSG = "{0} is closed because of an error; close state {1}";

	public static int _936;
	public static final Level _936_LEVEL = Level.FINE;
	public static final String _936_MSG = "{0} is being destroyed";

	public static int _937;
	public static final Level _937_LEVEL = Level.FINE;
	public static final String _937_MSG = "{0} is closed by a cross connection";

	/**
	 * _938, at FINEST, and _939, at FINE, bracket sending the close packet, so a FINE logger sees
	 * only the completion.
	 */
	public static int _938;
	public static final Level _938_LEVEL = Level.FINEST;
	public static final String _938_MSG = "{0} is sending the close packet";

	public static int _939;
	public static final Level _939_LEVEL = Level.FINE;
	public static final String _939_MSG = "{0} has sent the close packet";

	public static int _940;
	public static final Level _940_LEVEL = Level.FINE;
	public static final String _940_MSG = "{0} is shut down";

	/**
	 * Codes from 1000 up cover pings and the socket dispatcher in its active, passive and blocking
	 * forms, as well as listener registration by id or key.
	 */
	public static int _1000;
	public static final Level _1000_LEVEL = Level.WARNING;
	public static final String _1000_MSG = "failed to send a ping to {0}";

	public static int _1001;
	public static final Level _1001_LEVEL = Level.WARNING;
	public static final String _1001_MSG = "the ping to {0} failed; the connection is destroyed";

	/**
	 * _1002 and _1006 print 0x before {0}, so the opcode argument reads as hex only if it is
	 * passed as hex digits; PrintfFormat("%02X").sprintf(10), for example, yields "0A".
	 */
	public static int _1002;
	public static final Level _1002_LEVEL = Level.WARNING;
	public static final String _1002_MSG = "the socket dispatcher received an unknown opcode 0x{0}";

	public static int _1003;
	public static final Level _1003_LEVEL = Level.INFO;
	public static final String _1003_MSG = "the socket dispatcher is listening on port {0}";

	public static int _1004;
	public static final Level _1004_LEVEL = Level.WARNING;
	public static final String _1004_MSG = "the socket dispatcher failed to read from {0}";

	/**
	 * _1003 and _1005 are INFO and take the port in {0}, one for each dispatcher form.
	 */
	public static int _1005;
	public static final Level _1005_LEVEL = Level.INFO;
	public static final String _1005_MSG = "the blocking socket dispatcher is listening on port {0}";

	public static int _1006;
	public static final Level _1006_LEVEL = Level.WARNING;
	public static final String _1006_MSG = "the blocking socket dispatcher received an unknown opcode 0x{0}";

	public static int _1007;
	public static final Level _1007_LEVEL = Level.WARNING;
	public static final String _1007_MSG = "the blocking socket dispatcher failed to handle a request from {0}";

	public static int _1008;
	public static final Level _1008_LEVEL = Level.WARNING;
	public static final String _1008_MSG = "the blocking socket dispatcher failed to read from {0}";

	/**
	 * _1009 to _1026 trace registering and unregistering listeners with the dispatcher; _1020
	 * warns that a listener registered with the same id was replaced.
	 */
	public static int _1009;
	public static final Level _1009_LEVEL = Level.WARNING;
	public static final String _1009_MSG = "[{0}] no listener is registered with the id {1}";

	public static int _1010;
	public static final Level _1010_LEVEL = Level.FINE;
	public static final String _1010_MSG = "[{0}] dispatching the socket {1} to the listener {2}";

	public static int _1012;
	public static final Level _1012_LEVEL = Level.FINE;
	public static final String _1012_MSG = "aborting the socket {0} of the listener {1}";

	public static int _1013;
	public static final Level _1013_LEVEL = Level.FINE;
	public static final String _1013_MSG = "aborting the channel {0} of the listener {1}";

	public static int _1014;
	public static final Level _1014_LEVEL = Level.WARNING;
	public static final String _1014_MSG = "the listener {0} failed to handle a socket";

	public static int _1015;
	public static final Level _1015_LEVEL = Level.INFO;
	public static final String _1015_MSG = "the socket dispatcher runs in passive mode";

	public static int _1016;
	public static final Level _1016_LEVEL = Level.INFO;
	public static final String _1016_MSG = "the passive socket dispatcher is connected to the active socket dispatcher on port {0}";

	/**
	 * _1010 and _1018 both dispatch a socket to a listener; _1010 adds the [{0}] tag, which moves
	 * the socket and listener to {1} and {2}.
	 */
	public static int _1018;
	public static final Level _1018_LEVEL = Level.FINE;
	public static final String _1018_MSG = "dispatching the socket {0} to the listener {1}";

	public static int _1019;
	public static final Level _1019_LEVEL = Level.WARNING;
	public static final String _1019_MSG = "no listener is registered with the key {0}; the connection is closed";

	public static int _1020;
	public static final Level _1020_LEVEL = Level.WARNING;
	public static final String _1020_MSG = "[{0}] the listener {1} replaced a listener registered with the same id";

	public static int _1021;
	public static final Level _1021_LEVEL = Level.FINE;
	public static final String _1021_MSG = "[{0}] the listener {1} has been registered";

	public static int _1023;
	public static final Level _1023_LEVEL = Level.FINE;
	public static final String _1023_MSG = "[{0}] the listener {1} has been unregistered";

	public static int _1024;
	public static final Level _1024_LEVEL = Level.FINE;
	public static final String _1024_MSG = "[{0}] the listener {1} is not registered";

	/**
	 * _1024, at FINE, and _1025, at WARNING, both report an unregistration with no match: _1024
	 * names the listener, and _1025 names the target looked up by id.
	 */
	public static int _1025;
	public static final Level _1025_LEVEL = Level.WARNING;
	public static final String _1025_MSG = "[{0}] cannot unregister {1}: no listener is registered with that id";

	public static int _1026;
	public static final Level _1026_LEVEL = Level.FINE;
	public static final String _1026_MSG = "[{0}] {1} has been unregistered";

	/**
	 * _1027 and _1028 cover dispatcher failover, with the failure in {0}, and a listener that
	 * could not be registered again.
	 */
	public static int _1027;
	public static final Level _1027_LEVEL = Level.WARNING;
	public static final String _1027_MSG = "the socket dispatcher has failed : {0}; failing over";

	public static int _1028;
	public static final Level _1028_LEVEL = Level.WARNING;
	public static final String _1028_MSG = "failed to register the listener {0} again";

	/**
	 * _1029 reports slow host name resolution for {0} as a WARNING, although resolution did not
	 * fail.
	 */
	public static int _1029;
	public static final Level _1029_LEVEL = Level.WARNING;
	public static final String _1029_MSG = "resolving the host name of {0} took too long";

	/**
	 * _1030 is the only SEVERE code from 1000 up; _1031, at INFO, reports this server starting the
	 * active dispatcher itself.
	 */
	public static int _1030;
	public static final Level _1030_LEVEL = Level.SEVERE;
	public static final String _1030_MSG = "the socket dispatcher failed to bind to {0}";

	public static int _1031;
	public static final Level _1031_LEVEL = Level.INFO;
	public static final String _1031_MSG = "no active socket dispatcher is running; this server starts the active socket dispatcher";

	/**
	 * _1032 takes no parameter.
	 */
	public static int _1032;
	public static final Level _1032_LEVEL = Level.FINE;
	public static final String _1032_MSG = "the selector update is dropped: a cancel is pending";


	static {
		// This block must stay after every field: static initializers run in textual order, and
		// the Level constants, which are not compile-time constants, stay null until their own
		// initializers run.
		ErrorMsgManager.init(JeusMessage_Network.class);
	}
}
