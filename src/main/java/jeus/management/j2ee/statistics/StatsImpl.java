/*
 * Stores statistics in a Hashtable keyed by each statistic's getName and answers name and value
 * queries from it. The typed stats classes build their getters on getStatistic.
 */
package jeus.management.j2ee.statistics;

import java.io.Serializable;
import java.util.Hashtable;

import javax.management.j2ee.statistics.Stats;

public class StatsImpl implements Stats, Serializable {
    Hashtable statMap = new Hashtable();

    public StatsImpl() {
    }

    public String[] getStatisticNames() {
        return (String[]) statMap.keySet().toArray(new String[0]);
    }

    public javax.management.j2ee.statistics.Statistic getStatistic(String pName) {
        return (javax.management.j2ee.statistics.Statistic) statMap.get(pName);
    }

    public javax.management.j2ee.statistics.Statistic[] getStatistics() {
        return (javax.management.j2ee.statistics.Statistic[]) statMap.values().toArray(
                new javax.management.j2ee.statistics.Statistic[0]);
    }

    /**
     * Adopts the caller's table instance itself instead of copying its entries, so later changes
     * made through either reference show in both.
     */
    public void setStatistics(Hashtable table) {
        statMap = table;
    }

    public void setStatistic(javax.management.j2ee.statistics.Statistic pStatistic) {
        statMap.put(pStatistic.getName(), pStatistic);
    }
}
