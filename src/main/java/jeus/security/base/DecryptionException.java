package jeus.security.base;

/**
 * Thrown when an encrypted value cannot be decrypted (unknown algorithm, no key, corrupted text).
 */
public class DecryptionException extends Exception {

    public DecryptionException(String s) {
        super(s);
    }

    /**
     * Keeps the underlying cause, such as a cipher failure, for diagnosis.
     */
    public DecryptionException(String s, Throwable t) {
        super(s, t);
    }
}
