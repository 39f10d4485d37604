/*
 * Hands an accepted connection to a VirtualListener. Each constructor switches the connection to
 * blocking mode and, unless the listener is a SocketEventSender, first sends the success reply:
 * one byte of value 1 on a Socket without a channel, otherwise the SockPass success bytes. run
 * then passes the socket to the listener, closing it if that fails.
 */
package jeus.util.net;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

import jeus.util.cnet.SockPassConstants;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_Network;

final class Dispatcher implements Runnable {
	private VirtualListener listener;
	private Socket socket;
	private SocketChannel socketChannel;
	protected static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.netutil");

	public Dispatcher(VirtualListener vl, Socket socket) throws IOException {
		listener = vl;
		this.socket = socket;

		if (socket == null) throw new IllegalStateException("socket is null");

		// A Socket with a channel still leaves socketChannel null, so abort closes it through the
		// socket.
		SocketChannel socketchannel = socket.getChannel();
		if (socketchannel != null) socketchannel.configureBlocking(true);
		
		if (!(listener instanceof SocketEventSender)) {

			if (socketchannel == null) {
				OutputStream out = socket.getOutputStream();
				out.write(1);
				out.flush();
			} else {
				ByteBuffer b = ByteBuffer.wrap(SockPassConstants.SOCKPASS_SUCCESS_BYTES);
				socketchannel.write(b);
			}
		}
	}

	public Dispatcher(VirtualListener vl, SocketChannel channel) throws IOException {
		listener = vl;
		this.socketChannel = channel;

		if (channel == null) throw new IllegalStateException("socket is null");

		// socket is taken from the channel so run can pass the same connection to onSocket.
		socket = channel.socket();
		channel.configureBlocking(true);

		if (!(listener instanceof SocketEventSender)) {
			ByteBuffer b = ByteBuffer.wrap(SockPassConstants.SOCKPASS_SUCCESS_BYTES);
			channel.write(b);
		} 
	}


	public void run() {
		try {
			listener.onSocket(socket);
		} catch (IOException ioe) {
			if (logger.isLoggable(JeusMessage_Network._1014_LEVEL)) {
				logger.log(JeusMessage_Network._1014_LEVEL, JeusMessage_Network._1014, listener.getId(), ioe);
			}
			try {
				socket.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Closes the channel when this was built from one, else the socket; close failures are
	 * ignored.
	 */
	public void abort() {
		if (socketChannel != null) {
			if (logger.isLoggable(JeusMessage_Network._1013_LEVEL)) {
				logger.log(JeusMessage_Network._1013_LEVEL, JeusMessage_Network._1013, new Object[] { socketChannel, listener.getId() });
			}
			try {
				socketChannel.close();
			} catch (Exception e) {
			}
		} else if (socket != null) {
			if (logger.isLoggable(JeusMessage_Network._1012_LEVEL)) {
				logger.log(JeusMessage_Network._1012_LEVEL, JeusMessage_Network._1012, new Object[] { socket, listener.getId() });
			}
			try {
				socket.close();
			} catch (Exception e) {
			}
		}
	}
}
