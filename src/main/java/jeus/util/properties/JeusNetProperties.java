/*
 * Reads the network layer's tuning settings from system properties once, in the static
 * initializer, into public constants: I/O mode choices, selector and read settings, buffer sizes
 * and caches, timeouts, ping, NIO select and write limits, logging switches and acceptor options.
 * Most fields are blank static finals, so Java requires the static block to assign each exactly
 * once; a new setting must be both declared and read there. JeusNetPropertyValues and
 * JeusRMIProperties read some of these fields, so referencing them initializes this class first.
 */
package jeus.util.properties;

import jeus.util.JeusBootstrapProperties;
import jeus.util.JeusBootstrapPropertyValues;

public class JeusNetProperties extends JeusBootstrapProperties {

	public final static int JEUS_BASE_PORT;
	public final static int CHECK_TIMEOUT;

	// jeus.net.type : "blocking" or "non-blocking"
	public final static String BLOCKING_IO = "blocking";
	/**
	 * These two literals, like SOCKET_BLOCKING, CHANNEL_BLOCKING and DEFAULT_SOTIMEOUT, are
	 * compile-time constants, so their values are copied into other classes at compile time and
	 * those classes must be recompiled if they change.
	 */
	public final static String NONBLOCKING_IO = "non-blocking";
	public final static String SELECTOR_TYPE;

	// jeus.net.blocking : "socket" or "channel"
	public final static String SOCKET_BLOCKING = "socket";
	public final static String CHANNEL_BLOCKING = "channel";
	public final static String BLOCKING_TYPE;

	// jeus.net.selector.num
	public final static int NUM_SELECTOR;
	public final static int DEFAULT_READ_GREEDY_COUNT;
	public final static boolean SELECTOR_READ;

	public static final int CONNECT_TIMEOUT;
	public static final int CROSS_CONNECT_WAIT_TIMEOUT;

	public static final long TIMEWAIT;
	public static final int TCP_BUFFER_SIZE;
	public static final int USE_BUSY_WRITE_REPEAT;
	public static final boolean FORCE_HEAP_BYTE_BUFFER;
	public static final boolean USE_HEAP_BYTE_BUFFER;
	public static final boolean USE_VIEW_BUFFER;
	public static final int VIEW_BUFFER_SIZE;
	public static final int CACHE_FLUSH_BUFFER_SIZE;
	public static final boolean USE_CONCURRENT_HEAP_BUFFER_CACHE;
	public static final int HEAP_BUFFER_CACHE_COUNT;

	public static final long DEFAULT_WATCH_PERIOD;

	public static final String DEFAULT_LOCAL_IP;
	public static final long THREAD_KEEP_ALIVE_TIME;

	public static final String DEFAULT_LOCAL_HOSTNAME;

	public static final long MESSAGE_MAX_SIZ;
	public static final long PING_TIMEOUT;
	public static final long PING_PERIOD;
	public static final boolean ENABLE_PING;
	public static final boolean PING_SYNC_WRITE;

	// nio tuning
	public static final long SELECT_FAIL_LIMIT;
	public static final long SELECT_TIMEOUT;
	public static final long SELECT_WAKE_LIMIT;
	public static final long SELECT_WAKE_SLEEP;

	/**
	 * Fixed at 20000 and not read from any property.
	 */
	public static final int DEFAULT_SOTIMEOUT = 20000;
	public static final int WRITE_LIMIT;
	public static final int WRITE_TIMEOUT;
	public static final int WRITE_RESTART;
	public static final int WRITE_REPEAT_COUNT;

	public static final long WRITE_FAIL_TIMEOUT;
	public static final boolean LOG_SERVER_SOCKET_PORT;
	public static final boolean LOG_SOCKET_PORT;
	public static final boolean LOG_SERVER_BIND_STACK;
	public static final boolean LOG_BIND_STACK;
	public static final boolean IBM_BUG_VERSION;

	/**
	 * The only field here that is not final, so it can be changed after class load and every read
	 * sees the current value.
	 */
	public static boolean useMinimunBufferStrategy;

	public static final int DEFAULT_BACKLOG;
	public static final long HOST_NAME_TIMEOUT;
	public static final int ACCEPT_FAIL_LIMIT;
	public static final boolean NONBLOCKING_ACCEPTOR;

	public static final boolean FORCE_REMOTE_CONNECT;

	public static final long REPLACE_SELECTOR_TRY_INTERVAL;
	public static final int REPLACE_SELECTOR_TRY_LIMIT;

	static {
		// The base port and check timeout are read through JeusBootstrapPropertyValues rather than
		// the inherited helpers the rest of the block uses, and the base port goes through its own
		// variant of the int reader.
		JEUS_BASE_PORT = JeusBootstrapPropertyValues.getIntSystemPropertyWithoutCatchException(
				"jeus.baseport", 9736);
		CHECK_TIMEOUT = JeusBootstrapPropertyValues.getIntSystemProperty(
				"jeus.server.checktmout", 60000);

		// Both allowed strings are passed for each choice property; here blocking and socket come
		// first, whereas JeusRMIProperties passes non-blocking and channel first.
		SELECTOR_TYPE = getChoiceSystemProperty("jeus.net.type", BLOCKING_IO, NONBLOCKING_IO);

		BLOCKING_TYPE = getChoiceSystemProperty("jeus.net.blocking", SOCKET_BLOCKING, CHANNEL_BLOCKING);

		NUM_SELECTOR = getIntSystemProperty("jeus.net.selector.num", 1);
		DEFAULT_READ_GREEDY_COUNT = getIntSystemProperty("jeus.net.read.greedy", 1);
		SELECTOR_READ = getBooleanSystemProperty("jeus.net.read.selector", true);

		CONNECT_TIMEOUT	=  getIntSystemProperty("jeus.net.connecttimeout", 60000);

		CROSS_CONNECT_WAIT_TIMEOUT = getIntSystemProperty("jeus.net.crosswait", 10000);
		TIMEWAIT		= getLongSystemProperty("jeus.net.timewait", 10000);
		TCP_BUFFER_SIZE	= getIntSystemProperty("jeus.net.tcpbuffer", 8192); // default 8192
		USE_BUSY_WRITE_REPEAT = getIntSystemProperty("jeus.net.busywrite", 2);

		FORCE_HEAP_BYTE_BUFFER   = getBooleanSystemProperty("jeus.net.forceHeapByteBuffer", true);
		// whether to use the heap buffer cache
		USE_HEAP_BYTE_BUFFER     = getBooleanSystemProperty("jeus.net.use-heap-byte-buffer", true);
		USE_VIEW_BUFFER     = getBooleanSystemProperty("jeus.net.viewbuffer", true);
		// 1024*1024*4 is 4,194,304, and the flush size below, 1024*1024*32, is 33,554,432.
		VIEW_BUFFER_SIZE    = getIntSystemProperty("jeus.net.viewbuffer.size", 1024*1024*4);
		CACHE_FLUSH_BUFFER_SIZE = getIntSystemProperty("jeus.net.buffercache.flushsize", 1024*1024*32);
		USE_CONCURRENT_HEAP_BUFFER_CACHE = getBooleanSystemProperty("jeus.net.buffercache.use-concurrent-heap-buffer-cache", false);
		HEAP_BUFFER_CACHE_COUNT = getIntSystemProperty("jeus.net.buffercache.heap-buffer-cache-count",  -1);

		DEFAULT_WATCH_PERIOD
			= getLongSystemProperty("jeus.net.watch.period", 30000);
		// No fallback is passed, and JeusNetPropertyValues treats null as no local IP configured
		// and then accepts any address; when this is set, only addresses equal to it are selected
		// there, and if none is found that class's initializer throws.
		DEFAULT_LOCAL_IP = getSystemProperty("jeus.net.localip");
		THREAD_KEEP_ALIVE_TIME
			= getLongSystemProperty("jeus.thread.keepalive", 300000);

		// Also passed no fallback; when set, JeusNetPropertyValues uses it as the full host name
		// in place of the chosen address's name, and warns when a matched IP's name differs from
		// it.
		DEFAULT_LOCAL_HOSTNAME = getSystemProperty("jeus.net.localhostname");

		MESSAGE_MAX_SIZ  = getIntSystemProperty("jeus.net.msg.max", 5000000);

		PING_TIMEOUT	= getIntSystemProperty("jeus.net.ping.timeout", 60000);
		PING_PERIOD	= getIntSystemProperty("jeus.net.ping.period", 600000);
		ENABLE_PING		= getBooleanSystemProperty("jeus.net.ping.enable", false);
		PING_SYNC_WRITE	= getBooleanSystemProperty("jeus.net.ping.sync-write", true);

		// nio tuning start --------------------------------
		SELECT_FAIL_LIMIT	= getIntSystemProperty("jeus.net.nio.select.limit", 5);
		SELECT_TIMEOUT	= getLongSystemProperty("jeus.net.nio.select.timeout", 120000);
		SELECT_WAKE_LIMIT	= getLongSystemProperty("jeus.net.nio.select.wakelimit", 100);
		SELECT_WAKE_SLEEP  = getLongSystemProperty("jeus.net.nio.select.wakesleep", 10);

		// 10*1024 is 10,240, and the restart value below, 3*1024, is 3,072.
		WRITE_LIMIT		= getIntSystemProperty("jeus.net.nio.write.limit", 10 * 1024);
		WRITE_TIMEOUT	= getIntSystemProperty("jeus.net.nio.write.timeout", 120000);
		WRITE_RESTART   =  getIntSystemProperty("jeus.net.nio.write.restart", 3 * 1024);
		WRITE_REPEAT_COUNT = getIntSystemProperty("jeus.net.nio.write.repeat.count", -1);
		WRITE_FAIL_TIMEOUT	= getLongSystemProperty("jeus.net.nio..write.fail.timeout", 120000);

		LOG_SERVER_SOCKET_PORT	= getBooleanSystemProperty("jeus.net.logListenPort", true);
		LOG_SOCKET_PORT	= getBooleanSystemProperty("jeus.net.logConnectInfo", false);
		LOG_SERVER_BIND_STACK
		= getBooleanSystemProperty("jeus.net.logListenStack", false);
		LOG_BIND_STACK	= getBooleanSystemProperty("jeus.net.logConnectStack", false);
		IBM_BUG_VERSION	= getBooleanSystemProperty("jeus.net.ibm.bugversion", false);

		useMinimunBufferStrategy = getBooleanSystemProperty("jeus.net.buffer.minimizeCopy", false);

		DEFAULT_BACKLOG		= getIntSystemProperty("jeus.net.accept.backlog", 200);
		HOST_NAME_TIMEOUT	= getLongSystemProperty("jeus.net.resolve.timeout", 3000);

		ACCEPT_FAIL_LIMIT	= getIntSystemProperty("jeus.net.accept.faillimit", 5);

		NONBLOCKING_ACCEPTOR	= getBooleanSystemProperty("jeus.net.accept.non-blocking", true);
		FORCE_REMOTE_CONNECT	= getBooleanSystemProperty("jeus.net.force-remote-connect", false);

		REPLACE_SELECTOR_TRY_INTERVAL = getIntSystemProperty("jeus.net.accept.replace-selector-try-interval", 5000);
		REPLACE_SELECTOR_TRY_LIMIT = getIntSystemProperty("jeus.net.accept.replace-selector-try-limit", 5);
	}
}
