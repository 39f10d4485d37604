/*
 * Extends the standard JVM statistics with one extra range statistic for total size.
 */
package jeus.management.j2ee.statistics;

import javax.management.j2ee.statistics.RangeStatistic;

public interface JVMStats extends javax.management.j2ee.statistics.JVMStats {
    // jeus specific
    RangeStatistic getTotalSize();
}
