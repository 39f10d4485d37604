package jeus.util.oneport;

import java.io.IOException;

/**
 * This class is used to throw when a virtual port is not recognized.
 */
public class UnrecognizedVirtualPortException extends IOException {
	private String virtualPort;

	/**
	 * No message is passed on, so getMessage() is null. The port is only available from
	 * getVirtualPort().
	 */
	public UnrecognizedVirtualPortException(String virtualPort) {
		this.virtualPort = virtualPort;
	}

	public String getVirtualPort() {
		return virtualPort;
	}
}
