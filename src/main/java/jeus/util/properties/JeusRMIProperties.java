/*
 * Reads the RMI layer's settings from system properties once, in the static initializer, into
 * public constants: transport and I/O mode, buffer and thread pool sizes, timeouts, logging
 * switches, codebase and proxy hosts, and object stream options. Most keys are jeus.rmi.*, but
 * several are standard JDK keys such as java.rmi.server.codebase and http.proxyHost. Booleans are
 * read through two different inherited helpers, getBooleanSystemProperty and getBooleanParamValue.
 */
package jeus.util.properties;

import jeus.util.JeusProperties;

public class JeusRMIProperties extends JeusProperties {

    public static final boolean USE_JEUS_NETWORK;

    // jeus.rmi.io.type : "non-blocking" or "blocking"
    public final static String BLOCKING_IO = "blocking";
    public final static String NONBLOCKING_IO = "non-blocking";
    /**
     * Chosen from exactly the two strings declared above it.
     */
    public static final String IO_TYPE;


    // jeus.rmi.blocking : "channel" or "socket"
    public final static String SOCKET_BLOCKING = "socket";
    public final static String CHANNEL_BLOCKING = "channel";
    public final static String BLOCKING_TYPE;

    /**
     * Passed 50, as are both process pool sizes.
     */
    public static final int CLIENT_NUM;
    /**
     * The fallback is JeusNetProperties.TCP_BUFFER_SIZE, so initializing this class initializes
     * JeusNetProperties first, and that setting's value, 8192 unless changed, becomes the fallback
     * here.
     */
    public static final int BUFFER_SIZE;
    /**
     * Passed 10*60*1000, which is 600,000.
     */
    public static final long WAIT_TIME_OUT;

    /**
     * The pool flags and the pool sizes are separate settings, and the sizes are read even when
     * the flags are false.
     */
    public static final boolean ENABLE_CLIENT_PROCESS_POOL;
    public static final boolean ENABLE_SERVER_PROCESS_POOL;
    public static final int CLIENT_PROCESS_POOL_SIZE;
    public static final int SERVER_PROCESS_POOL_SIZE;

    public static final boolean SINGLE_THREAD_CLIENT;

    public static final boolean ENABLE_DEBUG_LOG;

    public static final String SERVER_LOG_LEVEL;
    public static final String TRANSPORT_LOG_LEVEL;
    public static final String PROXY_LOG_LEVEL;
    public static final String LOADER_LOG_LEVEL;

    public static final boolean ENABLE_CLIENT_LOG;

    public static final boolean ENABLE_SERVER_LOG;
    public static final boolean ENABLE_SERVER_EXCEPTION_LOG;
    public static final boolean ENABLE_SERVER_SUPRESS_TRACE_LOG;

    /**
     * No fallback is passed for the host name.
     */
    public static final String SERVER_HOSTNAME;

    public static final boolean USE_LOCAL_HOSTNAME;
    public static final int LOCAL_HOSTNAME_TO;

    public static final boolean USE_THREAD_POOL;
    /**
     * Passed 5*60*1000, which is 300,000, through the long param reader.
     */
    public static final long THREAD_POOL_IDLE_TO;
    public static final int THREAD_POOL_MAX;

    public static final String CODE_BASE;
    public static final boolean USE_CODE_BASE_ONLY;

    public static final int CLIENT_HANDSHAKE_TO;
    /**
     * The client read timeout is passed 0, while the server read timeout below is passed
     * 2*60*60*1000, which is 7,200,000.
     */
    public static final int CLIENT_READ_TO;

    public static final int SERVER_READ_TO;
    public static final long PROXY_CONNECTION_TO;

    public static final boolean ENABLE_HTTP_FALLBACK;
    /**
     * Passed 1*60*1000, which is 60,000.
     */
    public static final int CONNECTION_KEEP_ALIVE_TO;

    public static final String HTTP_PROXY_HOST;
    public static final String PROXY_HOST;

    public static final boolean DISALBE_HTTP;
    public static final boolean IGNORE_STUB_CALSS;

    public static final boolean ENALBE_STRING_SIMPLE;

    public static final boolean ENABLE_CONNECTION_CHECK;

    /**
     * Bounds and fallback for the object stream type; TCP_OBJECT_STREAM_TYPE is stored as read,
     * and this class does not check it against the 1 to 8 range.
     */
    public static final int defaultObjInOutType = 2;
    public static final int minObjInOutType = 1;
    public static final int maxObjInOutType = 8;

    public static final int TCP_OBJECT_STREAM_TYPE;
    public static final int TCP_OBJECT_STREAM_RESET_COUNT;

    public static final boolean IGNORE_CLASS_ANNOTATION;

    static {

        // A qualified call like this resolves to the same inherited static helper as the
        // unqualified calls below.
        USE_JEUS_NETWORK = JeusRMIProperties.getBooleanSystemProperty("jeus.rmi.jeusnet", false);
        //jeus.rmi.io.type  blocking, non-blocking
        IO_TYPE = JeusRMIProperties.getChoiceSystemProperty("jeus.rmi.io.type", NONBLOCKING_IO, BLOCKING_IO);

        // jeus.rmi.blocking : "channel" or "socket"
        BLOCKING_TYPE = JeusRMIProperties.getChoiceSystemProperty("jeus.rmi.blocking", CHANNEL_BLOCKING, SOCKET_BLOCKING);

        // jeus.rmi.blocking.client.num
		CLIENT_NUM = getIntSystemProperty("jeus.rmi.blocking.client.num", 50);

		// jeus.rmi.channel.buffer.size
		BUFFER_SIZE = getIntSystemProperty("jeus.rmi.channel.buffer.size", JeusNetProperties.TCP_BUFFER_SIZE);

		// jeus.rmi.response.tmout
		WAIT_TIME_OUT = getLongSystemProperty("jeus.rmi.response.tmout", 10 * 60 * 1000);

        // jeus.rmi.client.enableProcessPool
        ENABLE_CLIENT_PROCESS_POOL	= getBooleanParamValue("jeus.rmi.client.enableProcessPool", false);
        // jeus.rmi.server.enableProcessPool
        ENABLE_SERVER_PROCESS_POOL	= getBooleanParamValue("jeus.rmi.server.enableProcessPool", false);

        // jeus.rmi.client.threadPool
        CLIENT_PROCESS_POOL_SIZE = getIntSystemProperty("jeus.rmi.client.threadPool", 50);

        // jeus.rmi.server.threadPool
        SERVER_PROCESS_POOL_SIZE = getIntSystemProperty("jeus.rmi.server.threadPool", 50);

        // jeus.rmi.client.singleThread
        SINGLE_THREAD_CLIENT	=  getBooleanParamValue("jeus.rmi.client.singleThread", false);

		// jeus.rmi.log.debug
		ENABLE_DEBUG_LOG = getBooleanParamValue("jeus.rmi.log.debug", false);

		// jeus.rmi.server.logLevel
		SERVER_LOG_LEVEL = getSystemProperty("jeus.rmi.server.logLevel");
		// jeus.rmi.transport.logLevel
		TRANSPORT_LOG_LEVEL = getSystemProperty("jeus.rmi.transport.logLevel");
		// jeus.rmi.transport.proxy.logLevel
		PROXY_LOG_LEVEL	= getSystemProperty("jeus.rmi.transport.proxy.logLevel");
		// jeus.rmi.loader.logLevel
		LOADER_LOG_LEVEL = getSystemProperty("jeus.rmi.loader.logLevel");

		// jeus.rmi.client.logCalls
		ENABLE_CLIENT_LOG = getBooleanParamValue("jeus.rmi.client.logCalls", false);

		ENABLE_SERVER_LOG = getBooleanParamValue("jeus.rmi.server.logCalls", false);

		// jeus.rmi.server.exceptionTrace
		ENABLE_SERVER_EXCEPTION_LOG = getBooleanParamValue("jeus.rmi.server.exceptionTrace", false);
		// jeus.rmi.server.suppressStackTraces
		ENABLE_SERVER_SUPRESS_TRACE_LOG = getBooleanParamValue("jeus.rmi.server.suppressStackTraces", false);

		// jeus.rmi.server.hostname
		SERVER_HOSTNAME	 = getSystemProperty("jeus.rmi.server.hostname");

		// jeus.rmi.server.useLocalHostName
		USE_LOCAL_HOSTNAME = getBooleanParamValue("jeus.rmi.server.useLocalHostName", false);

		// jeus.rmi.transport.tcp.localHostNameTimeOut
		LOCAL_HOSTNAME_TO = getIntSystemProperty("jeus.rmi.transport.tcp.localHostNameTimeOut", 10000);

		// jeus.rmi.transport.useThreadPool
		USE_THREAD_POOL = getBooleanParamValue("jeus.rmi.transport.useThreadPool", true);

		// jeus.rmi.threadPool.idleThreadTimeout
		THREAD_POOL_IDLE_TO = getLongParamValue("jeus.rmi.threadPool.idleThreadTimeout", 5 * 60 * 1000);

		// jeus.rmi.threadPool.maxCount
		THREAD_POOL_MAX = getIntSystemProperty("jeus.rmi.threadPool.maxCount", -1);

        // Reads a standard JDK key rather than a jeus.rmi one, as do useCodebaseOnly, disableHttp
        // and the two proxy host keys below.
        CODE_BASE = getSystemProperty("java.rmi.server.codebase");

        USE_CODE_BASE_ONLY =  getBooleanParamValue("java.rmi.server.useCodebaseOnly", false);

        // jeus.rmi.transport.tcp.handshakeTimeout
        CLIENT_HANDSHAKE_TO = getIntSystemProperty("jeus.rmi.transport.tcp.handshakeTimeout", 60000);

        // jeus.rmi.transport.tcp.responseTimeout
        CLIENT_READ_TO = getIntSystemProperty("jeus.rmi.transport.tcp.responseTimeout", 0);

		// jeus.rmi.transport.tcp.readTimeout
		SERVER_READ_TO = getIntSystemProperty("jeus.rmi.transport.tcp.readTimeout",
                2*60*60*1000); // default is 2h

		// jeus.rmi.transport.proxy.connectTimeout
		PROXY_CONNECTION_TO = getLongSystemProperty("jeus.rmi.transport.proxy.connectTimeout", 15000);

		ENABLE_HTTP_FALLBACK = getBooleanParamValue("jeus.rmi.transport.proxy.eagerHttpFallback", false);

		// jeus.rmi.transport.connectionTimeout
		CONNECTION_KEEP_ALIVE_TO = getIntSystemProperty("jeus.rmi.transport.connectionTimeout", 1 * 60 * 1000);

		// The two keys, http.proxyHost and plain proxyHost, are kept in separate fields.
		HTTP_PROXY_HOST	= getSystemProperty("http.proxyHost");
		PROXY_HOST	= getSystemProperty("proxyHost");

        DISALBE_HTTP = getBooleanParamValue("java.rmi.server.disableHttp", false);

		// jeus.rmi.server.ignoreStubClasses
		IGNORE_STUB_CALSS =  getBooleanParamValue("jeus.rmi.server.ignoreStubClasses", false);

		ENALBE_STRING_SIMPLE = getBooleanParamValue("jeus.rmi.transport.setStringSimple", true);

        // jeus.rmi.transport.ConnectionCheck
        ENABLE_CONNECTION_CHECK = getBooleanParamValue("jeus.rmi.transport.ConnectionCheck", false);
        // defaultObjInOutType, which is 2, is the fallback passed here.
        TCP_OBJECT_STREAM_TYPE = getIntSystemProperty("jeus.rmi.transport.tcp.ObjInOutType", defaultObjInOutType);

        TCP_OBJECT_STREAM_RESET_COUNT = getIntSystemProperty("jeus.rmi.transport.tcp.resetCount", 500);

		IGNORE_CLASS_ANNOTATION = getBooleanParamValue("jeus.rmi.transport.ignoreClassAnnotation", false);
    }
}
