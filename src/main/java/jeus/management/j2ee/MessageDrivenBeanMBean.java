/*
 * Management interface for message-driven beans, adding only their type name.
 */
package jeus.management.j2ee;

public interface MessageDrivenBeanMBean extends EJBMBean 
{
  public static final String J2EE_TYPE = "MessageDrivenBean";
}
