/*
 * Extends the standard statistic with a short name, a compact value string and a type label.
 */
package jeus.management.j2ee.statistics;

public interface Statistic extends javax.management.j2ee.statistics.Statistic {

    String getShortName();

    String getShortStats();

    String getStatisticName();
}
