/*
 * Checked base class of NoWorkAreaException, NotOriginatorException and PropertyReadOnlyException,
 * letting callers catch them with one clause.
 */
package jeus.workarea;

public class WorkAreaException extends Exception {
    public WorkAreaException() {
        super();
    }

    public WorkAreaException(String message, Throwable cause) {
        super(message, cause);
    }

    public WorkAreaException(String message) {
        super(message);
    }
}
