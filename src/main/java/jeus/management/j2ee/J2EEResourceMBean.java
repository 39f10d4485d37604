/*
 * Common base for resource management interfaces, holding one two-entry parent key list and a type
 * name for each resource kind.
 */
package jeus.management.j2ee;

public interface J2EEResourceMBean extends J2EEManagedObjectMBean
{
  public static final String[] parentKeyMap = {"JeusManager", "J2EEServer"};
  /**
   * Several equal a subtype's J2EE_TYPE, e.g. JDBC matches JDBCResourceMBean.J2EE_TYPE.
   */
  public static final String JAVAMAIL = "JavaMailResource";
  public static final String JCA = "JCAResource";
  public static final String JDBC = "JDBCResource";
  public static final String JMS = "JMSResource";
  public static final String JNDI = "JNDIResource";
  public static final String JTA = "JTAResource";
  public static final String URL = "URLResource";
  public static final String RMI_IIOP = "RMI_IIOPResource";
}
