/*
 * Client-side factory that gives every socket a fresh RMIConnectionListener, ignoring the socket
 * and its ID, so per-connection protocol state is never shared.
 */
package jeus.rmi.impl.transport.net.help;

import java.net.Socket;

import jeus.net.ConnectionListener;
import jeus.net.ConnectionListenerFactory;
import jeus.net.SocketID;

public class RMIClientConnectionListenerFactory implements ConnectionListenerFactory {
    public RMIClientConnectionListenerFactory() {
    }

    public ConnectionListener createConnectionListener(Socket socket, SocketID socketID) {
        return new RMIConnectionListener();
    }
}
