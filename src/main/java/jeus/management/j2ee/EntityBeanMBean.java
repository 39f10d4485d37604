/*
 * Management interface for entity beans, adding only the EntityBean type name.
 */
package jeus.management.j2ee;

public interface EntityBeanMBean extends EJBMBean
{
  public static final String J2EE_TYPE = "EntityBean";
}
