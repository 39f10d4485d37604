/*
 * Lists three pool kinds: two JDBC ones and a connector one.
 */
package jeus.connector.pool;

public enum ConnectionPoolType {
	JDBC_CPDS_TYPE,
	JDBC_XADS_TYPE,
	CONNECTOR_TYPE
}
