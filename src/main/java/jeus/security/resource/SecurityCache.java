package jeus.security.resource;

import java.util.Collection;
import java.util.List;

/**
 * A Security style cache that supports Optimistic Lock style interface of
 * get/put.
 */
public interface SecurityCache {
	/**
	 * Returns a previously cached object or null if not found. If you find an
	 * object in the cache, you know you have a reference to it and it won't be
	 * removed until you call put or stop or destroy.
	 */
	public Object get(Object key);

	/**
	 * Puts the specified object into the cache. If you had previously gotten
	 * this object, you must call put, otherwise the data will never be
	 * persisted. If this is a new object to the cache, this will store it. If
	 * this is a previously cached object, this will update it.
	 */
	public Object put(Object key, Object value);

	/**
	 * Returns the size of the cache.
	 */
	public int size();

	/**
	 * Returns all the objects in the cache.
	 */
	public Collection values();

	/**
	 * Creates a new security cache.
	 */
	public void create();

	/**
	 * Starts a security cache.
	 */
	public void start();

	/**
	 * Stops any resources and persists all data.
	 */
	public void stop();

	/**
	 * Destroys all resources in the cache including data.
	 */
	public void destroy();

	/**
	 * Returns all valid keys in the cache.
	 */
	public List getValidKeys();

	/**
	 * Removes the keyed object from the cache.
	 */
	public void remove(String key);

	/**
	 * Checks to see if this segment of the cache contains the given key.
	 */
	boolean containsKey(String key);
}
