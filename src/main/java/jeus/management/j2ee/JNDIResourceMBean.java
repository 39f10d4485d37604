/*
 * Management interface for the JNDI resource, adding only its type name.
 */
package jeus.management.j2ee;

public interface JNDIResourceMBean extends J2EEResourceMBean 
{
	public static final String J2EE_TYPE = "JNDIResource";
}
