/*
 * Thread pool built on java.util.concurrent.ThreadPoolExecutor whose core size and work queue
 * depend on JeusThreadPoolProperties.THREAD_POOL_TYPE_JDK. The constructor sizes the pool through
 * the static helpers, then names threads and sets the factory through overridable hooks, and
 * starts all core threads at once. execute sends every task to the superclass, either directly or
 * through doExecute. main is a manual run that submits 100 one-second tasks and waits for them to
 * count up.
 */
package jeus.util;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import jeus.util.properties.JeusThreadPoolProperties;

public class RefinedThreadPoolExecutor extends java.util.concurrent.ThreadPoolExecutor {
    /**
     * Thread-name prefix as returned by checkThreadName.
     */
    protected String poolName;

    public RefinedThreadPoolExecutor(String threadNamePrefix,
            int corePoolSize, int maximumPoolSize, long keepAliveTime, boolean isDaemon) {
        // No rejection handler is passed, so the superclass default applies; it throws
        // RejectedExecutionException once the bounded queue and the maximum thread count are both
        // exhausted.
        super(getCorePoolSize(corePoolSize, maximumPoolSize), maximumPoolSize, keepAliveTime, TimeUnit.MILLISECONDS, getBlockingQueue(corePoolSize));
        
        // Both hooks run inside the constructor, before any subclass field initializers, so
        // overrides must not depend on subclass fields.
        threadNamePrefix = checkThreadName(threadNamePrefix);
        ThreadFactory factory = createThreadFactory(threadNamePrefix, isDaemon);
        this.poolName =  threadNamePrefix;
        setThreadFactory(factory);
        prestartAllCoreThreads();
    }
    
    private static int getCorePoolSize(int minPoolSize, int maxPoolSize) {
        if (JeusThreadPoolProperties.THREAD_POOL_TYPE_JDK) {
            int corePoolSize = minPoolSize;
            int increase = 0;
            
            if (maxPoolSize > minPoolSize && minPoolSize >= 0) {
            
                // core size grows by 20% of the gap to the maximum, rounded.
                increase = (int)(((maxPoolSize - minPoolSize) * 0.2) + 0.5);
                
                corePoolSize += increase;
            }
            
            return corePoolSize;
        } else {
            return minPoolSize;
        }
    }
    
    private static BlockingQueue getBlockingQueue(int corePoolSize) {
        if (JeusThreadPoolProperties.THREAD_POOL_TYPE_JDK) {
            // Fair ordering lets blocked producers enter the queue in arrival order.
            return new ArrayBlockingQueue(JeusThreadPoolProperties.THREAD_POOL_QUEUE_SIZE, true);
        } else {
            // Half the requested core size, at least 1: a core size of 1 gives capacity 1, and 10
            // gives 5.
            return new LinkedBlockingQueue(corePoolSize/2 > 0 ? corePoolSize/2 : 1);
        }
    }
    
    protected String checkThreadName(String threadNamePrefix) {
        return threadNamePrefix;
    }
    
    protected ThreadFactory createThreadFactory(String threadNamePrefix, boolean isDaemon) {
        return new ThreadPoolThreadFactory(threadNamePrefix, isDaemon);
    }
    
    public void execute(Runnable command) {
        if (JeusThreadPoolProperties.THREAD_POOL_TYPE_JDK) {
            super.execute(command);
        } else {
            doExecute(command);
        }
    }

    /**
     * A core thread while the pool is below its core size, else the queue, else a new thread up to
     * the maximum, else the task is rejected: the steps of java.util.concurrent's execute.
     */
    public void doExecute(Runnable command) {
        super.execute(command);
    }
    
    protected Runnable getQueueingCommand(final Runnable command) {
        return command;
    }
    
    /**
     * Counter of tasks finished in main, guarded by the class monitor.
     */
    static int result = 0;
   

    public static void main(String[] args) {
       
        try {
        int size = 100;
        Runnable[] runnables = new Runnable[size];
        for (int i = 0; i < runnables.length; i++) {
            final int index = i;
            runnables[i] = new Runnable() {
                public void run() {
                    System.out.println("***** runnable : " + index);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    
                    System.out.println("***** runnable ended : " + index);
                    synchronized (RefinedThreadPoolExecutor.class) {
                        result++;
                        // The hundredth task wakes main, which waits on the same class monitor.
                        if (result >= 100)
                            RefinedThreadPoolExecutor.class.notify();    
                    }
                }                  
            };
        }
                
        // Pool of at most 10 threads with isDaemon set and a 10000 ms keep-alive.
        RefinedThreadPoolExecutor executor = new RefinedThreadPoolExecutor("Haha", 1, 10, 10000, true);
        for (int i = 0; i < runnables.length; i++) {
            Runnable runnable = runnables[i];
            executor.execute(runnable);
        }
        
        System.out.println("***** execute ended");
        
        synchronized (RefinedThreadPoolExecutor.class) {
            RefinedThreadPoolExecutor.class.wait();
        }
        
        System.out.println("***** result : " + result);
        
        // The two pauses keep the JVM running after the tasks finish, with "dump" printed between
        // them.
        Thread.sleep(30000L);
        System.out.println("***** dump");
        
        Thread.sleep(30000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
       
        
        
    }


}
