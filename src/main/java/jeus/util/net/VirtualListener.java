package jeus.util.net;

import java.io.IOException;
import java.net.Socket;

import jeus.io.SocketListener;

/**
 * A virtual listener that is created, initially, by the socket proxy, and
 * before send to its actual owner that will add or tuned some protocol.
 */
public interface VirtualListener extends SocketListener
{
	/**
	 * Flag values naming the two forms, socket or channel, in which a connection can be handed
	 * over.
	 */
	static final boolean RETURNSOCKET = true;
	static final boolean RETURNCHANNEL = false;

   /**
    * get listenter id
    */
   String getId();

	void onSocket(Socket socket) throws IOException;
}
