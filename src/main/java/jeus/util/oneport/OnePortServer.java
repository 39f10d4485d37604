/*
 * Serves many protocols on one listening port. An acceptor thread passes each connection to
 * onSocket, which sets a read timeout and registers a OnePortStreamHandler with the selector; the
 * handler carries the executor and a snapshot of the recognizers. The server is also a recognizer
 * itself: after its magic, a client names a virtual port id, and recognized finds the matching
 * VirtualListener, replies with one status byte and hands the socket over. export and unexport set
 * and clear the static instance.
 */
package jeus.util.oneport;

import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executor;
import java.util.logging.Level;

import jeus.io.Acceptor;
import jeus.io.Selector;
import jeus.io.SocketListener;
import jeus.io.handler.StreamHandler;
import jeus.io.helper.IOComponentCreator;
import jeus.util.PooledExecutorFactory;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_Network;
import jeus.util.net.VirtualListener;
import jeus.util.net.VirtualServer;
import jeus.util.properties.JeusNetProperties;

/**
 * A single port server. This class conforms to singleton pattern.
 * 
 * 
 */
public class OnePortServer implements SocketListener, ProtocolRecognizer, VirtualServer {

    private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.util.oneport");

    public static final int DEFAULT_MIN_POOL_SIZE = 5;
    public static final int DEFAULT_MAX_POOL_SIZE = 20;
    /**
     * One hour in milliseconds, used when export is given a keep-alive of zero or less.
     */
    public static final long DEFAULT_KEEP_ALIVE_TIME = 3600 * 1000;
    public static final int DEFAULT_READ_TIMEOUT = 30 * 1000; //30sec

    /**
     * Chosen once when the class loads, NIO or blocking depending on the JDK check, and shared by
     * every instance.
     */
    private static IOComponentCreator ioFactory;
    static {
    	if(JeusNetProperties.isUpperJDK4()){
    		// NIO mode
    		ioFactory = new IOComponentCreator(3, "OnePortServer", true);
    	} else {
    		ioFactory = IOComponentCreator.createBlockingCreator("OnePortServer", 2, true);
    	}
    }

    private Acceptor acceptor;
    private Selector selector;
    /**
     * Lock for both recognizer fields; each successful add or remove rebuilds recognizerArray
     * while holding it.
     */
    private final Set reconizerSet;
    /**
     * Read without locking and replaced as a whole, never changed in place, so a handler given an
     * older array keeps a stable list.
     */
    private volatile ProtocolRecognizer[] recognizerArray = new ProtocolRecognizer[0];
    private Executor executor;

    private final InetSocketAddress address;
    private final int backlog;
    private final int readTimeout;
    private final int maxPoolSize;
    private final int minPoolSize;
    private final long keepAliveTime;

    private volatile boolean closed;
    private Map vlistenerMap;

    /**
     * singleton
     */
    private static OnePortServer instance;

    /**
     * Each call builds a new server, starting its acceptor thread, and makes it the one
     * getInstance returns. If the constructor throws, the field is left unchanged.
     */
    public static synchronized OnePortServer export(InetSocketAddress address, int backlog, int minPoolSize,
            int maxPoolSize, long keepAliveTime, int readTimeout) throws IOException {
        instance = new OnePortServer(address, backlog, minPoolSize, maxPoolSize, keepAliveTime, readTimeout);
        logger.log(JeusMessage_Network._7_LEVEL, JeusMessage_Network._7, address);
        return instance;
    }

    /**
     * Does nothing when no server is exported; otherwise it closes the server and clears the
     * field, so getInstance(true) throws again.
     */
    public static synchronized void unexport() {
        if (instance == null)
            return;

        instance.close();
        logger.log(JeusMessage_Network._8_LEVEL, JeusMessage_Network._8);
        instance = null;
    }

    public static synchronized OnePortServer getInstance() {
        return getInstance(true);
    }

    public static synchronized OnePortServer getInstance(boolean check) {
        if (check && instance == null)
            throw new IllegalStateException("OnePortServer is not started yet.");
        return instance;
    }

    /**
     * Private constructor of OnePortServer.
     */
    private OnePortServer(InetSocketAddress address, int backlog, int minPoolSize, int maxPoolSize, long keepAliveTime,
            int readTimeout) throws IOException {
        // A TreeSet, so order and duplicates are decided by each recognizer's compareTo, not by
        // equals.
        reconizerSet = new TreeSet();
        this.address = address;
        this.backlog = backlog;

        // Non-positive arguments fall back to defaults, and the maximum is raised when it is below
        // the minimum: min 0 and max 0 give 5 and 20; min 10 and max 3 give 10 and 20; min 25 and
        // max 0 give 25 and 25.
        this.minPoolSize = minPoolSize <= 0 ? DEFAULT_MIN_POOL_SIZE : minPoolSize;
        this.maxPoolSize = maxPoolSize > 0 && maxPoolSize >= this.minPoolSize ? 
        		maxPoolSize : Math.max(DEFAULT_MAX_POOL_SIZE, this.minPoolSize);
        this.keepAliveTime = keepAliveTime <= 0 ? DEFAULT_KEEP_ALIVE_TIME : keepAliveTime;
        this.readTimeout = readTimeout <= 0 ? DEFAULT_READ_TIMEOUT : readTimeout;

        executor = PooledExecutorFactory.createThreadPoolExecutor(
                        "OnePortServer", this.minPoolSize, this.maxPoolSize, this.keepAliveTime);

        // Listens on the address's port and IP, with this server as the listener that receives
        // each accepted socket.
        acceptor =
                ioFactory.createAcceptor(address.getPort(), this, null, this.backlog,
                        this.address.getAddress());
        selector = ioFactory.createSelector("OnePortServer-Selector", 1, false);
        vlistenerMap = new HashMap();
        // The server recognizes its own virtual-port protocol, so it is the first entry in the
        // recognizer set.
        register(this);

        Thread t = new Thread(acceptor, "OnePortServer-Acceptor");
        t.setDaemon(true);
        t.start();
    }

    /**
     * The acceptor is stopped before the selector is destroyed, so no new socket is handed to a
     * selector that is gone. closed is set only after every step has run.
     */
    private synchronized void close() {
        if (closed)
            return;
        acceptor.stop();
        selector.destroySelector();
        unregister(this);
        synchronized (vlistenerMap) {
            vlistenerMap.clear();
        }
        closed = true;
    }

    public int getBacklog() {
        return backlog;
    }

    public InetSocketAddress getAddress() {
        return address;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getMaxPoolSize() {
        return maxPoolSize;
    }

    public int getMinPoolSize() {
        return minPoolSize;
    }

    public long getKeepAliveTime() {
        return keepAliveTime;
    }

    /**
     * Returns false and keeps the old array if the set already holds an entry that compares as
     * equal.
     */
    public boolean register(ProtocolRecognizer reconizer) {
        boolean result;
        synchronized (reconizerSet) {
            result = reconizerSet.add(reconizer);
            if (result)
                recognizerArray =
                        (ProtocolRecognizer[]) reconizerSet.toArray(new ProtocolRecognizer[0]);
        }
        return result;
    }

    public void unregister(ProtocolRecognizer reconizer) {
        synchronized (reconizerSet) {
            boolean result = reconizerSet.remove(reconizer);
            if (result)
                recognizerArray =
                        (ProtocolRecognizer[]) reconizerSet.toArray(new ProtocolRecognizer[0]);
        }
    }

    public String getProtocol() {
        return "VIRTUAL";
    }

    public boolean accept(OnePortInputStream aInput) throws IOException {
        return checkMagic(new DataInputStream(aInput));
    }

    /**
     * Stops at the first mismatching byte. If the stream ends early, readByte throws EOFException
     * rather than returning false.
     */
    private boolean checkMagic(DataInput aInput) throws IOException {
        for (int i = 0; i < MAGIC.length; i++)
            if (MAGIC[i] != aInput.readByte()) return false;
        return true;
    }

    /**
     * The wire format is the magic, an opcode byte, a four-byte big-endian body length, and then
     * that many bytes naming the virtual port id. The magic is read again here, so the socket is
     * expected to deliver the stream from its first byte, as JDK13OnePortSocket does by replaying
     * its one-port stream first.
     */
    public void recognized(Socket socket) throws IOException {
        DataInput disIn = new DataInputStream(socket.getInputStream());
        DataOutput dosOut = new DataOutputStream(socket.getOutputStream());

        checkMagic(disIn);
        byte opCode = disIn.readByte();
        // only the talk-with-virtual-port operation is supported
        if (opCode != 100) {
            throw new IOException("Unrecognized operation code.[" + opCode + "]");
        }

        int bodyLength = disIn.readInt();
        byte[] b = readBody(disIn, bodyLength);
        String port = new String(b);
        VirtualListener vlistener = null;
        synchronized (vlistenerMap) {
            vlistener = (VirtualListener) vlistenerMap.get(port);
        }

        if (vlistener == null) {
            // if there is no virtual listener matching port number, port number
            // is wrong. it must be a mistake in configuration.
            if (logger.isLoggable(JeusMessage_Network._1009_LEVEL))
                logger.log(JeusMessage_Network._1009_LEVEL, JeusMessage_Network._1009,
                        new Object[]{"OnePortServer", port});
            // request rejected
            dosOut.writeByte(2);
            // The rejection byte has already been written when this is thrown.
            throw new UnrecognizedVirtualPortException(port);
        } else {
            // dispatch, let virtual listener handle this socket.
            if (logger.isLoggable(JeusMessage_Network._1010_LEVEL))
                logger.log(JeusMessage_Network._1010_LEVEL, JeusMessage_Network._1010,
                        new Object[]{"OnePortServer", socket, port});
            // request accepted
            dosOut.writeByte(1);
            vlistener.onSocket(socket);
        }
    }

    /**
     * Reads exactly length bytes in chunks of at most 256, so the output grows only as data
     * arrives: a length of 600 is read as 256, 256, then 88. A length of 0 returns an empty array.
     */
    private static byte[] readBody(DataInput in, int length) throws IOException {
        if (length < 0)
            throw new IOException("Invalid body length.[" + length + "]");
        byte[] buf = new byte[Math.min(length, 256)];
        ByteArrayOutputStream out = new ByteArrayOutputStream(buf.length);
        int remaining = length;
        while (remaining > 0) {
            int n = Math.min(remaining, buf.length);
            in.readFully(buf, 0, n);
            out.write(buf, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    /**
     * Answers -1 for any argument; the recognizer TreeSet relies on compareTo for ordering.
     */
    public int compareTo(Object anotherService) {
        return -1;
    }

    /**
     * A null listener or id throws NullPointerException. An id that is already present is replaced
     * by the new listener and logged with a different message than a first registration.
     */
    public void register(VirtualListener vlistener) {
        synchronized (vlistenerMap) {
            if (vlistener == null || vlistener.getId() == null)
                throw new NullPointerException("listener or listener's id is null");
            if (vlistenerMap.put(vlistener.getId(), vlistener) != null) {
                if (logger.isLoggable(JeusMessage_Network._1020_LEVEL))
                    logger.log(JeusMessage_Network._1020_LEVEL, JeusMessage_Network._1020,
                            new Object[]{"OnePortServer", vlistener.getId()});
            } else {
                if (logger.isLoggable(JeusMessage_Network._1021_LEVEL))
                    logger.log(JeusMessage_Network._1021_LEVEL, JeusMessage_Network._1021,
                            new Object[]{"OnePortServer", vlistener.getId()});
            }
        }
    }

    /**
     * Removes by id only, so any listener with the same id unregisters the current one; an id that
     * is not present is logged, not thrown.
     */
    public void unregister(VirtualListener vlistener) {
        synchronized (vlistenerMap) {
            if (vlistener == null || vlistener.getId() == null)
                throw new NullPointerException("listener or listener's id is null");
            if (vlistenerMap.remove(vlistener.getId()) != null) {
                if (logger.isLoggable(JeusMessage_Network._1023_LEVEL))
                    logger.log(JeusMessage_Network._1023_LEVEL, JeusMessage_Network._1023,
                            new Object[]{"OnePortServer", vlistener.getId()});
            } else {
                if (logger.isLoggable(JeusMessage_Network._1024_LEVEL))
                    logger.log(JeusMessage_Network._1024_LEVEL, JeusMessage_Network._1024,
                            new Object[]{"OnePortServer", vlistener.getId()});
            }
        }
    }

    /**
     * Called for each accepted connection: applies the read timeout, then registers a handler
     * holding the executor and the current recognizer snapshot with the selector.
     */
    public void onSocket(Socket socket) throws IOException {
        if (logger.isLoggable(Level.FINEST))
            logger.log(Level.FINEST, "New socket[" + socket.getInetAddress() + "] is accepted by acceptor.");
        StreamHandler streamHandler;

        socket.setSoTimeout(readTimeout);

        // Holding the set lock keeps register and unregister from publishing a new array while the
        // handler is built and added.
        synchronized (reconizerSet) {
            streamHandler = new OnePortStreamHandler(executor, socket, recognizerArray);
            selector.addSelectItem(streamHandler);
        }
    }
}
