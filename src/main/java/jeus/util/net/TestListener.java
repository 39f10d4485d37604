/*
 * Test listener that pairs clients with handler processes. Only one frame is read from each
 * accepted connection. A handler registration stores a socket transceiver for that socket under
 * the handler id. A client connection request looks up the named handler and passes the client
 * socket to that process, which reads the later frames on it. Connections are served one at a time
 * on this thread.
 */
package jeus.util.net;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Hashtable;

import jeus.util.CUtility;

public class TestListener extends Thread implements TestConstant
{
	private int port;
	private boolean running;
	private Hashtable handlerList;
	private int mypid;

	public TestListener(int lport)
	{
		port = lport;
		running = true;
		handlerList = new Hashtable();
		mypid = CUtility.thisProcessPID;
	}

	private void handle(Socket socket)
	{
		try
		{
			DataInputStream in = new DataInputStream(socket.getInputStream());
			int magic = in.readInt();
			if(magic != MAGIC)
				throw new Exception("magic error : " + Integer.toHexString(magic));

			int opcode = in.readInt();
			int peer_pid = in.readInt();
			int totalLength = in.readInt();
			int fcount = in.readInt();

			System.out.println(socket + "tlen = " + totalLength + ", fragcount = " + fcount);

			byte[] buf = null;
			String handlerId = null;
			SocketTransceiver st = null;
			int flen = 0;

			switch(opcode)
			{
				case OP_CLI_CONN_REQ:
					flen = in.readInt();
					buf = readFragment(in, flen);
					handlerId = new String(buf);
					st = (SocketTransceiver)handlerList.get(handlerId);
					if(st == null)
						throw new Exception("no such handler : " + handlerId);

					// Only the header and handler id have been read from this socket, so the
					// client's later frames are left for the handler to read.
					st.sendSocket(socket);
					break;

				case OP_HANDLER_REQ:
					flen = in.readInt();
					buf = readFragment(in, flen);
					handlerId = new String(buf);
					st = new SocketTransceiver(socket, peer_pid);
					// A repeated handler id replaces the earlier transceiver. The registering
					// socket is left open because later client sockets are sent through it.
					handlerList.put(handlerId, st);
					break;

				default:
					throw new Exception("unknown opcode : " + opcode);
			}
		}
		catch(Exception e)
		{
			// Any failure, including an unknown handler id, closes this connection.
			e.printStackTrace();
			try{ socket.close(); }
			catch(Exception e2) { e2.printStackTrace(); }
		}
	}

	private static byte[] readFragment(DataInputStream in, int len)
		throws IOException
	{
		if(len < 0)
			throw new IOException("invalid length : " + len);

		byte[] chunk = new byte[Math.min(len, 8192)];
		ByteArrayOutputStream bout = new ByteArrayOutputStream(chunk.length);
		int remaining = len;
		while(remaining > 0)
		{
			int n = in.read(chunk, 0, Math.min(remaining, chunk.length));
			if(n < 0)
				throw new EOFException();
			bout.write(chunk, 0, n);
			remaining -= n;
		}
		return bout.toByteArray();
	}

	public void run()
	{
		System.out.println("[TestListener] started");

		Socket socket = null;
		ServerSocket serverSocket = null;

		try
		{
			serverSocket = new ServerSocket(port);

			while(running)
			{
				try
				{
					socket = serverSocket.accept();
					if(running)
						handle(socket);
					else
						break;
				}
				catch(Throwable t)
				{
					// After any failure in accept or handling, the server socket is closed and
					// reopened on the same port before the loop continues.
					t.printStackTrace();
					try{ serverSocket.close(); }
					catch(Throwable t2) {}
					serverSocket = new ServerSocket(port);
				}
			}

			serverSocket.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		System.out.println("[TestListener] shutdowned");
	}

	public static void main(String[] argv)
		throws Exception
	{
		int port = DEFAULT_PORT;
		if(argv != null && argv.length > 0)
		{
			try{ port = Integer.parseInt(argv[0]); }
			catch(Exception e) {}
		}

		TestListener listener = new TestListener(port);
		listener.start();
	}
}
