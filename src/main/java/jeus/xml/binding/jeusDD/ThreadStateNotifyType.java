/*
 * Write-only settings for a thread's maximum active time and two double threshold ratios; values
 * are stored as given and start at 0.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;

public class ThreadStateNotifyType implements Serializable {
	protected long maxThreadActiveTime;
	protected double notifyThresholdRatio;
	protected double restartThresholdRatio;

	public void setMaxThreadActiveTime(long value) {
		this.maxThreadActiveTime = value;
	}

	public void setNotifyThresholdRatio(double value) {
		this.notifyThresholdRatio = value;
	}

	public void setRestartThresholdRatio(double value) {
		this.restartThresholdRatio = value;
	}
}
