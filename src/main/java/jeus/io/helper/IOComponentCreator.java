/*
 * Builds the I/O pieces for one transport style: selectors, stream handlers, acceptors and
 * connectors. The style is fixed by the selector type code given at construction. Each factory
 * method switches on that code (blocking socket, blocking channel or NIO). For blocking sockets it
 * also switches on the JDK version check from JeusBootstrapPropertyValues. The stream handler
 * overloads funnel into one nine-argument method. Blocking handlers share one read executor, which
 * is either injected through a static factory or made lazily on first need.
 */
package jeus.io.helper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;

import jeus.io.Acceptor;
import jeus.io.Connector;
import jeus.io.Selector;
import jeus.io.SocketListener;
import jeus.io.handler.StreamContentHandlerCreator;
import jeus.io.handler.StreamContentReceiver;
import jeus.io.impl.StreamHandlerImpl;
import jeus.io.impl.blocking.BlockingSelector;
import jeus.io.impl.blocking.SSLSocketAcceptor;
import jeus.io.impl.blocking.SSLSocketAcceptor13;
import jeus.io.impl.blocking.SSLSocketConnector;
import jeus.io.impl.blocking.SSLSocketConnector13;
import jeus.io.impl.blocking.SocketAcceptor;
import jeus.io.impl.blocking.SocketAcceptor13;
import jeus.io.impl.blocking.SocketConnector;
import jeus.io.impl.blocking.SocketConnector13;
import jeus.io.impl.blocking.handler.BlockingStreamHandlerImpl;
import jeus.io.impl.blocking.handler.BlockingStreamHandlerImpl14;
import jeus.io.impl.blockingChannel.handler.BlockingChannelStreamHandlerImpl;
import jeus.io.impl.local.LocalStreamHandlerImpl;
import jeus.io.impl.local.LocalStreamHandlerImpl14;
import jeus.io.impl.nio.ChannelAcceptor;
import jeus.io.impl.nio.ChannelConnector;
import jeus.io.impl.nio.NIOSelector;
import jeus.io.impl.nio.NonBlockingChannelAcceptor;
import jeus.io.impl.nio.handler.NIOStreamHandlerImpl;
import jeus.io.protocol.message.ContentHandlerCreator;
import jeus.io.protocol.message.ssl.SSLConfiguration;
import jeus.io.protocol.message.ssl.SSLContentBufferWrapper;
import jeus.io.protocol.message.ssl.SSLContentWriterWrapper;
import jeus.util.JeusBootstrapPropertyValues;
import jeus.util.PooledExecutorFactory;
import jeus.util.ThreadPoolThreadFactory;
import jeus.util.net.VirtualServer;
import jeus.util.oneport.OnePortServer;
import jeus.util.properties.JeusNetProperties;

/**
 * You can plugin IO components over following components.
 * <li> Blocking Socket Component
 * <li> Blocking Channel Component
 * <li> Java Nio Component
 * <li> Local only(similar Blocking)
 *
 */
public class IOComponentCreator {

  /**
   * Selector type codes kept in selectorType. createAcceptor, createConnector and
   * createOnePortConnector throw for any code other than the first three, while createSelector
   * treats every non-blocking code as NIO.
   */
  public static final int NIO_SELECTOR = 1;
  public static final int BLOCKING_SOCKET_SELECTOR = 2;
  public static final int BLOCKING_CHANNEL_SELECTOR = 3;
  public static final int LOCAL_SELECTOR = 4;

  /**
   * Stays null until initReadPool or createBlockingCreatorWithReadPool sets it, so an NIO creator
   * that never builds a blocking handler has none.
   */
  private Executor readExecutor;

  /**
   * Defaults for the write settings handed to NIO stream handlers. The overloads read the two
   * public fields at call time, so reassigning them changes only handlers built afterwards.
   */
  public int writeLimit = JeusNetProperties.WRITE_LIMIT;
  public int writeRestart = JeusNetProperties.WRITE_RESTART;
  private int writeRepeat = JeusNetProperties.WRITE_REPEAT_COUNT;

  protected int selectorType;
  public String creatorName;
  private VirtualServer vserver;
  /**
   * Decides whether threads in a lazily made read pool are daemons; the delegating constructors
   * and the read-pool factories leave it true.
   */
  private boolean useDaemonForBlocking = true;

  /**
   * Keeps the property defaults for the write settings and daemon threads.
   */
  public IOComponentCreator(int selectorType, String creatorName, int expectedMaxClient) {
    this.selectorType = selectorType;
    this.creatorName = creatorName;
  }

  public IOComponentCreator(int selectorType, String creatorName, boolean isDaemon) {
    this.selectorType = selectorType;
    this.creatorName = creatorName;
    this.useDaemonForBlocking = isDaemon;
  }

  /**
   * Chains to the daemon constructor, then overrides the three write settings used by every short
   * createStreamHandler overload.
   */
  public IOComponentCreator(int selectorType, String creatorName, int writeLimit, int writeRestart,
                            int writeRepeat) {
    this(selectorType, creatorName, true);
    this.writeLimit = writeLimit;
    this.writeRestart = writeRestart;
    this.writeRepeat = writeRepeat;
  }

  public IOComponentCreator(int selectorType, String creatorName, int expectedMaxClient, int writeLimit,
                            int writeRestart, int writeRepeat) {
    this(selectorType, creatorName, true);
    this.writeLimit = writeLimit;
    this.writeRestart = writeRestart;
    this.writeRepeat = writeRepeat;
  }

  /**
   * Creates the cached read pool on the first call and keeps it. An executor already in the field,
   * injected or made earlier, is never replaced.
   */
  private void initReadPool() {
    if (readExecutor == null) {
      readExecutor =
              Executors.newCachedThreadPool(new ThreadPoolThreadFactory(creatorName, useDaemonForBlocking));
    }
  }

  /**
   * Puts the given executor straight into the field, so initReadPool later finds it set and makes
   * no pool of its own.
   */
  static public IOComponentCreator createBlockingCreatorWithReadPool(String creatorName, Executor readExecutor,
                                                                     int blockingType) {
    IOComponentCreator ret = new IOComponentCreator(blockingType, creatorName, true);
    ret.readExecutor = readExecutor;
    return ret;
  }

  static public IOComponentCreator createBlockingCreator(String creatorName, int blockingType,
                                                         int expectedConnectionNum) {
    return createBlockingCreator(creatorName, blockingType, true);
  }

  /**
   * Unlike initReadPool, this builds the cached pool right away, so every creator made here owns a
   * pool from the start, named after the creator.
   */
  static public IOComponentCreator createBlockingCreator(String creatorName, int blockingType,
                                                         boolean useDaemonForBlocking) {

    Executor readExecutor =
            Executors.newCachedThreadPool(new ThreadPoolThreadFactory(creatorName, useDaemonForBlocking));

    return createBlockingCreatorWithReadPool(creatorName, readExecutor, blockingType);
  }

  /**
   * Create a Selector
   *
   * @param selectorName name of the selector; derived from the creator name when null
   * @param selectorNum number of selectors to wrap when more than one
   * @param useDualSelector whether reads and writes get separate selectors
   */
  public Selector createSelector(String selectorName, int selectorNum, boolean useDualSelector) {

    // Example: a creator named Web, given a null name, yields a selector named Web-Selector.
    if (selectorName == null) {
      selectorName = creatorName + "-Selector";
    }

    // Both blocking types ignore the name, count and dual flag and get a fresh BlockingSelector.
    // Every other code, LOCAL_SELECTOR included, takes the NIO branch below.
    if (selectorType == BLOCKING_SOCKET_SELECTOR || selectorType == BLOCKING_CHANNEL_SELECTOR) {
      return new BlockingSelector();
    } else {
      // Count wins over the dual flag. A count of 4 with dual true gives one MultiSelectorWrapper
      // that receives the flag. A count of 0 or 1 with dual true gives a single
      // DualSelectorWrapper.
      if (selectorNum > 1) {
        return new MultiSelectorWrapper(selectorName, selectorNum, useDualSelector);
      } else if (useDualSelector) {
        return new DualSelectorWrapper(selectorName);
      } else {
        return NIOSelector.open(selectorName, true);
      }
    }
  }

  public StreamHandlerImpl createStreamHandler(Object stream,
                                               StreamContentReceiver objectReceiver) throws IOException {

    // Short forms like this one take the write settings from the fields, a plain
    // ContentHandlerCreator, no SSL context and an empty map, then reach the eight-argument
    // overload.
    return createStreamHandler(stream, objectReceiver, new ContentHandlerCreator(), writeLimit,
            writeRestart, writeRepeat, null, Collections.EMPTY_MAP);
  }

  public StreamHandlerImpl createStreamHandler(Object stream,
                                               StreamContentReceiver objectReceiver, StreamContentHandlerCreator creator) throws IOException {

    return createStreamHandler(stream, objectReceiver, creator, writeLimit, writeRestart,
            writeRepeat, null, Collections.EMPTY_MAP);
  }

  public StreamHandlerImpl createStreamHandler(Object stream,
                                               StreamContentReceiver myObjectReceiver, Object sslContext,
                                               Map sslEnableSetMethodMap) throws IOException {

    return createStreamHandler(stream, myObjectReceiver, new ContentHandlerCreator(), writeLimit,
            writeRestart, writeRepeat, sslContext, sslEnableSetMethodMap);
  }

  public StreamHandlerImpl createStreamHandler(Object stream,
                                               StreamContentReceiver myObjectReceiver, StreamContentHandlerCreator creator,
                                               Object sslContext, Map sslEnableSetMethodMap) throws IOException {

    return createStreamHandler(stream, myObjectReceiver, creator, writeLimit, writeRestart,
            writeRepeat, sslContext, sslEnableSetMethodMap);
  }

  public StreamHandlerImpl createStreamHandler(Object stream,
                                               StreamContentReceiver myMessageContentReceiver,
                                               ClassLoader appClassLoader, Object sslContext, Map sslEnableSetMethodMap)
          throws IOException {

    // The class loader only goes into the new ContentHandlerCreator; everything else matches the
    // SSL overload above.
    return createStreamHandler(stream, myMessageContentReceiver, new ContentHandlerCreator(appClassLoader),
            writeLimit, writeRestart, writeRepeat, sslContext, sslEnableSetMethodMap);
  }

  public StreamHandlerImpl createStreamHandler(Object stream,
                                               StreamContentReceiver myMessageContentReceiver,
                                               ClassLoader appClassLoader, int writeLimit, int writeRestart, int writeRepeat,
                                               Object sslContext, Map sslEnableSetMethodMap) throws IOException {

    return createStreamHandler(stream, myMessageContentReceiver, new ContentHandlerCreator(appClassLoader),
            writeLimit, writeRestart, writeRepeat, sslContext, sslEnableSetMethodMap);
  }

  public StreamHandlerImpl createStreamHandler(Object stream,
                                               StreamContentReceiver myMessageContentReceiver, StreamContentHandlerCreator creator,
                                               int writeLimit, int writeRestart, int writeRepeat, Object sslContext,
                                               Map sslEnableSetMethodMap) throws IOException {
    // Only the blocking types need the read pool, so it is made here on demand. An NIO creator
    // passes the field as is, possibly null, because the NIO handler constructor takes no
    // executor.
    if (selectorType == BLOCKING_SOCKET_SELECTOR || selectorType == BLOCKING_CHANNEL_SELECTOR) {
      initReadPool();
    }
    return createStreamHandler(stream, myMessageContentReceiver, creator, readExecutor, writeLimit,
            writeRestart, writeRepeat, sslContext, sslEnableSetMethodMap);
  }

  public StreamHandlerImpl createBlockingStreamHandler(Socket socket,
                                                       StreamContentReceiver myObjectReceiver, int blockingSelectorType) throws IOException {

    // Makes the pool whatever selectorType is, because this path always builds a blocking handler.
    initReadPool();
    return createBlockingStreamHandler(socket, myObjectReceiver, readExecutor, blockingSelectorType);
  }

  public StreamHandlerImpl createBlockingStreamHandler(Socket socket,
                                                       StreamContentReceiver myObjectReceiver, Executor readExecutor,
                                                       int blockingSelectorType) throws IOException {

    return createBlockingStreamHandler(socket, myObjectReceiver, new ContentHandlerCreator(), readExecutor,
            blockingSelectorType);
  }

  public StreamHandlerImpl createBlockingStreamHandler(Socket socket,
                                                       StreamContentReceiver myObjectReceiver, StreamContentHandlerCreator creator,
                                                       Executor readExecutor, int blockingSelectorType) throws IOException {

    StreamHandlerImpl ret;
    // Any type other than BLOCKING_SOCKET_SELECTOR, NIO included, yields a channel-based blocking
    // handler.
    if (blockingSelectorType == BLOCKING_SOCKET_SELECTOR) {
      ret = new BlockingStreamHandlerImpl(myObjectReceiver, creator, readExecutor);
    } else {
      ret = new BlockingChannelStreamHandlerImpl(myObjectReceiver, creator, readExecutor);
    }

    // The socket is attached after construction, since the handler constructors receive none.
    ret.setSocket(socket);
    return ret;
  }

  public StreamHandlerImpl createBlockingStreamHandlerNoThreadPool(Socket socket,
                                                                   StreamContentReceiver myObjectReceiver, int blockingSelectorType) throws IOException {

    StreamContentHandlerCreator creator = new ContentHandlerCreator();
    // Each call makes a new executor from PooledExecutorFactory for this one handler, instead of
    // using the shared readExecutor field.
    Executor readExec = PooledExecutorFactory.createThreadPoolExecutor(creatorName, Integer.MAX_VALUE);

    StreamHandlerImpl ret;
    if (blockingSelectorType == BLOCKING_SOCKET_SELECTOR) {
      ret = new BlockingStreamHandlerImpl(myObjectReceiver, creator, readExec);
    } else {
      ret = new BlockingChannelStreamHandlerImpl(myObjectReceiver, creator, readExec);
    }

    ret.setSocket(socket);
    return ret;
  }

  /**
   * create StreamHandler
   */
  public StreamHandlerImpl createStreamHandler(Object stream,
                                               StreamContentReceiver myObjectReceiver, StreamContentHandlerCreator creator,
                                               Executor readExecutor, int writeLimit, int writeRestart, int writeRepeat, Object sslContext,
                                               Map sslEnableSetMethodMap) throws IOException {

    StreamHandlerImpl ret;

    // Only a Socket gets a network handler. Any other stream object becomes a local handler
    // whatever the selector type, chosen by the same version check.
    if (stream instanceof Socket) {
      Socket socket = (Socket) stream;

      // Blocking sockets skip SSL setup entirely, so sslContext and the map are not read on this
      // branch. The version check picks between the two blocking handler classes.
      if (selectorType == BLOCKING_SOCKET_SELECTOR) {
        if (!JeusBootstrapPropertyValues.isUpperJDK4()) {
          ret = new BlockingStreamHandlerImpl(myObjectReceiver, creator, readExecutor);
        } else {
          ret = new BlockingStreamHandlerImpl14(myObjectReceiver, creator,
                  readExecutor);
        }
      } else {
        // SSL wrappers are installed on the creator before the handler receives it. Because of
        // this cast, sslContext must be null or an SSLContext.
        setSSLInfo((SSLContext) sslContext, sslEnableSetMethodMap, creator);
        if (selectorType == NIO_SELECTOR) {

          ret = new NIOStreamHandlerImpl(myObjectReceiver, creator, writeLimit, writeRestart, writeRepeat);
        } else if (selectorType == BLOCKING_CHANNEL_SELECTOR) {
          ret = new BlockingChannelStreamHandlerImpl(myObjectReceiver, creator, readExecutor);

        } else {
          // A Socket paired with LOCAL_SELECTOR or an unknown code ends here with an unchecked
          // exception.
          throw new RuntimeException();
        }
      }
      ret.setSocket(socket);
    } else {
      if (!JeusBootstrapPropertyValues.isUpperJDK4()) {
        ret = new LocalStreamHandlerImpl(myObjectReceiver, creator, stream);
      } else {
        ret = new LocalStreamHandlerImpl14(myObjectReceiver, creator, stream);
      }
    }
    return ret;
  }

  /**
   * Does nothing when sslContext is null. Otherwise it makes a new engine on each call and applies
   * the map through SSLConfiguration. It then gives the buffer wrapper and the writer wrapper that
   * same engine and one shared lock object.
   */
  public static void setSSLInfo(SSLContext sslContext, Map sslEnableSetMethodMap,
                                StreamContentHandlerCreator creator) {
    if (sslContext != null) {
      SSLEngine engine = sslContext.createSSLEngine();
      SSLConfiguration.setSSLProperties(engine, sslEnableSetMethodMap, SSLConfiguration.engineSetMethodNames,
              SSLConfiguration.engineSetMethods);
      Object handshakeLock = new Object();
      creator.setStreamContentBufferWrapper(new SSLContentBufferWrapper(engine, handshakeLock));
      creator.setStreamContentWriterWrapper(new SSLContentWriterWrapper(engine, handshakeLock));
    }
  }

  /**
   * Like setSSLInfo, but installs only the writer wrapper, built without a lock object, and
   * returns the engine. When sslContext is null it returns null and leaves the creator unchanged.
   */
  public static SSLEngine setSSLInfoToWriter(SSLContext sslContext, Map sslEnableSetMethodMap,
                                             StreamContentHandlerCreator creator) {
    if (sslContext != null) {
      SSLEngine engine = sslContext.createSSLEngine();
      SSLConfiguration.setSSLProperties(engine, sslEnableSetMethodMap, SSLConfiguration.engineSetMethodNames,
              SSLConfiguration.engineSetMethods);

      //No need to set buffer wrapper. not required.
      creator.setStreamContentWriterWrapper(new SSLContentWriterWrapper(engine));
      return engine;
    }
    return null;
  }

  public Acceptor createAcceptor(int port, SocketListener l, Object sslSocketFactory, int backlog,
                                 InetAddress listenHost) throws java.io.IOException {

    // NIO and blocking-channel creators share the channel acceptors, and
    // JeusNetProperties.NONBLOCKING_ACCEPTOR chooses the non-blocking one. sslSocketFactory is
    // read only in the blocking-socket branch.
    switch (selectorType) {
      case NIO_SELECTOR:
      case BLOCKING_CHANNEL_SELECTOR:
        if (JeusNetProperties.NONBLOCKING_ACCEPTOR) {
          return new NonBlockingChannelAcceptor(port, l, backlog, listenHost);
        } else {
          return new ChannelAcceptor(port, l, backlog, listenHost);
        }
      case BLOCKING_SOCKET_SELECTOR:
        // The version check picks the acceptor family; within it, a non-null factory selects the
        // SSL acceptor.
        if (!JeusBootstrapPropertyValues.isUpperJDK4()) {
          // For JDK 1.3
          if (sslSocketFactory != null) {
            return new SSLSocketAcceptor13(sslSocketFactory, port, l, backlog, listenHost);
          } else {
            return new SocketAcceptor13(port, l, backlog, listenHost);
          }
        } else {
          // For JDK 1.4
          if (sslSocketFactory != null) {
            return new SSLSocketAcceptor(sslSocketFactory, port, l, backlog, listenHost);
          } else {
            return new SocketAcceptor(port, l, backlog, listenHost);
          }
        }
      default:
        throw new RuntimeException();
    }
  }

  /**
   * The form the JMX connection server calls, with the server's reuse-address setting ("true" or
   * "false"). The acceptors bind with the platform's default, which on the supported systems
   * already reuses the address, so the setting adds nothing to the five-argument form.
   */
  public Acceptor createAcceptor(int port, SocketListener l, Object sslSocketFactory, int backlog,
                                 InetAddress listenHost, String reuseAddress) throws java.io.IOException {
    // reuseAddress is not forwarded, so the result is exactly what the five-argument form returns
    // for the same other arguments.
    return createAcceptor(port, l, sslSocketFactory, backlog, listenHost);
  }

  public Connector createConnector(Object sslContext, Map sslEnableSetMethodMap) {
    // Channel-based types always get a plain ChannelConnector and read neither sslContext nor the
    // map. Blocking sockets first choose SSL by a non-null context, then the class by the version
    // check.
    switch (selectorType) {
      case NIO_SELECTOR:
      case BLOCKING_CHANNEL_SELECTOR:
        return new ChannelConnector();
      case BLOCKING_SOCKET_SELECTOR:
        if (sslContext != null) {
          if (!JeusBootstrapPropertyValues.isUpperJDK4()) {
            // For JDK 1.3
            return new SSLSocketConnector13(sslContext, sslEnableSetMethodMap);
          } else {
            // For JDK 1.4
            return new SSLSocketConnector(sslContext, sslEnableSetMethodMap);
          }
        } else {
          if (!JeusBootstrapPropertyValues.isUpperJDK4()) {
            // For JDK 1.3
            return new SocketConnector13();
          } else {
            // For JDK 1.4
            return new SocketConnector();
          }
        }
      default:
        throw new RuntimeException();
    }
  }

  public Connector createOnePortConnector(Object sslContext) {
    // Same split as createConnector; sslContext reaches only the blocking-socket connectors.
    switch (selectorType) {
      case NIO_SELECTOR:
      case BLOCKING_CHANNEL_SELECTOR:
        return new OnePortChannelConnector();
      case BLOCKING_SOCKET_SELECTOR:
        if (!JeusBootstrapPropertyValues.isUpperJDK4()) {
          // For JDK 1.3
          return new OnePortBlockingConnector13(sslContext);
        } else {
          // For JDK 1.4
          return new OnePortBlockingConnector(sslContext);
        }
      default:
        throw new RuntimeException();
    }
  }

  /**
   * Returns the stored server only when it is set and is not a OnePortServer. Otherwise it calls
   * OnePortServer.getInstance(false) on every call, so a stored OnePortServer object is never
   * consulted.
   */
  public VirtualServer getVirtualServer() {
    // a creator made before the one-port server was (re)started uses the running one
    if (vserver == null || vserver instanceof OnePortServer)
      return OnePortServer.getInstance(false);
    return vserver;
  }

  public void setVirtualServer(VirtualServer aVserver) {
    vserver = aVserver;
  }

  public int getCreatorType() {
    return selectorType;
  }
}
