/*
 * Wraps a command so the executor's hooks surround it; the finally blocks call endRunnable even
 * when the command throws, keeping the busy-thread count balanced.
 */
package jeus.util;

/**
 * Wrapper class of the runnable object for recording the status
 * of the thread that is executing the job
 */
class JeusRunnable implements Runnable {
    private Runnable runnable;
    private JeusRefinedPooledExecutor executor;

    JeusRunnable(JeusRefinedPooledExecutor executor, Runnable runnable) {
        this.executor = executor;
        this.runnable = runnable;
    }

    public void run() {
        // beginRunnable runs only on a JeusThread, but endRunnable runs on every thread, with a
        // flag telling the executor which kind it was.
        if (Thread.currentThread() instanceof JeusThread) {
            executor.beginRunnable(runnable);
            try {
                runnable.run();
            } finally {
                executor.endRunnable(true);
            }
        } else {
            try {
                runnable.run();
            } finally {
                executor.endRunnable(false);
            }
        }
    }

    public Runnable getRunnable() {
        return runnable;
    }

    public String toString() {
        return (runnable == null) ? "NULL" : runnable.toString();
    }
}
