/*
 * Adapts a java.util.concurrent.Executor by forwarding each execute call unchanged to the wrapped
 * executor, with no queuing or threading of its own.
 */
package jeus.util;

import java.util.concurrent.Executor;

/**
 * Hands an executor on as a java.util.concurrent.Executor.
 */
public final class ExecutorWrapper implements Executor {
    private final java.util.concurrent.Executor oldExecutor;

    public ExecutorWrapper(java.util.concurrent.Executor oldExecutor) {
        this.oldExecutor = oldExecutor;
    }

    @Override public void execute(Runnable command) {
        oldExecutor.execute(command);
    }
}
