package jeus.security.base;

/**
 * This is an exception while calling a credential factory.
 *
 */
public class CredentialFactoryException extends Exception {

    /**
     * Exception reported by a CredentialFactory when it cannot supply a credential.
     */
    public CredentialFactoryException() {
        super();
    }

    public CredentialFactoryException(String s) {
        super(s);
    }

    public CredentialFactoryException(String s, Throwable t) {
        super(s, t);
    }
}
