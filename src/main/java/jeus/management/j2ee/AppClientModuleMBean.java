/*
 * Management interface for application client modules, tagged with the AppClientModule type name.
 */
package jeus.management.j2ee;

public interface AppClientModuleMBean extends J2EEModuleMBean
{
  public static final String J2EE_TYPE = "AppClientModule";
}
