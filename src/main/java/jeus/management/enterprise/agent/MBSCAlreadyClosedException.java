package jeus.management.enterprise.agent;

import java.io.IOException;

/**
 * when you already get cached MBean Server connection, get removed from cache 
 * and connection is closed
 */
public class MBSCAlreadyClosedException extends IOException {
	/**
	 * An IOException, so callers that handle remote I/O failures also handle a closed cached
	 * connection.
	 */
	public MBSCAlreadyClosedException(String s) {
		super(s);
	}
}
