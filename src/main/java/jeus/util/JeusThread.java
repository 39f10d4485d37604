/*
 * A worker thread named by the given prefix followed by its sequence, e.g. "worker-" and 3 give
 * "worker-3". It records which Runnable class it is running and when that run began.
 */
package jeus.util;

public class JeusThread extends Thread {
    private String currentRunnableClassName;
    private long beginTime;
    private int sequence;
	
    public JeusThread(Runnable command, String s, int sequence) {
        super(command, s + sequence);
        this.sequence = sequence;
    }
	
    public void beginRunnable(Runnable runnable) {
        beginTime = System.currentTimeMillis();
        this.currentRunnableClassName = runnable.getClass().getName();
    }
	
    /**
     * Clears the class name but keeps beginTime, and returns the start time of the runnable that
     * just finished.
     */
    public long endRunnable() {
        currentRunnableClassName = null;
        return beginTime;
    }

    public String getCurrentRunnableClassName() {
        return currentRunnableClassName;
    }
	
    public long getBeginTime() {
        return beginTime;
    }
	
    public int getSequence() {
        return sequence;
    }
}
