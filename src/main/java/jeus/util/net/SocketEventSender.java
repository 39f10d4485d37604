/*
 * Virtual listener that forwards each socket it is given as that socket's channel, along with the
 * port fixed at construction, over the registered JNB buffer.
 */
package jeus.util.net;

import java.io.IOException;
import java.net.Socket;

public class SocketEventSender implements VirtualListener
{
	private JNBBuffer buffer;
	private String id;
	private int port;

	public SocketEventSender(JNBBuffer buffer, String id, int port)
	{
		this.buffer = buffer;
		this.id = id;
		this.port = port;
	}

	public String getId()
	{
		return id;
	}

	public void onSocket(Socket socket)
		throws IOException
	{
		buffer.sendSocketChannel(socket.getChannel(), port);
	}

	public JNBBuffer getRegisteredBuffer()
	{
		return buffer;
	}
}
