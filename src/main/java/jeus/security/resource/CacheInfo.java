/*
 * Holds cache sizing settings: min and max bounds, a timeout and a resolution, all fixed at
 * construction and exposed through getters.
 */
package jeus.security.resource;

public class CacheInfo {
    private int min;

    private int max;

    private long timeout;

    private int resolution;

    public CacheInfo(int min, int max, long timeout) {
        this.min = min;
        this.max = max;
        this.timeout = timeout;
    }

    /**
     * The int timeout widens to long. The three-argument constructor leaves resolution at 0, and
     * toString omits resolution.
     */
    public CacheInfo(int min, int max, int timeout, int resolution) {
        this.min = min;
        this.max = max;
        this.timeout = timeout;
        this.resolution = resolution;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public long getTimeout() {
        return timeout;
    }

    public int getResolution() {
        return resolution;
    }

    public String toString() {
        return "min = " + min + ", max = " + max + ", timeout = " + timeout;
    }
}
