/*
 * Creates pool threads of type StatisticThread, each named from the prefix and a running counter,
 * with the configured daemon flag, normal priority and the loader of ThreadPoolThreadFactory as
 * context loader. Each thread holds the start times of its latest waiting and running phases,
 * which callers set before getting and running a task and clear with resetTime.
 */
package jeus.util;

import java.security.AccessController;
import java.security.PrivilegedAction;

public class StatisticThreadPoolThreadFactory extends ThreadPoolThreadFactory {
    public StatisticThreadPoolThreadFactory(String prefix, boolean daemon) {
        super(prefix, daemon);
    }

    public Thread newThread(final Runnable r) {
        // Creation runs in a privileged block so setting the context class loader uses this code's
        // permissions rather than the caller's.
        Thread t = AccessController.doPrivileged(new PrivilegedAction<Thread>() {
            public Thread run() {
                Thread t = new StatisticThread(r, namePrefix + "-" + threadNumber.getAndIncrement());
                t.setDaemon(isDaemon);
                if (t.getPriority() != Thread.NORM_PRIORITY)
                    t.setPriority(Thread.NORM_PRIORITY);
                t.setContextClassLoader(ThreadPoolThreadFactory.class.getClassLoader());
                return t;
            }
        });

        return (Thread) t;
    }

    public static class StatisticThread extends Thread {
        /**
         * -1 marks a phase with no recorded start time.
         */
        public static final long UNSPECIFIED_TIME=-1L;
        private long recentWaitingStartTime= UNSPECIFIED_TIME;
        private long recentRunningStartTime= UNSPECIFIED_TIME;

        public StatisticThread(Runnable command, String name) {
            super(command,name);
        }

        public void beforeGettingTask(long currentTime) {
            recentWaitingStartTime = currentTime;
        }

        public void beforeRunningTask(long currentTime) {
            recentRunningStartTime = currentTime;
        }

        public long getRecentWaitingStartTime() {
            return recentWaitingStartTime;
        }

        public long getRecentRunningStartTime() {
            return recentRunningStartTime;
        }
        
        public void resetTime() {
        	recentWaitingStartTime= UNSPECIFIED_TIME;
            recentRunningStartTime= UNSPECIFIED_TIME;		
        }
    }
}
