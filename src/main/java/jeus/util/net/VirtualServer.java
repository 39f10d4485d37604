package jeus.util.net;

import jeus.util.cnet.SockPassConstants;

/**
 * VirtualServer class is a server class that listen and do accept at socket
 * proxy port. This is repsonsed our SocketProxy and registation of
 * ServerSocketEventListener. This eventListener will passed to the correcsponding
 * AcceptThread, which accept new socket and notify to the listener.
 */
public interface VirtualServer extends SockPassConstants
{
	/**
	 * register a listener that is identified with its id
	 *
	 * @param listener the ServerSocketEventListener
	 */
	void register(VirtualListener listener);

	/**
	 * unregister the given listener
	 *
	 * @param listener the ServerSocketEventListener
	 */
	void unregister(VirtualListener listener);
}
