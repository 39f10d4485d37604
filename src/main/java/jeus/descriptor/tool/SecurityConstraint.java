/*
 * Groups a security constraint from three parts: the web resources it covers, an authorization
 * constraint naming the allowed roles, and a user data constraint on transport. print walks each
 * part that is set and delegates to that part's own print, labelling each web resource with its
 * index. toString names the whole constraint after its first web resource.
 */
package jeus.descriptor.tool;

import java.io.Serializable;

public class SecurityConstraint implements Serializable {
	
	private jeus.descriptor.tool.WEBResource[] webResourceCollection = null;
	private jeus.descriptor.tool.AuthConstraint authConstraint = null;
	private jeus.descriptor.tool.UserDataConstraint userDataConstraint = null;
	
	public SecurityConstraint() {}
  
	public void print() {
	if (webResourceCollection != null) {
		for (int i = 0; i < webResourceCollection.length; i++) {
			System.out.println("WEBResource[" + i + "]"); 
			webResourceCollection[i].print();
		}
	}
	
	if(authConstraint != null) {
		authConstraint.print();
	}
	
	if(userDataConstraint != null) {
		userDataConstraint.print();
	}
  }
  
  public void setWEBResourceCollection(jeus.descriptor.tool.WEBResource[] webResourceCollection) {
	this.webResourceCollection = webResourceCollection;
  }
  
  public void setAuthConstraint(jeus.descriptor.tool.AuthConstraint authConstraint) {
    this.authConstraint = authConstraint;
  }
  
  public void setUserDataConstraint(jeus.descriptor.tool.UserDataConstraint userDataConstraint) {
    this.userDataConstraint = userDataConstraint;
  }

  public jeus.descriptor.tool.WEBResource[] getWEBResourceCollection() {
    return this.webResourceCollection;
  }
  
  public jeus.descriptor.tool.AuthConstraint getAuthConstraint() {
    return this.authConstraint;
  }
  
  public jeus.descriptor.tool.UserDataConstraint getUserDataConstraint() {
    return this.userDataConstraint;
  }
  
  /**
   * Needs a non-empty resource collection. A null array throws NullPointerException and an empty
   * one throws ArrayIndexOutOfBoundsException. A null first element also throws.
   */
  public String toString(){
	return webResourceCollection[0].getResourceName();  
  }
}
