/*
 * IOException subtype that SocketProxy throws when the peer answers with the destination-not-found
 * status.
 */
package jeus.util.cnet;

import java.io.IOException;

public class DestinationNotFoundException extends IOException {
	public DestinationNotFoundException(String msg) {
		super(msg);
	}
}
