package com.sybase.jdbc2.jdbc;

/**
 * Stand-in for the Sybase jConnect driver class, which no public registry serves. It holds only
 * what the pool calls: the driver-wide debug switch. Without the real driver there is no driver
 * output to switch on, so the switch does nothing.
 */
public class SybDriver {
	private final Debug debug = new Debug();

	public Debug getDebug() {
		return debug;
	}

	/** The driver's debug switch. */
	public static class Debug {
		public void debug(boolean on, String classes) {
		}
	}
}
