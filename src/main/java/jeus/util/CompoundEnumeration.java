package jeus.util;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Enumerates the elements of the given enumerations one after another; null entries are skipped.
 */
public class CompoundEnumeration implements Enumeration {
	private final Enumeration[] enums;
	private int index;

	public CompoundEnumeration(Enumeration[] enums) {
		this.enums = enums;
	}

	public boolean hasMoreElements() {
		// index only moves forward, past null and exhausted enumerations, so they are never asked
		// again.
		for (; index < enums.length; index++) {
			if (enums[index] != null && enums[index].hasMoreElements())
				return true;
		}
		return false;
	}

	public Object nextElement() {
		if (!hasMoreElements())
			throw new NoSuchElementException();
		// hasMoreElements left index on an enumeration that has elements, so this call takes from
		// it.
		return enums[index].nextElement();
	}
}
