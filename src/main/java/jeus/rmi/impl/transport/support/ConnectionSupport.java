/*
 * Tracks a connection's idle timestamps; by default it never expires, since expiration starts at
 * Long.MAX_VALUE.
 */
package jeus.rmi.impl.transport.support;

import jeus.rmi.impl.transport.Connection;

public abstract class ConnectionSupport implements Connection {
	
	protected long expiration = Long.MAX_VALUE;
	
	protected long lastuse = Long.MIN_VALUE;
	
	public void setExpiration(long time) {
		expiration = time;
	}
	
	public void setLastUseTime(long time) {
		lastuse = time;
	}
	
	/**
	 * The boundary counts: with expiration 5000, a time of 5000 is already expired.
	 */
	public boolean expired(long time) {
		return (expiration <= time);
	}
}
