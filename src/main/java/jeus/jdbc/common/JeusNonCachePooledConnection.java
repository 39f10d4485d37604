/*
 * A pooled connection whose getJeusConnection builds a fresh handle on every call. Each handle
 * gets the pool's statement query timeout in milliseconds, and the pooled connection counts it as
 * one more reference.
 */
package jeus.jdbc.common;

import java.sql.SQLException;

import javax.sql.PooledConnection;

import jeus.jdbc.connectionpool.ConnectionPoolImpl;
import jeus.jdbc.info.DynamicPoolStatsAndInfo;
import jeus.jdbc.queue.ConnectionMatchingInfo;

public class JeusNonCachePooledConnection extends AbstractJeusPooledConnection {

	public JeusNonCachePooledConnection(PooledConnection pcon, String connectionId, DynamicPoolStatsAndInfo stat,
										ConnectionPoolImpl cp, boolean disposable,
										ConnectionMatchingInfo connectionMatchingInfo) throws SQLException {
		super(pcon, connectionId, cp, stat, disposable, connectionMatchingInfo);
	}

	/**
	 * Gets JeusConnection object.
	 * 
	 * @return a JeusConnection object
	 * @throws SQLException
	 */
	@Override
	public JeusConnectionImpl getJeusConnection() throws SQLException {
		// The count is raised only after the constructor succeeds, so a constructor that throws
		// leaves the count unchanged.
		JeusConnectionImpl jeusConn = new JeusConnectionImpl(this.getActualHandle(), this, stmtQueryTimeout);
		incrementReferenceCount();
		return jeusConn;
	}
}
