package jeus.util;

import java.util.Map;
import java.util.WeakHashMap;

public class LockManager {
	private static Map lockTable = new WeakHashMap();
	
	/**
	 * Equal objects share one lock. An entry disappears once its key becomes weakly reachable.
	 */
	static public synchronized Object getLock(Object obj) {
		Object lock = lockTable.get(obj);

        if (lock == null) {
            lock = new Object();
            lockTable.put(obj, lock);
        }

        return lock;
    }
}
