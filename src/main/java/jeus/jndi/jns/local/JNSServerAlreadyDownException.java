package jeus.jndi.jns.local;

import jeus.util.JeusException;

/**
 * Thrown when the local JNSServer is already down(not operable),
 * mainly by the thread update the local JNSResolver when JNSServer is down.
 */
public class JNSServerAlreadyDownException extends JeusException {
    /**
     * The reason becomes the exception message through JeusException.
     */
    public JNSServerAlreadyDownException(String reason) {
        super(reason);
    }
}
