/*
 * Supports killing a pooled connection's database session from a separate DBA data source.
 * prepareDatabaseSessionId runs a vendor-specific query on the pooled connection itself and stores
 * the session id on it. killDatabaseSession later takes such an id and, over a fresh DBA
 * connection, issues the matching vendor kill statement. For Oracle and Tibero this is two steps:
 * the sid and serial# are looked up in v$session first. Sybase needs one step. Only Oracle, Sybase
 * and Tibero are handled.
 */
package jeus.jdbc.helper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import jeus.jdbc.common.DBMSType;
import jeus.jdbc.common.JeusPooledConnection;
import jeus.jdbc.connectionpool.JeusSQLException;
import jeus.jdbc.info.ConnectionPoolInfo;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessageBundles;

import static jeus.util.message.JeusMessage_JDBC.*;

/*
 * This class represents helper class of connection pool
 * to make connection pool connect to other database.
 *
 */
public final class ConnectionPoolDBAHelper {
    
    private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jdbc.pool.dbahelper");
    
    // Oracle
    private static final String ORACLE_GET_SESSION_ID_SQL = "select userenv('SESSIONID') from dual";

    // Tibero
    private static final String TIBERO_GET_SESSION_ID_SQL = "select userenv('TID') from dual";
    
    // Sybase
    private static final String SYBASE_GET_SESSION_ID_SQL = "select @@spid";

    // Oracle(for killing Session)
    private static final String ORACLE_GET_SID_SERIAL_SQL = "select sid,serial# from v$session where audsid in ";
    // Tibero(for killing Session)
    private static final String TIBERO_GET_SID_SERIAL_SQL = "select sid,serial# from v$session where username=";

    // Oracle
    private static final String ORACLE_KILL_SESSION_SQL = "alter system kill session ";

    // Sybase
    private static final String SYBASE_KILL_SESSION_SQL = "kill ";
    
    private final ConnectionPoolInfo  poolInfo;

    private final DataSource dbaDataSource;
    
    /**
     * The DBA data source is looked up once, through JNDI with the given environment, and reused
     * for every kill. A name that is not bound makes construction fail with a NamingException.
     */
    public ConnectionPoolDBAHelper(ConnectionPoolInfo poolInfo, Hashtable env) throws NamingException {
        InitialContext ctx = new InitialContext(env);
        dbaDataSource = (DataSource) ctx.lookup(poolInfo.getDbaDataSourceName());
        this.poolInfo = poolInfo;
    }

    private void checkDatabaseVendor() throws SQLException {
       DBMSType dbmsType = poolInfo.getDBMSType();
       // Any DBMS type other than these three is rejected before any SQL is built.
       if (!dbmsType.equals(DBMSType.ORACLE) && !dbmsType.equals(DBMSType.SYBASE)  && !dbmsType.equals(DBMSType.TIBERO)) {
           throw new SQLException("unsupported vendor : " + dbmsType.getName());
       }
    }

    /**
     * Prepare database vendor specific session id like oracle sid.
     */
    public void prepareDatabaseSessionId(JeusPooledConnection pcon) throws SQLException {
        // Because an unsupported vendor throws here, the empty default query below is never
        // executed.
        checkDatabaseVendor();

        String getSessionIdSql = "";
        DBMSType dbmsType = poolInfo.getDBMSType();        
        if (dbmsType.equals(DBMSType.ORACLE)) {
            getSessionIdSql = ORACLE_GET_SESSION_ID_SQL;
        } else if (dbmsType.equals(DBMSType.SYBASE)) {
            getSessionIdSql = SYBASE_GET_SESSION_ID_SQL;
        } else if (dbmsType.equals(DBMSType.TIBERO)) {
        	getSessionIdSql = TIBERO_GET_SESSION_ID_SQL;
        }

        // The query runs on the pooled connection's own physical handle. The stored id therefore
        // names that connection's session, not a DBA session.
        Connection actualHandle = pcon.getActualHandle();
        Statement stmt = actualHandle.createStatement();

        ResultSet rs = null;
        try {
            rs = stmt.executeQuery(getSessionIdSql);
            // Only the first column of the first row is read. An empty result is an error, so the
            // pooled connection never keeps a stale id.
            if (rs.next()) {
                String sid = rs.getString(1);
                pcon.setDatabaseSessionId(sid);
                if (logger.isLoggable(_325_LEVEL)) {
                    logger.log(_325_LEVEL, _325, new Object[] { sid, pcon.getConnectionId() });
                }
            } else {
                throw new SQLException("no associated session id with " + getSessionIdSql);
            }
        } finally {
            try {
                if (rs != null)
                    rs.close();
            } catch (SQLException se) {
            }

            try {
                if (stmt != null)
                    stmt.close();
            } catch (SQLException se) {
            }
        }
    }
    
    /**
     * Kill database(vendor neutral) session.
    */
    public void killDatabaseSession(String dbSessionId) throws SQLException {
        // Any other DBMS type falls through and does nothing here. prepareDatabaseSessionId throws
        // for such types instead.
        DBMSType dbmsType = poolInfo.getDBMSType();        
        if (dbmsType.equals(DBMSType.ORACLE)) {
            killOracleSession(dbSessionId);            
        } else if (dbmsType.equals(DBMSType.SYBASE)) {
            killSybaseSession(dbSessionId);
        } else if (dbmsType.equals(DBMSType.TIBERO)) {
        	killTiberoSession(dbSessionId);
        }
    }
    
    /**
     * Finds the session by the pool user in upper case and by the stored id compared against sid,
     * then kills it over the DBA connection.
     */
    private void killTiberoSession(String dbSessionId) throws SQLException {
    	Statement stmt = null;
        Connection dbaConn = null;
        String dbaOperationSql = null;
        ResultSet rs = null;
        try {
            dbaConn = dbaDataSource.getConnection();
            stmt = dbaConn.createStatement();
            // With user scott and id 12 this reads: select sid,serial# from v$session where
            // username='SCOTT' and sid='12'
            dbaOperationSql = TIBERO_GET_SID_SERIAL_SQL + "'" + poolInfo.getUser().toUpperCase() + "'" + " and sid='" + dbSessionId + "'";
            logger.log(_327_LEVEL, _327, dbaOperationSql);
            rs = stmt.executeQuery(dbaOperationSql);
            if (rs.next()) {
                String sid = rs.getString(1);
                String serial = rs.getString(2);
                // A found row of sid 12 and serial 345 yields: alter system kill session (12,345)
                dbaOperationSql = ORACLE_KILL_SESSION_SQL + "(" + sid + "," + serial + ")";
                logger.log(_328_LEVEL, _328, dbaOperationSql);
                stmt.executeQuery(dbaOperationSql);
            } else {
                // No matching row is reported with the DBA data source name rather than the
                // session id.
                logger.log(_335_LEVEL, _335, poolInfo.getDbaDataSourceName());
                throw new SQLException(JeusMessageBundles.getMessage(_335, poolInfo.getDbaDataSourceName()));
            }
        } catch (SQLException se) {
            // Every SQLException is rewrapped with the last SQL attempted and the DBA data source
            // name, including the one raised above for a missing row. The SQL is null if getting
            // the DBA connection failed.
            throw new JeusSQLException(_351, new Object[] { dbaOperationSql, poolInfo.getDbaDataSourceName() }, se);
        } finally {
            try {
                if (rs != null)
                    rs.close();
            } catch (SQLException se) {
            }

            try {
                if (stmt != null)
                    stmt.close();
            } catch (SQLException se) {
            }
            try {
                // A new DBA connection is opened and closed for each kill.
                if (dbaConn != null)
                    dbaConn.close();
            } catch (SQLException se) {
            }
        }
    }
    
    /**
     * Maps the stored session id to its sid and serial# through v$session, then kills that session
     * over the DBA connection.
     */
    private void killOracleSession(String dbSessionId) throws SQLException {
        Statement stmt = null;
        Connection dbaConn = null;
        String dbaOperationSql = null;
        ResultSet rs = null;
        try {
            dbaConn = dbaDataSource.getConnection();
            stmt = dbaConn.createStatement();

            // Oracle : execute ALTER SYSTEM KILL SESSION 'sid, serial#';

            // #get sid and serial#
            // dbSessionId's value from getDatabaseSessionId();)
            dbaOperationSql = ORACLE_GET_SID_SERIAL_SQL + dbSessionId;
            if (logger.isLoggable(_327_LEVEL)) {
                logger.log(_327_LEVEL, _327, dbaOperationSql);
            }
            rs = stmt.executeQuery(dbaOperationSql);
            if (rs.next()) {
                String sid = rs.getString(1);
                String serial = rs.getString(2);
                // A found row of sid 12 and serial 345 yields: alter system kill session '12,345'
                dbaOperationSql = ORACLE_KILL_SESSION_SQL + "'" + sid + "," + serial + "'";
                if (logger.isLoggable(_328_LEVEL)) {
                    logger.log(_328_LEVEL, _328, dbaOperationSql);
                }
                stmt.executeQuery(dbaOperationSql);
            } else {
                // When no v$session row matches the id, the error is reported with the id itself.
                logger.log(_329_LEVEL, _329, dbSessionId);
                throw new SQLException(JeusMessageBundles.getMessage(_329, dbSessionId));
            }
        } catch (SQLException se) {
            // The wrapped error carries whichever SQL was last built: the lookup or the kill
            // statement.
            throw new JeusSQLException(_351, new Object[] { dbaOperationSql, poolInfo.getDbaDataSourceName() }, se);
        } finally {
            try {
                if (rs != null)
                    rs.close();
            } catch (SQLException se) {
            }

            try {
                if (stmt != null)
                    stmt.close();
            } catch (SQLException se) {
            }
            try {
                if (dbaConn != null)
                    dbaConn.close();
            } catch (SQLException se) {
            }
        }
    }

    /**
     * Sybase needs no lookup, because the stored id can be passed straight to kill.
     */
    private void killSybaseSession(String dbSessionId) throws SQLException {
        Statement stmt = null;
        Connection dbaConn = null;
        String killSidSQL = null;
        try {
            dbaConn = dbaDataSource.getConnection();
            stmt = dbaConn.createStatement();

            // execute kill SessionId;
            // dbSessionId's value from getDatabaseSessionId()           
            killSidSQL = SYBASE_KILL_SESSION_SQL + dbSessionId;
            
            if (logger.isLoggable(_328_LEVEL)) {
                logger.log(_328_LEVEL, _328, killSidSQL);
            }

            stmt.executeUpdate(killSidSQL);
        } catch (SQLException se) {
            // Failures here are wrapped with a different message code from the Oracle and Tibero
            // paths.
            throw new JeusSQLException(_349, new Object[] { killSidSQL, poolInfo.getDbaDataSourceName() }, se);
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            } catch (SQLException se) {
            }

            try {
                if (dbaConn != null)
                    dbaConn.close();
            } catch (SQLException se) {
            }
        }
    }
}
