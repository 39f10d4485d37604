/*
 * Callbacks about a watched connection that becomes active again, or does not, reported together
 * with its SocketStreamWatchTask.
 */
package jeus.net;

import jeus.net.impl.SocketStreamWatchTask;

public interface SocketStreamResurrectListener {
	public void connectionActivated (SocketStream stream);
	public boolean connectionNotActivated (SocketID sockID, SocketStreamWatchTask task);
}
