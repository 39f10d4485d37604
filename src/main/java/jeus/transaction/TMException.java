/*
 * Base checked exception for transaction manager errors. Each constructor passes its plain
 * message, or its numeric message code with one or more arguments, along with any cause, unchanged
 * to JeusException.
 */
package jeus.transaction;

import jeus.util.JeusException;

/**
 * the base class for transaction manager exceptions
 */
public class TMException extends JeusException {


    public TMException(Throwable e) {
        super(e);
    }

    public TMException(String msg, Throwable e) {
        super(msg, e);
    }

    public TMException(int msgCode, Throwable e) {
        super(msgCode, e);
    }

    public TMException(int msgCode, String arg, Throwable e) {
        super(msgCode, arg, e);
    }

    public TMException(int msgCode, String[] args, Throwable e) {
        super(msgCode, args, e);
    }

    public TMException(String msg) {
        super(msg);
    }

    public TMException(int msgCode) {
        super(msgCode);
    }

    public TMException(int msgCode, String arg) {
        super(msgCode, arg);
    }

    public TMException(int msgCode, String[] args) {
        super(msgCode, args);
    }
}
