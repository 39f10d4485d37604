/*
 * Base acceptor listener whose establish hook only logs, and whose allow hook logs and then writes
 * the control packet to the accepted stream; each log call is guarded by its level check so the
 * message is built only when enabled.
 */
package jeus.net;

import java.io.IOException;

import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_Network;

public abstract class AcceptorConnectionListenerSupport extends ConnectionListenerSupport implements AcceptorConnectionListener  {
	protected static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.net");
	
	public void connectionEstablished(SocketStream sockStream) {
		if (logger.isLoggable(JeusMessage_Network._400_LEVEL)) {
			logger.log(JeusMessage_Network._400_LEVEL, JeusMessage_Network._400, sockStream);
		}
		return;
	}

	/**
	 * Implementation of {@linkplain AcceptorConnectionListener#connectionAllowed(jeus.net.SocketStream, jeus.net.NetworkControlPacket, int, java.lang.Object)}
	 */
	public void connectionAllowed(SocketStream sockStream, NetworkControlPacket networkControlPacket, int connectionType, Object piggybackedData) throws IOException {
		if (logger.isLoggable(JeusMessage_Network._401_LEVEL)) {
			logger.log(JeusMessage_Network._401_LEVEL, JeusMessage_Network._401, sockStream);
		}
		// This is the only place the class sends the packet, so an override that skips this method
		// must write it itself.
		sockStream.write(networkControlPacket);
	}
}
