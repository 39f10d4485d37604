package jeus.rmi.impl.transport;

import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectOutput;
import java.rmi.RemoteException;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;

/**
 * A host and port with optional socket factories. The full format (write) and the bare host-port
 * format (writeHostPortFormat) must be read back by the matching read method.
 */
public interface Endpoint {

    /**
     * Return this endpoint's local channel, without creating it if it doesn't
     * exist.
     */
    Channel getChannel();

    /**
     * Export the specified object using this endpoint.
     */
    void exportObject(Target target) throws RemoteException;

    int getPort();

    RMIClientSocketFactory getClientSocketFactory();

    RMIServerSocketFactory getServerSocketFactory();

    String getHost();

    void write(ObjectOutput out) throws IOException;

    void writeHostPortFormat(DataOutput out) throws IOException;
}
