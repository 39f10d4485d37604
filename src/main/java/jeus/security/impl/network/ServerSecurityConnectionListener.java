package jeus.security.impl.network;

import java.io.IOException;

import jeus.net.NetworkControlPacket;
import jeus.net.SocketStream;
import jeus.security.base.Environment;
import jeus.security.base.NetworkMessage;
import jeus.security.spi.SecurityInstaller;

/**
 * The listener of a connection a VM opened to the ServerSocketNetworkService. The connecting VM
 * must prove the system password; it gets this VM's environment back. Requests are served, replies
 * to this VM's own requests are handed to the waiting sender.
 */
public class ServerSecurityConnectionListener extends SecurityConnectionListener {

	public ServerSecurityConnectionListener(AbstractNetworkService networkService) {
		super(networkService);
	}

	/** piggybackedData is the connecting VM's {system password, Environment}. */
	public void connectionAllowed(SocketStream sockStream, NetworkControlPacket packet, int connectionType, Object piggybackedData) throws IOException {
		Object[] data = (piggybackedData instanceof Object[]) ? (Object[]) piggybackedData : null;
		// A missing, short or wrongly typed payload is refused the same way as a wrong password.
		if (data == null || data.length < 2 || !SecurityInstaller.getGlobalPassword().equals(data[0]) || !(data[1] instanceof Environment)) {
			sockStream.destroy();
			throw new IOException("Security connection refused: the connecting VM did not prove the system password");
		}
		remoteEnv = (Environment) data[1];
		// The packet carries this VM's environment back to the connecting VM.
		packet.setData(SecurityInstaller.getEnvironment());
		super.connectionAllowed(sockStream, packet, connectionType, piggybackedData);
	}

	public void runDelegatedTask(Runnable messageProcessor, boolean isReplyPacket, Object message) {
		// Requests and replies both run inline on the calling network thread.
		messageProcessor.run();
	}

	public void receiveMessage(Object obj, SocketStream sockStream, Object controlInfo) {
		Object message;
		try {
			// The payload must be a byte array; any failure to read it becomes an unchecked
			// exception.
			message = AbstractNetworkService.convertFromStream((byte[]) obj);
		} catch (Throwable e) {
			throw new RuntimeException("Fail to read network message", e);
		}
		// Opcodes below 64 are requests from the peer. Anything else, including an object that is
		// not a NetworkMessage, is taken as a reply.
		if (message instanceof NetworkMessage && ((NetworkMessage) message).getOpcode() < 64)
			receiveRequest(message, sockStream);
		else
			receiveReply(message);
	}
}
