/*
 * Serializable holder of a pool's identity, sizing settings, active and idle counts and status
 * flags. It is filled through setters and read back through getters, with no checks or derived
 * values. The name accessors and toString all go through the data source id, so setName and
 * setDataSourceId write the same field.
 */
package jeus.jdbc.info;

import java.io.Serializable;

public class CPInfo implements Serializable {
    /**
     * Fixed serial version id; changing it makes earlier serialized instances fail to deserialize
     * with an InvalidClassException.
     */
    private static final long serialVersionUID = 62922263142034503L;

    private String dataSourceId;
    private String jndiExportName;

    /**
     * Sizing values are stored exactly as given; nothing here checks that min does not exceed max
     * or that step is positive.
     */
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
     * Alias for the data source id, since there is no separate name field; setName writes the same
     * value.
     */
    public String getName() {
        return getDataSourceId();
    }

    public void setName(String name) {
        setDataSourceId(name);
    }

    public String getDataSourceId() {
        return dataSourceId;
    }

    public void setDataSourceId(String dataSourceId) {
        this.dataSourceId = dataSourceId;
    }

    public String getJndiExportName() {
        return jndiExportName;
    }

    public void setJndiExportName(String jndiExportName) {
        this.jndiExportName = jndiExportName;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public long getResizingPeriod() {
        return resizingPeriod;
    }

    public void setResizingPeriod(long resizingPeriod) {
        this.resizingPeriod = resizingPeriod;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public int getIdle() {
        return idle;
    }

    public void setIdle(int idle) {
        this.idle = idle;
    }

    public boolean isWaiting() {
        return waiting;
    }

    public void setWaiting(boolean waiting) {
        this.waiting = waiting;
    }

    public long getWaitingTime() {
        return waitingTime;
    }

    public void setWaitingTime(long waitingTime) {
        this.waitingTime = waitingTime;
    }

    public boolean isWorking() {
        return working;
    }

    public void setWorking(boolean working) {
        this.working = working;
    }

    /**
     * Returns the raw id, so an instance whose id was never set shows as "null" in string
     * concatenation.
     */
    @Override
    public String toString() {
        return dataSourceId;
    }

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
}
