/*
 * Base for Runnable jobs that keep the future and executor bound to them when scheduled, so
 * cancel() can withdraw the job through that same executor.
 */
package jeus.util.scheduler;

public abstract class ScheduleTask implements Runnable {
	private ScheduledExecutor scheduledExecutor;
	private Object future;

	protected ScheduleTask() {
	}

	public Object getFuture() {
		return future;
	}

	public void setFuture(Object future) {
		this.future = future;
	}

	/**
	 * Does nothing until a schedule call has stored a future; an unscheduled task cancels as a
	 * no-op.
	 */
	public void cancel() {
		if (future != null) {
			scheduledExecutor.remove(future);
		}
	}

	void setSchedulerExecutor(ScheduledExecutor scheduledExecutor) {
		this.scheduledExecutor = scheduledExecutor;
	}
}
