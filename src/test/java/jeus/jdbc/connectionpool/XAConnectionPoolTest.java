/*
 * Starts a transaction manager inside this JVM and installs a pool initializer that reads
 * data-source settings from a shared map, then builds H2-backed pools through
 * ConnectionPoolManager and drives them under a user transaction. The setup order matters: the log
 * directory property is set first, then the manager is started, then the initializer is installed.
 * pool() must put a descriptor into the map before it asks the manager for the pool, because the
 * initializer looks the id up there. The two tests check that rollback and commit decide what an
 * enlisted connection did, and that a statement's query timeout is bounded by the transaction
 * timeout.
 */
package jeus.jdbc.connectionpool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.transaction.UserTransaction;

import jeus.jdbc.datasource.DBDSBindInfo;
import jeus.transaction.TMService;
import jeus.transaction.UserTransactionImpl;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * XA and local-XA pools: a connection taken inside a transaction is enlisted in it, so the
 * transaction's outcome decides the work done through the connection.
 */
class XAConnectionPoolTest {
    /**
     * Written by pool() and read by the ServerSideConnectionPoolInitializer installed in start();
     * keyed by data source id.
     */
    static final Map<String, DBDSBindInfo> dataSources = new ConcurrentHashMap<>();

    @BeforeAll
    static void start() throws Exception {
        // Set before initTMServerInClient, so the property is already in place when the manager
        // starts.
        System.setProperty("jeus.tm.logdir", Files.createTempDirectory("tmlog").toString());
        int port;
        // Binding port 0 lets the system choose a free port. The socket is closed before the
        // manager binds that port, so the port is only likely to still be free.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        TMService.initTMServerInClient(null, "jdbcxa", 0, port);
        ConnectionPoolManager.setPoolInitializer(new ServerSideConnectionPoolInitializer(dataSources));
    }

    @AfterAll
    static void stop() {
        ConnectionPoolManager.destroy();
        TMService.destroyTMServer();
    }

    static int rows(ConnectionPoolImpl cp) throws Exception {
        try (Connection c = cp.getConnection(null, null, false);
             ResultSet rs = c.createStatement().executeQuery("select count(*) from t")) {
            rs.next();
            return rs.getInt(1);
        }
    }

    static ConnectionPoolImpl pool(String id, String type) throws Exception {
        DBDSBindInfo info = new DBDSBindInfo();
        info.setDataSourceId(id);
        info.setJndiExportName(id);
        info.setVendor("others");
        info.setDataSourceClassName("org.h2.jdbcx.JdbcDataSource");
        info.setDataSourceType(type);
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes,
        // so the table made through one pooled connection is still there for later ones.
        info.addDBPropertyValue("URL", "jdbc:h2:mem:" + id + ";DB_CLOSE_DELAY=-1");
        info.setUser("sa");
        info.setPassword("");
        info.setMin(1);
        info.setMax(2);
        info.validate();
        // Must come before createConnectionPool, because the installed initializer reads this map.
        dataSources.put(id, info);
        return ConnectionPoolManager.createConnectionPool(id, new Hashtable());
    }

    @ParameterizedTest
    @ValueSource(strings = {"XADataSource", "LocalXADataSource"})
    void transactionDecidesTheWorkOfAPooledConnection(String type) throws Exception {
        // The id comes from the type's length. "XADataSource" has 12 characters and
        // "LocalXADataSource" has 17, giving xa12 and xa17, so each parameter gets its own
        // database and its own table t.
        ConnectionPoolImpl cp = pool("xa" + type.length(), type);
        // Taken with the flag false before any transaction begins, so the create table is not
        // subject to the rollback below.
        try (Connection c = cp.getConnection(null, null, false)) {
            c.createStatement().execute("create table t(v int)");
        }

        UserTransaction ut = UserTransactionImpl.userTx;
        ut.begin();
        // Taken with the flag true while the transaction is active. The handle is closed before
        // rollback, and the insert is still undone.
        try (Connection c = cp.getConnection(null, null, true)) {
            c.createStatement().executeUpdate("insert into t values (1)");
        }
        ut.rollback();
        // Counted through a connection taken outside any transaction; 0 shows the insert did not
        // survive the rollback.
        assertEquals(0, rows(cp));

        ut.begin();
        try (Connection c = cp.getConnection(null, null, true)) {
            c.createStatement().executeUpdate("insert into t values (1)");
        }
        ut.commit();
        assertEquals(1, rows(cp));
    }

    @Test
    void aStatementInATransactionGetsTheTimeLeftToIt() throws Exception {
        ConnectionPoolImpl cp = pool("xatimeout", "XADataSource");

        UserTransaction ut = UserTransactionImpl.userTx;
        // With 30 seconds set, the statement's timeout must lie in 1..30; time already spent in
        // the transaction may lower it, but it must not be zero.
        ut.setTransactionTimeout(30);
        ut.begin();
        try (Connection c = cp.getConnection(null, null, true); Statement st = c.createStatement()) {
            int timeout = st.getQueryTimeout();
            assertTrue(timeout > 0 && timeout <= 30, "query timeout " + timeout);
        } finally {
            // Rolled back in finally so no transaction stays open for later tests; setting the
            // timeout to 0 returns it to the default, as JTA defines.
            ut.rollback();
            ut.setTransactionTimeout(0);
        }
    }
}
