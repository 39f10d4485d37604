/*
 * Presents a socket whose protocol has already been identified as a plain Socket, so that the
 * bytes consumed while identifying it are read again before the rest of the connection. Address
 * and port values are copied from the wrapped socket when the wrapper is built. Options,
 * connection state, output and closing go straight to that socket. getInputStream joins the
 * captured bytes and the live stream lazily, once, and returns the same joined stream on every
 * later call.
 */
package jeus.util.oneport;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.nio.channels.SocketChannel;

/**
 * This class is used to extend plain Socket to put the captured protocol
 * recognition data into InputStream of a Socket at the first
 */
public class OnePortSocket extends Socket {
	/**
	 * The accepted connection that every supported call delegates to.
	 */
	private final Socket src;
	/**
	 * Holds the bytes read during recognition; getInputStream reads it before the live stream.
	 */
	private OnePortInputStream onePortInputStream;
	/**
	 * Built on the first getInputStream call and reused afterwards.
	 */
	private InputStream inputStream;

	private final InetAddress localAddress;
	private final int localPort;
	private final InetAddress remoteAddress;
	private final int remotePort;

	/**
	 * Address and port values are read once here, so later calls return them as they were at
	 * construction.
	 */
	public OnePortSocket(Socket src, OnePortInputStream in) {
		this.src = src;

		this.localAddress = src.getLocalAddress();
		this.localPort = src.getLocalPort();

		this.remoteAddress = src.getInetAddress();
		this.remotePort = src.getPort();

		this.onePortInputStream = in;
	}

	////////////////////////////////////////////////////
	// Additional methods
	////////////////////////////////////////////////////

	public Socket getSocket() {
		// Gives the raw socket; reading its input stream directly skips the bytes held in
		// onePortInputStream.
		return src;
	}

	////////////////////////////////////////////////////
	// Below methods are supported
	////////////////////////////////////////////////////

	public void connect(SocketAddress endpoint) throws IOException {
		src.connect(endpoint);
	}

	public void connect(SocketAddress endpoint, int timeout)
			throws IOException {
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

	public SocketAddress getRemoteSocketAddress() {
		// A new InetSocketAddress is built from the stored fields on every call.
		return new InetSocketAddress(remoteAddress, remotePort);
	}

	public SocketAddress getLocalSocketAddress() {
		return new InetSocketAddress(localAddress, localPort);
	}

	public SocketChannel getChannel() {
		return src.getChannel();
	}

	public InputStream getInputStream() throws IOException {
		// Locking on src means concurrent first calls build only one combined stream.
		synchronized (src) {
			if (inputStream == null) {
				// SequenceInputStream reads onePortInputStream until it reports end of stream and
				// then switches to src's stream; closing the result closes both.
				inputStream = new SequenceInputStream(onePortInputStream, src
						.getInputStream());
			}
		}

		return inputStream;
	}

	public DataInput getDataInput() throws IOException {
		// Each call wraps the same shared stream in a new DataInputStream, so all returned
		// DataInput objects consume from one sequence.
		return new DataInputStream(getInputStream());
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

	public void sendUrgentData(int value) throws IOException {
		src.sendUrgentData(value);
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
		// Closing goes to the wrapped socket, so isClosed below reflects it at once.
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

	public void setPerformancePreferences(int connectionTime, int latency,
			int bandwidth) {
		src.setPerformancePreferences(connectionTime, latency, bandwidth);
	}

}
