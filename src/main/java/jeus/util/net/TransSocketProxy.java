package jeus.util.net;

import java.io.IOException;
import java.net.Socket;

/**
 * This is interface to the native library using JNI, which can be used to
 * propagate opened socket with file descriptor.
 */
final class TransSocketProxy implements TransSocketConstants
{
	private Socket socket = null;

	/**
	 * Creating a JeusTransSocket once makes sure that class has been initialized before recvfd0
	 * runs; an IOException from it is ignored.
	 */
	static
	{
		try
		{
			new JeusTransSocket();
		}
		catch(IOException ioe)
		{}
	}

	/**
	 * @param from fd transceiver pipe socket fd.
	 * @return the received socket
	 */
	public Socket recvSocket(int from) throws IOException
	{
		// socket is filled in by native code calling makeTransSocket during recvfd0, so it can be
		// null if construction failed.
		recvfd(from);
		return socket;
	}

	/**
	 * @param from fd transceiver pipe socket fd.
	 */
	private void recvfd(int from) throws IOException
	{
		int ret = recvfd0(from);
		if (ret < 0)
		{
			switch (ret)
			{
				case RCVFD_CLOSE:
					throw new IOException("socket closed");
				case RCVFD_SYSERR:
					throw new IOException("recv socket error");
				case RCVFD_INVALID:
					throw new IOException("invalid msg type");
				case RCVFD_ERROR:
					throw new IOException("recv socket error2");
				case RCVFD_RETRY:
					throw new IOException("resource temporarily unavailable");
				default:
					throw new IOException("unknown recv socket error");
			}
		}
	}

	/**
	 * JNI calls this method to return the file descriptor associated with the
	 * java.net.Socket instance to user.
	 */
	private void makeTransSocket(int port, int isPipe)
	{
		try
		{
			socket = new JeusTransSocket(port);
		}
		catch(IOException ioe)
		{
			socket = null;
		}
	}

	/**
	 * This native function will receive the opended file descriptor from peer.
	 *
	 * @param from fd transceiver pipe socket fd.
	 * @return a negative RCVFD_* code on failure
	 */
	private native int recvfd0(int from) throws IOException;
}
