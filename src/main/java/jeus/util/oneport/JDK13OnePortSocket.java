/*
 * Presents an accepted socket as a Socket whose input starts with the bytes held in a
 * OnePortInputStream and then continues with the live connection. Connection, option and lifecycle
 * calls are forwarded to the wrapped socket, because the inherited Socket part is created
 * unconnected. Addresses and ports are copied from the wrapped socket once, at construction, and
 * are served from those copies. The combined input stream is built on the first getInputStream
 * call and reused afterwards.
 */
package jeus.util.oneport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;

public class JDK13OnePortSocket extends Socket {

    /**
     * The real connection; every override forwards to it, and the subclass reads it for
     * getChannel.
     */
    protected final Socket src;
    /**
     * Read first by getInputStream, ahead of the wrapped socket's own stream.
     */
    private OnePortInputStream onePortInputStream;
    private InputStream inputStream;

    /**
     * Snapshot taken in the constructor; later changes to src, such as closing it, do not alter
     * what the address getters return.
     */
    private final InetAddress localAddress;
    private final int localPort;
    private final InetAddress remoteAddress;
    private final int remotePort;

    /**
     * If src is not yet connected, the remote address is stored as null and the port as 0, and
     * they stay that way even after connect succeeds.
     */
    public JDK13OnePortSocket(Socket src, OnePortInputStream onePortInputStream) {
	this.src = src;
	localAddress = src.getLocalAddress();
	localPort = src.getLocalPort();
	remoteAddress = src.getInetAddress();
	remotePort = src.getPort();
	this.onePortInputStream = onePortInputStream;
    }

    public Socket getSocket() {
	return src;
    }

    /**
     * connect and bind act on src, but the address fields keep their constructor values.
     */
    public void connect(SocketAddress endpoint) throws IOException {
	src.connect(endpoint);
    }

    public void connect(SocketAddress endpoint, int timeout) throws IOException {
	src.connect(endpoint, timeout);
    }

    public void bind(SocketAddress bindpoint) throws IOException {
	src.bind(bindpoint);
    }

    public InetAddress getInetAddress() {
	return remoteAddress;
    }

    public InetAddress getLocalAddress() {
	return localAddress;
    }

    public int getPort() {
	return remotePort;
    }

    public int getLocalPort() {
	return localPort;
    }

    /**
     * Built anew from the cached fields on each call rather than asked of src.
     */
    public SocketAddress getRemoteSocketAddress() {
	return new InetSocketAddress(remoteAddress, remotePort);
    }

    public SocketAddress getLocalSocketAddress() {
	return new InetSocketAddress(localAddress, localPort);
    }

    /**
     * Lazily creates a SequenceInputStream that returns every byte of onePortInputStream and, once
     * that reaches end of stream, reads from src. Locking on src makes concurrent first callers
     * share one instance, so no bytes are split between two streams.
     */
    public InputStream getInputStream() throws IOException {
	synchronized (src) {
	    if (inputStream == null)
		inputStream = new SequenceInputStream(onePortInputStream, src.getInputStream());
	}
	return inputStream;
    }

    public OutputStream getOutputStream() throws IOException {
	return src.getOutputStream();
    }

    public void setTcpNoDelay(boolean on) throws SocketException {
	src.setTcpNoDelay(on);
    }

    public boolean getTcpNoDelay() throws SocketException {
	return src.getTcpNoDelay();
    }

    public void setSoLinger(boolean on, int linger) throws SocketException {
	src.setSoLinger(on, linger);
    }

    public int getSoLinger() throws SocketException {
	return src.getSoLinger();
    }

    public void sendUrgentData(int data) throws IOException {
	src.sendUrgentData(data);
    }

    public void setOOBInline(boolean on) throws SocketException {
	src.setOOBInline(on);
    }

    public boolean getOOBInline() throws SocketException {
	return src.getOOBInline();
    }

    public void setSoTimeout(int timeout) throws SocketException {
	src.setSoTimeout(timeout);
    }

    public int getSoTimeout() throws SocketException {
	return src.getSoTimeout();
    }

    public void setSendBufferSize(int size) throws SocketException {
	src.setSendBufferSize(size);
    }

    public int getSendBufferSize() throws SocketException {
	return src.getSendBufferSize();
    }

    public void setReceiveBufferSize(int size) throws SocketException {
	src.setReceiveBufferSize(size);
    }

    public int getReceiveBufferSize() throws SocketException {
	return src.getReceiveBufferSize();
    }

    public void setKeepAlive(boolean on) throws SocketException {
	src.setKeepAlive(on);
    }

    public boolean getKeepAlive() throws SocketException {
	return src.getKeepAlive();
    }

    public void setTrafficClass(int tc) throws SocketException {
	src.setTrafficClass(tc);
    }

    public int getTrafficClass() throws SocketException {
	return src.getTrafficClass();
    }

    public void setReuseAddress(boolean on) throws SocketException {
	src.setReuseAddress(on);
    }

    public boolean getReuseAddress() throws SocketException {
	return src.getReuseAddress();
    }

    public void close() throws IOException {
	src.close();
    }

    public void shutdownInput() throws IOException {
	src.shutdownInput();
    }

    public void shutdownOutput() throws IOException {
	src.shutdownOutput();
    }

    public String toString() {
	return src.toString();
    }

    public boolean isConnected() {
	return src.isConnected();
    }

    public boolean isBound() {
	return src.isBound();
    }

    public boolean isClosed() {
	return src.isClosed();
    }

    public boolean isInputShutdown() {
	return src.isInputShutdown();
    }

    public boolean isOutputShutdown() {
	return src.isOutputShutdown();
    }

    public void setPerformancePreferences(int connectionTime, int latency, int bandwidth) {
	src.setPerformancePreferences(connectionTime, latency, bandwidth);
    }

}
