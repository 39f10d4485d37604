/*
 * Holds the login page and error page locations for form-based login, and print writes both,
 * indented, for debugging.
 */
package jeus.descriptor.tool;

import java.io.Serializable;

public class FormLoginConfig implements Serializable {
	
	private java.lang.String loginPage = null;
	private java.lang.String errorPage = null;


	public void print() {
		System.out.println("  loginPage = " + loginPage);
		System.out.println("  errorPage = " + errorPage);		
	}

	public FormLoginConfig() {}
	
	/**
	 * Both values go through the setters, which store them unchecked, so null is accepted for
	 * either.
	 */
	public FormLoginConfig(String loginPage, String errorPage) {
		setLoginPage(loginPage);
		setErrorPage(errorPage);
	}
	
	public void setLoginPage(String loginPage) {
		this.loginPage = loginPage;
	}
	
	public void setErrorPage(String errorPage) {
		this.errorPage = errorPage;
	}

	public String getLoginPage() {
		return this.loginPage;
	}
	
	public String getErrorPage() {
		return this.errorPage;
	}
}
