/*
 * Builds the remote socket ID as a NodeInfo from the config's host, port and virtual ID; local IDs
 * come from the base class.
 */
package jeus.transport.jeus;

import jeus.net.SocketID;
import jeus.net.impl.NodeInfo;
import jeus.transport.TransportException;

public class DefaultSocketIDFactory extends SocketIDFactory {
    public DefaultSocketIDFactory(JEUSTransportConfig config) {
        super(config);
    }

    public SocketID createSocketID() throws TransportException {
        return new NodeInfo(config.getHost(), config.getPort(), config.getVirtualID());
    }
}
