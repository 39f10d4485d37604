package jeus.jdbc.common;

import java.sql.Connection;

import jeus.jdbc.connectionpool.ManagedResourceContainer;

/**
 * This interface covers {@link java.sql.Connection} interface and {@link ManagedResourceContainer} Interface.
 */
public interface JeusConnection extends Connection, ManagedResourceContainer {
    /**
     * Sets the default number of rows fetched per round trip for statements from this connection.
     */
    void setDefaultRowPrefetch(int rowPrefetch);

    String getConnectionId();
}
