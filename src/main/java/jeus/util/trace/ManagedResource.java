package jeus.util.trace;

/**
 * toString is expected to return the dump info for the resource.
 */
public interface ManagedResource {
	/**
	 * Close method
	 */
	public void close() throws Exception;
	
	/**
	 *  Method for returning dumpInfo
	 *
	 *  @return String
	 */
	public String toString();
}
