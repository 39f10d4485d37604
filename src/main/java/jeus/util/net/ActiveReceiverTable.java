/*
 * Receiver table keyed by listener id, with every method synchronized on the table. Registering an
 * id already present replaces the old entry and logs that case apart from a fresh one. The array
 * form of unregister serves a connection dropping its ids and leaves entries that another
 * connection now owns.
 */
package jeus.util.net;

import jeus.util.message.JeusMessage_Network;

public class ActiveReceiverTable extends ReceiverTable {

    public ActiveReceiverTable(String dispatcherName) {
        super(dispatcherName);
    }

    public synchronized Object register(VirtualListener l) {
        String id = l.getId();
        if (receivers.put(id, l) != null) {
            if (logger.isLoggable(JeusMessage_Network._1020_LEVEL)) {
                logger.log(JeusMessage_Network._1020_LEVEL, JeusMessage_Network._1020, new Object[] { dispatcherName, id });
            }
        } else {
            if (logger.isLoggable(JeusMessage_Network._1021_LEVEL)) {
                logger.log(JeusMessage_Network._1021_LEVEL, JeusMessage_Network._1021, new Object[] { dispatcherName, id });
            }
        }
        return id;
    }

    public synchronized void unregister(VirtualListener l) {
        String key = l.getId();
        if (receivers.remove(key) != null) {
            // Prints the current stack trace to standard error on each successful removal, before
            // the removal is logged.
            Thread.dumpStack();
            if (logger.isLoggable(JeusMessage_Network._1023_LEVEL)) {
                logger.log(JeusMessage_Network._1023_LEVEL, JeusMessage_Network._1023, new Object[] { dispatcherName, key });
            }
        } else {
            if (logger.isLoggable(JeusMessage_Network._1024_LEVEL)) {
                logger.log(JeusMessage_Network._1024_LEVEL, JeusMessage_Network._1024, new Object[] { dispatcherName, key });
            }
        }
    }

    /**
     * Each key must be a String. A SocketEventSender entry is removed only when its registered
     * buffer is this very buf instance; for example, if id A was registered again through buffer
     * B2, a call from B1 leaves it in place. Any other value, and a missing key, counts as
     * removable, so a missing key only logs the not-found message.
     */
    public synchronized void unregister(Object keyArray[], JNBBuffer buf) {
        for (int i = 0; i < keyArray.length; i++) {
            String key = (String) keyArray[i];
            Object obj = receivers.get(key);
            boolean shouldUnregister;
            if (obj instanceof SocketEventSender) {
                JNBBuffer registeredBuf = ((SocketEventSender) obj).getRegisteredBuffer();
                shouldUnregister = buf == registeredBuf;
            } else {
                shouldUnregister = true;
            }
            if (shouldUnregister) {
                if (receivers.remove(key) != null) {
                    Thread.dumpStack();
                    if (logger.isLoggable(JeusMessage_Network._1023_LEVEL)) {
                        logger.log(JeusMessage_Network._1023_LEVEL, JeusMessage_Network._1023, new Object[] { dispatcherName, key });
                    }
                } else {
                    if (logger.isLoggable(JeusMessage_Network._1024_LEVEL)) {
                        logger.log(JeusMessage_Network._1024_LEVEL, JeusMessage_Network._1024, new Object[] { dispatcherName, key });
                    }
                }
            }
        }
    }

    public static void main(String[] args) {
        System.out.println(ActiveReceiverTable.class);
    }
}
