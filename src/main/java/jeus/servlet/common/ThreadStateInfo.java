/*
 * Holds a snapshot of one thread's state and request statistics, and renders it as text. Only the
 * id, tid and mode are set by the constructor; callers assign the other public fields directly
 * before reading the text. The mode fixed at construction chooses how much toString prints.
 * getStatusString and toString pick the status in the same order: blocked, then reconnecting, then
 * active, else waiting. getSmallDetail gives one compact statistics line whatever the mode.
 */
package jeus.servlet.common;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ThreadStateInfo implements Serializable {
    /**
     * Mode values that toString compares against; GET_ALL2_INFO differs from GET_ALL_INFO only in
     * adding qString to the uri when qString is non-null.
     */
    public static int GET_RUNNING_STATE = 0;
    public static int GET_PROCESSING_INFO = 1;
    public static int GET_ALL_INFO = 2;
    public static int GET_ALL2_INFO = 3;

    /**
     * Formats checkTime, read as epoch milliseconds, in the full-detail modes only.
     */
    public SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
    public long tid;
    public int mode;
    public String threadId;
    public boolean active;
    public boolean blocked;
    public boolean reconnecting;
    /**
     * Printed as rt for a blocked, reconnecting or active thread and as wt for a waiting one.
     */
    public long elapsedTime;
    public String runningApp;
    public String qString;
    public boolean alive;
    public long requestCount;
    public long avgProcTime;
    public long totalRequestCount;
    public long checkTime;
    public int step;
    public long totalAvgProcTime;

    /**
     * Every other field keeps its default (false, 0 or null), so a fresh instance reports
     * "waiting" with zero counts.
     */
    public ThreadStateInfo(String id, long tid, int mode) {
        this.threadId = id;
        this.mode = mode;
        this.tid = tid;
    }

    public long getTid() {
        return tid;
    }

    /**
     * The order matters: a thread flagged both blocked and active reports "blocked".
     */
    public String getStatusString() {
        if (blocked) {
            return "blocked";
        } else if (reconnecting) {
            return "reconnecting";
        } else if (active) {
            return "active";
        } else {
            return "waiting";
        }
    }

    /**
     * Ignores mode and qString; a null runningApp prints as "null".
     */
    public String getSmallDetail() {
        return new StringBuilder()
                .append("[rt=").append(elapsedTime).append(" ms]")
                .append("[req=").append(requestCount).append(", avgTime=").append(avgProcTime)
                .append(" ms, total=").append(totalRequestCount)
                .append(", total avgTime=").append(totalAvgProcTime).append("ms ," ).append(step).append("]")
                .append("[uri=").append(runningApp).append("]")
                .toString();
    }

    public String toString() {
        String state = "[" + this.threadId + "]";
        // In this mode only non-waiting threads show a uri; the waiting branch prints just the
        // wait time.
        if (mode == GET_RUNNING_STATE) {
            if (blocked) {
                state += "[blocked , rt=" + elapsedTime + " ms" + ", uri=" + runningApp + "]";
            } else if (reconnecting) {
                state += "[reconnecting , rt=" + elapsedTime + " ms" + ", uri=" + runningApp + "]";
            } else if (active) {
                state += "[active , rt=" + elapsedTime + " ms" + ", uri=" + runningApp + "]";
            } else {
                state += "[waiting, wt=" + elapsedTime + " ms" + "]";
            }
        } else if (mode == GET_PROCESSING_INFO) {
            // Prints statistics only, with no status word.
            state += "[reqs=" + requestCount + ", avgTime=" + avgProcTime + " ms, total=" + totalRequestCount + ", total avgTime=" + totalAvgProcTime + "ms]";
        } else if (mode == GET_ALL_INFO || mode == GET_ALL2_INFO) {
            if (blocked) {
                state += "[blocked , " + df.format(new Date(checkTime)) + ", rt=" + elapsedTime + " ms]";
                state += "[req=" + requestCount + ", avgTime=" + avgProcTime + " ms, total=" +
                        totalRequestCount + ", total avgTime=" + totalAvgProcTime + "ms, " + step + "]";
                // For example, in GET_ALL2_INFO with runningApp "/a" and qString "x=1" this gives
                // "[uri=/a?x=1]", while GET_ALL_INFO gives "[uri=/a]".
                if (mode == GET_ALL_INFO || qString == null) {
                    state += "[uri=" + runningApp + "][alive=" + alive + "]";
                } else {
                    state += "[uri=" + runningApp + "?" + qString + "][alive=" + alive + "]";
                }
            } else if (reconnecting) {
                state += "[reconnecting , " + df.format(new Date(checkTime)) + ", rt=" + elapsedTime + " ms]";
                state += "[req=" + requestCount + ", avgTime=" + avgProcTime + " ms, total=" +
                        totalRequestCount + ", total avgTime=" + totalAvgProcTime + "ms, " + step + "]";
                if (mode == GET_ALL_INFO || qString == null) {
                    state += "[uri=" + runningApp + "][alive=" + alive + "]";
                } else {
                    state += "[uri=" + runningApp + "?" + qString + "][alive=" + alive + "]";
                }
            } else if (active) {
                state += "[active , " + df.format(new Date(checkTime)) + ", rt=" + elapsedTime + " ms]";
                state += "[req=" + requestCount + ", avgTime=" + avgProcTime + " ms, total=" +
                        totalRequestCount + ", total avgTime=" + totalAvgProcTime + "ms, " + step + "]";
                if (mode == GET_ALL_INFO || qString == null) {
                    state += "[uri=" + runningApp + "][alive=" + alive + "]";
                } else {
                    state += "[uri=" + runningApp + "?" + qString + "][alive=" + alive + "]";
                }
            } else {
                // A waiting thread prints no uri, and alive is appended to the statistics block.
                state += "[waiting, " + df.format(new Date(checkTime)) + ", wt=" + elapsedTime + " ms]";
                state += "[req=" + requestCount + ", avgTime=" + avgProcTime + " ms, total=" +
                        totalRequestCount + ", total avgTime=" + totalAvgProcTime + " ms, " + step + "][alive=" + alive + "]";
            }
        }

        // A mode matching none of the constants returns only "[threadId]".
        return state;
    }

    public String getThreadId() {
        return threadId;
    }

}
