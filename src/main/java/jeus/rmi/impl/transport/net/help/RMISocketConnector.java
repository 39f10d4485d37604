/*
 * Opens client sockets through an RMI client socket factory, then applies the TCP options the JEUS
 * connector expects.
 */
package jeus.rmi.impl.transport.net.help;

import java.io.IOException;
import java.net.Socket;
import java.rmi.server.RMIClientSocketFactory;

import jeus.io.Connector;

public class RMISocketConnector extends Connector {
    private RMIClientSocketFactory csf;
    private int selectorType;

    public RMISocketConnector(RMIClientSocketFactory csf, int selectorType) {
        this.csf = csf;
        this.selectorType = selectorType;
    }

    public Socket connect(String host, int port, String localHost, int localPort, String id, int connectTimeout, int readTimeout) throws IOException {
        // Connecting is left wholly to the factory, so the local address, ID and connect timeout
        // parameters have no effect here.
        Socket socket = csf.createSocket(host, port);

        // In channel modes a socket without a SocketChannel is rejected, since the selector needs
        // the channel.
        if (RMIPropertiesConstant.useChannel) {
            // if customer-defined RMIClientSocketFactory created a socket with null socketchannel,
            // it cannot support channel type of jeus selector because of its own problem
            if (socket.getChannel() == null) {
                throw new RuntimeException(
                    "cannot support channel selector because this RMIServerSocketFactory cannot create serversocket channel");
            }

        }

        socket.setTcpNoDelay(true);
        socket.setKeepAlive(true);
        // readTimeout goes straight to setSoTimeout; 0 means reads never time out.
        socket.setSoTimeout(readTimeout);
        return socket;
    }
}
