/*
 * Creates server-side RMI endpoints that listen through the JEUS networking layer and export
 * remote objects. getLocalEndpoint caches one endpoint per port and socket factories and gives
 * each a JeusTransport. exportObject starts the listener before registering the target. When the
 * requested port is 0, setDefaultPort then moves the cached entry under the port the OS assigned.
 */
package jeus.rmi.impl.transport.net;

import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;

import jeus.io.helper.IOComponentCreator;
import jeus.net.Endpoint;
import jeus.net.impl.NodeInfo;
import sun.rmi.runtime.Log;
import jeus.rmi.impl.transport.ServerEndpoint;
import jeus.rmi.impl.transport.ServerEndpointKey;
import jeus.rmi.impl.transport.Target;
import jeus.rmi.impl.transport.Transport;
import jeus.rmi.impl.transport.net.help.RMIIOComponentCreator;
import jeus.rmi.impl.transport.net.help.RMIPropertiesConstant;
import jeus.rmi.impl.transport.net.help.RMIServerConnectionListenerFactory;
import jeus.util.properties.JeusRMIProperties;

public class JeusServerEndpoint extends ServerEndpoint {
    private static final String RMI_NAME = "JEUS-RMI"; // for IOComponentCreator's name.

    private Endpoint endpoint; 
    
    public JeusServerEndpoint(String host, int port) {
        this(host, port, null, null);
    }
    
    public JeusServerEndpoint(String host, int port, RMIClientSocketFactory csf, RMIServerSocketFactory ssf) {
        super(host, port, csf, ssf);
        IOComponentCreator iocpCreator = new RMIIOComponentCreator(RMIPropertiesConstant.ioType, csf, ssf, RMI_NAME, JeusRMIProperties.CLIENT_NUM);
        // Unlike the client side, the server passes its own host and port as a NodeInfo, so the
        // Endpoint has an address to listen on.
        endpoint = new Endpoint(RMI_NAME, iocpCreator, new NodeInfo(host, port), new RMIServerConnectionListenerFactory());
    }
    
    public void exportObject(Target target) throws RemoteException {
        try {
            /* start listener at first */
            endpoint.export();
            // The listener must be exported first; only then is the OS-assigned port available
            // from getServerSocketPort.
            if (this.port == 0) {
                /* set OS assigned port. */
                setDefaultPort(endpoint.getServerSocketPort(), this.csf, this.ssf);
            }
            // Uses the transport that getLocalEndpoint attached; an endpoint built directly
            // through a constructor has none set here.
            transport.exportObject(target);
        } catch (IOException e) {
            throw new RemoteException("failed to export object", e);
        }
    }

    static void setDefaultPort(int port,
            RMIClientSocketFactory csf, RMIServerSocketFactory ssf) {

        // Looks up the entry that getLocalEndpoint stored under port 0, with the key's arguments
        // in port, ssf, csf order.
        ServerEndpointKey key = new ServerEndpointKey(0, ssf, csf);
        synchronized (localEndpoints) {
            JeusServerEndpoint ep
                = (JeusServerEndpoint) localEndpoints.get(key);
            // A non-zero port means another caller already moved the entry, so this call leaves it
            // alone.
            if (ep.port != 0)    // multiple threads raced to set default port?
                return;
            ep.port = port;

            // repackage with the proper port, since the old ServerEndpointKey
            // has proper port == 0 due to deferred setting
            ServerEndpointKey newKey = new ServerEndpointKey(port, ssf, csf);
            // Example: an endpoint created for port 0 that gets port 40001 moves from the key for
            // port 0 to the key for 40001, so later lookups with 40001 find it.
            localEndpoints.remove(key);
            localEndpoints.put(newKey, ep);
            if (Transport.transportLog.isLoggable(Log.BRIEF)) {
                Transport.transportLog.log(Log.BRIEF, "default port for server socket factory " + ssf + " and client socket factory " + csf + " set to " + port);
            }
        }
    }
    
    /**
     * gets local endpoint for specified port.
     * @param port
     */
    public static JeusServerEndpoint getLocalEndpoint(int port) 
    {
        return getLocalEndpoint(port, null, null);
    }

    /**
     * gets local endpoint for specified port and socket factories.
     * @param port
     * @param csf
     * @param ssf
     */
    public static JeusServerEndpoint getLocalEndpoint(int port, 
            RMIClientSocketFactory csf, RMIServerSocketFactory ssf) 
    {
        JeusServerEndpoint endpoint;
        synchronized (localEndpoints) {
            ServerEndpointKey key = new ServerEndpointKey(port, ssf, csf);
            endpoint = (JeusServerEndpoint)localEndpoints.get(key);
            if (endpoint == null) {
                endpoint = new JeusServerEndpoint(localHost, port, csf, ssf);
                // The transport is attached before the endpoint is cached, so exportObject can use
                // it from the first lookup on.
                endpoint.transport = new JeusTransport(endpoint);
                localEndpoints.put(key, endpoint);
                if (Transport.transportLog.isLoggable(Log.BRIEF)) {
                    Transport.transportLog.log(Log.BRIEF, "created local endpoint for socket factory " + ssf + " on port " + port);
                }
            }
        }
        return endpoint;
    }
}
