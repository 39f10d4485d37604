/*
 * Management interface for a JDBC data source, with statistics, reporting its driver name and a
 * CPInfo.
 */
package jeus.management.j2ee;

import jeus.jdbc.info.CPInfo;

public interface JDBCDataSourceMBean extends J2EEManagedObjectMBean, StatisticsProvider 
{
  public static final String J2EE_TYPE = "JDBCDataSource";
  public static final String[] parentKeyMap = {"JeusManager", "J2EEServer", "JDBCResource"};
  String getjdbcDriver(); //String
  CPInfo getCPInfo();
}
