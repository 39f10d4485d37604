package jeus.jdbc.helper;

import java.sql.SQLException;
import java.util.logging.Level;

import jeus.jdbc.common.JeusPooledConnection;
import jeus.jdbc.connectionpool.ConnectionPoolImpl;
import jeus.util.ScheduleTask;
import jeus.util.ScheduledExecutor;
import jeus.util.logging.JeusLogger;

import static jeus.util.message.JeusMessage_JDBC.*;

/**
 * PeriodicConnectionChecker periodically checks the idle connections of a
 * connection pool and, while the pool is in failed state, tries to recover it
 * with a new connection.
 *
 */
public class PeriodicConnectionChecker extends ScheduleTask {

    private static final ScheduledExecutor executor = ScheduledExecutor.getInstance();
    private final ConnectionPoolImpl pool;
    private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jdbc");

    /**
     * Constructor - creates a connection period checker for specified
     * connection pool.
     *
     * @param pool associated connection pool
     */
    public PeriodicConnectionChecker(ConnectionPoolImpl pool) {
        this.pool = pool;
    }

    /**
     * Starts scheduled periodic check task.
     *
     * @param period check period
     */
    public void start(long period) {
        // Same value is used for initial delay and for the fixed delay between runs.
        if (period > 0)
            executor.scheduleWithFixedDelay(this, period, period);
        else
            throw new IllegalArgumentException("Period should be bigger than zero.");
    }

    /**
     * Performs a periodic connection check.
     */
    public void run() {
        try {
            if (logger.isLoggable(_339_LEVEL)) {
                logger.logp(_339_LEVEL, "ConnectionPool", "checkConnection", _339, pool.getDataSourceId());
            }

            // check blocked state of failed pool.
            if (pool.isFailed()) {
                // A failed pool is recovered by proving a new connection works; if creation
                // throws, the outer catch leaves the pool failed until the next run.
                JeusPooledConnection pcon = pool.createNewPooledConnectionForFailOver();
                pool.handleConnectionForFailOver(pcon);
                // close idle connections left over from the failed state
                pool.forcedShrink();

                if (logger.isLoggable(_306_LEVEL)) {
                    logger.log(_306_LEVEL, _306, new Object[] { pool.getDataSourceId() });
                }
                // Marked recovered only after the new connection is handled and stale idle ones
                // are closed.
                pool.changeFailedState(true, false);

                // Idle checks are skipped on a recovery run.
                return;
            }

            // The size is read once, so each idle connection is examined at most once per run.
            int connections = pool.getIdlePoolSize();

            for (int i = 0; i < connections; i++) {
                JeusPooledConnection jeusPooledConnection = null;
                try {
                    jeusPooledConnection = pool.getConnectionToCheck();
                    // Null means no further idle connection is available to check, so the run ends
                    // early.
                    if (jeusPooledConnection == null) {
                        logger.log(Level.FINEST, "Periodic connection check finished : " + pool.getDataSourceId());
                        return;
                    }
                    // A failed check only stops that connection; the loop goes on with the rest.
                    pool.checkConnection(jeusPooledConnection);
                } catch (SQLException e) {
                    // nothing to do for this exception
                }
            }

        } catch (Throwable t) {
            // Nothing can be done.
        }
    }
}
