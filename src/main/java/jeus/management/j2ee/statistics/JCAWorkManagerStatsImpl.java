/*
 * Work manager statistics with no fields of their own. Each getter fetches the statistic stored
 * under its fixed name through getStatistic and casts it to a time, count, range or bounded-range
 * statistic. toString summarizes only the pooled and free thread statistics.
 */
package jeus.management.j2ee.statistics;

import javax.management.j2ee.statistics.BoundedRangeStatistic;
import javax.management.j2ee.statistics.CountStatistic;
import javax.management.j2ee.statistics.RangeStatistic;
import javax.management.j2ee.statistics.TimeStatistic;

import jeus.connector.stats.JCAWorkManagerStats;

public class JCAWorkManagerStatsImpl extends StatsImpl implements JCAWorkManagerStats {

   public TimeStatistic getUseTime() {
      return (TimeStatistic) getStatistic("UseTime");
      
   }

   public TimeStatistic getAcceptTime() {
      return (TimeStatistic) getStatistic("AcceptTime");
      
   }

   public TimeStatistic getRejectTime() {
      return (TimeStatistic) getStatistic("RejectTime");
    
   }

   public TimeStatistic getStartTime() {
      return (TimeStatistic) getStatistic("StartTime");
      
   }

   public TimeStatistic getCompleteTime() {
      return (TimeStatistic) getStatistic("CompleteTime");
      
   }

   public CountStatistic getCreateCount() {
      return (CountStatistic) getStatistic("CreateCount");
   }

   public BoundedRangeStatistic getPooledThreads() {
      return (BoundedRangeStatistic) getStatistic("PooledThreads");
    
   }

   public BoundedRangeStatistic getFreeThreads() {
      return (BoundedRangeStatistic) getStatistic("FreeThreads");      
      
   }

   public RangeStatistic getWaitingThreadCount() {
      return (RangeStatistic) getStatistic("WaitingThreadCount");
      
   }

   public CountStatistic getShrinkCount() {
      return (CountStatistic) getStatistic("ShrinkCount");
      
   }

   public CountStatistic getAcquireFailCount() {
      return (CountStatistic) getStatistic("AcquireFailCount");
      
   }
   
   /**
    * Prints the high-water mark, then the current value, for each statistic. For example, a pool
    * that peaked at 10 threads with 4 now, and a free count that peaked at 8 with 2 now, give
    * "pool : 10/4", a tab, then "free : 8/2". Both statistics must be registered, since the
    * lookups are used without a null check.
    */
   public String toString() {
		StringBuffer buffer = new StringBuffer();
		BoundedRangeStatistic pooledThreads = this.getPooledThreads();
		buffer.append("pool : ");
		buffer.append(pooledThreads.getHighWaterMark()).append('/');
		buffer.append(pooledThreads.getCurrent()).append('\t');

		BoundedRangeStatistic freeThreads = this.getFreeThreads();
		buffer.append("free : ");
		buffer.append(freeThreads.getHighWaterMark()).append('/');
		buffer.append(freeThreads.getCurrent());
		return buffer.toString();
	}
}
