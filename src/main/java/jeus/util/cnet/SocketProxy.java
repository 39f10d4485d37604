/*
 * Opens a socket, sends a connection-request packet carrying an identifier, and hands the socket
 * back once the peer answers with the success status byte. The overloads only fill in defaults and
 * turn an SSLContext into a socket factory before delegating to the last getConnection. That
 * method owns the whole exchange and closes the socket on any failure.
 */
package jeus.util.cnet;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import jeus.util.ByteUtil;
import jeus.util.JeusSocket;

public class SocketProxy implements SockPassConstants {
	/**
	 * Uses no local binding, no SSL, and a 20000 ms read timeout for the handshake.
	 */
	public static Socket getConnection(String host, int port, String id, int connectionTimeout, boolean isJavaChannel)
			throws IOException {
		return getConnection(host, port, null, 0, id, connectionTimeout, isJavaChannel, (SSLSocketFactory) null,
				20000);
	}

	public static Socket getConnection(String host, int port, String localHost, int localPort, String id,
			int connectionTimeout, boolean isJavaChannel, int connectionSoTimeout) throws IOException {
		return getConnection(host, port, localHost, localPort, id, connectionTimeout, isJavaChannel,
				(SSLSocketFactory) null, connectionSoTimeout);
	}

	public static Socket getConnection(String host, int port, String localHost, int localPort, String id,
			int connectionTimeout, boolean isJavaChannel, SSLContext sslContext, int connectionSoTimeout)
			throws IOException {
		return getConnection(host, port, localHost, localPort, id, connectionTimeout, isJavaChannel,
				sslContext != null ? sslContext.getSocketFactory() : null, connectionSoTimeout);
	}

	public static Socket getConnection(String host, int port, String localHost, int localPort, String id,
			int connectionTimeout, boolean isJavaChannel, SSLSocketFactory sslSocketFactory, int connectionSoTimeout)
			throws IOException {
		Socket socket = null;

		try {

			socket = JeusSocket.getConnection(host, port, localHost, localPort, connectionTimeout, isJavaChannel,
					sslSocketFactory);
			// A zero or negative handshake timeout falls back to 20000 ms; the socket's earlier
			// timeout is saved so it can be restored on success.
			if (connectionSoTimeout <= 0)
				connectionSoTimeout = 20000;

			int beforeSoTimeout = socket.getSoTimeout();
			socket.setSoTimeout(connectionSoTimeout);

			// Request Connection
			OutputStream out = socket.getOutputStream();
			byte[] buf = makePacket(OP_CON_REQ, id);
			out.write(buf);
			out.flush();

			// Get the result of connection
			InputStream in = socket.getInputStream();

			// read returns -1 if the peer closes before replying, which falls to the default
			// branch as a plain IOException.
			int status = in.read();
			switch (status) {
			case SOCKPASS_SUCCESS:
				// Restoring the earlier timeout keeps the handshake limit from affecting the
				// caller's later reads.
				socket.setSoTimeout(beforeSoTimeout);
				return socket;
			case SOCKPASS_DEST_NOT_FOUND:
				throw new DestinationNotFoundException(
						"destination not found. host = " + host + ", port = " + port + ", id = " + id);
			default:
				throw new IOException("connection failed. host = " + host + ", port = " + port + ", id = " + id);
			}
		} catch (IOException ie) {
			// DestinationNotFoundException is an IOException too, so every failure path above
			// closes the socket here before rethrowing.
			closeSocket(socket);
			throw ie;
		}
	}

	/**
	 * Each step swallows its own exception, so a failed shutdown still lets close run.
	 */
	private static void closeSocket(Socket socket) {
		if (socket == null)
			return;
		try {
			socket.shutdownInput();
		} catch (Exception ex) {
		}
		try {
			socket.shutdownOutput();
		} catch (Exception ex) {
		}
		try {
			socket.close();
		} catch (Exception ex) {
		}
	}

	/**
	 * The body is encoded with the platform default charset. For body "7001" the packet is 16
	 * bytes: 7 magic bytes, the opcode at index 7, the length 4 written from index 8, then the
	 * body from index 12.
	 */
	public static byte[] makePacket(byte opcode, String body) {
		byte[] bodybuf = body.getBytes();
		int bodylen = bodybuf.length;

		byte[] buf = new byte[HEADER_LENGTH + bodylen];

		System.arraycopy(MAGIC, 0, buf, 0, MAGIC.length);
		buf[MAGIC.length] = opcode;
		ByteUtil.putInt(buf, MAGIC.length + 1, bodylen);
		System.arraycopy(bodybuf, 0, buf, HEADER_LENGTH, bodylen);

		return buf;
	}
}
