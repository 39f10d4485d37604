package jeus.security.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * This class is an implementation of the <tt>Set</tt>
 * interface, backed by a <tt>java.util.HashSet</tt> instance and lazily
 * clones inner data. If no add or remove call occurs after
 * <tt>CopyOnWriteHashSet</tt>'s iterator(), CopyOnWriteHashSet has the same
 * performance as java.util.HashSet.
 * 
 * @see java.util.HashSet
 *
 */
public class CopyOnWriteHashSet implements Set, Serializable {	

	/**
	 * Once isShared is set, the set held here may also be read by an iterator or a clone, so
	 * writers replace it with a copy instead of changing it in place.
	 */
	private HashSet hashSet;

	private boolean isShared;

	public CopyOnWriteHashSet() {
		hashSet = new HashSet();
	}
	
	/**
	 * This constructor wraps the given instance of <tt>HashSet</tt>
	 * without copying it.
	 * 
	 * @param _hashSet A HashSet updated by this CopyOnWriteHashSet instance.
	 */
	public CopyOnWriteHashSet(HashSet _hashSet) {
		hashSet = _hashSet;
	}

	public CopyOnWriteHashSet(Collection c) {
		// Sizes the table so c fits under the default 0.75 load factor without a resize, with a
		// floor of 16; for 100 elements this gives 134.
		hashSet = new HashSet(Math.max((int)(c.size()/.75f) + 1, 16));
		// isShared is still false here, so this adds straight into the set just built.
		addAll(c);
	}

	public CopyOnWriteHashSet(int initialCapacity, float loadFactor) {
		hashSet = new HashSet(initialCapacity, loadFactor);
	}

	public CopyOnWriteHashSet(int initialCapacity) {
		hashSet = new HashSet(initialCapacity);
	}

	private synchronized HashSet getHashSet() {
		return hashSet;
	}
	
	/*
	 * Methods that have no effects on inner java.util.HashSet.
	 */

	public synchronized Iterator iterator() {
		// Marks the current set as in use by the iterator, so a later add or remove copies it
		// first and the iterator keeps walking an unchanged set.
		isShared = true;

		HashSet _hashSet = getHashSet();
		return new ReadOnlyIterator(_hashSet.iterator());
	}

	public int size() {
		HashSet _hashSet = getHashSet();
		return _hashSet.size();
	}

	public boolean isEmpty() {
		HashSet _hashSet = getHashSet();
		return _hashSet.isEmpty();
	}

	public boolean contains(Object o) {
		HashSet _hashSet = getHashSet();
		return _hashSet.contains(o);
	}

	/*
	 * Methods that affect on inner java.util.HashSet.
	 * 
	 * This class lazily clones inner java.util.HashSet instance, and then
	 * affect on only currently set java.util.HashSet.
	 */

	public synchronized boolean add(Object o) {
		// The first write after iterator() or clone() copies the set and clears the flag, so
		// further writes go to the private copy without copying again.
		if (isShared) {
			hashSet = (HashSet) hashSet.clone();
			isShared = false;
		}

		return hashSet.add(o);
	}

	public synchronized boolean remove(Object o) {
		if (isShared) {
			hashSet = (HashSet) hashSet.clone();
			isShared = false;
		}

		return hashSet.remove(o);
	}

	public synchronized boolean removeAll(Collection c) {
		if (isShared) {
			hashSet = (HashSet) hashSet.clone();
			isShared = false;
		}

		return hashSet.removeAll(c);
	}

	public synchronized boolean retainAll(Collection c) {
		if (isShared) {
			hashSet = (HashSet) hashSet.clone();
			isShared = false;
		}

		return hashSet.retainAll(c);
	}

	public synchronized boolean addAll(Collection c) {
		if (isShared) {
			hashSet = (HashSet) hashSet.clone();
			isShared = false;
		}

		return hashSet.addAll(c);
	}

	public boolean containsAll(Collection c) {
		if (isShared) {
			hashSet = (HashSet) hashSet.clone();
			isShared = false;
		}

		return hashSet.containsAll(c);
	}

	public synchronized void clear() {
		// Replaces the set rather than emptying it, so an open iterator or clone still sees the
		// old contents.
		hashSet = new HashSet();
	}

	public synchronized Object clone() {
		// Both this instance and the clone share one set and are flagged, so whichever writes
		// first copies it and the other stays unchanged.
		isShared = true;
		
		CopyOnWriteHashSet newSet = new CopyOnWriteHashSet(hashSet);
		newSet.isShared = true;
		return newSet;
	}

	public synchronized Object[] toArray() {
		HashSet hashSet = getHashSet();
		return hashSet.toArray();
	}

	public synchronized Object[] toArray(Object[] a) {
		HashSet hashSet = getHashSet();
		return hashSet.toArray(a);
	}

	/*
	 * Serialization support.
	 */
	private synchronized void writeObject(ObjectOutputStream s) throws IOException {
		HashSet _hashSet = getHashSet();
		s.writeObject(_hashSet);
	}

	private synchronized void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
		hashSet = (HashSet) s.readObject();
	}

	public boolean equals(Object o) {
		HashSet _hashSet = getHashSet();
		return _hashSet.equals(o);
	}
	
	public int hashCode() {
		HashSet _hashSet = getHashSet();
		return _hashSet.hashCode();
	}
	
	/**
	 * Wraps the set's iterator so removal through it fails with UnsupportedOperationException,
	 * because that removal would skip the copy step.
	 */
	class ReadOnlyIterator implements Iterator {
		private Iterator iterator;

		public ReadOnlyIterator(Iterator iterator) {
			this.iterator = iterator;
		}

		public void remove() {
			throw new UnsupportedOperationException();
		}

		public boolean hasNext() {
			return iterator.hasNext();
		}

		public Object next() {
			return iterator.next();
		}
	}
}
