/*
 * Registers a SocketEventSender built from a request body of the form "id:port".
 */
package jeus.util.net;

import java.io.IOException;

class RegRequestHandler extends DispatcherRequestHandler {
    private ReceiverTable receiverTable;

    RegRequestHandler(ReceiverTable rt, String dispatcherName) {
        receiverTable = rt;
    }

    void handleRequest(JNBBuffer buf) throws IOException {
        String id = buf.getBodyString();
        int pos = id.indexOf(":");

        // Rejects a body with no colon or with an empty id.
        if (pos <= 0) {
            throw new IOException("<ActiveDispatcher> invalid virtual listener id : " + id);
        }

        // Splits at the first colon: "web:9000" gives id web and port 9000, while "a:b:1" or
        // "web:" fails in parseInt and is rethrown as IOException.
        String id2 = id.substring(0, pos);
        String pstr = id.substring(pos + 1, id.length());
        int port;
        try {
            port = Integer.parseInt(pstr);
        } catch (Exception e) {
            throw new IOException("<ActiveDispatcher> invalid virtual listener id : " + id);
        }
        buf.addId(id2);
        SocketEventSender sender = new SocketEventSender(buf, id2, port);
        receiverTable.register(sender);
    }
}
