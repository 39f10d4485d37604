package jeus.util.net;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * Plain TCP socket connecting at construction; it adds no behavior to Socket.
 */
public class WinIPCSocket extends Socket
{
	/**
	 * Creates a socket connected to the given host and port.
	 */
	public WinIPCSocket(String host, int port) throws java.net.UnknownHostException, IOException 
	{
		super(host, port);
	}
}
