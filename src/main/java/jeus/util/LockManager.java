package jeus.util;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class LockManager {
	private static Map lockTable = new WeakHashMap();
	
	/**
	 * Equal objects share one lock. An entry disappears once its lock and key are no longer strongly reachable.
	 */
	static public synchronized Object getLock(Object obj) {
		WeakReference ref = (WeakReference) lockTable.get(obj);
		Object lock = (ref == null) ? null : ref.get();

        if (lock == null) {
            // the lock holds its key so the entry lives as long as the lock
            lock = new Object[] { obj };
            lockTable.remove(obj);
            lockTable.put(obj, new WeakReference(lock));
        }

        return lock;
    }
}
