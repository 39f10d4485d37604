package jeus.management.j2ee.thread;

import java.util.List;

import jeus.management.j2ee.J2EEManagedObjectMBean;
import jeus.management.j2ee.StatisticsProvider;

public interface ThreadPoolMBean extends J2EEManagedObjectMBean,
		StatisticsProvider {

    /**
     * These three constants form the management object name keys; the parent map lists the key
     * types that may own this MBean.
     */
    public static final String JEUS_TYPE = "ThreadPool";
    public static final String J2EE_TYPE = "JeusService";
    /**
     * The array is public and mutable, so every caller shares and can alter the same instance.
     */
    public static final String[] parentKeyMap = new String[]{"JeusManager", "J2EEServer"};

	/**
	 * Queries whether the allowCoreThreadTimeOut(boolean) method has been
	 * called in the thread pool.
	 * 
	 * @return true if allowCoreThreadTimeOut(true) was called, or false
	 *         otherwise
	 */
	public boolean allowsCoreThreadTimeOut();

	/**
	 * Specifies whether core threads may time out and terminate if no tasks
	 * arrive within the keep-alive time. This method should be used by a dynamic thread pool.
	 * 
	 * @param value
	 *            the new boolean value of the "allow core thread time out"
	 *            property
	 */
	public void allowCoreThreadTimeOut(boolean value);

	/**
	 * Gets amount of time that excess pool threads will wait for new tasks
	 * before terminating (in milliseconds).
	 * 
	 * @return the amount of time that excess pool threads will wait
	 *         for new tasks before terminating (in milliseconds).
	 */
	public long getKeepAliveTime();

	/**
	 * Sets amount of time that excess pool threads will wait for new tasks
	 * before terminating.
	 * 
	 * @param keepAliveTime the keep-alive time in milliseconds
	 */
	public void setKeepAliveTime(long keepAliveTime);

	/**
	 * Gets maximum pool size of thread pool.
	 * 
	 * @return the maximum pool size of thread pool.
	 */
	public int getMaximumPoolSize();

	/**
	 * Sets maximum number of threads allowed in pool.
	 * 
	 * @param maximumPoolSize the number of thread to keep in pool.
	 */
	public void setMaximumPoolSize(int maximumPoolSize);

	/**
	 * Gets core pool size of thread pool.
	 * 
	 * @return the core pool size of thread pool
	 */
	public int getCorePoolSize();

	/**
	 * Sets the core (the minimum) number of threads to be kept
	 * in thread pool.
	 * 
	 * @param corePoolSize the number of threads to keep in pool.
	 */
	public void setCorePoolSize(int corePoolSize);

	/**
	 * Gets the approximate number of threads that are actively executing tasks.
	 * 
	 * @return the number of threads
	 */
	public int getActiveCount();

	/**
	 * Gets the approximate total number of tasks that have been scheduled for
	 * execution.
	 * 
	 * @return the number of tasks
	 */
	public long getTaskCount();

	/**
	 * Gets the approximate total number of tasks that have completed
	 * execution.
	 * 
	 * @return the number of tasks
	 */
	public long getCompletedTaskCount();

	/**
	 * Gets the current number of threads in the pool.
	 * 
	 * @return the number of threads
	 */
	public int getPoolSize();

	/**
	 * Gets the largest number of threads that have ever been in the pool.
	 * 
	 * @return the largest number of threads
	 */
	public long getLargestPoolSize();

	/**
	 * Gets a task queue name of thread pool.
	 * 
	 * @return a task queue name of thread pool
	 */
	public String getWorkQueueName();

	/**
	 * Gets the remaining capacity of the WorkQueue in this thread pool.
	 * <p>
	 * If the throughput of thread pool is abnormally low, it could fill the
	 * queue with a large number of tasks. In other words, it can be used to check
	 * whether the operation was performed or not.
	 * </p>
	 * 
	 * @return the remaining capacity of the WorkQueue
	 */
	public int getWorkQueueRemainingCapacity();

	/**
	 * Gets the size of the WorkQueue.
	 * <p>
	 * If the throughput of thread pool is abnormally low, it could fill the
	 * queue with a large number of tasks. In other words, it can be used to check
	 * whether the operation was performed or not.
	 * </p>
	 * 
	 * @return the current size of the WorkQueue
	 */
	public int getWorkQueueSize();

    /**
     * Returns thread info of busy threads.
     * @return thread info of busy threads
     */
    public List getActiveThreadInfo();


    /**
     * Returns the list of threadinfos.
     * @return thread info list
     */
    public List<jeus.util.ThreadInfo> getThreadInfoList();

    /**
     * Returns the list of threadinfos snapshot.
     * @return thread info snapshot list
     */
    public List<jeus.util.ThreadInfo> getSnapshotOfThreads();

    /**
     * Interrupts worker running corresponding thread.
     * @param threadId thread identifier
     * @param mayInterruptIfRunning true if the thread executing this task should be
     * interrupted, otherwise the in-progress tasks are allowed to complete
     */
    public void interruptWorker(long threadId,boolean mayInterruptIfRunning);

    /**
     * Returns stack trace of corresponding thread.
     * @param threadId thread identifier
     * @return stack trace
     */
    public String getStackTrace(long threadId);
}
