package jeus.net;

import java.net.Socket;

/**
 * NetworkManager requires a ConnectionListenerFactory to manage
 * various types of ConnectionListener.
 *
 */
public interface ConnectionListenerFactory {  
   /**
    * Creates a new {@link jeus.net.ConnectionListener} to process events on a socket.
    *
    * @param socket A socket to be managed by the ConnectionListenerFactory
    * @param socketID Can be used when lb socket used
	 *  
    * @return a ConnectionListener to process events on a socket
    */
	public ConnectionListener createConnectionListener(Socket socket, SocketID socketID);
}
