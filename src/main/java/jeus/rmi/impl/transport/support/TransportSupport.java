package jeus.rmi.impl.transport.support;

import java.security.AccessControlContext;

import sun.rmi.runtime.Log;
import jeus.rmi.impl.transport.ServerEndpoint;
import jeus.rmi.impl.transport.Transport;

/**
 * This is to listen requests by the same protocol.
 * @see Transport
 */
public abstract class TransportSupport extends Transport {
	
	protected final ServerEndpoint ep;

	/**
	 * getEndpoint runs inside this constructor, so an override runs before the subclass's own
	 * fields are set.
	 */
	protected TransportSupport(ServerEndpoint ep) {
		this.ep = ep;
		if (transportLog.isLoggable(Log.BRIEF)) {
			transportLog.log(Log.BRIEF, "Version = 2, ep = " + getEndpoint());
		}
	}

	/**
	 * Returns endpoint.
	 */
	public ServerEndpoint getEndpoint() {
		return ep;
	}

	/**
	 * Checks permission.
	 */
	@Override
	protected void checkAcceptPermission(AccessControlContext acc) {
	} /* Do nothing */

}
