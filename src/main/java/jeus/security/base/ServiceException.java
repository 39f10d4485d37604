package jeus.security.base;

/**
 * Thrown when a security service cannot carry out a request (a service is missing, a repository
 * cannot be read or written, the server cannot be reached).
 */
public class ServiceException extends Exception {

    public ServiceException() {
        super();
    }

    public ServiceException(String s) {
        super(s);
    }

    public ServiceException(String s, Throwable t) {
        super(s, t);
    }

    /**
     * With only a cause, the message becomes the cause's toString(), as Throwable(Throwable) does.
     */
    public ServiceException(Throwable t) {
        super(t);
    }
}
