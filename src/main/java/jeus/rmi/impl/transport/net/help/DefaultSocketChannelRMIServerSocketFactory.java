package jeus.rmi.impl.transport.net.help;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.channels.ServerSocketChannel;
import java.rmi.server.RMIServerSocketFactory;

/** Default used for {@link RMIServerSocketFactory}. */
public class DefaultSocketChannelRMIServerSocketFactory implements
		RMIServerSocketFactory, Serializable {

	/**
	 * create an instance of {@link DefaultSocketChannelRMIServerSocketFactory}.
	 */
	public DefaultSocketChannelRMIServerSocketFactory() {
	}

	/**
	 * Creates a server socket on the specified port.
	 */
	public ServerSocket createServerSocket(int port) throws IOException {
		// Opening through a ServerSocketChannel makes the returned ServerSocket carry a channel,
		// which channel-based acceptors need.
		ServerSocketChannel server = ServerSocketChannel.open();
		ServerSocket socket = server.socket();

		// Binds to the wildcard address on the given port; port 0 lets the OS pick a free port.
		InetSocketAddress endPoint = new InetSocketAddress(port);
		socket.bind(endPoint);

		return socket;
	}
}
