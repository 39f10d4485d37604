package jeus.schedule;

import java.util.Hashtable;

/**
 * A Schedule registered by class name; it receives the registration parameters before it is
 * scheduled.
 */
public interface RemoteSchedule extends Schedule {
	/**
	 * Called with the registration parameters before the task is scheduled.
	 */
	public void initialize(Hashtable parameters);
}
