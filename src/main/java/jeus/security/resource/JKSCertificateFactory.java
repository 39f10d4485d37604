/*
 * Supplies a public credential: a certificate read from a JKS truststore. The alias, truststore
 * path and truststore password are entries of the inherited Properties. getCredential resolves the
 * path, loads the keystore with the password and looks up the certificate under the alias.
 * Equality and hashing are those of the property table, so two factories with the same entries are
 * equal.
 */
package jeus.security.resource;

import java.io.FileInputStream;
import java.security.KeyStore;
import java.util.Properties;

import jeus.security.base.CredentialFactory;
import jeus.security.base.CredentialFactoryException;
import jeus.security.base.Domain;
import jeus.security.spi.SecurityInstaller;
import jeus.security.util.NameAndPathUtil;

public class JKSCertificateFactory extends Properties implements CredentialFactory {
	public static final String ALIAS_PROPERTY_KEY = "alias";
	public static final String TRUSTSTORE_PROPERTY_KEY = "truststore";
	public static final String TRUSTSTORE_PASSWORD_PROPERTY_KEY = "truststorepwd";

	public JKSCertificateFactory() {
	}

	public JKSCertificateFactory(String alias) {
		setProperty("alias", alias);
	}

	public JKSCertificateFactory(String alias, String truststore) {
		this(alias);
		setProperty("truststore", truststore);
	}

	public JKSCertificateFactory(String alias, String truststore, String truststorepwd) {
		this(alias, truststore);
		setProperty("truststorepwd", truststorepwd);
	}

	public String getAlias() {
		return getProperty("alias");
	}

	public char[] getTrustStorePassword() {
		String keyPwd = getProperty("truststorepwd");
		if (keyPwd == null)
			return null;
		return keyPwd.toCharArray();
	}

	/**
	 * When no path is set, the path becomes the base security configuration directory, then the
	 * current domain name, then the file name truststore. Any exception during that lookup makes
	 * the method return an empty string, which then fails to open in getCredential.
	 */
	public String getTrustStore() {
		try {
			String filename = getProperty("truststore");
			if (filename == null) {
					String baseDir = NameAndPathUtil.getPathWithEndingSeparator(
							SecurityInstaller.getEnvironment().baseSecurityConfigurationDirectory);
				filename = 	baseDir +
							NameAndPathUtil.getPathWithEndingSeparator(Domain.getCurrentDomain().getName()) + 
							"truststore";
			}
			return filename;
		} catch (Exception e) {
		}
		return "";
	}

	public boolean equals(Object another) {
		if (another == null || !(another instanceof JKSCertificateFactory)) {
			return false;
		}
		if (this == another) {
			return true;
		}
		return super.equals(another);
	}

	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * Any failure to open or load the store, such as a missing file or a wrong password, is
	 * wrapped in CredentialFactoryException. An alias absent from the store gives null from
	 * getCertificate rather than an error. The stream is closed before the result is returned.
	 */
	public Object getCredential() throws CredentialFactoryException {
		try {
			FileInputStream fis = new FileInputStream(getTrustStore());
			try {
				KeyStore ks = KeyStore.getInstance("JKS");  
				ks.load(fis, getTrustStorePassword());
				return ks.getCertificate(getAlias());
			} finally {
				fis.close();
			}
		} catch (Throwable t) {
			throw new CredentialFactoryException("Error loading certificate from truststore", t);
		}
	}

	public boolean isPublicCredential() {
		return true;
	}
}
