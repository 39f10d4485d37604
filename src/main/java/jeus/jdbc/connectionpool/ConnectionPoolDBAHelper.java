/*
 * Supports a per-connection operation timeout by ending the database session behind a pooled
 * connection through a separate administrator data source. With a positive timeout, addSessionId
 * queries the session id and stores it on the pooled connection, and setDBADelegate looks up the
 * administrator data source. scheduleConnectionTimer then hands a ConnectionTimer to the shared
 * scheduler. forcedClose marks the connection and runs kill statements through a DBAConnection,
 * whose SQL text comes from a DBConstants chosen by DBMS type. A timeout of zero or less makes
 * each of the four package methods return at once.
 */
package jeus.jdbc.connectionpool;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.logging.Level;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.naming.Reference;
import javax.sql.DataSource;

import jeus.jdbc.common.DBMSType;
import jeus.jdbc.common.JeusPooledConnection;
import jeus.util.ErrorMsgManager;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JDBC;
import jeus.util.scheduler.ScheduledExecutor;

// used to close connection when a user requested timeout
public class ConnectionPoolDBAHelper {
    /**
     * Holds the SQL text and DB_KIND for the DBMS type given to the constructor.
     */
    private DBConstants dbConstants;
    private ScheduledExecutor executor = ScheduledExecutor.getInstance();
    /**
     * Administrator data source used only to run kill statements; set by setDBADelegate and null
     * until then.
     */
    private DataSource dbaDelegator;
    private String dbaDataSourceName;
    /**
     * Passed to the scheduler as the timer delay; zero or negative turns off all work in this
     * class.
     */
    private int dbaTO;
    private final static JeusLogger logger = (JeusLogger) JeusLogger
            .getLogger("jeus.jdbc");

    /**
     * @param _dbaTO
     *            Operation Timeout
     */
    public ConnectionPoolDBAHelper(DBMSType dbmsType, int _dbaTO) {
        dbConstants = new DBConstants(dbmsType);
        dbaTO = _dbaTO;
    }

    /**
     * Get sessionID and store it in the pooled connection
     * 
     * @param pcon
     */
    void addSessionId(JeusPooledConnection pcon, Connection con)
            throws SQLException {
        if (dbaTO <= 0)
            return;

        // The id is queried only while the pooled connection has none stored; if the query returns
        // no row, null is stored and the next call queries again.
        String sid = pcon.getSessionId();
        if (sid == null) {
            Statement stmt = con.createStatement();
            ResultSet rs = null;
            try {

                rs = stmt.executeQuery(dbConstants.GET_SESSION_ID_SQL);
                if (rs.next())
                    sid = rs.getString(1);
                if (logger.isLoggable(JeusMessage_JDBC._325_LEVEL))
                    logger.log(JeusMessage_JDBC._325_LEVEL,
                            JeusMessage_JDBC._325, sid);
                pcon.setSessionId(sid);
            } finally {
                // Close failures are swallowed so they cannot replace an exception from the query.
                if (rs != null)
                    try {
                        rs.close();
                    } catch (SQLException se) {
                    }

                try {
                    stmt.close();
                } catch (SQLException se) {
                }
            }
        } else {
            if (logger.isLoggable(JeusMessage_JDBC._326_LEVEL))
                logger.log(JeusMessage_JDBC._326_LEVEL,
                        JeusMessage_JDBC._326, sid);
        }
    }

    // creates basic DBA datasource delegator
    void setDBADelegate(javax.naming.Reference ref, Hashtable env,
            String exportName, String dbaDele) throws NamingException {
        if (dbaTO <= 0)
            return;

        // The delegate name must be non-empty and differ from exportName; otherwise a
        // RuntimeException with no message is thrown.
        if (dbaDele.equals("") || dbaDele.equals(exportName))
            throw new RuntimeException();
        else {

            // The lookup result is cast to DataSource, so a bound object of another type fails
            // with ClassCastException.
            dbaDelegator = (DataSource) new InitialContext(env)
                    .lookup(dbaDele);
            dbaDataSourceName = dbaDele;
        }
    }

    void scheduleConnectionTimer(JeusPooledConnection pcon) {
        if (dbaTO <= 0)
            return;

        String sid = pcon.getSessionId();

        if (logger.isLoggable(Level.FINEST))
            logger.log(Level.FINEST,
                    "Trying to schedule connection timer for " + pcon
                            + " (sid=" + sid + ")");
        // No timer is scheduled while the session id is unknown; forcedClose would have no session
        // to kill.
        if (sid != null) {
            ConnectionTimer connTimer = new ConnectionTimer(pcon, this);
            pcon.setConnectionTimer(connTimer);
            executor.schedule(connTimer, dbaTO);
        }
    }

    void forcedClose(JeusPooledConnection con) throws SQLException {
        if (dbaTO <= 0)
            return;

        // A discarded connection is left alone and no kill is sent.
        if (con.isDiscarded()) {
            return;
        }

        String sessionID = con.getSessionId();
        if (sessionID != null) {
            // The flag is set before the kill runs, so it stays set even if the kill statement
            // fails.
            con.setForcedClosed(true);
            DBAConnection dbaCon = new DBAConnection(dbConstants, sessionID,
                    dbaDelegator);
            dbaCon.forcedClose();

            if (logger.isLoggable(JeusMessage_JDBC._221_LEVEL))
                logger.log(JeusMessage_JDBC._221_LEVEL, JeusMessage_JDBC._221,
                        sessionID);
        }

    }

    /**
     * Runs the kill for one session id through the administrator data source, opening and closing
     * its own connection each time.
     */
    private class DBAConnection {
        protected DataSource ds;
        protected DBConstants dbConstants;
        private String sessionId;

        public DBAConnection(DBConstants dbConstants, String sessionId,
                DataSource dbaDataSource) {
            ds = dbaDataSource;
            this.sessionId = sessionId;
            this.dbConstants = dbConstants;
        }

        public synchronized void forcedClose() throws SQLException {
            // Kind 1 finds the serial number and then kills, kind 2 kills by session id directly,
            // and any other kind does nothing.
            switch (dbConstants.DB_KIND) {
            case 1:
                oracleForcedClose();
                break;
            case 2:
                sybaseForcedClose();
                break;
            }
        }

        private synchronized void oracleForcedClose() throws SQLException {
            Statement stmt = null;
            Connection dbaConn = null;
            String dbaOperationSql = null;

            try {
                dbaConn = ds.getConnection();
                stmt = dbaConn.createStatement();

                /* find serial of connection */
                dbaOperationSql = dbConstants.GET_SERIAL_NO_SQL + sessionId;

                if (logger.isLoggable(JeusMessage_JDBC._327_LEVEL)) {
                    logger.log(JeusMessage_JDBC._327_LEVEL,
                            JeusMessage_JDBC._327, dbaOperationSql);
                }
                ResultSet rs = stmt.executeQuery(dbaOperationSql);
                // No row means the session could not be found; the SQLException thrown here is
                // then wrapped by the catch below.
                if (rs.next() == false) {
                    if (logger.isLoggable(JeusMessage_JDBC._329_LEVEL))
                        logger.logp(JeusMessage_JDBC._329_LEVEL,
                                "DBAConnection", "oracleForcedClose",
                                JeusMessage_JDBC._329, sessionId);
                    throw new SQLException(ErrorMsgManager
                            .getLocalizedString(JeusMessage_JDBC._329,
                                    sessionId));
                }

                String sid = rs.getString(1);
                String serial = rs.getString(2);
                /* force the connection to be stopped */
                dbaOperationSql = dbConstants.KILL_SESSION_SQL + "'" + sid
                        + "," + serial + "'";

                if (logger.isLoggable(JeusMessage_JDBC._328_LEVEL))
                    logger.log(JeusMessage_JDBC._328_LEVEL,
                            JeusMessage_JDBC._328, dbaOperationSql);

                stmt.executeQuery(dbaOperationSql);
            } catch (SQLException se) {
                // Wraps the error with the failing SQL text and the delegate name; the text is
                // still null if getting the connection or statement failed.
                throw new JeusSQLException(JeusMessage_JDBC._349, new Object[] {
                        dbaOperationSql, dbaDataSourceName }, se);
            } finally {
                // The statement is closed before its connection, and an exception from either
                // close propagates to the caller.
                if (stmt != null)
                    stmt.close();
                if (dbaConn != null)
                    dbaConn.close();
            }
        }

        private synchronized void sybaseForcedClose() throws SQLException {
            Statement stmt = null;
            Connection dbaConn = null;
            String killSidSQL = null;

            try {
                dbaConn = ds.getConnection();
                stmt = dbaConn.createStatement();

                /* force the connection to be stopped */
                killSidSQL = dbConstants.KILL_SESSION_SQL + sessionId;
                if (logger.isLoggable(JeusMessage_JDBC._328_LEVEL))
                    logger.log(JeusMessage_JDBC._328_LEVEL,
                            JeusMessage_JDBC._328, killSidSQL);

                // Run as an update, whereas kind 1 runs its kill statement as a query.
                stmt.executeUpdate(killSidSQL);
            } catch (SQLException se) {
                throw new JeusSQLException(JeusMessage_JDBC._349, new Object[] {
                        killSidSQL, dbaDataSourceName }, se);
            } finally {
                if (stmt != null)
                    stmt.close();
                if (dbaConn != null)
                    dbaConn.close();
            }
        }
    }
}
