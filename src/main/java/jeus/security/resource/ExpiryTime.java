/*
 * Holds an expiry instant on the System.currentTimeMillis scale and compares instances by that
 * value alone; an instance counts as expired from that millisecond on.
 */
package jeus.security.resource;

import java.io.Serializable;

public class ExpiryTime implements Serializable {
	static final long serialVersionUID = 1254173811802037913L;
	private long expires;

	public ExpiryTime(long time) {
		expires = time;
	}

	private long getExpiryTime() {
		return expires;
	}

	public boolean equals(Object another) {
		if (another == null || ! (another instanceof ExpiryTime)) {
			return false;
		}

		return expires == ((ExpiryTime) another).expires;
	}

	public int hashCode() {
		// The cast keeps only the low 32 bits.
		return (int) expires;
	}

	public boolean hasExpired() {
		return System.currentTimeMillis() >= getExpiryTime();
	}
}
