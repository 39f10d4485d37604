/*
 * Socket subclass whose I/O and options go to its own PipeSocketImpl, a UNIX domain socket
 * descriptor, instead of the superclass implementation. Ports are plain fields with no network
 * meaning, and both addresses report the configured local address. TCP-only options are ignored or
 * report fixed values.
 */
package jeus.util.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketOptions;

import jeus.util.properties.JeusNetPropertyValues;

public class PipeSocket extends Socket {
    private PipeSocketImpl impl;
    private String path;
    private int port;
    private int localport;

    /**
     * Byte order reported by native code, read once when the class loads.
     */
    public static boolean BIG_ENDIAN = PipeSocketImpl.isBigEndian();

    public PipeSocket(String path) throws IOException {
        this(path, false, true);
    }

    protected PipeSocket(PipeSocket sock) {
        // Shares the other socket's impl, so closing either closes the descriptor for both.
        this.impl = sock.impl;
        this.path = sock.path;
        this.port = sock.port;
    }

    public PipeSocket(String path, boolean relativeToJeus, boolean doConnect) throws IOException {
        if (relativeToJeus) {
            // The prefix is joined directly, as in PipeServerSocket.
            path = JeusNetUtil.jeusPipePath + path;
        }

        this.path = path;
        // -1 marks a port that was never given.
        this.port = -1;
        localport = -1;
        createImpl(this.path, doConnect);
    }

    public PipeSocket(String path, int port) throws IOException {
        this.path = path;
        this.port = port;
        localport = -1;
        createImpl(this.path, /*doConnect=*/true);
    }

    //Pipe Equivalent to TransSocket
    public PipeSocket(int port, boolean doConnect) throws IOException {
        // The port number doubles as the pipe's file name under the JEUS pipe path, e.g. port 9736
        // gives jeusPipePath + "9736"; port then replaces the -1 set by the delegated constructor.
        this("" + port, true, doConnect);
        this.port = port;
    }

    //called from PipeSocketImpl.accept()
    public PipeSocket(String path, PipeSocketImpl impl) {
        // The impl arrives holding an accepted descriptor, so createImpl is not called.
        localport = -1;
        this.path = path;
        this.impl = impl;
    }

    protected void createImpl(String path, boolean doConnect) throws IOException {
        impl = new PipeSocketImpl(path);
        // Without doConnect the impl holds descriptor -1 until connect is called.
        if (doConnect) impl.connect();
    }

    public void connect() throws IOException {
        impl.connect();
    }

    protected PipeSocketImpl getImpl() {
        return impl;
    }

    public String getPath() {
        return path;
    }

    /* address/port stuff. */
    public InetAddress getInetAddress() {
        // Both addresses come from JeusNetPropertyValues, since a pipe has no IP endpoint.
        return JeusNetPropertyValues.getLocalInetAddress();
    }

    public InetAddress getLocalAddress() {
        return JeusNetPropertyValues.getLocalInetAddress();
    }

    public int getPort() {
        return port;
    }

    public int getLocalPort() {
        return localport;
    }

    public void setLocalPort(int lp) {
        localport = lp;
    }

    public InputStream getInputStream() throws IOException {
        return impl.getInputStream();
    }

    public OutputStream getOutputStream() throws IOException {
        return impl.getOutputStream();
    }

    public synchronized void setSoTimeout(int timeout) throws SocketException {
        // The timeout is kept in the impl's Java field, not on the native descriptor.
        impl.setOption(SocketOptions.SO_TIMEOUT, new Integer(timeout));
    }

    public synchronized int getSoTimeout() throws SocketException {
        Object o = impl.getOption(SocketOptions.SO_TIMEOUT);
        // Any non-Integer option value reads as 0.
        if (o instanceof Integer) {
            return ((Integer) o).intValue();
        } else
            return 0;
    }

    public synchronized void setSendBufferSize(int size) throws SocketException {
        // Sizes of zero or less are rejected here before reaching the impl.
        if (size <= 0) throw new IllegalArgumentException("invalid size : " + String.valueOf(size));
        impl.setOption(SocketOptions.SO_SNDBUF, new Integer(size));
    }

    public synchronized int getSendBufferSize() throws SocketException {
        int result = 0;
        Object o = impl.getOption(SocketOptions.SO_SNDBUF);
        if (o instanceof Integer) {
            result = ((Integer) o).intValue();
        }
        return result;
    }

    public synchronized void setReceiveBufferSize(int size) throws SocketException {
        if (size <= 0) throw new IllegalArgumentException("invalid size : " + String.valueOf(size));
        impl.setOption(SocketOptions.SO_RCVBUF, new Integer(size));
    }

    public synchronized int getReceiveBufferSize() throws SocketException {
        int result = 0;
        Object o = impl.getOption(SocketOptions.SO_RCVBUF);
        if (o instanceof Integer) {
            result = ((Integer) o).intValue();
        }
        return result;
    }

    /**
     * TCP options: setters do nothing and getters report fixed values (no delay false, linger -1,
     * keep-alive false).
     */
    public void setTcpNoDelay(boolean on) {
    }

    public boolean getTcpNoDelay() {
        return false;
    }

    public void setSoLinger(boolean on, int val) {
    }

    public int getSoLinger() {
        return -1;
    }

    public boolean getKeepAlive() throws SocketException {
        return false;
    }

    public void setKeepAlive(boolean on) throws SocketException {
    }

    public synchronized void close() throws IOException {
        impl.close();
    }

    public int getfd() {
        if (impl == null)
            throw new IllegalStateException("PipeSocket impl is null");
        return impl.getFileDescriptor();
    }

    public String toString() {
        // E.g. a socket built from a path with descriptor 7 prints unix(-1:7).
        return "unix(" + port + ":" + impl.getFileDescriptor() + ")";
    }
}
