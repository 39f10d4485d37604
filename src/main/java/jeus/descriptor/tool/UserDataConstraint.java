/*
 * Holds a transport guarantee and a description. When J2EE compatibility is switched on, the
 * guarantee is checked before it is stored. print dumps both fields for debugging.
 */
package jeus.descriptor.tool;

import java.io.Serializable;

import jeus.servlet.property.WebProperties;
import jeus.util.JeusRuntimeException;

public class UserDataConstraint implements Serializable {

	private java.lang.String description = null;
	private java.lang.String transGuarantee = null;
  
  public UserDataConstraint() {}
  
  /**
   * Goes through setTransGuarantee, so an invalid value under the same flag makes construction
   * fail.
   */
  public UserDataConstraint(String description, String transGuarantee) {
	  setDescription( description );
	  setTransGuarantee( transGuarantee );
  }

	public void print(){
		System.out.println("UserDataConstraint");
		System.out.println("description=" + description);
		System.out.println("transGuarantee=" + transGuarantee);
	}

  public void setDescription(java.lang.String description) {
    this.description = description;
  }
  
  public void setTransGuarantee(java.lang.String transGuarantee) {
    // Only NONE, INTEGRAL or CONFIDENTIAL pass, matched case-sensitively, so null or lowercase
    // none throws. The old value survives because the throw comes before the assignment. With the
    // flag off, any string, null included, is stored.
    if( WebProperties.J2EE_COMPATIBLE.value ) {
      if (!"NONE".equals( transGuarantee ) && !"INTEGRAL".equals( transGuarantee )
          && !"CONFIDENTIAL".equals( transGuarantee )) {
        throw new JeusRuntimeException(
            "Invalid transport guarantee : " + transGuarantee);
      }
    }
    this.transGuarantee = transGuarantee;
  }

  public java.lang.String getDescription() {
    return this.description;
  }
  
  public java.lang.String getTransGuarantee() {
    return this.transGuarantee;
  }
}
