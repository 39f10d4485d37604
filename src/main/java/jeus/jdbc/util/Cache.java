/*
 * Keeps a bounded set of keys whose eviction order subclasses decide, and reports each evicted key
 * to a RepositoryEvent so its owner can drop the value.
 */
package jeus.jdbc.util;

public abstract class Cache {
    private int maxSize;
    private RepositoryEvent repositoryEvent;

    public Cache(int maxSize, RepositoryEvent repositoryEvent) {
        this.maxSize = maxSize;
        this.repositoryEvent = repositoryEvent;
    }

    /**
     * Removing the key first keeps a re-added key from counting twice; shrinking to one below the
     * maximum leaves room, e.g. maxSize 3 holding 3 nodes evicts one, then createNode restores 3.
     */
    public final void addObject(Object userKey) {
        remove(userKey);

        shrinkToSize(getMaxSize() - 1);

        createNode(userKey);
    }

    public final void getObject(Object key) {
        refreshNode(key);
    }

    public final synchronized void remove(Object key) {
        delete(key);
    }

    protected final int getMaxSize() {
        return maxSize;
    }

    private synchronized int shrinkToSize(int desiredSize) {
        int deleted = 0;

        // A negative target, as when maxSize is 0, skips eviction entirely.
        if (desiredSize >= 0) {
            while (size() > desiredSize) {
                repositoryEvent.removeFromRepository(removeLeastValuableNode());
                deleted++;
            }
        }
        return deleted;
    }

    public synchronized void clear() {
        shrinkToSize(0);
    }


    public abstract void refreshNode(Object key);

    public abstract int size();

    public abstract void delete(Object key);

    public abstract Object removeLeastValuableNode();

    public abstract Object createNode(Object key);
}
