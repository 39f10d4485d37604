/*
 * Extends Map with three further operations that implementing classes must supply.
 */
package jeus.util;

import java.util.Iterator;
import java.util.Map;

public interface RefinedHashMap<K, V> extends Map<K, V> {

    V removeEldestValue();

    V recover(K key, V value);

    Iterator getCirculatedTwoWayValueIterator(Object key, boolean isIncluded);
}
