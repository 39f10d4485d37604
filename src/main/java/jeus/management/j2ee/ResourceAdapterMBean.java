/*
 * Management interface for a resource adapter with lifecycle control, adding a type name and four
 * parent keys.
 */
package jeus.management.j2ee;

public interface ResourceAdapterMBean extends J2EEManagedObjectMBean, StateManageable 
{
  public static final String J2EE_TYPE = "ResourceAdapter";
  public static final String[] parentKeyMap = {"JeusManager", "J2EEServer", "J2EEApplication", "ResourceAdapterModule"};
}
