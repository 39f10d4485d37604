/*
 * Wraps a collection in an unmodifiable view. Iteration and size pass through to it, and
 * membership also checks the element type.
 */
package jeus.security.util;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * A read-only view of a collection whose elements are all of one type.
 */
public class ConcurrentHashSetReadOnlyIterator extends AbstractCollection {

	private final Class elementType;
	private final Collection elements;

	public ConcurrentHashSetReadOnlyIterator(Class elementType, Collection elements) {
		this.elementType = elementType;
		this.elements = Collections.unmodifiableCollection(elements);
	}

	public Iterator iterator() {
		return elements.iterator();
	}

	public int size() {
		return elements.size();
	}

	/**
	 * An object not of elementType is rejected before the wrapped collection's contains is called.
	 */
	public boolean contains(Object o) {
		return elementType.isInstance(o) && elements.contains(o);
	}
}
