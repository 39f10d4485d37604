/*
 * Implements ScheduledExecutor on top of a java.util.concurrent pool of THREAD_NUM (2) daemon
 * threads that is created lazily. Each ScheduleTask variant submits the job in milliseconds, then
 * stores this executor and the returned future in the task, so the task's own cancel() routes back
 * to remove(Object). cancelAll shuts the pool down and clears the field, and the next schedule
 * call builds a fresh pool. The synchronized getter and cancelAll share this object's monitor,
 * which keeps creation and shutdown from overlapping.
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

public class ScheduledExecutorFor4 extends ScheduledExecutor {
	/**
	 * Null before the first schedule call and after cancelAll; assigned only under this object's
	 * lock.
	 */
	private ScheduledExecutorService scheduledExecutor;

	/**
	 * Rebuilds the pool when none exists or the previous one was shut down, so scheduling keeps
	 * working after cancelAll.
	 */
	private synchronized ScheduledExecutorService getScheduledExecutor() {
		if (scheduledExecutor == null || scheduledExecutor.isShutdown())
			scheduledExecutor = Executors.newScheduledThreadPool(THREAD_NUM, new DaemonThreadFactory("SchedulingService"));

		return scheduledExecutor;
	}

	public void remove(Object future) {
		ScheduledFuture sf = (ScheduledFuture) future;
		// cancel(false) lets a run already in progress finish; the entry is purged from the pool's
		// queue only when cancellation succeeded. A null future fails here with
		// NullPointerException.
		if (sf.cancel(false) && scheduledExecutor instanceof ScheduledThreadPoolExecutor) {
			((ScheduledThreadPoolExecutor) scheduledExecutor).remove((Runnable) sf);
		}
	}

	public void remove(ScheduleTask future) {
		// A task that was never scheduled has a null future, so this reaches sf.cancel with null.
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
		// The future is stored only after submission, so with a delay of 0 the task may start
		// before getFuture returns it.
		ScheduledFuture f = (ScheduledFuture) schedule((Runnable) command, delay, TimeUnit.MILLISECONDS);
		command.setSchedulerExecutor(this);
		command.setFuture(f);
		return f;
	}

	public Object scheduleWithFixedDelay(ScheduleTask command, long initialDelay, long delay) {
		ScheduledFuture f = (ScheduledFuture) scheduleWithFixedDelay(command, initialDelay, delay, TimeUnit.MILLISECONDS);
		command.setSchedulerExecutor(this);
		command.setFuture(f);
		return f;
	}

	public Object scheduleAtFixedRate(ScheduleTask command, long initialDelay, long delay) {
		// The third argument is the period between start times, not a gap after each run ends.
		ScheduledFuture f = (ScheduledFuture) scheduleAtFixedRate(command, initialDelay, delay, TimeUnit.MILLISECONDS);
		command.setSchedulerExecutor(this);
		command.setFuture(f);
		return f;
	}

	public synchronized void cancelAll() {
		// A second call, or a call before anything was scheduled, is a no-op.
		if (scheduledExecutor != null && !scheduledExecutor.isShutdown()) {
			if (scheduledExecutor instanceof ScheduledThreadPoolExecutor) {
				((ScheduledThreadPoolExecutor) scheduledExecutor).setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
			}
			scheduledExecutor.shutdown();
			scheduledExecutor = null;
		}
	}

	/**
	 * Static copy used by the nested thread factory to look up its own class.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Names threads "SchedulingService-1", "SchedulingService-2" and so on, counting from 1 per
	 * factory instance.
	 */
	private static class DaemonThreadFactory implements ThreadFactory {
		final String namePrefix;
		final AtomicInteger threadNumber = new AtomicInteger(1);

		public DaemonThreadFactory(String name) {
			this.namePrefix = name;
		}

		public Thread newThread(final Runnable task) {
			// Runs thread creation with this code's permissions rather than those of the caller
			// that triggered it.
			Thread t = (Thread) AccessController.doPrivileged(new PrivilegedAction() {
				public Object run() {
					Thread t = new Thread(task, namePrefix + "-" + threadNumber.getAndIncrement());
					// Daemon threads keep the pool from holding the JVM open at exit.
					t.setDaemon(true);
					if (t.getPriority() != Thread.NORM_PRIORITY) {
						t.setPriority(Thread.NORM_PRIORITY);
					}
					if (daemonThreadFactoryClass == null) {
						daemonThreadFactoryClass = classForName("jeus.util.scheduler.ScheduledExecutorFor4$DaemonThreadFactory");
					}
					// Context loader is the factory's defining loader, not that of whichever
					// thread caused creation.
					t.setContextClassLoader(daemonThreadFactoryClass.getClassLoader());
					return t;
				}
			});
			return t;
		}

		/**
		 * Filled lazily without locking; a race only repeats the same lookup.
		 */
		static Class daemonThreadFactoryClass;
	}
}
