/*
 * Hands out RMI client connections, reusing pooled ones before opening new ones. newConnection
 * pops connections from the inherited freeList, optionally pings each one, and re-registers a
 * reused connection in JeusConnection's shared active list. When the pool is empty, it asks the
 * owning JeusClientEndpoint to open a new connection.
 */
package jeus.rmi.impl.transport.net;

import java.rmi.RemoteException;

import jeus.rmi.impl.transport.ClientEndpoint;
import jeus.rmi.impl.transport.Connection;
import jeus.rmi.impl.transport.support.ChannelSupport;
import jeus.util.properties.JeusRMIProperties;

public class JeusChannel extends ChannelSupport {
    /**
     * Read once when the class loads, so changing the property later has no effect on this class.
     */
    private static final boolean isConnectionCheck = JeusRMIProperties.ENABLE_CONNECTION_CHECK;

    public JeusChannel(ClientEndpoint ep) {
        super(ep);
    }

    public Connection newConnection() throws RemoteException {
        JeusConnection conn;

        // Loops until a usable pooled connection is returned or the pool runs dry, which ends the
        // loop with conn still null.
        do {
            conn = null;
            synchronized (freeList) {
                // Takes the last element, so the most recently freed connection is reused first.
                int elementPos = freeList.size() - 1;
                if (elementPos >= 0) {
                    conn = (JeusConnection)freeList.get(elementPos);
                    freeList.remove(elementPos);
                }
            }

            if (conn != null) {
                if (!isConnectionCheck) {
                    JeusConnection.addConnectionToActiveList(conn.getSocketStream(), conn);
                    return conn;
                } else {
                    if (!conn.isDead()) {
                        JeusConnection.addConnectionToActiveList(conn.getSocketStream(), conn);
                        return conn;
                    } else {
                        // A connection that fails the ping goes back to free with false instead of
                        // being returned, and the loop tries the next one.
                        free(conn, false);
                    }
                }
            }
        } while (conn != null);

        // The cast requires the channel's endpoint to be a JeusClientEndpoint, which its
        // constructor sets up.
        return ((JeusClientEndpoint)ep).createConnection();
    }
}
