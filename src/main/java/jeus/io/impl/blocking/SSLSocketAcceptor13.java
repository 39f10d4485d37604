/*
 * Creates a blocking acceptor whose server socket comes from an SSLServerSocketFactory and is
 * already bound to the port, backlog and address when made.
 */
package jeus.io.impl.blocking;

import java.io.IOException;
import java.net.InetAddress;

import javax.net.ssl.SSLServerSocketFactory;

import jeus.io.SocketListener;

/**
 * Acceptor whose server socket is created by an <b>SSLServerSocketFactory</b>.
 */
public class SSLSocketAcceptor13 extends SocketAcceptor13 {
    public SSLSocketAcceptor13(Object sslServerSocketFactory, int listenPort, SocketListener listener, int backlog, InetAddress localHost)
            throws IOException {
        // The cast throws ClassCastException if the argument is not an SSLServerSocketFactory.
        super(((SSLServerSocketFactory)sslServerSocketFactory).createServerSocket(listenPort,backlog,localHost), listener);
    }
}
