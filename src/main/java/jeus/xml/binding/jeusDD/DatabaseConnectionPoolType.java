/*
 * Connection pool settings of a database: delegation, pooling and waiting, check query rules,
 * statement caching and fetching, tracing, handle keeping and initial SQL. The class has getters
 * only. Fields never assigned keep their Java defaults: -1 for dbaTimeout and the two statement
 * sizes, and zero, false or null for the rest.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;

public class DatabaseConnectionPoolType implements Serializable {
	protected String delegationDba;
	/**
	 * Starts at -1, so getDbaTimeout returns -1 when no value has been set, unlike the int fields
	 * that start at zero.
	 */
	protected int dbaTimeout = -1;
	protected String delegationDatasource;
	protected PoolingType pooling;
	protected WaitFreeConnectionType waitFreeConnection;
	protected int maxUseCount;
	protected String checkQuery;
	protected long checkQueryTimeout;
	protected String checkQueryClass;
	protected long checkQueryPeriod;
	protected int checkQueryRetrialCount;
	protected DestroyPolicyOnCheckQueryType destroyPolicyOnCheckQuery;
	/**
	 * Both statement sizes also start at -1 rather than 0 when nothing sets them.
	 */
	protected int stmtCachingSize = -1;
	protected int stmtFetchSize = -1;
	protected boolean useSqlTrace;
	protected JdbcConnectionTraceType connectionTrace;
	protected long nonValidationInterval;
	protected boolean keepConnectionHandleOpen;
	protected String initSql;

	public String getDelegationDba() {
		return delegationDba;
	}

	public int getDbaTimeout() {
		return dbaTimeout;
	}

	public String getDelegationDatasource() {
		return delegationDatasource;
	}

	public PoolingType getPooling() {
		return pooling;
	}

	public WaitFreeConnectionType getWaitFreeConnection() {
		return waitFreeConnection;
	}

	public int getMaxUseCount() {
		return maxUseCount;
	}

	public String getCheckQuery() {
		return checkQuery;
	}

	public long getCheckQueryTimeout() {
		return checkQueryTimeout;
	}

	public String getCheckQueryClass() {
		return checkQueryClass;
	}

	public long getCheckQueryPeriod() {
		return checkQueryPeriod;
	}

	public int getCheckQueryRetrialCount() {
		return checkQueryRetrialCount;
	}

	public DestroyPolicyOnCheckQueryType getDestroyPolicyOnCheckQuery() {
		return destroyPolicyOnCheckQuery;
	}

	/**
	 * Only the two object-typed settings here have isSet checks; each tests the field for null.
	 */
	public boolean isSetDestroyPolicyOnCheckQuery() {
		return destroyPolicyOnCheckQuery != null;
	}

	public int getStmtCachingSize() {
		return stmtCachingSize;
	}

	public int getStmtFetchSize() {
		return stmtFetchSize;
	}

	public boolean isUseSqlTrace() {
		return useSqlTrace;
	}

	public JdbcConnectionTraceType getConnectionTrace() {
		return connectionTrace;
	}

	public boolean isSetConnectionTrace() {
		return connectionTrace != null;
	}

	public long getNonValidationInterval() {
		return nonValidationInterval;
	}

	public boolean isKeepConnectionHandleOpen() {
		return keepConnectionHandleOpen;
	}

	public String getInitSql() {
		return initSql;
	}
}
