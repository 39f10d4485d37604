package jeus.schedule;

import java.io.Serializable;

/**
 * A task the scheduler calls at its times. Serializable because a listener given to the node
 * (remote) scheduler travels by value.
 */
public interface ScheduleListener extends Serializable {
	/**
	 * On a node scheduler this runs on the serialized copy, not on the caller's object.
	 */
	public void onTime();
}
