/*
 * Builds a BlackboxConnectionPoolDataSource through DataSourceGenerator from a descriptor whose
 * properties name an H2 URL, the H2 driver class and credentials. The first test follows one
 * PooledConnection through its listener events: a handle close, a repeated close, a physical
 * close, and the state after the pooled connection itself is closed. The second test checks that a
 * failing init query leaves no database session behind. Each test passes its own database name to
 * blackbox(), so the two share no data.
 */
package jeus.jdbc.driver.blackbox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.ConnectionPoolDataSource;
import javax.sql.PooledConnection;

import jeus.jdbc.datasource.DBDSBindInfo;
import jeus.jdbc.datasource.DataSourceGenerator;

import org.junit.jupiter.api.Test;

class BlackboxConnectionPoolDataSourceTest {
    static DBDSBindInfo blackbox(String id, String url) {
        DBDSBindInfo info = new DBDSBindInfo();
        info.setDataSourceId(id);
        info.setDataSourceClassName(BlackboxConnectionPoolDataSource.class.getName());
        info.addDBPropertyValue("URL", url);
        info.addDBPropertyValue("DriverClassName", "org.h2.Driver");
        info.addDBPropertyValue("User", "sa");
        info.addDBPropertyValue("Password", "x");
        info.setPassword("");
        return info;
    }

    @Test
    void urlDriverGivesPooledConnectionsThatTellThePool() throws Exception {
        ConnectionPoolDataSource ds = (ConnectionPoolDataSource) DataSourceGenerator.getDataSource(
                blackbox("blackbox", "jdbc:h2:mem:blackbox;DB_CLOSE_DELAY=-1"));

        PooledConnection pc = ds.getPooledConnection();
        // Events are recorded in the order they arrive, so the list assertions check order as well
        // as count.
        List<String> events = new ArrayList<>();
        pc.addConnectionEventListener(new ConnectionEventListener() {
            public void connectionClosed(ConnectionEvent event) {
                events.add("closed");
            }

            public void connectionErrorOccurred(ConnectionEvent event) {
                events.add("error");
            }
        });

        Connection handle = pc.getConnection();
        try (ResultSet rs = handle.createStatement().executeQuery("select 1")) {
            rs.next();
            assertEquals(1, rs.getInt(1));
        }
        handle.close();
        // The second close must not fire again: the list still holds a single "closed".
        handle.close();
        assertTrue(handle.isClosed());
        assertEquals(List.of("closed"), events);

        // The same PooledConnection hands out a new handle after the first was closed; the cast
        // expects the handle's class to be BlackboxConnection.
        BlackboxConnection again = (BlackboxConnection) pc.getConnection();
        // Closing the physical connection reports an error rather than a close, so only "error" is
        // appended.
        again.closePhysicalConnection();
        assertEquals(List.of("closed", "error"), events);

        pc.close();
        // Once the pooled connection is closed, it refuses to give out handles.
        assertThrows(SQLException.class, pc::getConnection);
    }

    static int sessions(Connection c) throws SQLException {
        try (ResultSet rs = c.createStatement().executeQuery("select count(*) from information_schema.sessions")) {
            rs.next();
            return rs.getInt(1);
        }
    }

    @Test
    void aFailingInitQueryLeavesNoSessionOpen() throws Exception {
        // Without DB_CLOSE_DELAY, this database lives only while a connection is open; the admin
        // connection below keeps it alive.
        DBDSBindInfo info = blackbox("blackboxinit", "jdbc:h2:mem:blackboxinit");
        // The query names a table that does not exist, so every attempt to open a pooled
        // connection fails after its session is opened.
        info.addDBPropertyValue("Query", "select * from missing");
        ConnectionPoolDataSource ds = (ConnectionPoolDataSource) DataSourceGenerator.getDataSource(info);

        try (Connection admin = DriverManager.getConnection("jdbc:h2:mem:blackboxinit", "sa", "")) {
            // The session count is taken before the two failing calls, one for each
            // getPooledConnection overload; an equal count afterwards shows each call closed the
            // session it had opened.
            int open = sessions(admin);
            assertThrows(SQLException.class, ds::getPooledConnection);
            assertThrows(SQLException.class, () -> ds.getPooledConnection("sa", ""));
            assertEquals(open, sessions(admin));
        }
    }
}
