package jeus.rmi.impl.transport.net.help;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.channels.SocketChannel;
import java.rmi.server.RMIClientSocketFactory;

/** Default used for {@link RMIClientSocketFactory}. */
public class DefaultSocketChannelRMIClientSocketFactory implements
		RMIClientSocketFactory, Serializable {
	public DefaultSocketChannelRMIClientSocketFactory() {

	}

	/**
	 * Creates a client socket connected to the specified host and port.
	 */
	public Socket createSocket(String host, int port) throws IOException {
		// The socket is taken from an NIO channel so that channel-based selectors can use it; a
		// plain Socket would return null from getChannel().
		SocketChannel channel = SocketChannel.open();
		Socket socket = channel.socket();

		InetSocketAddress endPoint = new InetSocketAddress(host, port);
		// Connects in blocking mode with no timeout, so an unreachable host blocks until the OS
		// gives up.
		socket.connect(endPoint);

		return socket;
	}
}
