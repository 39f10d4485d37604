/*
 * Wraps data piggybacked on a connect as a Request; it has no reply ID, so JEUSTransport.response
 * rejects it.
 */
package jeus.transport.jeus;

import jeus.transport.Request;

public class JEUSPiggyBackRequest implements Request {
    private Object message;

    public JEUSPiggyBackRequest(Object message) {
        this.message = message;
    }

    public Object getMessage() {
        return message;
    }
}
