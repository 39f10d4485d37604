/*
 * Creates JeusThread workers whose names use the pool name plus a dash, each given the next value
 * of a shared counter as its sequence number.
 */
package jeus.util;

import EDU.oswego.cs.dl.util.concurrent.SynchronizedInt;
import EDU.oswego.cs.dl.util.concurrent.ThreadFactory;

public class JeusThreadFactory implements ThreadFactory {

    private String threadNamePrefix;
    private SynchronizedInt sequence = new SynchronizedInt(0);
    private boolean isDaemon;

    JeusThreadFactory(String poolname) {
        threadNamePrefix = poolname + "-";
    }

    public Thread newThread(Runnable command) {
        int thread_seq = sequence.increment();

        Thread t = new JeusThread(command, threadNamePrefix,
                thread_seq);

        // The daemon flag applies only to threads created after setDaemon.
        t.setDaemon(isDaemon);
        return t;

    }

    public void setDaemon(boolean daemon) {
        isDaemon = daemon;
    }
}
