/*
 * Contract for a held value whose validity is checked against a caller-supplied time.
 */
package jeus.security.util;

public interface TimedEntry {
	void init(long timeout);
	boolean isCurrent(long now);
	boolean refresh();
	void destroy();
	Object getValue();
}
