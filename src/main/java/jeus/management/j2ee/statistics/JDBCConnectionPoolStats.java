/*
 * Extends the standard JDBC pool statistics with a reconnect count statistic.
 */
package jeus.management.j2ee.statistics;

import javax.management.j2ee.statistics.CountStatistic;

public interface JDBCConnectionPoolStats extends javax.management.j2ee.statistics.JDBCConnectionPoolStats {

	public CountStatistic getReConnectCount();	
}
