/*
 * Management interface for the domain, listing its servers by name.
 */
package jeus.management.j2ee;

public interface J2EEDomainMBean extends J2EEManagedObjectMBean
{
  public static final String J2EE_TYPE = "J2EEDomain";

  String[] getservers(); // java.lang.String[]
}
