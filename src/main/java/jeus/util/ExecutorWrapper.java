package jeus.util;

import java.util.concurrent.Executor;

/**
 * This class is used to convert from jeus.util.concurrent50.concurrent package to java.util.concurrent package.
 */
public final class ExecutorWrapper implements Executor {
    private final jeus.util.concurrent50.concurrent.Executor oldExecutor;

    public ExecutorWrapper(jeus.util.concurrent50.concurrent.Executor oldExecutor) {
        this.oldExecutor = oldExecutor;
    }

    @Override public void execute(Runnable command) {
        oldExecutor.execute(command);
    }
}
