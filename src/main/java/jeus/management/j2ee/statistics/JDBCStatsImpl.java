/*
 * Aggregates JDBC statistics in two lists, one of connection statistics and one of pool
 * statistics, which callers fill and empty with the add and remove methods. The getters copy each
 * list into a new array sized to the list, so changing a returned array does not change the lists.
 */
package jeus.management.j2ee.statistics;

import java.util.ArrayList;

import javax.management.j2ee.statistics.JDBCConnectionStats;
import javax.management.j2ee.statistics.JDBCStats;

public class JDBCStatsImpl extends StatsImpl implements JDBCStats {
    private ArrayList<JDBCConnectionStats> jdbcConnectionStatsList;
    private ArrayList<javax.management.j2ee.statistics.JDBCConnectionPoolStats> jdbcConnectionPoolStatsList;
    
    public JDBCStatsImpl (){
        jdbcConnectionStatsList = new ArrayList<JDBCConnectionStats>();
        jdbcConnectionPoolStatsList = new ArrayList<javax.management.j2ee.statistics.JDBCConnectionPoolStats>();
    }

    public JDBCConnectionStats[] getConnections() {
        return (JDBCConnectionStats[]) jdbcConnectionStatsList.toArray(new JDBCConnectionStats[jdbcConnectionStatsList.size()]);
    }

    public javax.management.j2ee.statistics.JDBCConnectionPoolStats[] getConnectionPools() {	    
        return (javax.management.j2ee.statistics.JDBCConnectionPoolStats[]) jdbcConnectionPoolStatsList.toArray(new javax.management.j2ee.statistics.JDBCConnectionPoolStats[jdbcConnectionPoolStatsList.size()]);
    }

    public void addJDBCConnectionStats(JDBCConnectionStats stats){
        // Duplicates are kept, so adding the same object twice lists it twice.
        jdbcConnectionStatsList.add(stats);
    }

    public void addJDBCConnectionPoolStats(javax.management.j2ee.statistics.JDBCConnectionPoolStats stats){
        
        jdbcConnectionPoolStatsList.add(stats);
    }

    public void removeJDBCConnectionStats(JDBCConnectionStats stats){
        // Removes only the first element equal to stats and does nothing if none matches.
        jdbcConnectionStatsList.remove(stats);
    }

    public void removeJDBCConnectionPoolStats(javax.management.j2ee.statistics.JDBCConnectionPoolStats stats){
        jdbcConnectionPoolStatsList.remove(stats);
    }
}
