/*
 * Servant activator for a POA: on the first request for an object id it creates a
 * RecoveryCoordinatorImpl from that id, and etherealize does nothing when the servant is released.
 */
package jeus.transaction.ots;

import jeus.transaction.ots.impl.RecoveryCoordinatorImpl;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.ForwardRequest;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;
import org.omg.PortableServer.ServantActivator;

public class RecoveryCoordinatorServantActivator extends org.omg.CORBA.LocalObject implements ServantActivator {

    private ORB orb = null;

    public RecoveryCoordinatorServantActivator(ORB orb) {
        this.orb = orb;
    }

    public Servant incarnate(byte[] oid, POA adapter) throws ForwardRequest {
        // A fresh servant is built from the raw oid bytes on each incarnation.
        Servant servant = new RecoveryCoordinatorImpl(oid);

        return servant;
    }

    public void etherealize(byte[] oid, POA adapter, Servant servant, boolean cleanup_in_progress, boolean remaining_activations) {
    }
}
