/*
 * Keeps the passive dispatcher's virtual listeners under sequential integer keys. keyTable maps
 * each listener id to its key, and the inherited receivers map holds key to listener; both maps
 * change only inside synchronized methods.
 */
package jeus.util.net;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import jeus.util.message.JeusMessage_Network;

public class PassiveReceiverTable extends ReceiverTable {
    /**
     * Next key; starts at 0 and only grows, so a key freed by unregister is never handed out
     * again.
     */
    private AtomicInteger synchronizedPort = new AtomicInteger(0);
    private HashMap keyTable;

    public PassiveReceiverTable(String dispatcherName) {
        super(dispatcherName);
        keyTable = new HashMap();
    }

    public synchronized Object register(VirtualListener event) throws IOException {
        String id = event.getId();

        // A repeated id fails before a key is taken, so a rejected call uses up no key.
        if (keyTable.containsKey(id))
            throw new IOException("Already used id : " + id);
        Object key = new Integer(synchronizedPort.getAndIncrement());
        keyTable.put(id, key);
        receivers.put(key, event);

        if (logger.isLoggable(JeusMessage_Network._1021_LEVEL)) {
            logger.log(JeusMessage_Network._1021_LEVEL, JeusMessage_Network._1021, new Object[]{dispatcherName, id});
        }

        return key;
    }

    public synchronized void unregister(VirtualListener event) {
        String id = event.getId();
        Object key = keyTable.remove(id);

        // Logs 1023 when both entries existed, otherwise 1024, e.g. for an id never registered.
        if (key != null && receivers.remove(key) != null) {
            if (logger.isLoggable(JeusMessage_Network._1023_LEVEL)) {
                logger.log(JeusMessage_Network._1023_LEVEL, JeusMessage_Network._1023, new Object[]{dispatcherName, id});
            }
        } else {
            if (logger.isLoggable(JeusMessage_Network._1024_LEVEL)) {
                logger.log(JeusMessage_Network._1024_LEVEL, JeusMessage_Network._1024, new Object[]{dispatcherName, id});
            }
        }
    }

    //nothing to do for passive dispatcher
    public void unregister(Object[] keyArray, JNBBuffer buffer) {
    }
}
