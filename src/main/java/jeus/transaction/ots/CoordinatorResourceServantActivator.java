/*
 * Supplies POA servants for transaction resources on demand. When an object id is activated, its
 * bytes become an OTSXid, and the ResourceImpl cached for that id is returned; a new one is
 * created and cached when none is found. etherealize does nothing.
 */
package jeus.transaction.ots;

import jeus.transaction.external.OTSXid;
import jeus.transaction.ots.impl.ResourceImpl;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.ForwardRequest;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;
import org.omg.PortableServer.ServantActivator;

public class CoordinatorResourceServantActivator extends LocalObject implements
		ServantActivator {

	public CoordinatorResourceServantActivator(ORB orb) {
		// Do nothing now.
	}

	public Servant incarnate(byte[] oid, POA adapter) throws ForwardRequest {
		ResourceImpl resource = null;

		OTSXid txId = new OTSXid(oid);

		// A cached servant is returned as is; only on a miss is a new ResourceImpl built and
		// stored under txId.
		resource = ResourceImpl.getCachedResource(txId);
		if (resource == null) {
			resource = new ResourceImpl(new OTSXid(oid));
			ResourceImpl.putCachedResource(txId, resource);
		}

		return resource;
	}

	public void etherealize(byte[] oid, POA adapter, Servant servant,
			boolean cleanup_in_progress, boolean remaining_activations) {
	}

}
