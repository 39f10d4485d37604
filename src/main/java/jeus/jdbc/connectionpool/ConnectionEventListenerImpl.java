package jeus.jdbc.connectionpool;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;

import jeus.jdbc.common.JeusPooledConnection;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JDBC;

/**
 * ConnectionEventListener implementation. it handles connection closing request
 * and error occurrence.
 * <p/>
 * When connection error occur, set shouldForciblyClosed flag to true of
 * corresponding PooledConnection object
 * <p/>
 * When close request for connection, this code not effect actual request but
 * write log.
 */
public class ConnectionEventListenerImpl implements ConnectionEventListener {
    private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jdbc");

    /** target connection pool */
    private final ConnectionPoolImpl pool;

    /** the connection which throws exception before returning client. */
    private final JeusPooledConnection con;

    /** target connection pool is stored in pool parameter. */
    public ConnectionEventListenerImpl(ConnectionPoolImpl pool,
                                       JeusPooledConnection con) {
        this.pool = pool;
        this.con = con;
    }

    /**
     * Connection close request from client write log.
     * <p/>
     * this code don't do nothing. user, sever can recognize that some
     * connection return to connection pool
     */
    public void connectionClosed(ConnectionEvent event) {
        // The parameter array is built only when the level is enabled, so no objects are made when
        // logging is off.
        if (logger.isLoggable(JeusMessage_JDBC._2_LEVEL)) {
            final Object[] params = new Object[] { con,
                    pool.getCPInfo().getDataSourceId() };
            logger.log(JeusMessage_JDBC._2_LEVEL, JeusMessage_JDBC._2, params);
        }
    }

    /**
     * set shouldForciblyClosed flag to true of corresponding PooledConnection
     * object
     * <p/>
     * when connection throw exception before to close, let connection
     * pool(client) can recognize that.
     */
    public void connectionErrorOccurred(ConnectionEvent event) {
        if (logger.isLoggable(JeusMessage_JDBC._1_LEVEL)) {
            logger.log(JeusMessage_JDBC._1_LEVEL, JeusMessage_JDBC._1, con,
                    event.getSQLException());
        }

        // Only sets the flag; the pool decides later what to do with the connection.
        con.setShouldForciblyClosed(true);
    }
}
