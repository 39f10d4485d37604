package jeus.jdbc.helper;

import com.sybase.jdbc2.jdbc.SybSQLException;

import java.sql.Connection;
import java.sql.SQLException;

import javax.transaction.Transaction;
import javax.transaction.TransactionManager;
import javax.transaction.xa.XAResource;

import jeus.jdbc.common.DBMSType;
import jeus.jdbc.common.JeusPooledConnection;
import jeus.jdbc.connectionpool.ConnectionPoolImpl;
import jeus.jdbc.connectionpool.JEUSConnectionChecker;
import jeus.jdbc.connectionpool.JeusSQLException;
import jeus.jdbc.info.ConnectionPoolInfo;
import jeus.jdbc.xa.JDBCXAResourceWrapper;
import jeus.transaction.TMCommonService;
import jeus.transaction.TransactionImpl;
import jeus.transaction.TxHelper;
import jeus.transaction.logging.JEUSXAResourceFactory;
import jeus.transaction.resources.XAResourceWrapper;
import jeus.util.ErrorMsgManager;
import jeus.util.JDBCDriverChecker;
import jeus.util.logging.JeusLogger;

import static jeus.util.message.JeusMessage_JDBC.*;

/**
 * <code>LogicalConnectionPreparerImpl</code> performs the logical
 * configuration of the connection that is acquired from the connection pool.
 */
public class LogicalConnectionPreparerImpl {

    private final ConnectionPoolImpl connectionPool;
    private final ConnectionPoolInfo poolInfo;
    private final JEUSConnectionChecker connectionChecker;
    private TransactionManager txManager;
    private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jdbc");

    /**
     * Constructor - creates a connection preparer helper for connection
     * logical preparation.
     *
     * @param pool associated connection pool
     * @throws SQLException if driver specific check query class can not be found
     */  
    public LogicalConnectionPreparerImpl(ConnectionPoolImpl pool) throws SQLException {
        connectionPool = pool;
        poolInfo = pool.getConnectionPoolInfo();
        txManager = TxHelper.getTransactionManager();
        
        try {
            // The checker class is loaded once here; any load or instantiation failure keeps only
            // its message.
            Class<?> checkQueryClass = Class.forName(poolInfo.getCheckQueryClassName());
            connectionChecker = (JEUSConnectionChecker) checkQueryClass.newInstance();
        } catch (Exception e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Configures the connection logically according to the pool type.
     *
     * @param pcon connection to be logically configured
     * @param pool  associated connection pool
     * @throws SQLException if the connection can not be configured
     */
    public void prepareConnectionHandle(JeusPooledConnection pcon, ConnectionPoolImpl pool) throws SQLException {
        Connection handle = pcon.getActualHandle();

        int poolType = poolInfo.getPoolType();
        // Pool types: 1 non-transactional, 2 XA, 3 transactional; anything else throws at
        // checkout.
        if (poolType == 2) { // XA data source
            if (TMCommonService.isAssociatedWithTransaction()) {
                // Inside a global transaction the XA resource is enlisted and auto-commit is left
                // to the transaction manager.
                enlistXAResource(pcon, pool);
            } else {
                if (poolInfo.isUseAutoCommit()) {
                    setAutoCommit(handle, poolInfo.getAutoCommitValue());
                }
            }
        } else if (poolType == 3) { // transactional data source
            if (TMCommonService.isAssociatedWithTransaction()) {
                // A transactional, non-XA pool joined to a transaction must not auto-commit each
                // statement.
                setAutoCommit(handle, false);
            } else if (poolInfo.isUseAutoCommit()) {
                setAutoCommit(handle,poolInfo.getAutoCommitValue());
            }
        } else if (poolType == 1) { // non-transactional data source
            if (poolInfo.isUseAutoCommit()) {
                setAutoCommit(handle, poolInfo.getAutoCommitValue());
            }
        } else {
            throw new RuntimeException("Unknown Type of DataSource");
        }
    }

    private void setAutoCommit(Connection handle, boolean autoCommit) throws SQLException {
        try {
            handle.setAutoCommit(autoCommit);
        } catch (SQLException sqle) {
            try {
                // Sybase can refuse to change auto-commit while a local transaction is open;
                // committing first lets the retry pass.
                if (poolInfo.getDBMSType().equals(DBMSType.SYBASE) ||
                        (JDBCDriverChecker.checkDriverLoaded("com.sybase.jdbc2.jdbc.SybSQLException") && (sqle instanceof SybSQLException))) {
                    handle.commit();
                    handle.setAutoCommit(autoCommit);
                } else {
                    throw sqle;
                }
            } catch (SQLException e) {
                // Any failure of the retry path rethrows the first exception, not the retry's.
                throw sqle;
            }
        }
    }

    /**
     * Nothing needs to be prepared for a raw XA connection.
     *
     * @param pcon     JeusPooledConnection to prepare
     * @param pool     associated connection pool
     * @throws SQLException if a data store access error occurs.
     */
    public void prepareRawXAConnection(JeusPooledConnection pcon, ConnectionPoolImpl pool) throws SQLException {}

    private XAResource enlistXAResource(JeusPooledConnection pcon, ConnectionPoolImpl pool) throws SQLException {
        try {
            TransactionImpl tx = (TransactionImpl) txManager.getTransaction();
            // With no current transaction nothing is enlisted and null is returned.
            if (tx == null) {
                return null;
            }

            JDBCXAResourceWrapper rsc = new JDBCXAResourceWrapper(pcon.getXAResource(), pcon, pool);
            rsc.setXAResourceFactory(new JEUSXAResourceFactory(pool.getXARecoveryReference()));
            // Stored on the connection so stripConnectionHandleResource can later delist the same
            // wrapper.
            pcon.setXaResourceWrapper(rsc);
            tx.enlistResource(rsc);
            pcon.setAssociatedTransaction(true, tx.getGTID());

            if (logger.isLoggable(_9_LEVEL)) {
                logger.log(_9_LEVEL, _9, new String[] { poolInfo.getDataSourceId(), tx.getGTID().toString() });
            }

            return rsc;
        } catch (Throwable th) {
            String error = ErrorMsgManager.getLocalizedString(_10, poolInfo.getDataSourceId());
            logger.log(_10_LEVEL, error);
            throw new JeusSQLException(error, th);
        }
    }

    private void delistXAResource(XAResource rsc, int flag) {
        try {
            Transaction tx = txManager.getTransaction();
            if (tx == null) {
                return;
            }
            tx.delistResource(rsc, flag);
            
            if (logger.isLoggable(_12_LEVEL)) {
                logger.log(_12_LEVEL, _12, new String[] { poolInfo.getDataSourceId(), ((TransactionImpl) tx).getGTID().toString() });
            }
        } catch (Throwable ex) {
            logger.log(_13_LEVEL, _13, poolInfo.getDataSourceId(), ex);
        }
    }

    /**
     * Strips the XA resource from the transaction associated
     * with the specified connection.
     *
     * @param con           connection that is associated with the XA resource
     * @param abnormalClose whether the connection is closed abnormally
     */
    public void stripConnectionHandleResource(JeusPooledConnection con, boolean abnormalClose) {
        XAResource rsc = con.getXaResourceWrapper();

        if (rsc != null && ((XAResourceWrapper) rsc).inTx()) {
            // An abnormal close delists with TMFAIL so the transaction cannot commit this branch's
            // work.
            int txCode = abnormalClose ?
                    XAResource.TMFAIL : XAResource.TMSUCCESS;

            delistXAResource(rsc, txCode);
            // Cleared only when delisted, so a wrapper not in a transaction stays attached.
            con.setXaResourceWrapper(null);
        }
    }

    /**
     * Check a physical connection.
     * 
     * @param handle underlying database connected handle
     * @param pcon pooled connection for invalidation check
     * @throws SQLException if JDBC operation fails or a connection invalidation
     * 		   occurs.
     */
    public void checkConnection(Connection handle, JeusPooledConnection pcon) throws SQLException {
        if (!poolInfo.needConnectionValidation())
            return;

        long interval = poolInfo.getNonValidationInterval();
        // Connections validated within the interval skip the check; e.g. interval 5000 ms and last
        // check 3000 ms ago returns at once.
        if (interval > 0) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - pcon.getLastValidTime() < interval) {
                if (logger.isLoggable(_349_LEVEL)) {
                    logger.log(_349_LEVEL, _349, pcon);
                }
                return;
            } else {
                // The time is stamped before the query, so a failed check still counts as recent.
                pcon.setLastValidTime(currentTime);
            }
        }

        if (logger.isLoggable(_312_LEVEL)) {
            logger.log(_312_LEVEL, _312, new Object[] { poolInfo.getCheckQuery(), pcon });
        }

        String checkQuery = poolInfo.getCheckQuery();
        // Null or empty keeps the checker's own default query.
        if (checkQuery != null && !checkQuery.equals(""))
            connectionChecker.setQueryString(checkQuery);

        long checkQueryTimeout = poolInfo.getCheckQueryTimeout();
        if (checkQueryTimeout > 0) {
            // Configured in milliseconds, set in seconds; 2500 ms becomes 2, and under 1000
            // becomes 0.
            connectionChecker.setQueryTimeout((int) (checkQueryTimeout / 1000));
        }
        connectionChecker.checkConnection(handle);
    }
}
