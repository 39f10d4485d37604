/*
 * Supplies DBRealmSQLQueryConverter with a connection from a DataSource found by JNDI name. The
 * connection is opened on first need and reused until close() clears conn.
 */
package jeus.security.util;

import javax.naming.InitialContext;
import javax.sql.DataSource;

public class DataSourceConverter extends DBRealmSQLQueryConverter {
    private DataSource ds;

    public DataSourceConverter(String domain, String dsExportName) {
        domainName = domain;
        this.dsExportName = dsExportName;
    }

    protected void connect() throws Exception {
        if (conn == null) {
            InitialContext ctx = new InitialContext();
            ds = (DataSource) ctx.lookup(dsExportName);
            conn = ds.getConnection();
            conn.setAutoCommit(false);
            // Creates the shared Statement that executeUpdate and single-argument executeQuery run
            // on.
            stmt = conn.createStatement();
        }
    }

    /**
     * Opens the connection without creating a Statement; stmt keeps its previous value.
     */
    public void selectConnect() throws Exception {
        if (conn == null) {
            InitialContext ctx = new InitialContext();
            ds = (DataSource) ctx.lookup(dsExportName);
            conn = ds.getConnection();
            conn.setAutoCommit(false);
        }
    }
}
