/*
 * Adapts a pooled connection that has only local transactions to the XA resource wrapper, so a
 * transaction manager can finish it with commit or rollback. Both calls go straight to the pooled
 * connection's own handle. Any failure is logged under the connection id and xid, then rethrown as
 * a JeusXAException. The resource name is the pool's data source id.
 */
package jeus.jdbc.xa;

import javax.transaction.xa.XAException;
import javax.transaction.xa.Xid;

import jeus.jdbc.common.JeusPooledConnection;
import jeus.jdbc.connectionpool.ConnectionPoolImpl;
import jeus.transaction.JeusXAException;
import jeus.transaction.resources.LocalXAResourceWrapper;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessageBundles;
import jeus.util.message.JeusMessage_JDBC;

public final class JDBCLocalXAResourceWrapper extends LocalXAResourceWrapper {
    private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jdbc");

    private final ConnectionPoolImpl connectionPool;
    private final JeusPooledConnection jeusPooledConn;

    public JDBCLocalXAResourceWrapper(JeusPooledConnection jeusPooledConn, ConnectionPoolImpl connectionpool) {
        this.jeusPooledConn = jeusPooledConn;
        this.connectionPool = connectionpool;
    }

    public void commit(Xid xid, boolean one) throws XAException {
        // Only one-phase commit is accepted; a two-phase request is logged and refused before the
        // connection is touched.
        if (!one) {
            logger.log(JeusMessage_JDBC._23_LEVEL, JeusMessage_JDBC._23, new Object[]{jeusPooledConn.getConnectionId(), xid});
            throw new JeusXAException(
                    JeusMessageBundles.getMessage(JeusMessage_JDBC._23, jeusPooledConn.getConnectionId(), xid));
        }

        try {
            jeusPooledConn.commitConnectionHandle();
        } catch (Throwable th) {
            logger.log(JeusMessage_JDBC._24_LEVEL, JeusMessage_JDBC._24, new Object[]{jeusPooledConn.getConnectionId(), xid}, th);
            throw new JeusXAException(JeusMessageBundles.getMessage(JeusMessage_JDBC._24, jeusPooledConn.getConnectionId(), xid), th);
        }
    }

    public void rollback(Xid xid) throws XAException {

        try {
            jeusPooledConn.rollbackConnectionHandle();
        } catch (Throwable th) {
            logger.log(JeusMessage_JDBC._32_LEVEL, JeusMessage_JDBC._32, new Object[]{jeusPooledConn.getConnectionId(), xid}, th);
            throw new JeusXAException(JeusMessageBundles.getMessage(JeusMessage_JDBC._32, jeusPooledConn.getConnectionId(), xid), th);
        }
    }

    /**
     * Does nothing: this wrapper keeps no end-of-association state.
     */
    public void enforceEnd() {

    }

    public String getName() {
        // Returns null when the wrapper was built without a pool.
        if (connectionPool != null)
            return connectionPool.getDataSourceId();
        else
            return null;
    }

    public JeusPooledConnection getJeusPooledConnection() {
        return jeusPooledConn;
    }

    public ConnectionPoolImpl getConnectionPool() {
        return connectionPool;
    }

}
