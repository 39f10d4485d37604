package jeus.util;

/**
 * LeftTime is an abstraction of a timeout period.
 * The remaining time is measured with System.nanoTime() and is reduced
 * by the elapsed milliseconds on each check, never going below zero.
 */
public class LeftTime {

    private long leftTime;
    private long lastCheckTime;
    
    /**
     * The time limit is in milliseconds; the start point is nanoTime, which wall clock changes do
     * not affect.
     */
    public LeftTime(long originalLeftTimeInMillis) {
        leftTime = originalLeftTimeInMillis;
        lastCheckTime = System.nanoTime();
    }
    
    public long check() {
        // Once at zero, it stays zero and no further time is read.
        if (leftTime == 0)
            return 0;
        
        long time = System.nanoTime();
        long diff = time - lastCheckTime;

        // Sub-millisecond remainders are carried over to the next call, e.g. 1.9 ms counts as 1 and
        // 0.9 ms is kept, so frequent checks still count down at real time.
        long elapsedMillis = diff/1000000L;
        leftTime -= elapsedMillis;    
        if (leftTime < 0L)
        	leftTime = 0L;
        lastCheckTime += elapsedMillis * 1000000L;
        return leftTime;
    }
    
    public long leftTime() {
        return leftTime;
    }
}
