/*
 * Test client that names a handler and then exchanges messages with it through the listener.
 * connect sends a connection request carrying the handler id. The listener passes this same socket
 * on to that handler, so the frames doRequest sends later are read by the handler. doRequest
 * writes one request frame, then blocks for one reply and prints it. connect must run before
 * doRequest or close.
 */
package jeus.util.net;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;

import jeus.util.CUtility;

public class TestClient implements TestConstant
{
	private int port;
	private String hid;
	private Socket socket;
	private DataOutputStream out;
	private DataInputStream in;
	private int mypid;

	public TestClient(int port, String hid)
	{
		this.port = port;
		this.hid  = hid;
		mypid = CUtility.thisProcessPID;
	}

	public void connect()
		throws Exception
	{
		socket = new Socket("testhost.example", port);
		out = new DataOutputStream(socket.getOutputStream());
		in  = new DataInputStream(socket.getInputStream());

		out.writeInt(MAGIC);
		out.writeInt(OP_CLI_CONN_REQ);
		out.writeInt(mypid);

		int tlen = 0;
		int fcount = 1;
		byte[] frag = hid.getBytes();
		int flen = frag.length;
		// With one fragment, the total length is 12 plus the fragment bytes, so a 2-byte id gives
		// 14.
		tlen = 12 + flen;		
		out.writeInt(tlen);
		out.writeInt(fcount);
		out.writeInt(flen);
		out.write(frag);
		out.flush();
	}

	public void doRequest(String msg)
		throws IOException
	{
		out.writeInt(MAGIC);
		out.writeInt(OP_MSG_REQ);
		out.writeInt(mypid);

		int tlen = 0;
		int fcount = 1;
		byte[] frag = msg.getBytes();
		int flen = frag.length;
		tlen = 12 + flen;		
		out.writeInt(tlen);
		out.writeInt(fcount);
		out.writeInt(flen);
		out.write(frag);
		out.flush();

		int magic = in.readInt();
		if(magic != MAGIC)
		{
			close();
			throw new IOException("magic error : " + magic);
		}

		int opcode = in.readInt();
		if(opcode != OP_MSG_RPLY)
		{
			close();
			throw new IOException("unknown opcode : " + opcode);
		}

		// The handler writes 0 in the pid slot, so the first read takes that field and the second
		// takes the reply length.
		int len = in.readInt();
		len = in.readInt();
		int fc = in.readInt();
		
		// An empty reply counts as invalid here, so an empty message sent through doRequest fails
		// when its echo comes back.
		if(len <= 0)
		{
			close();
			throw new IOException("invalid length : " + len);
		}

		byte[] buf = readFragment(in, len);
		System.out.println("SVRRPLY : " + new String(buf));
	}

	private static byte[] readFragment(DataInputStream in, int len)
		throws IOException
	{
		if(len < 0)
			throw new IOException("invalid length : " + len);

		// Reads exactly len bytes in chunks of at most 8192. For len 10000, the first read asks
		// for up to 8192 bytes and the loop then asks for the remaining 1808. Len 0 returns an
		// empty array.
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

	public void close()
		throws IOException
	{
		in.close();
		out.close();
		socket.close();
	}

	public static void main(String[] argv)
		throws Exception
	{
		if(argv.length < 1)
		{
			System.out.println("Usage : TestClient [port] handlerId");
			System.exit(1);
		}

		int port = DEFAULT_PORT;
		String hid = null;

		// Two arguments mean port then handler id. One argument is the id with the default port.
		// An unparsable port keeps the default.
		if(argv.length > 1)
		{
			try{ port = Integer.parseInt(argv[0]); }
			catch(Exception e) {}

			hid = argv[1];
		}
		else
			hid = argv[0];

		TestClient client = new TestClient(port, hid);
		client.connect();

		System.out.println("waiting 30 sec");
		Thread.sleep(30000);

		for(int i = 0; i < 10; i++)
		{
			client.doRequest("test message " + i);
			Thread.sleep(1000);
		}

		client.close();
	}
}
