/*
 * Management interface for a resource adapter module, with lifecycle control and statistics, that
 * lists its adapters.
 */
package jeus.management.j2ee;

public interface ResourceAdapterModuleMBean extends J2EEModuleMBean, StateManageable, StatisticsProvider 
{
  public static final String J2EE_TYPE = "ResourceAdapterModule";
  public String[] getresourceAdapters(); //java.lang.String[]
}
