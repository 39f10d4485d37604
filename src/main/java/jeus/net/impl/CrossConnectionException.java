package jeus.net.impl;

import java.io.IOException;

/**
 * Signals a cross connection while trying to connect to a remote server.
 */
public class CrossConnectionException extends IOException {
	/**
	 * Message is passed straight to IOException.
	 */
	public CrossConnectionException(String e) {
		super(e);
	}
}
