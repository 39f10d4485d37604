/*
 * Management interface for a managed connection factory that adds only a type name and a key list
 * one entry longer than JCAConnectionFactoryMBean's.
 */
package jeus.management.j2ee;

public interface JCAManagedConnectionFactoryMBean extends J2EEManagedObjectMBean 
{
  public static final String J2EE_TYPE = "JCAManagedConnectionFactory";
  public static final String[] parentKeyMap = {"JeusManager", "J2EEServer", "J2EEApplication", "ResourceAdapterModule", "ResourceAdapter", "JCAResource", "JCAConnectionFactory"};
}
