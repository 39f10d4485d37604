/*
 * Maps Xid keys to values by first turning each Xid into its string form with
 * XidToString.getXidString, so two distinct Xid objects with the same format id, global id and
 * branch qualifier reach the same entry. Two Hashtables share that string key: one holds the
 * values and the other holds the last Xid stored under it. put, remove and clear change both
 * tables, so they keep the same key set. The key and entry views and their iterators walk the Xid
 * table's keys and read through to both tables, while getByString and getXidByString serve callers
 * that already hold the string. The Map methods are synchronized on the map, and iterator removals
 * take the same lock so both tables change together.
 */
package jeus.transaction.util;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.transaction.xa.Xid;

public class XidHashTable implements Map {
	/**
	 * Holds the value for each Xid string key; its contents alone decide size, isEmpty,
	 * containsValue and values.
	 */
	private final Map strToValueTable;
	/**
	 * Uses the same string keys as strToValueTable, each mapped to the Xid last put under it;
	 * keySet and entrySet hand these Xids back as keys.
	 */
	private final Map strToXidTable;

	public XidHashTable(int capacity) {
		this.strToValueTable = new Hashtable(capacity);
		this.strToXidTable = new Hashtable(capacity);
	}

	public XidHashTable() {
		this.strToValueTable = new Hashtable();
		this.strToXidTable = new Hashtable();
	}

	/**
	 * A non-Xid key, null included, fails with RuntimeException instead of returning null; lookup
	 * goes by string form, so any Xid with equal fields finds the entry.
	 */
	public synchronized Object get(Object key) {
		if (!(key instanceof Xid)) {
			throw new RuntimeException("This table supports only Xid-type key");
		}
		Xid xid = (Xid) key;
		String strkey = XidToString.getXidString(xid);
		return strToValueTable.get(strkey);
	}

	/**
	 * A later put with an equal-string Xid replaces both the stored Xid and the value, and returns
	 * the old value.
	 */
	public synchronized Object put(Object key, Object value) {
		if (!(key instanceof Xid)) {
			throw new RuntimeException("This table supports only Xid-type key");
		}
		Xid xid = (Xid) key;
		String keystr = XidToString.getXidString(xid);
		strToXidTable.put(keystr, xid);
		return strToValueTable.put(keystr, value);
	}

	public synchronized int size() {
		return strToValueTable.size();
	}

	public synchronized void clear() {
		strToValueTable.clear();
		strToXidTable.clear();
	}

	public synchronized boolean isEmpty() {
		return strToValueTable.isEmpty();
	}

	public synchronized boolean containsKey(Object key) {
		if (!(key instanceof Xid)) {
			throw new RuntimeException("This table supports only Xid-type key");
		}
		Xid xid = (Xid) key;
		String keystr = XidToString.getXidString(xid);
		return strToValueTable.containsKey(keystr);
	}

	public synchronized boolean containsValue(Object value) {
		return strToValueTable.containsValue(value);
	}

	public synchronized Collection values() {
		return strToValueTable.values();
	}

	/**
	 * Each entry goes through put, so a non-Xid key throws part way through and leaves the earlier
	 * entries stored.
	 */
	public synchronized void putAll(Map t) {
		for (Iterator i = t.entrySet().iterator(); i.hasNext();) {
			Map.Entry entry = (Map.Entry) i.next();
			put(entry.getKey(), entry.getValue());
		}
	}

	public synchronized Object remove(Object key) {
		if (!(key instanceof Xid)) {
			throw new RuntimeException(
					"This table supports only Xid-type key");
		}
		Xid xid = (Xid) key;
		String keystr = XidToString.getXidString(xid);
		strToXidTable.remove(keystr);
		return strToValueTable.remove(keystr);
	}

	/**
	 * Looks up by an already-built XidToString string and skips the Xid conversion; unlike get,
	 * the argument is passed straight to the Hashtable.
	 */
	public synchronized Object getByString(String strKey) {
		return strToValueTable.get(strKey);
	}

	public synchronized Object getXidByString(String strKey) {
		return strToXidTable.get(strKey);
	}

	/**
	 * Created lazily on first call; the views keep no state of their own, so every instance reads
	 * the live tables.
	 */
	private transient volatile Set keySet = null;
	private transient volatile Set entrySet = null;

	public Set keySet() {
		if (keySet == null) {
			keySet = new KeySet();
		}
		return keySet;
	}

	public Set entrySet() {
		if (entrySet == null) {
			entrySet = new EntrySet();
		}
		return entrySet;
	}

	private class EntrySet extends AbstractSet {
		public Iterator iterator() {
			return new EntryIterator();
		}

		public int size() {
			return strToValueTable.size();
		}

		
        /**
         * Matches on the entry's key only; the entry's value is not compared.
         */
        @Override
        public boolean contains(Object o) {
            if (!(o instanceof Map.Entry)) {
				return false;
			}
            return XidHashTable.this.containsKey(((Map.Entry) o).getKey());
        }

        @Override
        public boolean remove(Object o) {
            if (!(o instanceof Map.Entry)) {
				return false;
			}
            return XidHashTable.this.remove(((Map.Entry) o).getKey()) != null;
        }

        public void clear() {
			XidHashTable.this.clear();
		}
	}

	private class KeySet extends AbstractSet {
		public Iterator iterator() {
			return new KeyIterator();
		}

		public int size() {
			return strToValueTable.size();
		}

		public boolean contains(Object o) {
			return XidHashTable.this.containsKey(o);
		}

		public boolean remove(Object o) {
			return XidHashTable.this.remove(o) != null;
		}

		public void clear() {
			XidHashTable.this.clear();
		}
	}

	/**
	 * Iterates the Xid table's string keys and returns the stored Xid for each one, not the
	 * string.
	 */
	private class KeyIterator implements Iterator {
		private Iterator i = strToXidTable.keySet().iterator();
		private Object currentXidStr;

		/**
		 * Removes the current string from the value table, then through the iterator from the Xid
		 * table, under the map lock so other callers never see one without the other.
		 */
		public void remove() {
			synchronized (XidHashTable.this) {
				strToValueTable.remove(currentXidStr);
				i.remove();
			}
		}

		public boolean hasNext() {
			return i.hasNext();
		}

		public Object next() {
			currentXidStr = i.next();
			return strToXidTable.get(currentXidStr);
		}
	}

	private class EntryIterator implements Iterator {
		private Iterator i = strToXidTable.keySet().iterator();
		private Object currentXidStr;

		/**
		 * Like KeyIterator, this removal runs under the map lock.
		 */
		public void remove() {
			synchronized (XidHashTable.this) {
				strToValueTable.remove(currentXidStr);
				i.remove();
			}
		}

		public boolean hasNext() {
			return i.hasNext();
		}

		/**
		 * Builds a snapshot entry from both tables for the current string; the string travels with
		 * the entry so that setValue can write back.
		 */
		public Object next() {
			currentXidStr = i.next();
			return new XidEntry(strToXidTable.get(currentXidStr),
					strToValueTable.get(currentXidStr), currentXidStr);
		}
	}

	private class XidEntry implements Map.Entry {
		private Object key;
		private Object value;
		private Object xidStr;

		public XidEntry(Object key, Object value, Object xidStr) {
			this.key = key;
			this.value = value;
			this.xidStr = xidStr;
		}

		public Object getKey() {
			return key;
		}

		public Object getValue() {
			return value;
		}

		/**
		 * Writes the new value into the value table under the string key and returns the value it
		 * replaced.
		 */
		public Object setValue(Object value) {
			return strToValueTable.put(xidStr, value);
		}
	}
}
