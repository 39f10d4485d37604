/*
 * Handles an unregister request whose body string is a listener id. When the receiver table knows
 * the id, the listener is unregistered from the table, the id is removed from the buffer, and this
 * is logged. An unknown id is only logged. Both log calls check the level first, so their argument
 * arrays are built only when that level is enabled.
 */
package jeus.util.net;

import java.io.IOException;

import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_Network;

/**
 * Unregisters given virtual listener from listener table.
 */
class UnregRequestHandler extends DispatcherRequestHandler {
    private ReceiverTable receiverTable;

    protected static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.netutil");

    UnregRequestHandler(ReceiverTable rt, String dispatcherName) {
        this.dispatcherName = dispatcherName;
        receiverTable = rt;
    }

    void handleRequest(JNBBuffer buf) throws IOException {
        String id = buf.getBodyString();

        VirtualListener r = (VirtualListener) receiverTable.get(id);
        if (r == null) {
            if (logger.isLoggable(JeusMessage_Network._1025_LEVEL)) {
                logger.log(JeusMessage_Network._1025_LEVEL, JeusMessage_Network._1025, new Object[] { dispatcherName, id });
            }
        } else {
            receiverTable.unregister(r);
            buf.removeId(id);

            if (logger.isLoggable(JeusMessage_Network._1026_LEVEL)) {
                logger.log(JeusMessage_Network._1026_LEVEL, JeusMessage_Network._1026, new Object[] { dispatcherName, id });
            }
        }
    }
}
