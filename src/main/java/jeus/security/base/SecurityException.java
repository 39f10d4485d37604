package jeus.security.base;

/**
 * Thrown when a security check fails: authentication refused, permission denied, an invalid
 * subject. Unchecked, like java.lang.SecurityException which it refines.
 */
public class SecurityException extends java.lang.SecurityException {

    /**
     * Unchecked, so services can throw it through methods that don't declare it.
     */
    public SecurityException() {
        super();
    }

    public SecurityException(String s) {
        super(s);
    }

    public SecurityException(String s, Throwable t) {
        super(s, t);
    }
}
