/*
 * Private credential factory holding digest-authentication fields: the client digest under the
 * password property, plus realm, nonce, nonce count, client nonce, qop and the md5a2 value.
 * getCredential wraps only the stored password text, not encoded, in a single-argument Password.
 * The other fields stay with the factory as properties for other code to read. Equality and
 * hashing come from the property table.
 */
package jeus.security.resource;

import java.util.Properties;

import jeus.security.base.CredentialFactory;
import jeus.security.base.CredentialFactoryException;

public class PasswordWithMD5Factory extends Properties implements CredentialFactory {
	public static final String DIGEST_PASSWORD_PROPERTY_KEY = "password";
	public static final String REALM_PROPERTY_KEY = "realm";
	public static final String NONCE_PROPERTY_KEY = "nonce";	
	public static final String NC_PROPERTY_KEY = "nc";
	public static final String CNONCE_PROPERTY_KEY = "cnonce";
	public static final String QOP_PROPERTY_KEY = "qop";
	public static final String MD5A2_PROPERTY_KEY = "md5a2";
			
	public PasswordWithMD5Factory(){
		
	}
	
	public PasswordWithMD5Factory(String password){
		setProperty(DIGEST_PASSWORD_PROPERTY_KEY, password);
	}
	
	/**
	 * The username argument is never stored. Any other null argument makes setProperty throw
	 * NullPointerException, because the underlying Hashtable rejects null values.
	 */
	public PasswordWithMD5Factory(String username, String clientDigest, String nOnce, String nc, String cnonce, String qop, String realm, String a2){
		setProperty(DIGEST_PASSWORD_PROPERTY_KEY, clientDigest);
		setProperty(NONCE_PROPERTY_KEY, nOnce);
		setProperty(NC_PROPERTY_KEY, nc);
		setProperty(CNONCE_PROPERTY_KEY, cnonce);
		setProperty(QOP_PROPERTY_KEY, qop);
		setProperty(REALM_PROPERTY_KEY, realm);
		setProperty(MD5A2_PROPERTY_KEY, a2);
	}
	public String getPassword(){
		return getProperty(DIGEST_PASSWORD_PROPERTY_KEY);
	}
	public boolean equals(Object another){
		if(another==null || !(another instanceof PasswordWithMD5Factory))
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
		if(password==null){
			throw new CredentialFactoryException("Error creating Password: the password property is null");
		}
		return new Password(password);
	}
	public boolean isPublicCredential() {
		return false;
	}

}
