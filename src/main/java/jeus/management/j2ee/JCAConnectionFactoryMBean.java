/*
 * Management interface for a connector connection factory, with lifecycle control and statistics,
 * naming its managed connection factory; its key list extends JCAResourceMBean's by JCAResource.
 */
package jeus.management.j2ee;

public interface JCAConnectionFactoryMBean extends J2EEManagedObjectMBean, StateManageable, StatisticsProvider 
{
  public static final String J2EE_TYPE = "JCAConnectionFactory";
  public static final String[] parentKeyMap = {"JeusManager", "J2EEServer", "J2EEApplication", "ResourceAdapterModule", "ResourceAdapter", "JCAResource"};
  String getmanagedConnectionFactory(); //String
}
