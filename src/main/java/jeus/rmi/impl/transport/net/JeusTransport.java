/*
 * Server-side RMI transport created by JeusServerEndpoint.getLocalEndpoint; when exporting, it
 * records itself on the target before delegating to TransportSupport.
 */
package jeus.rmi.impl.transport.net;

import java.rmi.RemoteException;

import jeus.rmi.impl.transport.ServerEndpoint;
import jeus.rmi.impl.transport.Target;
import jeus.rmi.impl.transport.support.TransportSupport;

public class JeusTransport extends TransportSupport {
    JeusTransport(ServerEndpoint ep) {
        super(ep);
    }

    @Override
    public void exportObject(Target target) throws RemoteException {
        // The target records this transport before the inherited export runs.
        target.setExportedTransport(this);
        super.exportObject(target);
    }
}
