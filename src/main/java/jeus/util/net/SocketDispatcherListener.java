/*
 * Callback through which a socket dispatcher reports an I/O failure for failover.
 */
package jeus.util.net;

import java.io.IOException;

public interface SocketDispatcherListener
{
	void failover(IOException ex, SocketDispatcher dispatcher);
}
