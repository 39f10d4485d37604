/*
 * Sizing policy for a named pool, reporting how many connections to shrink from the current, idle
 * and leaked counts.
 */
package jeus.jdbc.connectionpool;

public interface ConnectionPoolResizer {

	public void initialize(String poolName) throws ConnectionPoolException;

	public int getSizeToBeShrinked(int currentSize, int idleSize, int leakedSize);

	public void refresh();

	public void destroy();
	
}
