/*
 * Map key for server endpoints. Two keys are equal when the ports match and each socket factory is
 * either null on both sides or of the same class on both, so separate factory instances of one
 * class share a key.
 */
package jeus.rmi.impl.transport;

import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;

public class ServerEndpointKey {

    private final int port;
    private final RMIServerSocketFactory ssf;
    private final RMIClientSocketFactory csf;

    public ServerEndpointKey(int port,
                             RMIServerSocketFactory ssf,
                             RMIClientSocketFactory csf) {
        this.port = port;
        this.ssf = ssf;
        this.csf = csf;
    }

    @Override
    public boolean equals(Object obj) {
        if (null == obj || !(obj instanceof ServerEndpointKey)) {
            return false;
        }
        ServerEndpointKey ep = (ServerEndpointKey) obj;
        if (port != ep.port)
            return false;
        // Both null-mismatch checks run before the class comparisons, so those comparisons never
        // dereference a null factory on ep.
        if (csf == null ^ ep.csf == null)
            return false;
        if (ssf == null ^ ep.ssf == null)
            return false;
        if (csf != null && csf.getClass() != ep.csf.getClass())
            return false;
        if (ssf != null && ssf.getClass() != ep.ssf.getClass())
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Consistent with equals because matching keys always share a port; keys that differ only
        // by factory land in the same bucket.
        return port;
    }

}
