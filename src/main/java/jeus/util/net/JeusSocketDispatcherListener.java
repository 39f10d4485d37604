/*
 * Forwards each failover report from a dispatcher, with its IOException, to
 * JeusSocketDispatcher.failover.
 */
package jeus.util.net;

import java.io.IOException;

public class JeusSocketDispatcherListener implements SocketDispatcherListener {
    public void failover(IOException ioe, SocketDispatcher dispatcher){
        JeusSocketDispatcher.failover(ioe, dispatcher);
    }
}
