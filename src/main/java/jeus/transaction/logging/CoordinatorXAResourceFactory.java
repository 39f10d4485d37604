/*
 * Factory that builds a CoordinatorResource from TM server info held in a JNDI Reference and
 * caches it until close clears the cache.
 */
package jeus.transaction.logging;

import javax.naming.Reference;
import javax.transaction.xa.XAResource;

import jeus.transaction.TMException;
import jeus.transaction.TMInfo;
import jeus.transaction.TMServer;
import jeus.transaction.XAResourceFactory;
import jeus.transaction.root.CoordinatorResource;

public final class CoordinatorXAResourceFactory implements XAResourceFactory {
	static final long serialVersionUID = 5474365987848680389L;

	protected final Reference ref;
	
	protected transient XAResource xaResource;

	public CoordinatorXAResourceFactory(Reference ref) {
		this.ref = ref;
	}

	public synchronized XAResource getXAResource() throws Exception {
		if (xaResource == null) {
			if (ref == null)
				throw new TMException("CoordinatorXAResourceFactory's Reference must be initialized");
			
			// Address 0 of the reference must hold the TM server info. An optional address 1 holds
			// the root TM server info; otherwise rootTmServer stays null.
			TMInfo tmServer = (TMInfo) ref.get(0).getContent();
			TMInfo rootTmServer = null;
			if (ref.size() > 1) 
				rootTmServer = (TMInfo) ref.get(1).getContent();
			
			// TMServer.getLink is called before the resource is created, and its return value is
			// not kept.
			TMServer.getLink(tmServer);
			xaResource = new CoordinatorResource(tmServer, rootTmServer);
		}

		return xaResource;
	}

	/**
	 * Ignores its argument and only drops the cached resource, so the next getXAResource builds a
	 * new one.
	 */
	public synchronized void close(XAResource xaResource) {
		this.xaResource = null;
	}
}
