/*
 * Base for opcode handlers; each processes one complete frame held in a buffer.
 */
package jeus.util.net;

import java.io.IOException;

import jeus.util.cnet.SockPassConstants;

public abstract class DispatcherRequestHandler implements SockPassConstants {
	protected String dispatcherName;

	abstract void handleRequest(JNBBuffer buf) throws IOException;
}
