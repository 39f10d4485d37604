/*
 * Management interface for a Java VM that reports Java and OS details, its node, container and
 * system properties, runs garbage collection and returns JVM statistics; every method declares
 * Exception.
 */
package jeus.management.j2ee;

import java.util.Properties;

import jeus.management.j2ee.statistics.JVMStats;

public interface JVMMBean extends J2EEManagedObjectMBean, StatisticsProvider 
{
  public static final String J2EE_TYPE = "JVM";
  public static final String[] parentKeyMap = {"JeusManager", "J2EEServer"};
  String getjavaVersion() throws Exception; // String
  String getjavaVendor() throws Exception; // String
  String getnode() throws Exception; // String
  String getContainer() throws Exception; // String
  String getOSName() throws Exception; // String
  String getOSVersion() throws Exception; // String
  void runGC() throws Exception; // operation
  Properties getAllProperties() throws Exception; // java.util.Properties
  /**
   * Differs only in case from getstats inherited from StatisticsProvider, so both methods exist:
   * this one returns JVMStats and that one returns Stats.
   */
  JVMStats getStats() throws Exception; // jeus.management.j2ee.statistics.JVMStats
}
