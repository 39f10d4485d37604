/*
 * Shared management view for enterprise beans: it adds remote and local JNDI names to the
 * managed-object, statistics and web-service-consumer views, and holds the bean type names.
 */
package jeus.management.j2ee;

public interface EJBMBean extends J2EEManagedObjectMBean, StatisticsProvider, WebserviceConsumer
{
  static final String[] parentKeyMap = {"JeusManager", "J2EEServer", "EJBEngine", "J2EEApplication", "EJBModule"};
  /**
   * These four values equal the J2EE_TYPE of the matching bean interfaces, e.g. ENTITYBEAN equals
   * EntityBeanMBean.J2EE_TYPE.
   */
  static final String ENTITYBEAN = "EntityBean";
  static final String STATELESSBEAN = "StatelessSessionBean";
  static final String STATEFULBEAN = "StatefulSessionBean";
  static final String MESSAGEBEAN = "MessageDrivenBean";
  static final String THREAD_POOL_WARNING = "thread-max-warning-ratio";
  static final String THREAD_POOL_FATAL = "thread-max-fatal-ratio";
  
  String getRemoteJndiName(); //  java.lang.String
  String getLocalJndiName(); // String
}
