package jeus.util;

import EDU.oswego.cs.dl.util.concurrent.Executor;

public interface CommonExecutor extends Executor {
    public void shutdownNow(ShutdownHandler shutdownHandler);

    // returns the number of threads in pool.
    public int getPoolSize();

    // returns the number of threads that are in working state.
    public int getWorkingSize();

    // returns the total number of tasks that are waiting in queue.
    public int getWaitingCount();

    // returns boolean value indicates whether the job queue is empty or not.
    public boolean isEmpty();

    /**
     * The adaptor and pooled executor both return the working-thread count here, the same as
     * getWorkingSize.
     */
    public int getActiveCount();
}
