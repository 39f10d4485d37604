package jeus.schedule;

/**
 * A task that computes its own times: nextTime returns the next run time after the given
 * time in milliseconds, or a value <= 0 when the schedule is over.
 */
public interface Schedule extends ScheduleListener {
	/**
	 * Returning 0 or a negative value ends the schedule.
	 */
	public long nextTime(long currentTimeMillis);
}
