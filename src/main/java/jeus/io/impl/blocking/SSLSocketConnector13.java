/*
 * Opens client SSL sockets from an SSLSocketFactory: connect picks a factory call by whether a
 * local address and port are given, applies the configured SSL properties, then sets the read
 * timeout.
 */
package jeus.io.impl.blocking;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Map;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import jeus.io.Connector;
import jeus.io.protocol.message.ssl.SSLConfiguration;

/**
 * Socket connector whose sockets are created by an <b>SSLSocketFactory</b>.
 */
public class SSLSocketConnector13 extends Connector {
    private SSLSocketFactory socketFactory;
    private Map sslProperties;

    public SSLSocketConnector13(Object socketFactory, Map sslProperties){
        this.socketFactory = (SSLSocketFactory)socketFactory;
        this.sslProperties = sslProperties;
    }

    /**
     * Connects the specified socket address with the given parameters.
     */
    public Socket connect(String host, int port, String localHost, int localPort, String id,
            int connectTimeout, int readTimeout) throws IOException {
        // Each branch returns an already connected socket, so connectTimeout is never applied, and
        // a localPort of zero or less leaves the local side to the system.
        SSLSocket sslsocket = null;
        if (localHost != null && localPort > 0) {
            sslsocket = (SSLSocket)socketFactory.createSocket(host, port, InetAddress.getByName(localHost), localPort);
        } else if (localHost == null && localPort > 0) {
            // A null localHost with a positive port binds to the local host's address, not a
            // wildcard address.
            sslsocket = (SSLSocket)socketFactory.createSocket(host, port, InetAddress.getLocalHost(), localPort);
        } else {
            sslsocket = (SSLSocket)socketFactory.createSocket(host, port);
        }
        // Properties are applied after connecting, and no handshake is started explicitly here.
        SSLConfiguration.setSSLProperties(sslsocket, sslProperties, SSLConfiguration.engineSetMethodNames,
                SSLConfiguration.sslSocketSetMethods);
        sslsocket.setSoTimeout(readTimeout);
        return sslsocket;
    }
}
