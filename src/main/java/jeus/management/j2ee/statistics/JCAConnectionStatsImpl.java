/*
 * Holds per-connection-factory statistics. The connection factory name is given at construction,
 * and the managed connection factory name stays null until setManagedConnectionFactoryName is
 * called. The wait and use time statistics are looked up by name through getStatistic and cast to
 * TimeStatistic.
 */
package jeus.management.j2ee.statistics;

import javax.management.j2ee.statistics.JCAConnectionStats;
import javax.management.j2ee.statistics.TimeStatistic;

public class JCAConnectionStatsImpl extends StatsImpl implements JCAConnectionStats {
	private String jcaConnectionFactory;
	private String jcaManagedConnectionFactory;
	
    public JCAConnectionStatsImpl(String jcaConnectionFactory) {
        this.jcaConnectionFactory = jcaConnectionFactory;
    }

    public void setManagedConnectionFactoryName(String mcfName) {
    	jcaManagedConnectionFactory = mcfName;
    }
    
    public String getConnectionFactory() {
        return jcaConnectionFactory;
    }

    public String getManagedConnectionFactory() {
        return jcaManagedConnectionFactory;
    }

	public TimeStatistic getWaitTime() {
		return (TimeStatistic) getStatistic("WaitTime");
	}

	public TimeStatistic getUseTime() {
		return (TimeStatistic) getStatistic("UseTime");
	}
}
