/*
 * Holds a named statistic with fixed upper and lower bounds, set only at construction, on top of
 * the name, unit and description passed to StatisticImpl. The getters expose the bounds, and
 * getShortStats and toString render them, each in its own text format.
 */
package jeus.management.j2ee.statistics;

import javax.management.j2ee.statistics.BoundaryStatistic;

import jeus.util.StringUtil;

public class BoundaryStatisticImpl extends StatisticImpl implements BoundaryStatistic {
	protected long upperBound;
	protected long lowerBound;

	public BoundaryStatisticImpl(String pName, String pUnit, String pDesc, long pUpperbound, long pLowerBound) {
		super(pName, pUnit, pDesc);
		this.upperBound = pUpperbound;
		this.lowerBound = pLowerBound;
	}

	public BoundaryStatisticImpl(String sName, String pName, String pUnit, String pDesc, long pUpperbound, long pLowerBound) {
		super(sName, pName, pUnit, pDesc);
		this.upperBound = pUpperbound;
		this.lowerBound = pLowerBound;
	}

	public long getUpperBound() {
		return upperBound;
	}

	public long getLowerBound() {
		return lowerBound;
	}

	/**
	 * Compact form is "B:" then the upper bound, then the lower bound, so bounds 100 and 0 give
	 * "B:100:0".
	 */
	public String getShortStats() {
		return "B:" + upperBound + ":" + lowerBound;
	}
	public String getStatisticName() {
		return "BoundaryStatistic";
	}

	/**
	 * Appends one tab-indented line per bound after the superclass text.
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
