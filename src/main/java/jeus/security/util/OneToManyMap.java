package jeus.security.util;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import jeus.util.message.JeusMessage_Security;

/**
 * Contains one id to many objects mapping supporting the following operations: -
 * An ID can contain many objects - Objects can be removed from the mapping -
 * Taking into account the fact that an object can belong to multiple IDs
 * 
 */
@SuppressWarnings({ "unused", "rawtypes", "unchecked" })
public class OneToManyMap implements Cloneable, Serializable {
	/**
	 * Map from ids to collections of objects
	 */
	private ConcurrentHashMap ht;
	/**
	 * Class to be used for the container. Can be a sub-class of
	 * Collection. The only requirement is that the sub-class should define
	 * a constructor which takes no parameters. This is required for the
	 * cases when the put(Object, Object) method is invoked and currently the key
	 * is not present in the OneToManyMap.
	 */
	private Class containerType;

	/**
	 * The default container.
	 */
	private static final Class DEFAULT_CONTAINER_TYPE = CopyOnWriteArrayList.class;
	// Shared empty result for unknown ids; callers must not add to it, or every missing key would
	// appear to hold those values.
	private static final HashSet emptyHashSet = new HashSet();

	/**
	 * Constructor using <code>DEFAULT_CONTAINER_TYPE</code> as the container.
	 */
	public OneToManyMap() {
		this(null);
	}

	public void clear() {
		ht.clear();
	}

	/**
	 * Constructor 
	 * 
	 * @param containerType
	 *            Sub-class of Collection used as the container.
	 *            The only requirement is that the sub-class should define a
	 *            constructor which takes no parameters. This is required for
	 *            the cases when the put(Object, Object) method is invoked and
	 *            currently the key is not present in the OneToManyMap. If it
	 *            is null, default container type is
	 *            <code>DEFAULT_CONTAINER_TYPE</code>
	 */
	public OneToManyMap(Class containerType) {
		if (containerType == null)
			this.containerType = DEFAULT_CONTAINER_TYPE;
		else
			this.containerType = containerType;
		ht = new ConcurrentHashMap();
	}

	/**
	 * Adds the specified id and object in this map. If the given id is not
	 * present in this Map, then a new <Collection> object will be
	 * inserted in the Map for the given id. Otherwise, the object will be
	 * added in the existing objects collection.
	 * 
	 * @param id
	 *            id to be added.
	 * @param object
	 *            object to be added.
	 * @return The collection containing the objects for the specified id
	 *         after the object was added, or null if id is null or the
	 *         container could not be created.
	 */
	public Collection put(Object id, Object object) {
		// Null ids are never stored.
		if (id == null)
			return null;
		// When two threads add a new id at once, putIfAbsent keeps a single container for it.
		Object retVal = ht.get(id);
		Collection c = null;
		if (retVal != null)
			c = (Collection) retVal;
		else {
			try {
				// The container class needs a public no-argument constructor; if creation fails,
				// the object is dropped and null is returned.
				c = (Collection) containerType.newInstance();
				Object prev = ht.putIfAbsent(id, c);
				if (prev != null)
					c = (Collection) prev;
			} catch (Exception e) {
				return null;
			}
		}
		synchronized (c) {
			if (ht.get(id) == c) {
				c.add(object);
				return c;
			}
		}
		return put(id, object);
	}

	/**
	 * Gets the Collection of objects for a given id.
	 * 
	 * @param id
	 *            The id for which the corresponding objects
	 *            are needed.
	 * @return A collection of objects which correspond to the given id.
	 *         It is possible that the collection is empty if there are no
	 *         objects corresponding to the given id.
	 */
	public Collection get(Object id) {
		if (id == null)
			return null;
		Collection retVal = null;
		Object obj = ht.get(id);
		// Unknown ids give the shared empty set, never null, so callers can iterate the result
		// directly.
		if (obj == null)
			retVal = emptyHashSet;
		else
			retVal = (Collection) obj;
		return retVal;
	}

	/**
	 * Removes all the objects for a given id.
	 * 
	 * @param id
	 *            The id for which the objects are to be removed.
	 * @return A collection of objects which correspond to the given id,
	 *         or null if there were none.
	 */
	public Collection remove(Object id) {
		if (id == null)
			return null;
		Object obj = ht.remove(id);
		if (obj == null)
			return null;
		else
			return (Collection) obj;
	}

	/**
	 * Returns true if this Map contains no IDs, false otherwise.
	 */
	public boolean isEmpty() {
		return ht.isEmpty();
	}

	/**
	 * Removes in the given mapping all the key - value combinations found
	 * in the passed OneToManyMap. If the passed object is null or this map,
	 * nothing is removed.
	 * 
	 * @param obj
	 *            The OneToManyMap whose mapping is to be removed.
	 */
	public void remove(OneToManyMap obj) {
		// Removing this map from itself would change it while its own keys are being iterated, so
		// that case is skipped.
		if (obj == null || obj == this)
			return;
		Set idsToRemove = obj.keys();
		Iterator itor = idsToRemove.iterator();
		while (itor.hasNext()) {
			Object id = itor.next();
			Collection objectsToRemove = obj.get(id);
			Iterator objIter = objectsToRemove.iterator();
			while (objIter.hasNext()) {
				Object removeObj = objIter.next();
				removeValue(id, removeObj);
			}
		}
	}

	/**
	 * Gets the printable String representation of this object.
	 * 
	 * @return The printable String representation of this object.
	 */
	@Override
	public String toString() {
		Set keys = keys();
		Iterator itor = keys.iterator();
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("OneToManyMap\n\n");
		while (itor.hasNext()) {
			Object key = itor.next();
			strBuf.append("Key: ");
			strBuf.append(key);
			strBuf.append("\n");
			Collection c = get(key);
			if (c != null) {
				strBuf.append("Values: ");
				Iterator valuesItor = c.iterator();
				while (valuesItor.hasNext()) {
					Object value = valuesItor.next();
					strBuf.append(value);
					strBuf.append("\n");
				}
			}
			strBuf.append("\n\n");
		}
		return strBuf.toString();
	}

	/**
	 * Removes the given object for the given id.
	 * 
	 * @param id
	 *            The id for which the value is to be removed.
	 * @param value
	 *            The value to remove
	 * @return Returns true if the value was removed for the given id false
	 *         if an error occurred or no such value was found
	 */
	public boolean removeValue(Object id, Object value) {
		if (id == null)
			return false;

		Object obj = ht.get(id);
		if (obj == null)
			return false;

		Collection col = (Collection) obj;
		boolean result;
		synchronized (col) {
			result = col.remove(value);

		// An id whose last value is gone is removed entirely, so keys() lists only ids that still
		// hold values.
			if (col.size() == 0) // no more object for given id
				ht.remove(id, col);
		}

		return result;
	}

	/**
	 * Returns true if the object is found as a key in the map, false
	 * otherwise
	 */
	public boolean containsKey(Object key) {
		return ((AbstractMap) ht).keySet().contains(key);
	}

	/**
	 * Returns true if the object is found as a value for an id, false
	 * otherwise
	 */
	public boolean containsValue(Object value) {
		if (value == null)
			return false;
		// Builds a full copy of every value on each call, so the cost grows with the total number
		// of values.
		return values().contains(value);
	}

	/**
	 * The set of all the keys contained in this OneToManyMap
	 */
	public Set keys() {
		return ((AbstractMap) ht).keySet();
	}

	/**
	 * Number of objects referred by the map
	 */
	public int numValues() {
		Collection values = values();
		// values() gives null when the container class cannot be created.
		return (values == null) ? 0 : values.size();
	}

	/**
	 * Number of keys contained in the map
	 */
	public int numKeys() {
		return keys().size();
	}

	/**
	 * Constructs a set of keys for the given value. Usually the keys are
	 * needed when a particular value matches to more than one keys. i.e.
	 * this OneToManyMap is a many to many mapping
	 */
	public Set keys(Object value) {
		// Each call scans every key; the result is a new set the caller may change.
		if (value == null)
			return new CopyOnWriteHashSet();
		try {
			Set retVal = new CopyOnWriteHashSet();
			Set keys = keys();
			Iterator itor = keys.iterator();
			while (itor.hasNext()) {
				Object key = itor.next();

				Collection values = get(key);
				if (values.contains(value)) {
					retVal.add(key);
				}
			}
			return retVal;
		} catch (Exception e) {
			if (LoggerUtil.logger.isLoggable(JeusMessage_Security._34_LEVEL)) {
				LoggerUtil.logger.log(JeusMessage_Security._34_LEVEL, JeusMessage_Security._34, e);
			}
			return new CopyOnWriteHashSet();
		}
	}

	/**
	 * Returns all the values stored in this OneToManyMap
	 */
	public Collection values() {
		Collection allValues;
		try {
			allValues = (Collection) containerType.newInstance();
		} catch (Exception e) {
			return null;
		}
		Set keys = keys();
		Iterator itor = keys.iterator();
		while (itor.hasNext()) {
			Object key = itor.next();
			Collection values = get(key);
			if (values != null) {
				allValues.addAll(values);
			}
		}
		return allValues;
	}

	/**
	 * Merges the passed in OneToManyMap with this map and thus updates this
	 * map. This method will also update the existing keys to include all
	 * the values from the passed in map.
	 * 
	 * @param map
	 *            The One to Many Map to be merged.
	 * @return The updated object of this class.
	 */
	public OneToManyMap merge(OneToManyMap map) {
		if (map == null || map == this)
			return this;
		Iterator iter = map.keys().iterator();
		// merge on itself returns at once, so clone and self-merge never iterate the map they
		// write to.
		if (iter == null)
			return this;
		while (iter.hasNext()) {
			Object key = iter.next();
			Iterator valueIter = map.get(key).iterator();
			if (valueIter == null)
				continue;
			while (valueIter.hasNext()) {
				Object value = valueIter.next();
				put(key, value);
			}
		}
		return this;
	}

	/**
	 * Returns true if the object is found as a key in the map or the object
	 * is found as a value for an id, false otherwise
	 */
	public boolean contains(Object obj) {
		return (containsValue(obj) || containsKey(obj));
	}

	@Override
	public int hashCode() {
		// Starts from Integer.MIN_VALUE and lets the sum overflow; each key adds key.hashCode()
		// XOR the sum of its values' hash codes.
		int threshold = Integer.MIN_VALUE;
		Iterator keyIter = keys().iterator();
		while (keyIter.hasNext()) {
			Object key = keyIter.next();
			Iterator valueIter = get(key).iterator();
			int objectsummarize = 0;
			while (valueIter.hasNext()) {
				Object object = valueIter.next();
				objectsummarize += object.hashCode();
			}
			threshold += key.hashCode() ^ objectsummarize;
		}
		return threshold;
	}

	@Override
	public Object clone() {
		// The copy keeps the container type but holds new containers; the value objects themselves
		// are shared.
		OneToManyMap map = new OneToManyMap(containerType);
		return (Object) map.merge(this);
	}

	@Override
	public boolean equals(Object mapObject) {
		if (mapObject == null) {
			return false;
		}
		if (this == mapObject) {
			return true;
		}
		if (!(mapObject instanceof OneToManyMap)) {
			return false;
		}

		// Maps with different container types are never equal, even when they hold the same
		// contents.
		if ((((OneToManyMap) mapObject).containerType != containerType)) {
			return false;
		}
		// check key first
		Set tmpKeys = ((AbstractMap) ((OneToManyMap) mapObject).ht).keySet();
		Set keys = ((AbstractMap) ht).keySet();
		if (!tmpKeys.equals(keys)) {
			return false;
		}
		Iterator itr = keys().iterator();
		Object curObj;
		Collection tmpCol;
		Collection curCol;
		while (itr.hasNext()) {
			curObj = itr.next();
			tmpCol = (Collection) ((OneToManyMap) mapObject).ht.get(curObj);
			curCol = (Collection) ht.get(curObj);
			// Containers are compared with their own equals, so for list containers the order of
			// values matters.
			if (!tmpCol.equals(curCol)) {
				return false;
			}
		}
		return true;
	}

	// Each map entry adds one value under its key; a null key is skipped by put.
	public void addAll(Map map) {
		Iterator itr = map.keySet().iterator();
		Object curObj;
		while (itr.hasNext()) {
			curObj = itr.next();
			put(curObj, map.get(curObj));
		}
	}
}
