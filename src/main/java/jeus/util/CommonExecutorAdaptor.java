/*
 * Adapts a RefinedThreadPoolExecutor to the CommonExecutor interface by forwarding each call to
 * the wrapped executor; the waiting count and emptiness check are both read from the executor's
 * queue size.
 */
package jeus.util;

import java.util.List;

public class CommonExecutorAdaptor implements CommonExecutor {

    private RefinedThreadPoolExecutor executor;

    public CommonExecutorAdaptor(RefinedThreadPoolExecutor ex) {
        this.executor = ex;
    }


    public void execute(Runnable command) throws InterruptedException {
        executor.execute(command);
    }

    @Override
    public void shutdownNow(ShutdownHandler shutdownHandler) {
        // The executor is shut down before the null check, so a null handler still stops the pool;
        // a handler receives each returned runnable one by one, in list order.
        List runnables = executor.shutdownNow();
        if (shutdownHandler == null) return;

        for (int i = 0; i < runnables.size(); i++) {
            Runnable r = (Runnable) runnables.get(i);
            shutdownHandler.shutdown(r);

        }
    }

    @Override
    public int getPoolSize() {
        return executor.getPoolSize();
    }

    @Override
    public int getWorkingSize() {
        // Both getWorkingSize and getActiveCount report the executor's active count.
        return executor.getActiveCount();
    }

    @Override
    public int getWaitingCount() {
        return executor.getQueue().size();
    }

    @Override
    public boolean isEmpty() {
        return executor.getQueue().size() == 0;
    }

    public int getActiveCount() {
        return executor.getActiveCount();
    }

}
