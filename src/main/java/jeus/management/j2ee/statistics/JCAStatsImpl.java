/*
 * Collects connector pool statistics in a synchronized Vector and returns them as arrays of either
 * the connection or the pool statistics interface, both of which accept the stored
 * JCAConnectionPoolStatsImpl objects. Its own named-statistic methods report nothing: no names, a
 * null statistic and an empty array.
 */
package jeus.management.j2ee.statistics;

import java.util.Vector;

import javax.management.j2ee.statistics.JCAConnectionPoolStats;
import javax.management.j2ee.statistics.JCAConnectionStats;
import javax.management.j2ee.statistics.JCAStats;

public class JCAStatsImpl extends StatsImpl implements JCAStats {

	private Vector statsSet;

	public JCAStatsImpl() {
		statsSet = new Vector();
	}

	public JCAConnectionStats[] getConnections() {
		return (JCAConnectionStats[]) statsSet.toArray(new JCAConnectionStats[0]);
	}

	public JCAConnectionPoolStats[] getConnectionPools() {
		return (JCAConnectionPoolStats[]) statsSet.toArray(new JCAConnectionPoolStats[0]);
	}
	
	public String[] getStatisticNames() {
		return new String[0];
	}

	public javax.management.j2ee.statistics.Statistic getStatistic(String statName) {
		return null;
	}

	public javax.management.j2ee.statistics.Statistic[] getStatistics() {
		return new javax.management.j2ee.statistics.Statistic[0];
	}

	public void addStats(JCAConnectionPoolStatsImpl stats){
		statsSet.add(stats);
	}
}
