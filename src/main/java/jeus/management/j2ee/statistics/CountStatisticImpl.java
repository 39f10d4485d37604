/*
 * Keeps a thread-safe counter in an AtomicLong and lets callers increase, decrease, set or reset
 * it. Each of these mutators calls sampled() right after changing the value. update copies the
 * superclass state and takes over the other statistic's counter object.
 */
package jeus.management.j2ee.statistics;

import java.util.concurrent.atomic.AtomicLong;

import javax.management.j2ee.statistics.CountStatistic;

import jeus.util.StringUtil;

public class CountStatisticImpl extends StatisticImpl implements CountStatistic {
    /**
     * Volatile because update replaces the whole AtomicLong reference, so other threads read the
     * replaced reference.
     */
    private volatile AtomicLong count = new AtomicLong();

	public CountStatisticImpl(String pName, String pUnit, String pDesc) {
		super(pName, pUnit, pDesc);
	}

	public CountStatisticImpl(String sName, String pName, String pUnit, String pDesc) {
		super(sName, pName, pUnit, pDesc);
	}

	public long getCount() {
		return count.get();
	}

    public void increase() {
        count.incrementAndGet();
        sampled();
    }

    public long incrementAndGet() {
        long c = count.incrementAndGet();
        sampled();
        return c;
    }

    public void increase(long amount) {
        count.addAndGet(amount);
        sampled();
    }

    public void decrease() {
        count.decrementAndGet();
        sampled();
    }

    public void setValue(long value) {
        count.set(value);
        sampled();
    }

    public void reset() {
        count.set(0);
        sampled();
    }

	public void update(CountStatisticImpl stats) {
		super.update(stats);
		// Shares the counter object rather than copying its value, so later changes made through
		// either statistic show in both.
		this.count = stats.count;
	}

	public String getShortStats() {
		return "C:" + count.get();
	}
	public String getStatisticName() {
		return "CountStatistic";
	}

	public String toString() {
		String stat = super.toString();
		StringBuilder buffer = new StringBuilder(stat).append(StringUtil.lineSeparator);
		buffer.append('\t').append("count : ").append(count.get())
				.append(StringUtil.lineSeparator);
		return buffer.toString();
	}
}
