package jeus.util;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;

/**
 * A map for many reads and few writes: reads use the current copy without a lock, each write
 * replaces the copy under the lock. Views and iterators show the copy of the moment they are taken.
 */
public class CopyOnWriteMap<K, V> extends AbstractMap<K, V> implements ConcurrentMap<K, V> {
	/**
	 * The field is volatile so readers see each new copy. A copy is never changed after it is
	 * stored here.
	 */
	private volatile Map<K, V> map = Collections.emptyMap();

	public V get(Object key) {
		return map.get(key);
	}

	public Set<Map.Entry<K, V>> entrySet() {
		// The inherited AbstractMap methods read through this view. Changes through it or its
		// iterator throw UnsupportedOperationException.
		return Collections.unmodifiableMap(map).entrySet();
	}

	public synchronized V put(K key, V value) {
		// Every write copies the whole map, so each put costs time in proportion to the size.
		Map<K, V> copy = new HashMap<K, V>(map);
		V old = copy.put(key, value);
		map = copy;
		return old;
	}

	public synchronized V remove(Object key) {
		// Removing an absent key skips the copy.
		if (!map.containsKey(key))
			return null;
		Map<K, V> copy = new HashMap<K, V>(map);
		V old = copy.remove(key);
		map = copy;
		return old;
	}

	public synchronized V putIfAbsent(K key, V value) {
		V old = map.get(key);
		// A key mapped to null counts as absent and is overwritten.
		return old != null ? old : put(key, value);
	}

	public synchronized boolean remove(Object key, Object value) {
		if (!map.containsKey(key) || !java.util.Objects.equals(map.get(key), value))
			return false;
		// The nested call takes the same lock again, which synchronized allows.
		remove(key);
		return true;
	}

	public synchronized boolean replace(K key, V oldValue, V newValue) {
		if (!map.containsKey(key) || !java.util.Objects.equals(map.get(key), oldValue))
			return false;
		put(key, newValue);
		return true;
	}

	public synchronized V replace(K key, V value) {
		return map.containsKey(key) ? put(key, value) : null;
	}
}
