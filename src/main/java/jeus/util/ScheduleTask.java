/*
 * Base for Runnable jobs scheduled through ScheduledExecutor, which stores itself and the returned
 * future here so the task can cancel itself.
 */
package jeus.util;

import java.util.concurrent.ScheduledFuture;

public abstract class ScheduleTask implements Runnable {
	private ScheduledExecutor scheduledExecutor;
	private ScheduledFuture future;

	protected ScheduleTask() {
	}

	public ScheduledFuture getFuture() {
		return future;
	}

	void setFuture(ScheduledFuture future) {
		this.future = future;
	}

	public void cancel() {
		// Passing false lets a run already in progress finish, and the queue entry is removed only
		// when cancel succeeded.
		if (future != null && future.cancel(false)) {
			scheduledExecutor.remove(future);
		}
	}

	void setSchedulerExecutor(ScheduledExecutor scheduledExecutor) {
		this.scheduledExecutor = scheduledExecutor;
	}
}
