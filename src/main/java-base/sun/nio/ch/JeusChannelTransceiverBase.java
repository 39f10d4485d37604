package sun.nio.ch;

import java.io.FileDescriptor;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.SocketChannel;

/**
 * Base of jeus.util.net.JeusTransceiver: reaches the descriptor of a socket channel (the JDK's
 * SocketChannelImpl) whose connection is passed to another process.
 */
public abstract class JeusChannelTransceiverBase {
	protected InetSocketAddress remoteAddr;
	protected InetSocketAddress localAddr;
	/** The channel whose descriptor was sent last. */
	private SocketChannel channel;

	/** The class of the channels the JDK creates, whose fields the transceiver sets. */
	public static Class getChannelClass() {
		return SocketChannelImpl.class;
	}

	protected int getChannelFd(SocketChannel sc) {
		return ((SelChImpl) sc).getFDVal();
	}

	protected void setChannel(SocketChannel sc) {
		channel = sc;
	}

	/**
	 * Ends the output of a socket by its descriptor, for every process holding it (a passed
	 * socket is only released, not ended, by its close).
	 */
	public static void shutdownOutput(FileDescriptor fd) throws IOException {
		Net.shutdown(fd, Net.SHUT_WR);
	}

	public static void shutdownInput(FileDescriptor fd) throws IOException {
		Net.shutdown(fd, Net.SHUT_RD);
	}

	/** Waits up to timeout milliseconds for input on a socket's descriptor; false if none came. */
	public static boolean pollIn(FileDescriptor fd, int timeout) throws IOException {
		return Net.poll(fd, Net.POLLIN, timeout) > 0;
	}
}
