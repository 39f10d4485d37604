/*
 * Map key that identifies a client endpoint by host, port and socket factory type. Two keys match
 * when host and port are equal and both factories are either null or of the same class, so
 * distinct factory instances of one class share a key.
 */
package jeus.rmi.impl.transport;

import java.rmi.server.RMIClientSocketFactory;

public class ClientEndpointKey {

    private final String host;
    private final int port;
    private final RMIClientSocketFactory csf;

    public ClientEndpointKey(String host, int port, RMIClientSocketFactory csf) {
        this.host = host;
        this.port = port;
        this.csf = csf;
    }

    @Override
    public boolean equals(Object obj) {
        if (null == obj || !(obj instanceof ClientEndpointKey)) {
            return false;
        }
        ClientEndpointKey ep = (ClientEndpointKey) obj;
        if (port != ep.port || !host.equals(ep.host)) {
            return false;
        }
        // The XOR rejects the case where exactly one side has a factory, so the class comparison
        // below never reads a null ep.csf.
        if (csf == null ^ ep.csf == null)
            return false;
        if (csf != null && csf.getClass() != ep.csf.getClass())
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Port alone is a valid hash because equal keys always share a port.
        return port;
    }
}
