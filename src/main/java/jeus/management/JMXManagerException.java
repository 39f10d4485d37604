/*
 * Exception for JMX management failures. Each constructor passes its arguments unchanged to the
 * matching JeusException constructor.
 */
package jeus.management;

import jeus.util.JeusException;

public class JMXManagerException extends JeusException {

    public JMXManagerException(String st, Throwable th) {
        super(st, th);
    }

    /**
     * The int forms take a message id plus optional parameters in place of literal message text;
     * any form may also carry a cause.
     */
    public JMXManagerException(int msgid, Throwable th) {
        super(msgid, th);
    }

    public JMXManagerException(int msgid, String param, Throwable th) {
        super(msgid, param, th);
    }

    public JMXManagerException(int msgid, String[] params, Throwable th) {
        super(msgid, params, th);
    }

    public JMXManagerException(String st) {
        super(st);
    }

    public JMXManagerException(int msgid) {
        super(msgid);
    }

    public JMXManagerException(int msgid, String param) {
        super(msgid, param);
    }

    public JMXManagerException(int msgid, String[] params) {
        super(msgid, params);
    }
}
