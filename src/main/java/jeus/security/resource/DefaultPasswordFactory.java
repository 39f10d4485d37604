/*
 * Stores a password, optionally encrypted with a named algorithm, as entries of a Properties table
 * and turns it into a Password credential. The two-argument constructor encrypts through
 * EncryptionUtil and records the algorithm. The one-argument constructor stores the value as
 * given, with no algorithm. Equality and hash code come from the table's entries.
 */
package jeus.security.resource;

import java.util.Properties;

import jeus.security.base.CredentialFactory;
import jeus.security.base.CredentialFactoryException;
import jeus.security.base.EncryptionException;
import jeus.security.util.EncryptionUtil;
import jeus.security.util.LoggerUtil;
import jeus.util.message.JeusMessage_Security;

public class DefaultPasswordFactory extends Properties implements
        CredentialFactory {

    public static final String PASSWORD_PROPERTY_KEY = "password";

    public static final String ALGORITHM_PROPERTY_KEY = "algorithm";

    public DefaultPasswordFactory() {
    }

    public DefaultPasswordFactory(String password) {
        setProperty(PASSWORD_PROPERTY_KEY, password);
    }

    public DefaultPasswordFactory(String algorithm, String password) {
        setProperty(ALGORITHM_PROPERTY_KEY, algorithm);
        try {
            // If encryption fails, the algorithm entry is already set but the password entry stays
            // absent, so getCredential later throws.
            setProperty(PASSWORD_PROPERTY_KEY, EncryptionUtil
                    .encryptPassword(algorithm, password));
        } catch (EncryptionException e) {
            if (LoggerUtil.logger.isLoggable(JeusMessage_Security._68_LEVEL)) {
                LoggerUtil.logger.log(JeusMessage_Security._68_LEVEL,
                        "[ERROR] encryption failed", e);
            }
            // Properties cannot hold null values; leave the password unset
            remove(PASSWORD_PROPERTY_KEY);
        }
    }

    public String getPassword() {
        return getProperty(PASSWORD_PROPERTY_KEY);
    }

    public String getAlgorithm() {
        return getProperty(ALGORITHM_PROPERTY_KEY);
    }

    @Override
    public boolean equals(Object another) {
        // instanceof also admits subclasses, and two factories with equal key/value entries are
        // equal.
        if (another == null || !(another instanceof DefaultPasswordFactory)) {
            return false;
        }

        if (this == another) {
            return true;
        }

        // Do the equals for the Properties class
        return super.equals(another);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public Object getCredential() throws CredentialFactoryException {
        String password = getPassword();
        if (password == null) {
            throw new CredentialFactoryException(
                    "Error creating Password: the password property is null");
        }
        // getAlgorithm returns null when the instance was built without an algorithm, and that
        // null is passed on to Password.
        return new Password(getAlgorithm(), password);
    }

    // We implement CredentialFactory interface for a private credential store
    // password
    public boolean isPublicCredential() {
        return false;
    }

}
