/*
 * Management interface for a deployed application, with lifecycle control, that lists its modules.
 */
package jeus.management.j2ee;

public interface J2EEApplicationMBean extends J2EEDeployedObjectMBean, StateManageable
{
  public static final String J2EE_TYPE = "J2EEApplication";
  public static final String[] parentKeyMap = {"JeusManager", "J2EEServer"};

  String[] getmodules() throws Exception; // String[]
}
