/*
 * Keeps cached objects in a linked list from most recently used at the head to least recently used
 * at the tail; refreshed and new nodes go to the head, and eviction takes the tail.
 */
package jeus.jdbc.util.lru;

import java.util.LinkedList;

import jeus.jdbc.util.Cache;
import jeus.jdbc.util.RepositoryEvent;

public class LruCache extends Cache
{
	private LinkedList lru;

	public LruCache(int maxSize, RepositoryEvent re)
	{
		super(maxSize, re);
		lru = new LinkedList();
	}

	@Override
	public int size()
	{
		return lru.size();
	}

	public synchronized void refreshNode(Object obj)
	{
		lru.remove(obj);
		lru.addFirst(obj);
	}

	public synchronized void delete(Object obj)
	{
		lru.remove(obj);
	}

	public synchronized Object removeLeastValuableNode()
	{
		// getLast throws NoSuchElementException on an empty list, so the null check only skips a
		// stored null.
		Object obj = lru.getLast();
		
		if (obj != null)
			delete(obj);
			
		return (obj);
	}

	public synchronized Object createNode(Object obj)
	{
		lru.addFirst(obj);
		return (obj);
	}
}
