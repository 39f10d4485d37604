package jeus.util;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * LinkedHashMap는 {@link HashMap}을 상속 받아서 만들어진 구조로,
 * 일반적인 HashMap과 거의 유사하나, Map에 담긴 내용들이 입력된
 * 순서 또는 접근한 순서대로 관리된다.
 */
public class LinkedHashMap<K, V> extends HashMap<K, V> implements RefinedHashMap<K, V> {
	/**
	 * The head of the doubly linked list.
	 */
	protected transient Entry<K, V> header;

	/**
	 * The iteration ordering method for this linked hash map: <tt>true</tt>
	 * for access-order, <tt>false</tt> for insertion-order.
	 */
	private final boolean accessOrder;

	/**
	 * Constructs an empty insertion-ordered <tt>LinkedHashMap</tt> instance
	 * with the specified initial capacity and load factor.
	 *
	 * @param initialCapacity      the initial capacity
	 * @param loadFactor           the load factor
	 * @throws IllegalArgumentException if the initial capacity is negative
	 *                                  or the load factor is nonpositive
	 */
	public LinkedHashMap(int initialCapacity, float loadFactor) {
		super(initialCapacity, loadFactor);
		accessOrder = false;
	}


	/**
	 * Constructs an empty insertion-ordered <tt>LinkedHashMap</tt> instance
	 * with the specified initial capacity and a default load factor (0.75).
	 *
	 * @param initialCapacity the initial capacity
	 * @throws IllegalArgumentException if the initial capacity is negative
	 */
	public LinkedHashMap(int initialCapacity) {
		super(initialCapacity);
		accessOrder = false;
	}

	/**
	 * Constructs an empty insertion-ordered <tt>LinkedHashMap</tt> instance
	 * with the default initial capacity (16) and load factor (0.75).
	 */
	public LinkedHashMap() {
		accessOrder = false;
	}

	/**
	 * Constructs an insertion-ordered <tt>LinkedHashMap</tt> instance with
	 * the same mappings as the specified map.  The <tt>LinkedHashMap</tt>
	 * instance is created with a default load factor (0.75) and an initial
	 * capacity sufficient to hold the mappings in the specified map.
	 *
	 * @param   m the map whose mappings are to be placed in this map
	 * @throws NullPointerException if the specified map is null
	 */
	public LinkedHashMap(Map<? extends K, ? extends V> m) {
		super(m);
		accessOrder = false;
	}

	/**
	 * Constructs an empty <tt>LinkedHashMap</tt> instance with the
	 * specified initial capacity, load factor and ordering mode.
	 *
	 * @param initialCapacity the initial capacity
	 * @param loadFactor      the load factor
	 * @param accessOrder     the ordering mode - <tt>true</tt> for
	 *                        access-order, <tt>false</tt> for insertion-order
	 * @throws IllegalArgumentException if the initial capacity is negative
	 *                                  or the load factor is nonpositive
	 */
	public LinkedHashMap(int initialCapacity,
						 float loadFactor,
						 boolean accessOrder) {
		super(initialCapacity, loadFactor);
		this.accessOrder = accessOrder;
	}

	@Override
	void init() {
		// The header is a sentinel that starts linked to itself, so an empty map has header.after
		// == header and every walk of the list stops when it comes back to header. Its hash of -1
		// is never used to place it in a bucket.
		header = new Entry<K, V>(-1, null, null, null);
		header.before = header.after = header;
	}

	/**
	 * Transfers all entries to new table array.  This method is called
	 * by superclass resize.  It is overridden for performance, as it is
	 * faster to iterate using our linked list.
	 */
	@Override
	void transfer(HashMap.Entry[] newTable) {
		int newCapacity = newTable.length;
		// This rebuilds the buckets by walking the linked list instead of the old table. Each
		// entry is pushed onto the head of its new bucket, so chain order inside a bucket can
		// differ from list order. Iteration order is not affected.
		for (Entry<K, V> e = header.after; e != header; e = e.after) {
			int index = indexFor(e.hash, newCapacity);
			e.next = newTable[index];
			newTable[index] = e;
		}
	}

	/**
	 * Returns <tt>true</tt> if this map maps one or more keys to the
	 * specified value.
	 *
	 * @param value value whose presence in this map is to be tested
	 * @return <tt>true</tt> if this map maps one or more keys to the
	 *         specified value
	 */
	public boolean containsValue(Object value) {
		// Overridden to take advantage of faster iterator
		if (value == null) {
			// The null test is done once, outside the loop. A null value then matches only by ==,
			// and equals is never called on a null value.
			for (Entry e = header.after; e != header; e = e.after)
				if (e.value == null)
					return true;
		} else {
			for (Entry e = header.after; e != header; e = e.after)
				if (value.equals(e.value))
					return true;
		}
		return false;
	}

	/**
	 * Returns an element corresponding to next candidate to be removed automatically
	 * by this LinkedHashMap.
	 * <br>CAUTION! end user should not rely on this method because the return value
	 * is useful only when there would be no modification on this LinkedHashMap.
	 *
	 * @return the key of an element which will be remove on next modification.
	 */
	public Object peekEldest() {
		// The eldest entry is always header.after. A null result means either an empty map or an
		// eldest entry whose key is null.
		Entry<K, V> first = header.after;
		return (first == header) ? null : first.getKey();
	}

	/**
	 * Puts the given mapping into this map as the eldest entry.
	 *
	 * @param key   key.
	 * @param value value.
	 * @return      the previous value for this key.
	 */
	public V recover(K key, V value) {
		return putAsEldest(key, value);
	}

	/**
	 * Puts all mappings of the given LinkedHashMap 't' into this LinkedHashMap
	 * as eldest entries, keeping the order of elements in 't'.
	 *
	 * @param t  the given LinkedHashMap.
	 */
	public void recover(LinkedHashMap<K, V> t) {
		int n = t.size();
		if (n == 0)
			return;

		// Size the table once before the loop, so the puts below do not trigger repeated
		// doublings. Example: n = 100 with a load factor of 0.75 gives 100 / 0.75 + 1 = 134, so a
		// 16-slot table doubles to 256. The request is capped at 1 << 30. Only t's size is
		// compared with the threshold, not size + t.size().
		if (n >= threshold) {
			n = (int) (n / loadFactor + 1);
			if (n > (1 << 30))
				n = 1 << 30;
			int capacity = table.length;
			while (capacity < n)
				capacity <<= 1;
			resize(capacity);
		}

		// Walk t from youngest to eldest, because each putAsEldest links its entry right after
		// header. For t = [a, b, c], inserting c, then b, then a leaves this map starting a, b, c,
		// so t's order is kept at the eldest end.
		for (Entry<K, V> e = t.header.before; e != t.header; e = e.before)
			putAsEldest(e.getKey(), e.getValue());
	}

	/**
	 * Like {@link #put(Object, Object)}, but a new entry is linked as the eldest one.
	 *
	 * @param key   key.
	 * @param value value.
	 * @return      the previous value for this key.
	 */
	protected V putAsEldest(K key, V value) {
		// A null key goes through putForNullKey rather than the eldest-linking code below.
		if (key == null)
			return putForNullKey(value);

		int hash = hash(key.hashCode());
		int i = indexFor(hash, table.length);
		for (HashMap.Entry<K, V> e = table[i]; e != null; e = e.next) {
			// An existing key keeps its list position, unless access order moves it to the
			// youngest end through recordAccess.
			if (e.hash == hash && eq(key, e.key)) {
				V oldValue = e.value;
				e.value = value;
				e.recordAccess(this);

				return oldValue;
			}
		}

		// A new entry goes on the head of its bucket chain and directly after header, so it
		// becomes the eldest. Unlike addEntry, removeEldestEntry is never consulted here.
		modCount++;
		Entry<K, V> e = new Entry<K, V>(hash, key, value, table[i]);
		table[i] = e;
		e.addAfter(header);
		size++;

		if (size >= threshold) {
			resize(2 * table.length);
		}
		return null;
	}

	@Override
	public HashMap.Entry<K, V> getEntry(Object key) {
		// Public, but it does not call recordAccess itself. A lookup through this method leaves
		// access order and modCount as they are, unlike get.
		return super.getEntry(key);
	}

	// walks from whichever end of the list is nearer to the nth entry
	Entry<K, V> getEntry(int nth) {
		boolean forward = true;

		// Any index past the last one returns header.after, the eldest entry.
		if (nth > size - 1) return header.after;

		// Count from whichever end is closer. Example: size 5 and nth 3 gives 5 - 3 - 1 = 1 step
		// back from the youngest entry.
		if (nth >= (size / 2)) {
			nth = (size - nth - 1);
			forward = false;
		}

		Entry<K, V> entry = forward ? header.after : header.before;
		for (int i = 0; i < nth; i++) {
			entry = (forward ? entry.after : entry.before);
		}

		return (entry == header) ? null : entry;
	}


	/**
	 * Gets the key of the entry-object indicated by the nth index.
	 * <p/>
	 * The order of the HashMap is based on inserting sequence.
	 *
	 * @param nth the index of the entry-object contained in this map.
	 *            The index starts at 0. if this value is greater than the last index in this map,
	 *            then the first entry is used.
	 * @return the entry-object indicated by the given index.
	 */
	public K getKey(int nth) {
		Entry<K, V> entry = getEntry(nth);
		return entry == null ? null : entry.getKey();
	}

	/**
	 * Gets the value of the entry-object indicated by the nth index.
	 * <p/>
	 * The order of the HashMap is based on inserting sequence.
	 *
	 * @param index the index of the entry-object contained in this map.
	 *              The index starts at 0. if this value is greater than the last index in this map,
	 *              then the first entry is used.
	 * @return the entry-object indicated by the given index.
	 */
	public V getValue(int index) {
		Entry<K, V> entry = getEntry(index);
		return entry == null ? null : entry.getValue();
	}

	/**
	 * Returns the value to which this map maps the specified key.  Returns
	 * <tt>null</tt> if the map contains no mapping for this key.
	 *
	 * <p>A return value of <tt>null</tt> does not <i>necessarily</i>
	 * indicate that the map contains no mapping for the key; it's also
	 * possible that the map explicitly maps the key to <tt>null</tt>.
	 * The <tt>containsKey</tt> operation may be used to
	 * distinguish these two cases.
	 *
	 * @see #put(Object, Object)
	 */
	public V get(Object key) {
		Entry<K, V> e = (Entry<K, V>) getEntry(key);
		if (e == null)
			return null;
		// In an access-ordered map, a read moves the entry to the youngest end and increments
		// modCount. Calling get while iterating such a map makes the iterator throw
		// ConcurrentModificationException.
		e.recordAccess(this);
		return e.value;
	}

	/**
	 * Removes the youngest entry from this map at the time of calling. this element will be lose.
	 * <p/>
	 * actually, just calling {@link #remove(Object)} using the key of searched entry.
	 *
	 * @return the value of the removed mapping or null if the no entry is in this map
	 */
	public V removeYoungestValue() {
		// The youngest entry is header.before. A null result means either an empty map or a
		// removed value that was itself null.
		Entry<K, V> first = header.before;
		if (first != header) {
			return remove(first.key);
		} else {
			return null;
		}
	}

	/**
	 * Removes the eldest entry from this map at the time of calling. this element will be lose.
	 * <p/>
	 * actually, just calling {@link #remove(Object)} using the key of searched entry.
	 *
	 * @return the value of the removed mapping or null if the no entry is in this map
	 */
	public V removeEldestValue() {
		Entry<K, V> first = header.after;
		if (first != header) {
			return remove(first.key);
		} else {
			return null;
		}
	}

	/**
	 * Removes all mappings from this map.
	 */
	public void clear() {
		super.clear();
		// The sentinel links are reset here so iteration sees an empty list after clear.
		header.before = header.after = header;
	}

	/**
	 * LinkedHashMap entry.
	 */

	protected static class Entry<K, V> extends HashMap.Entry<K, V> {
		/**
		 * These fields comprise the doubly linked list used for iteration.
		 */
		Entry<K, V> before, after;

		/**
		 * Creates new entry.
		 */
		Entry(int h, K k, V v, HashMap.Entry<K, V> n) {
			super(h, k, v, n);
		}

		/**
		 * Removes this entry from the linked list.
		 */
		private void remove() {
			// This unlinks the entry from the iteration list only. Its own before and after are
			// left pointing into the list.
			before.after = after;
			after.before = before;
		}

		/**
		 * Inserts this entry before the specified existing entry in the list.
		 */
		protected void addBefore(Entry<K, V> existingEntry) {
			// Inserting before header makes an entry the youngest, so this is how new entries and
			// accessed entries reach the youngest end.
			after = existingEntry;
			before = existingEntry.before;
			before.after = this;
			after.before = this;
		}

		/** Inserts me to {@link jeus.util.LinkedHashMap}'s 'Eldest to Youngest' link using given 'existingEntry'.
		 *
		 * @param existingEntry
		 */
		protected void addAfter(Entry<K, V> existingEntry) {
			// Called with header, this makes the entry the eldest, as putAsEldest does.
			after = existingEntry.after;
			before = existingEntry;
			before.after = this;
			after.before = this;
		}

		/**
		 * This method is invoked by the superclass whenever the value
		 * of a pre-existing entry is read by Map.get or modified by Map.set.
		 * If the enclosing Map is access-ordered, it moves the entry
		 * to the end of the list; otherwise, it does nothing.
		 */
		void recordAccess(HashMap<K, V> m) {
			LinkedHashMap<K, V> lm = (LinkedHashMap<K, V>) m;
			if (lm.accessOrder) {
				// The reorder changes modCount so that open iterators fail fast instead of
				// skipping or repeating the moved entry.
				lm.modCount++;
				remove();
				addBefore(lm.header);
			}
		}

		void recordRemoval(HashMap<K, V> m) {
			// This keeps the linked list in step with the bucket table when an entry leaves the
			// map.
			remove();
		}
	}

	private abstract class LinkedHashIterator<T> implements Iterator<T> {
		/**
		 * The start position and expectedModCount are both captured when the iterator is created.
		 */
		Entry<K, V> nextEntry = header.after;
		Entry<K, V> lastReturned = null;

		/**
		 * The modCount value that the iterator believes that the backing
		 * List should have.  If this expectation is violated, the iterator
		 * has detected concurrent modification.
		 */
		int expectedModCount = modCount;

		public boolean hasNext() {
			return nextEntry != header;
		}

		public void remove() {
			if (lastReturned == null)
				throw new IllegalStateException();
			if (modCount != expectedModCount)
				throw new ConcurrentModificationException();

			// Removal goes through the map by key. Clearing lastReturned stops a second remove for
			// the same element, and resyncing expectedModCount keeps this iterator's own removal
			// from tripping the check.
			LinkedHashMap.this.remove(lastReturned.key);
			lastReturned = null;
			expectedModCount = modCount;
		}

		Entry<K, V> nextEntry() {
			if (modCount != expectedModCount)
				throw new ConcurrentModificationException();
			if (nextEntry == header)
				throw new NoSuchElementException();

			Entry<K, V> e = lastReturned = nextEntry;
			// The iterator advances before returning, so removing the returned entry does not lose
			// its place in the list.
			nextEntry = e.after;
			return e;
		}
	}

	private class KeyIterator extends LinkedHashIterator<K> {
		public K next() {
			return nextEntry().getKey();
		}
	}

	private class ValueIterator extends LinkedHashIterator<V> {
		public V next() {
			return nextEntry().value;
		}
	}

	private class EntryIterator extends LinkedHashIterator<Map.Entry<K, V>> {
		public Map.Entry<K, V> next() {
			return nextEntry();
		}
	}

	// These Overrides alter the behavior of superclass view iterator() methods
	Iterator<K> newKeyIterator() {
		return new KeyIterator();
	}

	Iterator<V> newValueIterator() {
		return new ValueIterator();
	}

	Iterator<Map.Entry<K, V>> newEntryIterator() {
		return new EntryIterator();
	}

	/**
	 * This override alters behavior of superclass put method. It causes newly
	 * allocated entry to get inserted at the end of the linked list and
	 * removes the eldest entry if appropriate.
	 */
	void addEntry(int hash, K key, V value, int bucketIndex) {
		// The new entry is linked at the youngest end, then the eldest is examined. With a single
		// entry, the eldest is the one just added. When the eldest is removed, the size check is
		// skipped.
		createEntry(hash, key, value, bucketIndex);

		// Remove eldest entry if instructed, else grow capacity if appropriate
		Entry<K, V> eldest = header.after;
		if (removeEldestEntry(eldest)) {
			removeEntryForKey(eldest.key);
		} else {
			if (size >= threshold)
				resize(2 * table.length);
		}
	}

	/**
	 * This inserts at a chosen list position. removeEldestEntry is never consulted here.
	 */
	void addEntryPrevOf(Entry<K, V> next, int hash, K key, V value, int bucketIndex) {
		createEntryPrev(next, hash, key, value, bucketIndex);

		if (size >= threshold)
			resize(2 * table.length);
	}

	void addEntryNextOf(Entry<K, V> prev, int hash, K key, V value, int bucketIndex) {
		createEntryNext(prev, hash, key, value, bucketIndex);

		if (size >= threshold)
			resize(2 * table.length);
	}

	/**
	 * This override differs from addEntry in that it doesn't resize the
	 * table or remove the eldest entry.
	 */
	void createEntry(int hash, K key, V value, int bucketIndex) {
		// Unlike addEntry, this neither resizes the table nor evicts the eldest entry.
		Entry<K, V> e = new Entry<K, V>(hash, key, value, table[bucketIndex]);
		table[bucketIndex] = e;
		e.addBefore(header);
		size++;
	}

	void createEntryPrev(Entry<K, V> next, int hash, K key, V value, int bucketIndex) {
		Entry<K, V> e = new Entry<K, V>(hash, key, value, table[bucketIndex]);
		table[bucketIndex] = e;
		e.addBefore(next);
		size++;
	}

	void createEntryNext(Entry<K, V> prev, int hash, K key, V value, int bucketIndex) {
		Entry<K, V> e = new Entry<K, V>(hash, key, value, table[bucketIndex]);
		table[bucketIndex] = e;
		e.addAfter(prev);
		size++;
	}

	/**
	 * Returns <tt>true</tt> if this map should remove its eldest entry.
	 * This method is invoked by <tt>put</tt> and <tt>putAll</tt> after
	 * inserting a new entry into the map.  It provides the implementer
	 * with the opportunity to remove the eldest entry each time a new one
	 * is added.  This is useful if the map represents a cache: it allows
	 * the map to reduce memory consumption by deleting stale entries.
	 *
	 * <p>Sample use: this override will allow the map to grow up to 100
	 * entries and then delete the eldest entry each time a new entry is
	 * added, maintaining a steady state of 100 entries.
	 * <pre>
	 *     private static final int MAX_ENTRIES = 100;
	 *
	 *     protected boolean removeEldestEntry(Map.Entry eldest) {
	 *        return size() > MAX_ENTRIES;
	 *     }
	 * </pre>
	 *
	 * <p>This method typically does not modify the map in any way,
	 * instead allowing the map to modify itself as directed by its
	 * return value.  It <i>is</i> permitted for this method to modify
	 * the map directly, but if it does so, it <b>must</b> return
	 * <tt>false</tt> (indicating that the map should not attempt any
	 * further modification).  The effects of returning <tt>true</tt>
	 * after modifying the map from within this method are unspecified.
	 *
	 * <p>This implementation merely returns <tt>false</tt> (so that this
	 * map acts like a normal map - the eldest element is never removed).
	 *
	 * @param eldest The least recently inserted entry in the map, or if
	 *               this is an access-ordered map, the least recently accessed
	 *               entry.  This is the entry that will be removed it this
	 *               method returns <tt>true</tt>.  If the map was empty prior
	 *               to the <tt>put</tt> or <tt>putAll</tt> invocation resulting
	 *               in this invocation, this will be the entry that was just
	 *               inserted; in other words, if the map contains a single
	 *               entry, the eldest entry is also the newest.
	 * @return <tt>true</tt> if the eldest entry should be removed
	 *         from the map; <tt>false</tt> if it should be retained.
	 */
	protected boolean removeEldestEntry(Map.Entry eldest) {
		return false;
	}


	public Iterator getCirculatedTwoWayValueIterator(Object key, boolean forward) {
		// A null key, or a key not in the map, falls back to a plain value iterator that starts
		// from the eldest entry. A key mapped under null is never used as the start.
		if (key != null && containsKey(key)) {
			Entry entry = (Entry) getEntry(key);
			return new CirculatedTwoWayValueIterator(entry, forward);
		} else {
			return new ValueIterator();
		}
	}

	private class CirculatedTwoWayValueIterator extends LinkedHashIterator {
		private Entry start;
		private boolean forward;
		private boolean finished;

		CirculatedTwoWayValueIterator(Entry start, boolean forward) {
			this.start = start;
			this.forward = forward;

			// The walk starts at the neighbour of start, wraps through header, and ends on start
			// itself. Example: with [a, b, c], start b and forward, the values come out as c, a,
			// b.
			nextEntry = forward ? start.after : start.before;
		}

		public boolean hasNext() {
			// Iteration ends only after start itself has been returned, so start's value is always
			// the last one.
			return !finished;
		}

		public Entry nextEntry() {
			if (modCount != expectedModCount)
				throw new ConcurrentModificationException();
			if (finished)
				throw new NoSuchElementException();

			Entry e = lastReturned = nextEntry;
			nextEntry = forward ? e.after : e.before;
			if (e == start)
				finished = true;

			// The sentinel is skipped by one extra step, which keeps it out of the results and
			// never recurses more than once per wrap.
			if (e == header) {
				return nextEntry();
			} else
				return e;
		}

		public Object next() {
			return nextEntry().getValue();
		}
	}

}
