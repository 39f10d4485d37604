/*
 * Tests the connection pool against in-memory H2 databases. Each test builds a data source
 * description with pool(), registers it in the dataSources map that the pool initializer was
 * given, and asks ConnectionPoolManager for the pool by the same id. The tests then take and
 * return connections to check reuse of physical connections, the statement cache, replacement of a
 * broken connection through a check query, and waiting on a full pool. Each test uses its own id,
 * so it gets its own pool and its own database. The last test checks LeftTime on its own.
 */
package jeus.jdbc.connectionpool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jeus.jdbc.common.JeusConnectionImpl;
import jeus.jdbc.datasource.DBDSBindInfo;
import jeus.jdbc.stmt.PreparedStatementWrapper;
import jeus.jdbc.util.CacheHashtable;
import jeus.util.LeftTime;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConnectionPoolImplTest {
    /**
     * pool() puts each description here before it calls createConnectionPool, so the initializer
     * holding this map can find it by data source id.
     */
    static final Map<String, DBDSBindInfo> dataSources = new ConcurrentHashMap<>();

    @BeforeAll
    static void initializer() {
        // Runs once before any test, so every pool() call finds the initializer already set with
        // the shared map.
        ConnectionPoolManager.setPoolInitializer(new ServerSideConnectionPoolInitializer(dataSources));
    }

    @AfterAll
    static void destroy() {
        // Destroys the pools of all tests together, once, after the last test.
        ConnectionPoolManager.destroy();
    }

    /**
     * The same as the five-argument form, with no check query.
     */
    static ConnectionPoolImpl pool(String id, int min, int max, long waitTime) throws Exception {
        return pool(id, min, max, waitTime, null);
    }

    static ConnectionPoolImpl pool(String id, int min, int max, long waitTime, String checkQuery) throws Exception {
        DBDSBindInfo info = new DBDSBindInfo();
        info.setDataSourceId(id);
        info.setJndiExportName(id);
        info.setVendor("others");
        info.setDataSourceClassName("org.h2.jdbcx.JdbcDataSource");
        info.setDataSourceType("ConnectionPoolDataSource");
        // DB_CLOSE_DELAY=-1 keeps the named in-memory database alive while no connection is open.
        // Tables survive pooled connections being closed, and a plain DriverManager connection to
        // "jdbc:h2:mem:check" reaches the same database as the pool.
        info.addDBPropertyValue("URL", "jdbc:h2:mem:" + id + ";DB_CLOSE_DELAY=-1");
        info.setUser("sa");
        info.setPassword("");
        info.setMin(min);
        info.setMax(max);
        // Waiting is turned on only for a positive waitTime; fullPoolWaitsAndTimesOut passes 200
        // ms, while the other tests pass 0.
        info.setWaiting(waitTime > 0);
        info.setWaitTime(waitTime);
        // Four cached statements per connection, enough for the one or two statements each test
        // prepares.
        info.setStmtCachingSize(4);
        info.setCheckQuery(checkQuery);
        info.validate();
        dataSources.put(id, info);
        return ConnectionPoolManager.createConnectionPool(id, new Hashtable());
    }

    @Test
    void poolHandsOutAndTakesBackAConnection() throws Exception {
        ConnectionPoolImpl cp = pool("reuse", 1, 2, 0);
        Connection first = cp.getConnection(null, null, false);
        // The id of the physical connection behind this handle, compared after the handle is
        // closed and a new one is taken.
        String physical = ((JeusConnectionImpl) first).getConnectionId();
        try (Statement st = first.createStatement()) {
            st.execute("create table t(id int)");
            assertEquals(1, st.executeUpdate("insert into t values (1)"));
        }
        // Closing the handle hands the connection back to the pool; only the handle reports itself
        // closed.
        first.close();
        assertTrue(first.isClosed());

        Connection again = cp.getConnection(null, null, false);
        // With the one connection returned, the next request gets the same physical connection
        // back.
        assertEquals(physical, ((JeusConnectionImpl) again).getConnectionId());
        again.close();
        // A second createConnectionPool for an existing id is expected to return that pool object,
        // not build a new one.
        assertTrue(ConnectionPoolManager.createConnectionPool("reuse", new Hashtable()) == cp);
    }

    @Test
    void statementWrapperExecutesAndTheCacheReusesIt() throws Exception {
        ConnectionPoolImpl cp = pool("stmt", 1, 1, 0);
        try (Connection c = cp.getConnection(null, null, false)) {
            PreparedStatement ps = c.prepareStatement("select ? + 1");
            // prepareStatement on a pooled connection hands out a wrapper around the driver's
            // statement.
            assertTrue(ps instanceof PreparedStatementWrapper);
            ps.setInt(1, 41);
            try (ResultSet rs = ps.executeQuery()) {
                rs.next();
                // The parameter 41 plus one gives 42.
                assertEquals(42, rs.getInt(1));
            }
            ps.close();
            PreparedStatement again = c.prepareStatement("select ? + 1");
            // After the first wrapper is closed, preparing the same SQL on the same connection
            // must give a wrapper around the very same driver statement.
            assertEquals(((PreparedStatementWrapper) ps).getActualStatement(),
                    ((PreparedStatementWrapper) again).getActualStatement());
        }
    }

    @Test
    void clearingAStatementCacheClosesTheCachedStatements() throws Exception {
        ConnectionPoolImpl cp = pool("cacheclear", 1, 1, 0);
        try (Connection c = cp.getConnection(null, null, false)) {
            PreparedStatementWrapper ps = (PreparedStatementWrapper) c.prepareStatement("select 1");
            // A separate cache of four entries, not the connection's own; clear() on it must close
            // the driver statement of each wrapper it holds.
            CacheHashtable cache = new CacheHashtable(4);
            cache.put("select 1", ps);
            cache.clear();
            assertTrue(ps.getActualStatement().isClosed());
        }
    }

    @Test
    void checkQueryReplacesABrokenConnection() throws Exception {
        // The check query "select 1" lets the pool test the pooled connection before handing it
        // out again.
        ConnectionPoolImpl cp = pool("check", 1, 1, 0, "select 1");
        Connection c = cp.getConnection(null, null, false);
        String broken = ((JeusConnectionImpl) c).getConnectionId();
        int session;
        // Reads the H2 session id of the pooled physical connection, so that a separate connection
        // can end that session.
        try (ResultSet rs = c.createStatement().executeQuery("select session_id()")) {
            rs.next();
            session = rs.getInt(1);
        }
        c.close();
        // the database drops the pooled session
        try (Connection admin = DriverManager.getConnection("jdbc:h2:mem:check", "sa", "");
             PreparedStatement abort = admin.prepareStatement("select abort_session(?)")) {
            // abort_session ends the pooled connection's session while the connection sits idle in
            // the pool.
            abort.setInt(1, session);
            abort.executeQuery().close();
        }
        try (Connection again = cp.getConnection(null, null, false); Statement st = again.createStatement()) {
            // The check query must have failed on the aborted session, so a different physical
            // connection comes back and "select 1" works on it.
            assertNotEquals(broken, ((JeusConnectionImpl) again).getConnectionId());
            assertTrue(st.execute("select 1"));
        }
    }

    @Test
    void fullPoolWaitsAndTimesOut() throws Exception {
        // Min 1, max 2 and a 200 ms wait: two connections can be out at once, and a third request
        // has to wait.
        ConnectionPoolImpl cp = pool("full", 1, 2, 200);
        Connection a = cp.getConnection(null, null, false);
        Connection b = cp.getConnection(null, null, false);
        assertNotEquals(((JeusConnectionImpl) a).getConnectionId(), ((JeusConnectionImpl) b).getConnectionId());
        long start = System.currentTimeMillis();
        assertThrows(WaitTimeoutException.class, () -> cp.getConnection(null, null, false));
        // The third request must have waited close to 200 ms before WaitTimeoutException; the 150
        // ms bound leaves room for timer coarseness.
        assertTrue(System.currentTimeMillis() - start >= 150);
        a.close();
        // Once a is returned, a request gets a connection again without waiting.
        cp.getConnection(null, null, false).close();
        b.close();
    }

    @Test
    void waitTimeRunsOutWhenCheckedMoreOftenThanEachMillisecond() {
        // A budget of 500 ms.
        LeftTime waitTime = new LeftTime(500);
        long start = System.nanoTime();
        // check() is called as fast as the loop runs, far more often than once per millisecond,
        // and the loop stops after one second (1,000,000,000 ns) even if the budget never runs
        // out.
        while (waitTime.check() > 0 && System.nanoTime() - start < 1000000000L) {
        }
        // The budget must be used up even though no two checks were a full millisecond apart.
        assertEquals(0, waitTime.leftTime());
    }
}
