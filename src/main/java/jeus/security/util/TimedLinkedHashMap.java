package jeus.security.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A LinkedHashMap of TimedEntry values holding at most maxSize entries: the eldest entry is
 * dropped, and destroyed, when a put goes beyond it.
 */
public class TimedLinkedHashMap extends LinkedHashMap {

	private final int maxSize;

	public TimedLinkedHashMap(int initialCapacity, float loadFactor, boolean accessOrder, int maxSize) {
		super(initialCapacity, loadFactor, accessOrder);
		this.maxSize = maxSize;
	}

	/**
	 * Called after each put: with maxSize 2 a third entry drops the eldest, the least recently
	 * used under accessOrder.
	 */
	protected boolean removeEldestEntry(Map.Entry eldest) {
		if (size() <= maxSize)
			return false;
		if (eldest.getValue() instanceof TimedEntry)
			((TimedEntry) eldest.getValue()).destroy();
		return true;
	}
}
