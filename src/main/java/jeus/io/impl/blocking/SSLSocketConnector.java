package jeus.io.impl.blocking;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import jeus.io.Connector;
import jeus.io.protocol.message.ssl.SSLConfiguration;

public class SSLSocketConnector extends Connector {
    private SSLContext sslContext;
    private Map sslProperties;

    public SSLSocketConnector(Object sslContext, Map sslProperties) {
        this.sslContext = (SSLContext) sslContext;
        this.sslProperties = sslProperties;
    }

    /**
     * Connects the specified socket address with the given parameters. this
     * method creates a socket by SocketFactory, set SSLProperties, call socket
     * bind and connect, do socket's shakeHanding. finally return the created
     * and connected socket
     */
    public Socket connect(String host, int port, String localHost, int localPort, String id, int connectTimeout, int readTimeout) throws IOException {
        SSLSocket sslsocket = (SSLSocket)sslContext.getSocketFactory().createSocket();
        // Properties are applied before connecting, so they are already in effect for the
        // handshake.
        SSLConfiguration.setSSLProperties(sslsocket, sslProperties, SSLConfiguration.engineSetMethodNames,
                SSLConfiguration.sslSocketSetMethods);
        // A local bind happens only when localPort is positive; a null localHost binds the port on
        // the wildcard address.
        if (localHost != null && localPort > 0) {
            sslsocket.bind(new InetSocketAddress(localHost, localPort));
        }
        else if (localHost == null && localPort > 0) {
            sslsocket.bind(new InetSocketAddress(localPort));
        }
        // A connectTimeout of zero means wait without limit.
        sslsocket.connect(new InetSocketAddress(host, port), connectTimeout);
        sslsocket.setSoTimeout(readTimeout);
        // The handshake is forced here so that SSL failures surface from connect rather than on
        // the first read or write.
        sslsocket.startHandshake();
        return sslsocket;
    }
}
