/*
 * Read-only cookie settings, each null when absent from the file.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;

public class SessionCookieType implements Serializable {
	protected String jsessionidName;
	protected Integer version;
	protected String domain;
	protected String path;
	protected Integer maxAge;
	protected Boolean secure;
	protected Boolean httpOnly;

	public String getJsessionidName() {
		return jsessionidName;
	}

	public Integer getVersion() {
		return version;
	}

	public String getDomain() {
		return domain;
	}

	public String getPath() {
		return path;
	}

	public Integer getMaxAge() {
		return maxAge;
	}

	public Boolean isSecure() {
		return secure;
	}

	public Boolean isHttpOnly() {
		return httpOnly;
	}

	/**
	 * Lets a caller tell an absent http-only setting from an explicit false, since isHttpOnly
	 * returns null in the first case; no other field here has such a check.
	 */
	public boolean isSetHttpOnly() {
		return httpOnly != null;
	}
}
