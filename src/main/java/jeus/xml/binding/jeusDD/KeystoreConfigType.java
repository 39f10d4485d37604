/*
 * Key store and trust store paths and passwords, which the getters return untrimmed until strip()
 * rewrites all four fields in place.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;

public class KeystoreConfigType implements Serializable {
	protected String keystorePath;
	protected String keystorePassword;
	protected String truststorePath;
	protected String truststorePassword;

	public String getKeystorePath() {
		return keystorePath;
	}

	public String getKeystorePassword() {
		return keystorePassword;
	}

	public String getTruststorePath() {
		return truststorePath;
	}

	public String getTruststorePassword() {
		return truststorePassword;
	}

	/** Trims the white space around the values, which element text in a file may carry. */
	public void strip() {
		// Each value is trimmed on its own and null stays null, so ' keys.jks ' becomes
		// 'keys.jks'.
		keystorePath = keystorePath == null ? null : keystorePath.trim();
		keystorePassword = keystorePassword == null ? null : keystorePassword.trim();
		truststorePath = truststorePath == null ? null : truststorePath.trim();
		truststorePassword = truststorePassword == null ? null : truststorePassword.trim();
	}
}
