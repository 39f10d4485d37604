/*
 * A TimedEntry with a fixed lifetime that never refreshes: init sets the deadline, and isCurrent
 * holds strictly before it.
 */
package jeus.security.resource;

import jeus.security.util.TimedEntry;

public class DefaultTimedEntry implements TimedEntry {

	/**
	 * Holds the lifetime, not an absolute time; lastAccessTime holds the computed deadline.
	 */
	long expirationTime;

	long lastAccessTime;

	Object value;

	DefaultTimedEntry(long lifetime, Object value) {
		this.expirationTime = lifetime;
		this.value = value;
	}

	public void init(long now) {
		lastAccessTime = expirationTime + now;
	}

	public boolean isCurrent(long now) {
		return lastAccessTime > now;
	}

	public boolean refresh() {
		return false;
	}

	public void destroy() {
	}

	public Object getValue() {
		return value;
	}
}
