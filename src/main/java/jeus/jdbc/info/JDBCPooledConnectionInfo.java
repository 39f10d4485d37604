/*
 * Extends pooled-connection info for JDBC with an optional SQL trace record and a link to the
 * physical connection. The link is transient, so it is dropped when this info is serialized while
 * the trace data is kept.
 */
package jeus.jdbc.info;

import java.io.Serializable;

import jeus.jdbc.common.AbstractJeusPooledConnection;

public class JDBCPooledConnectionInfo extends PooledConnectionInfo implements Serializable {

	private SQLTraceInfo sqlTraceInfo;

	private transient AbstractJeusPooledConnection pcon;

	public JDBCPooledConnectionInfo(AbstractJeusPooledConnection pcon, String connID, boolean isActive, int useCount,
			long stateChangedTime, int generation, boolean disposable, boolean useSQLTrace) {
		super(connID, isActive, useCount, stateChangedTime, generation, disposable);

		this.pcon = pcon;
		// With SQL tracing off, the trace object stays null, setSQLStatement does nothing and
		// getCurrentSQLTraceInfo returns null.
		if (useSQLTrace) {
			sqlTraceInfo = new SQLTraceInfo();
		}
	}

	public void setSQLStatement(String sql, long startingTime) {
		if (sqlTraceInfo != null) {
			sqlTraceInfo.setSqlStatus(sql, startingTime);
		}
	}

	/**
	 * Returns a copy so the caller gets the SQL text and start time from the same moment, even
	 * while the connection keeps running statements.
	 */
	public SQLTraceInfo getCurrentSQLTraceInfo() {
		if (sqlTraceInfo != null)
			return (SQLTraceInfo) sqlTraceInfo.clone();
		else
			return null;
	}

	@Override
	public boolean shouldShowTraceInformation() {
		// Tracing is shown whenever SQL tracing is on, even before any statement has run.
		if (super.shouldShowTraceInformation() || sqlTraceInfo != null) {
			return true;
		}
		return false;
	}
	
	public AbstractJeusPooledConnection getPhysicalConnection() {
		return this.pcon;
	}
}
