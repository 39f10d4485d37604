/*
 * Private credential factory that keeps a password Base64-encoded under the password property. On
 * request it decodes the value as UTF-8 into a new single-argument Password, which therefore has a
 * null algorithm. Equality and hashing come from the property table.
 */
package jeus.security.resource;

import java.nio.charset.StandardCharsets;
import java.util.Properties;

import jeus.security.base.CredentialFactory;
import jeus.security.base.CredentialFactoryException;
import jeus.security.util.Base64Coder;

public class PasswordFactory extends Properties implements
		CredentialFactory {
	public static final String PASSWORD_PROPERTY_KEY = "password";
	public PasswordFactory(){
		
	}
	public PasswordFactory(String password){
		// Stores the Base64-encoded form, and getCredential decodes that text before passing it
		// to Password.
		setProperty(PASSWORD_PROPERTY_KEY, Base64Coder.encode(password));
	}
	/**
	 * Returns the encoded text, not the plain password.
	 */
	public String getPassword(){
		return getProperty(PASSWORD_PROPERTY_KEY);
	}
	public boolean equals(Object another){
		if(another==null || !(another instanceof PasswordFactory))
			return false;
		if(this==another)
			return true;
		return super.equals(another);
	}
	public int hashCode(){
		return super.hashCode();
	}
	public Object getCredential() throws CredentialFactoryException {
		String password = getPassword();
		// The property is absent when the no-argument constructor was used and nothing was set
		// afterwards.
		if(password==null){
			throw new CredentialFactoryException("Error creating Password: the password property is null");
		}
		return new Password(new String(Base64Coder.base64ToByteArray(password), StandardCharsets.UTF_8));
	}
	public boolean isPublicCredential() {
		return false;
	}

}
