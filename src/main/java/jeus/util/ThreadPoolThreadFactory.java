/*
 * Creates the threads for a pool, each named "<prefix>-N" with N counted from 1, with the
 * configured daemon flag, normal priority and this class's loader as context loader. The thread is
 * built inside a privileged action.
 */
package jeus.util;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolThreadFactory implements ThreadFactory {
    protected final String namePrefix;
    /**
     * Shared by every newThread call; getAndIncrement keeps numbers unique even when threads are
     * created concurrently.
     */
    protected final AtomicInteger threadNumber = new AtomicInteger(1);
    protected final boolean isDaemon;

    public ThreadPoolThreadFactory(String namePrefix, boolean isDaemon) {
        this.namePrefix = namePrefix;
        this.isDaemon = isDaemon;
    }

    public Thread newThread(final Runnable r) {
        Thread t = AccessController.doPrivileged(new PrivilegedAction<Thread>() {
            public Thread run() {
                Thread t = new Thread(r, ThreadPoolThreadFactory.this.namePrefix + "-" +
                        ThreadPoolThreadFactory.this.threadNumber.getAndIncrement());
                t.setDaemon(ThreadPoolThreadFactory.this.isDaemon);
                if (t.getPriority() != Thread.NORM_PRIORITY)
                    t.setPriority(Thread.NORM_PRIORITY);
                t.setContextClassLoader(ThreadPoolThreadFactory.class.getClassLoader());
                return t;
            }
        });

        return t;
    }
}
