package jeus.util;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * The server's thread pool (made by PooledExecutorFactory.createThreadPoolExecutor): the
 * java.util.concurrent pool under the name its users know.
 */
public class ThreadPoolExecutor extends java.util.concurrent.ThreadPoolExecutor {
	/**
	 * Adds nothing to the java.util.concurrent pool. Every argument goes to it unchanged, so its
	 * checks apply: for example, a core size above the maximum throws IllegalArgumentException,
	 * and a null queue, factory or handler throws NullPointerException.
	 */
	public ThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
			BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, java.util.concurrent.RejectedExecutionHandler handler) {
		super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
	}
}
