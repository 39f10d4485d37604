/*
 * Read-only pool sizes and period; the fields are primitives, so an element missing from the file
 * reads as 0.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;

public class PoolingType implements Serializable {
	protected int min;
	protected int max;
	protected int step;
	protected long period;

	public int getMin() {
		return min;
	}

	public int getMax() {
		return max;
	}

	public int getStep() {
		return step;
	}

	public long getPeriod() {
		return period;
	}
}
