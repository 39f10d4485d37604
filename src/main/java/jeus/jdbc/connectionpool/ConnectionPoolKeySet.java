/*
 * Holds the string keys of a property map: the first group names connection pool settings, and the
 * second names cluster data source settings, which updateProperties in the clustered pool looks up
 * with get and casts to String.
 */
package jeus.jdbc.connectionpool;

public final class ConnectionPoolKeySet {
	/**
	 * CP Properties
	 */
	public final static String AutoCommit = "AutoCommit";
	public final static String ActionOnConnectionLeak = "ActionOnConnectionLeak";
	public final static String StatementQueryTimeout = "StatementQueryTimeout";
	public final static String MinPoolSize = "MinPoolSize";
	public final static String MaxPoolSize = "MaxPoolSize";
	public final static String PoolSizeStep = "PoolSizeStep";
	public final static String PoolPeriod = "PoolPeriod";
	public final static String EnableWait = "EnableWait";
	public final static String WaitTime = "WaitTime";
	public final static String DelegationDataSource = "DelegationDataSource";
	public final static String MaxUseCount = "MaxUseCount";
	public final static String CheckQuery = "CheckQuery";
	public final static String CheckQueryTimeout = "CheckQueryTimeout";
	public final static String NonValidationInterval = "NonValidationInterval";
	public final static String CheckQueryPeriod = "CheckQueryPeriod";
	public final static String CheckQueryRetrialCount = "CheckQueryRetrialCount";
	public final static String CheckQueryClass = "CheckQueryClass";
	public final static String DestroyPolicyOnCheckQuery = "DestroyPolicyOnCheckQuery";
	public final static String StatementCachingSize = "StatementCachingSize";
	public final static String StatementFetchSize = "StatementFetchSize";
	public final static String EnableConnectionTrace = "EnableConnectionTrace";
	public final static String UseSqlTrace = "UseSqlTrace";
	public final static String UseSetAutoCommitTrace = "UseSetAutoCommitTrace";
	public final static String KeepConnectionHandleOpen = "KeepConnectionHandleOpen";
	public final static String InitSql = "InitSql";

	/**
	 * Cluster Ds Properties
	 */
	public final static String DataSourceSelector = "DataSourceSelector";
	/**
	 * This value, like UseFailback and UseLoadbalancing, goes through Boolean.parseBoolean, so any
	 * text other than "true" in any case turns the option off, while a missing key keeps the
	 * previous setting.
	 */
	public final static String UseFastFailOver = "UseFastFailOver";
	public final static String UseFailback = "UseFailback";
	/**
	 * An empty value makes the update throw; a value equal to the current list string changes
	 * nothing, while a changed one without failback rebuilds the selector and current pool under
	 * the write lock.
	 */
	public final static String DataSourceList = "DataSourceList";
	/**
	 * When true and no selector class is given, a round-robin selector over the listed data
	 * sources is installed.
	 */
	public final static String UseLoadbalancing = "UseLoadbalancing";
}
