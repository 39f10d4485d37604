/*
 * Contract for checking a password and reporting the associated username.
 */
package jeus.security.util;

public interface PasswordVerifier {

	boolean verify(String password);

	public String getUsername();
}
