/*
 * Opens a client socket through SocketProxy with the SSLSocketFactory given at construction, then
 * sets the read timeout as SO_TIMEOUT on the returned socket.
 */
package jeus.io.helper;

import java.io.IOException;
import java.net.Socket;

import javax.net.ssl.SSLSocketFactory;

import jeus.io.Connector;
import jeus.util.cnet.SocketProxy;

public class OnePortBlockingConnector13 extends Connector {

    private SSLSocketFactory socketFactory;

    public OnePortBlockingConnector13(Object sslContext) {
        // Whatever the parameter name suggests, the argument must be an SSLSocketFactory or null,
        // or this cast throws ClassCastException.
        this.socketFactory = (SSLSocketFactory)sslContext;
    }

    @Override
    public Socket connect(String host, int port,
                          String localHost, int localPort, String id, int connectTimeout, int readTimeout)
            throws IOException {
        Socket socket = SocketProxy.getConnection(host, port, localHost, localPort, id, connectTimeout, false, socketFactory, readTimeout);
        socket.setSoTimeout(readTimeout);
        return socket;
    }
}
