package jeus.util;

import java.util.ArrayList;
import java.util.EmptyStackException;

/**
 * An unsynchronized stack on an ArrayList; the top is the last element, so get(size() - 1) is
 * peek().
 */
public class ArrayListStack extends ArrayList {
	public Object push(Object item) {
		add(item);
		return item;
	}

	public Object pop() {
		if (isEmpty())
			throw new EmptyStackException();
		// Removing the last element shifts nothing, so pop takes constant time.
		return remove(size() - 1);
	}

	public Object peek() {
		if (isEmpty())
			throw new EmptyStackException();
		return get(size() - 1);
	}

	public boolean empty() {
		return isEmpty();
	}
}
