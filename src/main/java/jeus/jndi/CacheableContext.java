package jeus.jndi;

import javax.naming.Referenceable;
import javax.naming.event.EventDirContext;

/**
 * A directory context that also caches looked-up objects and can be bound by reference.
 */
public interface CacheableContext extends EventDirContext, Referenceable {
	/**
	 * removes object of this context if contained.
	 * 
	 * @param name
	 *            name of object
	 */
	void removeCache(String name);
}
