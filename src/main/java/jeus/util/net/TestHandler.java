/*
 * Test handler process that registers with the listener and then serves the client connections the
 * listener passes to it. The constructor opens a socket to the listener, wraps it in a socket
 * transceiver and sends a handler registration frame carrying the id handler-<pid>. run then
 * loops, receiving each passed client socket over that transceiver and serving it with handle.
 * Clients are served one at a time, because the next socket is received only after handle returns.
 */
package jeus.util.net;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;

import jeus.util.CUtility;

public class TestHandler extends Thread implements TestConstant
{
	private int serverPort;
	private Socket socket;
	private SocketTransceiver strans;
	private String handlerId;
	private int mypid;

	public TestHandler(int serverPort)
		throws IOException
	{
		this.serverPort = serverPort;
		
		socket = new Socket("testhost.example", serverPort);
		// The peer pid -1 plays no part here, since this side only calls recvSocket, which uses
		// just the descriptor.
		strans = new SocketTransceiver(socket, -1);

		mypid = CUtility.thisProcessPID;
		handlerId = "handler-" + mypid;

		System.out.println("HANDLER: id = " + handlerId);

		// Registration is sent from the constructor, so the listener knows this handler's id
		// before start is called.
		connect();
	}

	private void connect()
		throws IOException
	{
		DataOutputStream out = new DataOutputStream(socket.getOutputStream());
		out.writeInt(MAGIC);
		out.writeInt(OP_HANDLER_REQ);
		out.writeInt(mypid);

		int tlen = 0;
		int fcount = 1;
		byte[] frag = handlerId.getBytes();
		int flen = frag.length;
		tlen = 12 + flen;		
		out.writeInt(tlen);
		out.writeInt(fcount);
		out.writeInt(flen);
		out.write(frag);

		out.flush();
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

	private void handle(Socket client)
	{
		try
		{
			DataInputStream in = new DataInputStream(client.getInputStream());
			DataOutputStream out = new DataOutputStream(client.getOutputStream());

			// Serves frames from one client until a close request arrives. A bad magic, an unknown
			// opcode or a read failure ends the loop and closes the client.
			while(true)
			{
				int magic = in.readInt();
				if(magic != MAGIC)
					throw new Exception("magic error : " + Integer.toHexString(magic));

				int opcode = in.readInt();
				int peer_pid = in.readInt();
				int totalLength = in.readInt();
				int fcount = in.readInt();

				System.out.println(socket + "tlen = " + totalLength + ", fragcount = " + fcount + ", peer_pid = " + peer_pid);

				byte[] buf = null;
				String msg = null;
				SocketTransceiver st = null;
				int flen = 0;

				switch(opcode)
				{
					case OP_MSG_REQ:
						flen = in.readInt();
						buf = readFragment(in, flen);
						msg = new String(buf);
						System.out.println("CLIMSG : " + msg);

						out.writeInt(MAGIC);
						out.writeInt(OP_MSG_RPLY);
						// The reply's pid slot is 0, and its length field is the body size alone,
						// not 12 plus it as in requests. TestClient reads it that way.
						out.writeInt(0);

						// The reply length is the byte count of the encoded message, which is
						// exactly what is written.
						byte[] reply = msg.getBytes();
						out.writeInt(reply.length);
						out.writeInt(1);
						out.write(reply);
						out.flush();
						break;

					case OP_CLI_CLOSE_REQ:
						System.out.println("CLIMSG : close request");
						try{ client.close(); client = null; }
						catch(Exception e) { e.printStackTrace(); }
						return;

					default:
						throw new Exception("unknown opcode : " + opcode);
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			try{ if(client != null) client.close(); }
			catch(Exception e1) { e1.printStackTrace(); }
		}
	}

	public void run()
	{
		try
		{
			Socket client;
			while(true)
			{
				// Each received socket gets local port 9745. A receive failure leaves the loop and
				// ends the thread.
				client = strans.recvSocket(9745);
				handle(client);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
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

		TestHandler handler = new TestHandler(port);
		handler.start();
	}
}
