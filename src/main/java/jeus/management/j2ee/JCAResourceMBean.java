/*
 * Management interface for a connector resource that lists its connection factories; its five-key
 * parentKeyMap hides the two-key one from J2EEResourceMBean.
 */
package jeus.management.j2ee;

public interface JCAResourceMBean extends J2EEResourceMBean, StateManageable, StatisticsProvider 
{
  public static final String J2EE_TYPE = "JCAResource";
  public static final String[] parentKeyMap = {"JeusManager", "J2EEServer", "J2EEApplication", "ResourceAdapterModule", "ResourceAdapter"};
  public String[] getconnectionFactories(); // java.lang.String[]
}
