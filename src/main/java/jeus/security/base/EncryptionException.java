package jeus.security.base;

/**
 * Thrown when a value cannot be encrypted (unknown algorithm, no key).
 */
public class EncryptionException extends Exception {

    public EncryptionException(String s) {
        super(s);
    }

    /**
     * Keeps the underlying cause, such as a cipher failure, for diagnosis.
     */
    public EncryptionException(String s, Throwable t) {
        super(s, t);
    }
}
