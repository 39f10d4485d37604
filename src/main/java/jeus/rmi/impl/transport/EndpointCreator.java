/*
 * Chooses between the JEUS network and plain TCP endpoint implementations. The choice is read once
 * from JeusRMIProperties when the class initialises, so every factory method in a running process
 * uses the same transport. The createEndpoint and getLocalEndpoint methods build server endpoints,
 * while read, readHostPortFormat and createClientEndpoint build client endpoints.
 */
package jeus.rmi.impl.transport;

import java.io.IOException;
import java.io.ObjectInput;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;

import jeus.rmi.impl.transport.net.JeusClientEndpoint;
import jeus.rmi.impl.transport.net.JeusServerEndpoint;
import jeus.rmi.impl.transport.tcp.TCPClientEndpoint;
import jeus.rmi.impl.transport.tcp.TCPServerEndpoint;
import jeus.util.properties.JeusRMIProperties;

public class EndpointCreator {

    /**
     * Fixed at class load; changing the property afterwards has no effect on this class.
     */
    public static final boolean useNetworkEndpoint = JeusRMIProperties.USE_JEUS_NETWORK;

    public static Endpoint createEndpoint(String host, int port) {
        if (useNetworkEndpoint) {
            return new JeusServerEndpoint(host, port);
        } else {
            return new TCPServerEndpoint(host, port);
        }
    }

    /**
     * Same as the two-argument form, but carries the given socket factories through to the chosen
     * implementation.
     */
    public static Endpoint createEndpoint(String host,
                                          int port,
                                          RMIClientSocketFactory csf,
                                          RMIServerSocketFactory ssf) {
        if (useNetworkEndpoint) {
            return new JeusServerEndpoint(host, port, csf, ssf);
        } else {
            return new TCPServerEndpoint(host, port, csf, ssf);
        }
    }

    public static Endpoint getLocalEndpoint(int port) {
        if (useNetworkEndpoint) {
            return JeusServerEndpoint.getLocalEndpoint(port);
        } else {
            return TCPServerEndpoint.getLocalEndpoint(port);
        }
    }

    public static Endpoint getLocalEndpoint(int port,
                                            RMIClientSocketFactory csf,
                                            RMIServerSocketFactory ssf) {
        if (useNetworkEndpoint) {
            return JeusServerEndpoint.getLocalEndpoint(port, csf, ssf);
        } else {
            return TCPServerEndpoint.getLocalEndpoint(port, csf, ssf);
        }
    }

    /**
     * Deserializes into a client-side implementation, even though the declared return type is the
     * general Endpoint.
     */
    public static Endpoint read(ObjectInput in)
            throws IOException, ClassNotFoundException {
        if (useNetworkEndpoint) {
            return JeusClientEndpoint.read(in);
        } else {
            return TCPClientEndpoint.read(in);
        }
    }

    public static Endpoint readHostPortFormat(ObjectInput in)
        throws IOException {
        if (useNetworkEndpoint) {
            return JeusClientEndpoint.readHostPortFormat(in);
        } else {
            return TCPClientEndpoint.readHostPortFormat(in);
        }
    }

    /**
     * ClientEndpoint.read funnels here after decoding, so both of its stream formats end up in the
     * implementation selected by useNetworkEndpoint.
     */
    public static ClientEndpoint createClientEndpoint(String host, int port, RMIClientSocketFactory csf) {
        if (useNetworkEndpoint) {
            return JeusClientEndpoint.getLocalEndpoint(host, port, csf);
        } else {
            return TCPClientEndpoint.getLocalEndpoint(host, port, csf);
        }
    }

    /**
     * Equivalent to the three-argument form with a null client socket factory.
     */
    public static ClientEndpoint createClientEndpoint(String host, int port) {
        if (useNetworkEndpoint) {
            return JeusClientEndpoint.getLocalEndpoint(host, port, null);
        } else {
            return TCPClientEndpoint.getLocalEndpoint(host, port, null);
        }
    }
}
