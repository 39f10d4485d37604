/*
 * Opens a connected client socket, optionally bound to a local address and port, as a plain
 * socket, an SSL socket or a socket backed by a NIO SocketChannel. The shorter overloads fill in
 * no local bind and no SSL, and turn an SSLContext into its socket factory, all ending in the last
 * overload. On an IOException or RuntimeException the partly set up socket is shut down and closed
 * before the exception is rethrown.
 */
package jeus.util;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.channels.SocketChannel;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import jeus.util.properties.JeusNetProperties;

/**
 *	method for creating a connected socket.
 */
public class JeusSocket {
	public static Socket getConnection(String address, int port, int connectionTimeout) throws UnknownHostException, IOException, InterruptedIOException {
		return getConnection(address, port, connectionTimeout, false, null);
	}

	public static Socket getConnection(String address, int port, int connectionTimeout, boolean isJavaChannel, SSLContext sslContext) throws UnknownHostException, IOException, InterruptedIOException {
		return getConnection(address, port, null, 0, connectionTimeout, isJavaChannel, sslContext);
	}

	public static Socket getConnection(String address, int port, String bindAddress, int bindPort, int connectionTimeout, boolean isJavaChannel, SSLContext sslContext) throws UnknownHostException, IOException, InterruptedIOException {
		return getConnection(address, port, bindAddress, bindPort, connectionTimeout, isJavaChannel, sslContext != null ? sslContext.getSocketFactory() : null);
	}

	/**
	 *	@param sslSocketFactory specify null for clear connection
	 */
	public static Socket getConnection(String address, int port, String bindAddress, int bindPort, int connectionTimeout, boolean isJavaChannel, SSLSocketFactory sslSocketFactory) throws UnknownHostException, IOException, InterruptedIOException {
		// A negative timeout becomes 0, which Socket.connect treats as no limit.
		if (connectionTimeout < 0) {
			connectionTimeout = 0;
		}
		Socket socket = null;
		try {
			// In the channel branch the connection timeout and the SSL factory are not applied,
			// and connect blocks until it completes.
			if (isJavaChannel) {
				SocketChannel channel = SocketChannel.open();
				socket = channel.socket();
				// A bindPort of 0 or less skips binding and lets the system pick the local port on
				// connect; a null bindAddress binds the wildcard address.
				if (bindPort > 0) {
					if (bindAddress != null) {
						socket.bind(new InetSocketAddress(bindAddress, bindPort));
					} else {
						socket.bind(new InetSocketAddress(bindPort));
					}						
				}
				channel.connect(new InetSocketAddress(address, port));
				channel.configureBlocking(true);
			} else {
				if (sslSocketFactory != null) {
					socket = sslSocketFactory.createSocket();
				} else {
					socket = new Socket();
				}
				if (bindPort > 0) {
					if (bindAddress != null) {
						socket.bind(new InetSocketAddress(bindAddress, bindPort));
					} else {
						socket.bind(new InetSocketAddress(bindPort));
					}						
				}					
				
				// When this property is set, connect is called without any timeout.
				if (JeusNetProperties.IBM_BUG_VERSION) {
					socket.connect(new InetSocketAddress(address, port));
				} else {
					socket.connect(new InetSocketAddress(address, port), connectionTimeout);
				}
			}
			
			//	if an SSL socket factory is specified starts handshake.
			//	if SSLSocket is created and you want to connect immediately,
			//	you need to call SSLSocket.startHandshake()
			if (sslSocketFactory != null && !isJavaChannel) {
				((SSLSocket)socket).startHandshake();
			}
            // The caller owns the connected socket and must close it.
            return socket;
		} catch (InterruptedIOException iie) {
			// InterruptedIOException is an IOException, so it is handled the same way; the socket
			// is released before rethrowing.
			destroySocket(socket);
			throw iie;
		} catch (IOException ioe) {
			destroySocket(socket);
			throw ioe;
		} catch (RuntimeException re) {
			destroySocket(socket);
			throw re;
		}
	}
	
	/**
	 * Each step has its own try so that a failing shutdown, for example on an unconnected socket,
	 * still lets close run.
	 */
	private static void destroySocket(Socket socket) {
		if (socket == null) return;
		try { socket.shutdownInput(); } catch (IOException ignore) {}
		try { socket.shutdownOutput(); } catch (IOException ignore) {}
		try { socket.close(); } catch (IOException ignore) {}
	}
}
