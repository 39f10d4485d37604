/*
 * Handles a transceiver channel registration request by flagging the incoming JNB buffer as a
 * transceiver, using the pipe-support setting fixed at construction.
 */
package jeus.util.net;

import java.io.IOException;

/**
 * Registes transceiver channel.
 */
class SockTransRegRequestHandler extends DispatcherRequestHandler
{
	private boolean pipeSupported;

	/**
	 *  Constructor
	 */
	SockTransRegRequestHandler(boolean pipeSupported,
				String dispatcherName)
	{
		this.pipeSupported = pipeSupported;
		this.dispatcherName = dispatcherName;
	}


	/**
	 *  Handles transceiver channel registry request.
	 */
	void handleRequest(JNBBuffer buf)
	throws IOException
	{
		buf.setTransceiver(pipeSupported);
	}
}
