package jeus.rmi.impl.runtime;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import jeus.util.properties.JeusRMIProperties;

/**
 * The pool on which TCPTransport runs accepted connections, sized by
 * jeus.rmi.threadPool.maxCount and idle timeout jeus.rmi.threadPool.idleThreadTimeout. A connection
 * holds its thread for its whole life, so tasks are handed over, never queued.
 */
public final class ThreadPool implements Executor {

	private final java.util.concurrent.Executor executor;

	ThreadPool(final String name, int max, long idleTimeout) {
		// With no core threads, idle threads end after idleTimeout ms. A task is handed straight
		// to a thread, and once max threads are busy execute rejects it.
		executor = new ThreadPoolExecutor(0, max, idleTimeout, TimeUnit.MILLISECONDS, new SynchronousQueue<Runnable>(),
				new ThreadFactory() {
					public Thread newThread(Runnable r) {
						Thread t = new Thread(r, name);
						// Daemon, so pool threads never keep the JVM running.
						t.setDaemon(true);
						return t;
					}
				});
	}

	public void execute(final Runnable runnable, final String tag) {
		executor.execute(new Runnable() {
			public void run() {
				Thread t = Thread.currentThread();
				String name = t.getName();
				// The tag is appended, for example "RMI TCP Connection-tag". It is restored in
				// finally so a reused thread does not pile up tags.
				t.setName(name + "-" + tag);
				try {
					runnable.run();
				} finally {
					t.setName(name);
				}
			}
		});
	}

	static ThreadPool create() {
		int max = JeusRMIProperties.THREAD_POOL_MAX;
		// A max of zero or less means no limit.
		return new ThreadPool("RMI TCP Connection", max > 0 ? max : Integer.MAX_VALUE, JeusRMIProperties.THREAD_POOL_IDLE_TO);
	}
}
