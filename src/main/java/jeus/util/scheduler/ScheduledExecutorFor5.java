/*
 * Scheduler implementation backed by a ScheduledExecutorService of THREAD_NUM daemon threads built
 * on first use. Scheduling a ScheduleTask submits it in milliseconds, then records this executor
 * and the resulting future on the task, so that ScheduleTask.cancel reaches remove(Object). Pool
 * creation in getScheduledExecutor and shutdown in cancelAll both hold this object's lock; after
 * cancelAll the field is null until the next schedule call.
 */
package jeus.util.scheduler;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ScheduledExecutorFor5 extends ScheduledExecutor {
	/**
	 * Lazily created pool; only the two synchronized methods assign it.
	 */
	private ScheduledExecutorService scheduledExecutor;

	/**
	 * Also replaces a pool that was shut down elsewhere, not only a missing one.
	 */
	private synchronized ScheduledExecutorService getScheduledExecutor() {
		if (scheduledExecutor == null || scheduledExecutor.isShutdown()) {
			scheduledExecutor = Executors.newScheduledThreadPool(THREAD_NUM, new DaemonThreadFactory("SchedulingService"));
		}

		return scheduledExecutor;
	}

	public void remove(Object future) {
		ScheduledFuture sf = (ScheduledFuture) future;
		// Without interrupting a running execution, cancels the future and, if that succeeded,
		// takes it out of the pool's work queue; the field is read without the lock, so when it is
		// null the cancelled entry is simply not purged.
		if (sf.cancel(false) && scheduledExecutor instanceof ScheduledThreadPoolExecutor) {
			((ScheduledThreadPoolExecutor) scheduledExecutor).remove((Runnable) sf);
		}
	}

	public void remove(ScheduleTask future) {
		// Delegates with the task's stored future, which is null if the task was never scheduled.
		remove(future.getFuture());
	}

	public Object schedule(Runnable command, long delay, TimeUnit unit) {
		return getScheduledExecutor().schedule(command, delay, unit);
	}

	public Object scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
		return getScheduledExecutor().scheduleAtFixedRate(command, initialDelay, period, unit);
	}

	public Object scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
		return getScheduledExecutor().scheduleWithFixedDelay(command, initialDelay, delay, unit);
	}

	public Object schedule(ScheduleTask command, long delay) {
		// The task is bound only after the pool accepts it, so a zero delay can run it before its
		// future is recorded.
		ScheduledFuture f = (ScheduledFuture) schedule((Runnable) command, delay, TimeUnit.MILLISECONDS);
		command.setSchedulerExecutor(this);
		command.setFuture(f);
		return f;
	}

	public Object scheduleWithFixedDelay(ScheduleTask command, long initialDelay, long delay) {
		// Initial delay and gap after each run are both in milliseconds.
		ScheduledFuture f = (ScheduledFuture) scheduleWithFixedDelay(command, initialDelay, delay, TimeUnit.MILLISECONDS);
		command.setSchedulerExecutor(this);
		command.setFuture(f);
		return f;
	}

	public Object scheduleAtFixedRate(ScheduleTask command, long initialDelay, long delay) {
		// Here delay is the fixed period between run starts.
		ScheduledFuture f = (ScheduledFuture) scheduleAtFixedRate(command, initialDelay, delay, TimeUnit.MILLISECONDS);
		command.setSchedulerExecutor(this);
		command.setFuture(f);
		return f;
	}

	/**
	 * Queued delayed tasks are dropped at shutdown; clearing the field makes the next schedule call
	 * create a new pool.
	 */
	public synchronized void cancelAll() {
		// Repeated calls, or calls before any scheduling, do nothing because the field is null or
		// already shut down.
		if (scheduledExecutor != null && !scheduledExecutor.isShutdown()) {
			if (scheduledExecutor instanceof ScheduledThreadPoolExecutor) {
				((ScheduledThreadPoolExecutor) scheduledExecutor).setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
			}
			scheduledExecutor.shutdown();
			scheduledExecutor = null;
		}
	}

	/**
	 * Duplicate of the base helper, reached by the nested factory without qualification.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Produces numbered daemon threads such as "SchedulingService-1", with the counter per factory
	 * starting at 1.
	 */
	private static class DaemonThreadFactory implements ThreadFactory {
		final String namePrefix;
		final AtomicInteger threadNumber = new AtomicInteger(1);

		public DaemonThreadFactory(String name) {
			this.namePrefix = name;
		}

		public Thread newThread(final Runnable task) {
			// Wraps creation in a privileged block so the caller's security context does not
			// restrict it.
			Thread t = (Thread) AccessController.doPrivileged(new PrivilegedAction() {
				public Object run() {
					Thread t = new Thread(task, namePrefix + "-" + threadNumber.getAndIncrement());
					t.setDaemon(true);
					// A new thread inherits its creator's priority, so it is reset to normal here.
					if (t.getPriority() != Thread.NORM_PRIORITY) {
						t.setPriority(Thread.NORM_PRIORITY);
					}
					
					if (daemonThreadFactoryClass == null) {
						daemonThreadFactoryClass = classForName("jeus.util.scheduler.ScheduledExecutorFor5$DaemonThreadFactory");
					}
					// Gives pool threads the loader that defined this factory, independent of the
					// scheduling caller's context loader.
					t.setContextClassLoader(daemonThreadFactoryClass.getClassLoader());
					return t;
				}
			});
			return t;
		}

		/**
		 * Cached without synchronization; concurrent first calls just resolve the same class
		 * twice.
		 */
		static Class daemonThreadFactoryClass;
	}
}
