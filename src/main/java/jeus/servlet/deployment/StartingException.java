/*
 * Checked exception for start-up failures, passing every argument straight to JeusException. Forms
 * taking an int pass a numeric code with optional arguments and cause. The others take a message,
 * a cause, or both.
 */
package jeus.servlet.deployment;

import jeus.util.JeusException;

public class StartingException extends JeusException {
    public StartingException(String message) {
        super(message);
    }

    /**
     * Supplies the fixed message "WebContainerType start error" when only a cause is given.
     */
    public StartingException(Throwable e) {
        super("WebContainerType start error", e);
    }

    public StartingException(String s, Throwable t) {
        super(s, t);
    }

    public StartingException(int num, String[] args) {
        super(num, args);
    }

    public StartingException(int num, String arg) {
        super(num, arg);
    }

    public StartingException(int num) {
        super(num);
    }

    public StartingException(int num, Throwable t) {
        super(num, t);
    }

    public StartingException(int num, String[] args, Throwable t) {
        super(num, args, t);
    }

    public StartingException(int num, String arg, Throwable t) {
        super(num, arg, t);
    }
}
