/*
 * Keeps a linked hash map whose iteration order groups values into runs by a sort index drawn from
 * a Sortable, with the runs ordered by that index ascending or descending. Only values the
 * Sortable accepts and whose index has the declared type take part; other values follow the
 * superclass's plain path. A tree map from each index to a Bucket marking the first and last entry
 * of its run lets a new entry be linked at the end of its run by put or at its start by
 * putAsEldest. Replacing a value under an existing key removes the entry first so it is relinked
 * in the run for the new value.
 */
package jeus.util;

import java.util.Comparator;

public class SortableLinkedHashMap<K, V> extends LinkedHashMap<K, V> {
    private final Sortable sortable;
    /**
     * Holds one Bucket per index present in the map; an index's bucket is dropped once its last
     * entry is removed.
     */
    private final TreeMap<Comparable, Bucket> buckets;

    /**
     * Unsorted entries appended at the list end can later fall between a run's head and tail, so
     * the entries from head to tail need not all share the index.
     */
    private class Bucket {
        Entry<K, V> head;
        Entry<K, V> tail;

        private Bucket(Entry<K, V> newEntry) {
            head = newEntry;
            tail = newEntry;
        }
    }

    public SortableLinkedHashMap(Sortable sortable) {
        super();
        this.sortable = sortable;
        // isAscending is read on every comparison, so its answer must stay fixed while the map
        // holds entries or the tree's ordering breaks.
        buckets = new TreeMap<Comparable, Bucket>(new Comparator<Comparable>() {
            public int compare(Comparable o1, Comparable o2) {
                int result = o1.compareTo(o2);
                return sortable.isAscending() ? result : -result;
            }
        });
    }

    public void clear() {
        // Both structures are emptied together so no bucket points at a dropped entry.
        super.clear();
        buckets.clear();
    }

    // Keeps the bucket head and tail in step with the removed entry.
    public V remove(Object key) {
        // The entry is unlinked by the superclass first; the bucket is fixed up only for values
        // that were sorted when stored.
        Entry<K, V> e = (Entry<K, V>) removeEntryForKey(key);
        if (e == null) {
            return null;
        }

        V result = e.value;
        if (!sortable.accept(result)) {
            return result;
        }

        // The index is recomputed from the value, so a stored value's index must not change or the
        // lookup misses its bucket.
        Comparable index = sortable.getIndex(result);
        if (index == null || !checkType(index)) {
            return result;
        }

        Bucket bucket = buckets.get(index);

        // A sole entry takes its bucket with it.
        if (e == bucket.head && e == bucket.tail) {
            buckets.remove(index);

        } else if (e == bucket.head) {
            Entry<K, V> pivot = e.after;

            // Walks forward to the next accepted entry with the same index; this relies on the
            // bucket still holding another entry, since it has one besides e.
            while (!sortable.accept(pivot.value) || !index.equals(sortable.getIndex(pivot.value))) {
                pivot = pivot.after;
            }

            bucket.head = pivot;

        } else if (e == bucket.tail) {
            // Mirror of the head case, walking backward to the previous entry with this index.
            Entry<K, V> pivot = e.before;

            while (!sortable.accept(pivot.value) || !index.equals(sortable.getIndex(pivot.value))) {
                pivot = pivot.before;
            }

            bucket.tail = pivot;
        }
        // else if e is neither head nor tail,
        // there is no need to do any thing.

        return result;
    }

    public V put(K key, V value) {
        // Unsorted new value: if the old value under this key was sorted, it is removed through
        // remove so its bucket is updated, then the new value is stored plainly.
        if (!sortable.accept(value) || !checkType(sortable.getIndex(value))) {
            // A value leaving its run is first taken out of its bucket.
            HashMap.Entry<K, V> old = getEntry(key);
            if (old != null && sortable.accept(old.value) && checkType(sortable.getIndex(old.value))) {
                V oldValue = remove(key);
                super.put(key, value);
                return oldValue;
            }
            return super.put(key, value);
        }

        if (key == null) {
            // A sorted value replacing one under the null key is removed and put again so it is
            // relinked at the end of its new run; the old value is returned.
            if (containsKey(null)) {
                V oldValue = remove(null);
                put(null, value);
                return oldValue;
            }
            return putForNullKey(value);
        }
        int hash = hash(key.hashCode());
        int i = indexFor(hash, table.length);
        // An existing key is handled the same way: after remove, the recursive put finds no match
        // and appends.
        for (HashMap.Entry<K, V> e = table[i]; e != null; e = e.next) {
            if (e.hash == hash && eq(key, e.key)) {
                V oldValue = remove(key);
                put(key, value);
                return oldValue;
            }
        }

        modCount++;
        addEntry(hash, key, value, i);
        return null;
    }

    /**
     * Same replacement rules as put, but a new sorted entry is linked at the front of its run
     * instead of the back.
     */
    protected V putAsEldest(K key, V value) {
        // in this case, only insert position is different.
        if (!sortable.accept(value) || !checkType(sortable.getIndex(value))) {
            HashMap.Entry<K, V> old = getEntry(key);
            if (old != null && sortable.accept(old.value) && checkType(sortable.getIndex(old.value))) {
                V oldValue = remove(key);
                super.putAsEldest(key, value);
                return oldValue;
            }
            return super.putAsEldest(key, value);
        }
        if (key == null) {
            if (containsKey(null)) {
                V oldValue = remove(null);
                putAsEldest(null, value);
                return oldValue;
            }
            return putForNullKey(value);
        }
        int hash = hash(key.hashCode());
        int i = indexFor(hash, table.length);
        for (HashMap.Entry<K, V> e = table[i]; e != null; e = e.next) {
            if (e.hash == hash && eq(key, e.key)) {
                V oldValue = remove(key);
                putAsEldest(key, value);
                return oldValue;
            }
        }

        Comparable index = sortable.getIndex(value);
        modCount++;
        // The entry goes at the head of its hash chain, and the table doubles once size reaches
        // threshold.
        Entry<K, V> e = new Entry<K, V>(hash, key, value, table[i]);
        table[i] = e;
        if (index == null) {
            e.addAfter(header);
        } else {
            addEntryAsEldest(e, index);
        }
        size++;
        if (size >= threshold)
            resize(2 * table.length);
        return null;
    }

    void createEntry(int hash, K key, V value, int bucketIndex) {
        // Sorted values are linked into their run; everything else gets the superclass's
        // placement.
        Comparable index = sortable.accept(value) ? sortable.getIndex(value) : null;
        if (index == null || !checkType(index)) {
            super.createEntry(hash, key, value, bucketIndex);
            return;
        }

        Entry<K, V> e = new Entry<K, V>(hash, key, value, table[bucketIndex]);
        table[bucketIndex] = e;
        addEntry(e, index);
        size++;
    }

    /**
     * The entry becomes its run's tail and is linked just before the head of the next index's run,
     * or before the header when no later index exists; e.g. with ascending runs 1 and 3, a new
     * index-2 value gets a fresh bucket and is linked before run 3's head.
     */
    private void addEntry(Entry<K, V> entry, Comparable index) {
        Bucket bucket = buckets.get(index);

        if (bucket == null) {
            buckets.put(index, new Bucket(entry));
        } else {
            bucket.tail = entry;
        }

        TreeMap.Entry<Comparable, Bucket> sEntry = TreeMap.successor(buckets.getEntry(index));
        entry.addBefore(sEntry == null ? header : sEntry.getValue().head);
    }

    /**
     * Mirror of addEntry: the entry becomes its run's head and is linked right after the tail of
     * the previous index's run, or after the header when none exists.
     */
    private void addEntryAsEldest(Entry<K, V> entry, Comparable index) {
        Bucket bucket = buckets.get(index);

        if (bucket == null) {
            buckets.put(index, new Bucket(entry));
        } else {
            bucket.head = entry;
        }

        TreeMap.Entry<Comparable, Bucket> pEntry = TreeMap.predecessor(buckets.getEntry(index));
        entry.addAfter(pEntry == null ? header : pEntry.getValue().tail);
    }

    // Only indexes of the declared type are sorted;
    // other values keep the plain map behaviour.
    private boolean checkType(Object object) {
        // Type names match case-insensitively, so "integer" selects Integer indexes; a null index
        // matches none.
        return sortable.getType().equalsIgnoreCase("Boolean") && object instanceof Boolean
                || sortable.getType().equalsIgnoreCase("Byte") && object instanceof Byte
                || sortable.getType().equalsIgnoreCase("Float") && object instanceof Float
                || sortable.getType().equalsIgnoreCase("Integer") && object instanceof Integer
                || sortable.getType().equalsIgnoreCase("Double") && object instanceof Double
                || sortable.getType().equalsIgnoreCase("String") && object instanceof String;
    }
}
