package jeus.connector;

import java.io.Serializable;

/**
 * The <code>CMInfo</code> contains information about a CM.
 *
 * Though not assured, it is expected that the <code>CMInfo</code> to be used in this version
 * as following serializable value object (i.e. serializable structure type).
 *
 * @deprecated
 */
@Deprecated
public class CMInfo implements Serializable {

    /**
     * Plain serializable value holder; setters store values as given, with no range or null
     * checks.
     */
    private String name;
    private int max;
    private long resizingPeriod;
	private int size;
    private int idle;
    private boolean waiting;
    private long waitingTime;
    private boolean working;


    /**
	 * Returns the ra-name of the CM.
	 * @return ra-name.
	 */
    public String getName() {
        return name;
    }
	/**
	 * Sets the ra-name of the CM.
	 * @param name the name
	 */
    public void setName(String name) {
        this.name = name;
    }
	/**
	 * Returns the max size of the CM.
	 * @return max of the CM.
	 */
    public int getMax() {
        return max;
    }
	/**
	 * Sets the max size of the CM.
	 * @param max the max
	 */
    public void setMax(int max) {
        this.max = max;
    }
	/**
	 * Returns the resizing period of the CM.
	 * @return resizing period of the CM.
	 */
    public long getResizingPeriod() {
        return resizingPeriod;
    }
	/**
	 * Sets the resizing period of the CM.
	 * @param resizingPeriod the resizing period
	 */
    public void setResizingPeriod(long resizingPeriod) {
        this.resizingPeriod = resizingPeriod;
    }
	/**
	 * Returns the size of the CM, as it was set last.
	 * @return size of the CM.
	 */
    public int getSize() {
        // Holds whatever was last passed to setSize; nothing here updates it from a live pool.
        return size;
    }
	/**
	 * Sets the size of the CM.
	 * @param size the size
	 */
    public void setSize(int size) {
    	this.size = size;
    }
	/**
	 * Returns the idle-size of the CM.
	 * @return idle-size of the CM.
	 */
    public int getIdle() {
        return idle;
    }
	/**
	 * Sets the idle-size of the CM.
	 * @param idle the idle-size
	 */
    public void setIdle(int idle) {
        this.idle = idle;
    }
	/**
	 * Checks whether the application is waiting for a jeus connection.
	 * @return true if so; false otherwise.
	 */
    public boolean isWaiting() {
        return waiting;
    }
	/**
	 * Sets the jeus connection is whether being waited by the application or not.
	 * @param waiting mode
	 */
    public void setWaiting(boolean waiting) {
        this.waiting = waiting;
    }
	/**
	 * Returns the waiting time for the jeus connection that the application is wating for.
	 * @return waiting time for the jeus connection that the application is wating for.
	 */
    public long getWaitingTime() {
        return waitingTime;
    }
	/**
	 * Sets the waiting time of the jeus connection.
	 * @param waitingTime the waiting time
	 */
    public void setWaitingTime(long waitingTime) {
        // Stored as given; no unit is enforced here, so callers must agree on one.
        this.waitingTime = waitingTime;
    }
	/**
	 * Checks whether the CM is working.
	 * @return true if so; false otherwise.
	 */
    public boolean isWorking() {
        return working;
    }
	/**
	 * Sets the CM being working.
	 * @param working the working mode
	 */
    public void setWorking(boolean working) {
        this.working = working;
    }
	/**
	 * String-ized value of the <code>CMInfo</code>.
	 * @return String-ized value of the <code>CMInfo</code>.
	 */
    @Override
    public String toString() {
        // Returns only the name, so it yields null when no name was set; callers that print or
        // concatenate it should expect that.
        return name;
    }
}
