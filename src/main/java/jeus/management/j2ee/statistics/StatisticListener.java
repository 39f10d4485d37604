package jeus.management.j2ee.statistics;

public interface StatisticListener {
    /**
     * Called immediately before statistics are provided, so the statistic
     * values can be recalculated. Keep the implementation light.
     */
    void beforeStatistic();
}
