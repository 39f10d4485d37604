package jeus.rmi.impl.runtime;

/**
 * Hands out the one user thread pool of the RMI runtime, made on first use.
 */
public final class GetThreadPoolAction {

	private static ThreadPool userThreadPool;

	/**
	 * Synchronized, so concurrent first calls make only one pool.
	 */
	public static synchronized ThreadPool getUserThreadPool() {
		if (userThreadPool == null)
			userThreadPool = ThreadPool.create();
		return userThreadPool;
	}
}
