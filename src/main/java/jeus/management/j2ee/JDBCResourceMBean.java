/*
 * Management interface for the JDBC resource that lists data sources and returns CPInfo entries;
 * it keeps the parent keys inherited from J2EEResourceMBean.
 */
package jeus.management.j2ee;

import jeus.jdbc.connectionpool.ConnectionPoolException;
import jeus.jdbc.info.CPInfo;

public interface JDBCResourceMBean extends J2EEResourceMBean, StatisticsProvider 
{
  public static final String J2EE_TYPE = "JDBCResource";
  public String[] getjdbcDataSources(); //java.lang.String[]
  public CPInfo[] getCPInfo() throws ConnectionPoolException;
}
