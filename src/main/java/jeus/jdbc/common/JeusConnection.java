package jeus.jdbc.common;

import java.sql.Connection;
import java.sql.SQLException;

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

    /**
     * Fails when the transaction this connection is used in can no longer do work.
     */
    void checkAssociatedTxStatus() throws SQLException;

    /**
     * The driver's connection under this handle.
     */
    Connection getActualHandle();
}
