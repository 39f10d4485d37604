/*
 * Management interface for a mail resource that exposes one property string.
 */
package jeus.management.j2ee;

public interface JavaMailResourceMBean extends J2EEResourceMBean 
{
  public static final String J2EE_TYPE = "JavaMailResource";
  String getProperty(); // String
}
