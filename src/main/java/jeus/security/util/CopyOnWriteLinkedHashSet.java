package jeus.security.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * This class is an implementation of the <tt>Set</tt>
 * interface, backed by a <tt>java.util.LinkedHashSet</tt> instance and lazily
 * clones inner data. If no add or remove call occurs after
 * <tt>CopyOnWriteLinkedHashSet</tt>'s iterator(), CopyOnWriteLinkedHashSet has
 * the same performance as java.util.LinkedHashSet.
 * 
 * @see java.util.LinkedHashSet
 *
 */
public class CopyOnWriteLinkedHashSet implements Set, Serializable {	
	private LinkedHashSet hashSet;

	private boolean isShared;

	public CopyOnWriteLinkedHashSet() {
		hashSet = new LinkedHashSet();
	}

	/**
	 * This constructor wraps the given instance of <tt>LinkedHashSet</tt>
	 * without copying it.
	 * 
	 * @param _hashSet A LinkedHashSet updated by this CopyOnWriteLinkedHashSet instance.
	 */
	public CopyOnWriteLinkedHashSet(LinkedHashSet _hashSet) {
		hashSet = _hashSet;
	}

	public CopyOnWriteLinkedHashSet(Collection c) {
		// Sizes the table so c fits under the default 0.75 load factor without a resize, with a
		// floor of 16; for 100 elements this gives 134.
		hashSet = new LinkedHashSet(Math.max((int)(c.size()/.75f) + 1, 16));
		// isShared is still false here, so this adds straight into the set just built, keeping the
		// order of c.
		addAll(c);
	}

	public CopyOnWriteLinkedHashSet(int initialCapacity, float loadFactor) {
		hashSet = new LinkedHashSet(initialCapacity, loadFactor);
	}

	public CopyOnWriteLinkedHashSet(int initialCapacity) {
		hashSet = new LinkedHashSet(initialCapacity);
	}

	private synchronized LinkedHashSet getHashSet() {
		return hashSet;
	}
	
	/*
	 * Methods that have no effects on inner java.util.LinkedHashSet.
	 */

	public synchronized Iterator iterator() {
		// Marks the current set as in use by the iterator, so a later add or remove copies it
		// first and the iterator keeps walking an unchanged set.
		isShared = true;

		LinkedHashSet _hashSet = getHashSet();
		return new ReadOnlyIterator(_hashSet.iterator());
	}

	public int size() {
		LinkedHashSet _hashSet = getHashSet();
		return _hashSet.size();
	}

	public boolean isEmpty() {
		LinkedHashSet _hashSet = getHashSet();
		return _hashSet.isEmpty();
	}

	public boolean contains(Object o) {
		LinkedHashSet _hashSet = getHashSet();
		return _hashSet.contains(o);
	}

	/*
	 * Methods that affect on inner java.util.LinkedHashSet.
	 * 
	 * This class lazily clones inner java.util.LinkedHashSet instance, and then
	 * affect on only currently set java.util.LinkedHashSet.
	 */

	public synchronized boolean add(Object o) {
		// The first write after iterator() or clone() copies the set and clears the flag, so
		// further writes go to the private copy without copying again.
		if (isShared) {
			hashSet = (LinkedHashSet) hashSet.clone();
			isShared = false;
		}

		return hashSet.add(o);
	}

	public synchronized boolean remove(Object o) {
		if (isShared) {
			hashSet = (LinkedHashSet) hashSet.clone();
			isShared = false;
		}

		return hashSet.remove(o);
	}

	public synchronized boolean removeAll(Collection c) {
		if (isShared) {
			hashSet = (LinkedHashSet) hashSet.clone();
			isShared = false;
		}

		return hashSet.removeAll(c);
	}

	public synchronized boolean retainAll(Collection c) {
		if (isShared) {
			hashSet = (LinkedHashSet) hashSet.clone();
			isShared = false;
		}

		return hashSet.retainAll(c);
	}

	public synchronized boolean addAll(Collection c) {
		if (isShared) {
			hashSet = (LinkedHashSet) hashSet.clone();
			isShared = false;
		}

		return hashSet.addAll(c);
	}

	public boolean containsAll(Collection c) {
		if (isShared) {
			hashSet = (LinkedHashSet) hashSet.clone();
			isShared = false;
		}

		return hashSet.containsAll(c);
	}

	public synchronized void clear() {
		// Replaces the set rather than emptying it, so an open iterator or clone still sees the
		// old contents.
		hashSet = new LinkedHashSet();
	}

	public synchronized Object clone() {
		// Both this instance and the clone share one set and are flagged, so whichever writes
		// first copies it and the other stays unchanged.
		isShared = true;
		
		CopyOnWriteLinkedHashSet newSet = new CopyOnWriteLinkedHashSet(hashSet);
		newSet.isShared = true;
		return newSet;
	}

	public synchronized Object[] toArray() {
		LinkedHashSet hashSet = getHashSet();
		return hashSet.toArray();
	}

	public synchronized Object[] toArray(Object[] a) {
		LinkedHashSet hashSet = getHashSet();
		return hashSet.toArray(a);
	}

	/*
	 * Serialization support.
	 */
	private synchronized void writeObject(ObjectOutputStream s) throws IOException {
		LinkedHashSet _hashSet = getHashSet();
		s.writeObject(_hashSet);
	}

	private synchronized void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
		hashSet = (LinkedHashSet) s.readObject();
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
