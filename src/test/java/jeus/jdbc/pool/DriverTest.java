/*
 * Puts an H2 DataSource into a static map and makes InitialContext use a proxy Context that
 * answers lookups from that map. It then checks that the pool driver turns a jdbc:jeus:pool: URL
 * into a connection from the DataSource bound under the name after the prefix. An empty name and
 * an unbound name both fail with SQLException. The earlier value of the factory system property is
 * restored in finally so later tests keep their own naming setup.
 */
package jeus.jdbc.pool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.spi.InitialContextFactory;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.Test;

class DriverTest {
    /**
     * Shared by every context that Names returns; keys are the looked-up names as strings.
     */
    static final Map<String, Object> names = new ConcurrentHashMap<>();

    /** a name space holding only lookups, for the driver's InitialContext */
    public static class Names implements InitialContextFactory {
        /**
         * The environment is ignored. Every call other than lookup returns null and has no effect.
         */
        public Context getInitialContext(Hashtable<?, ?> env) {
            return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class[]{Context.class},
                    (proxy, method, args) -> {
                        if (!method.getName().equals("lookup")) {
                            return null;
                        }
                        // String.valueOf covers both a String and a Name argument; a name that is
                        // absent throws NameNotFoundException, as a real context would.
                        Object o = names.get(String.valueOf(args[0]));
                        if (o == null) {
                            throw new NameNotFoundException(String.valueOf(args[0]));
                        }
                        return o;
                    });
        }
    }

    @Test
    void poolUrlGivesTheConnectionOfTheDataSourceBoundUnderItsName() throws Exception {
        JdbcDataSource ds = new JdbcDataSource();
        ds.setURL("jdbc:h2:mem:pooldriver");
        ds.setUser("sa");
        names.put("jdbc/pooldriver", ds);
        String old = System.getProperty(Context.INITIAL_CONTEXT_FACTORY);
        // Set as a system property, so any InitialContext created without its own factory setting
        // uses Names.
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, Names.class.getName());
        try {
            // Loads and initializes the driver class before DriverManager is asked for a
            // connection on the pool URL.
            Class.forName(Driver.class.getName());
            try (Connection c = DriverManager.getConnection("jdbc:jeus:pool:jdbc/pooldriver");
                 ResultSet rs = c.createStatement().executeQuery("select 1")) {
                rs.next();
                assertEquals(1, rs.getInt(1));
            }
            Driver driver = new Driver();
            // An empty name after the prefix and a name bound to nothing both end in SQLException.
            assertThrows(SQLException.class, () -> driver.connect("jdbc:jeus:pool:", null));
            assertThrows(SQLException.class, () -> driver.connect("jdbc:jeus:pool:jdbc/none", null));
        } finally {
            if (old == null) {
                System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
            } else {
                System.setProperty(Context.INITIAL_CONTEXT_FACTORY, old);
            }
        }
    }
}
