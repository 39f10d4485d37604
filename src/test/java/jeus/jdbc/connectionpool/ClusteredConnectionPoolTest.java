package jeus.jdbc.connectionpool;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jeus.jdbc.datasource.ClusterDSBindInfo;
import jeus.jdbc.datasource.DBDSBindInfo;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClusteredConnectionPoolTest {
    static final Map<String, DBDSBindInfo> dataSources = new ConcurrentHashMap<>();

    @BeforeAll
    static void initializer() {
        ConnectionPoolManager.setPoolInitializer(new ServerSideConnectionPoolInitializer(dataSources));
    }

    @AfterAll
    static void destroy() {
        ConnectionPoolManager.destroy();
    }

    /** a member whose database must exist, so that it stays down once shut down */
    static void member(String id) throws Exception {
        DBDSBindInfo info = new DBDSBindInfo();
        info.setDataSourceId(id);
        info.setJndiExportName(id);
        info.setVendor("others");
        info.setDataSourceClassName("org.h2.jdbcx.JdbcDataSource");
        info.setDataSourceType("ConnectionPoolDataSource");
        info.addDBPropertyValue("URL", "jdbc:h2:mem:" + id + ";IFEXISTS=TRUE");
        info.setUser("sa");
        info.setPassword("");
        info.setMin(1);
        info.setMax(1);
        info.setCheckQuery("select 1");
        info.validate();
        dataSources.put(id, info);
    }

    static String database(Connection c) throws Exception {
        try (ResultSet rs = c.createStatement().executeQuery("select database()")) {
            rs.next();
            return rs.getString(1);
        }
    }

    @Test
    void clusterFailsOverToTheNextMemberWhenOneIsDown() throws Exception {
        // keeps both in-memory databases open until they are shut down
        Connection keep1 = DriverManager.getConnection("jdbc:h2:mem:member1", "sa", "");
        Connection keep2 = DriverManager.getConnection("jdbc:h2:mem:member2", "sa", "");
        member("member1");
        member("member2");
        ClusterDSBindInfo info = new ClusterDSBindInfo();
        info.setDataSourceId("cluster");
        info.setJndiExportName("cluster");
        info.setDataSourceList(Arrays.asList("member1", "member2"));
        info.validate();
        ClusteredConnectionPool cluster = new ClusteredConnectionPool(info, new Hashtable());
        cluster.initializePool();

        try (Connection c = cluster.getConnection(null, null, false)) {
            assertEquals("MEMBER1", database(c));
        }
        try (Statement st = keep1.createStatement()) {
            st.execute("shutdown");
        }
        try (Connection c = cluster.getConnection(null, null, false)) {
            assertEquals("MEMBER2", database(c));
        }
        keep2.close();
    }
}
