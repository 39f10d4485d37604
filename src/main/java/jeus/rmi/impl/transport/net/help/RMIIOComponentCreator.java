/*
 * Builds the acceptor and connector for the RMI transport from the RMI socket factories, according
 * to selectorType. A null factory is replaced by EndpointSupport.chooseFactory on first use and
 * kept in its field. Types 1 and 3 get a ChannelAcceptor and type 2 a blocking SocketAcceptor; any
 * other type throws.
 */
package jeus.rmi.impl.transport.net.help;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;
import java.util.Map;

import javax.net.ssl.SSLContext;

import jeus.io.Acceptor;
import jeus.io.Connector;
import jeus.io.SocketListener;
import jeus.io.helper.IOComponentCreator;
import jeus.io.impl.blocking.SocketAcceptor;
import jeus.io.impl.nio.ChannelAcceptor;
import jeus.rmi.impl.transport.support.EndpointSupport;

public class RMIIOComponentCreator extends IOComponentCreator {
    private RMIClientSocketFactory csf;
    private RMIServerSocketFactory ssf;

    public RMIIOComponentCreator(int selectorType, RMIClientSocketFactory csf, RMIServerSocketFactory ssf, String creatorName,
                                 int expectedMaxClient) {
        super(selectorType, creatorName, expectedMaxClient);
        this.csf = csf;
        this.ssf = ssf;
    }

    public Acceptor createAcceptor(int port, SocketListener listener, SSLContext sslContext, int backlog, InetAddress listenHost, boolean reuseAddress) throws IOException {
        if (ssf == null) {
            ssf = EndpointSupport.chooseFactory();
        }
        // Only the port reaches the factory, so binding address and backlog are whatever the
        // factory's createServerSocket chooses.
        ServerSocket server = ssf.createServerSocket(port);

        switch (selectorType) {
            case 1:
            case 3:
                return new ChannelAcceptor(server, listener);
            case 2:
                return new SocketAcceptor(server, listener);
            default:
                throw new RuntimeException(); // NOT HERE
        }
    }

    public Connector createConnector(SSLContext sslContext, Map sslProperties) {
        if (csf == null) {
            csf = EndpointSupport.chooseFactory();
        }

        // Every valid type yields the same RMISocketConnector, carrying the selector type through;
        // an unknown type still throws.
        switch (selectorType) {
            case 1:
            case 3:
                return new RMISocketConnector(csf, selectorType);
            case 2:
                return new RMISocketConnector(csf, selectorType);
            default:
                throw new RuntimeException(); // NOT HERE
        }
    }

    public Connector createOnePortConnector(SSLContext sslContext) {
        // Uses csf as it stands; the default factory is filled in only if createConnector ran
        // first.
        return new RMISocketConnector(csf, selectorType);
    }
}
