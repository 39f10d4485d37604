package jeus.net;

import java.io.IOException;

/**
 * This abstraction adds methods to {@link ConnectionListener} 
 * for accepting connection
 *
 */
public interface AcceptorConnectionListener extends ConnectionListener {

	/**
	 * Called when a socket streams is made.
	 * @param sockStream A new connected socket stream
	 */
	public void connectionEstablished(SocketStream sockStream);

	/**
	 * Called when a NetworkManager is about to send a {@linkplain NetworkControlPacket}
	 * which tells a peer a connection is successfully handled.
	 * @param sockStream a accepted socket streams
	 * @param networkControlPacket a control message
	 * @param connectionType a indicator of NetworkManager
	 * @param piggybackedData a piggyback data of control message
	 * @throws IOException if error occurs while writing a control message
	 */
	public void connectionAllowed(SocketStream sockStream, NetworkControlPacket networkControlPacket, int connectionType, Object piggybackedData) throws IOException;

}
