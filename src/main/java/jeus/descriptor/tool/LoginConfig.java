/*
 * Describes how clients log in: an authentication method name, a realm name and an optional
 * FormLoginConfig. print writes the two names and then delegates to the nested form config, so one
 * call dumps the whole login setup.
 */
package jeus.descriptor.tool;

import java.io.Serializable;

public class LoginConfig implements Serializable {
	private java.lang.String authMethod = null;
	private java.lang.String realmName = null;
	/**
	 * Stays null unless setFormLoginConfig is called, so print and any caller of the getter must
	 * handle null.
	 */
	private jeus.descriptor.tool.FormLoginConfig formLoginConfig = null;
	
	public void print() {
		System.out.println("  authMethod = " + authMethod);
		System.out.println("  realmName = " + realmName);
		// form login settings exist only for FORM authentication
		if (formLoginConfig != null) {
			formLoginConfig.print();
		}
	}
	
	public void setAuthMethod(String authMethod) {
		this.authMethod = authMethod;
	}
	
	public void setRealmName( String realmName ) {
		this.realmName = realmName;	
	}
	
	public void setFormLoginConfig( FormLoginConfig formLoginConfig ) {
		this.formLoginConfig = formLoginConfig;	
	}
	
	public String getAuthMethod() {
		return this.authMethod;	
	}
	
	public String getRealmName() {
		return this.realmName;	
	}
	
	public FormLoginConfig getFormLoginConfig() {
		return this.formLoginConfig;	
	}

}
