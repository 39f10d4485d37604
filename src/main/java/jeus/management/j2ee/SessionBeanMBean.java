/*
 * Common parent of the stateful and stateless session bean interfaces; it declares no members and
 * no type name of its own.
 */
package jeus.management.j2ee;

public interface SessionBeanMBean extends EJBMBean 
{
}
