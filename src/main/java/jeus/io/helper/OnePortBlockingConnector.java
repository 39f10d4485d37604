/*
 * Opens a client socket through SocketProxy using the SSLContext given at construction, then
 * applies the read timeout as the socket's SO_TIMEOUT before returning it.
 */
package jeus.io.helper;

import java.io.IOException;
import java.net.Socket;

import javax.net.ssl.SSLContext;

import jeus.io.Connector;
import jeus.util.cnet.SocketProxy;

public class OnePortBlockingConnector extends Connector {

    private SSLContext sslContext;

    public OnePortBlockingConnector(Object sslContext){
        // The argument must be an SSLContext or null; anything else makes this cast throw
        // ClassCastException.
        this.sslContext = (SSLContext)sslContext;
    }
    
    @Override
    public Socket connect(String host, int port,
                          String localHost, int localPort, String id, int connectTimeout, int readTimeout)
        throws IOException {
		Socket socket = SocketProxy.getConnection(host, port, localHost, localPort, id, connectTimeout, false, sslContext, readTimeout);
		socket.setSoTimeout(readTimeout);
        return socket;
    }
}
