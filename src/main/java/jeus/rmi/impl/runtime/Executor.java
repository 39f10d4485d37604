/*
 * Abstraction for running a Runnable together with a caller-supplied String tag.
 */
package jeus.rmi.impl.runtime;

public interface Executor {
    void execute(Runnable runnable, String tag);
}
