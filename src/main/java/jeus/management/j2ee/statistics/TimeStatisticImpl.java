/*
 * Accumulates timing samples as a count, a running total and the smallest and largest values seen,
 * each held in its own atomic long. addData feeds a sample into all four and stamps the sample
 * time. reset zeroes them, and update copies them, with the timestamps, from another instance. A
 * minimum of zero means no sample has been taken yet.
 */
package jeus.management.j2ee.statistics;

import java.util.concurrent.atomic.AtomicLong;

import javax.management.j2ee.statistics.TimeStatistic;

import jeus.util.StringUtil;

@SuppressWarnings("serial")
public class TimeStatisticImpl extends StatisticImpl implements TimeStatistic {
    private final AtomicLong count = new AtomicLong(0L);
    private final AtomicLong maxTime = new AtomicLong(0L);
    private final AtomicLong minTime = new AtomicLong(0L);
    private final AtomicLong totalTime = new AtomicLong(0L);

    public TimeStatisticImpl(String pName, String pUnit, String pDesc) {
        super(pName, pUnit, pDesc);
    }

    public TimeStatisticImpl(String sName, String pName, String pUnit, String pDesc) {
        super(sName, pName, pUnit, pDesc);
    }

    @Override
    public long getCount() {
        return count.get();
    }

    @Override
    public long getMaxTime() {
        return maxTime.get();
    }

    @Override
    public long getMinTime() {
        return minTime.get();
    }

    @Override
    public long getTotalTime() {
        return totalTime.get();
    }

    public void addData(long time) {
        // Zero and negative durations are dropped entirely, so they change neither the count nor
        // the minimum.
        if (time <= 0L)
            return;

        totalTime.addAndGet(time);

        if (time > maxTime.get())
            maxTime.set(time);

        // The first sample replaces the zero minimum directly, and later samples lower it only
        // when smaller. For example, samples 7 then 4 give a minimum of 7 and then 4.
        if (!minTime.compareAndSet(0L, time))
            if (time < minTime.get())
                minTime.set(time);

        count.incrementAndGet();
        sampled();
    }

    /**
     * Leaves startTime, lastSampleTime and the cached header text untouched.
     */
    public void reset() {
        count.set(0L);
        maxTime.set(0L);
        minTime.set(0L);
        totalTime.set(0L);
    }

    public String getShortStats() {
        return "T:" + minTime.get() + ":" + maxTime.get() + ":" + totalTime.get();
    }

    public String getStatisticName() {
        return "TimeStatistic";
    }

    /**
     * The base update also clears the cached header, so the next toString shows the copied
     * timestamps.
     */
    public void update(TimeStatisticImpl stats) {
        super.update(stats);

        count.set(stats.count.get());
        maxTime.set(stats.maxTime.get());
        minTime.set(stats.minTime.get());
        totalTime.set(stats.totalTime.get());
    }

    public String toString() {
        String stat = super.toString();

        // write time statistics
        StringBuffer buffer = new StringBuffer(stat).append(StringUtil.lineSeparator);
        buffer.append('\t').append("Sample Count : ").append(count.get()).append(StringUtil.lineSeparator);

        buffer.append('\t').append("Min time : ").append(minTime.get()).append(StringUtil.lineSeparator);
        buffer.append('\t').append("Max time : ").append(maxTime.get()).append(StringUtil.lineSeparator);
        buffer.append('\t').append("Total time : ").append(totalTime.get()).append(StringUtil.lineSeparator);

        return buffer.toString();
    }
}
