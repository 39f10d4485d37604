/*
 * Extends the standard JTA statistics with count statistics for transaction timeouts in several
 * phases, for rollbacks caused by timeout and for incomplete commits, plus an execution time
 * statistic.
 */
package jeus.management.j2ee.statistics;

import javax.management.j2ee.statistics.CountStatistic;
import javax.management.j2ee.statistics.TimeStatistic;

public interface JTAStats extends javax.management.j2ee.statistics.JTAStats {

	public CountStatistic getTimeoutCount();

	public CountStatistic getTimeoutRolledbackCount();
		
	public CountStatistic getActiveTimeoutCount();
	
	
	public CountStatistic getPrepareTimeoutCount();

	public CountStatistic getPreparedTimeoutCount();
    
	public CountStatistic getCommitTimeoutCount();
	
	public CountStatistic getIncompleteCommitCount();

	
	public TimeStatistic getExecutionTime();

}
