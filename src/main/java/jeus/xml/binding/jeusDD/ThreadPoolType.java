/*
 * Write-only thread pool settings: three long sizes and three int limits, each 0 until set or
 * bound. The setters store values as given.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;

public class ThreadPoolType implements Serializable {
	protected long min;
	protected long max;
	protected long step;
	protected int maxIdleTime;
	protected int maxWaitQueue;
	protected int maxQueue;

	public void setMin(long value) {
		this.min = value;
	}

	public void setMax(long value) {
		this.max = value;
	}

	public void setStep(long value) {
		this.step = value;
	}

	public void setMaxIdleTime(int value) {
		this.maxIdleTime = value;
	}

	public void setMaxWaitQueue(int value) {
		this.maxWaitQueue = value;
	}

	public void setMaxQueue(int value) {
		this.maxQueue = value;
	}
}
