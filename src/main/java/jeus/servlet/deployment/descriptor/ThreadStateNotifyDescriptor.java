package jeus.servlet.deployment.descriptor;

import java.io.PrintWriter;
import java.io.Serializable;

import jeus.xml.binding.jeusDD.ThreadStateNotifyType;

/**
 * java object for 'thread-state-notify' tag.
 */
public class ThreadStateNotifyDescriptor implements Serializable {
    private long maxThreadActiveTime;
    private String notifyThreshold;
    private String restartThreshold;
    private String notifySubject;
    private String restartSubject;

    private double notifyThresholdValue;
    private double restartThresholdValue;

    private boolean interruptThreadValue;
    private boolean restartEngineExecution;
    private boolean activeTimeoutNotificationValue;

    /**
     * When set, the time and threshold setters write their normalized values into this bound type;
     * the subject and flag setters do not.
     */
    private ThreadStateNotifyType threadThreadNotifyType;

    public ThreadStateNotifyType getThreadThreadNotifyType() {
        return threadThreadNotifyType;
    }

    public void setThreadThreadNotifyType(
            ThreadStateNotifyType threadThreadNotifyType) {
        this.threadThreadNotifyType = threadThreadNotifyType;
    }

    public ThreadStateNotifyDescriptor() {
        // -1 marks a limit or threshold that is not set; needNotify and needRestart return false
        // while a threshold is at or below 0.
        maxThreadActiveTime = -1;
        notifyThreshold = null;
        restartThreshold = null;
        notifySubject = "[WARNING] threads are hanged up";
        restartSubject = "[WARNING] Jeus WebContainerType is now restarted";

        notifyThresholdValue = -1;
        restartThresholdValue = -1;

        interruptThreadValue = false;
        restartEngineExecution = false;
        activeTimeoutNotificationValue = false;
    }

    /**
     * Set the maxiumum thread active time
     * 
     * @param String
     *            time - the maximum thread active time
     */
    public void setMaxThreadActiveTime(String time) {
        if (time != null) {
            try {
                maxThreadActiveTime = Long.parseLong(time);
            } catch (NumberFormatException nfe) {
                maxThreadActiveTime = -1;
            }
            if (maxThreadActiveTime <= 0)
                time = null;
        }
        if (time == null) {
            maxThreadActiveTime = -1;
        }
        if (threadThreadNotifyType != null)
            threadThreadNotifyType.setMaxThreadActiveTime(maxThreadActiveTime);
    }

    /**
     * Set the notify threshold
     * 
     * @param String
     *            threshold - the notify threshold
     */
    public void setNotifyThreshold(String threshold) {
        if (threshold != null) {
            try {
                notifyThresholdValue = Double.parseDouble(threshold);
                notifyThreshold = threshold;
            } catch (Exception e) {
                notifyThreshold = "-1";
                notifyThresholdValue = -1;
            }
            if (notifyThresholdValue <= 0) {
                threshold = null;
            }
        }

        if (threshold == null) {
            notifyThreshold = "-1";
            notifyThresholdValue = -1;
        }
        if (threadThreadNotifyType != null)
            threadThreadNotifyType.setNotifyThresholdRatio(notifyThresholdValue);
    }

    /**
     * Set the restart threshold
     * 
     * @param String
     *            threshold - the restart threshold
     */
    public void setRestartThreshold(String threshold) {
        if (threshold != null) {
            try {
                restartThresholdValue = Double.parseDouble(threshold);
                restartThreshold = threshold;
            } catch (Exception e) {
                restartThreshold = "-1";
                restartThresholdValue = -1;
            }
            if (restartThresholdValue <= 0) {
                threshold = null;
            }
        }

        if (threshold == null) {
            restartThreshold = "-1";
            restartThresholdValue = -1;
        }
        if (threadThreadNotifyType != null)
            threadThreadNotifyType.setRestartThresholdRatio(restartThresholdValue);
    }

    /**
     * Set the notify subject
     * 
     * @param String
     *            subject - the notify subject
     */
    public void setNotifySubject(String subject) {
        if (subject != null)
            notifySubject = subject;
    }

    /**
     * Set the restart subject
     * 
     * @param String
     *            subject - the restart subject
     */
    public void setRestartSubject(String subject) {
        if (subject != null)
            restartSubject = subject;
    }

    /**
     * Set the thread interrupt execution
     * 
     * @param String
     *            flag - the thread interrupt execution
     */
    public void setThreadInterruptExecution(String flag) {
        if (flag != null) {
            try {
                interruptThreadValue = Boolean.parseBoolean(flag);
            } catch (NumberFormatException nfe) {
                interruptThreadValue = false;
            }
        }
    }

    /**
     * Set the restart engine execution
     * 
     * @param String
     *            flag - the restart engine execution
     */
    public void setRestartEngineExecution(String flag) {
        if (flag != null) {
            try {
                restartEngineExecution = Boolean.parseBoolean(flag);
            } catch (NumberFormatException nfe) {
                restartEngineExecution = false;
            }
        }
    }

    /**
     * Set the active timeout notifying
     * 
     * @param String
     *            flag - the active timeout notifying
     */
    public void setActiveTimeoutNotification(String flag) {
        if (flag != null) {
            try {
                activeTimeoutNotificationValue = Boolean.parseBoolean(flag);
            } catch (NumberFormatException nfe) {
                activeTimeoutNotificationValue = false;
            }
        }
    }

    /**
     * Get the maximum thread active time
     * 
     * @return long - the maximum thread active time
     */
    public long getMaxThreadActiveTime() {
        return maxThreadActiveTime;
    }

    /**
     * Get the notify threshold
     * 
     * @return String - the notify threshold
     */
    public String getNotifyThreshold() {
        return notifyThreshold;
    }

    /**
     * Get the restart threshold
     * 
     * @return String - the restart threshold
     */
    public String getRestartThreshold() {
        return restartThreshold;
    }

    /**
     * The threshold is a ratio of maxThreadNum: with 0.5 and 20 threads, 10 or more blocked
     * threads cause a notify. A threshold at or below 0 means never.
     */
    public boolean needNotify(int blockedThreads, int maxThreadNum) {
        if (notifyThresholdValue <= 0)
            return false;
        return blockedThreads >= (maxThreadNum * notifyThresholdValue);
    }

    /**
     * tell whether the restart threshold is reached
     * 
     * @param blockedThreads
     *            the number of blocked threads
     * @param maxThreadNum
     *            the maximum thread number
     * @return boolean - true means restarting is needed
     */
    public boolean needRestart(int blockedThreads, int maxThreadNum) {
        if (restartThresholdValue <= 0) {
            return false;
        }

        // The comparison is done in double with no rounding, so with 0.75 and 10 threads, 8
        // blocked threads are needed, since 7.5 is not reached.
        return (blockedThreads >= (maxThreadNum * restartThresholdValue));
    }

    /**
     * Get the notify subject
     * 
     * @return String - the notify subject
     */
    public String getNotifySubject() {
        return notifySubject;
    }

    /**
     * Get the restart subject
     * 
     * @return String - the restart subject
     */
    public String getRestartSubject() {
        return restartSubject;
    }

    /**
     * Get the thread interrupt execution
     * 
     * @return boolean - the thread interrupt execution
     */
    public boolean getThreadInterruptExecution() {
        return interruptThreadValue;
    }

    /**
     * Get the restart engine execution
     * 
     * @return boolean - the restart engine execution
     */
    public boolean getRestartEngineExecution() {
        return restartEngineExecution;
    }

    /**
     * Get the active timeout notification
     * 
     * @return boolean - the active timeout notification
     */
    public boolean getActiveTimeoutNotification() {
        return activeTimeoutNotificationValue;
    }

    /**
     * print the thread state notification descriptor at root level
     * 
     * @param out
     *            the print writer
     */
    public void printDescriptor(PrintWriter out) {
        // Prints the threshold strings and not the parsed values, so a disabled threshold shows as
        // "-1".
        out.println("  ++ Thread State Notification ++");
        out.println("    - max active time (tmtat) : " + maxThreadActiveTime);
        out.println("    - notify threshold rate(tnt)  : " + notifyThreshold);
        out.println("    - restart threshold rate(trt) : " + restartThreshold);
        out.println("    - notify subject          : " + notifySubject);
        out.println("    - restart subject         : " + restartSubject);
    }

    /**
     * print the thread state notification descriptor at context level
     * 
     * @param out
     *            the print writer
     */
    public void printDescriptor2(PrintWriter out) {
        out.println("    ++ Thread State Notification ++");
        out.println("      - max active time (tmtat) : " + maxThreadActiveTime);
        out.println("      - notify threshold rate(tnt)  : " + notifyThreshold);
        out.println("      - restart threshold rate(trt) : " + restartThreshold);
        out.println("      - notify subject          : " + notifySubject);
        out.println("      - restart subject         : " + restartSubject);
    }
}
