/*
 * Callback a cache uses to tell its owner that a key was evicted.
 */
package jeus.jdbc.util;

public interface RepositoryEvent {
    void removeFromRepository(Object key);
}
