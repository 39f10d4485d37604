/*
 * Describes a named set of web resources: URL patterns, the HTTP methods they cover, and a
 * description. Arrays are stored as passed, without copying. When J2EE compatibility is on,
 * setHttpMethods checks each name with isValidMethod. toString returns the resource name, the same
 * value SecurityConstraint uses to name itself.
 */
package jeus.descriptor.tool;

import java.io.Serializable;

import jeus.servlet.property.WebProperties;
import jeus.util.JeusRuntimeException;

public class WEBResource implements Serializable {

	private java.lang.String resourceName = null;
	private java.lang.String description = null;
	private java.lang.String[] urlPatterns = null;
	private java.lang.String[] httpMethods = null;
  
    public WEBResource() {}
  
	public void print() {
		System.out.println("WEBResource");
		System.out.println("resourceName=" + resourceName);
		System.out.println("description=" + description);
		if (urlPatterns != null) {
			for (int i = 0; i < urlPatterns.length; i++) {
				System.out.println("urlPattern[" + i + "]=" + urlPatterns[i]);
			}
		}
		if (httpMethods != null) {
			for (int i = 0; i < httpMethods.length; i++) {
				System.out.println("httpMethod[" + i + "]=" + httpMethods[i]);
			}
		}
	}

  public void setResourceName(java.lang.String resourceName) {
    this.resourceName = resourceName;
  }
  
  public void setDescription(java.lang.String description) {
    this.description = description;
  }
  
  public void setURLPatterns(java.lang.String[] urlPatterns) {
    this.urlPatterns = urlPatterns;
  }
  
  public void setHttpMethods(java.lang.String[] httpMethods) {
    // A null array skips the check and clears the methods, and with the flag off nothing is
    // checked. The first invalid entry throws, and the previous array is kept.
    if (httpMethods != null && WebProperties.J2EE_COMPATIBLE.value) {
      for (int i = 0; i < httpMethods.length; i++) {
        if (!isValidMethod( httpMethods[i] )) {
          throw new JeusRuntimeException(
              "Invalid http method : " + httpMethods[i]);
        }
      }
    }
    
    this.httpMethods = httpMethods;
  }

	private boolean isValidMethod(String method) {
		if( method == null ) {
			return false;
		} else if( !method.matches( "^[A-Za-z_$][A-Za-z0-9]*" ) ) {
			return false;
		}
	    return true;
	}
	
  public java.lang.String[] getHttpMethods() {
    return this.httpMethods;
  }
  
  public java.lang.String[] getURLPatterns() {
    return this.urlPatterns;
  }
  
  public java.lang.String getDescription() {
    return this.description;
  }
  
  public java.lang.String getResourceName() {
    return this.resourceName;
  }
  
  public String toString(){
    return getResourceName();  
  }
}
