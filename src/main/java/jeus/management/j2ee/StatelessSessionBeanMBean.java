/*
 * Management interface for stateless session beans that adds web service provider behavior and
 * their type name.
 */
package jeus.management.j2ee;

public interface StatelessSessionBeanMBean extends SessionBeanMBean, WebserviceProvider 
{
  public static final String J2EE_TYPE = "StatelessSessionBean";
}
