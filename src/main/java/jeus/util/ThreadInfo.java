package jeus.util;

import java.io.Serializable;
import java.security.AccessController;
import java.security.PrivilegedAction;

public class ThreadInfo implements Serializable {

    static final long serialVersionUID = 60564974255440504L;

    private static final StackTraceElement[] NO_STACK_TRACE = new StackTraceElement[0];

    private final String threadName;
    private final long   threadId;
    private final Thread.State threadState;
    private final boolean isDaemon;
    private final boolean isAlive;
    private final boolean isInterrupted;
    private final int priority;
    private final boolean isActive;
    private long waitedTime;
    private long runTime;

    private final StackTraceElement[] stackTrace;
    private final boolean inNative;

    // The following fields are set when this thread
    // is blocked on a lock
    private final String lockName;
    private final long lockOwnerId;
    private final String lockOwnerName;

    public ThreadInfo(Thread t, boolean isActive, long waitedTime,
                      long runTime, Object lockObj, Thread lockOwner) {
        this(t, isActive, waitedTime, runTime, lockObj, lockOwner, NO_STACK_TRACE);
    }

    /**
     * A null stackTrace captures the thread's live stack; the short constructor passes an empty
     * array, so no stack is captured.
     */
    public ThreadInfo(final Thread t, boolean isActive, long waitedTime, long runTime,
                      Object lockObj, Thread lockOwner, StackTraceElement[] stackTrace) {
        this.threadName = t.getName();
        this.threadId = t.getId();
        this.threadState = t.getState();
        this.isDaemon = t.isDaemon();
        this.isAlive = t.isAlive();
        this.isInterrupted = t.isInterrupted();
        this.priority = t.getPriority();
        this.isActive = isActive;
        this.waitedTime = waitedTime;
        this.runTime = runTime;
        if (lockObj == null) {
            this.lockName = null;
        }
        else {
            // Class name and identity hash identify the exact lock instance without calling its
            // own toString or hashCode.
            this.lockName = lockObj.getClass().getName() + '@' +
                            Integer.toHexString(System.identityHashCode(lockObj));
        }

        if (lockOwner == null) {
            // -1 stands for no lock owner.
            this.lockOwnerId = -1;
            this.lockOwnerName = null;
        }
        else {
            this.lockOwnerId = lockOwner.getId();
            this.lockOwnerName = lockOwner.getName();
        }

        if (stackTrace == null) {
            // Runs privileged so the calling code's security permissions do not block reading
            // another thread's stack.
            this.stackTrace = AccessController.doPrivileged(new PrivilegedAction<StackTraceElement[]>() {
                public StackTraceElement[] run() {
                    return t.getStackTrace();
                }
            });
        }
        else {
            this.stackTrace = stackTrace;
        }

        if (this.stackTrace != null && this.stackTrace.length > 0) {
            // The top frame tells whether the thread was inside a native method when captured; an
            // empty stack counts as not native.
            this.inNative = this.stackTrace[0].isNativeMethod();
        }
        else {
            this.inNative = false;
        }
    }

    /**
     * Returns the thread name at the time that snapshot was taken.
     *
     * @return name of a thread.
     */
    public String getThreadName() {
        return this.threadName;
    }

    /**
     * Returns the identifier of a thread whose snapshot was taken.
     *
     * @return an identifier of a thread.
     */
    public long getThreadId() {
        return this.threadId;
    }

    /**
     * Returns the state of a thread at the time that snapshot was taken.
     *
     * @return the state of a thread.
     */
    public Thread.State getThreadState() {
        return this.threadState;
    }

    public boolean isDaemon() {
        return isDaemon;
    }

    public boolean isAlive() {
        return isAlive;
    }

    public boolean isInterrupted() {
        return isInterrupted;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Returns whether the thread was marked active when this snapshot was taken.
     *
     * @return true if the thread was active.
     */
    public boolean isActive() {
        return this.isActive;
    }

    /**
     * Returns the waited time given when this snapshot was taken.
     *
     * @return waited time.
     */
    public long getWaitedTime() {
        return this.waitedTime;
    }

    public long getRunTime() {
        return runTime;
    }

    public StackTraceElement[] getStackTrace() {
        return this.stackTrace;
    }

    public String getLockName() {
        return lockName;
    }

    public long getLockOwnerId() {
        return lockOwnerId;
    }

    public String getLockOwnerName() {
        return lockOwnerName;
    }

    public boolean isInNative() {
        return this.inNative;
    }
}
