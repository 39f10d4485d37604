/*
 * Chains an array of enumerations, returning each one's elements in array order.
 */
package jeus.security.util;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * The elements of several enumerations, one after the other.
 */
public class CompoundEnumeration implements Enumeration {

	private final Enumeration[] enums;
	private int index;

	public CompoundEnumeration(Enumeration[] enums) {
		this.enums = enums;
	}

	public boolean hasMoreElements() {
		// Skips null and exhausted enumerations by advancing index, so nextElement can read
		// enums[index] once this returns true.
		while (index < enums.length) {
			if (enums[index] != null && enums[index].hasMoreElements())
				return true;
			index++;
		}
		return false;
	}

	public Object nextElement() {
		if (!hasMoreElements())
			throw new NoSuchElementException();
		return enums[index].nextElement();
	}
}
