/*
 * Extends PooledExecutor so that threads whose factory sequence number is below the initial pool
 * size wait for work without a timeout, and counts busy threads itself. The count rises when
 * getTask hands out a task or addThread starts a thread with a first command, and falls in
 * endRunnable, which JeusRunnable calls after each wrapped command. execute wraps every command in
 * a JeusRunnable, and drain unwraps them again. Worker threads come from a JeusThreadFactory named
 * after the pool.
 */
package jeus.util;

import java.util.ArrayList;
import java.util.List;

import EDU.oswego.cs.dl.util.concurrent.Channel;
import EDU.oswego.cs.dl.util.concurrent.PooledExecutor;

public class JeusRefinedPooledExecutor extends PooledExecutor implements
        CommonExecutor {

    /**
     * Busy-thread count, changed under the executor's lock; getWorkingSize reads it without
     * locking.
     */
    private int workingThread;
    private int initPoolSize_;

    protected String poolName;

    protected JeusRefinedPooledExecutor(String poolName, int maxPoolSize) {
        super(maxPoolSize);
        this.poolName = poolName;
        setThreadFactory(new JeusThreadFactory(poolName));
    }

    protected JeusRefinedPooledExecutor(String poolName, Channel channel,
                                        int maxPoolSize) {
        super(channel, maxPoolSize);

        this.poolName = poolName;
        setThreadFactory(new JeusThreadFactory(poolName));
    }

    /**
     * Leaves poolName null and installs no JeusThreadFactory.
     */
    JeusRefinedPooledExecutor() {
    }

    protected JeusRefinedPooledExecutor(String poolName) {
        this.poolName = poolName;
        setThreadFactory(new JeusThreadFactory(poolName));
    }

    protected JeusRefinedPooledExecutor(String poolName, Channel channel) {
        super(channel);

        this.poolName = poolName;
        setThreadFactory(new JeusThreadFactory(poolName));
    }

    /**
     * initPoolSize_ is assigned before createThreads, so the threads started here already see the
     * threshold when they call getTask.
     */
    public void setInitPoolSize(int initSize) {
        initPoolSize_ = initSize;
        createThreads(initSize);
    }

    /**
     * Only threads created after this call are daemons; the cast relies on a constructor having
     * installed a JeusThreadFactory.
     */
    public void setDaemon() {
        ((JeusThreadFactory) threadFactory_).setDaemon(true);
    }

    /*
     * return Runnable.
     * return null if the thread must exit.
     */
    protected Runnable getTask() throws InterruptedException {
        long waitTime;

        /*
         * exit when pool size exceeds max pool number;
         * do not wait when shutdown is called.
         */
        synchronized (this) {
            if (poolSize_ > maximumPoolSize_) { // past the max.
                return null;
            }

            if (shutdown_) { // let thread die if shutting down.
                waitTime = 0;
            } else if (Thread.currentThread() instanceof JeusThread) {
                JeusThread et = (JeusThread) Thread.currentThread();
                // With initPoolSize_ 3, a thread numbered 2 gets -1 and blocks in take(), while
                // one numbered 5 polls for keepAliveTime_ and receives null on timeout, which ends
                // it.
                if (et.getSequence() < initPoolSize_) {
                    // if the thread's sequence number is less than the init
                    // poolsize,
                    // the thread does not time out.
                    waitTime = -1;
                } else {
                    waitTime = keepAliveTime_; // the normal case
                }
            } else {
                waitTime = keepAliveTime_; // the normal case
            }
        }

        Runnable task = null;

        // A negative waitTime selects take(), which has no timeout; a waitTime of 0 makes poll
        // return at once during shutdown.
        if (waitTime >= 0) {
            task = (Runnable) handOff_.poll(waitTime);
        } else {
            task = (Runnable) handOff_.take();
        }

        // Only a real task counts as busy; a null from a timed-out poll does not.
        if (task != null) {
            synchronized (this) {
                workingThread++;
            }
        }
        return task;
    }


    protected void beginRunnable(Runnable r) {
    }

    /**
     * The flag is ignored here; the count drops for both thread kinds.
     */
    protected void endRunnable(boolean isJeusThread) {
        synchronized (this) {
            workingThread--;
        }
    }

    /**
     * A thread started with a first command skips getTask for that command, so it is counted busy
     * here; executeInternal calls this while holding the lock.
     */
    protected void addThread(Runnable command) {
        if (command != null) {
            workingThread++;
        }
        super.addThread(command);
    }

    public void execute(Runnable command) throws InterruptedException {
        // wrap into runnable
        command = makeRunnable(command);

        // executeInternal does not wrap, so only commands that pass through makeRunnable get the
        // endRunnable call that balances the count.
        executeInternal(command);
    }

    public void executeInternal(Runnable command) throws InterruptedException {
        for (;;) {

            synchronized (this) {
                if (!shutdown_) {
                    int poolSize = poolSize_;

                    // Ensure minimum number of threads
                    //
                    // A hack to know the exact number of busy threads
                    if (workingThread == poolSize && poolSize < minimumPoolSize_) {
                        addThread(command);
                        return;
                    }

                    beforeQueueing(command);

                    // Try to give to existing thread
                    if (handOff_.offer(command, 0)) {
                        return;
                    }

                    // If cannot handoff and still under maximum, spawn new thread
                    if (poolSize < maximumPoolSize_) {
                        addThread(command);
                        return;
                    }
                }
            }

            // Cannot queue, add or maximum exceeded: Do whatever the
            // current blockedExecutionHandler says to do
            if (getBlockedExecutionHandler().blockedAction(command)) {
                return;
            }
        }
    }

    protected void beforeQueueing(Runnable command) {
    }

    protected Runnable makeRunnable(Runnable command) {
        return new JeusRunnable(this, command);
    }

    public String toString() {
        StringBuffer poolname = new StringBuffer(32);

        poolname.append("Executor[name:").append(poolName).append(
                "/min:").append(minimumPoolSize_).append("/max:").append(
                maximumPoolSize_).append("/init:").append(initPoolSize_).append(
                "/keep:").append(keepAliveTime_).append("msec]");
        return poolname.toString();
    }


    /**
     * The handler is not used; this only calls PooledExecutor.shutdownNow().
     */
    public void shutdownNow(ShutdownHandler shutdownHandler) {
        shutdownNow();
    }

    public int getWorkingSize() {
        return workingThread;
    }

    public int getActiveCount() {
        return getWorkingSize();
    }

    /**
     * Queued entries are JeusRunnable wrappers made by execute; they are unwrapped so callers get
     * their original commands in the same order.
     */
    public List drain() {
        List runnableList = super.drain();
        ArrayList list = new ArrayList(runnableList.size());

        for (int i = 0; i < runnableList.size(); i++) {
            JeusRunnable c = (JeusRunnable) runnableList.get(i);
            list.add(c.getRunnable());
        }

        return list;
    }

}
