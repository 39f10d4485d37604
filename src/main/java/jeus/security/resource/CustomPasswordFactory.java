package jeus.security.resource;

import java.util.Properties;

import jeus.security.base.CredentialFactory;
import jeus.security.base.CredentialFactoryException;
import jeus.security.util.Base64Coder;
import jeus.security.util.MessageDigestUtil;

/**
 * Password credential held as properties; the value is stored under the key named by the
 * "password-keyname" property, else under "password".
 */
public class CustomPasswordFactory extends Properties implements CredentialFactory {

    public CustomPasswordFactory() {
    }

    public CustomPasswordFactory(String password) {
        // On a new instance "password-keyname" is still unset, so the value goes under "password".
        setProperty(getProperty("password-keyname", "password"), Base64Coder.encode(password));
    }

    public CustomPasswordFactory(String hashAlgorithm, String encoding, String hashCharset) {
        setProperty("hash-algorithm", hashAlgorithm);
        setProperty("encoding", encoding);
        setProperty("hash-charset", hashCharset);
    }

    public CustomPasswordFactory(String password, String hashAlgorithm, String encoding, String hashCharset) {
        setProperty("hash-algorithm", hashAlgorithm);
        setProperty("encoding", encoding);
        setProperty("hash-charset", hashCharset);
        setPassword(password);
    }

    public String getPassword() {
        return getProperty(getProperty("password-keyname", "password"));
    }

    /**
     * "none" or no algorithm stores an alternate Base64 of the raw bytes; otherwise a hash is
     * stored. Either way it goes under the key named by "password-keyname", else "password".
     */
    public void setPassword(String password) {
        String hashAlgorithm = getProperty("hash-algorithm");
        if (hashAlgorithm == null || hashAlgorithm.equals("none")) {
            setProperty(getProperty("password-keyname", "password"),
                    Base64Coder.byteArrayToAltBase64(password.getBytes()));
        } else {
            setProperty(getProperty("password-keyname", "password"),
                    MessageDigestUtil.createPasswordHash(hashAlgorithm, getProperty("encoding"),
                            getProperty("hash-charset"), password));
        }
    }

    /**
     * Two factories are equal when all their properties match.
     */
    public boolean equals(Object another) {
        if (another == null || !(another instanceof CustomPasswordFactory)) {
            return false;
        }

        if (this == another) {
            return true;
        }

        // Do the equals for the Properties class
        return super.equals(another);
    }

    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Wraps the stored text, encoded or hashed, in a Password; fails when no value is stored.
     */
    public Object getCredential() throws CredentialFactoryException {
        String password = getPassword();
        if (password == null) {
            throw new CredentialFactoryException("Error creating Password: the password property is null");
        }
        return new Password(password);
    }

    // We implement CredentialFactory interface for a private credential store
    // password
    public boolean isPublicCredential() {
        return false;
    }
}
