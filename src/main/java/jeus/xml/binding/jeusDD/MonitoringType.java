/*
 * Write-only holder of three long check settings: only setters exist, and each field stays 0 until
 * it is set or bound.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;

public class MonitoringType implements Serializable {
	protected long checkThreadPool;
	protected long checkSession;
	protected long checkClassReload;

	public void setCheckThreadPool(long value) {
		this.checkThreadPool = value;
	}

	public void setCheckSession(long value) {
		this.checkSession = value;
	}

	public void setCheckClassReload(long value) {
		this.checkClassReload = value;
	}
}
