/*
 * Carries a server error as a message, as a numeric id with optional message arguments, or as
 * both, with an optional cause; each constructor passes its arguments unchanged to the matching
 * JeusException constructor.
 */
package jeus.server;

import jeus.util.JeusException;

public class JeusServerException extends JeusException {
    public JeusServerException(String s, Throwable th) {
        super(s, th);
    }

    public JeusServerException(int id, String s, Throwable t) {
        super(id, s, t);
    }

    public JeusServerException(int id, String[] s, Throwable t) {
        super(id, s, t);
    }

    public JeusServerException(int id, Throwable t) {
        super(id, t);
    }

    public JeusServerException(String s) {
        super(s);
    }

    public JeusServerException(int id) {
        super(id);
    }

    public JeusServerException(int id, String s) {
        super(id, s);
    }

    public JeusServerException(int id, String[] s) {
        super(id, s);
    }
}
