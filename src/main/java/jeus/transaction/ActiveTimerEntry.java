package jeus.transaction;

import jeus.util.ScheduleTask;

/** Timer used to detect timeout for timer for ACTIVE state */
final class ActiveTimerEntry extends ScheduleTask {
	private final Coordinator coord;

	public ActiveTimerEntry(Coordinator coord) {
		this.coord = coord;
	}

	public String toString() {
		return coord + " : " + "ActiveTimer";
	}

	/**
	 * Any throwable from the timeout handling is printed and swallowed, never rethrown from run.
	 */
	public void run() {
		try {
			coord.activeTimeout();
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
