package jeus.jdbc.pool;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JDBC;

/**
 * This class provides a convenient way to lookup DataSource for JEUS JDBCDataSource.
 *
 */
public class Driver implements java.sql.Driver {
    /**
     * Reported through getMajorVersion and getMinorVersion; it is not a JDBC specification level.
     */
    private final static int MAJOR_VERSION = 2;
    private final static int MINOR_VERSION = 0;

    /*
     * The URL prefix used for a pooled connection should be
     *
     * jdbc:jeus:pool:[pool_id]
     *
     */
    private final static String JEUS_URL_PREFIX = "jdbc:jeus:pool";
    /**
     * Property key that, when present and non-empty in connect's Properties, overrides the pool
     * name taken from the URL.
     */
    private final static String ID_PROPERTY_KEY = "jeus.jdbc.pool.ConnectionPoolID";
    private final static char URL_DELIM = ':';

    /**
     * Created lazily on the first connect and reused afterwards; the field is not synchronized.
     */
    private Context context;

    private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jdbc");

    static {
        // Registering in the static initializer means loading this class is enough to make the
        // driver reachable through DriverManager.
        try {
            // register this driver
            DriverManager.registerDriver(new Driver());
        } catch (SQLException sqle) {
            // A registration failure is only printed, so class loading still succeeds without a
            // registered driver.
            sqle.printStackTrace(System.out);
        }
    }

    //-----------------------------------------------------------------
// SQL Standard Driver Methods
//-----------------------------------------------------------------

    /**
     * obtain a connection given a url - this url should be same as the one
     * used during initialization of this class; data source route
     *
     * @param url converted data source ID url
     */
    public Connection connect(String url) throws SQLException {
        return connect(url, null);
    }

    /**
     * obtain a connection given a url - this url should be same as the one
     * used during initialization of this class; data source route
     *
     * @param url  converted data source ID url
     * @param info Property Info
     */
    public Connection connect(String url, Properties info)
            throws SQLException {
        // Resolution order: the URL gives a name first, then a non-empty ID property replaces it;
        // if neither yields a name, connect fails.
        String exportedPoolName = null;
        if (url != null) {
            int index = url.lastIndexOf(URL_DELIM);
            // A colon only at index 0, or no colon at all, takes the else branch, so the whole
            // string is treated as the pool name.
            if (index > 0) {
                // a driver should accept subprotocol(ex. jeus:pool) in the same format as the given url
                if (!url.startsWith(JEUS_URL_PREFIX))
                    throw new SQLException("URL should start with " + JEUS_URL_PREFIX);

                // Needs at least one character after "jdbc:jeus:pool:"; for example,
                // "jdbc:jeus:pool:myds" gives "myds", while "jdbc:jeus:pool:" leaves the name
                // null.
                if (url.length() >= JEUS_URL_PREFIX.length() + 2 &&
                        url.charAt(JEUS_URL_PREFIX.length()) == URL_DELIM) {
                    //get pool-name if url ends with pool-name
                    exportedPoolName = url.substring(JEUS_URL_PREFIX.length() + 1);
                }
            } else {
                //if there is no ':' in url, regards it as pool name
                exportedPoolName = url;
            }
        }

        if (info != null) {
            String exportName = (String) info.get(ID_PROPERTY_KEY);
            if (!(exportName == null || exportName.equalsIgnoreCase(""))) {
                exportedPoolName = exportName;
            }
        }

        // Covers a null URL with no property, a bare prefix, and a URL whose prefix is not
        // followed by a colon.
        if (exportedPoolName == null || exportedPoolName.equals(""))
            throw new SQLException("DB Connection Pool Name should be specified");

        if (logger.isLoggable(JeusMessage_JDBC._346_LEVEL)) {
            logger.logp(JeusMessage_JDBC._346_LEVEL,
                    "PoolForServlet",
                    "connect", JeusMessage_JDBC._346,
                    exportedPoolName);
        }

        try {
            if (context == null)
                context = new InitialContext();
            // The resolved pool name is used directly as the JNDI name.
            DataSource ds = (DataSource) context.lookup(exportedPoolName);
            if (logger.isLoggable(JeusMessage_JDBC._347_LEVEL)) {
                logger.logp(JeusMessage_JDBC._347_LEVEL, "PoolForServlet",
                        "connect",
                        JeusMessage_JDBC._347, exportedPoolName);
            }
            return ds.getConnection();
        } catch (NamingException e) {
            // Only the message is kept, so the NamingException cause is not chained.
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * check the request-URL is acceptable
     *
     * @param url converted data source id url
     */
    public boolean acceptsURL(String url) throws SQLException {
        // Throws NullPointerException on a null URL, whereas connect accepts null; a bare pool
        // name without the prefix is rejected here but accepted by connect.
        return url.startsWith(JEUS_URL_PREFIX);
    }

    public int getMajorVersion() {
        return MAJOR_VERSION;
    }

    public int getMinorVersion() {
        return MINOR_VERSION;
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
            throws SQLException {
        // props : no prop info
        return new DriverPropertyInfo[0];
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public java.util.logging.Logger getParentLogger() throws SQLFeatureNotSupportedException {
        return java.util.logging.Logger.getLogger("jeus.jdbc");
    }
}
