package jeus.jdbc.driver.blackbox;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;
import javax.sql.StatementEventListener;

/**
 * Pooled connection over a physical connection opened through DriverManager. Each
 * getConnection() hands out a BlackboxConnection handle; its close() and closePhysicalConnection()
 * come back here as innerClosed() and innerErrorOccurred() and are told to the listeners (the pool).
 */
public class BlackboxPooledConnection implements PooledConnection {
    private final Connection conn;
    /**
     * Copy-on-write, so a listener may add or remove listeners while an event is being told.
     */
    private final List<ConnectionEventListener> listeners = new CopyOnWriteArrayList<>();

    public BlackboxPooledConnection(Connection conn) {
        this.conn = conn;
    }

    public Connection getConnection() throws SQLException {
        // Each call makes a new handle on the same physical connection; once it is closed, no
        // handle is given.
        if (conn.isClosed()) {
            throw new SQLException("physical connection is closed");
        }
        return new BlackboxConnection(conn, this);
    }

    public void close() throws SQLException {
        // Closes the physical connection directly; the listeners are not told.
        conn.close();
    }

    void innerClosed() {
        ConnectionEvent event = new ConnectionEvent(this);
        for (ConnectionEventListener listener : listeners) {
            listener.connectionClosed(event);
        }
    }

    void innerErrorOccurred() {
        ConnectionEvent event = new ConnectionEvent(this, new SQLException("physical connection error"));
        for (ConnectionEventListener listener : listeners) {
            listener.connectionErrorOccurred(event);
        }
    }

    public void addConnectionEventListener(ConnectionEventListener listener) {
        listeners.add(listener);
    }

    public void removeConnectionEventListener(ConnectionEventListener listener) {
        listeners.remove(listener);
    }

    // statements are not pooled here, so there are no statement events to tell
    public void addStatementEventListener(StatementEventListener listener) {
    }

    public void removeStatementEventListener(StatementEventListener listener) {
    }
}
