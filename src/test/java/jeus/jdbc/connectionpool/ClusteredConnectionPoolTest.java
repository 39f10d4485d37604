package jeus.jdbc.connectionpool;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import jeus.jndi.JNSContextFactory;
import jeus.server.JeusServer;
import jeus.server.JeusServerConfigurationTest;
import jeus.transaction.TransactionManagerTest;
import jeus.transaction.client.ClientTransactionTest;

import org.junit.jupiter.api.Test;

/**
 * A cluster data source of the configuration, looked up by a client through naming: its connections
 * come from the first member until that one is down, then from the second. The server runs in a JVM
 * of its own; the members are H2 in-memory databases of this, the client's, JVM, where the pools are
 * made, and must exist, so that one stays down once shut down. A member id that names no data
 * source is passed over.
 */
class ClusteredConnectionPoolTest {
    /**
     * IFEXISTS=TRUE lets a pool open only a database that already exists, so a member shut down in
     * this JVM cannot be recreated empty. The id fills export name, data source id and database
     * name alike.
     */
    static String member(String id) {
        return """
                  <database>
                    <vendor>others</vendor>
                    <exportName>%1$s</exportName>
                    <dataSourceId>%1$s</dataSourceId>
                    <dataSourceClassName>org.h2.jdbcx.JdbcDataSource</dataSourceClassName>
                    <dataSourceType>ConnectionPoolDataSource</dataSourceType>
                    <user>sa</user>
                    <property><name>URL</name><type>java.lang.String</type><value>jdbc:h2:mem:%1$s;IFEXISTS=TRUE</value></property>
                  </database>
                """.formatted(id);
    }

    /**
     * H2 reports the database name in upper case, hence "MEMBER1" below; the connection goes back
     * before the name is returned.
     */
    static String database(DataSource ds) throws Exception {
        try (Connection c = ds.getConnection(); ResultSet rs = c.createStatement().executeQuery("select database()")) {
            rs.next();
            return rs.getString(1);
        }
    }

    @Test
    void clusterFailsOverToTheNextMemberWhenOneIsDown() throws Exception {
        // "undeployed" sits between the two members and names no data source, so failing over from
        // member1 has to skip it.
        File home = JeusServerConfigurationTest.home("</jeusSystem>", member("member1") + member("member2") + """
                  <clusterDs>
                    <dataSourceId>cluster1</dataSourceId>
                    <exportName>cluster1</exportName>
                    <dataSource>member1</dataSource>
                    <dataSource>undeployed</dataSource>
                    <dataSource>member2</dataSource>
                  </clusterDs>
                </jeusSystem>
                """);
        int port = TransactionManagerTest.freePort();
        // The server gets a JVM of its own on a fresh base port.
        Process server = ClientTransactionTest.java(JeusServer.class, "-Djeus.home=" + home,
                "-Djeus.config.home=" + new File(home, "config"), "-Djeus.baseport=" + port, "-Djeus.net.localip=127.0.0.1");
        // keeps both in-memory databases open until they are shut down
        try (Connection keep1 = DriverManager.getConnection("jdbc:h2:mem:member1", "sa", "");
             Connection keep2 = DriverManager.getConnection("jdbc:h2:mem:member2", "sa", "")) {
            BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
            // Blocks until the server reports ready; if its output ends first, readLine gives null
            // and the loop throws.
            for (String l = ""; !l.contains("JeusServer is Ready"); l = out.readLine());
            Hashtable<String, String> env = new Hashtable<String, String>();
            env.put(Context.INITIAL_CONTEXT_FACTORY, JNSContextFactory.class.getName());
            env.put(Context.PROVIDER_URL, "127.0.0.1:" + port);
            env.put(Context.SECURITY_PRINCIPAL, "administrator");
            env.put(Context.SECURITY_CREDENTIALS, "jeusadmin");
            DataSource cluster = (DataSource) new InitialContext(env).lookup("cluster1");

            assertEquals("MEMBER1", database(cluster));
            // Shutting member1 down through its keeping connection closes the database itself, not
            // just this connection.
            try (Statement st = keep1.createStatement()) {
                st.execute("shutdown");
            }
            // Only member2 is left, so the same lookup must now answer from it.
            assertEquals("MEMBER2", database(cluster));
        } finally {
            // In finally, so the server JVM is gone even when an assertion fails.
            server.destroyForcibly();
        }
    }
}
