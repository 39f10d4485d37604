/*
 * Exception thrown by SQLBuilder.createSQLBuilder for an unknown vendor name. Every constructor
 * passes a message string or numeric message id, optional message arguments and an optional cause
 * unchanged to JeusException.
 */
package jeus.security.util;

import jeus.util.JeusException;

public class SQLGeneratorException extends JeusException {
    public SQLGeneratorException(String s, java.lang.Throwable x) {
        super(s, x);
    }

    public SQLGeneratorException(int e, java.lang.Throwable x) {
        super(e, x);
    }

    public SQLGeneratorException(int e, String message, java.lang.Throwable x) {
        super(e, message, x);
    }

    public SQLGeneratorException(int e, String[] message, java.lang.Throwable x) {
        super(e, message, x);
    }

    public SQLGeneratorException(String s) {
        super(s);
    }

    public SQLGeneratorException(int e) {
        super(e);
    }

    public SQLGeneratorException(int e, String message) {
        super(e, message);
    }

    public SQLGeneratorException(int e, String[] message) {
        super(e, message);
    }

}
