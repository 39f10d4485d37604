package jeus.jndi.jns.common;

import java.io.Serializable;
import java.util.List;
import java.util.NoSuchElementException;

import javax.naming.NamingEnumeration;

/**
 * Serializable enumeration over a list of name-class pairs (list reply) or search results.
 * contextList is false when a single leaf binding was listed.
 */
public class NameEnumerationImpl implements NamingEnumeration, Serializable {
	private static final long serialVersionUID = 1L;

	private List list;
	private boolean contextList;
	/**
	 * Serialized along with the list, so an enumeration sent part way through resumes where it
	 * stopped.
	 */
	private int index;

	public NameEnumerationImpl(List list, boolean contextList) {
		this.list = list;
		this.contextList = contextList;
	}

	public List getList() {
		return list;
	}

	public boolean hasMore() {
		return index < list.size();
	}

	public boolean hasMoreElements() {
		return hasMore();
	}

	public Object next() {
		if (!hasMore())
			throw new NoSuchElementException();
		return list.get(index++);
	}

	public Object nextElement() {
		return next();
	}

	public void close() {
		// Moves the cursor to the end; afterwards hasMore is false and next throws.
		index = list.size();
	}
}
