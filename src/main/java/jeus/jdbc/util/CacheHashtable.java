/*
 * Bounds a map by mirroring each key into an LruCache that is handed this map and calls back into
 * removeFromRepository to evict. Puts and successful gets update the key's place in that cache; an
 * evicted PreparedStatementWrapper value is closed for real, with any SQLException ignored.
 */
package jeus.jdbc.util;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Set;

import jeus.jdbc.stmt.PreparedStatementWrapper;
import jeus.jdbc.util.lru.LruCache;

public class CacheHashtable extends HashMap implements RepositoryEvent {
    private LruCache cache;

    public CacheHashtable(int max) {
        cache = new LruCache(max, this);
    }

    public synchronized Object put(Object key, Object value) {
        // Registering the key before storing lets any eviction this triggers run before the new
        // value goes in.
        cache.addObject(key);
        return super.put(key, value);
    }

    public synchronized Object get(Object key) {
        Object obj = super.get(key);

        // Only hits refresh the key; misses leave the cache order unchanged.
        if (obj != null)
            cache.getObject(key);

        return obj;
    }

    public synchronized Object remove(Object key) {
        cache.delete(key);
        return super.remove(key);
    }

    public synchronized void removeFromRepository(Object key) {
        Object obj = super.remove(key);

        if (obj != null && obj instanceof PreparedStatementWrapper) {
            PreparedStatementWrapper pstmt = (PreparedStatementWrapper) obj;

            try {
                pstmt.closeActually();
            } catch (SQLException ignored) {
            }
        }
    }

    public synchronized Set keySet() {
        return super.keySet();
    }

    /**
     * Evicts every key through cache.clear first, so its callbacks close the cached statements,
     * then empties the map.
     */
    public synchronized void clear() {
        cache.clear();
        super.clear();
    }
}
