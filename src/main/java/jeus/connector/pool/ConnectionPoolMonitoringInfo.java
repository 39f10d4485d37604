package jeus.connector.pool;

import java.io.Serializable;

/*
 * Connection pool monitoring에 필요한 정보를 담는다.
 */
public class ConnectionPoolMonitoringInfo implements Serializable, Comparable {
    private static final long serialVersionUID = -5261668708579243604L;

    /**
     * Monitoring snapshot; values are copied in by setters and never refreshed from the pool here.
     */
    private String name;
    private int min;
    private int max;
    private int step;
    private long resizingPeriod;
    private int active;
    private int idle;
    private int disposable;
    private boolean waiting;
    private long waitingTime;
    private boolean working;
    private boolean initialized;

    /**
     * @return the name of Connection Pool.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return min pool size
     */
    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    /**
     * @return max pool size
     */
    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    /**
     * @return pool size step
     */
    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    /**
     * @return the periodical resizing interval
     */
    public long getResizingPeriod() {
        return resizingPeriod;
    }

    public void setResizingPeriod(long resizingPeriod) {
        this.resizingPeriod = resizingPeriod;
    }

    /**
     * @return current active pool size
     */
    public int getActive() {
        return active;
    }

    /**
     * Sets the current active pool size.
     *
     * @param active
     *            the current active pool size.
     */
    public void setActive(int active) {
        // Stored as given; nothing checks that active plus idle stays within max.
        this.active = active;
    }

    /**
     * @return current idle pool size
     */
    public int getIdle() {
        return idle;
    }

    /**
     * Sets the current idle pool size.
     *
     * @param idle
     *            the current idle pool size
     */
    public void setIdle(int idle) {
        this.idle = idle;
    }

    /**
     * check if any thread is waiting for a connection.
     *
     * @return true if so
     */
    public boolean isWaiting() {
        return waiting;
    }

    public void setWaiting(boolean waiting) {
        this.waiting = waiting;
    }

    /**
     * @return the waiting timeout value in milliseconds.
     */
    public long getWaitingTime() {
        return waitingTime;
    }

    public void setWaitingTime(long waitingTime) {
        this.waitingTime = waitingTime;
    }

    /**
     * @return true if the resizing work is going on
     */
    public boolean isWorking() {
        return working;
    }

    public void setWorking(boolean working) {
        this.working = working;
    }

    /**
     * @return the name of Connection Pool.
     */
    @Override
    public String toString() {
        return name;
    }

    /**
     * Stored independently of active and idle; no relation between them is enforced here.
     */
    public void setDisposable(int disposable) {
        this.disposable = disposable;
    }

    public int getDisposable() {
        return disposable;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    @Override
    public int compareTo(Object o) {
        // Orders snapshots by name. A non-null name is required on both sides, or the comparison
        // throws NullPointerException.
        if (o instanceof ConnectionPoolMonitoringInfo) {
            ConnectionPoolMonitoringInfo info = (ConnectionPoolMonitoringInfo) o;
            return getName().compareTo(info.getName());
        }
        // Any other type compares as equal, so sorting mixed types gives no meaningful order and
        // breaks the usual compareTo symmetry.
        return 0;
    }
}
