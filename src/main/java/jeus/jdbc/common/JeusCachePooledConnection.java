/*
 * Pooled connection whose handles share one prepared statement cache, sized by the pool's
 * statement caching setting. Handle reuse is always on, so the physical connection the cached
 * statements belong to stays open across handle releases. Closing it closes every cached statement
 * before the underlying connection.
 */
package jeus.jdbc.common;

import java.sql.SQLException;

import javax.sql.PooledConnection;

import jeus.jdbc.connectionpool.ConnectionPoolImpl;
import jeus.jdbc.info.DynamicPoolStatsAndInfo;
import jeus.jdbc.queue.ConnectionMatchingInfo;
import jeus.jdbc.stmt.PreparedStatementWrapper;
import jeus.jdbc.util.CacheHashtable;

/**
 * Pooled connection used when prepared statement caching is enabled.
 *
 *
 * @see jeus.jdbc.common.JeusCacheConnection
 */
public class JeusCachePooledConnection extends AbstractJeusPooledConnection {
	private final CacheHashtable cache;

	public JeusCachePooledConnection(PooledConnection pconn,
			String id, DynamicPoolStatsAndInfo stats, ConnectionPoolImpl cp, boolean isDisposable,
			ConnectionMatchingInfo connectionMatchingInfo) throws SQLException {
		super(pconn, id, cp, stats, isDisposable, connectionMatchingInfo);
		this.cache = new CacheHashtable(cp.getConnectionPoolInfo().getStmtCachingSize()); 
		// Cached statements belong to the physical connection, so it must survive handle release
		// instead of being closed.
		setReuseConnectionHandle(true);
	}
	
    /**
     * Each call wraps the same physical handle and shared cache in a new handle and counts it, so
     * closing that handle later decrements this count.
     */
    public JeusConnectionImpl getJeusConnection() throws SQLException {
		JeusConnectionImpl con = new JeusCacheConnection(getActualHandle(), cache, this, stmtQueryTimeout);
    	incrementReferenceCount();
    	return con;
    }

    /**
     * Closes all cached statements, then this PooledConnection.
     */
	public void close() throws SQLException {
        // A statement that fails to close is skipped, so the rest are still closed and super.close
        // still runs.
        for (Object o : cache.values()) {
            try {
                PreparedStatementWrapper jps = (PreparedStatementWrapper) o;
                jps.closeActually();
            } catch (SQLException sqle) {
                // ignored; not logged
            }
        }
		cache.clear();
		super.close();
	}
}
