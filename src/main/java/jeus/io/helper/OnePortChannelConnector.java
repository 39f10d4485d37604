/*
 * Opens a client socket through SocketProxy with no SSL argument, passing true where the blocking
 * connectors pass false, and sets SO_TIMEOUT to the read timeout.
 */
package jeus.io.helper;

import java.io.IOException;
import java.net.Socket;

import jeus.io.Connector;
import jeus.util.cnet.SocketProxy;

public class OnePortChannelConnector extends Connector {

    @Override
    public Socket connect(String host, int port,
                          String localHost, int localPort, String id, int connectTimeout, int readTimeout)
        throws IOException {
		Socket socket = SocketProxy.getConnection(host, port, localHost, localPort, id, connectTimeout, true, readTimeout);
		socket.setSoTimeout(readTimeout);
        return socket;
    }
}
