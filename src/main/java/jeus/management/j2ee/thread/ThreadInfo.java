package jeus.management.j2ee.thread;

import java.io.Serializable;

/**
 * A simple class representing thread info, support info that are 1.Name of the Thread 2.Thread Instantiation(Started) time and 3. Thread running time.
 */

@SuppressWarnings("serial")
public class ThreadInfo implements Serializable {

	/**
	 * All three values are set only by the constructor, so an instance is an unchanging snapshot.
	 */
	private String threadName;
	private long beginTime;
	private long runningTime;

	/**
	 *
	 * @param name
	 *            - Name of the thread
	 * @param beginTime
	 *            - Thread Start/Instantiate time
	 * @param currentTime
	 *            - current time
	 */
	public ThreadInfo(String name, long beginTime, long currentTime) {
		this.threadName = name;
		this.beginTime = beginTime;
		// Running time is fixed when the object is built and never updated; e.g. begin 1000 and
		// current 4500 give 3500. No check is made, so a current time before the begin time yields
		// a negative value.
		this.runningTime = currentTime - beginTime;
	}

	/**
	 * Getter for the thread name
	 * @return the Thread name
	 */
	public String getThreadName() {
		return threadName;
	}

	/**
	 * Getter for the thread begin time
	 * @return the thread begin time
	 */
	public long getBeginTime() {
		return beginTime;
	}

	/**
	 * Getter for the thread running time
	 * @return the thread running time
	 */
	public long getRunningTime() {
		return runningTime;
	}

	/**
	 * Override toString() to represent this simple thread info object
	 */
	@Override
	public String toString() {
		return "[thread name = " + threadName + ", beginTime = " + beginTime
				+ ", runningTime = " + runningTime + "]";
	}
}
