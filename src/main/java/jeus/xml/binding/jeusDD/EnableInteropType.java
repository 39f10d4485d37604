/*
 * Interop options: an SSL keystore configuration, null until set, and an OTS flag that defaults to
 * false.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;

public class EnableInteropType implements Serializable {
	protected KeystoreConfigType interopSslConfig;
	protected boolean useOTS;

	public KeystoreConfigType getInteropSslConfig() {
		return interopSslConfig;
	}

	public boolean isUseOTS() {
		return useOTS;
	}
}
