/*
 * Stores the data source name given at construction and reads the wait and use time statistics by
 * name through getStatistic, casting each to TimeStatistic.
 */
package jeus.management.j2ee.statistics;

import javax.management.j2ee.statistics.JDBCConnectionStats;
import javax.management.j2ee.statistics.TimeStatistic;

public class JDBCConnectionStatsImpl extends StatsImpl implements JDBCConnectionStats {
    private String jdbcDataSource;
	
    public JDBCConnectionStatsImpl(String jdbcDataSource) {
        this.jdbcDataSource = jdbcDataSource;
    }
    
    public String getJdbcDataSource() {
        return jdbcDataSource;
    }

	public TimeStatistic getWaitTime() {
		return (TimeStatistic) getStatistic("WaitTime");
	}

	public TimeStatistic getUseTime() {
		return (TimeStatistic) getStatistic("UseTime");
	}
}
