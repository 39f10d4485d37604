package jeus.security.impl.login;

import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.login.AppConfigurationEntry;

/**
 * The JAAS configuration of one domain: its login module entries and the callback handler they use.
 */
public class LoginModuleInfo {
	private AppConfigurationEntry[] entries;
	private CallbackHandler handler;

	public AppConfigurationEntry[] getAppConfigurationEntry() {
		return entries;
	}

	/**
	 * The array is kept as given, not copied, so later changes to it by the caller show through to
	 * every reader.
	 */
	public void setAppConfigurationEntry(AppConfigurationEntry[] entries) {
		this.entries = entries;
	}

	public CallbackHandler getAppCallbackHandler() {
		return handler;
	}

	public void setAppCallbackHandler(CallbackHandler handler) {
		this.handler = handler;
	}
}
