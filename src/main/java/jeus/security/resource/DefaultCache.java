/*
 * Implements SecurityCache as a map from keys to TimedEntry wrappers with sliding expiry. create
 * must run before any other call, because it builds the map, synchronized when threadSafe, and
 * records the clock. The cached now is refreshed by create, get and run, and put and getValidKeys
 * read that cached value. flush swaps in a new map and destroys the old entries, and stop flushes.
 */
package jeus.security.resource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jeus.security.util.TimedEntry;
import jeus.security.util.TimedLinkedHashMap;

public class DefaultCache implements SecurityCache {

	private Map entryMap;

	private long defaultLifetime;

	private boolean threadSafe;

	/**
	 * Cached clock in milliseconds. Entries inserted by put expire relative to this value, so
	 * their deadlines follow the last create, get or run rather than the moment of insertion.
	 */
	private long now;

	private int min = 20;

	private int max = 50;

	public DefaultCache() {
		this(1800L, false);
	}

	public DefaultCache(long lifetime) {
		this(lifetime, false);
	}

	public DefaultCache(long lifetime, boolean threadSafe) {
		this.defaultLifetime = lifetime;
		this.threadSafe = threadSafe;
	}

	public DefaultCache(long lifetime, boolean threadSafe, int min, int max) {
		this.defaultLifetime = lifetime;
		this.threadSafe = threadSafe;
		this.min = min;
		this.max = max;
	}

	public DefaultCache(int min, int max, long lifetime) {
		this.defaultLifetime = lifetime;
		this.threadSafe = true;
		this.min = min;
		this.max = max;
	}

	public void create() {
		// flush repeats this construction, so a change to the map parameters must be made in both
		// places.
		entryMap = threadSafe ? Collections
				.synchronizedMap(new TimedLinkedHashMap(min, 0.75f, true, max))
				: new TimedLinkedHashMap(min, 0.75f, true, max);
		now = System.currentTimeMillis();
	}

	public void start() {
	}

	public void stop() {
		flush();
	}

	public void destroy() {
		entryMap.clear();
	}

	public Object get(Object key) {
		TimedEntry entry = (TimedEntry) entryMap.get(key);
		if (entry == null)
			return null;

		now = System.currentTimeMillis();

		// An expired entry whose refresh fails is destroyed and removed, while a current one has
		// its deadline pushed forward. For example, with DefaultTimedEntry and lifetime 1800, a
		// read at 10000 sets the deadline to 11800, and a read at 11800 finds the entry expired.
		if (!entry.isCurrent(now)) {
			if (!entry.refresh()) {
				entry.destroy();
				entryMap.remove(key);
				return null;
			}
		} else {
			entry.init(now);
		}

		return entry.getValue();
	}

	public Object peek(Object key) {
		TimedEntry entry = (TimedEntry) entryMap.get(key);
		Object value = null;
		if (entry != null)
			value = entry.getValue();
		return value;
	}

	public Object put(Object key, Object value) {
		// An existing key keeps its old entry: the new value is not stored and is returned,
		// whereas a fresh insert returns null.
		if (entryMap.containsKey(key))
			return value;

		TimedEntry entry = value instanceof TimedEntry ? (TimedEntry) value
				: new DefaultTimedEntry(defaultLifetime, value);

		entry.init(now);

		entryMap.put(key, entry);

		return null;

	}

	public void remove(Object key) {
		TimedEntry entry = (TimedEntry) entryMap.remove(key);
		if (entry != null)
			entry.destroy();
	}

	public void flush() {
		Map tmpMap;

		// Swapping maps under the lock lets new calls use the fresh map while the old entries are
		// destroyed outside the lock.
		synchronized (this) {
			tmpMap = entryMap;

			if (threadSafe) {
				entryMap = Collections
						.synchronizedMap(new TimedLinkedHashMap(min, 0.75f,
								true, max));
			} else {
				entryMap = new TimedLinkedHashMap(min, 0.75f, true, max);
			}
		}

		for (Iterator iter = tmpMap.values().iterator(); iter.hasNext();) {
			TimedEntry entry = (TimedEntry) iter.next();
			entry.destroy();
		}

		tmpMap.clear();
	}

	public int size() {
		return entryMap.size();
	}

	public Collection values() {
		Map map = entryMap;
		Collection values;
		// Iterating a synchronized map requires holding its lock. The result is a copy, so later
		// cache changes don't affect it.
		synchronized (map) {
			values = new Vector(map.size());
			for (Iterator iter = map.values().iterator(); iter.hasNext();) {
				TimedEntry entry = (TimedEntry) iter.next();
				values.add(entry.getValue());
			}
		}
		return values;
	}

	public List getValidKeys() {
		ArrayList validKeys = new ArrayList();

		synchronized (entryMap) {
			TimedEntry value;
			for (Iterator iter = entryMap.entrySet().iterator(); iter.hasNext();) {
				Map.Entry entry = (Map.Entry) iter.next();
				value = (TimedEntry) entry.getValue();

				if (value.isCurrent(now)) {
					validKeys.add(entry.getKey());
				}
			}
		}

		return validKeys;
	}

	/**
	 * A call whose argument has static type String binds to this overload, which removes the entry
	 * without calling destroy.
	 */
	public void remove(String key) {
		entryMap.remove(key);
	}

	public boolean containsKey(String objectName) {
		return entryMap.containsKey(objectName);
	}

	public long getDefaultLifetime() {
		return defaultLifetime;
	}

	/**
	 * Only entries created afterwards are affected, since each DefaultTimedEntry keeps the
	 * lifetime it was constructed with.
	 */
	public synchronized void setDefaultLifetime(int defaultLifetime) {
		this.defaultLifetime = defaultLifetime;
	}

	public void run() {
		now = System.currentTimeMillis();
	}

	public long currentTimeMillis() {
		return now;
	}

	public TimedEntry peekEntry(Object key) {
		return (TimedEntry) entryMap.get(key);
	}
}
