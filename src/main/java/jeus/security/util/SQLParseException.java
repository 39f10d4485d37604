/*
 * Exception type named in the throws clause of SQLBuilder.beginLocateFunc. Every constructor hands
 * its message string or numeric message id, optional message arguments and optional cause
 * unchanged to JeusException.
 */
package jeus.security.util;

import jeus.util.JeusException;

public class SQLParseException extends JeusException {
    public SQLParseException(String s) {
        super(s);
    }

    public SQLParseException(int msgid, java.lang.Throwable t) {
        super(msgid, t);
    }

    public SQLParseException(int msgid, String s, java.lang.Throwable t) {
        super(msgid, s, t);
    }

    public SQLParseException(int msgid, String[] as, java.lang.Throwable t) {
        super(msgid, as, t);
    }

    public SQLParseException(String s, java.lang.Throwable t) {
        super(s, t);
    }

    public SQLParseException(int msgid) {
        super(msgid);
    }

    public SQLParseException(int msgid, String s) {
        super(msgid, s);
    }

    public SQLParseException(int msgid, String[] as) {
        super(msgid, as);
    }
}
