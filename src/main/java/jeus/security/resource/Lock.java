/*
 * Stateless serializable marker credential; every Lock equals every other Lock, and all share hash
 * code zero.
 */
package jeus.security.resource;

import java.io.Serializable;

public class Lock implements Serializable {
	static final long serialVersionUID = -5996352480312824239L;

	public boolean equals(Object another) {
		if (another == null || !(another instanceof Lock)) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		return 0;
	}
}
