/*
 * Declares one method that receives a Runnable worker to handle shutdown.
 */
package jeus.util;

public interface ShutdownHandler {
	public void shutdown(final Runnable worker);
}
