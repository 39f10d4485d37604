/*
 * Extends the range statistic of RangeStatisticImpl with upper and lower bounds that, unlike in
 * BoundaryStatisticImpl, can be changed after construction through setters. toString appends the
 * two bounds to the superclass text, and getStatisticName reports the type name.
 */
package jeus.management.j2ee.statistics;

import javax.management.j2ee.statistics.BoundedRangeStatistic;

import jeus.util.StringUtil;

public class BoundedRangeStatisticImpl extends RangeStatisticImpl implements
		BoundedRangeStatistic {

    private long upperBound;
	private long lowerBound;

	public BoundedRangeStatisticImpl(String pName, String pUnit, String pDesc, long pUpperbound, long pLowerBound) {
		// Passes null as the first name argument, so this constructor runs the same initialization
		// as the six-argument one.
		this(null, pName, pUnit, pDesc, pUpperbound, pLowerBound);
	}

	public BoundedRangeStatisticImpl(String sName, String pName, String pUnit, String pDesc, long pUpperbound, long pLowerBound) {
		super(sName, pName, pUnit, pDesc);
		this.upperBound = pUpperbound;
		this.lowerBound = pLowerBound;
	}

    public long getUpperBound() {
        return upperBound;
    }

    public void setUpperBound(long pUpperbound) {
        this.upperBound = pUpperbound;
    }

    public long getLowerBound() {
        return lowerBound;
    }

    public void setLowerBound(long pLowerbound) {
        this.lowerBound = pLowerbound;
    }

    public String getStatisticName() {
		return "BoundedRangeStatistic";
	}

	/**
	 * Each bound goes on its own tab-indented line, and each line ends with the platform line
	 * separator.
	 */
	public String toString() {
		String stat = super.toString();
		StringBuffer buffer = new StringBuffer(stat).append(StringUtil.lineSeparator);

		buffer.append('\t').append("UpperBound : ").append(upperBound)
		.append(StringUtil.lineSeparator);

		buffer.append('\t').append("LowerBound : ").append(lowerBound)
		.append(StringUtil.lineSeparator);
		return buffer.toString();
	}
}
