/*
 * Process-wide singleton around a lazily built pool of four scheduling threads. Every schedule
 * call goes through getScheduledExecutor, which builds a new pool when none exists or the last one
 * was shut down, so later calls still work after cancelAll. The ScheduleTask overloads take
 * milliseconds and, after scheduling, give the task this executor and its future so
 * ScheduleTask.cancel can drop it from the queue.
 */
package jeus.util;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ScheduledExecutor {
	private static ScheduledExecutor instance = new ScheduledExecutor();

	public static ScheduledExecutor getInstance() {
		return instance;
	}

	private static final int THREAD_NUM = 4;

	private ScheduledExecutorService scheduledExecutor;

	private ScheduledExecutor() {
	}

	/**
	 * Synchronized so that two threads racing on a missing or shut-down pool cannot each create
	 * one.
	 */
	private synchronized ScheduledExecutorService getScheduledExecutor() {
		if (scheduledExecutor == null || scheduledExecutor.isShutdown()) {
			scheduledExecutor = Executors.newScheduledThreadPool(THREAD_NUM,
					new ThreadPoolThreadFactory("SchedulingService", true));
		}

		return scheduledExecutor;
	}

	/**
	 * A ScheduledThreadPoolExecutor's futures are also its Runnable queue entries, so the cast
	 * lets a cancelled entry be removed at once rather than left until its delay runs out. With no
	 * pool, the instanceof check fails and nothing happens.
	 */
	void remove(ScheduledFuture future) {
		if (scheduledExecutor instanceof ScheduledThreadPoolExecutor) {
			((ScheduledThreadPoolExecutor) scheduledExecutor).remove((Runnable) future);
		}
	}

	public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
		return getScheduledExecutor().schedule(command, delay, unit);
	}

	public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
		return getScheduledExecutor().schedule(callable, delay, unit);
	}

	public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
		return getScheduledExecutor().scheduleAtFixedRate(command, initialDelay, period, unit);
	}

	public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
		return getScheduledExecutor().scheduleWithFixedDelay(command, initialDelay, delay, unit);
	}

	public ScheduledFuture<?> schedule(ScheduleTask command, long delay) {
		ScheduledFuture<?> future = schedule(command, delay, TimeUnit.MILLISECONDS);
		// These are set only after scheduling, so a task that fires before these lines finds no
		// future and its cancel does nothing.
		command.setSchedulerExecutor(this);
		command.setFuture(future);
		return future;
	}

	public ScheduledFuture<?> scheduleWithFixedDelay(ScheduleTask command, long initialDelay, long delay) {
		ScheduledFuture<?> future = scheduleWithFixedDelay(command, initialDelay, delay, TimeUnit.MILLISECONDS);
		command.setSchedulerExecutor(this);
		command.setFuture(future);
		return future;
	}

	public ScheduledFuture<?> scheduleAtFixedRate(ScheduleTask command, long initialDelay, long period) {
		ScheduledFuture<?> future = scheduleAtFixedRate(command, initialDelay, period, TimeUnit.MILLISECONDS);
		command.setSchedulerExecutor(this);
		command.setFuture(future);
		return future;
	}

	/**
	 * Queued delayed tasks are dropped rather than run after shutdown. Clearing the field makes
	 * the next schedule call build a fresh pool.
	 */
	public synchronized void cancelAll() {
		if (scheduledExecutor != null && !scheduledExecutor.isShutdown()) {
			if (scheduledExecutor instanceof ScheduledThreadPoolExecutor) {
				((ScheduledThreadPoolExecutor) scheduledExecutor).setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
			}
			scheduledExecutor.shutdown();
			scheduledExecutor = null;
		}
	}
}
