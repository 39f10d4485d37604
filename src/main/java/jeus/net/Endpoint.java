/*
 * Endpoint ties one local socket ID to a selector, a connection manager, an optional acceptor and
 * a connector, and hands out socket streams to other socket IDs. Every constructor chains to the
 * last one, which stores the settings, creates the selector and calls setPort; setPort builds the
 * connection manager, picks an acceptor kind and builds the connector. export() starts the
 * acceptor and records the endpoint in a static map shared by the whole JVM, and getSocketStream
 * uses that map to join two in-process endpoints with a pair of local streams instead of a socket.
 * unexport() cancels watch tasks, drops the map entry and destroys the acceptor, connection
 * manager and selector, so the expected order is construct, export, use, unexport.
 */
package jeus.net;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.Vector;

import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocketFactory;

import jeus.io.Selector;
import jeus.io.handler.StreamContentHandlerCreator;
import jeus.io.helper.IOComponentCreator;
import jeus.io.impl.StreamHandlerImpl;
import jeus.io.impl.local.LocalStreamHandlerImpl;
import jeus.io.protocol.message.ContentHandlerCreator;
import jeus.io.protocol.message.ssl.SSLConfiguration;
import jeus.net.impl.Acceptor;
import jeus.net.impl.ConnectionManager;
import jeus.net.impl.Connector;
import jeus.net.impl.LocalStreamImpl;
import jeus.net.impl.LocalStreamImpl14;
import jeus.net.impl.OnePortAcceptor;
import jeus.net.impl.ServerSocketAcceptor;
import jeus.net.impl.SocketStreamWatchTask;
import jeus.util.JeusBootstrapPropertyValues;
import jeus.util.ScheduleTask;
import jeus.util.ScheduledExecutor;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_Network;
import jeus.util.properties.JeusNetProperties;
import jeus.util.properties.JeusNetPropertyValues;

/*
 * Endpoint is a system level component, which is used to link between
 * system components. When component A wants to send data to component B,
 * first component B should export system interfaces using system
 * provided "export()".
 * And component A should call system provided "getSocketStream(endpointID)"
 * to get "SocketStream". After retrieving SocketStream from
 * Endpoint, component A can write() and component B read() on those
 * SocketStream.
 * How endpoints are splitted in a system is responsibility of
 * layer above base-net infrastructure.
 */
public class Endpoint {

    /**
     * Null when the socket ID is a NoListenID or after unexport; otherwise a OnePortAcceptor when
     * the ID has a virtual ID, else a ServerSocketAcceptor. Each setPort call replaces it.
     */
    protected Acceptor acceptor;

    /**
     * Opens remote connections. It is built for every socket ID, including NoListenID, so a
     * non-listening endpoint can still connect out; unexport sets it to null.
     */
    protected Connector connector;

    /**
     * Recreated by every setPort call and handed to the acceptor, the connector and each local
     * stream, so all streams of this endpoint are tracked in one place; destroyed by unexport.
     */
    protected ConnectionManager connectionManager;

    protected IOComponentCreator creator;

    protected StreamContentHandlerCreator contentHandlerCreator;

    /**
     * Display name; export appends "-Acceptor" to it when starting the acceptor.
     */
    private String name;

    protected ConnectionListenerFactory listenerFactory;

    protected SocketID mySocketID;

    /**
     * Static registry shared by all endpoints in the JVM, keyed by getConnectionID and holding
     * exported listening endpoints. Hashtable guards single calls; destroyAllActiveEndpoints also
     * locks it so the snapshot and clear happen together.
     */
    private static Map activeEndpointList = new Hashtable();

    /**
     * Passed to the connector unchanged, and to the acceptor only when no server socket factory
     * was given.
     */
    protected Object sslContext;

    /**
     * Source of SSL properties: getSSLProperties(false) feeds the acceptor and
     * getSSLProperties(true) feeds the connector; null means no properties are passed.
     */
    protected SSLConfiguration sslconf;

    /**
     * Created once in the constructor and shared by the acceptor and connector across setPort
     * calls; destroyed last in unexport.
     */
    private Selector selector;


    /**
     * Holds currently running closer threads. This is needed to organize, that they will
     * run to end on JEUS shutdown.
     */
    public static final List closerThreadList = new Vector();

    protected final static JeusLogger logger = (JeusLogger) JeusLogger
                    .getLogger("jeus.net");

    /**
     * Maps a SocketID to its scheduled SocketStreamWatchTask. unexport sets it to null, which is
     * the state registerWatchSocketStream checks to reject new watches.
     */
    private Map watchTaskMap = new Hashtable();

    /**
     * False until export, and false again after unexport.
     */
    private boolean isExported;

    private boolean onlyByteTransfer;

    /**
     * Preferred over sslContext for the acceptor when not null.
     */
    private SSLServerSocketFactory sslServerSocketFactory;

    /**
     * These four initial values are always overwritten, because every constructor ends in the full
     * constructor, which assigns all of them.
     */
    private boolean enablePing = JeusNetProperties.ENABLE_PING;

    private long pingPeriod = JeusNetProperties.PING_PERIOD;
   
    private long pingTimeout = JeusNetProperties.PING_TIMEOUT;
    
    private boolean pingSyncWrite = JeusNetProperties.PING_SYNC_WRITE;

    /**
     * Builds a non-listening endpoint: with a NoListenID, setPort creates no acceptor and export
     * never registers it, so it can only connect out.
     */
    public Endpoint(String name, IOComponentCreator creator,
                    ConnectionListenerFactory factory) {
        this(name, creator, new NoListenID(), new ContentHandlerCreator(),
                        factory, null, null, false, JeusNetProperties.DEFAULT_BACKLOG);
    }

    /**
     * @param onlyByteTransfer set this true in case that startup port is only using byte transfer.
     */
    public Endpoint(String name, IOComponentCreator creator,
                    ConnectionListenerFactory factory, boolean onlyByteTransfer) {
        this(name, creator, new NoListenID(), new ContentHandlerCreator(),
                        factory, null, null, onlyByteTransfer, JeusNetProperties.DEFAULT_BACKLOG);
    }

    public Endpoint(String name, IOComponentCreator creator,
                    ConnectionListenerFactory factory, Object sslContext, boolean onlyByteTransfer) {
        this(name, creator, new NoListenID(), new ContentHandlerCreator(),
                        factory, sslContext, null, onlyByteTransfer, JeusNetProperties.DEFAULT_BACKLOG);
    }

    /**
     * Listening or not depending on the given socket ID, with no SSL and the default backlog.
     */
    public Endpoint(String name, IOComponentCreator creator,
                    SocketID mySocketID, ConnectionListenerFactory factory) {
        this(name, creator, mySocketID, new ContentHandlerCreator(), factory,
                        null, null, false, JeusNetProperties.DEFAULT_BACKLOG);
    }

    public Endpoint(String name, IOComponentCreator creator,
                    SocketID mySocketID, ConnectionListenerFactory factory,
                    boolean onlyByteTransfer) {
        this(name, creator, mySocketID, new ContentHandlerCreator(), factory,
                        null, null, onlyByteTransfer, JeusNetProperties.DEFAULT_BACKLOG);
    }

    public Endpoint(String name, IOComponentCreator creator,
                    SocketID mySocketID, ConnectionListenerFactory factory,
                    Object sslContext) {
        this(name, creator, mySocketID, new ContentHandlerCreator(), factory,
                        sslContext, null, false, JeusNetProperties.DEFAULT_BACKLOG);
    }

    /**
     * The SSLSocketFactory travels as the generic sslContext object, and the server factory is
     * used for the acceptor side.
     */
    public Endpoint(String name, IOComponentCreator creator,
                    SocketID mySocketID, ConnectionListenerFactory factory,
                    SSLSocketFactory sslContext,
                    SSLServerSocketFactory sslServerFactory) {
        this(name, creator, mySocketID, new ContentHandlerCreator(), factory,
                        sslContext, sslServerFactory, false, JeusNetProperties.DEFAULT_BACKLOG);
    }
    
    public Endpoint(String name, IOComponentCreator creator,
                    SocketID mySocketID, ConnectionListenerFactory factory,
                    Object sslContext, boolean onlyByteTransfer) {
        this(name, creator, mySocketID, new ContentHandlerCreator(), factory,
                        sslContext, null, onlyByteTransfer, JeusNetProperties.DEFAULT_BACKLOG);
    }
    
    public Endpoint(String name, IOComponentCreator creator,
                    SocketID mySocketID, ConnectionListenerFactory factory,
                    SSLSocketFactory sslContext,
                    SSLServerSocketFactory sslServerFactory, boolean onlyByteTransfer) {
        this(name, creator, mySocketID, new ContentHandlerCreator(), factory,
                        sslContext, sslServerFactory, onlyByteTransfer, JeusNetProperties.DEFAULT_BACKLOG);
    }

    public Endpoint(String name, IOComponentCreator creator,
                    SocketID mySocketID,
                    StreamContentHandlerCreator contentHandlerCreator,
                    ConnectionListenerFactory factory, Object sslContext) {
        this(name, creator, mySocketID, contentHandlerCreator, factory,
                        sslContext, null, false, JeusNetProperties.DEFAULT_BACKLOG);
    }

    public Endpoint(String name, IOComponentCreator creator,
                    SocketID mySocketID,
                    StreamContentHandlerCreator contentHandlerCreator,
                    ConnectionListenerFactory factory, 
                    SSLSocketFactory sslContext,
                    SSLServerSocketFactory sslServerFactory) {
        this(name, creator, mySocketID, contentHandlerCreator, factory,
                        sslContext, sslServerFactory, false, JeusNetProperties.DEFAULT_BACKLOG);
    }
    
    /**
     * The backlog reaches only the ServerSocketAcceptor; a OnePortAcceptor ignores it.
     */
    public Endpoint(String name, IOComponentCreator creator,
                    SocketID mySocketID,
                    StreamContentHandlerCreator contentHandlerCreator,
                    ConnectionListenerFactory factory, Object sslContext, 
                    SSLServerSocketFactory sslServerFactory, boolean onlyByteTransfer,
                    int backlog) {
    	this(name, creator, mySocketID, contentHandlerCreator,
                        factory, sslContext, sslServerFactory, onlyByteTransfer, backlog, 
                        JeusNetProperties.NUM_SELECTOR, false);
    }
    
    public Endpoint(String name, IOComponentCreator creator,
                    SocketID mySocketID,
                    StreamContentHandlerCreator contentHandlerCreator,
                    ConnectionListenerFactory factory, Object sslContext, 
                    SSLServerSocketFactory sslServerFactory, boolean onlyByteTransfer,
                    int backlog, int selectorNum) {
    	this(name, creator, mySocketID, contentHandlerCreator,
                        factory, sslContext, sslServerFactory, onlyByteTransfer, backlog, selectorNum, false);

    }
    
    /**
     * Passes a null SSLConfiguration, so neither acceptor nor connector receives SSL properties.
     */
    public Endpoint(String name, IOComponentCreator creator,
                    SocketID mySocketID,
                    StreamContentHandlerCreator contentHandlerCreator,
                    ConnectionListenerFactory factory, Object sslContext, 
                    SSLServerSocketFactory sslServerFactory, boolean onlyByteTransfer,
                    int backlog, int selectorNum, boolean useDualSelector) {
    	this(name, creator, mySocketID, contentHandlerCreator, factory, 
    			sslContext, sslServerFactory, null, onlyByteTransfer, backlog, selectorNum, useDualSelector);
    }
    
    /**
     * Ping behaviour falls back to the JeusNetProperties defaults.
     */
    public Endpoint(String name, IOComponentCreator creator,
                    SocketID mySocketID,
                    StreamContentHandlerCreator contentHandlerCreator,
                    ConnectionListenerFactory factory,
                    Object sslContext,
                    SSLServerSocketFactory sslServerFactory,
                    SSLConfiguration sslconf,
                    boolean onlyByteTransfer, int backlog,
                    int selectorNum, boolean useDualSelector) {
    	this(name, creator, mySocketID, contentHandlerCreator,
                        factory, sslContext, sslServerFactory, sslconf, onlyByteTransfer, backlog, 
                        selectorNum, useDualSelector,
                        JeusNetProperties.ENABLE_PING,
                        JeusNetProperties.PING_PERIOD,
                        JeusNetProperties.PING_TIMEOUT);
    }
    
    /**
     * Only the synchronous ping write setting falls back to its default here.
     */
    public Endpoint(String name, IOComponentCreator creator,
            SocketID mySocketID,
            StreamContentHandlerCreator contentHandlerCreator,
            ConnectionListenerFactory factory,
            Object sslContext,
            SSLServerSocketFactory sslServerFactory,
            SSLConfiguration sslconf,
            boolean onlyByteTransfer, int backlog,
            int selectorNum, boolean useDualSelector,
            boolean enablePing, long pingPeriod, long pingTimeout) {
    	this(name, creator, mySocketID, contentHandlerCreator, 
                factory, sslContext, sslServerFactory, sslconf, onlyByteTransfer, backlog, 
                selectorNum, useDualSelector, enablePing, pingPeriod, pingTimeout, JeusNetProperties.PING_SYNC_WRITE);
    }

    /**
     * Most of initialized codes are in this method.
     * 
     * @param mySocketID
     * @param contentHandlerCreator
     * @param factory
     * @param sslContext
     * @param sslServerFactory
     * @param onlyByteTransfer
     * @param backlog
     */
    public Endpoint(String name, IOComponentCreator creator,
                    SocketID mySocketID,
                    StreamContentHandlerCreator contentHandlerCreator,
                    ConnectionListenerFactory factory,
                    Object sslContext,
                    SSLServerSocketFactory sslServerFactory,
                    SSLConfiguration sslconf,
                    boolean onlyByteTransfer, int backlog,
                    int selectorNum, boolean useDualSelector, boolean enablePing, long pingPeriod, long pingTimeout, boolean pingSyncWrite) {
        super();
        
        // Without a name, one is derived from the virtual ID; virtual ID "web" gives
        // "EndpointThread-web", and a null virtual ID gives "EndpointThread-null" through string
        // concatenation.
        if (name != null) {
            this.name = name;
        } else {
            this.name = "EndpointThread-" + mySocketID.getVirtualID();
        }

        this.onlyByteTransfer = onlyByteTransfer;

        // All settings must be stored before setPort runs, since createConnectionManager reads the
        // ping fields and the acceptor and connector read the SSL fields and onlyByteTransfer.
        this.creator = creator;
        this.contentHandlerCreator = contentHandlerCreator;
        this.listenerFactory = factory;
        this.sslContext = sslContext;
        this.sslServerSocketFactory = sslServerFactory;
        this.sslconf = sslconf;
        this.enablePing = enablePing;
        this.pingPeriod = pingPeriod;
        this.pingTimeout = pingTimeout;
        this.pingSyncWrite = pingSyncWrite;

        // The selector has to exist before setPort, because both the acceptor and the connector
        // are built around it.
        selector = creator.createSelector(name + "-Selector", selectorNum, useDualSelector);

        setPort(mySocketID, backlog);

        if (logger.isLoggable(JeusMessage_Network._405_LEVEL)) {
            logger.log(JeusMessage_Network._405_LEVEL,
                            JeusMessage_Network._405, name);
        }
    }

    /**
     * Uses the default backlog, which only matters when a ServerSocketAcceptor is chosen.
     */
    public void setPort(SocketID mySocketID) {
        setPort(mySocketID, JeusNetProperties.DEFAULT_BACKLOG);
    }

    /**
     * Rebuilds the connection manager, acceptor and connector for the given ID while keeping the
     * existing selector. The acceptor is not started here; export does that.
     */
    public void setPort(SocketID mySocketID, int backlog) {

        this.mySocketID = mySocketID;
        createConnectionManager(mySocketID);

        if (!(mySocketID instanceof NoListenID)) {
            // A server socket factory, when present, wins over the general SSL context for
            // accepting connections.
            Object obj = sslServerSocketFactory != null ? sslServerSocketFactory
                                                       : sslContext;
            Map sslProperties = sslconf != null ? sslconf.getSSLProperties(false)
                                               : null;
            // A virtual ID selects the one-port acceptor; a plain ID gets a dedicated server
            // socket acceptor that uses the backlog.
            if (mySocketID.getVirtualID() != null) {
                acceptor = new OnePortAcceptor(selector, creator, connectionManager,
                                               contentHandlerCreator, 
                                               listenerFactory, obj, sslProperties, onlyByteTransfer);
            } else {
                acceptor = new ServerSocketAcceptor(selector, creator, connectionManager,
                                                    contentHandlerCreator, 
                                                    listenerFactory, obj, sslProperties, onlyByteTransfer,
                                                    backlog);

            }
        } else {
            acceptor = null;
        }

        // Client-side SSL properties are requested with true, unlike the false used for the
        // acceptor above.
        Map sslProperties = sslconf != null ? sslconf.getSSLProperties(true)
                                           : null;

        connector = new Connector(selector, connectionManager, creator,
                                  contentHandlerCreator, listenerFactory,
                                  sslContext, sslProperties, onlyByteTransfer);
    }

    /**
     * Protected so a subclass can supply its own manager; it receives this endpoint, the socket ID
     * and the four ping settings stored by the constructor.
     */
    protected void createConnectionManager(SocketID mySocketID) {
        this.connectionManager = new ConnectionManager(this, mySocketID,
                                                      enablePing,
                                                      pingPeriod,
                                                      pingTimeout,
                                                      pingSyncWrite);

        if (logger.isLoggable(JeusMessage_Network._406_LEVEL)) {
            logger.log(JeusMessage_Network._406_LEVEL,
                            JeusMessage_Network._406, mySocketID);
        }
    }

    /**
     * Starts the acceptor, if any, and registers this endpoint as active so
     * that clients can connect to it.
     * 
     * @throws IOException
     */
    public void export() throws IOException, ConnectorException {
        // this IP:Port : EndPoint
        if (logger.isLoggable(JeusMessage_Network._407_LEVEL)) {
            logger.log(JeusMessage_Network._407_LEVEL,
                            JeusMessage_Network._407, mySocketID);
        }
        // Starting the acceptor comes before registration, so the endpoint is only put in the
        // registry once init has returned without throwing.
        if (acceptor != null) {
            acceptor.init(name + "-Acceptor", mySocketID);
        }

        // Non-listening endpoints are never registered, so no other endpoint can reach them
        // through a local stream. Exporting a second endpoint with the same key replaces the
        // earlier map entry.
        if (!(mySocketID instanceof NoListenID))
            activeEndpointList.put(getConnectionID(mySocketID), this);

        isExported = true;
    }

    /**
     * Builds the key under which an active endpoint is registered.
     */
    public static String getConnectionID(SocketID mySocketID)
                    throws UnknownHostException {
        String virtualID = mySocketID.getVirtualID();
        return JeusNetPropertyValues.getByName(mySocketID.getHost()).getHostAddress()
                        + ":"
                        + mySocketID.getBasePort()
                        + "("
                        + (virtualID != null ? virtualID
                                            : "")
                        + ")";
    }

    /**
     * When this method is called, this server's Endpoint cannot exist in local
     * address space.
     */
    public void unexport() {
        if (logger.isLoggable(JeusMessage_Network._408_LEVEL)) {
            logger.log(JeusMessage_Network._408_LEVEL,
                            JeusMessage_Network._408, mySocketID);
        }

        // The flag is cleared first so isExported reports false while the teardown below is still
        // running.
        isExported = false;
        if (watchTaskMap != null) {
            // The map is detached before its tasks are cancelled; from then on
            // registerWatchSocketStream throws and cancelWatchSocketStream does nothing. The cast
            // below requires every stored task to be a TimerTask.
            Map t = watchTaskMap;
            watchTaskMap = null;

            for (Iterator i = t.values().iterator(); i.hasNext();) {
                TimerTask timerTask = (TimerTask) i.next();
                timerTask.cancel();
            }
        }

        connector = null;

        // The key is recomputed from the socket ID; if the host no longer resolves, the exception
        // is printed and the entry stays in the registry.
        if (activeEndpointList != null && !(mySocketID instanceof NoListenID)) {
            try {
                activeEndpointList.remove(getConnectionID(mySocketID));
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }
        }

        // The acceptor and connection manager are destroyed before the selector they were built
        // on.
        if (acceptor != null) {
            acceptor.destroy();
            acceptor = null;
        }
        
        connectionManager.destroy();

        selector.destroySelector();
    }

    /**
     * Uses a sleep time of 3000 between connection attempts.
     */
    public SocketStream getSocketStream(SocketID socketID, int _tryCount,
                    Object piggybackedData, int connectTimeout, int readTimeout)
                    throws ConnectorException {
        // The overload called below logs the same message again, so this path logs it twice.
        if (logger.isLoggable(JeusMessage_Network._409_LEVEL)) {
            logger.log(JeusMessage_Network._409_LEVEL,
                            JeusMessage_Network._409, socketID);
        }
        // The retry pause is fixed at 3000 here; the other arguments pass through unchanged.
        return getSocketStream(socketID, _tryCount, piggybackedData,
                               connectTimeout, readTimeout, 3000);
    }

    /**
     * Returns a socket stream to the given socket ID. If the target endpoint is
     * active in this process, a local stream is used instead of a remote connection.
     * 
     * @param socketID
     * @return
     * @throws ConnectorException
     */
    public SocketStream getSocketStream(SocketID socketID, int _tryCount,
                    Object piggybackedData, int connectTimeout, int readTimeout,
                    int sleepTime) throws ConnectorException {
        if (logger.isLoggable(JeusMessage_Network._409_LEVEL)) {
            logger.log(JeusMessage_Network._409_LEVEL,
                            JeusMessage_Network._409, socketID);
        }
        // Declared outside the try so the wrapped exception can name the key; it stays null if
        // getConnectionID itself threw.
        String node = null;
        try {
            node = getConnectionID(socketID);
            Endpoint endpoint = (Endpoint) activeEndpointList.get(node);
            // A remote connection is used when forced by the property or when no exported endpoint
            // in this JVM matches the key.
            if (JeusNetProperties.FORCE_REMOTE_CONNECT || endpoint == null) {
                // The own socket ID is passed as a local binding only when it is a
                // LocalBindingNoListenID or a subclass of it; otherwise null goes to the
                // connector.
                LocalBindingNoListenID localSocketID = LocalBindingNoListenID.class
                                .isAssignableFrom(this.mySocketID.getClass()) ? (LocalBindingNoListenID) this.mySocketID
                                                                 : null;

                return connector.getSocketStream(socketID, localSocketID,
                                                 _tryCount, piggybackedData,
                                                 connectTimeout, readTimeout,
                                                 sleepTime);
            } else {
                // both endpoints are locked in an order both sides agree on,
                // so that two endpoints connecting to each other cannot deadlock
                Endpoint lockFirst;
                Endpoint lockSecond;
                // Both locks are taken on the Endpoint objects themselves, the same monitors used
                // by the synchronized watch methods, so those calls wait while a local pair is
                // being built.
                if (socketID.needConnect(this.mySocketID)) {
                    lockFirst = this;
                    lockSecond = endpoint;
                } else {
                    lockFirst = endpoint;
                    lockSecond = this;
                }
                synchronized (lockFirst) {
                    synchronized (lockSecond) {
                        // An existing stream for this socket ID is reused; only when the
                        // connection manager has none is a new local pair created.
                        SocketStream connectSockStream = connectionManager.getSocketStream(socketID);
                        if (connectSockStream == null) {
                            // The connecting side is built here and the accepting side by the
                            // target endpoint, which is told this endpoint's socket ID; the two
                            // stream handlers are then cross-linked so each holds the other.
                            connectSockStream = connectLocalStream(socketID);
                            connectSockStream.setSocketID(socketID);
                            SocketStream acceptSockStream = endpoint.onLocalSocketStream(this.mySocketID);
                            ((LocalStreamHandlerImpl) connectSockStream.getEndpoint())
                                            .setLocalStreamHandler((LocalStreamHandlerImpl) acceptSockStream.getEndpoint());
                            ((LocalStreamHandlerImpl) acceptSockStream.getEndpoint())
                                            .setLocalStreamHandler((LocalStreamHandlerImpl) connectSockStream.getEndpoint());
                            // A control packet carrying this endpoint's local listen socket ID and
                            // the listener's piggyback data, both built with the same code 1, is
                            // written as the first message on the new stream.
                            SocketID localListenSocketID = connectionManager.getLocalListenSocketID();
                            NetworkControlPacket packet = new NetworkControlPacket(1,
                                                                                   localListenSocketID.getConnectionType());
                            packet.setSocketID(localListenSocketID);
                            packet.setData(connectSockStream.getListener()
                                            .getPiggybackData(1, connectSockStream, piggybackedData));
                            connectSockStream.write(packet);
                        }
                        return connectSockStream;
                    }
                }
            }
        } catch (Exception ex) {
            // Every failure is wrapped here, including a ConnectorException from the remote
            // branch, so remote failures also carry this "local endpoint" message.
            throw new ConnectorException("fail to connect to local endpoint "
                            + node, ex);
        }
    }

    /**
     * Builds the connecting half of a local pair: a listener for the target ID, a LocalStreamImpl
     * when isUpperJDK4 is false or a LocalStreamImpl14 when it is true, then a stream handler
     * attached as the stream's endpoint. The listener is told about the connection before the
     * handler exists; an IOException from the handler creation reaches the caller, which wraps it.
     */
    private SocketStream connectLocalStream(SocketID socketID)
                    throws IOException {
        ConnectionListener listener = listenerFactory.createConnectionListener(null,
                                                                               socketID);
        SocketStream sockStream;
        if (!JeusBootstrapPropertyValues.isUpperJDK4()) {
            sockStream = new LocalStreamImpl(connectionManager, listener,
                                             socketID);
        } else {
            sockStream = new LocalStreamImpl14(connectionManager, listener,
                                               socketID);
        }

        listener.connectionConnected(sockStream);

        StreamHandlerImpl streamHandler = creator.createStreamHandler(null,
                                                                      sockStream,
                                                                      contentHandlerCreator,
                                                                      null,
                                                                      null);
        sockStream.setEndpoint(streamHandler);

        return sockStream;
    }

    /**
     * Builds the accepting half of a local pair for the endpoint that called in. The factory's
     * listener is cast to AcceptorConnectionListener, so the factory must produce that type here.
     * If creating the stream handler throws IOException, the trace is printed and the stream gets
     * a null handler.
     */
    public SocketStream onLocalSocketStream(SocketID oppositeSocketID) {
        ConnectionListener listener = listenerFactory.createConnectionListener(null,
                                                                               null);

        SocketStream sockStream;
        if (!JeusBootstrapPropertyValues.isUpperJDK4()) {
            sockStream = new LocalStreamImpl(connectionManager, listener,
                                             oppositeSocketID);
        } else {
            sockStream = new LocalStreamImpl14(connectionManager, listener,
                                               oppositeSocketID);
        }

        ((AcceptorConnectionListener) listener).connectionEstablished(sockStream);

        StreamHandlerImpl endpoint = null;
        try {
            endpoint = creator.createStreamHandler(null, sockStream,
                                                   contentHandlerCreator, null,
                                                   null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        sockStream.setEndpoint(endpoint);

        return sockStream;
    }

    /**
     * Returns a socket stream to the given socket ID with a single try and no
     * timeouts.
     * 
     * @param socketID
     * @return
     * @throws ConnectorException
     */
    public SocketStream getSocketStream(SocketID socketID)
                    throws ConnectorException {
        // Uses one try, no piggyback data and 0 for both timeouts, going through the overload with
        // the 3000 pause.
        return getSocketStream(socketID, 1, null, 0, 0);
    }

    public ConnectionManager getConnectionManager() {
        return this.connectionManager;
    }

    /**
     * This method destroys all existing active remote interfaces.
     */
    public static void destroyAllActiveEndpoints() {
        if (logger.isLoggable(JeusMessage_Network._410_LEVEL)) {
            logger.log(JeusMessage_Network._410_LEVEL,
                            JeusMessage_Network._410);
        }
        // The registry is copied and cleared under its lock, so the unexport calls below run
        // outside it and their own remove calls find nothing.
        Endpoint[] endpoint;
        synchronized (activeEndpointList) {
            endpoint = (Endpoint[]) activeEndpointList.values()
                            .toArray(new Endpoint[0]);
            activeEndpointList.clear();
        }

        for (int i = 0; i < endpoint.length; i++) {
            Endpoint endpoint1 = endpoint[i];
            // Only registered endpoints are unexported here; non-listening endpoints were never in
            // the registry.
            endpoint1.unexport();
        }

        Thread[] closers;
        // Closer threads are snapshotted under the list's lock; threads added after the copy are
        // not joined.
        synchronized (closerThreadList) {
            closers = (Thread[]) closerThreadList.toArray(new Thread[closerThreadList.size()]);
        }
        
        for (int i = 0; i < closers.length; i++) {
            Thread closer = closers[i];
            try {
                // Waits for each closer to finish; an interruption is printed and the loop moves
                // on to the next thread.
                closer.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (logger.isLoggable(JeusMessage_Network._411_LEVEL)) {
            logger.log(JeusMessage_Network._411_LEVEL,
                            JeusMessage_Network._411);
        }

    }

    public SocketStream[] getSocketStreams() {
        return connectionManager.getSocketStreams();
    }

    /**
     * Writes the message to every stream of the given connection type except the one whose socket
     * ID equals that of sockStream; a null sockStream means all of them. It returns true if at
     * least one write succeeded, and IOExceptions are ignored. For three streams with one excluded
     * and one failing, the result is true if the third write worked.
     */
    public boolean broadcast(int connectionType, SocketStream sockStream,
                    Object message) {
        boolean flag = false;
        SocketStream[] servers = getConnectionManager().getSocketStreams(connectionType);

        for (int i = 0; i < servers.length; i++) {
            SocketStream server = servers[i];

            if (sockStream == null
                            || !sockStream.getSocketID()
                                            .equals(server.getSocketID())) {
                try {
                    server.write(message);
                    flag = true;
                } catch (IOException e) {
                }
            }
        }

        return flag;
    }

    public void setConnectTimeout(int connectTimeout) {
        // Forwards to the connector, so it applies only to remote connections made after the call.
        connector.setConnectTimeout(connectTimeout);
    }
    
    public void registerWatchSocketStream(SocketID sockId,
            SocketStreamResurrectListener listener) {
        // Uses the default watch period, no piggyback data and 0 for both timeouts.
        registerWatchSocketStream(sockId, listener, JeusNetProperties.DEFAULT_WATCH_PERIOD, null, 0, 0);
    }

    /**
     * Keeps one watch task per socket ID; a repeated registration is ignored and the first
     * listener stays in effect. The task first runs after watchPeriod and then every watchPeriod
     * after each run, and the call throws IllegalStateException once the endpoint is unexported.
     */
    public synchronized void registerWatchSocketStream(SocketID sockId,
            SocketStreamResurrectListener listener, long watchPeriod,
            Object piggybackObject, int connectTimeout, int readTimeout) {
        if (watchTaskMap != null)
        {
            if(! watchTaskMap.containsKey(sockId) ){
                ScheduleTask task = new SocketStreamWatchTask(sockId, listener,
                        this, piggybackObject, connectTimeout, readTimeout);

                ScheduledExecutor.getInstance().scheduleWithFixedDelay(task, watchPeriod, watchPeriod);

                watchTaskMap.put(sockId, task);
            }
        }
        else
            throw new IllegalStateException("This endpoin is unexported");
    }

    /**
     * Removes and stops the task for the ID; an unknown ID, or any call after unexport, does
     * nothing.
     */
    public synchronized void cancelWatchSocketStream(SocketID sockId) {
        if (watchTaskMap != null) {
            SocketStreamWatchTask task = ((SocketStreamWatchTask) watchTaskMap.remove(sockId));
            if (task != null)
                task.cancelTimer();
        }
    }

    public int getServerSocketPort() {
        // Meaningful only for a listening endpoint before unexport, since acceptor is null
        // otherwise.
        return acceptor.getServerSocketPort();
    }

    public SocketID getMySocketID() {
        return mySocketID;
    }

    /**
     * True after a successful export and false again after unexport.
     */
    public boolean isExported() {
        return isExported;
    }

}
