/*
 * Turns incoming security network bytes into message objects and passes them on as replies. Any
 * deserialization failure becomes a RuntimeException. Delegated tasks run right on the calling
 * thread.
 */
package jeus.security.impl.network;

import jeus.net.SocketStream;

public class ClientSecurityConnectionListener extends SecurityConnectionListener {
    public ClientSecurityConnectionListener(AbstractNetworkService networkService) {
        super(networkService);
    }

    public void runDelegatedTask(Runnable messageProcessor, boolean isReplyPacket, Object message) {
        messageProcessor.run();
    }

    public void receiveMessage(Object obj, SocketStream sockStream, Object controlInfo) {
        Object message = null;
        try {
            // The cast expects a byte array. A ClassCastException is caught by the Throwable
            // handler like any read failure.
            message = AbstractNetworkService.convertFromStream((byte[]) obj);
        } catch (Throwable e) {
            e.printStackTrace();
            throw new RuntimeException("Fail to read network message", e);
        }
        receiveReply(message);
    }


}
