/*
 * Base for module management interfaces, adding a list of Java VM names.
 */
package jeus.management.j2ee;

public interface J2EEModuleMBean extends J2EEDeployedObjectMBean
{
  public static final String[] parentKeyMap = {"JeusManager", "J2EEServer", "J2EEApplication"};

  String[] getjavaVMs() throws Exception; // String[]
}
