/*
 * Holds every setting of one JEUS transport as string properties under the "jeus.transport.jeus."
 * prefix, with typed getters and setters that fill in defaults when a key is absent. Beyond plain
 * settings, it builds the objects a transport needs: socket IDs through a pluggable factory, an
 * I/O component creator for non-blocking or blocking I/O, an SSLContext plus SSLConfiguration from
 * key and trust store settings, stream content handler creators, and thread pools for blocking
 * sockets. Pluggable factories are loaded by class name through reflection. Each created factory
 * is cached back into the same property map under the class name plus a suffix, so later calls
 * reuse that instance.
 */
package jeus.transport.jeus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.Socket;
import java.net.SocketException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import jeus.io.handler.StreamContentHandlerCreator;
import jeus.io.helper.IOComponentCreator;
import jeus.io.helper.JeusIOComponentCreator;
import jeus.io.protocol.message.ssl.SSLConfiguration;
import jeus.net.SocketID;
import jeus.net.SocketIDParser;
import jeus.transport.TransportConfig;
import jeus.transport.TransportException;
import jeus.util.properties.JeusNetProperties;

/**
 * Typed view over the inherited property map, where every key is this class's prefix plus a
 * setting name. Getters return a default when a key is absent, and setters mostly ignore null
 * strings. Factory instances are also stored in this map as cache entries, next to the string
 * settings. The raw Class and Constructor types in the reflection code are why the warnings are
 * suppressed.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class JEUSTransportConfig extends TransportConfig {
    /**
     * 모든 설정 이름은 이 prefix 로 시작된다. 즉, 설정 이름은
     * jeus.transport.jeus.xxx 와 같이 조합된다.
     */
    public final static String PROPERTY_PREFIX = "jeus.transport.jeus.";
    
    // --------------------------------------------------------------------
    // 공통 설정 이름
    // --------------------------------------------------------------------
    
    /**
     * @see Transport#getName()
     */
    public final static String NAME = PROPERTY_PREFIX + "name";
    
    /**
     * @see Transport#getIOComponentCreator()
     */
    public final static String IO_TYPE = PROPERTY_PREFIX + "io-type";
    
    /**
     * 비동기 소켓 Write 시 한번에 write 할 수 있는 데이터 단위.
     * 
     * @see #getNonBlockingWriteLimit()
     */
    public final static String NON_BLOCKING_WRITE_LIMIT = PROPERTY_PREFIX + "non-blocking.write-limit";
    
    /**
     * 비동기 소켓 Write 시 한번에 write 하는 데이터가 {@link #NON_BLOCKING_WRITE_LIMIT}
     * 보다 클 경우, write 를 중지할 상태가 된다. 이때, 그 데이터가 얼만큼 남고 난 다음에 write 를 재개할 것인지에 대한 기준이 된다.
     * 
     * @see #getNonBlockingWriteRestart()
     */
    public final static String NON_BLOCKING_WRITE_RESTART = PROPERTY_PREFIX + "non-blocking.write-restart";
    
    /**
     * 비동기 소켓 Write 시 {@link #NON_BLOCKING_WRITE_RESTART} 값이 될 때 까지 write
     * 할 수 있는 반복 횟수를 설정한다. 즉, {@link #NON_BLOCKING_WRITE_LIMIT} 단위로 쓸 수 있는
     * 반복 횟수를 지정한다.
     * 
     * @see #getNonBlockingWriteRepeat()
     */
    public final static String NON_BLOCKING_WRITE_REPEAT = PROPERTY_PREFIX + "non-blocking.write-repeat";
    
    // --------------------------------------------------------------------
    // Blocking Socket IO 설정 이름
    // --------------------------------------------------------------------
    
    /**
     * Blocking 방식의 쓰레드 유형 지정.
     */
    public final static String BLOCKING_USE_DEAMON = PROPERTY_PREFIX + "blocking.use-deamon";
    
    // --------------------------------------------------------------------
    // Socket ID 관련 설정
    // --------------------------------------------------------------------
    
    /**
     * 이 값은 {@link SocketIDFactory} 를 구현한 클래스명을 지정한다. null 이면
     * {@link DefaultSocketIDFactory} 를 사용한다.
     * 
     * @see #getSocketIDFactory()
     * @see #setSocketIDFactory(String)
     * @see SocketIDFactory
     * @see DefaultSocketIDFactory
     */
    public final static String SOCKET_ID_FACTORY = PROPERTY_PREFIX + "socket-id-factory";
    
    // Appended to a factory class name to form its cache key. For example, the default class name
    // plus this suffix becomes the key under which the created SocketIDFactory is stored in this
    // config.
    private final static String SOCKET_ID_FACTORY_CACHE_SUFFIX = ".socket-id-factory-cache";
    
    // Class name used when SOCKET_ID_FACTORY is unset. It must have a public constructor taking a
    // JEUSTransportConfig, because getSocketIDFactory looks up only that constructor.
    private final static String DEFAULT_SOCKET_ID_FACTORY = "jeus.transport.jeus.DefaultSocketIDFactory";
    
    // Remote host key, written by setHost and by the address constructor.
    public final static String SOCKET_ID_HOST = PROPERTY_PREFIX + "socket-id.host";
    
    // Remote port key. It is stored as an int property and written by setPort and by the address
    // constructor.
    public final static String SOCKET_ID_PORT = PROPERTY_PREFIX + "socket-id.port";
    
    /**
     * @see Transport#getVirtualID()
     */
    public final static String SOCKET_ID_VIRTUAL_ID = PROPERTY_PREFIX + "socket-id.virtual-id";
    
    /**
     * bind local address 가 이미 지정되어진 특정 인터페이스일 경우 지정
     */
    public final static String LOCAL_SOCKET_ID_HOST = PROPERTY_PREFIX + "local-socket-id.host";
    
    /**
     * bind local address 의 포트가 랜덤하게 지정되지 않고, 이미 지정되었을 경우에 사용
     */
    public final static String LOCAL_SOCKET_ID_PORT = PROPERTY_PREFIX + "local-socket-id.port";
    
    /**
     * bind local address 의 접속 형태를 지정한다.
     */
    public final static String LOCAL_SOCKET_ID_CONNECTION_TYPE = PROPERTY_PREFIX + "local-socket-id.connection-type";
    
    // --------------------------------------------------------------------
    // Default Socket Channel 관련 설정
    // --------------------------------------------------------------------
    
    public final static String ONLY_BYTE_TRANSFER = PROPERTY_PREFIX + "only-byte-transfer";
    
    // Listen backlog key. When it is unset, getBacklog falls back to
    // JeusNetProperties.DEFAULT_BACKLOG.
    public final static String BACKLOG = PROPERTY_PREFIX + "backlog";
    
    // Number of selectors for non-blocking I/O. When it is unset, getNonBlockingSelectorCount
    // returns 1.
    public final static String NON_BLOCKING_SELECTOR_COUNT = PROPERTY_PREFIX + "non-blocking.selector-count";
    
    // Turns on dual selectors for non-blocking I/O. When it is unset, the getter returns false.
    public final static String NON_BLOCKING_USE_DUAL_SELECTOR = PROPERTY_PREFIX + "non-blocking.use-dual-selector";
    
    /**
     * 연결시도회수.
     */
    public final static String CONNECT_TRY_COUNT = PROPERTY_PREFIX + "connect-try-count";
    
    /**
     * 연결 동안 Timeout 시간
     * 
     * @see Socket#connect(SocketAddress, int)
     */
    public final static String CONNECT_TIMEOUT = PROPERTY_PREFIX + "connect-timeout";
    
    /**
     * 연결 후 Read 동안의 Timeout 시간.
     * 
     * @see Socket#setSoTimeout(int)
     */
    public final static String READ_TIMEOUT = PROPERTY_PREFIX + "read-timeout";
    
    // Key for the linger on/off flag. setSoLinger does not read it: linger is switched on whenever
    // LINGER alone is present.
    public final static String LINGER_ON = PROPERTY_PREFIX + "linger-on";
    
    /**
     * @see Socket#setSoLinger(boolean, int)
     */
    public final static String LINGER = PROPERTY_PREFIX + "linger";
    
    // Key for the no-delay socket option. No getter or setter in this class reads or writes it.
    public final static String NO_DELAY = PROPERTY_PREFIX + "no-delay";
    
    /**
     * @see Socket#setReceiveBufferSize(int)
     */
    public final static String RECV_BUFFER_SIZE = PROPERTY_PREFIX + "recv-buffer-size";
    
    /**
     * @see Socket#setSendBufferSize(int)
     */
    public final static String SEND_BUFFER_SIZE = PROPERTY_PREFIX + "send-buffer-size";
    
    // Key for the sleep time. getSleepTime returns 3000 when it is unset.
    public final static String SLEEP_TIME = PROPERTY_PREFIX + "sleep-time";
    
    // Turns on pings. The default comes from JeusNetProperties.ENABLE_PING.
    public final static String ENABLE_PING = PROPERTY_PREFIX + "enable-ping";
    
    // Ping interval, stored as a long. The default comes from JeusNetProperties.PING_PERIOD.
    public final static String PING_PERIOD = PROPERTY_PREFIX + "ping-period";
    
    // Ping timeout, stored as a long. The default comes from JeusNetProperties.PING_TIMEOUT.
    public final static String PING_TIMEOUT = PROPERTY_PREFIX + "ping-timeout";
    
    // Chooses whether pings are written synchronously. The default comes from
    // JeusNetProperties.PING_SYNC_WRITE.
    public final static String PING_SYNC_WRITE = PROPERTY_PREFIX + "ping-sync-write";
    
    // --------------------------------------------------------------------
    // 설정 이름
    // --------------------------------------------------------------------
    
    /**
     * This property specify to use SSL or not
     */
    public final static String ENABLE_SSL = PROPERTY_PREFIX + "enable-ssl";
    
    /**
     * This property specify the list of cipher suites to enable This property
     * name does not support wildcard '*' :
     * jeus.transport.jeus.ssl.cipher-suites.*
     * 
     * <pre>
     * <entry key="jeus.transport.jeus.ssl.cipher-suites.0">algorithm1</entry>
     * <entry key="jeus.transport.jeus.ssl.cipher-suites.1">algorithm2</entry>
     * <entry key="jeus.transport.jeus.ssl.cipher-suites.2">algorithm3</entry>
     * </pre>
     */
    public final static String SSL_CIPHER_SUITES = PROPERTY_PREFIX + "ssl.cipher-suites";
    
    /**
     * This property specify the list of protocols to enable This property name
     * does not support wildcard '*' : jeus.transport.jeus.ssl.protocols.*
     * 
     * <pre>
     * <entry key="jeus.transport.jeus.ssl.protocols.0">protocol1</entry>
     * <entry key="jeus.transport.jeus.ssl.protocols.1">protocol2</entry>
     * <entry key="jeus.transport.jeus.ssl.protocols.2">protocol3</entry>
     * </pre>
     */
    public final static String SSL_PROTOCOLS = PROPERTY_PREFIX + "ssl.protocols";
    
    /**
     * This property control whether new SSL sessions may be established by
     * this socket or not
     */
    public final static String SSL_ENABLE_SESSION_CREATION = PROPERTY_PREFIX + "ssl.enable-session-creation";
    
    /**
     * This property indicate whether the channel should use client mode or not
     */
    public final static String SSL_USE_CLIENT_MODE = PROPERTY_PREFIX + "ssl.use-client-mode";
    
    /**
     * This property determines whether clients require client authentication.
     * Only for server channels !!
     */
    public final static String SSL_WANT_CLIENT_AUTH = PROPERTY_PREFIX + "ssl.want-client-auth";
    
    /**
     * This property configure the channel to require client authentication.
     * Only for server channels !!
     */
    public final static String SSL_NEED_CLIENT_AUTH = PROPERTY_PREFIX + "ssl.need-client-auth";
    
    /**
     * This property specify the type of the key store ( JKS default )
     */
    public final static String SSL_KEY_STORE_TYPE = PROPERTY_PREFIX + "ssl.key-store-type";
    
    // Key store passphrase. When it is unset, getSSLKeyStorePass supplies a fixed default, and
    // createSSLContext uses that value both to load the store and to recover its keys.
    public final static String SSL_KEY_STORE_PASS = PROPERTY_PREFIX + "ssl.key-store-passphrase";
    
    // Path of the key store file. createSSLContext requires this file to exist whenever SSL is
    // enabled.
    public final static String SSL_KEY_STORE_FILE = PROPERTY_PREFIX + "ssl.key-store-file";
    
    // KeyManagerFactory algorithm name. When it is unset, the getter returns "SunX509".
    public final static String SSL_KEY_MANAGEMENT_ALGORITHM = PROPERTY_PREFIX + "ssl.key-management-algorithm";
    
    /**
     * This property specify the type of the trust store ( JKS default )
     */
    public final static String SSL_TRUST_STORE_TYPE = PROPERTY_PREFIX + "ssl.trust-store-type";
    
    // Trust store passphrase. It has the same fixed default as the key store passphrase and is
    // read only when a trust manager is built.
    public final static String SSL_TRUST_STORE_PASS = PROPERTY_PREFIX + "ssl.trust-store-passphrase";
    
    // Path of the trust store file. If it is unset while a trust manager is needed,
    // createSSLContext loads the key store file as the trust store.
    public final static String SSL_TRUST_STORE_FILE = PROPERTY_PREFIX + "ssl.trust-store-file";
    
    // TrustManagerFactory algorithm name. When it is unset, the getter returns "SunX509".
    public final static String SSL_TRUST_MANAGEMENT_ALGORITHM = PROPERTY_PREFIX + "ssl.trust-management-algorithm";
    
    /**
     * This property specifies protocol ( TLS default )
     */
    public final static String SSL_PROTOCOL = PROPERTY_PREFIX + "ssl.protocol";
    
    /**
     * 이 값은 {@link StreamContentHandlerCreatorFactory} 를 구현한 클래스명을 지정한다. fully
     * qualified class name 으로 지정해야 하며, 이 클래스는
     * {@link StreamContentHandlerCreatorFactory} 를 구현하고 있어야 한다. null 이면
     * {@link DefaultStreamContentHandlerCreatorFactory} 를 사용한다.
     * 
     * @see #getStreamContentHandlerCreatorFactory()
     * @see #setStreamContentHandlerCreatorFactory(String)
     * @see StreamContentHandlerCreatorFactory
     * @see DefaultStreamContentHandlerCreatorFactory
     */
    public final static String STREAM_CONTENT_HANDLER_CREATOR_FACTORY = PROPERTY_PREFIX + "stream-content-handler-creator-factory";
    
    // Suffix that forms the cache key of a StreamContentHandlerCreatorFactory instance, the same
    // way as for socket ID factories.
    private final static String STREAM_CONTENT_HANDLER_CREATOR_FACTORY_CACHE_SUFFIX = ".stream-content-handler-creator-factory-cache";
    
    // Fallback class name for the stream content handler creator factory. That class is loaded by
    // reflection like any configured one.
    private final static String DEFAULT_STREAM_CONTENT_HANDLER_CREATOR_FACTORY = "jeus.transport.jeus.DefaultStreamContentHandlerCreatorFactory";
    
    // Key holding the class name of the blocking socket thread pool factory, written by
    // setManagedThreadPoolFactory. The key is private, so outside code can set it only through
    // that setter.
    private static final String BLOCKING_SOCKET_THREAD_POOL_FACTORY = PROPERTY_PREFIX + "blocking-socket-thread-pool-factory";
    
    // Suffix that forms the cache key of a custom thread pool factory instance.
    private static final String BLOCKING_SOCKET_THREAD_POOL_FACTORY_CACHE_SUFFIX = ".blocking-socket-thread-pool-factory-cache";
    
    // When the configured name equals this class name, the shared defaultThreadPoolFactory is
    // returned and no reflection or caching happens.
    private static final String DEFAULT_BLOCKING_SOCKET_THREAD_POOL_FACTORY = "jeus.transport.jeus.DefaultBlockingSocketThreadPoolFactory";
    
    // --------------------------------------------------------------------
    
    private AtomicInteger idGenerator = new AtomicInteger(0);
        
    // One instance shared by every config in the JVM. It is returned when no factory is set, when
    // the default name is set, and when loading a custom factory fails.
    public final static BlockingSocketThreadPoolFactory defaultThreadPoolFactory = new DefaultBlockingSocketThreadPoolFactory();
    
    /**
     * 접속하고자 하는 Server 와의 연결을 위한 {@link TransportConfig} 를 생성한다.
     * 
     * @param address
     *            is value as "host:port", "host:port:virtualID" or
     *            "host:0:virtualID"
     * @throws TransportException
     */
    public JEUSTransportConfig(String address) throws TransportException {
        // The parser returns at least three parts: host, port text and virtual ID. A port part
        // that is not numeric makes Integer.parseInt throw NumberFormatException, which is not
        // wrapped in TransportException. For example, "host:0:vid" stores port 0 and virtual ID
        // "vid".
        String[] results = SocketIDParser.parse(address);
        setHost(results[0]);
        setPort(Integer.parseInt(results[1]));
        // setHost and setVirtualID ignore null, so any part the parser leaves null stays unset
        // instead of being stored.
        setVirtualID(results[2]);
    }
    
    /**
     * 새로운 {@link JEUSTransportConfig} 객체를 생성한다.
     */
    public JEUSTransportConfig() {
    }
    
    // Decides which names belong to this config. Null is rejected, and leading or trailing
    // whitespace is trimmed before the prefix test. For example, " jeus.transport.jeus.backlog" is
    // accepted.
    @Override
    protected boolean accept(String name) {
        return name == null ? false : name.trim().startsWith(PROPERTY_PREFIX);
    }
    
    // =======================================================================
    // 공통 설정
    // =======================================================================
    
    public void setName(String name) {
        // A null name is ignored, so a name set earlier is kept and getName can still generate one
        // if none exists.
        if (name != null) {
            setProperty(NAME, name);
        }
    }
    
    // Generates a name on first use and stores it, so every later call returns the same name. The
    // counter belongs to each instance, so the first generated name of every new config is
    // "JEUSTransport0".
    public String getName() {
        if (!containsKey(NAME)) setProperty(NAME, "JEUSTransport" + idGenerator.getAndIncrement());
        
        return getProperty(NAME);
    }
    
    // type must not be null, because type.name() is called on it. The enum constant's name is
    // stored so that getIoType can read it back with valueOf.
    public void setIoType(IoType type) {
        setProperty(IO_TYPE, type.name());
    }
    
    // Returns NON_BLOCKING when the key is unset. A stored value that matches no IoType constant
    // makes valueOf throw IllegalArgumentException.
    public IoType getIoType() {
        return IoType.valueOf(getProperty(IO_TYPE, IoType.NON_BLOCKING.name()));
    }
    
    public void setNonBlockingWriteLimit(int writeLimit) {
        setIntProperty(NON_BLOCKING_WRITE_LIMIT, writeLimit);
    }
    
    // Size of one non-blocking write unit. When it is unset, the value comes from
    // JeusNetProperties.WRITE_LIMIT.
    public int getNonBlockingWriteLimit() {
        return getIntProperty(NON_BLOCKING_WRITE_LIMIT, JeusNetProperties.WRITE_LIMIT);
    }
    
    public void setNonBlockingWriteRestart(int writeRestart) {
        setIntProperty(NON_BLOCKING_WRITE_RESTART, writeRestart);
    }
    
    // Remaining amount at which paused writes resume. When it is unset, the value comes from
    // JeusNetProperties.WRITE_RESTART.
    public int getNonBlockingWriteRestart() {
        return getIntProperty(NON_BLOCKING_WRITE_RESTART, JeusNetProperties.WRITE_RESTART);
    }
    
    public void setNonBlockingWriteRepeat(int writeRepeat) {
        setIntProperty(NON_BLOCKING_WRITE_REPEAT, writeRepeat);
    }
    
    // How many limit-sized writes may repeat. When it is unset, the value comes from
    // JeusNetProperties.WRITE_REPEAT_COUNT.
    public int getNonBlockingWriteRepeat() {
        return getIntProperty(NON_BLOCKING_WRITE_REPEAT, JeusNetProperties.WRITE_REPEAT_COUNT);
    }
    
    public void setBlockingUseDeamon(boolean useDeamon) {
        setBooleanProperty(BLOCKING_USE_DEAMON, useDeamon);
    }
    
    // Defaults to true when the key is unset.
    public boolean isBlockingUseDeamon() {
        return getBooleanProperty(BLOCKING_USE_DEAMON, true);
    }
    
    // =======================================================================
    // Socket ID 관련 설정
    // =======================================================================
    
    /**
     * @param factory
     *            이 값은 {@link SocketIDFactory} 를 구현한 클래스명을 지정한다. fully qualified
     *            class name 으로 지정해야 하며, 이 클래스는 {@link SocketIDFactory} 를 구현하고
     *            있어야 한다. null 이면 {@link DefaultSocketIDFactory} 를 사용한다.
     * @see #getSocketIDFactory()
     * @see SocketIDFactory
     * @see DefaultSocketIDFactory
     */
    public void setSocketIDFactory(String factory) {
        // Passing null is forwarded to setProperty unchanged and is not filtered here.
        // getSocketIDFactory falls back to the default class only when getProperty reports the key
        // as absent.
        setProperty(SOCKET_ID_FACTORY, factory);
    }
    
    /**
     * @return {@link SocketIDFactory}
     * @throws TransportException
     */
    public SocketIDFactory getSocketIDFactory() throws TransportException {
        // The cache key depends on the class name. If the configured class changes, a new instance
        // is created and stored, and the old cache entry remains in the map.
        String className = getProperty(SOCKET_ID_FACTORY, DEFAULT_SOCKET_ID_FACTORY);
        String cacheName = className + SOCKET_ID_FACTORY_CACHE_SUFFIX;
        if (containsKey(cacheName)) return (SocketIDFactory) get(cacheName);
        
        try {
            final Class factoryClass = Class.forName(className);
            // Only a public constructor taking a JEUSTransportConfig is accepted, so the factory
            // receives this config. A class without one fails with NoSuchMethodException, which is
            // wrapped in TransportException.
            final Constructor constructor = factoryClass.getConstructor(new Class[] { JEUSTransportConfig.class });
            final SocketIDFactory factory = (SocketIDFactory) constructor.newInstance(new Object[] { this });
            // The factory is cached only after construction succeeds. A failing class is loaded
            // again on each call, and the exception is thrown each time.
            put(cacheName, factory);
            return factory;
        } catch (InstantiationException e) {
            throw new TransportException(e);
        } catch (IllegalAccessException e) {
            throw new TransportException(e);
        } catch (ClassNotFoundException e) {
            throw new TransportException(e);
        } catch (NoSuchMethodException e) {
            throw new TransportException(e);
        } catch (InvocationTargetException e) {
            throw new TransportException(e);
        }
    }
    
    /**
     * 로컬 Bind 정보를 {@link SocketIDFactory} 를 통해 생성한다.
     * 
     * @return 로컬 Bind 정보를 담은 {@link SocketID} 객체를 반환한다.
     */
    public SocketID createLocalSocketID() throws TransportException {
        // Each call goes through the cached factory, so the factory is built at most once for a
        // given class name.
        SocketIDFactory factory = getSocketIDFactory();
        return factory.createLocalSocketID();
    }
    
    /**
     * 원격지와 접속하기 위한 접속 정보를 {@link SocketIDFactory} 를 통해 생성한다.
     * 
     * @return {@link SocketID} 객체를 반환한다.
     */
    public SocketID createSocketID() throws TransportException {
        SocketIDFactory factory = getSocketIDFactory();
        return factory.createSocketID();
    }
    
    // Null is ignored, so the host previously stored is kept.
    public void setHost(String host) {
        if (host != null) {
            setProperty(SOCKET_ID_HOST, host);
        }
    }
    
    public String getHost() {
        return getProperty(SOCKET_ID_HOST);
    }
    
    public void setPort(int port) {
        setIntProperty(SOCKET_ID_PORT, port);
    }
    
    // No default is given here, so the result for an unset port depends on the inherited
    // getIntProperty.
    public int getPort() {
        return getIntProperty(SOCKET_ID_PORT);
    }
    
    // Null is ignored, which leaves the virtual ID unset when an address has no third part.
    public void setVirtualID(String virtualID) {
        if (virtualID != null) {
            setProperty(SOCKET_ID_VIRTUAL_ID, virtualID);
        }
    }
    
    public String getVirtualID() {
        return getProperty(SOCKET_ID_VIRTUAL_ID);
    }
    
    public void setLocalHost(String host) {
        if (host != null) {
            setProperty(LOCAL_SOCKET_ID_HOST, host);
        }
    }
    
    public String getLocalHost() {
        return getProperty(LOCAL_SOCKET_ID_HOST);
    }
    
    public void setLocalPort(int port) {
        setIntProperty(LOCAL_SOCKET_ID_PORT, port);
    }
    
    public int getLocalPort() {
        // No default is given here. Callers should set the local port before relying on this
        // value.
        return getIntProperty(LOCAL_SOCKET_ID_PORT);
    }
    
    public void setLocalConnectionType(int connectionType) {
        setIntProperty(LOCAL_SOCKET_ID_CONNECTION_TYPE, connectionType);
    }
    
    public int getLocalConnectionType() {
        // No default is given here, so the value is meaningful only after setLocalConnectionType
        // has been called.
        return getIntProperty(LOCAL_SOCKET_ID_CONNECTION_TYPE);
    }
    
    // =======================================================================
    // Default Socket Channel 관련 설정
    // =======================================================================
    
    public void setOnlyByteTransfer(boolean onlyByteTransfer) {
        setBooleanProperty(ONLY_BYTE_TRANSFER, onlyByteTransfer);
    }
    
    public boolean isOnlyByteTransfer() {
        // Defaults to false when the key is unset.
        return getBooleanProperty(ONLY_BYTE_TRANSFER, false);
    }
    
    public void setBacklog(int backlog) {
        setIntProperty(BACKLOG, backlog);
    }
    
    public int getBacklog() {
        return getIntProperty(BACKLOG, JeusNetProperties.DEFAULT_BACKLOG);
    }
    
    public void setNonBlockingSelectorCount(int count) {
        setIntProperty(NON_BLOCKING_SELECTOR_COUNT, count);
    }
    
    public int getNonBlockingSelectorCount() {
        return getIntProperty(NON_BLOCKING_SELECTOR_COUNT, 1);
    }
    
    public void setNonBlockingUseDualSelector(boolean useDualSelector) {
        setBooleanProperty(NON_BLOCKING_USE_DUAL_SELECTOR, useDualSelector);
    }
    
    public boolean isNonBlockingUseDualSelector() {
        return getBooleanProperty(NON_BLOCKING_USE_DUAL_SELECTOR, false);
    }
    
    /**
     * connect() 시도회수를 설정한다.
     */
    public void setConnectTryCount(int count) {
        setIntProperty(CONNECT_TRY_COUNT, count);
    }
    
    /**
     * connect() 시도회수 (기본값 1).
     * 
     * @see #setConnectTryCount(int)
     */
    public int getConnectTryCount() {
        // Defaults to a single connect attempt when the key is unset.
        return getIntProperty(CONNECT_TRY_COUNT, 1);
    }
    
    /**
     * connect() 시도시 타임아웃을 설정한다.
     * 
     * @see Socket#connect(SocketAddress, int)
     */
    public void setConnectTimeout(int timeout) {
        setIntProperty(CONNECT_TIMEOUT, timeout);
    }
    
    /* 설정한 Connect Timeout */
    public int getConnectTimeout() {
        // Defaults to 0. If the value is passed to Socket#connect, zero means waiting with no time
        // limit.
        return getIntProperty(CONNECT_TIMEOUT, 0);
    }
    
    /**
     * read 시도시 타임아웃을 설정한다.
     * 
     * @see Socket#setSoTimeout(int)
     */
    public void setReadTimeout(int timeout) {
        setIntProperty(READ_TIMEOUT, timeout);
    }
    
    /* 설정한 read timeout */
    public int getReadTimeout() {
        // Defaults to 0. For Socket#setSoTimeout, zero disables the read timeout.
        return getIntProperty(READ_TIMEOUT, 0);
    }
    
    public void setLinger(int linger) {
        setIntProperty(LINGER, linger);
    }
    
    // Changes the socket only when LINGER is present, and then always turns linger on with the
    // stored value. If LINGER is absent, the socket keeps its own setting.
    public void setSoLinger(Socket socket) throws SocketException {
        if (containsKey(LINGER)) {
            socket.setSoLinger(true, getIntProperty(LINGER));
        }
    }
    
    
    public void setRecvBufferSize(int size) {
        setIntProperty(RECV_BUFFER_SIZE, size);
    }
    
    public void setRecvBufferSize(Socket socket) throws SocketException {
        // Applies the size only when it has been configured. Otherwise the socket keeps the
        // operating system's receive buffer size.
        if (containsKey(RECV_BUFFER_SIZE)) socket.setReceiveBufferSize(getIntProperty(RECV_BUFFER_SIZE));
    }
    
    
    public void setSendBufferSize(int size) {
        setIntProperty(SEND_BUFFER_SIZE, size);
    }
    
    public void setSendBufferSize(Socket socket) throws SocketException {
        // Same rule as the receive buffer: an unset key leaves the socket's send buffer untouched.
        if (containsKey(SEND_BUFFER_SIZE)) socket.setSendBufferSize(getIntProperty(SEND_BUFFER_SIZE));
    }
    
    public void setSleepTime(int time) {
        setIntProperty(SLEEP_TIME, time);
    }
    
    public int getSleepTime() {
        // Defaults to 3000 when the key is unset.
        return getIntProperty(SLEEP_TIME, 3000);
    }
    
    public void setEnablePing(boolean enable) {
        setBooleanProperty(ENABLE_PING, enable);
    }
    
    public boolean isEnablePing() {
        return getBooleanProperty(ENABLE_PING, JeusNetProperties.ENABLE_PING);
    }
    
    public void setPingPeriod(long period) {
        setLongProperty(PING_PERIOD, period);
    }
    
    public long getPingPeriod() {
        return getLongProperty(PING_PERIOD, JeusNetProperties.PING_PERIOD);
    }
    
    public void setPingTimeout(long timeout) {
        setLongProperty(PING_TIMEOUT, timeout);
    }
    
    public long getPingTimeout() {
        return getLongProperty(PING_TIMEOUT, JeusNetProperties.PING_TIMEOUT);
    }
    
    public void setPingSyncWrite(boolean sync) {
        setBooleanProperty(PING_SYNC_WRITE, sync);
    }
    
    public boolean isPingSyncWrite() {
        return getBooleanProperty(PING_SYNC_WRITE, JeusNetProperties.PING_SYNC_WRITE);
    }
    
    // =======================================================================
    // 보안 및 스레드 관련 설정
    // =======================================================================
    
    public void setEnableSSL(boolean enable) {
        setBooleanProperty(ENABLE_SSL, enable);
    }
    
    public boolean isEnableSSL() {
        // Defaults to false. createSSLContext and createSSLConfiguration both return null while
        // this is false.
        return getBooleanProperty(ENABLE_SSL, false);
    }
    
    public IOComponentCreator createIOComponentCreator() {
        // The non-blocking creator takes its arguments in the order repeat, limit, restart, not in
        // the order the keys are declared. Swapping two of these int arguments would still compile
        // but would configure the wrong values.
        if (getIoType() == IoType.NON_BLOCKING) {
            return JeusIOComponentCreator.createNIOCreator(getName(),
                                                           getNonBlockingWriteRepeat(),
                                                           getNonBlockingWriteLimit(),
                                                           getNonBlockingWriteRestart());
        } else {
            // Every call builds a new executor through the configured or default blocking thread
            // pool factory.
            return JeusIOComponentCreator.createSocketBlockingCreator(getName(),
                                                                      this.createBlockingSocketThreadPool());
        }
    }
    
    // Stores each suite under an indexed key: for example, {"a","b"} becomes ssl.cipher-suites.0=a
    // and ssl.cipher-suites.1=b. suites must not be null.
    public void setSSLCipherSuites(String[] suites) {
        for (int i = 0; i < suites.length; i++) {
            setProperty(SSL_CIPHER_SUITES + "." + i, suites[i]);
        }
    }
    
    public String[] getSSLCipherSuites() {
        int i = 0;
        List<String> suites = new ArrayList<String>();
        String suite;
        // Reads indexes from 0 upward and stops at the first missing one. With keys .0 and .2
        // only, the result holds just the .0 entry.
        while ((suite = getProperty(SSL_CIPHER_SUITES + "." + i)) != null) {
            suites.add(suite);
            i++;
        }
        // Returns null, not an empty array, when index 0 is absent. createSSLConfiguration relies
        // on this to leave the suites at their defaults.
        return suites.isEmpty() ? null : suites.toArray(new String[0]);
    }
    
    // Uses the same indexed-key layout as setSSLCipherSuites. protocols must not be null.
    public void setSSLProtocols(String[] protocols) {
        for (int i = 0; i < protocols.length; i++) {
            setProperty(SSL_PROTOCOLS + "." + i, protocols[i]);
        }
    }
    
    // Collects contiguous indexes from 0 and returns null if there are none, like
    // getSSLCipherSuites.
    public String[] getSSLProtocols() {
        int i = 0;
        List<String> protocols = new ArrayList<String>();
        String protocol;
        while ((protocol = getProperty(SSL_PROTOCOLS + "." + i)) != null) {
            protocols.add(protocol);
            i++;
        }
        return protocols.isEmpty() ? null : protocols.toArray(new String[0]);
    }
    
    public void setSSLEnableSessionCreation(boolean enable) {
        setBooleanProperty(SSL_ENABLE_SESSION_CREATION, enable);
    }
    
    public boolean isSSLEnableSessionCreation() {
        // Has no default here. createSSLConfiguration calls it only after checking that the key
        // exists.
        return getBooleanProperty(SSL_ENABLE_SESSION_CREATION);
    }
    
    public void setSSLUseClientMode(boolean use) {
        setBooleanProperty(SSL_USE_CLIENT_MODE, use);
    }
    
    public boolean isSSLUseClientMode() {
        // Defaults to false. When true, createSSLContext builds a trust manager even if no client
        // authentication is set.
        return getBooleanProperty(SSL_USE_CLIENT_MODE, false);
    }
    
    public void setSSLWantClientAuth(boolean want) {
        setBooleanProperty(SSL_WANT_CLIENT_AUTH, want);
    }
    
    public boolean isSSLWantClientAuth() {
        // Defaults to false. When true, createSSLContext builds a trust manager.
        return getBooleanProperty(SSL_WANT_CLIENT_AUTH, false);
    }
    
    public void setSSLNeedClientAuth(boolean need) {
        setBooleanProperty(SSL_NEED_CLIENT_AUTH, need);
    }
    
    public boolean isSSLNeedClientAuth() {
        // Defaults to false. When true, createSSLContext builds a trust manager.
        return getBooleanProperty(SSL_NEED_CLIENT_AUTH, false);
    }
    
    public void setSSLKeyStoreType(String type) {
        if (type != null) {
            setProperty(SSL_KEY_STORE_TYPE, type);
        }
    }
    
    public String getSSLKeyStoreType() {
        // Defaults to "JKS" when the key is unset. The value is passed to KeyStore.getInstance.
        return getProperty(SSL_KEY_STORE_TYPE, "JKS");
    }
    
    public void setSSLKeyStorePass(String pass) {
        if (pass != null) {
            setProperty(SSL_KEY_STORE_PASS, pass);
        }
    }
    
    public String getSSLKeyStorePass() {
        // Falls back to a fixed default passphrase when the key is unset.
        return getProperty(SSL_KEY_STORE_PASS, "changeit");
    }
    
    public void setSSLKeyStoreFile(String file) {
        if (file != null) {
            setProperty(SSL_KEY_STORE_FILE, file);
        }
    }
    
    public String getSSLKeyStoreFile() {
        // Has no default, so SSL setup depends on this value having been set.
        return getProperty(SSL_KEY_STORE_FILE);
    }
    
    public void setSSLKeyManagementAlgorithm(String algorithm) {
        if (algorithm != null) {
            setProperty(SSL_KEY_MANAGEMENT_ALGORITHM, algorithm);
        }
    }
    
    public String getSSLKeyManagementAlgorithm() {
        return getProperty(SSL_KEY_MANAGEMENT_ALGORITHM, "SunX509");
    }
    
    public void setSSLTrustStoreType(String type) {
        if (type != null) {
            setProperty(SSL_TRUST_STORE_TYPE, type);
        }
    }
    
    public String getSSLTrustStoreType() {
        // Defaults to "JKS" when the key is unset. The value is used only when a trust manager is
        // built.
        return getProperty(SSL_TRUST_STORE_TYPE, "JKS");
    }
    
    public void setSSLTrustStorePass(String pass) {
        if (pass != null) {
            setProperty(SSL_TRUST_STORE_PASS, pass);
        }
    }
    
    public String getSSLTrustStorePass() {
        return getProperty(SSL_TRUST_STORE_PASS, "changeit");
    }
    
    public void setSSLTrustStoreFile(String file) {
        if (file != null) {
            setProperty(SSL_TRUST_STORE_FILE, file);
        }
    }
    
    public String getSSLTrustStoreFile() {
        // May be null. createSSLContext then uses the key store path instead.
        return getProperty(SSL_TRUST_STORE_FILE);
    }
    
    public void setSSLTrustManagementAlgorithm(String algorithm) {
        if (algorithm != null) {
            setProperty(SSL_TRUST_MANAGEMENT_ALGORITHM, algorithm);
        }
    }
    
    public String getSSLTrustManagementAlgorithm() {
        return getProperty(SSL_TRUST_MANAGEMENT_ALGORITHM, "SunX509");
    }
    
    public void setSSLProtocol(String protocol) {
        if (protocol != null) {
            setProperty(SSL_PROTOCOL, protocol);
        }
    }
    
    public String getSSLProtocol() {
        // Defaults to "TLS" when the key is unset. The value is passed to SSLContext.getInstance.
        return getProperty(SSL_PROTOCOL, "TLS");
    }
    
    // Builds the context in a fixed order: load the key store, create the KeyManagerFactory,
    // optionally load the trust store and create the TrustManagerFactory, then initialise the
    // SSLContext. Each checked failure from KeyStore, the factories or SSLContext is wrapped in
    // TransportException.
    public SSLContext createSSLContext() throws TransportException {
        if (!isEnableSSL()) return null;
        
        final String keyStoreType = getSSLKeyStoreType();
        final char[] keyStorePass = getSSLKeyStorePass().toCharArray();
        final String keyStorePath = getSSLKeyStoreFile();
        final String keyManagementAlgorithm = getSSLKeyManagementAlgorithm();
        
        final String trustStoreType = getSSLTrustStoreType();
        final char[] trustStorePass = getSSLTrustStorePass().toCharArray();
        final String trustStorePath = getSSLTrustStoreFile();
        final String trustManagementAlgorithm = getSSLTrustManagementAlgorithm();
        
        final String protocol = getSSLProtocol();
        
        // Key Manager 생성
        File keyStoreFile = new File(keyStorePath);
        // Checks that the key store file exists before loading it, so a wrong path gives a clear
        // message instead of a stream error.
        if (!keyStoreFile.exists()) throw new TransportException("Key store path '" + keyStorePath + "' does not exist.");
        
        final KeyStore keyStore;
        try {
            keyStore = KeyStore.getInstance(keyStoreType);
        } catch (KeyStoreException e) {
            throw new TransportException(e);
        }
        
        try {
            FileInputStream keyStoreInput = new FileInputStream(keyStoreFile);
            // The same passphrase both opens the store here and recovers the private keys in
            // kmf.init below, so both must match.
            keyStore.load(keyStoreInput, keyStorePass);
            keyStoreInput.close();
        } catch (FileNotFoundException e) {
            throw new TransportException(e);
        } catch (IOException e) {
            throw new TransportException(e);
        } catch (NoSuchAlgorithmException e) {
            throw new TransportException(e);
        } catch (CertificateException e) {
            throw new TransportException(e);
        } 
        
        final KeyManagerFactory kmf;
        try {
            kmf = KeyManagerFactory.getInstance(keyManagementAlgorithm);        
        } catch (NoSuchAlgorithmException e) {
            throw new TransportException(e);
        }
        
        try {
            kmf.init(keyStore, keyStorePass);
        } catch (KeyStoreException e) {
            throw new TransportException(e);
        } catch (NoSuchAlgorithmException e) {
            throw new TransportException(e);
        } catch (UnrecoverableKeyException e) {
            throw new TransportException(e);
        }
        
        // Trust Manager 생성
        final TrustManagerFactory tmf;
        // A trust manager is built only if client authentication is needed or wanted, or client
        // mode is on. Otherwise tmf stays null.
        if (isSSLNeedClientAuth() || isSSLWantClientAuth() || isSSLUseClientMode()) {
            // Client 측 보안 인증을 위한 설정 (trust store 파일이 없으면 key store 파일 사용)
            File trustStoreFile = new File(trustStorePath != null ? trustStorePath : keyStorePath);
            if (!trustStoreFile.exists()) throw new TransportException("Trust store path '" + trustStorePath + "' does not exist.");
            
            final KeyStore trustManagerStore;
            try {
                trustManagerStore = KeyStore.getInstance(trustStoreType);
            } catch (KeyStoreException e) {
                throw new TransportException(e);
            }
            
            try {
                FileInputStream trustManagementStoreInput = new FileInputStream(trustStoreFile);
                trustManagerStore.load(trustManagementStoreInput, trustStorePass);
                trustManagementStoreInput.close();
            } catch (FileNotFoundException e) {
                throw new TransportException(e);
            } catch (IOException e) {
                throw new TransportException(e);
            } catch (NoSuchAlgorithmException e) {
                throw new TransportException(e);
            } catch (CertificateException e) {
                throw new TransportException(e);
            } 
            
            try {
                tmf = TrustManagerFactory.getInstance(trustManagementAlgorithm);   
            } catch (NoSuchAlgorithmException e) {
                throw new TransportException(e);
            }
            
            try {
                tmf.init(trustManagerStore);
            } catch (KeyStoreException e) {
                throw new TransportException(e);
            }
        } else {
            // Client 측 보안 인증 절차를 필요로 하지 않는 경우
            tmf = null;
        }
        
        // SSL Context 생성
        final SSLContext ctx;
        try {
            ctx = SSLContext.getInstance(protocol);
        } catch (NoSuchAlgorithmException e) {
            throw new TransportException(e);
        }

        try {
            // A null trust manager array makes SSLContext.init use the provider's default trust
            // managers. The null random source likewise selects the default SecureRandom.
            ctx.init(kmf.getKeyManagers(), tmf != null ? tmf.getTrustManagers() : null, null);
        } catch (KeyManagementException e) {
            throw new TransportException(e);
        }
        
        return ctx;
    }
    
    // Copies to a new SSLConfiguration only the settings that are present, so unset values keep
    // SSLConfiguration's own defaults. Client mode is not copied here; it affects only
    // createSSLContext.
    public SSLConfiguration createSSLConfiguration() {
        if (!isEnableSSL()) return null;
        
        SSLConfiguration config = new SSLConfiguration();
        
        String[] cipherSuites = getSSLCipherSuites();
        if (cipherSuites != null) config.setCipherSuites(cipherSuites);
        
        String[] protocols = getSSLProtocols();
        if (protocols != null) config.setProtocols(protocols);
        
        // The containsKey check is needed because isSSLEnableSessionCreation has no default of its
        // own.
        if (containsKey(SSL_ENABLE_SESSION_CREATION)) config.setEnableSessionCreation(isSSLEnableSessionCreation());
        
        // Need and want client auth are applied only when set explicitly, so an unset key does not
        // override the configuration's default with false.
        if (containsKey(SSL_NEED_CLIENT_AUTH)) config.setNeedClientAuth(isSSLNeedClientAuth());
        
        if (containsKey(SSL_WANT_CLIENT_AUTH)) config.setWantClientAuth(isSSLWantClientAuth());
        
        return config;
    }
    
    // =======================================================================
    // "jeus.transport.jeus.stream-content-handler-creator-factory" 관련 설정
    // =======================================================================
    
    public void setStreamContentHandlerCreatorFactory(String creator) {
        // Null is forwarded unchanged, just as in setSocketIDFactory.
        setProperty(STREAM_CONTENT_HANDLER_CREATOR_FACTORY, creator);
    }
    
    public StreamContentHandlerCreatorFactory getStreamContentHandlerCreatorFactory() throws TransportException {
        String className = getProperty(STREAM_CONTENT_HANDLER_CREATOR_FACTORY, DEFAULT_STREAM_CONTENT_HANDLER_CREATOR_FACTORY);
        String cacheName = className + STREAM_CONTENT_HANDLER_CREATOR_FACTORY_CACHE_SUFFIX;
        // Returns the instance cached for this class name, if there is one, before any reflection
        // happens.
        if (containsKey(cacheName)) return (StreamContentHandlerCreatorFactory) get(cacheName);
        
        try {
            final Class factoryClass = Class.forName(className);
            StreamContentHandlerCreatorFactory factory;
            try {
                // First tries a constructor taking this config, then falls back to a public
                // no-argument constructor. A class with neither fails with TransportException.
                Constructor constructor = factoryClass.getConstructor(new Class[] { JEUSTransportConfig.class });
                factory = (StreamContentHandlerCreatorFactory) constructor.newInstance(new Object[] { this });
            } catch (NoSuchMethodException e1) {
                try {
                    Constructor constructor = factoryClass.getConstructor();
                    factory = (StreamContentHandlerCreatorFactory) constructor.newInstance();
                } catch (NoSuchMethodException e2) {
                    throw new TransportException(e2);
                }
            }
            
            // The instance is cached only after one of the constructors succeeds.
            put(cacheName, factory);
            return factory;
        } catch (InstantiationException e) {
            throw new TransportException(e);
        } catch (IllegalAccessException e) {
            throw new TransportException(e);
        } catch (ClassNotFoundException e) {
            throw new TransportException(e);
        } catch (InvocationTargetException e) {
            throw new TransportException(e);
        }
    }
    
    public StreamContentHandlerCreator createStreamContentHandlerCreator() throws TransportException {
        StreamContentHandlerCreatorFactory factory = getStreamContentHandlerCreatorFactory();
        // Each call asks the cached factory for a creator. Whether that creator is new or shared
        // is up to the factory.
        return factory.createStreamContentHandlerCreator();
    }
    
    public void setManagedThreadPoolFactory(String factoryName) {
        // Stores the class name used by getBlockingSocketThreadPoolFactory. Null is forwarded
        // unchanged; if the key then reads back as null, the shared default factory is used.
        setProperty(BLOCKING_SOCKET_THREAD_POOL_FACTORY, factoryName);
    }
    
    public BlockingSocketThreadPoolFactory getBlockingSocketThreadPoolFactory() {
        
        String className = getProperty(BLOCKING_SOCKET_THREAD_POOL_FACTORY);
        
        // A missing name or the default class name short-circuits to the shared static instance,
        // so nothing is put in the cache for the default.
        if (className == null || DEFAULT_BLOCKING_SOCKET_THREAD_POOL_FACTORY.equals(className)) {
            return defaultThreadPoolFactory;
        }
        
        String cacheName = className + BLOCKING_SOCKET_THREAD_POOL_FACTORY_CACHE_SUFFIX;
        
        if (containsKey(cacheName)) {
            return (BlockingSocketThreadPoolFactory) get(cacheName);
        }
        
        try {
            final Class factoryClass = Class.forName(className);
            
            // A custom factory needs a public no-argument constructor. Unlike the other factories,
            // it is not given this config.
            final Constructor constructor = factoryClass.getConstructor();
            
            final BlockingSocketThreadPoolFactory factory = (BlockingSocketThreadPoolFactory) constructor.newInstance();
            
            put(cacheName, factory);
            return factory;
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // Reached only after a failure, and nothing is cached, so the next call tries to load the
        // custom class again.
        return defaultThreadPoolFactory;
        
    }
    
    public Executor createBlockingSocketThreadPool() {
        // Creates a new executor each time and passes this config to the factory so the pool can
        // read its settings.
        return getBlockingSocketThreadPoolFactory().createThreadPool(this);
    }
}
