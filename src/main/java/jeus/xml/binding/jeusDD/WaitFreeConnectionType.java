/*
 * A wait flag and a wait time, read-only primitives that read false and 0 when absent.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;

public class WaitFreeConnectionType implements Serializable {
	protected boolean enableWait;
	protected long waitTime;

	public boolean isEnableWait() {
		return enableWait;
	}

	public long getWaitTime() {
		return waitTime;
	}
}
