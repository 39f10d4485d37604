package jeus.transaction.resources;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;

import jeus.transaction.XAResourceFactory;

/**
 * An XA resource wrapper of this server: it can be forced to end its open branch, has a name,
 * knows its factory and can have the resource it wraps replaced.
 */
public interface JeusXAResource extends XAResource {
	/**
	 * Ends the branch that is still open on the resource.
	 */
	void enforceEnd() throws XAException;

	String getName();

	XAResourceFactory getXAResourceFactory();

	void setXAResourceFactory(XAResourceFactory xaResourceFactory);

	void replaceXAResource(XAResource xaResource);
}
