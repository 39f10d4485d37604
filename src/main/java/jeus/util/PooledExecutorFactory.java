/*
 * Static entry points that build thread pools by delegating to one replaceable factory instance,
 * so a subclass installed through setPooledExecutorFactory changes what every later call returns.
 * The createPooledExecutor overloads end in createPooledExecutorInternal, which returns a
 * RefinedThreadPoolExecutor. The createThreadPoolExecutor overloads end in
 * createThreadPoolExecutorInternal, which builds a ThreadPoolExecutor with a bounded queue and a
 * caller-runs policy. The short overloads take the core size from getDefaultInitSize, the
 * keep-alive from JeusNetProperties and pass isDaemon as true.
 */
package jeus.util;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import java.util.concurrent.Executor;
import jeus.util.properties.JeusNetProperties;
import jeus.util.properties.JeusThreadPoolProperties;

public class PooledExecutorFactory {

    /**
     * Shared instance that every static method delegates to; it is replaced only by
     * setPooledExecutorFactory.
     */
    private static PooledExecutorFactory executorFactory = new PooledExecutorFactory();
    
    public static Executor createPooledExecutor(String threadNamePrefix, int maximumPoolSize) {
        return executorFactory.createPooledExecutorInternal(threadNamePrefix,
                getDefaultInitSize(maximumPoolSize),maximumPoolSize,
                JeusNetProperties.THREAD_KEEP_ALIVE_TIME, true);
    }
    
    public static java.util.concurrent.Executor createThreadPoolExecutor(String threadNamePrefix, int maximumPoolSize) {
        return executorFactory.createThreadPoolExecutorInternal(threadNamePrefix,
                getDefaultInitSize(maximumPoolSize),maximumPoolSize,
                JeusNetProperties.THREAD_KEEP_ALIVE_TIME, true);
    }
    
    /**
     * The maximum size comes before the core size in this overload, the reverse of
     * createThreadPoolExecutor's order.
     */
    public static Executor createPooledExecutor(String threadNamePrefix,
            int maximumPoolSize, int corePoolSize, long keepAliveTime) {
        return executorFactory.createPooledExecutorInternal(threadNamePrefix,corePoolSize, maximumPoolSize, keepAliveTime, true);
    }
    
    public static java.util.concurrent.Executor createThreadPoolExecutor(String threadNamePrefix,
            int corePoolSize, int maximumPoolSize, long keepAliveTime) {
        return executorFactory.createThreadPoolExecutorInternal(threadNamePrefix,corePoolSize, maximumPoolSize, keepAliveTime, true);
    }

    
    public static Executor createPooledExecutor(String threadNamePrefix,
            int maximumPoolSize, int corePoolSize, long keepAliveTime, boolean isDaemon) {
        return executorFactory.createPooledExecutorInternal(threadNamePrefix,corePoolSize, maximumPoolSize, keepAliveTime, isDaemon);
    }
    
    public static java.util.concurrent.Executor createThreadPoolExecutor(String threadNamePrefix,
            int corePoolSize, int maximumPoolSize, long keepAliveTime, boolean isDaemon) {
        return executorFactory.createThreadPoolExecutorInternal(threadNamePrefix,corePoolSize, maximumPoolSize, keepAliveTime, isDaemon);
    }
    
    public static void setPooledExecutorFactory(PooledExecutorFactory factory) {
        PooledExecutorFactory.executorFactory = factory;
    }
    
    /**
     * Override point for installed subclasses; RefinedThreadPoolExecutor reads keepAliveTime as
     * milliseconds.
     */
    protected Executor createPooledExecutorInternal(String threadNamePrefix,
            int corePoolSize, int maximumPoolSize, long keepAliveTime, boolean isDaemon) {
        return new RefinedThreadPoolExecutor(threadNamePrefix, corePoolSize, maximumPoolSize, keepAliveTime, isDaemon);
    }
    
    protected java.util.concurrent.Executor createThreadPoolExecutorInternal(String threadNamePrefix,
            int corePoolSize, int maximumPoolSize, long keepAliveTime, boolean isDaemon) {
        // keepAliveTime is taken as milliseconds, and the queue capacity comes from
        // JeusThreadPoolProperties.THREAD_POOL_QUEUE_SIZE.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize,
                maximumPoolSize, keepAliveTime, TimeUnit.MILLISECONDS,
                new ArrayBlockingQueue(JeusThreadPoolProperties.THREAD_POOL_QUEUE_SIZE),
                new ThreadPoolThreadFactory(threadNamePrefix, isDaemon),
                new ThreadPoolExecutor.CallerRunsPolicy());
        executor.prestartAllCoreThreads();
        return executor;
    }
    
	/**
	 * One tenth of the maximum, raised to 1 when the division gives 0 and capped at 10: 5 gives 1,
	 * 50 gives 5, 250 gives 10.
	 */
	public static int getDefaultInitSize(int size) {
		int iSize = size / 10;
		if (iSize > 10)
			iSize = 10;
		else if (iSize == 0)
			iSize = 1;
		return iSize;
	}
}
