/*
 * Keeps every element in one deque while threading the elements each Sortable accepts into that
 * Sortable's own sorted view list, so the same entries can be read in deque order or in several
 * key orders. enqueueLast finds or revives the view, asks it for the deque entry to insert before,
 * and registers the new entry in the view. Removing an entry unlinks it from its view; views left
 * with no buckets then move from viewMap into viewCache behind soft references.
 */
package jeus.util;

import java.lang.ref.SoftReference;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * <p>
 * 이 클래스는 단일 Deque를 가지고 여러 기준으로 정렬된 뷰를 제공하기 위해서 만들어졌다.
 * </p>
 * 
 * @see jeus.util.Sortable
 */
public class MultipleSortedViewDeque<E> extends SimpleDeque<E> {

    /**
     * Views holding at least one entry, keyed by Sortable.
     */
    private final Map<Sortable, SortedView<E>> viewMap = new java.util.HashMap<Sortable, SortedView<E>>();

    /**
     * Emptied views kept softly for reuse by enqueueLast; if the collector has cleared one,
     * enqueueLast builds a fresh view.
     */
    private final Map<Sortable, SoftReference<SortedView<E>>> viewCache = new java.util.HashMap<Sortable, SoftReference<SortedView<E>>>();
    /**
     * Accepts nothing, so enqueueLast with it always takes the plain add branch.
     */
    public static final Sortable ANONYMOUS_SORTABLE = new Sortable() {
        public Comparable getIndex(Object obj) {
            return null;
        }

        public boolean accept(Object obj) {
            return false;
        }

        public boolean isAscending() {
            return false;
        }

        public String getType() {
            return null;
        }
    };

    /**
     * <p>
     * 단일 Deque 전체 리스트와 정렬된 뷰 중 뒤에 엘리먼트를 추가한다.
     * 뷰에 뒤에 엘리먼트 추가는 기준에 따라 달라진다. 이때 엘리먼트가 속하지 않은 정렬 기준일 경우 엘리먼트를 단일 Deque 전체
     * 리스트에만 추가된다.
     * </p>
     * <pre>
     * @param sortable  정렬 기준
     * @param element   리스트에 추가할 엘리먼트
     * </pre>
     */
    public void enqueueLast(Sortable sortable, E element) {
        SortedView<E> view = viewMap.get(sortable);

        if (view == null) {
            // Reviving takes the view out of the cache; it returns to viewMap only when this
            // element belongs to it.
            SoftReference<SortedView<E>> ref = viewCache.remove(sortable);
            if (ref != null) {
                view = ref.get();

                if (sortable.accept(element)) {
                    viewMap.put(sortable, view);
                }
            }
        }

        if (view != null && view.sortable.accept(element)) {
            SimpleDeque.Entry<E> pivot = view.getPosition(element);

            // The pivot is the first entry of the first bucket whose key sorts after the element. Inserting before it
            // keeps the whole deque in view order, and with no pivot the element goes to the tail.
            // The cast relies on createEntry producing a ViewEntry.
            ViewEntry<E> newEntry = (ViewEntry<E>) addBefore(element, (pivot == null) ? header : pivot);
            view.add(newEntry);
        } else if (view == null && sortable.accept(element)) {
            view = new SortedView<E>(sortable);

            viewMap.put(sortable, view);
            SimpleDeque.Entry<E> pivot = view.getPosition(element);
            ViewEntry<E> newEntry = (ViewEntry<E>) addBefore(element, (pivot == null) ? header : pivot);
            view.add(newEntry);
        } else {
            // Elements no view accepts go into the deque only, through add, and stay outside every
            // view.
            add(element);
        }
    }

    private void removeEmptyView() {
        // Runs on every removal and scans all views; a view counts as empty once SortedView.remove
        // has dropped its last bucket.
        for (Iterator<SortedView<E>> it = viewMap.values().iterator(); it.hasNext();) {
            SortedView<E> view = it.next();
            if (view.buckets.size() == 0) {
                it.remove();
                viewCache.put(view.sortable, new SoftReference<SortedView<E>>(view));
            }
        }
    }

    @Override
    protected SimpleDeque.Entry<E> createEntry(E o) {
        // Each ViewEntry starts with no view; SortedView.add sets it when the entry joins a view.
        return new ViewEntry<E>(o);
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        // Elements added this way go through add and join no sorted view; false is returned only
        // for an empty collection.
        if (c.size() == 0)
            return false;

        for (E e : c)
            add(e);

        return true;
    }

    @Override
    public void clear() {
        // SortedView.clear nulls each view's header and Sortable, so these views are discarded;
        // viewCache is left untouched.
        for (SortedView<E> view : viewMap.values())
            view.clear();

        viewMap.clear();
        super.clear();
    }

    @Override
    protected E remove(SimpleDeque.Entry<E> e) {
        if (e == header)
            throw new NoSuchElementException();

        E result = e.element;
        // For a ViewEntry this first unlinks it from its view list and updates that view's
        // buckets.
        e.remove();
        size--;
        modCount++;

        removeEmptyView();
        return result;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();

        buf.append("MultipleSortedViewDeque - whole list = { ");
        for (E e : this) {
            buf.append(e).append(", ");
        }
        // Drops the trailing ", ", e.g. "{ a, b, " becomes "{ a, b" before " }" is appended.
        if (size != 0) {
            buf.deleteCharAt(buf.length() - 1).deleteCharAt(buf.length() - 1);
        }
        buf.append(" },");

        buf.append("\nview list = {\n");
        for (SortedView<E> view : viewMap.values()) {
            buf.append("\t{ ");
            for (E e : view) {
                buf.append(e).append(", ");
            }
            if (view.buckets.size() != 0) {
                buf.deleteCharAt(buf.length() - 1).deleteCharAt(buf.length() - 1);
            }
            buf.append(" } -> ").append(view.buckets).append("\n");
        }
        if (viewMap.size() != 0) {
            buf.deleteCharAt(buf.length() - 1).deleteCharAt(buf.length() - 1).deleteCharAt(buf.length() - 1);
        }
        buf.append("\n}");

        return buf.toString();
    }

    /* ---------------------------------------------------- */
    /* Inner classes of jeus.util.MultipleSortedViewDeque */

    private static class ViewEntry<E> extends Entry<E> {
        /**
         * These fields comprise the doubly linked list used for iteration.
         */
        private ViewEntry<E> before, after;

        /**
         * Owning view, or null for entries never placed in one; remove checks it before touching
         * view links and buckets.
         */
        private SortedView<E> view;

        /**
         * Creates new entry.
         */
        private ViewEntry(E o) {
            super(o);
        }

        /**
         * 뷰 리스트에서 지정한 엘리먼트 앞에 현재 엘리먼트를 삽입한다.
         * 
         * @param entry 기준 엘리먼트
         */
        void addBefore(ViewEntry<E> entry) {
            // The view list is circular through viewHeader, so inserting before viewHeader appends
            // at the view's end.
            after = entry;
            before = entry.before;
            before.after = this;
            after.before = this;
        }

        /**
         * <p>
         * 단일 Deque 리스트와 뷰에서 현재 엘리먼트를 삭제한다.
         * </p>
         */
        @Override
        protected void remove() {
            if (view != null) {
                before.after = after;
                after.before = before;
                // SortedView.remove reads this.before to find the run's new last entry, so the
                // links are nulled only afterwards.
                view.remove(this);
            }
            before = null;
            after = null;
            view = null;
            super.remove();
        }
    }

    private static class SortedView<E> implements Iterable<E> {

        private Sortable sortable;

        /**
         * Maps each index key to the last entry of its run of equal keys; the comparator negates
         * compareTo for descending Sortables so bucket order follows view order.
         */
        private final TreeMap<Comparable, ViewEntry<E>> buckets;
        private ViewEntry<E> viewHeader = new ViewEntry<E>(null);

        private SortedView(final Sortable sortable) {
            this.sortable = sortable;
            buckets = new TreeMap<Comparable, ViewEntry<E>>(new Comparator<Comparable>() {
                public int compare(Comparable cr1, Comparable cr2) {
                    int result = cr1.compareTo(cr2);
                    return sortable.isAscending() ? result : -result;
                }
            });

            viewHeader.after = viewHeader.before = viewHeader;
        }

        public Iterator<E> iterator() {
            // Iterates over a snapshot copy, so later view changes are not seen and the iterator's
            // remove touches only the copy.
            List<E> list = new LinkedList<E>();
            ViewEntry<E> pivot = viewHeader.after;
            while (pivot != viewHeader) {
                list.add(pivot.element);
                pivot = pivot.after;
            }
            return list.iterator();
        }

        private SimpleDeque.Entry<E> getPosition(E item) {
            Comparable comp = sortable.getIndex(item);

            // Linear scan for the first bucket whose key sorts after the item (greater when
            // ascending, smaller when descending); null means the item belongs at the end.
            for (ViewEntry<E> temp : buckets.values()) {
                int result = sortable.getIndex(temp.element).compareTo(comp);
                if ((result > 0 && sortable.isAscending()) || (result < 0 && !sortable.isAscending())) {
                    return firstOfRun(temp);
                }
            }
            return null;
        }

        private void add(ViewEntry<E> entry) {
            Comparable comp = sortable.getIndex(entry.element);
            // Registered first, the new entry becomes its bucket's last entry and compares as 0 in
            // the scan below. Example: ascending keys 1,3,3,5 plus a new 3 finds bucket 5, so it
            // links before 5, giving 1,3,3,3,5.
            buckets.put(comp, entry);
            entry.view = this;

            for (ViewEntry<E> pivot : buckets.values()) {
                int result = sortable.getIndex(pivot.element).compareTo(comp);
                if ((result > 0 && sortable.isAscending()) || (result < 0 && !sortable.isAscending())) {
                    entry.addBefore(firstOfRun(pivot));
                    return;
                }
            }
            entry.addBefore(viewHeader);
        }

        private ViewEntry<E> firstOfRun(ViewEntry<E> last) {
            Comparable comp = sortable.getIndex(last.element);
            ViewEntry<E> first = last;
            while (first.before != viewHeader && sortable.getIndex(first.before.element).compareTo(comp) == 0) {
                first = first.before;
            }
            return first;
        }

        private void remove(ViewEntry<E> entry) {
            Comparable comp = sortable.getIndex(entry.element);

            ViewEntry<E> pivot = buckets.get(comp);
            // Buckets change only when the removed entry is the recorded last of its run: an
            // equal-key predecessor takes over, otherwise the run is gone and the key is dropped.
            if (pivot == entry) {
                pivot = pivot.before;

                if (pivot != viewHeader && sortable.getIndex(pivot.element).equals(comp)) {
                    buckets.put(comp, pivot);
                } else {
                    buckets.remove(comp);
                }
            }
        }

        private void clear() {
            buckets.clear();
            // The view cannot be used again afterwards, since its sentinel and Sortable are gone.
            viewHeader = null;
            sortable = null;
        }
    }
}
