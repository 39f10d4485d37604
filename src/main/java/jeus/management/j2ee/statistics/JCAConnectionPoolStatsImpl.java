/*
 * Connection pool statistics for a connector, kept as named statistics in the inherited store.
 * Getters read them back by looking each one up by a fixed name and casting it to the count, range
 * or bounded-range type. The class implements both the standard pool statistics and an extended
 * interface that adds match, acquire-failure and disposable-connection figures. toString joins
 * each statistic's own text, while toSimpleString builds a compact multi-line report from their
 * raw values.
 */
package jeus.management.j2ee.statistics;

import javax.management.j2ee.statistics.BoundedRangeStatistic;
import javax.management.j2ee.statistics.CountStatistic;
import javax.management.j2ee.statistics.JCAConnectionPoolStats;
import javax.management.j2ee.statistics.RangeStatistic;
import javax.management.j2ee.statistics.TimeStatistic;

import jeus.connector.stats.JCAConnectionPoolExtendedStats;

public class JCAConnectionPoolStatsImpl extends JCAConnectionStatsImpl implements JCAConnectionPoolStats, JCAConnectionPoolExtendedStats {
    
    /**
     * The name is passed on as the connection factory name kept by JCAConnectionStatsImpl.
     */
    public JCAConnectionPoolStatsImpl(String name) {
        super(name);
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

	public CountStatistic getShrinkCount() {
		return (CountStatistic) getStatistic("ShrinkCount");
	}

	public CountStatistic getInvalidationCount() {
		return (CountStatistic) getStatistic("InvalidationCount");
	}

	public CountStatistic getMatchFailCount() {
		return (CountStatistic) getStatistic("MatchFailCount");
	}

    public CountStatistic getMatchSuccessCount() {
        return (CountStatistic) getStatistic("MatchSuccessCount");
    }

    public CountStatistic getAcquireFailCount() {
        return (CountStatistic) getStatistic("AcquireFailCount");
    }

    public BoundedRangeStatistic getDisposableConnections() {
    	return (BoundedRangeStatistic) getStatistic("DisposableConnections");
    }

    /**
     * Calls toString on each looked-up statistic without a null check, so every name used here
     * must be registered or a NullPointerException follows. The shrink and invalidation counts do
     * not appear in this text.
     */
    public String toString() {
    	StringBuffer buffer = new StringBuffer();
    	buffer.append(getUseTime().toString());
        buffer.append(getWaitTime().toString());    	
    	buffer.append(getCreateCount().toString());
    	
    	buffer.append(getCloseCount().toString());
    	buffer.append(getPoolSize().toString());
    	buffer.append(getFreePoolSize().toString());
    	buffer.append(getWaitingThreadCount().toString());
    	buffer.append(getMatchFailCount().toString());
        buffer.append(getMatchSuccessCount().toString());
        buffer.append(getAcquireFailCount().toString());
        buffer.append(getDisposableConnections().toString());

    	return buffer.toString();
    }

    /**
     * Each line tags raw values with letters. For times, m is the minimum, M the maximum, T the
     * total and C the count. For ranges, C is the current value, L the low-water mark and H the
     * high-water mark.
     */
    public String toSimpleString() {
    	StringBuffer buffer = new StringBuffer();
    	TimeStatistic UseTime = this.getUseTime();
        // For example, five uses with a minimum of 2, a maximum of 9 and a total of 40 give "use
        // time  : [m2:M9:T40:C5]".
        buffer.append("use time  : [m").append(UseTime.getMinTime()).append(":M").append(UseTime.getMaxTime()).append(":T").append(UseTime.getTotalTime()).append(":C").append(UseTime.getCount()) .append("]").append("\n");
    	TimeStatistic WaitTime = this.getWaitTime();
    	buffer.append("wait time : [m").append(WaitTime.getMinTime()).append(":M").append(WaitTime.getMaxTime()).append(":T").append(WaitTime.getTotalTime()).append(":C").append(WaitTime.getCount()) .append("]").append("\n");

    	CountStatistic CreateCount = this.getCreateCount();
    	// Ends with " - " instead of a newline, so the creation and close counts share one line.
    	buffer.append("creation  : [C").append(CreateCount.getCount()).append("]  - ");

    	CountStatistic CloseCount = this.getCloseCount();
    	buffer.append("destory   : [C").append(CloseCount.getCount()).append("]").append("\n");
    	
    	BoundedRangeStatistic PoolSize= this.getPoolSize();
    	// A pool currently at 7 whose size ranged from 2 to 10 prints "pool size : [C7:L2:H10]".
    	buffer.append("pool size : [C").append(PoolSize.getCurrent()).append(":L").append(PoolSize.getLowWaterMark()).append(":H").append(PoolSize.getHighWaterMark()).append("]").append("\n");
    	BoundedRangeStatistic FreePoolSize= this.getFreePoolSize();
    	buffer.append("free size : [C").append(FreePoolSize.getCurrent()).append(":L").append(FreePoolSize.getLowWaterMark()).append(":H").append(FreePoolSize.getHighWaterMark()).append("]").append("\n");
    	    	
    	RangeStatistic WaitingThreadCount= this.getWaitingThreadCount();
    	buffer.append("waiting   : [C").append(WaitingThreadCount.getCurrent()).append(":L").append(WaitingThreadCount.getLowWaterMark()).append(":H").append(WaitingThreadCount.getHighWaterMark()).append("]").append("\n");
    	

    	CountStatistic MatchSuccessCount = this.getMatchSuccessCount();
    	// The match success and fail counts likewise share one line, joined by " - ".
    	buffer.append("match success: [C").append(MatchSuccessCount.getCount()).append("]  - ");
    	
    	CountStatistic MatchFailCount = this.getMatchFailCount();
    	buffer.append("match fail   : [C").append(MatchFailCount.getCount()).append("]").append("\n");

    	// The acquire-failure count and the disposable-connection range each get a line of their
    	// own.
    	CountStatistic AcquireFailCount = this.getAcquireFailCount();
    	buffer.append("acquire fail : [C").append(AcquireFailCount.getCount()).append("]").append("\n");
    	    	
    	BoundedRangeStatistic DisposableConnections= this.getDisposableConnections();
    	buffer.append("disposable   : [C").append(DisposableConnections.getCurrent()).append(":L").append(DisposableConnections.getLowWaterMark()).append(":H").append(DisposableConnections.getHighWaterMark()).append("]").append("\n");
    	
    	return buffer.toString();
    }
}
