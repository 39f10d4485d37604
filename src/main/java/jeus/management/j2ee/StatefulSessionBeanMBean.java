/*
 * Management interface for stateful session beans, adding only their type name.
 */
package jeus.management.j2ee;

public interface StatefulSessionBeanMBean extends SessionBeanMBean 
{
	public static final String J2EE_TYPE = "StatefulSessionBean";
}
