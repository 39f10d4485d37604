/*
 * Management interface for an EJB module, giving its bean names and count, client view path and
 * URI, plus lifecycle control.
 */
package jeus.management.j2ee;

public interface EJBModuleMBean extends J2EEModuleMBean , StateManageable
{
  public static final String J2EE_TYPE = "EJBModule";

  String[] getejbs(); // java.lang.String[]
  int getejbCount(); //int
  String getClientViewPath(); //java.lang.String
  String getURI();
}
