package jeus.util.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;

import jeus.util.cnet.DestinationNotFoundException;
import jeus.util.cnet.SockPassConstants;

/**
 * A simple socket proxy. This socket proxy will connect to a socket server
 * though a socket proxy server, using the specified hostname, port and virtual
 * port id.  This server name should be the exact same name that is registered
 * to the socket proxy server list.
 *
 */
public class SocketProxy implements SockPassConstants
{
	/**
	 * Get the proxied socket connection to the specific server through
	 * the specified socket proxy. connection timeout is specified.
	 *
	 * @param hostname socket proxy hostname
	 * @param conn_port connection port
	 * @param id proxied server id
	 * @param timeout connection timout
	 *
	 * @return socket if connection succeded.
	 *
	 * @exception UnknowHostException resolve check as configration error
	 * @exception IOException connection error
	 * @exception InterruptedIOException timeout expired.
	 * @exception DestinationNotFoundException destination server not bind.
	 */
	public static Socket getConnection(String hostname, int conn_port,
			int id, int timeout, boolean nopipe)
		throws UnknownHostException, IOException,
		       InterruptedIOException
	{
		//20 sec. by default.
		return getConnection(hostname, conn_port, ""+id, timeout, nopipe, 20000);
	}

	/**
	 * The int id is sent as its decimal string, so id 42 goes on the wire as "42".
	 */
	public static Socket getConnection(String hostname, int conn_port,
			int id, int timeout, boolean nopipe, int so_timeout)
		throws UnknownHostException, IOException,
		       InterruptedIOException
	{
		return getConnection(hostname, conn_port, ""+id, timeout, nopipe, so_timeout);
	}
	
	/**
	 * Defaults to nopipe true and a 20000 ms read timeout while waiting for the proxy's answer.
	 */
	public static Socket getConnection(String hostname, int conn_port,
			int id, int timeout)
		throws UnknownHostException, IOException,
		       InterruptedIOException
	{
		//20 sec. by default.
		return getConnection(hostname, conn_port, id, timeout, true, 20000);
	}
	
	public static Socket getConnection(String hostname, int conn_port,
			int id, int timeout, int so_timeout)
		throws UnknownHostException, IOException,
		       InterruptedIOException
	{
		return getConnection(hostname, conn_port, id, timeout, true, so_timeout);
	}

	/**
	 * Opens the socket, sends the id packet, and reads a single status byte. 1 means connected. 2
	 * and 100 mean the destination was not found. Anything else, including -1 at end of stream, is
	 * a failed connection. On failure the socket is always closed before the exception is thrown.
	 */
	private static Socket getConnection(String hostname, int conn_port,
			String id, int timeout, boolean nopipe, int so_timeout)
		throws UnknownHostException, IOException,
		       InterruptedIOException
	{
		Socket socket = JeusNetUtil.getSocket(hostname, conn_port, timeout, nopipe);
		try {
		// Saved so the caller gets the socket back with its original read timeout, not the
		// handshake timeout.
		int beforeSoTimeout = socket.getSoTimeout();
		// timeout applied while waiting for the proxy's answer
		socket.setSoTimeout(so_timeout);
		OutputStream out = socket.getOutputStream();

		byte[] buf = jeus.util.cnet.SocketProxy.makePacket((byte)100, id);

		out.write(buf);
		out.flush();

		InputStream in = socket.getInputStream();

		int status = in.read();

		switch(status)
		{
			case 1:
				//reset before so timout.
				socket.setSoTimeout(beforeSoTimeout);
				return socket;

			case 2:
			case 100:
				closeSocket(socket);
				throw new DestinationNotFoundException("destination not found. host = " + hostname + ", port = " + conn_port + ", id = " + id);

			default:
				closeSocket(socket);
				throw new IOException("connection failed. id = " + id);
		}
		} catch(IOException e) {
			closeSocket(socket);
			throw e;
		}
	}

	/**
	 * Each step is attempted independently, so a failing shutdown still leads to the close.
	 */
	private static void closeSocket(Socket socket)
	{
		try{ socket.shutdownInput(); }
		catch(Exception ignored) {}

		try{ socket.shutdownOutput(); }
		catch(Exception ignored) {}

		try{ socket.close(); }
		catch(Exception ignored) {}
	}
}
