/*
 * An incoming request together with the reply ID of its stream. Both fields are final, and
 * response and receiveMessage use the ID to address the reply.
 */
package jeus.transport.jeus;

import jeus.transport.Request;

public class JEUSRequest implements Request {
    private final Object message;

    private final int replyID;

    public JEUSRequest(Object message, int replyID) {
        this.message = message;
        this.replyID = replyID;
    }

    public Object getMessage() {
        return message;
    }

    public int getReplyID() {
        return replyID;
    }
}
