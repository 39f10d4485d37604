package jeus.rmi.impl.transport;

import java.rmi.RemoteException;

/**
 * An interface used by transport for allocating and reusing connections.
 */
public interface Channel {
    /**
     * Create a Connection of the appropriate type for this channel.
     *
     * @exception RemoteException if connection fails
     */
    Connection newConnection() throws RemoteException;

    /**
     * Returns the endpoint this channel is on.
     */
    Endpoint getEndpoint();

    /**
     * Free a connection to be reused.  If <code>reuse</code> is true,
     * then <code>conn</code> should be preserved to be reused as a subsequent
     * call to {@link Channel#newConnection}; otherwise, the Connection should
     * be closed as soon as possible and its resources freed.
     *
     * @param conn    the connection to free
     * @param reuse   if connection should be reused
     * @throws RemoteException if freeing fails
     */
    void free(Connection conn, boolean reuse) throws RemoteException;

}
