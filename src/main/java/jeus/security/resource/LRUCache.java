/*
 * A LinkedHashMap used as a SecurityCache that evicts its eldest entry whenever an insertion
 * leaves more than fixed entries, ten unless a limit is given. The size argument is only the
 * initial capacity. Eldest means least recently inserted, unless the three-argument constructor
 * requests access order. The lifecycle methods do nothing.
 */
package jeus.security.resource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LRUCache extends LinkedHashMap implements SecurityCache {
        private int fixed = 10;

        public LRUCache(int size) {
                super(size);
        }

        public LRUCache(int size, int fixed) {
                super(size);
                this.fixed = fixed;
        }

        public LRUCache(int size, int fixed, boolean accessOrder) {
                super(size, 0.75f, accessOrder);
                this.fixed = fixed;
        }

        /**
         * LinkedHashMap calls this after each put; with fixed at 10, the eleventh distinct key
         * evicts the oldest one.
         */
        protected boolean removeEldestEntry(Map.Entry eldest) {
                return size() > fixed;
        }

        public void create() {
        }

        public void start() {
        }

        public void stop() {
        }

        public void destroy() {
        }

        public List getValidKeys() {
                ArrayList keys = new ArrayList();
                Iterator iter = super.keySet().iterator();
                while (iter.hasNext()) {
                        keys.add(iter.next());
                }
                return keys;
        }

        public void remove(String key) {
                super.remove(key);
        }

        public boolean containsKey(String key) {
                return super.containsKey(key);
        }
}
