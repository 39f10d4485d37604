/*
 * Server-side factory that gives every accepted socket a new RMIAcceptorConnectionListener,
 * without looking at the socket or its ID.
 */
package jeus.rmi.impl.transport.net.help;

import java.net.Socket;

import jeus.net.ConnectionListener;
import jeus.net.ConnectionListenerFactory;
import jeus.net.SocketID;

public class RMIServerConnectionListenerFactory  implements ConnectionListenerFactory {
    public RMIServerConnectionListenerFactory() {
    }

    public ConnectionListener createConnectionListener(Socket socket, SocketID socketID) {
        return new RMIAcceptorConnectionListener();
    }
}
