/*
 * Read-only session settings. Every field is a wrapper or a nested SessionCookieType, so a setting
 * not given in the file reads as null, which callers must tell apart from false or 0 before
 * unboxing.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;

public class SessionConfigType implements Serializable {
	protected Boolean distributable;
	protected Boolean shared;
	protected Integer timeout;
	protected Boolean reloadPersistent;
	protected Boolean urlRewriting;
	protected SessionCookieType sessionCookie;

	public Boolean isDistributable() {
		return distributable;
	}

	public Boolean isShared() {
		return shared;
	}

	public Integer getTimeout() {
		return timeout;
	}

	public Boolean isReloadPersistent() {
		return reloadPersistent;
	}

	public Boolean isUrlRewriting() {
		return urlRewriting;
	}

	public SessionCookieType getSessionCookie() {
		return sessionCookie;
	}
}
