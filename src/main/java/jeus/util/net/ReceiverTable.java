/*
 * Base for tables mapping keys to virtual listeners. The read and clear methods lock the table
 * object, the same monitor that synchronized subclass methods use.
 */
package jeus.util.net;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import jeus.util.logging.JeusLogger;

public abstract class ReceiverTable {
    protected Map receivers;
    protected String dispatcherName;
    protected static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.netutil");

    public ReceiverTable(String dispatcherName) {
        this.receivers = new HashMap();
        this.dispatcherName = dispatcherName;
    }

    //return a key of this table
    public abstract Object register(VirtualListener event) throws IOException;

    public abstract void unregister(VirtualListener event);

    public abstract void unregister(Object[] keyArray, JNBBuffer buffer);

    public synchronized Object get(Object key) {
        return receivers.get(key);
    }

    public synchronized void tableClear() {
        receivers.clear();
    }

    public synchronized VirtualListener[] getVirtualListeners() {
        Collection receiverCollection = receivers.values();
        // Copies the values into a new array under the lock, so callers can iterate it while the
        // table changes.
        return (VirtualListener[]) (VirtualListener[]) receiverCollection.toArray(new VirtualListener[receiverCollection.size()]);
    }

}
