/*
 * One flag, enableReload, which stays false unless a value is set.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;

public class AutoReloadType implements Serializable {
	protected boolean enableReload;

	public boolean isEnableReload() {
		return enableReload;
	}

	public void setEnableReload(boolean value) {
		this.enableReload = value;
	}
}
