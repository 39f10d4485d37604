package jeus.util.net;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;

/**
 * This is the Java interface of JeusTransSocket The Socket Transceiver is
 * usually used as a IPC channel to transfer a socket between two processes.
 *
 */
public class SocketTransceiver implements TransSocketConstants
{
	/**
	 * Channel to the peer process; the descriptor of this socket is used for every send and
	 * receive.
	 */
	private Socket socket;
	private int fd;
	private int peer_pid;

	/**
	 * Empty constructor
	 */
	public SocketTransceiver()
	{
	}

	/**
	 * Constructor
	 */
	public SocketTransceiver(Socket socket, int peer_pid)
			throws SocketException
	{
		this.socket = socket;
		this.peer_pid = peer_pid;

		// A PipeSocket supplies its own descriptor; any other socket's descriptor is taken through
		// JeusTransSocket.
		if(socket instanceof PipeSocket)
			fd = ((PipeSocket)socket).getfd();
		else
			fd = JeusTransSocket.getfd(socket);
	}

	/**
	 * Sends the given socket to the peer handler
	 */
	public void sendSocket(Socket newsock) throws IOException
	{
		JeusTransSocket ts = new JeusTransSocket(newsock);
		ts.sendfd(fd, peer_pid);
	}

	/**
	 * Sends the given socket to the peer handler
	 */
	public void sendSocket(Socket newsock, int newLocalPort)	throws IOException
	{
		JeusTransSocket ts = new JeusTransSocket(newsock);
		ts.setLocalPort(newLocalPort);
		ts.sendfd(fd, peer_pid);
	}

	/**
	 * Receives the socket from the peer handler
	 *
	 * @return the received socket
	 */
	public Socket recvSocket(int localPort) throws IOException
	{
		JeusTransSocket newsock = new JeusTransSocket(localPort);
		newsock.recvfd(fd);

		return newsock;
	}

	/**
	 * Receives the socket from the peer handler
	 *
	 * @return the received socket
	 */
	public Socket recvSocket() throws IOException
	{
		TransSocketProxy proxy = new TransSocketProxy();

		return proxy.recvSocket(fd);
	}

	/**
	 * destroy the resouces
	 */
	public void close() throws IOException
	{
		// The empty constructor leaves socket null, so close does nothing in that case.
		if(socket != null)
			socket.close();
	}
}
