/*
 * Management interface for an XML registry resource, exposing query and life-cycle manager URLs,
 * its authentication method and its properties.
 */
package jeus.management.j2ee;

import java.util.Properties;

public interface JAXRResourceMBean extends J2EEResourceMBean
{
  public static final String J2EE_TYPE = "JAXRResource";
  public java.lang.String getQueryManagerURL();
  public java.lang.String getLifeCycleManagerURL();
  public java.lang.String getAuthenticationMethod();
  public Properties getJaxrProperty();
}
