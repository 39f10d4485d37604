/*
 * JDBC connection pool statistics for one data source, whose name is passed to
 * JDBCConnectionStatsImpl. Each getter fetches the statistic stored under a fixed name through
 * getStatistic and casts it. The pool, free, minimum and maximum pool sizes are bounded ranges,
 * waiting threads is a range, and the create, close and reconnect counts are plain counts.
 */
package jeus.management.j2ee.statistics;

import javax.management.j2ee.statistics.BoundedRangeStatistic;
import javax.management.j2ee.statistics.CountStatistic;
import javax.management.j2ee.statistics.RangeStatistic;

public class JDBCConnectionPoolStatsImpl extends JDBCConnectionStatsImpl implements JDBCConnectionPoolStats {
    
    public JDBCConnectionPoolStatsImpl(String jdbcDataSource) {
        super(jdbcDataSource);
    }
    
	public CountStatistic getCreateCount() {
		return (CountStatistic) getStatistic("CreateCount");
	}

	public CountStatistic getCloseCount() {
		return (CountStatistic) getStatistic("CloseCount");
	}

	public BoundedRangeStatistic getPoolSize() {
		return (BoundedRangeStatistic) getStatistic("PoolSize");
	}

	public BoundedRangeStatistic getFreePoolSize() {
		return (BoundedRangeStatistic) getStatistic("FreePoolSize");
	}

	public RangeStatistic getWaitingThreadCount() {
		return (RangeStatistic) getStatistic("WaitingThreadCount");
	}

	public BoundedRangeStatistic getMinPoolSize() {
		return (BoundedRangeStatistic) getStatistic("MinPoolSize");
	}

	public BoundedRangeStatistic getMaxPoolSize() {
		return (BoundedRangeStatistic) getStatistic("MaxPoolSize");
	}

	public CountStatistic getReConnectCount() {
		return (CountStatistic) getStatistic("ReConnectCount");
	}    
}
