/*
 * Tracks a level that moves up and down, together with the highest and lowest levels seen, in
 * atomic longs that threads can update without locks. increase, decrease and set each stamp the
 * sample time, move the current value, and then widen the water marks through a compare-and-set
 * retry loop. Zero serves as the "not yet set" marker for both water marks.
 */
package jeus.management.j2ee.statistics;

import java.util.concurrent.atomic.AtomicLong;

import javax.management.j2ee.statistics.RangeStatistic;

import jeus.util.StringUtil;

@SuppressWarnings("serial")
public class RangeStatisticImpl extends StatisticImpl implements RangeStatistic {
    private final AtomicLong high = new AtomicLong(0L);
    private final AtomicLong low = new AtomicLong(0L);
    private final AtomicLong current = new AtomicLong(0L);

    public RangeStatisticImpl(String pName, String pUnit, String pDesc) {
        super(pName, pUnit, pDesc);
    }

    public RangeStatisticImpl(String sName, String pName, String pUnit, String pDesc) {
        super(sName, pName, pUnit, pDesc);
    }

    @Override
    public long getHighWaterMark() {
        return high.get();
    }

    @Override
    public long getLowWaterMark() {
        return low.get();
    }

    @Override
    public long getCurrent() {
        return current.get();
    }

    /**
     * Widens whichever mark the value falls outside, and retries if another thread changed that
     * mark first. A value between low and high leaves both marks alone. For example, with low 3
     * and high 8, a value of 10 raises high to 10, while a value of 5 returns at once.
     */
    private void setWaterMark(long currentValue) {
        for (; ; ) {
            long high = this.high.get();
            long low = this.low.get();

            if (currentValue > high) {
                if (this.high.compareAndSet(high, currentValue))
                    return;
            } else if (currentValue < low) {
                if (this.low.compareAndSet(low, currentValue))
                    return;
            } else {
                return;
            }
        }
    }

    public void increase() {
        increase(1);
    }

    public void increase(int amount) {
        sampled();

        long currentValue = current.addAndGet(amount);
        // A high of zero counts as unset, so the first rise adopts the new level directly.
        high.compareAndSet(0L, currentValue);

        setWaterMark(currentValue);
    }

    public void decrease() {
        decrease(1);
    }

    public void decrease(int amount) {
        sampled();

        long currentValue = current.addAndGet(-amount);
        // A low of zero also counts as unset, so the first decrease adopts the new level as low
        // even when it is above zero. For example, current 5 decreased to 4 makes low 4.
        low.compareAndSet(0L, currentValue);

        setWaterMark(currentValue);
    }

    public void set(long value) {
        sampled();

        current.set(value);
        high.compareAndSet(0L, value);
        low.compareAndSet(0L, value);

        setWaterMark(value);
    }

    public String getShortStats() {
        return "R:" + high.get() + ":" + current.get() + ":" + low.get();
    }

    public String getStatisticName() {
        return "RangeStatistic";
    }

    public String toString() {
        String stat = super.toString();

        // write final ranged statistics
        StringBuffer buffer = new StringBuffer(stat).append(StringUtil.lineSeparator);
        buffer.append('\t').append("High watermark : ").append(high.get()).append(StringUtil.lineSeparator);
        buffer.append('\t').append("Current : ").append(current.get()).append(StringUtil.lineSeparator);
        buffer.append('\t').append("Low watermark : ").append(low.get()).append(StringUtil.lineSeparator);

        return buffer.toString();
    }
}
