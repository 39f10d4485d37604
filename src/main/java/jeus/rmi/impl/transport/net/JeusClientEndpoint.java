/*
 * Builds client-side endpoints that open RMI socket streams through the JEUS networking layer.
 * Instances are cached per host, port and client socket factory, and each owns a JeusChannel for
 * pooling and an Endpoint for making sockets. createConnection sends a fixed 7-byte piggy-back
 * block when it connects and wraps the stream in a single- or multi-thread connection type.
 */
package jeus.rmi.impl.transport.net;

import java.io.IOException;
import java.rmi.ConnectIOException;
import java.rmi.server.RMIClientSocketFactory;

import jeus.io.helper.IOComponentCreator;
import jeus.net.ConnectorException;
import jeus.net.Endpoint;
import jeus.net.NoListenID;
import jeus.net.SocketStream;
import jeus.net.impl.NodeInfo;
import jeus.rmi.impl.transport.ClientEndpoint;
import jeus.rmi.impl.transport.ClientEndpointKey;
import jeus.rmi.impl.transport.Connection;
import jeus.rmi.impl.transport.net.help.RMIClientConnectionListenerFactory;
import jeus.rmi.impl.transport.net.help.RMIIOComponentCreator;
import jeus.rmi.impl.transport.net.help.RMIPropertiesConstant;
import jeus.util.ByteUtil;
import jeus.util.properties.JeusRMIProperties;

public class JeusClientEndpoint extends ClientEndpoint {
    private static final String RMI_NAME = "JEUS-RMI"; // for
                                                       // IOComponentCreator's
                                                       // name.

    private Endpoint endpoint;

    /**
     * Sent with every new socket stream: bytes 0-3 hold the magic number, bytes 4-5 the version,
     * and byte 6 stays zero because Java zero-fills new arrays.
     */
    private static byte[] opConPiggyBack = new byte[7];

    // set operation conversion information in piggy back area.
    static {
        System.arraycopy(ByteUtil.convertToByte(0x4A524D49), 0, opConPiggyBack,
                0, 4); // magic number
        System.arraycopy(ByteUtil.convertToBytes((short)0x2), 0,
                opConPiggyBack, 4, 2); // version
    }

    public JeusClientEndpoint(String host, int port) {
        this(host, port, null);
    }

    public JeusClientEndpoint(String host, int port, RMIClientSocketFactory csf) {
        super(host, port, csf, null);
        // The channel is created before the Endpoint, and JeusChannel casts this endpoint back to
        // call createConnection.
        channel = new JeusChannel(this);
        IOComponentCreator iocpCreator = new RMIIOComponentCreator(
                RMIPropertiesConstant.ioType, csf, ssf, RMI_NAME,
                JeusRMIProperties.CLIENT_NUM);
        // A NoListenID is passed where the server endpoint passes its own NodeInfo.
        endpoint = new Endpoint(RMI_NAME, iocpCreator, new NoListenID(),
                new RMIClientConnectionListenerFactory());
    }

    public static JeusClientEndpoint getLocalEndpoint(String host, int port,
                                                      RMIClientSocketFactory csf) {
        JeusClientEndpoint endpoint;

        // The lookup and insert share one lock, so concurrent callers with the same host, port and
        // factory get the same instance.
        synchronized (localEndpoints) {
            ClientEndpointKey key = new ClientEndpointKey(host, port, csf);
            endpoint = (JeusClientEndpoint)localEndpoints.get(key);
            if (endpoint == null) {
                endpoint = new JeusClientEndpoint(host, port, csf);
                localEndpoints.put(key, endpoint);
            }
        }
        return endpoint;
    }

    public Connection createConnection() throws ConnectIOException {
        SocketStream socketStream = null;
        try {
            // A new NodeInfo is built from the current host and port on each call, and the
            // piggy-back block goes out with the connect.
            socketStream = endpoint.getSocketStream(new NodeInfo(host, port),
                    1, opConPiggyBack, 0, 0);
        } catch (ConnectorException e) {
            // Connection failures and piggy-back encoding failures are both reported as
            // ConnectIOException, with different messages.
            throw new ConnectIOException("Exception creating connection to: " + host, e);
        } catch (IOException e) {
            throw new ConnectIOException("Exception converting magic number and version", e);
        }

        // SINGLE_THREAD_CLIENT picks the connection type; the multi-thread type keeps its object
        // streams across calls and does not reset them.
        return JeusRMIProperties.SINGLE_THREAD_CLIENT ?
                new JeusConnection(socketStream)
                : new MultiThreadAccessJeusConnection(socketStream);
    }
}
