/*
 * Base for socket ID factories over one JEUS transport config: subclasses supply the remote ID,
 * and the final createLocalSocketID picks the local ID from the local host and port.
 */
package jeus.transport.jeus;

import jeus.net.LocalBindingNoListenID;
import jeus.net.NoListenID;
import jeus.net.SocketID;
import jeus.transport.TransportException;

public abstract class SocketIDFactory {
    protected final JEUSTransportConfig config;

    protected SocketIDFactory(JEUSTransportConfig config) {
        this.config = config;
    }

    public final JEUSTransportConfig getConfig() {
        return config;
    }

    public final SocketID createLocalSocketID() throws TransportException {
        // For example, a null local host with local port 0 gives a NoListenID, while a null host
        // with port 8000 gives a LocalBindingNoListenID bound to port 8000 with a null host.
        if (config.getLocalHost() == null && config.getLocalPort() <= 0) {
            return new NoListenID(config.getLocalConnectionType());
        } else {
            return new LocalBindingNoListenID(config.getLocalConnectionType(), config.getLocalHost(), config
                    .getLocalPort());
        }
    }

    public abstract SocketID createSocketID() throws TransportException;
}
