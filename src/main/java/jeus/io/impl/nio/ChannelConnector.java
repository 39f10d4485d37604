/*
 * Opens sockets through JeusSocket.getConnection, passing host, port, local binding and connect
 * timeout; id and readTimeout are not passed on.
 */
package jeus.io.impl.nio;

import java.io.IOException;
import java.net.Socket;

import javax.net.ssl.SSLSocketFactory;

import jeus.io.Connector;
import jeus.util.JeusSocket;

public class ChannelConnector extends Connector {

    @Override
    public Socket connect(String host, int port, String localHost, int localPort, String id, int connectTimeout, int readTimeout) throws IOException {
        return JeusSocket.getConnection(host, port, localHost, localPort, connectTimeout, true, (SSLSocketFactory) null);
    }
}
